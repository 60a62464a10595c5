/*
 * Second step of the print wizard: it asks for a job name and shows the report. Finish is possible
 * only after a job name that is not blank has been typed. doFinish takes the lines that the page
 * named "Print" kept in its own doFinish. It then opens or activates the ReportView that shares
 * the editor's secondary ID and fills it with the job name and those lines.
 */
package com.ca.filemaster.editor.ui.wizards;

import com.ca.filemaster.editor.virtualtableviews.EditorView;
import com.ca.filemaster.views.report.ReportView;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

/**
 * Job information of the print; Finish shows the report of the lines the option page kept.
 */
public class SecondaryCMPrintJobInfoPage extends WizardPage {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private EditorView editorView;
	private Text txtJobName;

	public SecondaryCMPrintJobInfoPage(final EditorView editorView, final String title, final String server) {
		super(title);
		setTitle(title);
		this.editorView = editorView;
		// Starts incomplete, so the wizard cannot finish before a job name exists; the modify
		// listener below updates this.
		setPageComplete(false);
	}

	@Override
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("&Job name:");
		txtJobName = new Text(container, SWT.BORDER);
		txtJobName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txtJobName.addModifyListener(event -> setPageComplete(!txtJobName.getText().trim().isEmpty()));
		setControl(container);
	}

	public boolean doFinish() {
		// The page named "Print" must be a SecondaryCMPrintOptionPage in the same wizard. Its
		// getLines holds what its doFinish kept, and is empty if that has not run.
		SecondaryCMPrintOptionPage options = (SecondaryCMPrintOptionPage) getWizard().getPage("Print");
		try {
			// Using the editor's secondary ID gives each editor its own report view; printing
			// again from the same editor activates and refills that view.
			ReportView report = (ReportView) editorView.getSite().getPage().showView(ReportView.ID,
					editorView.getViewSite().getSecondaryId(), IWorkbenchPage.VIEW_ACTIVATE);
			report.setReport(txtJobName.getText(), options.getLines());
		} catch (PartInitException e) {
			// PartInitException is rethrown unchecked rather than turned into a false return.
			throw new RuntimeException(e);
		}
		return true;
	}
}
