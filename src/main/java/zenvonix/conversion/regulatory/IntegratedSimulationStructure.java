package zenvonix.conversion.regulatory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents an optFluxStructure Element. It contains methods
 * for traverssing and accessing this structure generic information for later use
 * in detailed tasks.
 */
public class IntegratedSimulationStructure
{
    /**
     * Built once in the constructor. The getters below rebuild the map on every call, and later
     * appends or renames do not refresh these fields.
     */
    protected Element optFluxStructure;
    protected Map<String, Element> nameFieldMap;
    protected Map<String, Element> containerObjMap;

    /**
     * The element must contain at least one "nameFielduuid" and one "containerObjects" descendant.
     * If either is missing, this constructor throws a NullPointerException.
     */
    public IntegratedSimulationStructure(Element serializeOptFluxStructure)
    {
        this.optFluxStructure = serializeOptFluxStructure;
        this.nameFieldMap = this.getAllNameFieldUUID();
        this.containerObjMap = this.getAllContainerObjects();
    }

    /**
     * @return the Fitness Function expression (String) of the current
     *         IntegratedSimulation
     */
    public String getOFString()
    {
        // Throws a NullPointerException if the structure has no INTSIM_OFSTRING container entry.
        Element ofEle = this.getOFStringElement();
        // the first "string" element is the entry key, the second holds the value
        return ofEle.getElementsByTagName("string").item(1).getTextContent();
    }

    /**
     * @return the Fitness Function value (String) of the current
     *         IntegratedSimulation
     */
    public String getOFValue()
    {
        Element ofEle = this.getOFValueElement();
        // Takes the text of the first "double" descendant of the entry.
        return ofEle.getElementsByTagName("double").item(0).getTextContent();
    }

    /**
     * @return the Output String trace of the current IntegratedSimulation
     */
    public String getOutput()
    {
        Element ofEle = this.getSolverOutputElement();
        // the first "string" element is the entry key, the second holds the value
        return ofEle.getElementsByTagName("string").item(1).getTextContent();
    }

    /**
     * @return the solution type String of the current IntegratedSimulation
     */
    public String getSolutionType()
    {
        Element ofEle = this.getSolutionTypeElement();
        // The value sits in an element whose tag name is the literal "solvers.lp.LPSolutionType".
        return ofEle.getElementsByTagName("solvers.lp.LPSolutionType").item(0)
                .getTextContent();
    }

    /**
     * @return an Elsement that contains all mmetabolitic Information of a
     *         IntegratedSimulation
     */
    public Element getMetabolicInfoElement()
    {
        // Each of these getters rescans the whole structure through getAllContainerObjects. Keep
        // the result if you need several entries.
        return this.getAllContainerObjects().get("INTSIM_METABOLITEINFO");
    }

    /**
     * @return an Elsement that contains all reaction Information of a
     *         IntegratedSimulation
     */
    public Element getReactionInfoElement()
    {
        return this.getAllContainerObjects().get("INTSIM_REACTIONINFO");
    }

    /**
     * @return an Elsement that contains the new genetic conditions
     *         (matrixStructure Elements) of a IntegratedSimulation
     */
    public Element getGeneticConditionsElement()
    {
        return this.getAllContainerObjects().get("INTSIM_GENCOND");
    }

    /**
     * @return an Elsement that contains the old genetic conditions
     *         (matrixStructure Elements) of a IntegratedSimulation
     */
    public Element getOldGeneticConditionsElement()
    {
        return this.getAllContainerObjects().get("INTSIM_OLDGENCOND");
    }

    /**
     * @return an Elsement that contains the description of the Intergated
     *         Simulation Method Used on a IntegratedSimulation
     */
    public Element getIntegratedSimMethodElement()
    {
        return this.getAllContainerObjects().get("INTSIM_METHOD");
    }

    /**
     * @return an Elsement that contains the description of the Metabolic
     *         Simulation Method Used on a IntegratedSimulation
     */
    public Element getMetabolicSimMethodElement()
    {
        return this.getAllContainerObjects().get("INTSIM_METABOLICMETHOD");
    }

    /**
     * @return an Element representing the Solution Type of a
     *         IntegratedSimulation
     */
    public Element getSolutionTypeElement()
    {
        return this.getAllContainerObjects().get("INTSIM_LPSOLUTIONTYPE");
    }

