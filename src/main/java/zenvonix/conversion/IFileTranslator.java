package zenvonix.conversion;

import java.io.File;
import java.io.IOException;

/**
 * Translates one workspace file into another file.
 */
public interface IFileTranslator
{

    /**
     * Origin and destiny may be the same file; the workspace converter does that.
     */
    public void translateFile(File originFile, File destinyFile) throws IOException;

    public void addProperty(String id, Object value);

    public void removeProperty(String id);

}
