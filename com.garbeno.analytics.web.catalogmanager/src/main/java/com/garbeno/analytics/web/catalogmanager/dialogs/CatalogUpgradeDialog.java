/*
 * A modal dialog that collects two catalog directories, a baseline (or last merge point) and a
 * latest (or production) catalog, and shows the current catalog path from the plugin connection
 * beside them. On OK it builds deltas from the two chosen paths and shows them in a resolve
 * dialog. If that dialog returns 0, it schedules a background job that applies the merge. While
 * this runs, the controller's read-only flag is raised if it was not already set. The flag is
 * lowered again either by the job when it ends or by okPressed when no job is scheduled.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogDeltas;
import com.garbeno.analytics.web.catalogmanager.CatalogMerge;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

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

public class CatalogUpgradeDialog extends Dialog {

    /**
     * Passed unchanged as the last argument of CatalogDeltas.
     */
    static final String ksRootDir = "/";

    private Text m_tBaselinePath;
    private Text m_tLatestPath;

    /**
     * Picks the shell title and row labels (upgrade names when true, development/production names
     * when false), and is forwarded to CatalogDeltas, ResolveUpgradeDialog and CatalogMerge.
     */
    boolean m_bUpgrade = false;

    public CatalogUpgradeDialog(Shell parent, boolean bUpgrade) {
        super(parent);
        // With blocking on, open() does not return until the dialog has closed.
        setBlockOnOpen(true);
        m_bUpgrade = bUpgrade;
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        if (m_bUpgrade)
            newShell.setText(Messages.UpgradeCatalog);
        else
            newShell.setText(Messages.Dev2Prod);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite area = new Composite(parent, SWT.NONE);
        GridLayout tLayout = new GridLayout();
        // Each row must add exactly three controls (label, field, button), otherwise later rows
        // shift into the wrong columns.
        tLayout.numColumns = 3;
        area.setLayout(tLayout);

        Label label = new Label(area, SWT.NONE);
        if (m_bUpgrade)
            label.setText(Messages.BaselineCatalog + ":"); //$NON-NLS-1$
        else
            label.setText(Messages.LastMergePointCatalog + ":"); //$NON-NLS-1$
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        label.setLayoutData(data);

        m_tBaselinePath = new Text(area, SWT.SINGLE | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 250;
        m_tBaselinePath.setLayoutData(data);

        Button button = new Button(area, SWT.PUSH);
        button.setText(Messages.Browse);

        data = new GridData(GridData.HORIZONTAL_ALIGN_END);
        button.setLayoutData(data);
        button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                onBrowse(m_tBaselinePath);
            }
        });

        label = new Label(area, SWT.NONE);
        if (m_bUpgrade)
            label.setText(Messages.CustomerCatalog + ":"); //$NON-NLS-1$
        else
            label.setText(Messages.DevelopmentCatalog + ":"); //$NON-NLS-1$
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        label.setLayoutData(data);

        Text tCurrentPath = new Text(area, SWT.BORDER | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 250;
        tCurrentPath.setLayoutData(data);
        // Shows the connection's catalog path for reference only; it is not passed to the delta or
        // merge code here.
        tCurrentPath.setText(CatalogmanagerPlugin.getConnection().getCatalogPath());

        // Empty filler for the third column, because the current-path row has no browse button.
        label = new Label(area, SWT.NONE);
        data = new GridData(GridData.HORIZONTAL_ALIGN_END);
        label.setLayoutData(data);

        label = new Label(area, SWT.NONE);
        if (m_bUpgrade)
            label.setText(Messages.LatestCatalog + ":"); //$NON-NLS-1$
        else
            label.setText(Messages.ProductionCatalog + ":"); //$NON-NLS-1$
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        label.setLayoutData(data);

        m_tLatestPath = new Text(area, SWT.SINGLE | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 250;
        m_tLatestPath.setLayoutData(data);

        button = new Button(area, SWT.PUSH);
        button.setText(Messages.Browse);

        data = new GridData(GridData.HORIZONTAL_ALIGN_END);
        button.setLayoutData(data);
        button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                onBrowse(m_tLatestPath);
            }
        });

        return area;
    }

    /**
     * DirectoryDialog.open returns null when cancelled, so the field keeps its previous text.
     */
    private void onBrowse(Text tText) {
        DirectoryDialog tDir = new DirectoryDialog(getShell());
        String sOutputPath = tDir.open();
        if (sOutputPath != null) {
            tText.setText(sOutputPath);
        }
    }

    protected void okPressed() {
    	// Records the prior state so the flag is only lowered again if this method raised it.
    	boolean bReadOnly = CMViewController.getInstance().isReadOnly();
    	boolean bScheduled = false;
        try {
            DisplayUtil.showWaitCursor(getShell());
            if (!bReadOnly) {
            	CMViewController.getInstance().setReadOnly(true);
            }
            // Deltas are computed on the UI thread under a wait cursor, using the two paths
            // exactly as typed.
            final CatalogDeltas tDeltas = new CatalogDeltas(m_tBaselinePath.getText(), m_tLatestPath.getText(), m_bUpgrade, ksRootDir);
            // Cursor is reset before the resolve dialog opens, because that dialog waits for user
            // input.
            DisplayUtil.showNormalCursor(getShell());
            ResolveUpgradeDialog tResolve = new ResolveUpgradeDialog(getShell(), tDeltas, m_bUpgrade);
            // In JFace, 0 is the OK return code; any other code skips the merge, and the outer
            // finally then lowers the flag.
            if (tResolve.open() == 0) {
                DisplayUtil.showWaitCursor(getShell());
                final CatalogMerge tMerge = new CatalogMerge(tDeltas, m_tLatestPath.getText(), m_bUpgrade);
                // The merge runs off the UI thread, and its finally lowers the flag whether
                // applyMerge returns or throws.
                Job job = new Job(Messages.CatalogUpgrade) {
                    @Override
                    protected IStatus run(IProgressMonitor monitor) {
                        try {
                            tMerge.applyMerge(monitor);
                            return Status.OK_STATUS;
                        } finally {
                            if (!bReadOnly) {
                                CMViewController.getInstance().setReadOnly(false);
                            }
                        }
                    }
                };
                job.setUser(true);
                job.schedule();
                // Once the job owns the flag, the outer finally must not lower it, or the catalog
                // would be writable while the merge is still running.
                bScheduled = true;
            }
        } finally {
        	// Covers a cancelled resolve dialog and exceptions thrown by the CatalogDeltas or
        	// CatalogMerge constructors.
        	if (!bReadOnly && !bScheduled) {
        		CMViewController.getInstance().setReadOnly(false);
        	}
            DisplayUtil.showNormalCursor(getShell());
            // Closing inside finally means the dialog closes even when an exception escapes, and
            // the exception still propagates to the caller.
            close();
        }
    }

}
