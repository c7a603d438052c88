/*
 * A mutable pair of string name and string value, used for item properties and sub-item filters.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface NameValuePair
{
    public String getName();
    public void setName( String vValue );

    public String getValue();
    public void setValue( String vValue );

}
