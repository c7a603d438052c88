/*
 * Leaves search mode and returns to the explore view. It is enabled only while connected and while
 * the view controller reports an active search. When run, it cancels the search view's search,
 * shows the explore view, then fires an "action" property change with null values so listeners
 * refresh the toolbar state.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogSearchView;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

/**
 * Cancels the running search and returns to the
 * explore view.
 */
public class ExploreAction
    extends CMAction
{
    /** Constructor */
    public ExploreAction(String sText)
    {
        super(sText);
        setId(ICommandIds.CMD_EXPLORE);
        setToolTipText(Messages.ExploreToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/treeview_ena.png"));
        setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/treeview_dis.png"));
    }
	
    /** Implements isEnabled */
    public boolean isEnabled()
    {
        // can only be enabled when searching
        if (CatalogmanagerPlugin.isConnected() &&
            CMViewController.getInstance().isInSearch()) {
            return true;
        } else {
            return false;
        }
    }

    /** Implements doRun */
    public void doRun()
    {
        if (!isEnabled()) {
            return;
        }
        CatalogSearchView tSearchView = (CatalogSearchView)CMViewController.getView(
        		"com.garbeno.analytics.web.catalogmanager.catalogsearchview");
        // The search is cancelled before the view switch, so the search does not keep running once
        // the explore view is shown.
        tSearchView.cancelSearch();
		CatalogmanagerPlugin.showExplore();
        // reset the button state
        CatalogmanagerPlugin.getDefault().getPropertyChangeSupport().
        	firePropertyChange("action", null, null);
    }
}
