/*
 * Implements the file translator contract by either copying a file byte for byte or running it
 * through a converter that builds a DOM document and then writes it out; the two property methods
 * have empty bodies.
 */
package zenvonix.conversion.regulatory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.w3c.dom.Document;

import zenvonix.conversion.IFileTranslator;

public class RegulatoryOptimizationFileTranslator implements IFileTranslator
{

    @Override
    public void translateFile(File originFile, File destinyFile) throws IOException
    {
        // Files whose name starts with "REGOPT." are converted into destinyFile; any other file
        // is copied there as it is.
        if(!originFile.getName().startsWith("REGOPT."))
        {
            // REPLACE_EXISTING lets a rerun overwrite earlier output instead of failing when
            // destinyFile already exists.
            Files.copy(originFile.toPath(), destinyFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        else
        {
            try
            {
            	RegulatoryOptimizationConverter converter = new RegulatoryOptimizationConverter(
                        originFile);
                // The document must be built from originFile before writeFile can serialize it to
                // destinyFile.
                Document doc = converter.buildDocumentFromFile();
                converter.writeFile(doc, destinyFile);
            }
            catch(Exception e)
            {
                // Any Exception, checked or unchecked, is rewrapped as IOException to fit the
                // method's throws clause, keeping the original as the cause.
                throw new IOException(originFile.getName() + " could not be converted", e);
            }
        }
    }

    @Override
    public void addProperty(String id, Object value)
    {

    }

    @Override
    public void removeProperty(String id)
    {

    }

}
