/*
 * Action on Ctrl+Shift+V that opens the unarchive dialog for the one selected catalog folder.
 * isEnabled adds the single-folder rule to the inherited edit check. doRun then reads that
 * folder's catalog path from the selected node, with empty tables allowed, and hands the path to
 * the dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.UnarchiveCatalogDialog;

import org.eclipse.swt.SWT;

public class UnarchiveAction extends CMEditAction {

	public UnarchiveAction(String sText) {
		super(sText, true);

		setId("com.garbeno.analytics.web.catalogmanager.actions.unarchive");
		setAccelerator(SWT.CTRL | SWT.SHIFT | 'V');

		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/archive_ena.png"));
	}

	/**
	 * @see org.eclipse.jface.action.IAction
	 */
	public boolean isEnabled() {
		if (!super.isEnabled())
			return false;

		return isOnlyOneFolderSelected();
	}

	public void doRun() {
		if (!isEnabled())
			return;

		CMNode tNode = CMAction.getSelectedNode(true);
		UnarchiveCatalogDialog tDialog = new UnarchiveCatalogDialog(getShell(), tNode.getCatalogPath());
		tDialog.open();
	}
}
