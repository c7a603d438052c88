/*
 * Wraps a SOAP item info, the metadata of one catalog item, for catalog code. Most properties pass
 * straight through. The item type is converted between a string and ItemInfoType, and the ACL is
 * wrapped in SOAPACLImpl. Item properties are name value pairs, wrapped on read and unwrapped on
 * write, and getItemProperty searches them by name.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.soap.ItemInfoType;

import java.util.Calendar;

// item info object
//
public class SOAPItemInfoImpl implements ItemInfo
{
	public SOAPItemInfoImpl( com.garbeno.analytics.web.soap.ItemInfo tII )
	{
		m_tII = tII;
	}
	
	public String getPath()
	{return m_tII.getPath();}
	
	public void setPath( String path )
	{m_tII.setPath(path);}
	
	public String getType()
	{return m_tII.getType().toString();}
	
	/**
	 * The string must be one that ItemInfoType.fromString accepts, such as a value earlier
	 * returned by getType.
	 */
	public void setType( String type )
	{m_tII.setType( ItemInfoType.fromString(type));}
	
	public String getCaption()
	{return m_tII.getCaption();}
	
	public void setCaption( String caption )
	{m_tII.setCaption(caption);}
	
	public int getAttributes()
	{return m_tII.getAttributes();}
	
	public void setAttributes( int attributes )
	{m_tII.setAttributes(attributes);}
	
	public Calendar getLastModified()
	{return m_tII.getLastModified();}
	
	public void setLastModified( Calendar lastModified )
	{m_tII.setLastModified(lastModified);}
	
	public Calendar getCreated()
	{return m_tII.getCreated();}
	
	public void setCreated( Calendar created )
	{m_tII.setCreated(created);}
	
	public Calendar getAccessed()
	{return m_tII.getAccessed();}
	
	public void setAccessed( Calendar accessed )
	{m_tII.setAccessed(accessed);}
	
	public String getSignature()
	{return m_tII.getSignature();}
	
	public void setSignature( String signature )
	{m_tII.setSignature(signature);}
	
	public String getTargetPath()
	{return m_tII.getTargetPath();}
	
	public void setTargetPath( String targetPath )
	{m_tII.setTargetPath(targetPath);}
	
	public NameValuePair[] getItemProperties()
	{
		com.garbeno.analytics.web.soap.NameValuePair aPair[] = m_tII.getItemProperties();

		// A missing property array gives an empty array, never null, so callers can loop without a
		// check.
		if(aPair == null)
			return new NameValuePair[0];

		NameValuePair[] aNew = new NameValuePair[aPair.length];
		for(int i = 0; i < aPair.length; i++)
		{
			aNew[i] = new SOAPNameValuePair(aPair[i]);
		}
		return aNew;
	}
	
	public void setItemProperties( NameValuePair[] itemProperties )
	{
		com.garbeno.analytics.web.soap.NameValuePair[] aNew = new com.garbeno.analytics.web.soap.NameValuePair[itemProperties.length];
		for(int i = 0; i < itemProperties.length; i++)
		{
			aNew[i] = ((SOAPNameValuePair)itemProperties[i]).getSOAP();
		}
		m_tII.setItemProperties(aNew);
	}
	
	public NameValuePair getItemProperties( int i )
	{return new SOAPNameValuePair(m_tII.getItemProperties(i));}
	
	public void setItemProperties( int i, NameValuePair value )
	{m_tII.setItemProperties(i, ((SOAPNameValuePair)value).getSOAP());}
	
	/**
	 * Returns the first property whose name equals sName, or null when none matches; each property
	 * name must be non-null, since equals is called on it. For example, with properties a=1 and
	 * b=2, asking for b returns the second pair.
	 */
	public NameValuePair getItemProperty(String sName)
	{
		NameValuePair aProps[] = getItemProperties();
		if(aProps != null)
		{
			for(int i = 0; i < aProps.length; i++)
			{
				if(aProps[i].getName().equals(sName))
					return aProps[i];
			}
		}
		return null;
	}
	
	public ACL getACL()
	{
		// Builds a new wrapper on each call that shares the SOAP ACL, so token and owner changes
		// made through it reach this item.
		return new SOAPACLImpl(m_tII.getAcl());		
	}
	
	public void setACL( ACL acl )
	{m_tII.setAcl(((SOAPACLImpl)acl).getSOAP());}

	public  com.garbeno.analytics.web.soap.ItemInfo getSOAP()
	{return m_tII;}

	com.garbeno.analytics.web.soap.ItemInfo m_tII;
	
} // end of class SOAPItemInfoImpl
