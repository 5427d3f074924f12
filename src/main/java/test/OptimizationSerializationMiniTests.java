/*
 * Exercises OptimizationConverter by hand on fixed local files: each method builds a converter
 * from one file, then prints or writes what the converter returns. Only writeXMLFileSuperTest
 * carries @Test, so JUnit runs just that one and the others run only when called directly. The
 * other methods catch every exception and print its stack trace, so they return normally even when
 * loading or conversion fails.
 */
package test;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import zenvonix.conversion.optimization.OptimizationConverter;

public class OptimizationSerializationMiniTests {
	
	/**
	 * Assembles a small document by hand. The NAME container entry and the simulation method
	 * element go under nameFielduuid inside the root, and an identity transform then writes the
	 * result out.
	 */
	public void getOptimizationSummaryAndWrite() throws Exception{
		try {
			
			//prepara construcao do novo documento e outros necessarios
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
	        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
	        Document docFinal = dBuilder.newDocument();
	        Element rootElement = docFinal.createElement("optflux.core.saveloadproject.SerializeOptFluxStructure");
	        Element nameFieldUUID = docFinal.createElement("nameFielduuid"); 
	        docFinal.createElement("containerObjects");
	        
	        //	construir documento e variavies auxiliares
	        //	com o OptimizationConverter
	        OptimizationConverter converter = new OptimizationConverter(new File("/home/user/Desktop/ToDelete/optimizationSerializationTests/OldOptimizationXML.ss"));
	        Map<String,Element> containerMap = converter.getAllContainerObjects();
	        // importNode deep-copies the element into docFinal, because nodes owned by the
	        // converter's document cannot be appended here directly.
	        nameFieldUUID.appendChild( docFinal.importNode(  containerMap.get("NAME"),true ));
	        
	        nameFieldUUID.appendChild(docFinal.importNode(converter.getSimulationMethod(),true));
	        
	        //adicionar todo ao root element
	        rootElement.appendChild( nameFieldUUID);
	        
	        // The root is attached only after its subtree is complete, and a document may hold
	        // just one element child.
	        docFinal.appendChild(rootElement);
	        
	        //escrever para o ficheiro xml
	        TransformerFactory transformerFactory = TransformerFactory.newInstance();
	        Transformer transformer = transformerFactory.newTransformer();
	        DOMSource source = new DOMSource(docFinal);
	        StreamResult result = new StreamResult(new File("/home/user/Desktop/ToDelete/optimizationSerializationTests/finalXml.ss"));
	        transformer.transform(source, result);
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}
	
	/**
	 * Prints the text of every string element found at any depth beneath the first statistics
	 * element of the summary.
	 */
	public void getOptimizationSummary(){
		try {
			
			OptimizationConverter converter = new OptimizationConverter(new File("/home/user/Desktop/ToDelete/optimizationSerializationTests/OldOptimizationXML.ss"));
			Element summary = converter.getSummaryData();
			NodeList statisticsNL = summary.getElementsByTagName("statistics");
			// If the summary has no statistics element, item(0) is null and the next call throws,
			// which the catch below prints.
			Element statistics = (Element) statisticsNL.item(0);
			NodeList statisticsList = statistics.getElementsByTagName("string");
			for ( int i=0; i<statisticsList.getLength();i++)
				System.out.println(statisticsList.item( i ).getTextContent());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void getSummaryID(){
		try {
			OptimizationConverter converter = new OptimizationConverter(new File("/home/user/Desktop/ToDelete/optimizationSerializationTests/OldOptimizationXML.ss"));
			System.out.println(converter.getSummaryEntryID("RESULTS"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Calls getAllContainerObjects before buildDocumentFromFile and discards both results, so it
	 * only shows whether the two steps run on this file without throwing.
	 */
	public void getContainer(){
		try {
			OptimizationConverter converter = new OptimizationConverter(new File("/home/user/AllOptFluxWS/WSToConvert/AnotherEcoliCore/datatypes/OPT.Optimization(1).ss"));
			converter.getAllContainerObjects();
			converter.buildDocumentFromFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void writeXMLFile(){
		try {
			OptimizationConverter converter = new OptimizationConverter(new File("/home/user/Desktop/ToDelete/optimizationSerializationTests/OldOptimizationXML.ss"));
			Document doc = converter.buildDocumentFromFile();
			converter.writeFile(doc,new File("/home/user/Desktop/ToDelete/optimizationSerializationTests/OPT.finalXml.ss"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Test
	public void writeXMLFileSuperTest() throws Exception{
		// Failures are rethrown, so they fail the test.
		try {
			
			ArrayList<File> fileList = new ArrayList<File>();
			fileList.add(new File("/home/user/AllOptFluxWS/WSConvertionBeta/ecoliCore/datatypes/OPT.Optimization.ss"));
			
			for(File file : fileList){
				OptimizationConverter converter = new OptimizationConverter(file);
				Document doc = converter.buildDocumentFromFile();
				// The current time in milliseconds makes each output name distinct, so successive
				// runs add new files instead of reusing one name.
				converter.writeFile(doc,new File("/home/user/Desktop/ToDelete/optimizationSerializationTests/OPT.finalXml"+ System.currentTimeMillis()+".ss"));
			}
			
		} catch (Exception e) {
			throw e;
		}
	}
	
}