    /**
     * @return an Element representing the Fitness Function expression of a
     *         IntegratedSimulation
     */
    public Element getOFStringElement()
    {
        return this.getAllContainerObjects().get("INTSIM_OFSTRING");
    }

    /**
     * @return an Element representing the attractor Strings of a
     *         IntegratedSimulation
     */
    public Element getAtractorElement()
    {
        return this.getAllContainerObjects().get("INTSIM_ATRACTOR");
    }

    /**
     * @return an Element representing the Output trace of a
     *         IntegratedSimulation
     */
    public Element getSolverOutputElement()
    {
        return this.getAllContainerObjects().get("INTSIM_SOLVEROUT");
    }

    /**
     * @return an Element representing the Fitness Function value of a
     *         IntegratedSimulation
     */
    public Element getOFValueElement()
    {
        return this.getAllContainerObjects().get("INTSIM_OFVALUE");
    }

    /**
     * @return an Element representing the different variables in the model of a
     *         IntegratedSimulation
     */
    public Element getVariablesContainerElement()
    {
        return this.getAllContainerObjects().get("INTSIM_VARIABLESCONTAINER");
    }

    /**
     * @return an Element representing the different reaction fluxes as
     *         calculated of a IntegratedSimulation
     */
    public Element getFluxValuesElement()
    {
        return this.getAllContainerObjects().get("INTSIM_FLUXVALUES");
    }

    /**
     * @param entryName
     *        string name of the entry
     * @return the entry String Code for that entry
     */
    public String getEntryID(String entryName)
    {
        // Linear scan over all entries; only the first entry whose key matches counts. Returns
        // null when no entry has this name.
        Element nameField = this.getNameFieldUUID();
        NodeList allEntries = nameField.getElementsByTagName("entry");
        for(int i = 0; i < allEntries.getLength(); i++)
        {
            Element entry = (Element) allEntries.item(i);
            NodeList stringsNL = entry.getElementsByTagName("string");
            Element auxEntryName = (Element) stringsNL.item(0);
            if(entryName.equals(auxEntryName.getTextContent()))
            {
                return stringsNL.item(1).getTextContent();
            }
        }
        return null;
    }

    /**
     * Returns the text of the first "string" descendant, which is an entry's key. updateElement
     * matches entries by this value.
     */
    public String getEntryIDFromElement(Element entryElement)
    {
        NodeList stringsNL = entryElement.getElementsByTagName("string");
        Element auxEntryName = (Element) stringsNL.item(0);
        return auxEntryName.getTextContent();
    }

    /**
     * @return the "containerObjects" Element
     */
    public Element getContainerObjects()
    {
        // Uses the first "containerObjects" in document order. getNameFieldUUID instead uses the
        // last "nameFielduuid".
        NodeList containerObjects = this.optFluxStructure
                .getElementsByTagName("containerObjects");
        return (Element) containerObjects.item(0);
    }

    /**
     * @return a mapping from the "containerObjects" nameField entries strings
     *         mapped to its respective Element
     */
    public Map<String, Element> getAllContainerObjects()
    {
        HashMap<String, Element> toRet = new HashMap<String, Element>();

        // Maps each container entry to a name through the id table. If the name field has entry
        // ("INTSIM_OFVALUE", "id1"), the container entry keyed "id1" is stored under
        // "INTSIM_OFVALUE".
        Map<String, Element> nameFieldMap = this.getAllNameFieldUUID();

        Map<String, String> nameFieldIDMap = new HashMap<String, String>();
        Map<String, String> idNameFieldMap = new HashMap<String, String>();
        // getEntryID scans every entry, so this loop is quadratic in the number of names. If two
        // names share an id, the name kept for that id depends on HashMap iteration order.
        for(String entryName : nameFieldMap.keySet())
        {
            nameFieldIDMap.put(entryName, this.getEntryID(entryName));
            idNameFieldMap.put(this.getEntryID(entryName), entryName);
        }

        Element containerObjects = this.getContainerObjects();
        NodeList allEntries = containerObjects.getElementsByTagName("entry");
        for(int i = 0; i < allEntries.getLength(); i++)
        {
            // Assumes the key is the entry's first child node. A whitespace text node before it
            // would make the entry match nothing. Container entries with an unknown id are
            // skipped, and a repeated id keeps the last entry.
            Node node = allEntries.item(i);
            if(nameFieldIDMap.containsValue(node.getChildNodes().item(0)
                    .getTextContent()))
            {
                toRet.put(idNameFieldMap.get(node.getChildNodes().item(0)
                        .getTextContent()), (Element) node);
            }
        }
        return toRet;
    }

