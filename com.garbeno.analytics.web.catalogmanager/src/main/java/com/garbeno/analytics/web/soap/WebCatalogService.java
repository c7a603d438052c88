package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/** The web catalog service, as Axis's ServiceFactory.loadService finds its locator. */
public interface WebCatalogService extends javax.xml.rpc.Service {
	/**
	 * The no-argument form uses the endpoint address set on the locator.
	 */
	public WebCatalogServiceSoap getWebCatalogServiceSoap() throws ServiceException;

	public WebCatalogServiceSoap getWebCatalogServiceSoap(URL endpoint) throws ServiceException;
}
