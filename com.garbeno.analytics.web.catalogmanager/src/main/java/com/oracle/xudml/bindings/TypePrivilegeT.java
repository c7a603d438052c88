package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Six optional AccessT elements, written in the listed order after ObjectT's elements. Each is
 * held on its own, and nothing here stops several from being set at once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typePrivilege_t", propOrder = {
    "noAccess",
    "readAccess",
    "writeAccess",
    "readWriteAccess",
    "deleteAccess",
    "grantAccess"
})
public class TypePrivilegeT
    extends ObjectT
{

    // A null field writes no element, so an unset access kind is simply absent from output rather
    // than written empty.
    @XmlElement(name = "NoAccess")
    protected AccessT noAccess;
    @XmlElement(name = "ReadAccess")
    protected AccessT readAccess;
    @XmlElement(name = "WriteAccess")
    protected AccessT writeAccess;
    // ReadWriteAccess is its own element. Setting it neither sets nor clears ReadAccess or
    // WriteAccess, and the reverse holds too.
    @XmlElement(name = "ReadWriteAccess")
    protected AccessT readWriteAccess;
    @XmlElement(name = "DeleteAccess")
    protected AccessT deleteAccess;
    @XmlElement(name = "GrantAccess")
    protected AccessT grantAccess;

    /**
     * Gets the value of the noAccess property.
     * 
     * @return
     *     possible object is
     *     {@link AccessT }
     *     
     */
    public AccessT getNoAccess() {
        // Returns the stored object itself, not a copy. Changes made to it appear when this object
        // is written.
        return noAccess;
    }

    /**
     * Sets the value of the noAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessT }
     *     
     */
    public void setNoAccess(AccessT value) {
        this.noAccess = value;
    }

    /**
     * Gets the value of the readAccess property.
     * 
     * @return
     *     possible object is
     *     {@link AccessT }
     *     
     */
    public AccessT getReadAccess() {
        return readAccess;
    }

    /**
     * Sets the value of the readAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessT }
     *     
     */
    public void setReadAccess(AccessT value) {
        this.readAccess = value;
    }

    /**
     * Gets the value of the writeAccess property.
     * 
     * @return
     *     possible object is
     *     {@link AccessT }
     *     
     */
    public AccessT getWriteAccess() {
        return writeAccess;
    }

    /**
     * Sets the value of the writeAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessT }
     *     
     */
    public void setWriteAccess(AccessT value) {
        this.writeAccess = value;
    }

    /**
     * Gets the value of the readWriteAccess property.
     * 
     * @return
     *     possible object is
     *     {@link AccessT }
     *     
     */
    public AccessT getReadWriteAccess() {
        return readWriteAccess;
    }

    /**
     * Sets the value of the readWriteAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessT }
     *     
     */
    public void setReadWriteAccess(AccessT value) {
        this.readWriteAccess = value;
    }

    /**
     * Gets the value of the deleteAccess property.
     * 
     * @return
     *     possible object is
     *     {@link AccessT }
     *     
     */
    public AccessT getDeleteAccess() {
        return deleteAccess;
    }

    /**
     * Sets the value of the deleteAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessT }
     *     
     */
    public void setDeleteAccess(AccessT value) {
        this.deleteAccess = value;
    }

    /**
     * Gets the value of the grantAccess property.
     * 
     * @return
     *     possible object is
     *     {@link AccessT }
     *     
     */
    public AccessT getGrantAccess() {
        return grantAccess;
    }

    /**
     * Sets the value of the grantAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccessT }
     *     
     */
    public void setGrantAccess(AccessT value) {
        this.grantAccess = value;
    }

}
