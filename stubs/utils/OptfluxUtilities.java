// Stand-in for the host application's OptfluxUtilities: the user's home folder.
package utils;

public class OptfluxUtilities {

	public static String getHomeFolder() {
		return System.getProperty("user.home");
	}
}
