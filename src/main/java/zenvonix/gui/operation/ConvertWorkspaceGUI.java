/*
 * Shows a modal dialog that converts the current workspace into an empty destination folder, with
 * the work done on a background thread. Pressing OK with a new path creates the folder if needed
 * and warns if it is not empty. Otherwise it records the path, creates a converter and starts the
 * conversion thread, which reports progress to the progress panel. Pressing OK again with the same
 * path, or pressing Cancel, goes through finish(): any running conversion is stopped, the
 * destination is emptied, and the dialog is disposed. The button handlers and the conversion
 * thread share selectedWS, destFolder, thread and wsConverter.
 */
package zenvonix.gui.operation;

import es.uvigo.ei.aibench.core.operation.OperationDefinition;
import es.uvigo.ei.aibench.workbench.InputGUI;
import es.uvigo.ei.aibench.workbench.ParamsReceiver;
import es.uvigo.ei.aibench.workbench.Workbench;

import exceptionmanager.handler.AIBenchExceptionManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import optflux.core.gui.genericpanel.okcancel.OkCancelMiniPanel;
import optflux.core.saveloadproject.SaveLoadManager;

import zenvonix.conversion.WorkspaceConverter32To33;
import zenvonix.gui.components.ProgressPanel;

import utilities.io.FileUtils;

import utils.OptfluxUtilities;

public class ConvertWorkspaceGUI extends JDialog implements ActionListener, InputGUI{

	private static final long serialVersionUID = 1L;

	/**
	 * Action command that actionPerformed uses to tell the Browse button apart from the OK and
	 * Cancel buttons.
	 */
	private static final String CHOOSEBUTTONACTION = "CHOOSE_ACTION";

	protected OkCancelMiniPanel okCancelPanel;
	protected ProgressPanel progressPanel;

	protected JTextField wsTextField;
	protected JButton wsButton;

    /**
     * Configured in initGUI to select directories only, with the accept-all filter removed.
     */
    final JFileChooser chooser = new JFileChooser();

	protected ParamsReceiver rec;

	/**
	 * Conversion thread; null until OK starts a conversion, and set back to null by
	 * stopThreadAndDeleteWrongWS before it interrupts the thread.
	 */
	protected Thread thread;

	protected WorkspaceConverter32To33 wsConverter;

	/**
	 * Path of the last conversion started, null before the first one; when the text field still
	 * holds this path, OK closes the dialog instead of converting again.
	 */
	String selectedWS;
	/**
	 * Folder that stopThreadAndDeleteWrongWS empties after stopping a running conversion.
	 */
	File destFolder;

	public ConvertWorkspaceGUI(){
		// Modal, so while the dialog is shown the user cannot work in the main frame.
		super(Workbench.getInstance().getMainFrame(), true);
		// The window's close button does nothing, so the dialog closes only through finish(),
		// which also stops and cleans up a running conversion.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setTitle("Workspace Conversion");

		initGUI();

		setLocationRelativeTo(Workbench.getInstance().getMainFrame().getContentPane());
		setFocusableWindowState(true);
	}

	private void initGUI() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		// Three stacked rows: folder selector, progress panel (the only row with weight, so it
		// takes any extra height) and the OK/Cancel buttons.
		gridBagLayout.columnWidths = new int[] {0};
		gridBagLayout.rowHeights = new int[] {0, 0, 0};
		gridBagLayout.columnWeights = new double[]{1.0};
		gridBagLayout.rowWeights = new double[]{0.0, 1.0, 0.0};
		getContentPane().setLayout(gridBagLayout);

		{
			JPanel workspacePanel = new JPanel();
			workspacePanel.setBorder(new TitledBorder(null, "Select Destiny Folder", TitledBorder.LEADING, TitledBorder.BELOW_TOP, null, null));
			final GridBagConstraints gbc_workspacePanel = new GridBagConstraints();
			gbc_workspacePanel.fill = GridBagConstraints.BOTH;
			gbc_workspacePanel.insets = new Insets(0, 0, 5, 0);
			gbc_workspacePanel.gridx = 0;
			gbc_workspacePanel.gridy = 0;
			getContentPane().add(workspacePanel, gbc_workspacePanel);
			GridBagLayout gbl_workspacePanel = new GridBagLayout();
			gbl_workspacePanel.columnWidths = new int[] {0, 0};
			gbl_workspacePanel.rowHeights = new int[] {0, 0, 0};
			gbl_workspacePanel.columnWeights = new double[]{1.0, 0.0};
			gbl_workspacePanel.rowWeights = new double[]{0.0, 0.0};
			workspacePanel.setLayout(gbl_workspacePanel);
			{
				wsTextField = new JTextField(OptfluxUtilities.getHomeFolder());
				wsTextField.setPreferredSize(new Dimension(400,30));
			    final GridBagConstraints gbc_wsTextField = new GridBagConstraints();
			    gbc_wsTextField.insets = new Insets(0, 0, 0, 5);
			    gbc_wsTextField.fill = GridBagConstraints.HORIZONTAL;
			    gbc_wsTextField.gridx = 0;
			    gbc_wsTextField.gridy = 0;
			    workspacePanel.add(wsTextField, gbc_wsTextField);
			}
			{
				wsButton = new JButton("Browse...");

				wsButton.setActionCommand(CHOOSEBUTTONACTION);
				wsButton.addActionListener(this);

				final GridBagConstraints gbc_wsButton = new GridBagConstraints();
				gbc_wsButton.gridx = 1;
				gbc_wsButton.gridy = 0;
				workspacePanel.add(wsButton, gbc_wsButton);
			}
		}
		{
			okCancelPanel = new OkCancelMiniPanel();
			final GridBagConstraints gbc_okCancelPanel = new GridBagConstraints();
			gbc_okCancelPanel.fill = GridBagConstraints.BOTH;
			gbc_okCancelPanel.gridx = 0;
			gbc_okCancelPanel.gridy = 2;
			getContentPane().add(okCancelPanel, gbc_okCancelPanel);
		}
		{
			progressPanel =  new ProgressPanel();
			final GridBagConstraints gbc_progressPanel = new GridBagConstraints();
			gbc_progressPanel.fill = GridBagConstraints.BOTH;
			gbc_progressPanel.gridx = 0;
			gbc_progressPanel.gridy = 1;
			getContentPane().add(progressPanel, gbc_progressPanel);
		}

