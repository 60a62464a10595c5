package com.ca.filemaster.common;

import com.ca.testingtools.core.TT_TreeItem;

/**
 * A dataset of the host catalog with its record format: fixed-length records of one length, or
 * variable-length records.
 */
public class FileMasterDataset extends TT_TreeItem {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	private final int recordLength;
	private final boolean variable;

	public FileMasterDataset(String name, TT_TreeItem parent, int recordLength, boolean variable) {
		super(name, parent);
		this.recordLength = recordLength;
		this.variable = variable;
	}

	public int getRecordLength() {
		return recordLength;
	}

	public boolean isVariable() {
		return variable;
	}
}
