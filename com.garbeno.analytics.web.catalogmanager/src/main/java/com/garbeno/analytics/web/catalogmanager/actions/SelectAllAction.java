/*
 * Action bound to Ctrl+A and the workbench's standard select-all command that selects everything
 * in each open catalog view. doRun walks the view references of the active page and asks the view
 * controller for a catalog view under each id. Views whose selectAll returns true are brought
 * forward, and any exception is reported in an error dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CMViewPart;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;

import org.eclipse.swt.SWT;
import org.eclipse.ui.IViewReference;

public class SelectAllAction extends CMAction {

	public SelectAllAction(String sText) {
		super(sText);
		setId("com.garbeno.analytics.web.catalogmanager.actions.selectall");
		setAccelerator(SWT.CTRL | 'A');
		setActionDefinitionId("org.eclipse.ui.edit.selectAll");
	}

	public void doRun() {
		if (!isEnabled())
			return;

		try {
			// select everything in each catalog view and bring those views to front
			IViewReference[] aRefs = CMAction.getWindow().getActivePage().getViewReferences();
			for (int i = 0; i < aRefs.length; i++) {
				// Views that are not catalog views come back as null and are skipped.
				CMViewPart tVP = CMViewController.getCMView(aRefs[i].getId());
				if (tVP != null) {
					if (tVP.selectAll())
						CMAction.getWindow().getActivePage().showView(aRefs[i].getId());
				}
			}
		} catch (Exception e) {
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
		}
	}

}
