/*
 * Holds the command id strings that the actions pass to setId, such as CMD_CREATEFOLDER,
 * CMD_DELETE and CMD_EXPLORE. Each value is the package prefix followed by a lowercase suffix.
 * Each value must stay distinct, because the id is what identifies an action to JFace contribution
 * managers and key bindings. Interface fields are implicitly public static final, so the modifiers
 * here change nothing.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

/**
 * Static interface class used to contain all of the command ids for the menu
 * items.
 */

public interface ICommandIds
{
	// table actions
	public static final String CMD_OPEN = "com.garbeno.analytics.web.catalogmanager.actions.open";
	/**
	 * CutAction uses this id together with the Ctrl+X accelerator and the platform edit.cut
	 * definition.
	 */
	public static final String CMD_CUT = "com.garbeno.analytics.web.catalogmanager.actions.cut";
	public static final String CMD_COPY = "com.garbeno.analytics.web.catalogmanager.actions.copy";
	public static final String CMD_PASTE = "com.garbeno.analytics.web.catalogmanager.actions.paste";
	public static final String CMD_RENAME = "com.garbeno.analytics.web.catalogmanager.actions.rename";
	public static final String CMD_RENAMESMART = "com.garbeno.analytics.web.catalogmanager.actions.renamesmart";
	/**
	 * DeleteAction uses this id, bound to the Delete key and the platform edit.delete definition.
	 */
	public static final String CMD_DELETE = "com.garbeno.analytics.web.catalogmanager.actions.delete";
	public static final String CMD_REFRESH = "com.garbeno.analytics.web.catalogmanager.actions.refresh";
	public static final String CMD_EXIT = "com.garbeno.analytics.web.catalogmanager.actions.exit";
	public static final String CMD_CLOSECATALOG = "com.garbeno.analytics.web.catalogmanager.actions.closecatalog";
	public static final String CMD_ABOUT = "com.garbeno.analytics.web.catalogmanager.actions.aboutcatalogmanager";
	/**
	 * FolderUpAction uses this id with a backspace accelerator.
	 */
	public static final String CMD_FOLDERUP = "com.garbeno.analytics.web.catalogmanager.actions.folderup";
	public static final String CMD_PROPERTIES = "com.garbeno.analytics.web.catalogmanager.actions.properties";
	/**
	 * CreateFolderAction uses this id; the extra spaces before the equals sign do not affect the
	 * value.
	 */
	public static final String CMD_CREATEFOLDER  = "com.garbeno.analytics.web.catalogmanager.actions.createfolder";
	/**
	 * CreateShortcutAction uses this id for creating a shortcut next to the selected item.
	 */
	public static final String CMD_CREATESHORTCUT  = "com.garbeno.analytics.web.catalogmanager.actions.createshortcut";
	public static final String CMD_SHOWOBJECTS  = "com.garbeno.analytics.web.catalogmanager.actions.showobjects";
    public static final String CMD_SIEBELWEB  = "com.garbeno.analytics.web.catalogmanager.actions.siebelweb";
    public static final String CMD_SHOWTABLE  = "com.garbeno.analytics.web.catalogmanager.actions.showtable";
    public static final String CMD_SHOWTREE  = "com.garbeno.analytics.web.catalogmanager.actions.showtree";
    public static final String CMD_SHOWLIST  = "com.garbeno.analytics.web.catalogmanager.actions.showlist";
    public static final String CMD_SELECTALL  = "com.garbeno.analytics.web.catalogmanager.actions.selectall";
    public static final String CMD_PERMISSIONS = "com.garbeno.analytics.web.catalogmanager.actions.permissions";
    public static final String CMD_PRIVILEGES = "com.garbeno.analytics.web.catalogmanager.actions.privileges";
    public static final String CMD_CREATEREPORT = "com.garbeno.analytics.web.catalogmanager.actions.createreport";
    /**
     * ExportCaptionsAction uses this id; that action is enabled only for a single selected folder.
     */
    public static final String CMD_EXPORTCAPTIONS = "com.garbeno.analytics.web.catalogmanager.actions.exportcaptions";
    public static final String CMD_CATALOGUPGRADE = "com.garbeno.analytics.web.catalogmanager.actions.catalogupgrade";
    public static final String CMD_SEARCH = "com.garbeno.analytics.web.catalogmanager.actions.search";
    public static final String CMD_SEARCHREPLACE = "com.garbeno.analytics.web.catalogmanager.actions.searchreplace";
    /**
     * ExploreAction uses this id; that action is enabled only during a search.
     */
    public static final String CMD_EXPLORE = "com.garbeno.analytics.web.catalogmanager.actions.explore";
    public static final String CMD_SHOWPROGRESS = "com.garbeno.analytics.web.catalogmanager.actions.showprogress";
    public static final String CMD_SHOWERRORS = "com.garbeno.analytics.web.catalogmanager.actions.showerrors";
    public static final String CMD_PREVIEW = "com.garbeno.analytics.web.catalogmanager.actions.preview";
    public static final String CMD_PREFS = "com.garbeno.analytics.web.catalogmanager.actions.preferences";
    public static final String CMD_ARCHIVE = "com.garbeno.analytics.web.catalogmanager.actions.archive";
    public static final String CMD_UNARCHIVE = "com.garbeno.analytics.web.catalogmanager.actions.unarchive";
    /**
     * Unlike most ids, this value ends in "cloneaction" rather than the constant name in
     * lowercase, so code that matches ids must use the value itself.
     */
    public static final String CMD_CLONE = "com.garbeno.analytics.web.catalogmanager.actions.cloneaction";
    /**
     * Like CMD_CLONE, the suffix here is "synchronizeaction", not just "synchronize".
     */
    public static final String CMD_SYNCHRONIZE = "com.garbeno.analytics.web.catalogmanager.actions.synchronizeaction";
}
