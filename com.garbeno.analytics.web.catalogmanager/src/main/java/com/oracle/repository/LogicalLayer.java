/*
 * Indexes and edits the logical (business) layer of a repository object model held as JAXB
 * bindings under repository.getDECLARE(). The constructor walks the DECLARE lists and files each
 * binding by qualified name into lookup maps, plus a map that groups derived columns by their
 * formula. The create methods append a new binding to the matching DECLARE list and, for tables,
 * columns, levels, keys, joins and subject areas, also register it in its map, so later existence
 * checks see it and the same name is not added twice. Other queries scan the DECLARE lists
 * directly (measure definitions, aggregation rules, levels, complex joins, table sources). Build
 * in order: createTable, then createColumns, then keys, levels and joins, because createKey and
 * createLevel refer to logical columns by names built the same way createColumns builds them.
 */
package com.oracle.repository;

import com.oracle.logger.LogHandler;
import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.AggrRuleT;
import com.oracle.xudml.bindings.BusinessModelT;
import com.oracle.xudml.bindings.CardinalityT;
import com.oracle.xudml.bindings.ColumnMappingT;
import com.oracle.xudml.bindings.DimensionT;
import com.oracle.xudml.bindings.JoinT;
import com.oracle.xudml.bindings.LogicalColumnT;
import com.oracle.xudml.bindings.LogicalComplexJoinT;
import com.oracle.xudml.bindings.LogicalKeyT;
import com.oracle.xudml.bindings.LogicalLevelT;
import com.oracle.xudml.bindings.LogicalTableSourceT;
import com.oracle.xudml.bindings.LogicalTableT;
import com.oracle.xudml.bindings.MeasureDefnT;
import com.oracle.xudml.bindings.ObjectT;
import com.oracle.xudml.bindings.PhysicalColumnT;
import com.oracle.xudml.bindings.RefT;
import com.oracle.xudml.bindings.Repository;
import com.oracle.xudml.bindings.RoleT;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Relies on the inherited repository, objectFactory, mapTables, mapColumns, strColumnQualifier,
 * getTable, getColumn and getAvailableId; every lookup map here holds raw values that are cast on
 * the way out.
 */
public class LogicalLayer extends GenericLayer {

  /**
   * Steers createColumns: FACT_FOLDER and FACT_ALIAS_FOLDER get aggregate columns,
   * FACT_ALIAS_FOLDER gets no plain columns, and the other values get plain columns only.
   */
  public enum FOLDER_TYPES {
    FACT_FOLDER, DIMENSION_FOLDER, FACT_ALIAS_FOLDER, FOLDER_ALIAS, DEGEN_DIMENSION_FOLDER
  }

  /**
   * Each value maps to one aggregate function text in createAggrLogicalColumn and back to a short
   * rule name in getAggrRulesForColumn.
   */
  public enum AGGR_TYPES {
    AGGR_AVG, AGGR_COUNT, AGGR_COUNT_DISTINCT, AGGR_MAX, AGGR_MIN, AGGR_SUM
  }
  /**
   * Element names with an empty namespace, used as tags when a RefT is wrapped in a JAXBElement
   * inside a join's mixed content in addNodesToTableSource.
   */
  private QName qnameRefPhysicalTable = new QName("", "RefPhysicalTable");
  private QName qnameRefPhysicalForeignKey = new QName("", "RefPhysicalForeignKey");
  private QName qnameRefPhysicalComplexJoin = new QName("", "RefComplexJoin");
  /**
   * Keyed by qualified name and filled by the constructor and the add helpers; existence checks
   * read these maps, so a binding added to DECLARE without its add helper is invisible to them.
   */
  private HashMap mapSubjectAreas = new HashMap();
  private HashMap mapTableSources = new HashMap();
  /**
   * Keyed by the logical column expression of each mapping; only one mapping is kept per column,
   * the last one registered, and only mappings present at construction are registered.
   */
  private HashMap mapColumnMappings = new HashMap();
  /**
   * Maps a formula string to an ArrayList of the derived LogicalColumnT objects that use it;
   * columns whose expression is null or equals their own qualified name never appear here.
   */
  private HashMap mapColumnsByFormula = new HashMap();
  private HashMap mapComplexJoins = new HashMap();
  private HashMap mapKeys = new HashMap();
  private HashMap mapDimensions = new HashMap();
  private HashMap mapDimensionLevels = new HashMap();

  /**
   * Each DECLARE list is handed to addObjects, which files each entry by its runtime class, so the
   * order of these calls does not change the result.
   */
  public LogicalLayer(Repository repository) {
    super(repository);
    addObjects(repository.getDECLARE().getBusinessModel());
    addObjects(repository.getDECLARE().getColumnMapping());
    addObjects(repository.getDECLARE().getDimension());
    addObjects(repository.getDECLARE().getLogicalLevel());
    addObjects(repository.getDECLARE().getLogicalColumn());
    addObjects(repository.getDECLARE().getLogicalKey());
    addObjects(repository.getDECLARE().getLogicalComplexJoin());
    addObjects(repository.getDECLARE().getLogicalTable());
    addObjects(repository.getDECLARE().getLogicalTableSource());
  }

  public void createSubjectArea(String strSubjectAreaName) {
    // The name is passed through StringUtil.addDoubleQuotes before the lookup, as
    // isSubjectAreaExists does too, so a name already present leaves both the repository and the
    // map unchanged.
    if (!isSubjectAreaExists(StringUtil.addDoubleQuotes(strSubjectAreaName, false))) {
      BusinessModelT subjectArea = objectFactory.createBusinessModelT();
      subjectArea.setName(strSubjectAreaName);

      // Appended to the repository first and then indexed, so isSubjectAreaExists sees it on the
      // next call and createTable can fetch it at once.
      repository.getDECLARE().getBusinessModel().add(subjectArea);
      addSubjectArea(subjectArea);
    }
  }

  private void addSubjectArea(BusinessModelT subjectArea) {
    mapSubjectAreas.put(RepositoryHelper.getQualifiedName(subjectArea), subjectArea);
  }

  public boolean isSubjectAreaExists(String strSubjectAreaName) {
    return mapSubjectAreas.containsKey(StringUtil.addDoubleQuotes(strSubjectAreaName, false));
  }

  private void addDimension(DimensionT dimension) {
    mapDimensions.put(RepositoryHelper.getQualifiedName(dimension), dimension);
  }

  public boolean isDimensionExists(String strQDimensionName) {
    return mapDimensions.containsKey(strQDimensionName);
  }

  public DimensionT getDimensionByQName(String strQDimensionName) {
    DimensionT dimension = null;

    if (isDimensionExists(strQDimensionName)) {
      dimension = (DimensionT) mapDimensions.get(strQDimensionName);
    }

    return dimension;
  }

  /**
   * Returns false when the dimension is not registered.
   */
  public boolean isTimeDimension(String strQDimensionName) {
    boolean bIsTimeDim = false;
    DimensionT dimension = getDimensionByQName(strQDimensionName);

    if (dimension != null) {
      // Any Throwable raised while reading the flag is swallowed and read as "not a time
      // dimension".
      try {
        bIsTimeDim = dimension.isIsTimeDim();
      } catch (Throwable th) {
        bIsTimeDim = false;
      }
    }

    return bIsTimeDim;
  }

  /**
   * Cuts the name at its last dot to get the dimension's qualified name, so
   * "\"M\".\"Time\".\"Year\"" is checked as "\"M\".\"Time\""; a name with no dot makes substring
   * throw StringIndexOutOfBoundsException.
   */
  public boolean isTimeDimensionLevel(String strQDimLevelName) {
    return isTimeDimension(strQDimLevelName.substring(0, strQDimLevelName.lastIndexOf(".")));
  }

  public LogicalLevelT getDimLevelByQName(String strQDimLevelName) {
    LogicalLevelT level = null;

    if (isDimLevelExists(strQDimLevelName)) {
      level = (LogicalLevelT) mapDimensionLevels.get(strQDimLevelName);
    }

    return level;
  }

