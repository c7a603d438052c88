package com.garbeno.analytics.web.catalogmanager.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog showing the product name, version and copyright.
 */
public class AboutDialog extends CatalogManagerDialog {

    /**
     * Construct a new AboutDialog with the given parent shell. The style
     * is set to SWT.DIALOG_TRIM | SWT.BORDER | SWT.APPLICATION_MODAL.
     *  
     * @param parent
     */
    public AboutDialog(Shell parent) {
        this(parent, SWT.DIALOG_TRIM | SWT.BORDER | SWT.APPLICATION_MODAL);
    }

    /**
     * Construct a new AboutDialog with the given parent shell and style.
     *  
     * @param parent
     * @param style
     */
    public AboutDialog(Shell parent, int style) {
        super(parent, style, "About");
    }

    /**
     * Initialize the AboutDialog. <i>DO NOT</i> call this method
     * yourself, it is called automatically by <i>open()</i>.
     */
    public Shell init() {
        // The shell is built here and not in the constructor because open() calls init() first,
        // then sets the title, packs, centres and shows whatever shell this returns.
        final Shell shell = new Shell(getParent(), getStyle());

        shell.setLayout(new GridLayout());

        Label heading = new Label(shell, SWT.NONE);
        heading.setText("Oracle Business Intelligence Catalog Manager" + "\nVersion: 10.1.3.4");
        GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        heading.setLayoutData(data);

        Label date = new Label(shell, SWT.NONE);
        date.setText("\nCopyright \251 2006 - 2008, Oracle. All rights reserved.\n");
        data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
        date.setLayoutData(data);

        Button ok = new Button(shell, SWT.PUSH);
        ok.setText("OK"); //$NON-NLS-1$
        data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
        ok.setLayoutData(data);

        // Closing the shell disposes it, which ends the event loop in CatalogManagerDialog.open()
        // and lets open() return.
        ok.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                shell.close();
            }
        });

        return shell;
    }
}
