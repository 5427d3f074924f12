package zenvonix.conversion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import zenvonix.conversion.regulatory.IntegratedSimulationStructure;

/**
 * Renames the XML tags of a datatype file by a dictionary of renames, one
 * "oldTag=newTag" a line (read by java.util.Properties).
 */
public class FileTranslatorByDictionary implements IFileTranslator
{

    /**
     * Old tag to new tag; addProperty and removeProperty change it, and each later translateFile
     * uses the map as it then stands.
     */
    protected Map<String, String> dictionary = new HashMap<String, String>();

    public FileTranslatorByDictionary(File dictionaryFile) throws IOException
    {
        Properties renames = new Properties();
        try(InputStream in = new FileInputStream(dictionaryFile))
        {
            // Properties skips "#" and "!" comment lines; when a key appears twice, the later line
            // wins.
            renames.load(in);
        }
        // The renames are copied into the map, so editing the map never touches the dictionary
        // file.
        for(String oldTag : renames.stringPropertyNames())
        {
            this.dictionary.put(oldTag, renames.getProperty(oldTag));
        }
    }

    /**
     * Writes originFile to destinyFile with every element whose tag is in the
     * dictionary renamed, the root too. A file that is not readable XML throws
     * an IOException whose cause is the SAXException.
     */
    @Override
    public void translateFile(File originFile, File destinyFile) throws IOException
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(originFile);
            new IntegratedSimulationStructure(doc.getDocumentElement()).tagsTradutor(this.dictionary);
            // getAbsoluteFile keeps the parent non-null for a bare file name such as "out.ss".
            destinyFile.getAbsoluteFile().getParentFile().mkdirs();
            try(OutputStream out = new FileOutputStream(destinyFile))
            {
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
            }
        }
        catch(SAXException | ParserConfigurationException | TransformerException e)
        {
            // The SAXException stays the cause, so WorkspaceConverter32To33.translate can unwrap
            // it.
            throw new IOException(originFile + " could not be translated: " + e.getMessage(), e);
        }
    }

    @Override
    public void addProperty(String id, Object value)
    {
        // String.valueOf turns a null value into the tag name "null".
        this.dictionary.put(id, String.valueOf(value));
    }

    @Override
    public void removeProperty(String id)
    {
        this.dictionary.remove(id);
    }

}
