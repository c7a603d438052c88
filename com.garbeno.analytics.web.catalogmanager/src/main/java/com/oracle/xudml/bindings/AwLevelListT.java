package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				   List of levels.
 * 			
 * 
 * <p>Java class for awLevelList_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="awLevelList_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RefAWLevel" type="ref_t" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "awLevelList_t", propOrder = {
    "refAWLevel"
})
public class AwLevelListT {

    // The schema requires at least one RefAWLevel, but an empty list is accepted here and produces
    // an awLevelList_t element with no children.
    @XmlElement(name = "RefAWLevel", required = true)
    protected List<RefT> refAWLevel;

    /**
     * Gets the value of the refAWLevel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the refAWLevel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRefAWLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAWLevel() {
        // This never returns null. There is no setter, so levels are added to the returned list,
        // which is this object's own.
        if (refAWLevel == null) {
            refAWLevel = new ArrayList<RefT>();
        }
        return this.refAWLevel;
    }

}
