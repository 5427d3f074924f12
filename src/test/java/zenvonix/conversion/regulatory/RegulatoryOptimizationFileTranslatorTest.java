/*
 * Tests RegulatoryOptimizationFileTranslator on its own. A file named with REGOPT. is rewritten
 * into the new form, a file with another name is copied unchanged, and a file it cannot convert
 * fails with IOException.
 */
package zenvonix.conversion.regulatory;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zenvonix.conversion.Samples;

public class RegulatoryOptimizationFileTranslatorTest
{

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rewritesRegulatoryOptimizationFilesOnly() throws Exception
    {
        File regulatory = Samples.write(tmp.newFile("REGOPT.b.ss"), Samples.OLD_OPTIMIZATION);
        // Same content as the regulatory file, but the name does not start with REGOPT.
        File other = Samples.write(tmp.newFile("OPTREG.b.ss"), Samples.OLD_OPTIMIZATION);
        File copy = new File(tmp.getRoot(), "copy.ss");

        // Translates the file in place, with origin and destiny the same file, as the workspace
        // converter does.
        new RegulatoryOptimizationFileTranslator().translateFile(regulatory, regulatory);
        new RegulatoryOptimizationFileTranslator().translateFile(other, copy);

        assertEquals(Arrays.asList("NAME", "SIMULATIONMETHOD", "RESULTS", "STATISTICS"), Samples.entryNames(regulatory));
        assertEquals(Samples.OLD_OPTIMIZATION, Samples.read(copy));
    }

    @Test(expected = IOException.class)
    public void aFileThatCannotBeConvertedFailsTheTranslation() throws Exception
    {
        // DATATYPE has no SUMMARY entry, so the conversion cannot build the new form.
        File noSummary = Samples.write(tmp.newFile("REGOPT.c.ss"), Samples.DATATYPE);

        new RegulatoryOptimizationFileTranslator().translateFile(noSummary, new File(tmp.getRoot(), "c.ss"));
    }

}
