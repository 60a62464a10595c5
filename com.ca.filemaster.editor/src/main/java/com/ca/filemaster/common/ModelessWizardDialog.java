package com.ca.filemaster.common;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard dialog that leaves the workbench usable and does not block on open. The secondary ID
 * names the EditorView it works on.
 */
public class ModelessWizardDialog extends WizardDialog {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	private String secondaryId;

	public ModelessWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MODELESS);
		setBlockOnOpen(false);
	}

	public String getSecondaryId() {
		return secondaryId;
	}

	public void setSecondaryId(String secondaryId) {
		this.secondaryId = secondaryId;
	}
}
