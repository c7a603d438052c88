/*
 * Wraps the SOAP parameters of a catalog item ACL update. It mirrors SOAPUpdateACLParams and adds
 * a recursive flag, which passes straight through like the unknown-accounts flag.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;
import com.garbeno.analytics.web.soap.UpdateACLMode;

public class SOAPUpdateCatalogItemACLParams implements UpdateCatalogItemACLParams
{
	public SOAPUpdateCatalogItemACLParams( com.garbeno.analytics.web.soap.UpdateCatalogItemACLParams tParams )
	{
		m_tParams = tParams;
	}

	public boolean isRecursive()
	{return m_tParams.isRecursive();}
	
	public void setRecursive( boolean recursive )
	{m_tParams.setRecursive(recursive);}
	
	public boolean isAllowUnknownAccounts()
	{return m_tParams.isAllowUnknownAccounts();}
	
	public void setAllowUnknownAccounts( boolean allowUnknownAccounts )
	{m_tParams.setAllowUnknownAccounts(allowUnknownAccounts);}
	
	/**
	 * Returns the flag's string form, so the wrapped parameters must have a flag set; the result
	 * can be passed back to setUpdateFlag.
	 */
	public String getUpdateFlag()
	{return m_tParams.getUpdateFlag().toString();}
	
	public void setUpdateFlag( String updateFlag )
	{m_tParams.setUpdateFlag(UpdateACLMode.fromString(updateFlag));}
	
	public com.garbeno.analytics.web.soap.UpdateCatalogItemACLParams getSOAP()
	{return m_tParams;}

	com.garbeno.analytics.web.soap.UpdateCatalogItemACLParams m_tParams;

} // end of class SOAPUpdateCatalogItemACLParams
