/*
 * Shows a dataset or member as read-only text. The part name comes from the input, and when the
 * control is built that name is parsed back into dataset and member with NAME. The records are
 * then fetched through the directory list view's server and joined one per line. Saving does
 * nothing and the part is never dirty, so the workbench never offers to save it.
 */
package com.ca.filemaster.editor;

import com.ca.filemaster.views.directorylist.DirectoryListView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/**
 * Read-only browser of a dataset or member, named by its input as "DSN ( MEMBER )[Read only]" or
 * "DSN[Read only]".
 */
public class FileMasterView extends EditorPart {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	/**
	 * Group 1 is the dataset name, matched lazily up to " ( " or "[Read only]"; group 2 is the
	 * member, absent for "DSN[Read only]", so read then gets null. Example: "A.B ( M1 )[Read
	 * only]" gives "A.B" and "M1".
	 */
	private static final Pattern NAME = Pattern.compile("(.+?)(?: \\( (.+) \\))?\\[Read only\\]");
	Text text;

	@Override
	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(Composite parent) {
		Matcher name = NAME.matcher(getEditorInput().getName());
		// group() needs a successful match, so the input name must end in "[Read only]".
		name.matches();
		// Precondition: the directory list view is open on the same page, since its server does
		// the reading.
		DirectoryListView list = (DirectoryListView) getSite().getPage().findView(DirectoryListView.ID);
		text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		text.setText(String.join("\n", list.getServer().read(name.group(1), name.group(2))));
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		text.setFocus();
	}
}