		// OK and Cancel both report here; actionPerformed tells them apart by action command.
		okCancelPanel.addButtonsActionListener(this);
		okCancelPanel.getCancelButton().setVisible(true);

	    chooser.setDialogTitle("Choose a directory...");
	    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    chooser.setAcceptAllFileFilterUsed(false);



		pack();

	}

	public void termination() {

		try{

			// selectedWS is null at first, so the first OK always takes this branch; later, an
			// unchanged path means the conversion has already started.
			if(!wsTextField.getText().equals(selectedWS)){

				// While a conversion runs, OK with another path starts no second one.
				if(thread!=null && thread.isAlive()) return;

				File f = new File(wsTextField.getText());

				// A missing folder is created here, so a new path passes the emptiness check
				// below.
				if(!f.exists()) f.mkdirs();

				if(f.listFiles().length!=0) //The destination folder must be empty
					JOptionPane.showMessageDialog(Workbench.getInstance().getMainFrame().getContentPane(),
							"The selected folder has items.\n" +
									"Please select an empty folder.",
									"Folder selection warning", JOptionPane.PLAIN_MESSAGE);
				else{
					selectedWS = wsTextField.getText();
					// Set before the thread starts, so that Cancel can stop it at once.
					wsConverter = new WorkspaceConverter32To33();
					destFolder = f;
					thread = new Thread(){
						@Override
						public void run() {

							try {
								
								// The source is the workspace currently open in the save/load
								// manager.
								String wsOriginPath = SaveLoadManager.getInstance().getWorkspace();
								
								//Remove the islocked file during the conversion
								File islocked = new File(wsOriginPath + File.separator + ".islocked");
								if(islocked.exists())
									FileUtils.delete(islocked);
								
								try {
									wsConverter.convertWorkspace(new File(wsOriginPath), f, true, new File("./conf/dictionary"), progressPanel);
								} finally {
									//Recreate the islocked ws file, also when the conversion fails
									islocked.createNewFile();
								}
								
							} catch (Exception e) {
								// The failure is reported, and the partly written workspace is
								// cleared.
								AIBenchExceptionManager.getInstance().handleException(e);
								for(File contentFile : f.listFiles()){
									FileUtils.delete(contentFile);
								}
							}
						}

					};

					// The thread is started and termination returns at once, so the dialog stays
					// open and shows progress.
					thread.start();
				}
			}else{
				finish();
			}

		}catch(Exception e){
			AIBenchExceptionManager.getInstance().handleException(e);
		}
	}

	/**
	 * Cancel, and OK after a conversion has started, both end here, so a conversion still running
	 * at that point is stopped and its output removed before the dialog closes.
	 */
	public void finish(){
		stopThreadAndDeleteWrongWS();

		setVisible(false);
		dispose();
	}


	protected void stopThreadAndDeleteWrongWS(){

		if(thread!=null && thread.isAlive()){
			progressPanel.stopAction();
			
			// The field is cleared first, and the local reference is kept so the wait below can
			// still check the thread.
			Thread moribund = thread;
			thread=null;
			moribund.interrupt();
			// Interrupting only affects blocking calls, so the converter is also asked to stop
			// directly.
			wsConverter.stop();

			//Wait for the conversion thread to stop, up to the time limit
			long initTime = System.currentTimeMillis();
			long timeLimit = 10000;
			long currentTimeElapsed = 0;
			// Busy-waits until the thread terminates or 10000 ms have passed; for example, if the
			// thread ends after 300 ms, the loop exits then, and otherwise it gives up after 10
			// seconds.
			while(!moribund.getState().equals(Thread.State.TERMINATED) && currentTimeElapsed<timeLimit){
				currentTimeElapsed = (System.currentTimeMillis()-initTime);
			}

			//Delete the wrong WS
			for(File contentFile : destFolder.listFiles()){
				FileUtils.delete(contentFile);
			}

		}
	}

	@Override
	public void init(ParamsReceiver paramsReceiver, OperationDefinition<?> operationDefinition) {
		this.rec = paramsReceiver;

		// Because the dialog is modal, this call blocks until the dialog is hidden in finish().
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// These are the action commands that the OK/Cancel panel sets on its buttons.
		if (e.getActionCommand().equals("okButtonActionCommand")) {
			termination();
		} else if (e.getActionCommand().equals("cancelButtonActionCommand")) {
			finish();
		}else if(e.getActionCommand().equals(CHOOSEBUTTONACTION)){
			// Only an approved choice replaces the text field; cancelling the chooser keeps the
			// current path.
			int returnVal = chooser.showDialog(this, "Choose");
            if(returnVal == JFileChooser.APPROVE_OPTION)
                this.wsTextField.setText(chooser.getSelectedFile().getAbsolutePath());
		}

	}

	@Override
	public void onValidationError(Throwable t) {
		// Prints the stack trace, then shows the message through the workbench.
		t.printStackTrace();
		Workbench.getInstance().error(t.getMessage());
	}

}
