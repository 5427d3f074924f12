/*
 * When the plugin starts, registers a clipboard listener that switches the ConvertWorkspace
 * operation on and off. The operation is enabled when the clipboard holds at least one open or
 * closed project, and disabled when neither kind remains. This overrides the operation's enabled =
 * false default.
 */
package zenvonix.lifecycle;

import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import es.uvigo.ei.aibench.core.clipboard.ClipboardListener;

import optflux.core.datatypes.project.ClosedProject;
import optflux.core.datatypes.project.Project;

import org.platonos.pluginengine.PluginLifecycle;

/**
 * Lifecycle implementation of the plugin
 */

public class Lifecycle extends PluginLifecycle {

	public void start() {
		// Both callbacks re-count the projects on the whole clipboard rather than look at the
		// added or removed item.
		Core.getInstance().getClipboard().addClipboardListener(new ClipboardListener() {
			public void elementAdded(ClipboardItem item) {
                // An open or a closed project is enough to enable the operation.
                if (Core.getInstance().getClipboard().getItemsByClass(Project.class).size() > 0 ||
                		Core.getInstance().getClipboard().getItemsByClass(ClosedProject.class).size() > 0)
                    Core.getInstance().enableOperation("zenvonix.operations.ConvertWorkspace");
			}
			public void elementRemoved(ClipboardItem item) {
                // Disables the conversion when neither an open nor a closed project is left.
                if (Core.getInstance().getClipboard().getItemsByClass(Project.class).size() == 0 &&
                		Core.getInstance().getClipboard().getItemsByClass(ClosedProject.class).size() == 0)
                    Core.getInstance().disableOperation("zenvonix.operations.ConvertWorkspace");
			}
		});
	}

}
