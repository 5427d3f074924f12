// Stand-in for the workbench host's Workbench: its main window and its error message.
package es.uvigo.ei.aibench.workbench;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Workbench {

	private static final Workbench INSTANCE = new Workbench();

	private JFrame mainFrame;

	public static Workbench getInstance() {
		return INSTANCE;
	}

	public synchronized JFrame getMainFrame() {
		if (mainFrame == null)
			mainFrame = new JFrame("Workbench");
		return mainFrame;
	}

	public void error(String message) {
		JOptionPane.showMessageDialog(getMainFrame(), message, "Error", JOptionPane.ERROR_MESSAGE);
	}
}