  private void addDimLevel(LogicalLevelT dimLevel) {
    mapDimensionLevels.put(RepositoryHelper.getQualifiedName(dimLevel), dimLevel);
  }

  public boolean isDimLevelExists(String strQDimLevelName) {
    return mapDimensionLevels.containsKey(strQDimLevelName);
  }

  /**
   * Returns null when no subject area is registered under the quoted name.
   */
  public BusinessModelT getSubjectArea(String strSubjectAreaName) {
    BusinessModelT subjectAreaT = null;

    if (isSubjectAreaExists(StringUtil.addDoubleQuotes(strSubjectAreaName, false))) {
      subjectAreaT = (BusinessModelT) mapSubjectAreas.get(StringUtil.addDoubleQuotes(strSubjectAreaName, false));
    }

    return subjectAreaT;
  }

  private void addTable(LogicalTableT table) {
    mapTables.put(RepositoryHelper.getQualifiedName(table), table);
  }

  private void addKey(LogicalKeyT key) {
    mapKeys.put(RepositoryHelper.getQualifiedName(key), key);
  }

  /**
   * Checks only the logical tables indexed in the inherited mapTables.
   */
  @Override
  public boolean isTableExists(String strQTableName) {
    return mapTables.containsKey(strQTableName);
  }

  /**
   * Checks only the logical columns indexed in the inherited mapColumns.
   */
  @Override
  public boolean isColumnExists(String strQColumnName) {
    return mapColumns.containsKey(strQColumnName);
  }

  // Finds the first "<prefix>_<n>" column name not yet used in the folder
  public String getAvailableColumnName(String strQFolderName, String strColumnNamePrefix) {
    // Counting starts at 1, so the first candidate is always "<prefix>_1".
    int iInd = 1;
    StringBuffer sbName = null;
    String strQName = null;

    do {
      sbName = new StringBuffer();

      sbName.append(strColumnNamePrefix);
      sbName.append("_");
      sbName.append(iInd++);

      strQName = sbName.toString();
      // The candidate is word-cased and quoted only for the existence check; with "Amount_1" taken
      // and "Amount_2" free, the loop runs twice and returns "Amount_2".
      strQName = StringUtil.toWordCase(strQName);
      strQName = StringUtil.addDoubleQuotes(strQFolderName, false) + "." + StringUtil.addDoubleQuotes(strQName, false);
    } while (isColumnExists(strQName));

    // Returns the unquoted text as built from the prefix, before word-casing, not the qualified
    // name that was checked.
    return sbName.toString();
  }

  /**
   * Scans every indexed column name; a name holding "Auto Gen" and longer than 9 characters is
   * read as ending in a number after its last space, so "Auto Gen 12" gives 12, and the largest
   * such number is returned, or 0 if none.
   */
  public int getGeneratedColumnSeq() {
    int iMaxSeqId = 0;
    Iterator iter = mapColumns.keySet().iterator();
    while (iter.hasNext()) {
      String strColumnName = RepositoryHelper.getEntityNameFromQName((String) iter.next());
      if (strColumnName.indexOf("Auto Gen") != -1 && strColumnName.length() > 9) {
        // parseInt throws NumberFormatException if the text after the last space is not an
        // integer.
        int iSeq = Integer.parseInt(strColumnName.substring(strColumnName.lastIndexOf(" ") + 1));
        iMaxSeqId = (iMaxSeqId < iSeq) ? iSeq : iMaxSeqId;
      }
    }
    return iMaxSeqId;
  }

  /**
   * A column counts as derived only when it has an expression that differs from its own qualified
   * name; an unknown column gives false.
   */
  public boolean isDerivedColumn(String strQColumnName) {
    boolean bIsDerived = false;

    if (isColumnExists(strQColumnName)) {
      LogicalColumnT column = getColumnByQName(strQColumnName);
      bIsDerived = column.getExpr() != null && column.getExpr().compareTo(RepositoryHelper.getQualifiedName(column)) != 0;
    }
    return bIsDerived;
  }

  public boolean isKeyExists(String strQKeyName) {
    return mapKeys.containsKey(strQKeyName);
  }

  /**
   * The id has the form "<type>:<value from getAvailableId over the logical column list and
   * 9000>"; createColumn and createDerivedColumn pass "2006" as the type.
   */
  private String getAvailableColumnId(String strTypeId) {
    return strTypeId + ":" + getAvailableId((ArrayList) repository.getDECLARE().getLogicalColumn(), 9000);
  }

  /**
   * Same form as column ids, built over the logical table list with 8000; createTable passes
   * "2035".
   */
  private String getAvailableTableId(String strTypeId) {
    return strTypeId + ":" + getAvailableId((ArrayList) repository.getDECLARE().getLogicalTable(), 8000);
  }

  private void addColumn(LogicalColumnT column) {
    // Derived columns are also grouped by formula; the existing list for the formula is fetched
    // and extended, so several columns can share one formula across models.
    if (column.getExpr() != null && column.getExpr().compareTo(RepositoryHelper.getQualifiedName(column)) != 0) {

      ArrayList alColumns = new ArrayList();

      if (isColumnExistsWithFormula(column.getExpr())) {
        alColumns = (ArrayList) mapColumnsByFormula.get(column.getExpr());
      }

      alColumns.add(column);
      // Putting the same list back is harmless; adding the same column object twice leaves it in
      // the list twice.
      mapColumnsByFormula.put(column.getExpr(), alColumns);
    }

    // Every column is indexed by qualified name, and a later column with the same name replaces
    // the earlier one.
    mapColumns.put(RepositoryHelper.getQualifiedName(column), column);
  }

  private void addColumnMapping(ColumnMappingT columnMapping) {
    // The key is the logical column's expression, which the create methods set to the column's
    // qualified name.
    String strQColumnName = columnMapping.getLogicalColumn().getExpr();
    mapColumnMappings.put(strQColumnName, columnMapping);
  }

  // Returns mapped physical table columns for logical column
  public ArrayList getMappedColumns(String strQColumnName) {
    ArrayList alColumns = new ArrayList();

    if (mapColumnMappings.containsKey(strQColumnName)) {
      ColumnMappingT columnMapping = (ColumnMappingT) mapColumnMappings.get(strQColumnName);
      // StringUtil.getPhysicalColumns pulls the physical column names out of the mapping
      // expression; an unknown column gives an empty list.
      alColumns = StringUtil.getPhysicalColumns(columnMapping.getExpr());

      // If the expression names more than one distinct physical column the result is emptied, so
      // "A+B" gives an empty list while "A*A" returns both entries of A.
      if (alColumns.size() > 1) {
        HashMap mapColumns = new HashMap();
        // checking if all columns are one and the same
        Iterator iter = alColumns.iterator();

        while (iter.hasNext()) {
          String strColumn = (String) iter.next();
          mapColumns.put(strColumn, strColumn);
        }

        if (mapColumns.size() > 1)
          alColumns.clear();
      }
    }

    return alColumns;
  }

  public boolean isTableSourceExists(String strQTabSrcName) {
    return mapTableSources.containsKey(strQTabSrcName);
  }

  /**
   * Returns null when no table source is registered under that name.
   */
  public LogicalTableSourceT getTableSourceByQName(String strQTabSrcName) {
    LogicalTableSourceT tabSrc = null;

    if (isTableSourceExists(strQTabSrcName)) {
      tabSrc = (LogicalTableSourceT) mapTableSources.get(strQTabSrcName);
    }

    return tabSrc;
  }

  private void addTableSource(LogicalTableSourceT tabSrc) {
    mapTableSources.put(RepositoryHelper.getQualifiedName(tabSrc), tabSrc);
  }

  private void addComplexJoin(LogicalComplexJoinT join) {
    mapComplexJoins.put(RepositoryHelper.getQualifiedName(join), join);
  }

  public boolean isComplexJoinExists(String strQJoinName) {
    return mapComplexJoins.containsKey(strQJoinName);
  }

  /**
   * Returns null for unknown names; otherwise casts the inherited getTable result.
   */
  public LogicalTableT getTableByQName(String strQTableName) {
    LogicalTableT table = null;

    if (isTableExists(strQTableName)) {
      table = (LogicalTableT) getTable(strQTableName);
    }

    return table;
  }

