/*
 * Maps each text value of the physicalTableTypes_t attribute to one of four constants and back
 * again; fromValue needs an exact, case-sensitive match on the stored text.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "physicalTableTypes_t")
@XmlEnum
public enum PhysicalTableTypesT {

    @XmlEnumValue("select")
    SELECT("select"),
    @XmlEnumValue("sp")
    SP("sp"),
    @XmlEnumValue("alias")
    ALIAS("alias"),
    @XmlEnumValue("none")
    NONE("none");
    private final String value;

    PhysicalTableTypesT(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static PhysicalTableTypesT fromValue(String v) {
        for (PhysicalTableTypesT c: PhysicalTableTypesT.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Text that matches no constant, such as null or "Select", throws an error carrying that
        // text.
        throw new IllegalArgumentException(v);
    }

}
