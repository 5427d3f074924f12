// Stand-in for the workbench host's ClipboardItem: holds a datum and its name.
package es.uvigo.ei.aibench.core.clipboard;

public class ClipboardItem {

	private final Object data;
	private final String name;

	public ClipboardItem(Object data, String name) {
		this.data = data;
		this.name = name;
	}

	public Object getData() {
		return data;
	}
}
