/*
 * Wraps a SOAP catalog object, exposing its XML text, item info and error info to catalog code. On
 * each read, item info and error info are wrapped in new SOAPItemInfoImpl or SOAPErrorInfoImpl
 * objects. On write they are unwrapped by cast, so the SOAP object remains the single store.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.ErrorInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;

public class SOAPCOImpl implements CatalogObject
{
	public SOAPCOImpl(com.garbeno.analytics.web.soap.CatalogObject tObj)
	{
		m_tCO = tObj;
	}

	public String getObjectXml()
	{
		return m_tCO.getCatalogObject();
	}
	
	public void setCatalogObject( String catalogObject )
	{
		m_tCO.setCatalogObject( catalogObject );
	}
	
	public ItemInfo getItemInfo()
	{
		return new SOAPItemInfoImpl(m_tCO.getItemInfo());
	}

	public void setItemInfo( ItemInfo itemInfo )
	{
		m_tCO.setItemInfo(((SOAPItemInfoImpl)itemInfo).getSOAP() );
	}

	public ErrorInfo getErrorInfo()
	{
		// Missing error info yields null instead of a wrapper, so callers can test for an error
		// directly.
		if(m_tCO.getErrorInfo() == null)
			return null;

		return new SOAPErrorInfoImpl(m_tCO.getErrorInfo());
	}
	
	public void setErrorInfo( ErrorInfo errorInfo )
	{
		m_tCO.setErrorInfo(((SOAPErrorInfoImpl)errorInfo).getSOAP() );
	}
	
	public com.garbeno.analytics.web.soap.CatalogObject getSOAP()
	{return m_tCO;}

	com.garbeno.analytics.web.soap.CatalogObject m_tCO;
	
} // end of class SOAPCOImpl
