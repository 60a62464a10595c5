/*
 * Reports whether an editor view is open for the report that is currently active in the workbench.
 * execute acts only when the active part is a ReportView, and uses that view's editor id as the
 * secondary id of the editor view it searches for. A found reference yields Integer 0, and every
 * other case yields null.
 */
package com.ca.filemaster.editor.handlers;

import com.ca.filemaster.views.report.ReportView;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

public class CheckEditorOpenCommandHandler extends AbstractHandler
		implements IElementUpdater {

	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		IWorkbenchPage page = window.getActivePage();
		if (page.getActivePart() instanceof ReportView) {
			// The report's editor id is used as the secondary id, so the lookup matches only the
			// editor view instance registered under that same id.
			String secondaryID = ((ReportView) page.getActivePart()).getEditorId();
			IViewReference viewRef = page.findViewReference(
					"com.ca.filemaster.editor.virtualtableviews.EditorView", secondaryID);
			if (viewRef == null) {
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
