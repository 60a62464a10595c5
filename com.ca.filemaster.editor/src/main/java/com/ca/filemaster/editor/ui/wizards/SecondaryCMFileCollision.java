/*
 * Shows a File Access Collision wizard whose single SecondaryCMFileCollisionPage is given a data
 * set name and its list of enqueue conflicts. Finish is always enabled and always closes the
 * dialog without further action.
 */
package com.ca.filemaster.editor.ui.wizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class SecondaryCMFileCollision extends Wizard implements INewWizard {
	
	
	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private SecondaryCMFileCollisionPage page;
	private String datasetNameValue;

	/**
	 * Starts as an empty list, so the no-argument constructor passes the page an empty list rather
	 * than null, though datasetNameValue stays null then.
	 */
	private List<EnqueueConflictListVariable> enqueueConflictArrayList=
			new ArrayList<EnqueueConflictListVariable>();
	
	public SecondaryCMFileCollision(final String datasetNameValue,
			final List<EnqueueConflictListVariable> enqueueConflictArrayList) {
		super();

		setWindowTitle("File Access Collision");
		this.datasetNameValue = datasetNameValue;
		// Keeps a reference to the caller's list rather than a copy.
		this.enqueueConflictArrayList = enqueueConflictArrayList;

	}
	
	public SecondaryCMFileCollision() {
	}
	@Override
	public void addPages() {		
		page = new SecondaryCMFileCollisionPage(datasetNameValue,enqueueConflictArrayList);
		addPage(page);
	}

	@Override
	public boolean performFinish() {

			return true;
	}

	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {	
		
	}
	
	/**
	 * Bypasses the default rule that every page must be complete, so Finish is available at once.
	 */
	@Override
	public boolean canFinish(){
		return true;
	}

}
