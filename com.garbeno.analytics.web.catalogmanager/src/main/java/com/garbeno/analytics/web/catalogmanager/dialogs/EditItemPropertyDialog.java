/*
 * Shows a small modal dialog with Name and Value text fields prefilled from the constructor
 * arguments; the caller opens it and then reads the results through getName and getValue.
 * okPressed copies both fields back and closes, but will not close while the name is empty. On
 * cancel, the getters still return the values given to the constructor.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EditItemPropertyDialog extends Dialog 
{
	String m_sName;
	String m_sValue;
	PropertiesDialog m_tParentDlg;
	Text m_tName;
	Text m_tValue;
	
	public EditItemPropertyDialog(Shell parent, String sName, String sValue ) 
	{
		super(parent);
		m_sName = sName;
		m_sValue = sValue;
		setBlockOnOpen( true );
	}
	
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText(Messages.EditProperty);
	}
	
	protected Control createDialogArea(Composite parent) 
	{
		Composite area = new Composite(parent, SWT.NONE);
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 2;
		area.setLayout(tLayout);
		
		Label userLabel = new Label( area, SWT.NONE );
		userLabel.setText( Messages.Name+":" );
		GridData data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		userLabel.setLayoutData( data );
		
		m_tName = new Text( area, SWT.BORDER | SWT.SINGLE );
		// SWT Text rejects null, so the constructor's name and value must both be non-null.
		m_tName.setText( m_sName );
		data = new GridData( GridData.FILL_HORIZONTAL );
		data.widthHint = 200;
		m_tName.setLayoutData( data );
		
		Label passwdLabel = new Label( area, SWT.NONE );
		passwdLabel.setText( Messages.Value+":" );
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		passwdLabel.setLayoutData( data );
		
		m_tValue = new Text( area, SWT.BORDER | SWT.SINGLE );
		data = new GridData( GridData.FILL_HORIZONTAL );
		m_tValue.setLayoutData( data );
		m_tValue.setText( m_sValue );
		
		return area;
	}
	
	protected void okPressed() 
	{
		// An empty name leaves the dialog open with no message; an empty value is accepted.
		if ( m_tName.getText().length() == 0 )
		{
			return;
		}
		
		// The values are stored before close() disposes the widgets, so the getters still work
		// after open() returns.
		setName( m_tName.getText() );
		setValue( m_tValue.getText() );
		close();
	}
	
	public String getName() 
	{
		return m_sName;
	}

	public void setName(String name) 
	{
		this.m_sName = name;
	}

	public String getValue() 
	{
		return m_sValue;
	}

	public void setValue(String value) 
	{
		this.m_sValue = value;
	}
}
