package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogSearchView;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import org.eclipse.ui.part.ViewPart;

/**
 * This class is used to go up a level on the catalog tree.
 * It just fires a goUpLevel in the CMViewController.
 */
public class FolderUpAction extends CMAction
{
    /** Constructor */
    public FolderUpAction(String sText)
    {
        super(sText);
        setId(ICommandIds.CMD_FOLDERUP);
        // Backspace goes up one folder.
        setAccelerator('\b');
        setToolTipText(Messages.FolderUpToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/uponefolder_ena.png"));
        setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/uponefolder_dis.png"));
    }

    /** Implements doRun */
    public void doRun()
    {
        // make sure we can proceed
        // with this action
        if (!isEnabled()) {
            // isEnabled is not overridden here, so CMAction decides when going up is allowed.
            return;
        }
        // if we are in search cancel the search
        // then go up a level
        ViewPart tPart = CMViewController.getView(
                "com.garbeno.analytics.web.catalogmanager.catalogsearchview");
        // The search view lookup returns null when that view is absent, so the search is cancelled
        // only when there is one.
        if (tPart != null) 
            ((CatalogSearchView)tPart).cancelSearch();
        // done with possibly canceling a search
        // so now go up a level
        CMViewController.goUpLevel();
    }
}
