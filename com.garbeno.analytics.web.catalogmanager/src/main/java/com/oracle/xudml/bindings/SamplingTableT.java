package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds through the fields, not the getter and setter below. Elements inherited from ObjectT
 * are written before RefPhysicalTable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "samplingTable_t", propOrder = {
    "refPhysicalTable"
})
public class SamplingTableT
    extends ObjectT
{

    @XmlElement(name = "RefPhysicalTable", required = true)
    protected RefT refPhysicalTable;
    // A primitive double, so an absent factor attribute reads back as 0.0. The attribute is always
    // written, even if it was never set.
    @XmlAttribute(required = true)
    protected double factor;

    /**
     * Gets the value of the refPhysicalTable property.
     * 
     * @return
     *     possible object is
     *     {@link RefT }
     *     
     */
    public RefT getRefPhysicalTable() {
        return refPhysicalTable;
    }

    /**
     * Sets the value of the refPhysicalTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefT }
     *     
     */
    public void setRefPhysicalTable(RefT value) {
        this.refPhysicalTable = value;
    }

    /**
     * Gets the value of the factor property.
     * 
     */
    public double getFactor() {
        return factor;
    }

    /**
     * Sets the value of the factor property.
     * 
     */
    public void setFactor(double value) {
        this.factor = value;
    }

}
