/*
 * Builds a wizard page on which the user pairs each source presentation column and dimension level
 * that the selected objects depend on with an object in the target repository. createControl
 * collects the required columns from the wizard's included columns, its object criteria and, in
 * dashboard page mode, the prompt columns. It then follows their logical dependencies in the
 * source repository and fills two "to map" lists next to two target trees. Double-clicking a tree
 * item, or using the formula button, moves an entry from a "to map" list into mappingList as
 * "source = target", and removeMapping moves it back. canFlipToNextPage stays false until both "to
 * map" lists are empty, and onFinish splits mappingList into the entity map that it hands to the
 * wizard together with the formula map.
 */
package com.oracle.contentaccelerator;

import com.oracle.exception.ExceptionHandler;
import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;
import com.oracle.repository.GenericRepository;
import com.oracle.repository.LogicalLayer;
import com.oracle.repository.PresentationLayer;
import com.oracle.repository.RepositoryHelper;
import com.oracle.repository.UIHelper;
import com.oracle.templates.TemplateHelper;
import com.oracle.util.FileUtil;
import com.oracle.xudml.bindings.DimensionT;
import com.oracle.xudml.bindings.LogicalLevelT;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Wizard page for mapping the source columns and dimension levels to
 * objects of the target repository.
 * 
 */

public class MappingPage extends WizardPage implements ICAFWizardPage {

	/**
	 * Source presentation columns that still need a target; an entry leaves on mapping and returns
	 * when its mapping is removed.
	 */
	public List listPresentationColumns;

	/**
	 * Source dimension levels that still need a target level, handled the same way as
	 * listPresentationColumns.
	 */
	public List dimLevelList;

	/**
	 * Every entry has the form "source = target"; removeMapping, isMappingExists, loadMapping and
	 * onFinish all split entries on that separator.
	 */
	public List mappingList;

	/**
	 * Starts disabled, is enabled by selecting an entry in listPresentationColumns, and is
	 * disabled again after each column or formula mapping.
	 */
	private Button formulaButton;
	
	/**
	 * Target catalog tree whose leaf items carry the target column's qualified name and datatype.
	 */
	private Tree treePresentationColumns;

	/**
	 * Target business model tree with dimensions and their levels, each item tagged with an object
	 * type.
	 */
	private Tree dimensionTree;

	private Button button;

	/**
	 * Shared scratch layout data, reassigned for each widget that createControl builds.
	 */
	private GridData data;

	private Label label;

	/**
	 * Source presentation columns that must be mapped, stored with key equal to value so the
	 * TreeMap works as a sorted set; loadMapping accepts only sources found here.
	 */
	private TreeMap mapDependencyColumns = new TreeMap();
	/**
	 * Source dimension levels that must be mapped, also used as a sorted set and checked by
	 * loadMapping.
	 */
	private TreeMap mapDimensionLevels = new TreeMap();
	/**
	 * Source presentation column to its source datatype; it feeds the tooltip and the mismatch
	 * check, and removeMapping uses its keys to tell column entries from level entries.
	 */
	private HashMap mapDatatype = new HashMap();
	/**
	 * Source columns mapped to a formula, with key equal to value; removeMapping drops entries
	 * from it and onFinish passes it to the wizard.
	 */
	private HashMap mapFormulaMapping = new HashMap();

	/**
	 * Constructor for MappingPage
	 * 
	 * Sets the pageComplete to false
	 * 
	 * @param pageName
	 */
	public MappingPage(String pageName) {
		super(pageName);
		// Only onFinish marks the page complete.
		setPageComplete(false);
	}

	public boolean canFlipToNextPage() {
		// Advancing is allowed only once every required column and level has been mapped; for
		// example, 2 columns left and 0 levels gives false.
		boolean bCanFlip = true;

		if (dimLevelList.getItemCount() != 0 || listPresentationColumns.getItemCount() != 0)
			bCanFlip = false;

		return bCanFlip;
	}

