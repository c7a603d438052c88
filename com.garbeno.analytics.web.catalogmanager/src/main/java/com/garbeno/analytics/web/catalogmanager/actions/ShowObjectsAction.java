/*
 * Always-enabled check-box action, starting unchecked, that forwards to the catalog tree view's
 * onShowObjects handler. doRun looks the tree view up by id and does nothing when the view is
 * absent or is not a CatalogTreeView, so the toggle has no effect while that view is closed.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CMViewPart;
import com.garbeno.analytics.web.catalogmanager.CatalogTreeView;

import org.eclipse.jface.action.IAction;

public class ShowObjectsAction extends CMAction {

	public ShowObjectsAction(String sText) {
		super(sText, IAction.AS_CHECK_BOX);
		setId("com.garbeno.analytics.web.catalogmanager.actions.showobjects");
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

		CMViewPart tTree = CMViewController.getCMView("com.garbeno.analytics.web.catalogmanager.catalogtreeview");
		if (tTree != null && tTree instanceof CatalogTreeView) {
			((CatalogTreeView) tTree).onShowObjects();
		}
	}
}
