/*
 * Edits the records of one dataset or member in memory and shows them in a virtual table that
 * fetches each row's text from records when the row is needed. open loads the records through a
 * server and takes an enqueue named by this view's secondary ID; dispose releases it. The line
 * commands work on the sorted selection and finish with refresh, which resyncs the table. pending
 * holds copied or moved lines until paste or reset. The Find/Change, Locate and Reset wizards call
 * back into this view through its public methods.
 */
package com.ca.filemaster.editor.virtualtableviews;

import com.ca.filemaster.common.FMPCursor;
import com.ca.filemaster.common.FileMasterDataset;
import com.ca.filemaster.common.FileMasterMember;
import com.ca.filemaster.common.FileMasterServer;
import com.ca.filemaster.editor.handlers.FindCommandHandler;
import com.ca.filemaster.editor.pricommands.wizards.FindPrimaryCommandWizard;
import com.ca.filemaster.editor.pricommands.wizards.InsertRecordsWizard;
import com.ca.filemaster.editor.pricommands.wizards.LocateCommandWizard;
import com.ca.filemaster.editor.pricommands.wizards.ResetprimaryCommandWizard;
import com.ca.filemaster.editor.ui.wizards.EnqueueConflictListVariable;
import com.ca.filemaster.editor.ui.wizards.SecondaryCMChangeLogin;
import com.ca.filemaster.editor.ui.wizards.SecondaryCMFileCollision;
import com.ca.filemaster.editor.ui.wizards.SecondaryCMPrintOption;
import com.ca.testingtools.core.TT_TreeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * The record editor: the records of a dataset or member, one table row each. The line commands act
 * on the selected rows.
 */
public class EditorView extends ViewPart {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	public static final String ID = "com.ca.filemaster.editor.virtualtableviews.EditorView";
	private static final String DISPLAY_MODE = "CHAR";
	private static final String HEX_MODE = "OFF";
	private static final String LOG_DATASET = "CHANGE.LOG";
	private static final String CHANGE_LOG_OPTION = "Y";
	/**
	 * Row i of the table always shows records.get(i); getRecords hands out this same list, and
	 * LocateCommandWizardPage checks numbers against its size.
	 */
	private final List<String> records = new ArrayList<String>();
	/**
	 * moveCopy replaces this list and reset clears it; paste copies its entries into records
	 * without emptying it.
	 */
	private List<String> pending = new ArrayList<String>();
	private FileMasterServer server;
	private FileMasterDataset dataset;
	private Table table;

	/**
	 * The active part when it is an EditorView, else null.
	 */
	public static EditorView getActive() {
		// Must run on the UI thread, where an active workbench window exists.
		IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		return part instanceof EditorView ? (EditorView) part : null;
	}

