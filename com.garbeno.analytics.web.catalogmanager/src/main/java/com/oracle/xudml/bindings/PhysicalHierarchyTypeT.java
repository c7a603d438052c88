/*
 * Holds the XML binding for the physicalHierarchyType_t enumeration, mapping four schema strings
 * to Java constants and back.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "physicalHierarchyType_t")
@XmlEnum
public enum PhysicalHierarchyTypeT {

    /**
     * XmlEnumValue is needed where the schema string contains a space, because a Java constant
     * name cannot; UNBALANCED and NETWORK match their strings without it.
     */
    @XmlEnumValue("FULLY BALANCED")
    FULLY_BALANCED("FULLY BALANCED"),
    UNBALANCED("UNBALANCED"),
    @XmlEnumValue("RAGGED BALANCED")
    RAGGED_BALANCED("RAGGED BALANCED"),
    NETWORK("NETWORK");
    private final String value;

    PhysicalHierarchyTypeT(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match. Example: "RAGGED BALANCED" returns
     * RAGGED_BALANCED, while "RAGGED_BALANCED" or null finds no match and throws
     * IllegalArgumentException.
     */
    public static PhysicalHierarchyTypeT fromValue(String v) {
        for (PhysicalHierarchyTypeT c: PhysicalHierarchyTypeT.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
