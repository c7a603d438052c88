/*
 * Opens the permissions dialog for every selected catalog node. It is enabled only when connected
 * with a selection that does not include the root.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.PermissionsDialog;

/**
 * Open the permissions dialog for the current selection(s).
 */
public class PermissionsAction extends CMEditAction
{
	/**
	 * Create the action.
	 */
	public PermissionsAction(String sText)
	{
		super(sText, false);

		setId("com.garbeno.analytics.web.catalogmanager.actions.permissions");
	    setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/permissions_ena.png")); //$NON-NLS-1$
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		if (!isConnectedAndSelected())
			return false;

		if (isRootSelected())
			return false;

		return true;
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		// doRun does nothing if the connection or selection checks fail at the moment it runs.
		if (!isEnabled())
			return;

		CMNode aNodes[] = getSelectedNodes(m_bAllowEmptyTable);
		// The flag passed here is false, while PrivilegeAction passes true to the same constructor
		// for its privilege form.
		PermissionsDialog tPerm = new PermissionsDialog(getShell(), false, aNodes);
		tPerm.open();
	}
}
