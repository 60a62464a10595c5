/*
 * Starts find for the active editor view and can also reopen a prepared find wizard as a modeless
 * dialog. As a command handler, execute forwards to the find method of the active EditorView.
 * isEnabled turns the command off while the FindPrimaryCommandWizard count is above zero. When
 * built with the four-argument constructor, the same object acts as a Runnable: run queues UI work
 * that opens the wizard in a ModelessWizardDialog tagged with the secondary id, then reactivates
 * and focuses whichever view is active afterwards.
 */
package com.ca.filemaster.editor.handlers;

import com.ca.filemaster.common.ModelessWizardDialog;
import com.ca.filemaster.editor.pricommands.wizards.FindPrimaryCommandWizard;
import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.menus.UIElement;

public class FindCommandHandler extends AbstractHandler
		implements IElementUpdater, Runnable {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	Logger logger = Logger.getLogger(FindCommandHandler.class.getName());
	private Shell shell;
	private FindPrimaryCommandWizard wizard;
	private IWorkbenchWindow window;
	/**
	 * Secondary id handed to the dialog; only the four-argument constructor sets it, and only run
	 * reads it.
	 */
	private String secondaryId;
	private EditorView view;

	/**
	 * Leaves shell, wizard, window and secondaryId null; run reads all four, so those values come
	 * only from the other constructor.
	 */
	public FindCommandHandler() {
	}

	public FindCommandHandler(Shell shell, FindPrimaryCommandWizard wizard, IWorkbenchWindow window,
			String secondaryId) {
		this.shell = shell;
		this.wizard = wizard;
		this.window = window;
		this.secondaryId = secondaryId;
	}

	/**
	 * The command is enabled only when no find wizard is counted. For example, a count of 1
	 * disables it and a count of 0 enables it.
	 */
	public boolean isEnabled()  {
		logger.log(Level.FINE, "isEnabled being invoked");
		int count = FindPrimaryCommandWizard.getFindPrimaryCommandWizardCount();
		if (count > 0)
		  return false;
		else
		  return true;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		IWorkbenchPage page = window.getActivePage();
		if (page.getActivePart() instanceof EditorView) {
			view = ((EditorView)page.getActivePart());
			view.find();
		}
		else {
			return null;
		}
		return null;

	}

	@Override
	public void updateElement(UIElement element, Map parameters) {

	}

	@Override
	public void run() {		
		// asyncExec queues the dialog work on the display thread, so run may be called from any
		// thread and returns before the dialog is built.
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				// open as a modeless dialog
				ModelessWizardDialog dialog = new ModelessWizardDialog(
						shell, wizard);
				dialog.setSecondaryId(secondaryId);
				// The secondary id is set before create builds the dialog's controls, and open
				// then shows it.
				dialog.create();
				dialog.open();
				// A null anywhere along the chain of page, part, site and secondary id stops the
				// refocus with an info log and raises no error.
				try {
					IWorkbenchPage page = window.getActivePage();
					if (page == null) {
					     logger.log(Level.INFO, "page is null");
					     return ;
					}
					IWorkbenchPart workbenchPart = page.getActivePart();
					if (workbenchPart == null) {
					      logger.log(Level.INFO, "workbenchPart is null");
					      return ;
					}
					// The cast assumes the active part sits in a view site, because getSecondaryId
					// exists only on IViewSite.
					IViewSite workbenchPartSite = (IViewSite)workbenchPart.getSite();
					if (workbenchPartSite == null) {
					     logger.log(Level.INFO, "workbenchPartSite is null");
					     return ;
					}
					String viewSecondaryId = workbenchPartSite.getSecondaryId();
					if (viewSecondaryId == null) {
					     logger.log(Level.INFO, "viewSecondaryId is null");
					     return;
					}
					// showView with VIEW_ACTIVATE brings back the view identified by its id plus
					// its secondary id, and setFocus then moves keyboard focus into it.
					IViewPart view = page.showView(workbenchPartSite.getId(), viewSecondaryId, IWorkbenchPage.VIEW_ACTIVATE);
					if (view == null) {
					     logger.log(Level.INFO, "view is null");
					     return ;
					}
					view.setFocus();
				} catch (PartInitException e) {
					// A part that fails to initialise is only logged as severe; the dialog opened
					// above stays open.
					logger.log(Level.SEVERE, e.getMessage());
				}
			}
		});
	}
}
