/*
 * Loads the catalog's native libraries once per JVM and exposes the catalog operations they
 * implement as native methods. init reads a version resource from the plugin to choose debug or
 * release library names. It then loads each library in a fixed order and calls initIDs, and only
 * after that sets s_bInit, so later calls return at once. Load failures are shown through
 * CatalogManager.openError and reported as a false return, not thrown. The native operations
 * report catalog errors as CMException.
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

import java.io.InputStream;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Native methods mapping the catalog libraries to Java. A d/r suffix on a library name
 * denotes whether the DLL is debug or release.
 */
public class JNIConnection
{
	/**
	 * Loads the native libraries if they are not loaded yet.
	 */
	public JNIConnection()
	{
		// The boolean from init is discarded here. After one successful init, later constructions
		// skip all loading.
		init();
	}

	/**
	 * Maps the C++ IDs to Java.
	 */
	private static native void initIDs();

	/**
	 * Becomes true only when the version resource text equals DEBUG, and is never reset afterward.
	 */
	private static boolean s_bDebug = false;
	private static final String s_sDEBUG = "DEBUG";
	/**
	 * Set only after every library and initIDs succeed, so a failed init is attempted again in
	 * full on the next call.
	 */
	private static boolean s_bInit = false;

	/**
	 * Loads native DLLs.
	 * @return false if the load fails, true otherwise.
	 */
	static boolean init()
	{
		if (s_bInit)
			return true;

		String sSTLDLLKey;
		String sDLLSuffix;

		// The file version indicates whether this is a debug or release build.
		try
		{
			// Read the version file to see if this is a debug or release app.
			IPath tFile = new Path("version");
			// The version resource is opened through the plugin. If it is missing or unreadable,
			// an error dialog is shown and false is returned before any library is loaded.
			InputStream tInput = CatalogmanagerPlugin.getDefault().openStream(tFile);
			byte[] aBytes = new byte[1];
			StringBuffer tBuf = new StringBuffer();
			// Reads one byte per step until read() returns -1, turning each byte into a
			// one-character string with the platform default charset.
			while ((aBytes [0] = (byte) tInput.read ()) != -1)
			{
				tBuf.append(new String(aBytes));
			}

			// The match is exact and case-sensitive over the whole content. For example, "DEBUG"
			// followed by a newline, or "debug", leaves the release names selected.
			if (s_sDEBUG.contentEquals(tBuf))
			{
				s_bDebug = true;
			}
		} catch (Exception ex)
		{
			CatalogManager.openError(Messages.Error, ex.getLocalizedMessage());
			return false;
		}

		// Now load the DLLs.
		try
		{
			// Debug gives names like sawstl_vc80_debug45 and sawbedrock3d. Release gives
			// sawstl_vc8045 and sawbedrock3r.
			sSTLDLLKey = (s_bDebug ? "_debug" : ""); //$NON-NLS-1$
			sDLLSuffix = (s_bDebug ? "d" : "r");

			// System.loadLibrary maps each name to the platform file name and searches
			// java.library.path. Loading stops at the first failure, and the libraries already
			// loaded stay loaded. A repeat load of the same library by the same class loader is
			// ignored, so retrying init is harmless for those.
			System.loadLibrary("memhook"); //$NON-NLS-1$
			System.loadLibrary("samemoryallocator8"); //$NON-NLS-1$
			System.loadLibrary("perfapi"); //$NON-NLS-1$
			System.loadLibrary("sawstl_vc80" + sSTLDLLKey + "45"); //$NON-NLS-1$ //$NON-NLS-2$
			System.loadLibrary("sawbedrock3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawThreadStorage3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawXML3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawTranscode3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawUtil3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawLogger3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawi18n3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawThreads3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawODBCAccess3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawformat3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawsecurity3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawhttp3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawtable3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawcomm3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawdeliversmetadata3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawcatalog3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawmarkup3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawhypercubeexec3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawconnect3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawxmlexprinterpr3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawreport3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawcube3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawhypercube3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawhttpclient3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawreportgenerators3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawsubsystemsbase3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawcharts3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawmarketing3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawpivotview3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawviews3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawsoap3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawmobile3" + sDLLSuffix); //$NON-NLS-1$
			System.loadLibrary("sawsubsystems3" + sDLLSuffix); //$NON-NLS-1$
			// initIDs and all the methods below are bound on their first call by looking them up
			// in the libraries loaded here, so none may be called before this list has loaded.
			System.loadLibrary("sawjniapi3" + sDLLSuffix); //$NON-NLS-1$
		} catch (Exception | UnsatisfiedLinkError e)
		{
			// UnsatisfiedLinkError is an Error, not an Exception, so it is caught by name.
			// loadLibrary throws it when a library cannot be found or linked.
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
			return false;
		}

		// Grab all Field IDs from the JVM.
		initIDs();
		// This is set last, so a failure anywhere above leaves init to be run again in full.
		s_bInit = true;
		return true;
	}
	
