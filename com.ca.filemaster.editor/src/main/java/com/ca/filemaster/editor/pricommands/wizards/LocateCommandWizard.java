/*
 * Presents a single LocateCommandWizardPage built from the server, dataset, uuid and display and
 * hex modes given to the constructor, and lets the page's doFinish decide the Finish outcome.
 * Previous and Next are not forced and no progress monitor is requested, so with one page the
 * dialog shows no Back or Next buttons.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.FileMasterDataset;
import com.ca.filemaster.common.FileMasterServer;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class LocateCommandWizard extends Wizard implements INewWizard {

	static String cacopyright = "Copyright (c) 2017 Example Corp";
	private LocateCommandWizardPage page;
	private FileMasterServer server;
	private String uuid;
	private String displayMode;
	private String hexMode;
	private FileMasterDataset dataset;

	public LocateCommandWizard(FileMasterServer server,
			FileMasterDataset dataset, String uuid, String displayMode,
			String hexMode) {
		super();
		setForcePreviousAndNextButtons(false);
        setNeedsProgressMonitor(false);
        
		setWindowTitle("Locate");
		
		this.server = server;
		this.dataset = dataset;
		this.uuid = uuid;
		this.displayMode = displayMode;
		this.hexMode = hexMode;
	}

	@Override
	public void addPages() {
		
		page = new LocateCommandWizardPage("Locate", server, dataset, uuid, 
				displayMode, hexMode);
		this.addPage(page);
	}

    /**
     * Defers to the JFace default page image unchanged.
     */
    @Override
	public Image getDefaultPageImage() {
    	
        return super.getDefaultPageImage();
    }
	@Override
	public boolean performFinish() {
		// Returning the page's result means a false from doFinish keeps the dialog open.
		return page.doFinish();
	}

	/**
	 * Empty, so the workbench selection is ignored; all state comes through the constructor.
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

}
