/*
 * Holds XML strings in the shapes of workspace files, plus helpers that write and read files as
 * UTF-8 and list a file's entry names. Each structure is a ROOT element holding containerObjects
 * and nameFielduuid. A containerObjects entry pairs an id string with a value, and a nameFielduuid
 * entry pairs a name with that id. In OLD_OPTIMIZATION, the SUMMARY value is itself such a
 * structure.
 */
package zenvonix.conversion;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Small workspace files for the tests, in the shapes that shared/conversion.md describes.
 */
public class Samples
{

    /**
     * Used both as the outer root and as the nested SUMMARY value. The dictionary tests rename it.
     */
    public static final String ROOT = "optflux.core.saveloadproject.SerializeOptFluxStructure";

    /** An old (3.2) optimization file: NAME, SIMULATIONMETHOD and a SUMMARY holding RESULTS and STATISTICS. */
    public static final String OLD_OPTIMIZATION = "<" + ROOT + "><containerObjects>"
            + "<entry><string>1</string><string>opt A</string></entry>"
            + "<entry><string>2</string><string>FBA</string></entry>"
            + "<entry><string>3</string><" + ROOT + "><containerObjects>"
            + "<entry><string>4</string><list><string>R1</string></list></entry>"
            + "<entry><string>5</string><statistics><string>best 0.8</string></statistics></entry>"
            + "</containerObjects><nameFielduuid>"
            + "<entry><string>RESULTS</string><string>4</string></entry>"
            + "<entry><string>STATISTICS</string><string>5</string></entry>"
            + "</nameFielduuid></" + ROOT + "></entry></containerObjects><nameFielduuid>"
            + "<entry><string>NAME</string><string>1</string></entry>"
            + "<entry><string>SIMULATIONMETHOD</string><string>2</string></entry>"
            + "<entry><string>SUMMARY</string><string>3</string></entry>"
            + "</nameFielduuid></" + ROOT + ">";

    /** A plain datatype file, with a nested oldValue tag. */
    public static final String DATATYPE = "<" + ROOT + "><containerObjects>"
            + "<entry><string>a</string><oldValue><string>x</string></oldValue></entry>"
            + "</containerObjects><nameFielduuid><entry><string>MODEL</string><string>a</string></entry>"
            + "</nameFielduuid></" + ROOT + ">";

    /**
     * Creates parent folders so that deep workspace paths can be written in one call. It returns
     * the file so the call can be chained.
     */
    public static File write(File file, String content) throws IOException
    {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    public static String read(File file) throws IOException
    {
        // Decodes as UTF-8, the same charset write encodes with, so non-ASCII text reads back as
        // it was written.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The names, in order, that a file's outer nameFielduuid gives. */
    public static List<String> entryNames(File file) throws Exception
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        // getElementsByTagName returns all descendants in document order. In the old optimization
        // form, the SUMMARY's inner nameFielduuid comes before the outer one, so the last match is
        // the outer list. For OLD_OPTIMIZATION that gives NAME, SIMULATIONMETHOD, SUMMARY.
        NodeList fields = root.getElementsByTagName("nameFielduuid");
        NodeList entries = ((Element) fields.item(fields.getLength() - 1)).getElementsByTagName("entry");
        List<String> names = new ArrayList<String>();
        for(int i = 0; i < entries.getLength(); i++)
            names.add(((Element) entries.item(i)).getElementsByTagName("string").item(0).getTextContent());
        return names;
    }

}
