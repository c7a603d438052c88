/*
 * Maps each security service operation onto SoapStub.invoke by name; the parameter names match the
 * service's elements, and the result class both sets the call's return type and is the cast
 * applied to the answer.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;
import java.rmi.RemoteException;

/** The Axis stub of the security service. */
class SecurityServiceSoapStub extends SoapStub implements SecurityServiceSoap {
	SecurityServiceSoapStub(URL endpoint, org.apache.axis.client.Service service) {
		super(endpoint, service);
	}

	public Account[] getCatalogAccountsDatabase(AccountsFilter filter, String sessionID) throws RemoteException {
		// Account[] as result class makes invoke return an empty Account array when the response
		// is null, for example when no account matches.
		return (Account[]) invoke("getCatalogAccountsDatabase", Account[].class, "filter", filter, "sessionID", sessionID);
	}

	public int getPermissions(ACL acl, Account account, String sessionID) throws RemoteException {
		// Asks invoke for an Integer, mapped to xsd:int, and unboxes it to the int result.
		return (Integer) invoke("getPermissions", Integer.class, "acl", acl, "account", account, "sessionID", sessionID);
	}

	public ACL getGlobalPrivilegeACL(String privilegeName, String sessionID) throws RemoteException {
		return (ACL) invoke("getGlobalPrivilegeACL", ACL.class, "privilegeName", privilegeName, "sessionID", sessionID);
	}

	public void updateGlobalPrivilegeACL(String privilegeName, ACL acl, UpdateACLParams options, String sessionID)
		throws RemoteException {
		// A null acl or options is omitted from the call rather than sent as an element.
		invoke("updateGlobalPrivilegeACL", null, "privilegeName", privilegeName, "acl", acl, "options", options,
			"sessionID", sessionID);
	}

	public void renameAccount(String from, String to, String sessionID) throws RemoteException {
		invoke("renameAccount", null, "from", from, "to", to, "sessionID", sessionID);
	}

	public void forgetAccount(Account account, int cleanupLevel, String sessionID) throws RemoteException {
		// cleanupLevel is autoboxed to an Integer, so it is never null and always sent, typed as
		// xsd:int.
		invoke("forgetAccount", null, "account", account, "cleanupLevel", cleanupLevel, "sessionID", sessionID);
	}

	public void createAccount(Account account, String sessionID) throws RemoteException {
		invoke("createAccount", null, "account", account, "sessionID", sessionID);
	}

	public void joinGroup(String group, String[] member, String sessionID) throws RemoteException {
		// A String[] member is typed by its component, xsd:string, and goes out as repeated member
		// elements.
		invoke("joinGroup", null, "group", group, "member", member, "sessionID", sessionID);
	}

	public void leaveGroup(String group, String[] member, String sessionID) throws RemoteException {
		invoke("leaveGroup", null, "group", group, "member", member, "sessionID", sessionID);
	}

	public Account[] getGroups(String member, String sessionID) throws RemoteException {
		return (Account[]) invoke("getGroups", Account[].class, "member", member, "sessionID", sessionID);
	}

	public Account[] getMembers(String group, String sessionID) throws RemoteException {
		return (Account[]) invoke("getMembers", Account[].class, "group", group, "sessionID", sessionID);
	}

	public boolean isMember(String group, String member, String sessionID) throws RemoteException {
		// Boolean maps to xsd:boolean and is unboxed for the result.
		return (Boolean) invoke("isMember", Boolean.class, "group", group, "member", member, "sessionID", sessionID);
	}
}
