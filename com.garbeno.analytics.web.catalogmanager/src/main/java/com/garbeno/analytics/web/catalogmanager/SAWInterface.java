/*
 * Declares the catalog operations a catalog agent must provide: item create, delete and link; move
 * and copy; a two-step copy/paste; item listing and properties; object read and write; ACLs,
 * ownership and attributes; and accounts, groups and privileges. No method takes a catalog path,
 * so the implementing connection must supply the current catalog itself. The offline manager has
 * methods with these same signatures and forwards each one to its native layer. Every method
 * reports failure by throwing CMException.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ErrorInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;

/*
 * base interface class for communicating with a catalog agent
 */
public interface SAWInterface {

	/* catalog actions */
	public void deleteItem(String path) throws CMException;
	/**
	 * The boolean flags on this and the next two methods are passed to the implementation
	 * unchanged; the interface does not define their effect.
	 */
	public void removeFolder(String path, boolean recursive) throws CMException;
	public void createFolder(String path, boolean createIfNotExists) throws CMException;
	public void createLink(String path, String pathTarget, boolean overwriteIfExists) throws CMException;
	
	/* move/copy actions */
	public void moveItem(String pathSrc, String pathDest, int flagACL) throws CMException;
	/**
	 * flagACL is a plain int; the table rename passes 1 for rename actions and 0 otherwise.
	 */
	public void copyItem(String pathSrc, String pathDest, int flagACL) throws CMException;
	
	/* enterprise copy/paste actions */
	public String copyItem2(String[] pathes, boolean recursive, boolean permissions, boolean timestamps) throws CMException;
	public void pasteItem2(String sArchive, String sReplacePath, int nFlagACL, int nFlagOverwrite) throws CMException;

	/* catalog item calls */
	public ItemInfo[] getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options) throws CMException;
	public ItemInfo getItemInfo(String path, boolean resolveLinks) throws CMException;
	public void setItemProperties(String[] pathes, String[] names, String[] values, boolean recurse) throws CMException;
	
	/* object calls */
	public CatalogObject readObject(String path) throws CMException;
	/**
	 * writeObject handles one object and returns nothing, while writeObjects returns ErrorInfo
	 * entries and takes an errorMode string.
	 */
	public void writeObject(CatalogObject obj, String path, boolean resolveLinks, boolean allowOverrwite) throws CMException;
	public ErrorInfo[] writeObjects(CatalogObject[] catalogObjects, boolean allowOverwrite, String errorMode) throws CMException;

	/* ACL calls */
	public void updateCatalogItemACL(String path, ACL acl, UpdateCatalogItemACLParams options) throws CMException;
	public void setOwnership(String[] pathes, String name, boolean recursive) throws CMException;
	public void setItemAttributes(String[] pathes, int on, int off, boolean recursive) throws CMException;
	
    /* account calls */
	public Account[] getAccounts(boolean bGetGroups, boolean bGetUsers) throws CMException;
	/**
	 * Returns an int computed from an ACL and an account instead of a catalog path.
	 */
	public int getPermissions(ACL tACL, Account tAcct) throws CMException;
	public ACL getPrivilege(String sPrivilege) throws CMException;
	public void updatePrivilege(String sPrivilege, ACL acl, UpdateACLParams options) throws CMException;
	public void renameAccount(String sOldName, String sNewName) throws CMException;
	/**
	 * cleanupLevel is an int whose accepted values the interface leaves to the implementation.
	 */
	public void forgetAccount(Account tAcct, int cleanupLevel) throws CMException;
	public void createAccount(Account tAcct) throws CMException;
	public void joinGroup(String sGroupName, String[] members) throws CMException;
	public void leaveGroup(String sGroupName, String[] members) throws CMException;
	public Account[] getGroups(String sMemberName) throws CMException;
	public Account[] getMembers(String sGroupName) throws CMException;
	public boolean isMember(String sGroupName, String sMemberName) throws CMException;

}
