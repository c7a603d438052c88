/*
 * Stores the two update options in fields with only the implicit constructor, so a new instance
 * starts with allowUnknownAccounts false and updateFlag null.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.java;

import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;

public class UpdateACLParamsImpl
    implements UpdateACLParams {
    private boolean allowUnknownAccounts;
    private String updateFlag;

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
