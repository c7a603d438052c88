/*
 * Wraps the SOAP parameters for a sub-item listing, passing the ACL flag, the permission and
 * attribute values and their masks straight through to the wrapped object. Each read wraps the
 * filter in a new SOAPGetSubItemsFilterImpl that shares the SOAP filter, so changes made through
 * it reach these parameters. On write the filter is unwrapped by cast.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsFilter;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;

public class SOAPGetSubItemsParams implements GetSubItemsParams
{
	public SOAPGetSubItemsParams(com.garbeno.analytics.web.soap.GetSubItemsParams tParams)
	{
		m_tParams = tParams;
	}
	
	public GetSubItemsFilter getFilter()
	{
		return new SOAPGetSubItemsFilterImpl(m_tParams.getFilter());
	}

	/**
	 * The filter must be a SOAPGetSubItemsFilterImpl, such as one from
	 * SOAPCatalogObjectsFactory.createGetSubItemsFilter.
	 */
	public void setFilter( GetSubItemsFilter filter )
	{
		m_tParams.setFilter(((SOAPGetSubItemsFilterImpl)filter).getSOAP());
	}
	
	public boolean isIncludeACL()
	{
		return m_tParams.isIncludeACL();
	}
	
	public void setIncludeACL( boolean includeACL )
	{
		m_tParams.setIncludeACL(includeACL);
	}
	
	public int getWithPermission()
	{
		return m_tParams.getWithPermission();
	}
	
	public void setWithPermission( int withPermission )
	{
		m_tParams.setWithPermission(withPermission);
	}
	
	/**
	 * The mask and the value are kept as separate ints; this class neither combines nor checks
	 * them.
	 */
	public int getWithPermissionMask()
	{
		return m_tParams.getWithPermissionMask();
	}
	
	public void setWithPermissionMask( int withPermissionMask )
	{
		m_tParams.setWithPermissionMask(withPermissionMask);
	}
	
	public int getWithAttributes()
	{
		return m_tParams.getWithAttributes();
	}
	
	public void setWithAttributes( int withAttributes )
	{
		m_tParams.setWithAttributes(withAttributes);
	}

	public int getWithAttributesMask()
	{
		return m_tParams.getWithAttributesMask();
	}
	
	public void setWithAttributesMask( int withAttributesMask )
	{
		m_tParams.setWithAttributesMask(withAttributesMask);
	}
	
	public com.garbeno.analytics.web.soap.GetSubItemsParams getSOAP()
	{return m_tParams;}

	com.garbeno.analytics.web.soap.GetSubItemsParams m_tParams;

} // end of class SOAPGetSubItemsParams
