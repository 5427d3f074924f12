package test;

import java.io.File;
import java.io.IOException;

import optflux.core.saveloadproject.CorruptProjectFileException;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import zenvonix.conversion.WorkspaceConverter32To33;

/**
 * Standalone conversion check that reads and writes at fixed absolute paths.
 */
public class Test {
	@org.junit.Test
	public void test() throws Exception {
		
		WorkspaceConverter32To33 wc = new WorkspaceConverter32To33();
		
		try {
			// Uses the two-argument overload, with no flag and no dictionary file. The caught
			// exceptions fail the test.
			wc.convertWorkspace(new File("/home/exampleuser/AllOptFluxWS/ConversionWS"), new File("/home/exampleuser/AllOptFluxWS/ConversionWS_new"));
		} catch (ClassNotFoundException | IOException | UnsuportedModelTypeException | CorruptProjectFileException
				| SerializerNotRegistered e) {
			throw e;
		}
	}
}
