package com.ca.filemaster.common;

/**
 * The range of records, first to last (0-based), that was selected when Find/Change opened.
 */
public class FMPCursor {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	private final int first;
	private final int last;

	public FMPCursor(int first, int last) {
		this.first = first;
		this.last = last;
	}

	public int getFirst() {
		return first;
	}

	public int getLast() {
		return last;
	}
}
