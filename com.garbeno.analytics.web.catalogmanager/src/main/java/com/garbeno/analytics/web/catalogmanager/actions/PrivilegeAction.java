package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.dialogs.PermissionsDialog;

/**
 * Open the permissions dialog in privilege mode for the current selection(s).
 */
public class PrivilegeAction extends CMEditAction
{
	/**
	 * Create the action.
	 */
	public PrivilegeAction(String sText)
	{
		super(sText, false);
		setId("com.garbeno.analytics.web.catalogmanager.actions.privileges");
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		// Unlike PermissionsAction, this stays enabled when the root is selected.
		return isConnectedAndSelected();
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		CMNode aNodes[] = getSelectedNodes(m_bAllowEmptyTable);
		// True opens the shared permissions dialog in privilege mode.
		PermissionsDialog tPerm = new PermissionsDialog(getShell(), true, aNodes);
		tPerm.open();
	}
}
