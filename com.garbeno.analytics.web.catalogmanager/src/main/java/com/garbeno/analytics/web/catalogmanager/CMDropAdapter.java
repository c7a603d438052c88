/*
 * Accepts drops of catalog node transfers onto folder nodes of the view and pastes the dragged
 * archive into the target folder. validateDrop gates each drop on the connection, write mode, a
 * folder target and the transfer type. performDrop then unarchives into the target's catalog path
 * and reloads that folder's children from the server.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.CMEditAction;
import com.garbeno.analytics.web.catalogmanager.actions.PasteAction;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;

public class CMDropAdapter extends ViewerDropAdapter {

	CMViewPart m_tViewPart;
	
	public CMDropAdapter(CMViewPart tViewPart)
	{
	 super(tViewPart.getViewer());
	 m_tViewPart = tViewPart;
	}
	
	public boolean performDrop(Object data)
	{
		// When the drop has no current target, the view's selected node is used instead.
		CMNode target = (CMNode)getCurrentTarget();
		if (target==null) 
		{
			Object obj = m_tViewPart.getSelectedNode(true);
			target = (CMNode) obj;
		}
		CMArchiveTransferObject tTransferObj = (CMArchiveTransferObject)data;
		// A critical folder accepts only archives made purely of folders; anything else is
		// reported in an error dialog and the drop returns false.
		if (CMEditAction.isCriticalFolder(target.getCatalogPath()) && tTransferObj.containsAtLeastOneNonFolder()) {
			CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, "Only folders may be dropped on a critical folder"); //$NON-NLS-1$
			return false;
		}

		// Read-only mode is switched on while the unarchive runs, which also makes validateDrop
		// reject further drops. The finally block clears it only when this call set it, so a
		// session that began read-only stays read-only.
		boolean bReadOnly = CMViewController.getInstance().isReadOnly();
		try {
			DisplayUtil.showWaitCursor(CatalogmanagerPlugin.getShell());
			if (!bReadOnly) {
				CMViewController.getInstance().setReadOnly(true);
			}
			String sPath = tTransferObj.getArchive();
			String sDestFolder = target.getCatalogPath();
			boolean bSuccess = PasteAction.doUnarchive(sPath, sDestFolder, -1, -1);
			
			//make sure you reload the children from the server.
			if (bSuccess) {
				CMViewController.reloadChildren(target);
			}
		} finally {
			if (!bReadOnly) {
				CMViewController.getInstance().setReadOnly(false);
			}
			DisplayUtil.showNormalCursor(CatalogmanagerPlugin.getShell());
		}
		return true;
	}
	
	public boolean validateDrop(Object target, int op, TransferData type)
	{
		if (!CatalogmanagerPlugin.isConnected()) {
			return false;
		}
		if (CMViewController.getInstance().isReadOnly()) {
			return false;
		}
		if (target == null) {
			return false;
		}
		CMNode tNode = (CMNode)target;
		if (!tNode.isFolder()) {
			return false;
		}
		if (!CMNodeTransfer.getInstance().isSupportedType(type)) {
			// we only accept catalog node transfers
			return false;
		}
		return true;
	}


}
