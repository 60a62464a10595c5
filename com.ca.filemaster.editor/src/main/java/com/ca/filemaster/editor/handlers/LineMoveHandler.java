/*
 * Moves lines in the active editor view through moveCopy(true), the call that LineCopyHandler
 * makes with false. Nothing happens when the active part is not an EditorView, and execute always
 * returns null.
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

public class LineMoveHandler extends AbstractHandler {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	Logger logger = Logger.getLogger(LineMoveHandler.class.getName());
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
			view.moveCopy(true);
		}
		else {
			return null;
		}
		return null;
	}
}
