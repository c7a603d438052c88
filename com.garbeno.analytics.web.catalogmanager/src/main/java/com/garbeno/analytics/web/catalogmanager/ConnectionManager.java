/*
 * Abstract base for connection back ends that stores the user, password and catalog path.
 * Subclasses implement connect, disconnect, the state checks and disposal. Only subclasses can
 * change the stored values, through the protected setters.
 */
package com.garbeno.analytics.web.catalogmanager;

public abstract class ConnectionManager implements SAWInterface
{
	private String m_sUser;
	private String m_sPassword;
	private String m_sCatalogPath;
	
	public abstract boolean connect(String sUser, String sPassword, String sCatalogPath);
	public abstract void disconnect();
	public abstract boolean isConnected();
	public abstract void dispose();
	public abstract boolean isOnline();
	
	public String getUser() {
		return m_sUser;
	}

	public String getPassword() {
		return m_sPassword;
	}

	public String getCatalogPath() {
		return m_sCatalogPath;
	}
	
	protected void setUser(String sUser) {
		m_sUser = sUser;
	}

	protected void setPassword(String sPassword) {
		m_sPassword = sPassword;
	}

	protected void setCatalogPath(String sPath) {
		m_sCatalogPath = sPath;
	}
	
}
