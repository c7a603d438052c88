/*
 * Holds the plugin's localized user-interface strings as public static fields, filled by Eclipse
 * NLS when the class is initialized. The static block passes BUNDLE_NAME and this class to
 * NLS.initializeMessages. That call matches each public static String field by its exact name to a
 * key in the messages properties bundle for the current locale and assigns the text. Other code
 * reads the fields directly, for example Messages.Error as the dialog title in JNIConnection.
 */
package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so initializeMessages can fill the fields. NLS only fills fields declared public and
 * static and not final, so a new message field must follow that form.
 */
public class Messages extends NLS
{
	/**
	 * A base name, not a file path. It resolves to messages.properties in this package, plus
	 * locale variants with a suffix such as _de. The NON-NLS marker tells Eclipse tooling not to
	 * flag this literal for translation.
	 */
	private static final String BUNDLE_NAME = "com.garbeno.analytics.web.catalogmanager.messages"; //$NON-NLS-1$

	/**
	 * Each field name is its key in the bundle. Renaming a field without renaming its key leaves
	 * the field unmatched, and NLS then puts a placeholder text in it instead of the message.
	 */
	public static String ErrorWritingLog;

	public static String ErrorDeletingObjectFrom;

	public static String ErrorDeletingFolder;

	public static String ErrorWritingObjectTo;

	public static String DeletingItem;

	public static String DeletingFolder;

	public static String ErrorReadingObjectFrom;

	public static String ErrorCreatingFolderAt;

	public static String CreatedFolder;

	public static String ErrorCreatingLink;

	public static String CreatedLink;

	public static String To;

	public static String ErrorReadingObject;

	public static String NoVersionListFor;

	public static String ErrorGettingChildrenOf;

	public static String OBICatalogManager;

	public static String SearchForCriteriaDescription;

	public static String AdvancedSearch;

	public static String Search;
	
	public static String Cancel;

	public static String ConstrainSearchTo;

	public static String Name;

	public static String Description;

	public static String PropertyValues;

	public static String Owner;

	public static String SearchObjectTypes;

	public static String SearchAllTypes;

	public static String SearchSpecificType;

	public static String Folders;

	public static String Shortcuts;

	public static String FilterByDate;

	public static String ModifiedDate;

	public static String CreatedDate;

	public static String FromDate;

	public static String ToDate;

	public static String CatalogSearch;

	public static String ErrorParsingDate;

	public static String Warning;

	/**
	 * Serves as the title of the error dialogs opened by JNIConnection.init when the version file
	 * or a native library fails to load.
	 */
	public static String Error;

	public static String ErrorFollowingLink;
	
	public static String ErrorRetrievingLinkInfo;

	public static String Information;

	public static String PasteObjectInfo;

	public static String ShowMore;

	public static String DeletedUser;

	public static String NoOne;

	public static String NoAccess;

	public static String Read;

	public static String Traverse;

	public static String Write;

	public static String ChangeDelete;

	public static String Full;

	public static String Go;

	public static String Type;

	public static String Permissions;

	public static String Attributes;

	public static String Hidden;

	public static String System;

	public static String DoNotIndex;

	public static String ReadOnly;

	public static String MyPermissions;

	public static String DateCreated;

	public static String LastModified;

	public static String Cut;

	public static String Copy;

	public static String Paste;

	public static String Transfer;

	public static String CopyObject;

	public static String PasteObject;

	public static String Edit;

	public static String CreateShortcut;

	public static String Delete;

	public static String Rename;

	public static String RenameRefs;

	public static String Refresh;

	public static String CreateFolder;

	public static String CreateReport;

	public static String Preview;

	public static String Properties;

	public static String PathNotFound;

	public static String InFolder;

	public static String Exit;

	public static String OpenCatalog;

	public static String CloseCatalog;

	public static String CutMenuBar;

	public static String CopyMenuBar;

	public static String PasteMenuBar;

	public static String SelectAll;

	public static String Up;

	public static String ShowTable;

	public static String ShowTree;

	public static String ShowObjectsInTree;

	public static String ShowJobStatus;

	public static String ShowStatusLog;

	public static String ExportCaptions;

	public static String UpgradeCatalog;

