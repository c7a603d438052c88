/*
 * Loads a repository through RepositoryHelper_old and caches lookup maps for its physical, logical
 * and presentation objects, dimensions, levels, measures and aggregation rules. Query methods pass
 * these maps or the repository to helper functions. The create and replicate methods build new
 * presentation columns, derived logical columns and aggregated measure columns with the JAXB
 * ObjectFactory, add them to the repository's DECLARE lists, and link references into the parent
 * table and dimension levels. The by-name maps double as duplicate guards: each created object is
 * recorded there, so a repeated call only prints a notice.
 */
package com.oracle.repository;

import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.AggrRuleT;
import com.oracle.xudml.bindings.ColumnMappingT;
import com.oracle.xudml.bindings.DimensionT;
import com.oracle.xudml.bindings.LogicalColumnT;
import com.oracle.xudml.bindings.LogicalLevelT;
import com.oracle.xudml.bindings.LogicalTableT;
import com.oracle.xudml.bindings.MeasureDefnT;
import com.oracle.xudml.bindings.ObjectFactory;
import com.oracle.xudml.bindings.PresentationColumnT;
import com.oracle.xudml.bindings.PresentationTableT;
import com.oracle.xudml.bindings.RefT;
import com.oracle.xudml.bindings.Repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import javax.xml.bind.JAXBException;

public class GenericRepository_Old
{
	private Repository              repository                          = null;
	/**
	 * Lookup maps filled once by initializeRepository; only mapLogColumnsByName and
	 * mapPresentationColumnsByName are updated afterwards, by the create and replicate methods, so
	 * the other maps never include objects added later.
	 */
	private HashMap                 mapPhyTables                        = null;
	private HashMap                 mapPhyColumns                       = null;
	private HashMap                 mapLogTables                        = null;
	private HashMap                 mapLogColumnsById                   = null;
	private HashMap                 mapLogColumnsByName                 = null;
	private HashMap                 mapDerivedLogColumns                = null;
	private HashMap                 mapMeasures                         = null;
	private HashMap                 mapDimensions                       = null;
	private HashMap                 mapDimensionLevels                  = null;
	private HashMap                 mapMeasureDefn                      = null;
	private HashMap                 mapAggrRules                        = null;
	private HashMap					mapPresentationTables				= null;
	private HashMap					mapPresentationColumnsByName		= null;


	public GenericRepository_Old(String strRpdFilename, String strUsername, String strPassword) throws IOException, JAXBException, InterruptedException
	{
		initializeRepository(strRpdFilename, strUsername, strPassword);
	}


	// Initializes logical tables, logical columns, measures, dimensions and dimension levels
	public void initializeRepository(String strRpdFilename, String strUsername, String strPassword) throws IOException, JAXBException, InterruptedException
	{

		// SAROOTDIR must be set: when it is absent, getenv returns null and new StringBuffer(null)
		// throws NullPointerException before any loading begins.
		String strSAROOTDIR = System.getenv("SAROOTDIR");
		StringBuffer sbTemplatePath = new StringBuffer(strSAROOTDIR);
		sbTemplatePath.append("\\bin\\templates\\");

		System.out.print("\nInitializing Repository " + strRpdFilename + "...");
		// The repository is loaded first because every map below is built from it.
		repository                      = RepositoryHelper_old.getRepository(strRpdFilename, strUsername, strPassword);
		mapPhyTables                    = RepositoryHelper_old.getPhyTablesMapById(repository);
		mapPhyColumns                   = RepositoryHelper_old.getPhyColumnsMapById(repository);
		mapLogTables                    = RepositoryHelper_old.getLogTablesMapById(repository);
		mapPresentationTables			= RepositoryHelper_old.getPresentationTablesMapByName(repository);
		mapLogColumnsById               = RepositoryHelper_old.getLogColumnsMapById(repository);
		mapLogColumnsByName             = RepositoryHelper_old.getLogColumnsMapByName(repository);
		mapDerivedLogColumns            = RepositoryHelper_old.getDerivedLogColumnsMap(repository);
		mapMeasures                     = RepositoryHelper_old.getMeasuresMap(repository);
		mapDimensions                   = RepositoryHelper_old.getDimensionsMap(repository);
		mapAggrRules                    = RepositoryHelper_old.getAggrRulesMapByName(repository);
		mapDimensionLevels              = RepositoryHelper_old.getDimensionLevelsMap(repository);
		mapMeasureDefn                  = RepositoryHelper_old.getMeasureDefnMap(repository);
		mapPresentationColumnsByName	= RepositoryHelper_old.getPresentationColumnsMapByName(repository);


		System.out.println("[DONE]");
	}


