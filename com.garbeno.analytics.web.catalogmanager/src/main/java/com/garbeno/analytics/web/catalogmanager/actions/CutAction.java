package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import org.eclipse.swt.SWT;

/**
 * Action to move a folder or item.
 */
public class CutAction
    extends CMEditAction
{
    /** Constructor */
    public CutAction(String sText)
    {
        super(sText, false);
        setId(ICommandIds.CMD_CUT);
        // The accelerator is Ctrl+X. The definition id below ties this action to the workbench's
        // standard cut command.
        setAccelerator(SWT.CTRL | 'X');
        setToolTipText(Messages.CutToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/cut_ena.png"));
        setDisabledImageDescriptor(CatalogmanagerPlugin.getDefault().
                getImageRegistry().getDescriptor(
                "res/cut_dis.png"));
        setActionDefinitionId("org.eclipse.ui.edit.cut");
    }

    /** Implements isEnabled */
    public boolean isEnabled()
    {
        if (!super.isEnabled()) {
            return false;
        }
        // only enabled if the object selected
        // cannot be a criticial type
        if(!isNothingCriticalSelected()) {
            return false;
        }
        return true;
    }

    /** Implements doRun */
    public void doRun()
    {
		// Nothing is cleared or archived unless the selection holds no critical item.
		if(!isEnabled()) {
			return;
		}
		// before doing anything make sure there
		// is nothing left over in the queue so we
		// can get a new clean piece of copy information
		CMViewController.getInstance().clearAction();
		// now get the node
		CMNode [] aNodes = getSelectedNodes(false);
        // archive the selection first; stop if that fails
        if(CopyAction.doArchive(aNodes, true) == null) {
            return;
        }
        // last thing we have to do is set the action
        // so that on exit or paste we hit the correct
        // action
        CMViewController.getInstance().setAction("cut");
        // The cut nodes are recorded only after the archive succeeded and the action was set to
        // "cut".
        CMViewController.getInstance().addCutNodes(aNodes);
    }
}
