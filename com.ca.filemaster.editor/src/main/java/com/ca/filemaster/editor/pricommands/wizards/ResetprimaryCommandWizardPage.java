/*
 * Shows a single label that explains Reset. Finish resets whichever EditorView is the active part
 * at that moment, dropping its pending copy or move lines and its selection. The records
 * themselves are left as they are.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.FileMasterServer;
import com.ca.filemaster.editor.virtualtableviews.EditorView;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Page saying what Reset does; Finish resets the active EditorView.
 */
public class ResetprimaryCommandWizardPage extends WizardPage {

	static String cacopyright = "Copyright (c) 2017 Example Corp";

	public ResetprimaryCommandWizardPage(String pageName, FileMasterServer server, String uuid,
			String displayMode, String hexMode) {
		super(pageName);
		setTitle("Reset");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		new Label(container, SWT.NONE).setText("Reset drops the lines of a pending copy or move and the selection.");
		setControl(container);
	}

	public boolean doFinish() {
		EditorView view = EditorView.getActive();
		// With no record editor active, Finish returns false and the dialog stays open.
		if (view == null) {
			return false;
		}
		view.reset();
		return true;
	}
}