	// Returns the list of levels of the specified dimension
	public TreeSet getLevelsForDimension(String strDimensionName, boolean bSkipTotal)
	{
		// Delegates with the cached level map; bSkipTotal is passed through to the helper
		// unchanged.
		return RepositoryHelper_old.getLevelsForDimension(strDimensionName, mapDimensionLevels, bSkipTotal);
	}


	// Gets all the derived calculations for which a measure column is associated with
	public TreeSet getDerivedCalcsForMeasure(String strMeasureName)
	{
		// The helper receives the derived-column map built at load time, which
		// replicateDerivedCalc does not update.
		return RepositoryHelper_old.getDerivedCalcsForMeasure(strMeasureName, mapDerivedLogColumns);
	}


	// Get Columns with the same mapping
	public TreeSet getColsWithSameMapping(String strBusinessModelName, ColumnMappingT columnMappingT)
	{
		// The helper takes its arguments in a different order: repository, then mapping, then
		// business model name.
		return RepositoryHelper_old.getColsWithSameMapping(repository, columnMappingT, strBusinessModelName);
	}


	// Gets the list of dimension level which are associated with the specified logical column
	public TreeSet getLevelsForCol(String strMeasureName)
	{
		// Unlike the map-based queries, this and getAggrRulesForCol pass the repository itself to
		// the helper.
		return RepositoryHelper_old.getLevelsForCol(repository, strMeasureName);
	}


	// Gets the aggregation rule associated with specified measure column
	public ArrayList getAggrRulesForCol(String strMeasureName)
	{
		return RepositoryHelper_old.getAggrRulesForCol(repository, strMeasureName);
	}


    // Creates Presentation Catalog Column
	public void createPresentationColumn(String strQName)
	{
		// Keyed by the full qualified name as passed in; an existing entry only prints a notice,
		// so repeating a name adds nothing.
		if(!mapPresentationColumnsByName.containsKey(strQName))
		{
			String						strColumnName				= RepositoryHelper_old.getEntityNameFromQName(strQName);
			String						strFolderName				= RepositoryHelper_old.getFolderNameFromQName(strQName);
			String						strBusinessModelName		= RepositoryHelper_old.getBusinessModelNameFromQName(strQName);
			StringBuffer				sbQParentName				= new StringBuffer();

			// Builds the parent's qualified name in quoted form: business model Sales and folder
			// Orders give "Sales".."Orders", with two dots between the parts.
			sbQParentName.append("\"");
			sbQParentName.append(strBusinessModelName);
			sbQParentName.append("\"..\"");
			sbQParentName.append(strFolderName);
			sbQParentName.append("\"");
			// The folder's presentation table must exist and have a column list, since both are
			// dereferenced below without a null check.
			PresentationTableT			presentationTableT			= RepositoryHelper_old.getPresentationTable(strBusinessModelName, strFolderName, mapPresentationTables);
			ObjectFactory				objectFactory				= new com.oracle.xudml.bindings.ObjectFactory();
			RefT                        refLogicalColumn            = objectFactory.createRefT();

			// The logical reference uses strQName itself, so the presentation column points at a
			// logical column with the same qualified name.
			refLogicalColumn.setQualifiedName(strQName);

            PresentationColumnT			presentationColumnT			= objectFactory.createPresentationColumnT();

            presentationColumnT.setName(strColumnName);
            presentationColumnT.setParentName(sbQParentName.toString());
            presentationColumnT.setParentId(presentationTableT.getId());
            presentationColumnT.setHasDispDescription(false);
            presentationColumnT.setHasDispName(false);
            presentationColumnT.setOverrideLogicalName(false);
            // New columns start hidden, with every default permission flag set to true.
            presentationColumnT.setIsHidden(true);
            presentationColumnT.setIsDefaultDeleteable(true);
            presentationColumnT.setIsDefaultGrantable(true);
            presentationColumnT.setIsDefaultReadable(true);
            presentationColumnT.setIsDefaultReadWriteable(true);
            presentationColumnT.setRefLogicalColumn(refLogicalColumn);

            repository.getDECLARE().getPresentationColumn().add(presentationColumnT);


            // The column's own qualified name extends the parent's: with column Amount it becomes
            // "Sales".."Orders"."Amount".
            StringBuffer				sbQColumnName				= new StringBuffer(sbQParentName.toString());

            sbQColumnName.append(".\"");
            sbQColumnName.append(strColumnName);
            sbQColumnName.append("\"");


            RefT                        refColumn                   = objectFactory.createRefT();

            refColumn.setQualifiedName(sbQColumnName.toString());

            // The column is registered both in the DECLARE list above and in its table's column
            // references.
            presentationTableT.getColumns().getRefPresentationColumn().add(refColumn);

			// Recording the column here is what makes a later call with the same name skip.
			mapPresentationColumnsByName.put(strQName, presentationColumnT);

			System.out.println("Presentation Column " + strQName + " added.");
		}
		else
		{
			System.out.println("Presentation Column " + strQName + " already exists!!!");
		}
	}


