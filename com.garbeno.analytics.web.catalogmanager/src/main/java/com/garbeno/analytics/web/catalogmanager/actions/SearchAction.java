/*
 * Switches the plugin into its search display. It is enabled only while connected and while the
 * view controller is not already in search.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

/**
 * Search the catalog.
 */
public class SearchAction extends CMAction
{
	/**
	 * Create the action.
	 */
	public SearchAction(String sText)
	{
		super(sText);

		setId("com.garbeno.analytics.web.catalogmanager.actions.search");
		setToolTipText(Messages.SearchToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/find_ena.gif")); //$NON-NLS-1$
	    setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/find_dis.gif")); //$NON-NLS-1$
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		if (CatalogmanagerPlugin.isConnected() && 
			!CMViewController.getInstance().isInSearch())
			return true;

		return false;
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		// updateToolbar follows showSearch, so enablement that depends on the search state, such
		// as this action's isInSearch test, is re-evaluated after the switch.
		CatalogmanagerPlugin.showSearch();
		CatalogmanagerPlugin.updateToolbar();
	}
}
