/*
 * Wraps a SOAP name value pair, passing name and value straight through. Other adapters unwrap it
 * with getSOAP when storing pairs, and several wrappers can share one SOAP pair, so a change made
 * through one shows in all.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;

// Used for name value pairs
//
public class SOAPNameValuePair implements NameValuePair
{
	public SOAPNameValuePair(com.garbeno.analytics.web.soap.NameValuePair tPair )
	{m_tPair = tPair;}
	
	public String getName()
	{return m_tPair.getName();}
	
	public void setName( String name )
	{m_tPair.setName(name);}
	
	public String getValue()
	{return m_tPair.getValue();}
	
	public void setValue( String value )
	{m_tPair.setValue(value);}

	public com.garbeno.analytics.web.soap.NameValuePair getSOAP()
	{return m_tPair;}

	com.garbeno.analytics.web.soap.NameValuePair m_tPair;

} // end of SOAPNameValuePair