	@Override
	public void createPartControl(Composite parent) {
		// VIRTUAL fills rows only when SetData asks; MULTI allows the multi-row selections that
		// the line commands act on.
		table = new Table(parent, SWT.VIRTUAL | SWT.MULTI | SWT.FULL_SELECTION);
		table.addListener(SWT.SetData, event -> {
			TableItem item = (TableItem) event.item;
			// refresh keeps the item count equal to records.size(), so this index is always in
			// range.
			item.setText(records.get(table.indexOf(item)));
		});
		MenuManager menuManager = new MenuManager();
		table.setMenu(menuManager.createContextMenu(table));
		getSite().registerContextMenu(menuManager, null);
		IMenuManager menu = getViewSite().getActionBars().getMenuManager();
		addAction(menu, "Insert Records...", () -> {
			InsertRecordsWizard wizard = new InsertRecordsWizard(server, getUuid(), DISPLAY_MODE, HEX_MODE,
					dataset.getRecordLength());
			WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);
			dialog.create();
			// setVariableLength runs after create(), once the wizard's pages exist; variable
			// datasets get the range 1 to 32756.
			if (dataset.isVariable()) {
				wizard.setVariableLength(1, 32756);
			}
			dialog.open();
		});
		addAction(menu, "Reset...", () -> openWizard(new ResetprimaryCommandWizard(server, getUuid(), DISPLAY_MODE, HEX_MODE)));
		addAction(menu, "Change Log...", () -> openWizard(
				new SecondaryCMChangeLogin(this, server.getName(), LOG_DATASET, CHANGE_LOG_OPTION)));
		addAction(menu, "Print Change Log...", () -> openWizard(
				new SecondaryCMPrintOption(this, server.getName(), getPartName(), CHANGE_LOG_OPTION, LOG_DATASET)));
	}

	/**
	 * Wraps a Runnable in a menu Action so that each view-menu entry can be a lambda.
	 */
	private static void addAction(IMenuManager menu, String text, Runnable runnable) {
		menu.add(new Action(text) {
			@Override
			public void run() {
				runnable.run();
			}
		});
	}

	private void openWizard(IWizard wizard) {
		new WizardDialog(getSite().getShell(), wizard).open();
	}

	private String getUuid() {
		// This is the random UUID that DirectoryListView gives each editor. It names the enqueue,
		// the Find dialog's target and the report view.
		return getViewSite().getSecondaryId();
	}

	/**
	 * Loads the records of the item's dataset or member and enqueues the dataset; other holders are
	 * shown in the file collision dialog.
	 */
	public void open(FileMasterServer server, TT_TreeItem item) {
		this.server = server;
		dataset = (FileMasterDataset) item.getParent(FileMasterDataset.class);
		TT_TreeItem member = item.getParent(FileMasterMember.class);
		// With member null the whole dataset is read. records is appended to, so a second open
		// would add to the first load's records.
		records.addAll(server.read(dataset.getName(), member == null ? null : member.getName()));
		// Gives "DSN" or "DSN ( MEMBER )", the form that the print filter and the change log
		// entries match on.
		setPartName(member == null ? dataset.getName() : dataset.getName() + " ( " + member.getName() + " )");
		refresh();
		// The enqueue is taken after loading, so when other holders exist the collision dialog
		// reports them while the records stay loaded.
		List<EnqueueConflictListVariable> rows = server.enqueue(dataset.getName(), getUuid());
		if (!rows.isEmpty()) {
			openWizard(new SecondaryCMFileCollision(dataset.getName(), rows));
		}
	}

	@Override
	public void dispose() {
		// server is still null if open never ran, and then there is no enqueue to release.
		if (server != null) {
			server.dequeue(dataset.getName(), getUuid());
		}
		super.dispose();
	}

	private void refresh() {
		// The count must match records before clearAll makes the visible rows ask SetData again;
		// in-place edits such as a case change need the clearAll too.
		table.setItemCount(records.size());
		table.clearAll();
	}

	private int[] selection() {
		int[] indices = table.getSelectionIndices();
		// Sorted so that position and the loops that remove or insert from the back can rely on
		// ascending order; rows 5 and 2 selected become [2, 5].
		Arrays.sort(indices);
		return indices;
	}

	/**
	 * Where new records go: after the last or before the first selected record; with none
	 * selected, at the end or the start.
	 */
	private int position(boolean after) {
		int[] indices = selection();
		if (indices.length == 0) {
			return after ? records.size() : 0;
		}
		// Example: for selection [2, 5], after gives 6 and before gives 2; with 10 records and
		// nothing selected, after gives 10 and before gives 0.
		return after ? indices[indices.length - 1] + 1 : indices[0];
	}

	public void moveCopy(boolean move) {
		// A new list each time, so earlier pending lines are dropped rather than added to.
		pending = new ArrayList<String>();
		for (int index : selection()) {
			pending.add(records.get(index));
		}
		if (move) {
			// The lines are copied before the same selection is deleted. delete also clears the
			// selection, so a paste right after a move goes to the end or the start.
			delete();
		}
	}

	public void paste(boolean after) {
		records.addAll(position(after), pending);
		refresh();
	}

	public void delete() {
		int[] indices = selection();
		// Removing from the highest index down keeps the lower indices valid. For [2, 5], index 5
		// is removed and then 2; going in ascending order would remove the old row 6 instead of 5.
		for (int i = indices.length - 1; i >= 0; i--) {
			records.remove(indices[i]);
		}
		// The old indices would now point at rows that moved up, so the selection is dropped.
		table.deselectAll();
		refresh();
	}

	public void repeat() {
		int[] indices = selection();
		for (int i = indices.length - 1; i >= 0; i--) {
			// Inserting from the back keeps the earlier indices valid. For [2, 5] on 10 records, a
			// copy of 5 goes to 6 and then a copy of 2 goes to 3, giving 12 records.
			records.add(indices[i] + 1, records.get(indices[i]));
		}
		refresh();
	}

	public void uppercase() {
		apply(String::toUpperCase);
	}

	public void lowercase() {
		apply(String::toLowerCase);
	}

	private void apply(UnaryOperator<String> operator) {
		for (int index : selection()) {
			records.set(index, operator.apply(records.get(index)));
		}
		refresh();
	}

	/**
	 * Inserts count blank records, length long when variable, else of the dataset's record length.
	 */
	public void insert(int count, int length, boolean variable, boolean before) {
		// Example: a fixed-length 80 dataset always gets 80 blanks whatever length says; a
		// variable dataset with length 12 gets 12. A count of 0 inserts nothing, and a negative
		// count makes nCopies throw.
		String blank = " ".repeat(variable ? length : dataset.getRecordLength());
		records.addAll(position(!before), Collections.nCopies(count, blank));
		refresh();
	}

	public void find() {
		int[] indices = selection();
		// No selection gives (0, 0) and one row i gives (i, i); change treats both as not
		// spanning, so Change All then covers every record.
		FMPCursor cursor = indices.length == 0 ? new FMPCursor(0, 0)
				: new FMPCursor(indices[0], indices[indices.length - 1]);
		FindPrimaryCommandWizard wizard = new FindPrimaryCommandWizard(server, getUuid(), DISPLAY_MODE, HEX_MODE,
				cursor);
		new FindCommandHandler(getSite().getShell(), wizard, getSite().getWorkbenchWindow(), getUuid()).run();
	}

	/**
	 * Selects and reveals the next record after the selection that contains text.
	 */
	public boolean find(String text) {
		int[] indices = selection();
		// Starts after the last selected row, or at 0 with none, and does not wrap. Example: with
		// selection [3] and a hit at 7, row 7 is selected and the next search starts at 8.
		for (int i = indices.length == 0 ? 0 : indices[indices.length - 1] + 1; i < records.size(); i++) {
			if (records.get(i).contains(text)) {
				select(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * Changes from to to in the range when it spans more than one record, else in all records.
	 * Returns the number of records changed.
	 */
	public int change(String from, String to, FMPCursor range) {
		boolean spans = range.getLast() > range.getFirst();
		// Clamped because rows may have been deleted since the range was saved. Example: range (2,
		// 5) with 4 records covers rows 2 and 3. With no records, last is -1 and 0 is returned.
		int last = Math.min(spans ? range.getLast() : records.size() - 1, records.size() - 1);
		int count = 0;
		for (int i = spans ? range.getFirst() : 0; i <= last; i++) {
			if (records.get(i).contains(from)) {
				// Every occurrence in the record is replaced, but the record counts once.
				records.set(i, records.get(i).replace(from, to));
				count++;
			}
		}
		refresh();
		return count;
	}

	public void locate() {
		openWizard(new LocateCommandWizard(server, dataset, getUuid(), DISPLAY_MODE, HEX_MODE));
	}

	public void select(int index) {
		// Takes a 0-based index, which is why LocateCommandWizardPage subtracts 1.
		table.setSelection(index);
	}

	/**
	 * Drops the pending lines of a copy or move, and the selection.
	 */
	public void reset() {
		// Cleared in place; lines already pasted into records stay.
		pending.clear();
		table.deselectAll();
	}

	public FileMasterServer getServer() {
		return server;
	}

	public List<String> getRecords() {
		return records;
	}

	@Override
	public void setFocus() {
		table.setFocus();
	}
}
