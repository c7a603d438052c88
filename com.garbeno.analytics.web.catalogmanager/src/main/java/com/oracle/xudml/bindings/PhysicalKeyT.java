/*
 * Holds the XML binding for physicalKey_t: an ObjectT whose only addition is a list of column
 * references.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalKey_t", propOrder = {
    "columns"
})
public class PhysicalKeyT
    extends ObjectT {

    // Null when the Columns element is absent; set a PhysicalColumnListT before adding references.
    @XmlElement(name = "Columns")
    protected PhysicalColumnListT columns;

    public PhysicalColumnListT getColumns() {
        return columns;
    }

    public void setColumns(PhysicalColumnListT value) {
        this.columns = value;
    }

}
