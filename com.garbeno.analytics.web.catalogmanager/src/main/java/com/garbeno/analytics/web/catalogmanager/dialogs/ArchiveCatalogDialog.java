/*
 * Lets the user archive one or more catalog paths into a single file. The constructor stores the
 * paths, createDialogArea builds a three-column form showing the first path, a combo of recent
 * archive files, a browse button and two option checkboxes, and okPressed turns those choices into
 * one CopyAction.doArchive call. While the archive runs, okPressed switches the shared
 * CMViewController into read-only mode and restores the earlier state in its finally block. The
 * archive-file history is read and written under the same "archivefiles" key.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.actions.CopyAction;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;
import com.garbeno.analytics.web.catalogmanager.util.RecentPrefUtil;

import java.io.File;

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
import org.eclipse.swt.widgets.Text;

public class ArchiveCatalogDialog extends Dialog {

    /**
     * All paths are passed to doArchive, but only index 0 is shown, so the array must hold at
     * least one entry when the dialog area is built.
     */
    private String[] m_sPathes;

    private Text m_tFolderPath;
    private Combo m_tArchivePathDropDown;
    private Button m_tKeepPermissions;
    private Button m_tKeepTimeStamps;

    public ArchiveCatalogDialog(Shell parent, String[] pathes) {
        super(parent);
        // Blocking on open makes open() return only after the dialog has closed.
        setBlockOnOpen(true);
        m_sPathes = pathes;
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.ArchiveCatalog);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        GridData gridData;
        Composite area = new Composite(parent, SWT.NONE);
        GridLayout tLayout = new GridLayout();
        // Each row is label, field and browse button; rows without a button widen the field or
        // span all three columns instead.
        tLayout.numColumns = 3;
        area.setLayout(tLayout);

        Label folderLabel = new Label(area, SWT.NONE);
        folderLabel.setText(Messages.FolderToArchive + ":"); //$NON-NLS-1$
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        folderLabel.setLayoutData(gridData);

        m_tFolderPath = new Text(area, SWT.SINGLE | SWT.BORDER);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        // The folder row has no browse button, so the field takes both remaining columns.
        gridData.horizontalSpan = 2;
        gridData.widthHint = 250;

        // The field is disabled because the folder comes from the constructor, not from user
        // input.
        m_tFolderPath.setEnabled(false);
        m_tFolderPath.setText(m_sPathes[0]);
        m_tFolderPath.setLayoutData(gridData);

        // Archive Path
        Label archiveLabel = new Label(area, SWT.NONE);
        archiveLabel.setText(Messages.ArchiveFilePath + ":"); //$NON-NLS-1$
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        archiveLabel.setLayoutData(gridData);

        // File Path
        m_tArchivePathDropDown = new Combo(area, SWT.DROP_DOWN);
        RecentPrefUtil.loadRecentHistory(m_tArchivePathDropDown, "archivefiles");
        gridData = new GridData(GridData.FILL_HORIZONTAL);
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

        // --- Checkboxes for options
        m_tKeepTimeStamps = new Button(area, SWT.CHECK);
        m_tKeepTimeStamps.setText(Messages.KeepFilesTimeStamps);
        // Both options start checked, so by default permissions and timestamps are kept.
        m_tKeepTimeStamps.setSelection(true);
        gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        gridData.horizontalSpan = 3;
        m_tKeepTimeStamps.setLayoutData(gridData);

        m_tKeepPermissions = new Button(area, SWT.CHECK);
        m_tKeepPermissions.setText(Messages.KeepPermissions);
        m_tKeepPermissions.setSelection(true);
        gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
        gridData.horizontalSpan = 3;
        m_tKeepPermissions.setLayoutData(gridData);
        return area;
    }

    /**
     * FileDialog.open returns null on cancel, which leaves the combo text as it was.
     */
    private void onBrowse() {
        FileDialog tFile = new FileDialog(getShell());
        String sOutputPath = tFile.open();
        if (sOutputPath != null) {
            m_tArchivePathDropDown.setText(sOutputPath);
        }
    }

    protected void okPressed() {
    	// The earlier flag is captured so the finally block clears read-only only when this method
    	// set it.
    	boolean bReadOnly = CMViewController.getInstance().isReadOnly();
        try {
            String sPath = m_tArchivePathDropDown.getText();
            File file = new File(sPath);
            // If the user declines the overwrite, the early return still runs the finally block,
            // and the dialog stays open.
            if (file.exists()) {
                if (!MessageDialog.openConfirm(getShell(), Messages.ArchiveCatalog,
                        Messages.FileAlreadyExistsOverwrite)) {
                    return;
                }
            }
            DisplayUtil.showWaitCursor(getShell());
            if (!bReadOnly) {
            	CMViewController.getInstance().setReadOnly(true);
            }
            // The permission and timestamp flags come straight from the checkboxes.
            boolean bSuccess =
                    CopyAction.doArchive(m_sPathes, sPath, true, m_tKeepPermissions.getSelection(),
                            m_tKeepTimeStamps.getSelection());
            // History is saved only after a successful archive; on failure no message is shown
            // here, but the dialog still closes.
            if (bSuccess) {
                MessageDialog.openInformation(getShell(), Messages.ArchiveCatalog, Messages.OperationDone);
                RecentPrefUtil.saveRecentHistory(m_tArchivePathDropDown, "archivefiles");
            }
            close();
        } finally {
        	if (!bReadOnly) {
        		CMViewController.getInstance().setReadOnly(false);
        	}
            DisplayUtil.showNormalCursor(getShell());
        }
    }

}
