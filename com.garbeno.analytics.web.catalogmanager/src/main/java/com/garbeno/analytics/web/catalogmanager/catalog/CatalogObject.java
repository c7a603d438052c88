/*
 * Bundles an object's XML text, item info and error info; setCatalogObject writes the XML that
 * getObjectXml returns.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface CatalogObject
{
    public String getObjectXml();
    public void setCatalogObject( String vValue );

    public ItemInfo getItemInfo();
    public void setItemInfo( ItemInfo vValue );

    public ErrorInfo getErrorInfo();
    public void setErrorInfo( ErrorInfo vValue );    

}
