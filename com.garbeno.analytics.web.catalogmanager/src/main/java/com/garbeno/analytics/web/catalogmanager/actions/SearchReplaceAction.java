/*
 * Menu and toolbar action that opens a search-and-replace dialog on the one catalog folder
 * currently selected. The constructor sets the id, the Ctrl+H accelerator, the tooltip and the
 * enabled and disabled icons. isEnabled narrows the inherited edit check to a single selected
 * folder, and doRun repeats that check before passing the selected node to the dialog.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.SearchReplaceDialog;

import org.eclipse.swt.SWT;

public class SearchReplaceAction extends CMEditAction {

	public SearchReplaceAction(String sText) {
		super(sText);

		setId("com.garbeno.analytics.web.catalogmanager.actions.searchreplace");
		setAccelerator(SWT.CTRL | 'H');
		setToolTipText(Messages.SearchReplaceToolTip);

		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/lov_ena.png"));
		setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/lov_dis.png"));
	}

	/**
	 * @see org.eclipse.jface.action.IAction
	 */
	public boolean isEnabled() {
		if (!super.isEnabled())
			return false;

		if (!isOnlyOneFolderSelected())
			return false;

		return true;
	}

	public void doRun() {
		if (!isEnabled())
			return;

		// The node is read from the shared selection, and the inherited m_bAllowEmptyTable flag is
		// passed through unchanged.
		CMNode tNode = CMAction.getSelectedNode(m_bAllowEmptyTable);
		SearchReplaceDialog tDialog = new SearchReplaceDialog(getShell(), tNode);
		tDialog.open();
	}
}
