package com.garbeno.analytics.web.soap;

import java.util.Map;

/**
 * Base of the enumerations of the web services, in Axis's style: one constant per value, {@code getValue()} and
 * {@code toString()} give the value, each class's {@code fromString(String)} the constant (Axis's enum
 * serializers call these).
 */
public abstract class SoapEnum implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The wire value, and also what toString returns.
	 */
	private final String value;

	protected SoapEnum(String value, Map<String, SoapEnum> table) {
		this.value = value;
		// Registering in the subclass's own table lets fromString find the constant; a second
		// constant with the same value would replace the first.
		table.put(value, this);
	}

	public String getValue() {
		return value;
	}

	public String toString() {
		return value;
	}

	/** The constant of {@code table} for {@code value}; an unknown value is an IllegalArgumentException. */
	protected static SoapEnum lookup(Map<String, SoapEnum> table, String value) {
		SoapEnum e = table.get(value);
		if (e == null)
			throw new IllegalArgumentException(value);
		return e;
	}
}
