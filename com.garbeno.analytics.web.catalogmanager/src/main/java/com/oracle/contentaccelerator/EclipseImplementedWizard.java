package com.oracle.contentaccelerator;

import java.util.ArrayList;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

/**
 * A JFace wizard whose pages can also be removed: the wizards add the next page as the user
 * goes forward and remove it again when the user goes back (CAFWizardDialog.backPressed).
 * Keeps its own page list, which Wizard does not let subclasses change.
 */
public abstract class EclipseImplementedWizard extends Wizard {

	private ArrayList<IWizardPage> alPages = new ArrayList<IWizardPage>();

	@Override
	public void addPage(IWizardPage page) {
		alPages.add(page);
		page.setWizard(this);
	}

	/**
	 * Takes the page out of the wizard. Its control is left alone: the dialog still hides it
	 * when it shows the previous page.
	 */
	public void removePage(IWizardPage page) {
		alPages.remove(page);
	}

	/**
	 * Every page currently in the list must be complete. An empty wizard can finish.
	 */
	@Override
	public boolean canFinish() {
		for (IWizardPage page : alPages) {
			if (!page.isPageComplete())
				return false;
		}
		return true;
	}

	@Override
	public void createPageControls(Composite pageContainer) {
		for (IWizardPage page : alPages) {
			page.createControl(pageContainer);
		}
	}

	@Override
	public void dispose() {
		for (IWizardPage page : alPages) {
			page.dispose();
		}
		super.dispose();
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		int iIndex = alPages.indexOf(page);
		// Returns null for the last page and for a page no longer in the list, such as one removed
		// on Back.
		if (iIndex == -1 || iIndex == alPages.size() - 1)
			return null;
		return alPages.get(iIndex + 1);
	}

	@Override
	public IWizardPage getPreviousPage(IWizardPage page) {
		int iIndex = alPages.indexOf(page);
		// Returns null for the first page and for a page not in the list.
		if (iIndex <= 0)
			return null;
		return alPages.get(iIndex - 1);
	}

	@Override
	public IWizardPage getPage(String strName) {
		for (IWizardPage page : alPages) {
			// The first page with that name wins if names repeat.
			if (page.getName().equals(strName))
				return page;
		}
		return null;
	}

	@Override
	public int getPageCount() {
		return alPages.size();
	}

	@Override
	public IWizardPage[] getPages() {
		return alPages.toArray(new IWizardPage[alPages.size()]);
	}

	@Override
	public IWizardPage getStartingPage() {
		return alPages.isEmpty() ? null : alPages.get(0);
	}
}
