/*
 * Abstract base for SWT dialogs that build their own shell. open() calls the defaultInit hook and
 * then the subclass's init, titles the returned shell with the heading, centers it and runs the
 * event loop. It returns only after that shell is disposed, so the caller is blocked until then.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class CatalogManagerDialog
    extends Dialog {
    private Shell m_tParent;
    private Shell m_tShell = null;

    protected String m_sHeading;

    public CatalogManagerDialog(Shell parent, String sHeading) {
        super(parent);
        this.m_tParent = parent;
        this.m_sHeading = sHeading;
    }

    public CatalogManagerDialog(Shell parent, int style, String sHeading) {
        super(parent, style);
        this.m_tParent = parent;
        this.m_sHeading = sHeading;
    }

    /**
     * Get the parent shell of this dialog.
     * 
     * @return the parent shell of this dialog.
     */
    public Shell getParent() {
        return m_tParent;
    }

    public abstract Shell init();

    public void defaultInit() {
        //Do Nothing...
    }

    public String open() {
        defaultInit();

        Shell shell = init();
        shell.setText(this.m_sHeading);

        shell.pack();
        Point tLoc = calculateLocation(shell);
        shell.setLocation(tLoc);
        shell.open();

        Display display = getParent().getDisplay();
        // The loop spins until the shell is disposed, for example by a button that calls close().
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }

        return "CatalogManagerDialog Done";
    }

    private Point calculateLocation(Shell shell) {
        Point tLoc = m_tParent.getLocation();
        Point tParentSize = m_tParent.getSize();

        // A parent at (100, 50) sized 800x600 with a 200x100 dialog gives (100+400-100, 50+300-50)
        // = (400, 300).
        tLoc.x = tLoc.x + (tParentSize.x / 2) - (shell.getSize().x / 2);
        tLoc.y = tLoc.y + (tParentSize.y / 2) - (shell.getSize().y / 2);

        // Negative coordinates, which occur when the dialog is larger than the parent near the
        // screen edge, are clamped to 0.
        if (tLoc.x < 0) {
            tLoc.x = 0;
        }

        if (tLoc.y < 0) {
            tLoc.y = 0;
        }

        return tLoc;
    }

    /**
     * open() never stores its shell here, so this returns null unless setShell was called.
     */
    public Shell getShell() {
        return m_tShell;
    }

    public void setShell(Shell shell) {
        this.m_tShell = shell;
    }

    public Dialog getMe() {
        return this;
    }
}
