/*
 * Holds, for one item key, the copies of that item found in each of three catalogs (slots 0, 1, 2)
 * and writes them as a tab-delimited report. Callers add copies per catalog with addDeltaItem, set
 * the change description and which catalog's copy is kept, then call write. write prints a header
 * line for the key, then one line per copy or a "---" line for an empty catalog. For object items
 * it reconnects the shared connection to each catalog to read and compare XML, then returns it to
 * the working catalog.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.dialogs.PermissionsHelper;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/**
 *	This class is a list of deltas associated with an Item.  <p>
 *  This holds vectors of if duplicate elements are found in any of the catalogs.
 */
public class CatalogDeltaVersionList
{
	//vector of vectors of duplicates, if it exists
	// 0 -- baseline
	// 1 -- latest
	// 2 -- custom
	private Vector[] m_aDeltaItems = new Vector[3];

	// Indicates which one should be kept.  This can be the item to keep, or the item that should be deleted.
	private int m_nItemToBeKept;

	/**
	 * One-way flag: setChanged can set it to true, but nothing in this class clears it again.
	 */
	private boolean m_bDiff = false;

	// a desc. of what the delta does (add, modify, delete, etc)
	private String		m_sChange;

	private static final String ksDelimiter = "\t";
	private static final String ksSubDelimiter = ":";
	/**
	 * Labels indexed by catalog slot 0..2; write prints the kept slot's label in the header and
	 * each copy's slot label on its line.
	 */
	static final String [] ksUpgradeCatalogs = {"BASELINE", "LATEST", "CUSTOMER" };
	static final String [] ksMergeCatalogs = {"BASELINE", "PRODUCTION", "DEVELOPMENT" };

	public CatalogDeltaVersionList()
	{
		// Defaults to the baseline slot until addDeltaItem or setDeltaNumToKeep changes it.
		m_nItemToBeKept = 0;
	}

	public Vector getDuplicateDeltaItems(int i)
	{
		// Returns null for a slot that never received a copy; an index outside 0..2 throws.
		return m_aDeltaItems[i];
	}

