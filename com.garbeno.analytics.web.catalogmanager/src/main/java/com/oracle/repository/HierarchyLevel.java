/*
 * Keeps two maps on top of GenericObject: columns, merged in with putAll so a repeated key takes
 * the newer value, and parent levels keyed by name.
 */
package com.oracle.repository;

import java.util.HashMap;

public class HierarchyLevel extends GenericObject 
{
    private HashMap                 mapColumns          = new HashMap();
    private HashMap                 mapParentLevels     = new HashMap();


    public void addColumns(HashMap mapColumns)
    {
        this.mapColumns.putAll(mapColumns);
    }


    public HashMap getMapColumns()
    {
        return mapColumns;
    }


    /**
     * A second parent level under the same name replaces the first.
     */
    public void addParentLevel(String strParentName, String strQParentLevel)
    {
        mapParentLevels.put(strParentName, strQParentLevel);
    }


    public HashMap getMapParentLevels()
    {
        return mapParentLevels;
    }
}
