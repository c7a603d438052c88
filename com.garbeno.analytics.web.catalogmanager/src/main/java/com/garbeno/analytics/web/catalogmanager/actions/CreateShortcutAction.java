package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action to create a shortcut.
 */
public class CreateShortcutAction
    extends CMEditAction
{
    /** Constructor */
    public CreateShortcutAction(String sText)
    {
        super(sText, false);
        setId(ICommandIds.CMD_CREATESHORTCUT);
        setToolTipText(Messages.CreateShortcutToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/link_ena.png"));
    }

    /** Implements isEnabled */
    public boolean isEnabled()
    {
        if (!super.isEnabled()) return false;
        // only enable if one thing is selected
        if (!isOnlyOneThingSelected()) return false;
        // only enabled if the object selected
        // cannot be a criticial type
        if(!isNothingCriticalSelected()) return false;
        return true;
    }

    /** Implements doRun */
    public void doRun()
    {
    	if(!isEnabled()) {
    		return;
    	}
        CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
        try {
            int i;
            String sNewShortcut = "Shortcut";
            int nNewLen = sNewShortcut.length();
            StringBuffer tBuff = new StringBuffer(sNewShortcut);
            
            // create shortcut in the current folder
            String sPath = SAWUtil.getParentPath(tNode.getCatalogPath());
            
            // Candidate names for target X are "Shortcut to X", "Shortcut (1) to X", ... "Shortcut
            // (19) to X". That is at most 20 tries.
            for(i = 0; i < 20; i++) {
            	// first item in the buffer is a default or the previous attempt at naming
                tBuff.append(" to ");
                tBuff.append(tNode.getItemName());
            	// determine if the shortcut already exists
            	ItemInfo tII = null;
            	try {
                	tII = CatalogmanagerPlugin.getConnection().getItemInfo(
                			SAWUtil.appendItemNameToPath(sPath, tBuff.toString()),
                			false);
                	// Null means the name is free. A CMException is treated the same way, and
                	// createLink reports any real conflict.
                	if (tII == null) break;
            	} catch(CMException e) {
            		break;
            	}
                // Truncating to the length of "Shortcut" drops both the counter and " to X", so
                // the next counter lands before the target name.
                tBuff.delete(nNewLen, tBuff.length());
                tBuff.append(" (");
                tBuff.append(i+1);
                tBuff.append(")");
            }
            if (i >= 20) {
                throw new CMException(Messages.ErrorCreatingShortcut);
            }
            sPath = SAWUtil.appendItemNameToPath(sPath, tBuff.toString());
            // The first path is the new shortcut and the second is the item it points to.
            CatalogmanagerPlugin.getConnection().createLink(sPath,
                    tNode.getCatalogPath(), true);
            // reload the view
            CMViewController.reloadChildren(tNode.getParent());
            // now select the shortcut and fire off the
            // rename on it
            CMNode tNewNode = CMViewController.findNode(sPath, tNode.getParent());
            getView().getViewer().setSelection(new StructuredSelection(
                    tNewNode));
            getView().onRename(tNewNode);
            // now the user will set the name
            CMViewController.getInstance().setAction("rename");
        } catch(CMException e) {
            // Unlike CreateFolderAction, this passes the exception itself rather than only its
            // message.
            CatalogManager.openError(Messages.Error, e);
        }
    }
}
