/*
 * Plain JFace action, not a catalog-manager action, that opens a browser on the link held in a
 * message constant. The constructor sets its label, id, tooltip and logo icon. run checks nothing
 * and handles no errors.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.tools.BrowserManager;

import org.eclipse.jface.action.Action;

public class SiebelWebAction extends Action {

	public SiebelWebAction() {
		this.setText(Messages.OracleBIOnWeb);
		this.setId("com.garbeno.analytics.web.catalogmanager.actions.siebelweb");
		this.setToolTipText(Messages.OracleToolTip);
		
		this.setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/oracle_Logo.png"));
	}
	
	public void run() {
		BrowserManager.getInstance().openBrowser(Messages.OracleBILink);
	}
}
