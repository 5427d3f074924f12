/*
 * Runs one JUnit test that loads an old regulatory optimization file through
 * RegulatoryOptimizationConverter, collects its container objects, builds the new document and
 * writes it under the input's file name into a separate directory. Any exception propagates and
 * fails the test.
 */
package test;

import java.io.File;

import org.junit.Test;
import org.w3c.dom.Document;

import zenvonix.conversion.regulatory.RegulatoryOptimizationConverter;

public class RegulatoryOptimizationSerializationMiniTest {
	
	@Test
	public void serializationTest() throws Exception{
		// Failures are rethrown, so they fail the test.
		try {
			File inputFile = new File("/home/user/Desktop/ToDelete/Serialized/RegTest/Old/REGOPT.Optimization2.ss");
			RegulatoryOptimizationConverter converter = new RegulatoryOptimizationConverter(inputFile);
			converter.getAllContainerObjects();
			Document doc = converter.buildDocumentFromFile();
			File outputFile = new File("/home/user/Desktop/ToDelete/Serialized/RegTest/New/reg/datatypes/" + inputFile.getName());
			converter.writeFile(doc,outputFile);
		} catch (Exception e) {
			throw e;
		}
	}
	
}
