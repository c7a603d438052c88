/*
 * Wraps a SOAP account for catalog code. The wrapped account may be null, as after the no-argument
 * constructor, and the getters give fallback values in that case.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.Account;

public class SOAPAccountImpl implements Account
{
	public SOAPAccountImpl()
	{}

	public SOAPAccountImpl(com.garbeno.analytics.web.soap.Account tAccount)
	{m_tAccount = tAccount;}

	public String getName()
	{
		if(m_tAccount == null)
			return "";

		return m_tAccount.getName();
	}
	
	public void setName( String name )
	{m_tAccount.setName(name);}
	
	public int getAccountType()
	{
		// With no wrapped account the type falls back to 3, just as the name falls back to an
		// empty string.
		if(m_tAccount == null)
			return 3;

		return m_tAccount.getAccountType();
	}
	
	public void setAccountType( int accountType )
	{m_tAccount.setAccountType(accountType);}
	
	public com.garbeno.analytics.web.soap.Account getSOAP()
	{return m_tAccount;}

	com.garbeno.analytics.web.soap.Account m_tAccount;

} // end of class SOAPAccountImpl
