package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Display folder
 * 
 * <p>Java class for logicalDisplayFolder_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalDisplayFolder_t", propOrder = {
    "dimensions",
    "tables"
})
public class LogicalDisplayFolderT
    extends ObjectT
{

    // Both wrappers are optional and read as null when absent. When set they are written
    // Dimensions first, then Tables.
    @XmlElement(name = "Dimensions")
    protected Dimensions dimensions;
    @XmlElement(name = "Tables")
    protected Tables tables;

    /**
     * Gets the value of the dimensions property.
     * 
     * @return
     *     possible object is
     *     {@link Dimensions }
     *     
     */
    public Dimensions getDimensions() {
        return dimensions;
    }

    /**
     * Sets the value of the dimensions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Dimensions }
     *     
     */
    public void setDimensions(Dimensions value) {
        this.dimensions = value;
    }

    /**
     * Gets the value of the tables property.
     * 
     * @return
     *     possible object is
     *     {@link Tables }
     *     
     */
    public Tables getTables() {
        return tables;
    }

    /**
     * Sets the value of the tables property.
     * 
     * @param value
     *     allowed object is
     *     {@link Tables }
     *     
     */
    public void setTables(Tables value) {
        this.tables = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refDimension"
    })
    public static class Dimensions {

        // RefDimension is required here but RefLogicalTable is optional in Tables below. So a
        // Dimensions wrapper is expected to hold at least one item, while an empty Tables wrapper
        // is allowed. Neither rule is checked in this class.
        @XmlElement(name = "RefDimension", required = true)
        protected List<RefT> refDimension;

        /**
         * Gets the value of the refDimension property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refDimension property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefDimension().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefDimension() {
            // The list is created lazily, so it is never null. The returned list is the stored
            // one, so edits go straight into the object. An empty list writes no RefDimension
            // elements.
            if (refDimension == null) {
                refDimension = new ArrayList<RefT>();
            }
            return this.refDimension;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalTable"
    })
    public static class Tables {

        @XmlElement(name = "RefLogicalTable")
        protected List<RefT> refLogicalTable;

        /**
         * Gets the value of the refLogicalTable property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLogicalTable property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefLogicalTable().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefLogicalTable() {
            // Same lazy creation as getRefDimension. A Tables object with an empty list still
            // marshals as an empty Tables element.
            if (refLogicalTable == null) {
                refLogicalTable = new ArrayList<RefT>();
            }
            return this.refLogicalTable;
        }

    }

}
