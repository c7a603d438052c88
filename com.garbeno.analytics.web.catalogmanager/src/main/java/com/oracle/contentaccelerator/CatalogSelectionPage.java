/*
 * Wizard page that lists the target repository's presentation catalogs and hands the chosen name
 * to CAFWizard. createControl needs the wizard's target repository already set; it fills the list,
 * preselects the first entry and keeps strCatalogName in step with the selection. onFinish calls
 * setCatalogName and only then marks the page complete, which addNextPageFor checks before adding
 * MappingPage.
 */
package com.oracle.contentaccelerator;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

public class CatalogSelectionPage extends WizardPage implements ICAFWizardPage {

	private List listCatalog;
	public String strCatalogName;

	/**
	 * @wbp.parser.constructor
	 */
	public CatalogSelectionPage(String pageName) {
		super(pageName);

		// Starts incomplete, so the wizard adds no successor until onFinish has stored the catalog
		// name.
		setPageComplete(false);
	}

	/**
	 * Flipping to the next page is always allowed
	 */
	public boolean canFlipToNextPage() {
		return true;
	}

	/**
	 * The controls for this page are created here
	 */
	public void createControl(Composite parent) {
		final Composite area = new Composite(parent, SWT.BORDER | SWT.SINGLE);
		GridLayout tLayout = new GridLayout();
		GridData data = new GridData(GridData.FILL_BOTH);
		area.setLayoutData(data);
		area.setLayout(tLayout);

		Label label = new Label(area, SWT.NONE);
		label.setText(Messages.SelectSubjArea);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);

		listCatalog = new List(area, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		listCatalog.setLayoutData(data);

		ArrayList<String> alCatalogs = getCAFWizard().getTargetRep()
				.getPresentationLayer().GetAllCatalogs();
		Iterator iterCatalog = alCatalogs.iterator();
		while (iterCatalog.hasNext()) {
			listCatalog.add((String) iterCatalog.next());
		}

		listCatalog.select(0);

		setControl(area);
		// With no catalogs, SWT ignores select(0) and the name stays null, which onFinish then
		// passes to setCatalogName.
		if (listCatalog.getItemCount() > 0) {
			strCatalogName = listCatalog.getItem(0);
		}

		listCatalog.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				strCatalogName = listCatalog.getItem(listCatalog.getSelectionIndex());
			}
		});
	}

	public void onFinish() {
        // The wait cursor covers setCatalogName, which looks up the catalog and its business model
        // in the repository.
        getShell().setCursor(new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT));
		getCAFWizard().setCatalogName(strCatalogName);
        setPageComplete(true);
	}

	public String getStrCatalogName() {
		return strCatalogName;
	}

	public void setStrCatalogName(String strCatalogName) {
		this.strCatalogName = strCatalogName;
	}

	public CAFWizard getCAFWizard() {
		return (CAFWizard) getWizard();
	}
}
