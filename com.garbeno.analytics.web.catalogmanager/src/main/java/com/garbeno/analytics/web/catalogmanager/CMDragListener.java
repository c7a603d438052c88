package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.CopyAction;

import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.ui.part.PluginTransfer;

/**
 * Drag source for the catalog view. A drag starts only when the plugin is connected, the view is
 * writable and a selection exists. The drag data is an archive of the selected nodes.
 */
public class CMDragListener implements DragSourceListener {

    private CMViewPart m_tViewer;
	
	public CMDragListener(CMViewPart viewer)
	{
	 m_tViewer = viewer;
	}
	
	public boolean isEnabled() {
		if (!CatalogmanagerPlugin.isConnected()) {
			return false;
		}
		if (CMViewController.getInstance().isReadOnly()) {
			return false;
		}
		// A null selection means there is nothing to drag. An empty array still passes this check.
		CMNode[] aNodes = m_tViewer.getSelectedNodes(false);
		if (aNodes == null)
			return false;
		return true;
	}
	
	public void dragStart(DragSourceEvent event) 
	{
		if (!isEnabled()) {
			// don't drag
			event.doit = false;
			return;
		}
		// The controller action is reset and then set to "drag" at drag start. dragFinished clears
		// it again.
		CMViewController.getInstance().clearAction();
		CMViewController.getInstance().setAction("drag");
	}
	
	public void dragSetData(DragSourceEvent event) 
	{
		if (!isEnabled()) {
			return;
		}
		if (!CMNodeTransfer.getInstance().isSupportedType(event.dataType)) {
			// for the purpose of a drag and drop operation, we only support
			// copying
			// catalog objects to other folders. anything else, such as draging 
			// to an empty space on the tree, we ignore.
			if (PluginTransfer.getInstance().isSupportedType(event.dataType)) {
				System.err.println("uh oh");
			}
			return;
		}
 		CMNode [] aNodes = m_tViewer.getSelectedNodes(false);
		// The archive is built only when the requested dataType is a CMNodeTransfer.
		event.data = CopyAction.doArchive(aNodes, false);
	}
		
	public void dragFinished(DragSourceEvent event)
	{
		if (!event.doit) return;
		CMViewController.getInstance().clearAction();
	}

}
