/*
 * Wizard page where the user pairs source objects with target objects. Source presentation columns
 * and dimension levels that the chosen filter columns depend on are listed beside trees of the
 * target catalog's columns and the target business model's levels. A double click on a tree leaf
 * turns the selected list entry into a "source = target" line in the mapping list. createControl
 * builds the widgets and fills the shared maps and lists. The mapping handlers, the
 * Remove/Save/Load buttons and the tooltips then read those maps, and onFinish passes the mappings
 * and any unresolved filter columns to the hosting wizard.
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
import com.oracle.util.FileUtil;
import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.DimensionT;
import com.oracle.xudml.bindings.LogicalLevelT;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * Optional Mapping page wizard
 */
public class OptionalMappingPage extends WizardPage implements ICAFWizardPage {

	/**
	 * Source presentation columns still waiting for a target; an entry is removed when mapped and
	 * added back when its mapping is removed.
	 */
	public List listPresentationColumns;
	/**
	 * Source dimension levels still waiting for a target level; handled the same way as the column
	 * list.
	 */
	public List dimLevelList;
	/**
	 * Accepted mappings, one "source = target" string per item; other methods split these on the "
	 * = " separator, so that spacing must be kept.
	 */
	public List mappingList;
	private Tree treePresentationColumns;
	private Tree dimensionTree;
	private Button button;
	private GridData data;
	private Label label;
	/**
	 * Sorted set of source presentation columns found as dependencies (key and value are the same
	 * string); the column list is filled from its keys in sorted order, and loadMapping accepts
	 * only these as column sources.
	 */
	private TreeMap mapDependencyColumns;
	/**
	 * Sorted set of source dimension levels a fact column depends on, used like the column set for
	 * the level list and for loadMapping.
	 */
	private TreeMap mapDimensionLevels;
	/**
	 * Source presentation column to source datatype; it supplies tooltips and the mismatch check,
	 * and removeMapping uses membership here to tell a column entry from a level entry.
	 */
	private HashMap mapDatatype;
	/**
	 * Filter columns that are not criteria columns (key equals value); filled in createControl and
	 * scanned again in onFinish.
	 */
	private HashMap mapPresentationColumns;


	/**
	 * Constructor
	 *
	 * @param pageName - Name of the wizard page
	 */
	public OptionalMappingPage(String pageName) {
		super(pageName);
		mapDependencyColumns = new TreeMap();
		mapDimensionLevels = new TreeMap();
		mapDatatype = new HashMap();
		mapPresentationColumns = new HashMap();
		// The page starts incomplete and only onFinish marks it complete.
		setPageComplete(false);
	}

	/**
	 * @see WizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		// Moving to the next page is allowed whether or not anything has been mapped.
		return true;
	}

	/**
	 * Creates the content of the wizard page.
	 */
	public void createControl(Composite parent) {

		// Holds the composed missing-columns text so the catch block can show it instead of a
		// generic exception message.
		String strExcMsg = null;
		// Collects logical dependencies that have no presentation column in the source; any entry
		// aborts page creation.
		HashMap mapMissingColumns = new HashMap();

		try {

			Composite area = new Composite(parent, SWT.BORDER | SWT.SINGLE);
			GridLayout tLayout = new GridLayout();

			//The panel will be arranged into two columns
			tLayout.numColumns = 2;
			area.setLayout(tLayout);

			//Panel that will display presentation columns
			Composite selectionComp = new Composite(area, SWT.NONE);
			tLayout = new GridLayout();
			tLayout.numColumns = 4;
			selectionComp.setLayout(tLayout);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING|GridData.FILL_BOTH);
			data.horizontalSpan = 2;
			selectionComp.setLayoutData(data);

			label = new Label(selectionComp,SWT.NONE);
			label.setText("\t\tOptional object mappings (double click to map objects together)\n");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);

