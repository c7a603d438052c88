/*
 * Maps each privilege type string in the XML to an enum constant and back, through value() and
 * fromValue().
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for privilegeTypes_t.
 */
@XmlType(name = "privilegeTypes_t")
@XmlEnum
public enum PrivilegeTypesT {

    @XmlEnumValue("read")
    READ("read"),
    @XmlEnumValue("delete")
    DELETE("delete"),
    @XmlEnumValue("write")
    WRITE("write"),
    @XmlEnumValue("none")
    NONE("none"),
    @XmlEnumValue("grant")
    GRANT("grant"),
    @XmlEnumValue("all")
    ALL("all"),
    @XmlEnumValue("readWrite")
    READ_WRITE("readWrite");
    private final String value;

    PrivilegeTypesT(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with exact, case-sensitive equals; "readWrite" yields READ_WRITE, but
     * "readwrite" matches nothing.
     */
    public static PrivilegeTypesT fromValue(String v) {
        for (PrivilegeTypesT c: PrivilegeTypesT.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched string, including null, since equals(null) is false.
        throw new IllegalArgumentException(v);
    }

}
