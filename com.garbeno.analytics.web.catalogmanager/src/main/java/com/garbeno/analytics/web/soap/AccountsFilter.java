/*
 * Bean passed to getCatalogAccountsDatabase to choose users, groups or both; the no-argument
 * constructor leaves both flags false, and Axis's bean deserializer needs it to build the bean.
 */
package com.garbeno.analytics.web.soap;

/** Which accounts to list. */
public class AccountsFilter implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean includeUsers;
	private boolean includeGroups;

	public AccountsFilter() {
	}

	public AccountsFilter(boolean includeUsers, boolean includeGroups) {
		this.includeUsers = includeUsers;
		this.includeGroups = includeGroups;
	}

	public boolean isIncludeUsers() { return includeUsers; }
	public void setIncludeUsers(boolean includeUsers) { this.includeUsers = includeUsers; }
	public boolean isIncludeGroups() { return includeGroups; }
	public void setIncludeGroups(boolean includeGroups) { this.includeGroups = includeGroups; }
}
