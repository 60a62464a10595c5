/*
 * Wraps a single ResetprimaryCommandWizardPage in a wizard titled Reset. The constructor stores
 * the server, uuid and modes, addPages hands them to the page, and performFinish returns the
 * page's doFinish result, so a false result leaves the dialog open.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.FileMasterServer;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class ResetprimaryCommandWizard extends Wizard implements INewWizard {

	static String cacopyright = "Copyright (c) 2017 Example Corp";
	private ResetprimaryCommandWizardPage page;
	private FileMasterServer server;
	private String uuid;
	private String displayMode;
	private String hexMode;

	public ResetprimaryCommandWizard(FileMasterServer server, String uuid,
			String displayMode, String hexMode) {
		super();
		
		setWindowTitle("Reset");
		
		this.server = server;
		this.uuid = uuid;
		this.displayMode = displayMode;
		this.hexMode = hexMode;
	}

	@Override
	public void addPages() {
		
		// The page is created here rather than in the constructor, so page stays null until the
		// dialog adds pages, and performFinish depends on that having happened.
		page = new ResetprimaryCommandWizardPage("Reset", server, uuid, displayMode, hexMode);
		this.addPage(page);
	}

	@Override
	public boolean performFinish() {
		return page.doFinish();
	}

	/**
	 * The workbench and selection passed in are not used.
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		
	}
	 @Override
	public Image getDefaultPageImage() {
		 
	    return super.getDefaultPageImage();
	    
	}
}
