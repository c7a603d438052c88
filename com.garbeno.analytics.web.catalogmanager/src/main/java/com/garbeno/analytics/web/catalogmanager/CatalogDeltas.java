package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObjectsFactory;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;

import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.ui.PlatformUI;

/**
 *	This class creates the catalog deltas lists that go into the XML tables in
 *	the upgrade and merge wizards.
 */
public class CatalogDeltas
{
	String m_sBaselineCatalog;
	String m_sLatestCatalog;
	String m_sCustomCatalog;

	ConnectionManager m_tCM;
	CatalogObjectsFactory m_tFactory;	

	// deltas keyed by lower-case item path and by tag value
	SortedMap			m_mPathTable = new TreeMap();
	SortedMap			m_mTagTable = new TreeMap();

	static final String	ksTagProperty = "SAppID";

	static final String	ksRootDir = "/";
	static final String	ksAdded = "Added";
	static final String	ksDeleted = "Deleted";
	static final String	ksModified = "Modified";
	static final String	ksMoved = "Moved";

	boolean		m_bUpgrade = false;

	public CatalogDeltas() 
	{
	}
	/**
	 * The constructor simply sets some of the local variables, then kicks off the recursive
	 * work in getDeltas.
	 */
	public CatalogDeltas(String sBaselineCatalog, String sLatestCatalog, boolean bUpgrade, String sPath) 
	{
		m_tCM 			= CatalogmanagerPlugin.getConnection();
		m_tFactory 		= CatalogmanagerPlugin.getCOFactory();
		String		sCurrentCatalog = m_tCM.getCatalogPath();

		m_bUpgrade 		= bUpgrade;
		m_sBaselineCatalog 	= sBaselineCatalog;
		m_sLatestCatalog = sLatestCatalog;
		m_sCustomCatalog 	= sCurrentCatalog;

		// exclude /system/mktgcache and /system/replication
		if( sPath.startsWith("/system/mktgcache") || sPath.startsWith("/system/replication")  )
		{
			// Excluded subtrees return before any connect call, so both maps stay empty and the
			// active catalog is left unchanged.
			return;
		}

		// The finally block reconnects to the catalog that was active on entry, even if a pass
		// throws.
		try
		{
			// The passes must run in this order. findDifferences compares each item against the
			// list's item 0, which only the first pass (catalog 0) fills.
			m_tCM.connect( m_sBaselineCatalog, null, null );
			getDeltas( sPath, 0 );
		
			m_tCM.connect( m_sLatestCatalog, null, null );
			getDeltas( sPath, 1 );

			// The custom catalog is taken from the connection that is current when the object is
			// built.
			m_tCM.connect( m_sCustomCatalog, null, null );
			getDeltas( sPath, 2 );		
		}
		finally
		{
			m_tCM.connect( sCurrentCatalog, null, null );
		}
	}

	/**
	 * Returns the set of tagged differences.  This returns a sorted map of the differences.  
	 * The differences are of type CatalogDeltaVersionList.
	 */
	public SortedMap getTagDiffs()
	{
		// The live map is returned, so callers see and share later changes.
		return m_mTagTable;
	}

	/**
	 * Returns the set of differences for non-tagged catalogs. 
	 * This returns a sorted map of the differences.  The differences are of type CatalogDeltaVersionList.
	 * @return SortedMap
	 */
	public SortedMap getPathDiffs()
	{
		return m_mPathTable;
	}

	/**
	 * Adds a tagged difference into the map of tagged differences.  
	 * The difference is tracked by the value of the tag.
	 * @param sTag 
	 * @param tList
	 */
	public void addTag(String sTag, CatalogDeltaVersionList tList )
	{
		m_mTagTable.put( sTag, tList );
	}

	/**
	 * Adds a difference into the map of differences.  
	 * The difference is tracked by the path of the item.
	 * @param sPath 
	 * @param tList
	 */
	public void addPath(String sPath, CatalogDeltaVersionList tList )
	{
		m_mPathTable.put( sPath, tList );
	}

