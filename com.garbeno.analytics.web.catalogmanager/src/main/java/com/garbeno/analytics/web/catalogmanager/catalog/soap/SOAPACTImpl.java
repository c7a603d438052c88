/*
 * Wraps a SOAP access control token so catalog code can read and change its account and permission
 * mask, passing each call straight through to the wrapped object.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;

// utility methods for access control token
//
public class SOAPACTImpl implements AccessControlToken
{
	public SOAPACTImpl(com.garbeno.analytics.web.soap.AccessControlToken tACT)
	{
		m_tACT = tACT;
	}
	
	public Account getAccount()
	{
		return new SOAPAccountImpl(m_tACT.getAccount());
	}
	
	/**
	 * The account must be a SOAPAccountImpl, since it is cast to unwrap the SOAP account that gets
	 * stored.
	 */
	public void setAccount( Account account )
	{
		m_tACT.setAccount(((SOAPAccountImpl)account).getSOAP());
	}
	
	public int getPermissionMask()
	{
		return m_tACT.getPermissionMask();
	}
	
	public void setPermissionMask( int permissionMask )
	{
		m_tACT.setPermissionMask(permissionMask);		
	}
	
	public com.garbeno.analytics.web.soap.AccessControlToken getSOAP()
	{return m_tACT;}
	
	com.garbeno.analytics.web.soap.AccessControlToken m_tACT;

} // end of class SOAPACTImpl
