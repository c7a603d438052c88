package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Logical column
 * 
 * <p>Java class for logicalColumn_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalColumn_t", propOrder = {
    "expr",
    "customSortOrder",
    "descriptorID"
})
public class LogicalColumnT
    extends ObjectT
{

    // The access type is FIELD, so JAXB reads and writes these fields directly and skips the
    // accessors. Any default a getter applies below never reaches the XML. Elements are written in
    // propOrder order: Expr, CustomSortOrder, then DescriptorID. If a field is renamed, propOrder
    // must be renamed with it or the JAXB context will not build.
    @XmlElement(name = "Expr")
    protected String expr;
    @XmlElement(name = "CustomSortOrder")
    protected CustomSortOrder customSortOrder;
    @XmlElement(name = "DescriptorID")
    protected DescriptorID descriptorID;
    // No name is given, so the attribute takes the field name. Renaming the field renames the
    // attribute in the XML.
    @XmlAttribute
    protected Boolean isDerived;
    @XmlAttribute
    protected Boolean isWriteable;

    /**
     * Gets the value of the expr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpr() {
        return expr;
    }

    /**
     * Sets the value of the expr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpr(String value) {
        this.expr = value;
    }

    /**
     * Gets the value of the customSortOrder property.
     * 
     * @return
     *     possible object is
     *     {@link CustomSortOrder }
     *     
     */
    public CustomSortOrder getCustomSortOrder() {
        return customSortOrder;
    }

    /**
     * Sets the value of the customSortOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link CustomSortOrder }
     *     
     */
    public void setCustomSortOrder(CustomSortOrder value) {
        this.customSortOrder = value;
    }

    /**
     * Gets the value of the descriptorID property.
     * 
     * @return
     *     possible object is
     *     {@link DescriptorID }
     *     
     */
    public DescriptorID getDescriptorID() {
        return descriptorID;
    }

    /**
     * Sets the value of the descriptorID property.
     * 
     * @param value
     *     allowed object is
     *     {@link DescriptorID }
     *     
     */
    public void setDescriptorID(DescriptorID value) {
        this.descriptorID = value;
    }

    /**
     * Gets the value of the isDerived property.
     * 
     * @return
     *     the value, or false if unset
     *     
     */
    public boolean isIsDerived() {
        // An absent attribute reads as false, but the field stays null, so the attribute stays
        // absent on output. Only an explicit setIsDerived(false) writes isDerived="false".
        if (isDerived == null) {
            return false;
        } else {
            return isDerived;
        }
    }

    /**
     * Sets the value of the isDerived property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDerived(Boolean value) {
        this.isDerived = value;
    }

    /**
     * Gets the value of the isWriteable property.
     * 
     * @return
     *     the value, or false if unset
     *     
     */
    public boolean isIsWriteable() {
        // Same rule as isIsDerived: null reads as false here and is not written back as false.
        if (isWriteable == null) {
            return false;
        } else {
            return isWriteable;
        }
    }

    /**
     * Sets the value of the isWriteable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsWriteable(Boolean value) {
        this.isWriteable = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalColumn"
    })
    public static class CustomSortOrder {

        // required marks the element mandatory in the schema, but the field and setter still take
        // null. Nothing in this class rejects a missing reference.
        @XmlElement(name = "RefLogicalColumn", required = true)
        protected RefT refLogicalColumn;

        /**
         * Gets the value of the refLogicalColumn property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefLogicalColumn() {
            return refLogicalColumn;
        }

        /**
         * Sets the value of the refLogicalColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefLogicalColumn(RefT value) {
            this.refLogicalColumn = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalColumn"
    })
    public static class DescriptorID {

        @XmlElement(name = "RefLogicalColumn", required = true)
        protected RefT refLogicalColumn;

        /**
         * Gets the value of the refLogicalColumn property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefLogicalColumn() {
            return refLogicalColumn;
        }

        /**
         * Sets the value of the refLogicalColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefLogicalColumn(RefT value) {
            this.refLogicalColumn = value;
        }

    }

}
