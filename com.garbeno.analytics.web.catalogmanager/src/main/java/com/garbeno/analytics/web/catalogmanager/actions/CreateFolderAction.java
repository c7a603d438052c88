/*
 * Creates a new subfolder inside the one selected folder, then lets the user name it in place.
 * Before creating, it asks the server connection for a free name, trying "New Folder", then "New
 * Folder (1)", and so on. After creating, it reloads the parent, selects the new node in the
 * catalog table view and starts a rename. Any CMException along the way ends in an error dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogTableView;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action to create a folder.
 */
public class CreateFolderAction
    extends CMEditAction
{
    /** Constructor */
    public CreateFolderAction(String sText)
    {
        super(sText, true);
        setId(ICommandIds.CMD_CREATEFOLDER);
        setToolTipText(Messages.CreateFolderToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/foldernew_ena.png"));
        setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/foldernew_dis.png"));
    }

    /** Implements isEnabled */
    public boolean isEnabled()
    {
        if (!super.isEnabled()) {
            return false;
        }
        // Beyond the base checks, the action needs a single selected folder, which doRun then uses
        // as the parent.
        return (isOnlyOneFolderSelected());
    }

    /** Implements doRun */
    public void doRun()
    {
    	// The check is repeated so a call made while the selection no longer qualifies does
    	// nothing.
    	if(!isEnabled()) {
    		return;
    	}
        CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
        try {
            int i;
            String sNewFolder = "New Folder";
            int nNewLen = sNewFolder.length();
            // nNewLen marks where the base name ends, so each retry can cut the buffer back to it.
            StringBuffer tBuff = new StringBuffer(sNewFolder);
            String sPath = tNode.getCatalogPath();
            // Trace: i=0 tests "New Folder"; if that is taken the buffer becomes "New Folder (1)",
            // tested at i=1. The last name tested is "New Folder (19)" at i=19.
            for (i = 0; i < 20; i++) {
            	// determine if the folder already exists
            	ItemInfo tII = null;
            	try {
                	tII = CatalogmanagerPlugin.getConnection().getItemInfo(
                			SAWUtil.appendItemNameToPath(sPath, tBuff.toString()),
                			false);
                	// A null ItemInfo means no item has that name, so the loop exits with i below
                	// 20.
                	if (tII == null) break;
            	} catch(CMException e) {
            		// A failed lookup is also taken as a free name; createFolder below then
            		// reports any real problem.
            		break;
            	}
                // Truncating back to the base keeps suffixes from piling up, giving "New Folder
                // (2)" rather than "New Folder (1) (2)".
                tBuff.delete(nNewLen, tBuff.length());
                tBuff.append(" (");
                tBuff.append(i+1);
                tBuff.append(")");
            }
            // i reaches 20 only when all twenty candidates were found to exist.
            if (i >= 20) {
                throw new CMException(Messages.ErrorCreatingFolder);
            }
            sPath = SAWUtil.appendItemNameToPath(sPath, tBuff.toString());
            CatalogmanagerPlugin.getConnection().createFolder(sPath, true);
            // reload the view
            CMViewController.reloadChildren(tNode);
            // now select the folder and fire off the
            // rename on it
            CMNode tNewNode = CMViewController.findNode(sPath, tNode);
            // The reload above must come first, or findNode cannot see the new folder to select
            // it.
            CatalogTableView tViewer = (CatalogTableView)CMViewController.getView(
            		"com.garbeno.analytics.web.catalogmanager.catalogtableview");
            tViewer.getViewer().setSelection(new StructuredSelection(
                    tNewNode));
            tViewer.onRename(tNewNode);
            // now the user will set the name
            CMViewController.getInstance().setAction("rename");
        } catch(CMException e) {
            // Any failure in the lookups, create or view update ends here, and nothing is
            // rethrown.
            CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
        }
    }
}
