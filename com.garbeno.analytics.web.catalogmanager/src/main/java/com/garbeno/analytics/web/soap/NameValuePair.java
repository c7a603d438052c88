/*
 * Bean of a name and a value, used in ItemInfo properties and GetSubItemsFilter; the no-argument
 * constructor serves Axis's bean deserializer, the two-argument one sets both at once.
 */
package com.garbeno.analytics.web.soap;

/** A named value: an item property or a sub-items filter. */
public class NameValuePair implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String value;

	public NameValuePair() {
	}

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