  /**
   * Returns null for unknown names; otherwise casts the inherited getColumn result.
   */
  public LogicalColumnT getColumnByQName(String strQColumnName) {
    LogicalColumnT column = null;

    if (isColumnExists(strQColumnName)) {
      column = (LogicalColumnT) getColumn(strQColumnName);
    }

    return column;
  }

  /**
   * Follows the chain column, then MeasureDefn (parent is the column), then AggrRule (parent is
   * the measure definition), with exact case-sensitive name matches and a full rule scan per
   * matching definition.
   */
  public HashMap getAggrRulesForColumn(String strQColumnName) {
    HashMap mapAggrRules = new HashMap();

    ArrayList alMeasureDefns = (ArrayList) repository.getDECLARE().getMeasureDefn();
    Iterator iterMD = alMeasureDefns.iterator();

    while (iterMD.hasNext()) {
      MeasureDefnT defn = (MeasureDefnT) iterMD.next();
      String strQDefnName = RepositoryHelper.getQualifiedName(defn);

      if (defn.getParentName().compareTo(strQColumnName) == 0) {
        ArrayList alAggrRules = (ArrayList) repository.getDECLARE().getAggrRule();
        Iterator iterAR = alAggrRules.iterator();

        while (iterAR.hasNext()) {
          AggrRuleT rule = (AggrRuleT) iterAR.next();

          if (rule.getParentName().compareTo(strQDefnName) == 0) {
            AggrRuleT.BasedOnDimension dimension = rule.getBasedOnDimension();
            AGGR_TYPES aggr_type = getAggregationType(rule);

            String strAggrRuleName = null;

            if (aggr_type == AGGR_TYPES.AGGR_AVG) {
              strAggrRuleName = "AVG";
            } else if (aggr_type == AGGR_TYPES.AGGR_COUNT) {
              strAggrRuleName = "COUNT";
            } else if (aggr_type == AGGR_TYPES.AGGR_COUNT_DISTINCT) {
              strAggrRuleName = "COUNT_DISTINCT";
            } else if (aggr_type == AGGR_TYPES.AGGR_MAX) {
              strAggrRuleName = "MAX";
            } else if (aggr_type == AGGR_TYPES.AGGR_MIN) {
              strAggrRuleName = "MIN";
            } else if (aggr_type == AGGR_TYPES.AGGR_SUM) {
              strAggrRuleName = "SUM";
            }

            // Dimension-based rules are keyed by the dimension's qualified name and plain rules by
            // their own type name, so a default SUM plus a MAX based on "\"M\".\"Time\"" gives
            // {"SUM":"SUM", "\"M\".\"Time\"":"MAX"}; a later rule for the same key overwrites an
            // earlier one.
            if (dimension != null) {
              mapAggrRules.put(dimension.getRefDimension().getQualifiedName(), strAggrRuleName);
            } else {
              mapAggrRules.put(strAggrRuleName, strAggrRuleName);
            }
          }
        }
      }
    }

    return mapAggrRules;
  }

  /**
   * Reads the type from the rule's expression text through the private overload below.
   */
  public AGGR_TYPES getAggregationType(AggrRuleT rule) {
    return getAggregationType(rule.getExpr());
  }

  /**
   * Matches by substring in a fixed order, defaulting to SUM when nothing matches; DISTINCT is
   * tested before COUNT, so "COUNT(DISTINCT x)" gives AGGR_COUNT_DISTINCT and "COUNT(x)" gives
   * AGGR_COUNT.
   */
  private AGGR_TYPES getAggregationType(String strAggrExpr) {
    AGGR_TYPES type = AGGR_TYPES.AGGR_SUM;

    if (strAggrExpr.indexOf("SUM") != -1) {
      type = AGGR_TYPES.AGGR_SUM;
    } else if (strAggrExpr.indexOf("MAX") != -1) {
      type = AGGR_TYPES.AGGR_MAX;
    } else if (strAggrExpr.indexOf("MIN") != -1) {
      type = AGGR_TYPES.AGGR_MIN;
    } else if (strAggrExpr.indexOf("AVG") != -1) {
      type = AGGR_TYPES.AGGR_AVG;
    } else if (strAggrExpr.indexOf("DISTINCT") != -1) {
      type = AGGR_TYPES.AGGR_COUNT_DISTINCT;
    } else if (strAggrExpr.indexOf("COUNT") != -1) {
      type = AGGR_TYPES.AGGR_COUNT;
    }

    return type;
  }

  /**
   * Exact-text lookup in the formula index, which holds derived columns only.
   */
  public boolean isColumnExistsWithFormula(String strFormula) {
    return mapColumnsByFormula.containsKey(strFormula);
  }

  /**
   * A column matches when its business model equals strBusinessModel and every requested level is
   * among the column's levels; a column with no levels matches any level list, and extra levels on
   * the column do not block a match.
   */
  public boolean isColumnExistsWithFormula(String strBusinessModel, String strFormula, ArrayList alLevels) {
    boolean bFound = false;

    if (isColumnExistsWithFormula(strFormula)) {
      ArrayList alColumns = (ArrayList) mapColumnsByFormula.get(strFormula);
      Iterator iterColumns = alColumns.iterator();

      while (iterColumns.hasNext()) {
        LogicalColumnT tempColumn = (LogicalColumnT) iterColumns.next();

        boolean bAllLevelsMatched = true;
        String strQCOlName = RepositoryHelper.getQualifiedName(tempColumn);

        ArrayList alTempLevels = getLevelsForCol(strQCOlName);

        // The column's levels go into a map so each requested level is a single lookup.
        if (!alTempLevels.isEmpty()) {
          HashMap mapLevels = new HashMap();
          Iterator iterLevel = alTempLevels.iterator();

          while (iterLevel.hasNext()) {
            String strLevelName = (String) iterLevel.next();
            mapLevels.put(strLevelName, strLevelName);
          }

          iterLevel = alLevels.iterator();

          while (iterLevel.hasNext()) {
            String strLevelName = (String) iterLevel.next();

            if (!mapLevels.containsKey(strLevelName)) {
              bAllLevelsMatched = false;
              break;
            }
          }
        }

        // The business model is taken from the column's parent table name through
        // RepositoryHelper.getParentNameFromQName; a null strBusinessModel never matches.
        if (strBusinessModel != null && strBusinessModel.equals(RepositoryHelper.getParentNameFromQName(tempColumn.getParentName())) && bAllLevelsMatched) {
          bFound = true;
          break;
        }
      }
    }

    return bFound;
  }

  /**
   * Applies the same matching rules as the three-argument isColumnExistsWithFormula and returns
   * the first matching column in list order, or null.
   */
  public LogicalColumnT getColumnByFormula(String strBusinessModel, String strFormula, ArrayList alLevels) {
    LogicalColumnT column = null;
    boolean bFound = false;

    if (isColumnExistsWithFormula(strFormula)) {
      ArrayList alColumns = (ArrayList) mapColumnsByFormula.get(strFormula);
      Iterator iterColumns = alColumns.iterator();

      while (iterColumns.hasNext()) {
        column = (LogicalColumnT) iterColumns.next();

        boolean bAllLevelsMatched = true;
        String strQCOlName = RepositoryHelper.getQualifiedName(column);

        ArrayList alTempLevels = getLevelsForCol(strQCOlName);

        if (!alTempLevels.isEmpty()) {
          HashMap mapLevels = new HashMap();
          Iterator iterLevel = alTempLevels.iterator();

          while (iterLevel.hasNext()) {
            String strLevelName = (String) iterLevel.next();
            mapLevels.put(strLevelName, strLevelName);
          }

          iterLevel = alLevels.iterator();

          while (iterLevel.hasNext()) {
            String strLevelName = (String) iterLevel.next();

            if (!mapLevels.containsKey(strLevelName)) {
              bAllLevelsMatched = false;
              break;
            }
          }
        }

        if (strBusinessModel != null && strBusinessModel.equals(RepositoryHelper.getParentNameFromQName(column.getParentName())) && bAllLevelsMatched) {
          bFound = true;
          break;
        }
      }
    }

    // The loop leaves the last column visited in column even when none matched, so bFound decides
    // whether it is returned.
    column = (bFound) ? column : null;

    return column;
  }

