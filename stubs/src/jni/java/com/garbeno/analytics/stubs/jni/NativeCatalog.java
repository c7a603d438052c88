// Stand-in for the BI server's native catalog library: the work behind JNIConnection's natives, which the
// stand-in libsawjniapi3r (stubs/src/main/c/sawjniapi.c) hands over here unchanged. Each method opens the
// catalog folder with the stand-in catalog store (the same store the stand-in presentation server serves) and
// builds the catalog/java objects the Catalog Manager expects. Arguments mean what OfflineConnectionManager
// passes (SAWInterface's order), whatever JNIConnection's parameter names say. Compiled into the bundle.
package com.garbeno.analytics.stubs.jni;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.garbeno.analytics.stubs.catalog.Acl;
import com.garbeno.analytics.stubs.catalog.CatalogException;
import com.garbeno.analytics.stubs.catalog.CatalogStore;
import com.garbeno.analytics.stubs.catalog.Item;
import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ErrorInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.java.ACLImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.java.AccessControlTokenImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.java.AccountImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.java.CatalogObjectImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.java.ItemInfoImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.java.NameValuePairImpl;

public class NativeCatalog {
	private static final Map<String, CatalogStore> s_tStores = new HashMap<String, CatalogStore>();

	/** The work of one native on the store. */
	private interface Call<T> {
		T run(CatalogStore store) throws CatalogException, IOException;
	}

	private static synchronized <T> T on(String sCatalog, Call<T> tCall) throws CMException {
		try {
			CatalogStore tStore = s_tStores.get(sCatalog);
			if (tStore == null) {
				tStore = new CatalogStore(new File(sCatalog));
				s_tStores.put(sCatalog, tStore);
			}
			return tCall.run(tStore);
		} catch (CatalogException e) {
			throw new CMException(e.getMessage());
		} catch (IOException e) {
			throw new CMException(e.toString());
		}
	}

	/** Opens the catalog; false when the folder held none and a new one was made. */
	public static synchronized boolean connect(String sCatalog) {
		try {
			CatalogStore tStore = new CatalogStore(new File(sCatalog));
			s_tStores.put(sCatalog, tStore);
			return !tStore.isNew();
		} catch (IOException e) {
			return false;
		}
	}

	public static void deleteItem(String sCatalog, final String sPath) throws CMException {
		on(sCatalog, s -> { s.deleteItem(sPath); return null; });
	}

	public static void removeFolder(String sCatalog, String sPath, boolean bRecursive) throws CMException {
		on(sCatalog, s -> { s.removeFolder(sPath, bRecursive); return null; });
	}

	public static void createFolder(String sCatalog, String sPath, boolean bCreateIfNotExists) throws CMException {
		on(sCatalog, s -> { s.createFolder(sPath, bCreateIfNotExists, null); return null; });
	}

	public static void createLink(String sCatalog, String sPath, String sTarget, boolean bOverwrite) throws CMException {
		on(sCatalog, s -> { s.createLink(sPath, sTarget, bOverwrite, null); return null; });
	}

	public static void moveItem(String sCatalog, String sSrc, String sDest, int iFlagACL) throws CMException {
		on(sCatalog, s -> { s.moveItem(sSrc, sDest, iFlagACL, null); return null; });
	}

	public static void copyItem(String sCatalog, String sSrc, String sDest, int iFlagACL) throws CMException {
		on(sCatalog, s -> { s.copyItem(sSrc, sDest, iFlagACL, null); return null; });
	}

	public static String copyItem2(String sCatalog, String[] aPaths, boolean bRecursive, boolean bPermissions,
			boolean bTimestamps) throws CMException {
		return on(sCatalog, s -> s.copyItem2(aPaths, bRecursive, bPermissions, bTimestamps));
	}

	public static void pasteItem2(String sCatalog, String sArchive, String sReplacePath, int iFlagACL,
			int iFlagOverwrite) throws CMException {
		on(sCatalog, s -> { s.pasteItem2(sArchive, sReplacePath, iFlagACL, iFlagOverwrite, null); return null; });
	}

