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
 * Because access is FIELD, JAXB binds the fields directly and ignores the getters. A null field is
 * left out on output whatever its getter returns. Child elements are written in propOrder order,
 * Columns then LevelKey, and any new element field must be added to that list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalLevel_t", propOrder = {
    "columns",
    "levelKey"
})
public class PhysicalLevelT
    extends ObjectT
{

    // Declared required, but nothing here rejects null. setColumns(null) is accepted, and Columns
    // is then simply not written.
    @XmlElement(name = "Columns", required = true)
    protected Columns columns;
    @XmlElement(name = "LevelKey")
    protected LevelKey levelKey;
    // No attribute name is given, so the XML name is the field name; renaming levelNum or extName
    // renames the attribute. BigInteger holds any integer in the document without overflow.
    @XmlAttribute(required = true)
    protected BigInteger levelNum;
    @XmlAttribute(required = true)
    protected String extName;
    // This getter passes null through, unlike PhysicalTableT.getRowCount, which substitutes 0.0.
    // Callers must handle an absent row count here.
    @XmlAttribute
    protected Double rowCount;

    /**
     * Gets the value of the columns property.
     *
     * @return possible object is
     * {@link PhysicalLevelT.Columns }
     */
    public Columns getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     *
     * @param value allowed object is
     * {@link PhysicalLevelT.Columns }
     */
    public void setColumns(Columns value) {
        this.columns = value;
    }

    /**
     * Gets the value of the levelKey property.
     *
     * @return possible object is
     * {@link PhysicalLevelT.LevelKey }
     */
    public LevelKey getLevelKey() {
        return levelKey;
    }

    /**
     * Sets the value of the levelKey property.
     *
     * @param value allowed object is
     * {@link PhysicalLevelT.LevelKey }
     */
    public void setLevelKey(LevelKey value) {
        this.levelKey = value;
    }

    /**
     * Gets the value of the levelNum property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getLevelNum() {
        return levelNum;
    }

    /**
     * Sets the value of the levelNum property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setLevelNum(BigInteger value) {
        this.levelNum = value;
    }

    /**
     * Gets the value of the extName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getExtName() {
        return extName;
    }

    /**
     * Sets the value of the extName property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setExtName(String value) {
        this.extName = value;
    }

    /**
     * Gets the value of the rowCount property.
     *
     * @return possible object is
     * {@link Double }
     */
    public Double getRowCount() {
        return rowCount;
    }

    /**
     * Sets the value of the rowCount property.
     *
     * @param value allowed object is
     * {@link Double }
     */
    public void setRowCount(Double value) {
        this.rowCount = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}RefCubeColumn" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refCubeColumn"
    })
    public static class Columns {

        @XmlElement(name = "RefCubeColumn", required = true)
        protected List<RefT> refCubeColumn;

        /**
         * Gets the value of the refCubeColumn property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refCubeColumn property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefCubeColumn().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         */
        public List<RefT> getRefCubeColumn() {
            // The list is created on first read, so the getter never returns null and an absent
            // element reads as an empty list. The list is live: adding to it changes what is
            // marshalled. The schema expects at least one entry, yet an empty list still writes a
            // Columns element with no children.
            if (refCubeColumn == null) {
                refCubeColumn = new ArrayList<RefT>();
            }
            return this.refCubeColumn;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}RefCubeColumn"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refCubeColumn"
    })
    public static class LevelKey {

        // A single reference, not a list: a level key points at exactly one cube column, while
        // Columns may hold many.
        @XmlElement(name = "RefCubeColumn", required = true)
        protected RefT refCubeColumn;

        /**
         * Gets the value of the refCubeColumn property.
         *
         * @return possible object is
         * {@link RefT }
         */
        public RefT getRefCubeColumn() {
            return refCubeColumn;
        }

        /**
         * Sets the value of the refCubeColumn property.
         *
         * @param value allowed object is
         * {@link RefT }
         */
        public void setRefCubeColumn(RefT value) {
            this.refCubeColumn = value;
        }

    }

}
