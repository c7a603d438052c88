/*
 * Shows the catalog as a lazily loaded JFace tree of CMNode objects under
 * CMViewController.m_tRoot, listing only folders until onShowObjects switches the filter.
 * Selecting a normal node loads its children through CMViewController and fires a "selection"
 * property change. Selecting a "Show More" node removes it and appends the parent's next batch.
 * Drag and drop move CMNodeTransfer data, and the context menu is rebuilt each time it opens.
 * createPartControl must run before any method that uses viewer, and m_tPrevSelectionNode is
 * shared by the selection listener and loadChildren so that a selection made in code does not
 * trigger a second load.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.CopyAction;
import com.garbeno.analytics.web.catalogmanager.actions.CreateFolderAction;
import com.garbeno.analytics.web.catalogmanager.actions.CutAction;
import com.garbeno.analytics.web.catalogmanager.actions.DeleteAction;
import com.garbeno.analytics.web.catalogmanager.actions.OpenPropertiesAction;
import com.garbeno.analytics.web.catalogmanager.actions.PasteAction;
import com.garbeno.analytics.web.catalogmanager.actions.PermissionsAction;
import com.garbeno.analytics.web.catalogmanager.actions.PreviewAction;
import com.garbeno.analytics.web.catalogmanager.actions.RefreshAction;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IWorkbenchActionConstants;

public class CatalogTreeView extends CMViewPart
{
	public static final String ID = "com.garbeno.analytics.web.catalogmanager.catalogtreeview"; //$NON-NLS-1$
	private TreeViewer viewer;
	private CMDropAdapter dropAdapter;
	private CMDragListener dragListener;	
	/**
	 * Filter passed to every getChildren and getNextChildren call: true hides non-folder objects.
	 * It is flipped only by onShowObjects.
	 */
	private boolean m_bFoldersOnly = true;
	
	/**
	 * The last node the selection listener acted on. loadChildren sets it before selecting a node
	 * in code, so the selection event that follows returns early instead of loading again.
	 */
	private CMNode m_tPrevSelectionNode = null;

	public void onConnect()
	{
		CMViewController.removeAll();
		CMViewController.loadChildren(CMViewController.m_tRoot, true); // the table too, not the tree alone
	}

	public void onDisconnect()
	{
		removeAll();
	}

	/**
	 * The view site given as input is not a CMNode, so getElements maps it to the single root
	 * node, and every level below comes from CMNode.getChildren.
	 */
	class ViewContentProvider implements ITreeContentProvider 
	{
		public void inputChanged(Viewer v, Object oldInput, Object newInput) 
		{
		}
		public void dispose() 
		{
		}
		public Object[] getChildren(Object parentElement) 
		{
			if (parentElement instanceof CMNode) 
			{
				// m_bFoldersOnly is read on each call, so a viewer.refresh after the flag is
				// flipped picks up the new filter.
				return ((CMNode)parentElement).getChildren(m_bFoldersOnly, true);
			}
			return null;
		}
		public Object[] getElements(Object parent) 
		{
			if (parent instanceof CMNode)
				return getChildren(parent);
			else
				return new CMNode[] {CMViewController.m_tRoot};
		}
		public Object getParent(Object element) 
		{
			if (element instanceof CMNode) 
			{
				return ((CMNode)element).getParent();
			}
			return null;
		}
		public boolean hasChildren(Object element)
		{
			if (element instanceof CMNode) 
			{
				return ((CMNode)element).hasChildren();
			}
			return false;
		}
	}
	
	/**
	 * Both the caption and the image come from the node itself, with the caption taken from its
	 * catalog path through SAWUtil.getCaption; the casts require every element to be a CMNode.
	 */
	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider 
	{
	 	public String getText(Object obj)
	 	{
	 		return SAWUtil.getCaption(((CMNode)obj).getCatalogPath());
	 	}
		public String getColumnText(Object obj, int index) 
		{
			return getText(obj);
		}
		public Image getColumnImage(Object obj, int index) 
		{
			return getImage(obj);
		}
		public Image getImage(Object obj)
		{
			return((CMNode)obj).getImage(true);
		}
	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) 
	{
		setComposite(parent);
		
		viewer = new TreeViewer(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		viewer.setContentProvider(new ViewContentProvider());
		viewer.setLabelProvider(new ViewLabelProvider());
		viewer.setInput(this.getViewSite());
		viewer.addSelectionChangedListener(new ISelectionChangedListener() 
		{
			
			public void selectionChanged(SelectionChangedEvent event) 
			{
				if(!CatalogmanagerPlugin.isConnected())
					return;
				if(event.getSelection().isEmpty())
					return;
				if(event.getSelection() instanceof IStructuredSelection) 

				{
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					CMNode tNode = (CMNode)selection.getFirstElement();
					// Reselecting the handled node, or the event from the setSelection in
					// loadChildren, ends here without a reload.
					if (tNode == m_tPrevSelectionNode)
						return;
					m_tPrevSelectionNode = tNode;
					if(!tNode.isShowMore())
					{
						//Load node children
						CMViewController.loadChildren(tNode, true);
						// Old and new values are both null, which PropertyChangeSupport still
						// delivers, so listeners are told on every new selection.
						CatalogmanagerPlugin.getDefault().getPropertyChangeSupport().firePropertyChange("selection", null, null);
					}
					else
					{
						// "Show More" node: replace it with the next batch of children
						DisplayUtil.showWaitCursor(CatalogmanagerPlugin.getShell());
						// The placeholder goes first, and loadChildren(parent, false) then ends in
						// viewer.add with the next batch after the existing children.
						viewer.remove(tNode);
						CMViewController.loadChildren(tNode.getParent(), false);
						DisplayUtil.showNormalCursor(CatalogmanagerPlugin.getShell());
					}
				}
			}
		});
		viewer.addDoubleClickListener(new ViewerDoubleClickListener());
		// Drag and drop use the same copy/move operations and transfer type, and both helpers get
		// this view.
		int ops = DND.DROP_COPY | DND.DROP_MOVE;
		Transfer[] transfers = new Transfer[] { CMNodeTransfer.getInstance() };
		dragListener = new CMDragListener(this);
		viewer.addDragSupport(ops, transfers, dragListener);
		transfers = new Transfer[]{CMNodeTransfer.getInstance()};
		dropAdapter = new CMDropAdapter(this);
		viewer.addDropSupport(ops, transfers, dropAdapter);
		
		createContextMenu();
		// Registration under ID lets CMViewController.getView(ID) find this view, as
		// CatalogmanagerPlugin.showExplore does.
		registerView(this, CatalogTreeView.ID);
	}
	
	public void dispose()
	{
		unregisterView(this, CatalogTreeView.ID);
	}
	
	public StructuredViewer getViewer()
	{
		return viewer;
	}
	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() 
	{
		viewer.getControl().setFocus();
	}
	
	/**
	 * When bReload is true, it fetches the children again, refreshes the node, then selects and
	 * reveals it. Otherwise it appends the next batch. It does nothing when disconnected or when
	 * tNode is null.
	 */
	public void loadChildren(CMNode tNode, boolean bReload)
	{
		if(!CatalogmanagerPlugin.isConnected() || tNode == null)
			return;
		
		if(bReload)
		{
			tNode.getChildren(m_bFoldersOnly, true);
			viewer.refresh(tNode);
			// Set before setSelection so the listener sees the same node and skips another load.
			m_tPrevSelectionNode = tNode;
			viewer.setSelection(new StructuredSelection(tNode), true);							
		}
		else
		{
			Object[] tChildren = tNode.getNextChildren(m_bFoldersOnly);
			// A null batch means there is nothing more to append.
			if(tChildren != null)
				viewer.add(tNode, tChildren);
		}
	}
	
	public void removeAll()
	{
		// Clears the widget items and drops the root's children, so the refresh that follows
		// rebuilds from the root.
		viewer.getTree().removeAll();
		CMViewController.m_tRoot.setChildren(null);
		viewer.refresh();
	}
	
	private void createContextMenu() 
	{
		MenuManager menuMgr = new MenuManager(null);
		// The listener calls removeAll itself. The two items added after it are shown only until
		// the menu first opens, and are then replaced by the full list.
		menuMgr.setRemoveAllWhenShown(false);
		
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, viewer);

		menuMgr.addMenuListener(new IMenuListener() 
		{
			public void menuAboutToShow(IMenuManager menuMgr) 
			{
				// Every opening rebuilds the menu with new action instances in a fixed order: edit
				// actions, delete, refresh, create folder, then the additions group.
				menuMgr.removeAll();
				
				menuMgr.add(new CutAction(Messages.Cut));
				menuMgr.add(new CopyAction(Messages.Copy));
				menuMgr.add(new PasteAction(Messages.Paste));
				
				menuMgr.add(new Separator(Messages.Edit));
				
				menuMgr.add(new DeleteAction(Messages.Delete));
				
				menuMgr.add(new Separator("ref"));
				
				menuMgr.add(new RefreshAction(Messages.Refresh));	

				menuMgr.add(new CreateFolderAction(Messages.CreateFolder));
				menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
				menuMgr.add(new PreviewAction(Messages.Preview));
				menuMgr.add(new PermissionsAction(Messages.Permissions));
				menuMgr.add(new OpenPropertiesAction(Messages.Properties));								
			}
		});
		
		menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		menuMgr.add(new OpenPropertiesAction(Messages.Properties));								
	}

	/**
	 * Returns a one-element array only when exactly one node that is not "Show More" is selected.
	 * It returns null for an empty selection, a multiple selection, or a "Show More" node.
	 */
	public CMNode[] getSelectedNodes(boolean m_bGetParentIfEmpty)
	{
		CMNode[] tNodes = null;
		IStructuredSelection tSel = (IStructuredSelection)viewer.getSelection();
		int nSize = tSel.size(); 
		
		if( nSize ==  1)
		{
			CMNode node = (CMNode)tSel.getFirstElement();
			if(node == null)
				System.out.println("null node in tree is selected!"); 
			else
			{
				if (node.isShowMore())
					System.out.println("Show More node in tree is selected!");
				else
				{
					tNodes = new CMNode[1];
					tNodes[0] = node;
				}
			}
		}
		else
		{
			if (nSize > 1)
				System.out.println("multi select in tree!");
		}
		return tNodes;
	}
	
	public void onMoveItem(CMNode tOriginal, CMNode tNewParent)
	{
		// Selects the new parent first, then reloads the old parent (found from the parent path of
		// the moved node) and the new parent, so both lists reflect the move.
		viewer.setSelection(new StructuredSelection(tNewParent));
		CMNode tOldParent = CMViewController.findNode(SAWUtil.getParentPath(tOriginal.getCatalogPath()), null);
		CMViewController.reloadChildren(tOldParent);
		CMViewController.reloadChildren(tNewParent);
	}
	
	public void onShowObjects()
	{
		m_bFoldersOnly = !m_bFoldersOnly;
		// Once non-folders are hidden, a selected object would vanish from the tree, so the
		// selection moves to its parent before the refresh rereads children with the new filter.
		if(m_bFoldersOnly)
		{
			if(!viewer.getSelection().isEmpty())
			{
				CMNode tSel = (CMNode)((IStructuredSelection)viewer.getSelection()).getFirstElement(); 
				if(!tSel.isFolder())
					viewer.setSelection(new StructuredSelection(tSel.getParent()));
			}
		}
		viewer.refresh();
	}
}
