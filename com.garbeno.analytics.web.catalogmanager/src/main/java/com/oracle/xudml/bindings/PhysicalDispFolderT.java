/*
 * Holds the XML binding for physicalDispFolder_t: an ObjectT with an optional DynamicName and an
 * optional Tables wrapper that lists physical table references. Callers set a Tables instance
 * before filling its list, because getTables returns null when the element is absent.
 */
package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalDispFolder_t", propOrder = {
    "dynamicName",
    "tables"
})
public class PhysicalDispFolderT
    extends ObjectT {

    @XmlElement(name = "DynamicName")
    protected DynamicNameT dynamicName;
    // Null when the Tables element is absent; it is not created on demand.
    @XmlElement(name = "Tables")
    protected PhysicalDispFolderT.Tables tables;

    public DynamicNameT getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(DynamicNameT value) {
        this.dynamicName = value;
    }

    public PhysicalDispFolderT.Tables getTables() {
        return tables;
    }

    public void setTables(PhysicalDispFolderT.Tables value) {
        this.tables = value;
    }

    // An unnamed wrapper type; once set, it is marshalled as a Tables element even if its list is
    // empty.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalTable"
    })
    public static class Tables {

        @XmlElement(name = "RefPhysicalTable", required = true)
        protected List<RefT> refPhysicalTable;

        // Created on first access and returned live, so additions show up in the next marshal.
        public List<RefT> getRefPhysicalTable() {
            if (refPhysicalTable == null) {
                refPhysicalTable = new ArrayList<>();
            }
            return this.refPhysicalTable;
        }

    }

}
