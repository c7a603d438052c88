/*
 * Five item kinds in the SoapEnum style; the stubs' enum serializers write a constant's value and
 * read it back through fromString.
 */
package com.garbeno.analytics.web.soap;

import java.util.HashMap;
import java.util.Map;

/** The kind of a catalog item. */
public class ItemInfoType extends SoapEnum {
	private static final long serialVersionUID = 1L;
	/**
	 * Must precede the constants, since each constructor puts itself in this map during static
	 * initialization.
	 */
	private static final Map<String, SoapEnum> TABLE = new HashMap<String, SoapEnum>();
	public static final ItemInfoType Folder = new ItemInfoType("Folder");
	public static final ItemInfoType Link = new ItemInfoType("Link");
	public static final ItemInfoType Object = new ItemInfoType("Object");
	public static final ItemInfoType Missing = new ItemInfoType("Missing");
	public static final ItemInfoType NoAccess = new ItemInfoType("NoAccess");

	protected ItemInfoType(String value) {
		super(value, TABLE);
	}

	/**
	 * A kind outside these five throws IllegalArgumentException.
	 */
	public static ItemInfoType fromString(String value) {
		return (ItemInfoType) lookup(TABLE, value);
	}
}
