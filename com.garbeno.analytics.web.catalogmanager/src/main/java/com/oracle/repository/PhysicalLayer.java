/*
 * Indexes the physical-layer objects of a UDML repository (databases, schemas, tables, columns,
 * keys, foreign keys and complex joins) in hash maps, and edits the repository's DECLARE lists in
 * step with those maps. The constructor copies each DECLARE list into the maps: databases, schemas
 * and complex joins are keyed by id, and the others by qualified name. The alias, create and
 * delete methods change both the DECLARE list and the matching map, so later lookups see each
 * edit. Relationship queries scan the maps linearly. A foreign key's master table is resolved
 * through its counterpart key, and a complex join's through its table references. Alias tables are
 * also recorded alias-to-source in a separate map that getOriginalFolder reads.
 */
package com.oracle.repository;

import com.oracle.logger.LogHandler;
import com.oracle.xudml.bindings.ComplexJoinT;
import com.oracle.xudml.bindings.DatabaseT;
import com.oracle.xudml.bindings.ObjectT;
import com.oracle.xudml.bindings.PhysicalColumnListT;
import com.oracle.xudml.bindings.PhysicalColumnT;
import com.oracle.xudml.bindings.PhysicalForeignKeyT;
import com.oracle.xudml.bindings.PhysicalKeyT;
import com.oracle.xudml.bindings.PhysicalTableT;
import com.oracle.xudml.bindings.RefT;
import com.oracle.xudml.bindings.Repository;
import com.oracle.xudml.bindings.SchemaT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Holds the physical layer objects of a UDML repository.
 */

public class PhysicalLayer extends GenericLayer 
{

    /**
     * Databases keyed by id and filled by addDatabase; getDatabases copies these values into a new
     * list, so changing that list does not touch this map.
     */
    private HashMap mapDBByID = new HashMap();

    //	Map for Aliased Folders
    private HashMap mapAliasedTables = new HashMap();
    
    // phisical layer object maps
    private HashMap mapKeysByName = new HashMap();
    /**
     * Foreign keys keyed by qualified name; isFKEyExists checks this key set, and the foreign-key
     * alias naming probes it for collisions.
     */
    private HashMap mapForeignKeysByName = new HashMap();
    /**
     * Unlike keys and foreign keys, complex joins are keyed by id, in both addComplexJoin and
     * deleteComplexJoin.
     */
    private HashMap mapComplexJoinsByName = new HashMap();
    /**
     * Only handed out by getMapHierarchiesByName; no method in this class puts entries into it.
     */
    private HashMap mapHierarchiesByName = new HashMap();
    private HashMap mapHierarchyLevelsByName = new HashMap(); 

    /**
     * Schemas keyed by their id.
     */
    private HashMap mapSchemasById = new HashMap();

    //
    // Lifecycle
    //

    public PhysicalLayer(Repository r) {

        // The superclass gets the repository first; the addObjects calls below then fill the
        // inherited table and column maps as well as the maps declared here.
        super(r);

        // Extract Physical Layer objects converting to our objects



        addObjects(r.getDECLARE().getDatabase());

        // Each addObjects call only stores objects and resolves no references, so lookups such as
        // getCompJoinsForTable work once the constructor returns, whatever order these lists are
        // loaded in.
        addObjects(r.getDECLARE().getSchema());

        addObjects(r.getDECLARE().getPhysicalTable());

        addObjects(r.getDECLARE().getPhysicalColumn());

        addObjects(r.getDECLARE().getPhysicalKey());

        addObjects(r.getDECLARE().getPhysicalForeignKey());
        
        addObjects(r.getDECLARE().getComplexJoin());
        


    }

    /**
     * Returns all databases of the physical layer.
     * @return
     */        
    
    public Collection getDatabases() {
    	// Returns a fresh list, unlike getTables, getKeys, getForeignKeys and getComplexJoins,
    	// which return the maps' live value views.
    	ArrayList alDb = new ArrayList();
    	alDb.addAll(mapDBByID.values());
    	return alDb;
    }

    //
    // public methods
    //
    public Collection getTables() {
        // Live view of the inherited table map: tables added by aliasTable or removed by
        // deleteTable show up in it at once.
        return mapTables.values();
    }

