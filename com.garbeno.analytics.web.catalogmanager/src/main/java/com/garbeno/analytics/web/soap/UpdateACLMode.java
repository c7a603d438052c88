/*
 * Single-value enumeration in the SoapEnum style; the stubs register it with Axis's enum
 * serializers.
 */
package com.garbeno.analytics.web.soap;

import java.util.HashMap;
import java.util.Map;

/** How an ACL update changes the ACL. */
public class UpdateACLMode extends SoapEnum {
	private static final long serialVersionUID = 1L;
	/**
	 * Declared before ReplaceAcl so the map exists when that constant's constructor registers in
	 * it.
	 */
	private static final Map<String, SoapEnum> TABLE = new HashMap<String, SoapEnum>();
	public static final UpdateACLMode ReplaceAcl = new UpdateACLMode("ReplaceAcl");

	protected UpdateACLMode(String value) {
		super(value, TABLE);
	}

	public static UpdateACLMode fromString(String value) {
		return (UpdateACLMode) lookup(TABLE, value);
	}
}
