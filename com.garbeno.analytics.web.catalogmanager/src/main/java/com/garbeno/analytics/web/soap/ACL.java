/*
 * Bean the security service takes and returns as a global privilege's ACL; the stubs map it to the
 * ACL type of the service namespace by its simple class name.
 */
package com.garbeno.analytics.web.soap;

/** An access control list: the owner and one token per account. */
public class ACL implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private AccessControlToken[] accessControlTokens;
	private Account owner;

	public AccessControlToken[] getAccessControlTokens() { return accessControlTokens; }
	public void setAccessControlTokens(AccessControlToken[] accessControlTokens) { this.accessControlTokens = accessControlTokens; }
	/**
	 * Indexed accessors work on the array in place: they need it set and the index in range, and
	 * never resize it.
	 */
	public AccessControlToken getAccessControlTokens(int i) { return accessControlTokens[i]; }
	public void setAccessControlTokens(int i, AccessControlToken value) { accessControlTokens[i] = value; }
	public Account getOwner() { return owner; }
	public void setOwner(Account owner) { this.owner = owner; }
}
