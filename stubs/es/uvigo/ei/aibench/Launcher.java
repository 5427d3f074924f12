// Stand-in for the workbench host's start: loads this plug-in from plugin.xml on the class path,
// puts the workspace's projects on the clipboard and shows the operation's input dialog.
package es.uvigo.ei.aibench;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.platonos.pluginengine.PluginLifecycle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.InputGUI;
import es.uvigo.ei.aibench.workbench.Workbench;
import optflux.core.datatypes.project.Project;
import optflux.core.saveloadproject.SaveLoadManager;

public class Launcher {

	/**
	 * Usage: Launcher WORKSPACE
	 */
	public static void main(String[] args) throws Exception {
		SaveLoadManager.getInstance().setWorkspace(args[0]);

		Document plugin;
		try (InputStream in = Launcher.class.getResourceAsStream("/plugin.xml")) {
			plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		String lifecycle = plugin.getElementsByTagName("lifecycleclass").item(0).getTextContent().trim();
		((PluginLifecycle) Class.forName(lifecycle).getDeclaredConstructor().newInstance()).start();

		for (File project : new File(args[0]).listFiles(File::isDirectory))
			Core.getInstance().getClipboard().putItem(new Project(), project.getName());

		String uid = ((Element) plugin.getElementsByTagName("operation-description").item(0)).getAttribute("uid");
		if (!Core.getInstance().isOperationEnabled(uid)) {
			System.out.println("The operation " + uid + " is disabled: " + args[0] + " holds no project.");
			return;
		}
		Element gui = (Element) plugin.getElementsByTagName("gui-operation").item(0);
		InputGUI dialog = (InputGUI) Class.forName(gui.getAttribute("class")).getDeclaredConstructor().newInstance();
		// the dialog is modal: this returns when it is closed, and the process ends with the main window
		dialog.init(null, new OperationDefinition<Object>());
		Workbench.getInstance().getMainFrame().dispose();
	}
}
