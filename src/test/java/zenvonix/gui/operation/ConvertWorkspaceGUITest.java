/*
 * Opens ConvertWorkspaceGUI on a workspace set through SaveLoadManager. Each test then presses OK
 * on the event dispatch thread and checks the converted folder, the conversion thread, the warning
 * dialog or the closing. The dialog and the conversion run on other threads, so the tests poll
 * every 20 ms with 10-second deadlines.
 */
package zenvonix.gui.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import optflux.core.saveloadproject.SaveLoadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zenvonix.conversion.Samples;

/**
 * Drives the dialog as a user does, under a display (Xvfb in CI).
 */
public class ConvertWorkspaceGUITest
{

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File workspace;
    private ConvertWorkspaceGUI gui;

    @Before
    public void showDialogOnOpenWorkspace() throws Exception
    {
        workspace = tmp.newFolder("ws");
        Samples.write(new File(workspace, "P1/datatypes/OPT.a.ss"), Samples.OLD_OPTIMIZATION);
        Samples.write(new File(workspace, "P1/notes.txt"), "notes");
        SaveLoadManager.getInstance().setWorkspace(workspace.getPath());

        gui = new ConvertWorkspaceGUI();
        // The dialog is built on the event dispatch thread. waitFor then blocks the test until the
        // dialog is showing.
        SwingUtilities.invokeLater(() -> gui.init(null, null));
        waitFor(gui);
    }

    @After
    public void closeDialog()
    {
        gui.dispose();
    }

    private static Window waitFor(Window window) throws InterruptedException
    {
        long deadline = System.currentTimeMillis() + 10000;
        while(!window.isShowing() && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        // Fails the test if the window is still not showing when the deadline passes.
        assertTrue("not shown: " + window, window.isShowing());
        return window;
    }

    private void pressOk(String destiny) throws Exception
    {
        // The text field and button are touched on the event thread. OK is found by its action
        // command; each component of okCancelPanel is cast to JButton.
        SwingUtilities.invokeLater(() -> {
            if(destiny != null)
                gui.wsTextField.setText(destiny);
            for(Component button : gui.okCancelPanel.getComponents())
                if("okButtonActionCommand".equals(((JButton) button).getActionCommand()))
                    ((JButton) button).doClick();
        });
    }

    private void convertInto(File destiny) throws Exception
    {
        pressOk(destiny.getPath());
        long deadline = System.currentTimeMillis() + 10000;
        // gui.thread is set once a conversion starts. join then waits up to 10 seconds for it to
        // end.
        while(gui.thread == null && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        gui.thread.join(10000);
    }

    @Test
    public void okConvertsIntoAnEmptyFolderAndOkAgainCloses() throws Exception
    {
        File destiny = new File(tmp.getRoot(), "converted");
        convertInto(destiny);

        assertEquals(Arrays.asList("NAME", "SIMULATIONMETHOD", "RESULTS", "STATISTICS"),
                Samples.entryNames(new File(destiny, "P1/datatypes/OPT.a.ss")));
        assertEquals("notes", Samples.read(new File(destiny, "P1/notes.txt")));

        // A second OK after the conversion must close the dialog. The empty invokeAndWait returns
        // only after the click queued before it has run.
        pressOk(null);
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(gui.isShowing());
    }

    @Test
    public void aFailedConversionLeavesTheFolderEmpty() throws Exception
    {
        // The sorted order puts OPT.a.ss before OPT.z.ss, so one file is written before the
        // failure.
        Samples.write(new File(workspace, "P1/datatypes/OPT.z.ss"), "not xml");
        File destiny = new File(tmp.getRoot(), "converted");
        convertInto(destiny);

        // The folder must still exist, since list() on a missing folder gives null, yet hold
        // nothing.
        assertEquals(0, destiny.list().length);
    }

    @Test
    public void okWithAnotherPathWhileConvertingStartsNoSecondConversion() throws Exception
    {
        CountDownLatch conversionEnds = new CountDownLatch(1);
        // This thread stays alive until the latch is counted down at the end of the test.
        // gui.thread is therefore a live thread when OK is pressed.
        Thread running = new Thread(() -> {
            try { conversionEnds.await(); } catch(InterruptedException e) { }
        });
        running.start();
        gui.thread = running;
        File destiny = new File(tmp.getRoot(), "second");

        pressOk(destiny.getPath());
        SwingUtilities.invokeAndWait(() -> { });

        // The dialog must keep the same thread and must not create the second folder.
        assertSame(running, gui.thread);
        assertFalse(destiny.exists());
        conversionEnds.countDown();
    }

    @Test
    public void folderWithItemsIsRefusedWithAWarning() throws Exception
    {
        // A folder with one item must be refused. A dialog titled "Folder selection warning" must
        // appear, no thread may start, and the item must remain.
        File destiny = tmp.newFolder("full");
        Samples.write(new File(destiny, "item"), "x");
        pressOk(destiny.getPath());

        JDialog warning = null;
        long deadline = System.currentTimeMillis() + 10000;
        while(warning == null && System.currentTimeMillis() < deadline)
        {
            // Checks every open window again on each pass until the warning is showing.
            for(Window window : Window.getWindows())
                if(window instanceof JDialog && "Folder selection warning".equals(((JDialog) window).getTitle()) && window.isShowing())
                    warning = (JDialog) window;
            Thread.sleep(20);
        }
        assertTrue("no warning shown", warning != null);
        assertNull(gui.thread);
        assertEquals(1, destiny.list().length);
        warning.dispose();
    }

}
