package com.garbeno.analytics.web.soap;

/** A catalog account: its name and type (0 user, 1 group). */
public class Account implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * Sent as an xsd:int; a new Account has type 0, the user type, until set.
	 */
	private int accountType;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public int getAccountType() { return accountType; }
	public void setAccountType(int accountType) { this.accountType = accountType; }
}
