// Stand-in for the host application's SaveLoadManager: the path of the open workspace.
package optflux.core.saveloadproject;

public class SaveLoadManager {

	private static final SaveLoadManager INSTANCE = new SaveLoadManager();

	private String workspace;

	public static SaveLoadManager getInstance() {
		return INSTANCE;
	}

	public String getWorkspace() {
		return workspace;
	}

	public void setWorkspace(String workspace) {
		this.workspace = workspace;
	}
}
