/*
 * Records a hierarchy's qualified table name and its ordered list of levels, on top of the name
 * and description from GenericObject.
 */
package com.oracle.repository;

import java.util.ArrayList;

/**
 * 
 * 
* This class is used store information like Qualified table name, levels etc..
 * 
 * 
 */
public class GenericHierarchy extends GenericObject {
	
	private String strQTableName = null;
	
	private ArrayList alLevels = new ArrayList();

	public void setTableName(String strTableName) {
		this.strQTableName = strTableName;
	}
	
	public String getTableName() {
		return strQTableName;
	}
	
	/**
	 * Appends the levels in the given order after any levels already present.
	 */
	public void addLevels(ArrayList levels) {
		this.alLevels.addAll(levels);
	}

	public void addLevel(HierarchyLevel level) {
		this.alLevels.add(level);
	}
	
	public ArrayList getLevels() {
		return alLevels;
	}
}
