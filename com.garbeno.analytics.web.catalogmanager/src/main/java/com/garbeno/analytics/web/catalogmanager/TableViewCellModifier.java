/*
 * Makes only the "name" column of the catalog table editable, and only while edit mode is enabled,
 * and turns a committed edit into a catalog move within the same parent folder. After a successful
 * move it reloads the node selected in the tree view. For the "smartrename" action it also
 * schedules a background job that walks the catalog replacing the old path with the new one, with
 * the controller held read-only during the walk. A failed move shows an error dialog and skips the
 * reload and the walk.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.tools.CatalogReplaceHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;

import java.util.Hashtable;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.TableItem;

public class TableViewCellModifier implements ICellModifier {

	/**
	 * Set from outside through setEditActive; canModify returns it for "name", so in-place rename
	 * happens only while it is true.
	 */
	private boolean m_bEditActive = false;
	
	public void setEditActive(boolean bActive) {
		m_bEditActive = bActive;
	}
	
	public boolean canModify(Object element, String property) {

    	// if the property to edit is name, rename item in-place
    	if (property.equals("name"))
    		return m_bEditActive;
    	
		return false;
	}

	public Object getValue(Object element, String property) {
    	// Here the element is the CMNode itself, while modify receives a TableItem and reads the
    	// node from its data.
    	CMNode tNode = (CMNode)element;
    	if (property.equals("name"))
    		return SAWUtil.getCaption(tNode.getCatalogPath());
    	
		return "";
	}

	public void modify(Object element, String property, Object value) {

    	if (!property.equals("name"))
    		return;
		
    	CMNode tNode = (CMNode)((TableItem)element).getData();
    	String sOldPath = tNode.getCatalogPath();
    	// Keeps the parent folder and replaces only the last segment: renaming "/a/b" to caption
    	// "c" gives "/a/c" after caption-to-name conversion.
    	String sNewPath = SAWUtil.appendItemNameToPath(SAWUtil.getParentPath(sOldPath), SAWUtil.captionToItemName((String)value));
    	// An unchanged name does nothing, so no move, reload or reference walk takes place.
    	if (sOldPath.equals(sNewPath))
    		return;
    	    	
    	try {
        	// 1 for rename and smartrename, 0 for any other current action.
        	int nFlagACL = 0;
        	if (CMViewController.getInstance().getAction().equals("rename") || CMViewController.getInstance().getAction().equals("smartrename"))
        		nFlagACL = 1;
        	CatalogmanagerPlugin.getConnection().moveItem(sOldPath, sNewPath, nFlagACL);
			
        	// find the tree item that was selected when rename was initiated
        	CatalogTreeView tTree = (CatalogTreeView)CMViewController.getView("com.garbeno.analytics.web.catalogmanager.catalogtreeview"); 
        	// The reload uses the tree's current selection, not the renamed node's parent; with
        	// nothing selected, no view is refreshed.
        	IStructuredSelection tSelection = (IStructuredSelection)tTree.getViewer().getSelection();
     		CMNode tSelectedNode = (CMNode)tSelection.getFirstElement();
    		
    		// done, update view
			if (tSelectedNode!=null)
				CMViewController.reloadChildren(tSelectedNode);
				
			// if smart rename, perform reference walks in the background
        	if (CMViewController.getInstance().getAction().equals("smartrename")) {
        		// Holds one old-to-new path pair, the only substitution the walk performs.
        		final Hashtable tTable = new Hashtable();
        		tTable.put(sOldPath, sNewPath);
        		final CatalogReplaceHandler tReplace = new CatalogReplaceHandler();
        		tReplace.setSimple(tTable);

        		Job job = new Job(Messages.RenameRefsOf + sOldPath){
            		protected IStatus run(IProgressMonitor monitor) {
            			// Saves the earlier state so the finally block clears read-only only if
            			// this job set it, leaving an existing read-only mode in place.
            			boolean bReadOnly = CMViewController.getInstance().isReadOnly();
            			try {
        					if (!bReadOnly)
        						CMViewController.getInstance().setReadOnly(true);
            				CatalogWalker tWalker = new CatalogWalker(tReplace, monitor);
            				tWalker.walk();
            				return Status.OK_STATUS; 
            						
            			} finally {
            				if (!bReadOnly)
            					CMViewController.getInstance().setReadOnly(false);
            		    }
            		}
        		};
        		
        		// Marks the job as user-initiated so Eclipse shows its progress to the user.
        		job.setUser(true);
        		job.schedule();
        	} 

    	} catch (CMException e) {
    		// Covers the move and everything after it; the job's own walk runs later and is
    		// outside this handler.
    		CatalogManager.openError(Messages.Error, e);
    	}
		return;
	}

}
