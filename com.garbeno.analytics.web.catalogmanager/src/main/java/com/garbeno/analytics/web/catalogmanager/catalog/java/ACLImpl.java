/*
 * Stores an ACL's token array and owner in two fields, with no copying or validation.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;

public class ACLImpl
    implements ACL {
    private AccessControlToken[] accessControlTokens;
    private Account owner;

    public ACLImpl() {
    }

    /**
     * Keeps the caller's array itself, so later changes through either reference are shared; since
     * Java arrays are covariant, storing a token that is not an AccessControlTokenImpl into it by
     * index throws ArrayStoreException.
     */
    public ACLImpl(AccessControlTokenImpl[] accessControlTokens,
                   AccountImpl owner) {
        this.accessControlTokens = accessControlTokens;
        this.owner = owner;
    }

    public AccessControlToken[] getAccessControlTokens() {
        return accessControlTokens;
    }

    public void setAccessControlTokens(AccessControlToken[] accessControlTokens) {
        this.accessControlTokens =
                accessControlTokens;
    }

    /**
     * Indexes the array directly: an out-of-range index throws ArrayIndexOutOfBoundsException, and
     * with no array set it throws NullPointerException.
     */
    public AccessControlToken getAccessControlTokens(int i) {
        return this.accessControlTokens[i];
    }

    public void setAccessControlTokens(int i,
                                       AccessControlToken _value) {
        this.accessControlTokens[i] = _value;
    }


    public Account getOwner() {
        return owner;
    }

    public void setOwner(Account owner) {
        this.owner = owner;
    }

}
