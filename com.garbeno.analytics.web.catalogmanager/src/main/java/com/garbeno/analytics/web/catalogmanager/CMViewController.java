/*
 * Coordinates the catalog views of one workbench window: a single shared instance holds a table of
 * registered views keyed by id, image sets per catalog type, and the cut-and-paste state. Views
 * register themselves by id. The static broadcast methods then walk the active page's view
 * references and forward loads, redraws, connect and disconnect to each registered CMViewPart that
 * is open on the page. Tree lookups start at the shared root node and descend folder by folder.
 * create must run before any method that uses the window or configurer, because getInstance alone
 * leaves them null.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.DeleteAction;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;

import java.util.Hashtable;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.part.ViewPart;

/**
 * CMViewController
 * controls all CMViewParts
 */
public class CMViewController {

	/*--------------------------------------------------------------------------/
	/ Variables
	/--------------------------------------------------------------------------*/
	static private CMViewController instance = null;
	private IWorkbenchWindow		window;
	private IWorkbenchWindowConfigurer configurer;
	/**
	 * Maps a view id to its ViewPart; register fills it and unregister removes entries.
	 */
	private	Hashtable		viewTable;
	/**
	 * Maps a signature or catalog type to a nested table of images keyed by the default, expanded
	 * and cut keys.
	 */
	private Hashtable		m_ImageTable;
	/**
	 * Catalog paths of the nodes currently cut; getImage checks it to choose the cut image.
	 */
	private Hashtable		m_CutTable;
	/**
	 * Nodes of the pending cut; finishCut deletes them once a paste is done.
	 */
	private CMNode[]		m_CutNodes = null;
	/**
	 * Current clipboard action name; CMNodeTransfer checks it for copyObject.
	 */
	private String			m_sAction = null;
	private boolean			m_bReadOnly;
	private boolean			m_bInSearch;
	
	/**
	 * Shared root for all tree lookups, and the node reloaded when loadPath gets the root path.
	 */
	static public final CMNode	m_tRoot = new CMNode("/");
	
	private final String ksDefault = "default"; //$NON-NLS-1$
	private final String ksExpanded = "expanded"; //$NON-NLS-1$
	private final String ksCut = "cut"; //$NON-NLS-1$
	private final String ksMissing = "Missing";
	private final String ksNoAccess = "NoAccess";
	
	/**
	 * Method CMViewController
	 * 
	 */
	protected CMViewController() {
		
		createImageTable();

	}
	/**
	 * CM is designed to only have one of these
	 */
	static public synchronized CMViewController create(IWorkbenchWindowConfigurer configurer) {
		// Creating through getInstance keeps a single instance; a later call only replaces
		// configurer and window.
		if (instance == null)
			instance = getInstance();
		instance.configurer = configurer;
		instance.window = configurer.getWindow();
		return instance;
	}
	/**
	 * Returns the singleton instance.  If configurer/window are needed, create must be called
	 * first.
	 */
	static public synchronized CMViewController getInstance() {
		if (instance == null)
			instance = new CMViewController();
		return instance;
	}
	/**
	 * Method getConfigurer
	 * 
	 */
	static public IWorkbenchWindowConfigurer getConfigurer() {
		// Reads the field directly, so it returns null until create has set it.
		return instance.configurer;
	}

	/**
	 * Creates the view, cut and image tables; images are keyed by catalog type.
	 */
	private void createImageTable() {
		viewTable = new Hashtable();
		m_CutTable = new Hashtable();
		m_ImageTable = new Hashtable();
		// Any failure while loading images, such as a missing descriptor, is swallowed, and the
		// table keeps only the entries put before that point.
		try {
			Hashtable tFolderTable = new Hashtable();
			tFolderTable.put(
				ksExpanded,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/folderopen.gif")
					.createImage());
			tFolderTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/folder.gif")
					.createImage());
			tFolderTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			// Folder is the only set with an expanded image; getImage uses it for open folders in
			// the tree.
			m_ImageTable.put("Folder", tFolderTable);

			Hashtable tReportTable = new Hashtable();
			tReportTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/query.ico")
					.createImage());
			tReportTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			m_ImageTable.put("queryitem1", tReportTable);

