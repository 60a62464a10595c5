/*
 * Hosts a single InsertRecordsWizardPage, passing it the constructor's server, uuid, display and
 * hex modes and fixed record length, and lets the page's doFinish decide the Finish outcome.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.FileMasterServer;

import org.eclipse.jface.wizard.Wizard;

public class InsertRecordsWizard extends Wizard {

	static String cacopyright = "Copyright (c) 2017 Example Corp";
	
	private InsertRecordsWizardPage page;
	private FileMasterServer server;
	private String uuid;
	private String displayMode;
    private String hexMode;
    private int recordLength;

    public InsertRecordsWizard(FileMasterServer server, String uuid,
			String displayMode, String hexMode, int recordLength) {
		super();
        
		this.setWindowTitle("Insert Records");
		
		this.server = server;
		this.uuid = uuid;
		this.displayMode = displayMode;
		this.hexMode = hexMode;
		this.recordLength = recordLength;
	}

	@Override
	public void addPages() {
		
		page = new InsertRecordsWizardPage("Insert Records", server, 
				uuid, displayMode, hexMode, recordLength);
		this.addPage(page);
	}
	
	/**
	 * Forwards variable-length bounds straight to the page's spinner, so it works only after
	 * addPages has created the page and the page's createControl has built its widgets; earlier
	 * calls hit a null reference.
	 */
	public void setVariableLength(int minLength, int maxLength) {
		page.setVariableLength(minLength, maxLength);
	}

	@Override
	public boolean performFinish() {
		return page.doFinish();
	}

}
