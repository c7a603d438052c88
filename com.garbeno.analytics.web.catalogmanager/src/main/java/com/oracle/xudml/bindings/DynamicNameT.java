package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dynamicName_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.DynamicNameT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="dynamicName_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RefVariable" type="{}ref_t"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dynamicName_t", propOrder = {
    "refVariable"
})
public class DynamicNameT {

    // This is the single required reference. The type does not extend ObjectT, so it carries
    // nothing else. A null field writes the enclosing element with no RefVariable child instead of
    // being rejected.
    @XmlElement(name = "RefVariable", required = true)
    protected RefT refVariable;

    /**
     * Gets the value of the refVariable property.
     * 
     * @return
     *     possible object is
     *     {@link RefT }
     *     
     */
    public RefT getRefVariable() {
        return refVariable;
    }

    /**
     * Sets the value of the refVariable property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefT }
     *     
     */
    public void setRefVariable(RefT value) {
        this.refVariable = value;
    }

}
