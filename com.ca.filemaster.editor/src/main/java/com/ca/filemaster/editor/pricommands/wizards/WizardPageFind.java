/*
 * Builds the Find/Change page: two text fields and two buttons that act at once without closing
 * the dialog. Each press looks up the target EditorView again through the dialog's secondary ID.
 * So the page works only inside a ModelessWizardDialog whose secondary ID was set, and inside a
 * FindPrimaryCommandWizard, whose cursorRange gives Change All its range. Both buttons stay
 * disabled while the find text is empty.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.ModelessWizardDialog;
import com.ca.filemaster.editor.virtualtableviews.EditorView;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Page of the Find/Change dialog. Find and Change All work on the EditorView that the dialog's
 * secondary ID names.
 */
public class WizardPageFind extends WizardPage {

	static String cacopyright = "Copyright (c) 2017 Example Corp";
	private Text txtFind;
	private Text txtChange;

	public WizardPageFind() {
		super("Find");
		setTitle("Find/Change");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("&Find:");
		txtFind = new Text(container, SWT.BORDER);
		txtFind.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(container, SWT.NONE).setText("&Change to:");
		txtChange = new Text(container, SWT.BORDER);
		txtChange.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Button btnFind = new Button(container, SWT.PUSH);
		btnFind.setText("Fi&nd");
		btnFind.addListener(SWT.Selection, event -> {
			// The search starts after the last selected row and each hit becomes the new
			// selection, so repeated presses step through the matches.
			boolean found = getView().find(txtFind.getText());
			setErrorMessage(found ? null : "\"" + txtFind.getText() + "\" not found");
		});
		Button btnChangeAll = new Button(container, SWT.PUSH);
		btnChangeAll.setText("Change &All");
		btnChangeAll.addListener(SWT.Selection, event -> {
			// The range is the selection saved when the dialog opened, not the current one; a
			// range of one row, or an empty selection, changes every record.
			int count = getView().change(txtFind.getText(), txtChange.getText(),
					((FindPrimaryCommandWizard) getWizard()).cursorRange);
			setErrorMessage(null);
			setMessage(count + " record(s) changed");
		});
		txtFind.addModifyListener(event -> {
			// Empty find text never reaches find or change, where contains("") would match every
			// record.
			btnFind.setEnabled(!txtFind.getText().isEmpty());
			btnChangeAll.setEnabled(!txtFind.getText().isEmpty());
		});
		// The modify listener fires only once the user types, so the starting state is set here.
		btnFind.setEnabled(false);
		btnChangeAll.setEnabled(false);
		setControl(container);
	}

	private EditorView getView() {
		// Resolved on every call, so the buttons act on the editor named by the ID for as long as
		// it stays open.
		String secondaryId = ((ModelessWizardDialog) getContainer()).getSecondaryId();
		return (EditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.findViewReference(EditorView.ID, secondaryId).getView(false);
	}
}
