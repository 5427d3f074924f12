// Stand-in for the workbench host's exception manager: prints what it is handed.
package exceptionmanager.handler;

public class AIBenchExceptionManager {

	private static final AIBenchExceptionManager INSTANCE = new AIBenchExceptionManager();

	public static AIBenchExceptionManager getInstance() {
		return INSTANCE;
	}

	public void handleException(Throwable t) {
		t.printStackTrace();
	}
}
