/*
 * Describes a user or group account by name and an int account type; the constants supply the type
 * values 0, 1 and 3.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface Account
{
    public String getName();
    public void setName( String vValue );

    public int getAccountType();
    public void setAccountType( int vValue );

    public static final int USER = 0;
    public static final int GROUP = 1;
    public static final int UNKNOWN = 3;

}
