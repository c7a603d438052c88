/*
 * Implements item info as plain fields with one derived step: the eleven-argument constructor
 * takes the three timestamps as int seconds and turns each into its own GregorianCalendar. Item
 * properties are normalised so a null array becomes an empty one, which getItemProperty then scans
 * by name. The InMS getters read milliseconds back from the stored calendars.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ItemInfoImpl
    implements ItemInfo
{
    private String path;
    private String type;
    private String caption;
    private int attributes;
    private Calendar lastModified;
    private Calendar created;
    private Calendar accessed;
    private String signature;
    private String targetPath;
    private NameValuePair[] itemProperties;
    private ACL acl;
    
    /**
     * Leaves every field at its default, so itemProperties and the three calendars stay null until
     * set; the InMS getters then throw NullPointerException, while getItemProperty returns null
     * through its null check.
     */
    public ItemInfoImpl() {
    }

    public ItemInfoImpl( String path, String type, String caption, int attributes, 
                         int lastModified,
                         int created,
                         int accessed,
                         String signature, String targetPath, NameValuePair[] itemProperties, ACL acl ) {
        this.path = path;
        this.type = type;
        this.caption = caption;
        this.attributes = attributes;

        // Seconds are widened to long before multiplying, so the product cannot overflow int:
        // 2,000,000,000 seconds gives 2,000,000,000,000 ms, far past the int limit of
        // 2,147,483,647; 0 seconds gives the epoch instant.
        Calendar tTime = new GregorianCalendar();
        tTime.setTimeInMillis((long)lastModified * 1000L);                         
        this.lastModified = tTime;

        // A new calendar per field, so the three timestamps never share one mutable object.
        tTime = new GregorianCalendar();
        tTime.setTimeInMillis((long)created * 1000L);                         
        this.created = tTime;

        tTime = new GregorianCalendar();
        tTime.setTimeInMillis((long)accessed * 1000L);                         

        this.accessed = tTime;

        this.signature = signature;
        this.targetPath = targetPath;
        this.setItemProperties(itemProperties);
        this.acl = acl;
    }

    public String getPath() { return path; } 
    public void setPath( String path ) { this.path = path; }

    public String getType() { return type; } 
    public void setType( String type ) { this.type = type; }

    public String getCaption() { return caption; } 
    public void setCaption( String caption ) { this.caption = caption; }

    public int getAttributes() { return attributes; } 
    public void setAttributes( int attributes ) { this.attributes = attributes; }

    public Calendar getLastModified() { return lastModified; }
    /**
     * Milliseconds since the epoch from the stored calendar; throws NullPointerException when no
     * calendar is set.
     */
    public long getLastModifiedInMS() { return lastModified.getTimeInMillis(); }

    public void setLastModified( Calendar lastModified) { this.lastModified = lastModified; }

    public Calendar getCreated() { return created; } 
    public long getCreatedInMS() { return created.getTimeInMillis(); } 

    public void setCreated( Calendar created) { this.created = created; }

    public Calendar getAccessed() { return accessed; } 
    public long getAccessedInMS() { return accessed.getTimeInMillis(); } 

    public void setAccessed( Calendar accessed) { this.accessed = accessed; }

    public String getSignature() { return signature; } 
    public void setSignature( String signature ) { this.signature = signature; }

    public String getTargetPath() { return targetPath; } 
    public void setTargetPath( String targetPath ) { this.targetPath = targetPath; }

    public NameValuePair[] getItemProperties() { return itemProperties; } 
    public void setItemProperties( NameValuePair[] itemProperties ) { 
        // Null becomes a zero-length array, so reads and getItemProperty see no properties rather
        // than null; any other array is kept as is, not copied.
        if ( itemProperties == null) {
            this.itemProperties = new NameValuePair[0];
        } else {
            this.itemProperties = itemProperties; 
        }
    }

    public NameValuePair getItemProperties(int i) { return this.itemProperties[i]; }

    /**
     * Replaces an element in place; the array length never changes, so adding a property means
     * passing a new array to the setter.
     */
    public void setItemProperties(int i,  NameValuePair _value) { this.itemProperties[i] = _value; }

    /**
     * Scans linearly and returns the first property whose name equals sName, or null when none
     * matches or no array is set; a null element or null name in the array throws
     * NullPointerException, while a null sName just matches nothing.
     */
    public NameValuePair getItemProperty(String sName) {
        NameValuePair[] aProps = getItemProperties();
        if (aProps != null)
        for (int i = 0; i < aProps.length; i++)
        {
            if (aProps[i].getName().equals(sName))
            {
                return aProps[i];
            }
        }
        return null;
    }

    public ACL getACL() { return acl; } 
    public void setACL( ACL acl ) { this.acl = acl; }

}
