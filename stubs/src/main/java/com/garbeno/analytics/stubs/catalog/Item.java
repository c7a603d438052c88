// Stand-in for the BI server's catalog item information (the fields of the Catalog Manager's ItemInfo).
package com.garbeno.analytics.stubs.catalog;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the catalog knows of one item: the fields of an ItemInfo. Times are in milliseconds. */
public class Item {
	public static final String FOLDER = "Folder";
	public static final String OBJECT = "Object";
	public static final String LINK = "Link";

	/** Catalog path, e.g. "/shared/Sales/Report"; a "/" inside a name is escaped as "\/". */
	public String path;
	/** {@link #FOLDER}, {@link #OBJECT} or {@link #LINK}. */
	public String type;
	/** The name with its escapes removed. */
	public String caption;
	/** The object's signature (e.g. "queryitem1"), or null. */
	public String signature;
	/** A link's target path, or null. */
	public String targetPath;
	/** Attribute bits (1 read-only, 4 hidden, 8 system, ...). */
	public int attributes;
	public long created, modified, accessed;
	/** Item properties, in the order they were set. */
	public final Map<String, String> properties = new LinkedHashMap<String, String>();
	/** Owner and ACL, or null when not asked for. */
	public Acl acl;
}