			label = new Label(selectionComp,SWT.NONE);
			label.setText(Messages.PresCols);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);

			listPresentationColumns = new List(selectionComp,SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
			data = new GridData(GridData.FILL_BOTH);
			data.widthHint = 300;
			data.heightHint = 100;
			listPresentationColumns.setLayoutData(data);

			label = new Label(selectionComp,SWT.NONE);
			label.setText("");
			data = new GridData(GridData.HORIZONTAL_ALIGN_END);
			data.horizontalSpan = 2;
			label.setLayoutData(data);

			// Qualified names of the target presentation tables in the wizard's catalog; each one
			// becomes a folder under the catalog root.
			ArrayList ptablist = getCAFWizard().getTargetRep().getPresentationLayer().getPresTablesbyCatalog(getCAFWizard().getCatalogName());
			//Build tree for presentation tables/columns
			treePresentationColumns = new Tree(selectionComp,SWT.V_SCROLL|SWT.H_SCROLL);

			//Insert catalog
			TableTreeItem catalogRoot = new TableTreeItem(treePresentationColumns,9);
			catalogRoot.setText(getCAFWizard().getCatalogName());
			catalogRoot.setDatatype("Presentation Catalog");
			catalogRoot.setQualifiedName(getCAFWizard().getCatalogName());
			catalogRoot.setImage(UIHelper.getIcon(Messages.folderopen));
			data = new GridData(GridData.BEGINNING);
			data.widthHint = 300;
			data.heightHint = 100;
			treePresentationColumns.setLayoutData(data);

			// Insert presentation table folders for each catalog
			String strQualifiedName;

			Iterator iterator = ptablist.listIterator();
			while (iterator.hasNext()){
				TableTreeItem folderItem = new TableTreeItem(catalogRoot,9);
				strQualifiedName = (String)iterator.next();
				
				// Strips the parent prefix and surrounding quotes from the last name segment: for
				// a name like "Cat"."Sales", lastIndexOf(".")+2 skips the dot and the opening
				// quote and length()-1 drops the closing quote, leaving Sales.
				folderItem.setText(strQualifiedName.substring(strQualifiedName.lastIndexOf(".")+2,strQualifiedName.length()-1));
				
				// These datatype labels mark non-column nodes; OnMapColumn rejects items carrying
				// them, so only column leaves can be mapping targets.
				folderItem.setDatatype("Presentation Table");
				folderItem.setQualifiedName(strQualifiedName);
				folderItem.setImage(UIHelper.getIcon(Messages.prestab));

				//Insert presentation column in the presentation table folder
				ArrayList alColumns = getCAFWizard().getTargetRep().getPresentationLayer().getColumnsForTable(strQualifiedName);
				Iterator iterColumn = alColumns.iterator();
				while (iterColumn.hasNext()) {
					TableTreeItem columnItem = new TableTreeItem(folderItem,9);
					strQualifiedName = (String)iterColumn.next();
					columnItem.setText(RepositoryHelper.getEntityNameFromQName(strQualifiedName));
					// Column leaves carry the target repository's datatype, which OnMapColumn
					// compares with the source datatype.
					columnItem.setDatatype(getCAFWizard().getTargetRep().getPresentationDatatype(strQualifiedName));
					columnItem.setQualifiedName(strQualifiedName);
					columnItem.setImage(UIHelper.getIcon(Messages.prescol));
				}
			}

			//Panel that will display dimension levels
			selectionComp = new Composite(area, SWT.NONE);
			tLayout = new GridLayout();
			tLayout.numColumns = 4;
			selectionComp.setLayout(tLayout);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING|GridData.FILL_BOTH);
			data.horizontalSpan = 2;
			selectionComp.setLayoutData(data);

			label = new Label(selectionComp,SWT.NONE);
			label.setText(Messages.DimLevels);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);

			dimLevelList = new List(selectionComp,SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL);
			data = new GridData(GridData.FILL_BOTH);
			data.widthHint = 300;
			data.heightHint = 100;
			dimLevelList.setLayoutData(data);

			label = new Label(selectionComp,SWT.NONE);
			label.setText("");
			data = new GridData(GridData.HORIZONTAL_ALIGN_END);
			data.horizontalSpan = 2;
			label.setLayoutData(data);

			//Build tree for logical dimension/levels
			LogicalLayer llayer = getCAFWizard().getTargetRep().getLogicalLayer();
			// Dimensions of the wizard's business model, then all their logical levels; only top
			// levels are attached below, the rest are placed by the organize loop.
			HashMap LogicalDimensionsMap = llayer.getAllDimensionbyBusinessModel(getCAFWizard().getBusinessModel());
			HashMap LogicalLevelsMap = llayer.getAllLogicalLevelsbyDimensions(LogicalDimensionsMap);
			dimensionTree = new Tree(selectionComp, SWT.V_SCROLL|SWT.H_SCROLL|SWT.MULTI|SWT.RADIO);
			
			//Insert businessmodel
			LogLevTreeItem logtreeitem = new LogLevTreeItem(dimensionTree, 9);
			logtreeitem.setObjectType("Business Model");
			logtreeitem.setQualifiedName(getCAFWizard().getBusinessModel());
			// Drops the first and last characters of the business model name, so a quoted "Model"
			// is shown as Model.
			logtreeitem.setText(getCAFWizard().getBusinessModel().substring(1,getCAFWizard().getBusinessModel().length()-1));
			logtreeitem.setImage(UIHelper.getIcon(Messages.folderopen));
			data = new GridData(GridData.BEGINNING);
			data.widthHint = 300;
			data.heightHint = 100;
			dimensionTree.setLayoutData(data);

			// Insert logical dimension folders for each businessmodel

			iterator = LogicalDimensionsMap.values().iterator();
			while (iterator.hasNext()){
				LogLevTreeItem treeitemlev1 = new LogLevTreeItem(logtreeitem,9);
				DimensionT dimension = (DimensionT)iterator.next();
				String DimensionName = dimension.getName();
				treeitemlev1.setImage(UIHelper.getIcon(Messages.logdim));

				String DimQualified = RepositoryHelper.getQualifiedName(dimension);
				treeitemlev1.setText(DimensionName);
				treeitemlev1.setObjectType("Dimension");
				treeitemlev1.setQualifiedName(DimQualified);
				Iterator leviterator = LogicalLevelsMap.values().iterator();
				while (leviterator.hasNext()) {
					LogicalLevelT toplev = (LogicalLevelT) leviterator.next();
					// A level without parent levels whose parent name matches this dimension
					// (case-insensitive) is a top level and is attached directly under the
					// dimension node.
					if ((toplev.getParentLevels() == null) &&
							(DimQualified.compareToIgnoreCase(toplev
									.getParentName()) == 0)) {
						LogLevTreeItem columnItem = new LogLevTreeItem(
								treeitemlev1, 9);
						columnItem.setText(toplev.getName());
						columnItem
								.setImage(UIHelper.getIcon(Messages.loglevel));
						columnItem.setObjectType("Level");
						columnItem.setQualifiedName(RepositoryHelper
								.getQualifiedName(toplev));
					}
				}
			}

			// Building hierarchies
			do{
				// UIHelper.organize returns a map, and the loop repeats until that map is empty;
				// it does not end if the returned map never shrinks to zero.
				LogicalLevelsMap = UIHelper.organize(dimensionTree, LogicalLevelsMap);
			}while (LogicalLevelsMap.size() > 0);

			//Panel for the sources and targets for the mapping
			selectionComp = new Composite(area, SWT.NONE);
			tLayout = new GridLayout();
			tLayout.numColumns = 4;
			selectionComp.setLayout(tLayout);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING|GridData.FILL_BOTH);
			data.horizontalSpan = 2;
			selectionComp.setLayoutData(data);

			label = new Label(selectionComp,SWT.NONE);
			label.setText(Messages.MappedVals);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			label.setLayoutData(data);

			mappingList = new List(selectionComp,SWT.BORDER|SWT.V_SCROLL|SWT.H_SCROLL|SWT.MULTI);
			data = new GridData(GridData.FILL_BOTH);
			data.heightHint = 130;
			data.horizontalSpan = 4;
			mappingList.setLayoutData(data);

			label = new Label(selectionComp,SWT.NONE);
			label.setText("\t\t\t\t");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			label.setLayoutData(data);

			button = new Button(selectionComp,SWT.PUSH);
			button.setText("Remove Mapping");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			button.setLayoutData(data);
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					// The buttons only delegate; each handler reads the shared lists and maps when
					// it runs.
					removeMapping(event);
				}
			});

			button = new Button(selectionComp,SWT.PUSH);
			button.setText("Save Mapping");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			button.setLayoutData(data);
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					saveMapping();
				}
			});

			button = new Button(selectionComp,SWT.PUSH);
			button.setText("Load Mapping");
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 1;
			button.setLayoutData(data);
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					loadMapping();
				}
			});

			//Calculate the optional list of columns and dimensionlevels
			CAFWizard cafWizard = getCAFWizard();
			String strColumnName;
			HashMap mapLogicalToPresentation = new HashMap();
			HashMap mapFilterColumns = cafWizard.getFilterColumns();
			HashMap mapCriteriaColumns = new HashMap();
			HashMap mapIncludedColumns = cafWizard.getIncludedColumns();
			HashMap mapObjectCriteria = cafWizard.getObjectCriteria();
			PresentationLayer srcPresentationLayer = cafWizard.getSourceRep().getPresentationLayer();
			LogicalLayer srcLogicalLayer = cafWizard.getSourceRep().getLogicalLayer();

			// Iterate through groups (PresentationTable or LogicalTable)
			Iterator iterObject = mapIncludedColumns.keySet().iterator();
			while (iterObject.hasNext()) {
				String strObjectName = (String)iterObject.next();
				HashMap mapCriteria = (HashMap)mapObjectCriteria.get(strObjectName);
				HashMap mapIncludedCriteria = (HashMap)mapIncludedColumns.get(strObjectName);

				// Iterate through criteria columns of the current PresentationTable or LogicalTable
				Iterator iterColumn = mapIncludedCriteria.keySet().iterator();
				while (iterColumn.hasNext()) {
					strColumnName = (String)iterColumn.next();
					mapCriteriaColumns.putAll((HashMap)mapCriteria.get(strColumnName));
				}
			}

			// Fill the table with the filter columns which are not criteria.
			Iterator iterColumn = mapFilterColumns.keySet().iterator();
			while (iterColumn.hasNext()) {
				strColumnName = (String)iterColumn.next();
				if (!mapCriteriaColumns.containsKey(strColumnName)) {
					mapPresentationColumns.put(strColumnName,strColumnName);
				}
			}

			// Calculate dependencies
			iterColumn = mapPresentationColumns.keySet().iterator();
			while (iterColumn.hasNext()) {
				String strPresentationColumnName = (String)iterColumn.next();
				// Subject area is the text before the first dot of the presentation column name,
				// used when looking up a dependency's presentation column.
				String strSrcSubjectArea = strPresentationColumnName.substring(0,strPresentationColumnName.indexOf("."));
				String strQLogicalColumn = srcPresentationLayer.getLogicalColumnName(strPresentationColumnName);
				// Built up while iterating, so a dependency is found here only if its presentation
				// column was processed earlier in this loop; otherwise the subject area is
				// searched.
				mapLogicalToPresentation.put(strQLogicalColumn,strPresentationColumnName);
				HashMap mapDependencies = srcLogicalLayer.getDependencies(strQLogicalColumn,true);
				Iterator iterDependency = mapDependencies.keySet().iterator();
				while (iterDependency.hasNext()) {
					String strDependency = (String)iterDependency.next();
					// A dimension level dependency is listed only when the dependent logical
					// column sits in a fact folder.
					if (srcLogicalLayer.isDimLevelExists(strDependency) && srcLogicalLayer.isFactFolder(RepositoryHelper.getParentNameFromQName(strQLogicalColumn))) {
						mapDimensionLevels.put(strDependency,strDependency);
					}
					// Only existing, non-derived logical columns need a presentation column;
					// derived columns are skipped.
					if (srcLogicalLayer.isColumnExists(strDependency) && !srcLogicalLayer.isDerivedColumn(strDependency)) {
						String strQPresentationColumn = null;
						if (mapLogicalToPresentation.containsKey(strDependency)) {
							strQPresentationColumn = (String)mapLogicalToPresentation.get(strDependency);
						} else {
							// The subject area name is passed through StringUtil.addDoubleQuotes
							// before the lookup by mapped column.
							strSrcSubjectArea = StringUtil.addDoubleQuotes(strSrcSubjectArea,false);
							strQPresentationColumn = srcPresentationLayer.getMappedToColumn(strSrcSubjectArea,strDependency);
						}
						// No presentation column exposes this logical column, so it is recorded
						// for the error message instead of the candidate list.
						if (strQPresentationColumn == null) {
							mapMissingColumns.put(strDependency,strDependency);
						} else {
							mapDependencyColumns.put(strQPresentationColumn,strQPresentationColumn);
							// The datatype comes from the source repository so it can be compared
							// with the target column's datatype when mapped.
							mapDatatype.put(strQPresentationColumn,cafWizard.getSourceRep().getPresentationDatatype(strQPresentationColumn));
						}
					}
				}
			}

			// Any missing exposure stops page creation: the message lists each column on its own
			// line and the exception routes it to the catch block below.
			if (mapMissingColumns.size() > 0) {
			   StringBuffer sbMsg = new StringBuffer();
			   sbMsg.append("The following logical column(s) are not exposed in the presentation layer of the source rpd :");
			   int iInd = 0;
		       Iterator iterMissingColumns = mapMissingColumns.keySet().iterator();
			   while (iterMissingColumns.hasNext()) {
			      String strColumn = (String)iterMissingColumns.next();
			      sbMsg.append("\n");
			      sbMsg.append(strColumn);
			      iInd++;
			      // After the last column an extra newline is added so the closing instruction
			      // sits on its own line.
			      if (iInd == mapMissingColumns.size())
			    	  sbMsg.append("\n");
			   }
			   sbMsg.append("Please expose them in the presentation layer and retry the cloning operation.");
			   strExcMsg = sbMsg.toString();
			   GenericException exc = new GenericException();
			   exc.setErrorMsg(strExcMsg);
			   throw exc;
			}

			// Both candidate lists are filled from TreeMap keys, so entries appear in sorted
			// string order.
			Iterator iterDependency = mapDependencyColumns.keySet().iterator();
			while (iterDependency.hasNext()) {
				String strDependency = (String)iterDependency.next();
				listPresentationColumns.add(strDependency);
			}

			Iterator iterDimLevels = mapDimensionLevels.keySet().iterator();
			while (iterDimLevels.hasNext()) {
				String strDimLevel = (String)iterDimLevels.next();
				dimLevelList.add(strDimLevel);
			}					

			// Listeners are attached only after the trees and lists exist and are filled.
			addlisteners();

			setControl(area);

		} catch (Throwable e) {
			getShell().setCursor(new Cursor(getShell().getDisplay(),SWT.CURSOR_ARROW));
			LogHandler.logStackTrace(e.getStackTrace());
			MessageBox msgBox = new MessageBox(getShell(),SWT.ICON_ERROR);
			msgBox.setText("Error");
			if (strExcMsg != null) {
				msgBox.setMessage(strExcMsg);
			} else {
				msgBox.setMessage(ExceptionHandler.getMessage(e));
			}
			msgBox.open();
			getCAFWizard().dispose();
		}	
	}

	private void OnMapColumn() {
		// Acts only when both a tree item and a source column are selected.
		if (treePresentationColumns.getSelectionCount() != 0 && listPresentationColumns.getSelectionCount() != 0) {
			TableTreeItem selectedItem = (TableTreeItem)treePresentationColumns.getSelection()[0];
			// Catalog and table nodes are rejected by their datatype label, so only column leaves
			// are mapped.
			if(selectedItem.getDatatype().compareToIgnoreCase("Presentation Catalog") != 0 && selectedItem.getDatatype().compareToIgnoreCase("Presentation Table") != 0){
				String strSrcColumn = listPresentationColumns.getItem(listPresentationColumns.getSelectionIndex());
				String strMappingText = strSrcColumn + " = "+ selectedItem.getQualifiedName();
				String strSourceDatatype = (String)mapDatatype.get(strSrcColumn);
				String strTargetDatatype = selectedItem.getDatatype();

				// If the types dont match, warn the user and continue only if he approves.
				boolean bMismatch = getCAFWizard().getSourceRep().getDatatype(strSourceDatatype)!=getCAFWizard().getSourceRep().getDatatype(strTargetDatatype);
				boolean bValidMapping = true;
				if (bMismatch) {
					MessageBox mbDatatypeMismatch = new MessageBox(getShell(),SWT.YES|SWT.NO);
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
					// Any answer other than No accepts the mapping.
					bValidMapping = (mbDatatypeMismatch.open() != SWT.NO);
				}

				if (bValidMapping) {
					mappingList.add(strMappingText);
					// A mapped source column leaves the candidate list; removeMapping puts it
					// back.
					listPresentationColumns.remove(strSrcColumn);
			    }
			}
		}
		// Refreshes the wizard buttons after every double click, whether or not a mapping was
		// added.
		getWizard().getContainer().updateButtons();
	}

	private void OnMapLevel() {
		if (dimensionTree.getSelectionCount() != 0 && dimLevelList.getSelectionCount() != 0) {
			TreeItem[] items = dimensionTree.getSelection();
			LogLevTreeItem targetLevel = (LogLevTreeItem)items[0];
			// Only level nodes are valid targets; the business model root and dimension nodes are
			// ignored.
			if(targetLevel.getObjectType().compareToIgnoreCase("Business Model") != 0 && targetLevel.getObjectType().compareToIgnoreCase("Dimension") != 0){
				
				String strTargetLevel = ((LogLevTreeItem)items[0]).getQualifiedName();
				String strSourceLevel = dimLevelList.getItem(dimLevelList.getSelectionIndex());
				boolean bMismatch = false;
				boolean bOverride = true;
				//Only if the source level is of Time dimension check the target level
				if (getCAFWizard().getSourceRep().getLogicalLayer().isTimeDimensionLevel(strSourceLevel))
					bMismatch = !getCAFWizard().getTargetRep().getLogicalLayer().isTimeDimensionLevel(strTargetLevel);
				if (bMismatch) {
					MessageBox mbDatatypeMismatch = new MessageBox(getShell(),SWT.YES|SWT.NO);
					mbDatatypeMismatch.setText("Warning : Dimension Type Mismatch");
					StringBuffer sbMsg = new StringBuffer();
					sbMsg.append(strTargetLevel);
					sbMsg.append(" does not belong to a Time Dimension.");
					sbMsg.append("\nThis may lead to consistency issues in the target repository.\n");
					sbMsg.append("Do you want to continue?");
					mbDatatypeMismatch.setMessage(sbMsg.toString());
					bOverride = (mbDatatypeMismatch.open() != SWT.NO);
				}
	
				if (bOverride) {
					// Same "source = target" format as column mappings, so removeMapping, save and
					// onFinish can split it the same way.
					String strMappingText = strSourceLevel.concat(" = ").concat(strTargetLevel);
					mappingList.add(strMappingText);
					dimLevelList.remove(strSourceLevel);
			    }
			}
		}
		getWizard().getContainer().updateButtons();
	}

	private void removeMapping(SelectionEvent event) {
		int[] iArrSelIndices = mappingList.getSelectionIndices();
		if (iArrSelIndices.length > 0) {
			// Walks the selected indices from last to first so removing an item does not shift the
			// indices still to be removed.
			for (int iInd= iArrSelIndices.length-1;iInd >=0 ;iInd--) {
				String strMappingEntry = mappingList.getItem(iArrSelIndices[iInd]);
				// The source part is everything before the first " = ".
				String strDependency = strMappingEntry.substring(0,strMappingEntry.indexOf(" = "));
				mappingList.remove(iArrSelIndices[iInd]);
				// Sources with a datatype entry are columns and go back to the column list;
				// anything else is treated as a dimension level.
				if (mapDatatype.containsKey(strDependency)) {
					listPresentationColumns.add(strDependency);
				} else {
					dimLevelList.add(strDependency);
				}
			}
		}
		getWizard().getContainer().updateButtons();
	}

	private void saveMapping() {
		// With no mappings the user is told there is nothing to save and no file dialog opens.
		String arrMappings[] = mappingList.getItems();
		if (arrMappings.length > 0) {

			String strPath = null;

			String[] filter = { "*.txt" };
			FileDialog tOpen = new FileDialog(getShell(),SWT.SAVE);
			tOpen.setFilterExtensions(filter);
			// A null path means the dialog was cancelled and nothing is written.
			strPath=tOpen.open();

			if (strPath != null){
				BufferedOutputStream bsMappingFile = null;
				try {
					bsMappingFile = new BufferedOutputStream(new FileOutputStream(strPath));

					// Entries are written from the last list item to the first, one per line,
					// using the platform default encoding.
					for (int iInd=arrMappings.length-1;iInd >=0 ;iInd--) {
						bsMappingFile.write(arrMappings[iInd].getBytes());
						bsMappingFile.write("\n".getBytes());
					}
					bsMappingFile.close();

					MessageBox msgBox = new MessageBox(getShell(),SWT.ICON_INFORMATION);
					msgBox.setMessage("Mapping information has been saved to file " + strPath);
					msgBox.setText("Save Mapping");
					msgBox.open();
				} catch (Throwable throwable) {
					// Write errors go to ExceptionHandler.handle; the finally block closes the
					// stream, which may already have been closed after a successful write.
					ExceptionHandler.handle(throwable);
				} finally {
					if (bsMappingFile != null) {
						try {
							bsMappingFile.close();
						} catch (Throwable throwable) {
							throwable.printStackTrace();
						}
					}
				}
			}
		} else {
			MessageBox msgBox = new MessageBox(getShell(),SWT.ICON_INFORMATION);
			msgBox.setMessage("Nothing to save!!");
			msgBox.setText("Save Mapping");
			msgBox.open();
		}
	}

	/**
	 * Tells whether the mapping list already holds an entry with the same source as strMapping.
	 */
	private boolean isMappingExists(String strMapping) {
		boolean bExists = false;

		if (strMapping != null && strMapping.length() > 0) {
			// The source is the text before " = ": for "A = B", indexOf("=") is 2 and
			// substring(0,1) gives "A". A string without "=" makes indexOf return -1 and substring
			// throw.
			String strSource = strMapping.substring(0,strMapping.indexOf("=")-1);
			String[] arrMappings = mappingList.getItems();
			for (int iInd = 0;iInd < arrMappings.length && !bExists; iInd++){
				bExists = arrMappings[iInd].substring(0,arrMappings[iInd].indexOf("=")-1).equals(strSource);
			}
		}
		return bExists;
	}

	private void loadMapping() {
		String strPath = null;
		BufferedInputStream bsMappingFile = null;

		String[] filter = { "*.txt" };
		FileDialog tOpen = new FileDialog(getShell(),SWT.OPEN);
		tOpen.setFilterExtensions(filter);
		strPath=tOpen.open();

		try {
			// Does nothing when the dialog is cancelled or the chosen file does not exist; the
			// finally block still refreshes the buttons.
			if ((strPath != null)&&(FileUtil.isFileExists(strPath))) {
				bsMappingFile = new BufferedInputStream(new FileInputStream(strPath));

				StringBuffer sbMapping = new StringBuffer();
				// Reads the file byte by byte, turning each byte into one char.
				for (int iChar = bsMappingFile.read(); iChar != -1; iChar = bsMappingFile.read()) {
					sbMapping.append((char) iChar);
				}

				GenericRepository sourceRepository = getCAFWizard().getSourceRep();
				GenericRepository targetRepository = getCAFWizard().getTargetRep();
				// String.split drops trailing empty strings, so a final newline adds no entry; an
				// empty line in the middle has no "=" and throws, and the catch block then stops
				// the remaining lines.
				String[] arrStrMapping = (sbMapping.toString()).split("\n");
				for (int iInd = 0;iInd < arrStrMapping.length; iInd++) {
					String strMapping = arrStrMapping[iInd];
					String strSource = strMapping.substring(0,strMapping.indexOf("=")-1);
					// The target starts two characters after "=", skipping "= ".
					String strTarget = strMapping.substring(strMapping.indexOf("=")+2);
					boolean bValid = false;
					// Text before the first dot is the target's catalog or business model name,
					// and decides whether the line is treated as a column or a level mapping.
					String strTopLevelParentName = strTarget.substring(0,strTarget.indexOf("."));
					//Calculate the top level parent catalog or model only
					if (strTopLevelParentName.equals(getCAFWizard().getCatalogName())) {
						if (sourceRepository.getPresentationLayer().isColumnExists(strSource) && targetRepository.getPresentationLayer().isColumnExists(strTarget)) {
							// A column line is accepted only if its source is a candidate
							// dependency column and no existing mapping has the same source, which
							// keeps duplicates out.
							if ((mapDependencyColumns.containsKey(strSource)) && (!isMappingExists(strMapping))) {
								bValid = true;
								listPresentationColumns.remove(strSource);
							}
						}
					}
					if (strTopLevelParentName.equals(getCAFWizard().getBusinessModel())) {
						if ((sourceRepository.getLogicalLayer().isDimLevelExists(strSource)) && (targetRepository.getLogicalLayer().isDimLevelExists(strTarget))) {
							// Level lines are checked the same way against the candidate levels.
							if ((mapDimensionLevels.containsKey(strSource)) && (!isMappingExists(strMapping))) {
								bValid = true;
								dimLevelList.remove(strSource);
							}
						}
					}
					// Invalid lines are skipped without any message.
					if (bValid) {
						mappingList.add(strMapping);
					}
				}
			}
		} catch (Throwable throwable) {
			ExceptionHandler.handle(throwable);
		} finally {
			if (bsMappingFile != null) {
				try {
					bsMappingFile.close();
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
			getWizard().getContainer().updateButtons();
		}
	}

	/**
	 * Wires tooltips and double-click mapping onto the lists and trees built in createControl.
	 */
	public void addlisteners(){   

		listPresentationColumns.addSelectionListener(new SelectionAdapter(){  

	        public void widgetSelected(SelectionEvent event)
	        {           
	        	// Shows the selected source column's datatype as the list tooltip.
	        	listPresentationColumns.setToolTipText((String)mapDatatype.get(listPresentationColumns.getItem(listPresentationColumns.getSelectionIndex())));
	        }
	    });

		treePresentationColumns.addMouseMoveListener(new MouseMoveListener(){
	        public void mouseMove(MouseEvent event){

	        	TableTreeItem treeItem = (TableTreeItem)treePresentationColumns.getItem(new Point(event.x, event.y));
				// Hovering shows the datatype label of the item under the pointer, or clears the
				// tooltip over empty space.
				treePresentationColumns.setToolTipText(treeItem!=null?treeItem.getDatatype():"");
	        }
	    });

		treePresentationColumns.addMouseListener(new MouseListener() {
			
			public void mouseDoubleClick(MouseEvent e) {
				// A double click in the column tree maps the selected list column to the selected
				// tree item.
				OnMapColumn();				
			}
			public void mouseDown(MouseEvent e) {				
			}
			public void mouseUp(MouseEvent e) {				
			}
		});

	    treePresentationColumns.addSelectionListener(new SelectionAdapter(){
	        public void widgetSelected(SelectionEvent event)
	        {
	        	treePresentationColumns.setToolTipText(((TableTreeItem) treePresentationColumns.getSelection()[0]).getDatatype());
	        }
	    });
		
	    dimensionTree.addMouseMoveListener(new MouseMoveListener(){
	        public void mouseMove(MouseEvent event){
	        	LogLevTreeItem treeItem = (LogLevTreeItem)dimensionTree.getItem(new Point(event.x, event.y));
				// Hovering the level tree shows the object type of the item under the pointer.
				dimensionTree.setToolTipText(treeItem!=null?treeItem.getObjectType():"");
	        }
	    });

	    dimensionTree.addSelectionListener(new SelectionAdapter(){
	        public void widgetSelected(SelectionEvent event)
	        {          
	        	dimensionTree.setToolTipText(((LogLevTreeItem)dimensionTree.getSelection()[0]).getObjectType());
	        }
	    });

	    dimensionTree.addMouseListener(new MouseListener() {
			
			public void mouseDoubleClick(MouseEvent e) {
				// A double click in the level tree maps the selected source level to the selected
				// tree item.
				OnMapLevel();
				
			}
			public void mouseDown(MouseEvent e) {
				
			}
			public void mouseUp(MouseEvent e) {

			}
		});
	}

 	public void onFinish() {
		// Sets the wait cursor; this method does not restore it.
		getShell().setCursor(new Cursor(getShell().getDisplay(),SWT.CURSOR_WAIT));
		CAFWizard cafWizard = getCAFWizard();
		cafWizard.setPageSize(getName(),getShell().getSize());

		HashMap mapEntityMapping = new HashMap(); 
		// Starts from the wizard's existing entity mappings so that mappings from this page are
		// added, and replace any entry with the same source.
		mapEntityMapping.putAll(cafWizard.getEntityMapping());
	    String[] Mappings = mappingList.getItems();
	    for(int i =0; i < Mappings.length; i ++){
	    	String strMappedEntry = Mappings[i];
			// Splits on the first " = ": the key is the text before it, and +3 skips the
			// three-character separator to give the target.
			mapEntityMapping.put(strMappedEntry.substring(0,strMappedEntry.indexOf(" = ")),strMappedEntry.substring(strMappedEntry.indexOf(" = ")+3));
		};
		getCAFWizard().setEntityMapping(mapEntityMapping);

		PresentationLayer srcPresentationLayer = cafWizard.getSourceRep().getPresentationLayer();
		LogicalLayer srcLogicalLayer = cafWizard.getSourceRep().getLogicalLayer();
		HashMap mapMissingDependencies = new HashMap();
		HashMap mapOptionalDependencies = new HashMap();
		// Unmapped source columns are converted to logical column names so they can be compared
		// with logical dependencies; unmapped levels are added as they are.
		if (listPresentationColumns.getItems().length > 0){
			for (int iInd = 0;iInd < listPresentationColumns.getItems().length;iInd++) {
				String strColumn = srcPresentationLayer.getLogicalColumnName(listPresentationColumns.getItem(iInd));
				mapOptionalDependencies.put(strColumn,strColumn);
			}
		}
		if (dimLevelList.getItems().length > 0){
			for (int iInd = 0;iInd < dimLevelList.getItems().length;iInd++) {
				mapOptionalDependencies.put(dimLevelList.getItem(iInd),dimLevelList.getItem(iInd));
			}
		}

		HashMap mapLogicalToPresentation = new HashMap();

		Iterator iterColumn = mapPresentationColumns.keySet().iterator();
		while (iterColumn.hasNext()) {
			boolean bMissing = false;
			String strPresentationColumnName = (String)iterColumn.next();
			String strSrcSubjectArea = strPresentationColumnName.substring(0,strPresentationColumnName.indexOf("."));
			String strQLogicalColumn = srcPresentationLayer.getLogicalColumnName(strPresentationColumnName);
			mapLogicalToPresentation.put(strQLogicalColumn,strPresentationColumnName);
			HashMap mapDependencies = srcLogicalLayer.getDependencies(strQLogicalColumn,true);
			Iterator iterDependency = mapDependencies.keySet().iterator();
			// Stops scanning a column's dependencies as soon as one is found still unmapped.
			while ((iterDependency.hasNext()) && (!bMissing)) {
				String strDependency = (String)iterDependency.next();
				// Any dependency present among the unmapped columns or levels flags the filter
				// column.
				bMissing = mapOptionalDependencies.containsKey(strDependency);
				if (srcLogicalLayer.isDimLevelExists(strDependency) && srcLogicalLayer.isFactFolder(RepositoryHelper.getParentNameFromQName(strQLogicalColumn))) {
					if (mapOptionalDependencies.containsKey(strDependency)) {
						bMissing = true;
					}
				}
				if (srcLogicalLayer.isColumnExists(strDependency) && !srcLogicalLayer.isDerivedColumn(strDependency)
						&& mapOptionalDependencies.containsKey(strDependency)) {
					bMissing = true;
					String strQPresentationColumn = null;
					if (mapLogicalToPresentation.containsKey(strDependency)) {
						strQPresentationColumn = (String)mapLogicalToPresentation.get(strDependency);
					} else {
						strQPresentationColumn = srcPresentationLayer.getMappedToColumn(strSrcSubjectArea,strDependency);
					}
				}
				
			}
			
			// Flagged filter columns are handed to the wizard as missing filter columns.
			if (bMissing) {
				mapMissingDependencies.put(strPresentationColumnName,strPresentationColumnName);
			}
		}
		getCAFWizard().setMissingFilterColumns(mapMissingDependencies);
		// Only now is the page marked complete.
		setPageComplete(true);
	}
	    
	/**
	 * This method returns the CAFWizard hosting this page
	 *
	 * @return CAFWizard
	 */
	public CAFWizard getCAFWizard(){
		// Casts the hosting wizard; a host that is not a CAFWizard causes a ClassCastException.
		return (CAFWizard)getWizard();
	}
	
}