    // Creates Presentation Catalog Columns
	public void createPresentationColumns(ArrayList alReportCols)
	{
		for(int iInd=0; iInd<alReportCols.size(); iInd++)
		{
			// Each element is cast to String; duplicates in the list are skipped by the check in
			// createPresentationColumn.
			createPresentationColumn((String)alReportCols.get(iInd));
		}
	}


    // Replicate OBIEE Derived Calculation
	public void replicateDerivedCalc(LogicalColumnT logicalColumn, TreeSet tsLevels, HashMap mapEntityMapping) throws JAXBException
	{
		String                          strQName                    = RepositoryHelper_old.getQualifiedName(logicalColumn);

		// The source column's qualified name is rewritten through mapEntityMapping to get the
		// target name, and the duplicate check runs on that target name.
		strQName = StringUtil.applyMapping(strQName, mapEntityMapping);

		if(!mapLogColumnsByName.containsKey(strQName))
		{
			// The expression is trimmed before mapping, so the stored expression carries no
			// leading or trailing whitespace from the source.
			String strExpr              = StringUtil.applyMapping(logicalColumn.getExpr().trim(), mapEntityMapping);
			String strColumnName        = RepositoryHelper_old.getEntityNameFromQName(strQName);
			String strFolderName        = RepositoryHelper_old.getFolderNameFromQName(strQName);
			String strBusinessModelName = RepositoryHelper_old.getBusinessModelNameFromQName(strQName);
			System.out.println("Adding Calculation : " + strQName);
			// The target logical table is found from the mapped name's business model and folder;
			// it must exist, since its id and column list are used without a null check.
			LogicalTableT               logicalTable                = RepositoryHelper_old.getLogicalTable(strBusinessModelName, strFolderName, mapLogTables);
			ObjectFactory               objectFactory               = new ObjectFactory();
			LogicalColumnT              logicalColumnT              = objectFactory.createLogicalColumnT();

			logicalColumnT.setName(strColumnName);
			logicalColumnT.setParentName(RepositoryHelper_old.getParentNameFromQName(strQName));
			logicalColumnT.setIsDerived(true);
			logicalColumnT.setExpr(strExpr);
			logicalColumnT.setParentId(logicalTable.getId());
			repository.getDECLARE().getLogicalColumn().add(logicalColumnT);

			RefT                        refColumn                   = objectFactory.createRefT();

			refColumn.setQualifiedName(strQName);
			// The same RefT instance is shared by the table's column list and by every level it is
			// added to below.
			logicalTable.getColumns().getRefLogicalColumn().add(refColumn);

			Iterator iterLevels = tsLevels.iterator();
			while(iterLevels.hasNext())
			{
				String              strQLevelName   = StringUtil.applyMapping((String)iterLevels.next(), mapEntityMapping);
				// Each mapped level name must be a key in mapDimensionLevels; a missing level
				// gives null, and the next line then throws NullPointerException.
				LogicalLevelT       logicalLevelT   = (LogicalLevelT)mapDimensionLevels.get(strQLevelName);

				if(logicalLevelT.getColumns() != null)
				{
					logicalLevelT.getColumns().getRefLogicalColumn().add(refColumn);
				}
				else
				{
					// Levels with no column list get a new one before the reference is added.
					LogicalLevelT.Columns columns = objectFactory.createLogicalLevelTColumns();

					logicalLevelT.setColumns(columns);
					logicalLevelT.getColumns().getRefLogicalColumn().add(refColumn);
				}
			}
			// Only the by-name map is updated; mapLogColumnsById and mapDerivedLogColumns keep
			// their load-time contents.
			mapLogColumnsByName.put(strQName, logicalColumnT);
		}
		else
		{
			System.out.println("Column*** " + strQName + " already exists!!!");
		}
    }


