/*
 * Opens the properties dialog for the current selection. It is enabled only when connected with
 * something selected and the root not part of it.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.PropertiesDialog;

/**
 * Open the properties dialog for the selected node.
 */
public class OpenPropertiesAction extends CMEditAction
{
	/**
	 * Create the action.
	 */
	public OpenPropertiesAction(String sText)
	{
		super(sText, false);

		setId("com.garbeno.analytics.web.catalogmanager.actions.properties");
		setToolTipText(Messages.PropertiesToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/propertiesicon.png")); //$NON-NLS-1$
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
		// doRun does nothing if the enablement checks fail at the moment it runs.
		if (!isEnabled())
			return;

		// The dialog receives the whole selection array, not just the first node, and the result
		// of open is not used.
		CMNode aNodes[] = getSelectedNodes(m_bAllowEmptyTable);
		PropertiesDialog tProps = new PropertiesDialog(getShell(), aNodes);
		tProps.open();
	}
}
