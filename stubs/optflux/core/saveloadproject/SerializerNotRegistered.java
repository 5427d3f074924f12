// Stand-in for the host application's exception for a datatype with no registered serializer.
package optflux.core.saveloadproject;

public class SerializerNotRegistered extends Exception {

	private static final long serialVersionUID = 1L;
}
