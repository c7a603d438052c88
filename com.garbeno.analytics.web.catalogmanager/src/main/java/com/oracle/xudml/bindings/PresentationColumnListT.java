package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reusable wrapper for a sequence of presentation column references, used by hierarchies and
 * levels for their column lists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "presentationColumnList_t", propOrder = {
    "refPresentationColumn"
})
public class PresentationColumnListT {

    @XmlElement(name = "RefPresentationColumn", required = true)
    protected List<RefT> refPresentationColumn;

    /**
     * Gets the value of the refPresentationColumn property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the refPresentationColumn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRefPresentationColumn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RefT }
     */
    public List<RefT> getRefPresentationColumn() {
        // The list is created on first read, so an absent element reads as empty. The list is
        // live; additions go straight into the marshalled output.
        if (refPresentationColumn == null) {
            refPresentationColumn = new ArrayList<RefT>();
        }
        return this.refPresentationColumn;
    }

}
