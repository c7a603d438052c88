/*
 * Fetches a catalog node's XML and pretty-prints it into a text area. When the view controller is
 * not read-only, it also offers an Edit button that unlocks the text and a Save button that writes
 * it back. configureShell, createDialogArea and createButtonsForButtonBar each ask for the
 * read-only flag again, so the title, the Edit button and the button bar follow its value at that
 * moment. Saving builds a new catalog object from the text, writes it through the plugin
 * connection at the node's catalog path, and only then updates the node.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import java.io.StringReader;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/*
 * Shows the XML of a catalog object for viewing, and for editing
 * when the catalog is not read-only.
 */
public class EditXmlDialog extends Dialog
{
	CMNode m_tNode = null;
	Text m_tXmlText;
	
	public EditXmlDialog(Shell parent, CMNode tNode ) 
	{
		super(parent);
		m_tNode = tNode;
		setBlockOnOpen( true );
	}
	
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		
		boolean bReadOnly = 
			CMViewController.getInstance().isReadOnly();
		
		newShell.setText(bReadOnly ? Messages.ViewXML : Messages.EditXML );
	}
	
	protected Control createDialogArea(Composite parent) 
	{
		Composite area = new Composite(parent, SWT.NONE);
		GridLayout tLayout = new GridLayout();
		area.setLayout(tLayout);
		
		Label label = new Label( area, SWT.NONE );
		label.setText( Messages.ObjectXML+":" );
		GridData data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		label.setLayoutData( data );
		
		String sXml = "";
		try
		{
			sXml = m_tNode.getObjectXmlAsString();
			
			StringReader tStream = new StringReader( sXml );
			SAXBuilder tSAX = new SAXBuilder();
			// do not resolve external entities
			tSAX.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			tSAX.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			Document tDoc = tSAX.build( tStream );
			// Parsing and reprinting only reformat the text shown; the node's stored XML is not
			// changed here.
			sXml = new XMLOutputter( Format.getPrettyFormat() )
				.outputString(tDoc);			
		}
		catch(Exception e)
		{	
			// The error is reported but the dialog still opens: a failed fetch leaves the empty
			// string, and a failed parse leaves the raw XML fetched from the node.
			CatalogManager.openError( Messages.Error, 
	  	  		e.getLocalizedMessage() );
		}		

		// The area starts read-only even in edit mode; only the Edit button unlocks it.
		m_tXmlText = new Text( area, SWT.MULTI | SWT.READ_ONLY 
			| SWT.BORDER | SWT.WRAP | SWT.V_SCROLL );
		data = new GridData();
		data.heightHint = 400;
		data.widthHint = 400;
		m_tXmlText.setLayoutData( data );
		m_tXmlText.setText( sXml );
		
		boolean bReadOnly = 
			CMViewController.getInstance().isReadOnly();
		
		if( !bReadOnly )
		{
			Button button = new Button( area, SWT.PUSH );
			button.setText(Messages.Edit);
			data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
			button.setLayoutData(data);
			button.addSelectionListener( new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent event) 
				{
					m_tXmlText.setEditable( true );
				}
			});
		}
		
		return area;
	}
	
	protected void createButtonsForButtonBar(Composite parent) 
	{
		boolean bReadOnly = 
			CMViewController.getInstance().isReadOnly();
		
		if( ! bReadOnly )
		{
			// Using OK_ID sends a Save click to okPressed.
			createButton(parent, IDialogConstants.OK_ID,
				Messages.Save, true);
			
			createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		}
		else
		{
			createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		}
	}
	
	protected void okPressed() 
	{
		try
		{
			DisplayUtil.showWaitCursor( getShell() );
			
			// update the object and write it to the catalog
			String sObj = m_tXmlText.getText();
			CatalogObject tNewObj = 
				CatalogmanagerPlugin.getCOFactory().createCatalogObject();
		
			tNewObj.setCatalogObject( sObj );
			tNewObj.setItemInfo( m_tNode.getItemInfo() );
		
			// write the object to the catalog file
			CatalogmanagerPlugin.getConnection()
				.writeObject( tNewObj, m_tNode.getCatalogPath(), true, true );
			// The node is updated only after writeObject returns, so a failed write leaves the
			// node's XML as it was.
			m_tNode.setCatalogObject( sObj );
			
			close();
		}
		catch(CMException e)
		{
			// On a CMException the error is shown and close() is skipped, so the user can correct
			// the text and save again.
			CatalogManager.openError( getShell(), Messages.Error, e );
		}
	}
}
