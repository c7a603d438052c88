/*
 * Holds sub-item listing options in six fields, filled together by the six-argument constructor or
 * one at a time by setters; nothing is validated or derived.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsFilter;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;

public class GetSubItemsParamsImpl
    implements GetSubItemsParams
{
    private GetSubItemsFilter filter;
    private boolean includeACL;
    private int withPermission;
    /**
     * Kept beside withPermission; this class applies no masking itself and only stores both
     * values.
     */
    private int withPermissionMask;
    private int withAttributes;
    /**
     * Paired with withAttributes in the same way, stored without any masking.
     */
    private int withAttributesMask;
    
    /**
     * Leaves filter null, includeACL false and every int at 0.
     */
    public GetSubItemsParamsImpl() {
    }

    /**
     * Four int arguments come in a row, withPermission, withPermissionMask, withAttributes,
     * withAttributesMask, so swapping any two still compiles and silently mixes the values.
     */
    public GetSubItemsParamsImpl( GetSubItemsFilter filter, boolean includeACL, int withPermission, int withPermissionMask, int withAttributes, int withAttributesMask ) {
        this.filter = filter;
        this.includeACL = includeACL;
        this.withPermission = withPermission;
        this.withPermissionMask = withPermissionMask;
        this.withAttributes = withAttributes;
        this.withAttributesMask = withAttributesMask;
    }

    public GetSubItemsFilter getFilter() { return filter; } 
    public void setFilter( GetSubItemsFilter filter ) { this.filter = filter; }

    public boolean isIncludeACL() { return includeACL; } 
    public void setIncludeACL( boolean includeACL ) { this.includeACL = includeACL; }

    public int getWithPermission() { return withPermission; } 
    public void setWithPermission( int withPermission ) { this.withPermission = withPermission; }

    public int getWithPermissionMask() { return withPermissionMask; } 
    public void setWithPermissionMask( int withPermissionMask ) { this.withPermissionMask = withPermissionMask; }

    public int getWithAttributes() { return withAttributes; } 
    public void setWithAttributes( int withAttributes ) { this.withAttributes = withAttributes; }

    public int getWithAttributesMask() { return withAttributesMask; } 
    public void setWithAttributesMask( int withAttributesMask ) { this.withAttributesMask = withAttributesMask; }

}
