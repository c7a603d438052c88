/*
 * Holds the localized display strings for the catalog manager dialogs as public static fields,
 * filled once from a properties bundle. The static initializer runs on first use of the class. It
 * asks the Eclipse NLS loader to give each field the bundle entry whose key equals the field name,
 * so a field and its key must be renamed together. The dialogs read the fields directly as window
 * titles, button text and labels. Some code also compares user-visible combo text against them.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle, looked up through the class loader as a messages properties file in
	 * this package plus any locale-specific variants.
	 */
	private static final String BUNDLE_NAME = "com.garbeno.analytics.web.catalogmanager.dialogs.messages";//$NON-NLS-1$

	public static String EditProperty;
	public static String Name;
	public static String Value;
	public static String ExportCaptions;
	public static String SearchGeneral;
	public static String ReplaceWith;
	public static String ImportFromFile;
	public static String Browse;
	public static String SearchReplace;
	
	/**
	 * Online and Offline fill the connection type combo of the open-catalog dialog, which picks
	 * its mode by comparing the selected text with Online, so their translations must differ.
	 */
	public static String Online;
	public static String Offline;
	public static String OpenCatalog;
	
	public static String Type;
	public static String Path;
	
	public static String Target;
	public static String User;
	public static String Password;
	/**
	 * Labels the read-only checkbox, and is also appended in brackets to the window title when a
	 * catalog is opened read-only.
	 */
	public static String ReadOnly;
	/**
	 * Title of the error boxes opened by the export and open-catalog dialogs.
	 */
	public static String Error;
	
	public static String CreateCatalogReport;
	public static String SelectTypeToReportOn;
	public static String AvailableColumns;
	public static String ColumnsInReport;
	public static String All;
	public static String None;
	public static String Distinct;
	public static String OutputTheFollowing;
	public static String SelectedPath;
	public static String AllSharedFolders;
	public static String SaveReportTo;
	public static String Overwrite;
	public static String Append;
	public static String RequestSQL;
	public static String CatalogReport;
	public static String ErrorWritingFile;
	
	public static String Dev2Prod;
	public static String UpgradeCatalog;
	public static String LastMergePointCatalog;
	public static String BaselineCatalog;
	public static String CustomerCatalog;
	public static String DevelopmentCatalog;
	public static String ProductionCatalog;
	public static String LatestCatalog;
	public static String CatalogUpgrade;

	public static String Permissions;
	public static String ExplicitPermissions;
	public static String Privileges;
	public static String Privilege;
	public static String ApplyPrivileges;
	public static String ExplicitPrivileges;
	public static String Granted;
	public static String Denied;
	public static String AdditionalUsersAndGroups;
	public static String Permission;
	public static String NoAccess;
	public static String Read;
	public static String Traverse;
	public static String ChangeDelete;
	public static String FullControl;
	public static String ApplyPermissions;
	public static String ToItemsInFolder;
	public static String ApplyRecursively;
	public static String ShowGroupsOnly;
	public static String RetrievingAccounts;
	public static String Group;

	public static String Invalid;
	
	public static String Yes;
	public static String YesToAll;
	public static String No;
	public static String Cancel;
	
	public static String ResolveUpgradeDifferences;
	public static String UnresolvedDifferences;
	public static String Change;
	public static String ID;
	
	public static String PickCatalogVersion;
	public static String Catalog;
	public static String ModifiedTime;
	public static String CustomerModified;
	public static String DevelopmentModified;
	public static String ProductionModified;
	
	public static String LatestVersion;
	public static String DevelopmentVersion;
	public static String ProductionVersion;
	
	public static String ViewXML;
	public static String EditXML;
	public static String ObjectXML;
	public static String Edit;
	public static String Save;
	public static String Properties;
	public static String Created;
	public static String Modified;
	public static String LastAccessed;
	public static String Owner;
	public static String SetOwnership;
	public static String Attributes;
	public static String Hidden;
	public static String System;
	public static String New;
	public static String Delete;
	
	public static String Close;
	
	/**
	 * ExportTo labels the export path field and gets its colon appended where it is used; the next
	 * two label the export checkboxes.
	 */
	public static String ExportTo;
	public static String IncrementalExport;
	public static String ExcludeDescriptions;

	/**
	 * CaptionsExport names the background export job and ExportingCaptionsToFileSystem its
	 * progress task; OK is the popup dialog's button text.
	 */
	public static String CaptionsExport;
	public static String ErrorFindingShared;
	public static String ExportingCaptionsToFileSystem;
	public static String OK;
	public static String Various;
	public static String DeletedUser;
	public static String NoOne;
	public static String ArchiveCatalog;
	public static String ArchiveFilePath;
	public static String KeepPermissions;
	public static String KeepFilesTimeStamps;
	public static String FolderToArchive;
	public static String UnarchiveCatalog;
	public static String ReplicateFolderExport;
	public static String ReplicateFolderImport;
	public static String FolderToReplicate;
	public static String SnapshotFilePath;
	public static String OperationInProgress;
	public static String OperationDone;
	public static String FileAlreadyExistsOverwrite;

	
	/**
	 * URL replaces Path as the path label in online mode, and PleaseSpecifyURL is shown for an
	 * empty path in either mode.
	 */
	public static String URL;
	public static String DefaultBrowser;
	public static String SelectWebBrowser;
	public static String Preferences;
	public static String PleaseSpecifyURL;
	
	public static String PathNotFound;
	
	public static String PasteACL;
	public static String PasteACLInherit;
	public static String PasteACLPreserve;
	public static String PasteACLCreate;
	
	public static String PasteOverwrite;
	public static String PasteOverwriteForce;
	public static String PasteOverwriteNone;
	public static String PasteOverwriteOld;
	public static String PasteOverwriteAll;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor: the class only holds static fields and is never instantiated.
	 */
	private Messages() {
	}
}
