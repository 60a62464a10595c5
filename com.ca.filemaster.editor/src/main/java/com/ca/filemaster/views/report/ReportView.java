package com.ca.filemaster.views.report;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * A printed report, read-only. Its secondary ID is the secondary ID of the EditorView it belongs
 * to.
 */
public class ReportView extends ViewPart {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	public static final String ID = "com.ca.filemaster.views.report.ReportView";
	Text text;

	@Override
	public void createPartControl(Composite parent) {
		text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
	}

	public String getEditorId() {
		return getViewSite().getSecondaryId();
	}

	public void setReport(String title, List<String> lines) {
		setPartName(title);
		text.setText(String.join("\n", lines));
	}

	@Override
	public void setFocus() {
		text.setFocus();
	}
}
