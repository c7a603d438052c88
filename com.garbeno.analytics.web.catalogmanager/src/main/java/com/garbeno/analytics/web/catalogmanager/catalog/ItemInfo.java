/*
 * Describes one catalog item by path, type, caption, int attributes, three timestamps, signature,
 * target path, name-value properties and ACL. Properties can be read whole, by index, or by name
 * through getItemProperty. The five string constants are type names whose values equal their
 * identifiers, while getType itself returns an unchecked String.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

import java.util.Calendar;

public interface ItemInfo
{
    public String getPath();
    public void setPath( String vValue );

    public String getType();
    public void setType( String vValue );

    public String getCaption();
    public void setCaption( String vValue );

    public int getAttributes();
    public void setAttributes( int vValue );

    public Calendar getLastModified();
    public void setLastModified( Calendar vValue );

    public Calendar getCreated();
    public void setCreated( Calendar vValue );

    public Calendar getAccessed();
    public void setAccessed( Calendar vValue );

    public String getSignature();
    public void setSignature( String vValue );

    public String getTargetPath();
    public void setTargetPath( String vValue );

    public NameValuePair[] getItemProperties();
    public void setItemProperties( NameValuePair[] vValue );

    public NameValuePair getItemProperties(int i);
    public void setItemProperties(int i, NameValuePair _value);
    public NameValuePair getItemProperty(String sName);

    public ACL getACL();
    public void setACL( ACL vValue );

    public static final String Folder = "Folder";
    public static final String Link = "Link";
    public static final String Object = "Object";
    public static final String Missing = "Missing";
    public static final String NoAccess = "NoAccess";

}
