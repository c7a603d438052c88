package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.SOAPConnectionManager;
import com.garbeno.analytics.web.catalogmanager.tools.BrowserManager;

/**
 * Action to preview the currently selected queried item.
 */
public class PreviewAction extends CMEditAction
{
	/**
	 * Constructor
	 */
	public PreviewAction(String sText)
	{
		super(sText, false);

		setId("com.garbeno.analytics.web.catalogmanager.actions.preview");
		setToolTipText(Messages.PreviewToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/abbchart.gif")); //$NON-NLS-1$
	}

	/**
	 * Is the action enabled?
	 */
	public boolean isEnabled()
	{
		// Must be connected
		if (!CatalogmanagerPlugin.isConnected())
			return false;
		
		// Being connected is not enough: preview needs an online connection because it opens the
		// item in a browser.
		if (!CatalogmanagerPlugin.getConnection().isOnline())
			return false;

		// Need exactly one object selected
		if (!isOnlyOneThingSelected())
			return false;

		// Must be a queried item
		CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
		// Only nodes whose signature is exactly "queryitem1" can be previewed. A null signature
		// disables the action.
		String sig = tNode.getSig();

		if (sig != null && sig.equals("queryitem1")) //$NON-NLS-1$
		{
			return true;
		}

		return false;
	}

	/**
	 * Run the action.
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		// The cast requires the connection to be a SOAPConnectionManager. Any other type throws
		// ClassCastException here.
		SOAPConnectionManager tConnection = (SOAPConnectionManager) CatalogmanagerPlugin.getConnection();

		StringBuffer sURL = new StringBuffer();

		// The base catalog path is appended without encoding.
		sURL.append(tConnection.getCatalogPath());
		sURL.append("?PreviewGo&Path="); //$NON-NLS-1$
		// Only the node path is URL-encoded. The result reads base + "?PreviewGo&Path=" + encoded
		// path + "&Action=Print&NQID=" + session id.
		String encPath = BrowserManager.encode(getSelectedNode(false).getCatalogPath());
		sURL.append(encPath);

		sURL.append("&Action=Print&NQID="); //$NON-NLS-1$
		sURL.append(tConnection.getBrowserSessionID());

		BrowserManager.getInstance().openBrowser(sURL.toString());
	}
}