    /**
     * Returns tables for the model.
     * @param strModelName
     * @return
     */
    public Collection getTablesForModel(String strModelName) {
        ArrayList alTables = new ArrayList();
        Iterator iter = mapTables.values().iterator();
        while (iter.hasNext()) {
            PhysicalTableT physicalTableT = (PhysicalTableT)iter.next();
            // Scans every table and keeps those whose model name from
            // RepositoryHelper.getModelName equals strModelName exactly (compareTo gives 0); a
            // null strModelName throws on the first table.
            if (strModelName.compareTo(RepositoryHelper.getModelName(physicalTableT))== 0) {
                alTables.add(physicalTableT);
            }
        }
        return alTables;
    }

    public Collection getKeys() {
        return mapKeysByName.values();
    }
    public Collection getForeignKeys() {
        return mapForeignKeysByName.values();
    }
    public Collection getComplexJoins() {
        return mapComplexJoinsByName.values();
    }

    //
    // utility methods
    //


    private void addDatabase(DatabaseT database) {

        // Place the DB based on ID (for use in linking)
        mapDBByID.put(database.getId(), database);
    }


	/**
	 * Removes the table from the DECLARE list, then its keys, its columns, the foreign keys
	 * parented by it and the complex joins where it is the detail table. Each removal goes through
	 * its own delete method, so list and map stay in step.
	 */
	public void deleteTable(PhysicalTableT physicalTable) {
		LogHandler.logInfo("\n***Deleting table : " + RepositoryHelper.getQualifiedName(physicalTable));
		repository.getDECLARE().getPhysicalTable().remove(physicalTable);
		ArrayList alKeys = this.getKeysForTable(physicalTable);
		Iterator iter = alKeys.iterator();
		while (iter.hasNext()) {
			PhysicalKeyT physicalKeyT = (PhysicalKeyT)iter.next();
			deleteKey(physicalKeyT);
		}
		ArrayList alCols = getColumnsForTable(physicalTable);
		iter = alCols.iterator();
		while (iter.hasNext()) {
			PhysicalColumnT physicalColumnT = (PhysicalColumnT)iter.next();
			deleteColumn(physicalColumnT);
		}
		
		ArrayList alFKeys = getForeignKeysForTable(physicalTable);
		iter = alFKeys.iterator();
		while (iter.hasNext()) {
			PhysicalForeignKeyT physicalKeyT = (PhysicalForeignKeyT)iter.next();
			deleteForeignKey(physicalKeyT);
		}

		// The table's mapTables entry must still exist here: getCompJoinsForTable resolves each
		// join's detail table through getTableByQName, so the entry is removed only afterwards.
		ArrayList alCompJoins = getCompJoinsForTable(physicalTable);
		iter = alCompJoins.iterator();
		while (iter.hasNext()) {
			ComplexJoinT complexJoinT = (ComplexJoinT)iter.next();
			deleteComplexJoin(complexJoinT);
		}
		// Removed last for the reason above; the key is the qualified name, the same one addTable
		// uses.
		mapTables.remove(RepositoryHelper.getQualifiedName(physicalTable));
	}
	
	public String getAvaliableAliasName(ObjectT object) {
		String strAliasQName = null;
		// Dispatches on runtime class: each test asks whether a new instance of a binding type is
		// an instance of the argument's class. Only the table and foreign-key branches compute a
		// name; columns, keys, complex joins, schemas and any other type return null.
		if (object.getClass().isInstance(new PhysicalTableT())) {
			strAliasQName = getAvaliableAliasName((PhysicalTableT)object);
		} else if (object.getClass().isInstance(new PhysicalColumnT())) {
	
		} else if (object.getClass().isInstance(new PhysicalKeyT())) {
			
		} else if (object.getClass().isInstance(new PhysicalForeignKeyT())) {
		
			strAliasQName = getAvaliableAliasName((PhysicalForeignKeyT)object);
			
		} else if (object.getClass().isInstance(new ComplexJoinT())) {
		
		} else if (object.getClass().isInstance(new SchemaT())) {
			
		}
		return strAliasQName;
		
	}
	
	/**
	 * Tries counters 1, 2, 3 and so on until the candidate name is not a key of
	 * mapForeignKeysByName.
	 */
	public String getAvaliableAliasName(PhysicalForeignKeyT physicalForeignKey) {
		int iAliasCnt = 1;
		StringBuffer sbAliasQName = null;
		String strQName = RepositoryHelper.getQualifiedName(physicalForeignKey);
		do {
			sbAliasQName = new StringBuffer();
			// trim trailing quote in order to add the counter
			sbAliasQName.append(strQName.substring(0,strQName.length()-1));
			sbAliasQName.append("_A");
			sbAliasQName.append(iAliasCnt++);
			sbAliasQName.append("\"");
		}while (this.mapForeignKeysByName.containsKey(sbAliasQName.toString()));

		return sbAliasQName.toString();
	}	
	
