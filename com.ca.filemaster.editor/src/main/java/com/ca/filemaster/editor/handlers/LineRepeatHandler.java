/*
 * Repeats lines in the editor from a workbench command: execute reads the active page of the
 * event's window and, only when its active part is an EditorView, calls that view's repeat().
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

/**
 * Repeats lines in the active EditorView.
 */
public class LineRepeatHandler extends AbstractHandler{
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	Logger logger = Logger.getLogger(LineRepeatHandler.class.getName());
	/**
	 * Keeps the EditorView found by the latest execute; each later match overwrites it, and it is
	 * never cleared.
	 */
	private EditorView view;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		IWorkbenchPage page = window.getActivePage();
		// With any other active part nothing happens; execute always returns null.
		if (page.getActivePart() instanceof EditorView) {
			view = ((EditorView)page.getActivePart());
			// repeat() takes no arguments, so the view's own state decides which lines are
			// repeated.
			view.repeat();
		}
		else {
			return null;
		}
		return null;

	}

}
