/*
 * Refreshes the catalog view through CMViewController. It is enabled only while a connection
 * exists, and doRun re-checks that before refreshing.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

/**
 * Refresh the catalog view.
 */
public class RefreshAction extends CMAction
{
	/**
	 * Create the action.
	 */
	public RefreshAction(String sText)
	{
		super(sText);

		setId("com.garbeno.analytics.web.catalogmanager.actions.refresh");
	    setToolTipText(Messages.RefreshToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/refresh_ena.png")); //$NON-NLS-1$
	    setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/refresh_dis.png")); //$NON-NLS-1$
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		if (!CatalogmanagerPlugin.isConnected())
			return false;

		return true;
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		// No node is passed to the controller, so the current selection plays no part in the
		// refresh.
		CMViewController.refresh();
	}
}
