/*
 * Runs each line command of the editor view against the four records R0 to R3 of USER.DATA and
 * checks the resulting record list. Each test opens its own view through run, which selects one
 * row and then issues its commands in order, so copy or move must come before the paste that uses
 * it.
 */
package com.ca.filemaster.editor;

import static org.junit.Assert.assertEquals;

import com.ca.filemaster.editor.virtualtableviews.EditorView;

import java.util.List;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Test;

public class LineCommandsIT extends WorkbenchTestCase {

	/**
	 * Commands act on the active part, and edit returns the part that is active after opening, so
	 * this selection is what the commands work on.
	 */
	private static EditorView run(int row, String... commands) throws Exception {
		EditorView view = edit("USER.DATA", null);
		view.select(row);
		for (String command : commands) {
			execute(command);
		}
		return view;
	}

	@Test
	public void copyThenPasteAfter() throws Exception {
		// Row 1 (R1) is copied and pasted after itself, so R1 appears twice.
		assertEquals(List.of(R0, R1, R1, R2, R3), run(1, "copy", "pasteAfter").getRecords());
	}

	@Test
	public void moveThenPasteBefore() throws Exception {
		// Move takes R3 out at once; pasting before row 0 then puts it at the front.
		EditorView view = run(3, "move");
		assertEquals(List.of(R0, R1, R2), view.getRecords());
		view.select(0);
		execute("pasteBefore");
		assertEquals(List.of(R3, R0, R1, R2), view.getRecords());
	}

	@Test
	public void delete() throws Exception {
		assertEquals(List.of(R1, R2, R3), run(0, "delete").getRecords());
	}

	@Test
	public void repeat() throws Exception {
		assertEquals(List.of(R0, R1, R2, R2, R3), run(2, "repeat").getRecords());
	}

	@Test
	public void uppercase() throws Exception {
		// Only the selected row 3 changes case; the other records keep theirs.
		assertEquals(List.of(R0, R1, R2, "HELLO AGAIN 04"), run(3, "uppercase").getRecords());
	}

	@Test
	public void lowercase() throws Exception {
		assertEquals(List.of(R0, R1, "sample data 03", R3), run(2, "lowercase").getRecords());
	}

	@Test
	public void cutChangesNothing() throws Exception {
		EditorView view = run(1);
		// The workbench's own cut command is expected to leave the records untouched.
		PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand("org.eclipse.ui.edit.cut", null);
		assertEquals(List.of(R0, R1, R2, R3), view.getRecords());
	}

	@Test
	public void commandWithoutActiveEditorViewChangesNothing() throws Exception {
		EditorView view = run(1);
		// Selecting in the directory list activates it, so the editor view is no longer the active
		// part when delete runs.
		select("USER.DATA", null);
		execute("delete");
		assertEquals(List.of(R0, R1, R2, R3), view.getRecords());
	}
}
