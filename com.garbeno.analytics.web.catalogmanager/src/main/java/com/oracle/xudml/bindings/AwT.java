package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Inherits the ObjectT properties. propOrder lists only DynamicName, and JAXB writes the
 * superclass content before this class's own element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aw_t", propOrder = {"dynamicName"})
public class AwT
    extends ObjectT {

    @XmlElement(name = "DynamicName")
    protected DynamicNameT dynamicName;
    // Optional attribute that is null when absent. It may hold a value of any size.
    @XmlAttribute
    protected BigInteger version;

    /**
     * Gets the value of the dynamicName property.
     *
     * @return possible object is
     *         {@link DynamicNameT }
     *
     */
    public DynamicNameT getDynamicName() {
        return dynamicName;
    }

    /**
     * Sets the value of the dynamicName property.
     *
     * @param value allowed object is
     *              {@link DynamicNameT }
     *
     */
    public void setDynamicName(DynamicNameT value) {
        this.dynamicName = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     *         {@link BigInteger }
     *
     */
    public BigInteger getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     *
     */
    public void setVersion(BigInteger value) {
        this.version = value;
    }

}
