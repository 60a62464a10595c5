/*
 * Supplies table cell text for EnqueueConflictListVariable rows and no images; any other element
 * type or column index yields an empty string.
 */
package com.ca.filemaster.editor.ui.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class JobNameInfoLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	final static String cacopyright = "Copyright (c) 2017 Example Corp";

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		EnqueueConflictListVariable enqueueConflictListVariable;
		if (element instanceof EnqueueConflictListVariable) {
			
			enqueueConflictListVariable = (EnqueueConflictListVariable) element;
		}
		else {
			return "";
		}

		// Column indexes must match the table's column order: 0 job name, 1 major name, 2 type, 3
		// system; for example, column 2 shows getEnqType.
		switch (columnIndex) {

		case 0:
			return enqueueConflictListVariable.getJobName();
		case 1:
			return enqueueConflictListVariable.getEnqMajor();
		case 2:
			return enqueueConflictListVariable.getEnqType();
		case 3:
			return enqueueConflictListVariable.getEnqSys();
		default:
			return "";

		}

		
	}

}
