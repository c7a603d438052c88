/*
 * Serializable bean holding two options of an ACL update, the unknown-accounts flag and the update
 * mode. UpdateCatalogItemACLParams extends it, and the stub sends that subclass whole as the
 * options of updateCatalogItemACL.
 */
package com.garbeno.analytics.web.soap;

/** How an ACL update is done. */
public class UpdateACLParams implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean allowUnknownAccounts;
	/**
	 * Stays null until it is set.
	 */
	private UpdateACLMode updateFlag;

	public boolean isAllowUnknownAccounts() { return allowUnknownAccounts; }
	public void setAllowUnknownAccounts(boolean allowUnknownAccounts) { this.allowUnknownAccounts = allowUnknownAccounts; }
	public UpdateACLMode getUpdateFlag() { return updateFlag; }
	public void setUpdateFlag(UpdateACLMode updateFlag) { this.updateFlag = updateFlag; }
}
