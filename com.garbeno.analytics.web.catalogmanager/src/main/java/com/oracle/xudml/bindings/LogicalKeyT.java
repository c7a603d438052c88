package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Logical key
 * 
 * <p>Java class for logicalKey_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalKey_t", propOrder = {
    "columns"
})
public class LogicalKeyT
    extends ObjectT
{

    // Columns is optional. When the element is absent the getter returns null, not an empty
    // wrapper.
    @XmlElement(name = "Columns")
    protected Columns columns;
    // These three getters return the raw Boolean and apply no false default, unlike the flags in
    // LogicalColumnT. An absent attribute reads as null, and unboxing it into a boolean throws
    // NullPointerException.
    @XmlAttribute
    protected Boolean isPrimary;
    @XmlAttribute
    protected Boolean isForDrillDown;
    @XmlAttribute
    protected Boolean isChronKey;

    /**
     * Gets the value of the columns property.
     * 
     * @return
     *     possible object is
     *     {@link Columns }
     *     
     */
    public Columns getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     * 
     * @param value
     *     allowed object is
     *     {@link Columns }
     *     
     */
    public void setColumns(Columns value) {
        this.columns = value;
    }

    /**
     * Gets the value of the isPrimary property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsPrimary() {
        return isPrimary;
    }

    /**
     * Sets the value of the isPrimary property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsPrimary(Boolean value) {
        this.isPrimary = value;
    }

    /**
     * Gets the value of the isForDrillDown property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsForDrillDown() {
        return isForDrillDown;
    }

    /**
     * Sets the value of the isForDrillDown property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsForDrillDown(Boolean value) {
        this.isForDrillDown = value;
    }

    /**
     * Gets the value of the isChronKey property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsChronKey() {
        return isChronKey;
    }

    /**
     * Sets the value of the isChronKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsChronKey(Boolean value) {
        this.isChronKey = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalColumn"
    })
    public static class Columns {

        // List order is kept on reading and writing, so it fixes the column order of the key.
        @XmlElement(name = "RefLogicalColumn", required = true)
        protected List<RefT> refLogicalColumn;

        /**
         * Gets the value of the refLogicalColumn property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLogicalColumn property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefLogicalColumn().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefLogicalColumn() {
            // The list is created on first access. Every later call returns that same instance.
            if (refLogicalColumn == null) {
                refLogicalColumn = new ArrayList<RefT>();
            }
            return this.refLogicalColumn;
        }

    }

}
