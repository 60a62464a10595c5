/*
 * Helpers that let integration tests act on the running workbench through its own widgets and
 * commands. select walks the directory list's tree to a dataset or member and activates the list,
 * edit then opens that item as a double-click does, and execute sends a command to the active
 * part. Dialogs a command opens are found by polling with waitForShell or, for modal wizards,
 * handled by withDialog, which queues the work before opening; closeAll tidies up after each test.
 */
package com.ca.filemaster.editor;

import com.ca.filemaster.editor.virtualtableviews.EditorView;
import com.ca.filemaster.views.directorylist.DirectoryListView;
import com.ca.testingtools.core.TT_TreeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.After;

/** Drives the running workbench as a user does. */
public abstract class WorkbenchTestCase {
	/**
	 * The four records of USER.DATA in file order, rows 0 to 3.
	 */
	protected static final String R0 = "Hello world 01", R1 = "sample data 02", R2 = "SAMPLE DATA 03",
			R3 = "hello again 04";

	/**
	 * Like Runnable but may throw checked exceptions, so a step can call execute.
	 */
	protected interface Step {
		void run() throws Exception;
	}

	protected static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	/**
	 * Command ids get the plug-in prefix; the handler's return value reaches the caller, and a
	 * disabled command makes executeCommand throw NotEnabledException.
	 */
	protected static Object execute(String command) throws Exception {
		return PlatformUI.getWorkbench().getService(IHandlerService.class)
				.executeCommand("com.ca.filemaster.editor." + command, null);
	}

	protected static DirectoryListView select(String dataset, String member) {
		DirectoryListView list = (DirectoryListView) page().findView(DirectoryListView.ID);
		TT_TreeItem item = (TT_TreeItem) list.getViewer().getInput();
		// Each name is matched against the children of the item reached so far; the child list is
		// taken once when the inner loop starts, so reassigning item does not change what is
		// scanned. A null member matches no child, so ("USER.DATA", null) stops at the dataset.
		for (String name : new String[] { dataset, member }) {
			for (TT_TreeItem child : item.getChildren()) {
				item = child.getName().equals(name) ? child : item;
			}
		}
		// Expanding first makes the chosen item shown before it is selected.
		list.getViewer().expandAll();
		list.getViewer().setSelection(new StructuredSelection(item));
		page().activate(list);
		return list;
	}

	/** Opens an EditorView as a double-click in the directory list does. */
	protected static EditorView edit(String dataset, String member) {
		// DefaultSelection is the event a double-click fires on a tree; the view it opens is
		// expected to become the active part.
		select(dataset, member).getViewer().getTree().notifyListeners(SWT.DefaultSelection, new Event());
		return (EditorView) page().getActivePart();
	}

	protected static void runMenu(IViewPart view, String text) {
		for (IContributionItem item : view.getViewSite().getActionBars().getMenuManager().getItems()) {
			// Each menu item is cast to ActionContributionItem, and every action whose text
			// matches, mnemonic included, is run.
			if (((ActionContributionItem) item).getAction().getText().equals(text)) {
				((ActionContributionItem) item).getAction().run();
			}
		}
	}

	protected static Shell waitForShell(Class<?> dialogType) {
		Display display = Display.getDefault();
		// Polls for up to ten seconds, dispatching events between passes so the dialog can open; a
		// JFace window stores itself as its shell's data, which is what is matched.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			for (Shell shell : display.getShells()) {
				if (dialogType.isInstance(shell.getData())) {
					return shell;
				}
			}
			display.readAndDispatch();
		}
		throw new AssertionError("no " + dialogType.getSimpleName() + " opened");
	}

	/** Runs action on the wizard dialog that open opens, closing it afterwards if still open. */
	protected static void withDialog(Step open, Consumer<WizardDialog> action) throws Throwable {
		// A one-slot array lets the queued runnable hand its failure back, since an exception
		// thrown inside the event loop would not reach the test.
		Throwable[] failure = new Throwable[1];
		// The action is queued before open runs; if open blocks in a modal dialog, the action runs
		// from that dialog's event loop and waits there for the dialog to appear.
		Display.getDefault().asyncExec(() -> {
			WizardDialog dialog = (WizardDialog) waitForShell(WizardDialog.class).getData();
			try {
				action.accept(dialog);
			} catch (Throwable t) {
				failure[0] = t;
			} finally {
				// Closing the dialog lets a blocking open return, even when the action failed.
				if (dialog.getShell() != null) {
					dialog.close();
				}
			}
		});
		open.run();
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	protected static Composite pageControl(WizardDialog dialog) {
		return (Composite) dialog.getCurrentPage().getControl();
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Control> T widget(Composite root, Class<T> type, int index) {
		List<Control> found = new ArrayList<Control>();
		collect(root, type, found);
		// Controls are counted depth-first, parents before their children; an index past the last
		// match throws IndexOutOfBoundsException.
		return (T) found.get(index);
	}

	private static void collect(Composite root, Class<?> type, List<Control> found) {
		for (Control child : root.getChildren()) {
			if (type.isInstance(child)) {
				found.add(child);
			}
			if (child instanceof Composite) {
				collect((Composite) child, type, found);
			}
		}
	}

	protected static void press(Composite root, String text) {
		// Stops at the first button whose text equals text exactly, mnemonic marker included; when
		// none matches, widget throws IndexOutOfBoundsException.
		for (int i = 0;; i++) {
			Button button = widget(root, Button.class, i);
			if (button.getText().equals(text)) {
				// Calls the selection listeners directly instead of posting a real mouse click.
				button.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
	}

	@After
	public void closeAll() {
		// Closes leftover wizard dialogs, then hides each view that has a secondary ID, such as
		// editor and report views, then closes editors without saving.
		for (Shell shell : Display.getDefault().getShells()) {
			if (shell.getData() instanceof WizardDialog) {
				((Window) shell.getData()).close();
			}
		}
		for (IViewReference view : page().getViewReferences()) {
			if (view.getSecondaryId() != null) {
				page().hideView(view);
			}
		}
		page().closeAllEditors(false);
	}
}
