/*
 * Supplies the localized strings for the actions package through Eclipse NLS. When the class
 * loads, each public static String field is filled from the bundle key of the same name. The
 * actions read these fields for tooltips, confirmation text and error messages.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import org.eclipse.osgi.util.NLS;

public class Messages
    extends NLS
{
    /**
     * NLS resolves this base name to messages.properties in this package, plus any locale-specific
     * variants.
     */
    private static final String BUNDLE_NAME = "com.garbeno.analytics.web.catalogmanager.actions.messages"; //$NON-NLS-1$
    /**
     * Field names must match the bundle keys exactly; a key with no entry gets an NLS "missing
     * message" text instead of a translation.
     */
    public static String Error;
    /**
     * CreateFolderAction throws this message when all twenty candidate folder names are taken.
     */
    public static String ErrorCreatingFolder;
    public static String ErrorCreatingShortcut;
    public static String ShowProgressViewAction_Error;
    public static String RequiredFolder;
    /**
     * DeleteAction builds its prompt as prefix, path, then this suffix, with RequiredFolder in
     * front for required folders.
     */
    public static String ConfirmDeleteSuffix;
    public static String ConfirmDeletePrefix;
    public static String ConfirmRenamePrefix;
    public static String OracleBIOnWeb;
    public static String Yes;
    public static String YesToAll;
    public static String No;
    public static String Cancel;
    public static String AlreadyExistsOverwrite;
    public static String ConfirmOverwrite;
    public static String ConfirmDelete;
    public static String ConfirmRename;
    public static String OracleBILink;
    public static String CopyToolTip;
    public static String CutToolTip;
    public static String PasteToolTip;
    public static String FolderUpToolTip;
    public static String SearchToolTip;
    public static String ExploreToolTip;
    public static String CreateFolderToolTip;
    public static String CreateShortcutToolTip;
    public static String DeleteToolTip;
    public static String OracleToolTip;
    public static String RefreshToolTip;
    public static String OpenCatalogToolTip;
    public static String PropertiesToolTip;
    public static String RenameToolTip;
    public static String RenameSmartToolTip;
    public static String PreviewToolTip;
    public static String ReportToolTip;
    public static String ExportCaptionsToolTip;
    public static String CloseCatalogToolTip;
    public static String PreferencesToolTip;
    public static String CatalogUpgradeToolTip;
    public static String SearchReplaceToolTip;
    public static String PathSuccess;
    public static String PathNotAbsolute;
    public static String PathInvalidChars;
    public static String PathNotDirectory;
    public static String PathNotFile;
    public static String PathNotWritable;
    public static String PathNotReadable;
    public static String PathNoSuch;
    public static String PathEmpty;
    public static String CloneToolTip;
    public static String SynchronizeToolTip;
    /**
     * The static block runs once at class load, before any field can be read.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * fields.
     */
    private Messages()
    {
    }
}
