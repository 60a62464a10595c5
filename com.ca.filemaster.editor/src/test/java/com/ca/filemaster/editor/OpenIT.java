/*
 * Opens a member and a sequential dataset from the directory list and checks the editor's title,
 * with its read-only tag, and its text.
 */
package com.ca.filemaster.editor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OpenIT extends WorkbenchTestCase {

	@Test
	public void openBrowsesMemberAndSequentialDataset() throws Exception {
		assertOpens("USER.PDS", "MEMBER1", "USER.PDS ( MEMBER1 )[Read only]",
				"first line of member one\nsecond\nthird record, longer than the others");
		assertOpens("USER.DATA", null, "USER.DATA[Read only]",
				"Hello world 01\nsample data 02\nSAMPLE DATA 03\nhello again 04");
	}

	private static void assertOpens(String dataset, String member, String title, String text) throws Exception {
		select(dataset, member);
		execute("open");
		FileMasterView editor = (FileMasterView) page().getActiveEditor();
		assertEquals(title, editor.getPartName());
		// The records are expected joined by newlines, with no trailing newline after the last.
		assertEquals(text, editor.text.getText());
	}
}
