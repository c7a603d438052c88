/*
 * Contract for wizard pages that reach their CAFWizard and take a finish callback.
 */
package com.oracle.contentaccelerator;

public interface ICAFWizardPage
{
	public CAFWizard getCAFWizard();
	public void onFinish();
}
