/*
 * Menu or toolbar action that opens the about dialog, with its id and icon set from the plugin
 * image registry when it is built; it stays enabled even when no catalog is open.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.AboutDialog;

public class AboutCatalogManagerAction extends CMAction
{
    public AboutCatalogManagerAction( String sText )
    {
        super( sText );
        setId( "com.garbeno.analytics.web.catalogmanager.actions.aboutcatalogmanager" );
        setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/msginfo.gif"));
    }

    public boolean isEnabled()
    {
        return true;
    }

    public void doRun()
    {
        // Unless a subclass overrides isEnabled, this guard never returns early.
        if(!isEnabled())
            return;

        AboutDialog tDialog = new AboutDialog(CMAction.getShell());
        tDialog.open();
    }
}
