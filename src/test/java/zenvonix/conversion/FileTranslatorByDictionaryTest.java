/*
 * Tests FileTranslatorByDictionary by writing the DATATYPE sample to a temporary file and
 * translating it into a folder that does not exist yet. The output text is then compared with the
 * sample after the expected renames.
 */
package zenvonix.conversion;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTranslatorByDictionaryTest
{

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String translate(FileTranslatorByDictionary translator) throws Exception
    {
        File origin = Samples.write(tmp.newFile(), Samples.DATATYPE);
        // The out folder does not exist, so translateFile must create it.
        File destiny = new File(tmp.getRoot(), "out/" + origin.getName());
        translator.translateFile(origin, destiny);
        // The transformer writes an XML declaration before the root. The anchored pattern strips
        // it so the output can be compared with the sample, which has none.
        return Samples.read(destiny).replaceFirst("^<\\?xml[^>]*\\?>", "");
    }

    @Test
    public void renamesTheRootAndNestedTagsInTheDictionaryOnly() throws Exception
    {
        // The # line is a Properties comment and adds no rename. Both the dotted root tag and the
        // nested oldValue tag are renamed, while entry and string stay as they are.
        File dictionary = Samples.write(tmp.newFile(), "# comment\n" + Samples.ROOT + "=Structure33\noldValue=newValue\n");
        String expected = Samples.DATATYPE.replace(Samples.ROOT, "Structure33").replace("oldValue", "newValue");

        assertEquals(expected, translate(new FileTranslatorByDictionary(dictionary)));
    }

    @Test
    public void addedAndRemovedRenamesTakeEffect() throws Exception
    {
        File dictionary = Samples.write(tmp.newFile(), "oldValue=newValue\n");
        FileTranslatorByDictionary translator = new FileTranslatorByDictionary(dictionary);
        // Removing oldValue keeps that tag unchanged, and DATATYPE has no list tag, so the only
        // visible rename is nameFielduuid.
        translator.removeProperty("oldValue");
        translator.addProperty("list", "unused");
        translator.addProperty("nameFielduuid", "names");

        assertEquals(Samples.DATATYPE.replace("nameFielduuid", "names"), translate(translator));
    }

}
