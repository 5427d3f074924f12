package zenvonix.gui.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import optflux.core.saveloadproject.CorruptProjectFileException;
import optflux.core.saveloadproject.SerializerNotRegistered;
import optflux.core.saveloadproject.serializers.UnsuportedModelTypeException;

import zenvonix.conversion.WorkspaceConverter32To33;

/**
 * Class that represents progress panel with information about the progress of
 * the operation being processed in the background.
 */
public class ProgressPanel extends JPanel
{

    protected JTextPane statusTextPane;
    protected JLabel progressLabel;
    protected JProgressBar progressBar;
    protected StyledDocument doc;
    protected JScrollPane scrollPane;
    protected JPanel progressPanel;
    protected JPanel textAreaPanel;
    protected Dimension currentSize;
    protected boolean actionWasStopped = false;

    public ProgressPanel()
    {
        super();
        initPanel();
    }

    /**
     * Method that inits the panel.
     * 
     */
    protected void initPanel()
    {
        GridBagLayout thisLayout = new GridBagLayout();
        // Row 0 (progress bar) keeps its height; row 1 (status text) takes all extra vertical
        // space.
        thisLayout.rowWeights = new double[] { 0.0, 1.0 };
        thisLayout.rowHeights = new int[] { 1, 1 };
        thisLayout.columnWeights = new double[] { 0.0 };
        thisLayout.columnWidths = new int[] { 1 };
        this.setLayout(thisLayout);
        this.add(initUpperPanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        this.add(initLowerPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        this.setPreferredSize(new Dimension(550, 250));
        // Read before the panel is laid out, so this is its initial size, not the 550x250
        // preferred size.
        this.currentSize = this.getSize();
    }

    /**
     * Method that inits the upper panel.
     * 
     */
    protected JPanel initUpperPanel()
    {
        this.progressPanel = new JPanel();
        GridBagLayout progressPanelLayout = new GridBagLayout();
        progressPanelLayout.rowWeights = new double[] { 0.0 };
        progressPanelLayout.rowHeights = new int[] { 1 };
        // The label column keeps its width; the bar column absorbs extra width.
        progressPanelLayout.columnWeights = new double[] { 0.0, 1.0 };
        progressPanelLayout.columnWidths = new int[] { 1, 1 };
        this.progressPanel.setLayout(progressPanelLayout);
        this.progressLabel = new JLabel("Conversion progress:");

        // A gridheight of REMAINDER spans to the last row; with a single row, that is row 0.
        this.progressPanel.add(this.progressLabel,
                new GridBagConstraints(0, 0, 1, GridBagConstraints.REMAINDER, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 5, 5, 5), 0, 0));
        // Range 0..100, so callers pass percentages.
        this.progressBar = new JProgressBar(0, 100);
        this.progressBar.setValue(0);
        this.progressPanel.add(this.progressBar,
                new GridBagConstraints(1, 0, 1, GridBagConstraints.REMAINDER, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 5, 5, 5), 0, 0));

        return this.progressPanel;
    }

    /**
     * Method that inits the lower panel.
     * 
     */
    protected JPanel initLowerPanel()
    {
        this.statusTextPane = new JTextPane();
        this.statusTextPane.setEditable(false);
        this.textAreaPanel = new JPanel();
        this.doc = this.statusTextPane.getStyledDocument();
        this.scrollPane = new JScrollPane(this.statusTextPane);
        DefaultCaret caret = (DefaultCaret) this.statusTextPane.getCaret();
        // ALWAYS_UPDATE moves the caret on every document change, including ones made off the
        // event thread, so the pane scrolls to the newest line.
        caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        GridBagLayout textAreaPanelLayout = new GridBagLayout();
        textAreaPanelLayout.rowWeights = new double[] { 1.0 };
        textAreaPanelLayout.rowHeights = new int[] { 1 };
        textAreaPanelLayout.columnWeights = new double[] { 1.0 };
        textAreaPanelLayout.columnWidths = new int[] { 1 };
        this.textAreaPanel.setLayout(textAreaPanelLayout);

        this.textAreaPanel.add(this.scrollPane, new GridBagConstraints(0, 0, 1,
                1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        return this.textAreaPanel;
    }

    /**
     * Adds text to the progress text pane.
     * 
     * @param progressText
     *            text to append to the actual progress text pane.
     */
    public void appendProgressText(String progressText)
    {
        this.appendProgressText(progressText, Color.BLACK);
    }

    /**
     * Adds text to the progress text pane.
     * 
     * @param progressText
     *            text to append to the actual progress text pane.
     * @param color
     *            color of the text to insert.
     */
    public void appendProgressText(String progressText, Color color)
    {
        // Each call registers a style under the same name, carrying this call's color for the
        // inserted text.
        Style style = this.statusTextPane.addStyle("I'm a Style", null);
        StyleConstants.setForeground(style, color);

        try
        {
            // Appends at the current end; a failed insert is only printed, and the text is lost.
            this.doc.insertString(this.doc.getLength(), progressText + "\n", style);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        this.updateUI();
    }

    /**
     * Appends to the progress text that the operation was stopped by user and
     * set the variable "actionWasStopped" to true.
     * 
     */
    public void stopAction()
    {
        // Nothing in this class acts on the flag; it only records the request and informs the
        // user.
        this.appendProgressText("Operation stopped by user.\nPlease wait.");
        this.actionWasStopped = true;
    }

    /**
     * Sets the progress bar to the given value.
     * 
     * @param progressBarValue
     *            - value to set on the progress bar [0-100].
     */
    public void updateProgressBar(int progressBarValue)
    {
        // JProgressBar's default model clamps values outside 0..100 to the nearest bound.
        this.progressBar.setValue(progressBarValue);
        this.updateUI();
    }

    /**
     * Shows the panel in a dialog and runs a sample workspace conversion.
     * 
     * @param args
     */
    public static void main(String[] args) throws Exception
    {
        JDialog dialog = new JDialog();
        GridBagLayout thisLayout = new GridBagLayout();
        thisLayout.rowWeights = new double[] { 0.0 };
        thisLayout.rowHeights = new int[] {};
        thisLayout.columnWeights = new double[] { 0.0 };
        thisLayout.columnWidths = new int[] {};
        dialog.setLayout(thisLayout);
        ProgressPanel progressPanel = new ProgressPanel();
        dialog.add(progressPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 5, 5), 0, 0));
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.pack();
        // The dialog is shown before the conversion starts, and the conversion then runs on the
        // main thread.
        dialog.setVisible(true);

        WorkspaceConverter32To33 wsConverter = new WorkspaceConverter32To33();
        File thisFolder = new File("");
        // Paths resolve against the working directory: run from /work, the origin becomes
        // /work/workspaces/coreSimOptWSOriginal.
        String thisFolderString = thisFolder.getAbsolutePath();
        // Path to the origin workspace.
        String wsOriginPath = thisFolderString + "/workspaces"
                + "/coreSimOptWSOriginal";
        // Path to the destination folder.
        File destinyFolder = new File(thisFolderString + "/workspaces/"
                + "coreSimOptWSDestiny2/test");

        try
        {
            wsConverter.convertWorkspace(new File(wsOriginPath), destinyFolder,
                    true, new File(thisFolderString + "/dictionary"),
                    progressPanel);
        }
        catch(ClassNotFoundException | IOException
                | UnsuportedModelTypeException | CorruptProjectFileException
                | SerializerNotRegistered e)
        {
            // Conversion errors are printed; the dialog stays open.
            e.printStackTrace();
        }

    }
}
