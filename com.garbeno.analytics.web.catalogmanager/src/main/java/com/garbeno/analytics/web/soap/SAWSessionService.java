package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/** The session service, as Axis's ServiceFactory.loadService finds its locator. */
public interface SAWSessionService extends javax.xml.rpc.Service {
	/**
	 * The no-argument form uses the address set on the locator beforehand.
	 */
	public SAWSessionServiceSoap getSAWSessionServiceSoap() throws ServiceException;

	public SAWSessionServiceSoap getSAWSessionServiceSoap(URL endpoint) throws ServiceException;
}
