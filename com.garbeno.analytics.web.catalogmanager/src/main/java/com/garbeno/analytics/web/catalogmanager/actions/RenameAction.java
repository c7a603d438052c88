/*
 * Starts an in-place rename of the one selected catalog object, asking for confirmation first when
 * that object is a required folder. The two constructors give the plain and the smart variant
 * their own id, tooltip and icon. m_bSmart decides which action name the view controller records
 * once the view's rename has begun.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.ConfirmAllDialog;

/**
 * Rename the currently selected catalog object
 */
public class RenameAction extends CMEditAction
{
	/**
	 * This is false for the one-argument constructor; only the two-argument form can set it.
	 */
	boolean m_bSmart;
	
	/*
	 * Default constructor
	 */
	public RenameAction(String sText)
	{
		super(sText, false);

		setId("com.garbeno.analytics.web.catalogmanager.actions.rename");
		setToolTipText(Messages.RenameToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/oprename.gif")); //$NON-NLS-1$
		
		m_bSmart = false;
	}
	
	public RenameAction(String sText, boolean bSmart)
	{
		super(sText, false);

		setId("com.garbeno.analytics.web.catalogmanager.actions.renamesmart");
		setToolTipText(Messages.RenameSmartToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/obj_prompt.png")); //$NON-NLS-1$
		
		m_bSmart = bSmart;
	}

	/*
	 * Is the action enabled?
	 */
	public boolean isEnabled()
	{
		if (!super.isEnabled())
			return false;
		
		// On top of the base checks, renaming needs exactly one selected item and nothing critical
		// in the selection.
		if (!isOnlyOneThingSelected())
			return false;

		if (!isNothingCriticalSelected())
			return false;

		return true;
	}

	/*
	 * Handle the action
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
		
		// show confirmation message when renaming a required folder
		if (tNode.isFolder() && isRequiredFolder(tNode.getItemName()))
		{	
			int nResponse = 0;
			nResponse = ConfirmAllDialog.openConfirmDialog(
				CatalogmanagerPlugin.getShell(),
				Messages.ConfirmRename,
				Messages.RequiredFolder + 
					Messages.ConfirmRenamePrefix + 
					tNode.getCatalogPath() + 
					"?");  //$NON-NLS-1$
			
			// Positive responses are shifted up by one before being compared with
			// ConfirmAllDialog.NO and CANCEL, while 0 and -1 stay as they are. A -1 ends the
			// action just as NO and CANCEL do.
			if (nResponse > 0)
				nResponse++;

			if (nResponse == ConfirmAllDialog.NO 
				|| nResponse == ConfirmAllDialog.CANCEL 
				|| nResponse == -1)
				return;
		}

		// onRename runs before setAction, so the controller records "smartrename" or "rename" only
		// after the view has started editing.
		getView().onRename(tNode);
		CMViewController.getInstance().setAction(m_bSmart? "smartrename" : "rename"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