	/**
	 * Adds an aggregated measure column under the mapped name, together with a column mapping, a
	 * measure definition, one aggregation rule per entry of alAggrRules, and references from its
	 * table and from each level in tsLevels; an existing name only prints a notice.
	 */
	public void replicateAggrCol(String strName, ColumnMappingT columnMapping, HashMap mapEntityMapping, TreeSet tsLevels, ArrayList alAggrRules) throws JAXBException
	{
		String                          strQName                = StringUtil.applyMapping(strName, mapEntityMapping);

		if(!mapLogColumnsByName.containsKey(strQName))
		{
			ObjectFactory               objectFactory           = new ObjectFactory();
			String                      strColName              = RepositoryHelper_old.getEntityNameFromQName(strQName);
			String                      strBMName               = RepositoryHelper_old.getBusinessModelNameFromQName(strQName);
			String                      strFolderName           = RepositoryHelper_old.getFolderNameFromQName(strQName);
			LogicalTableT               logicalTableT           = RepositoryHelper_old.getLogicalTable(strBMName, strFolderName, mapLogTables);
			// The new mapping is tied to the first logical table source of the target table, so
			// the table needs at least one source or get(0) throws.
			RefT                        refSource               = (RefT)logicalTableT.getTableSources().getRefLogicalTableSource().get(0);
			LogicalColumnT              logicalColumnT          = objectFactory.createLogicalColumnT();

			logicalColumnT.setName(strColName);
			logicalColumnT.setParentName(RepositoryHelper_old.getParentNameFromQName(strQName));
			logicalColumnT.setIsDerived(false);
			logicalColumnT.setParentId(logicalTableT.getId());

			ColumnMappingT.LogicalColumn logicalColumn  = objectFactory.createColumnMappingTLogicalColumn();

			// The logical side of the mapping is the new column's own qualified name.
			logicalColumn.setExpr(strQName);

			ColumnMappingT              columnMappingT          = objectFactory.createColumnMappingT();

			// The physical expression is copied from columnMapping as given, without applying
			// mapEntityMapping.
			columnMappingT.setExpr(columnMapping.getExpr());
			columnMappingT.setLogicalColumn(logicalColumn);
			columnMappingT.setRefLogicalTableSource(refSource);
			System.out.println("\nAdding Aggregation : " + strQName);


			RefT                        refColumn               = objectFactory.createRefT();

			// The reference takes whatever id the factory-created column holds at this point; no
			// id is assigned in this method.
			refColumn.setId(logicalColumnT.getId());
			refColumn.setQualifiedName(strQName);

			MeasureDefnT                measureDefnT            = objectFactory.createMeasureDefnT();

			// Every measure definition built here gets the fixed name MeasureDefn and is parented
			// to the new column.
			measureDefnT.setName("MeasureDefn");
			measureDefnT.setIsCommutative(false);
			measureDefnT.setParentId(logicalColumnT.getId());
			measureDefnT.setParentName(strQName);


			// Rules are numbered from 1 by post-increment, so three input rules become AggrRule_1,
			// AggrRule_2 and AggrRule_3.
			int iSeqID = 1;
			for(Iterator iterAggrRule = alAggrRules.iterator(); iterAggrRule.hasNext();)
			{
				AggrRuleT           aggrRule                = (AggrRuleT)iterAggrRule.next();
				String              strAggrExpr             = StringUtil.applyMapping(aggrRule.getExpr(), mapEntityMapping);

				AggrRuleT           aggrRuleT               = objectFactory.createAggrRuleT();

				aggrRuleT.setName("AggrRule_" + iSeqID++);
				aggrRuleT.setExpr(strAggrExpr);
				aggrRuleT.setParentId(measureDefnT.getId());
				aggrRuleT.setParentName(RepositoryHelper_old.getQualifiedName(measureDefnT));

				AggrRuleT.BasedOnDimension  basedOnDimension        = aggrRule.getBasedOnDimension();

				// A rule tied to a dimension gets a new reference under the mapped dimension name,
				// whose id is read from mapDimensions, so that dimension must already be a key
				// there; a rule without a dimension is marked default instead.
				if(basedOnDimension != null)
				{
					AggrRuleT.BasedOnDimension      newBasedOnDimension     = objectFactory.createAggrRuleTBasedOnDimension();
					String                          strDimensionName        = StringUtil.applyMapping(basedOnDimension.getRefDimension().getQualifiedName(), mapEntityMapping);
					RefT                            refDimension            = objectFactory.createRefT();

			    	refDimension.setId(((DimensionT)getMapDimensions().get(strDimensionName)).getId());
					refDimension.setQualifiedName(strDimensionName);

					newBasedOnDimension.setRefDimension(refDimension);
					aggrRuleT.setBasedOnDimension(newBasedOnDimension);
			    }
				else
				{
					aggrRuleT.setIsDefault(true);
				}
				repository.getDECLARE().getAggrRule().add(aggrRuleT);
			}
			// The measure definition, column and mapping are added after all rules; then the
			// column reference joins the table's column list.
			repository.getDECLARE().getMeasureDefn().add(measureDefnT);
			repository.getDECLARE().getLogicalColumn().add(logicalColumnT);
			repository.getDECLARE().getColumnMapping().add(columnMappingT);
			logicalTableT.getColumns().getRefLogicalColumn().add(refColumn);

			// Level linking works as in replicateDerivedCalc, so each mapped level must exist in
			// mapDimensionLevels.
			Iterator iterLevels = tsLevels.iterator();
			while(iterLevels.hasNext())
			{
				String              strQLevelName   = StringUtil.applyMapping((String)iterLevels.next(), mapEntityMapping);
				LogicalLevelT       logicalLevelT   = (LogicalLevelT)mapDimensionLevels.get(strQLevelName);

				// Levels without columns get an empty column list first
				if(logicalLevelT.getColumns() == null)
				{
					logicalLevelT.setColumns(objectFactory.createLogicalLevelTColumns());
				}
				logicalLevelT.getColumns().getRefLogicalColumn().add(refColumn);
			}
			mapLogColumnsByName.put(strQName, logicalColumnT);
		}
		else
		{
			System.out.println("Column*** " + strQName + " already exists!!!");
		}
	}