	/**
	 *	Retrieves all the deltas from a catalog, then calls itself for each subfolder.<p>
	 * This method is called three times-- one for each catalog (baseline, latest, custom),
	 * with the connection already set to that catalog by the constructor.
	 * If it finds a difference, it creates a CatalogDeltaVersionList, or finds the existing one. Then 
	 * it figures out what the difference is.
	 * 
	 * It is possible (but unlikely) to have items with the same tag but different paths.  
	 * Hence we do the compare by path if no set matches the tag.
	 */
	private void getDeltas(String sPath, int nCatalogNum )
	{
		// The permission and attribute values and masks are all 0. ACLs are requested for every
		// child.
		GetSubItemsParams	options = m_tFactory.createGetSubItemsParams();

		options.setIncludeACL(true);
		options.setWithPermission(0);
		options.setWithPermissionMask(0);

		options.setWithAttributes(0);
		options.setWithAttributesMask(0);

		options.setFilter(CatalogmanagerPlugin.getCOFactory().createGetSubItemsFilter());

		ItemInfo[]	aChildren = null;

		try
		{
			aChildren = m_tCM.getSubItems(sPath, "*", false, options);
		}
		catch (CMException e)
		{
			// On a listing error the user is shown the error and only this subtree is skipped. The
			// other catalog passes still run.
			CatalogManager.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Error" , e);
			return;
		}
		
		for( int i = 0; i < aChildren.length; i++ )
		{
			ItemInfo	tInfo = aChildren[i];
			// Paths are lower-cased, so path keys match regardless of case. The lower-cased path
			// is also used for recursion.
			String		sItemPath = tInfo.getPath().toLowerCase();

			// exclude /system/mktgcache and /system/replication
			if( sItemPath.equals("/system/mktgcache") || sItemPath.equals("/system/replication") )
			{
				continue;
			}

			NameValuePair	tTagProp = tInfo.getItemProperty( ksTagProperty );
			// An absent property and an empty value are both treated as untagged.
			String			sTag = "";

			if( tTagProp != null )
			{
				sTag = tTagProp.getValue();
			}

			CatalogDeltaVersionList tList = null;

			if( !sTag.equals("") )
			{
				// did the tag show up in the other catalog?
				if( m_mTagTable.containsKey( sTag ))
				{
					tList = (CatalogDeltaVersionList)m_mTagTable.get( sTag );
				}
				if( tList == null )
				{
					// If the tag is unknown, the path table is tried as a fallback. A match found
					// that way stays in the path table, not the tag table.
					if( m_mPathTable.containsKey( sItemPath ))
					{
						tList = (CatalogDeltaVersionList)m_mPathTable.get( sItemPath );
					}
					if( tList != null )		// found it
					{
						findDifferences( tInfo, tList, nCatalogNum);
						tList.addDeltaItem( tInfo, nCatalogNum, true );
						m_mPathTable.put(sItemPath, tList );
					}
					else if( nCatalogNum != 2 )			// existing catalogs, create a new item
					{
						tList = new CatalogDeltaVersionList();
						tList.addDeltaItem( tInfo, nCatalogNum, true );
						tList.setChangeDesc( ksAdded );
						// New entries start described as Added but not flagged as changed.
						tList.setChanged( false );		// false unless we find duplicates
						m_mTagTable.put( sTag, tList );
					}
				}
				else		// found something, need to compare it
				{
					findDifferences( tInfo, tList, nCatalogNum);
					// The changed flag passed in is the one findDifferences just set.
					tList.addDeltaItem( tInfo, nCatalogNum, tList.getChanged() );
					m_mTagTable.put( sTag, tList );			// possible redundancy, but cheap enough!
				}
			}
			else		// no tags to compare so we can only do what we did before.
			{
				if( !m_mPathTable.containsKey( sItemPath ))
				{
					if( nCatalogNum != 2 )			// existing catalogs, create a new item
					{
						tList = new CatalogDeltaVersionList();
						tList.addDeltaItem( tInfo, nCatalogNum, true );
						tList.setChangeDesc( ksAdded );
						tList.setChanged( false );		// false unless we find duplicates
						m_mPathTable.put( sItemPath, tList );
					}
				}
				else		// found something, need to compare it
				{
					tList = (CatalogDeltaVersionList)m_mPathTable.get( sItemPath );
					findDifferences( tInfo, tList, nCatalogNum);
					tList.addDeltaItem( tInfo, nCatalogNum, tList.getChanged() );
					m_mPathTable.put( sItemPath, tList );			// possible redundancy, but cheap enough!
				}
			}
			// Recursion happens only for the exact type string "Folder", after the folder's own
			// entry is handled.
			if( tInfo.getType().equals("Folder") )		// recursion here
			{
				getDeltas( sItemPath, nCatalogNum );
			}
 		}
	}

	/**
	 * Compares an item with the baseline item of the list.<p>
	 * If there is no baseline item the item is marked as added; otherwise the
	 * last modification dates are compared to mark it as modified or moved.
	 */
	private void findDifferences(ItemInfo tInfo, CatalogDeltaVersionList tList, int nCatalogNum)
	{
		// see if the item has been modified
		ItemInfo	baseItem = tList.getDeltaItem(0);

		// Without an item 0, the item is missing from the baseline catalog, so it is reported as
		// Added.
		if( baseItem == null )
		{
			tList.setChangeDesc( ksAdded );
			tList.setChanged( true );		
			return;
		}

		// Only last-modified values are compared. Content changes with equal dates go undetected.
		if( !tInfo.getLastModified().equals(baseItem.getLastModified() ) )
		{
			// look for "moved" object
			if( !tInfo.getPath().equalsIgnoreCase( baseItem.getPath() ) && tList.getChangedDesc() == ksModified )
			{
				tList.setChangeDesc( ksMoved );
			}
			else				// modified
			{
				tList.setChangeDesc( ksModified );
			}
			tList.setChanged( true );
			return;
		}
		// Equal dates clear the flag, even if an earlier pass had set it.
		tList.setChanged( false );		
	}
}
