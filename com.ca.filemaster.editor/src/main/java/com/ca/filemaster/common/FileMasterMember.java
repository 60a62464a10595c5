/*
 * Tree node for one member; EditorView.open and DirectoryListView tell a member apart from a whole
 * dataset by this class.
 */
package com.ca.filemaster.common;

import com.ca.testingtools.core.TT_TreeItem;

/**
 * A member of a partitioned dataset.
 */
public class FileMasterMember extends TT_TreeItem {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";

	public FileMasterMember(String name, TT_TreeItem parent) {
		super(name, parent);
	}
}
