package com.garbeno.analytics.web.soap;

/** How a session is opened: the locale and the user agent. */
public class SAWSessionParameters implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Sent whole to logonex; the locale is a nested bean, mapped like the others in SoapStub.
	 */
	private SAWLocale locale;
	private String userAgent;

	public SAWLocale getLocale() { return locale; }
	public void setLocale(SAWLocale locale) { this.locale = locale; }
	public String getUserAgent() { return userAgent; }
	public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
}