    /**
     * @return a mapping from the names of all entries in the "NamefieldUUID"
     *         element to their respective entry Element
     */
    public Map<String, Element> getAllNameFieldUUID()
    {
        HashMap<String, Element> toRet = new HashMap<String, Element>();
        Element nameField = this.getNameFieldUUID();
        NodeList allEntries = nameField.getElementsByTagName("entry");
        // If a name appears twice, this map keeps the last entry, while getEntryID returns the
        // first.
        for(int i = 0; i < allEntries.getLength(); i++)
        {
            Element entry = (Element) allEntries.item(i);
            NodeList stringsNL = entry.getElementsByTagName("string");
            Element entryName = (Element) stringsNL.item(0);
            toRet.put(entryName.getTextContent(), entry);
        }
        return toRet;
    }

    /**
     * @return the "NamefieldUUID" Element inside of the Optflux Structure
     */
    public Element getNameFieldUUID()
    {
        NodeList nameFieldUUID = this.optFluxStructure
                .getElementsByTagName("nameFielduuid");
        // With no "nameFielduuid" element, item(-1) yields null and callers fail on it.
        return (Element) nameFieldUUID.item(nameFieldUUID.getLength() - 1);
    }

    public Element getOptFluxStructure()
    {
        return this.optFluxStructure;
    }

    public Element appendContainerAndFieldElements(Element nameFieldElement,
            Element containerObjectElement)
    {
        // importNode deep-copies the nodes into this document. Appending nodes owned by another
        // document would raise a DOM WRONG_DOCUMENT_ERR.
        Element thisNameFieldElement = (Element) this.optFluxStructure
                .getOwnerDocument().importNode(nameFieldElement, true);
        Element thisContainerObjectElement = (Element) this.optFluxStructure
                .getOwnerDocument().importNode(containerObjectElement, true);

        this.getNameFieldUUID().appendChild(thisNameFieldElement);
        this.getContainerObjects().appendChild(thisContainerObjectElement);

        return this.getOptFluxStructure();
    }

    public Element tagsTradutor(Map<String, String> dictionary,
            Set<String> exceptionList)
    {
        // Change the root node name, when the dictionary has it
        if(dictionary.containsKey(this.optFluxStructure.getNodeName()))
            this.optFluxStructure = (Element) this.optFluxStructure
                .getOwnerDocument().renameNode(this.optFluxStructure, null,
                        dictionary.get(this.optFluxStructure.getNodeName()));

        // Renamed elements still match "*", so the list keeps its length and each descendant is
        // visited once.
        NodeList nodeList = this.optFluxStructure.getElementsByTagName("*");
        for(int i = 0; i < nodeList.getLength(); i++)
        {
            Element element = (Element) nodeList.item(i);
            String nodeName = element.getNodeName();
            if(!exceptionList.contains(nodeName)
                    && dictionary.containsKey(nodeName))
            {
                this.optFluxStructure.getOwnerDocument()
                        .renameNode(element, null, dictionary.get(nodeName));
            }
        }
        return this.optFluxStructure;
    }

    public Element tagsTradutor(Map<String, String> dictionary)
    {
        return this.tagsTradutor(dictionary, new HashSet<String>());
    }

    public void updateElement(String nameField, Element newElement)
    {
        String id = this.getEntryIDFromElement(newElement);

        // The id is read before the import; the lookup below compares keys only.
        newElement = (Element) this.optFluxStructure.getOwnerDocument()
                .importNode(newElement, true);

        Element oldEle = null;
        // Every child of the structure's first child must be an Element with a key. A text node
        // would cause a ClassCastException, and no key match leaves oldEle null.
        NodeList list = this.optFluxStructure.getChildNodes().item(0)
                .getChildNodes();
        for(int i = 0; i < list.getLength(); i++)
        {
            Element ele = (Element) list.item(i);

            if(this.getEntryIDFromElement(ele).equals(id))
            {
                oldEle = ele;
                break;
            }
        }

        // Keeps the old entry's first child (its key) and swaps in the new entry's second child,
        // its value. replaceChild moves that node out of newElement.
        oldEle.replaceChild(newElement.getChildNodes().item(1), oldEle
                .getChildNodes().item(1));

    }

}
