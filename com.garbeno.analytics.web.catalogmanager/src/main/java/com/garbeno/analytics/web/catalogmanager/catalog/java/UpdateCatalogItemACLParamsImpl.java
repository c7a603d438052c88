/*
 * Holds the recursive flag plus its own fields for the two inherited update options, implementing
 * the interface directly and sharing no code with UpdateACLParamsImpl.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;

public class UpdateCatalogItemACLParamsImpl
    implements UpdateCatalogItemACLParams {
    private boolean recursive;
    private boolean allowUnknownAccounts;
    private String updateFlag;

    public UpdateCatalogItemACLParamsImpl() {
    }

    /**
     * Sets only recursive; allowUnknownAccounts stays false and updateFlag stays null until their
     * setters are called.
     */
    public UpdateCatalogItemACLParamsImpl(boolean recursive) {

        this.recursive = recursive;

    }

    public boolean isRecursive() {

        return recursive;
    }

    public void setRecursive(boolean recursive) {

        this.recursive = recursive;
    }

    public boolean isAllowUnknownAccounts() {
        return allowUnknownAccounts;

    }

    public void setAllowUnknownAccounts(boolean allowUnknownAccounts) {
        this.allowUnknownAccounts = allowUnknownAccounts;
    }

    public String getUpdateFlag() {
        return updateFlag;

    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

}
