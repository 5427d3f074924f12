// Stand-in for the workbench host's Core: holds the clipboard and which operations are enabled.
package es.uvigo.ei.aibench.core;

import java.util.HashSet;
import java.util.Set;

import es.uvigo.ei.aibench.core.clipboard.Clipboard;

public class Core {

	private static final Core INSTANCE = new Core();

	private final Clipboard clipboard = new Clipboard();
	private final Set<String> enabledOperations = new HashSet<String>();

	public static Core getInstance() {
		return INSTANCE;
	}

	public Clipboard getClipboard() {
		return clipboard;
	}

	public synchronized void enableOperation(String uid) {
		enabledOperations.add(uid);
	}

	public synchronized void disableOperation(String uid) {
		enabledOperations.remove(uid);
	}

	public synchronized boolean isOperationEnabled(String uid) {
		return enabledOperations.contains(uid);
	}
}