	/**
	 * Initializes contents of the page
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		// Holds the missing-columns text so the catch block can show it in place of the generic
		// exception message.
		String strExcMsg = null;
		// Logical columns without a presentation column, collected so that all of them are
		// reported together instead of stopping at the first one.
		HashMap mapMissingColumns = new HashMap();
		try {
			new Date().getTime();
			Composite area = new Composite(parent, SWT.BORDER | SWT.FILL);
			GridLayout tLayout = new GridLayout();
			// Each panel added to this two-column grid spans both columns, so the panels stack
			// vertically.
			tLayout.numColumns = 2;
			area.setLayout(tLayout);

			// Begin <Third Panel> <Columns to Map>
			Composite selectionComp = new Composite(area, SWT.NULL);
			tLayout = new GridLayout();
			tLayout.numColumns = 4;
			selectionComp.setLayout(tLayout);

			data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 2;
			selectionComp.setLayoutData(data);
			
			// Begin <Columns to Map> <Required Column Mapping Text Label>
			label = new Label(selectionComp, SWT.NONE);
			label.setText("\t\tRequired object mappings (double click to map objects together)\n");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);
			// End <Columns to Map> <Required Column Mapping Text Label>

			// Begin <Columns to Map> <Required Columns Label>
			label = new Label(selectionComp, SWT.NONE);
			label.setText(Messages.PresCols);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);
			// End <Columns to Map> <Required Columns Label>

			
			// Begin <Columns to Map> <Required Columns>
			listPresentationColumns = new List(selectionComp, SWT.BORDER|SWT.V_SCROLL| SWT.H_SCROLL);
			data = new GridData(GridData.FILL_BOTH);
			data.widthHint = 300;
			data.heightHint =100;
			listPresentationColumns.setLayoutData(data);
			// End <Columns to Map> <Required Columns>
			
			// Begin <Columns to Map> <Empty Label>
			label = new Label(selectionComp, SWT.NONE);
			label.setText("");
			data = new GridData(GridData.HORIZONTAL_ALIGN_END);
			data.horizontalSpan = 2;
			label.setLayoutData(data);
			// End  <Columns to Map> <Empty Label>
			
			// Begin <Columns to Map> <Tree in CatalogFolders>
			ArrayList alPresTables = getCAFWizard().getTargetRep()
					.getPresentationLayer().getPresTablesbyCatalog(
							getCAFWizard().getCatalogName());
			treePresentationColumns = new Tree(selectionComp,
					SWT.V_SCROLL| SWT.H_SCROLL);
			TableTreeItem catalogRoot=new TableTreeItem(treePresentationColumns,9);
			catalogRoot.setText(getCAFWizard().getCatalogName());
			// The datatypes "Presentation Catalog" and "Presentation Table" mark non-leaf items;
			// OnMapColumn rejects both, so only column leaves can be mapped.
			catalogRoot.setDatatype("Presentation Catalog");
			catalogRoot.setQualifiedName(getCAFWizard().getCatalogName());

			catalogRoot.setImage(UIHelper.getIcon(Messages.folderopen));
			data = new GridData(SWT.BEGINNING);
			data.widthHint=300;
			data.heightHint =100;
			treePresentationColumns.setLayoutData(data);
			TableTreeItem folderItem ;
			for (Iterator iterator = alPresTables.listIterator(); iterator.hasNext();) {
				folderItem = new TableTreeItem(
						catalogRoot, 9);
				String strQualifiedName=(String) iterator.next();
				// The display name starts two characters after the last "." and drops the final
				// character, so "\"Cat\".\"Sales\"" becomes Sales.
				folderItem.setText(strQualifiedName.substring(strQualifiedName
					.lastIndexOf(".") + 2, strQualifiedName.length() - 1));
				folderItem.setDatatype("Presentation Table");
				folderItem.setQualifiedName(strQualifiedName);
				folderItem.setImage(UIHelper.getIcon(Messages.prestab));
				ArrayList alColumns = getCAFWizard().getTargetRep()
						.getPresentationLayer().getColumnsForTable(strQualifiedName);
				for (Iterator iterColumn = alColumns
						.iterator(); iterColumn.hasNext();) {
					TableTreeItem columnItem = new TableTreeItem(folderItem,
							9);
					// The loop variable is reused for column names; the folder's qualified name
					// was already stored, and the outer loop takes a fresh table name on each
					// pass.
					strQualifiedName=(String)iterColumn.next();
					columnItem.setText(RepositoryHelper.getEntityNameFromQName(strQualifiedName));
					// The target datatype comes from the target repository and is later compared
					// with the source datatype in OnMapColumn.
					columnItem.setDatatype(getCAFWizard().getTargetRep()
							.getPresentationDatatype(strQualifiedName));
					columnItem.setQualifiedName(strQualifiedName);
					columnItem.setImage(UIHelper.getIcon(Messages.prescol));
				}
			}

			// End <Columns to Map> <Tree in CatalogFolders>
			selectionComp = new Composite(area, SWT.NULL);
			tLayout = new GridLayout();
			tLayout.numColumns = 4;
			selectionComp.setLayout(tLayout);

			data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 2;
			selectionComp.setLayoutData(data);
			formulaButton=new Button(selectionComp, SWT.PUSH);
			formulaButton.setText("Map to Formula");
			data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER );
			data.horizontalSpan = 3;
			formulaButton.setLayoutData(data);
			formulaButton.setEnabled(false);
			formulaButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent event) {
					FormulaDialog dialog = new FormulaDialog(getShell(), getCAFWizard());
					int intButtonId = dialog.open();
					// The formula is read and mapped only when open returns 0; any other result
					// leaves all lists unchanged.
					if(0==intButtonId){
						String strFormula = dialog.getFormula();
						OnMapToFormula(strFormula);
					}
					
				}
			});
			
			label = new Label(selectionComp, SWT.NONE);
			label.setText(Messages.DimLevels);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);

			dimLevelList = new List(selectionComp, SWT.BORDER|SWT.V_SCROLL| SWT.H_SCROLL);
			data = new GridData(GridData.FILL_BOTH);
			data.widthHint = 300;
			data.heightHint =100;
			dimLevelList.setLayoutData(data);

			label = new Label(selectionComp, SWT.NONE);
			label.setText("");
			data = new GridData(GridData.HORIZONTAL_ALIGN_END);
			data.horizontalSpan = 2;
			label.setLayoutData(data);

			LogicalLayer logicalLayer = getCAFWizard().getTargetRep().getLogicalLayer();
			
			// Get the LogicalDimension And its Levels
			HashMap LogicalDimensionsMap = logicalLayer.getAllDimensionbyBusinessModel(getCAFWizard().getBusinessModel());
			HashMap LogicalLevelsMap = logicalLayer.getAllLogicalLevelsbyDimensions(LogicalDimensionsMap);
			
			// Begin <Right-Top Panel> <Dimension-Tree>
			dimensionTree = new Tree(selectionComp, 786);
			LogLevTreeItem logtreeitem = new LogLevTreeItem(dimensionTree,9);
			logtreeitem.setObjectType("Business Model");
			logtreeitem.setQualifiedName(getCAFWizard().getBusinessModel());
			// The shown name drops the first and last character, so "\"Sales\"" becomes Sales; the
			// full name is kept as the qualified name.
			logtreeitem.setText(getCAFWizard().getBusinessModel().substring(1,getCAFWizard().getBusinessModel().length()-1));
			logtreeitem.setImage(UIHelper.getIcon(Messages.folderopen));
			data = new GridData(SWT.BEGINNING);
			data.widthHint=300;
			data.heightHint =100;
			dimensionTree.setLayoutData(data);

			for (Iterator iterator = LogicalDimensionsMap.values().iterator(); iterator.hasNext();) {
				LogLevTreeItem treeitemlev1 = new LogLevTreeItem(logtreeitem, 9);
				DimensionT dimension = (DimensionT) iterator.next();
				String DimensionName = dimension.getName();
				treeitemlev1.setImage(UIHelper.getIcon(Messages.logdim));
				String DimQualified = RepositoryHelper.getQualifiedName(dimension);
				treeitemlev1.setText(DimensionName);
				treeitemlev1.setObjectType("Dimension");
				treeitemlev1.setQualifiedName(DimQualified);

				// Only top-level levels are attached here: those with no parent levels whose
				// parent name equals the dimension's qualified name, ignoring case.
				for (Iterator leviterator = LogicalLevelsMap.values().iterator(); leviterator.hasNext();) {
					LogicalLevelT toplev = (LogicalLevelT) leviterator.next();
					if (toplev.getParentLevels() == null&& DimQualified.compareToIgnoreCase(toplev.getParentName()) == 0) {
						LogLevTreeItem columnItem = new LogLevTreeItem(treeitemlev1, 9);
						columnItem.setText(toplev.getName());
						columnItem.setImage(UIHelper.getIcon(Messages.loglevel));
						columnItem.setObjectType("Level");
						columnItem.setQualifiedName(RepositoryHelper.getQualifiedName(toplev));
					}
				}
			}
			// Attach the remaining levels under their parents until none are left
			do{				
				LogicalLevelsMap=UIHelper.organize(dimensionTree, LogicalLevelsMap);	
			}while(LogicalLevelsMap.size()>0);
			
			selectionComp = new Composite(area, SWT.NULL);
			tLayout = new GridLayout();
			tLayout.numColumns = 4;
			selectionComp.setLayout(tLayout);

			data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 2;
			selectionComp.setLayoutData(data);
			
			label = new Label(selectionComp, SWT.NONE);
			label.setText(Messages.MappedVals);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);

			// Multi-selection lets removeMapping undo several entries at once.
			mappingList = new List(selectionComp,SWT.BORDER| SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
			data = new GridData(GridData.FILL_BOTH);
			data.heightHint = 130;
			data.horizontalSpan = 4;
			mappingList.setLayoutData(data);

			label = new Label(selectionComp, SWT.NONE);
			label.setText("\t\t\t\t");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			label.setLayoutData(data);

			button = new Button(selectionComp, SWT.PUSH);
			button.setText("Remove Mapping");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			button.setLayoutData(data);
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					removeMapping(event);
				}
			});

			button = new Button(selectionComp, SWT.PUSH);
			button.setText("Save Mapping");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			button.setLayoutData(data);
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					saveMapping();
				}
			});

			button = new Button(selectionComp, SWT.PUSH);
			button.setText("Load Mapping");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			button.setLayoutData(data);
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					loadMapping();
				}
			});
			CAFWizard cafWizard = getCAFWizard();
			HashMap mapLogicalToPresentation = new HashMap();
			HashMap mapPresentationColumns = new HashMap();
			HashMap mapIncludedColumns = cafWizard.getIncludedColumns();
			HashMap mapObjectCriteria = cafWizard.getObjectCriteria();
			PresentationLayer srcPresentationLayer = cafWizard.getSourceRep()
					.getPresentationLayer();
			LogicalLayer srcLogicalLayer = cafWizard.getSourceRep()
					.getLogicalLayer();
			// For each included object, the presentation columns recorded in the object criteria
			// under each included criteria column are merged into one map, so duplicate columns
			// collapse into a single key.
			for (Iterator iterObject = mapIncludedColumns.keySet().iterator(); iterObject
					.hasNext();) {
				String strObjectName = (String) iterObject.next();
				HashMap mapCriteria = (HashMap) mapObjectCriteria
						.get(strObjectName);
				HashMap mapIncludedCriteria = (HashMap) mapIncludedColumns
						.get(strObjectName);

				for (Iterator iterColumn = mapIncludedCriteria.keySet()
						.iterator(); iterColumn.hasNext();) {
					String strCriteriaColumn = (String) iterColumn.next();
					mapPresentationColumns.putAll((HashMap) mapCriteria
							.get(strCriteriaColumn));
				}
			}
			// Dashboard page mode: also collect the columns used by the page prompts
			if("DASHBOARD_PAGE".equals(cafWizard.getMode())){
				CMNode[] arrNodes = getCAFWizard().getSelectedObjects();
				for (int iInd = 0; iInd < arrNodes.length; iInd++) {
					CMNode cmNode = arrNodes[iInd];
					// Only nodes with this signature are searched for prompt references.
					if (cmNode.getSig().equals(
							"dashboardpageitem1")) {
						try {
							 // Each referenced prompt is read from the catalog connection, and its
							 // columns are added to the required set.
							 LinkedHashMap mapPromptRefs = TemplateHelper.getPromptReferences(cmNode.getObjectXmlAsString());
							for(Iterator iterReferences = mapPromptRefs.keySet().iterator();iterReferences.hasNext();) {
								String strPromptPath = (String)iterReferences.next();
								CatalogObject catalogObject = CatalogmanagerPlugin
										.getConnection().readObject(
												strPromptPath);
									HashMap mapColumns = TemplateHelper
											.getPromptColumns(catalogObject.getObjectXml());
									mapPresentationColumns.putAll(mapColumns);
							}
						} catch (Throwable throwable) {
						// A failure stops the remaining prompts of this node only; the other
						// selected nodes are still processed.
						ExceptionHandler.handle(throwable);
							}
						}
					}
			}
			getCAFWizard().getSourceRep();

			for (Iterator iterColumn = mapPresentationColumns.keySet()
					.iterator(); iterColumn.hasNext();) {
				String strPresentationColumnName = (String) iterColumn.next();

				// The subject area is the text before the first ".", which is where
				// getMappedToColumn looks for a dependency's presentation column.
				String strSrcSubjectArea = strPresentationColumnName.substring(
						0, strPresentationColumnName.indexOf("."));
				String strQLogicalColumn = srcPresentationLayer
						.getLogicalColumnName(strPresentationColumnName);
				// Remembering logical-to-presentation pairs lets a later dependency on a column
				// that was already seen reuse that presentation column before the subject area is
				// searched.
				mapLogicalToPresentation.put(strQLogicalColumn,
						strPresentationColumnName);
				HashMap mapDependencies = srcLogicalLayer.getDependencies(
						strQLogicalColumn, true);
				for (Iterator iterDependency = mapDependencies.keySet()
						.iterator(); iterDependency.hasNext();) {
					String strDependency = (String) iterDependency.next();
					// A dependency counts as a level to map only when it is a dimension level and
					// the dependent column's parent is a fact folder.
					if (srcLogicalLayer.isDimLevelExists(strDependency)
							&& srcLogicalLayer
									.isFactFolder(RepositoryHelper
											.getParentNameFromQName(strQLogicalColumn))) {
						mapDimensionLevels.put(strDependency, strDependency);
					}
					if (srcLogicalLayer.isColumnExists(strDependency)) {
						// Derived columns get no presentation mapping; only stored logical columns
						// are required.
						if (!srcLogicalLayer.isDerivedColumn(strDependency)) {
							String strQPresentationColumn = null;
							// Get the mapped presentation column, looking it up
							// in the subject area where necessary
							if (mapLogicalToPresentation
									.containsKey(strDependency)) {
								strQPresentationColumn = (String) mapLogicalToPresentation
										.get(strDependency);
							} else {
								strQPresentationColumn = srcPresentationLayer
										.getMappedToColumn(strSrcSubjectArea,
												strDependency);
							}
							//
							// If no mapping was found for this logical column, add it to the
							// list of logical columns that have not been mapped to
							// presentation column(s).
							//
							if (strQPresentationColumn == null) {
								mapMissingColumns
										.put(strDependency, strDependency);
								// The column is recorded as missing, and the remaining
								// dependencies are still checked.
								continue;
							}
							mapDependencyColumns.put(strQPresentationColumn,
									strQPresentationColumn);
							// The source datatype is captured here for the tooltip and for the
							// mismatch check in OnMapColumn.
							mapDatatype
									.put(
											strQPresentationColumn,
											cafWizard
													.getSourceRep()
													.getPresentationDatatype(
															strQPresentationColumn));
						}
					}
				}
			}

			// Any missing column aborts building the page; two missing columns A and B give
			// "...source rpd :\nA\nB\nPlease expose them...".
			if (mapMissingColumns.size() > 0) {
				StringBuffer sbMsg = new StringBuffer();
				sbMsg
						.append("The following logical column(s) are not exposed in the presentation layer of the source rpd :");
				int iInd = 0;
				for (Iterator iterMissingColumns = mapMissingColumns.keySet()
						.iterator(); iterMissingColumns.hasNext();) {
					String strColumn = (String) iterMissingColumns.next();
					sbMsg.append("\n");
					sbMsg.append(strColumn);
					iInd++;
					if (iInd == mapMissingColumns.size())
						sbMsg.append("\n");
				}
				sbMsg
						.append("Please expose them in the presentation layer and retry the cloning operation.");
				strExcMsg = sbMsg.toString();
				GenericException exc = new GenericException();
				exc.setErrorMsg(strExcMsg);
				// Caught below, where strExcMsg is shown and the wizard is disposed.
				throw exc;
			}

			// The lists are filled only after every dependency has resolved, in the TreeMaps'
			// sorted key order.
			for (Iterator iterDependency = mapDependencyColumns.keySet()
					.iterator(); iterDependency.hasNext();) {
				String strDependency = (String) iterDependency.next();
				listPresentationColumns.add(strDependency);
			}
			for (Iterator iterDimLevels = mapDimensionLevels.keySet()
					.iterator(); iterDimLevels.hasNext();) {
				String strDimLevel = (String) iterDimLevels.next();
				dimLevelList.add(strDimLevel);
			}
			// Listeners are attached after every widget they reference exists, and setControl
			// comes last.
			addlisteners();
			setControl(area);
		} catch (Throwable throwable) {
			
			// Any failure resets the cursor, logs the stack trace, shows the error and disposes
			// the whole wizard, so the page never shows partly built.
			getShell().setCursor(new Cursor(getShell().getDisplay(),SWT.CURSOR_ARROW));
			LogHandler.logStackTrace(throwable.getStackTrace());
			MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_ERROR);
			msgBox.setText("Error");
			if(strExcMsg != null && strExcMsg.length() > 0){
				msgBox.setMessage(strExcMsg);
			}else
			 msgBox.setMessage(ExceptionHandler.getMessage(throwable));
			msgBox.open();
			getCAFWizard().dispose();

		}
	}

	/**
	 * Gets the selection from presentation table tree and the list above and
	 * constructs this add it into the mapping list.
	 */
	private void OnMapColumn() {
		// A mapping needs both a target tree selection and a source list selection; otherwise only
		// the wizard buttons are refreshed.
		if(treePresentationColumns.getSelectionCount() !=0 && listPresentationColumns.getSelectionCount()!=0){
			TableTreeItem selectedItem = (TableTreeItem)treePresentationColumns.getSelection()[0];
			if (selectedItem.getDatatype().compareToIgnoreCase("Presentation Catalog") !=0 &&
					selectedItem.getDatatype().compareToIgnoreCase("Presentation Table") !=0){
				String strSrcColumn = listPresentationColumns.getItem(listPresentationColumns.getSelectionIndex());
				String strMappingText = strSrcColumn + " = "+ selectedItem.getQualifiedName();
				String strSourceDatatype = (String)mapDatatype.get(strSrcColumn);
				String strTargetDatatype = selectedItem.getDatatype();
				// Both datatype strings are converted through the source repository's getDatatype
				// and compared; when they differ, the user decides whether to keep the mapping.
				boolean bMismatch = getCAFWizard().getSourceRep().getDatatype(strSourceDatatype) != 
									getCAFWizard().getSourceRep().getDatatype(strTargetDatatype);
				boolean bValidMapping = true;
				if(bMismatch){
					MessageBox mbDatatypeMismatch = new MessageBox(this.getShell(),SWT.YES|SWT.NO);
					mbDatatypeMismatch.setText("Warning : Datatype Mismatch ");
					StringBuffer sbMsg = new StringBuffer();
					sbMsg.append(strSrcColumn);
					sbMsg.append(" is ");
					sbMsg.append(strSourceDatatype);
					sbMsg.append("\n");
					sbMsg.append(selectedItem.getQualifiedName());
					sbMsg.append(" is ");
					sbMsg.append(strTargetDatatype);
					sbMsg.append("\nThis may lead to consistency issues in the target repository.\n");
					sbMsg.append("Do you want to continue?");
					mbDatatypeMismatch.setMessage(sbMsg.toString());
					// Only an explicit NO rejects the mapping.
					bValidMapping = !(mbDatatypeMismatch.open()==SWT.NO);			
				}      
				if(bValidMapping){
					mappingList.add(strMappingText);
					// Removing the source from the list is what eventually lets canFlipToNextPage
					// return true.
					listPresentationColumns.remove(strSrcColumn);
					formulaButton.setEnabled(false);
				}
			}
		}
		getWizard().getContainer().updateButtons();
	}

