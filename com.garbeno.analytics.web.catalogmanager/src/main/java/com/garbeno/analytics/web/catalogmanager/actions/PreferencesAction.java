/*
 * Opens the preferences dialog on the workbench window's shell. The action is always enabled, with
 * or without a catalog connection.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.PreferencesDialog;

/**
 * Open the preferences dialog.
 */
public class PreferencesAction extends CMAction
{
	/**
	 * Create the action.
	 */
	public PreferencesAction(String sText)
	{
		super(sText);

		setId("com.garbeno.analytics.web.catalogmanager.actions.preferences");
	    setToolTipText(Messages.PreferencesToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/legend_ena.png")); //$NON-NLS-1$
	    setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/legend_dis.png")); //$NON-NLS-1$
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		// No connection or selection is required, unlike the other actions here, so preferences
		// can be changed before any catalog is opened.
		return true;
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		// This guard cannot fail while isEnabled returns true unconditionally.
		if (!isEnabled())
			return;

		PreferencesDialog tDialog = new PreferencesDialog(getWindow().getShell());
		tDialog.open();
	}
}
