/*
 * Editor input identified by its name alone: equals and hashCode use only the name, so two inputs
 * built from the same string are equal. It reports that it does not exist and has no persistable
 * element, so nothing of it is saved.
 */
package com.ca.filemaster.editor;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input known by its name alone, so that one name opens one editor.
 */
public class RecordEditorInput implements IEditorInput {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	private final String name;

	public RecordEditorInput(String name) {
		this.name = name;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof RecordEditorInput && name.equals(((RecordEditorInput) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
