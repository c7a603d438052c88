/*
 * Maps each cardinality constant to the exact text used in the XML, so marshalling writes that
 * text and fromValue turns text back into a constant.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "cardinality_t")
@XmlEnum
public enum CardinalityT {

    @XmlEnumValue("ONE TO ONE")
    ONE_TO_ONE("ONE TO ONE"),
    @XmlEnumValue("ZERO OR ONE TO ONE")
    ZERO_OR_ONE_TO_ONE("ZERO OR ONE TO ONE"),
    @XmlEnumValue("ONE TO ZERO OR ONE")
    ONE_TO_ZERO_OR_ONE("ONE TO ZERO OR ONE"),
    @XmlEnumValue("ZERO OR ONE TO ZERO OR ONE")
    ZERO_OR_ONE_TO_ZERO_OR_ONE("ZERO OR ONE TO ZERO OR ONE"),
    @XmlEnumValue(" ONE TO MANY")
    ONE_TO_MANY(" ONE TO MANY"),
    @XmlEnumValue("ZERO OR ONE TO MANY")
    ZERO_OR_ONE_TO_MANY("ZERO OR ONE TO MANY"),
    @XmlEnumValue("MANY TO ONE")
    MANY_TO_ONE("MANY TO ONE"),
    @XmlEnumValue("MANY TO ZERO OR ONE")
    MANY_TO_ZERO_OR_ONE("MANY TO ZERO OR ONE"),
    @XmlEnumValue("MANY TO MANY")
    MANY_TO_MANY("MANY TO MANY");
    private final String value;

    CardinalityT(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks every constant in declaration order with case-sensitive equals, so "many to many"
     * matches nothing, and null also matches nothing.
     */
    public static CardinalityT fromValue(String v) {
        for (CardinalityT c : CardinalityT.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached only when no constant's text equals the input; the message is the input itself.
        throw new IllegalArgumentException(v);
    }

}
