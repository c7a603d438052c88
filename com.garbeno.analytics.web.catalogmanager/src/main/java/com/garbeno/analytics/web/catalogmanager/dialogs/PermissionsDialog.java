/*
 * Shows a modal dialog that edits either the access control list of the given catalog items or the
 * ACL of the catalog change-permissions privilege. The left table holds the explicit entries
 * (name, permission and a hidden type column). The right table lists other accounts, loaded by a
 * background Job, with names in m_ExpHashTable filtered out. The "<" and ">" buttons move rows
 * between the two tables. On OK the explicit rows become access control tokens sent with the
 * "ReplaceAcl" flag, and the affected views are reloaded. createDialogArea must run before any
 * handler, since the handlers use the tables, buttons and job it creates.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;
import com.garbeno.analytics.web.catalogmanager.util.WidgetUtil;

import java.util.HashSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class PermissionsDialog extends Dialog
{
	/**
	 * Items being edited; index 0 is read unguarded for the caption, the image, the single-item
	 * ACL and the reload, so at least one node is expected.
	 */
	private CMNode		m_aNodes[];
	/**
	 * True when any node is a folder; it gates the apply-recursively checkbox and the recursive
	 * update.
	 */
	private boolean		m_bAtLeastOneFolder;
	private boolean		m_bPrivilege;
	private String		m_sSystem = "catalog";
	private String		m_sPrivilege = "changepermissionsprivilege";
	private Table 		m_tExpTable;
	private Table 		m_tEffTable;
	/**
	 * Display names of the rows in the explicit table, kept in step by addExpRow and
	 * onRemoveAccount so that those accounts are left out of the available-accounts list.
	 */
	private HashSet		m_ExpHashTable;
	private Button		m_tShowGroupsOnly;
	private Button		m_tAddButton;
	private Button		m_tRemoveButton;
	private Button		m_tApplyRecursively = null;
	/**
	 * Most recent account-loading job; each refresh cancels it before replacing it, and
	 * cancelPressed cancels it too.
	 */
	Job					tGetAccountsJob;
	
	/**
	 * Scans the nodes once and stops at the first folder it finds.
	 */
	public PermissionsDialog ( Shell tParentShell, boolean bPrivilege, CMNode[] aNodes )
	{
		super ( tParentShell );

		setBlockOnOpen ( true );
		
		m_aNodes = aNodes;
		m_ExpHashTable = new HashSet();
		m_bPrivilege = bPrivilege;
		m_bAtLeastOneFolder = false;

		for ( int i = 0; i < m_aNodes.length; i++ )
		{
			if ( m_aNodes[i].isFolder() )
			{
				m_bAtLeastOneFolder = true;
				break;
			}
		}
	}

    @Override
    protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		if(m_bPrivilege){
			newShell.setText(Messages.Privileges);
		}else{
			newShell.setText(Messages.Permissions);
		}
	}
    
    /**
     * Builds a three-column grid: explicit table, a column of move buttons, then the
     * available-accounts table. In read-only mode the cell editor is not installed and both
     * buttons start disabled.
     */
    @Override
    protected Control createDialogArea ( Composite parent )
	{
		boolean bReadOnly = CMViewController.getInstance().isReadOnly();
		getButton(OK);
		String sName = Messages.Various;
		if(m_aNodes.length == 1)
		{
			sName = m_aNodes[0].getCaption();
		}
		
		Composite area = new Composite ( parent, SWT.NONE );
		area.setSize ( 300, 400 );
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 3;
		area.setLayout ( tLayout );

		Composite titleComp = new Composite(area, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 3;
		titleComp.setLayoutData(data);
		
		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		titleComp.setLayout(tLayout);
				
		// The icon comes from the first node even when several are selected; the caption then
		// shows Messages.Various instead.
		Image tImage = m_aNodes[0].getImage(false);
		data = new GridData ( GridData.HORIZONTAL_ALIGN_BEGINNING );
		Label label = WidgetUtil.createLabel ( titleComp, SWT.NONE, "", data );
		label.setImage(tImage);
		
		data = new GridData ( GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING );
		label = WidgetUtil.createLabel ( titleComp, SWT.NONE, sName, data );
		
		data = new GridData ( GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.horizontalSpan = 2;
		if(m_bPrivilege)
		{
			label = WidgetUtil.createLabel ( area, SWT.NONE, Messages.ExplicitPrivileges, data );
		}else{
			label = WidgetUtil.createLabel ( area, SWT.NONE, Messages.ExplicitPermissions, data );
		}
		
		data = new GridData ( GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING );
		label = WidgetUtil.createLabel ( area, SWT.NONE, Messages.AdditionalUsersAndGroups, data );

		m_tExpTable = new Table ( area, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION );
		m_tExpTable.setHeaderVisible(true);
		TableColumn tColumn1 = new TableColumn ( m_tExpTable, SWT.NONE );
		tColumn1.setText(Messages.Name);
		tColumn1.setWidth(155);
		TableColumn tColumn2 = new TableColumn ( m_tExpTable, SWT.NONE );
		tColumn2.setText(Messages.Permission);
		tColumn2.setWidth(80);
		// The untitled third column holds the account type text; constructNewACL reads it back
		// with getText(2) to rebuild each token's account type.
		TableColumn tColumn3 = new TableColumn ( m_tExpTable, SWT.NONE );
		tColumn3.setWidth(20);
		data = new GridData ( GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.heightHint = 100; 
		data.widthHint = 220; 
		m_tExpTable.setLayoutData(data);
		if( ! bReadOnly )
		{
			// On each row selection, any earlier combo is disposed and a new one is placed over
			// column 1. It lists Granted/Denied for privileges or the five permission levels
			// otherwise. Choosing a value writes it into the cell and disposes the combo.
			final TableEditor editor = new TableEditor(this.m_tExpTable);
			this.m_tExpTable.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent event)
				{
					final TableItem item = (TableItem)event.item;
					if (item != null)
					{
						Control old = editor.getEditor();
						if (old != null) old.dispose();
						CCombo ccombo = new CCombo(PermissionsDialog.this.m_tExpTable, SWT.FLAT);
						if ( PermissionsDialog.this.m_bPrivilege )
						{
							ccombo.add(Messages.Granted);
							ccombo.add(Messages.Denied);
						}
						else
						{
							ccombo.add(Messages.NoAccess);
							ccombo.add(Messages.Traverse);
							ccombo.add(Messages.Read);
							ccombo.add(Messages.ChangeDelete);
							ccombo.add(Messages.FullControl);
						}
						ccombo.select(ccombo.indexOf(item.getText(1)));
						ccombo.setFocus();
						editor.minimumWidth = ccombo.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
						// Column 1 is widened to the combo's preferred width so the editor is not
						// clipped.
						PermissionsDialog.this.m_tExpTable.getColumn(1).setWidth(editor.minimumWidth);
						editor.setEditor(ccombo, item, 1);
						ccombo.addSelectionListener(new SelectionAdapter()
						{
							public void widgetSelected(SelectionEvent event)
							{
								item.setText ( 1, ccombo.getText() );
								ccombo.dispose();
							}
						});	
					}
				}
			});
		}
				
		// Buttons
		Composite composite = new Composite(area, SWT.NONE);
		GridData compData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_CENTER);
		composite.setLayoutData(compData);
		tLayout = new GridLayout();
		composite.setLayout(tLayout);
		
		compData = new GridData();
		m_tAddButton = WidgetUtil.createButton ( composite, SWT.PUSH, "<", compData );
		m_tAddButton.setEnabled ( ! bReadOnly );
		m_tAddButton.addSelectionListener ( new SelectionAdapter()
		{
			public void widgetSelected ( SelectionEvent event	)
			{
				onAddAccount();
			}
		});
		
		compData = new GridData();
		m_tRemoveButton = WidgetUtil.createButton ( composite, SWT.PUSH, ">", compData );
		m_tRemoveButton.setEnabled ( ! bReadOnly);
		m_tRemoveButton.addSelectionListener ( new SelectionAdapter()
		{
			public void widgetSelected ( SelectionEvent event	)
			{
				onRemoveAccount();
			}
		});						
						
		m_tEffTable = new Table ( area, SWT.BORDER | SWT.SINGLE | SWT.FULL_SELECTION );
		m_tEffTable.setHeaderVisible(true);
		tColumn1 = new TableColumn ( m_tEffTable, SWT.NONE );
		tColumn1.setText(Messages.Name);
		tColumn1.setWidth(160);
		tColumn2 = new TableColumn ( m_tEffTable, SWT.NONE );
		tColumn2.setText(Messages.Type);
		tColumn2.setWidth(80);
		// Explicit rows must be loaded before the account job starts, because the job filters
		// against m_ExpHashTable.
		addExpPerms();
		// false matches the "show groups only" checkbox, which starts selected, so only groups are
		// requested at first.
		addEffAccounts(false);
		data = new GridData ( GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING );
		data.heightHint = 100; 
		data.widthHint = 220; 
		m_tEffTable.setLayoutData(data);
		
		composite = new Composite(area, SWT.NONE);
		compData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		compData.horizontalSpan = 2;
		composite.setLayoutData(compData);
		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		composite.setLayout(tLayout);
		
		if ( ! m_bPrivilege  )
		{
			compData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
			m_tApplyRecursively = WidgetUtil.createButton ( composite, SWT.CHECK, Messages.ApplyRecursively, compData );
			// Only permission mode has this checkbox; it is enabled only when editing is allowed
			// and at least one node is a folder.
			m_tApplyRecursively.setEnabled( ! bReadOnly && m_bAtLeastOneFolder );
		}
		
		compData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.VERTICAL_ALIGN_BEGINNING);
		m_tShowGroupsOnly = WidgetUtil.createButton ( area, SWT.CHECK, Messages.ShowGroupsOnly, compData );
		m_tShowGroupsOnly.setSelection(true);
		m_tShowGroupsOnly.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected ( SelectionEvent event	)
			{
				onToggleShowGroupsOnly();
			}//end widgetSelected
		});						
		
		return area;
	}

	/**
	 * In read-only mode nothing is sent and the dialog stays open. On a CMException the error is
	 * shown and the dialog also stays open, keeping the user's edits.
	 */
	@Override
	protected void okPressed() 
	{
		boolean bReadOnly = CMViewController.getInstance().isReadOnly();
		try
		{
			if ( ! bReadOnly )
			{
				ACL tACL = constructNewACL();
				if ( this.m_bPrivilege )
				{
					UpdateACLParams tParams = CatalogmanagerPlugin.getCOFactory().createUpdateACLParams();
					tParams.setUpdateFlag ( "ReplaceAcl" );
					String sTmp = this.m_sSystem +  "." + this.m_sPrivilege;
					CatalogmanagerPlugin.getConnection().updatePrivilege (  sTmp, tACL, tParams );
				}
				else
				{
					UpdateCatalogItemACLParams tParams = CatalogmanagerPlugin.getCOFactory().createUpdateCatalogItemACLParams();
					tParams.setUpdateFlag ( "ReplaceAcl" );
					boolean bRecurse = false;
					// m_tApplyRecursively is null in privilege mode, hence the null check.
					if ( m_bAtLeastOneFolder && ( m_tApplyRecursively != null ) && m_tApplyRecursively.getSelection() )
					{
						bRecurse = true;
						tParams.setRecursive( true );
					}
					// The same ACL object is sent for every node and also stored in each node's
					// item info.
					for ( int i = 0; i < m_aNodes.length; i++ )
					{
						CatalogmanagerPlugin.getConnection().updateCatalogItemACL ( 
								m_aNodes[i].getCatalogPath(), tACL, tParams );
						ItemInfo tItemInfo = m_aNodes[i].getItemInfo();
						tItemInfo.setACL ( tACL );
					}
					// The parent of the first node is reloaded; with recursion, the first node's
					// own children are reloaded as well.
					CMViewController.reloadChildren ( m_aNodes[0].getParent() );
					if ( bRecurse )
					{
						CMViewController.reloadChildren ( m_aNodes[0] );
					}
				}
				close();
			}
		}	
		catch(CMException e)
		{
			CatalogManager.openError(getShell(), Messages.Error ,e.getLocalizedMessage());
		} 
	}

	/**
	 * The job exists once createDialogArea has run, because addEffAccounts is called there.
	 */
	@Override
	protected void cancelPressed()
	{
		tGetAccountsJob.cancel();
		super.cancelPressed();
	}
	
	/**
	 * With one node the ACL starts from the current one (the fetched privilege, or the node's
	 * ACL), so its other fields are kept. With several nodes it starts empty. In both cases the
	 * token list is replaced entirely by the table rows.
	 */
	private ACL constructNewACL ()
	{
		ACL tACL;

		if ( m_aNodes.length == 1 )
		{
			
			if ( m_bPrivilege )
			{
				try 
				{
					String sTmp = this.m_sSystem +  "." + this.m_sPrivilege;
					tACL = CatalogmanagerPlugin.getConnection().getPrivilege(sTmp);
				}
				catch(CMException e)
				{
					// If the privilege cannot be fetched, the error is shown and an empty ACL is
					// used instead.
					CatalogManager.openError(getShell(), Messages.Error ,e.getLocalizedMessage());
					tACL = CatalogmanagerPlugin.getCOFactory().createACL();
				}				
			}
			else
			{
				tACL = m_aNodes[0].getACL();
			}
		}
		else
		{
			tACL = CatalogmanagerPlugin.getCOFactory().createACL();
		}
		
		
		TableItem[] tItems = m_tExpTable.getItems();
		AccessControlToken[] aNewTokens = new AccessControlToken[tItems.length];
		for ( int i = 0; i < tItems.length; i++ )
		{
			AccessControlToken tToken = CatalogmanagerPlugin.getCOFactory().createACT();
			Account tAcct = CatalogmanagerPlugin.getCOFactory().createAccount();
			tAcct.setName ( tItems[i].getText(0) );
			// The type text, such as Messages.Group, maps to 1; User maps to 0 and anything else
			// to 3.
			tAcct.setAccountType ( PermissionsHelper.getEnumType( tItems[i].getText(2) ) );
			tToken.setAccount ( tAcct );
			// The permission text maps back to a mask; for example Read gives 3 and Denied gives
			// 0.
			tToken.setPermissionMask(PermissionsHelper.getMask( tItems[i].getText(1), m_bPrivilege ) );
			aNewTokens[i] = tToken;
		}
		tACL.setAccessControlTokens( aNewTokens );
		return tACL;
	}
	
	private void onToggleShowGroupsOnly()
	{
		addEffAccounts( ! m_tShowGroupsOnly.getSelection() );
	}

	/**
	 * A null or empty name is shown as a deleted-account placeholder chosen by sType. The shown
	 * name is what goes into m_ExpHashTable.
	 */
	private void addExpRow ( String sName, String sPerm, String sType )
	{
		TableItem tNewRow = new TableItem ( m_tExpTable, SWT.NONE );
		String tmpName = sName;
		if (sName == null || sName.equals(""))
		{
			if ("User".equals(sType))
			{
				tmpName = "<Deleted User>";
			}
			else if ("Group".equals(sType))
			{
				tmpName = "<Deleted Group>";
			}
			else
			{
				tmpName = "<Deleted Account>";
			}
		}
		tNewRow.setText ( 0, tmpName );
		tNewRow.setText ( 1, sPerm );
		tNewRow.setText ( 2, sType );
		m_ExpHashTable.add ( tmpName );
	}
		
	/**
	 * New explicit entries default to Granted or FullControl. The table is single-selection, so
	 * the loop handles at most one row and removing by index cannot shift a later selection.
	 */
	private void onAddAccount()
	{
		int[] aSel = m_tEffTable.getSelectionIndices();
		for ( int i = 0; i < aSel.length; i++ )
		{
			TableItem tRow = m_tEffTable.getItem( aSel[i] );
			if ( m_bPrivilege )
			{
				addExpRow ( tRow.getText(0), Messages.Granted, tRow.getText(1) );
			}
			else
			{
				addExpRow ( tRow.getText(0), Messages.FullControl, tRow.getText(1) );
			}
			m_tEffTable.remove( aSel[i] );
		}
	}
	
	/**
	 * After removal the available list is reloaded with the current filter, so the account
	 * reappears there if it matches the filter.
	 */
	private void onRemoveAccount()
	{
		int[] aSel = m_tExpTable.getSelectionIndices();
		for ( int i = 0; i < aSel.length; i++ )
		{
			TableItem tRow = m_tExpTable.getItem( aSel[i] );
			m_ExpHashTable.remove( tRow.getText(0));
			m_tExpTable.remove( aSel[i] );
		}
		addEffAccounts ( ! m_tShowGroupsOnly.getSelection() );
	}

	/**
	 * With several nodes the explicit table starts empty. On a privilege fetch error the message
	 * is shown and no rows are added.
	 */
	private void addExpPerms()
	{
		if ( m_aNodes.length != 1 ) return;

		ACL tACL;
		if ( m_bPrivilege )
		{
			try 
			{
				String sTmp = this.m_sSystem +  "." + this.m_sPrivilege;
				tACL = CatalogmanagerPlugin.getConnection().getPrivilege(sTmp);
			}
			catch(CMException e)
			{
				CatalogManager.openError(getShell(), Messages.Error ,e.getLocalizedMessage());
				return;
			}				
		}
		else
		{
			tACL = m_aNodes[0].getACL();
		}
		AccessControlToken[] aTokens = tACL.getAccessControlTokens();
		if ( aTokens == null ) return;
		for ( int i = 0; i < aTokens.length; i++ )
		{
			addExpRow ( aTokens[i].getAccount().getName(), 
					PermissionsHelper.getPerm ( aTokens[i].getPermissionMask(), m_bPrivilege ),
					PermissionsHelper.getType ( aTokens[i].getAccount().getAccountType() ) );
		}
	}

	/**
	 * Fetches accounts off the UI thread. Widget work is done through syncExec: disabling the
	 * controls and showing a wait cursor first, then refilling the table, and finally restoring
	 * the controls. bShowUsers true requests users as well as groups.
	 */
	private void addEffAccounts (final boolean bShowUsers)
	{
		if (this.tGetAccountsJob!=null)
		{
			this.tGetAccountsJob.cancel();
		}
		
		this.tGetAccountsJob = new Job(Messages.RetrievingAccounts)
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				try
				{
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							DisplayUtil.showWaitCursor(getShell());
							lockUI();
						}
					});
					
					// might be a lengthy operation, therefore it does not make sense
					// to allow user to interact
					final Account[] aAcct = CatalogmanagerPlugin.getConnection().getAccounts ( true, bShowUsers );
					// This early return still passes through the finally block, so the controls
					// are re-enabled.
					if (aAcct==null) return Status.OK_STATUS;

					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							// The table is cleared and refilled, skipping every account already
							// listed as explicit.
							m_tEffTable.removeAll();
							for ( int i = 0; i < aAcct.length; i++ )
							{
								if ( ! m_ExpHashTable.contains( aAcct[i].getName() ) )
								{
									TableItem tRow = new TableItem ( m_tEffTable, SWT.NONE );
									tRow.setText( 0, aAcct[i].getName() );
									tRow.setText( 1, PermissionsHelper.getType ( aAcct[i].getAccountType() ) );
								}
							}
						}
					});
				}
				catch(CMException e)
				{
					CatalogManager.openError(getShell(), Messages.Error ,e.getLocalizedMessage());
				}
				finally
				{
					// Runs on success, null result or CMException, so the wait cursor is never
					// left showing.
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							unlockUI();
							DisplayUtil.showNormalCursor(getShell());
						}
					});
				}

				return Status.OK_STATUS;
			}
		};
		
		// Marks the job as user-initiated so the platform shows its progress to the user.
		this.tGetAccountsJob.setUser(true);
		this.tGetAccountsJob.schedule();
		
	}
	
	/**
	 * Touches widgets, so it is called only from the syncExec blocks in addEffAccounts.
	 */
	private void lockUI()
	{
		this.m_tEffTable.setEnabled(false);
		this.m_tAddButton.setEnabled(false);
		this.m_tRemoveButton.setEnabled(false);
	}
	
	private void unlockUI()
	{
		this.m_tEffTable.setEnabled(true);
		this.m_tAddButton.setEnabled(true);
		this.m_tRemoveButton.setEnabled(true);
	}
}
