/*
 * Implements every catalog operation with one call to SoapStub.invoke. Each call passes the
 * operation name, the expected result class (null where the operation returns nothing) and then
 * the arguments as alternating parameter-name and value pairs, in the interface's order. The four
 * single-object writes go through the private write helper, which sends the same five named
 * parameters under a different operation name. Results come back from invoke and are cast to the
 * interface's return type.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;
import java.rmi.RemoteException;

/** The Axis stub of the web catalog service. */
class WebCatalogServiceSoapStub extends SoapStub implements WebCatalogServiceSoap {
	/**
	 * Package-private, so ports are obtained through WebCatalogServiceLocator, which passes itself
	 * as the service.
	 */
	WebCatalogServiceSoapStub(URL endpoint, org.apache.axis.client.Service service) {
		super(endpoint, service);
	}

	public void deleteItem(String path, String sessionID) throws RemoteException {
		// The quoted parameter names are what goes on the wire and must match the service's names;
		// renaming a Java parameter has no effect on them, but editing a string does.
		invoke("deleteItem", null, "path", path, "sessionID", sessionID);
	}

	public void removeFolder(String path, boolean recursive, String sessionID) throws RemoteException {
		invoke("removeFolder", null, "path", path, "recursive", recursive, "sessionID", sessionID);
	}

	public void createFolder(String path, boolean createIfNotExists, String sessionID) throws RemoteException {
		invoke("createFolder", null, "path", path, "createIfNotExists", createIfNotExists, "sessionID", sessionID);
	}

	public void createLink(String path, String targetPath, boolean overwriteIfExists, String sessionID) throws RemoteException {
		invoke("createLink", null, "path", path, "targetPath", targetPath, "overwriteIfExists", overwriteIfExists,
			"sessionID", sessionID);
	}

	public void moveItem(String pathSrc, String pathDest, int flagACL, String sessionID) throws RemoteException {
		invoke("moveItem", null, "pathSrc", pathSrc, "pathDest", pathDest, "flagACL", flagACL, "sessionID", sessionID);
	}

	public void copyItem(String pathSrc, String pathDest, int flagACL, String sessionID) throws RemoteException {
		invoke("copyItem", null, "pathSrc", pathSrc, "pathDest", pathDest, "flagACL", flagACL, "sessionID", sessionID);
	}

	public String copyItem2(String[] path, boolean recursive, boolean permissions, boolean timestamps, String sessionID)
		throws RemoteException {
		// copyItem2 is the only operation here with a String result; that string is what
		// pasteItem2 later takes back as its archive.
		return (String) invoke("copyItem2", String.class, "path", path, "recursive", recursive, "permissions", permissions,
			"timestamps", timestamps, "sessionID", sessionID);
	}

	public void pasteItem2(String archive, String replacePath, int flagACL, int flagOverwrite, String sessionID)
		throws RemoteException {
		invoke("pasteItem2", null, "archive", archive, "replacePath", replacePath, "flagACL", flagACL,
			"flagOverwrite", flagOverwrite, "sessionID", sessionID);
	}

	public ItemInfo[] getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options, String sessionID)
		throws RemoteException {
		// An array class is passed, so invoke is asked for the whole list of items, and its result
		// is cast to ItemInfo[].
		return (ItemInfo[]) invoke("getSubItems", ItemInfo[].class, "path", path, "mask", mask, "resolveLinks", resolveLinks,
			"options", options, "sessionID", sessionID);
	}

	public ItemInfo getItemInfo(String path, boolean resolveLinks, String sessionID) throws RemoteException {
		return (ItemInfo) invoke("getItemInfo", ItemInfo.class, "path", path, "resolveLinks", resolveLinks, "sessionID", sessionID);
	}

	public void setItemProperty(String[] path, String[] name, String[] value, boolean recursive, String sessionID)
		throws RemoteException {
		invoke("setItemProperty", null, "path", path, "name", name, "value", value, "recursive", recursive, "sessionID", sessionID);
	}

	public CatalogObject readObject(String path, boolean resolveLinks, String sessionID) throws RemoteException {
		return (CatalogObject) invoke("readObject", CatalogObject.class, "path", path, "resolveLinks", resolveLinks,
			"sessionID", sessionID);
	}

	public void writeObject(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite, String sessionID)
		throws RemoteException {
		// Delegates to write, so this operation sends exactly the same parameters as the three
		// dashboard writes.
		write("writeObject", object, path, resolveLinks, allowOverwrite, sessionID);
	}

	public ErrorInfo[] writeObjects(CatalogObject[] catalogObjects, boolean allowOverwrite, ErrorDetailsLevel errorMode,
		String sessionID) throws RemoteException {
		// No path parameter is sent here; per the interface, each object is written at the path in
		// its own item info.
		return (ErrorInfo[]) invoke("writeObjects", ErrorInfo[].class, "catalogObjects", catalogObjects,
			"allowOverwrite", allowOverwrite, "errorMode", errorMode, "sessionID", sessionID);
	}

	public void writeDashboard(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite, String sessionID)
		throws RemoteException {
		write("writeDashboard", object, path, resolveLinks, allowOverwrite, sessionID);
	}

	public void writeDashboardPage(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite,
		String sessionID) throws RemoteException {
		write("writeDashboardPage", object, path, resolveLinks, allowOverwrite, sessionID);
	}

	public void writeDashboardPrompt(CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite,
		String sessionID) throws RemoteException {
		write("writeDashboardPrompt", object, path, resolveLinks, allowOverwrite, sessionID);
	}

	/**
	 * Only the operation name varies among the four callers. A write operation with another
	 * parameter list needs its own invoke rather than this helper.
	 */
	private void write(String operation, CatalogObject object, String path, boolean resolveLinks, boolean allowOverwrite,
		String sessionID) throws RemoteException {
		invoke(operation, null, "object", object, "path", path, "resolveLinks", resolveLinks, "allowOverwrite", allowOverwrite,
			"sessionID", sessionID);
	}

	public void updateCatalogItemACL(String path, ACL acl, UpdateCatalogItemACLParams options, String sessionID)
		throws RemoteException {
		// The whole options object is sent as one parameter, including the fields it inherits from
		// UpdateACLParams.
		invoke("updateCatalogItemACL", null, "path", path, "acl", acl, "options", options, "sessionID", sessionID);
	}

	public void takeOwnership(String[] path, String owner, boolean recursive, String sessionID) throws RemoteException {
		invoke("takeOwnership", null, "path", path, "owner", owner, "recursive", recursive, "sessionID", sessionID);
	}

	public void setItemAttributes(String[] path, int valueOn, int valueOff, boolean recursive, String sessionID)
		throws RemoteException {
		// valueOn and valueOff are sent as plain ints, side by side with the path array and the
		// recursive flag.
		invoke("setItemAttributes", null, "path", path, "valueOn", valueOn, "valueOff", valueOff, "recursive", recursive,
			"sessionID", sessionID);
	}
}
