/*
 * Base for the catalog manager's actions: it runs each subclass's doRun between a wait cursor and
 * a normal cursor, and reaches the active catalog view through the workbench to read the current
 * selection. By default an action is enabled only with a live connection and a selected node other
 * than the root. The static helpers assume that the active part of the active workbench page is
 * the catalog view.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CMViewPart;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

abstract public class CMAction extends Action
{
    /**
     * Shared singleton view controller, taken when each action is created.
     */
    protected CMViewController m_tVC = CMViewController.getInstance();

    /**
     * Passed to the view's selection getters by isEnabled and by subclasses; it is false unless
     * the boolean constructor sets it.
     */
    protected boolean m_bAllowEmptyTable = false;

    public CMAction(String sText)
    {
        super(sText);
    }

    public CMAction(String sText, int nStyle)
    {
        super(sText, nStyle);
    }

    public CMAction(String sText, boolean bAllowEmptyTable)
    {
        super(sText);
        m_bAllowEmptyTable = bAllowEmptyTable;
    }

    public boolean isEnabled()
    {
        if(!CatalogmanagerPlugin.isConnected())
            return( false);

        CMNode tNode = getSelectedNode(m_bAllowEmptyTable);
        // The root path "/" counts as no usable selection, so a selected root node disables the
        // action.
        if(tNode != null && !"/".equals(tNode.getCatalogPath())) {
            return( true);
        }
        else {
            return( false);
        }
    }

	protected static CMViewPart getView()
    {
    		IWorkbenchPage pg = getWindow().getActivePage();
    		// The active part is cast, so this works only while the catalog view is the focused
    		// part.
    		return (CMViewPart)pg.getActivePart();

    }

    protected static IWorkbenchWindow getWindow()
    {
    	return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    }

    protected static Display getDisplay()
    {
        return getWindow().getShell().getDisplay();
    }

    protected static Shell getShell()
    {
        return CatalogmanagerPlugin.getShell();
    }

    protected static CMNode getSelectedNode(boolean bAllowEmptyTable)
    {
        CMViewPart tViewPart = getView();
        return tViewPart.getSelectedNode(bAllowEmptyTable);
    }

    protected CMNode getSelectedFolder()
    {
        CMViewPart tViewPart = getView();
        return tViewPart.getSelectedFolder();
    }    

    protected static CMNode[] getSelectedNodes(boolean bAllowEmptyTable)
    {
        CMViewPart tViewPart = getView();
        return tViewPart.getSelectedNodes(bAllowEmptyTable);
    }

    public void run()
	{
		DisplayUtil.showWaitCursor(getShell());
		doRun();
		DisplayUtil.showNormalCursor(getShell());
	}

    abstract  public void doRun();
}
