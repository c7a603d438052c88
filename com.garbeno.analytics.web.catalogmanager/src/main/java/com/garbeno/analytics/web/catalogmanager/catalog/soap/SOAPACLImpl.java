/*
 * Adapts the catalog ACL interface onto a SOAP ACL object, which stays the single store, so every
 * call reads or writes it directly. Tokens and the owner are wrapped in SOAPACTImpl or
 * SOAPAccountImpl on read. On write they are cast back and unwrapped with getSOAP, so stored
 * values must be this package's wrappers.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;

// utility methods for access control list handling
//
public class SOAPACLImpl implements ACL
{
	public SOAPACLImpl(com.garbeno.analytics.web.soap.ACL tACL)
	{
		m_tSOAPACL = tACL;
	}

	/**
	 * Builds a fresh wrapper array on each call, so replacing its elements leaves the ACL alone,
	 * though each wrapper shares its SOAP token; a null SOAP array stays null.
	 */
	public AccessControlToken[] getAccessControlTokens()
	{
		com.garbeno.analytics.web.soap.AccessControlToken aSOAP[] = m_tSOAPACL.getAccessControlTokens();
		if(aSOAP == null)
			return null;

		AccessControlToken aTokens[] = new AccessControlToken[aSOAP.length];
		for(int i = 0; i < aSOAP.length ; i++)
			aTokens[i] = new SOAPACTImpl(aSOAP[i]);
		return aTokens;
	}
	
	public void setAccessControlTokens( AccessControlToken[] accessControlTokens )
	{
		// A null array leaves the stored tokens as they were rather than clearing them.
		if(accessControlTokens == null)
			return;
		
		com.garbeno.analytics.web.soap.AccessControlToken aTokens[] = new com.garbeno.analytics.web.soap.AccessControlToken[accessControlTokens.length];
		for(int i = 0; i < accessControlTokens.length ; i++)
			aTokens[i] = ((SOAPACTImpl)accessControlTokens[i]).getSOAP();
		m_tSOAPACL.setAccessControlTokens(aTokens);
	}

	public AccessControlToken getAccessControlTokens( int index )
	{
		if (m_tSOAPACL.getAccessControlTokens() == null)
			return null;

		return new SOAPACTImpl(m_tSOAPACL.getAccessControlTokens( index ));
	}
	
	public void setAccessControlTokens( int index, AccessControlToken value )
	{
		m_tSOAPACL.setAccessControlTokens( index, ((SOAPACTImpl)value).getSOAP());
	}
	
	public Account getOwner()
	{
		return new SOAPAccountImpl(m_tSOAPACL.getOwner());
	}
	
	public void setOwner( Account owner )
	{
		m_tSOAPACL.setOwner(((SOAPAccountImpl)owner).getSOAP());
	}
	
	public com.garbeno.analytics.web.soap.ACL getSOAP()
	{return m_tSOAPACL;}

	com.garbeno.analytics.web.soap.ACL m_tSOAPACL;

} // end of class SOAPACLImpl
