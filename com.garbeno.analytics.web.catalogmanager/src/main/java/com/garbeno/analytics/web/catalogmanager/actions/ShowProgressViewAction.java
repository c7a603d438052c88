/*
 * Always-enabled action that shows or hides the workbench progress view to match its checked
 * state. When checked, doRun shows the view; otherwise it hides whatever findView returns for that
 * id. Failures are reported in an error dialog titled with this action's own message.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CatalogManager;

public class ShowProgressViewAction extends CMAction {

	public ShowProgressViewAction(String sText) {
		super(sText);
		setId("com.garbeno.analytics.web.catalogmanager.actions.showprogress");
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
			if (isChecked()) {
				CMAction.getWindow().getActivePage().showView("org.eclipse.ui.views.ProgressView");
			} else {
				CMAction.getWindow()
						.getActivePage()
						.hideView(CMAction.getWindow().getActivePage().findView("org.eclipse.ui.views.ProgressView"));
			}
		} catch (Exception e) {
			CatalogManager.openError(Messages.ShowProgressViewAction_Error, e.getLocalizedMessage());
		}
	}
}