	/**
	 * Gets the selection from the dimension level tree and the dimension levels
	 * to map and constructs this add it into the mapping list.
	 */
	private void OnMapLevel() {
		if(dimensionTree.getSelectionCount() !=0  && dimLevelList.getSelectionCount()!=0){
			TreeItem[] items = (TreeItem[]) dimensionTree.getSelection();
	 		LogLevTreeItem targetLevel = ((LogLevTreeItem) items[0]);
	 		// Business model and dimension nodes are rejected, so only level nodes can be targets.
	 		if (targetLevel.getObjectType()
	                .compareToIgnoreCase("Business Model") !=0 && 
	                targetLevel.getObjectType()
	                .compareToIgnoreCase("Dimension") != 0){
		 		String strTargetLevel = ((LogLevTreeItem)items[0]).getQualifiedName();
				String strSourceLevel = dimLevelList.getItem(dimLevelList.getSelectionIndex());
				boolean bMismatch = false;
				boolean bOverride = true;
				// The type check runs only for time dimension source levels; a non-time source
				// level can map to any target level without a warning.
				if(getCAFWizard().getSourceRep().getLogicalLayer().isTimeDimensionLevel(strSourceLevel)){
					bMismatch = !getCAFWizard().getTargetRep().getLogicalLayer().isTimeDimensionLevel(strTargetLevel);
				}
				if(bMismatch){
					MessageBox mbDatatypeMismatch = new MessageBox(this.getShell(),SWT.YES|SWT.NO);
					mbDatatypeMismatch.setText("Warning : Dimension Type Mismatch");
					StringBuffer sbMsg = new StringBuffer();
					sbMsg.append(strTargetLevel);
					sbMsg.append(" does not belong to a Time Dimension.");
					sbMsg.append("\nThis may lead to consistency issues in the target repository and will prevent the cloned object to work.\n");
					sbMsg.append("Do you want to continue?");
					mbDatatypeMismatch.setMessage(sbMsg.toString());
					bOverride = !(mbDatatypeMismatch.open()==SWT.NO);
				}		
				if(bOverride){
					String strMappingText = strSourceLevel.concat(" = ").concat(strTargetLevel);
					mappingList.add(strMappingText);
					// The level leaves dimLevelList so that it no longer blocks canFlipToNextPage.
					dimLevelList.remove(strSourceLevel);
				}
	 		}
		}
		getWizard().getContainer().updateButtons();
	}

