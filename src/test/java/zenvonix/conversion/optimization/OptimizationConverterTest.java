/*
 * Converts the sample old optimization file, checks the lookups into its top level and its
 * summary, then compares the written new form with the exact expected text.
 */
package zenvonix.conversion.optimization;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zenvonix.conversion.Samples;

public class OptimizationConverterTest
{

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsTheOldFormAndWritesTheNewOne() throws Exception
    {
        OptimizationConverter converter = new OptimizationConverter(Samples.write(tmp.newFile("OPT.a.ss"), Samples.OLD_OPTIMIZATION));

        // In the nested summary, RESULTS maps to id 4.
        assertEquals("4", converter.getSummaryEntryID("RESULTS"));
        // A container entry holds its id string as child 0 and its value as child 1, here FBA.
        assertEquals("FBA", converter.getSimulationMethod().getChildNodes().item(1).getTextContent());

        File written = new File(tmp.getRoot(), "new/OPT.a.ss");
        converter.writeFile(converter.buildDocumentFromFile(), written);
        // Entries 1 and 2 come from the top level, SUMMARY's entry 3 is dropped, and 4 and 5 are
        // lifted from the summary. The names follow in the same order, and every id is kept
        // unchanged.
        String expected = "<" + Samples.ROOT + "><containerObjects>"
                + "<entry><string>1</string><string>opt A</string></entry>"
                + "<entry><string>2</string><string>FBA</string></entry>"
                + "<entry><string>4</string><list><string>R1</string></list></entry>"
                + "<entry><string>5</string><statistics><string>best 0.8</string></statistics></entry>"
                + "</containerObjects><nameFielduuid>"
                + "<entry><string>NAME</string><string>1</string></entry>"
                + "<entry><string>SIMULATIONMETHOD</string><string>2</string></entry>"
                + "<entry><string>RESULTS</string><string>4</string></entry>"
                + "<entry><string>STATISTICS</string><string>5</string></entry>"
                + "</nameFielduuid></" + Samples.ROOT + ">";
        assertEquals(expected, Samples.read(written).replaceFirst("^<\\?xml[^>]*\\?>", ""));
    }

}
