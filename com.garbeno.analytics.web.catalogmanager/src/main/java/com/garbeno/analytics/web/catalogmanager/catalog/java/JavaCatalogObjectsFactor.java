/*
 * Subclasses the catalog factory with ten methods whose bodies ignore any arguments and only
 * return null, so code using it must check each result before calling anything on it.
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
 * Factory whose create methods all return null.
 */
public class JavaCatalogObjectsFactor
    extends CatalogObjectsFactory {

    /**
     * A caller that chains a setter onto this result gets a NullPointerException.
     */
    public CatalogObject createCatalogObject() {
        return null;
    }

    public ItemInfo createItemInfo() {

        return null;
    }

    public ACL createACL() {

        return null;
    }

    public AccessControlToken createACT() {

        return null;
    }

    public Account createAccount() {

        return null;
    }

    /**
     * Any recursive flag or update options the caller meant to set have no object to land on.
     */
    public UpdateCatalogItemACLParams createUpdateCatalogItemACLParams() {

        return null;
    }

    public UpdateACLParams createUpdateACLParams()
    {
        return null;
    }
    
    public GetSubItemsParams createGetSubItemsParams() {

        return null;
    }

    public GetSubItemsFilter createGetSubItemsFilter() {

        return null;
    }

    /**
     * The name and value are accepted but stored nowhere.
     */
    public NameValuePair createNameValuePair(String name, String value) {
        return null;
    }

}