	// Get HashMap containing physical tables mapped by id
	public HashMap getMapPhyTables()
	{
		// Each getter returns the map field itself, not a copy, so changes a caller makes alter
		// what this object uses.
		return mapPhyTables;
	}



	// Get HashMap containing physical columns mapped by column id
	public HashMap getMapPhyColumns()
	{
		return mapPhyColumns;
	}


	// Get HashMap containing logical tables mapped by id
	public HashMap getMapLogTables()
	{
		return mapLogTables;
	}


	// Get HashMap containing derived logical columns
	public HashMap getMapDerivedLogColumns()
	{
		return mapDerivedLogColumns;
	}


	// Get HashMap containing Measures
	public HashMap getMapMeasures()
	{
		return mapMeasures;
	}


	// Get HashMap containing dimensions
	public HashMap getMapDimensions()
	{
		return mapDimensions;
	}


	// Get HashMap containing dimension levels
	public HashMap getMapDimensionLevels()
	{
		return mapDimensionLevels;
	}


	// Get the repository object
	public Repository getRepository()
	{
		// The same repository the create and replicate methods add objects to.
		return repository;
	}


	// Get HashMap containing measure defn
	public HashMap getMapMeasureDefn()
	{
		return mapMeasureDefn;
	}


	// Get HashMap containing logical columns mapped by column id
	public HashMap getMapLogColumnsById()
	{
		return mapLogColumnsById;
	}


	// Get HashMap containing logical columns mapped by column name
	public HashMap getMapLogColumnsByName()
	{
		return mapLogColumnsByName;
	}


	// Get HashMap containing aggregation rules mapped by name
	public HashMap getMapAggrRules()
	{
		return mapAggrRules;
	}
}
