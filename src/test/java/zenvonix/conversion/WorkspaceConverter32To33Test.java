/*
 * Tests WorkspaceConverter32To33. Before each test it builds a small workspace with a datatype
 * file, an OPT. file, a REGOPT. file, a non-XML text file and a one-rename dictionary. It converts
 * this into a converted folder that does not exist yet. The tests check how each kind of file is
 * written, the progress shown, the handling of a corrupt file, and stopping.
 */
package zenvonix.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import optflux.core.saveloadproject.CorruptProjectFileException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zenvonix.gui.components.ProgressPanel;

public class WorkspaceConverter32To33Test
{

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File origin;
    private File destiny;
    private File dictionary;

    /** Reads what the panel shows. */
    static class ShownProgressPanel extends ProgressPanel
    {
        int bar()
        {
            return progressBar.getValue();
        }

        String text()
        {
            return statusTextPane.getText();
        }
    }

    @Before
    public void writeWorkspace() throws Exception
    {
        origin = tmp.newFolder("ws");
        destiny = new File(tmp.getRoot(), "converted");
        Samples.write(new File(origin, "P1/datatypes/Model.ss"), Samples.DATATYPE);
        Samples.write(new File(origin, "P1/datatypes/OPT.optA.ss"), Samples.OLD_OPTIMIZATION);
        Samples.write(new File(origin, "P1/datatypes/REGOPT.regB.ss"), Samples.OLD_OPTIMIZATION);
        // This file is neither .ss nor XML, so it must be copied byte for byte. The non-ASCII
        // character makes that byte check meaningful.
        Samples.write(new File(origin, "P1/notes.txt"), "not a datatype\n\u00e9");
        dictionary = Samples.write(tmp.newFile("dictionary"), "# renames\noldValue=newValue\n");
    }

    @Test
    public void convertsWorkspaceReportingEachFile() throws Exception
    {
        ShownProgressPanel panel = new ShownProgressPanel();
        new WorkspaceConverter32To33().convertWorkspace(origin, destiny, true, dictionary, panel);

        String model = Samples.read(new File(destiny, "P1/datatypes/Model.ss"));
        assertTrue(model.contains("<newValue><string>x</string></newValue>"));
        assertFalse(model.contains("oldValue"));
        // Both optimization files must come out with SUMMARY replaced by RESULTS and STATISTICS.
        // The OPT. file gets this from the optimization rewrite, and the REGOPT. file from the
        // regulatory translator.
        List<String> newForm = Arrays.asList("NAME", "SIMULATIONMETHOD", "RESULTS", "STATISTICS");
        assertEquals(newForm, Samples.entryNames(new File(destiny, "P1/datatypes/OPT.optA.ss")));
        assertEquals(newForm, Samples.entryNames(new File(destiny, "P1/datatypes/REGOPT.regB.ss")));
        assertArrayEquals(Files.readAllBytes(new File(origin, "P1/notes.txt").toPath()),
                Files.readAllBytes(new File(destiny, "P1/notes.txt").toPath()));

        // With four files the bar goes 25, 50, 75, then 100.
        assertEquals(100, panel.bar());
        String shown = panel.text();
        for(String name : WorkspaceConverter32To33.getAllFileNamesInWorkspace(origin))
            assertTrue(shown, shown.contains(name));
        assertTrue(shown, shown.contains("finished"));
    }

    @Test
    public void withoutTranslationCopiesDatatypesAndStillRewritesOptimizations() throws Exception
    {
        // The two-argument overload turns translation off. Model.ss is copied unchanged, but the
        // OPT. rewrite does not depend on translation.
        new WorkspaceConverter32To33().convertWorkspace(origin, destiny);

        assertEquals(Samples.DATATYPE, Samples.read(new File(destiny, "P1/datatypes/Model.ss")));
        assertEquals(Arrays.asList("NAME", "SIMULATIONMETHOD", "RESULTS", "STATISTICS"),
                Samples.entryNames(new File(destiny, "P1/datatypes/OPT.optA.ss")));
    }

    @Test
    public void optimizationFileThatIsNotXmlIsCorrupt() throws Exception
    {
        // This file ends in .ss and translation is on, so the dictionary translator parses it
        // first. Its wrapped SAXException is unwrapped and reported as a corrupt file named in the
        // message.
        Samples.write(new File(origin, "P1/datatypes/OPT.broken.ss"), "not xml at all");
        try
        {
            new WorkspaceConverter32To33().convertWorkspace(origin, destiny, true, dictionary);
            fail("a corrupt optimization file was converted");
        }
        catch(CorruptProjectFileException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("OPT.broken.ss"));
        }
    }

    @Test
    public void stoppedConversionWritesNoFurtherFile() throws Exception
    {
        WorkspaceConverter32To33 converter = new WorkspaceConverter32To33();
        // Stopping before the call makes the loop return at its first check, before any mkdirs, so
        // the converted folder is never created.
        converter.stop();
        converter.convertWorkspace(origin, destiny, true, dictionary);

        assertFalse(destiny.exists());
    }

}
