package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Logical foreign key
 * 
 * <p>Java class for logicalForeignKey_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalForeignKey_t", propOrder = {
    "columns",
    "counterPartKey",
    "drivingTable"
})
public class LogicalForeignKeyT
    extends ObjectT
{

    // Output order is Columns, CounterPartKey, DrivingTable, as fixed by propOrder. All three are
    // optional and read as null when absent.
    @XmlElement(name = "Columns")
    protected Columns columns;
    @XmlElement(name = "CounterPartKey")
    protected CounterPartKey counterPartKey;
    @XmlElement(name = "DrivingTable")
    protected DrivingTable drivingTable;
    // The attribute is named after the field and is written only when non-null. Nothing defaults
    // it.
    @XmlAttribute
    protected JoinT type;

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
     * Gets the value of the counterPartKey property.
     * 
     * @return
     *     possible object is
     *     {@link CounterPartKey }
     *     
     */
    public CounterPartKey getCounterPartKey() {
        return counterPartKey;
    }

    /**
     * Sets the value of the counterPartKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link CounterPartKey }
     *     
     */
    public void setCounterPartKey(CounterPartKey value) {
        this.counterPartKey = value;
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
        "refLogicalColumn"
    })
    public static class Columns {

        // RefLogicalColumn items keep their list order on reading and writing. Reordering the list
        // reorders the key columns in the document.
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
            // Lazy creation lets callers add items without a null check. The list returned is the
            // live one, not a copy.
            if (refLogicalColumn == null) {
                refLogicalColumn = new ArrayList<RefT>();
            }
            return this.refLogicalColumn;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalKey"
    })
    public static class CounterPartKey {

        // CounterPartKey holds a single key reference, unlike Columns, which holds a list. The
        // setter takes null despite the required flag.
        @XmlElement(name = "RefLogicalKey", required = true)
        protected RefT refLogicalKey;

        /**
         * Gets the value of the refLogicalKey property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefLogicalKey() {
            return refLogicalKey;
        }

        /**
         * Sets the value of the refLogicalKey property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefLogicalKey(RefT value) {
            this.refLogicalKey = value;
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
    public static class DrivingTable {

        // Same shape as LogicalComplexJoinT.DrivingTable but a separate nested class, so an
        // instance of one cannot be set on the other.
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

}
