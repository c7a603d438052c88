package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				   List of columns
 * 			
 * 
 * <p>Java class for awColumnList_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="awColumnList_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RefAWColumn" type="ref_t" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "awColumnList_t", propOrder = {
    "refAWColumn"
})
public class AwColumnListT {

    // The schema needs at least one RefAWColumn, but an empty list is accepted here and marshals
    // to an awColumnList_t element with no children.
    @XmlElement(name = "RefAWColumn", required = true)
    protected List<RefT> refAWColumn;

    /**
     * Gets the value of the refAWColumn property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the refAWColumn property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRefAWColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAWColumn() {
        // Lazy creation means this never returns null. Changes to the returned list are changes to
        // this object.
        if (refAWColumn == null) {
            refAWColumn = new ArrayList<RefT>();
        }
        return this.refAWColumn;
    }

}
