/*
 * Wizard dialog whose Finish button validates the configuration page and, once that page is
 * complete, shows the log, saves the settings and closes.
 */
package com.oracle.synchronizer;

import com.oracle.contentaccelerator.LogDisplayDialog;
import com.oracle.contentaccelerator.WizardDialog;

import org.eclipse.swt.widgets.Shell;

public class SynchronizeWizardDialog extends WizardDialog
{

	public SynchronizeWizardDialog(Shell parentShell, SynchronizeWizard newWizard)
	{
		super(parentShell, newWizard);
	}

	@Override
	public void nextPressed()
	{
		super.nextPressed();
	}

	@Override
	public void backPressed()
	{
		super.backPressed();
	}

	@Override
	public void finishPressed()
	{
		ConfigurationPage page = (ConfigurationPage)getCurrentPage();
		page.onFinish();
		// Assumes the current page is a ConfigurationPage; settings are persisted only after the
		// log dialog is shown and only when the page is complete, otherwise the page's completion
		// flag is reset from canFinish and the dialog stays open.
		if(page.isPageComplete())
		{
			LogDisplayDialog dialog = new LogDisplayDialog(getShell(), ((SynchronizeWizard)getWizard()).getConfig().getLogFilename());
			dialog.open();
			((SynchronizeWizard)getWizard()).persistConfiguration();
			getWizard().dispose();
			close();
		}
		else
		{
			page.setPageComplete(page.canFinish());
		}
	}

}
