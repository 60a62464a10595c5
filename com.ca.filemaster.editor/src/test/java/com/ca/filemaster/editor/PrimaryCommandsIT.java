/*
 * Drives the find, locate, insert and reset dialogs of an editor view and checks the records
 * afterwards. Modal wizards are handled through withDialog, while the modeless find dialog is
 * found by waitForShell and kept open across several edits.
 */
package com.ca.filemaster.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.ca.filemaster.common.FMPCursor;
import com.ca.filemaster.common.ModelessWizardDialog;
import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.util.List;

import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class PrimaryCommandsIT extends WorkbenchTestCase {

	@Test
	public void findAndChangeAll() throws Exception {
		EditorView view = edit("USER.DATA", null);
		view.select(0);
		execute("find");
		// The find dialog is modeless, so execute returns at once and its shell is found by
		// polling.
		WizardDialog dialog = (WizardDialog) waitForShell(ModelessWizardDialog.class).getData();
		try {
			// While its dialog is open, a second find must be refused with NotEnabledException.
			execute("find");
			fail("Find is enabled while its dialog is open");
		} catch (NotEnabledException e) {
			// expected
		}
		Composite page = pageControl(dialog);
		widget(page, Text.class, 0).setText("again");
		press(page, "Fi&nd");
		// Find moves the selection to row 3, the only record holding "again", so delete removes R3
		// and the next search reports the text as not found.
		execute("delete");
		assertEquals(List.of(R0, R1, R2), view.getRecords());
		press(page, "Fi&nd");
		assertEquals("\"again\" not found", dialog.getCurrentPage().getErrorMessage());

		widget(page, Text.class, 0).setText("data");
		widget(page, Text.class, 1).setText("info");
		// Only "sample data 02" changes; "SAMPLE DATA 03" differs in case and stays as it is.
		press(page, "Change &All");
		assertEquals(List.of(R0, "sample info 02", R2), view.getRecords());
		// The expected result leaves R0 untouched though it contains " 0", and counts the two
		// changes made in the later records.
		assertEquals(2, view.change(" 0", "#0", new FMPCursor(1, 2)));
		assertEquals(List.of(R0, "sample info#02", "SAMPLE DATA#03"), view.getRecords());

		dialog.close();
		// Once the dialog is closed, find is enabled again and opens a new dialog.
		execute("find");
		((Window) waitForShell(ModelessWizardDialog.class).getData()).close();
	}

	@Test
	public void locateSelectsRecordAndRefusesNonNumericEntry() throws Throwable {
		EditorView view = edit("USER.DATA", null);
		withDialog(() -> execute("locate"), dialog -> {
			widget(pageControl(dialog), Text.class, 0).setText("x");
			press(dialog.getShell(), "&Finish");
			assertNotNull(dialog.getShell());
			// "x" is refused and the dialog stays open; the upper bound 4 is the record count of
			// USER.DATA.
			assertEquals("Record number must be in between 1 - 4", dialog.getCurrentPage().getErrorMessage());
			widget(pageControl(dialog), Text.class, 0).setText("3");
			press(dialog.getShell(), "&Finish");
		});
		// Record number 3 is one-based, so the selection lands on row 2 and delete removes R2.
		execute("delete");
		assertEquals(List.of(R0, R1, R3), view.getRecords());
	}

	@Test
	public void insertAfterWithRecordLengthOfFixedDataset() throws Throwable {
		EditorView view = edit("USER.DATA", null);
		view.select(0);
		withDialog(() -> runMenu(view, "Insert Records..."), dialog -> {
			widget(pageControl(dialog), Spinner.class, 0).setSelection(2);
			press(dialog.getShell(), "OK");
		});
		// Every USER.DATA record is 14 characters long, so the two inserted records are 14 spaces
		// each, placed after the selected row 0.
		assertEquals(List.of(R0, " ".repeat(14), " ".repeat(14), R1, R2, R3), view.getRecords());
	}

	@Test
	public void insertBeforeWithTypedLengthOfVariableMember() throws Throwable {
		EditorView view = edit("USER.PDS", "MEMBER2");
		view.select(1);
		withDialog(() -> runMenu(view, "Insert Records..."), dialog -> {
			// The first two buttons are flipped and the second spinner set to 5, so the new record
			// is five spaces; it lands between the two records of MEMBER2, before the selected row
			// 1.
			widget(pageControl(dialog), Button.class, 0).setSelection(false);
			widget(pageControl(dialog), Button.class, 1).setSelection(true);
			widget(pageControl(dialog), Spinner.class, 1).setSelection(5);
			press(dialog.getShell(), "OK");
		});
		assertEquals(List.of("member two", "     ", "lower case text"), view.getRecords());
	}

	@Test
	public void resetDropsPendingLines() throws Throwable {
		EditorView view = edit("USER.DATA", null);
		view.select(0);
		execute("copy");
		withDialog(() -> runMenu(view, "Reset..."), dialog -> press(dialog.getShell(), "&Finish"));
		execute("pasteAfter");
		// After Reset the pending copy of R0 is gone, so pasteAfter leaves the four records as
		// they were.
		assertEquals(List.of(R0, R1, R2, R3), view.getRecords());
	}
}
