// Stand-in for the host application's FileUtils: deletes a file, or a folder with all it holds.
package utilities.io;

import java.io.File;

public class FileUtils {

	public static boolean delete(File file) {
		File[] contents = file.listFiles();
		if (contents != null)
			for (File content : contents)
				delete(content);
		return file.delete();
	}
}