	public String getAvaliableAliasName(PhysicalTableT physicalTable) {
		int iAliasCnt = 1;
		StringBuffer sbAliasQName = null;
		String strQName = RepositoryHelper.getQualifiedName(physicalTable);
		// If the table is itself an alias, the name is built from its source table. Aliasing
		// "D"."S"."ORDERS_A1" (source "D"."S"."ORDERS") therefore yields ORDERS_A2 rather than
		// ORDERS_A1_A1.
		if (physicalTable.getSourceTable() != null) {
			strQName = physicalTable.getSourceTable().getRefPhysicalTable().getQualifiedName();
		}
		do {
			sbAliasQName = new StringBuffer();
			// trim trailing quote
			sbAliasQName.append(strQName.substring(0,strQName.length()-1));
			sbAliasQName.append("_A");
			sbAliasQName.append(iAliasCnt++);
			sbAliasQName.append("\"");
		}while (this.mapTables.containsKey(sbAliasQName.toString()));

		return sbAliasQName.toString();
	}

	/**
	 * Copies the name, data type, precision and description, adds a SourceColumn reference to the
	 * original column's qualified name, and parents the copy to physicalTable. It appends the copy
	 * to the DECLARE list but not to mapColumns; aliasTable adds it there through addColumn.
	 */
	public PhysicalColumnT aliasColumnForTable(PhysicalColumnT column, PhysicalTableT physicalTable) {
		PhysicalColumnT aliasColumn = objectFactory.createPhysicalColumnT();
		aliasColumn.setName(column.getName());
		aliasColumn.setDataType(column.getDataType());
		aliasColumn.setPrecision(column.getPrecision());
		aliasColumn.setDescription(column.getDescription());
		RefT refColumn = objectFactory.createRefT();
		refColumn.setQualifiedName(RepositoryHelper.getQualifiedName(column));
		PhysicalColumnT.SourceColumn srcColumn = objectFactory.createPhysicalColumnTSourceColumn();
		srcColumn.setRefPhysicalColumn(refColumn);
		aliasColumn.setSourceColumn(srcColumn);
		aliasColumn.setParentName(RepositoryHelper.getQualifiedName(physicalTable));
		repository.getDECLARE().getPhysicalColumn().add(aliasColumn);
		return aliasColumn;
	}
		
	public PhysicalTableT aliasTable(PhysicalTableT physicalTable) {
		String strTableQName = RepositoryHelper.getQualifiedName(physicalTable);
		if (physicalTable.getSourceTable() != null) {
			// The source reference always points at the root table, so an alias of an alias refers
			// straight to the original instead of forming a chain.
			strTableQName = physicalTable.getSourceTable().getRefPhysicalTable().getQualifiedName();
		}
		String strAliasTableQName = getAvaliableAliasName(physicalTable);
		RefT refTable = objectFactory.createRefT();
		refTable.setQualifiedName(strTableQName);
		PhysicalTableT.SourceTable sourceTable = objectFactory.createPhysicalTableTSourceTable();
		sourceTable.setRefPhysicalTable(refTable);
		PhysicalTableT aliasTable = objectFactory.createPhysicalTableT();
		// Stores only the entity part of the generated qualified name; the parent is copied from
		// the original, so the alias sits under the same parent.
		aliasTable.setName(RepositoryHelper.getEntityNameFromQName(strAliasTableQName));
		aliasTable.setParentName(physicalTable.getParentName());
		aliasTable.setDescription(physicalTable.getDescription());
		aliasTable.setSourceTable(sourceTable);
		repository.getDECLARE().getPhysicalTable().add(aliasTable);
		// getColumnsForTable returns a new list, so the addColumn calls that change mapColumns
		// inside this loop do not disturb the iteration over the original table's columns.
		ArrayList alColumns = getColumnsForTable(physicalTable);
		Iterator iterColumns = alColumns.iterator();
		while (iterColumns.hasNext()) {
			PhysicalColumnT column = (PhysicalColumnT)iterColumns.next();
			PhysicalColumnT aliascolumn = aliasColumnForTable(column,aliasTable);
			addColumn(aliascolumn);
		}
		// Create map entry
		LogHandler.logInfo("\nCreating Alias table " + RepositoryHelper.getEntityNameFromQName(strAliasTableQName) + " from " + strTableQName);
		// Once the alias is keyed here by its qualified name, later getAvaliableAliasName calls
		// treat that name as taken.
		this.addTable(aliasTable);
		// Make an entry in Aliased folders map for creation of logical join for the table
		this.addAliasedFolder(RepositoryHelper.getQualifiedName(aliasTable), RepositoryHelper.getQualifiedName(physicalTable));
		return aliasTable;
		
	}

	
	/**
	 * Method to add a physical table to the table map, keyed by its qualified name
	 * 
	 * @param physicalTable
	 */
	private void addTable(PhysicalTableT physicalTable)
	{
		this.mapTables.put(RepositoryHelper.getQualifiedName(physicalTable),physicalTable);
	}
	