  /**
   * Files each binding into its map by runtime class; entries of any other class are skipped.
   */
  private void addObjects(Collection objects) {
    Iterator iter = objects.iterator();

    while (iter.hasNext()) {
      Object object = iter.next();

      // isInstance on a fresh instance is true when the object's class is that binding class or a
      // superclass of it, so the first branch that fits wins.
      if (object.getClass().isInstance(new BusinessModelT())) {
        addSubjectArea((BusinessModelT) object);
      } else if (object.getClass().isInstance(new LogicalTableT())) {
        addTable((LogicalTableT) object);
      } else if (object.getClass().isInstance(new LogicalTableSourceT())) {
        addTableSource((LogicalTableSourceT) object);
      } else if (object.getClass().isInstance(new LogicalColumnT())) {
        addColumn((LogicalColumnT) object);
      } else if (object.getClass().isInstance(new LogicalComplexJoinT())) {
        addComplexJoin((LogicalComplexJoinT) object);
      } else if (object.getClass().isInstance(new LogicalKeyT())) {
        addKey((LogicalKeyT) object);
      } else if (object.getClass().isInstance(new DimensionT())) {
        addDimension((DimensionT) object);
      } else if (object.getClass().isInstance(new LogicalLevelT())) {
        addDimLevel((LogicalLevelT) object);
      } else if (object.getClass().isInstance(new ColumnMappingT())) {
        addColumnMapping((ColumnMappingT) object);
      }
    }
  }

  /**
   * Creates or reuses a logical measure column under the table and always appends a new
   * ColumnMapping from it to the physical column through tabSrc.
   */
  public void createAggrLogicalColumn(PhysicalColumnT physicalColumnT, String strColumnName, LogicalTableT table, LogicalTableSourceT tabSrc, AGGR_TYPES aggr_type) {
    String strQTableName = RepositoryHelper.getQualifiedName(table);
    String strPhyExpr = RepositoryHelper.getQualifiedName(physicalColumnT);

    String strAggrExpr = null;
    String strMeasureDefnName = "MeasureDefn";
    String strAggrRuleName = "AggrRule";

    LogicalColumnT column = objectFactory.createLogicalColumnT();
    column.setParentName(strQTableName);
    column.setName(strColumnName);

    // For SUM on "\"M\".\"Fact\".\"Amount_Sum\"" this gives the expression
    // SUM("M"."Fact"."Amount_Sum"), the measure definition MeasureDefn_Sum and the rule
    // AggrRule_Sum.
    if (aggr_type == AGGR_TYPES.AGGR_AVG) {
      strAggrExpr = "AVG(" + RepositoryHelper.getQualifiedName(column) + ")";

      strMeasureDefnName += "_Avg";
      strAggrRuleName += "_Avg";
    } else if (aggr_type == AGGR_TYPES.AGGR_COUNT) {
      strAggrExpr = "COUNT(" + RepositoryHelper.getQualifiedName(column) + ")";

      strMeasureDefnName += "_Count";
      strAggrRuleName += "_Count";
    } else if (aggr_type == AGGR_TYPES.AGGR_COUNT_DISTINCT) {
      strAggrExpr = "COUNT(DISTINCT " + RepositoryHelper.getQualifiedName(column) + ")";

      strMeasureDefnName += "_Count Distinct";
      strAggrRuleName += "_Count Distinct";
    } else if (aggr_type == AGGR_TYPES.AGGR_MAX) {
      strAggrExpr = "MAX(" + RepositoryHelper.getQualifiedName(column) + ")";

      strMeasureDefnName += "_Max";
      strAggrRuleName += "_Max";
    } else if (aggr_type == AGGR_TYPES.AGGR_MIN) {
      strAggrExpr = "MIN(" + RepositoryHelper.getQualifiedName(column) + ")";

      strMeasureDefnName += "_Min";
      strAggrRuleName += "_Min";
    } else if (aggr_type == AGGR_TYPES.AGGR_SUM) {
      strAggrExpr = "SUM(" + RepositoryHelper.getQualifiedName(column) + ")";

      strMeasureDefnName += "_Sum";
      strAggrRuleName += "_Sum";
    }

    // Computed after both parent and name are set, so it is the same name used inside the
    // aggregate expression.
    String strQColumnName = RepositoryHelper.getQualifiedName(column);

    // If the column already exists it is reused and no measure definition or aggregation rule is
    // added, so an existing column keeps its rules.
    if (isColumnExists(strQColumnName)) {
      column = getColumnByQName(strQColumnName);
    } else {
      LogicalTableT.Columns columns = table.getColumns();

      // A table with no column container gets a new one, and setColumns stores it back on the
      // table.
      if (columns == null) {
        columns = objectFactory.createLogicalTableTColumns();
      }

      RefT refColumn = objectFactory.createRefT();
      refColumn.setQualifiedName(strQColumnName);
      columns.getRefLogicalColumn().add(refColumn);
      table.setColumns(columns);

      // The MeasureDefn is parented by the column and the AggrRule by the MeasureDefn;
      // getAggrRulesForColumn and copyAggrRulesForColumn follow this chain.
      MeasureDefnT measureDefn = objectFactory.createMeasureDefnT();
      measureDefn.setName(strMeasureDefnName);
      measureDefn.setParentName(strQColumnName);

      repository.getDECLARE().getMeasureDefn().add(measureDefn);

      AggrRuleT aggRule = objectFactory.createAggrRuleT();

      // The rule is marked as the default, and its expression is the aggregate built above.
      aggRule.setIsDefault(true);
      aggRule.setName(strAggrRuleName);
      aggRule.setParentName(RepositoryHelper.getQualifiedName(measureDefn));
      aggRule.setExpr(strAggrExpr);

      repository.getDECLARE().getAggrRule().add(aggRule);
      repository.getDECLARE().getLogicalColumn().add(column);

      // Registering the new column makes later calls with the same name reuse it instead of adding
      // a duplicate.
      addColumn(column);
    }

    // The logical side of the mapping is the logical column's qualified name and the physical side
    // is the physical column's qualified name; the mapping goes only into DECLARE, not into
    // mapColumnMappings.
    ColumnMappingT.LogicalColumn logicalColumnMapping = objectFactory.createColumnMappingTLogicalColumn();
    logicalColumnMapping.setExpr(strQColumnName);

    ColumnMappingT mapping = objectFactory.createColumnMappingT();
    mapping.setExpr(strPhyExpr);

    RefT refTabSrc = objectFactory.createRefT();
    refTabSrc.setQualifiedName(RepositoryHelper.getQualifiedName(tabSrc));

    mapping.setRefLogicalTableSource(refTabSrc);
    mapping.setLogicalColumn(logicalColumnMapping);

    repository.getDECLARE().getColumnMapping().add(mapping);
  }

