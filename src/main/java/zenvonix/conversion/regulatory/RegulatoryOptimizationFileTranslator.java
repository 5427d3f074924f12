package zenvonix.conversion.regulatory;

import java.io.File;

import org.w3c.dom.Document;

import zenvonix.conversion.IFileTranslator;

public class RegulatoryOptimizationFileTranslator implements IFileTranslator
{

    @Override
    public void translateFile(File originFile, File destinyFile)
    {
        // Only files whose name starts with "REGOPT." are converted into destinyFile.
        if(!originFile.getName().startsWith("REGOPT."))
        {
            destinyFile = originFile;
        }
        else
        {
            try
            {
            	RegulatoryOptimizationConverter converter = new RegulatoryOptimizationConverter(
                        originFile);
                Document doc = converter.buildDocumentFromFile();
                converter.writeFile(doc, destinyFile);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                destinyFile = originFile;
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
