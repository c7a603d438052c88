/*
 * Base for editing actions. It tightens CMAction's enabling to a connected catalog, some selection
 * and a view that is not read-only. It also holds two static name sets, filled once when the class
 * loads: full catalog paths that count as critical, and bare folder names that count as required,
 * which subclasses test through isCriticalFolder and isRequiredFolder. Each selection predicate
 * asks the view again, so it reflects the selection at the moment it is called.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import java.util.HashSet;

abstract public class CMEditAction extends CMAction
{
    /**
     * These are absolute catalog paths, and each one is put in the critical set below.
     */
    public static final String SLASH_DIR = "/";
    public static final String SYSTEM_DIR = "/system";
    public static final String SYSTEM_BOOKMARKS_DIR = "/system/bookmarks";
    public static final String SYSTEM_METADATA_DIR = "/system/metadata";
    public static final String SYSTEM_MKTGCACHE_DIR = "/system/mktgcache";
    public static final String SYSTEM_PRIVS_DIR = "/system/privs";
    public static final String SYSTEM_REPLICATION_DIR = "/system/replication";
    public static final String SYSTEM_REPLICATION_CHANGELOG_DIR = "/system/replication/changelog";
    public static final String SYSTEM_REPLICATION_PLAYBACKLOG_DIR = "/system/replication/playbacklog";
    public static final String SYSTEM_SECURITY_DIR = "/system/security";
    public static final String SYSTEM_SECURITY_ACCOUNTIDS_DIR = "/system/security/accountids";
    public static final String SYSTEM_SECURITY_GROUPS_DIR = "/system/security/groups";
    public static final String SYSTEM_SECURITY_USERS_DIR = "/system/security/users";
    public static final String SHARED_DIR = "/shared";
    public static final String SHARED_DEVICES_DIR = "/shared/_devices";
    public static final String SHARED_DISCONNECTED_DIR = "/shared/_disconnected";
    public static final String SHARED_IBOTS_DIR = "/shared/_ibots";
    public static final String SHARED_IBOTSCOMMON_DIR = "/shared/_ibots/common";
    public static final String SHARED_MKTGDEFAULTS_DIR = "/shared/_mktgdefaults";
    public static final String USERS_DIR = "/users";

    /**
     * These are bare folder names rather than paths, and isRequiredFolder matches them against a
     * single name.
     */
    public static final String _ALERTS_DIR = "_alerts";
    public static final String _BRIEFINGBOOK_DIR = "_briefingbook";
    public static final String _DELIVERS_DIR = "_delivers";
    public static final String _DELIVERIES_DIR = "_deliveries";
    public static final String _FILTERS_DIR = "_filters";
    public static final String _IBOTS_DIR = "_ibots";
    public static final String _PORTAL_DIR = "_portal";
        /**
         * This name is added to neither set, so it is neither critical nor required.
         */
        public static final String DASHBOARDLAYOUT_FILE = "dashboard layout";
    public static final String _PREFS_DIR = "_prefs";
    public static final String DELIVERYPROFILES_DIR = "deliveryprofiles";
    public static final String DEVICES_DIR = "devices";
    public static final String _SELECTIONS_DIR = "_selections";
    public static final String _SUBSCRIPTIONS_DIR = "_subscriptions";

    /**
     * These are public mutable sets, so anything added to them at runtime changes what
     * isCriticalFolder and isRequiredFolder report for every action.
     */
    static public HashSet m_tSpecialError = new HashSet();
    static public HashSet m_tSpecialWarn = new HashSet();
    static {
        initSpecial();
    }

    private static void initSpecial()
    {
        // The root counts as critical, so isNothingCriticalSelected is false whenever "/" is part
        // of the selection.
        m_tSpecialError.add(SLASH_DIR);

        m_tSpecialError.add(SYSTEM_DIR);
        m_tSpecialError.add(SYSTEM_BOOKMARKS_DIR);
        m_tSpecialError.add(SYSTEM_METADATA_DIR);
        m_tSpecialError.add(SYSTEM_MKTGCACHE_DIR);
        m_tSpecialError.add(SYSTEM_PRIVS_DIR);
        m_tSpecialError.add(SYSTEM_REPLICATION_DIR);
        m_tSpecialError.add(SYSTEM_REPLICATION_CHANGELOG_DIR);
        m_tSpecialError.add(SYSTEM_REPLICATION_PLAYBACKLOG_DIR);
        m_tSpecialError.add(SYSTEM_SECURITY_DIR);
        m_tSpecialError.add(SYSTEM_SECURITY_ACCOUNTIDS_DIR);
        m_tSpecialError.add(SYSTEM_SECURITY_GROUPS_DIR);
        m_tSpecialError.add(SYSTEM_SECURITY_USERS_DIR);
        m_tSpecialError.add(SHARED_DIR);
        m_tSpecialError.add(SHARED_DEVICES_DIR);
        m_tSpecialError.add(SHARED_DISCONNECTED_DIR);
        m_tSpecialError.add(SHARED_IBOTS_DIR);
        m_tSpecialError.add(SHARED_IBOTSCOMMON_DIR);
        m_tSpecialError.add(SHARED_MKTGDEFAULTS_DIR);
        m_tSpecialError.add(USERS_DIR);

        m_tSpecialWarn.add(_ALERTS_DIR);
        m_tSpecialWarn.add(_BRIEFINGBOOK_DIR);
        m_tSpecialWarn.add(_DELIVERS_DIR);
        m_tSpecialWarn.add(_DELIVERIES_DIR);
        m_tSpecialWarn.add(_FILTERS_DIR);
        m_tSpecialWarn.add(_IBOTS_DIR);
        m_tSpecialWarn.add(_PORTAL_DIR);
        m_tSpecialWarn.add(_PREFS_DIR);
        m_tSpecialWarn.add(DELIVERYPROFILES_DIR);
        m_tSpecialWarn.add(DEVICES_DIR);
        m_tSpecialWarn.add(_SELECTIONS_DIR);
        m_tSpecialWarn.add(_SUBSCRIPTIONS_DIR);
    }

    public CMEditAction(String sText)
    {
        super(sText);
    }

    public CMEditAction(String sText, int nStyle)
    {
        super(sText, nStyle);
    }

    public CMEditAction(String sText, boolean bAllowEmptyTable)
    {
        super(sText, bAllowEmptyTable);
    }

    /**
     * This overrides the base single-node rule: any non-null selection passes, the root included,
     * but the view controller's read-only flag disables every edit.
     */
    public boolean isEnabled()
    {
        if(!isConnectedAndSelected())
            return(false);

        if(CMViewController.getInstance().isReadOnly())
            return(false);

        return(true);
    }

    public boolean isConnectedAndSelected()
    {
        if(!CatalogmanagerPlugin.isConnected())
            return(false);

        return isAtLeastOneThingSelected();
    }

    /**
     * The match is an exact string match against full paths, so "/system/" or a path in a
     * different case is not critical.
     */
    public static boolean isCriticalFolder(String path)
    {
        return(m_tSpecialError.contains(path));
    }

    /**
     * Expects a single folder name such as "_prefs"; a full path like "/users/x/_prefs" never
     * matches.
     */
    public static boolean isRequiredFolder(String folder)
    {
        return(m_tSpecialWarn.contains(folder));
    }

    public boolean isAtLeastOneThingSelected()
    {
        // Only a null array counts as no selection, so an empty array still gives true.
        CMNode[] tNodes = getSelectedNodes(m_bAllowEmptyTable);
        return(tNodes != null);
    }

    public boolean isOnlyOneThingSelected()
    {
        if(isAtLeastOneThingSelected()) {
            // The selection is fetched again rather than reused, so the chained predicates below
            // each query the view several times.
            CMNode[] tNodes = getSelectedNodes(m_bAllowEmptyTable);
            return(tNodes.length == 1);
        }

        return(false);
    }

    public boolean isOnlyOneFolderSelected()
    {
        if(isOnlyOneThingSelected()) {
            CMNode[] tNodes = getSelectedNodes(m_bAllowEmptyTable);
            return(tNodes[0].isFolder());
        }

        return(false);
    }

    public boolean isRootSelected()
    {
        if(isOnlyOneFolderSelected())
        {
            CMNode[] tNodes = getSelectedNodes(m_bAllowEmptyTable);
            // True only when a single folder is selected and its path is exactly "/".
            return(tNodes[0].getCatalogPath().equals("/"));
        }

        return(false);
    }

    public boolean isNothingCriticalSelected()
    {
        CMNode[] tNodes = getSelectedNodes(m_bAllowEmptyTable);
        if(tNodes == null)   //if there aren't any selected nodes you can't delete 
            return(false);
        // One critical path, such as "/shared" among several ordinary items, makes the whole
        // selection critical.
        for(int i = 0; i < tNodes.length; i++)
        {
            if(isCriticalFolder(tNodes[i].getCatalogPath()))
                return(false);
        }
        return(true);
    }

    abstract public void doRun();  //this must be overridden by subclasses
}
