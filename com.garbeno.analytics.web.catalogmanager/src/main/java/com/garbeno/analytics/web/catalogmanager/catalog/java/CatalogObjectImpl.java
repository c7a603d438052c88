/*
 * Holds XML text, item info and error info in three fields, filled by the three-argument
 * constructor or the setters; the no-arg constructor leaves all three null.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ErrorInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;

public class CatalogObjectImpl
    implements CatalogObject
{
    /**
     * Backs both getObjectXml and setCatalogObject, so a value set under one name is read back
     * under the other.
     */
    private String catalogObject;
    private ItemInfo itemInfo;
    private ErrorInfo errorInfo;
    
    public CatalogObjectImpl() {
    }

    public CatalogObjectImpl( String catalogObject, ItemInfo itemInfo, ErrorInfo errorInfo ) {
        this.catalogObject = catalogObject;
        this.itemInfo = itemInfo;
        this.errorInfo = errorInfo;
    }
    
    public String getObjectXml() { return catalogObject; } 
    public void setCatalogObject( String catalogObject ) { this.catalogObject = catalogObject; }

    public ItemInfo getItemInfo() { return itemInfo; } 
    public void setItemInfo( ItemInfo itemInfo ) { this.itemInfo = itemInfo; }

    public ErrorInfo getErrorInfo() { return errorInfo; } 
    public void setErrorInfo( ErrorInfo errorInfo ) { this.errorInfo = errorInfo; }

}
