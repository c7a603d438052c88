/*
 * Action that closes the open catalog and is enabled whenever a catalog is connected. It empties
 * the system clipboard, calls CatalogmanagerPlugin.showExplore, and then disconnects both the
 * connection and the view controller.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import org.eclipse.swt.dnd.Clipboard;

public class CloseCatalogAction extends CMAction 
{
    public CloseCatalogAction( String sText )
    {
        super( sText );
        setId( "com.garbeno.analytics.web.catalogmanager.actions.closecatalog" );
        setToolTipText(Messages.CloseCatalogToolTip);
        setImageDescriptor( CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/closeDialog_n.gif") );
    }

    public boolean isEnabled()
    {
        if(!CatalogmanagerPlugin.isConnected())
            return(false);
            
        return(true);
    }

    public void doRun()
    {
        if(!isEnabled())
            return;
            
        // Clearing the clipboard first drops any copied catalog archive, so nothing from this
        // catalog can be pasted after it is closed.
        Clipboard clipboard = new Clipboard(getDisplay());
        clipboard.clearContents();
        clipboard.dispose();        
        
        CatalogmanagerPlugin.showExplore();
        CatalogmanagerPlugin.getConnection().disconnect();
        CMViewController.disconnect();

    }	    
}
