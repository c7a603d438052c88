package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.ConnectionManager;

import org.eclipse.swt.SWT;

/**
 * This action is used to exit the application
 * either from the explore window or the table
 * window.  It takes care of closing and disconnecting
 * from the server if you are connected.
 */
public class ExitAction extends CMAction
{
    /** Constructor */
    public ExitAction(String sText)
    {
        super(sText);
        setId(ICommandIds.CMD_EXIT);
        setAccelerator(SWT.ALT | SWT.F4);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/win.gif"));
    }

    /** Implements isEnabled */
    public boolean isEnabled()
    {
        // Always enabled, so the application can exit even when not connected.
        return true;
    }

    /** Implements doRun */
    public void doRun()
    {
        if (!isEnabled()) {
            return;
        }

        // Any failure while disconnecting or disposing is ignored so that the exit below always
        // runs.
        try {
            ConnectionManager tCM = CatalogmanagerPlugin.getConnection();
            if (tCM != null) {
                tCM.disconnect();
                tCM.dispose();
            }
        } catch(Exception e) {
            // swallow the exception
            // we need to go ahead and force an exit
        }
        // Ends the JVM at once with status 0, whether or not the disconnect succeeded.
        System.exit(0);
    }
}
