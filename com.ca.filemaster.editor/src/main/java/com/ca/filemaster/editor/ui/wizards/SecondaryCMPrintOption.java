package com.ca.filemaster.editor.ui.wizards;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Two-page Print Change Log dialog: print options, then job information.
 */
public class SecondaryCMPrintOption extends Wizard implements INewWizard {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private SecondaryCMPrintOptionPage page1;

	private SecondaryCMPrintJobInfoPage page2;
	private String logDataSet;
	private String server;
	private String editChangeLogOption;

	private EditorView editorView = null;

	public SecondaryCMPrintOption(final EditorView editorView, final String server, final String title, final String editChangeLogOption, final String logDatsetName) {
		super();
		this.server = server;
		logDataSet = logDatsetName;
		this.editChangeLogOption = editChangeLogOption;
		this.editorView = editorView;
	}


	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		
	}


	@Override
	public void addPages() {
		// The title is set when pages are added rather than in the constructor.
		setWindowTitle("Print Change Log");
		page1 = new SecondaryCMPrintOptionPage(editorView, server, "Print", editChangeLogOption, logDataSet);
		addPage(page1);
		
		// Both pages get the same editor view and server.
		page2 = new SecondaryCMPrintJobInfoPage(editorView, "Job information", server);
		addPage(page2);

		
	}

	@Override
	public boolean performFinish() {

		// Runs before page2, and both run on every Finish. Their results are ignored and the
		// dialog always closes.
		page1.doFinish();
	
		page2.doFinish();
		return true;
	}
	
}
