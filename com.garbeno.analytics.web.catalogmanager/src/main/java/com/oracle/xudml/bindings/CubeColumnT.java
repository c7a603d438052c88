package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for cubeColumn_t complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cubeColumn_t")
public class CubeColumnT
    extends ObjectT
{

    /**
     * extName, dataType, nullable and precision are required attributes. Of these, only nullable,
     * a primitive, can never be null.
     */
    @XmlAttribute(required = true)
    protected String extName;
    @XmlAttribute
    protected String aggrType;
    @XmlAttribute(required = true)
    protected String dataType;
    /**
     * Because this is a primitive boolean, it is always written when marshalled. An absent
     * attribute on input leaves it false.
     */
    @XmlAttribute(required = true)
    protected boolean nullable;
    /**
     * precision is required, but as a BigInteger it is null on a new instance until set.
     */
    @XmlAttribute(required = true)
    protected BigInteger precision;
    /**
     * In this class rowCount is a BigInteger. CubeTableT stores the same attribute name as a
     * Double.
     */
    @XmlAttribute
    protected BigInteger rowCount;
    @XmlAttribute
    protected String lastUpdated;
    /**
     * scale has no default, so its getter returns null when the attribute is absent.
     */
    @XmlAttribute
    protected BigInteger scale;

    /**
     * Gets the value of the extName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getExtName() {
        return extName;
    }

    /**
     * Sets the value of the extName property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setExtName(String value) {
        this.extName = value;
    }

    /**
     * Gets the value of the aggrType property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAggrType() {
        return aggrType;
    }

    /**
     * Sets the value of the aggrType property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAggrType(String value) {
        this.aggrType = value;
    }

    /**
     * Gets the value of the dataType property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDataType(String value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the nullable property.
     *
     */
    public boolean isNullable() {
        return nullable;
    }

    /**
     * Sets the value of the nullable property.
     *
     */
    public void setNullable(boolean value) {
        this.nullable = value;
    }

    /**
     * Gets the value of the precision property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getPrecision() {
        return precision;
    }

    /**
     * Sets the value of the precision property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setPrecision(BigInteger value) {
        this.precision = value;
    }

    /**
     * Gets the value of the rowCount property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getRowCount() {
        // A fresh zero is returned when absent and not stored, so the attribute stays omitted on
        // output and absence cannot be told apart from an explicit 0.
        if (rowCount == null) {
            return new BigInteger("0");
        } else {
            return rowCount;
        }
    }

    /**
     * Sets the value of the rowCount property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setRowCount(BigInteger value) {
        this.rowCount = value;
    }

    /**
     * Gets the value of the lastUpdated property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Sets the value of the lastUpdated property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setLastUpdated(String value) {
        this.lastUpdated = value;
    }

    /**
     * Gets the value of the scale property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setScale(BigInteger value) {
        this.scale = value;
    }

}