  /**
   * Copies each measure definition of the source column to the target, along with its aggregation
   * rules, with no check for copies already present, so a second call adds a second set.
   */
  public void copyAggrRulesForColumn(String strQSrcColumn, String strQTargetColumn) {
    ArrayList alNewMeasureDefns = new ArrayList();
    ArrayList alNewAggrRules = new ArrayList();

    ArrayList alMeasureDefns = (ArrayList) repository.getDECLARE().getMeasureDefn();
    Iterator iterMD = alMeasureDefns.iterator();

    while (iterMD.hasNext()) {
      MeasureDefnT defn = (MeasureDefnT) iterMD.next();
      String strQDefnName = RepositoryHelper.getQualifiedName(defn);

      // New definitions and rules are collected in local lists and appended only after both loops,
      // because adding to an ArrayList while its iterator is in use makes the iterator throw
      // ConcurrentModificationException.
      if (defn.getParentName().compareTo(strQSrcColumn) == 0) {
        MeasureDefnT measureDefn = objectFactory.createMeasureDefnT();
        measureDefn.setName(defn.getName());
        measureDefn.setParentName(strQTargetColumn);

        ArrayList alAggrRules = (ArrayList) repository.getDECLARE().getAggrRule();
        Iterator iterAR = alAggrRules.iterator();

        while (iterAR.hasNext()) {
          AggrRuleT rule = (AggrRuleT) iterAR.next();

          if (rule.getParentName().compareTo(strQDefnName) == 0) {
            AggrRuleT.BasedOnDimension dimension = rule.getBasedOnDimension();
            String strAggrExpr = rule.getExpr();

            AggrRuleT aggRule = objectFactory.createAggrRuleT();
            aggRule.setIsDefault(rule.isIsDefault());
            aggRule.setName(rule.getName());
            // The copy's parent is the new definition's qualified name, computed from the name and
            // parent set above.
            aggRule.setParentName(RepositoryHelper.getQualifiedName(measureDefn));

            // Replaces the source column's qualified name with the target's, so
            // "SUM(\"M\".\"F\".\"A\")" copied from "\"M\".\"F\".\"A\"" to "\"M\".\"F\".\"B\""
            // becomes "SUM(\"M\".\"F\".\"B\")".
            strAggrExpr = StringUtil.findAndReplace(strAggrExpr, strQSrcColumn, strQTargetColumn);
            aggRule.setExpr(strAggrExpr);

            if (dimension != null) {
              // The dimension reference is rebuilt as a new RefT with the same id and qualified
              // name, not shared with the source rule.
              AggrRuleT.BasedOnDimension newDimension = objectFactory.createAggrRuleTBasedOnDimension();

              RefT refDimension = objectFactory.createRefT();
              refDimension.setId(dimension.getRefDimension().getId());
              refDimension.setQualifiedName(dimension.getRefDimension().getQualifiedName());

              newDimension.setRefDimension(refDimension);
              aggRule.setBasedOnDimension(newDimension);
            }

            alNewAggrRules.add(aggRule);
          }
        }

        alNewMeasureDefns.add(measureDefn);
      }
    }

    // Rules are appended before their definitions; both reach DECLARE only after all scanning has
    // finished.
    Iterator iter = alNewAggrRules.iterator();

    while (iter.hasNext()) {
      repository.getDECLARE().getAggrRule().add((AggrRuleT) iter.next());
    }

    iter = alNewMeasureDefns.iterator();

    while (iter.hasNext()) {
      repository.getDECLARE().getMeasureDefn().add((MeasureDefnT) iter.next());
    }
  }

  /**
   * Creates or reuses a plain logical column and always appends a new ColumnMapping to the
   * physical column, so calling it twice for one name leaves two mappings; the reused or new
   * column is returned.
   */
  public LogicalColumnT createColumn(PhysicalColumnT physicalColumnT, String strColumnName, LogicalTableT table, LogicalTableSourceT tabSrc) {
    String strQTableName = RepositoryHelper.getQualifiedName(table);
    String strExpr = RepositoryHelper.getQualifiedName(physicalColumnT);
    // An empty name part in the physical qualified name is written as an empty quoted segment, so
    // "DB".."T"."C" becomes "DB".""."T"."C".
    strExpr = StringUtil.findAndReplace(strExpr, "..", ".\"\".");

    LogicalColumnT column = objectFactory.createLogicalColumnT();
    column.setName(strColumnName);
    column.setDescription(physicalColumnT.getDescription());
    column.setParentName(strQTableName);
    // A fresh id is drawn before the existence check; when the name is taken the existing column,
    // with its own id, replaces this object.
    column.setId(getAvailableColumnId("2006"));

    String strQColumnName = RepositoryHelper.getQualifiedName(column);

    if (isColumnExists(strQColumnName)) {
      column = getColumnByQName(strQColumnName);
    } else {
      LogicalTableT.Columns columns = table.getColumns();

      if (columns == null) {
        columns = objectFactory.createLogicalTableTColumns();
      }

      RefT refColumn = objectFactory.createRefT();
      refColumn.setQualifiedName(strQColumnName);
      // The table's column reference carries the column id as well as its qualified name.
      refColumn.setId(column.getId());
      columns.getRefLogicalColumn().add(refColumn);
      table.setColumns(columns);
      repository.getDECLARE().getLogicalColumn().add(column);

      addColumn(column);
    }

    ColumnMappingT.LogicalColumn logicalColumnMapping = objectFactory.createColumnMappingTLogicalColumn();
    logicalColumnMapping.setExpr(strQColumnName);

    ColumnMappingT mapping = objectFactory.createColumnMappingT();
    mapping.setExpr(strExpr);

    RefT refTabSrc = objectFactory.createRefT();
    refTabSrc.setQualifiedName(RepositoryHelper.getQualifiedName(tabSrc));
    // Unlike createAggrLogicalColumn, the table source reference here also carries the source's
    // id.
    refTabSrc.setId(tabSrc.getId());

    mapping.setRefLogicalTableSource(refTabSrc);
    mapping.setLogicalColumn(logicalColumnMapping);

    repository.getDECLARE().getColumnMapping().add(mapping);
    return column;
  }

  /**
   * Returns the word-cased qualified name whether the column was created or already existed, or
   * null if the table does not exist.
   */
  public String createDerivedColumn(String strColumnName, String strColumnDesc, String strFormula, String strQTableName) {
    String strQColumnName = null;

    if (isTableExists(strQTableName)) {
      // The qualified name and the stored name are both word-cased, so lookups must use the
      // word-cased form.
      strQColumnName = StringUtil.generateQualifiedName(strQTableName, StringUtil.toWordCase(strColumnName), false);

      if (!isColumnExists(strQColumnName)) {
        LogicalTableT table = getTableByQName(strQTableName);

        LogicalColumnT column = objectFactory.createLogicalColumnT();
        column.setName(strColumnName);
        column.setName(StringUtil.toWordCase(column.getName()));
        column.setDescription(strColumnDesc);
        column.setParentName(strQTableName);
        column.setParentId(table.getId());
        // Setting the formula as the expression and flagging the column as derived makes addColumn
        // file it in the formula index, provided the formula differs from its qualified name.
        column.setExpr(strFormula);
        column.setIsDerived(true);
        column.setId(getAvailableColumnId("2006"));

        LogicalTableT.Columns columns = table.getColumns();
        if (columns == null) {
          columns = objectFactory.createLogicalTableTColumns();
        }

        RefT refColumn = objectFactory.createRefT();
        refColumn.setQualifiedName(strQColumnName);
        refColumn.setId(column.getId());
        columns.getRefLogicalColumn().add(refColumn);
        table.setColumns(columns);

        repository.getDECLARE().getLogicalColumn().add(column);

        addColumn(column);
      }
    }

    return strQColumnName;
  }

