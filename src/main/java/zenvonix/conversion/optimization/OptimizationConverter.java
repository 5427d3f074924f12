package zenvonix.conversion.optimization;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import test.OptimizationSerializerConverter;
import zenvonix.conversion.regulatory.IntegratedSimulationStructure;

/**
 * Reads an old (3.2) optimization file, whose results sit in a nested SUMMARY
 * structure, and builds its new (3.3) form: one structure holding the
 * top-level entries but SUMMARY, then the summary's entries.
 */
public class OptimizationConverter extends OptimizationSerializerConverter
{

    public OptimizationConverter(File origin) throws SAXException, IOException,
            ParserConfigurationException
    {
        super(origin);
    }

    /**
     * @return each top-level entry name mapped to its container entry
     */
    public Map<String, Element> getAllContainerObjects()
    {
        // Built afresh from the root on each call.
        return new IntegratedSimulationStructure(getRootElement()).getAllContainerObjects();
    }

    /**
     * @return the container entry of SIMULATIONMETHOD
     */
    public Element getSimulationMethod()
    {
        // Null when the file has no SIMULATIONMETHOD entry.
        return getAllContainerObjects().get("SIMULATIONMETHOD");
    }

    /**
     * @return the value of the SUMMARY entry: the nested structure of results
     */
    public Element getSummaryData()
    {
        // the entry's first child is its id, the second its value
        return (Element) getAllContainerObjects().get("SUMMARY").getChildNodes().item(1);
    }

    /**
     * @return the id that the summary gives the entry called name
     */
    public String getSummaryEntryID(String name)
    {
        return new IntegratedSimulationStructure(getSummaryData()).getEntryID(name);
    }

    /**
     * @return a new Document in the new form, with the old root's tag
     */
    public Document buildDocumentFromFile() throws ParserConfigurationException
    {
        buildNewDocument();
        // The new root keeps the old root's tag. containerObjects comes before nameFielduuid, as
        // in the old files.
        Element root = newDoc.createElement(getRootElement().getTagName());
        root.appendChild(newDoc.createElement("containerObjects"));
        root.appendChild(newDoc.createElement("nameFielduuid"));
        newDoc.appendChild(root);
        IntegratedSimulationStructure newStructure = new IntegratedSimulationStructure(root);

        IntegratedSimulationStructure oldStructure = new IntegratedSimulationStructure(getRootElement());
        IntegratedSimulationStructure summary = new IntegratedSimulationStructure(getSummaryData());
        // Top-level entries come first, without SUMMARY, and then the summary's entries. For the
        // sample this gives NAME, SIMULATIONMETHOD, RESULTS, STATISTICS, with ids 1, 2, 4, 5
        // unchanged.
        appendEntries(newStructure, oldStructure, "SUMMARY");
        appendEntries(newStructure, summary, null);
        return newDoc;
    }

    /**
     * Appends the entries of from, in their order, but the one called skip.
     */
    protected void appendEntries(IntegratedSimulationStructure to,
            IntegratedSimulationStructure from, String skip)
    {
        Map<String, Element> containerObjects = from.getAllContainerObjects();
        // The order of the nameFielduuid entries sets the order in the new file.
        NodeList names = from.getNameFieldUUID().getElementsByTagName("entry");
        for(int i = 0; i < names.getLength(); i++)
        {
            Element nameField = (Element) names.item(i);
            String name = from.getEntryIDFromElement(nameField);
            // A null skip matches no name, so every entry is appended.
            if(!name.equals(skip))
            {
                to.appendContainerAndFieldElements(nameField, containerObjects.get(name));
            }
        }
    }

    /**
     * Writes the document to destiny, creating its folders.
     */
    public void writeFile(Document doc, File destiny) throws IOException,
            TransformerException
    {
        // getAbsoluteFile keeps the parent non-null for a bare file name.
        destiny.getAbsoluteFile().getParentFile().mkdirs();
        try(OutputStream out = new FileOutputStream(destiny))
        {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        }
    }

}
