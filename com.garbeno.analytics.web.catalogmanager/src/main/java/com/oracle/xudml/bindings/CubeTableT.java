package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for cubeTable_t complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cubeTable_t")
public class CubeTableT
    extends ObjectT
{

    @XmlAttribute(required = true)
    protected String extName;
    /**
     * type is required, but null on a new instance until set or unmarshalled.
     */
    @XmlAttribute(required = true)
    protected PhysicalTableTypesT type;
    /**
     * isCacheable defaults to true when absent, so a table reads as cacheable unless the attribute
     * says false.
     */
    @XmlAttribute
    protected Boolean isCacheable;
    @XmlAttribute
    protected BigInteger cacheExpiry;
    @XmlAttribute
    protected Boolean isCacheEventTable;
    @XmlAttribute
    protected BigInteger pollFreq;
    /**
     * x and y read as 0 when absent, through their getters. Their fields stay null, so the
     * attributes are omitted on output.
     */
    @XmlAttribute
    protected BigInteger x;
    @XmlAttribute
    protected BigInteger y;
    /**
     * rowCount is a Double here, so fractional values survive, unlike the BigInteger rowCount in
     * CubeColumnT. The getter unboxes it to a primitive double.
     */
    @XmlAttribute
    protected Double rowCount;
    @XmlAttribute
    protected String lastUpdated;
    @XmlAttribute
    protected String scriptPath;
    @XmlAttribute
    protected Boolean isSystemGenerated;
    @XmlAttribute
    protected Boolean isOverrideCacheProperties;
    @XmlAttribute
    protected Boolean isDDLAggr;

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
     * Gets the value of the type property.
     *
     * @return possible object is {@link PhysicalTableTypesT }
     *
     */
    public PhysicalTableTypesT getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *            allowed object is {@link PhysicalTableTypesT }
     *
     */
    public void setType(PhysicalTableTypesT value) {
        this.type = value;
    }

    /**
     * Gets the value of the isCacheable property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsCacheable() {
        // Defaults to true when absent. Disabling needs an explicit Boolean.FALSE.
        if (isCacheable == null) {
            return true;
        } else {
            return isCacheable;
        }
    }

    /**
     * Sets the value of the isCacheable property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsCacheable(Boolean value) {
        // Null reverts the reading to true.
        this.isCacheable = value;
    }

    /**
     * Gets the value of the cacheExpiry property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getCacheExpiry() {
        // cacheExpiry has no default, so this returns null when the attribute is absent.
        return cacheExpiry;
    }

    /**
     * Sets the value of the cacheExpiry property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setCacheExpiry(BigInteger value) {
        this.cacheExpiry = value;
    }

    /**
     * Gets the value of the isCacheEventTable property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsCacheEventTable() {
        if (isCacheEventTable == null) {
            return false;
        } else {
            return isCacheEventTable;
        }
    }

    /**
     * Sets the value of the isCacheEventTable property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsCacheEventTable(Boolean value) {
        this.isCacheEventTable = value;
    }

    /**
     * Gets the value of the pollFreq property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getPollFreq() {
        // pollFreq has no default, so this returns null when the attribute is absent.
        return pollFreq;
    }

    /**
     * Sets the value of the pollFreq property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setPollFreq(BigInteger value) {
        this.pollFreq = value;
    }

    /**
     * Gets the value of the x property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getX() {
        // A fresh zero is returned when absent and not stored in the field.
        if (x == null) {
            return new BigInteger("0");
        } else {
            return x;
        }
    }

    /**
     * Sets the value of the x property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setX(BigInteger value) {
        this.x = value;
    }

    /**
     * Gets the value of the y property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getY() {
        // A fresh zero is returned when absent and not stored in the field.
        if (y == null) {
            return new BigInteger("0");
        } else {
            return y;
        }
    }

    /**
     * Sets the value of the y property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setY(BigInteger value) {
        this.y = value;
    }

    /**
     * Gets the value of the rowCount property.
     *
     * @return possible object is {@link Double }
     *
     */
    public double getRowCount() {
        // Returns a primitive 0.0 when absent, so callers cannot tell absence from an explicit
        // 0.0. Converting the result to an int or long truncates any fraction.
        if (rowCount == null) {
            return  0.0D;
        } else {
            return rowCount;
        }
    }

    /**
     * Sets the value of the rowCount property.
     *
     * @param value
     *            allowed object is {@link Double }
     *
     */
    public void setRowCount(Double value) {
        // Null reverts the reading to 0.0.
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
     * Gets the value of the scriptPath property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getScriptPath() {
        return scriptPath;
    }

    /**
     * Sets the value of the scriptPath property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setScriptPath(String value) {
        this.scriptPath = value;
    }

    /**
     * Gets the value of the isSystemGenerated property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsSystemGenerated() {
        if (isSystemGenerated == null) {
            return false;
        } else {
            return isSystemGenerated;
        }
    }

    /**
     * Sets the value of the isSystemGenerated property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsSystemGenerated(Boolean value) {
        this.isSystemGenerated = value;
    }

    /**
     * Gets the value of the isOverrideCacheProperties property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsOverrideCacheProperties() {
        // isOverrideCacheProperties defaults to true when absent, like isCacheable.
        if (isOverrideCacheProperties == null) {
            return true;
        } else {
            return isOverrideCacheProperties;
        }
    }

    /**
     * Sets the value of the isOverrideCacheProperties property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsOverrideCacheProperties(Boolean value) {
        // Null reverts the reading to true.
        this.isOverrideCacheProperties = value;
    }

    /**
     * Gets the value of the isDDLAggr property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isIsDDLAggr() {
        if (isDDLAggr == null) {
            return false;
        } else {
            return isDDLAggr;
        }
    }

    /**
     * Sets the value of the isDDLAggr property.
     *
     * @param value
     *            allowed object is {@link Boolean }
     *
     */
    public void setIsDDLAggr(Boolean value) {
        this.isDDLAggr = value;
    }

}
