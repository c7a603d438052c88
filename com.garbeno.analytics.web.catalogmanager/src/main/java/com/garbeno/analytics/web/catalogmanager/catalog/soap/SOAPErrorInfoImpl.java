/*
 * Wraps a SOAP error info object, passing the context, code, message and details straight through
 * as strings with no conversion. SOAPCOImpl creates it only when a catalog object carries error
 * info, and unwraps it again with getSOAP when error info is set.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.ErrorInfo;

// Error info object
//
public class SOAPErrorInfoImpl implements ErrorInfo
{
	public SOAPErrorInfoImpl(com.garbeno.analytics.web.soap.ErrorInfo tInfo)
	{
		m_tInfo = tInfo;
	}
	
	public String getContext()
	{return m_tInfo.getContext();}
	
	public void setContext( String context )
	{m_tInfo.setContext(context);}
	
	public String getCode()
	{return m_tInfo.getCode();}
	
	public void setCode( String code )
	{m_tInfo.setCode(code);}
	
	public String getMessage()
	{return m_tInfo.getMessage();}
	
	public void setMessage( String message )
	{m_tInfo.setMessage(message);}
	
	public String getDetails()
	{return m_tInfo.getDetails();}
	
	public void setDetails( String details )
	{m_tInfo.setDetails(details);}
	
	public com.garbeno.analytics.web.soap.ErrorInfo getSOAP()
	{return m_tInfo;}

	com.garbeno.analytics.web.soap.ErrorInfo m_tInfo;
	
} // end of class SOAPErrorInfoImpl
