/*
 * Defines an access control list as an array of access control tokens plus an owning account,
 * reachable whole or by index, and three string constants whose values equal their names.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface ACL
{
    public static final String ReplaceAcl = "ReplaceAcl";
    public static final String ReplaceForSpecififedAccounts = "ReplaceForSpecififedAccounts";
    public static final String DeleteAccountsFromAcl = "DeleteAccountsFromAcl";

    public AccessControlToken[] getAccessControlTokens();
    public void setAccessControlTokens( AccessControlToken[] vValue );

    public AccessControlToken getAccessControlTokens(int i);
    public void setAccessControlTokens(int i, AccessControlToken _value);

    public Account getOwner();
    public void setOwner( Account vValue );


}
