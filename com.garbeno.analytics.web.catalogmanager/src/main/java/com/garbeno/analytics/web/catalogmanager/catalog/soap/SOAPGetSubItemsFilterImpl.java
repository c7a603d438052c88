/*
 * Wraps a SOAP sub-item filter whose item info filters are an array of name value pairs. Reads
 * build new SOAPNameValuePair wrappers around the SOAP pairs. Writes cast each given pair to
 * SOAPNameValuePair and store its SOAP object, so the SOAP filter receives plain SOAP pairs.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsFilter;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;

// Filter to get subitems of a folder
//
public class SOAPGetSubItemsFilterImpl implements GetSubItemsFilter
{
	public SOAPGetSubItemsFilterImpl(com.garbeno.analytics.web.soap.GetSubItemsFilter tFilter)
	{
		m_tFilter = tFilter;
	}

	/**
	 * The wrapped filter must hold an array, because its length sizes the result; each call builds
	 * a new array.
	 */
	public NameValuePair[] getItemInfoFilters()
	{
		com.garbeno.analytics.web.soap.NameValuePair aPair[] = m_tFilter.getItemInfoFilters();
		NameValuePair aNew[] = new NameValuePair[aPair.length];
		for(int i = 0; i < aPair.length; i++)
			aNew[i] = new SOAPNameValuePair(aPair[i]);
		return aNew;
	}
	
	/**
	 * Every element must be a SOAPNameValuePair, such as one from the factory's
	 * createNameValuePair.
	 */
	public void setItemInfoFilters( NameValuePair[] itemInfoFilters )
	{
		com.garbeno.analytics.web.soap.NameValuePair aNew[] = new com.garbeno.analytics.web.soap.NameValuePair[itemInfoFilters.length];
		for(int i = 0; i < itemInfoFilters.length; i++)
			aNew[i] = ((SOAPNameValuePair)itemInfoFilters[i]).getSOAP();
		m_tFilter.setItemInfoFilters(aNew);
	}

	public NameValuePair getItemInfoFilters(int i)
	{return new SOAPNameValuePair(m_tFilter.getItemInfoFilters(i));}
	
	public void setItemInfoFilters( int index, NameValuePair value )
	{m_tFilter.setItemInfoFilters(index,((SOAPNameValuePair)value).getSOAP());}

	public com.garbeno.analytics.web.soap.GetSubItemsFilter getSOAP()
	{return m_tFilter;}
	
	com.garbeno.analytics.web.soap.GetSubItemsFilter m_tFilter;

} // end of class SOAPGetSubItemsFilterImpl
