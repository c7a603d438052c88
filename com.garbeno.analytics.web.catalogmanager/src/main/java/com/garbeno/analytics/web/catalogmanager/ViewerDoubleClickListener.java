package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.dialogs.PropertiesDialog;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ViewerDoubleClickListener implements IDoubleClickListener {

    public void doubleClick(DoubleClickEvent event) {
    	
    	// if not connected to catalog, double-click does nothing
    	if (!CatalogmanagerPlugin.isConnected())
    		return;
    	
    	IStructuredSelection selection = (IStructuredSelection) event.getSelection();
    	CMNode tNode = (CMNode)selection.getFirstElement();
    	// Folders load their children, links jump to their target, and "show more" entries do
    	// nothing. Any other item opens the properties dialog.
    	if (tNode.isFolder()) {
    		CMViewController.loadChildren(tNode, true);
    	} else if (tNode.getCatalogType().equals("Link")) {
    		// follow the link to its target
    		try {
	    		String sTarget = tNode.getTargetPath();
    			if (sTarget!=null){
    				// try to find this item in the catalog
    				ItemInfo tInfo = CatalogmanagerPlugin.getConnection().getItemInfo(sTarget, true);
    				// If the target lookup returns null, nothing is loaded and no error is shown.
    				if (tInfo!=null)
	    				CMViewController.loadPath(tInfo.getPath());
    			} else {
    				CatalogManager.openError(Messages.Error, Messages.ErrorFollowingLink);
    			}
    		} catch (CMException e) {
    			CatalogManager.openError(Messages.ErrorRetrievingLinkInfo, e.getMessage());
    		}
    	}
    	else if (!tNode.isShowMore()) {
	    	// default action is to open the properties dialog for the item
	    	CMNode[] aNodes = new CMNode[1];
	    	// PropertiesDialog takes an array, so the single clicked node is wrapped in one.
	    	aNodes[0] = tNode;
	    	PropertiesDialog tProps = new PropertiesDialog(event.getViewer().getControl().getShell(), aNodes);
	    	tProps.open();
    	}
    }

}
