/*
 * Builds a small popup that shows one message line above a centred OK button, and OK closes the
 * popup. A static helper creates and opens one in a single call. The two-argument constructor
 * supplies a bordered, titled, closable, application-modal style. init() creates a new shell from
 * the parent and style each time it is called and returns that shell.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class MessagePopupDialog extends CatalogManagerDialog {

	protected String m_sMessage;
	
	/**
	 * @param parent
	 */
	public MessagePopupDialog(Shell parent, String sHeading, String sMessage)
	{
		this(parent, SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL, sHeading, sMessage);
	}

	/**
	 * @param parent
	 * @param style
	 */
	public MessagePopupDialog(Shell parent, int style, String sHeading, String sMessage)
	{
		super(parent, style, sHeading);
		m_sMessage = sMessage;
	}

	/**
	 * Sets the message text
	 */
	public void setMessageText(String sText)
	{
		// Only affects shells built by later init() calls, because init() copies the label text
		// from this field when it runs.
		m_sMessage = sText;
	}
	/**
	 * @see com.garbeno.analytics.web.catalogmanager.dialogs.CatalogManagerDialog#init()
	 */
	public Shell init()
	{
		final Shell shell = new Shell(getParent(), getStyle());
		GridLayout tLayout = new GridLayout();
		shell.setLayout(tLayout);

		// message
		Label connectionLabel = new Label(shell, SWT.NONE);
		connectionLabel.setText(m_sMessage);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
		connectionLabel.setLayoutData(data);
		
		Button ok = new Button(shell, SWT.PUSH);        
        ok.setText(Messages.OK);
 		data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
		ok.setLayoutData(data);
	    ok.addSelectionListener(new SelectionAdapter()
	    {
	    	public void widgetSelected(SelectionEvent e)
	    	{
	    		// Closes the popup's own shell, captured above as a final local.
	    		shell.close();
	    	}
	    });
		return shell;
	}

	public static void openMessageDialog(Shell tParent, String sHeading, String sMessage)
	{
	    MessagePopupDialog tDialog = new MessagePopupDialog(tParent, sHeading, sMessage);
	    tDialog.open();
	}
}
