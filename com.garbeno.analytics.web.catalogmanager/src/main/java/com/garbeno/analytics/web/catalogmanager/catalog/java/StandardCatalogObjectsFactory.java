/*
 * Returns a fresh object on every call, so no instance is shared or cached between callers. Every
 * creator but createNameValuePair uses a no-arg constructor, leaving fields at their defaults for
 * the caller to fill through setters.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObjectsFactory;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsFilter;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;

/*
 * Implements the abstract methods so that clients obtain instances of each
 * catalog object interface, backed by the plain Java implementations in
 * this package.
 */

public class StandardCatalogObjectsFactory
    extends CatalogObjectsFactory {

    public CatalogObject createCatalogObject() {
        return new CatalogObjectImpl();
    }

    public ItemInfo createItemInfo() {

        // The no-arg ItemInfoImpl leaves itemProperties null rather than empty; calling
        // setItemProperties, even with null, yields the empty-array form.
        return new ItemInfoImpl();
    }

    public ACL createACL() {

        // The new ACL has no token array, so its indexed accessors throw NullPointerException
        // until setAccessControlTokens is called.
        return new ACLImpl();
    }

    public AccessControlToken createACT() {

        return new AccessControlTokenImpl();
    }

    public Account createAccount() {

        return new AccountImpl();
    }

    public UpdateACLParams createUpdateACLParams()
    {
        return new UpdateACLParamsImpl();
    }

    public UpdateCatalogItemACLParams createUpdateCatalogItemACLParams() {

        // The result has recursive and allowUnknownAccounts false and updateFlag null.
        return new UpdateCatalogItemACLParamsImpl();
    }

    public GetSubItemsParams createGetSubItemsParams() {

        return new GetSubItemsParamsImpl();
    }

    public GetSubItemsFilter createGetSubItemsFilter() {

        return new GetSubItemsFilterImpl();
    }

    public NameValuePair createNameValuePair(String name, String value) {
        // The only creator that passes arguments, handing name and value straight to the
        // constructor.
        return new NameValuePairImpl(name, value);
    }
}
