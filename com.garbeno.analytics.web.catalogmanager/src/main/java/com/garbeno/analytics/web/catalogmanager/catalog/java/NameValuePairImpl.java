/*
 * Mutable name and value pair for the catalog model, set at construction and changeable later
 * through the setters; neither the constructor nor the setters check for null.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;

public class NameValuePairImpl
    implements NameValuePair
{
    private String name;
    private String value;

    public NameValuePairImpl( String name, String value ) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public void setName( String name ) { this.name = name; }

    public String getValue() { return value; }
    public void setValue( String value ) { this.value = value; }

}
