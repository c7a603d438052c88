/*
 * Bean pairing an item's XML text with its ItemInfo and an ErrorInfo; the stubs map it by simple
 * class name, the no-argument constructor lets Axis deserialize it, and the three-argument one
 * fills all fields at once.
 */
package com.garbeno.analytics.web.soap;

/** A catalog object: its XML, its item info and, on reading, what went wrong. */
public class CatalogObject implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String catalogObject;
	private ItemInfo itemInfo;
	private ErrorInfo errorInfo;

	public CatalogObject() {
	}

	/**
	 * Any argument may be null; the references are stored as given, with no check.
	 */
	public CatalogObject(String catalogObject, ItemInfo itemInfo, ErrorInfo errorInfo) {
		this.catalogObject = catalogObject;
		this.itemInfo = itemInfo;
		this.errorInfo = errorInfo;
	}

	public String getCatalogObject() { return catalogObject; }
	public void setCatalogObject(String catalogObject) { this.catalogObject = catalogObject; }
	public ItemInfo getItemInfo() { return itemInfo; }
	public void setItemInfo(ItemInfo itemInfo) { this.itemInfo = itemInfo; }
	public ErrorInfo getErrorInfo() { return errorInfo; }
	public void setErrorInfo(ErrorInfo errorInfo) { this.errorInfo = errorInfo; }
}
