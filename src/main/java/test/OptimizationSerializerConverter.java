package test;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Holds the parsed source in baseDoc and builds the result in newDoc, which stays null until
 * buildNewDocument runs.
 */
public class OptimizationSerializerConverter {
	/** 
	 * XMLDocument novo, que recebe o resultado
	 * depois de feita a conversão
	 */
	protected Document newDoc;
	/**
	 * XMLDocument que foi recebido para converter
	 */
	protected Document baseDoc;
	
	/**
	 * Construtor.
	 * @param origin XMLFile to read.
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public OptimizationSerializerConverter(File origin) throws 
	SAXException, IOException, ParserConfigurationException {
		loadDocument(origin);
	}
		
	/**
	 * carrega em memória em formato XML o ficheiro a converter
	 * @param toRead ficheiro a converter
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	protected void loadDocument(File toRead) throws 
	SAXException, IOException, ParserConfigurationException{
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// não resolver entidades externas do ficheiro lido
		dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// setFeature throws ParserConfigurationException when the parser lacks a feature, so
		// construction fails instead of parsing with entities resolved.
		dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbFactory.setExpandEntityReferences(false);
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        baseDoc = dBuilder.parse(toRead);
        // Merges adjacent text nodes so each text run is read as a single node.
        baseDoc.getDocumentElement().normalize();
	}
	
	/**
	 * obtém o elemento root da versão anterior 
	 * do ficheiro a ser convertido.
	 * @return elemento root do documento original
	 */
	protected Element getRootElement(){
		return baseDoc.getDocumentElement();
	}
	
	/**
	 * Prepara um novo documento e imprime os nomes
	 * dos nós do documento original.
	 * @param dest ficheiro de destino
	 * @throws ParserConfigurationException
	 * @throws TransformerException 
	 */
	public void saveToFile(File dest) throws ParserConfigurationException, TransformerException{

		// The check is case-sensitive: "out.XML" becomes "out.XML.xml", and "out" becomes
		// "out.xml".
		if(!getExtension(dest.getAbsolutePath()).equals("xml")){
			dest = new File(dest.getAbsolutePath() + ".xml");
		}
		
		//construir documento base
		buildNewDocument();
		
		printAllNodesNames(baseDoc);
		
		
	}
	
	
	/**
	 * Escreve para um ficheiro novo.
	 * @param dest ficheiro destino
	 * @throws TransformerException
	 */
	protected void writeToFile(File dest) throws TransformerException{
		//escrever para o ficheiro xml
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource source = new DOMSource(newDoc);
        StreamResult result = new StreamResult(dest);
        transformer.transform(source, result);
        
        // consola
        StreamResult consoleResult = new StreamResult(System.out);
        // The same transformer and source are reused to echo the written XML to the console.
        transformer.transform(source, consoleResult);
	}

	/**
	 * Constroi um novo documento do zero.
	 */
	protected void buildNewDocument() throws ParserConfigurationException{
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        newDoc = dBuilder.newDocument();
	}

	/**
	 * Adiciona ao novo documento uma cópia
	 * do elemento root recebido.
	 * @param rootElement
	 */
	protected void appendRoot(Element rootElement) {
		Node copiedRoot = newDoc.importNode(rootElement, true);
        // A Document allows only one element child, so a second call throws HIERARCHY_REQUEST_ERR.
        newDoc.appendChild(copiedRoot);
	}
	
	/**
	 * Adiciona um child a um parent. 
	 * @param elementChild elemento a ser adicionado
	 * @param elementParent elemento ao qual se adiciona
	 */
	protected void appendChildToElement(Element elementChild, Element elementParent){
		// Both elements must belong to the same Document; a child that already has a parent is
		// moved, not copied.
		elementParent.appendChild(elementChild);
	}
	
	protected void printAllNodesNames(Document doc){
		for(int i=0; i<doc.getChildNodes().getLength();i++){
			printNodeChild(doc.getChildNodes().item(i));
		}
	}
	
	/**
	 * Walks depth-first and prints the names of every descendant; skipped names still have their
	 * children visited.
	 */
	protected void printNodeChild(Node nodeToPrint){
		for(int i=0; i<nodeToPrint.getChildNodes().getLength();i++){
			String nodeName = nodeToPrint.getChildNodes().item(i).getNodeName();
			if(notGeneric(nodeName)) System.out.println(nodeName);
			if(nodeToPrint.getChildNodes().getLength()>0){
				printNodeChild(nodeToPrint.getChildNodes().item(i));
			}
		}
	}
	
	/**
	 * True for any name outside this fixed list; "#text" is the DOM node name of text nodes.
	 */
	protected boolean notGeneric(String nodeName){
		if(!nodeName.equals("#text") && !nodeName.equals("string") && !nodeName.equals("entry") &&
				!nodeName.equals("double") && !nodeName.equals("map") &&!nodeName.equals("default") &&
				!nodeName.equals("int") && !nodeName.equals("list"))
			return true;
		return false;
	}
	
	/**
	 * Método auxiliar para verificar a extensão do ficheiro.
	 * 
	 * @param filename caminho do ficheiro
	 * @return extensão sem o ponto, "" se não tiver, null se filename for null
	 */
	protected String getExtension(String filename) {
		if (filename == null) {
			return null;
		}
		int extensionPos = filename.lastIndexOf('.');
		int lastUnixPos = filename.lastIndexOf('/');
		int lastWindowsPos = filename.lastIndexOf('\\');
		int lastSeparator = Math.max(lastUnixPos, lastWindowsPos);
		// A dot before the last separator belongs to a directory: "/a/b.c/file" gives "",
		// "dir/x.tar.gz" gives "gz", "file." gives "".
		int index = lastSeparator > extensionPos ? -1 : extensionPos;
		if (index == -1) {
			return "";
		} else {
			return filename.substring(index + 1);
		}
	}
	
}
