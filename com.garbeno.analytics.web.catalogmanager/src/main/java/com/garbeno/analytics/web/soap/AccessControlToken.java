package com.garbeno.analytics.web.soap;

/** The permission mask an account has on a catalog item or privilege. */
public class AccessControlToken implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private Account account;
	/**
	 * Sent as an xsd:int (see SoapStub.type); a new token's mask is 0 until set.
	 */
	private int permissionMask;

	public Account getAccount() { return account; }
	public void setAccount(Account account) { this.account = account; }
	public int getPermissionMask() { return permissionMask; }
	public void setPermissionMask(int permissionMask) { this.permissionMask = permissionMask; }
}
