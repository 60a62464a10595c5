/*
 * Asks for a 1-based record number. The target is not fixed when the page is built: doFinish looks
 * up the active EditorView when Finish is pressed, checks the number against that view's current
 * record count, and selects the matching 0-based row. Any failure returns false, so the dialog
 * stays open.
 */
package com.ca.filemaster.editor.pricommands.wizards;

import com.ca.filemaster.common.FileMasterDataset;
import com.ca.filemaster.common.FileMasterServer;
import com.ca.filemaster.editor.virtualtableviews.EditorView;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page asking for the number of the record to go to in the active EditorView.
 */
public class LocateCommandWizardPage extends WizardPage {

	static String cacopyright = "Copyright (c) 2017 Example Corp";
	private Text txtRecordNumber;

	public LocateCommandWizardPage(String pageName, FileMasterServer server, FileMasterDataset dataset,
			String uuid, String displayMode, String hexMode) {
		super(pageName);
		setTitle("Locate");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("&Record number:");
		txtRecordNumber = new Text(container, SWT.BORDER);
		txtRecordNumber.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setControl(container);
	}

	/**
	 * Selects the record; a blank, non-numeric or out-of-range number keeps the dialog open.
	 */
	public boolean doFinish() {
		EditorView view = EditorView.getActive();
		if (view == null) {
			// No record editor is the active part, so Finish does nothing.
			return false;
		}
		int count = view.getRecords().size();
		try {
			// Blanks around the number are trimmed. Example: with 10 records, "3" selects row
			// index 2, while "0", "11" or "abc" fall through to the error.
			int number = Integer.parseInt(txtRecordNumber.getText().trim());
			if (number >= 1 && number <= count) {
				view.select(number - 1);
				return true;
			}
		} catch (NumberFormatException e) {
			// reported below
		}
		// With an empty editor, count is 0 and no number passes, so the message reads "1 - 0".
		setErrorMessage("Record number must be in between 1 - " + count);
		return false;
	}
}
