package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Logical complex join
 * 
 * <p>Java class for logicalComplexJoin_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalComplexJoin_t", propOrder = {
    "roles",
    "drivingTable"
})
public class LogicalComplexJoinT
    extends ObjectT
{

    // Roles is required and is written before DrivingTable, whatever order the setters ran in. The
    // type attribute takes its XML name from the field, so renaming the field changes the
    // document.
    @XmlElement(name = "Roles", required = true)
    protected Roles roles;
    @XmlElement(name = "DrivingTable")
    protected DrivingTable drivingTable;
    @XmlAttribute
    protected JoinT type;

    /**
     * Gets the value of the roles property.
     * 
     * @return
     *     possible object is
     *     {@link Roles }
     *     
     */
    public Roles getRoles() {
        return roles;
    }

    /**
     * Sets the value of the roles property.
     * 
     * @param value
     *     allowed object is
     *     {@link Roles }
     *     
     */
    public void setRoles(Roles value) {
        this.roles = value;
    }

    /**
     * Gets the value of the drivingTable property.
     * 
     * @return
     *     possible object is
     *     {@link DrivingTable }
     *     
     */
    public DrivingTable getDrivingTable() {
        return drivingTable;
    }

    /**
     * Sets the value of the drivingTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link DrivingTable }
     *     
     */
    public void setDrivingTable(DrivingTable value) {
        this.drivingTable = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link JoinT }
     *     
     */
    public JoinT getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link JoinT }
     *     
     */
    public void setType(JoinT value) {
        this.type = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalTable"
    })
    public static class DrivingTable {

        // This DrivingTable refers to a logical table. It is a separate class from the
        // DrivingTable in LogicalForeignKeyT and from the physical-table one in
        // LogicalTableSourceT, so an instance of one cannot be set on another.
        @XmlElement(name = "RefLogicalTable", required = true)
        protected RefT refLogicalTable;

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

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "role"
    })
    public static class Roles {

        // Items become repeated Role elements inside the Roles wrapper. A Roles object with an
        // empty list is still written as an empty Roles element, even though the schema wants at
        // least one Role.
        @XmlElement(name = "Role", required = true)
        protected List<RoleT> role;

        /**
         * Gets the value of the role property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the role property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRole().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RoleT }
         * 
         * 
         */
        public List<RoleT> getRole() {
            // The list is created on first call so callers never see null. Calling the getter
            // changes the object, but an empty list writes no Role elements, the same as null.
            if (role == null) {
                role = new ArrayList<RoleT>();
            }
            return this.role;
        }

    }

}
