package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for join_t.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.JoinT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="join_t">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Inner"/>
 *     &lt;enumeration value="LeftOuter"/>
 *     &lt;enumeration value="RightOuter"/>
 *     &lt;enumeration value="FullOuter"/>
 *     &lt;enumeration value="FullOuterStitch"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "join_t")
@XmlEnum
public enum JoinT {

    @XmlEnumValue("Inner")
    INNER("Inner"),
    @XmlEnumValue("LeftOuter")
    LEFT_OUTER("LeftOuter"),
    @XmlEnumValue("RightOuter")
    RIGHT_OUTER("RightOuter"),
    @XmlEnumValue("FullOuter")
    FULL_OUTER("FullOuter"),
    @XmlEnumValue("FullOuterStitch")
    FULL_OUTER_STITCH("FullOuterStitch");
    /**
     * This holds the XML token, which differs from the constant name. Write value(), not name() or
     * toString(), when producing the schema text.
     */
    private final String value;

    JoinT(String v) {
        value = v;
    }

    /**
     * This is the inverse of fromValue, so fromValue(c.value()) returns c for every constant.
     */
    public String value() {
        return value;
    }

    /**
     * Matches the exact XML token, case-sensitively, against value and not name(). "LeftOuter"
     * gives LEFT_OUTER, but "LEFT_OUTER" or "leftouter" throws. A null argument matches no
     * constant and throws IllegalArgumentException with a null message.
     */
    public static JoinT fromValue(String v) {
        for (JoinT c: JoinT.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
