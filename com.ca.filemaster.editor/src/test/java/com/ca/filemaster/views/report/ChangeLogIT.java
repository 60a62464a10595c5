/*
 * Checks the change-log dialogs of an editor view, the report view that printing opens, the
 * commands a report runs against its editor view, and the conflict list shown when a second member
 * of one dataset is opened. The log is the CHANGE.LOG file in the catalog folder named by the
 * filemaster.catalog system property.
 */
package com.ca.filemaster.views.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ca.filemaster.editor.WorkbenchTestCase;
import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.Test;

public class ChangeLogIT extends WorkbenchTestCase {

	@Test
	public void changeLogAppendsDatedEntryAndRefusesEmptyDescription() throws Throwable {
		EditorView view = edit("USER.DATA", null);
		withDialog(() -> runMenu(view, "Change Log..."), dialog -> {
			// Finishing with an empty description is refused with an error; the second text field
			// takes the description.
			press(dialog.getShell(), "&Finish");
			assertEquals("Enter a description of the change", dialog.getCurrentPage().getErrorMessage());
			widget(pageControl(dialog), Text.class, 1).setText("fixed a typo");
			press(dialog.getShell(), "&Finish");
		});
		List<String> log = Files.readAllLines(new File(System.getProperty("filemaster.catalog"), "CHANGE.LOG").toPath());
		// The last log line holds a timestamp, the dataset name and the description, in the layout
		// the next test writes, e.g. "2026-12-01 10:01:00 USER.DATA mine".
		assertTrue(log.get(log.size() - 1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d USER.DATA fixed a typo"));
	}

	@Test
	public void printShowsOnlyThisDatasetsEntries() throws Throwable {
		EditorView view = edit("USER.DATA", null);
		// One entry per dataset is appended straight to the log, so the report has something to
		// filter out.
		view.getServer().append("CHANGE.LOG", "2026-12-01 10:00:00 USER.PDS ( MEMBER1 ) other");
		view.getServer().append("CHANGE.LOG", "2026-12-01 10:01:00 USER.DATA mine");
		withDialog(() -> runMenu(view, "Print Change Log..."), dialog -> {
			widget(pageControl(dialog), Button.class, 0).setSelection(true);
			// The first button is checked on the first page; the text on the second page becomes
			// the report's title, here MYJOB.
			press(dialog.getShell(), "&Next >");
			widget(pageControl(dialog), Text.class, 0).setText("MYJOB");
			press(dialog.getShell(), "&Finish");
		});
		ReportView report = (ReportView) page().getActivePart();
		assertEquals("MYJOB", report.getPartName());
		// The report carries its editor view's secondary ID.
		assertEquals(view.getViewSite().getSecondaryId(), report.getEditorId());
		assertTrue(report.text.getText().endsWith("USER.DATA mine"));
		assertTrue(!report.text.getText().contains("other"));
	}

	@Test
	public void reportCommandsCheckAndCloseTheirEditorView() throws Exception {
		String id = edit("USER.DATA", null).getViewSite().getSecondaryId();
		page().showView(ReportView.ID, id, IWorkbenchPage.VIEW_ACTIVATE);
		// Both commands return 0 while the editor view is open; once it is closed, checkEditorOpen
		// returns null.
		assertEquals(0, execute("checkEditorOpen"));
		assertEquals(0, execute("closeEditor"));
		assertNull(page().findViewReference(EditorView.ID, id));
		assertNull(execute("checkEditorOpen"));
	}

	@Test
	public void secondEditorOfDatasetShowsCollision() throws Throwable {
		List<String> columns = new ArrayList<String>();
		edit("USER.PDS", "MEMBER1");
		// MEMBER1 already holds USER.PDS, so opening MEMBER2 of the same dataset adds a second
		// holder and is expected to show a one-row conflict table.
		withDialog(() -> edit("USER.PDS", "MEMBER2"), dialog -> {
			TableItem[] rows = widget(pageControl(dialog), Table.class, 0).getItems();
			assertEquals(1, rows.length);
			for (int i = 0; i < 4; i++) {
				columns.add(rows[0].getText(i));
			}
		});
		// The row's four columns are the upper-cased user name, SYSDSN, EXCLUSIVE and the catalog
		// folder's name, which here is catalog.
		assertEquals(List.of(System.getProperty("user.name").toUpperCase(), "SYSDSN", "EXCLUSIVE", "catalog"), columns);
	}
}
