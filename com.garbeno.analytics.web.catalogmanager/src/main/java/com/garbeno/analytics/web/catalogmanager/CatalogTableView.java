/*
 * Shows one catalog folder's children, or the results of a catalog search, in a sortable
 * multi-column table with a path bar, drag and drop, a context menu and in-place rename. Folder
 * contents arrive in batches through loadChildren, which appends each batch to m_aChildren in
 * place of the trailing "show more" node. Searches run as a background Job that walks the catalog
 * from the current path and feeds hits into m_vSearchResults through addSearchResult. While
 * m_bInSearchMode is set, an extra "in folder" column sits at table index 1, and
 * getAdjustedColumnIndex maps table columns back to the label provider's fixed indexes. The
 * content provider, label provider and sorter all read this shared mode.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.CloneAction;
import com.garbeno.analytics.web.catalogmanager.actions.CopyAction;
import com.garbeno.analytics.web.catalogmanager.actions.CreateFolderAction;
import com.garbeno.analytics.web.catalogmanager.actions.CreateShortcutAction;
import com.garbeno.analytics.web.catalogmanager.actions.CutAction;
import com.garbeno.analytics.web.catalogmanager.actions.DeleteAction;
import com.garbeno.analytics.web.catalogmanager.actions.OpenMessageAction;
import com.garbeno.analytics.web.catalogmanager.actions.OpenPropertiesAction;
import com.garbeno.analytics.web.catalogmanager.actions.PasteAction;
import com.garbeno.analytics.web.catalogmanager.actions.PermissionsAction;
import com.garbeno.analytics.web.catalogmanager.actions.PreviewAction;
import com.garbeno.analytics.web.catalogmanager.actions.RefreshAction;
import com.garbeno.analytics.web.catalogmanager.actions.RenameAction;
import com.garbeno.analytics.web.catalogmanager.actions.SynchronizeAction;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;
import com.garbeno.analytics.web.catalogmanager.tools.SearchHandler;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.jdom.output.XMLOutputter;

/* 
 * 
 * Table view listing the contents of the current catalog folder or the results of a search
 * 
 */
public class CatalogTableView extends CMViewPart {
	/**
 	 * The ID of the view.
 	 */
	public static final String ID = "com.garbeno.analytics.web.catalogmanager.catalogtableview"; //$NON-NLS-1$
	
	// Global widgets
	private TableViewer viewer;	

	// Global objects
	private Object[] m_aChildren;
	/**
	 * Folder whose children are listed; null after a disconnect, so getCurrentPath must not be
	 * called until a folder has been loaded.
	 */
	private CMNode m_tCurrentNode;
	CMViewerSorter sorter = new CMViewerSorter();	
	
	private CMDragListener 	dragListener;
	private CMDropAdapter dropAdapter;

	private Text m_tPathText;
	private Button m_tSearchPath;
	private Button m_tCancelSearch;
	private Text m_tStartDate;
	private Text m_tEndDate;
	private Combo m_tDateType;
	private Button m_tSearchName;
	private Button m_tSearchDesc;
	private Button m_tSearchOwner;
	private Button m_tSearchProp;
	private List m_tTypeList;
	private Job m_tSearchJob;
	private Composite m_tAdvancedComp;
	private Composite m_tExplorerComp;
		
	/**
	 * Hits of the current search; created on entering search mode or by setNewSearch, and set to
	 * null when search mode ends.
	 */
	private Vector m_vSearchResults;	
	
	/**
	 * True only between setNewSearch and cancelSearch; addSearchResult drops any node that arrives
	 * outside that window.
	 */
	private boolean m_bSearching = false;
	/**
	 * True while the extra "in folder" column exists; it changes which array the content provider
	 * returns and how column indexes are read.
	 */
	private boolean m_bInSearchMode = false;

	@Override
	public void onConnect(){
		m_tPathText.setEnabled(true);
		m_tSearchPath.setEnabled(true);
	}
	
