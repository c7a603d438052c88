/*
 * Action that opens the upgrade dialog, enabled only while an offline catalog is connected and the
 * view is not read-only; the constructor flag is passed straight to the dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.CatalogUpgradeDialog;

public class CatalogUpgradeAction extends CMAction
{
    /**
     * Set at construction and passed unchanged to CatalogUpgradeDialog.
     */
    private boolean m_bUpgrade = false;

    public CatalogUpgradeAction( String sText, boolean bUpgrade )
    {
        super( sText );
        setId( "com.garbeno.analytics.web.catalogmanager.actions.catalogupgrade" );
        setImageDescriptor( CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/code.gif") );
        m_bUpgrade = bUpgrade;
    }

    public boolean isEnabled()
    {
    		if(CMViewController.getInstance().isReadOnly())
            return(false);
            
        if(!CatalogmanagerPlugin.isConnected())
            return(false);
        
        // An online connection disables the action, so the dialog only ever opens against an
        // offline catalog.
        if(CatalogmanagerPlugin.getConnection().isOnline())
            return(false);

        return(true);
    }

    public void doRun()
    {
        if(!isEnabled())
            return;
            
        CatalogUpgradeDialog tUpgrade = new CatalogUpgradeDialog(getShell(), m_bUpgrade);
        tUpgrade.open();
    }
}
