/*
 * Supplies SOAP-backed catalog values: each method creates a new, empty generated SOAP object and
 * wraps it in the matching adapter of this package. The adapters' setters cast their arguments
 * back to these wrapper classes. Values that will be handed to another adapter should therefore
 * come from this factory rather than from some other implementation of the catalog interfaces.
 * Each call returns a distinct object, and nothing is cached or shared between calls.
 */
package com.garbeno.analytics.web.catalogmanager.catalog.soap;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObjectsFactory;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsFilter;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateACLParams;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;

// Used to create SOAP implementaions of catalog objects
//
public class SOAPCatalogObjectsFactory extends CatalogObjectsFactory
{
	/**
	 * The wrapped SOAP catalog object starts with whatever its no-argument constructor sets.
	 */
	public CatalogObject createCatalogObject()
	{return new SOAPCOImpl( new com.garbeno.analytics.web.soap.CatalogObject() );}
		
	public ItemInfo	createItemInfo()
	{return new SOAPItemInfoImpl( new com.garbeno.analytics.web.soap.ItemInfo() );}
		
	public ACL createACL()
	{return new SOAPACLImpl( new com.garbeno.analytics.web.soap.ACL() );}
		
	public AccessControlToken createACT()
	{return new SOAPACTImpl( new com.garbeno.analytics.web.soap.AccessControlToken() );}
		
	public Account createAccount()
	{return new SOAPAccountImpl( new com.garbeno.analytics.web.soap.Account() );}
		
	public UpdateACLParams createUpdateACLParams()
	{return new SOAPUpdateACLParams( new com.garbeno.analytics.web.soap.UpdateACLParams() );}
		
	public UpdateCatalogItemACLParams createUpdateCatalogItemACLParams()
	{return new SOAPUpdateCatalogItemACLParams( new com.garbeno.analytics.web.soap.UpdateCatalogItemACLParams() );}
		
	public GetSubItemsParams createGetSubItemsParams()
	{return new SOAPGetSubItemsParams( new com.garbeno.analytics.web.soap.GetSubItemsParams() );}
		
	public GetSubItemsFilter createGetSubItemsFilter()
	{return new SOAPGetSubItemsFilterImpl( new com.garbeno.analytics.web.soap.GetSubItemsFilter() );}

	/**
	 * Unlike the other methods, this one fills the new SOAP pair from the given name and value
	 * before wrapping it.
	 */
	public NameValuePair createNameValuePair(String sName, String sValue)
	{return new SOAPNameValuePair( new com.garbeno.analytics.web.soap.NameValuePair(sName, sValue) );}

} // end of class SOAPCatalogObjectsFactory
