package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * CMViewPart
 * Visual component of Catalog Manager applications (abstract)
 */
public abstract class CMViewPart extends ViewPart {
	/*--------------------------------------------------------------------------/
	/ Impl
	/--------------------------------------------------------------------------*/
	Composite m_tComp;

    /**
     * Sets local Composite
     * @param tComp composite value
     */
    public void setComposite(Composite tComp) {
        m_tComp = tComp;
    }

    /**
     * Gets local Composite
     * @return value
     */
    public Composite getComposite() {
        return m_tComp;
    }

    /**
	 * Method registerView
	 * 
	 */
	public void registerView(ViewPart tView, String sID) {
		// A view that is not registered under its ID is skipped by every CMViewController
		// broadcast.
		CMViewController.register(tView, sID);
	}
	/**
	 * Method unregisterView
	 * 
	 */
	public void unregisterView(ViewPart tView, String sID) {
		CMViewController.unregister(tView, sID);
	}
	/**
	 * Method getSelectedNodes
	 * 
	 */
	public abstract CMNode[] getSelectedNodes(boolean bGetParentIfEmpty);
	/**
	 * Method getSelectedNode
	 * 
	 */
	public CMNode getSelectedNode(boolean bGetParentIfEmpty) {
		// A subclass signals no selection with null. Index 0 is read without a length check.
		CMNode[] tNodes = getSelectedNodes(bGetParentIfEmpty);
		if(tNodes == null)
			return null;
		return tNodes[0];
	}
	/**
	 * Method onConnect
	 * 
	 */
	public void onConnect() {
	}
	/**
	 * Method onDisconnect
	 * 
	 */
	public void onDisconnect() {
	}

	/**
	 * Method getSelectedFolder
	 * 
	 */
	public CMNode getSelectedFolder() {
		// A selected non-folder is replaced by its parent. A folder or null is returned as is.
		CMNode tSelected = getSelectedNode(true);
		if(tSelected != null && !tSelected.getCatalogType().equals("Folder"))
			return tSelected.getParent();
		else
			return tSelected;
	}
	/**
	 * Method loadChildren
	 * 
	 */
	public abstract void loadChildren(CMNode tParent, boolean bReload);
	/**
	 * Method onMoveItem
	 * 
	 */
	public abstract void onMoveItem(CMNode tParent, CMNode tTarget);
	/**
	 * Method onRename
	 * 
	 */
	public String onRename(CMNode tNode) {
		return "";
	}
	/**
	 * Method removeAll
	 * 
	 */
	public abstract void removeAll();
	/**
	 * Method selectAll
	 * 
	 */
	public boolean selectAll() {
		return false;
	}
	/**
	 * Method deselectAll
	 * 
	 */
	public void deselectAll() {
	}
	/**
	 * Method getViewer
	 * 
	 */
	public abstract StructuredViewer getViewer();
	/**
	 * Method setInSearch
	 * 
	 */
	public void setInSearch(boolean bInSearch) {
	}
}
