/*
 * Stores a filter's name-value array as given, without copying, so caller and object share the
 * same array.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsFilter;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;

public class GetSubItemsFilterImpl
    implements GetSubItemsFilter
{
    private NameValuePair[] itemInfoFilters;
    
    public GetSubItemsFilterImpl() {
    }

    public GetSubItemsFilterImpl( NameValuePair[] itemInfoFilters ) {
        this.itemInfoFilters = itemInfoFilters;
    }

    public NameValuePair[] getItemInfoFilters() { return itemInfoFilters; }
    public void setItemInfoFilters( NameValuePair[] itemInfoFilters) { this.itemInfoFilters = itemInfoFilters; }

    /**
     * Both indexed accessors index the stored array directly: an out-of-range index throws
     * ArrayIndexOutOfBoundsException, and an unset array throws NullPointerException.
     */
    public NameValuePair getItemInfoFilters(int i) { return this.itemInfoFilters[i]; }

    public void setItemInfoFilters(int i,  NameValuePair _value) { this.itemInfoFilters[i] = _value; }

}