	/**
	 * Clears the current node, the path text and all rows so nothing from the old connection stays
	 * visible.
	 */
	@Override
	public void onDisconnect(){
		m_tPathText.setEnabled(false);
		m_tCurrentNode = null;
		m_tPathText.setText("");
		m_tSearchPath.setEnabled(false);
		removeAll();
	}
 
	/*
	 * The content provider returns the search results while in search mode,
	 * otherwise the loaded children of the current folder.
	 */
 	class ViewContentProvider implements IStructuredContentProvider {
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}
		
		public void dispose() {
		}
		
    	/**
    	 * The parent input is ignored; the rows come from this view's own fields, and an empty
    	 * array is returned before any folder is loaded.
    	 */
    	public Object[] getElements(Object parent) {
    		if ( m_bInSearchMode && m_vSearchResults != null ){
				return m_vSearchResults.toArray();
    		}else if (m_aChildren == null){
    			return new Object[0];
    		} else {
    			return m_aChildren;
    		}
    	}
 	}

 	/**
 	 * In search mode the table has one more column, inserted at index 1, so each table index is
 	 * mapped back to the label provider's indexes. For example, index 1 becomes 7 (containing
 	 * folder), index 3 becomes 2 (owner), and index 0 (name) is unchanged in either mode.
 	 */
 	private int getAdjustedColumnIndex(int index){
 		if (m_bInSearchMode){
 			if ( index == 1){
 				index = 7;
 			}else if ( index > 1){
 				index--;
 			}
 		}
 		return index;
 	}
 	
 	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
    	public String getColumnText(Object obj, int index) {
    		CMNode tObj = (CMNode) obj;
    		// The mapping is done first so that every case below works on the same indexes in both
    		// modes.
    		index = getAdjustedColumnIndex(index);
    		Calendar cal;
    		switch (index) {
    		case 0:
    			return getText(tObj);
    		case 1:
    			return tObj.getDisplayType();
    		case 2:
    			return tObj.getOwnerName();
    		case 3:
    			return tObj.getACLForMe();
    		case 4:
    			return tObj.getAttributeString();
    		case 5:
    			cal = tObj.getCreated();
    			if (cal == null)
    				return null;
    			return cal.getTime().toString();
    		case 6:
    			cal = tObj.getLastModified();
    			if (cal == null)
    				return null;
    			return cal.getTime().toString();
    		case 7: // containing folder, only available in search mode
    			return SAWUtil.getParentPath(tObj.getCatalogPath());
    		}
    		return null;
    	}

    	/**
    	 * Only table column 0, the name, gets an icon; the name column never moves to another
    	 * index in search mode.
    	 */
    	public Image getColumnImage(Object obj, int index) {
			if (index == 0)
				return getImage(obj);
			else
				return null;
    	}
    	
		public Image getImage(Object obj) {
			return ((CMNode) obj).getImage(false);
		}
 	}
	
	public void createPartControl(Composite parent) {
		// store a reference to the parent
		setComposite(parent);		
		
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 1;
		parent.setLayout(tLayout);
		
		createExplorerBar(parent);
		
		createTable(parent);

		registerView(this, CatalogTableView.ID);
	}

	public void dispose() {
		unregisterView(this, CatalogTableView.ID);
	}
	
	/**
	 * The grid is given four columns, but only the path text and the Go button are added here.
	 */
	private void createExplorerBar(Composite parent) {
		// add a bar that has a path text box and a go button
        
		m_tExplorerComp = new Composite(parent, SWT.NONE);
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 4;
        m_tExplorerComp.setLayout(tLayout);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        m_tExplorerComp.setLayoutData(data);
        m_tPathText = new Text(m_tExplorerComp,SWT.BORDER | SWT.SINGLE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        m_tPathText.setLayoutData(data);
        if ( CatalogmanagerPlugin.isConnected() ){
        	m_tPathText.setEnabled(true);
        }else{
        	m_tPathText.setEnabled(false);
        }

        m_tPathText.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e){
				// Key code 13 is Enter, so pressing Enter does the same as clicking Go.
				if ( e.keyCode == 13 ){
					onSearch(m_tPathText.getText());
				}
			}
			
			public void keyReleased(KeyEvent e){}
		});
        
        m_tSearchPath = new Button(m_tExplorerComp, SWT.PUSH);
        m_tSearchPath.setText(Messages.Go);
        data = new GridData(GridData.HORIZONTAL_ALIGN_END);
        m_tSearchPath.setLayoutData(data);
        m_tSearchPath.addSelectionListener(new SelectionAdapter(){
	        public void widgetSelected(SelectionEvent event) {
				onSearch(m_tPathText.getText());
	        }
	    }); 
    }

	private void createTable(Composite parent) {
		viewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		viewer.getControl().setLayoutData(data);
		// Seven column properties name the seven fixed columns; the search-mode column added later
		// has no property of its own.
		viewer.setColumnProperties(new String[] { "name", "type", "owner", "permissions", "attributes", "created", "modified" });

		setupTable();
		viewer.setContentProvider(new ViewContentProvider());
		viewer.setLabelProvider(new ViewLabelProvider());
		// The input is only a placeholder, because ViewContentProvider builds the rows from
		// fields, not from the input.
		viewer.setInput(getViewSite());
		
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					CMNode tNode = (CMNode) selection.getFirstElement();					
					// Selecting the "show more" placeholder loads the next batch instead of
					// selecting it. The placeholder is removed first, and loadChildren with
					// bReload false appends the new batch to the same list.
					if (tNode != null && tNode.isShowMore()) {
						// Reload to load more.						
						DisplayUtil.showWaitCursor(CatalogmanagerPlugin.getShell());
						viewer.remove(tNode);						
						loadChildren(tNode.getParent(), false);						
						DisplayUtil.showNormalCursor(CatalogmanagerPlugin.getShell());						
					} else {
						// Notify listeners of the selection change.
						CatalogmanagerPlugin.getDefault(). 
							getPropertyChangeSupport().
							firePropertyChange("selection", null, null); //$NON-NLS-1$					
					}					
				}
			}
		});
		
		viewer.addDoubleClickListener(new ViewerDoubleClickListener());
		
		// Setup Drag/Drop
		int ops = DND.DROP_MOVE | DND.DROP_COPY;
		Transfer[] transfers = new Transfer[] { CMNodeTransfer.getInstance() };
		dragListener = new CMDragListener(this);		
		viewer.addDragSupport(ops, transfers, dragListener );	
		
		transfers = new Transfer[] { CMNodeTransfer.getInstance() };
		dropAdapter = new CMDropAdapter(this);
		viewer.addDropSupport(ops, transfers, dropAdapter );
		
		createContextMenu();
		
		// for in-place editing
		CellEditor[] editors = new CellEditor[1];
		// Only one cell editor is set, so in-place editing is possible only on column 0, the name.
		TextCellEditor textEditor = new TextCellEditor(viewer.getTable());				
		editors[0] = textEditor;
		viewer.setCellEditors(editors);
		viewer.setCellModifier(new TableViewCellModifier());
		viewer.setSorter(sorter);
	}
	
	private class ColumnListener extends SelectionAdapter {
		TableViewer viewer;
		int m_nCol;
		public ColumnListener(TableViewer viewer, int nCol){
			this.viewer = viewer;
			this.m_nCol = nCol;
		}
		
		/**
		 * Sorting does nothing while disconnected. Clicking the current sort column toggles the
		 * direction; clicking another column makes it the sort column, ascending.
		 */
		public void widgetSelected (SelectionEvent event) {
			if (!CatalogmanagerPlugin.isConnected() )
				return;
			if (sorter.getCol() == m_nCol)
				sorter.setAscending(!sorter.isAscending());
			else {
				sorter.setCol(m_nCol);
				sorter.setAscending(true);
			}
			viewer.refresh();
		}
	};
		
	private void setupTable() {		
		Table tTable = viewer.getTable();
		tTable.setHeaderVisible(true);
		
		// The name column is the only one left unmovable, which keeps it at table index 0, where
		// getColumnImage and the single cell editor expect it.
		TableColumn tCol = new TableColumn(tTable, SWT.LEFT);
		tCol.setText(Messages.Name);
		tCol.setWidth(200);
		tCol.addSelectionListener(new ColumnListener(viewer,0));
		
		tCol = new TableColumn(tTable, SWT.LEFT);
		tCol.setText(Messages.Type);
		tCol.setWidth(100);
		tCol.setMoveable(true);
		tCol.addSelectionListener(new ColumnListener(viewer,1));
		
		tCol = new TableColumn(tTable, SWT.LEFT);
		tCol.setText(Messages.Owner);
		tCol.setWidth(80);
		tCol.setMoveable(true);
		tCol.addSelectionListener(new ColumnListener(viewer,2));
		
		tCol = new TableColumn(tTable, SWT.LEFT);
		tCol.setText(Messages.MyPermissions);
		tCol.setWidth(80);
		tCol.setMoveable(true);
		tCol.addSelectionListener(new ColumnListener(viewer,3));
		
		tCol = new TableColumn(tTable, SWT.LEFT);
		tCol.setText(Messages.Attributes);
		tCol.setWidth(80);
		tCol.setMoveable(true);
		tCol.addSelectionListener(new ColumnListener(viewer,4));
		
		tCol = new TableColumn(tTable, SWT.LEFT);
		tCol.setText(Messages.DateCreated);
		tCol.setWidth(120);
		tCol.setMoveable(true);
		tCol.addSelectionListener(new ColumnListener(viewer,5));
		
		tCol = new TableColumn(tTable, SWT.LEFT);
		tCol.setText(Messages.LastModified);
		tCol.setWidth(120);
		tCol.setMoveable(true);
		tCol.addSelectionListener(new ColumnListener(viewer,6));		
	}
	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		viewer.getControl().setFocus();
	}
	
	/**
	 * public access method returns the current folder node
	 * @return {@link CMNode}
	 */
	public CMNode getNode() {
		return m_tCurrentNode;
	}
	
	@Override
	public void loadChildren(CMNode tNode, boolean bReload) {
		setInSearch(false);
		Object[] tChildren;
		if ( bReload ){
			removeAll();
			tChildren = tNode.getChildren(false, true);
		}else{
			tChildren = tNode.getNextChildren(false);
		}
		if ( tChildren != null ) {
			// The new nodes go into the viewer first; the array kept for the content provider is
			// updated below.
			viewer.add(tChildren);
			if ( m_aChildren == null ){
				m_aChildren = tChildren;
			}else{
				// replace the trailing "show more" node with the newly loaded children
				int nShowMoreIdx = m_aChildren.length-1;
				viewer.remove(m_aChildren[nShowMoreIdx]);
				// The new array keeps every old node except the last, then the new batch. For
				// example, 51 old entries (50 nodes plus the placeholder) and a batch of 30 give
				// 50 + 30 = 80 entries.
				Object[] temp = new CMNode[nShowMoreIdx + tChildren.length];
				System.arraycopy(m_aChildren,0,temp,0,nShowMoreIdx);
				System.arraycopy(tChildren,0,temp,nShowMoreIdx, tChildren.length);
				m_aChildren = temp;
			}
		}		
		m_tCurrentNode = tNode;
		// The path bar is kept in sync with whatever folder is now loaded, including after a "show
		// more" batch.
		m_tPathText.setText(m_tCurrentNode.getCatalogPath());
	}

	@Override
	public void removeAll(){
		m_aChildren = null;
		viewer.getTable().removeAll();
	}	
	
	private void createContextMenu() {
		MenuManager menuMgr = new MenuManager(null);
		// Entries are not cleared automatically, because MenuListener calls removeAll itself and
		// rebuilds every entry each time the menu opens.
		menuMgr.setRemoveAllWhenShown( false );
		menuMgr.addMenuListener(new MenuListener(this));
		menuMgr.add(new Separator("additions"));
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registering the menu with the site lets other contributions add entries at the
		// "additions" group.
		getSite().registerContextMenu(menuMgr, viewer);
	}
	
	private class MenuListener implements IMenuListener{
				
		public MenuListener(CatalogTableView tabView){
		}

		/**
		 * New action objects are created on each opening; these actions get no reference to this
		 * view.
		 */
		public void menuAboutToShow(IMenuManager menuMgr) {
			menuMgr.removeAll();

			menuMgr.add( new CutAction( Messages.Cut ) );
			menuMgr.add( new CopyAction( Messages.Copy ) ); 
			menuMgr.add( new PasteAction( Messages.Paste ) ); 
			menuMgr.add( new Separator(Messages.Edit));
			menuMgr.add( new CreateShortcutAction( Messages.CreateShortcut ) );
			menuMgr.add( new DeleteAction( Messages.Delete ) );
			menuMgr.add( new RenameAction( Messages.Rename ) );
			menuMgr.add( new RenameAction( Messages.RenameRefs, true ) );
			menuMgr.add( new Separator("ref") );
			menuMgr.add( new RefreshAction( Messages.Refresh ) );
			menuMgr.add( new CreateFolderAction( Messages.CreateFolder ) );	
			menuMgr.add( new CloneAction( Messages.Clone ) ); 
			menuMgr.add( new SynchronizeAction( Messages.Synchronize ) ); 
			menuMgr.add( new Separator("additions"));
			menuMgr.add( new PreviewAction( Messages.Preview ) ); 
			menuMgr.add( new PermissionsAction( Messages.Permissions ) );
			menuMgr.add( new OpenPropertiesAction( Messages.Properties ) );
		}
	}	
		
	@Override
	public StructuredViewer getViewer() {
		return viewer;
	}
	
	@Override
	public boolean selectAll() {
		viewer.getTable().selectAll();
		return true;
	}
	
	@Override
	public void deselectAll() {
		viewer.getTable().deselectAll();
	}
	
	@Override
	public CMNode[] getSelectedNodes(boolean m_bGetParentIfEmpty) {
		// A "show more" placeholder in the selection is left out of the result. For example, a
		// selection of three rows with the placeholder in the third gives an array of the first
		// two. If the placeholder was the only selected row, the result stays null.
		IStructuredSelection tSel = (IStructuredSelection) viewer.getSelection();
		int nSize = tSel.size();
		CMNode tNodes[] = null;
		if ( nSize > 0 ){
			int nSkip = -1;
			CMNode[] tempNodes = new CMNode[nSize];
			Iterator iSel = tSel.iterator();
			int x = 0;
			while ( iSel.hasNext() ){
				tempNodes[x] = (CMNode) iSel.next();
				if (tempNodes[x] == null) {
					System.out.println("null node in table is selected!");				
				}				
				if (tempNodes[x].isShowMore() )
					nSkip = x;
				x++;
			}			
			// if "showmore" was selected, we need to ignore it.
			if ( nSkip == -1 ){
				tNodes = tempNodes;
			}else{
				int nTempSize = tempNodes.length;
				if ( nTempSize > 1 ){
					int idx = 0;
					tNodes = new CMNode[nTempSize-1];
					for ( x = 0; x < nTempSize; x++ ){
						if ( x != nSkip )
							tNodes[idx++] = tempNodes[x];
					}
				}
			}
		}
		// When nothing real is selected, callers can ask for the current folder instead; otherwise
		// null is returned.
		if ( tNodes == null && m_bGetParentIfEmpty && m_tCurrentNode != null ){
			tNodes = new CMNode[1];
			tNodes[0] = m_tCurrentNode;
		}
		
		return tNodes;
	}	
	
	@Override
	public void onMoveItem(CMNode tOriginal, CMNode tNewParent ){
		// The new parent is selected first. Then both the destination and the original's former
		// parent, found by its parent path, are reloaded so that each shows the move.
		viewer.setSelection( new StructuredSelection( tNewParent ) );		
		CMNode tOldParent = CMViewController.findNode( SAWUtil.getParentPath(tOriginal.getCatalogPath()), null );
		CMViewController.reloadChildren(tNewParent);
		CMViewController.reloadChildren(tOldParent); 
	}
	
	@Override
	public String onRename( CMNode tNode ){
		((TableViewCellModifier)viewer.getCellModifier()).setEditActive(true);
		// The edit-active flag on the cell modifier is raised only for this editElement call. The
		// returned name is read from the node after editing.
		viewer.editElement(tNode, 0);
		((TableViewCellModifier)viewer.getCellModifier()).setEditActive(false);
		return tNode.getItemName();
	}
	
	public void toggleAdvanced(){
		// Hiding shrinks the advanced panel to zero size as well as making it invisible. Showing
		// gives it a width of 200 and the table's current height.
		if ( m_tAdvancedComp.isVisible() ){
			m_tAdvancedComp.setSize(0,0);
			m_tAdvancedComp.setVisible(false);
		}else{
			m_tAdvancedComp.setSize(200,viewer.getTable().getSize().y);
			m_tAdvancedComp.setVisible(true);
		}
	}
	
	public void onSearch(String sPath){
		// Only text starting with '/' is treated as a catalog path: it leaves search mode and
		// loads that folder. Any other text does nothing here.
		if ( sPath.length() > 0 && sPath.charAt(0) == '/' ){
			setInSearch(false);
			if( ! CMViewController.loadPath(sPath) ){
				CatalogManager.openError(Messages.Error,Messages.PathNotFound);
			}
		}
	}
	
	public void startSearch(String sPath){
		HashSet tSigs = new HashSet();
		try{
			fillSigTable(tSigs);
			Pattern tTextPattern = null;
			// An empty text gives a null pattern, and the handler is then built without a text
			// pattern. Otherwise the pattern matches, case-insensitively, either the typed text or
			// its XML-attribute-escaped form, and the whole alternation is escaped once more.
			if ( !sPath.equals("") ){
				String tRE = new XMLOutputter().escapeAttributeEntities(sPath+"|"+new XMLOutputter().escapeAttributeEntities(sPath));
				tTextPattern =  Pattern.compile(tRE, Pattern.CASE_INSENSITIVE);
			}

			final SearchHandler tSearch = new SearchHandler( tTextPattern, this );			
			// With no types selected, no signature filter is set on the handler.
			if ( tSigs.size() > 0 )
				tSearch.setSigs(tSigs);
			// search option flags: 1 name, 2 description, 4 properties, 8 owner
			int nOpt = 0;
			if ( m_tSearchName != null && m_tSearchName.getSelection() )
				nOpt |= 1;
			if ( m_tSearchDesc != null && m_tSearchDesc.getSelection() )
				nOpt |= 2;
			if ( m_tSearchProp != null && m_tSearchProp.getSelection() )
				nOpt |= 4;
			if ( m_tSearchOwner != null && m_tSearchOwner.getSelection() )
				nOpt |= 8;
			// With no option boxes checked, the handler's own default options are kept.
			if ( nOpt != 0 )
				tSearch.setSearchOptions(nOpt);
			if ( m_tDateType != null )
				tSearch.setDateFilter( m_tDateType.getItem(m_tDateType.getSelectionIndex()), m_tStartDate.getText(), m_tEndDate.getText());						
			// The walk runs off the UI thread, so every widget change inside it goes through
			// Display.syncExec.
			m_tSearchJob = new Job(Messages.CatalogSearch){
				protected IStatus run(IProgressMonitor monitor) {
					// The controller is made read-only for the walk, and is only set back to
					// writable if it was writable before the job started.
					boolean bReadOnly = CMViewController.getInstance().isReadOnly();
					try{
						if ( !bReadOnly )
							CMViewController.getInstance().setReadOnly(true);
						CatalogWalker tWalker = new CatalogWalker(tSearch, monitor);
						tWalker.dontSkipSystem();
						tWalker.setHandler(tSearch);
						// The result list is reset and m_bSearching is set on the UI thread before
						// the walk begins, so hits reported during the walk are kept.
						Display.getDefault().syncExec(
								new Runnable(){
									public void run(){
										setNewSearch();
									}
						});
						tWalker.walk(getCurrentPath());
						return Status.OK_STATUS;
					}finally{
						if ( !bReadOnly )
							CMViewController.getInstance().setReadOnly(false);
						Display.getDefault().syncExec(
								new Runnable(){
									public void run(){
										m_tSearchPath.setEnabled(true);
										m_tCancelSearch.setEnabled(false);
									}
						});
						// Clears m_bSearching after the walk, whether it finished, was cancelled
						// or failed, so late results are ignored.
						cancelSearch();
					}
				}				
			};
			m_tSearchJob.schedule();
			// The Go button is disabled and Cancel enabled only after the job has been scheduled.
			// The job's finally block reverses this.
			m_tSearchPath.setEnabled(false);
			m_tCancelSearch.setEnabled(true);
		}catch(ParseException e){
			// Any ParseException thrown while the handler is being set up is reported as a
			// date-parsing error, and no job is scheduled.
			OpenMessageAction.syncDisplay(0, null, Messages.ErrorParsingDate, e.getLocalizedMessage());
		}
	}
	
	public void cancelSearch(){
		if ( m_tSearchJob != null )
			m_tSearchJob.cancel();
		m_tSearchJob = null;
		m_bSearching = false;
	}

	@Override
	public void setInSearch(boolean bSearch){
		// Both branches act only on a real change of mode, so repeated calls with the same value
		// do nothing.
		if ( bSearch && !m_bInSearchMode ){
			// The new column is inserted at table index 1 and sorts as column 7, which is what
			// getAdjustedColumnIndex maps index 1 to.
			TableColumn tCol = new TableColumn(viewer.getTable(), SWT.LEFT, 1);
			tCol.setText(Messages.InFolder);
			tCol.setWidth(200);
			tCol.addSelectionListener(new ColumnListener(viewer,7));
			m_bInSearchMode = true;
			// The refresh comes after the flag is set, so the labels are redrawn with the shifted
			// column mapping.
			viewer.refresh();
			sorter.setCol(1);
			viewer.setSorter(sorter);
			if ( m_vSearchResults == null )
				m_vSearchResults = new Vector();
		}else if ( !bSearch && m_bInSearchMode ){
			// Disposing table column 1 removes the search-only column and restores the
			// seven-column layout. Sorting returns to the name column.
			viewer.getTable().getColumn(1).dispose();
			m_bInSearchMode = false;
			sorter.setCol(0);
			viewer.setSorter(sorter);
			m_vSearchResults = null;
		}
	}
	
	/**
	 * returns the current catalog path loaded in this view
	 * @return {@link String} catalog path
	 */
	public String getCurrentPath(){
		return m_tCurrentNode.getCatalogPath();
	}
	
	public void addSearchResult( CMNode tNode ){
		// Each hit is added both to the stored results and to the viewer, so it shows up while the
		// search is still running.
		if ( m_bSearching ){
			m_vSearchResults.add(tNode);
			viewer.add(tNode);
		}
	}

	public void setNewSearch(){
		// The rows and the folder array are cleared, but search mode is not changed here.
		removeAll();
		if ( m_vSearchResults != null ){
			m_vSearchResults.clear();
		}else{
			m_vSearchResults = new Vector();
		}
		m_bSearching = true;
	}
	
	private void fillSigTable(java.util.HashSet tSigs){
		// Nothing is added when the type list is absent or disabled. Each selected display name is
		// looked up in CMNode.m_tDisplayToSig, and the result is added to the set.
		if ( m_tTypeList != null && m_tTypeList.isEnabled() ){
			String[] aTypes = m_tTypeList.getSelection();
			for ( int i = 0; i < aTypes.length; i++ ){
				tSigs.add(CMNode.m_tDisplayToSig.get(aTypes[i]));
			}
		}
	}
}
