package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element. Holds the DECLARE and DELETE elements.
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "declare",
    "delete"
})
@XmlRootElement(name = "Repository")
public class Repository {

    // propOrder writes DECLARE before DELETE, whatever order the setters were called in. Both
    // elements are optional and stay null when absent.
    @XmlElement(name = "DECLARE")
    protected ObjectListT declare;
    
    @XmlElement(name = "DELETE")
    protected DELETE delete;
    
    // Read from the xudml_version attribute; null when the document omits it.
    @XmlAttribute(name = "xudml_version")
    protected BigInteger xudmlVersion;

    /**
     * Gets the value of the declare property.
     * 
     * @return
     *     possible object is
     *     {@link ObjectListT }
     *     
     */
    public ObjectListT getDECLARE() {
        // Access is by field, so these upper-case getter names have no effect on the XML mapping.
        return declare;
    }

    /**
     * Sets the value of the declare property.
     * 
     * @param value
     *     allowed object is
     *     {@link ObjectListT }
     *     
     */
    public void setDECLARE(ObjectListT value) {
        this.declare = value;
    }

    /**
     * Gets the value of the delete property.
     * 
     * @return
     *     possible object is
     *     {@link Repository.DELETE }
     *     
     */
    public Repository.DELETE getDELETE() {
        return delete;
    }

    /**
     * Sets the value of the delete property.
     * 
     * @param value
     *     allowed object is
     *     {@link Repository.DELETE }
     *     
     */
    public void setDELETE(Repository.DELETE value) {
        this.delete = value;
    }

    /**
     * Gets the value of the xudmlVersion property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getXudmlVersion() {
        return xudmlVersion;
    }

    /**
     * Sets the value of the xudmlVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setXudmlVersion(BigInteger value) {
        this.xudmlVersion = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "deleteObjects"
    })
    public static class DELETE {

        // required only marks the element as mandatory in a generated schema. JAXB does not check
        // it when unmarshalling without a schema, so this field can still be null after reading.
        @XmlElement(name = "DeleteObjects", required = true)
        protected RefObjectListT deleteObjects;

        /**
         * Gets the value of the deleteObjects property.
         * 
         * @return
         *     possible object is
         *     {@link RefObjectListT }
         *     
         */
        public RefObjectListT getDeleteObjects() {
            return deleteObjects;
        }

        /**
         * Sets the value of the deleteObjects property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefObjectListT }
         *     
         */
        public void setDeleteObjects(RefObjectListT value) {
            this.deleteObjects = value;
        }

    }

}