	public static ItemInfo[] getSubItems(String sCatalog, String sPath, String sMask, boolean bResolveLinks,
			GetSubItemsParams tParams) throws CMException {
		List<Item> aItems = on(sCatalog, s -> tParams == null
				? s.getSubItems(sPath, sMask, bResolveLinks, false, null, 0, 0, 0, 0)
				: s.getSubItems(sPath, sMask, bResolveLinks, tParams.isIncludeACL(), null, tParams.getWithPermission(),
						tParams.getWithPermissionMask(), tParams.getWithAttributes(), tParams.getWithAttributesMask()));
		ItemInfo[] aInfos = new ItemInfo[aItems.size()];
		for (int i = 0; i < aInfos.length; i++)
			aInfos[i] = toItemInfo(aItems.get(i));
		return aInfos;
	}

	public static ItemInfo getItemInfo(String sCatalog, String sPath, boolean bResolveLinks) throws CMException {
		Item tItem = on(sCatalog, s -> s.getItem(sPath, bResolveLinks));
		if (tItem == null)
			throw new CMException("Item not found: " + sPath);
		return toItemInfo(tItem);
	}

	public static void setItemProperties(String sCatalog, String[] aPaths, String[] aNames, String[] aValues,
			boolean bRecursive) throws CMException {
		on(sCatalog, s -> { s.setItemProperties(aPaths, aNames, aValues, bRecursive); return null; });
	}

	public static CatalogObject readObject(String sCatalog, String sPath) throws CMException {
		String sXml = on(sCatalog, s -> s.readObject(sPath, true));
		return new CatalogObjectImpl(sXml, getItemInfo(sCatalog, sPath, true), null);
	}

	public static void writeObject(String sCatalog, CatalogObject tObject, String sPath, boolean bResolveLinks,
			boolean bAllowOverwrite) throws CMException {
		ItemInfo tInfo = tObject.getItemInfo();
		Map<String, String> tProps = null;
		if (tInfo != null && tInfo.getItemProperties() != null) {
			tProps = new LinkedHashMap<String, String>();
			for (NameValuePair tPair : tInfo.getItemProperties())
				tProps.put(tPair.getName(), tPair.getValue());
		}
		final Map<String, String> tProperties = tProps;
		on(sCatalog, s -> { s.writeObject(sPath, tObject.getObjectXml(), tInfo == null ? null : tInfo.getSignature(),
				tProperties, bResolveLinks, bAllowOverwrite, null); return null; });
	}

	public static ErrorInfo[] writeObjects(String sCatalog, CatalogObject[] aObjects, boolean bAllowOverwrite,
			String sErrorMode) throws CMException {
		for (CatalogObject tObject : aObjects)
			writeObject(sCatalog, tObject, tObject.getItemInfo().getPath(), false, bAllowOverwrite);
		return new ErrorInfo[0];
	}

	public static void updateCatalogItemACL(String sCatalog, String sPath, ACL tACL,
			UpdateCatalogItemACLParams tParams) throws CMException {
		if (tACL == null) // no ACL to set (mergeIn's items carry none): the item keeps its own
			return;
		on(sCatalog, s -> { s.updateAcl(sPath, toAcl(tACL), mode(tParams), tParams != null && tParams.isRecursive());
			return null; });
	}

	public static void setOwnership(String sCatalog, String[] aPaths, String sName, boolean bRecursive) throws CMException {
		on(sCatalog, s -> { s.takeOwnership(aPaths, sName, bRecursive); return null; });
	}

	public static void setItemAttributes(String sCatalog, String[] aPaths, int iOn, int iOff, boolean bRecursive)
			throws CMException {
		on(sCatalog, s -> { s.setItemAttributes(aPaths, iOn, iOff, bRecursive); return null; });
	}

	public static Account[] getAccounts(String sCatalog, boolean bGroups, boolean bUsers) throws CMException {
		return toAccounts(on(sCatalog, s -> s.getAccounts(bUsers, bGroups)));
	}

	public static int getPermissions(String sCatalog, ACL tACL, Account tAccount) throws CMException {
		return on(sCatalog, s -> s.getPermissions(toAcl(tACL), toAccount(tAccount)));
	}

	public static ACL getPrivilege(String sCatalog, String sName) throws CMException {
		return toACL(on(sCatalog, s -> s.getPrivilege(sName)));
	}

	public static void updatePrivilege(String sCatalog, String sName, ACL tACL, UpdateACLParams tParams)
			throws CMException {
		on(sCatalog, s -> { s.updatePrivilege(sName, toAcl(tACL), mode(tParams)); return null; });
	}

