package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				Connection pool for aggregation engine that
 * 				                                    is used to read or write to the cube
 * 			
 * 
 * <p>Java class for aggrConnPool_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="aggrConnPool_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RefConnectionPool" type="ref_t"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aggrConnPool_t", propOrder = {
    "refConnectionPool"
})
public class AggrConnPoolT {

    // The schema requires this element, but nothing here enforces it. An unset reference stays
    // null and RefConnectionPool is left out when marshalling.
    @XmlElement(name = "RefConnectionPool", required = true)
    protected RefT refConnectionPool;

    /**
     * Gets the value of the refConnectionPool property.
     * 
     * @return
     *     possible object is
     *     {@link RefT }
     *     
     */
    public RefT getRefConnectionPool() {
        return refConnectionPool;
    }

    /**
     * Sets the value of the refConnectionPool property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefT }
     *     
     */
    public void setRefConnectionPool(RefT value) {
        this.refConnectionPool = value;
    }

}