	public PhysicalTableT getTableByQName(String strQTableName)
	{
		PhysicalTableT table = null;
		// Returns null when no table has that qualified name; the master and detail lookups, and
		// through them getJoinForTable, get that null.
		if (this.isTableExists(strQTableName)) {
			table = (PhysicalTableT)getTable(strQTableName);
		}
		return table;
	}
		
	private void addColumn(PhysicalColumnT physicalColumnT) {
		mapColumns.put(RepositoryHelper.getQualifiedName(physicalColumnT),physicalColumnT);
	}
	
	public void deleteColumn(PhysicalColumnT physicalColumnT) {
		repository.getDECLARE().getPhysicalColumn().remove(physicalColumnT);
		// The DECLARE list removes by object equality, while the map removes by qualified name.
		mapColumns.remove(RepositoryHelper.getQualifiedName(physicalColumnT));
	}
	
	public PhysicalColumnT getColumnByQName(String strQColumnName)
	{
		PhysicalColumnT column = null;
		if (isColumnExists(strQColumnName)) {
			column = (PhysicalColumnT)getColumn(strQColumnName);
		}
		return column;
	}

	public String getColumnDatatype(String strQColumnName) 
	{
		// Returned when the qualified name is not in the column map.
		String strDatatype = "Unknown";
		if (isColumnExists(strQColumnName)) {
			strDatatype = ((PhysicalColumnT)this.mapColumns.get(strQColumnName)).getDataType();
		}
		return strDatatype;
	}
	
	public ArrayList getColumnsForTable( PhysicalTableT physicalTable ) {
		String strQParentName = RepositoryHelper.getQualifiedName(physicalTable);
		ArrayList alColumns = new ArrayList();
		if (physicalTable != null) {
			Iterator iter = mapColumns.values().iterator();
			while (iter.hasNext()) {
				PhysicalColumnT physicalColumnT = (PhysicalColumnT)iter.next();
				// A column is matched when its parent name equals the table's qualified name; the
				// cost grows with every column in the layer, not only this table's.
				if (strQParentName.compareTo(physicalColumnT.getParentName())== 0) {
					alColumns.add(physicalColumnT);
				}
			}
		}
		return alColumns;
	}
	
	private void addKey(PhysicalKeyT physicalKeyT) {
		this.mapKeysByName.put(RepositoryHelper.getQualifiedName(physicalKeyT), physicalKeyT);
	}
	
	public void deleteKey(PhysicalKeyT physicalKeyT) {
		repository.getDECLARE().getPhysicalKey().remove(physicalKeyT);
		// Foreign keys whose counterpart is this key keep their reference to it, and
		// getCounterpartKey then returns null for them.
		mapKeysByName.remove(RepositoryHelper.getQualifiedName(physicalKeyT));
	}
	
	public boolean isFKEyExists(String strQFKeyName) {
		return mapForeignKeysByName.containsKey(strQFKeyName);
	}
	
	public boolean isKeyExists(String strQKeyName) {
		return mapKeysByName.containsKey(strQKeyName);
	}
	
	private void addForeignKey(PhysicalForeignKeyT physicalForeignKeyT) {
		this.mapForeignKeysByName.put(RepositoryHelper.getQualifiedName(physicalForeignKeyT), physicalForeignKeyT);
	}
	
	public void deleteForeignKey(PhysicalForeignKeyT physicalForeignKeyT) {
		repository.getDECLARE().getPhysicalForeignKey().remove(physicalForeignKeyT);
		mapForeignKeysByName.remove(RepositoryHelper.getQualifiedName(physicalForeignKeyT));
	}

