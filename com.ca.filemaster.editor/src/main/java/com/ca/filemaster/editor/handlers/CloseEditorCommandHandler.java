/*
 * Closes the editor view that belongs to the active report. execute takes the active ReportView's
 * editor id as a secondary id, finds the editor view registered under it, and hides that view from
 * the page. Integer 0 means a view was hidden. null covers three cases: the active part is not a
 * report, no reference matches, or the view was never created.
 */
package com.ca.filemaster.editor.handlers;

import com.ca.filemaster.views.report.ReportView;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

public class CloseEditorCommandHandler extends AbstractHandler
		implements IElementUpdater {

	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		IWorkbenchPage page = window.getActivePage();
		if (page.getActivePart() instanceof ReportView) {
			String secondaryID = ((ReportView) page.getActivePart()).getEditorId();
			IViewReference viewRef = page.findViewReference(
					"com.ca.filemaster.editor.virtualtableviews.EditorView", secondaryID);
			if (viewRef != null) {
				// Passing false asks only for an already created view and does not restore one, so
				// a reference whose view is not instantiated gives null and nothing is hidden.
				IViewPart view = viewRef.getView(false);
				if (view != null ) {
					page.hideView(view);
				}
				else {
					return null;
				}
			}
			else {
				return null;
			}	
		}
		else {
			return null;
		}
		return 0;

	}

	@Override
	public void updateElement(UIElement element, Map parameters) {

	}
}
