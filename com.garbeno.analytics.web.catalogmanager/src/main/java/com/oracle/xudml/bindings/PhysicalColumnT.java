/*
 * Holds the XML binding for physicalColumn_t: an ObjectT describing a column through attributes
 * such as data type, nullability, precision, scale and row count, plus three optional child
 * elements. SourceColumn wraps a single column reference and PicklistColumns wraps a list of them;
 * both are nested types with no schema name of their own. As in ObjectT, JAXB works on the fields,
 * so getRowCount's zero fallback affects only Java callers.
 */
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
 * Child elements follow the inherited Description in the order DynamicName, SourceColumn,
 * PicklistColumns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalColumn_t", propOrder = {
    "dynamicName",
    "sourceColumn",
    "picklistColumns"
})
public class PhysicalColumnT
    extends ObjectT {

    @XmlElement(name = "DynamicName")
    protected DynamicNameT dynamicName;
    @XmlElement(name = "SourceColumn")
    protected PhysicalColumnT.SourceColumn sourceColumn;
    @XmlElement(name = "PicklistColumns")
    protected PhysicalColumnT.PicklistColumns picklistColumns;
    @XmlAttribute
    protected String extName;
    @XmlAttribute(required = true)
    protected String dataType;
    // nullable is a primitive, so an absent attribute leaves it false, and it is written on every
    // marshal.
    @XmlAttribute(required = true)
    protected boolean nullable;
    // precision is required but stored as a BigInteger, so it can still be null; scale is optional
    // and null when absent.
    @XmlAttribute(required = true)
    protected BigInteger precision;
    @XmlAttribute
    protected BigInteger scale;
    // Stored as Double so an absent attribute stays null here and is omitted on marshal.
    @XmlAttribute
    protected Double rowCount;
    @XmlAttribute
    protected String lastUpdated;
    @XmlAttribute
    protected CardinalityT valueType;
    @XmlAttribute
    protected String mappedColumn;
    // The XML attribute is named MVLinkName while the field is mvLinkName; renaming the field does
    // not change the XML name.
    @XmlAttribute(name = "MVLinkName")
    protected String mvLinkName;

    public DynamicNameT getDynamicName() {
        return dynamicName;
    }

    public void setDynamicName(DynamicNameT value) {
        this.dynamicName = value;
    }

    public PhysicalColumnT.SourceColumn getSourceColumn() {
        return sourceColumn;
    }

    public void setSourceColumn(PhysicalColumnT.SourceColumn value) {
        this.sourceColumn = value;
    }

    public PhysicalColumnT.PicklistColumns getPicklistColumns() {
        return picklistColumns;
    }

    public void setPicklistColumns(PhysicalColumnT.PicklistColumns value) {
        this.picklistColumns = value;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String value) {
        this.extName = value;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String value) {
        this.dataType = value;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean value) {
        this.nullable = value;
    }

    public BigInteger getPrecision() {
        return precision;
    }

    public void setPrecision(BigInteger value) {
        this.precision = value;
    }

    public BigInteger getScale() {
        return scale;
    }

    public void setScale(BigInteger value) {
        this.scale = value;
    }

    // Returns 0.0 when the attribute is absent, so callers cannot tell an absent row count from an
    // explicit 0 through this getter. Example: no rowCount attribute gives 0.0, and
    // rowCount="1500" gives 1500.0.
    public double getRowCount() {
        if (rowCount == null) {
            return 0.0D;
        } else {
            return rowCount;
        }
    }

    public void setRowCount(Double value) {
        this.rowCount = value;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String value) {
        this.lastUpdated = value;
    }

    public CardinalityT getValueType() {
        return valueType;
    }

    public void setValueType(CardinalityT value) {
        this.valueType = value;
    }

    public String getMappedColumn() {
        return mappedColumn;
    }

    public void setMappedColumn(String value) {
        this.mappedColumn = value;
    }

    public String getMVLinkName() {
        return mvLinkName;
    }

    public void setMVLinkName(String value) {
        this.mvLinkName = value;
    }

    // An unnamed wrapper type. Once an instance is set on the column, it is marshalled as a
    // PicklistColumns element even if its list is empty.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalColumn"
    })
    public static class PicklistColumns {

        @XmlElement(name = "RefPhysicalColumn", required = true)
        protected List<RefT> refPhysicalColumn;

        // Created on first access and returned live; callers fill it in place because there is no
        // setter.
        public List<RefT> getRefPhysicalColumn() {
            if (refPhysicalColumn == null) {
                refPhysicalColumn = new ArrayList<>();
            }
            return this.refPhysicalColumn;
        }

    }

    // Unlike PicklistColumns, this wrapper holds exactly one reference, with a plain getter and
    // setter and no lazy creation.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalColumn"
    })
    public static class SourceColumn {

        @XmlElement(name = "RefPhysicalColumn", required = true)
        protected RefT refPhysicalColumn;

        public RefT getRefPhysicalColumn() {
            return refPhysicalColumn;
        }

        public void setRefPhysicalColumn(RefT value) {
            this.refPhysicalColumn = value;
        }

    }

}
