/*
 * Three error detail levels in the SoapEnum style, written and read by the stubs' enum
 * serializers.
 */
package com.garbeno.analytics.web.soap;

import java.util.HashMap;
import java.util.Map;

/** How much is told of an error in a catalog object. */
public class ErrorDetailsLevel extends SoapEnum {
	private static final long serialVersionUID = 1L;
	/**
	 * Declared before the constants because each constructor registers itself here and static
	 * fields initialize in order; declared later, it would still be null then.
	 */
	private static final Map<String, SoapEnum> TABLE = new HashMap<String, SoapEnum>();
	public static final ErrorDetailsLevel ErrorCode = new ErrorDetailsLevel("ErrorCode");
	public static final ErrorDetailsLevel ErrorCodeAndText = new ErrorDetailsLevel("ErrorCodeAndText");
	public static final ErrorDetailsLevel FullDetails = new ErrorDetailsLevel("FullDetails");

	protected ErrorDetailsLevel(String value) {
		super(value, TABLE);
	}

	public static ErrorDetailsLevel fromString(String value) {
		return (ErrorDetailsLevel) lookup(TABLE, value);
	}
}
