/*
 * Collects a log dataset name, prefilled from the constructor, and a description of the change. On
 * Finish, a blank description keeps the dialog open with an error. Otherwise one line is appended
 * through the editor's server to the dataset named in the field. The line holds the current local
 * time, the editor's part name and the description, separated by single spaces;
 * SecondaryCMPrintOptionPage relies on this layout when it filters.
 */
package com.ca.filemaster.editor.ui.wizards;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page taking a description of the change; Finish appends it, dated, to the log dataset.
 */
public class SecondaryCMChangeLoginPage extends WizardPage {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private EditorView view;
	private String logDataSet;
	private Text txtLogDataSet;
	private Text txtDescription;

	public SecondaryCMChangeLoginPage(final EditorView view, final String server, final String logDataSet,
			final String editChangeLogOption) {
		super("Change Log");
		setTitle("Change Log");
		this.view = view;
		this.logDataSet = logDataSet;
	}

	@Override
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("&Log dataset:");
		txtLogDataSet = new Text(container, SWT.BORDER);
		txtLogDataSet.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The field stays editable, and doFinish writes to whatever it holds then, not to the
		// logDataSet passed in.
		txtLogDataSet.setText(logDataSet);
		new Label(container, SWT.NONE).setText("&Description:");
		txtDescription = new Text(container, SWT.BORDER);
		txtDescription.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setControl(container);
	}

	public boolean doFinish() {
		// Only this check trims; the description is written exactly as typed.
		if (txtDescription.getText().trim().isEmpty()) {
			setErrorMessage("Enter a description of the change");
			return false;
		}
		// The timestamp is 19 characters, followed by a space, so the part name starts at index
		// 20. Example: part "A.B" and description "fix" give "<timestamp> A.B fix".
		view.getServer().append(txtLogDataSet.getText(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())
				+ " " + view.getPartName() + " " + txtDescription.getText());
		return true;
	}
}
