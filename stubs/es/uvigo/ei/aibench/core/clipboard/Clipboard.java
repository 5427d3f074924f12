// Stand-in for the workbench host's Clipboard: a list of items that tells its listeners of each change.
package es.uvigo.ei.aibench.core.clipboard;

import java.util.ArrayList;
import java.util.List;

public class Clipboard {

	private final List<ClipboardItem> items = new ArrayList<ClipboardItem>();
	private final List<ClipboardListener> listeners = new ArrayList<ClipboardListener>();

	public void addClipboardListener(ClipboardListener listener) {
		listeners.add(listener);
	}

	public List<ClipboardItem> getItemsByClass(Class<?> dataClass) {
		List<ClipboardItem> found = new ArrayList<ClipboardItem>();
		for (ClipboardItem item : items)
			if (dataClass.isInstance(item.getData()))
				found.add(item);
		return found;
	}

	public ClipboardItem putItem(Object data, String name) {
		ClipboardItem item = new ClipboardItem(data, name);
		items.add(item);
		for (ClipboardListener listener : listeners)
			listener.elementAdded(item);
		return item;
	}

	public void removeClipboardItem(ClipboardItem item) {
		items.remove(item);
		for (ClipboardListener listener : listeners)
			listener.elementRemoved(item);
	}
}
