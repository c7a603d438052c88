package com.oracle.repository;

import com.oracle.xudml.bindings.ObjectFactory;
import com.oracle.xudml.bindings.ObjectT;
import com.oracle.xudml.bindings.Repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 
 * This class is used as a base class for the Physical and Business layers of the
 * RPD. 
 * 
 *
 */
public abstract class GenericLayer {
	protected Repository repository = null;
	protected ObjectFactory objectFactory = new ObjectFactory();
	protected String strColumnQualifier = "-";
	
	/**
	 * Both maps are keyed by RepositoryHelper's qualified name. Adding an object whose name is
	 * already present replaces the earlier one.
	 */
	protected HashMap mapTables = new HashMap();
	protected HashMap mapColumns = new HashMap();
	
	protected GenericLayer(Repository repository) {
		this.repository = repository;
	}

	/**
	 * @param strQColumnName	Qualified Column Name to check
	 * @return	True if the column exists, false otherwise.
	 */
	public boolean isColumnExists(String strQColumnName) {
		return mapColumns.containsKey(strQColumnName);
	}

	/**
	 * @param strQTableName	Qualified Table Name to check
	 * @return	True if the table exists, false otherwise.
	 */
	public boolean isTableExists(String strQTableName) {
		return mapTables.containsKey(strQTableName);
	}

	/**
	 * @param object	Column object to add.
	 */
	public void addColumn(ObjectT object) {

		// Null columns are skipped; addTable has no such check.
		if (object != null) {
			mapColumns.put(RepositoryHelper.getQualifiedName(object), object);
		}
	}

	/**
	 * @param object	Table object to add.
	 */
	public void addTable(ObjectT object) {
		mapTables.put(RepositoryHelper.getQualifiedName(object), object);
	}
	
	/**
	 * @param strQColumnName	Qualified Column name
	 * @return	Returns the column object for the qualified column name. If the 
	 * 		column is not found, it returns null.
	 */
	public ObjectT getColumn(String strQColumnName) {
		ObjectT object = null;

		if (mapColumns.containsKey(strQColumnName)) {
			object = (ObjectT) mapColumns.get(strQColumnName);
		}
		return object;
	}

	/**
	 * @param strQTableName	Qualified Table name
	 * @return	Returns the table object for the qualified table name. If the 
	 * 		table is not found, it returns null.
	 */
	public ObjectT getTable(String strQTableName) {
		ObjectT object = null;

		if (mapTables.containsKey(strQTableName)) {
			object = (ObjectT) mapTables.get(strQTableName);
		}
		return object;
	}
	
	/**
	 * Returns the lowest id from iStartSeqId upward that no object in alObjects uses, reading each
	 * id as the number after its first colon. Ids "a:3" and "a:4" with start 3 give 5; an empty
	 * list gives the start.
	 */
	protected int getAvailableId (ArrayList alObjects, int iStartSeqId) {
		int iAvailableId = iStartSeqId;
		Iterator iter = null;
		
		
		boolean bDone = false;
		while(!bDone) {
			boolean bFound = false;
			
			iter = alObjects.iterator();
			while(iter.hasNext()) {
				ObjectT tempObj = (ObjectT) iter.next();
				String strId = tempObj.getId();
				// An id without a colon is parsed whole, since indexOf gives -1. A non-numeric
				// remainder throws NumberFormatException.
				int iCurrId = Integer.parseInt(strId.substring(strId.indexOf(":")+1));
				
				if (iAvailableId == iCurrId) {
					bFound = true;
					break;
				}
			}
			
			if (bFound) {
				iAvailableId++;		// The ID is already taken; increment and restart the search.
			} else {
				bDone = true;
			}
		}
		return iAvailableId;
	}
}
