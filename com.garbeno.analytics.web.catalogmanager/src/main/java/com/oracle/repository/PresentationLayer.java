/*
 * Indexes the presentation catalogs, tables and columns of a repository's DECLARE section, answers
 * lookups by qualified name, and creates new catalogs, tables and columns. The constructor fills
 * the catalog map, then the inherited column and table maps. Each create method appends the new
 * object to the repository list and then to the matching map, so later lookups and existence
 * checks see it. Catalog lookups pass the caller's name through StringUtil.addDoubleQuotes, so
 * that form must match the key built by RepositoryHelper.getQualifiedName.
 */
package com.oracle.repository;

import com.oracle.logger.LogHandler;
import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.PresentationCatalogT;
import com.oracle.xudml.bindings.PresentationColumnListT;
import com.oracle.xudml.bindings.PresentationColumnT;
import com.oracle.xudml.bindings.PresentationTableT;
import com.oracle.xudml.bindings.RefT;
import com.oracle.xudml.bindings.Repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class PresentationLayer extends GenericLayer {
	/**
	 * Kept in insertion order, so GetAllCatalogs lists repository catalogs first and then catalogs
	 * created here, in creation order.
	 */
	private LinkedHashMap mapCatalog = new LinkedHashMap();
	/**
	 * Holds tables and columns by ID; catalogs are not put here.
	 */
	private HashMap mapObjectsByID = new HashMap();

	public PresentationLayer(Repository repository) {
		super(repository);

		addObjects(repository.getDECLARE().getPresentationCatalog());
		addObjects(repository.getDECLARE().getPresentationColumn());
		addObjects(repository.getDECLARE().getPresentationTable());
	}

	private void addObjects(Collection objects) {
		Iterator iter = objects.iterator();

		while (iter.hasNext()) {
			Object object = (Object) iter.next();

			// An object matching none of the three types is skipped.
			if (object.getClass().isInstance(new PresentationCatalogT())) {
				addCatalog((PresentationCatalogT) object);
			} else if (object.getClass().isInstance(new PresentationColumnT())) {
				addColumn((PresentationColumnT) object);
			} else if (object.getClass().isInstance(new PresentationTableT())) {
				addTable((PresentationTableT) object);
			}
		}
	}

	private void addCatalog(PresentationCatalogT catalog) {
		// A second catalog with the same qualified name replaces the first in the map.
		mapCatalog.put(RepositoryHelper.getQualifiedName(catalog), catalog);
	}

	private void addTable(PresentationTableT table) {
		mapObjectsByID.put(table.getId(), table);
		mapTables.put(RepositoryHelper.getQualifiedName(table), table);
	}

	private void addColumn(PresentationColumnT column) {
		mapObjectsByID.put(column.getId(), column);
		mapColumns.put(RepositoryHelper.getQualifiedName(column), column);
	}

	/**
	 * Returns null when no catalog has this name.
	 */
	public PresentationCatalogT getCatalogByName(String strCatalogName) {
		PresentationCatalogT catalog = null;

		if (isCatalogExists(StringUtil.addDoubleQuotes(strCatalogName, false))) {
			catalog = (PresentationCatalogT) mapCatalog.get(StringUtil
					.addDoubleQuotes(strCatalogName, false));
		}

		return catalog;
	}

	public PresentationTableT getTableByQName(String strQTableName) {
		PresentationTableT table = null;

		if (isTableExists(strQTableName)) {
			table = (PresentationTableT) getTable(strQTableName);
		}

		return table;
	}

	public PresentationColumnT getColumnByQName(String strQColumnName) {
		PresentationColumnT column = null;

		if (isColumnExists(strQColumnName)) {
			column = (PresentationColumnT) getColumn(strQColumnName);
		}

		return column;
	}

	public boolean isCatalogExists(String strCatalogName) {

		return (mapCatalog.containsKey(StringUtil.addDoubleQuotes(
				strCatalogName, false)));
	}

	/**
	 * Tries prefix_1, prefix_2 and so on: each candidate is word-cased and qualified under the
	 * folder until no existing column matches. For prefix "x", if the word-cased and qualified
	 * "x_1" exists but "x_2" does not, the result is "x_2". The returned name is neither
	 * word-cased nor qualified.
	 */
	public String getAvailableColumnName(String strQFolderName,
			String strColumnNamePrefix) {
		int iInd = 1;
		StringBuffer sbName = null;
		String strQName = null;

		do {
			sbName = new StringBuffer();
			sbName.append(strColumnNamePrefix);
			sbName.append("_");
			sbName.append(iInd++);

			strQName = sbName.toString();
			strQName = StringUtil.toWordCase(strQName);
			strQName = StringUtil.generateQualifiedName(strQFolderName,
					strQName, false);
		} while (isColumnExists(strQName));

		return sbName.toString();
	}

	/**
	 * Returns null when the presentation column is unknown; otherwise returns the qualified name
	 * of the logical column it references.
	 */
	public String getLogicalColumnName(String strQPresColumnName) {
		String strQLogColumnName = null;

		if (isColumnExists(strQPresColumnName)) {
			PresentationColumnT presColumn = (PresentationColumnT) mapColumns
					.get(strQPresColumnName);
			strQLogColumnName = presColumn.getRefLogicalColumn()
					.getQualifiedName();
		}

		return strQLogColumnName;
	}

	/**
	 * Scans every repository column rather than the map. A column counts only if the part of its
	 * parent name before the first "." equals the subject area. Columns without a logical
	 * reference or its qualified name are logged and skipped. If several columns match, the last
	 * one wins.
	 */
	public String getMappedToColumn(String strSubjectArea,
			String strQLogColumnName) {
		String strQPresColumnName = null;

		ArrayList alColumns = (ArrayList) repository.getDECLARE()
				.getPresentationColumn();
		PresentationColumnT column = null;
		Iterator iterColumns = alColumns.iterator();

		while (iterColumns.hasNext()) {
			column = (PresentationColumnT) iterColumns.next();
			if (column != null && strSubjectArea != null
					&& strSubjectArea.equals(column.getParentName().substring(
							0, column.getParentName().indexOf(".")))) {

				if (column.getRefLogicalColumn() == null) {
					LogHandler.logInfo("*** NULL VALUE : "
							+ RepositoryHelper.getQualifiedName(column));
				} else {
					if (column.getRefLogicalColumn().getQualifiedName() == null) {
						LogHandler.logInfo("*** NULL VALUE : "
								+ RepositoryHelper.getQualifiedName(column));
					} else {
						if (column.getRefLogicalColumn() != null && column.getRefLogicalColumn()
								.getQualifiedName().compareTo(strQLogColumnName) == 0) {
							strQPresColumnName = RepositoryHelper
									.getQualifiedName(column);
						}
					}
				}
			}
		}

		return strQPresColumnName;
	}

	/**
	 * Returns the qualified name of the catalog's business model reference, or null when the
	 * catalog is unknown.
	 */
	public String getSubjectArea(String strCatalog) {
		String strSubjectArea = null;

		if (mapCatalog.containsKey(StringUtil.addDoubleQuotes(strCatalog,
				false))) {
			PresentationCatalogT catalog = (PresentationCatalogT) mapCatalog
					.get(StringUtil.addDoubleQuotes(strCatalog, false));
			strSubjectArea = catalog.getRefBusinessModel().getQualifiedName();
		}

		return strSubjectArea;
	}

	/**
	 * Builds an ID of the form "<type>:<n>", where n comes from getAvailableId over the current
	 * column list with base 9000.
	 */
	private String getAvailableColumnId(String strTypeId) {
		return strTypeId
				+ ":"
				+ getAvailableId(
						(ArrayList) repository.getDECLARE()
								.getPresentationColumn(), 9000);
	}

	/**
	 * Same scheme as column IDs, but over the table list with base 8000.
	 */
	private String getAvailableTableId(String strTypeId) {
		return strTypeId
				+ ":"
				+ getAvailableId(
						(ArrayList) repository.getDECLARE()
								.getPresentationTable(), 8000);
	}

	/**
	 * Returns null and creates nothing when the table is unknown. If a column with the resulting
	 * qualified name already exists, its name is returned and nothing changes.
	 */
	public String createColumn(String strColumnName, String strColumnDesc,
			String strQLogicalColumnName, String strLogicalColumnId,
			String strQTableName) {
		String strQColumnName = null;

		if (isTableExists(strQTableName)) {
			PresentationTableT table = getTableByQName(strQTableName);
			PresentationColumnT column = objectFactory
					.createPresentationColumnT();
			column.setName(StringUtil.toWordCase(strColumnName));
			column.setDescription(strColumnDesc);
			column.setParentName(strQTableName);
			// The ID is drawn before the existence check, so it is discarded when the column
			// already exists.
			column.setId(getAvailableColumnId("4010"));

			strQColumnName = RepositoryHelper.getQualifiedName(column);

			if (isColumnExists(strQColumnName)) {
				column = getColumnByQName(strQColumnName);
			} else {
				RefT refLogicalColumn = objectFactory.createRefT();
				refLogicalColumn.setQualifiedName(strQLogicalColumnName);
				refLogicalColumn.setId(strLogicalColumnId);
				column.setRefLogicalColumn(refLogicalColumn);

				PresentationColumnListT columns = table.getColumns();

				// A table with no column list gets a fresh one, which is attached back to the
				// table below.
				if (columns == null) {
					columns = objectFactory.createPresentationColumnListT();
				}

				RefT refColumn = objectFactory.createRefT();
				refColumn.setQualifiedName(strQColumnName);
				refColumn.setId(column.getId());
				columns.getRefPresentationColumn().add(refColumn);
				table.setColumns(columns);

				// Adding to the repository and to the map keeps getAllColumns and isColumnExists
				// consistent for later calls.
				repository.getDECLARE().getPresentationColumn().add(column);
				addColumn(column);
			}
		}

		return strQColumnName;
	}

	/**
	 * Does nothing when the catalog exists. New catalog IDs use prefix 4004 and base 8000 over the
	 * catalog list.
	 */
	public void createCatalog(String strCatalogName) {
		if (!isCatalogExists(StringUtil.addDoubleQuotes(strCatalogName, false))) {
			PresentationCatalogT catalog = objectFactory
					.createPresentationCatalogT();
			catalog.setName(strCatalogName);
			catalog.setId("4004:" + getAvailableId((ArrayList) repository.getDECLARE().getPresentationCatalog(), 8000));

			repository.getDECLARE().getPresentationCatalog().add(catalog);
			addCatalog(catalog);
		}
	}

	/**
	 * Ensures the catalog exists first, so getCatalogByName below finds it. An existing table is
	 * returned unchanged.
	 */
	public String createTable(String strCatalogName, String strSubjectArea,
			String strTableName, String strTableDesc) {
		createCatalog(strCatalogName);

		PresentationCatalogT catalog = getCatalogByName(strCatalogName);
		PresentationTableT table = objectFactory.createPresentationTableT();
		table.setName(strTableName);
		table.setDescription(strTableDesc);
		// The table's parent is the catalog's qualified name followed by .""; its qualified name
		// depends on this.
		table.setParentName(RepositoryHelper.getQualifiedName(catalog)
				+ ".\"\"");
		table.setParentId(catalog.getId());

		String strQTableName = RepositoryHelper.getQualifiedName(table);
		boolean bTableExists = isTableExists(strQTableName);

		if (bTableExists) {
			table = getTableByQName(strQTableName);
		} else {
			table.setId(getAvailableTableId("4008"));

			RefT refSubjectArea = objectFactory.createRefT();
			refSubjectArea.setQualifiedName(StringUtil.addDoubleQuotes(
					strSubjectArea, false));
			// Only a new table sets this. It replaces any business model reference the catalog
			// already had with the quoted subject area.
			catalog.setRefBusinessModel(refSubjectArea);

			RefT refTable = objectFactory.createRefT();
			refTable.setQualifiedName(strQTableName);
			refTable.setId(table.getId());

			PresentationCatalogT.Tables tables = catalog.getTables();

			// A catalog with no table list gets a new one, attached by setTables.
			if (tables == null) {
				tables = objectFactory.createPresentationCatalogTTables();
			}

			tables.getRefPresentationTable().add(refTable);

			catalog.setTables(tables);
			addTable(table);
			repository.getDECLARE().getPresentationTable().add(table);
		}

		return strQTableName;
	}

	/**
	 * Returns the highest numeric suffix among column names containing "Auto Gen" and longer than
	 * 9 characters, or 0 if there are none. For "Auto Gen 12", the text after the last space
	 * parses to 12. A tail that is not a number throws NumberFormatException.
	 */
	public int getGeneratedColumnSeq() {
		int iMaxSeqId = 0;
		int iSeq = 0;

		Iterator iter = mapColumns.keySet().iterator();

		while (iter.hasNext()) {
			String strColumnName = RepositoryHelper
					.getEntityNameFromQName((String) iter.next());

			if (strColumnName.indexOf("Auto Gen") != -1
					&& strColumnName.length() > 9) {
				iSeq = Integer.parseInt(strColumnName.substring(strColumnName
						.lastIndexOf(" ") + 1));
				iMaxSeqId = iMaxSeqId < iSeq ? iSeq : iMaxSeqId;
			}
		}

		return iMaxSeqId;
	}

	/**
	 * The table must exist, because a null from getTableByQName is dereferenced. Returns the
	 * qualified names held in the table's column references, in list order.
	 */
	public ArrayList getColumnsForTable(String strQTableName) {
		PresentationTableT table = getTableByQName(strQTableName);
		ArrayList alColumns = new ArrayList();

		if ((table.getColumns() != null)
				&& (table.getColumns().getRefPresentationColumn() != null)) {
			Iterator iterColumns = table.getColumns()
					.getRefPresentationColumn().iterator();
			RefT column = null;

			while (iterColumns.hasNext()) {
				column = (RefT) iterColumns.next();
				alColumns.add(column.getQualifiedName());
			}
		}

		return alColumns;
	}

	/**
	 * Reads the repository list directly, so it includes columns added by createColumn.
	 */
	public ArrayList<PresentationColumnT> getAllColumns() {
		ArrayList<PresentationColumnT> alColumns = new ArrayList<PresentationColumnT>();

		Iterator iterColumns = repository.getDECLARE()
				.getPresentationColumn().iterator();
		PresentationColumnT column = null;

		while (iterColumns.hasNext()) {
			column = (PresentationColumnT) iterColumns.next();
			alColumns.add(column);
		}

		return alColumns;
	}

	/**
	 * Returns the map keys, which are the catalogs' qualified names, not the catalog objects.
	 */
	public ArrayList GetAllCatalogs() {
		ArrayList alCatalog = new ArrayList();

		Iterator iterCatalog = this.mapCatalog.keySet().iterator();

		while (iterCatalog.hasNext()) {
			alCatalog.add(iterCatalog.next());
		}

		return alCatalog;

	}

	/**
	 * Returns an empty list when the catalog is unknown or has no table list. Otherwise returns
	 * the qualified names of the catalog's table references.
	 */
	public ArrayList getPresTablesbyCatalog(String strCatalog) {

		PresentationCatalogT cat = getCatalogByName(strCatalog);

		if (cat == null || cat.getTables() == null) {
			return new ArrayList<String>();
		}

		PresentationCatalogT.Tables ptabs = cat.getTables();

		ArrayList ptablistref = (ArrayList) ptabs
				.getRefPresentationTable();

		ArrayList<String> ptablistqualified = new ArrayList<String>();

		Iterator iter = ptablistref.iterator();

		while (iter.hasNext()) {
			String Qualif = ((RefT) iter.next())
					.getQualifiedName();
			ptablistqualified.add(Qualif);
		}

		return ptablistqualified;

	}

}
