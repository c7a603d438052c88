package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the structure of a role. A role
 * contains references to the logical table and
 * a logical level.
 * 
 * <p>Java class for role_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "role_t", propOrder = {
    "refLogicalTable",
    "refLogicalLevel"
})
public class RoleT {

    // These are single references, not lists as in RefObjectListT, and each is null when its
    // element is absent. propOrder writes RefLogicalTable before RefLogicalLevel.
    @XmlElement(name = "RefLogicalTable")
    protected RefT refLogicalTable;
    
    @XmlElement(name = "RefLogicalLevel")
    protected RefT refLogicalLevel;
    
    // Kept as free text; no set of allowed values is enforced here.
    @XmlAttribute
    protected String multiplicity;
    
    // Stays null when the attribute is absent.
    @XmlAttribute
    protected Boolean isAggregate;

    /**
     * Gets the value of the refLogicalTable property.
     * 
     * @return
     *     possible object is
     *     {@link RefT }
     *     
     */
    public RefT getRefLogicalTable() {
        return refLogicalTable;
    }

    /**
     * Sets the value of the refLogicalTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefT }
     *     
     */
    public void setRefLogicalTable(RefT value) {
        this.refLogicalTable = value;
    }

    /**
     * Gets the value of the refLogicalLevel property.
     * 
     * @return
     *     possible object is
     *     {@link RefT }
     *     
     */
    public RefT getRefLogicalLevel() {
        return refLogicalLevel;
    }

    /**
     * Sets the value of the refLogicalLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefT }
     *     
     */
    public void setRefLogicalLevel(RefT value) {
        this.refLogicalLevel = value;
    }

    /**
     * Gets the value of the multiplicity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMultiplicity() {
        return multiplicity;
    }

    /**
     * Sets the value of the multiplicity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMultiplicity(String value) {
        this.multiplicity = value;
    }

    /**
     * Gets the value of the isAggregate property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsAggregate() {
        // Returns the boxed value, which may be null, and unboxing it straight into a boolean then
        // throws NullPointerException. Unlike RefWithDefaultT.isDefault, no default of false is
        // applied.
        return isAggregate;
    }

    /**
     * Sets the value of the isAggregate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsAggregate(Boolean value) {
        this.isAggregate = value;
    }

}
