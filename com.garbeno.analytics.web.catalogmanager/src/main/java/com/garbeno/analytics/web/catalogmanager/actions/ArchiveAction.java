/*
 * Action bound to Ctrl+Shift+C that gathers the catalog path of each selected node and passes the
 * paths to the archive dialog. Its enabling needs only a connected catalog and a selection, so
 * unlike the inherited edit check it stays available in read-only mode.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.ArchiveCatalogDialog;

import org.eclipse.swt.SWT;

public class ArchiveAction extends CMEditAction
{
    public ArchiveAction( String sText )
    {
        super( sText, false );
        setId( "com.garbeno.analytics.web.catalogmanager.actions.archive" );
        setAccelerator(SWT.CTRL | SWT.SHIFT | 'C');
        setImageDescriptor( CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/archive_ena.png") );
    }

    public boolean isEnabled()
    {
        return isConnectedAndSelected();
    }

    public void doRun()
    {
        if(!isEnabled())
            return;

        // The true flag is passed as the view's allow-empty-table argument, unlike the false given
        // to the constructor; paths keep the selection order.
        CMNode[] tNodes = getSelectedNodes(true);
        String[] pathes = new String[tNodes.length];
        for(int i = 0; i < tNodes.length; i++)
        {
            pathes[i] = tNodes[i].getCatalogPath();
        }
        ArchiveCatalogDialog tDialog = new ArchiveCatalogDialog(getShell(), pathes);
        tDialog.open();
    }
}
