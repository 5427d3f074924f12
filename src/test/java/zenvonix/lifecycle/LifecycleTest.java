/*
 * Starts the host through Launcher on an empty workspace. It then checks that the ConvertWorkspace
 * operation is enabled exactly while the clipboard holds at least one Project or ClosedProject.
 */
package zenvonix.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import es.uvigo.ei.aibench.Launcher;
import es.uvigo.ei.aibench.core.Core;
import es.uvigo.ei.aibench.core.clipboard.Clipboard;
import es.uvigo.ei.aibench.core.clipboard.ClipboardItem;
import optflux.core.datatypes.project.ClosedProject;
import optflux.core.datatypes.project.Project;

public class LifecycleTest
{

    /**
     * The id under which the host looks up the operation's enabled state.
     */
    private static final String OPERATION = "zenvonix.operations.ConvertWorkspace";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertWorkspaceIsEnabledWhileAProjectIsOnTheClipboard() throws Exception
    {
        // a workspace with no project: the host starts the lifecycle that plugin.xml names and shows nothing
        Launcher.main(new String[] { tmp.newFolder().getPath() });
        Core core = Core.getInstance();
        Clipboard clipboard = core.getClipboard();
        // No project is on the clipboard yet, so the operation starts disabled.
        assertFalse(core.isOperationEnabled(OPERATION));

        // An open project alone enables the operation, and removing it disables it again.
        ClipboardItem project = clipboard.putItem(new Project(), "project");
        assertTrue(core.isOperationEnabled(OPERATION));
        clipboard.removeClipboardItem(project);
        assertFalse(core.isOperationEnabled(OPERATION));

        // A closed project alone also enables the operation.
        ClipboardItem closed = clipboard.putItem(new ClosedProject(), "closed");
        assertTrue(core.isOperationEnabled(OPERATION));
        clipboard.removeClipboardItem(closed);

        // a closed project left after the open one is removed keeps it enabled; removing the last one disables it
        project = clipboard.putItem(new Project(), "project");
        closed = clipboard.putItem(new ClosedProject(), "closed");
        clipboard.removeClipboardItem(project);
        assertTrue(core.isOperationEnabled(OPERATION));
        clipboard.removeClipboardItem(closed);
        assertFalse(core.isOperationEnabled(OPERATION));
    }

}
