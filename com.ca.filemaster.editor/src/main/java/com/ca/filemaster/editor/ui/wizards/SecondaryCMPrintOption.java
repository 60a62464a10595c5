/*
 * Runs a two-page Print Change Log wizard: a print options page, then a job information page, both
 * built with the editor view and server name. The constructor only stores values, and the title
 * and pages are set up in addPages. Finish runs each page's doFinish in page order.
 */
package com.ca.filemaster.editor.ui.wizards;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class SecondaryCMPrintOption extends Wizard implements INewWizard {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private SecondaryCMPrintOptionPage printOptionPage;

	private SecondaryCMPrintJobInfoPage jobInfoPage;
	private String logDataSet;
	private String server;
	private String editChangeLogOption;

	private EditorView editorView = null;

	public SecondaryCMPrintOption(final EditorView editorView, final String server, final String title, final String editChangeLogOption, final String logDataSetName) {
		super();
		this.server = server;
		logDataSet = logDataSetName;
		this.editChangeLogOption = editChangeLogOption;
		this.editorView = editorView;
	}


	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		
	}


	@Override
	public void addPages() {
		// Set here rather than in the constructor, so the title takes effect when the dialog adds
		// the pages.
		setWindowTitle("Print Change Log");
		// Pages are added in navigation order: options first, and the job information page is
		// reached with Next.
		printOptionPage = new SecondaryCMPrintOptionPage(editorView, server, "Print", editChangeLogOption, logDataSet);
		addPage(printOptionPage);
		
		jobInfoPage = new SecondaryCMPrintJobInfoPage(editorView, "Job information", server);
		addPage(jobInfoPage);

		
	}

	/**
	 * The inherited canFinish enables Finish only when both pages report complete.
	 */
	@Override
	public boolean performFinish() {

		// Runs before jobInfoPage, and both run on every Finish. Their results are ignored and the
		// dialog always closes.
		printOptionPage.doFinish();
	
		jobInfoPage.doFinish();
		return true;
	}
	
}
