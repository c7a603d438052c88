/*
 * Shows a modal properties dialog for one or more selected catalog nodes and lets the user change
 * their owner, attribute flags and name/value properties. The constructor records the node paths,
 * link status and shared owner. createDialogArea builds the widgets and fills each field from a
 * determine helper that returns the shared value, or Messages.Various when the nodes differ.
 * Listeners only record pending changes in fields; okPressed sends those changes through the
 * plugin connection, mirrors them on the nodes, reloads the tree and closes. A background Job
 * fills the owner combo and touches widgets only through syncExec on the UI thread.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;
import com.garbeno.analytics.web.catalogmanager.util.WidgetUtil;

import java.util.Calendar;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class PropertiesDialog extends Dialog {

	/**
	 * Selected nodes, in the same order as m_pathes. Every determine helper reads index 0 first,
	 * so the array must hold at least one node.
	 */
	private CMNode[] m_aNodes;
	private Table m_tTable;
	private Combo m_tEffTable;
	/**
	 * Created at the end of createDialogArea; okPressed reads its selection, so the dialog area
	 * must exist before OK is pressed.
	 */
	private Button m_tApplyRecursively=null;
	/**
	 * Owner shared by all nodes, or Messages.Various when they differ; the combo listener and
	 * okPressed compare against it, ignoring case.
	 */
	private String m_sOwner=null;
	private String m_sCatalogPath=null;
	/**
	 * Catalog path of each node, filled in the constructor; okPressed sends changes for
	 * m_pathes[i] and mirrors them on m_aNodes[i].
	 */
	private String[] m_pathes=null;
	/**
	 * Account-loading job; addEffAccounts cancels a previous instance before scheduling a new one.
	 */
	Job tGetAccountsJob;
	/**
	 * True only when exactly one node is selected and its catalog type is "Link"; it adds the
	 * Target row.
	 */
	private boolean m_bLink=false;
	
	/**
	 * Pending attribute bits to set (m_nAttrOn) and to clear (m_nAttrOff), using 1 read-only, 4
	 * hidden and 8 system. The checkbox listener keeps a bit out of both masks at once, so
	 * checking and then unchecking Hidden leaves both at 0.
	 */
	private int m_nAttrOn=0;
	private int m_nAttrOff=0;
	/**
	 * Owner to apply on OK; null means no owner change is pending.
	 */
	private String m_sNewOwner=null;
	
	/**
	 * Parallel arrays of pending property names and values, of equal length, or both null when
	 * nothing is pending.
	 */
	private String[] m_vTokens=null;
	private String[] m_vValues=null;
	
	/**
	 * Always the first combo entry, at index 0; the account job compares the owner against it.
	 */
	private final String sSystemAccount = new String("System Account"); 
	
	/**
	 * Returns the first node's owner, or Messages.Various as soon as any later node has a
	 * different owner (case-sensitive).
	 */
	private String determineOwner()
	{
		String sFirst;
		sFirst = m_aNodes[0].getOwnerName();
		for (int i=1; i<m_aNodes.length; i++)
		{
			String sNext;
			sNext = m_aNodes[i].getOwnerName();
			if (!sNext.equals(sFirst)) return Messages.Various;
		}
		return sFirst;
	}
	/**
	 * A caption is shown only for a single selection.
	 */
	private String determineCaption() 
	{ 
		if ( m_aNodes.length == 1) 
			return m_aNodes[0].getCaption(); 
		return Messages.Various; 
	}
	private String determineCatalogPath() 
	{ 
		if (m_aNodes.length == 1) 
			return m_aNodes[0].getCatalogPath(); 
		return Messages.Various; 
	}
	/**
	 * XML viewing or editing is possible only for a single XML node; this result enables the XML
	 * button.
	 */
	private boolean determineIsXml()
	{
		if (m_aNodes.length == 1)
			return m_aNodes[0].isXML();
		return false;
	}
	private String determineDisplayType() 
	{
		String sFirst;
		sFirst = m_aNodes[0].getDisplayType();
		for (int i=1; i<m_aNodes.length; i++)
		{
			String sNext;
			sNext = m_aNodes[i].getDisplayType();
			if (!sNext.equals(sFirst)) return Messages.Various;
		}
		return sFirst;
	}
	/**
	 * Images are compared by reference. When they differ this returns null, so the label shows no
	 * image.
	 */
	private Image determineImage()
	{
		Image tFirstImage;
		tFirstImage = m_aNodes[0].getImage(false);
		for (int i=1; i<m_aNodes.length; i++)
		{
			Image tNextImage;
			tNextImage = m_aNodes[i].getImage(false);
			if (tNextImage != tFirstImage) return null;
		}
		return tFirstImage;
	}
	/**
	 * Calendar.equals compares the time together with the calendar settings, so equal instants
	 * held in different time zones still yield Various. Date.toString formats the shared value.
	 */
	private String determineCreated() 
	{
		Calendar first;
		first = m_aNodes[0].getCreated();
		for (int i=1; i<m_aNodes.length; i++)
		{
			Calendar next;
			next = m_aNodes[i].getCreated();
			if (!next.equals(first)) return Messages.Various;
		}
		return first.getTime().toString();
	}
	private String determineModified()
	{
		Calendar first;
		first = m_aNodes[0].getLastModified();
		for (int i=1; i<m_aNodes.length; i++)
		{
			Calendar next;
			next = m_aNodes[i].getLastModified();
			if (!next.equals(first)) return Messages.Various;
		}
		return first.getTime().toString();
	}
	private String determineAccessed() 
	{
		Calendar first;
		first = m_aNodes[0].getLastAccessed();
		for (int i=1; i<m_aNodes.length; i++)
		{
			Calendar next;
			next = m_aNodes[i].getLastAccessed();
			if (!next.equals(first)) return Messages.Various;
		}
		return first.getTime().toString();
	}
	/**
	 * True if any node is a folder; this enables the Apply Recursively checkbox.
	 */
	private boolean determineIsFolder()
	{
		for (int i=0; i<m_aNodes.length; i++)
			if(m_aNodes[i].isFolder()) return true;
		return false;
	}
	/**
	 * Checked only when every node has bit 0x01. With a mixed selection the box starts unchecked,
	 * and checking it records bit 1 for all nodes.
	 */
	private boolean determineReadOnly() 
	{ 
		for (int i=0; i<m_aNodes.length; i++)
			if ( (m_aNodes[i].getAttributes() & 0x01) == 0) return false;
		return true;
	}
	/**
	 * Same rule as determineReadOnly, using bit 0x04, the hidden mask used by the checkbox
	 * listener.
	 */
	private boolean determineHidden() 
	{
		for (int i=0; i<m_aNodes.length; i++)
			if ( (m_aNodes[i].getAttributes() & 0x04) == 0) return false;
		return true;
	}
	/**
	 * Same rule, using bit 0x08, the system mask.
	 */
	private boolean determineSystem() 
	{
		for (int i=0; i<m_aNodes.length; i++)
			if ( (m_aNodes[i].getAttributes() & 0x08) == 0) return false;
		return true;
	}
	/**
	 * Adds a table row for each property of the first node that has the same name and value on
	 * every other node, compared without case. Example: A{x=1,y=2} and B{x=1,y=3} gives only the
	 * row x=1. Nodes with null properties are skipped and do not exclude rows. If the first node
	 * has no properties, the table stays empty.
	 */
	private void setupProperties() {
		// See how many properties are the same
		NameValuePair[] firstProps, nextProps;
		String sToken, sValue;
		firstProps = m_aNodes[0].getProperties();
		if (firstProps == null) return;
		for (int propIndex=0; propIndex<firstProps.length; propIndex++)
		{
			sToken = firstProps[propIndex].getName();
			sValue = firstProps[propIndex].getValue();
			int nodeIndex;
			// Now see if it exists on other nodes
			for (nodeIndex=1; nodeIndex<m_aNodes.length; nodeIndex++)
			{
				nextProps = m_aNodes[nodeIndex].getProperties();
				if (nextProps == null) continue;

				// See if we have this same token on the other node
				boolean bMatch=false;
				for (int nextIndex=0; nextIndex<nextProps.length; nextIndex++)
				{
					String sNextToken, sNextValue;
					sNextToken = nextProps[nextIndex].getName();
					// Only the first entry with a matching name decides the result; the break
					// stops the search there, even when the values differ.
					if (!sToken.equalsIgnoreCase(sNextToken)) continue;
					sNextValue = nextProps[nextIndex].getValue();
					if (sValue.equalsIgnoreCase(sNextValue))
						bMatch = true;
					break;
				}
				if (!bMatch) break;	
			}
			// nodeIndex reaches the node count only when no node broke out for lacking a matching
			// pair.
			if (nodeIndex == m_aNodes.length)	// Didn't break out of previous loop
			{
				TableItem tRow = new TableItem(m_tTable, SWT.NONE);
				tRow.setText(new String[]{ sToken, sValue});
			}
		}
	}
	public PropertiesDialog(Shell parent, CMNode[] aNodes) {
		// setBlockOnOpen(true) makes open() wait until the dialog closes. The owner and paths are
		// captured here so the listeners, the account job and okPressed can read them.
		super(parent);
		m_aNodes = aNodes;
		setBlockOnOpen(true);
		m_sCatalogPath = determineCatalogPath();
		m_pathes = new String[m_aNodes.length];
        for (int i=0; i<m_aNodes.length; i++)
            m_pathes[i] = m_aNodes[i].getCatalogPath();
        if (  aNodes.length == 1 && aNodes[0].getCatalogType().equals("Link"))
		{
			m_bLink = true;
		}
		m_sOwner = determineOwner();
	}
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.Properties); 
	}
	/**
	 * The viewer's read-only mode decides whether the editing widgets are enabled. The property
	 * edit, new and delete controls are created only when the view is not read-only.
	 */
	protected Control createDialogArea(Composite parent) {
		boolean bReadOnly = CMViewController.getInstance().isReadOnly();
		getButton(IDialogConstants.OK_ID);
		Composite composite = new Composite(parent, SWT.BORDER | SWT.SINGLE);
		composite.setSize(300, 270);
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns=2;
		composite.setLayout(tLayout);

		// Top row, image and caption
		Image tImage;
		tImage = determineImage();
		Label label = new Label(composite, SWT.NONE);
		label.setImage(tImage);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		
		// Create a new group control to hold caption
		Composite titleComp = new Composite(composite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH|GridData.HORIZONTAL_ALIGN_BEGINNING);
		titleComp.setLayoutData(data);
		tLayout = new GridLayout();
		tLayout.numColumns=2;
		titleComp.setLayout(tLayout);
		label = new Label(titleComp, SWT.NONE);
		label.setText(determineCaption());
		data = new GridData(GridData.FILL_BOTH|GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		Button button = new Button(titleComp, SWT.PUSH);
		// The button label depends on read-only mode, but the button is enabled only for a single
		// XML node.
		button.setText(bReadOnly ? Messages.ViewXML : Messages.EditXML);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(data);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onEditXml();
			}
		});
		button.setEnabled(determineIsXml());

		// Separator
		label = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan=2;
		data.widthHint = 375;
		label.setLayoutData(data);
		
		// field with the type ie folder,report,.so.on
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.Type + ":"); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		label = new Label(composite, SWT.NONE);
		
		label.setText( determineDisplayType());
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		label = new Label(composite, SWT.NONE);
		label.setText( Messages.Path + ":"); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		Text text = new Text(composite, SWT.READ_ONLY);
		// For a multi-node selection this shows Messages.Various.
		text.setText(m_sCatalogPath);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 270;
		text.setLayoutData(data);
		if (m_bLink)
		{
			label = new Label(composite, SWT.NONE);
			label.setText( Messages.Target + ":"); //$NON-NLS-1$
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			label.setLayoutData(data);
			text = new Text(composite, SWT.READ_ONLY);
			text.setText(m_aNodes[0].getTargetPath());
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.widthHint = 270;
			text.setLayoutData(data);
		} 
		// Separator
		label = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan=2;
		data.widthHint = 375;
		label.setLayoutData(data);
		
		// Dates
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.Created + ":"); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		text = new Text(composite, SWT.READ_ONLY);
		text.setText(determineCreated());
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		text.setLayoutData(data);
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.Modified + ":"); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		text = new Text(composite, SWT.READ_ONLY);
		text.setText(determineModified());
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		text.setLayoutData(data);
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.LastAccessed + ":"); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		text = new Text(composite, SWT.READ_ONLY);
		text.setText(determineAccessed());
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		text.setLayoutData(data);
		
		// Separator
		label = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan=2;
		data.widthHint = 375;
		label.setLayoutData(data);
		
		// Effective owner
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.Owner + ":"); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		
		Composite cOwner = new Composite(composite, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns=2;
		cOwner.setLayout(tLayout);
		// The combo is read-only. addEffAccounts adds the system account at once and schedules a
		// job that appends the other accounts later.
		m_tEffTable = new Combo(cOwner, SWT.DROP_DOWN | SWT.READ_ONLY);
        addEffAccounts();
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint=150;
		m_tEffTable.setLayoutData(data);
		// Turns a combo pick into a pending owner. Various, or the current owner (ignoring case),
		// leaves m_sNewOwner null. NoOne and DeletedUser reset the combo to the current owner
		// instead of being applied.
		m_tEffTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				if (CMViewController.getInstance().isReadOnly()) return;
					int nSel = m_tEffTable.getSelectionIndex();
					if (nSel == -1) return;
					String sName = m_tEffTable.getItem(nSel);
					if (sName.equalsIgnoreCase(Messages.Various))
					{
						m_sNewOwner = null;
						return;
					}
					if (sName.equalsIgnoreCase(Messages.NoOne) || sName.equalsIgnoreCase(Messages.DeletedUser))
					{
						sName = m_sOwner;
						m_tEffTable.select(m_tEffTable.indexOf(m_sOwner));
						m_tEffTable.setText(sName);
					}
					if (sName.equalsIgnoreCase(m_sOwner))
					{
						m_sNewOwner = null;
						return;
					}
					m_sNewOwner = sName;
			}
		});

		// Separator
		label = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan=2;
		data.widthHint = 375;
		label.setLayoutData(data);
		
		// Attributes
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.Attributes + ":"); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);

		Composite cAttrs = new Composite(composite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		cAttrs.setLayoutData(data);
		tLayout = new GridLayout();
		tLayout.numColumns=4;
		cAttrs.setLayout(tLayout);
		// The bit is chosen by matching the button text against the message strings; any other
		// text gives mask 0 and changes nothing. Example: check Hidden gives On=4, Off=0; uncheck
		// then sees 4 in On, so it clears On and leaves Off at 0.
		SelectionAdapter tAttrSelectionAdapter = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				Button source = (Button)event.widget;
				int attrMask=0;
				
				if( source.getText().equals(Messages.ReadOnly))
					attrMask = 1;
				else if (source.getText().equals(Messages.Hidden))
					attrMask = 4;
				else if (source.getText().equals(Messages.System))
					attrMask = 8;
				if (source.getSelection())
				{
					if ( (m_nAttrOff & attrMask) == 0) m_nAttrOn |= attrMask;
					m_nAttrOff &= ~attrMask;
				}
				else 
				{
					if ( (m_nAttrOn & attrMask) == 0) m_nAttrOff |= attrMask;
					m_nAttrOn &= ~attrMask;
				}
			}
		};
		// Read Only Checkbox
		button = new Button(cAttrs, SWT.CHECK);
		button.setText(Messages.ReadOnly);
		// Initial states come from the determine helpers, so a box is checked only when all nodes
		// share the flag.
		button.setSelection(determineReadOnly());
		button.setEnabled(!bReadOnly);
		data = new GridData();
		button.setLayoutData(data);
		button.addSelectionListener(tAttrSelectionAdapter);
		// Hidden Checkbox
		button = new Button(cAttrs, SWT.CHECK);
		button.setText(Messages.Hidden);
		button.setSelection(determineHidden());
		button.setEnabled(!bReadOnly);
		data = new GridData();
		button.setLayoutData(data);
		button.addSelectionListener(tAttrSelectionAdapter);
		// System Checkbox
		button = new Button(cAttrs, SWT.CHECK);
		button.setText(Messages.System);
		button.setSelection(determineSystem());
		button.setEnabled(!bReadOnly);
		data = new GridData();
		button.setLayoutData(data);
		button.addSelectionListener(tAttrSelectionAdapter);
		
		// Separator
		label = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan=2;
		data.widthHint = 375;
		label.setLayoutData(data);
		
		// Properties
		// (caption)
		label = new Label(composite, SWT.NONE);
		label.setText(Messages.Properties + ":"); //$NON-NLS-1$
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		// table
		m_tTable = new Table(composite, SWT.FULL_SELECTION|SWT.SINGLE|SWT.BORDER);
		m_tTable.setHeaderVisible(true);
		TableColumn tColumn1 = new TableColumn(m_tTable, SWT.NONE);
		tColumn1.setWidth(125);
		tColumn1.setText(Messages.Name);
		TableColumn tColumn2 = new TableColumn(m_tTable, SWT.NONE);
		tColumn2.setText(Messages.Value);
		tColumn2.setWidth(150);
		setupProperties();
		
		data = new GridData(GridData.FILL_BOTH|GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.heightHint=50;
		m_tTable.setLayoutData(data);
		if (!bReadOnly){
			m_tTable.addMouseListener(new MouseListener(){
				public void mouseDoubleClick(MouseEvent e) {
					TableItem[] tSelItems = m_tTable.getSelection();
					if (tSelItems.length == 0) return;
					TableItem tSel = tSelItems[0];
					// Edits the first selected row; on OK, updateSelectedProperty records the
					// change and rewrites that row.
					EditItemPropertyDialog tEdit = new EditItemPropertyDialog(getShell(), 
							tSel.getText(0), tSel.getText(1));
					if (tEdit.open() == Window.OK)
						updateSelectedProperty(tEdit.getName(), tEdit.getValue());		
				}
				public void mouseUp(MouseEvent e) {
				}
				public void mouseDown(MouseEvent e) {
				}
			});
		}
		// Three buttons on bottom
		if (!bReadOnly){
			Composite buttonComp = new Composite(composite, SWT.NONE);
			data = new GridData(GridData.FILL_BOTH|GridData.HORIZONTAL_ALIGN_END);
			data.horizontalSpan=2;
			buttonComp.setLayoutData(data);
			tLayout = new GridLayout();
			tLayout.numColumns=3;
			buttonComp.setLayout(tLayout);
			// Edit Button
			Button editProp = new Button(buttonComp, SWT.PUSH);
			editProp.setText(Messages.Edit);
			data = new GridData(GridData.HORIZONTAL_ALIGN_END);
			editProp.setLayoutData(data);
			editProp.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					TableItem[] tSelItems = m_tTable.getSelection();
					if (tSelItems.length == 0) return;
					TableItem tSel = tSelItems[0];
					EditItemPropertyDialog tEdit = new EditItemPropertyDialog(getShell(), 
							tSel.getText(0), tSel.getText(1));
					if (tEdit.open() == Window.OK)
						updateSelectedProperty(tEdit.getName(), tEdit.getValue());
				}
			});
			// New Button
			Button newProp = new Button(buttonComp, SWT.PUSH);
			newProp.setText(Messages.New);
			data = new GridData(GridData.HORIZONTAL_ALIGN_END);
			newProp.setLayoutData(data);
			newProp.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					// Starts with an empty name and value; on OK the property is recorded and a
					// row is appended.
					EditItemPropertyDialog tNew = new EditItemPropertyDialog(getShell(), "", ""); //$NON-NLS-1$ //$NON-NLS-2$
					if (tNew.open() == Window.OK)
						addNewProperty(tNew.getName(), tNew.getValue());
				}
			});
			// Delete Button
			Button delProp = new Button(buttonComp, SWT.PUSH);
			delProp.setText(Messages.Delete);
			data = new GridData(GridData.HORIZONTAL_ALIGN_END);
			delProp.setLayoutData(data);
			delProp.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					// Records the deletion in the pending arrays before removing the row, because
					// deleteProperty reads nothing from the table.
					int n = m_tTable.getSelectionIndex();
					if (n < 0) return;		
					String name = m_tTable.getItem(n).getText(0);
					deleteProperty(name);
					m_tTable.remove(n);
				}
			});
		}
		// Separator
		label = new Label(composite, SWT.SEPARATOR|SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan=2;
		data.widthHint = 375;
		label.setLayoutData(data);

		
		// Apply Recursively checkbox
		data = new GridData();
		// Enabled only when the selection contains a folder; okPressed passes its state to every
		// connection call.
		m_tApplyRecursively = WidgetUtil.createButton(composite, SWT.CHECK, Messages.ApplyRecursively, data);
		m_tApplyRecursively.setEnabled(determineIsFolder());

		return composite;		
	}
	/**
	 * Applies the pending owner, attribute and property changes, then reloads the tree and closes.
	 */
	protected void okPressed() 
	{
		try
		{
			boolean bAllAtOnce=false;
			boolean bChanged = false;
			boolean bReset  = false;
			DisplayUtil.showWaitCursor(getShell());
			// With bAllAtOnce false, the else branch sends each change for one path at a time and
			// mirrors it on the matching node.
			boolean bRecurse = m_tApplyRecursively.getSelection();
			if (bAllAtOnce)
			{
				if (m_sNewOwner != null && !m_sOwner.equalsIgnoreCase(m_sNewOwner))
				{
					CatalogmanagerPlugin.getConnection().setOwnership(m_pathes, m_sNewOwner, bRecurse);
					bChanged = true;
				}
				if (m_nAttrOn != 0 || m_nAttrOff != 0)
				{
					CatalogmanagerPlugin.getConnection().setItemAttributes(m_pathes, m_nAttrOn, m_nAttrOff, bRecurse);
					bChanged = true;
				}
				if (m_vTokens != null && m_vTokens.length != 0)
				{
					CatalogmanagerPlugin.getConnection().setItemProperties(m_pathes, m_vTokens, m_vValues, bRecurse);
					bChanged = true;
				}
			}
			else
			{
				String[] onepath = new String[1];
				for (int i = 0; i < m_aNodes.length; i++)
				{
					onepath[0] = m_pathes[i];
					// Compared ignoring case with m_sOwner, which may be Various for a mixed
					// selection.
					if (m_sNewOwner != null && !m_sOwner.equalsIgnoreCase(m_sNewOwner))
					{
						CatalogmanagerPlugin.getConnection().setOwnership(onepath, m_sNewOwner, bRecurse);
						bChanged = true;
						m_aNodes[i].setOwner(m_sNewOwner);
					}
					if (m_nAttrOn != 0 || m_nAttrOff != 0)
					{
						// Both masks go in one request; the node then sets the On bits and clears
						// the Off bits locally.
						CatalogmanagerPlugin.getConnection().setItemAttributes(onepath, m_nAttrOn, m_nAttrOff, bRecurse);
						bChanged = true;
						m_aNodes[i].turnOnAttribute(m_nAttrOn);
						m_aNodes[i].turnOffAttribute(m_nAttrOff);
					}
					if (m_vTokens != null && m_vTokens.length != 0)
					{
						// The whole pending list is sent. Deletions of names that were not pending
						// travel as entries with an empty value.
						CatalogmanagerPlugin.getConnection().setItemProperties(onepath, m_vTokens, m_vValues, bRecurse);
						bChanged = true;
						m_aNodes[i].setProperties(m_vTokens, m_vValues);
					}
				}
			}
			if (bReset)
			{
				m_sOwner = m_sNewOwner;
				m_sNewOwner = null;
				m_nAttrOn = 0;
				m_nAttrOff = 0;
				m_vTokens = null;
				m_vValues = null;
			}
			if (bChanged)
			{
				// Only the first node's parent is reloaded; when the changes were recursive, the
				// first node's own children are reloaded too.
				CMViewController.reloadChildren(m_aNodes[0].getParent());
				if (bRecurse)
					CMViewController.reloadChildren(m_aNodes[0]);
			}
		}
		catch (CMException e)
		{
			// On a CMException the error is shown, but close() still runs. Paths handled before
			// the failure keep their changes.
			CatalogManager.openError(getShell(), Messages.Error, e);
		}
		close();
	
	}
	private void onEditXml()
	{
		// Opens the XML dialog on the first node; its button is enabled only when determineIsXml
		// is true.
		EditXmlDialog tEdit = new EditXmlDialog(getShell(),m_aNodes[0] );
		if (tEdit.open() == Window.OK)
		{
		}
	}

	/**
	 * Records the pending property and appends a row. The row is added even if the name already
	 * has one; addProperty then only overwrites that name's pending value.
	 */
	public void addNewProperty(String sName, String sValue)
	{
		addProperty(sName, sValue);
		TableItem tItem = new TableItem(m_tTable, SWT.NONE);
		tItem.setText(new String[]{ sName, sValue});
	}
	/**
	 * Requires a selected row; both callers return early when there is none. A rename records the
	 * old name as deleted before adding the new one. Names are compared ignoring case here, but
	 * addProperty matches exactly.
	 */
	public void updateSelectedProperty(String sName, String sValue)
	{
		TableItem tItem = m_tTable.getSelection()[0];
		String sOrigName = tItem.getText(0);
		if (!sName.equalsIgnoreCase(sOrigName))
			deleteProperty(sOrigName);
		addProperty(sName, sValue);
		tItem.setText(new String[]{ sName, sValue});
	}
	/**
	 * A pending entry with exactly this name gets its value replaced. Otherwise both arrays are
	 * copied into arrays one longer, e.g. tokens [a] plus b becomes [a,b].
	 */
	public void addProperty(String sName, String sValue)
	{
		for (int i=0; m_vTokens != null && i<m_vTokens.length; i++)
		{
			if (m_vTokens[i].equals(sName))
			{
				m_vValues[i] = sValue;
				return;
			}
		}
		int l=0;
		if (m_vTokens != null)
			l = m_vTokens.length;
		String[] tokens = new String[l+1];
		String[] values = new String[l+1];
		for (int i=0; i<l; i++)
		{
			tokens[i] = m_vTokens[i];
			values[i] = m_vValues[i];
		}
		tokens[l] = sName;
		values[l] = sValue;
		m_vTokens = tokens;
		m_vValues = values;
	}
	/**
	 * If the name is pending, its entry is dropped, so nothing is sent for it; removing the last
	 * entry nulls both arrays. If it is not pending, the name is appended with an empty value.
	 * Example: [a,b] deleting c gives [a,b,c] with c="", while deleting a gives [b].
	 */
	private void deleteProperty(String name)
	{
		int l=0;
		if (m_vTokens != null)
			l = m_vTokens.length;
		boolean bFound = false;
		for (int i=0; i<l; i++)
		{
			if (m_vTokens[i].equals(name))
			{
				bFound = true;
				break;
			}
		}
		int newLength = l;
		if (bFound)
		{
			if (l == 1)
			{
				m_vTokens = null;
				m_vValues = null;
				return;
			}
			else
			{
				newLength = l-1;
			}
		}
		else{
			newLength = l+1;
		}
		String[] tokens = new String[newLength];
		String[] values = new String[newLength];
		if (bFound)
		{
			for (int i=0, j=0; i<l; i++)
				if (!m_vTokens[i].equals(name))
				{
					tokens[j] = m_vTokens[i];
					values[j] = m_vValues[i];
					j++;
				}
		}
		else
		{
			for (int i=0; i<l; i++)
			{
				tokens[i] = m_vTokens[i];
				values[i] = m_vValues[i];
			}
			tokens[l] = name;
			values[l] = new String("");
		}
		m_vTokens = tokens;
		m_vValues = values;				
	}
	/**
	 * Fills the owner combo: the system account now, other accounts from a background job.
	 */
	private void addEffAccounts()
    {
    	// See if we already have a job in progress
    	if (tGetAccountsJob != null)
    		tGetAccountsJob.cancel();
    	// The system account is always at index 0; a missing owner is later inserted at index 1,
    	// right after it.
    	m_tEffTable.add(sSystemAccount);
		tGetAccountsJob = new Job(Messages.RetrievingAccounts) {
			// Runs off the UI thread, so every widget access goes through Display.syncExec. The
			// connection call itself stays on the job thread.
			protected IStatus run(IProgressMonitor monitor)
			{
				try
				{
					// Show the wait cursor while the accounts are loading
					Display.getDefault().syncExec(
							new Runnable() {
								public void run() {
									DisplayUtil.showWaitCursor(getShell());
								}
								});
					Account[] aAcct = CatalogmanagerPlugin.getConnection().getAccounts(false,true);
					// With no accounts returned, the combo keeps only the system account, and the
					// finally block still restores the cursor.
					if (aAcct == null) return Status.OK_STATUS;
					Display.getDefault().syncExec(
							new Runnable() {
								public void run() {
									int nMatch=-1;
									// nMatch starts at 0 when the owner is the system account,
									// e.g. m_sOwner "system account" matches ignoring case.
									if (sSystemAccount.equalsIgnoreCase(m_sOwner))
										nMatch = 0;
									for (int i=0; i<aAcct.length; i++)
									{
										String sName = aAcct[i].getName();
										m_tEffTable.add(sName);
										if (sName.equalsIgnoreCase(m_sOwner))
											nMatch = i;
									}
									if (nMatch == -1)	// Rare, but owner may be gone...
									{
										m_tEffTable.add(m_sOwner, 1);	// Insert right after the system account
										nMatch = 1;
									}
									m_tEffTable.select(nMatch);
									m_tEffTable.setText(m_sOwner);
								}
		    				});
					
				} 
				catch (CMException e)
				{
		    		CatalogManager.openError(getShell(), Messages.Error, e.getLocalizedMessage());
				} 
				finally 
				{	
					// Runs on success, on the null-accounts return and after an error, so the wait
					// cursor is always replaced.
					Display.getDefault().syncExec(
						new Runnable() {
							public void run() {
								DisplayUtil.showNormalCursor(getShell());
							}
							});
				}
				return Status.OK_STATUS;
			}
		};
		
		// Marks the job as user-initiated for the Eclipse progress UI before it is scheduled.
		tGetAccountsJob.setUser(true);
		tGetAccountsJob.schedule();
    }
}
