/*
 * Builds a one-page Find/Change wizard around a WizardPageFind and keeps a static count of live
 * instances. The constructor raises the count and dispose lowers it, and
 * getFindPrimaryCommandWizardCount reports it. The cursor range is stored and the page is created
 * in addPages, while performFinish returns false.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.FMPCursor;
import com.ca.filemaster.common.FileMasterServer;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class FindPrimaryCommandWizard extends Wizard implements INewWizard {

	static String cacopyright = "Copyright (c) 2017 Example Corp";
	private WizardPageFind page;

	FMPCursor cursorRange;
	/**
	 * Shared by all instances; it stays accurate only if every constructed wizard is later
	 * disposed, because dispose is the only place it is decremented.
	 */
	private static int findPrimaryCommandWizardCount = 0;

	public static int getFindPrimaryCommandWizardCount() {
		return findPrimaryCommandWizardCount;
	}

	public FindPrimaryCommandWizard(FileMasterServer server, String uuid,
			String displayMode, String hexMode, FMPCursor cursorRange) {
		super();

		setForcePreviousAndNextButtons(false);
		setNeedsProgressMonitor(false);

		setWindowTitle("Find/Change");

		this.cursorRange = cursorRange;
		findPrimaryCommandWizardCount++;
	}

	@Override
	public void dispose() {
		findPrimaryCommandWizardCount--;
		super.dispose();
	}

	@Override
	public void addPages() {

		page = new WizardPageFind();
		addPage(page);
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	@Override
	public Image getDefaultPageImage() {

		return super.getDefaultPageImage();
	}

	@Override
	public boolean performFinish() {
		// JFace keeps the wizard dialog open when performFinish returns false, so pressing Finish
		// does not close it.
		return false;
	}

}
