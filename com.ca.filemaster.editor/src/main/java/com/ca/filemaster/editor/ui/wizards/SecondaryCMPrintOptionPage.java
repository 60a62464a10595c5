/*
 * First step of the print wizard. It collects the log dataset name and a checkbox. Its doFinish
 * reads the whole log through the editor's server and keeps either every line or only the lines
 * whose dataset part is this editor's part name. The kept lines stay here until
 * SecondaryCMPrintJobInfoPage takes them through getLines. If the log cannot be read, an error
 * shows and the dialog stays open.
 */
package com.ca.filemaster.editor.ui.wizards;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Print options: the log dataset, and whether to print only this dataset's changes.
 */
public class SecondaryCMPrintOptionPage extends WizardPage {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private EditorView editorView;
	private String logDataSet;
	private Text txtLogDataSet;
	private Button btnThisDataset;
	private List<String> lines = new ArrayList<String>();

	public SecondaryCMPrintOptionPage(final EditorView editorView, final String server, final String title,
			final String editChangeLogOption, final String logDataSet) {
		super(title);
		setTitle("Print Change Log");
		this.editorView = editorView;
		this.logDataSet = logDataSet;
	}

	@Override
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("&Log dataset:");
		txtLogDataSet = new Text(container, SWT.BORDER);
		txtLogDataSet.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txtLogDataSet.setText(logDataSet);
		btnThisDataset = new Button(container, SWT.CHECK);
		btnThisDataset.setText("&Only this dataset's changes");
		setControl(container);
	}

	/**
	 * Keeps the log's lines to print; an entry is "yyyy-MM-dd HH:mm:ss dataset description".
	 */
	public boolean doFinish() {
		// Cleared first, so a second Finish attempt does not add the lines twice.
		lines.clear();
		try {
			// A null member reads the log dataset as a whole.
			for (String line : editorView.getServer().read(txtLogDataSet.getText(), null)) {
				// Entries written by SecondaryCMChangeLoginPage put the name at index 20, after
				// the 19-character timestamp and a space. For part "A.B", "<timestamp> A.B fix" is
				// kept and "<timestamp> A.BC fix" is not, since the trailing space is required. A
				// line shorter than 20 characters just fails startsWith.
				if (!btnThisDataset.getSelection() || line.startsWith(editorView.getPartName() + " ", 20)) {
					lines.add(line);
				}
			}
		} catch (UncheckedIOException e) {
			setErrorMessage("Log dataset " + txtLogDataSet.getText() + " cannot be read");
			return false;
		}
		return true;
	}

	public List<String> getLines() {
		// Returns the live list, not a copy, so a later doFinish changes what the caller holds.
		return lines;
	}
}