	/**
	 * The change description must be set before calling, since it is compared with equals. This
	 * method also rewrites that description and the kept slot, so a second call sees the rewritten
	 * values.
	 */
	public void write(BufferedWriter out, String sKey, boolean bTag) throws IOException
	{
		ConnectionManager	tCM = CatalogmanagerPlugin.getConnection();
		// Catalog paths by slot, matching m_aDeltaItems, so the XML comparison can connect to the
		// catalog a copy came from.
		String[]			sCatalog = { "", "", "" };
		sCatalog[0] = CatalogManager.getArg("-baseline");
		sCatalog[1] = CatalogManager.getArg("-latest");
		sCatalog[2] = CatalogManager.getArg("catalog");
		String[]			sXML = { "", "", "" };

		out.newLine();
		out.write( sKey );
		out.write(ksDelimiter);
		// An item kept from slot 0 as "Added", or from slot 1 as "Modified", is reported as
		// "Deleted" with CUSTOMER as the kept catalog.
		if( (m_nItemToBeKept == 0 && m_sChange.equals("Added")) || ( m_nItemToBeKept == 1 && m_sChange.equals("Modified")) )
		{
			m_sChange = "Deleted";
			m_nItemToBeKept = 2;
		}
		out.write( m_sChange );
		out.write( ksDelimiter );

		out.write( ksUpgradeCatalogs[m_nItemToBeKept] );
		out.write( ksDelimiter );
		// Records whether the shared connection was moved, so it is reconnected to the working
		// catalog only when needed.
		boolean	bSwitched = false;
		for( int i = 0; i < 3; i++ )	// loop through catalogs
		{
			if( m_aDeltaItems[i] == null )
			{
				out.newLine();
				out.write( ksUpgradeCatalogs[i] );
				out.write(ksDelimiter);
				out.write( "---" );
				out.write(ksDelimiter);
				continue;
			}
			boolean	bDoneTag = false;

			for( int m = 0; m < m_aDeltaItems[i].size(); m++ )	// loop thru duplicates in this catalog
			{
				out.newLine();
				ItemInfo	tInfo = (ItemInfo)m_aDeltaItems[i].get(m);

				out.write(ksUpgradeCatalogs[i]);
				if( bTag )
				{
					// With tagging, the first copy in a catalog gets the plain label and later
					// duplicates get "***" appended; a path column is added only in this mode.
					if( bDoneTag )
					{
						out.write("***");
					}
					else
					{
						bDoneTag = true;
					}
					out.write(ksDelimiter);
					out.write(tInfo.getPath());
				}
				out.write(ksDelimiter);
				// Only items that are neither links nor folders get the XML content comparison
				// below.
				boolean	bObject = false;
				String	sType = tInfo.getType();

				if( "Link".equals(sType) )
				{
					out.write(sType);
					out.write(ksDelimiter);
					out.write(tInfo.getTargetPath());
					out.write(ksDelimiter);
				}
				else if( "Folder".equals(sType) )
				{
					out.write(sType);
					out.write(ksDelimiter);
				}
				else
				{
					out.write(CMNode.getDisplayType( tInfo.getSignature(), sType));
					out.write(ksDelimiter);
					bObject = true;
				}

				out.write( CMNode.getAttributeString(tInfo.getAttributes()) );
				out.write(ksDelimiter);
			
				NameValuePair[] aProps = tInfo.getItemProperties();

				if( aProps == null || aProps.length == 0 )
				{
					out.write("no properties");
				}
				else
				{
					boolean bDoneOne = false;

					for( int x = 0; x < aProps.length; x++ )
					{
						String sName = aProps[x].getName().trim();

						// For example, properties SAppID=x, A=1, B="" produce just "A=1". If every
						// property is skipped, the column stays empty rather than saying "no
						// properties".
						if( sName.equals("SAppID") ) // skip the tag property
						{
							continue;
						}
						String sValue = aProps[x].getValue().trim();

						if( sValue.equals("") )
						{
							continue;
						}
						if( bDoneOne )
						{
							out.write(ksSubDelimiter);
						}
						else
						{
							bDoneOne = true;
						}
						out.write(sName);
						out.write("=");
						out.write(sValue);
					}
				}
				out.write(ksDelimiter);

				ACL	tACL = tInfo.getACL();

				out.write(tACL.getOwner().getName());
				out.write(ksDelimiter);

				AccessControlToken[] aTokens = tACL.getAccessControlTokens();

				if( aTokens == null || aTokens.length == 0 )
				{
					out.write("no acl");
				}
				else
				{
					boolean bDoneOne = false;

					for( int x = 0; x < aTokens.length; x++ )
					{
						// Tokens are joined with ":", e.g. "alice=Read:bob=Full".
						if( bDoneOne )
						{
							out.write(ksSubDelimiter);
						}
						else
						{
							bDoneOne = true;
						}
						out.write(aTokens[x].getAccount().getName());
						out.write("=");
						out.write(PermissionsHelper.getPerm( aTokens[x].getPermissionMask(), false ));
					}
				}
				out.write(ksDelimiter);

				//
				// Compares XML content
				//
				if( bObject )
				{
					try
					{
						// Set before connecting so the reconnect at the end runs even if this
						// connect or the read fails.
						bSwitched = true;
						tCM.connect( sCatalog[i], null, null );

						CatalogObject	tObjectNew = tCM.readObject( tInfo.getPath() );
						String			sTmp = tObjectNew.getObjectXml();
						
						// remember the first object's XML for this catalog
						if( sXML[i].equals( "" ) )
						{
							sXML[i] = sTmp;
						}
						if( i == 1 )		// latest vs baseline
						{
							if( !sXML[0].equals( "" ) && !sTmp.equals( sXML[0] ) )
							{
								out.write( "CONTENT DIFFERS WITH BASELINE" );
							}

						}
						else if( i == 2 )	// custom vs baseline and latest
						{
							// Nothing is written when the baseline had no object XML. When it did,
							// a custom copy that differs from it is also checked against the
							// latest XML, if the latest catalog supplied any.
							if( !sXML[0].equals( "" ) && !sTmp.equals( sXML[0] ) )
							{
								if( sXML[1].equals( "" ) )
								{
									out.write( "CONTENT DIFFERS WITH BASELINE" );
								}
								else if( sTmp.equals( sXML[1] ) )
								{
									out.write( "CONTENT DIFFERS WITH BASELINE BUT IS IDENTICAL TO LATEST" );
								}
								else
								{
									out.write( "CONTENT DIFFERS WITH BOTH BASELINE AND LATEST" );
								}
							}
						}
					}
					catch( CMException e )
					{
						// A read failure is reported in the same column, and the loop goes on with
						// the next copy.
						out.write( "unable to get object's data");
					}
				}

			}
		}
		if( bSwitched )	// put the shared connection back on the working catalog
		{
			tCM.connect( sCatalog[2], null, null );
		}
	}

	public void read()
	{
	}

	public ItemInfo getDeltaItem(int i)
	{
		if( m_aDeltaItems[i] == null )
		{
			return null;
		}
		// Only the first copy in the slot is returned; duplicates are reachable through
		// getDuplicateDeltaItems.
		return (ItemInfo) m_aDeltaItems[i].get(0);
	}

	/**
	 * Creates the slot's vector on first use. With bSetKeep, this catalog becomes the kept one,
	 * overriding any earlier choice.
	 */
	public void addDeltaItem( ItemInfo tDI, int i, boolean bSetKeep)
	{
		if( m_aDeltaItems[i] == null )
		{
			m_aDeltaItems[i] = new Vector();
		}
		m_aDeltaItems[i].add(tDI);
		if( bSetKeep )
		{
			m_nItemToBeKept = i;
		}
	}
	
	public void setChangeDesc(String s)
	{
		m_sChange = s;
	}

	public String getChangedDesc()
	{
		return m_sChange;
	}

	public void setChanged( boolean b )
	{
		// Passing false never resets the flag.
		if( b && !m_bDiff )
		{
			m_bDiff = true;
		}
	}

	public boolean getChanged()
	{
		return m_bDiff;
	}

	public void setDeltaNumToKeep( int n )
	{
		m_nItemToBeKept = n;
	}

	public int getDeltaNumToKeep()
	{
		return m_nItemToBeKept;
	}
}
