/*
 * Filters sub-item listings by an array of name-value pairs, reachable whole or by index.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface GetSubItemsFilter
{
    public NameValuePair[] getItemInfoFilters();
    public void setItemInfoFilters( NameValuePair[] vValue );

    public NameValuePair getItemInfoFilters(int i);
    public void setItemInfoFilters(int i, NameValuePair _value);


}
