/*
 * Mutable bean with an account's name and type code for the catalog model; the type starts as
 * Account.UNKNOWN until set, and the name as null.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.Account;

public class AccountImpl
    implements Account
{
    private String name;
    private int accountType = Account.UNKNOWN;

    public AccountImpl() {
    }

    public String getName() { return name; }
    public void setName( String name ) { this.name = name; }

    public int getAccountType() { return accountType; }
    public void setAccountType( int accountType ) { this.accountType = accountType; }

}
