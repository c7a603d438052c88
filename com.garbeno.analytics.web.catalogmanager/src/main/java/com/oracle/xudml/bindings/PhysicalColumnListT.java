/*
 * Holds the XML binding for physicalColumnList_t: two independent lists of references, with all
 * physical-column entries written before all cube-column entries. It does not extend ObjectT, so
 * it has no name or id of its own.
 */
package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalColumnList_t", propOrder = {
    "refPhysicalColumn",
    "refCubeColumn"
})
public class PhysicalColumnListT {

    @XmlElement(name = "RefPhysicalColumn")
    protected List<RefT> refPhysicalColumn;
    @XmlElement(name = "RefCubeColumn")
    protected List<RefT> refCubeColumn;

    // Creates the list on first access and returns that live list. There is no setter, so callers
    // add to or remove from the returned list; an empty list marshals as no elements.
    public List<RefT> getRefPhysicalColumn() {
        if (refPhysicalColumn == null) {
            refPhysicalColumn = new ArrayList<>();
        }
        return this.refPhysicalColumn;
    }

    public List<RefT> getRefCubeColumn() {
        if (refCubeColumn == null) {
            refCubeColumn = new ArrayList<>();
        }
        return this.refCubeColumn;
    }

}