	/**
	 * The only native method without a throws clause: it reports the connection outcome as a
	 * boolean instead of raising CMException.
	 */
	native public boolean connect(String sServerInfo);
	
	native public void deleteItem(String sSourcePath, String sName) throws CMException;

	native public void removeFolder(String sPath, String sName, boolean bRecursive) throws CMException;

	native public void createFolder(String sPath, String sName, boolean bRecursive) throws CMException;

	native public void createLink(String sFolderPath, String sName, String sTargetPath, boolean bOverwrite) throws CMException;

	native public void moveItem(String sSource, String sName, String sTarget, int iFlags)
		throws CMException;

	native public void copyItem(String sSource, String sName, String sTarget, int iFlags)
		throws CMException;

	/**
	 * Unlike copyItem, this takes several names at once and returns a String result instead of
	 * void.
	 */
	native public String copyItem2(String sPath, String [] sName, boolean bRecursive, boolean bConvert, boolean bSIK) throws CMException;

	native public void pasteItem2(String sSource, String sName, String sTarget, int iFlags, int iPasteMode)
		throws CMException;

	native public ItemInfo[] getSubItems(String sPath, String sType, String sCaptionPattern, 
		boolean bNoCache, GetSubItemsParams tParams) throws CMException;

	native public ItemInfo getItemInfo(String sPath, String sName, boolean bNoCache) throws CMException;

	native public void setItemProperties(String sPath, String[] sNames, String[] sValues,
		String[] sNamespaces, boolean bRecurse) throws CMException;

	native public CatalogObject readObject(String sName, String sTimeStamp)
		throws CMException;

	native public void writeObject(String sName, CatalogObject tObject, String sPassword, 
			boolean bForce, boolean bCheckingOut) throws CMException;

	/**
	 * Returns an ErrorInfo array instead of void, so callers can inspect per-object results
	 * alongside the CMException path.
	 */
	native public ErrorInfo[] writeObjects(String sTarget, CatalogObject[] aObjects,
		boolean bOverwrite, String sPassword) throws CMException;
	
	native public void updateCatalogItemACL(String sPath, String sName, ACL tACL, UpdateCatalogItemACLParams tParams) 
		throws CMException;
	
	native public void setOwnership(String sPath, String[] sNames, String sOwner, boolean bRecurse) throws CMException;
	
	native public void setItemAttributes(String sPath, String[] sNames, int iAttrValue, int iAttrMask, boolean bRecurse) throws CMException;
	
	native public Account[] getAccounts(String sPath, boolean bSkipDeletedAccounts, boolean bNoCache) throws CMException;
	
	/**
	 * The permission result comes back as a plain int, computed from the passed path, ACL and
	 * account.
	 */
	native public int getPermissions(String sPath, ACL tACL, Account tAccount) throws CMException;
	
	native public ACL getPrivilege(String sPath, String sName) throws CMException;
	
	native public void updatePrivilege(String sPath, String sName, ACL tACL, UpdateACLParams tParams) 
		throws CMException;	
	
	native public void renameAccount(String sPath, String sName, String sNewName) throws CMException;
	
	native public void forgetAccount(String sPath, Account tAccount, int iType) throws CMException;
	
	native public void createAccount(String sPath, Account tAccount) throws CMException;
	
	native public void joinGroup(String sPath, String sPrincipalName, String[] sNamesToJoin) throws CMException;
	
	native public void leaveGroup(String sPath, String sPrincipalName, String[] sNamesToLeave) throws CMException;
	
	native public Account[] getGroups(String sPath, String sPrincipalName) throws CMException;
	
	native public Account[] getMembers(String sPath, String sCaption) throws CMException;
	
	native public boolean isMember(String sPath, String sCaption, String sGroup) throws CMException;
}
