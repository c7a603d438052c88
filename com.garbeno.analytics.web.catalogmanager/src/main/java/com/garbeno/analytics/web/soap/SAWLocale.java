/*
 * Bean of a language and a country string, nested in SAWSessionParameters for logonex; both start
 * null and nothing checks their format.
 */
package com.garbeno.analytics.web.soap;

/** The language and country of a session. */
public class SAWLocale implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String language;
	private String country;

	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getCountry() { return country; }
	public void setCountry(String country) { this.country = country; }
}
