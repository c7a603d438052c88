package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.OpenMessageAction;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;

public class CatalogMerge {
	
	CatalogDeltas m_tDeltas;
	String m_sNewCatalog;
	String m_sCustomCatalog;
	BufferedWriter m_tWriter;
	/**
	 * Both tables are TreeMaps sorted by path, so a parent folder's key comes before its
	 * children's. A later put with the same path replaces the earlier list.
	 */
	SortedMap m_mPathTable = new TreeMap();
	SortedMap m_mDeletedTable = new TreeMap();
	ConnectionManager m_tCM;
	private IProgressMonitor m_tMonitor;
	
	static final String ksRootDir = "/";
	static final String ksDeleted = "Deleted";
	/**
	 * Entry n names the catalog behind delta item n, and the same index is used for both name
	 * arrays. Item 0 is the base, item 1 the incoming catalog and item 2 the target catalog.
	 */
	static final String[] ksUpgradeCatalogs = {"BASELINE", "LATEST", "CUSTOMER"};
	static final String[] ksMergeCatalogs  = {"BASELINE", "PRODUCTION", "DEVELOPMENT"};
	boolean m_bUpgrade = false;
	
	// bUpgrade true => baseline->latest and merge the real differences into customer as opposed to baseline->prod + baseline->dev as a merge.
	public CatalogMerge(CatalogDeltas tDeltas, String sNewCatalog,boolean bUpgrade)
	{
		m_bUpgrade = bUpgrade;
		m_tDeltas = tDeltas;
		m_tCM = CatalogmanagerPlugin.getConnection();
		m_sNewCatalog = sNewCatalog;
		m_sCustomCatalog = m_tCM.getCatalogPath();		
	}

	public boolean applyMerge(IProgressMonitor monitor)
	{
		m_tMonitor = monitor;
		
		FileOutputStream fos;
		try {
			// This is a relative name, so the file lands in the working directory. Each run
			// truncates the previous log.
			fos = new FileOutputStream ("OracleAnalyticsMigrationLog.txt");
			OutputStreamWriter osw = new OutputStreamWriter(fos,"UTF-8");
			m_tWriter = new BufferedWriter (osw);

			SortedMap tTagDiffs = m_tDeltas.getTagDiffs();
			
			// take care of of tags
			Set tValues = tTagDiffs.entrySet();
			Iterator  i = tValues.iterator();
			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry)i.next();
				CatalogDeltaVersionList tList = (CatalogDeltaVersionList)entry.getValue();
				// make sure that the tag isn't duplicated in any of the catalogs ...
				for (int n = 0; n < 3; n++) {
					Vector v = tList.getDuplicateDeltaItems(n);
					// A tag is reported only when at least two items in one catalog share it.
					if (v == null || v.size() <= 1)
						continue;
					String sTag = (String)entry.getKey();
					String sTmp = ksMergeCatalogs[n];
					if (m_bUpgrade)
						sTmp = ksUpgradeCatalogs[n];
					writeLog("Please ask the creator of the ",sTmp," catalog to remedy, as the following objects in that catalog may not merge correctly as they have a duplicate 'SAppID' property ", sTag);
					
					for (int m = 0; m < v.size(); m++)
					{
						ItemInfo tInfo = (ItemInfo)v.get(m);
						writeLog(tInfo.getPath(),null,null,null);
					}
				}
				
				if (tList.getDeltaNumToKeep() == 1) {
					// we only want to handle differences, which means that we are adding a new SAppID to an object
					if (tList.getDeltaItem(0) != null && tList.getDeltaItem(2) == null)
						continue;
					ItemInfo item = tList.getDeltaItem(1);
					// Tag entries are keyed by the lowercased path. Path diffs use their own map
					// key unchanged.
					String sPath = ((String)item.getPath()).toLowerCase(); 
					m_mPathTable.put(sPath, tList );
				} else if (tList.getDeltaNumToKeep() == 2) {
					// The item exists in catalog 0 but is gone from catalog 1. The key is the
					// item's path in catalog 2, because that is where it gets deleted.
					if (tList.getDeltaItem(0) != null && tList.getDeltaItem(1) == null ) {
						ItemInfo item = tList.getDeltaItem(2);
						String sPath = ((String)item.getPath()).toLowerCase(); 
						m_mDeletedTable.put(sPath, tList );
					}
				}
			}
			
