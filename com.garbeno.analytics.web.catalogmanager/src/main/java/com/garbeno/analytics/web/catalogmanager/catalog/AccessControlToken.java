/*
 * Pairs one account with an int permission mask, the entry type held in an ACL's token array.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface AccessControlToken
{
    public Account getAccount();
    public void setAccount( Account vValue );

    public int getPermissionMask();
    public void setPermissionMask( int vValue );

}
