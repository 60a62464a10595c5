/*
 * Builds the form that collects how many records to insert, whether before or after the current
 * record, and at what length, and on finish passes these to the active EditorView. The
 * record-length spinner starts disabled at the fixed length. setVariableLength sets its bounds and
 * enables it, and that enabled flag reaches insert as the variable-length indicator. A modify
 * listener writes a message into error, which isPageComplete turns into the page's error text and
 * completion state.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.FileMasterServer;
import com.ca.filemaster.editor.virtualtableviews.EditorView;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class InsertRecordsWizardPage extends WizardPage {

    public static final String CONTEXT_HELP_ID = "com.ca.filemaster.help.insertLineCommand";
    
	/** Main container of the wizard page. */
	private Composite container;
	
	/** Configuration data */
	protected FileMasterServer server;
	protected String uuid;
	protected String displayMode;
    protected String hexMode;
    
    /** Widgets of the dialog */
    private Spinner spnNumberOfRecords;
    private Spinner spnRecordLength;
    private Button btnAfter;
    private Button btnBefore;
    
    private int recordLength;
    
    /**
     * Empty means valid; any other text is the current validation message and blocks completion.
     */
    private String error = "";
    
	public InsertRecordsWizardPage(String pageName, FileMasterServer server,
			String uuid, String displayMode, String hexMode, int recordLength) {
		super(pageName);
		
		this.setTitle("Insert Records");
		
		this.server = server;
		this.uuid = uuid;
		this.displayMode = displayMode;
		this.hexMode = hexMode;
		this.recordLength = recordLength;
	}
	
	@Override
	public void createControl(Composite parent) {
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, CONTEXT_HELP_ID);
        
		container = new Composite(parent, SWT.NONE);
		
		container.setLayout(new GridLayout(2, false));
		
		// Both radio buttons share the container, so SWT makes them mutually exclusive; After is
		// preselected, so btnBefore reads false in doFinish unless the user picks Before.
		btnAfter = new Button(container, SWT.RADIO);
		btnAfter.setSelection(true);
        btnAfter.setText("&After current record");
        
        btnBefore = new Button(container, SWT.RADIO);
        btnBefore.setText("&Before current record");
        
        Label lblNumberOfRecords = new Label(container, SWT.NONE);
        lblNumberOfRecords.setText("&Number of records:");
        
        spnNumberOfRecords = new Spinner(container, SWT.BORDER);
        spnNumberOfRecords.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
        // Allows 1 to 999 records; a text limit of three digits matches the maximum of 999.
        spnNumberOfRecords.setMinimum(1);
        spnNumberOfRecords.setMaximum(999);
        spnNumberOfRecords.setTextLimit(3);
        
        Label lblRecordLength = new Label(container, SWT.NONE);
        lblRecordLength.setText("&Record length:");
        
        spnRecordLength = new Spinner(container, SWT.BORDER);
        spnRecordLength.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, false, false, 1, 1));
        // Maximum is raised before setSelection because SWT clamps the selection into the current
        // range; with the default maximum of 100, a length of 200 would show as 100.
        spnRecordLength.setMaximum(Integer.MAX_VALUE);
        spnRecordLength.setEnabled(false);
        spnRecordLength.setSelection(recordLength);
        spnRecordLength.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				try
				{
					// Re-parses the typed text to catch values outside the bounds; with bounds 10
					// and 80, typing 90 sets error to "Record length must be in between 10 - 80".
					// Non-numeric or empty text throws, and the catch sets the same message.
					if(Integer.valueOf(spnRecordLength.getText()) > spnRecordLength.getMaximum() ||
			        		Integer.valueOf(spnRecordLength.getText()) < spnRecordLength.getMinimum())
					{
						error = "Record length must be in between " + spnRecordLength.getMinimum() +
		    					" - " + spnRecordLength.getMaximum();
					}
					else
						error = "";
				}
				catch(Exception ex)
				{
					error = "Record length must be in between " + spnRecordLength.getMinimum() +
	    					" - " + spnRecordLength.getMaximum();
				}
				
				// isPageComplete also sets or clears the visible error message, so this one call
				// refreshes both the message and the Finish button state.
				setPageComplete(isPageComplete());
			}
        });
        
        // Resizes the enclosing wizard shell using 350 by 280 as width and height hints.
        Point size = getShell().computeSize(350, 280);
        getShell().setSize(size);
        
        spnNumberOfRecords.setFocus();
        setControl(container);
        
        getShell().getDefaultButton().setText("OK");
	}
	
	@Override
	public boolean isPageComplete() {
		
		if(error.length() == 0) {
			setErrorMessage(null);
			return true;
		}
		else{
			setErrorMessage(error);
			return false;
		}
		
	}
	
	/**
	 * Enabling the spinner is what marks the insert as variable-length in doFinish; changing the
	 * bounds may also clamp the current selection into the new range.
	 */
	public void setVariableLength(int minLength, int maxLength) {
		spnRecordLength.setMinimum(minLength);
		spnRecordLength.setMaximum(maxLength);
		
		spnRecordLength.setEnabled(true);
	}
	
	/**
	 * Looks up the active part at Finish time; if it is not an EditorView nothing is inserted and
	 * false keeps the dialog open. Arguments are count, length, whether the length is variable and
	 * whether to insert before.
	 */
	public boolean doFinish() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		Object activePart = window.getActivePage().getActivePart();
		
	    if(activePart instanceof EditorView) {
	    	((EditorView) activePart).insert(
	    			spnNumberOfRecords.getSelection(), 
	    			spnRecordLength.getSelection(),
	    			spnRecordLength.isEnabled(),
	    			btnBefore.getSelection());
	    	
	    	return true;
	    }
	    
		return false;
	}
}