  /**
   * Each physical column of the folder becomes logical columns named "<base
   * table><qualifier><column>" in word case; fact and fact alias folders also get one aggregate
   * column per foreign key, key or measure column, chosen in that order.
   */
  public void createColumns(GenericFolder folder, LogicalTableT table, LogicalTableSourceT tabSrc, FOLDER_TYPES type) {
    HashMap mapMeasureColumns = folder.getMapMeasureColumns();
    HashMap mapKeyColumns = folder.getMapKeyColumns();
    HashMap mapFKeyColumns = folder.getMapFKeyColumns();
    ArrayList alColumns = folder.getColumns();

    int iColCnt = 0;

    Iterator iterCols = alColumns.iterator();

    while (iterCols.hasNext()) {
      PhysicalColumnT column = (PhysicalColumnT) iterCols.next();

      String strQCOlName = RepositoryHelper.getQualifiedName(column);

      // Alias fact folders get no plain columns, only the aggregate ones below.
      if (type != FOLDER_TYPES.FACT_ALIAS_FOLDER) {
        iColCnt++;
        String strColumnName = folder.getBaseTableName() + strColumnQualifier + column.getName();
        strColumnName = StringUtil.toWordCase(strColumnName);

        createColumn(column, strColumnName, table, tabSrc);
      }

      if (type == FOLDER_TYPES.FACT_ALIAS_FOLDER || type == FOLDER_TYPES.FACT_FOLDER) {
        // The folder maps are keyed by physical qualified names; a column that is both a foreign
        // key and a measure gets only the COUNT DISTINCT column.
        if (mapFKeyColumns.containsKey(strQCOlName)) {
          iColCnt++;
          String strColumnName = folder.getBaseTableName() + strColumnQualifier + column.getName() + "_Count Distinct";
          strColumnName = StringUtil.toWordCase(strColumnName);

          createAggrLogicalColumn(column, strColumnName, table, tabSrc, AGGR_TYPES.AGGR_COUNT_DISTINCT);
        } else if (mapKeyColumns.containsKey(strQCOlName)) {
          iColCnt++;
          String strColumnName = folder.getBaseTableName() + strColumnQualifier + column.getName() + "_Count";

          strColumnName = StringUtil.toWordCase(strColumnName);

          createAggrLogicalColumn(column, strColumnName, table, tabSrc, AGGR_TYPES.AGGR_COUNT);
        } else if (mapMeasureColumns.containsKey(strQCOlName)) {
          iColCnt++;
          String strColumnName = folder.getBaseTableName() + strColumnQualifier + column.getName() + "_Sum";
          strColumnName = StringUtil.toWordCase(strColumnName);

          createAggrLogicalColumn(column, strColumnName, table, tabSrc, AGGR_TYPES.AGGR_SUM);
        }
      }
    }

    // When nothing was created, which only happens for an alias fact folder with no key, foreign
    // key or measure columns, a COUNT column named after the base table is made over the first
    // physical column; the folder must hold at least one column or iterator().next() throws
    // NoSuchElementException.
    if (iColCnt == 0) {
      PhysicalColumnT column = (PhysicalColumnT) alColumns.iterator().next();
      createAggrLogicalColumn(column, folder.getBaseTableName(), table, tabSrc, AGGR_TYPES.AGGR_COUNT);
    }
  }

  /**
   * Appends one new link to the table source with no duplicate check; the start node is the master
   * table when bIsStartNodeMaster is set, otherwise the detail table.
   */
  public void addNodesToTableSource(PhysicalJoin phyJoin, LogicalTableSourceT tabSrc, boolean bIsStartNodeMaster) {

    RefT refStartNode = objectFactory.createRefT();
    if (bIsStartNodeMaster) {
      refStartNode.setQualifiedName(phyJoin.getMasterTable());
    } else {
      refStartNode.setQualifiedName(phyJoin.getDetailTable());
    }

    LogicalTableSourceT.Link.StartNode startnode = objectFactory.createLogicalTableSourceTLinkStartNode();
    startnode.setRefPhysicalTable(refStartNode);

    LogicalTableSourceT.Link link = objectFactory.createLogicalTableSourceTLink();
    link.setStartNode(startnode);

    LogicalTableSourceT.Link.Joins joins = objectFactory.createLogicalTableSourceTLinkJoins();

    LogicalTableSourceT.Link.Joins.Join join = objectFactory.createLogicalTableSourceTLinkJoinsJoin();

    RefT refDetailTable = objectFactory.createRefT();
    refDetailTable.setQualifiedName(phyJoin.getDetailTable());
    // The join's mixed content holds, in this order, the detail table reference, the master table
    // reference, and then either the foreign key or the complex join reference; the QName sets
    // each element's tag.
    join.getContent().add(new JAXBElement(qnameRefPhysicalTable, refDetailTable.getClass(), refDetailTable));

    RefT refMasterTable = objectFactory.createRefT();
    refMasterTable.setQualifiedName(phyJoin.getMasterTable());
    join.getContent().add(new JAXBElement(qnameRefPhysicalTable, refMasterTable.getClass(), refMasterTable));

    // A plain join is referenced through its physical foreign key, a complex join through the
    // complex join object.
    if (!phyJoin.isComplexJoin()) {
      RefT refFKey = objectFactory.createRefT();
      refFKey.setQualifiedName(RepositoryHelper.getQualifiedName(phyJoin.getPhysicalForeignKey()));
      join.getContent().add(new JAXBElement(qnameRefPhysicalForeignKey, refFKey.getClass(), refFKey));
    } else {
      RefT refComplexjoin = objectFactory.createRefT();
      refComplexjoin.setQualifiedName(RepositoryHelper.getQualifiedName(phyJoin.getComplexJoin()));

      join.getContent().add(new JAXBElement(qnameRefPhysicalComplexJoin, refComplexjoin.getClass(), refComplexjoin));
    }

    // The cardinality follows the start node: ONE_TO_MANY from the master side, MANY_TO_ONE from
    // the detail side, and the join type is always INNER.
    if (bIsStartNodeMaster) {
      join.setCardinality(CardinalityT.ONE_TO_MANY);
    } else {
      join.setCardinality(CardinalityT.MANY_TO_ONE);
    }
    join.setType(JoinT.INNER);

    joins.getJoin().add(join);
    link.setJoins(joins);

    tabSrc.getLink().add(link);
  }

  /**
   * Adds a link holding only a start node on the folder's physical table, with no joins, for a
   * table source built on one table.
   */
  public void addNodeToTableSource(GenericFolder folder, LogicalTableSourceT tabSrc) {
    RefT refStartNode = objectFactory.createRefT();
    refStartNode.setQualifiedName(RepositoryHelper.getQualifiedName(folder.getPhysicalTable()));

    LogicalTableSourceT.Link.StartNode startNode = objectFactory.createLogicalTableSourceTLinkStartNode();
    startNode.setRefPhysicalTable(refStartNode);

    LogicalTableSourceT.Link link = objectFactory.createLogicalTableSourceTLink();
    link.setStartNode(startNode);

    tabSrc.getLink().add(link);
  }

  /**
   * Does nothing unless the dimension is registered; an existing level only gains another parent
   * level reference, with no duplicate check, while a new level is built with its columns and a
   * primary key.
   */
  public void createLevel(String strQDimensionName, String strLevelName, String strQParentLevelName, String strTableName, GenericFolder folder, HashMap mapColumns) {
    String strModelName = RepositoryHelper.getModelNameFromQName(strQDimensionName);
    String strQLevelName = StringUtil.generateQualifiedName(strQDimensionName, strLevelName, false);

    if (isDimensionExists(strQDimensionName)) {
      RefT refParentLevel = objectFactory.createRefT();
      refParentLevel.setQualifiedName(strQParentLevelName);

      if (isDimLevelExists(strQLevelName)) {
        LogicalLevelT level = getDimLevelByQName(strQLevelName);

        LogicalLevelT.ParentLevels parentLevels = level.getParentLevels();
        if (parentLevels == null) {
          parentLevels = objectFactory.createLogicalLevelTParentLevels();
        }
        parentLevels.getRefLogicalLevel().add(refParentLevel);
        level.setParentLevels(parentLevels);
      } else {
        LogicalLevelT level = objectFactory.createLogicalLevelT();
        level.setName(strLevelName);
        level.setParentName(strQDimensionName);
        // A new level starts with a member count of 2 and IsFDUC set to true.
        level.setMemberCount(new BigInteger("2"));
        level.setIsFDUC(true);

        LogicalLevelT.ParentLevels parentLevels = objectFactory.createLogicalLevelTParentLevels();
        parentLevels.getRefLogicalLevel().add(refParentLevel);
        level.setParentLevels(parentLevels);

        LogicalLevelT.Columns columns = objectFactory.createLogicalLevelTColumns();
        Iterator iterColumns = mapColumns.values().iterator();

        while (iterColumns.hasNext()) {
          PhysicalColumnT column = (PhysicalColumnT) iterColumns.next();
          // Column references are "<model>"."<table>"."<word-cased base table + qualifier +
          // column>", the same names createColumns gives the logical columns, so those columns
          // should already exist; the map keys are ignored and only its PhysicalColumnT values are
          // used.
          String strQColName = StringUtil.generateQualifiedName(strModelName, strTableName, false);
          strQColName = StringUtil.generateQualifiedName(strQColName, StringUtil.toWordCase(folder.getBaseTableName() + strColumnQualifier + column.getName()), false);
          RefT refLogicalColumn = objectFactory.createRefT();
          refLogicalColumn.setQualifiedName(strQColName);
          columns.getRefLogicalColumn().add(refLogicalColumn);
        }

        level.setColumns(columns);

        // The key is parented by the level and built from the same columns before the level is
        // registered.
        createKey(RepositoryHelper.getQualifiedName(level), strTableName, folder, mapColumns);

        addDimLevel(level);
        repository.getDECLARE().getLogicalLevel().add(level);
      }
    }
  }