	private void addComplexJoin(ComplexJoinT complexJoinT) {
		// createComplexJoin sets the id before calling this, so a new join is keyed by its
		// generated id.
		this.mapComplexJoinsByName.put(complexJoinT.getId(), complexJoinT);
	}
		
	public void deleteComplexJoin(ComplexJoinT complexJoinT) {
		repository.getDECLARE().getComplexJoin().remove(complexJoinT);
		mapComplexJoinsByName.remove(complexJoinT.getId());
	}
	
	private void addSchema(SchemaT schemaT) {
		this.mapSchemasById.put(schemaT.getId(),schemaT);		
	}
		
	private void addObjects(Collection objects) {
		
		Iterator iter = objects.iterator();
		
		while (iter.hasNext()) {
			
			Object object = iter.next();
			
			// Tries the seven types in order, and the first passing test handles the element; an
			// element matching none is dropped without notice.
			if (object.getClass().isInstance(new DatabaseT())) {
				addDatabase((DatabaseT)object);
			} else if (object.getClass().isInstance(new PhysicalTableT())) {
				addTable((PhysicalTableT)object);
			} else if (object.getClass().isInstance(new PhysicalColumnT())) {
				addColumn((PhysicalColumnT)object);
			} else if (object.getClass().isInstance(new PhysicalKeyT())) {
				addKey((PhysicalKeyT)object);
			} else if (object.getClass().isInstance(new PhysicalForeignKeyT())) {
				addForeignKey((PhysicalForeignKeyT)object);
			} else if (object.getClass().isInstance(new ComplexJoinT())) {
				addComplexJoin((ComplexJoinT)object);
			} else if (object.getClass().isInstance(new SchemaT())) {
				addSchema((SchemaT)object);				
			}
		
		}

	}

	
	public ArrayList getKeysForTable(PhysicalTableT physicalTable) {
		String strQParentName = RepositoryHelper.getQualifiedName(physicalTable);
		ArrayList alKeys = new ArrayList();
		if (physicalTable != null) {
			Iterator iter = mapKeysByName.values().iterator();
			while (iter.hasNext()) {
				PhysicalKeyT physicalKeyT = (PhysicalKeyT)iter.next();
				// The same parent-name scan as getColumnsForTable, over the key map.
				if (strQParentName.compareTo(physicalKeyT.getParentName())== 0) {
					alKeys.add(physicalKeyT);
				}
			}
		}
		return alKeys;
	}

	public ArrayList getForeignKeysForTable(PhysicalTableT physicalTable) {
		String strQParentName = RepositoryHelper.getQualifiedName(physicalTable);
		ArrayList alForeignKeys = new ArrayList();
		if (physicalTable != null) {
			Iterator iter = mapForeignKeysByName.values().iterator();
			while (iter.hasNext()) {
				PhysicalForeignKeyT physicalForeignKeyT = (PhysicalForeignKeyT)iter.next();
				if (strQParentName.compareTo(physicalForeignKeyT.getParentName())== 0) {
					alForeignKeys.add(physicalForeignKeyT);
				}
			}
		}
		return alForeignKeys;
	}

	/**
	 * Method to Retrieve complex joins, in which a given Table is detail
	 * @param physicalTable
	 * @return
	 */
	public ArrayList getCompJoinsForTable(PhysicalTableT physicalTable) {
		ArrayList alCompJoins = new ArrayList();
		if (physicalTable != null) {
			String strParentQName = RepositoryHelper.getQualifiedName(physicalTable);
			Iterator iter = mapComplexJoinsByName.values().iterator();
			while (iter.hasNext()) {
				ComplexJoinT complexJoinT = (ComplexJoinT)iter.next();
				// The detail is each join's second table reference (index 1), the order in which
				// createComplexJoin writes the references.
				String strDetailTableName = RepositoryHelper.getQualifiedName(getDetailTable(complexJoinT));
				if (strParentQName.compareTo(strDetailTableName)== 0) {
					alCompJoins.add(complexJoinT);
				}
			}
		}
		return alCompJoins;
	}
	
		
	/**
	 * Method to get key in master table, corresponding to foreign key
	 * @param physicalForeignKeyT
	 * @return
	 */
	public PhysicalKeyT getCounterpartKey(PhysicalForeignKeyT physicalForeignKeyT) {
		PhysicalKeyT physicalKeyT = null;
		if (physicalForeignKeyT != null) {
			// Looks up the qualified name in the counterpart-key reference; the result is null
			// when the foreign key is null or when the referenced key is not in mapKeysByName.
			physicalKeyT = (PhysicalKeyT)this.mapKeysByName.get(physicalForeignKeyT.getCounterPartKey().getRefPhysicalKey().getQualifiedName());
		}
		return physicalKeyT;
	}

	
	public PhysicalTableT getMasterTable(ObjectT object) {
		PhysicalTableT masterTable = null;
		// Handles foreign keys and complex joins only; any other object yields null.
		if (object.getClass().isInstance(new PhysicalForeignKeyT())) {
			masterTable = getMasterTable((PhysicalForeignKeyT)object);
		} else if (object.getClass().isInstance(new ComplexJoinT())) {
			masterTable = getMasterTable((ComplexJoinT)object);
		}
		return masterTable;
	}

