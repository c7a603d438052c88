/*
 * Bean of options for listing sub items: an optional GetSubItemsFilter, a flag for ACLs, and two
 * value and mask pairs over permissions and attributes. Every int starts at zero and the flag
 * false until a setter changes them.
 */
package com.garbeno.analytics.web.soap;

/** Which sub items to list, and whether with their ACLs. */
public class GetSubItemsParams implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private GetSubItemsFilter filter;
	private boolean includeACL;
	/**
	 * Each value and its mask are plain ints set independently; nothing here checks that a value
	 * fits its mask.
	 */
	private int withPermission;
	private int withPermissionMask;
	private int withAttributes;
	private int withAttributesMask;

	public GetSubItemsFilter getFilter() { return filter; }
	public void setFilter(GetSubItemsFilter filter) { this.filter = filter; }
	public boolean isIncludeACL() { return includeACL; }
	public void setIncludeACL(boolean includeACL) { this.includeACL = includeACL; }
	public int getWithPermission() { return withPermission; }
	public void setWithPermission(int withPermission) { this.withPermission = withPermission; }
	public int getWithPermissionMask() { return withPermissionMask; }
	public void setWithPermissionMask(int withPermissionMask) { this.withPermissionMask = withPermissionMask; }
	public int getWithAttributes() { return withAttributes; }
	public void setWithAttributes(int withAttributes) { this.withAttributes = withAttributes; }
	public int getWithAttributesMask() { return withAttributesMask; }
	public void setWithAttributesMask(int withAttributesMask) { this.withAttributesMask = withAttributesMask; }
}
