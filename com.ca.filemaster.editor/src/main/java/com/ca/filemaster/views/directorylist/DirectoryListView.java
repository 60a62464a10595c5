/*
 * Shows the server's catalog as a tree and starts the record editors. One FileMasterServer is made
 * for this view, rooted at the directory in the system property filemaster.catalog, or
 * "stubs/catalog" by default, and shared: FileMasterView reads through getServer, and each
 * EditorView receives it in open. Each double-click opens a fresh EditorView whose secondary ID is
 * a random UUID, so the same item can be open in several editors, each with its own enqueue. The
 * viewer is also the site's selection provider and the source of its context menu.
 */
package com.ca.filemaster.views.directorylist;

import com.ca.filemaster.common.FileMasterDataset;
import com.ca.filemaster.common.FileMasterMember;
import com.ca.filemaster.common.FileMasterServer;
import com.ca.filemaster.editor.virtualtableviews.EditorView;
import com.ca.testingtools.core.TT_TreeItem;

import java.io.File;
import java.util.UUID;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * The datasets and members of the host server. Open in the context menu browses the selected
 * item; a double-click on a member or on a dataset without members edits it in a new EditorView.
 */
public class DirectoryListView extends ViewPart {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	public static final String ID = "com.ca.filemaster.views.directorylist";
	private final FileMasterServer server = new FileMasterServer(
			new File(System.getProperty("filemaster.catalog", "stubs/catalog")));
	private TreeViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TreeViewer(parent);
		viewer.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// The root item is not shown itself; its children are the top-level rows.
				return getChildren(inputElement);
			}

			@Override
			public Object[] getChildren(Object parentElement) {
				return ((TT_TreeItem) parentElement).getChildren().toArray();
			}

			@Override
			public Object getParent(Object element) {
				// No parent lookup; the tree is walked only downward from the root.
				return null;
			}

			@Override
			public boolean hasChildren(Object element) {
				// An item with an empty child list shows no expand arrow.
				return !((TT_TreeItem) element).getChildren().isEmpty();
			}
		});
		viewer.setInput(server.getRoot());
		viewer.addDoubleClickListener(event -> {
			TT_TreeItem item = (TT_TreeItem) ((IStructuredSelection) event.getSelection()).getFirstElement();
			if (item instanceof FileMasterMember
					|| item instanceof FileMasterDataset && item.getChildren().isEmpty()) {
				try {
					// VIEW_ACTIVATE makes the new view the active part, which EditorView.getActive
					// looks for.
					EditorView view = (EditorView) getSite().getPage().showView(EditorView.ID,
							UUID.randomUUID().toString(), IWorkbenchPage.VIEW_ACTIVATE);
					// open runs after showView has built the view's table, which refresh needs.
					view.open(server, item);
				} catch (PartInitException e) {
					throw new RuntimeException(e);
				}
			}
		});
		MenuManager menuManager = new MenuManager();
		viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));
		getSite().registerContextMenu(menuManager, viewer);
		getSite().setSelectionProvider(viewer);
	}

	public TreeViewer getViewer() {
		return viewer;
	}

	public FileMasterServer getServer() {
		return server;
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
