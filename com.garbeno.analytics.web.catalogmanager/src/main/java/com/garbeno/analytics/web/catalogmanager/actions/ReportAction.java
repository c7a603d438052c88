/*
 * Opens the create-report dialog for a single selected folder, bound to Ctrl+R. It is enabled only
 * when connected with exactly one folder selected.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.CreateReportDialog;

import org.eclipse.swt.SWT;

/**
 * Action to create a report in a selected folder.
 */
public class ReportAction extends CMEditAction
{
	/**
	 * Create the action.
	 */
	public ReportAction(String sText)
	{
		super(sText, true);

		setId("com.garbeno.analytics.web.catalogmanager.actions.createreport");
		setAccelerator(SWT.CTRL | 'R');
		setToolTipText(Messages.ReportToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/script.gif")); //$NON-NLS-1$
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		if (!isConnectedAndSelected())
			return false;

		// Must select only one folder.
		if (!isOnlyOneFolderSelected())
			return false;

		return true;
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		// isEnabled has just confirmed that this node is the only selection and is a folder. The
		// node itself, not its path, is handed to the dialog.
		CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
		CreateReportDialog tReport =new CreateReportDialog(getShell(), tNode);
		tReport.open();
	}
}
