/*
 * Extends the ACL update options with a recursive flag.
 */
package com.garbeno.analytics.web.catalogmanager.catalog;

public interface UpdateCatalogItemACLParams
    extends UpdateACLParams {
    public boolean isRecursive();
    public void setRecursive( boolean vValue );


}
