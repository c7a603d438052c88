/*
 * Serves every catalog operation for the disconnected mode through one native JNIConnection shared
 * by all instances, passing the current catalog path as the first argument of each call. connect
 * stores that path and a fixed user name, disconnect resets it to the empty string, and
 * isConnected reads "not connected" from that empty value. The operation methods add no logic of
 * their own; before connect they pass the empty path. dispose clears the shared native object, and
 * only a later constructor call creates a new one, so every instance needs that before its
 * operation methods work again.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.oracle.logger.LogHandler;
import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ErrorInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/*
 * This class implements disconnected catalog behavior
 */
public class OfflineConnectionManager extends ConnectionManager {

	/**
	 * Static, so one native object serves every instance; the first constructor creates it and
	 * dispose sets it back to null.
	 */
	private static JNIConnection m_tJNI = null;
	
	public OfflineConnectionManager() {
		super();
		// Starts disconnected: an empty catalog path is exactly what isConnected treats as not
		// connected.
		setCatalogPath("");
		if (m_tJNI==null)
			m_tJNI = new JNIConnection();
	}
	
	public boolean isOnline() {
		return false;
	}
	
	/**
	 * Always returns true. A false result from the native connect only means the catalog was newly
	 * created, and the warning dialog appears only when the UI is initialized, so headless use
	 * gets no prompt.
	 */
	public boolean connect(String sCatalog, String sUser, String sPassword) {
		// Reconnecting to the same catalog skips the native call: connect("A") twice calls the
		// native connect once.
		if (getCatalogPath().equals(sCatalog))
			return true;
		
		// try to connect
		boolean bDone = m_tJNI.connect(sCatalog);
		
		// if it did not connect, the catalog did not exist and a new one was created
		if (!bDone && CatalogManager.bUIInitialized)
			MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.Warning, Messages.CreatedNewCatalog);
		
