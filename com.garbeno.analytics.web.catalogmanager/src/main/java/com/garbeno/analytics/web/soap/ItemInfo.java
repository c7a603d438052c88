/*
 * Bean of one catalog item's metadata: path, kind, caption, attribute bits, three timestamps,
 * signature, target path, properties and ACL. It is nested in CatalogObject and mapped by the
 * stubs as ItemInfo; its kind is read back through ItemInfoType.fromString by Axis's enum
 * deserializer.
 */
package com.garbeno.analytics.web.soap;

/** What the catalog knows of one item. */
public class ItemInfo implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String path;
	/**
	 * One of the five ItemInfoType constants, or null while unset.
	 */
	private ItemInfoType type;
	private String caption;
	/**
	 * Attribute bits kept as a plain int, zero until set.
	 */
	private int attributes;
	/**
	 * The three Calendar fields are stored and returned as the same objects, so changing a
	 * returned Calendar changes this bean.
	 */
	private java.util.Calendar lastModified;
	private java.util.Calendar created;
	private java.util.Calendar accessed;
	private String signature;
	private String targetPath;
	/**
	 * Item properties as name and value pairs; the indexed accessors below need the array set and
	 * the index in range.
	 */
	private NameValuePair[] itemProperties;
	/**
	 * Null until set.
	 */
	private ACL acl;

	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public ItemInfoType getType() { return type; }
	public void setType(ItemInfoType type) { this.type = type; }
	public String getCaption() { return caption; }
	public void setCaption(String caption) { this.caption = caption; }
	public int getAttributes() { return attributes; }
	public void setAttributes(int attributes) { this.attributes = attributes; }
	public java.util.Calendar getLastModified() { return lastModified; }
	public void setLastModified(java.util.Calendar lastModified) { this.lastModified = lastModified; }
	public java.util.Calendar getCreated() { return created; }
	public void setCreated(java.util.Calendar created) { this.created = created; }
	public java.util.Calendar getAccessed() { return accessed; }
	public void setAccessed(java.util.Calendar accessed) { this.accessed = accessed; }
	public String getSignature() { return signature; }
	public void setSignature(String signature) { this.signature = signature; }
	public String getTargetPath() { return targetPath; }
	public void setTargetPath(String targetPath) { this.targetPath = targetPath; }
	public NameValuePair[] getItemProperties() { return itemProperties; }
	public void setItemProperties(NameValuePair[] itemProperties) { this.itemProperties = itemProperties; }
	public NameValuePair getItemProperties(int i) { return itemProperties[i]; }
	public void setItemProperties(int i, NameValuePair value) { itemProperties[i] = value; }
	public ACL getAcl() { return acl; }
	public void setAcl(ACL acl) { this.acl = acl; }
}
