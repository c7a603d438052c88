/*
 * Always-enabled action that runs the synchronize wizard on the currently selected catalog nodes.
 * doRun first prepares an exception log in a folder under the SAROOTDIR environment directory and
 * initializes the log handler. It then builds the wizard with help and the progress monitor turned
 * off and opens it in a dialog. The log handler is shut down whether the dialog returns or fails.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.oracle.logger.LogHandler;
import com.oracle.synchronizer.SynchronizeWizard;
import com.oracle.synchronizer.SynchronizeWizardDialog;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import java.io.File;

/**
 * Sync {@link CMAction} which triggers Sync feature
 */
public class SynchronizeAction extends CMAction {

	/**
	 * Constructor
	 * 
	 * @param sText
	 */
	public SynchronizeAction(String sText) {
		super(sText);
		setId("com.garbeno.analytics.web.catalogmanager.actions.synchronizeaction");
		setToolTipText(Messages.SynchronizeToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/legend_ena.png"));
	}

	/**
	 * @see org.eclipse.jface.action.IAction
	 */
	public boolean isEnabled() {
		return true;
	}

	/**
	 * @see CMAction#doRun()
	 */
	public void doRun() {
		try {
			String strExcLog = System.getenv("SAROOTDIR")
							 + "\\web\\catalogmanager\\log";
			// mkdirs creates any missing log folders before the file name is appended to the path.
			new File(strExcLog).mkdirs();
			strExcLog += "\\CAF_Exception.log";

			LogHandler.initializeExcLog(strExcLog);
			SynchronizeWizard synchronizeWizard = new SynchronizeWizard(CMAction.getSelectedNodes(m_bAllowEmptyTable));
			synchronizeWizard.setHelpAvailable(false);
			synchronizeWizard.setNeedsProgressMonitor(false);
			SynchronizeWizardDialog synchronizeWizardDialog = new SynchronizeWizardDialog(getShell(), synchronizeWizard);
			synchronizeWizardDialog.create();
			synchronizeWizardDialog.open();
			
		} catch (Throwable throwable) {
			// Any Throwable, including errors, is only written to the log as a stack trace and is
			// not shown to the user.
			LogHandler.logStackTrace(throwable.getStackTrace());
		} finally {
			LogHandler.shutdown();
		}
	}

}
