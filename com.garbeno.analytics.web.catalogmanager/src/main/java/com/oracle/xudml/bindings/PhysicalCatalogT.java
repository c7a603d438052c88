/*
 * Holds the XML binding for physicalCatalog_t: an ObjectT with one optional DynamicName element
 * after Description.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalCatalog_t", propOrder = {
    "dynamicName"
})
public class PhysicalCatalogT
    extends ObjectT {

    // Null when the element is absent, and then left out on marshal.
    @XmlElement(name = "DynamicName")
    protected DynamicNameT dynamicName;

    public DynamicNameT getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(DynamicNameT value) {
        this.dynamicName = value;
    }

}
