package com.oracle.contentaccelerator;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Shell;

/**
 * The JFace wizard dialog the content accelerator and synchronizer dialogs extend.
 */
public class WizardDialog extends org.eclipse.jface.wizard.WizardDialog {

	/**
	 * Hands the parent shell and wizard unchanged to the JFace dialog.
	 */
	public WizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}
}