  /**
   * Creates a primary key named "<base table>_Key" under strQParentName, only if the logical table
   * "<model>"."<table>" exists and no key with that qualified name is registered.
   */
  public void createKey(String strQParentName, String strTableName, GenericFolder folder, HashMap mapColumns) {
    String strModelName = RepositoryHelper.getModelNameFromQName(strQParentName);
    String strQTableName = StringUtil.generateQualifiedName(strModelName, strTableName, false);

    if (isTableExists(strQTableName)) {
      LogicalKeyT key = objectFactory.createLogicalKeyT();
      key.setName(folder.getBaseTableName() + "_Key");
      key.setParentName(strQParentName);

      // check if key already exists
      if (!isKeyExists(RepositoryHelper.getQualifiedName(key))) {
        LogicalKeyT.Columns columns = objectFactory.createLogicalKeyTColumns();
        Iterator iterColumns = mapColumns.values().iterator();

        while (iterColumns.hasNext()) {
          PhysicalColumnT column = (PhysicalColumnT) iterColumns.next();
          String strQColName = StringUtil.generateQualifiedName(strModelName, strTableName, false);
          strQColName = StringUtil.generateQualifiedName(strQColName, StringUtil.toWordCase(folder.getBaseTableName() + strColumnQualifier + column.getName()), false);
          // Each logical column is fetched so its id can go into the reference, so every column
          // named must already exist, as createColumns makes them.
          LogicalColumnT logicalColumn = (LogicalColumnT) getColumn(strQColName);

          RefT refLogicalColumn = objectFactory.createRefT();
          refLogicalColumn.setId(logicalColumn.getId());
          refLogicalColumn.setQualifiedName(strQColName);

          columns.getRefLogicalColumn().add(refLogicalColumn);
        }

        // The key is created even when mapColumns is empty, with an empty column list.
        key.setColumns(columns);
        key.setIsPrimary(true);

        repository.getDECLARE().getLogicalKey().add(key);
        addKey(key);
      }
    }
  }

  /**
   * Builds the table's own primary key from the folder's key columns, with the table itself as
   * parent.
   */
  public void createTableKey(String strTableName, GenericFolder folder) {
    String strQTableName = StringUtil.generateQualifiedName(folder.getModelName(), strTableName, false);
    createKey(strQTableName, strTableName, folder, folder.getMapKeyColumns());
  }

  /**
   * Adds a join named "<master>-><detail>" under the detail table, only when both tables exist and
   * the join is not yet registered.
   */
  public void createComplexJoin(String strModelName, String strMasterFolder, String strDetailFolder) {
    String strJoinName = strMasterFolder + "->" + strDetailFolder;
    String strQMasterFolderName = StringUtil.generateQualifiedName(strModelName, strMasterFolder, false);
    String strQDetailFolderName = StringUtil.generateQualifiedName(strModelName, strDetailFolder, false);

    if (isTableExists(strQMasterFolderName) && isTableExists(strQDetailFolderName)) {
      LogicalComplexJoinT join = objectFactory.createLogicalComplexJoinT();
      join.setName(strJoinName);
      join.setParentName(strQDetailFolderName);

      if (!isComplexJoinExists(RepositoryHelper.getQualifiedName(join))) {
        LogicalComplexJoinT.Roles roles = objectFactory.createLogicalComplexJoinTRoles();

        RefT refMasterTable = objectFactory.createRefT();
        refMasterTable.setQualifiedName(strQMasterFolderName);

        // The master role goes first with "ZERO TO ONE" and the detail role second with "ZERO TO
        // MANY"; isFactFolder reads role 0 as the master, so this order must be kept.
        RoleT masterRole = objectFactory.createRoleT();
        masterRole.setMultiplicity("ZERO TO ONE");
        masterRole.setRefLogicalTable(refMasterTable);

        roles.getRole().add(masterRole);

        RefT refDetailTable = objectFactory.createRefT();
        refDetailTable.setQualifiedName(strQDetailFolderName);
        RoleT detailRole = objectFactory.createRoleT();
        detailRole.setMultiplicity("ZERO TO MANY");
        detailRole.setRefLogicalTable(refDetailTable);

        roles.getRole().add(detailRole);

        join.setRoles(roles);
        repository.getDECLARE().getLogicalComplexJoin().add(join);
        addComplexJoin(join);
      }
    }
  }

  /**
   * Returns the table's qualified name whether it was just created or already existed; an existing
   * table keeps its old description.
   */
  public String createTable(String strSubjectArea, String strTableName, String strTableDesc) {
    // Makes sure the subject area exists, so getSubjectArea below can find it.
    createSubjectArea(strSubjectArea);

    BusinessModelT subjectArea = getSubjectArea(strSubjectArea);

    String strQTableName = StringUtil.generateQualifiedName(RepositoryHelper.getQualifiedName(subjectArea), strTableName, false);
    boolean bTableExists = isTableExists(strQTableName);

    if (!bTableExists) {
      LogicalTableT table = objectFactory.createLogicalTableT();
      table.setName(strTableName);
      table.setDescription(strTableDesc);
      table.setParentName(RepositoryHelper.getQualifiedName(subjectArea));
      table.setId(getAvailableTableId("2035"));

      RefT refTable = objectFactory.createRefT();
      refTable.setQualifiedName(strQTableName);
      refTable.setId(table.getId());

      BusinessModelT.Tables tables = subjectArea.getTables();
      if (tables == null)
        tables = objectFactory.createBusinessModelTTables();
      tables.getRefLogicalTable().add(refTable);
      subjectArea.setTables(tables);

      // Each new table also gets a logical source folder object named "Sources" parented by the
      // table.
      ObjectT tabSrcFolder = objectFactory.createObjectT();
      tabSrcFolder.setName("Sources");
      tabSrcFolder.setParentName(strQTableName);
      tabSrcFolder.setParentId(table.getId());

      repository.getDECLARE().getLogicalSourceFolder().add(tabSrcFolder);

      addTable(table);
      repository.getDECLARE().getLogicalTable().add(table);
    }

    return strQTableName;
  }

  /**
   * Scans the DECLARE list rather than mapTableSources, so table sources added to the repository
   * after construction are found too; matches are exact parent-name matches.
   */
  public ArrayList getTableSourceForTable(String strQTableName) {
    ArrayList alTableSources = new ArrayList();

    Iterator iter = repository.getDECLARE().getLogicalTableSource().iterator();

    while (iter.hasNext()) {
      LogicalTableSourceT tabSrc = (LogicalTableSourceT) iter.next();

      if (tabSrc.getParentName().compareTo(strQTableName) == 0) {
        alTableSources.add(tabSrc);
      }
    }

    return alTableSources;
  }

  /**
   * Collects indexed columns whose parent name equals the table's qualified name exactly; the
   * order follows the HashMap and is unspecified.
   */
  public ArrayList getColumnsForTable(LogicalTableT table) {
    String strQParentName = RepositoryHelper.getQualifiedName(table);
    ArrayList alColumns = new ArrayList();

    if (table != null) {
      Iterator iter = mapColumns.values().iterator();

      while (iter.hasNext()) {
        LogicalColumnT column = (LogicalColumnT) iter.next();

        if (strQParentName.compareTo(column.getParentName()) == 0) {
          alColumns.add(column);
        }
      }
    }

    return alColumns;
  }