		// The path is stored even when the native call created a new catalog, so later operations
		// target that new catalog.
		setCatalogPath(sCatalog);
		setUser("System Account");
		return true;
	}

	public void disconnect() {
		setCatalogPath("");
	}

	public boolean isConnected() {
		return !getCatalogPath().equals("");
	}

	/**
	 * Nulls the shared static field, which also affects every other instance until a constructor
	 * runs again.
	 */
	public void dispose() {
		m_tJNI = null;
	}

	/**
	 * This method and those below forward unchanged to the native object, adding the current
	 * catalog path; the native layer's CMException passes straight through to the caller.
	 */
	public void deleteItem(String path) throws CMException {
		m_tJNI.deleteItem(getCatalogPath(), path);
	}

	public void removeFolder(String path, boolean recursive) throws CMException {
		m_tJNI.removeFolder(getCatalogPath(), path, recursive);
	}

	public void createFolder(String path, boolean createIfNotExists) throws CMException {
		m_tJNI.createFolder(getCatalogPath(), path, createIfNotExists);
	}

	public void createLink(String path, String pathTarget, boolean overwriteIfExists) throws CMException {
		m_tJNI.createLink(getCatalogPath(), path, pathTarget, overwriteIfExists);
	}

	public void moveItem(String pathSrc, String pathDest, int flagACL) throws CMException {
		m_tJNI.moveItem(getCatalogPath(), pathSrc, pathDest, flagACL);
	}

	public void copyItem(String pathSrc, String pathDest, int flagACL)  throws CMException {
		// Only this operation logs the stack trace before the error reaches the caller.
		try {
			m_tJNI.copyItem(getCatalogPath(), pathSrc, pathDest, flagACL);
		} catch (Throwable t) {
			LogHandler.logStackTrace(t.getStackTrace());
			// Rethrowing a Throwable compiles because the try body can only throw CMException or
			// unchecked exceptions, so the method's throws clause still holds.
			throw t;
		}
	}

	public String copyItem2(String[] pathes, boolean recursive, boolean permissions, boolean timestamps) throws CMException {
		return m_tJNI.copyItem2(getCatalogPath(), pathes, recursive, permissions, timestamps);
	}

	public void pasteItem2(String sArchive, String sReplacePath, int nFlagACL, int nFlagOverwrite) throws CMException {
		m_tJNI.pasteItem2(getCatalogPath(), sArchive, sReplacePath, nFlagACL, nFlagOverwrite);
	}

	public ItemInfo[] getSubItems(String path, String mask, boolean resolveLinks, GetSubItemsParams options) throws CMException {
		return m_tJNI.getSubItems(getCatalogPath(), path, mask, resolveLinks, options);
	}

	public ItemInfo getItemInfo(String path, boolean resolveLinks) throws CMException {
		return m_tJNI.getItemInfo(getCatalogPath(), path, resolveLinks);
	}

	public void setItemProperties(String[] pathes, String[] names, String[] values, boolean recurse) throws CMException {
		m_tJNI.setItemProperties(getCatalogPath(), pathes, names, values, recurse);
	}

	public CatalogObject readObject(String path) throws CMException {
		return m_tJNI.readObject(getCatalogPath(), path);
	}

	public void writeObject(CatalogObject obj, String path, boolean resolveLinks, boolean allowOverwrite) throws CMException {
		m_tJNI.writeObject(getCatalogPath(), obj, path, resolveLinks, allowOverwrite);
	}

	public ErrorInfo[] writeObjects(CatalogObject[] catalogObjects, boolean allowOverwrite, String errorMode) throws CMException {
		return m_tJNI.writeObjects(getCatalogPath(), catalogObjects, allowOverwrite, errorMode);
	}

	public void updateCatalogItemACL(String path, ACL acl, UpdateCatalogItemACLParams options) throws CMException {
		m_tJNI.updateCatalogItemACL(getCatalogPath(), path, acl, options);
	}

	public void setOwnership(String[] pathes, String name, boolean recursive) throws CMException {
		m_tJNI.setOwnership(getCatalogPath(), pathes, name, recursive);
	}

	public void setItemAttributes(String[] pathes, int on, int off, boolean recursive) throws CMException {
		m_tJNI.setItemAttributes(getCatalogPath(), pathes, on, off, recursive);
	}
	
	public Account[] getAccounts(boolean bGetGroups, boolean bGetUsers) throws CMException {
		return m_tJNI.getAccounts(getCatalogPath(), bGetGroups, bGetUsers);
	}
	
	public int getPermissions(ACL tACL, Account tAcct) throws CMException {
		return m_tJNI.getPermissions(getCatalogPath(), tACL, tAcct);
	}

	public ACL getPrivilege(String sPrivilege) throws CMException {
		return m_tJNI.getPrivilege(getCatalogPath(), sPrivilege);
	}

	public void updatePrivilege(String sPrivilege, ACL acl, UpdateACLParams options) throws CMException {
		m_tJNI.updatePrivilege(getCatalogPath(), sPrivilege, acl, options);
	}

	public void renameAccount(String sOldName, String sNewName) throws CMException {
		m_tJNI.renameAccount(getCatalogPath(), sOldName, sNewName);
	}

	public void forgetAccount(Account tAcct, int cleanupLevel) throws CMException {
		m_tJNI.forgetAccount(getCatalogPath(), tAcct, cleanupLevel);
	}

	public void createAccount(Account tAcct) throws CMException {
		m_tJNI.createAccount(getCatalogPath(), tAcct);
	}
	
	public void joinGroup(String sGroupName, String[] members) throws CMException {
		m_tJNI.joinGroup(getCatalogPath(), sGroupName, members);
	}
	
	public void leaveGroup(String sGroupName, String[] members) throws CMException {
		m_tJNI.leaveGroup(getCatalogPath(), sGroupName, members);
	}

	public Account[] getGroups(String sMemberName) throws CMException {
		return m_tJNI.getGroups(getCatalogPath(), sMemberName);
	}

	public Account[] getMembers(String sGroupName) throws CMException {
		return m_tJNI.getMembers(getCatalogPath(), sGroupName);
	}

	public boolean isMember(String sGroupName, String sMemberName) throws CMException {
		return m_tJNI.isMember(getCatalogPath(), sGroupName, sMemberName);
	}
}
