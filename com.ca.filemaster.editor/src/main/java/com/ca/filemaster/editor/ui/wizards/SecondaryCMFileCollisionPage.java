/*
 * Tells the user which jobs hold an enqueue on a dataset. EditorView.open builds it only when the
 * server's enqueue returned rows. A label names the dataset, and a table shows one
 * EnqueueConflictListVariable per row. The list passed to the constructor is handed to the viewer
 * unchanged as its input.
 */
package com.ca.filemaster.editor.ui.wizards;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Names the dataset and lists the jobs that hold it.
 */
public class SecondaryCMFileCollisionPage extends WizardPage {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private String datasetNameValue;
	private List<EnqueueConflictListVariable> enqueueConflictArrayList;

	public SecondaryCMFileCollisionPage(final String datasetNameValue,
			final List<EnqueueConflictListVariable> enqueueConflictArrayList) {
		super("File Access Collision");
		setTitle("File Access Collision");
		this.datasetNameValue = datasetNameValue;
		this.enqueueConflictArrayList = enqueueConflictArrayList;
	}

	@Override
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		new Label(container, SWT.NONE).setText("Dataset " + datasetNameValue + " is in use by:");
		TableViewer viewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = viewer.getTable();
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		table.setHeaderVisible(true);
		// The column titles follow the field order of EnqueueConflictListVariable: job name, major
		// name, type, system. Each column starts 110 pixels wide.
		for (String title : new String[] { "Job name", "Major name", "Type", "System" }) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(title);
			column.setWidth(110);
		}
		// ArrayContentProvider takes the List directly and makes each element one row; an empty
		// list would leave only the headers.
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new JobNameInfoLabelProvider());
		viewer.setInput(enqueueConflictArrayList);
		setControl(container);
	}
}
