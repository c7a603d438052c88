/*
 * Check-box action, starting checked, that toggles the catalog table view. When checked, doRun
 * hides the list view if the page has an active part, shows the table view and, while connected,
 * reloads children for the node selected in the tree view. When unchecked, it hides the table view
 * found under its id, and any error ends in an error dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogTreeView;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPart;

public class ShowTableAction extends CMAction {

	public ShowTableAction(String sText) {
		super(sText, IAction.AS_CHECK_BOX);
		setId("com.garbeno.analytics.web.catalogmanager.actions.showtable");
		setChecked(true);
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
			if (isChecked()) {
				// The list view is hidden before the table view is shown, in the same way that the
				// list action hides the table view.
				IWorkbenchPart t = CMAction.getWindow().getActivePage().getActivePart();
				if (t != null) {
					CMAction.getWindow().getActivePage().hideView(CMViewController.getView("com.garbeno.analytics.web.catalogmanager.cataloglistview"));
				}
				CMAction.getWindow().getActivePage().showView("com.garbeno.analytics.web.catalogmanager.catalogtableview");

				if (CatalogmanagerPlugin.isConnected()) {
					CatalogTreeView tTreeViewer = (CatalogTreeView) CMViewController.getView("com.garbeno.analytics.web.catalogmanager.catalogtreeview");
					// With no tree view open there is no selection to use, so loading falls back
					// to the controller's shared root node m_tRoot.
					if (tTreeViewer == null)
						CMViewController.loadChildren(CMViewController.m_tRoot, true);
					else
						CMViewController.loadChildren(tTreeViewer.getSelectedNode(false), true);
				}
			} else {
				CMAction.getWindow().getActivePage()
						.hideView(CMAction.getWindow().getActivePage().findView("com.garbeno.analytics.web.catalogmanager.catalogtableview"));
			}
		} catch (Exception e) {
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
		}
	}
}
