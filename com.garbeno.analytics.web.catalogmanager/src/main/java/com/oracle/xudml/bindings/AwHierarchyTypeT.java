package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * enum for type of hierarchy
 * 
 *               
 * 
 * <p>Java class for awHierarchyType_t.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="awHierarchyType_t">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="value"/>
 *     &lt;enumeration value="level"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "awHierarchyType_t")
@XmlEnum
public enum AwHierarchyTypeT {


    /**
     * value hierarchy type
     * 
     */
    @XmlEnumValue("value")
    VALUE("value"),

    /**
     * level hierarchy type
     * 
     */
    @XmlEnumValue("level")
    LEVEL("level");
    private final String value;

    AwHierarchyTypeT(String v) {
        value = v;
    }

    /**
     * This returns the XML token; for example, LEVEL.value() is "level".
     */
    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive against the XML token. Any other input, including null,
     * throws IllegalArgumentException carrying that input as its message.
     */
    public static AwHierarchyTypeT fromValue(String v) {
        for (AwHierarchyTypeT c: AwHierarchyTypeT.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
