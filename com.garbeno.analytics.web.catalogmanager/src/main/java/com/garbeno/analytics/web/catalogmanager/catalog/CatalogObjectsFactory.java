/*
 * Abstract factory with one create method per catalog interface, so callers obtain instances
 * without naming an implementation class; each subclass decides what every method returns.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public abstract class CatalogObjectsFactory
{
    public abstract CatalogObject createCatalogObject();
    public abstract ItemInfo createItemInfo();
    public abstract ACL createACL();
    public abstract AccessControlToken createACT();
    public abstract Account createAccount();
    public abstract UpdateACLParams createUpdateACLParams();
    public abstract UpdateCatalogItemACLParams createUpdateCatalogItemACLParams();
    public abstract GetSubItemsParams createGetSubItemsParams();
    public abstract GetSubItemsFilter createGetSubItemsFilter();
    /**
     * Unlike the other creators, this one takes the pair's contents up front instead of leaving
     * them to setters.
     */
    public abstract NameValuePair createNameValuePair(String name, String value);

}
