/*
 * Opens a read-only record editor for the item selected in the directory list view. execute first
 * restores and focuses the workbench shell, then reads the first selected tree item. It builds the
 * editor name from the dataset that item belongs to, adding the member name in parentheses when
 * the item lies under a member. After the editor opens, it refreshes the directory tree and clears
 * the tree's selection. A failure to open the editor is rethrown as an unchecked exception.
 */
package com.ca.filemaster.editor.handlers;

import com.ca.filemaster.common.FileMasterDataset;
import com.ca.filemaster.common.FileMasterMember;
import com.ca.filemaster.editor.RecordEditorInput;
import com.ca.filemaster.views.directorylist.DirectoryListView;
import com.ca.testingtools.core.TT_TreeItem;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenEditorHandler extends AbstractHandler {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
		IWorkbenchPage page = window.getActivePage();
		Shell shell = window.getShell();
		// Un-minimising the shell and forcing activation and focus bring the window to the front
		// before the editor opens.
		shell.setMinimized(false);
        shell.forceActive();
        shell.forceFocus();
        DirectoryListView view = (DirectoryListView) page.findView("com.ca.filemaster.views.directorylist"); 
     ISelection selection = view.getSite().getSelectionProvider().getSelection(); 
             // An empty structured selection gives a null first element, and in that case no
             // editor opens.
             if (selection != null && selection instanceof IStructuredSelection) { 
               Object obj = ((IStructuredSelection) selection).getFirstElement(); 
               if (obj != null) {
            	   // memberItem may be null, which the naming below treats as a dataset with no
            	   // member.
            	   TT_TreeItem memberItem = ((TT_TreeItem) obj).getParent(FileMasterMember.class);
            	   TT_TreeItem datasetItem = ((TT_TreeItem) obj).getParent(FileMasterDataset.class);
            	   String name = null;
            	   // For example, dataset A.B with member M gives "A.B ( M )[Read only]", and
            	   // without a member it gives "A.B[Read only]"; no space is added before the
            	   // suffix.
            	   if (memberItem != null) name = datasetItem.getName() + " ( " + memberItem.getName() + " )";
            	   else name = datasetItem.getName();
            	   name = name + "[Read only]";
            	   RecordEditorInput input = new RecordEditorInput(name);	                      
            	   try {
					page.openEditor(input, "com.ca.filemaster.editor.FileMasterView");
					TreeViewer viewer = view.getViewer();
	                viewer.refresh();
	                // Setting an empty StructuredSelection clears the tree's selection, and true
	                // asks the viewer to reveal it.
	                viewer.setSelection(new StructuredSelection(), true);
	                view.setFocus();
				} catch (PartInitException e) {
					// Wrapping the error in a RuntimeException lets the checked PartInitException
					// leave execute, whose signature declares only ExecutionException.
					throw new RuntimeException(e);
				}
               }   
             } 		
		return null;
	}
}
