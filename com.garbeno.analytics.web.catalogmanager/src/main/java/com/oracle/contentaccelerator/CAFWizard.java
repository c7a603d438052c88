/*
 * Holds the shared state of a multi-page wizard over selected catalog objects and decides which
 * page comes next. The constructor loads saved settings from a properties file and turns the
 * selection into request nodes, replacing a dashboard page with the requests it references. It
 * then derives the criteria, presentation and filter column maps for those nodes and adds the
 * first page. On each Next the dialog calls addNextPageFor, which commits the current page and
 * appends one successor. The map setters copy into the existing map, so references handed out by
 * the getters keep seeing the new content.
 */
package com.oracle.contentaccelerator;

import com.oracle.exception.ExceptionHandler;
import com.oracle.repository.GenericRepository;
import com.oracle.templates.TemplateHelper;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class CAFWizard extends EclipseImplementedWizard {

	// Selection modes
	public static final String REQUEST = "REQUEST";
	/**
	 * processSelection leaves strMode at REQUEST or DASHBOARD_PAGE, or null when no item matched.
	 * The page logic compares with equals on the constant, so a null mode simply matches neither.
	 */
	public static final String DASHBOARD_PAGE = "DASHBOARD_PAGE";
	public static final String SAVED_FILTER = "SAVED_FILTER";

	// Title
	private final String Title = Messages.ClonAppFram;

	// Repositories
	private GenericRepository sourceRep;
	/**
	 * Must be set through setTargetRep before setCatalogName or CatalogSelectionPage.createControl
	 * runs, since both dereference it.
	 */
	private GenericRepository targetRep;

	private String strCatalogName;
	/**
	 * True only when a catalog had already been chosen and the new name differs: null then "A"
	 * gives false, "A" then "B" gives true, "B" then "B" gives false.
	 */
	private boolean bCatalogChanged = false;
	private String strBusinessModel;
	private ConfigurationInfo config = new ConfigurationInfo();
	/**
	 * Read through getIncludedColumns; populateCriteria gives each object caption its own copy of
	 * that object's criteria map.
	 */
	private HashMap mapTargetColumns = new HashMap<String, HashMap<String, HashMap>>();
	/**
	 * Read through getExcludedColumns; populateCriteria seeds it with one empty map per object
	 * caption.
	 */
	private HashMap mapSourceColumns = new HashMap<String, HashMap<String, HashMap>>();
	private HashMap mapEntityMapping = new HashMap();
	/**
	 * Maps an object caption to a map from each criteria column to the presentation-column map
	 * TemplateHelper returned for that column.
	 */
	private HashMap mapObjectCriteria = new HashMap<String, HashMap<String, HashMap>>();
	/**
	 * Union of every object's filtered columns, minus any key also found in
	 * mapPresentationColumns. When anything is left, MappingPage is followed by
	 * OptionalMappingPage.
	 */
	private HashMap mapFilterColumns = new HashMap<String, HashMap<String, HashMap>>();
	private HashMap mapFormulaMapping = new HashMap();
	private HashMap mapPresentationColumns = new HashMap<String, HashMap<String, HashMap>>();
	private HashMap mapMissingFilterColumns = new HashMap<String, HashMap<String, HashMap>>();

	/**
	 * Request nodes to work on. A request referenced by two selected dashboard pages is added
	 * twice, and because later maps are keyed by caption, nodes with equal captions share one
	 * entry.
	 */
	private ArrayList<CMNode> alObjects = new ArrayList<CMNode>();
	/**
	 * A dashboard page with no references leaves this false. In DASHBOARD_PAGE mode that skips
	 * populateCriteria and sends ConfigurationPage straight to TargetWebcatObjectsPage.
	 */
	private boolean bHasRequestRefs = false;

	// Shell size per page name
	private HashMap mapPageSize = new HashMap();

	private CMNode[] arrSelectedObjects;
	private String strMode;

	/**
	 * Order matters: config is filled first, and processSelection must run before addFirstPage
	 * because the mode, the request flag and alObjects drive it. A null array fails inside
	 * processSelection and goes to ExceptionHandler, leaving no objects.
	 */
	public CAFWizard(CMNode[] arrSelectedObjects) {
		super();

		loadConfiguration();
		this.arrSelectedObjects = arrSelectedObjects;

		setWindowTitle(Messages.ClonAppWiz);
		setHelpAvailable(true);
		setForcePreviousAndNextButtons(true);

		processSelection();

		addFirstPage(alObjects);

	}

	/**
	 * Items whose getSig() is dashboardpageitem1 add one new node per referenced request path,
	 * looked up through the plugin connection. Items whose getSig() is queryitem1 are added as
	 * they are, and other items are ignored. strMode ends as the kind of the last matching item: a
	 * query followed by a dashboard page gives DASHBOARD_PAGE with the flag already true. An
	 * exception stops the loop, keeping what was collected so far.
	 */
	private void processSelection() {
		try {
			for (int iInd = 0; iInd < arrSelectedObjects.length; iInd++) {
				CMNode cmNode = arrSelectedObjects[iInd];
				 if (cmNode.getSig().equals("dashboardpageitem1")) {
					HashMap mapReferences = TemplateHelper.getRequestReferences(cmNode.getObjectXmlAsString());
					Iterator iterReferences = mapReferences.keySet().iterator();
					while (iterReferences.hasNext()) {
						String strPath = (String) iterReferences.next();
						ItemInfo tII = CatalogmanagerPlugin.getConnection().getItemInfo(strPath,true);
						CMNode requestNode = new CMNode(tII, null);
						alObjects.add(requestNode);
						bHasRequestRefs = true;
					}
		    		strMode = CAFWizard.DASHBOARD_PAGE;
		    	}
		    	else if (cmNode.getSig().equals("queryitem1")) {
		    		alObjects.add(cmNode);
		    		strMode = CAFWizard.REQUEST;
		    		bHasRequestRefs = true;
				}
			}
		}
		catch (Throwable throwable) {
			ExceptionHandler.handle(throwable);
		}
	}
	@Override
	public void createPageControls(Composite parent) {

	}

	/**
	 * CAFWizardDialog.finishPressed does the finishing work itself and does not call this method.
	 */
	@Override
	public boolean performFinish() {
	       return false;
	}

	/**
	 * Both branches add the same ConfigurationPage; they differ only in whether populateCriteria
	 * runs first.
	 */
	public void addFirstPage(ArrayList<CMNode> alSelectedRequests) {
		if (CAFWizard.DASHBOARD_PAGE.equals(strMode) && !bHasRequestRefs)
			addPage(new ConfigurationPage("ConfigurationPage"));
		else {
			populateCriteria();
			addPage(new ConfigurationPage("ConfigurationPage"));
		}
	}

	/**
	 * Calls onFinish so the page commits its input into this wizard, then appends a successor only
	 * if the page now reports complete. The page must implement ICAFWizardPage. ConfigurationPage
	 * is followed by CatalogSelectionPage, or by TargetWebcatObjectsPage for a dashboard page
	 * without requests. After that come MappingPage, then OptionalMappingPage while filter columns
	 * remain, then TargetWebcatObjectsPage.
	 */
	public void addNextPageFor(IWizardPage currWizardPage) {
		((ICAFWizardPage) currWizardPage).onFinish();
		if (currWizardPage.isPageComplete()) {
			if (CriteriaPage.class.isInstance(currWizardPage)) {
				addPage(new ConfigurationPage("ConfigurationPage"));
			} else if (ConfigurationPage.class.isInstance(currWizardPage)) {
				if (CAFWizard.DASHBOARD_PAGE.equals(strMode) && !bHasRequestRefs)
					addPage(new TargetWebcatObjectsPage("TargetWebcatObjectsPage",strMode));
				else
					addPage(new CatalogSelectionPage("CatalogSelectionPage"));
			} else if (CatalogSelectionPage.class.isInstance(currWizardPage)) {
				addPage(new MappingPage("MappingPage"));
			} else if (MappingPage.class.isInstance(currWizardPage)) {
				if (mapFilterColumns.size() > 0)
					addPage(new OptionalMappingPage("OptionalMappingPage"));
				else
					addPage(new TargetWebcatObjectsPage("TargetWebcatObjectsPage",strMode));
			} else if (OptionalMappingPage.class.isInstance(currWizardPage)) {
				addPage(new TargetWebcatObjectsPage("TargetWebcatObjectsPage",strMode));
			}

		}
	}

	private ImageDescriptor getIcon(String strIcon) {

		 return CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor(strIcon);

	}

	public String getCatalogName() {
		return strCatalogName;
	}

	/**
	 * Called from CatalogSelectionPage.onFinish. The change flag is computed before the name is
	 * overwritten, then the business model name is resolved from that catalog in targetRep's
	 * presentation layer.
	 */
	public void setCatalogName(String strCatalogName) {
		bCatalogChanged = (this.strCatalogName != null && !this.strCatalogName.equals(strCatalogName));
		this.strCatalogName = strCatalogName;
		strBusinessModel = targetRep
				.getPresentationLayer().getCatalogByName(strCatalogName).getRefBusinessModel().getQualifiedName();
	}

	public String getBusinessModel() {
		return strBusinessModel;
	}

	public GenericRepository getTargetRep() {
		return targetRep;
	}

	public void setTargetRep(GenericRepository targetRep) {
		this.targetRep = targetRep;
	}

	public GenericRepository getSourceRep() {
		return sourceRep;
	}

	public void setSourceRep(GenericRepository sourceRep) {
		this.sourceRep = sourceRep;
	}


	public HashMap getObjectCriteria() {
		return mapObjectCriteria;
	}

	/**
	 * Like the other map setters, this empties and refills the existing map instead of replacing
	 * it, so a reference obtained from the getter stays valid.
	 */
	public void setObjectCriteria(HashMap mapObjectCriteria) {
		this.mapObjectCriteria.clear();
		this.mapObjectCriteria.putAll(mapObjectCriteria);
	}

	public ArrayList<CMNode> getObjects() {
		return alObjects;
	}

	public void setObjects(ArrayList<CMNode> alObjects) {
		this.alObjects.clear();
		this.alObjects.addAll(alObjects);
	}

	public HashMap getEntityMapping() {
		return mapEntityMapping;
	}

	public void setEntityMapping(HashMap mapEntityMapping) {
		this.mapEntityMapping.clear();
		this.mapEntityMapping.putAll(mapEntityMapping);
	}

	public HashMap getExcludedColumns() {
		return mapSourceColumns;
	}

	public void setExcludedColumns(HashMap mapSourceColumns) {
		this.mapSourceColumns.clear();
		this.mapSourceColumns.putAll(mapSourceColumns);
	}

	public HashMap getIncludedColumns() {
		return mapTargetColumns;
	}

	public void setIncludedColumns(HashMap mapTargetColumns) {
		this.mapTargetColumns.clear();
		this.mapTargetColumns.putAll(mapTargetColumns);
	}

	public ConfigurationInfo getConfig() {
		return config;
	}

	/**
	 * Unlike the map setters, this replaces the reference; persistConfiguration saves whichever
	 * object is current.
	 */
	public void setConfig(ConfigurationInfo config) {
		this.config = config;
	}

	/**
	 * Reads SAROOTDIR/web/catalogmanager/ContentAccelerator.properties, and only keys present in
	 * the file overwrite config. A missing file returns early and keeps config's defaults. An
	 * unset SAROOTDIR makes the StringBuffer constructor throw, which goes to ExceptionHandler.
	 */
	private void loadConfiguration() {
		try {
			String strSAROOTDIR = System.getenv("SAROOTDIR");
			StringBuffer defaultEntry = new StringBuffer(strSAROOTDIR).append(
					"/web/catalogmanager/ContentAccelerator.properties");

			File f = new File(defaultEntry.toString());
			if (!f.exists()) {
				return;
			}
			Properties props = new Properties();
			props.load(new FileInputStream(defaultEntry.toString()));

			if (props.getProperty(Messages.SOURCE_RPD_PATH) != null) {
				config.setSourceRpdPath(props
						.getProperty(Messages.SOURCE_RPD_PATH));
			}

			if (props.getProperty(Messages.SOURCE_RPD_USER) != null)
				config.setSourceRpdUsername(props.getProperty(Messages.SOURCE_RPD_USER));

			if (props.getProperty(Messages.TARGET_RPD_PATH) != null)
				config.setTargetRpdPath(props.getProperty(Messages.TARGET_RPD_PATH));

			if (props.getProperty(Messages.TARGET_RPD_USER) != null)
				config.setTargetRpdUsername(props.getProperty(Messages.TARGET_RPD_USER));

			if (props.getProperty(Messages.TARGET_WEBCAT_HOSTNAME_PORT) != null)
				config.setTargetWebcat(props.getProperty(Messages.TARGET_WEBCAT_HOSTNAME_PORT));

			if (props.getProperty(Messages.TARGET_WEBCAT_USER) != null)
				config.setTargetWebcatUsername(props.getProperty(Messages.TARGET_WEBCAT_USER));

			if (props.getProperty(Messages.LOG_FOLDER) != null)
				config.setLogFolder(props.getProperty(Messages.LOG_FOLDER));

			if (props.getProperty(Messages.WEBCAT_FOLDER) != null)
				config.setWebcatFolder(props.getProperty(Messages.WEBCAT_FOLDER));

		}
		catch (Throwable throwable) {
			ExceptionHandler.handle(throwable);
		}
	}

	/**
	 * Loads the existing file first so keys not set here, such as the log and webcat folders,
	 * survive the rewrite. It then overwrites the six path, user and webcat entries; passwords are
	 * never written.
	 */
	public void persistConfiguration() {
		try {
			String strSAROOTDIR = System.getenv("SAROOTDIR");

			StringBuffer defaultEntry = new StringBuffer(strSAROOTDIR).append("/web/catalogmanager/ContentAccelerator.properties");

			Properties props = new Properties();
			if (new File(defaultEntry.toString()).exists())
				props.load(new FileInputStream(defaultEntry.toString()));
			if (config.getSourceRpdPath() != null)
				props.setProperty(Messages.SOURCE_RPD_PATH, config.getSourceRpdPath());
			if (config.getSourceRpdUsername() != null)
				props.setProperty(Messages.SOURCE_RPD_USER, config.getSourceRpdUsername());
			if (config.getTargetRpdPath() != null)
				props.setProperty(Messages.TARGET_RPD_PATH, config.getTargetRpdPath());
			if (config.getTargetRpdUsername() != null)
				props.setProperty(Messages.TARGET_RPD_USER, config.getTargetRpdUsername());
			if (config.getTargetWebcat() != null)
				props.setProperty(Messages.TARGET_WEBCAT_HOSTNAME_PORT, config.getTargetWebcat());
			if (config.getTargetWebcatUsername() != null)
				props.setProperty(Messages.TARGET_WEBCAT_USER, config.getTargetWebcatUsername());

			props.store(new FileOutputStream(defaultEntry.toString()),
					"Preferences for Content Accelerator Framework\n");
		}
		catch (Throwable throwable) {
			ExceptionHandler.handle(throwable);
		}
	}

	/**
	 * Returns null for a page whose size was never recorded; CAFWizardDialog.backPressed checks
	 * for that.
	 */
	public Point getPageSize(String strPageName) {
		return (Point) mapPageSize.get(strPageName);
	}

	public void setPageSize(String strPageName, Point pointSize) {
		mapPageSize.put(strPageName, pointSize);
	}

	public HashMap getFilterColumns() {
		return mapFilterColumns;
	}

	public void setFilterColumns(HashMap mapFilterColumns) {
		this.mapFilterColumns.clear();
		this.mapFilterColumns.putAll(mapFilterColumns);
	}

	public HashMap getPresentationColumns() {
		return mapPresentationColumns;
	}

	public void setPresentationColumns(HashMap mapPresentationColumns) {
		this.mapPresentationColumns.clear();
		this.mapPresentationColumns.putAll(mapPresentationColumns);
	}

	public CMNode[] getSelectedObjects() {
		return arrSelectedObjects;
	}

	public String getMode() {
		return strMode;
	}

	public boolean hasRequestRefs() {
		return bHasRequestRefs;
	}

	public HashMap getMissingFilterColumns() {
		return mapMissingFilterColumns;
	}

	public void setMissingFilterColumns(HashMap mapMissingFilterColumns) {
		this.mapMissingFilterColumns.clear();
		this.mapMissingFilterColumns.putAll(mapMissingFilterColumns);
	}

	public boolean isCatalogChanged() {
		return bCatalogChanged;
	}

	/**
	 * For each object, the report's dependency columns become its criteria columns, and each is
	 * mapped to its presentation columns. Filter columns already covered as presentation columns
	 * are then dropped: filters {A, B} with presentation columns {A} leave {B}. Last, the included
	 * and excluded column maps are seeded per caption.
	 */
	private void populateCriteria() {
		try {
			for (int iInd = 0; iInd < alObjects.size(); iInd++) {
				String strObjectName = alObjects.get(iInd).getCaption();
				String strObjectXML = alObjects.get(iInd).getObjectXmlAsString();

				TemplateHelper.getSubjectArea(strObjectXML, "queryitem1");

				HashMap mapCriteriaColumns = new HashMap();

				HashMap mapColumns = TemplateHelper.getReportDependencies(strObjectXML);
				mapFilterColumns.putAll(TemplateHelper.getColumnsWithFilter(strObjectXML, true));

				Iterator iterColumn = mapColumns.keySet().iterator();
				while (iterColumn.hasNext()) {
					String strCriteriaColumn = (String) iterColumn.next();

					HashMap mapPresentationCols = TemplateHelper
							.getPresentationColumnsBasedOn(strObjectXML, strCriteriaColumn, true);
					mapCriteriaColumns.put(strCriteriaColumn, mapPresentationCols);
					mapPresentationColumns.putAll(mapPresentationCols);
				}
				mapObjectCriteria.put(strObjectName, mapCriteriaColumns);
			}
			Iterator iterColumn = mapPresentationColumns.keySet().iterator();
			while (iterColumn.hasNext()) {
				String strColumn = (String) iterColumn.next();
				if (mapFilterColumns.containsKey(strColumn))
					mapFilterColumns.remove(strColumn);
			}

			Iterator iterObject = mapObjectCriteria.keySet().iterator();
			while (iterObject.hasNext()) {
				String strObjectName = (String) iterObject.next();
				HashMap mapCriteriaColumns = new HashMap();
				// Only the outer map is copied; the inner per-column maps stay shared with
				// mapObjectCriteria.
				mapCriteriaColumns.putAll((HashMap) mapObjectCriteria
						.get(strObjectName));
				mapTargetColumns.put(strObjectName, mapCriteriaColumns);
			}

			iterObject = mapObjectCriteria.keySet().iterator();
			while (iterObject.hasNext()) {
				String strObjectName = (String) iterObject.next();
				mapSourceColumns.put(strObjectName, new HashMap());
			}
		}
		catch (Throwable throwable) {
			throwable.printStackTrace();
			ExceptionHandler.handle(throwable);
		}
	}

	public HashMap getFormulaMapping() {
		return mapFormulaMapping;
	}

	public void setFormulaMapping(HashMap mapFormulaMapping) {
		this.mapFormulaMapping.clear();
		this.mapFormulaMapping.putAll(mapFormulaMapping);
	}

}
