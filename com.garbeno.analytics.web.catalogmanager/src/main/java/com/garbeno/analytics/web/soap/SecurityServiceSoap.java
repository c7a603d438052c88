/*
 * Remote interface of the security service; every operation takes the session id last and reports
 * failure as RemoteException.
 */
package com.garbeno.analytics.web.soap;

import java.rmi.RemoteException;

/** The security service: accounts, groups, permissions and global privileges. */
public interface SecurityServiceSoap extends java.rmi.Remote {
	/**
	 * Accounts chosen by the filter; through the stub an empty answer arrives as an empty array,
	 * not null.
	 */
	public Account[] getCatalogAccountsDatabase(AccountsFilter filter, String sessionID) throws RemoteException;

	public int getPermissions(ACL acl, Account account, String sessionID) throws RemoteException;

	public ACL getGlobalPrivilegeACL(String privilegeName, String sessionID) throws RemoteException;

	public void updateGlobalPrivilegeACL(String privilegeName, ACL acl, UpdateACLParams options, String sessionID)
		throws RemoteException;

	public void renameAccount(String from, String to, String sessionID) throws RemoteException;

	public void forgetAccount(Account account, int cleanupLevel, String sessionID) throws RemoteException;

	public void createAccount(Account account, String sessionID) throws RemoteException;

	/**
	 * member is an array, so several accounts can join or leave one group in a single call.
	 */
	public void joinGroup(String group, String[] member, String sessionID) throws RemoteException;

	public void leaveGroup(String group, String[] member, String sessionID) throws RemoteException;

	/**
	 * Through the stub, getGroups and getMembers give an empty array when the response holds none.
	 */
	public Account[] getGroups(String member, String sessionID) throws RemoteException;

	public Account[] getMembers(String group, String sessionID) throws RemoteException;

	public boolean isMember(String group, String member, String sessionID) throws RemoteException;
}
