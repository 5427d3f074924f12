// Stand-in for the host application's exception for a model type it cannot serialize.
package optflux.core.saveloadproject.serializers;

public class UnsuportedModelTypeException extends Exception {

	private static final long serialVersionUID = 1L;
}
