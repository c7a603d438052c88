/*
 * Shows a JFace message dialog of one of four kinds, with a shell, title and message fixed at
 * construction. start displays it on the calling thread. syncDisplay runs the same call through
 * Display.syncExec so that code off the UI thread can use it.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows a message dialog of the given type.
 */
public class OpenMessageAction extends Action
{
	private int m_nType;
	private String m_sTitle;
	private String m_sMessage;
	private Shell m_tShell;

	public static final int ERROR = 0;
	public static final int WARNING = 1;
	public static final int INFORMATION = 2;
	public static final int QUESTION = 3;

	public OpenMessageAction(int nType, Shell tShell, String sTitle, String sMessage)
	{
		m_nType = nType;
		m_sMessage = sMessage;
		m_sTitle = sTitle;
		m_tShell = tShell;
	}

	public int start()
	{
		switch (m_nType)
		{
		case ERROR:
			MessageDialog.openError(m_tShell, m_sTitle, m_sMessage);
			break;
		case WARNING:
			MessageDialog.openWarning(m_tShell, m_sTitle, m_sMessage);
			break;
		case INFORMATION:
			MessageDialog.openInformation(m_tShell, m_sTitle, m_sMessage);
			break;
		case QUESTION:
			// The buttons are Yes, YesToAll, No and Cancel, at indices 0 to 3, with Yes as the
			// default. open returns the pressed index, or -1 when the dialog is closed without a
			// button.
			MessageDialog tQuestion = new MessageDialog(
					m_tShell,
					m_sTitle,
					IconAndMessageDialog.getDefaultImage(),
					m_sMessage,
					MessageDialog.QUESTION,
					new String[]{Messages.Yes, Messages.YesToAll, Messages.No, Messages.Cancel},
					0);
			return tQuestion.open();
		}
		
		// Error, warning and information dialogs all return 0. Unknown type codes also return 0
		// and show nothing.
		return 0;
	}

	public static void syncDisplay(final int nType, final Shell tShell, final String sTitle, final String sMessage)
	{
		// syncExec blocks the caller until the dialog closes. The value from start is discarded,
		// so a QUESTION answer cannot be read through this method.
		Display.getDefault().syncExec(
				new Runnable()
				{
					public void run()
					{
						(new OpenMessageAction(nType, tShell, sTitle, sMessage)).start();

					}
				}); 
	}

}