	public static void renameAccount(String sCatalog, String sOldName, String sNewName) throws CMException {
		on(sCatalog, s -> { s.renameAccount(sOldName, sNewName); return null; });
	}

	public static void forgetAccount(String sCatalog, Account tAccount, int iCleanupLevel) throws CMException {
		on(sCatalog, s -> { s.forgetAccount(toAccount(tAccount), iCleanupLevel); return null; });
	}

	public static void createAccount(String sCatalog, Account tAccount) throws CMException {
		on(sCatalog, s -> { s.createAccount(toAccount(tAccount)); return null; });
	}

	public static void joinGroup(String sCatalog, String sGroup, String[] aMembers) throws CMException {
		on(sCatalog, s -> { s.joinGroup(sGroup, aMembers); return null; });
	}

	public static void leaveGroup(String sCatalog, String sGroup, String[] aMembers) throws CMException {
		on(sCatalog, s -> { s.leaveGroup(sGroup, aMembers); return null; });
	}

	public static Account[] getGroups(String sCatalog, String sMember) throws CMException {
		return toAccounts(on(sCatalog, s -> s.getGroups(sMember)));
	}

	public static Account[] getMembers(String sCatalog, String sGroup) throws CMException {
		return toAccounts(on(sCatalog, s -> s.getMembers(sGroup)));
	}

	public static boolean isMember(String sCatalog, String sGroup, String sMember) throws CMException {
		return on(sCatalog, s -> s.isMember(sGroup, sMember));
	}

	// ---------------------------------------------------------------- conversions

	private static String mode(UpdateACLParams tParams) {
		return tParams == null || tParams.getUpdateFlag() == null ? CatalogStore.REPLACE_ACL : tParams.getUpdateFlag();
	}

	private static ItemInfo toItemInfo(Item tItem) {
		List<NameValuePair> aProps = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> e : tItem.properties.entrySet())
			aProps.add(new NameValuePairImpl(e.getKey(), e.getValue()));
		return new ItemInfoImpl(tItem.path, tItem.type, tItem.caption, tItem.attributes, (int) (tItem.modified / 1000),
				(int) (tItem.created / 1000), (int) (tItem.accessed / 1000), tItem.signature, tItem.targetPath,
				aProps.toArray(new NameValuePair[0]), tItem.acl == null ? null : toACL(tItem.acl));
	}

	private static AccountImpl toAccount(com.garbeno.analytics.stubs.catalog.Account tAccount) {
		if (tAccount == null)
			return null;
		AccountImpl tImpl = new AccountImpl();
		tImpl.setName(tAccount.name);
		tImpl.setAccountType(tAccount.type);
		return tImpl;
	}

	private static com.garbeno.analytics.stubs.catalog.Account toAccount(Account tAccount) {
		return tAccount == null ? null
				: new com.garbeno.analytics.stubs.catalog.Account(tAccount.getName(), tAccount.getAccountType());
	}

	private static Account[] toAccounts(List<com.garbeno.analytics.stubs.catalog.Account> aAccounts) {
		Account[] aResult = new Account[aAccounts.size()];
		for (int i = 0; i < aResult.length; i++)
			aResult[i] = toAccount(aAccounts.get(i));
		return aResult;
	}

	private static ACL toACL(Acl tAcl) {
		AccessControlTokenImpl[] aTokens = new AccessControlTokenImpl[tAcl.tokens.size()];
		for (int i = 0; i < aTokens.length; i++)
			aTokens[i] = new AccessControlTokenImpl(toAccount(tAcl.tokens.get(i).account), tAcl.tokens.get(i).mask);
		return new ACLImpl(aTokens, toAccount(tAcl.owner));
	}

	private static Acl toAcl(ACL tACL) {
		if (tACL == null) // an item listed without its ACL: no permissions
			return null;
		Acl tAcl = new Acl(toAccount(tACL.getOwner()));
		if (tACL.getAccessControlTokens() != null)
			for (AccessControlToken tToken : tACL.getAccessControlTokens())
				tAcl.tokens.add(new Acl.Token(toAccount(tToken.getAccount()), tToken.getPermissionMask()));
		return tAcl;
	}
}
