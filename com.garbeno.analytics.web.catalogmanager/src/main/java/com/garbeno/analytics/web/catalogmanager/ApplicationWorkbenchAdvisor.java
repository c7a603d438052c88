/*
 * Gives the workbench its window advisor and the explorer perspective as the first perspective.
 * Once startup is done it logs in, and if that succeeds it titles the window, applies read-only
 * mode and connects the view controller.
 */
package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	private static final String EXPLORERPERSPECTIVE_ID = "com.garbeno.analytics.web.catalogmanager.explorerperspective"; //$NON-NLS-1$

	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	public String getInitialWindowPerspectiveId() {
		return EXPLORERPERSPECTIVE_ID;
	}

	public void postStartup() { // the E4 workbench opens its windows after openWindows(): log in once they are open
		boolean bSuccess = true;
		if (bSuccess) {
			// A null title from login means no session, and nothing further is done.
			String sTitle = CatalogManager.login();
			if (sTitle != null) {
				// Only the presence of the readOnly argument is tested, so any value turns
				// read-only mode on and appends the read-only marker to the title.
				String sReadOnly = CatalogManager.getArg("readOnly"); //$NON-NLS-1$
				if (sReadOnly != null) {
					CMViewController.getInstance().setReadOnly(true);
					sTitle += " ["+Messages.ReadOnly+"]"; //$NON-NLS-1$ //$NON-NLS-2$
				}
				CMViewController.setTitle(sTitle);
				CMViewController.connect();
			}
		}
	}
	 
}
