// Stand-in for the host application's exception for a project file that cannot be read.
package optflux.core.saveloadproject;

public class CorruptProjectFileException extends Exception {

	private static final long serialVersionUID = 1L;

	public CorruptProjectFileException(String message) {
		super(message);
	}
}
