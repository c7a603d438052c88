/*
 * Builds the workbench window's menu bar and toolbar from one shared set of catalog actions.
 * makeActions runs first: it creates and registers every action and subscribes to the plugin's
 * property changes. fillMenuBar and fillCoolBar then place those same instances into five menus
 * and one toolbar, so both depend on makeActions having already filled the fields. Enabled state
 * is refreshed by writing each action's isEnabled result back through setEnabled. Each menu does
 * this when it is about to open, and the toolbar actions do it whenever the plugin fires any
 * property change.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.AboutCatalogManagerAction;
import com.garbeno.analytics.web.catalogmanager.actions.ArchiveAction;
import com.garbeno.analytics.web.catalogmanager.actions.CatalogUpgradeAction;
import com.garbeno.analytics.web.catalogmanager.actions.CloseCatalogAction;
import com.garbeno.analytics.web.catalogmanager.actions.CopyAction;
import com.garbeno.analytics.web.catalogmanager.actions.CutAction;
import com.garbeno.analytics.web.catalogmanager.actions.DeleteAction;
import com.garbeno.analytics.web.catalogmanager.actions.ExitAction;
import com.garbeno.analytics.web.catalogmanager.actions.ExploreAction;
import com.garbeno.analytics.web.catalogmanager.actions.ExportCaptionsAction;
import com.garbeno.analytics.web.catalogmanager.actions.FolderUpAction;
import com.garbeno.analytics.web.catalogmanager.actions.OpenCatalogAction;
import com.garbeno.analytics.web.catalogmanager.actions.OpenPropertiesAction;
import com.garbeno.analytics.web.catalogmanager.actions.PasteAction;
import com.garbeno.analytics.web.catalogmanager.actions.PermissionsAction;
import com.garbeno.analytics.web.catalogmanager.actions.PreferencesAction;
import com.garbeno.analytics.web.catalogmanager.actions.RefreshAction;
import com.garbeno.analytics.web.catalogmanager.actions.ReportAction;
import com.garbeno.analytics.web.catalogmanager.actions.SearchAction;
import com.garbeno.analytics.web.catalogmanager.actions.SearchReplaceAction;
import com.garbeno.analytics.web.catalogmanager.actions.SelectAllAction;
import com.garbeno.analytics.web.catalogmanager.actions.ShowObjectsAction;
import com.garbeno.analytics.web.catalogmanager.actions.ShowTableAction;
import com.garbeno.analytics.web.catalogmanager.actions.ShowTreeAction;
import com.garbeno.analytics.web.catalogmanager.actions.SiebelWebAction;
import com.garbeno.analytics.web.catalogmanager.actions.UnarchiveAction;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	// Actions - allocated in makeActions, then used in the fill methods.
	private ExitAction exitAction;
	private OpenCatalogAction openCatalogAction;
	private CloseCatalogAction closeCatalogAction;
	private ArchiveAction archiveAction;
	private UnarchiveAction unarchiveAction;
	private CutAction cutAction;
	private CopyAction copyAction;
	private PasteAction pasteAction;
	private DeleteAction deleteAction;
	private SelectAllAction selectAllAction;
	private PermissionsAction permAction;
	private OpenPropertiesAction propAction;
	private RefreshAction refreshAction;
	private ShowObjectsAction showObjectsAction;
	private ShowTreeAction showTreeAction;
	private ShowTableAction showTableAction;
	private ReportAction createReportAction;
	private ExportCaptionsAction exportCaptionsAction;
	private CatalogUpgradeAction catalogUpgradeAction;
	/**
	 * Both upgrade actions share one class: this one is built with false and catalogUpgradeAction
	 * with true.
	 */
	private CatalogUpgradeAction dev2ProdAction;
	private SearchReplaceAction searchReplaceAction;
	private PreferencesAction prefAction;
	private AboutCatalogManagerAction aboutAction;
	private SiebelWebAction siebelWebAction;
	private FolderUpAction folderUpAction;
	private SearchAction searchAction;
	private ExploreAction exploreAction;
	
	/**
	 * Listens to the plugin's property change support and, for any property name, recomputes the
	 * toolbar actions' enabled state. It is only attached at the end of makeActions.
	 */
	private PropertyChangeListener propertyChangeListener = new PropertyChangeListener()
	{
		 public void propertyChange(PropertyChangeEvent evt)
		 {
			 ApplicationActionBarAdvisor.this.setCoolBarEnabled();
		 }
	 };

	 public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	/**
	 * Creates each action with its localized label and registers it with the advisor, which
	 * supports its key binding and disposes it with the advisor. The fill methods read these
	 * fields, so this must run before them.
	 */
	protected void makeActions(final IWorkbenchWindow window) {
		exitAction = new ExitAction(Messages.Exit);
		register(exitAction);
		
		openCatalogAction = new OpenCatalogAction(Messages.OpenCatalog);
		register(openCatalogAction);
		
		closeCatalogAction = new CloseCatalogAction(Messages.CloseCatalog);
		register(closeCatalogAction);
		
		archiveAction = new ArchiveAction(Messages.Archive);
		register(archiveAction);
		
		unarchiveAction = new UnarchiveAction(Messages.Unarchive);
		register(unarchiveAction);
		
		cutAction = new CutAction(Messages.CutMenuBar);
		register(cutAction);
		
		copyAction = new CopyAction(Messages.CopyMenuBar);
		register(copyAction);
		
		pasteAction = new PasteAction(Messages.PasteMenuBar);
		register(pasteAction);
		
		deleteAction = new DeleteAction(Messages.Delete);
		register(deleteAction);
		
		refreshAction = new RefreshAction(Messages.Refresh);
		register(refreshAction);
		
		selectAllAction = new SelectAllAction(Messages.SelectAll);
		register(selectAllAction);
		
		folderUpAction = new FolderUpAction(Messages.Up);
		register(folderUpAction);
		
		permAction = new PermissionsAction(Messages.Permissions);
		register(permAction);
		
		propAction = new OpenPropertiesAction(Messages.Properties);
		register(propAction);
		
		showTreeAction = new ShowTreeAction(Messages.ShowTree);
		register(showTreeAction);
		
		showTableAction = new ShowTableAction(Messages.ShowTable);
		register(showTableAction);

		showObjectsAction = new ShowObjectsAction(Messages.ShowObjectsInTree);
		register(showObjectsAction);
		refreshAction = new RefreshAction(Messages.Refresh);
		register(refreshAction);
		createReportAction = new ReportAction(Messages.CreateReport);
		register(createReportAction);
		exportCaptionsAction = new ExportCaptionsAction(Messages.ExportCaptions);
		register(exportCaptionsAction);
		dev2ProdAction = new CatalogUpgradeAction(Messages.Dev2Prod, false);
		register(dev2ProdAction);
		catalogUpgradeAction = new CatalogUpgradeAction(Messages.UpgradeCatalog, true);
		register(catalogUpgradeAction);
		searchReplaceAction = new SearchReplaceAction(Messages.SearchAndReplace);
		register(searchReplaceAction);
		prefAction = new PreferencesAction(Messages.Preferences);
		register(prefAction);
		aboutAction = new AboutCatalogManagerAction(Messages.About);
		register(aboutAction);
		siebelWebAction = new SiebelWebAction();
		register(siebelWebAction);
		
		searchAction = new SearchAction(Messages.Search);
		register(searchAction);
		
		exploreAction = new ExploreAction(Messages.Explore);
		register(exploreAction);
		
		// Subscribed last because setCoolBarEnabled dereferences the toolbar action fields, which
		// would still be null if an event arrived before they were created.
		CatalogmanagerPlugin.getDefault().getPropertyChangeSupport().addPropertyChangeListener(propertyChangeListener);
	}

	/**
	 * Adds the menus left to right as File, Edit, View, Tools, Help, each built by its own create
	 * method from the shared action fields.
	 */
	protected void fillMenuBar(IMenuManager menuBar) {
		menuBar.add(createFileMenu());
		menuBar.add(createEditMenu());
		menuBar.add(createViewMenu());
		menuBar.add(createToolMenu());
		menuBar.add(createHelpMenu());
	}
	private MenuManager createFileMenu() {
		MenuManager menuMgr = new MenuManager(Messages.File,"edit"); //$NON-NLS-1$
		// Named group markers and separators give contributions fixed insertion points by id, such
		// as fileStart at the top and additions at the bottom.
		menuMgr.add(new GroupMarker("fileStart")); //$NON-NLS-1$

		menuMgr.add(openCatalogAction);
		menuMgr.add(closeCatalogAction);
		menuMgr.add(new Separator());
		menuMgr.add(searchAction);
		menuMgr.add(exploreAction);
		menuMgr.add(new Separator());
		menuMgr.add(archiveAction);
		menuMgr.add(unarchiveAction);
		menuMgr.add(new Separator());
		menuMgr.add(exitAction);
		
		menuMgr.add(new Separator("additions")); //$NON-NLS-1$
		// Enabled state is synced once while building and again each time the menu is about to
		// show, so the items match the current connection and selection when the user opens it.
		setEnabledFileActions();
		menuMgr.addMenuListener(
				new IMenuListener() {
					public void menuAboutToShow(IMenuManager menuMgr) {
						setEnabledFileActions();
					}
				});
		return menuMgr;
	}
	/**
	 * Writes each file action's isEnabled result back through setEnabled; a JFace action fires a
	 * property change only when the stored value differs, and its menu item redraws from that.
	 * Exit and explore are not recomputed here.
	 */
	private void setEnabledFileActions() {
		openCatalogAction.setEnabled(openCatalogAction.isEnabled());
		closeCatalogAction.setEnabled(closeCatalogAction.isEnabled());
		searchAction.setEnabled(searchAction.isEnabled());
		archiveAction.setEnabled(archiveAction.isEnabled());
		unarchiveAction.setEnabled(unarchiveAction.isEnabled());
	}
	
	private MenuManager createEditMenu() {
		MenuManager menuMgr = new MenuManager(Messages.Edit,"edit"); //$NON-NLS-1$
		menuMgr.add(new GroupMarker("editStart")); //$NON-NLS-1$

		// The undo.ext, cut.ext and add.ext markers hold no items of their own; they are slots
		// that other contributions can target by id.
		menuMgr.add(new GroupMarker("undo.ext")); //$NON-NLS-1$
		
		menuMgr.add(new Separator());
		menuMgr.add(cutAction);
		menuMgr.add(copyAction);
		menuMgr.add(pasteAction);
		menuMgr.add(new GroupMarker("cut.ext")); //$NON-NLS-1$
		menuMgr.add(new Separator());
		menuMgr.add(deleteAction);
		menuMgr.add(new Separator());
		menuMgr.add(new GroupMarker("add.ext")); //$NON-NLS-1$
		menuMgr.add(new GroupMarker("editEnd")); //$NON-NLS-1$
		menuMgr.add(permAction);
		menuMgr.add(propAction);
		menuMgr.add(new Separator("additions")); //$NON-NLS-1$
		menuMgr.add(selectAllAction);
		setEnabledEditActions();
		menuMgr.addMenuListener(
				new IMenuListener() {
					public void menuAboutToShow(IMenuManager menuMgr) {
						setEnabledEditActions();
					}
				});
		return menuMgr;
	}
	/**
	 * Besides the Edit menu's own items this also recomputes folderUpAction, which sits on the
	 * toolbar rather than in this menu.
	 */
	private void setEnabledEditActions() {
		cutAction.setEnabled(cutAction.isEnabled());
		copyAction.setEnabled(copyAction.isEnabled());
		pasteAction.setEnabled(pasteAction.isEnabled());
		deleteAction.setEnabled(deleteAction.isEnabled());
		selectAllAction.setEnabled(selectAllAction.isEnabled());
		folderUpAction.setEnabled(folderUpAction.isEnabled());
		permAction.setEnabled(permAction.isEnabled());
		propAction.setEnabled(propAction.isEnabled());
	}
	
	private MenuManager createViewMenu() {
		MenuManager menuMgr = new MenuManager(Messages.View,"edit"); //$NON-NLS-1$
		menuMgr.add(new GroupMarker("additions")); //$NON-NLS-1$

		menuMgr.add(showTreeAction);
		menuMgr.add(showTableAction);
		menuMgr.add(new Separator());
		menuMgr.add(showObjectsAction);
		menuMgr.add(new Separator());
		menuMgr.add(refreshAction);
		menuMgr.add(new Separator("additions")); //$NON-NLS-1$
		setEnabledViewActions();
		menuMgr.addMenuListener(
				new IMenuListener() {
					public void menuAboutToShow(IMenuManager menuMgr) {
						setEnabledViewActions();
					}
				});
		return menuMgr;
	}
	/**
	 * Only refreshAction is recomputed; the show tree, show table and show objects items keep
	 * whatever state they already have.
	 */
	private void setEnabledViewActions() {
		refreshAction.setEnabled(refreshAction.isEnabled());
	}
	/**
	 * Built without a menu id, unlike the other four menus.
	 */
	private MenuManager createToolMenu() {
		MenuManager menuMgr = new MenuManager(Messages.Tools);
		menuMgr.add(new GroupMarker("additions")); //$NON-NLS-1$

		menuMgr.add(searchReplaceAction);
		menuMgr.add(createReportAction);
		menuMgr.add(new Separator("additions")); //$NON-NLS-1$
		menuMgr.add(exportCaptionsAction);
		menuMgr.add(dev2ProdAction);
		menuMgr.add(catalogUpgradeAction);
		menuMgr.add(new Separator());
		menuMgr.add(prefAction);
		
		
		setEnabledToolActions();
		menuMgr.addMenuListener(
				new IMenuListener() {
					public void menuAboutToShow(IMenuManager menuMgr) {
						setEnabledToolActions();
					}
				});
		return menuMgr;
	}
	/**
	 * prefAction is not recomputed here, so the Preferences item keeps its own state.
	 */
	private void setEnabledToolActions() {
		createReportAction.setEnabled(createReportAction.isEnabled());
		exportCaptionsAction.setEnabled(exportCaptionsAction.isEnabled());
		dev2ProdAction.setEnabled(dev2ProdAction.isEnabled());
		catalogUpgradeAction.setEnabled(catalogUpgradeAction.isEnabled());
		searchReplaceAction.setEnabled(searchReplaceAction.isEnabled());
	}
	
	
	/**
	 * Has no menu listener, so the web and about items are not re-synced when this menu opens.
	 */
	private MenuManager createHelpMenu() {
		MenuManager menuMgr = new MenuManager(Messages.Help,"edit"); //$NON-NLS-1$
		menuMgr.add(new GroupMarker("helpStart")); //$NON-NLS-1$
		
		menuMgr.add(siebelWebAction);
		menuMgr.add(new Separator("additions")); //$NON-NLS-1$
		menuMgr.add(aboutAction);
		menuMgr.add(new Separator("additions")); //$NON-NLS-1$
		return menuMgr;
	}

	/**
	 * One flat toolbar with id main is added to the cool bar, and SWT.RIGHT puts item text to the
	 * right of the image. It holds the same action instances as the menus, so an enabled change
	 * shows in both places.
	 */
	protected void fillCoolBar(ICoolBarManager coolBar) {
		IToolBarManager toolbar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		coolBar.add(new ToolBarContributionItem(toolbar, "main")); //$NON-NLS-1$
		toolbar.add(cutAction);
		toolbar.add(copyAction);
		toolbar.add(pasteAction);
		// The separators named blah and foo split the clipboard items, the up and refresh items,
		// and the search and explore items into three groups.
		toolbar.add(new Separator("blah")); //$NON-NLS-1$
		toolbar.add(folderUpAction);
		toolbar.add(refreshAction);
		toolbar.add(new Separator("foo")); //$NON-NLS-1$
		toolbar.add(searchAction);
		toolbar.add(exploreAction);
	}
	
	/**
	 * Recomputes all seven toolbar actions. propertyChangeListener calls it on every plugin
	 * property change, whichever property changed.
	 */
	protected void setCoolBarEnabled() 
	{
		cutAction.setEnabled(cutAction.isEnabled());
		copyAction.setEnabled(copyAction.isEnabled());
		pasteAction.setEnabled(pasteAction.isEnabled());
		folderUpAction.setEnabled(folderUpAction.isEnabled());
		refreshAction.setEnabled(refreshAction.isEnabled());
		searchAction.setEnabled(searchAction.isEnabled());
		exploreAction.setEnabled(exploreAction.isEnabled());
	}
}
