/*
 * Forwards the locate command to the active EditorView by calling its locate method, and does
 * nothing for any other active part. execute returns null in both cases. updateElement has an
 * empty body, so it changes nothing on UI elements bound to the command.
 */
package com.ca.filemaster.editor.handlers;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

public class LocateCommandHandler extends AbstractHandler
		implements IElementUpdater {

	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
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
			view.locate();
		}
		else {
			return null;
		}
		return null;

	}

	@Override
	public void updateElement(UIElement element, Map parameters) {

	}
}
