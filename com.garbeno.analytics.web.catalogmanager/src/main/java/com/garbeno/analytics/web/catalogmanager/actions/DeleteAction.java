/*
 * Deletes the selected catalog folders and items, asking for confirmation per object unless told
 * otherwise. The instance action checks the selection and hands the nodes to the static doDelete.
 * doDelete can also be called directly with bAll true to skip every prompt. Folders go through
 * removeFolder and other items through deleteItem. The parent of the first node is reloaded
 * afterwards, and a wait cursor covers the whole run.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.ConfirmAllDialog;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import org.eclipse.swt.SWT;

/**
 * Action to delete a information object.
 */
public class DeleteAction
    extends CMEditAction
{
    /** Constructor */
    public DeleteAction(String sText)
    {
        super(sText, false);
        setId(ICommandIds.CMD_DELETE);
        // The Delete key and the platform's edit.delete definition both route to this action.
        setAccelerator(SWT.DEL);
        setToolTipText(Messages.DeleteToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/remove.png"));
        setActionDefinitionId("org.eclipse.ui.edit.delete");
    }

    /** Implements isEnabled */
    public boolean isEnabled()
    {
        // The action is disabled when the base class disables it or when any selected object is
        // critical.
        if (!super.isEnabled()) {
            return false;
        }
        // only enabled if the object selected
        // cannot be a criticial type
        if(!isNothingCriticalSelected()) {
            return false;
        }
        return true;
    }

    /** Implements doRun */
    public void doRun()
    {
        if(!isEnabled()) {
            return;
        }
        CMNode [] tNodes = getSelectedNodes(false);
        // Passing false means each node is confirmed on its own until the user picks yes-to-all.
        doDelete(tNodes, false);
    }
    
    /**
     * Delete the selected node(s)
     * @param tNodes the nodes to delete
     * @param bAll true to delete without asking for confirmation
     */
    public static void doDelete(CMNode[] tNodes, boolean bAll) {
        // Expects at least one node, because the reload after the loop uses tNodes[0].
        try {
            DisplayUtil.showWaitCursor(getShell());
            for (int i = 0; i < tNodes.length; i++) {
                String sPath = tNodes[i].getCatalogPath();
                // Once YES_TO_ALL sets bAll, the remaining nodes are deleted without prompts.
                if (!bAll) {
                    // show a confirm message with a YES, NO, YES_TO_ALL and CANCEL
                    String sPrefix = "";
                    String sSuffix;
                    // Folders get the folder suffix, plus the RequiredFolder prefix when
                    // isRequiredFolder matches the name. Items simply end in "?".
                    if (tNodes[i].isFolder()) {
                    	sSuffix = Messages.ConfirmDeleteSuffix;
                    	if(isRequiredFolder(tNodes[i].getItemName())) {
                    		sPrefix = Messages.RequiredFolder;
                    	}
                    } else {
                        sSuffix = "?";
                    }
                    // only show a 'YesToAll' dialog for more than
                    // one object.
                    int nResponse = 0;
                    // A lone node gets the plain confirm dialog, since yes-to-all means nothing
                    // for a single object.
                    if (tNodes.length == 1) {
                    	nResponse = ConfirmAllDialog.openConfirmDialog(
                                CatalogmanagerPlugin.getShell(),
                                Messages.ConfirmDelete,
                                sPrefix +
                                Messages.ConfirmDeletePrefix + sPath +
                                sSuffix);
                    	// Positive results are raised by one, so 1 becomes 2, while 0 and
                    	// negatives are kept. Both dialogs' results can then be checked against
                    	// the same ConfirmAllDialog constants below.
                    	if(nResponse > 0) nResponse++;
                    } else {
                    	nResponse = ConfirmAllDialog.openConfirmAllDialog(
                                CatalogmanagerPlugin.getShell(),
                                Messages.ConfirmDelete,
                                sPrefix +
                                Messages.ConfirmDeletePrefix + sPath +
                                sSuffix);
                    }
                    
                    // NO skips only this node. CANCEL or -1 ends the loop, but the reload still
                    // runs so nodes already deleted disappear from the view. YES_TO_ALL and any
                    // other value fall through and delete this node.
                    if (nResponse == ConfirmAllDialog.YES_TO_ALL) 
                        bAll = true;
                    else if (nResponse == ConfirmAllDialog.NO) 
                        continue;
                    else if (nResponse == ConfirmAllDialog.CANCEL || nResponse == -1) 
                        break;
                }

                if (tNodes[i].isFolder()) {
                    CatalogmanagerPlugin.getConnection().removeFolder(sPath, true);
                } else {
                    CatalogmanagerPlugin.getConnection().deleteItem(sPath);
                }
            }
            // reload the current viewer
            CMViewController.reloadChildren(tNodes[0].getParent());
        } catch(CMException e) {
            // A failed delete stops the remaining nodes and skips the reload, since both sit
            // inside the try.
            CatalogManager.openError(Messages.Error, e);
        } finally {
            // The finally block restores the cursor even when a delete throws.
            DisplayUtil.showNormalCursor(getShell());
        }
    }
    
}
