/*
 * Declares the remote operations of the web catalog service as a java.rmi.Remote interface.
 * WebCatalogServiceLocator hands out WebCatalogServiceSoapStub as its implementation, which sends
 * each method as the SOAP operation of the same name. Every operation takes the caller's session
 * ID as its last argument and can fail with RemoteException. Only copyItem2, getSubItems,
 * getItemInfo, readObject and writeObjects return something: an archive string, item infos, a
 * catalog object or per-object errors. The other operations return nothing.
 */
package com.garbeno.analytics.web.soap;

import java.rmi.RemoteException;

/** The web catalog service: items, objects, links, properties, attributes, owners and ACLs. */
public interface WebCatalogServiceSoap extends java.rmi.Remote {
	public void deleteItem(String path, String sessionID) throws RemoteException;

	/**
	 * The recursive flag is sent to the service as given.
	 */
	public void removeFolder(String path, boolean recursive, String sessionID) throws RemoteException;

	public void createFolder(String path, boolean createIfNotExists, String sessionID) throws RemoteException;

	public void createLink(String path, String targetPath, boolean overwriteIfExists, String sessionID) throws RemoteException;

	/**
	 * moveItem and copyItem take the same four arguments, and the stub sends them under the same
	 * parameter names.
	 */
	public void moveItem(String pathSrc, String pathDest, int flagACL, String sessionID) throws RemoteException;

	public void copyItem(String pathSrc, String pathDest, int flagACL, String sessionID) throws RemoteException;

	/** The items as an archive string, for {@link #pasteItem2}. */
	public String copyItem2(String[] path, boolean recursive, boolean permissions, boolean timestamps, String sessionID)
		throws RemoteException;

	/**
	 * The archive argument is the string copyItem2 returns, so a copy-and-paste is two calls made
	 * in that order with the same session.
	 */
	public void pasteItem2(String archive, String replacePath, int flagACL, int flagOverwrite, String sessionID)
		throws RemoteException;

	public ItemInfo[] getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options, String sessionID)
		throws RemoteException;

	public ItemInfo getItemInfo(String path, boolean resolveLinks, String sessionID) throws RemoteException;

	/**
	 * path, name and value are arrays, and each is sent whole as one parameter.
	 */
	public void setItemProperty(String[] path, String[] name, String[] value, boolean recursive, String sessionID)
		throws RemoteException;

	public CatalogObject readObject(String path, boolean resolveLinks, String sessionID) throws RemoteException;

	/**
	 * writeObject and the three dashboard writes below share one argument list, which the stub
	 * sends under the same parameter names.
	 */
	public void writeObject(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite, String sessionID)
		throws RemoteException;

	/** Writes each object at its item info's path; the errors, one per object (null where it was written). */
	public ErrorInfo[] writeObjects(CatalogObject[] catalogObjects, boolean allowOverwrite, ErrorDetailsLevel errorMode,
		String sessionID) throws RemoteException;

	public void writeDashboard(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite, String sessionID)
		throws RemoteException;

	public void writeDashboardPage(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite,
		String sessionID) throws RemoteException;

	public void writeDashboardPrompt(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite,
		String sessionID) throws RemoteException;

	/**
	 * The options carry recursive together with the inherited unknown-accounts flag and update
	 * mode.
	 */
	public void updateCatalogItemACL(String path, ACL acl, UpdateCatalogItemACLParams options, String sessionID)
		throws RemoteException;

	/**
	 * Takes several item paths in one call, like setItemProperty and setItemAttributes.
	 */
	public void takeOwnership(String[] path, String owner, boolean recursive, String sessionID) throws RemoteException;

	public void setItemAttributes(String[] path, int valueOn, int valueOff, boolean recursive, String sessionID)
		throws RemoteException;
}