			Hashtable tPromptTable = new Hashtable();
			tPromptTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/dashprompt.ico")
					.createImage());
			tPromptTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			m_ImageTable.put("globalfilteritem1", tPromptTable);

			Hashtable tFilterTable = new Hashtable();
			tFilterTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/filter.ico")
					.createImage());
			tFilterTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			m_ImageTable.put("filteritem1", tFilterTable);

			Hashtable tIBotTable = new Hashtable();
			tIBotTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/ibot.ico")
					.createImage());
			tIBotTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			m_ImageTable.put("coibot1", tIBotTable);

			Hashtable tLinkTable = new Hashtable();
			tLinkTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/link_ena.png")
					.createImage());
			tLinkTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			m_ImageTable.put("Link", tLinkTable);

			Hashtable tBrokenTable = new Hashtable();
			tBrokenTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/imissing_cut.gif")
					.createImage());
			tBrokenTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			// getImage chooses the Missing set for a link whose target is absent or does not
			// resolve.
			m_ImageTable.put(ksMissing, tBrokenTable);
			
			Hashtable tNoAccessTable = new Hashtable();
			tNoAccessTable.put(
				ksDefault,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/inoaccess_cut.gif")
					.createImage());
			tNoAccessTable.put(
				ksCut,
				CatalogmanagerPlugin
					.getDefault()
					.getImageRegistry()
					.getDescriptor("res/Not.ico")
					.createImage());
			m_ImageTable.put(ksNoAccess, tNoAccessTable);
		} catch (Exception ex) {
		}
	}

	/**
	 * Set the read only state 
	 * 
	 */
	public void setReadOnly(boolean bReadOnly) {
		m_bReadOnly = bReadOnly;
	}
	/**
	 * Get the read only state 
	 * 
	 */
	public boolean isReadOnly() {
		return m_bReadOnly;
	}
	/**
	 * Method register
	 * 
	 */
	static public void register(ViewPart tView, String sID) {
		// A second registration under the same id replaces the earlier view.
		getInstance().getViewTable().put(sID, tView);
	}
	/**
	 * Method unregister
	 * 
	 */
	static public void unregister(ViewPart tView, String sID) {
		// Removal is by id alone.
		getInstance().getViewTable().remove(sID);
	}
	/**
	 * Method getViewTable
	 * 
	 */
	public Hashtable getViewTable() {
		return viewTable;
	}
	/**
	 * Method getView
	 * 
	 */
	static public ViewPart getView(String sID) {
		ViewPart tVP = (ViewPart)getInstance().getViewTable().get(sID);
		return tVP;
	}
	/**
	 * Method getCMView
	 * 
	 */
	static public CMViewPart getCMView(String sID) {
		ViewPart tVP = (ViewPart)getInstance().getViewTable().get(sID);
		// A view counts only if it is a CMViewPart and is open on the active page, so a registered
		// view that is closed gives null.
		if(tVP != null && tVP instanceof CMViewPart
		   && getInstance().window.getActivePage().findView(sID) != null)
			return (CMViewPart)tVP;
		return null;
	}
	static public CMNode findNode(String sPath, CMNode tNode)
	{
		// A null start node means the search starts from the root.
		if(tNode == null)
			tNode = m_tRoot;
		Object[] tChildren = tNode.getChildren(false, false);
		// A node with no children gives nothing to search, so the result is null.
		if(tChildren == null)
			return null;
		// Matching ignores case and a trailing slash; for example "/Shared/Reports/" matches a
		// child whose path is "/shared/reports".
		String sPathLower = sPath.toLowerCase();
		if(sPathLower.endsWith("/")) //$NON-NLS-1$
			sPathLower = sPathLower.substring(0, sPathLower.length()-1);
		for(int i = 0; i < tChildren.length; i++) {
			CMNode tChild = (CMNode)tChildren[i];
			if(tChild.getCatalogPath().toLowerCase().equals(sPathLower))
				return tChild;
			// Only the first folder that contains sPath is descended; if the target is not under
			// it, the result is null and later siblings are not tried.
			if(tChild.getCatalogType().equals("Folder")
				&& SAWUtil.pathIsDescendantOf(sPath, tChild.getCatalogPath()))
				return findNode(sPath, tChild);
		}
		return null;
	}
	static public CMNode findNode(String sPath)
	{
		return findNode(sPath, m_tRoot);
	}

	static public boolean loadPath(String sPath)
	{
		// The root path clears every view and reloads from the root; any other path must first be
		// found through findNode.
		if(sPath.equals("/")) { //$NON-NLS-1$
			removeAll();
			loadChildren(m_tRoot, true);
			return true;
		}
		CMNode tNode = findNode(sPath, m_tRoot);
		if(tNode == null)
			return false;
		loadChildren(tNode, true);
		return true;
	}
	/**
	 * Method loadChildren
	 * 
	 */
	static public void loadChildren(CMNode tNode, boolean bReload) {
		// Same broadcast pattern as the static methods below: each view reference on the active
		// page is resolved through getCMView, so views that are not registered, open CMViewParts
		// are skipped.
		IViewReference[] aRefs = getInstance().window.getActivePage().getViewReferences();
		for(int i = 0; i < aRefs.length; i++) { 
			CMViewPart tPart = getCMView(aRefs[i].getId());
			if(tPart != null)
				tPart.loadChildren(tNode, bReload);
		}
	}
	/**
	 * Method reloadChildren
	 * 
	 */
	static public void reloadChildren(CMNode tNode) {
		// The children are cleared first, so the views load them again instead of reusing the ones
		// already held.
		tNode.setChildren(null); //Clear the children!
		loadChildren(tNode, true);
	}
	/**
	 * Method refresh
	 * 
	 */
	static public void refresh() {
		// Works on the node the table view currently shows; the view must be registered and open
		// for getCMView to return it.
		CatalogTableView tTable = (CatalogTableView)getCMView("com.garbeno.analytics.web.catalogmanager.catalogtableview"); //$NON-NLS-1$
		CMNode tNode = tTable.getNode();
		if(tNode != null) {
			reloadChildren(tNode);
		}
	}
	/**
	 * Method redraw
	 * 
	 */
	static public void redraw(CMNode tNode) {
		IViewReference[] aRefs = getInstance().window.getActivePage().getViewReferences();
		for(int i = 0; i < aRefs.length; i++) { 
			CMViewPart tPart = getCMView(aRefs[i].getId());
			if(tPart != null)
				tPart.getViewer().refresh(tNode);
		}
	}
	/**
	 * Method goUpLevel
	 * 
	 */
	static public void goUpLevel() {
		CatalogTableView tTable = (CatalogTableView)getCMView("com.garbeno.analytics.web.catalogmanager.catalogtableview"); //$NON-NLS-1$
		// Reloads the parent of the node shown in the table view; at the top, where the parent is
		// null, nothing is loaded.
		CMNode tParent, tCurrent = tTable.getNode();
		if((tParent = tCurrent.getParent()) != null)
			loadChildren(tParent, true);
	}
	/**
	 * Method connect
	 * 
	 */
	static public void connect() {
		IViewReference[] aRefs = getInstance().window.getActivePage().getViewReferences();
		for(int i = 0; i < aRefs.length; i++) { 
			CMViewPart tPart = getCMView(aRefs[i].getId());
			if(tPart != null)
				tPart.onConnect();
		}
	}
	/**
	 * Method disconnect
	 * 
	 */
	static public void disconnect() {
		IViewReference[] aRefs = getInstance().window.getActivePage().getViewReferences();
		for(int i = 0; i < aRefs.length; i++) { 
			CMViewPart tPart = getCMView(aRefs[i].getId());
			if(tPart != null)
				tPart.onDisconnect();
		}
		// After the views are notified, the window title is reset to the plain product title,
		// which drops any path that setTitle appended.
		getConfigurer().setTitle(Messages.OBICatalogManager);
	}
	/**
	 * Method removeAll
	 * 
	 */
	static public void removeAll() {
		IViewReference[] aRefs = getInstance().window.getActivePage().getViewReferences();
		for(int i = 0; i < aRefs.length; i++) { 
			CMViewPart tPart = getCMView(aRefs[i].getId());
			if(tPart != null)
				tPart.removeAll();
		}
	}
	/**
	 * Method deselectAll
	 * 
	 */
	static public void deselectAll() {
		((CMViewPart)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart()).deselectAll();
	}
	/**
	 * Method getCM
	 * 
	 */
	public ConnectionManager getCM() {
		return CatalogmanagerPlugin.getConnection();
	}
	/**
	 * Method getImage
	 * 
	 */
	public Image getImage(CMNode tNode, boolean bTree) {
		// A non-empty signature selects the image set directly; otherwise the catalog type is used
		// as the key.
		String sSig = tNode.getSig();
		if (sSig == null || sSig.equals("")) { //$NON-NLS-1$
			sSig = tNode.getCatalogType();
			// a link whose target is absent or unreachable is shown as missing
			if (sSig.equals("Link")) {
				String sTarget = tNode.getTargetPath();
				if (sTarget == null)
					sSig = ksMissing;
				else {
					// The link target is looked up only to see whether it resolves; any exception
					// marks the link Missing, and the lookup runs on every call for a link with no
					// signature.
					try {
						CatalogmanagerPlugin
						.getConnection()
						.getItemInfo(sTarget, false);
					} catch (Exception ex) {
						sSig = ksMissing;
					}
				}
			}
		}
		Object tImage = null;
		if (sSig != null) {
			Object tLookup = m_ImageTable.get(sSig);
			if (tLookup != null) {
				// Nodes in the cut table get the cut image instead of the default one.
				if (m_CutTable.containsKey(tNode.getCatalogPath()))
					tImage = ((Hashtable) tLookup).get(ksCut);
				else
					tImage = ((Hashtable) tLookup).get(ksDefault);
				// In the tree, an expanded folder shows the open-folder image, and this overrides
				// the cut image as well.
				if (sSig.equals("Folder")	&& bTree == true) {
					CatalogTreeView tTreeView = (CatalogTreeView)getCMView("com.garbeno.analytics.web.catalogmanager.catalogtreeview");
					if (tTreeView != null
						&& ((TreeViewer) tTreeView.getViewer())
							.getExpandedState(tNode))
						tImage = ((Hashtable) tLookup).get(ksExpanded);
				}
			}
		}
		// Unknown signatures, and sets that lack the needed key, fall back to a shared workbench
		// image.
		if (tImage == null)
			tImage = PlatformUI.getWorkbench().getSharedImages().getImage("IMG_DEF_VIEW");
		return (Image) tImage;
	}
	/**
	 * Method setAction
	 * 
	 */
	public synchronized void setAction(String sAction) {
		// Listeners receive the old and the new action before the field changes.
		CatalogmanagerPlugin.getDefault().getPropertyChangeSupport().firePropertyChange("action", m_sAction, sAction); //$NON-NLS-1$
		m_sAction = sAction;
	}
	/**
	 * Method getAction
	 * 
	 */
	public synchronized String getAction() {
		return m_sAction;
	}
	/**
	 * Method finishCut
	 * 
	 */
	public void finishCut(boolean bDonePaste) {
		// With no cut pending there is nothing to do, and the cut table is left as it is.
		if(m_CutNodes == null || m_CutNodes.length == 0)
			return;
		m_CutTable.clear();
		// Only a completed paste deletes the originals; otherwise the cut is simply dropped.
		if(bDonePaste == true)
			DeleteAction.doDelete(m_CutNodes, true);
		m_CutNodes = null;
	}
	/**
	 * Method clearAction
	 * 
	 */
	public void clearAction() {
		clearAction(null);
	}
	/**
	 * Method clearAction
	 * 
	 */
	public void clearAction(Clipboard clipboard) {
		setAction(null);
		// If the caller passes no clipboard, one is made on the active window's display; either
		// way it is cleared and disposed here, so a caller must not reuse a clipboard it passed
		// in.
		if(clipboard == null)
			clipboard = new Clipboard(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getDisplay());
		clipboard.clearContents();
		clipboard.dispose();
		finishCut(false);
	}
	/**
	 * Method addCutNodes
	 * 
	 */
	public void addCutNodes(CMNode[] aNodes) {
		// Replaces any earlier cut list, while the cut table keeps its entries until finishCut
		// clears it.
		m_CutNodes = aNodes;
		for(int i = 0; i < aNodes.length; i++) {
			m_CutTable.put(aNodes[i].getCatalogPath(), aNodes[i]);
			// Redrawing lets getImage show the cut image for each node.
			redraw(aNodes[i]);
		}
	}
	/**
	 * Method setTitle
	 * 
	 */
	static public void setTitle(String sPath) {
		// Appends to the current title, so calls add up: title T, then setTitle("/a"), then
		// setTitle("/b") gives "T - /a - /b", until disconnect resets it.
		StringBuffer tBuf = new StringBuffer(getConfigurer().getTitle());		
		tBuf.append(" - "); //$NON-NLS-1$
		tBuf.append(sPath);
		getConfigurer().setTitle(tBuf.toString());
	}
	/**
	 * Method setInSearch
	 * 
	 */
	public void setInSearch(boolean bInSearch) {
		m_bInSearch = bInSearch;
		// Open CMViewParts receive the flag; any other view that is a CatalogSearchView refreshes
		// its advanced area instead.
		IViewReference[] aRefs = getInstance().window.getActivePage().getViewReferences();
        for(int i = 0; i < aRefs.length; i++) {
			CMViewPart tPart = getCMView(aRefs[i].getId());
			if(tPart != null && tPart instanceof CMViewPart)
				((CMViewPart)tPart).setInSearch(bInSearch);
			else {
				ViewPart vPart = getView(aRefs[i].getId());
				if(vPart != null && vPart instanceof CatalogSearchView)
					((CatalogSearchView)vPart).refreshAdvancedArea();
			}
		}
	}
	/**
	 * Method isInSearch
	 * 
	 */
	public boolean isInSearch() {
		return m_bInSearch;
	}
	/**
	 * Method getSearchView
	 * 
	 */
	public CatalogSearchView getSearchView() {
		return (CatalogSearchView)CMViewController.getView("com.garbeno.analytics.web.catalogmanager.catalogsearchview");
	}
}