	/**
	 * Removes the contents of the selected mapping list entry.
	 * 
	 * @param event
	 */
	private void removeMapping(SelectionEvent event) {
		int[] iArrSelIndices = mappingList.getSelectionIndices();
		if(iArrSelIndices.length > 0){
			// Entries are removed from the back of the index array, so for ascending indices such
			// as [1, 3], item 3 goes before item 1 and index 1 still points at the right entry.
			for(int iInd = iArrSelIndices.length-1; iInd >= 0; iInd--){
				String strMappingEntry = mappingList.getItem(iArrSelIndices[iInd]);
				// The source is everything before the first " = ", whether the target is a column,
				// a level or a formula.
				String strDependency = strMappingEntry.substring(0, strMappingEntry.indexOf(" = "));
				mappingList.remove(iArrSelIndices[iInd]);
				mapFormulaMapping.remove(strDependency);
				// Sources with a recorded datatype are columns and return to the column list; all
				// others return to the level list.
				if(mapDatatype.containsKey(strDependency))
					listPresentationColumns.add(strDependency);
				else
					dimLevelList.add(strDependency);
			}
		}
		getWizard().getContainer().updateButtons();
	}

	/**
	 * Method to Save Mapping Information to a file
	 */
	private void saveMapping() {
		// The whole list is written, selected or not.
		String[] arrMappings = mappingList.getItems();
		if(arrMappings.length > 0){
			String[] filter = { "*.txt"};
		    FileDialog tOpen = new FileDialog(getShell(), SWT.SAVE);
		    tOpen.setFilterExtensions(filter);
		    String strPath= tOpen.open();
			BufferedOutputStream bsMappingFile = null;
			try {
				// A null path means the dialog was cancelled, and nothing is written.
				if(strPath != null){
					 bsMappingFile = new  BufferedOutputStream(
								 new FileOutputStream(strPath));
							// Entries are written in reverse list order, one per line, using the
							// platform default encoding.
							for(int iInd = arrMappings.length-1; iInd >= 0; iInd--){
								 bsMappingFile.write(arrMappings[iInd].getBytes());
								 bsMappingFile.write("\n".getBytes());
							}
					 bsMappingFile.close();
		    	 MessageBox msgBox = new MessageBox(getShell(),SWT.ICON_INFORMATION);
		    	 msgBox.setMessage("Mapping information has been saved to file "+strPath);
		    	 msgBox.setText("Save Mapping");
		    	 msgBox.open();
				}
			} catch (Throwable throwable) {
				ExceptionHandler.handle(throwable);
			}finally{
				if (bsMappingFile != null)
					try {
						bsMappingFile.close();
					} catch (Throwable throwable) {
						throwable.printStackTrace();
					}
			}
		}else{
	    	 MessageBox msgBox = new MessageBox(getShell(),SWT.ICON_INFORMATION);
	    	 msgBox.setMessage("Nothing to save!!");
	    	 msgBox.setText("Save Mapping");
	    	 msgBox.open();
		}
	}

