/*
 * Options for an ACL update: whether unknown accounts are allowed, and an update flag held as a
 * string.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface UpdateACLParams
{
    public boolean isAllowUnknownAccounts();
    public void setAllowUnknownAccounts( boolean vValue );

    public String getUpdateFlag();
    public void setUpdateFlag( String vValue );


}
