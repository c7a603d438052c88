/*
 * Builds a modal dialog where the user picks a report type, chooses and orders the columns to
 * include, and names an output file, then hands these to CMReportHandler in a background job. Two
 * sets sit behind the two lists: m_tAvailableSet is sorted and the available list is rebuilt from
 * it, while m_tIncludedSet tracks what has been moved across and the included list itself holds
 * the user's column order. Changing the type clears both sides and refills the available side from
 * the column array for that type. okPressed reads the widgets, schedules the job and closes the
 * dialog without waiting for the report to finish.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.actions.OpenMessageAction;
import com.garbeno.analytics.web.catalogmanager.tools.CMReportHandler;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateReportDialog extends Dialog 
{
	/**
	 * Index order matters: the combo listener treats index 1 as dashboards and any other index as
	 * requests, and index 0 is selected at startup to match the request columns loaded in
	 * createDialogArea.
	 */
	private static final String [] reportTypes = { "Requests", "Dashboards" };
	/**
	 * Array order never reaches the screen, because the names pass through the sorted available
	 * set before they are listed.
	 */
	private static final String [] requestColumns =
	{
        "Created Time",
        "Last Accessed Time",
        "Last Modified Time",
        "Owner",
        "Request Criteria Column",
        "Request Criteria Formula",
        "Request Criteria Table",
        "Request Description",
        "Request Folder",
        "Request Name",
        "Request Path",
        "Request XML",
        "Request Subject Area",
        "Request SQL"
	};
	
	private static final String [] dashboardColumns =
	{
        "Dashboard Created Time",
        "Dashboard Last Accessed Time",
        "Dashboard Last Modified Time",
        "Dashboard Name",
        "Dashboard Path",
        "Dashboard Description",
        "Dashboard Style",
        "Dashboard Page Name",
        "Dashboard Page Path",
        "Dashboard Page Description",
        "Dashboard Page Created Time",
        "Dashboard Page Last Accessed Time",
        "Dashboard Page Last Modified Time",
        "Dashboard Page Xml",
        "Request Name",
        "Request Path",
        "Request Description",
        "Request SQL"
	};
	
	private Text m_tOutputPath;
	private Combo m_tTypeCombo;
	private List  m_tAvailable;
	private List  m_tIncluded;
	private Button m_tDistinct;
	private Button m_tOverwrite;
	private Button m_tAppend;
	
	/**
	 * Kept in natural string order, so the available list is always alphabetical and a column
	 * moved back from the report list returns to its sorted place. It is a raw set holding
	 * Strings, cast when read in populateAvailableList.
	 */
	private TreeSet m_tAvailableSet = new TreeSet();
	/**
	 * Read only in okPressed, to check that at least one column is chosen; the column order sent
	 * to the report comes from m_tIncluded, not from this unordered set.
	 */
	private HashSet m_tIncludedSet = new HashSet();
	
	/**
	 * Handed unchanged to CMReportHandler.createReport.
	 */
	private CMNode m_tNode;
	
	public CreateReportDialog(Shell parent, CMNode tNode ) 
	{
		super(parent);
		// Blocking means open() returns only after the dialog has closed.
		setBlockOnOpen( true );
		m_tNode = tNode;
	}
	
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText(Messages.CreateCatalogReport);
	}
	
	protected Control createDialogArea(Composite parent) 
	{
		Composite area = new Composite(parent, SWT.BORDER | SWT.FILL);
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 2;
		area.setLayout(tLayout);
		
		Label label = new Label( area, SWT.NONE );
		label.setText( Messages.SelectTypeToReportOn+":" );
		GridData data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		label.setLayoutData( data );
		
		m_tTypeCombo = new Combo( area, SWT.DROP_DOWN | SWT.READ_ONLY );
		m_tTypeCombo.setItems( reportTypes );
		m_tTypeCombo.select( 0 );
		data = new GridData( GridData.FILL_HORIZONTAL );
		m_tTypeCombo.setLayoutData( data );
		// The listener uses m_tIncluded and m_tAvailable, which are created further down this
		// method; that works because the listener runs only on a user selection, after the whole
		// area has been built.
		m_tTypeCombo.addSelectionListener( new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event) 
			{
				final int nIndex = m_tTypeCombo.getSelectionIndex();
				
				// remove items in the lists
				m_tIncluded.removeAll();
				m_tAvailable.removeAll();
				// Both sets are cleared along with the lists so that columns from the previous
				// type cannot carry over; switching type therefore discards the user's column
				// choice and order.
				m_tAvailableSet.clear();
				m_tIncludedSet.clear();
				
				// see whether it's a request or dashboard
				if (nIndex == 1)
				{
					addDashboardColumns();
				}
				else
				{
					addRequestColumns();
				}
				
				// fill the available list
				populateAvailableList();
			}
		} );
		
		// add a separator
		label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		data.widthHint = 400;
		label.setLayoutData(data);
		
		// now add the available and selected columns window
		Composite selectionComp = new Composite( area, SWT.NONE );
		data = new GridData( GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		selectionComp.setLayoutData( data );
		
		tLayout = new GridLayout();
		// Four cells per row: available list, add and remove buttons, report list, move up and
		// down buttons; each heading label spans two of them.
		tLayout.numColumns = 4;
		selectionComp.setLayout( tLayout );
		
		label = new Label( selectionComp, SWT.NONE );
		label.setText( Messages.AvailableColumns+":" );
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		data.widthHint = 175;
		label.setLayoutData( data );

		label = new Label( selectionComp, SWT.NONE );
		label.setText( Messages.ColumnsInReport+":" );
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		data.widthHint = 175;
		label.setLayoutData( data );
		
		m_tAvailable = new List( selectionComp, SWT.V_SCROLL | SWT.H_SCROLL |
			SWT.MULTI | SWT.BORDER );
		// Must come after m_tAvailable exists, because populateAvailableList writes into it;
		// request columns match combo index 0.
		addRequestColumns();
		populateAvailableList();
		data = new GridData( GridData.FILL_BOTH );
		m_tAvailable.setLayoutData( data );
		
		Composite buttonComp = new Composite( selectionComp, SWT.NONE );
		data = new GridData( GridData.HORIZONTAL_ALIGN_CENTER );
		data.horizontalSpan = 1;
		buttonComp.setLayoutData( data );
		tLayout = new GridLayout();
		tLayout.numColumns = 1;
		buttonComp.setLayout( tLayout );
		
		Button button = new Button( buttonComp, SWT.PUSH );
		button.setText( ">" );
		data = new GridData( GridData.HORIZONTAL_ALIGN_CENTER );
		button.setLayoutData( data );
		button.addSelectionListener( new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event) 
			{
				onAddColumn( event );
			}
		});
		
		button = new Button( buttonComp, SWT.PUSH );
		button.setText( "<" );
		data = new GridData( GridData.HORIZONTAL_ALIGN_CENTER );
		button.setLayoutData( data );
		button.addSelectionListener( new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event) 
			{
				onRemoveColumn( event );
			}
		});
		
		m_tIncluded = new List( selectionComp, SWT.V_SCROLL | SWT.H_SCROLL |
			SWT.MULTI | SWT.BORDER );
		data = new GridData( GridData.FILL_BOTH );
		m_tIncluded.setLayoutData( data );
		
		buttonComp = new Composite( selectionComp, SWT.NONE );
		data = new GridData( GridData.HORIZONTAL_ALIGN_CENTER );
		data.horizontalSpan = 1;
		buttonComp.setLayoutData( data );
		tLayout = new GridLayout();
		tLayout.numColumns = 1;
		buttonComp.setLayout( tLayout );
		
		button = new Button( buttonComp, SWT.PUSH );
		// The + and - buttons move one selected row of the report list up or down; they neither
		// add nor remove columns.
		button.setText( "+" );
		data = new GridData( GridData.HORIZONTAL_ALIGN_CENTER );
		data.widthHint = 20;
		button.setLayoutData( data );
		button.addSelectionListener( new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event) 
			{
				onMoveColumnUp( event );
			}
		});
		
		button = new Button( buttonComp, SWT.PUSH );
		button.setText( "-" );
		data = new GridData( GridData.HORIZONTAL_ALIGN_CENTER );
		data.widthHint = 20;
		button.setLayoutData( data );
		button.addSelectionListener( new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event) 
			{
				onMoveColumnDown( event );
			}
		});
		
		// Its state is passed to the report handler as bDistinct.
		m_tDistinct = new Button( selectionComp, SWT.CHECK );
		m_tDistinct.setText( Messages.Distinct );
		data = new GridData( GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL );
		data.horizontalSpan = 2;
		m_tDistinct.setLayoutData( data );
		
		label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		data.widthHint = 400;
		label.setLayoutData(data);
		
		label = new Label( area, SWT.NONE );
		label.setText( Messages.SaveReportTo );
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		label.setLayoutData( data );
		
		buttonComp = new Composite( area, SWT.NONE );
		data = new GridData( GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		buttonComp.setLayoutData( data );
		
		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		buttonComp.setLayout( tLayout );
		
		m_tOutputPath = new Text( buttonComp, SWT.BORDER | SWT.SINGLE );
		data = new GridData( GridData.FILL_HORIZONTAL );
		m_tOutputPath.setLayoutData( data );
		button = new Button( buttonComp, SWT.PUSH );
		button.setText( Messages.Browse );
		data = new GridData( GridData.HORIZONTAL_ALIGN_END );
		button.setLayoutData( data );
		button.addSelectionListener( new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event) 
			{
				onBrowse();
			}
		});
		
		buttonComp = new Composite( area, SWT.NONE );
		data = new GridData( GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		buttonComp.setLayoutData( data );
		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		buttonComp.setLayout( tLayout );
		
		// The two radio buttons share buttonComp, so SWT makes them mutually exclusive; Overwrite
		// starts selected.
		button = new Button( buttonComp, SWT.RADIO );
		button.setText( Messages.Overwrite );
		button.setSelection( true );
		m_tOverwrite = button;
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		button.setLayoutData( data );
		button = new Button( buttonComp, SWT.RADIO );
		button.setText( Messages.Append );
		m_tAppend = button;
		data = new GridData( GridData.HORIZONTAL_ALIGN_BEGINNING );
		button.setLayoutData( data );
		
		return area;
	}
	
	/**
	 * Adds requestColumns to m_tAvailableSet, skipping the entry equal to Messages.RequestSQL when
	 * the connection reports it is offline. It only adds, so a caller replacing the content must
	 * clear the set first; repeated names are ignored by the set.
	 */
	private void addRequestColumns()
	{
		// if we are offline do not include request sql
		final boolean bOffline =
			!CatalogmanagerPlugin.getConnection().isOnline();
		
		for (int i=0;i<requestColumns.length;i++)
		{
			final String sCol = requestColumns[i];
			if (sCol.equals( Messages.RequestSQL ) && bOffline)
			{
				continue;
			}
			
			m_tAvailableSet.add( requestColumns[i] );
		}
	}
	
	/**
	 * Same as addRequestColumns but over dashboardColumns, with the same offline check against
	 * Messages.RequestSQL.
	 */
	private void addDashboardColumns()
	{
		// if we are offline do not include request sql
		final boolean bOffline =
			!CatalogmanagerPlugin.getConnection().isOnline();
		
		for (int i=0;i<dashboardColumns.length;i++)
		{
			final String sCol = dashboardColumns[i];
			if (sCol.equals( Messages.RequestSQL ) && bOffline)
			{
				continue;
			}
			
			m_tAvailableSet.add( dashboardColumns[i] );
		}
	}
	
	private void onBrowse()
	{
		// The chosen path only fills the text field; the user can still edit it before pressing
		// OK.
		final FileDialog tSave = new FileDialog( getShell(), SWT.SAVE );
  		String sOutputPath = tSave.open();
  		// open() returns null when the dialog is cancelled
  		if ( sOutputPath != null )
  		{
  			m_tOutputPath.setText( sOutputPath );
  		}
	}
	
	/**
	 * Moves each selected available item to the end of the report list in selection order and
	 * updates both sets, then deletes all of them from the available list in one call by index.
	 */
	private void onAddColumn( SelectionEvent event )
	{
		final int [] aSel = m_tAvailable.getSelectionIndices();
		int nLastIdx = -1;
		
		for (int i=0;i<aSel.length;i++)
		{
			nLastIdx = aSel[i];
			final String sCol = m_tAvailable.getItem( nLastIdx );
					
			// add the item to the list and remember it
			m_tIncluded.add( sCol );
			m_tIncludedSet.add( sCol );
			m_tAvailableSet.remove( sCol );
		}
		
		// remove items from the list
		m_tAvailable.remove( aSel );
		
		// select the next item that's not selected
		nLastIdx = nLastIdx + 1 - aSel.length;
		// The last selected index, plus one, minus the number removed points at the item that
		// followed the last removed one: with items A to E and indices 1 and 3 returned in
		// ascending order, 3 + 1 - 2 = 2, which is now E. With nothing selected the value is -1 +
		// 1 - 0 = 0, so the first item is selected if any remain.
		if ( nLastIdx < m_tAvailable.getItemCount() )
		{
			m_tAvailable.select( nLastIdx );
		}
	}
	
	/**
	 * Moves selected report columns back into the available set, removes them from the report
	 * list, then rebuilds the available list so that the returned columns appear in sorted
	 * position rather than at the end.
	 */
	private void onRemoveColumn( SelectionEvent event )
	{
		final int [] aSel = m_tIncluded.getSelectionIndices();
		int nLastIdx = -1;
		
		for (int i=0;i<aSel.length;i++)
		{
			nLastIdx = aSel[i];
			final String sCol = m_tIncluded.getItem( nLastIdx );
					
			// move the item back to the available set
			m_tAvailableSet.add( sCol );
			m_tIncludedSet.remove( sCol );
		}
		
		// remove items from the list
		m_tIncluded.remove( aSel );
		
		// select the next item that's not selected
		nLastIdx = nLastIdx + 1 - aSel.length;
		// Same arithmetic as in onAddColumn, applied to the report list.
		if ( nLastIdx < m_tIncluded.getItemCount() )
		{
			m_tIncluded.select( nLastIdx );
		}
		
		populateAvailableList();
	}
	
	/**
	 * Rebuilds the whole available list from the sorted set; needed after any change to the set
	 * that the list does not already mirror.
	 */
	private void populateAvailableList()
	{
		m_tAvailable.removeAll();
		
		final Iterator iCols = m_tAvailableSet.iterator();
		while (iCols.hasNext())
		{
			final String sCol = (String)iCols.next();
			m_tAvailable.add( sCol );
		}
	}
	
	private void onMoveColumnUp( SelectionEvent event )
	{
		// if more than one row is selected return
		final int [] aSel = m_tIncluded.getSelectionIndices();
		// Works only on exactly one selected row.
		if ( aSel.length > 1 || aSel.length == 0 )
		{
			return;
		}
		
		// if the row is the first row, return
		final int nIndex = aSel[0];
		if ( nIndex <= 0 )
		{
			return;
		}
		
		// swap the items in the list
		final String sValue = m_tIncluded.getItem( nIndex );
		// The swap inserts a copy above and then removes the original, now one index lower: for
		// [A, B, C] with C at 2, adding C at 1 gives [A, C, B, C], removing index 3 gives [A, C,
		// B], and reselecting index 1 lets repeated clicks keep moving the same column.
		m_tIncluded.add( sValue, nIndex - 1 );
		m_tIncluded.remove( nIndex + 1 );
		m_tIncluded.select( nIndex - 1 );
	}
	
	private void onMoveColumnDown( SelectionEvent event )
	{
		// if more than one row is selected return
		final int [] aSel = m_tIncluded.getSelectionIndices();
		if ( aSel.length > 1 || aSel.length == 0 )
		{
			return;
		}
				
		// if the row is the last row, return
		final int nIndex = aSel[0];
			
		// The last row cannot move further down.
		if ( nIndex >= m_tIncluded.getItemCount() - 1 )
		{
			return;
		}
		
		// swap the items in the list
		final String sValue = m_tIncluded.getItem( nIndex );
		// Inserting at nIndex + 2 puts the copy after the next row before the original is removed:
		// for [A, B, C] with A at 0, adding A at 2 gives [A, B, A, C], removing index 0 gives [B,
		// A, C], and index 1 is reselected.
		m_tIncluded.add( sValue, nIndex + 2 );
		m_tIncluded.remove( nIndex );
		m_tIncluded.select( nIndex + 1 );			
	}
	
	protected void okPressed() 
	{
		// With no columns chosen, OK does nothing and the dialog stays open.
		if ( m_tIncludedSet.size() == 0 )
		{
			return;
		}
		
		DisplayUtil.showWaitCursor( getShell() );
		
		// Every widget value is read here on the UI thread, because the job runs later on another
		// thread, after close() has disposed these widgets.
		String sOutputPath = m_tOutputPath.getText();
		final String sType = m_tTypeCombo.getItem( m_tTypeCombo.getSelectionIndex() );
		final boolean bDistinct = m_tDistinct.getSelection();
		// The report list order, including any up and down moves, becomes the column order passed
		// to the handler.
		final String[] vCols = m_tIncluded.getItems();
		// True when Append is selected or when Overwrite is not; with the radio buttons exclusive,
		// both tests agree.
		final boolean append = (m_tAppend.getSelection() || !m_tOverwrite.getSelection());
		
		Job job = new Job(Messages.CatalogReport)
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				// The flag is recorded before being forced on, so the finally block clears it only
				// if this job set it, and a catalog that was already read-only stays that way.
				boolean bReadOnly = CMViewController.getInstance().isReadOnly();
				
				try
				{
					if( !bReadOnly )
					{
						CMViewController.getInstance().setReadOnly( true );
					}
					
					// The delimiter is read from the preferences when the job runs, not when OK is
					// pressed.
					String sDelimiter = PreferencesDialog.getPrefReportDelimiter();
				
					CMReportHandler.createReport( sOutputPath, append, 
						m_tNode, sType, bDistinct, sDelimiter, vCols, monitor );
					return Status.OK_STATUS;
				}
				catch (IOException e) 
				{
					// File errors are shown to the user through OpenMessageAction.syncDisplay and
					// the job ends with CANCEL_STATUS; other exceptions are not caught here, but
					// the finally block still restores the flag.
					OpenMessageAction.syncDisplay( 0, null,  Messages.ErrorWritingFile, 
						e.getLocalizedMessage ());
					return Status.CANCEL_STATUS;
				}
				finally
				{
					if( !bReadOnly )
					{
						CMViewController.getInstance().setReadOnly( false );
					}
				}
			}	
		};
		
		// Marks the job as user-initiated, so the platform shows its progress to the user.
		job.setUser( true );
        job.schedule();
        
		// The dialog closes straight after scheduling, so open() returns while the report may
		// still be being written.
		close();
	}
}