	public PhysicalTableT getDetailTable(ObjectT object) {
		PhysicalTableT detailTable = null;
		if (object.getClass().isInstance(new PhysicalForeignKeyT())) {
			detailTable = getDetailTable((PhysicalForeignKeyT)object);
		} else if (object.getClass().isInstance(new ComplexJoinT())) {
			detailTable = getDetailTable((ComplexJoinT)object);
		}
		return detailTable;
	}
	
	private PhysicalTableT getMasterTable(ComplexJoinT complexJoinT) {
		// The Tables content holds RefT values wrapped in JAXBElement; position 0 is the master
		// and position 1 the detail.
		return getTableByQName(((RefT)((JAXBElement)complexJoinT.getTables().getContent().get(0)).getValue()).getQualifiedName());
	}

	private PhysicalTableT getDetailTable(ComplexJoinT complexJoinT) {
		return getTableByQName(((RefT)((JAXBElement)complexJoinT.getTables().getContent().get(1)).getValue()).getQualifiedName());
	}

	private PhysicalTableT getMasterTable(PhysicalForeignKeyT physicalForeignKeyT) {
		// The master is the table owning the counterpart key; if that key is not loaded,
		// getCounterpartKey returns null and getParentName throws NullPointerException.
		return getTableByQName(getCounterpartKey(physicalForeignKeyT).getParentName());
	}

	private PhysicalTableT getDetailTable(PhysicalForeignKeyT physicalForeignKeyT) {
		return getTableByQName(physicalForeignKeyT.getParentName());
	}

	public String getJoinForTable(String strDetailTable, String strMasterTable){
		PhysicalTableT detailTable = getTableByQName(strDetailTable);
		String strJoinId = null;
		// Returns the id of a foreign key joining the detail to the master, otherwise a complex
		// join's id, and null if there is neither or the detail table is unknown. The loops don't
		// break, so with several matches the last one in HashMap order wins.
		if (detailTable != null) {
			// Get all foreign keys for this table
			ArrayList alForeignKeys = getForeignKeysForTable(detailTable);
			Iterator iter = alForeignKeys.iterator();
			while (iter.hasNext()) {
				PhysicalForeignKeyT physicalForeignKeyT = (PhysicalForeignKeyT) iter.next();
				PhysicalTableT masterTable = getMasterTable(physicalForeignKeyT);
				String strTableQName = RepositoryHelper.getQualifiedName(masterTable);
				if (strTableQName.compareTo(strMasterTable) == 0) {
					strJoinId = physicalForeignKeyT.getId();
				}
			}
			// Complex joins are consulted only when no foreign key matched.
			if (strJoinId == null) {
				ArrayList alCompJoins = this.getCompJoinsForTable(detailTable);
				iter = alCompJoins.iterator();
				while (iter.hasNext()) {
					ComplexJoinT complexJoinT = (ComplexJoinT)iter.next(); 
					PhysicalTableT masterTable = getMasterTable(complexJoinT);
					String strTableQName = RepositoryHelper.getQualifiedName(masterTable);
					if (strTableQName.compareTo(strMasterTable) == 0) {
						strJoinId = complexJoinT.getId();
					}
				}				
			}
		}
		return strJoinId;
	}
	
	public ArrayList getColumnsForKey(PhysicalKeyT physicalKeyT) {
		ArrayList alColumns = new ArrayList();
		if (physicalKeyT != null) {
			// Copies the key's column references (RefT entries), not resolved PhysicalColumnT
			// objects; a null key gives an empty list.
			alColumns.addAll(physicalKeyT.getColumns().getRefPhysicalColumn());
		}
		return alColumns;
	}

