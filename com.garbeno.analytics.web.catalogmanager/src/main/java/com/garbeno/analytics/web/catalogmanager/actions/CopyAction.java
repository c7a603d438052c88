/*
 * Action bound to Ctrl+C and the standard copy command. It serializes the selected catalog items
 * into an archive temp file and puts a transfer object for that file on the clipboard. The two
 * doArchive overloads chain: the node version gathers the paths and a temp file, marks the view
 * read-only during the export and calls the path version, which fetches the archive text from the
 * connection and writes it as UTF-8. The controller's pending action is set to copy only after the
 * archive succeeds.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMArchiveTransferObject;
import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMNodeTransfer;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.PlatformUI;

public class CopyAction extends CMEditAction 
{
    public CopyAction( String sText )
    {
        super( sText, false );
        setId( "com.garbeno.analytics.web.catalogmanager.actions.copy" );
        setAccelerator(SWT.CTRL | 'C');
        setToolTipText(Messages.CopyToolTip);
        setImageDescriptor( CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/copy_ena.png") );
        setDisabledImageDescriptor( CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/copy_dis.png") );
        setActionDefinitionId("org.eclipse.ui.edit.copy");
    }
    
    public boolean isEnabled()
    {
        return isConnectedAndSelected();
    }

    public void doRun()
    {
        if(!isEnabled())
            return;

        // Any earlier pending action is cleared first, so a failed copy leaves no copy action
        // pending.
        CMViewController.getInstance().clearAction();
        CMNode[] aNodes = getSelectedNodes(m_bAllowEmptyTable);
        if(doArchive(aNodes, true) == null)
            return;

        // all ok
        CMViewController.getInstance().setAction("copy");
    }

    /**
     * Returns false after an error dialog if the connection cannot produce the archive, and
     * returns false without any message if writing or closing the file fails.
     */
    public static boolean doArchive(String[] pathes, String sPath, boolean recursive, boolean permissions, boolean timestamps)
    {
        String sArchive;
        try
        {
            sArchive = CatalogmanagerPlugin.getConnection().copyItem2(pathes, recursive, permissions, timestamps);
        }
        catch(CMException ex)
        {
            CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Error, ex);
            return(false);
        }

        BufferedWriter out = null;
        try
        {
            // Overwrites any existing file at sPath.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sPath), "UTF-8"));
            out.write(sArchive);
            out.flush();        
        }
        catch(IOException e)
        {
            return(false); 
        }
        finally
        {
            try 
            {
                if(out != null)
                    out.close();
            } 
            catch (IOException e) 
            {
                return(false); 
            }
        }

        return(true);
    }

    public static CMArchiveTransferObject doArchive(CMNode[] aNodes, boolean bPutInClipboard)
    {
        // Records whether any selected node is a non-folder item; two folders and one non-folder
        // item give true, and this flag travels with the transfer object.
        boolean bContainsAtLeastOneNonFolder = false;
        String[] pathes = new String[aNodes.length];
        for(int i = 0; i < aNodes.length; i++)
        {
            if(!aNodes[i].isFolder())
                bContainsAtLeastOneNonFolder = true;
            pathes[i] = aNodes[i].getCatalogPath();
        }

        String sPath;
        try
        {
            // The temp file is kept only by its path and is not deleted here.
            File fileTmp = File.createTempFile("catalogmanager", "copy");
            sPath = fileTmp.getCanonicalPath();
        }
        catch(IOException e)
        {
            return(null);
        }

        // The earlier read-only state is saved so that the finally block clears only a flag it set
        // itself, and a view that was already read-only stays read-only.
        boolean bReadOnly = CMViewController.getInstance().isReadOnly();
        try
        {
            DisplayUtil.showWaitCursor( getShell());
            
            if(!bReadOnly)
                CMViewController.getInstance().setReadOnly(true);
            // The export is always recursive and keeps permissions and timestamps.
            boolean bSuccess = doArchive(pathes, sPath, true, true, true);
            // A return inside the try still runs the finally block, so the cursor and the
            // read-only flag are restored on failure.
            if(!bSuccess)
                return(null);
        }
        finally
        {
            if(!bReadOnly)
                CMViewController.getInstance().setReadOnly(false);
              
            DisplayUtil.showNormalCursor( getShell());
        }
        
        CMArchiveTransferObject tTransferObj = new CMArchiveTransferObject(sPath, bContainsAtLeastOneNonFolder);
        if(bPutInClipboard)
        {
            // The transfer object is returned even when it is not placed on the clipboard, so
            // callers can use it directly.
            Clipboard clipboard = new Clipboard(getDisplay());
            CMNodeTransfer nodeTransfer = CMNodeTransfer.getInstance(); 
            
            clipboard.setContents(new Object[] { tTransferObj }, new Transfer[] { nodeTransfer } );  
        }
        
        return(tTransferObj);
    }
}