  /**
   * Returns the base columns a column rests on: a non-derived column yields itself, while a
   * derived one yields every logical column its expression names plus their own dependencies, but
   * not itself; an unknown column yields an empty map.
   */
  public HashMap getDependencies(String strQColumnName, boolean bIncludeLevels) {
    HashMap mapDependencies = new HashMap();

    if (isColumnExists(strQColumnName)) {
      // With bIncludeLevels set, the levels of this column and, through recursion, of each
      // dependency are included.
      if (bIncludeLevels) {
        ArrayList allevels = getLevelsForCol(strQColumnName);
        Iterator iterLevels = allevels.iterator();

        while (iterLevels.hasNext()) {
          String strQLevelName = (String) iterLevels.next();
          mapDependencies.put(strQLevelName, strQLevelName);
        }
      }

      LogicalColumnT column = getColumnByQName(strQColumnName);

      if (column.getExpr() != null && strQColumnName.compareTo(column.getExpr()) != 0) {
        // For C defined as A + B with A and B plain, the result is {A, B}; expressions must not
        // refer back to themselves, since no visited set stops the recursion.
        ArrayList alColumns = StringUtil.getLogicalDependencies(column.getExpr());
        Iterator iterColumns = alColumns.iterator();

        while (iterColumns.hasNext()) {
          String strColumn = (String) iterColumns.next();
          mapDependencies.put(strColumn, strColumn);

          Iterator iterDependency = getDependencies(strColumn, bIncludeLevels).keySet().iterator();

          while (iterDependency.hasNext()) {
            String strDependency = (String) iterDependency.next();
            mapDependencies.put(strDependency, strDependency);
          }
        }
      } else {
        mapDependencies.put(strQColumnName, strQColumnName);
      }
    }

    return mapDependencies;
  }

  /**
   * Scans every level in DECLARE and matches column references by name without regard to case; a
   * level that lists the column twice appears twice.
   */
  public ArrayList getLevelsForCol(String strQLogColName) {
    ArrayList alLevels = new ArrayList();

    List listLevels = repository.getDECLARE().getLogicalLevel();
    Iterator iterLevels = listLevels.iterator();

    while (iterLevels.hasNext()) {
      LogicalLevelT logicalLevelT = (LogicalLevelT) iterLevels.next();

      if (logicalLevelT.getColumns() != null) {
        List listColumns = logicalLevelT.getColumns().getRefLogicalColumn();
        Iterator iterCols = listColumns.iterator();

        while (iterCols.hasNext()) {
          RefT refTColumn = (RefT) iterCols.next();

          if (refTColumn.getQualifiedName().equalsIgnoreCase(strQLogColName)) {
            alLevels.add(RepositoryHelper.getQualifiedName(logicalLevelT));
          }
        }
      }
    }

    return alLevels;
  }

  /**
   * Appends a reference to the column to each named level, with no duplicate check; each level
   * must exist and already have a column container.
   */
  public void applyLevelMapping(String strQLogColName, ArrayList alLevels) {
    if (isColumnExists(strQLogColName)) {
      LogicalColumnT column = getColumnByQName(strQLogColName);
      Iterator iterLevels = alLevels.iterator();

      while (iterLevels.hasNext()) {
        String strQLevelName = (String) iterLevels.next();
        LogicalLevelT logicalLevelT = getDimLevelByQName(strQLevelName);

        RefT refTColumn = objectFactory.createRefT();
        refTColumn.setQualifiedName(strQLogColName);
        refTColumn.setId(column.getId());

        logicalLevelT.getColumns().getRefLogicalColumn().add(refTColumn);
      }
    }
  }

  /**
   * Adds the column to the level only if both are registered, creating the level's column
   * container when it has none.
   */
  public void setLevelForCol(String strQColumnName, String strQLevelName) {
    if (isColumnExists(strQColumnName) && isDimLevelExists(strQLevelName)) {
      LogicalColumnT logicalColumn = (LogicalColumnT) getColumn(strQColumnName);

      LogicalLevelT level = getDimLevelByQName(strQLevelName);
      LogicalLevelT.Columns columns = level.getColumns();

      if (columns == null) {
        columns = new LogicalLevelT.Columns();
      }

      RefT refColumn = objectFactory.createRefT();
      refColumn.setQualifiedName(strQColumnName);
      refColumn.setId(logicalColumn.getId());
      columns.getRefLogicalColumn().add(refColumn);
      level.setColumns(columns);
    }
  }

  /**
   * A table counts as a fact unless it is the master (role 0) of some complex join, so a table
   * with no joins is a fact.
   */
  public boolean isFactFolder(String strQFolderName) {
    boolean bIsFact = true;

    ArrayList alComplexJoins = (ArrayList) repository.getDECLARE().getLogicalComplexJoin();

    Iterator iterJoins = alComplexJoins.iterator();

    while (iterJoins.hasNext() && bIsFact) {
      LogicalComplexJoinT join = (LogicalComplexJoinT) iterJoins.next();
      RoleT masterRole = (RoleT) join.getRoles().getRole().get(0);

      if (masterRole.getRefLogicalTable().getQualifiedName().compareTo(strQFolderName) == 0) {
        bIsFact = false;
      }
    }

    return bIsFact;
  }

  /**
   * Logs tables and columns that have no parent name or repeat an earlier parent-name-plus-name
   * key; tables and columns share one map, and the key joins the two parts with no separator.
   */
  public void printInvalidObjects() {
    HashMap mapObjects = new HashMap();
    String strKey = null;

    Iterator iter = repository.getDECLARE().getLogicalTable().iterator();

    while (iter.hasNext()) {
      LogicalTableT table = (LogicalTableT) iter.next();

      if (table.getParentName() == null) {
        LogHandler.logInfo("*** INVALID TABLE ENTRY : " + table.getName());
      } else {
        strKey = table.getParentName() + table.getName();

        if (mapObjects.containsKey(strKey)) {
          LogHandler.logInfo("*** INVALID TABLE ENTRY : " + table.getName());
        } else {
          mapObjects.put(strKey, strKey);
        }
      }
    }

    iter = repository.getDECLARE().getLogicalColumn().iterator();

    while (iter.hasNext()) {
      LogicalColumnT column = (LogicalColumnT) iter.next();

      if (column.getParentName() == null) {
        LogHandler.logInfo("*** INVALID COLUMN ENTRY : " + column.getName());
      } else {
        strKey = column.getParentName() + column.getName();

        if (mapObjects.containsKey(strKey)) {
          LogHandler.logInfo("*** INVALID COLUMN ENTRY : " + column.getName());
        } else {
          mapObjects.put(strKey, strKey);
        }
      }
    }
  }

  /**
   * Returns the internal map itself, so changes made by the caller change this layer's index.
   */
  public HashMap getMapDimensionLevels() {
    return mapDimensionLevels;
  }

  /**
   * Keeps levels whose parent name is a key of mapdims, so mapdims must be keyed by dimension
   * qualified names, as getAllDimensionbyBusinessModel returns; the result is keyed by level
   * qualified name.
   */
  public HashMap getAllLogicalLevelsbyDimensions(HashMap mapdims) {
    HashMap maplevels = new HashMap();
    Iterator iter = mapDimensionLevels.values().iterator();

    while (iter.hasNext()) {
      LogicalLevelT LogLev = (LogicalLevelT) iter.next();

      if (mapdims.containsKey(LogLev.getParentName())) {
        maplevels.put(RepositoryHelper.getQualifiedName(LogLev), LogLev);
      }
    }
    return maplevels;
  }

  /**
   * Compares each dimension's parent name with BusinessModel without regard to case and keys the
   * result by dimension qualified name.
   */
  public HashMap getAllDimensionbyBusinessModel(String BusinessModel) {
    HashMap mapdims = new HashMap();
    Iterator iter = mapDimensions.values().iterator();

    while (iter.hasNext()) {
      DimensionT dimension = (DimensionT) iter.next();
      if (dimension.getParentName().compareToIgnoreCase(BusinessModel) == 0) {
        mapdims.put(RepositoryHelper.getQualifiedName(dimension), dimension);
      }
    }
    return mapdims;

  }

}
