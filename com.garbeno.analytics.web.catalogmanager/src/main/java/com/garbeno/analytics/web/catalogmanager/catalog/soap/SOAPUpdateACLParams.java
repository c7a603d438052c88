/*
 * Wraps the SOAP parameters of an ACL update, converting the update flag between a string and
 * UpdateACLMode while passing the unknown-accounts flag straight through.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.soap.UpdateACLMode;

public class SOAPUpdateACLParams implements UpdateACLParams
{
	public SOAPUpdateACLParams( com.garbeno.analytics.web.soap.UpdateACLParams tParams )
	{
		m_tParams = tParams;
	}
	
	public boolean isAllowUnknownAccounts()
	{return m_tParams.isAllowUnknownAccounts();}
	
	public void setAllowUnknownAccounts( boolean allowUnknownAccounts )
	{m_tParams.setAllowUnknownAccounts(allowUnknownAccounts);}
	
	public String getUpdateFlag()
	{return m_tParams.getUpdateFlag().toString();}
	
	/**
	 * The string must be one that UpdateACLMode.fromString accepts; getUpdateFlag returns such a
	 * string.
	 */
	public void setUpdateFlag( String updateFlag )
	{m_tParams.setUpdateFlag(UpdateACLMode.fromString(updateFlag));}
	
	public com.garbeno.analytics.web.soap.UpdateACLParams getSOAP()
	{return m_tParams;}

	com.garbeno.analytics.web.soap.UpdateACLParams m_tParams;

} // end of class SOAPUpdateACLParams
