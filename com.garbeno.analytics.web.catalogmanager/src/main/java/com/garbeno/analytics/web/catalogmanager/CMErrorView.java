/*
 * Lists exceptions in a two-column table and registers itself with the view controller under its
 * ID once its controls are built. addMessage therefore needs createPartControl to have created the
 * table first.
 */
package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

public class CMErrorView extends ViewPart {

	public static final String ID = "com.garbeno.analytics.web.catalogmanager.errorview"; //$NON-NLS-1$
	
	private Table m_tTable;

	public void createPartControl(Composite parent) {

		GridLayout tLayout = new GridLayout();
		parent.setLayout(tLayout);
		
		m_tTable = new Table(parent, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		m_tTable.setHeaderVisible(true);
		TableColumn tColumn1 = new TableColumn(m_tTable, SWT.NONE);
		tColumn1.setWidth(350);
		tColumn1.setText("Message"); //$NON-NLS-1$
		TableColumn tColumn2 = new TableColumn(m_tTable, SWT.NONE);
		tColumn2.setText("Date"); //$NON-NLS-1$
		tColumn2.setWidth(150);
		
		CMViewController.register(this, CMErrorView.ID);
	}
	
	public void setFocus() {
		
	}
	
	public void addMessage(Exception e) 
	{
		TableItem tRow = new TableItem(m_tTable, SWT.NONE);
		// Each call appends one row, with the localized message in the first column and
		// e.toString() in the second; this class has no code that removes rows.
		tRow.setText(new String[]{e.getLocalizedMessage(), e.toString()});
	}
}
