/*
 * Shows a modal dialog that asks for an archive file path, through a combo prefilled with recent
 * entries stored under "archivefiles" or through a file browser. It then unpacks that archive into
 * the path given at construction by calling PasteAction.doUnarchive. The unarchive runs
 * synchronously on the UI thread, with a wait cursor showing and the view controller held
 * read-only.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.actions.PasteAction;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;
import com.garbeno.analytics.web.catalogmanager.util.RecentPrefUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.widgets.Shell;

public class UnarchiveCatalogDialog extends Dialog
{
	private Combo	m_tArchivePathDropDown;	
	/**
	 * Destination path, passed as the second argument to doUnarchive.
	 */
	private String	m_sPath;
		
	public UnarchiveCatalogDialog(Shell parent, String path)
	{
		super(parent);
		this.setBlockOnOpen(true);	
		
		m_sPath = path;
	}
	
	protected void configureShell(Shell newShell) 
	{
        super.configureShell(newShell);
        newShell.setText(Messages.UnarchiveCatalog);
    }
	
	protected Control createDialogArea(Composite parent) 
	{
		Composite area = new Composite(parent, SWT.NONE);
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 3;
		area.setLayout(tLayout);
		
		Label archiveLabel = new Label(area, SWT.NONE);
		archiveLabel.setText(Messages.ArchiveFilePath + ":");
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.horizontalSpan = 3;
		archiveLabel.setLayoutData(gridData);
			
		m_tArchivePathDropDown = new Combo(area, SWT.DROP_DOWN);
		// Loads the recent history before the dialog is shown. It is saved back only after a
		// successful unarchive.
		RecentPrefUtil.loadRecentHistory(m_tArchivePathDropDown, "archivefiles");
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 300;
		m_tArchivePathDropDown.setLayoutData(gridData);
		
		Button button = new Button(area, SWT.PUSH);
		button.setText(Messages.Browse);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(gridData);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onBrowse();
			}
		});
		
		return area;
	}
	
	/**
	 * A cancelled FileDialog returns null and leaves the combo text as it was.
	 */
	private void onBrowse()
	{
		FileDialog tFile = new FileDialog(getShell());	
		String sOutputPath = tFile.open();
	
		if (sOutputPath != null) {
			m_tArchivePathDropDown.setText(sOutputPath);
		}
	}
	
	/**
	 * The read-only flag and the wait cursor are restored in finally, so they are reset even if
	 * the unarchive throws. The dialog closes whether or not the unarchive succeeds, and this
	 * method shows no message on failure.
	 */
	protected void okPressed() 
	{
		// The earlier read-only state is recorded so the finally block turns off only a flag it
		// turned on itself.
		boolean bReadOnly = CMViewController.getInstance().isReadOnly();
		try {
			DisplayUtil.showWaitCursor(getShell());
			if (!bReadOnly) {
				CMViewController.getInstance().setReadOnly(true);
			}
			
			String sPath = m_tArchivePathDropDown.getText();
			boolean bSuccess = PasteAction.doUnarchive(sPath, m_sPath, -1, -1);
			
			if (bSuccess) {
				MessageDialog.openInformation(getShell(), Messages.UnarchiveCatalog, Messages.OperationDone);
				// Saving history only on success keeps failed paths out of the recent list.
				RecentPrefUtil.saveRecentHistory(m_tArchivePathDropDown, "archivefiles");
				CMViewController.refresh();
			}
			
			close();
		}
		finally {
			if (!bReadOnly) {
				CMViewController.getInstance().setReadOnly(false);
			}
			DisplayUtil.showNormalCursor(getShell());
		}
	}	
}
