package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.ExportCaptionsDialog;

/**
 * Opens the export captions dialog for the selected folder.
 */
public class ExportCaptionsAction
    extends CMEditAction
{
    /** Constructor */
    public ExportCaptionsAction(String sText)
    {
        super(sText);
        setId(ICommandIds.CMD_EXPORTCAPTIONS);
        setToolTipText(Messages.ExportCaptionsToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/export_ena.png"));
        setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/export_dis.png"));
    }
	
    /** Implements isEnabled */
    public boolean isEnabled()
    {
        if (!super.isEnabled()) {
            return false;
        }
        // can only be enabled when one node is selected and that
        // node is a folder
        if (!isOnlyOneFolderSelected()) {
            return false;
        }
        return true;
    }

    /** Implements doRun */
    public void doRun()
    {
        if (!isEnabled()) {
            return;
        }
        // The dialog is given the selected folder node, which isEnabled guarantees exists.
        CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
        ExportCaptionsDialog tExport = new ExportCaptionsDialog(getShell(), tNode);
        tExport.open();
    }
}
