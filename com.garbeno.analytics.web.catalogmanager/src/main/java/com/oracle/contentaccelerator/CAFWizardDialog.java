/*
 * Wizard dialog that grows and shrinks the CAFWizard page list as the user moves. Next records the
 * shell size and has the wizard append the following page before showing it. Back removes the
 * current page and restores the previous page's recorded size. Finish commits the last page, saves
 * the configuration and shows the log.
 */
package com.oracle.contentaccelerator;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class CAFWizardDialog extends WizardDialog {

	public CAFWizardDialog(Shell parentShell, CAFWizard newWizard) {
		super(parentShell, newWizard);
	}

	@Override
	public void nextPressed() {
		((CAFWizard) getWizard()).setPageSize(getCurrentPage().getName(), getShell().getSize());
		((CAFWizard) getWizard()).addNextPageFor(getCurrentPage());
		IWizardPage page = getCurrentPage().getNextPage();
		if (page != null) {
			showPage(page);
		}
	}

	@Override
	public void backPressed() {
		((CAFWizard) getWizard()).setPageSize(getCurrentPage().getName(), getShell().getSize());
		WizardPage prevPage = (WizardPage) getCurrentPage().getPreviousPage();
		// The current page is removed before super.backPressed, so a later Next appends a freshly
		// built successor instead of reusing this one.
		prevPage.setPageComplete(false);

		((EclipseImplementedWizard) getWizard()).removePage(getCurrentPage());

		Point pointShellSize = ((CAFWizard) getWizard()).getPageSize(prevPage.getName());
		if (pointShellSize != null)
			getShell().setSize(pointShellSize);

		super.backPressed();
	}

	@Override
	public void finishPressed() {
		((ICAFWizardPage) getCurrentPage()).onFinish();
		((CAFWizard) getWizard()).persistConfiguration();
		LogDisplayDialog dialog = new LogDisplayDialog(getShell(), ((CAFWizard) getWizard()).getConfig().getLogFilename());
		dialog.open();
		getWizard().dispose();
		close();
	}

}
