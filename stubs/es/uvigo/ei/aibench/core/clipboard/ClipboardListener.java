// Stand-in for the workbench host's ClipboardListener.
package es.uvigo.ei.aibench.core.clipboard;

public interface ClipboardListener {

	void elementAdded(ClipboardItem item);

	void elementRemoved(ClipboardItem item);
}
