/*
 * Converts a workspace folder into a new folder, one file at a time, keeping each file's relative
 * path. convertWorkspace lists every file once, in sorted order, and then handles each file in
 * turn. A .ss file is translated by the dictionary when translation is on, and any other file is
 * copied. The written file is then rewritten in place if its name starts with OPT., and finally
 * passed in place through the regulatory translator. A parse or transform failure in the first two
 * steps becomes a CorruptProjectFileException that names the file. stop() may be called from
 * another thread; the loop then ends before its next file.
 */
package zenvonix.conversion;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import optflux.core.saveloadproject.CorruptProjectFileException;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import org.xml.sax.SAXException;

import zenvonix.conversion.optimization.OptimizationConverter;
import zenvonix.conversion.regulatory.RegulatoryOptimizationFileTranslator;
import zenvonix.gui.components.ProgressPanel;

/**
 * Converts a workspace saved in the 3.2 layout into a new folder in the 3.3
 * layout: datatype files get their tags renamed by a dictionary, optimization
 * files are rewritten into the new form, and every other file is copied.
 */
public class WorkspaceConverter32To33
{

    /**
     * Volatile, so a stop() call made on another thread is seen by the loop without further
     * locking.
     */
    protected volatile boolean stopped = false;

    public void convertWorkspace(File origin, File destiny) throws ClassNotFoundException,
            IOException, UnsuportedModelTypeException, CorruptProjectFileException,
            SerializerNotRegistered
    {
        // Runs the same conversion with no dictionary translation and no progress panel. The
        // dictionary file is never opened when translate is false.
        convertWorkspace(origin, destiny, false, null);
    }

    public void convertWorkspace(File origin, File destiny, boolean translate, File dictionary)
            throws ClassNotFoundException, IOException, UnsuportedModelTypeException,
            CorruptProjectFileException, SerializerNotRegistered
    {
        convertWorkspace(origin, destiny, translate, dictionary, null);
    }

    /**
     * Writes each file of origin to the same relative path under destiny,
     * reporting each one to progressPanel, when there is one.
     */
    public void convertWorkspace(File origin, File destiny, boolean translate, File dictionary,
            ProgressPanel progressPanel) throws ClassNotFoundException, IOException,
            UnsuportedModelTypeException, CorruptProjectFileException, SerializerNotRegistered
    {
        // The list is built in full before the loop starts, so the set and order of files are
        // fixed. Files written into destiny during the loop are never added to it.
        List<String> fileNames = getAllFileNamesInWorkspace(origin);
        // The dictionary is read once, here. A missing or unreadable dictionary therefore throws
        // IOException before any file is written.
        IFileTranslator dictionaryTranslator = translate ? new FileTranslatorByDictionary(dictionary) : null;
        IFileTranslator regulatoryTranslator = new RegulatoryOptimizationFileTranslator();

        for(int done = 0; done < fileNames.size(); done++)
        {
            // The flag is checked before each file, so a file already started is finished.
            // Returning here also skips the final "finished" text.
            if(this.stopped)
                return;
            String fileName = fileNames.get(done);
            File originFile = new File(origin, fileName);
            File destinyFile = new File(destiny, fileName);
            // Files.copy does not create parent folders. fileName is relative, so this parent is
            // destiny itself or a folder below it.
            destinyFile.getParentFile().mkdirs();
            try
            {
                if(translate && fileName.endsWith(".ss"))
                    translate(dictionaryTranslator, originFile, destinyFile);
                else
                    Files.copy(originFile.toPath(), destinyFile.toPath(), StandardCopyOption.REPLACE_EXISTING);

                // The prefix is tested on the file name alone. The check runs after the copy or
                // translation, so the rewrite reads the destiny file with its tags already
                // renamed.
                if(destinyFile.getName().startsWith("OPT."))
                {
                    OptimizationConverter converter = new OptimizationConverter(destinyFile);
                    converter.writeFile(converter.buildDocumentFromFile(), destinyFile);
                }
            }
            catch(SAXException | ParserConfigurationException | TransformerException e)
            {
                // Reached either through translate's unwrapped SAXException or through the
                // optimization rewrite.
                throw new CorruptProjectFileException(fileName + " is not a readable project file: " + e.getMessage());
            }
            // Runs in place on every written file. Its test shows it rewriting a REGOPT. file and
            // leaving an OPTREG. file unchanged.
            regulatoryTranslator.translateFile(destinyFile, destinyFile);

            if(progressPanel != null)
            {
                progressPanel.appendProgressText(fileName);
                // Multiplying before dividing gives whole percents that reach 100 on the last
                // file. With 3 files the bar shows 33, 66, then 100.
                progressPanel.updateProgressBar((done + 1) * 100 / fileNames.size());
            }
        }
        if(progressPanel != null)
            progressPanel.appendProgressText("Workspace conversion finished.");
    }

    /**
     * Translates a datatype file; a parse error is handed on as it is.
     */
    protected void translate(IFileTranslator translator, File originFile, File destinyFile)
            throws IOException, SAXException
    {
        try
        {
            translator.translateFile(originFile, destinyFile);
        }
        catch(IOException e)
        {
            // FileTranslatorByDictionary wraps a parse error as the cause of an IOException.
            // Unwrapping it here lets convertWorkspace report the file as corrupt instead of
            // passing on a plain IOException.
            if(e.getCause() instanceof SAXException)
                throw (SAXException) e.getCause();
            throw e;
        }
    }

    /**
     * Makes a running conversion end before its next file.
     */
    public void stop()
    {
        this.stopped = true;
    }

    /**
     * @return the paths, relative to ws, of every file below it, sorted
     */
    public static List<String> getAllFileNamesInWorkspace(File ws) throws IOException
    {
        Path root = ws.toPath();
        try(Stream<Path> paths = Files.walk(root))
        {
            // Files.walk also yields the root and every folder, which the filter drops. The try
            // closes the walk's open directories. The relative names use the platform separator,
            // and new File(origin, name) resolves them back.
            return paths.filter(Files::isRegularFile).map(p -> root.relativize(p).toString())
                    .sorted().collect(Collectors.toList());
        }
    }

}
