package com.ca.filemaster.editor;

import com.ca.filemaster.editor.virtualtableviews.EditorView;
import com.ca.filemaster.views.directorylist.DirectoryListView;
import com.ca.filemaster.views.report.ReportView;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

/**
 * The directory list on the left, the editor area, and a folder beside it for the record editors
 * and reports.
 */
public class Perspective implements IPerspectiveFactory {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	public static final String ID = "com.ca.filemaster.editor.perspective";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		layout.addView(DirectoryListView.ID, IPageLayout.LEFT, 0.25f, layout.getEditorArea());
		IPlaceholderFolderLayout folder = layout.createPlaceholderFolder("views", IPageLayout.RIGHT, 0.4f,
				layout.getEditorArea());
		folder.addPlaceholder(EditorView.ID + ":*");
		folder.addPlaceholder(ReportView.ID + ":*");
	}
}