	public static String Dev2Prod;

	public static String SearchAndReplace;

	public static String About;

	public static String Explore;

	public static String File;

	public static String View;

	public static String Tools;

	public static String Preferences;

	public static String Help;

	public static String CreatedNewCatalog;

	public static String CouldNotLoadCatalog;

	public static String RenameRefsOf;

	public static String ArchiveCatalog;

	public static String UnarchiveCatalog;

	public static String Archive;

	public static String Unarchive;

	public static String QuickArchive;

	public static String ExportSnapshot;

	public static String ImportSnapshot;

	public static String ErrorCertInvalid;

	public static String ErrorSSLHandshakeFailed;

	public static String ErrorConnectionFailed;

	public static String ErrorUnknownHostException;

	public static String ConnectionRequiresHttps;

	public static String ErrorBadURLFormat;

	public static String ErrorUnableToConnect;

	public static String ErrorSAWDown;

	public static String ErrorUnknownConn;

	/**
	 * Singular and plural forms are separate fields, so each needs its own key in the bundle.
	 * Adding one form does not supply the other.
	 */
	public static String Request;

	public static String Requests;

	public static String Filter;

	public static String Filters;

	public static String DashboardPrompt;

	public static String DashboardPrompts;

	public static String DashboardLayout;

	public static String DashboardLayouts;

	public static String DashboardPage;

	public static String DashboardPages;

	public static String IBot;

	public static String IBots;

	public static String MetadataDoc;

	public static String MetadataDocs;

	public static String MarketingSegment;

	public static String MarketingSegments;

	public static String MarketingTree;

	public static String MarketingTrees;

	public static String MarketingDefault;

	public static String MarketingDefaults;

	public static String MarketingExportFormat;

	public static String MarketingExportFormats;

	public static String MarketingExportFormatCampaign;

	public static String MarketingExportFormatCampaigns;

	public static String MarketingExportFormatList;

	public static String MarketingExportFormatLists;

	public static String MarketingExportFormatAnalytic;

	public static String MarketingExportFormatAnalytics;

	public static String MarketingExportFormatCustomer;

	public static String MarketingExportFormatCustomers;

	public static String MarketingExportFormatMailServer;

	public static String MarketingExportFormatMailServers;

	public static String MarketingExportFormatSavedResultSet;

	public static String MarketingExportFormatSavedResultSets;

	public static String KeyValueMap;

	public static String KeyValueMaps;

	public static String Privilege;

	public static String Privileges;

	public static String DeliveryProfile;

	public static String DeliveryProfiles;

	public static String DefaultDevice;

	public static String DefaultDevices;

	public static String DashboardDeliveryContent;

	public static String DashboardDeliveryContents;

	public static String SecurityVersion;

	public static String SecurityVersions;

	public static String AccountIndex;

	public static String AccountIndexs;

	public static String AccountData;

	public static String AccountDatas;

	public static String SqlNodeCache;

	public static String SqlNodeCaches;

	public static String GUIDState;

	public static String GUIDStates;

	public static String Replication;

	public static String Replications;

	public static String BriefingBook;

	public static String BriefingBooks;

	public static String Subscription;

	public static String Subscriptions;

	public static String DashboardDelivery;

	public static String DashboardDeliverys;

	public static String DeviceMetric;

	public static String DeviceMetrics;

	public static String DisconnectedApplication;

	public static String DisconnectedApplications;

	public static String DisconnectedUserApplication;

	public static String DisconnectedUserApplications;

	/**
	 * The key is looked up exactly as the field is spelled, so the properties entry must use this
	 * same spelling.
	 */
	public static String DisconenctedQueryTimeStamp;

	public static String DisconenctedQueryTimeStamps;

	public static String DashboardSelection;

	public static String DashboardSelections;
	
	/**
	 * New messages are added as another public static String field here, with a matching key added
	 * to every locale file of the bundle.
	 */
	public static String Clone;

	public static String Synchronize;
	
	/**
	 * Runs once, when the class is first initialized. Reading any field triggers that
	 * initialization first, so other classes see the loaded text and never the unset null.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields and never instantiated.
	 */
	private Messages()
	{
	}
}
