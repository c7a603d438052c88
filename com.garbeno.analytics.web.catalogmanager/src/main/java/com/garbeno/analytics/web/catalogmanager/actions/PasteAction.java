/*
 * Pastes a catalog archive held on the system clipboard into the single selected folder. isEnabled
 * reads the clipboard through CMNodeTransfer and accepts only a CMArchiveTransferObject. doRun
 * passes that archive's path to doUnarchive, which reads the file and sends its text to the
 * connection's pasteItem2. During the paste the view controller is held read-only, and a pending
 * cut is completed and cleared. On success, the target folder's children are reloaded.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMArchiveTransferObject;
import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMNodeTransfer;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.PreferencesDialog;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.ui.PlatformUI;

/**
 * Action to paste the system clipboard into the selected folder.
 */
public class PasteAction extends CMEditAction
{
	/**
	 * Create the action.
	 */
	public PasteAction(String sText)
	{
		super(sText, true);

        setId("com.garbeno.analytics.web.catalogmanager.actions.paste");
		setAccelerator(SWT.CONTROL | 'V');
		setToolTipText(Messages.PasteToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/paste_ena.png")); //$NON-NLS-1$
	    setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/paste_dis.png")); //$NON-NLS-1$
	    setActionDefinitionId("org.eclipse.ui.edit.paste");
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		if (!super.isEnabled())
			return false;

		if(!isOnlyOneFolderSelected())
			return false;

		// The clipboard is disposed right after its contents are read, before the type test.
		Clipboard clipboard = new Clipboard( getDisplay());
        CMNodeTransfer nodeTransfer = CMNodeTransfer.getInstance();
     
        Object obj = clipboard.getContents( nodeTransfer );
        clipboard.dispose();
        if( obj instanceof CMArchiveTransferObject )
        {
        	return true;
        }
		return false;
	}

	/**
	 * Pass -1 for nPasteACL or nPasteOverwrite to use the saved preference. If the file cannot be
	 * read, it returns false with no message. If pasteItem2 throws CMException, it shows an error
	 * dialog and then returns false.
	 */
	public static boolean doUnarchive(String sPath, String sDestFolder, int nPasteACL, int nPasteOverwrite)
	{
		StringBuffer tBuff = new StringBuffer();

		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(sPath), "UTF-8")); //$NON-NLS-1$
			String sLine = null;

			// readLine strips line terminators, so the lines are joined with nothing between them.
			// For example, "<a>" and "</a>" become "<a></a>".
			while ((sLine = in.readLine()) != null)
				tBuff.append(sLine);
		}
		catch (IOException e)
		{
			return false;
		}

		if(nPasteACL == -1)
		{
			nPasteACL = PreferencesDialog.getPrefPasteACL();
		}
		if(nPasteOverwrite == -1)
		{
			nPasteOverwrite = PreferencesDialog.getPrefPasteOverwrite();
		}

		try
		{
			CatalogmanagerPlugin.getConnection().pasteItem2(tBuff.toString(), sDestFolder, nPasteACL, nPasteOverwrite);
		}
		catch(CMException ex)
		{
			CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, ex);
			return false;
		}

		return true;
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
		
        Clipboard clipboard = new Clipboard( getDisplay() );
        CMNodeTransfer nodeTransfer = CMNodeTransfer.getInstance();
      
        CMArchiveTransferObject tTransferObj = (CMArchiveTransferObject)clipboard.getContents( nodeTransfer );
        // When the target is a critical folder and containsAtLeastOneNonFolder reports true, an
        // error is shown and nothing is pasted.
        if(isCriticalFolder(tNode.getCatalogPath()) && tTransferObj.containsAtLeastOneNonFolder())
		{
			CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, "Only folders may be dropped on a critical folder");
			return;
		}

		// The earlier read-only state is saved so the finally block turns read-only off only if
		// this method turned it on.
		boolean bReadOnly = CMViewController.getInstance().isReadOnly();
		try
		{
	        DisplayUtil.showWaitCursor(getShell());
			String sPath;
			// Don't reload for every item when pasting.
			if (!bReadOnly)
				CMViewController.getInstance().setReadOnly(true);

			sPath = tTransferObj.getArchive();
			String sDestFolder = tNode.getCatalogPath();

			boolean bSuccess = doUnarchive(sPath, sDestFolder, -1, -1);

			// A pending cut is finished with the paste's outcome, and clearAction is then given
			// this clipboard.
			if (CMViewController.getInstance().getAction() == "cut") //$NON-NLS-1$
			{
				CMViewController.getInstance().finishCut(bSuccess);

				// Reset the clipboard after a cut.
				CMViewController.getInstance().clearAction(clipboard);
			}
			// Only a successful paste reloads the destination's children.
			if (bSuccess)
				CMViewController.reloadChildren(tNode);
		}
		finally
		{
			if (!bReadOnly)
				CMViewController.getInstance().setReadOnly(false);
	        DisplayUtil.showNormalCursor(getShell());
		}
	}
}
