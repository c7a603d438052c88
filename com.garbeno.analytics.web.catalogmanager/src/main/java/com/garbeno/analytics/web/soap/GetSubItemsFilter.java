/*
 * Bean wrapping the array of name and value pairs that sub items are matched against.
 */
package com.garbeno.analytics.web.soap;

/** Item info values the sub items must have. */
public class GetSubItemsFilter implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private NameValuePair[] itemInfoFilters;

	public NameValuePair[] getItemInfoFilters() { return itemInfoFilters; }
	public void setItemInfoFilters(NameValuePair[] itemInfoFilters) { this.itemInfoFilters = itemInfoFilters; }
	/**
	 * Indexed accessors use the array in place: it must already be set and the index in range.
	 */
	public NameValuePair getItemInfoFilters(int i) { return itemInfoFilters[i]; }
	public void setItemInfoFilters(int i, NameValuePair value) { itemInfoFilters[i] = value; }
}
