/*
 * Carries options for listing sub-items: a filter, whether to include ACLs, and permission and
 * attribute values each paired with a mask, all as plain properties.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface GetSubItemsParams
{
    public GetSubItemsFilter getFilter();
    public void setFilter( GetSubItemsFilter vValue );

    public boolean isIncludeACL();
    public void setIncludeACL( boolean vValue );

    public int getWithPermission();
    public void setWithPermission( int vValue );

    public int getWithPermissionMask();
    public void setWithPermissionMask( int vValue );

    public int getWithAttributes();
    public void setWithAttributes( int vValue );

    public int getWithAttributesMask();
    public void setWithAttributesMask( int vValue );


}
