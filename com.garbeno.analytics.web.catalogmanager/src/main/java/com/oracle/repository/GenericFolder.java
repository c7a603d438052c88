/*
 * Holds the data gathered for one folder: its physical table and base table, its columns, joins
 * keyed by master folder name, measure, key and foreign-key maps, container folders, hierarchies,
 * and fact and alias flags. The add and set methods for collections merge into the held
 * collections, so repeated calls accumulate entries and a repeated key keeps the newest value. The
 * getters return the held collections themselves, so changes a caller makes to them change this
 * folder. Lookups of a missing join and a missing hierarchy behave differently.
 */
package com.oracle.repository;

import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.PhysicalTableT;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 
 * This class is uses to store information pertaining to a folder like
 *	Name, Desc, Physical Table, Joins and Hierarchies.
 * 
 *
 */
public class GenericFolder extends GenericObject {

	/**
	 * Kept in the form produced by StringUtil.toWordCase in setBaseTableName, not as passed in.
	 */
	private String strBaseTableName = null;
	
	private boolean bIsFact = false;
	private boolean bIsAliased = false;

	private PhysicalTableT phyTable = null;
	private PhysicalTableT phyBaseTable = null;

	/**
	 * Raw collections: entry types are not checked, so callers must cast what they read, as
	 * getJoinForFolder and getHierarchyInfo do.
	 */
	private ArrayList alColumns = new ArrayList();
	private HashMap mapJoins = new HashMap();
	private HashMap mapMeasureColumns = new HashMap();
	private HashMap mapKeyColumns = new HashMap();
	private HashMap mapFKeyColumns = new HashMap();
	private HashMap mapActualContainer = new HashMap();
	private HashMap mapContainer = new HashMap();
	private HashMap mapHierarchies = new HashMap();

	public void setPhysicalTable(PhysicalTableT table) {
		this.phyTable = table;
	}

	public PhysicalTableT getPhysicalTable() {
		return this.phyTable;
	}

	public void addKeyColumns(HashMap mapKeyColumns) {
		this.mapKeyColumns.putAll(mapKeyColumns);
	}
	
	public HashMap getMapKeyColumns() {
		return this.mapKeyColumns;
	}
	
	public void addFKeyColumns(HashMap mapFKeyColumns) {
		this.mapFKeyColumns.putAll(mapFKeyColumns);
	}
	
	public HashMap getMapFKeyColumns() {
		return this.mapFKeyColumns;
	}

	public void setPhysicalBaseTable(PhysicalTableT baseTable) {
		this.phyBaseTable = baseTable;
	}

	public PhysicalTableT getPhysicalBaseTable() {
		return this.phyBaseTable;
	}

	public void addJoins(HashMap mapJoins) {
		this.mapJoins.putAll(mapJoins);
	}
	
	public void addJoin(String strMasterFolder, PhysicalJoin join) {
		mapJoins.put(strMasterFolder, join);
	}
	
	public HashMap getMapJoins() {
		return this.mapJoins;
	}
	
	/**
	 * Returns null when no join is stored under strFolder, so callers must check before use.
	 */
	public PhysicalJoin getJoinForFolder(String strFolder) {
		PhysicalJoin join = null;
		if(mapJoins.containsKey(strFolder)){
			join = (PhysicalJoin)mapJoins.get(strFolder);
		}
		return join;
	}
	
	public void addColumns(ArrayList columns) {
		this.alColumns.addAll(columns);
	}
	
	public ArrayList getColumns() {
		return alColumns;
	}	
	/**
	 * Despite the name, this merges into the existing container map rather than replacing it; old
	 * entries not in the argument stay.
	 */
	public void setMapContainer(HashMap mapContainer) {
		this.mapContainer.putAll(mapContainer);
	}
	
	public void addContainerEntry(GenericFolder container) {
		// Keyed by the qualified name of the container's physical table, so setPhysicalTable must
		// have been called on the container first; two containers on the same table share one key
		// and the later one wins.
		mapContainer.put(RepositoryHelper.getQualifiedName(container.getPhysicalTable()), container);
	}
	
	public HashMap getMapContainer() {
		return this.mapContainer;
	}

	public void addMeasureColumns(HashMap mapMeasures) {
		this.mapMeasureColumns.putAll(mapMeasures);
	}
	
	public HashMap getMapMeasureColumns() {
		return this.mapMeasureColumns;
	}
	
	public boolean hasMeasures() {
		return !mapMeasureColumns.isEmpty();
	}
	
	public boolean hasJoins() {
		return !mapJoins.isEmpty();
	}

	/**
	 * Merges like setMapContainer; this map is separate from mapContainer, though both use the
	 * same key form.
	 */
	public void setMapActualContainer(HashMap mapActualContainer) {
		this.mapActualContainer.putAll(mapActualContainer);
	}
	
	public HashMap getMapActualContainer() {
		return this.mapActualContainer;
	}
	
	public void addActualContainerEntry(GenericFolder container) {
		mapActualContainer.put(RepositoryHelper.getQualifiedName(container.getPhysicalTable()), container);
	}
	
	public void setIsFact(boolean bIsFact) {
		this.bIsFact = bIsFact;
	}

	public boolean getIsFact() {
		return this.bIsFact;
	}
	
	public void setBaseTableName(String strBaseTableName) {
		// Whatever case the name arrives in, it is stored word-cased, so getBaseTableName never
		// returns the raw input.
		this.strBaseTableName = StringUtil.toWordCase(strBaseTableName);
	}
	
	public String getBaseTableName() {
		return this.strBaseTableName;
	}
	
	public void addHierarchies(HashMap mapHierarchies) {
		this.mapHierarchies.putAll(mapHierarchies);
	}
	
	public void addHierarchy(String strQHierarchyName, GenericHierarchy hierarchy) {
		this.mapHierarchies.put(strQHierarchyName,hierarchy);
	}
	
	/**
	 * Unlike getJoinForFolder, a missing name yields a new empty GenericHierarchy instead of null;
	 * that object is not added to mapHierarchies.
	 */
	public GenericHierarchy getHierarchyInfo(String strQHierarchyName) {
		GenericHierarchy hierarchy = new GenericHierarchy();
		
		if(mapHierarchies.containsKey(strQHierarchyName)) {
			hierarchy = (GenericHierarchy)mapHierarchies.get(strQHierarchyName);
		}
		
		return hierarchy;
	}
	
	public HashMap getMapHierarchies() {
		return this.mapHierarchies;
	}
	
	/**
	 * True once addHierarchy or addHierarchies has stored at least one entry.
	 */
	public boolean hasHierarchies() {
		return !mapHierarchies.isEmpty();
	}
	
	public void setIsAliased(boolean bIsAliased) {
		this.bIsAliased = bIsAliased;
	}
	
	public boolean getIsAliased() {
		return this.bIsAliased;
	}
}