	public ArrayList getColumnsForForeignKey(PhysicalForeignKeyT physicalForeignKeyT) {
		ArrayList alColumns = new ArrayList();
		if (physicalForeignKeyT != null) {
			alColumns.addAll(physicalForeignKeyT.getColumns().getRefPhysicalColumn());
		}
		return alColumns;
	}

	/**
	 * Method to create complex join between a master table and a detail table
	 * @param masterTable
	 * @param detailTable
	 * @param strJoinExpr
	 * @return
	 */
	public ComplexJoinT createComplexJoin(PhysicalTableT masterTable, PhysicalTableT detailTable, String strJoinExpr) {
		// Each table reference carries both id and qualified name and is wrapped as a
		// RefPhysicalTable element with an empty namespace. The master is added first so that
		// getMasterTable and getDetailTable read positions 0 and 1.
		ComplexJoinT complexJoinT = objectFactory.createComplexJoinT();
		RefT refMasterTable = objectFactory.createRefT();
		refMasterTable.setId(masterTable.getId());
		refMasterTable.setQualifiedName(RepositoryHelper.getQualifiedName(masterTable));
		RefT refDetailTable = objectFactory.createRefT();
		refDetailTable.setId(detailTable.getId());
		refDetailTable.setQualifiedName(RepositoryHelper.getQualifiedName(detailTable));
		ComplexJoinT.Tables tables = objectFactory.createComplexJoinTTables();
		QName qnameRefPhysicalTable = new QName("", "RefPhysicalTable");
		JAXBElement masterElement = new JAXBElement(qnameRefPhysicalTable, refMasterTable.getClass(), refMasterTable);
		tables.getContent().add(masterElement);
		JAXBElement detailElement = new JAXBElement(qnameRefPhysicalTable, refDetailTable.getClass(), refDetailTable);
		tables.getContent().add(detailElement);
		// Master "D"."S"."A" and detail "D"."S"."B" give the name "D"."S"."A"_"D"."S"."B".
		String strName = RepositoryHelper.getQualifiedName(masterTable) + "_" + RepositoryHelper.getQualifiedName(detailTable);
		complexJoinT.setName(strName);
		complexJoinT.setDescription("Join between " + RepositoryHelper.getQualifiedName(masterTable) + " and " + RepositoryHelper.getQualifiedName(detailTable));
		complexJoinT.setTables(tables);
		complexJoinT.setExpr(strJoinExpr);
		// The id is "3012:" followed by the value the inherited getAvailableId returns for the
		// existing joins with 8000 as second argument. It must be set before addComplexJoin,
		// because the map is keyed by id; the cast expects the DECLARE list to be an ArrayList.
		complexJoinT.setId("3012:" + getAvailableId((ArrayList) repository.getDECLARE().getComplexJoin(), 8000));
		repository.getDECLARE().getComplexJoin().add(complexJoinT);
		this.addComplexJoin(complexJoinT);
		LogHandler.logInfo("\nAdding join " + RepositoryHelper.getQualifiedName(masterTable) + "->" + RepositoryHelper.getQualifiedName(detailTable) + "\nFormula : " + strJoinExpr);
		return complexJoinT;
	}
	