	/**
	 * Method to Determine if a mapping already exists.
	 */
	private boolean isMappingExists(String strMapping){
		// Returns true when any existing entry has the same source as strMapping, whatever its
		// target; null or empty input returns false.
		boolean bExists = false;
		if(strMapping != null && strMapping.length() > 0){
			// The source is the text before "=" minus one character, so "A = B" gives "A".
			String strSource = strMapping.substring(0,strMapping.indexOf("=")-1);
			String[] arrMappings = mappingList.getItems();
			for(int iInd= 0; iInd < arrMappings.length && !bExists; iInd++){
				String strMappingEntry = arrMappings[iInd];
				String strSourceEntry = strMappingEntry.substring(0,strMappingEntry.indexOf("=")-1);
				if(strSourceEntry.equals(strSource)){
					bExists = true;
				}
			}
		}    	  
	    return bExists;
	}
	
	/**
	 * Method to Load Mapping Information from a file
	 */
	private void loadMapping() {
		String[] filter = { "*.txt"};
	       FileDialog tOpen = new FileDialog(getShell(),SWT.OPEN );
	       tOpen.setFilterExtensions(filter);
	  	  String strPath = tOpen.open();

	  	  BufferedInputStream bsMappingFile = null;
	  	  try {
	  		  // The dialog result must name an existing file; otherwise nothing is read, and the
	  		  // buttons are still refreshed in finally.
	  		  if(strPath != null && FileUtil.isFileExists(strPath)){
		  		   bsMappingFile = new  BufferedInputStream(
					                            		  new FileInputStream(strPath));
					   	StringBuffer sbMapping = new StringBuffer();
						int iChar = bsMappingFile.read();
						while(iChar != -1){
							sbMapping.append((char)iChar);
							iChar = bsMappingFile.read();
						}
						GenericRepository sourceRepository = getCAFWizard().getSourceRep();
						GenericRepository targetRepository = getCAFWizard().getTargetRep();
						// Each line is one saved entry; a line "A = B" splits into source "A" and
						// target "B".
						String[] arrStrMapping = sbMapping.toString().split("\n");
						for(int iInd = 0; iInd < arrStrMapping.length; iInd++){
							String strMapping = arrStrMapping[iInd];
							String strSource = strMapping.substring(0, strMapping.indexOf("=")-1);
							String strTarget = strMapping.substring(strMapping.indexOf("=")+2);
							boolean bValid  = false;
							// The target's first segment picks the kind of mapping: the catalog
							// name means a column mapping and the business model name means a
							// level mapping.
							String strTopLevelParentName = strTarget.substring(0,strTarget.indexOf("."));
							// A column line is kept only if both columns exist, the source is a
							// required column and that source is not mapped yet.
							if(strTopLevelParentName.equals(getCAFWizard().getCatalogName())
									&& sourceRepository.getPresentationLayer().isColumnExists(strSource)
									&& targetRepository.getPresentationLayer().isColumnExists(strTarget)
									&& mapDependencyColumns.containsKey(strSource) && !isMappingExists(strMapping)){
								bValid = true;
								listPresentationColumns.remove(strSource);
							}
							// A level line needs both levels to exist, a required source level and
							// no existing mapping for that source.
							if(strTopLevelParentName.equals(getCAFWizard().getBusinessModel())
									&& sourceRepository.getLogicalLayer().isDimLevelExists(strSource)
									&& targetRepository.getLogicalLayer().isDimLevelExists(strTarget)
									&& mapDimensionLevels.containsKey(strSource) && !isMappingExists(strMapping)){
								bValid = true;
								dimLevelList.remove(strSource);
							}
							// Lines that fail every check are skipped without any message.
							if(bValid){
								mappingList.add(strMapping);
							}
						}
	  		  }
	  	  } catch (Throwable throwable) {
			  	ExceptionHandler.handle(throwable);
	  	  }finally{
	  		  if(bsMappingFile != null)
			  	try {
			  		bsMappingFile.close();
			  	} catch (Throwable throwable) {
			  		throwable.printStackTrace();
			  	}
	  		  // Runs after success, cancel or failure, so the Next state always matches the lists.
	  		  getWizard().getContainer().updateButtons();
	  	  }		
	}

