package com.oracle.xudml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for queryPrivilege_t complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryPrivilege_t", propOrder = {
    "execTimeTable"
})
public class QueryPrivilegeT
    extends ObjectT {

    @XmlElement(name = "ExecTimeTable")
    protected ExecTimeTable execTimeTable;
    // BigInteger matches an unbounded XML integer, so values beyond long range still round-trip.
    // Null means the attribute was absent.
    @XmlAttribute
    protected BigInteger maxExecTime;
    // The privilege attributes are free strings. This class does not restrict them to
    // PrivilegeTypesT or any other set.
    @XmlAttribute
    protected String maxExecTimePrivilege;
    // Like maxExecTime, this can be any size and is null when absent. Callers converting it to int
    // or long must handle values that do not fit.
    @XmlAttribute
    protected BigInteger maxRows;
    @XmlAttribute
    protected String maxRowsPrivilege;
    @XmlAttribute
    protected String populatePrivilege;
    @XmlAttribute
    protected String execPhysicalPrivilege;

    /**
     * Gets the value of the execTimeTable property.
     *
     * @return
     *     possible object is
     *     {@link ExecTimeTable }
     */
    public ExecTimeTable getExecTimeTable() {
        return execTimeTable;
    }

    /**
     * Sets the value of the execTimeTable property.
     *
     * @param value
     *     allowed object is
     *     {@link ExecTimeTable }
     */
    public void setExecTimeTable(ExecTimeTable value) {
        this.execTimeTable = value;
    }

    /**
     * Gets the value of the maxExecTime property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     */
    public BigInteger getMaxExecTime() {
        return maxExecTime;
    }

    /**
     * Sets the value of the maxExecTime property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     */
    public void setMaxExecTime(BigInteger value) {
        this.maxExecTime = value;
    }

    /**
     * Gets the value of the maxExecTimePrivilege property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getMaxExecTimePrivilege() {
        return maxExecTimePrivilege;
    }

    /**
     * Sets the value of the maxExecTimePrivilege property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setMaxExecTimePrivilege(String value) {
        this.maxExecTimePrivilege = value;
    }

    /**
     * Gets the value of the maxRows property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     */
    public BigInteger getMaxRows() {
        return maxRows;
    }

    /**
     * Sets the value of the maxRows property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     */
    public void setMaxRows(BigInteger value) {
        this.maxRows = value;
    }

    /**
     * Gets the value of the maxRowsPrivilege property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getMaxRowsPrivilege() {
        return maxRowsPrivilege;
    }

    /**
     * Sets the value of the maxRowsPrivilege property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setMaxRowsPrivilege(String value) {
        this.maxRowsPrivilege = value;
    }

    /**
     * Gets the value of the populatePrivilege property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getPopulatePrivilege() {
        return populatePrivilege;
    }

    /**
     * Sets the value of the populatePrivilege property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setPopulatePrivilege(String value) {
        this.populatePrivilege = value;
    }

    /**
     * Gets the value of the execPhysicalPrivilege property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getExecPhysicalPrivilege() {
        return execPhysicalPrivilege;
    }

    /**
     * Sets the value of the execPhysicalPrivilege property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setExecPhysicalPrivilege(String value) {
        this.execPhysicalPrivilege = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class ExecTimeTable {

        // Item is marked required, but the getter still yields an empty list when none were read.
        // That list then writes an empty ExecTimeTable element.
        @XmlElement(name = "Item", required = true)
        protected List<Item> item;

        /**
         * Gets the value of the item property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the item property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getItem().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Item }
         *
         *
         */
        public List<Item> getItem() {
            if (item == null) {
                item = new ArrayList<Item>();
            }
            return this.item;
        }


        /**
         * <p>Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Item {

            /**
             * A primitive boolean cannot be null. When allow is missing from the input it stays
             * false, and it is always written on output.
             */
            @XmlAttribute(required = true)
            protected boolean allow;
            /**
             * Start and end times are kept as strings exactly as given. No format, ordering or
             * overlap between items is checked here.
             */
            @XmlAttribute(required = true)
            protected String startTime;
            @XmlAttribute(required = true)
            protected String endTime;

            /**
             * Gets the value of the allow property.
             *
             */
            public boolean isAllow() {
                return allow;
            }

            /**
             * Sets the value of the allow property.
             *
             */
            public void setAllow(boolean value) {
                this.allow = value;
            }

            /**
             * Gets the value of the startTime property.
             *
             * @return
             *     possible object is
             *     {@link String }
             */
            public String getStartTime() {
                return startTime;
            }

            /**
             * Sets the value of the startTime property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             */
            public void setStartTime(String value) {
                this.startTime = value;
            }

            /**
             * Gets the value of the endTime property.
             *
             * @return
             *     possible object is
             *     {@link String }
             */
            public String getEndTime() {
                return endTime;
            }

            /**
             * Sets the value of the endTime property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             */
            public void setEndTime(String value) {
                this.endTime = value;
            }

        }

    }

}
