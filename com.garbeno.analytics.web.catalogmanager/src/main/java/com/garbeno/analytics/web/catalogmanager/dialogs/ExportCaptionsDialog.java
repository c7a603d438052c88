/*
 * Collects an output directory and two export options, checks the path, then exports captions for
 * every child of the given catalog node in a background job. The Browse button fills the path
 * field from a directory picker. OK validates the path, copies the checkbox states into a
 * CaptionExportHandler, schedules a user-visible job and closes the dialog at once without waiting
 * for it. The job hands each child to a CatalogWalker that drives the handler. For the length of
 * the walk it holds the shared view controller in read-only mode, then restores it.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.actions.OpenCatalogAction;
import com.garbeno.analytics.web.catalogmanager.tools.CaptionExportHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ExportCaptionsDialog 
	extends Dialog 
{

	/**
	 * Catalog node whose direct children are exported; the job still reads it after the dialog has
	 * closed.
	 */
	private CMNode				m_tNode;
	private Text				m_tOutputPath;
	private Button				m_tExcludeDesc;
	private Button				m_tIncremental;
	
	/**
	 * Creates a new export captions dialog
	 * 
	 * @param parent
	 * @param tNode
	 */
	public ExportCaptionsDialog(Shell parent, CMNode tNode) 
	{
		super(parent);
		// Makes open() block until the dialog is closed.
		setBlockOnOpen(true);
		m_tNode = tNode;
	}
	
	/**
	 * Set the title of the dialog
	 */
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText(Messages.ExportCaptions);
	}	
	
    
    /**
     * Create the main area
     * @param parent
     * @return
     */
	protected Control createDialogArea(Composite parent) 
	{
		// create the composite to hold the widgets
		Composite area = new Composite(parent, SWT.NONE);
        GridLayout		tLayout = new GridLayout();
        tLayout.numColumns = 3;
        // Three columns: the label, path field and Browse button share the first row, and each
        // checkbox spans all three on its own row.
        area.setLayout(tLayout);

        // top path
		Label connectionLabel = new Label(area, SWT.NONE);
		connectionLabel.setText(Messages.ExportTo + ":");
 		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		connectionLabel.setLayoutData(data);

		m_tOutputPath = new Text(area, SWT.BORDER | SWT.SINGLE);        
 		data = new GridData(GridData.FILL_HORIZONTAL);
 		data.widthHint = 250;
		m_tOutputPath.setLayoutData(data);
		
		// browse button
        Button button = new Button(area, SWT.PUSH);
        button.setText(Messages.Browse);
        data = new GridData(GridData.HORIZONTAL_ALIGN_END);
        button.setLayoutData(data);
        button.addSelectionListener(new SelectionAdapter() 
        {
		   public void widgetSelected(SelectionEvent e) 
		   {
		   	  onBrowse();
		   }
        });      
        
        m_tIncremental = new Button(area, SWT.CHECK);
        m_tIncremental.setText(Messages.IncrementalExport);
        data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.horizontalSpan = 3;
        m_tIncremental.setLayoutData(data);
        
        m_tExcludeDesc = new Button(area, SWT.CHECK);
        m_tExcludeDesc.setText(Messages.ExcludeDescriptions);
        data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        data.horizontalSpan = 3;
        m_tExcludeDesc.setLayoutData(data);
        
		return area;
	}	
	
    /**
     * When the user hits browse. prompt with the directory
     */
    private void onBrowse()
    {
    	DirectoryDialog tDir = new DirectoryDialog(getShell());
    	String sOutputPath = tDir.open();
    	// A null result means the picker was cancelled, so whatever path was already in the field
    	// is kept.
    	if (sOutputPath == null) 
    		return;
    	    	
    	m_tOutputPath.setText(sOutputPath);
    }
    
    /**
     * Validate the output path and start the caption export job.
     */
    protected void okPressed()
    {
	    String sPath = m_tOutputPath.getText();
        // A non-zero result is an error code that strFromErr turns into a message; returning early
        // keeps the dialog open so the user can correct the path.
        int nErr = OpenCatalogAction.getFilePath(sPath, true, false);
        if (nErr != 0)
        {
            CatalogManager.openError(Messages.Error, OpenCatalogAction.strFromErr(nErr));
            return;
        }

        final CaptionExportHandler tExport = new CaptionExportHandler();
        // Widget states are read here, before close() disposes the widgets, because the job runs
        // later on a worker thread.
        tExport.setExcludeDesc(m_tExcludeDesc.getSelection());
        tExport.setExportIncremental(m_tIncremental.getSelection());
        tExport.setOutputPath(sPath);
        
		Job job = new Job(Messages.CaptionsExport)
		{
			/**
			 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
			 */
			protected IStatus run(IProgressMonitor monitor) 
			{
				// keep the catalog read only while the export walks it
				boolean bReadOnly = CMViewController.getInstance().isReadOnly();
				try
				{
					// The prior mode was saved first, so the finally block only undoes a change
					// this job made; if the catalog was already read-only it stays so.
					if (!bReadOnly) CMViewController.getInstance().setReadOnly(true);
					
					CatalogWalker tWalker = new CatalogWalker(tExport, monitor);
					Object[] aChildren = m_tNode.getChildren(true, false);
					// One unit of work per top-level child: 4 children give a total of 4, and each
					// finished walk adds 1, however much the walker does inside that child.
					monitor.beginTask(Messages.ExportingCaptionsToFileSystem, aChildren.length);				
		            for (int i = 0; i < aChildren.length; i++)
		            {
						// Cancellation is checked here, between children; on this early return the
						// finally block still restores the mode.
						if (monitor.isCanceled()) 
							return Status.CANCEL_STATUS;
		            	CMNode tNode = (CMNode)aChildren[i];
		            	tWalker.walk(tNode);
						monitor.worked(1);
		            }
					return Status.OK_STATUS;
				}
				finally
				{
					if (!bReadOnly) CMViewController.getInstance().setReadOnly(false);
				}
            }
		};
		// Marks the job as user-initiated so the platform shows its progress to the user, who can
		// cancel it there.
		job.setUser(true);
		job.schedule();
        // Closes without waiting for the job; nothing the job returns is reported back to this
        // dialog.
        close();        
    }
    
}
