package com.ca.testingtools.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A named node of a tree; a new item adds itself to its parent's children.
 */
public class TT_TreeItem {
	private final String name;
	private final TT_TreeItem parent;
	private final List<TT_TreeItem> children = new ArrayList<TT_TreeItem>();

	public TT_TreeItem(String name, TT_TreeItem parent) {
		this.name = name;
		this.parent = parent;
		if (parent != null) {
			parent.children.add(this);
		}
	}

	public String getName() {
		return name;
	}

	public List<TT_TreeItem> getChildren() {
		return children;
	}

	/**
	 * This item or its nearest ancestor that is an instance of type, else null.
	 */
	public TT_TreeItem getParent(Class<?> type) {
		for (TT_TreeItem item = this; item != null; item = item.parent) {
			if (type.isInstance(item)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
