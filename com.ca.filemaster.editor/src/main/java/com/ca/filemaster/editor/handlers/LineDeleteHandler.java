/*
 * Deletes lines in the active editor view by calling its delete method when the active part is an
 * EditorView; for any other active part nothing happens. execute returns null in both cases, so
 * callers get no result either way.
 */
package com.ca.filemaster.editor.handlers;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.util.logging.Logger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class LineDeleteHandler extends AbstractHandler {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	Logger logger = Logger.getLogger(LineDeleteHandler.class.getName());
	/**
	 * Holds the last editor view acted on; execute overwrites it on each call and nothing else
	 * reads it.
	 */
	private EditorView view;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		IWorkbenchPage page = window.getActivePage();
		if (page.getActivePart() instanceof EditorView) {
			view = ((EditorView)page.getActivePart());
			view.delete();
		}
		else {
			return null;
		}
		return null;

	}

}
