/*
 * Always-enabled action that replaces the catalog table view with the list view and, while
 * connected, refills the list. doRun hides the table view only when the page has an active part,
 * then shows the list view, then reloads the children of the node selected in the tree view. Any
 * exception along the way ends in an error dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogTreeView;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import org.eclipse.ui.IWorkbenchPart;

public class ShowListAction extends CMAction {

	public ShowListAction(String sText) {
		super(sText);
		setId("com.garbeno.analytics.web.catalogmanager.actions.showlist");
		setChecked(false);
	}

	/**
	 * @see org.eclipse.jface.action.IAction
	 */
	public boolean isEnabled() {
		return true;
	}

	public void doRun() {
		if (!isEnabled())
			return;

		try {
			IWorkbenchPart t = CMAction.getWindow().getActivePage().getActivePart();
			if (t != null) {
				CMAction.getWindow().getActivePage().hideView(CMViewController.getView("com.garbeno.analytics.web.catalogmanager.catalogtableview"));
			}
			CMAction.getWindow().getActivePage().showView("com.garbeno.analytics.web.catalogmanager.cataloglistview");

			// Children are reloaded only while the plugin reports a connection, and the tree
			// view's current selection serves as the parent node.
			if (CatalogmanagerPlugin.isConnected()) {
				CatalogTreeView tTreeViewer = (CatalogTreeView) CMViewController.getView("com.garbeno.analytics.web.catalogmanager.catalogtreeview");
				CMViewController.loadChildren(tTreeViewer.getSelectedNode(false), true);
			}
		} catch (Exception e) {
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
		}
	}
}
