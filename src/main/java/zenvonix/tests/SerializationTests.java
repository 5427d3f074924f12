/*
 * JUnit tests that run the workspace converter and the dictionary file translator against fixed
 * absolute paths on the local disk. They pass only where those folders and the dictionary file
 * exist. The first converts a whole workspace and then prints the file names found in the source
 * workspace. The second translates one serialized file into a separate output folder.
 */
package zenvonix.tests;

import java.io.File;
import java.io.IOException;

import optflux.core.saveloadproject.CorruptProjectFileException;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import org.junit.Test;

import zenvonix.conversion.FileTranslatorByDictionary;
import zenvonix.conversion.WorkspaceConverter32To33;

public class SerializationTests {

    @Test
    public void convertWorkspaceTestOptFlux() throws Exception {

    	WorkspaceConverter32To33 wc = new WorkspaceConverter32To33();
    	
    	String wsOriginPath = "/home/exampleuser/AllOptFluxWS/WSConvertionBetaOld";
    	String wsDestinyPath = "/home/exampleuser/AllOptFluxWS/WSConvertionBeta";
						
    	// Conversion errors are rethrown, so they fail the test.
    	try {
			// This is the four-argument form of convertWorkspace, without the progress panel that
			// the dialog passes.
			wc.convertWorkspace(
					new File(wsOriginPath), 
					new File(wsDestinyPath), 
					true, new File("/home/exampleuser/Desktop/EclipseProjects/OptFlux/optfluxcore3/conf/dictionary"));

			System.out.println(WorkspaceConverter32To33.getAllFileNamesInWorkspace(new File(wsOriginPath)));
			
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			
			// The exception is rethrown unchanged, so any of these failures fails the test.
			throw e;
		}
    	
    }
    
    
    @Test
    public void convertFile() throws IOException{
    	File input = new File("/home/exampleuser/AllOptFluxWS/RegOldXml/Reg/datatypes/REGOPT.Optimization3.ss");
    	
    	// The translator is built from the dictionary file, the same one the converter uses.
    	FileTranslatorByDictionary fileConverter = new FileTranslatorByDictionary(new File("/home/exampleuser/Desktop/EclipseProjects/OptFlux/optfluxcore3/conf/dictionary"));
    	// The output file keeps the input's file name inside the target folder.
    	fileConverter.translateFile(input, new File("/home/exampleuser/Desktop/ToDelete/Serialized/RegTest/Old/"+input.getName()));
    }
}