			SortedMap tPathDiffs = m_tDeltas.getPathDiffs();
			tValues = tPathDiffs.entrySet();
			i = tValues.iterator();
			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry)i.next();
				CatalogDeltaVersionList tList = (CatalogDeltaVersionList)entry.getValue();
				// just need the NEW object
				if (tList.getDeltaNumToKeep() == 1) {
					// we only want to handle created, or modifed objects as we are going to overwright the old ones
					if (tList.getDeltaItem(0) != null && tList.getDeltaItem(2) == null)
						continue;
					String sPath = ((String)entry.getKey());				
					m_mPathTable.put(sPath, tList);
				} else if (tList.getDeltaNumToKeep() == 2) {
					// selected only deleted objects to put into deleted list
					if (tList.getDeltaItem(0) != null && tList.getDeltaItem(1) == null) {						
						String sPath = ((String)entry.getKey());
						m_mDeletedTable.put(sPath, tList);
					}
				}
			}

			// work on the new folder creations or objects to copy over
			tValues = m_mPathTable.entrySet();
			i = tValues.iterator();
			// Sorted order means parent folders are created before the objects inside them.
			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry)i.next();
				CatalogDeltaVersionList tList = (CatalogDeltaVersionList)entry.getValue();
				doWork( tList );
			}

			// do the delete at the end ...
			// reverse order objects so that folders get deleted last and if something isn't deleted, that's okay
			m_tCM.connect(m_sCustomCatalog, null, null);
			tValues = m_mDeletedTable.entrySet();
			int nSize = tValues.size();
			if (nSize > 0) {
			   // This walks the snapshot backwards so children are removed before their folders.
			   // doWork may have added old paths to this table.
			   Map.Entry tArray[] = (Map.Entry [])tValues.toArray(new Map.Entry [nSize]);
			   for (int n = nSize -1; n >= 0; n--) {
			      CatalogDeltaVersionList tList = (CatalogDeltaVersionList)tArray[n].getValue();
			      String sPath = ((String)tArray[n].getKey());
			      ItemInfo tInfoCustom = tList.getDeltaItem(2);
			      if (tInfoCustom.getType().equals("Folder")) {
			         try {
			            m_tCM.removeFolder(sPath, false);
			            writeLog(Messages.DeletingFolder , sPath, null, null);
			         } catch (CMException e) {
			            writeLog(Messages.ErrorDeletingFolder, sPath, null, null);
			         }
			      } else {
			         try {
			            m_tCM.deleteItem(sPath);
			            writeLog(Messages.DeletingItem, sPath, null, null);
			         } catch (CMException e) {
			            writeLog (Messages.ErrorDeletingObjectFrom, sPath, null, null);
			         }
			      }
			   }
			}
		} catch (IOException e) {
			   OpenMessageAction.syncDisplay(0, null, Messages.ErrorWritingLog , e.getLocalizedMessage());
			   // A true result means the log could not be written. A normal run returns false.
			   return true;			
		} finally {
			try {
			   // The writer is still null if opening the log file failed.
			   if (m_tWriter != null)
				   m_tWriter.close();
			} catch (IOException e) {;}			
		}
		
		return false;
	}
	
	/**
	 * Returns true when the item was skipped or failed, and false once it is written and logged.
	 * Entries whose path moved are queued in m_mDeletedTable for deletion after all copies.
	 */
	boolean doWork(CatalogDeltaVersionList tList)
	{
		ItemInfo tInfoNew = tList.getDeltaItem(1);
		ItemInfo tInfoCustom = tList.getDeltaItem(2);
		String sPath = tInfoNew.getPath();
		// do I have to create a new path, new folder
		if (tInfoNew.getType().equals("Link") || tInfoNew.getType().equals("Folder"))
		{
			try {
				// This connects on every call, since the previous item may have left the
				// connection on the new catalog.
				m_tCM.connect(m_sCustomCatalog, null, null);

				String [] onepath = new String[1];
				onepath[0] = sPath;

				if (tInfoCustom == null)
				{ // object doesn't exist; create it
					if (tInfoNew.getType().equals("Link")) {
						m_tCM.createLink(sPath, tInfoNew.getTargetPath(), true);
					} else {
						m_tCM.createFolder(sPath, true);
					}
				} else {
					// new object exists already -- consider it to be a modification
					// have to move it before deleting it -- because folder with links
					// get changed to a link and that doesn't work

					if (tInfoNew.getType().equals("Link"))
					{ // New is a link
				
						// Paths are compared case-insensitively throughout.
						if (sPath.equalsIgnoreCase(tInfoCustom.getPath()))
						{
							// cases : 
							//    1. custom object is a folder -- cant handle
							//    2. custom object is a link or object -- must delete to create link
							if (tInfoCustom.getType().equals("Folder")) {
								writeLog("folder or object changed to a link -- i don't know what to do: ", sPath, null, null);
								return true;
							}
							writeLog("link or object changed to a link -- i'm going to delete the link or object first: ", sPath, null, null);
							m_tCM.deleteItem(sPath); 
						} 
						m_tCM.createLink(sPath, tInfoNew.getTargetPath(), true);
						// If the path changed, the new link exists first and the old custom item
						// is deleted later.
						if (!sPath.equalsIgnoreCase(tInfoCustom.getPath())) {
							m_mDeletedTable.put(tInfoCustom.getPath(), tList);
							writeLog("Will delete old object: ", tInfoCustom.getPath(), null, null);
						}												
					} else 
					{ // New is a folder
						if (!tInfoCustom.getType().equals("Folder"))
						{
							// If the type changed at the same path, the item is deleted and
							// recreated as a folder. If a folder already exists there, only its
							// ACL and properties are updated.
							if (sPath.equalsIgnoreCase(tInfoCustom.getPath()))
							{
								writeLog("link or object changed to a folder -- i'm going to delete the link or object first: ",sPath, null, null) ;
								m_tCM.deleteItem(sPath);
								m_tCM.createFolder(sPath, true);
							}
						}
						if (!sPath.equalsIgnoreCase(tInfoCustom.getPath())) {
							m_tCM.createFolder(sPath, true);
							m_mDeletedTable.put(tInfoCustom.getPath(), tList);
							writeLog("Will delete old folder: ", tInfoCustom.getPath(), null, null);
						}
					}
				}
				// PROBLEMS
				//  same path has a folder or link -- originall came from customer catalog -- delete it?
				//  move the object from the new path table to the delete table because the path has changed
				//  revert to the new path table because the names match but the object types differ
				UpdateCatalogItemACLParams tParams = CatalogmanagerPlugin.getCOFactory().createUpdateCatalogItemACLParams();
				// The new item's ACL is applied with the "ReplaceAcl" update flag.
				tParams.setUpdateFlag("ReplaceAcl");
				m_tCM.updateCatalogItemACL(sPath, tInfoNew.getACL(), tParams);				
				// now set the attributes on the folder or link
				int nAttr = tInfoNew.getAttributes();
				// Attributes are set only when the new item has any.
				if (nAttr != 0) {
					m_tCM.setItemAttributes(onepath, nAttr,0, false);
				}
				NameValuePair [] aProps = tInfoNew.getItemProperties();
				if (aProps != null) {
					int nLength = aProps.length;
					String [] tokens = new String[nLength];
					String [] values = new String[nLength];
					for ( int i = 0; i < aProps.length; i++) {
						tokens[i] = aProps[i].getName();
						values[i] = aProps[i].getValue();
					}
					m_tCM.setItemProperties(onepath, tokens, values, false);
				}
				
			} catch (CMException e) {

			    if (tInfoNew.getType().equals("Link")) {
			       writeLog(Messages.ErrorCreatingLink, sPath, Messages.To, tInfoNew.getTargetPath() ); 
			    } else {
				   writeLog(Messages.ErrorCreatingFolderAt, sPath, null, null); 
			    }				
			    return true;
			}
			if (tInfoNew.getType().equals("Link"))
			    writeLog(Messages.CreatedLink, sPath, Messages.To, tInfoNew.getTargetPath() );
			else
				writeLog(Messages.CreatedFolder, sPath,null,null);
			return false;
		}
		
		// check to make sure that an object isn't already in the destination as a folder
		if (tInfoCustom != null && sPath.equalsIgnoreCase(tInfoCustom.getPath()) && tInfoCustom.getType().equals("Folder")) {
			writeLog("folder changed to an object -- i don't know what to do: ", sPath, null, null);
			return true;
		}
		CatalogObject tObjectNew;
		try {
			// The object is read from the new catalog before switching to the target. The order of
			// the two connect calls matters.
			m_tCM.connect(m_sNewCatalog, null, null);
			tObjectNew = (CatalogObject) m_tCM.readObject(sPath);
		} catch (CMException e) {
			writeLog( Messages.ErrorReadingObjectFrom , sPath, null, null);
			return true;
		}

		try {
			m_tCM.connect(m_sCustomCatalog, null, null);
			m_tCM.writeObject(tObjectNew, sPath, false, true);
		} catch (CMException e) {
			writeLog( Messages.ErrorWritingObjectTo, sPath, null, null);
			return true;
		}
		
		if (tInfoCustom != null && !sPath.equalsIgnoreCase(tInfoCustom.getPath())) {
			m_mDeletedTable.put(tInfoCustom.getPath(), tList);
			writeLog("Will delete old object : ", tInfoCustom.getPath(), null, null);
		}
		writeLog("Wrote Object: ",sPath,null,null);
		return false;
	}
	
	/**
	 * Null parameters are left out of the line. Write errors are ignored, so logging never stops a
	 * merge. This needs m_tWriter, which is opened by applyMerge.
	 */
	private void writeLog(String sMessage,String sParam1,String sParam2,String sParam3)
	{
		try {
		   m_tWriter.write(sMessage);
		   if (sParam1 != null)
			   m_tWriter.write(sParam1);
		   if (sParam2 != null)
			   m_tWriter.write(sParam2);
		   if (sParam3 != null)
			   m_tWriter.write(sParam3);
		   m_tWriter.newLine();
		} catch (IOException e)
		{;}
	}
}
