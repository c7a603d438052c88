/*
 * Check-box action, starting checked, that toggles the catalog tree view on the active page. When
 * checked, doRun shows the view and, while the plugin is connected, reloads the children of the
 * node selected in it. When unchecked, it hides the view found under the same id, and any error
 * ends in an error dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogTreeView;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import org.eclipse.jface.action.IAction;

public class ShowTreeAction extends CMAction {

	public ShowTreeAction(String sText) {
		super(sText, IAction.AS_CHECK_BOX);
		setId("com.garbeno.analytics.web.catalogmanager.actions.showtree");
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
				CMAction.getWindow().getActivePage().showView("com.garbeno.analytics.web.catalogmanager.catalogtreeview");
				if (CatalogmanagerPlugin.isConnected()) {
					// The tree view was shown just above, so this lookup is expected to find it.
					CatalogTreeView tTreeViewer = (CatalogTreeView) CMViewController.getView("com.garbeno.analytics.web.catalogmanager.catalogtreeview");
					CMViewController.loadChildren(tTreeViewer.getSelectedNode(false), true);
				}
			} else {
				CMAction.getWindow().getActivePage()
						.hideView(CMAction.getWindow().getActivePage().findView("com.garbeno.analytics.web.catalogmanager.catalogtreeview"));
			}
		} catch (Exception e) {
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
		}
	}
}
