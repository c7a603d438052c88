/*
 * Holds the XML binding for physicalForeignKey_t: an ObjectT that pairs a column list with a
 * CounterPartKey wrapper holding one physical key reference. Columns reuses PhysicalColumnListT,
 * the same type PhysicalKeyT uses for its columns, so both kinds of key list physical and cube
 * column references in the same layout.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalForeignKey_t", propOrder = {
    "columns",
    "counterPartKey"
})
public class PhysicalForeignKeyT
    extends ObjectT {

    // Null when the Columns element is absent; set a PhysicalColumnListT before adding references
    // through its getters.
    @XmlElement(name = "Columns")
    protected PhysicalColumnListT columns;
    @XmlElement(name = "CounterPartKey")
    protected PhysicalForeignKeyT.CounterPartKey counterPartKey;

    public PhysicalColumnListT getColumns() {
        return columns;
    }

    public void setColumns(PhysicalColumnListT value) {
        this.columns = value;
    }

    public PhysicalForeignKeyT.CounterPartKey getCounterPartKey() {
        return counterPartKey;
    }

    public void setCounterPartKey(PhysicalForeignKeyT.CounterPartKey value) {
        this.counterPartKey = value;
    }

    // An unnamed wrapper around a single reference. Unlike the column list, it holds one value,
    // with a plain setter and no lazy creation.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalKey"
    })
    public static class CounterPartKey {

        @XmlElement(name = "RefPhysicalKey", required = true)
        protected RefT refPhysicalKey;

        public RefT getRefPhysicalKey() {
            return refPhysicalKey;
        }

        public void setRefPhysicalKey(RefT value) {
            this.refPhysicalKey = value;
        }

    }

}
