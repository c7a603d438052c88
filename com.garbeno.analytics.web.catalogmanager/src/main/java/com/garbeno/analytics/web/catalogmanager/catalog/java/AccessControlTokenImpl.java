/*
 * Holds one account reference and an int permission mask, set through the two-argument constructor
 * or the setters; the no-arg constructor leaves account null and mask 0.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;

public class AccessControlTokenImpl
    implements AccessControlToken
{
    private Account account;
    private int permissionMask;
    
    public AccessControlTokenImpl() {
    } 

    public AccessControlTokenImpl( Account account, int permissionMask) {
        this.account = account;
        this.permissionMask = permissionMask;
    }

    public Account getAccount() { return account; } 
    public void setAccount( Account account ) { this.account = account; }

    public int getPermissionMask() { return permissionMask; } 
    /**
     * Stores the mask exactly as given; no bits are checked.
     */
    public void setPermissionMask( int permissionMask ) { this.permissionMask = permissionMask; }

}