	public void addlisteners() {
		// Selecting a source column enables the formula button and shows that column's source
		// datatype as the tooltip.
		listPresentationColumns.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event) {
				formulaButton.setEnabled(true);
				listPresentationColumns.setToolTipText((String)mapDatatype.get(
						listPresentationColumns.getItem(listPresentationColumns.getSelectionIndex())));
			}
		});
		treePresentationColumns.addMouseMoveListener(new MouseMoveListener(){
			public void mouseMove(MouseEvent event) {
				// The tooltip follows the item under the pointer and is cleared when the pointer
				// is over no item.
				TableTreeItem treeItem = (TableTreeItem)treePresentationColumns.getItem(new Point (event.x, event.y));
				treePresentationColumns.setToolTipText(treeItem != null ? treeItem.getDatatype() : "");
			}				
		});
		treePresentationColumns.addMouseListener(new MouseListener(){
			public void mouseDoubleClick(MouseEvent e) { 
				// Double-clicking maps the current selections; OnMapColumn checks both of them.
				OnMapColumn();
			}
			public void mouseDown(MouseEvent e) {}
			public void mouseUp(MouseEvent e) {}				
		});
		treePresentationColumns.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event) {
				treePresentationColumns.setToolTipText(
						((TableTreeItem)treePresentationColumns.getSelection()[0]).getDatatype());
			}
		});
		dimensionTree.addMouseMoveListener(new MouseMoveListener(){
				public void mouseMove(MouseEvent event) {
					// The hover tooltip shows the object type: business model, dimension or level.
					LogLevTreeItem treeItem = (LogLevTreeItem)dimensionTree.getItem(new Point (event.x, event.y));
					dimensionTree.setToolTipText(treeItem != null ? treeItem.getObjectType() : "");
				}				
		});
		dimensionTree.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent event) {
					dimensionTree.setToolTipText(
							((LogLevTreeItem)dimensionTree.getSelection()[0]).getObjectType());
				}
		});
		dimensionTree.addMouseListener(new MouseListener(){
			public void mouseDoubleClick(MouseEvent e) { 
				// Double-clicking maps the selected level pair through OnMapLevel.
				OnMapLevel();
			}
			public void mouseDown(MouseEvent e) {}
			public void mouseUp(MouseEvent e) {}				
		});
}

	public void onFinish() {
		// The wait cursor stays set; this method does not reset it.
		getShell().setCursor(new Cursor(getShell().getDisplay(),SWT.CURSOR_WAIT));
		// The page size is stored under the page name in the wizard.
		getCAFWizard().setPageSize(this.getName(), getShell().getSize());
		HashMap mapEntityMapping = new HashMap();
		String[] Mappings = mappingList.getItems();
		for (int i = 0; i < Mappings.length; i++)
		{
			String strMappedEntry = Mappings[i];
			// The split is at the first " = ", so "A = B" stores key "A" with value "B"; for a
			// formula entry the value is the formula text, and a repeated source keeps its last
			// entry.
			mapEntityMapping.put(
					strMappedEntry.substring(0,strMappedEntry.indexOf(" = ")),
					strMappedEntry.substring(strMappedEntry.indexOf(" = ") + 3));
		}
		getCAFWizard().setEntityMapping(mapEntityMapping);
		getCAFWizard().setFormulaMapping(mapFormulaMapping);
	      setPageComplete(true);
	}

	public CAFWizard getCAFWizard() {
		// The cast requires this page to belong to a CAFWizard.
		return (CAFWizard) getWizard();
	}

	private void OnMapToFormula(String strFormula) {
		// Without a selected source column nothing is mapped, but the buttons are still refreshed.
		if(listPresentationColumns.getSelectionCount()!=0){
			String strSrcColumn = listPresentationColumns.getItem(listPresentationColumns.getSelectionIndex());
			// The source is recorded so onFinish can tell the wizard that this entry's target is a
			// formula and not a column.
			mapFormulaMapping.put(strSrcColumn, strSrcColumn);
			String strMappingText = strSrcColumn + " = "+ strFormula;
			mappingList.add(strMappingText);
			listPresentationColumns.remove(strSrcColumn);	
			formulaButton.setEnabled(false);
		}
		getWizard().getContainer().updateButtons();
		
	}
}
