package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only DynamicName is added to what ObjectT carries. The inherited elements are written ahead of
 * it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "schema_t", propOrder = {
    "dynamicName"
})
public class SchemaT
    extends ObjectT
{

    // Optional element. Reading a document without DynamicName leaves this null, and null writes
    // no DynamicName back out.
    @XmlElement(name = "DynamicName")
    protected DynamicNameT dynamicName;

    /**
     * Gets the value of the dynamicName property.
     * 
     * @return
     *     possible object is
     *     {@link DynamicNameT }
     *     
     */
    public DynamicNameT getDynamicName() {
        return dynamicName;
    }

    /**
     * Sets the value of the dynamicName property.
     * 
     * @param value
     *     allowed object is
     *     {@link DynamicNameT }
     *     
     */
    public void setDynamicName(DynamicNameT value) {
        this.dynamicName = value;
    }

}
