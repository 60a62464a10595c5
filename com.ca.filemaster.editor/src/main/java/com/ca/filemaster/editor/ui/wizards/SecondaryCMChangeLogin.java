/*
 * Opens a Change Log wizard with one SecondaryCMChangeLoginPage, handing it the editor view,
 * server name, log data set and change-log option received by the constructor. Finish returns the
 * page's doFinish result, so the dialog closes only when that is true.
 */
package com.ca.filemaster.editor.ui.wizards;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class SecondaryCMChangeLogin extends Wizard implements INewWizard {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private SecondaryCMChangeLoginPage page;
	private String logDataSet;
	private String server;
	private EditorView view;
	private String editChangeLogOption;

	public SecondaryCMChangeLogin(final EditorView view, final String server, final String logDataSet, final String editChangeLogOption) {
		super();
		setWindowTitle("Change Log");
		this.logDataSet = logDataSet;
		this.server = server;
		this.view = view;
		this.editChangeLogOption = editChangeLogOption;
	}

	@Override
	public void addPages() {
		// Built here, so page stays null until the dialog calls addPages, which must come before
		// performFinish.
		page = new SecondaryCMChangeLoginPage(view, server, logDataSet, editChangeLogOption);
		addPage(page);

	}

	@Override
	public boolean performFinish() {

		return page.doFinish();

	}

	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		
	}

}