	public PhysicalForeignKeyT createForeignKey(PhysicalLayer physicalLayer, PhysicalKeyT physicalKey, PhysicalTableT detailTable,
			Collection fKeyCols) {
		// Builds a foreign key whose counterpart is physicalKey, with one column reference per
		// element of fKeyCols in iteration order, named "fk_" plus the detail table's entity name
		// and parented to that table.
		PhysicalForeignKeyT physicalForeignKeyT = objectFactory.createPhysicalForeignKeyT();
		RefT refKeyT = objectFactory.createRefT();
		refKeyT.setId(physicalKey.getId());
		refKeyT.setQualifiedName(RepositoryHelper.getQualifiedName(physicalKey));
		PhysicalForeignKeyT.CounterPartKey counterPartKey = objectFactory.createPhysicalForeignKeyTCounterPartKey();
		counterPartKey.setRefPhysicalKey(refKeyT);
		physicalForeignKeyT.setCounterPartKey(counterPartKey);
		PhysicalColumnListT columnList = objectFactory.createPhysicalColumnListT();
		Iterator iter = fKeyCols.iterator();
		while (iter.hasNext()) {
			PhysicalColumnT column = (PhysicalColumnT)iter.next();
			RefT refColumn = objectFactory.createRefT();
			refColumn.setQualifiedName(RepositoryHelper.getQualifiedName(column));
			columnList.getRefPhysicalColumn().add(refColumn);
		}
		physicalForeignKeyT.setColumns(columnList);
		String strName = "fk_" + RepositoryHelper.getEntityNameFromQName(RepositoryHelper.getQualifiedName(detailTable));
		physicalForeignKeyT.setName(strName);
		physicalForeignKeyT.setParentName(RepositoryHelper.getQualifiedName(detailTable));
		// On a name collision, a second foreign key on ORDERS is renamed from fk_ORDERS to
		// fk_ORDERS_A1, then _A2, and so on, by probing mapForeignKeysByName.
		if (isFKEyExists(RepositoryHelper.getQualifiedName(physicalForeignKeyT))) {
			physicalForeignKeyT.setName(RepositoryHelper.getEntityNameFromQName(getAvaliableAliasName(physicalForeignKeyT)));
		}
		repository.getDECLARE().getPhysicalForeignKey().add(physicalForeignKeyT);
		addForeignKey(physicalForeignKeyT);
		// The log line resolves the master through physicalKey; if that key is not in
		// mapKeysByName, it throws after the foreign key has already been added to both the list
		// and the map.
		LogHandler.logInfo("Adding join " + RepositoryHelper.getQualifiedName(getMasterTable(physicalForeignKeyT)) + "->" + RepositoryHelper.getQualifiedName(detailTable));
		return physicalForeignKeyT;
	}
	
	// Accessor methods

	/**
	 * Return Hierarchies Map
	 */
	public HashMap getMapHierarchiesByName() {
		return mapHierarchiesByName;
	}

	/**
	 * Return Hierarchy Levels Map
	 */
	public HashMap getMapHierarchyLevelsByName() {
		return mapHierarchyLevelsByName;
	}

	/**
	 * Method to add an entry in Aliased folders map
	 * @param strQAliasedFolder
	 * @param strQOriginalFolder
	 */
	public void addAliasedFolder(String strQAliasedFolder, String strQOriginalFolder) {
		// Keyed by the alias's qualified name; a repeat call for the same alias overwrites the
		// recorded source.
		this.mapAliasedTables.put(strQAliasedFolder,strQOriginalFolder);
	}
	
	/**
	 * Method to check whether a Folder is aliased, i.e. its entry exists into Aliased folders map
	 * @param strQFolderName
	 * @return
	 */
	public boolean isFolderAliased(String strQFolderName) {
		return this.mapAliasedTables.containsKey(strQFolderName);
	}
	
	/**
	 * Method to return Qualified name of original folder that is being aliased
	 * @param strQFolderName
	 * @return
	 */
	public String getOriginalFolder(String strQFolderName) {
		// A name that is not aliased comes back as an equal copy; an aliased one maps back one
		// step.
		String strOriginalFolder = new String(strQFolderName);
		if (this.isFolderAliased(strQFolderName)) {
			strOriginalFolder = (String)this.mapAliasedTables.get(strQFolderName);
		}
		return strOriginalFolder;
	}
	/**
	 * Method to return Aliased folders map
	 * @return
	 */
	public HashMap getmapAliasedTables() {
		return mapAliasedTables;
	}

	/**
	 * Returns highest sequence number for auto generated column
	 * @return
	 */
	public int getGeneratedColumnSeq() {
		// Scans every column's entity name. Names containing "Auto Gen" and longer than nine
		// characters have the text after their last space parsed as an integer, and the largest
		// value is returned, or 0 if none match. For example, "Auto Gen 7" and "Auto Gen 12" give
		// 12; a suffix that is not an integer throws NumberFormatException.
		int iMaxSeqId = 0;
		Iterator iter = mapColumns.keySet().iterator();
		while (iter.hasNext()) {
			
			String strColumnName = RepositoryHelper.getEntityNameFromQName((String)iter.next());
			if (strColumnName.indexOf("Auto Gen") != -1) {
				if (strColumnName.length() > 9) {
					int iSeq = Integer.parseInt(strColumnName.substring(strColumnName.lastIndexOf(" ") + 1));
					iMaxSeqId = iMaxSeqId < iSeq ? iSeq : iMaxSeqId;
				}
			}
			
		}
		return iMaxSeqId;
	}
}
