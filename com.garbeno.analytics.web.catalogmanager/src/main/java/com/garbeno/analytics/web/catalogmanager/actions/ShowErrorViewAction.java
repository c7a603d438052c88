/*
 * Check-box action that starts unchecked and is always enabled; it opens the workbench progress
 * view and then the catalog manager's error view on the active page. doRun ignores the checked
 * state, and a failure opening either view is reported in an error dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CatalogManager;

import org.eclipse.jface.action.IAction;

public class ShowErrorViewAction extends CMAction {

	public ShowErrorViewAction(String sText) {
		super(sText, IAction.AS_CHECK_BOX);
		setId("com.garbeno.analytics.web.catalogmanager.actions.showerrors");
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
			CMAction.getWindow().getActivePage().showView("org.eclipse.ui.views.ProgressView");
			CMAction.getWindow().getActivePage().showView("com.garbeno.analytics.web.catalogmanager.errorview");
		} catch (Exception e) {
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
		}
	}
}
