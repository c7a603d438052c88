package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output order is fixed by propOrder: SourceTable, DBMap, AggrConnPool, RefVariable. Every
 * attribute is optional. Several getters substitute a default for an absent value while the field
 * stays null, so marshalling writes back only what was read or set, never those defaults.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "physicalTable_t", propOrder = {
    "sourceTable",
    "dbMap",
    "aggrConnPool",
    "refVariable"
})
public class PhysicalTableT
    extends ObjectT
{

    @XmlElement(name = "SourceTable")
    protected SourceTable sourceTable;
    // Binding is by field, so the getDBMap and setDBMap spelling has no effect on the element
    // name.
    @XmlElement(name = "DBMap")
    protected DbMapT dbMap;
    @XmlElement(name = "AggrConnPool")
    protected AggrConnPoolT aggrConnPool;
    @XmlElement(name = "RefVariable")
    protected RefT refVariable;
    // Unnamed attributes take the field name, so type, x, y and the rest appear under exactly
    // these names; renaming a field renames the attribute.
    @XmlAttribute
    protected PhysicalTableTypesT type;
    @XmlAttribute
    protected Boolean isCacheable;
    @XmlAttribute
    protected BigInteger cacheExpiry;
    @XmlAttribute
    protected Boolean isCacheEventTable;
    @XmlAttribute
    protected Boolean isOverrideCacheProp;
    @XmlAttribute
    protected BigInteger pollFreq;
    @XmlAttribute
    protected BigInteger x;
    @XmlAttribute
    protected BigInteger y;
    @XmlAttribute
    protected Double rowCount;
    @XmlAttribute
    protected String lastUpdated;
    @XmlAttribute
    protected String uri;
    @XmlAttribute
    protected String xslPath;
    @XmlAttribute
    protected BigInteger maxConn;
    @XmlAttribute
    protected BigInteger xmlRefreshInterval;
    @XmlAttribute
    protected String scriptPath;
    @XmlAttribute
    protected String hints;
    @XmlAttribute
    protected Boolean isExtGatewayInProcess;
    @XmlAttribute
    protected String extGatewayDelimiter;
    @XmlAttribute
    protected Boolean isSysGen;
    @XmlAttribute
    protected Boolean isDDLAggr;
    @XmlAttribute
    protected Boolean isDeployedView;
    @XmlAttribute
    protected String extName;

    /**
     * Gets the value of the sourceTable property.
     *
     * @return possible object is
     * {@link PhysicalTableT.SourceTable }
     */
    public SourceTable getSourceTable() {
        return sourceTable;
    }

    /**
     * Sets the value of the sourceTable property.
     *
     * @param value allowed object is
     * {@link PhysicalTableT.SourceTable }
     */
    public void setSourceTable(SourceTable value) {
        this.sourceTable = value;
    }

    /**
     * Gets the value of the dbMap property.
     *
     * @return possible object is
     * {@link DbMapT }
     */
    public DbMapT getDBMap() {
        return dbMap;
    }

    /**
     * Sets the value of the dbMap property.
     *
     * @param value allowed object is
     * {@link DbMapT }
     */
    public void setDBMap(DbMapT value) {
        this.dbMap = value;
    }

    /**
     * Gets the value of the aggrConnPool property.
     *
     * @return possible object is
     * {@link AggrConnPoolT }
     */
    public AggrConnPoolT getAggrConnPool() {
        return aggrConnPool;
    }

    /**
     * Sets the value of the aggrConnPool property.
     *
     * @param value allowed object is
     * {@link AggrConnPoolT }
     */
    public void setAggrConnPool(AggrConnPoolT value) {
        this.aggrConnPool = value;
    }

    /**
     * Gets the value of the refVariable property.
     *
     * @return possible object is
     * {@link RefT }
     */
    public RefT getRefVariable() {
        return refVariable;
    }

    /**
     * Sets the value of the refVariable property.
     *
     * @param value allowed object is
     * {@link RefT }
     */
    public void setRefVariable(RefT value) {
        this.refVariable = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link PhysicalTableTypesT }
     */
    public PhysicalTableTypesT getType() {
        // An absent type reads as NONE, so through this getter an explicit "none" and a missing
        // attribute look the same; only the field tells them apart.
        if (type == null) {
            return PhysicalTableTypesT.NONE;
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     * {@link PhysicalTableTypesT }
     */
    public void setType(PhysicalTableTypesT value) {
        this.type = value;
    }

    /**
     * Gets the value of the isCacheable property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsCacheable() {
        // This is the only boolean here that defaults to true when absent. setIsCacheable(null)
        // therefore brings back true, not false. Unboxing happens only after the null check, so it
        // cannot throw.
        if (isCacheable == null) {
            return true;
        } else {
            return isCacheable;
        }
    }

    /**
     * Sets the value of the isCacheable property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsCacheable(Boolean value) {
        this.isCacheable = value;
    }

    /**
     * Gets the value of the cacheExpiry property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getCacheExpiry() {
        return cacheExpiry;
    }

    /**
     * Sets the value of the cacheExpiry property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setCacheExpiry(BigInteger value) {
        this.cacheExpiry = value;
    }

    /**
     * Gets the value of the isCacheEventTable property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsCacheEventTable() {
        // Absent reads as false. The same rule holds for isOverrideCacheProp, isSysGen, isDDLAggr
        // and isDeployedView below.
        if (isCacheEventTable == null) {
            return false;
        } else {
            return isCacheEventTable;
        }
    }

    /**
     * Sets the value of the isCacheEventTable property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsCacheEventTable(Boolean value) {
        this.isCacheEventTable = value;
    }

    /**
     * Gets the value of the isOverrideCacheProp property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsOverrideCacheProp() {
        if (isOverrideCacheProp == null) {
            return false;
        } else {
            return isOverrideCacheProp;
        }
    }

    /**
     * Sets the value of the isOverrideCacheProp property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsOverrideCacheProp(Boolean value) {
        this.isOverrideCacheProp = value;
    }

    /**
     * Gets the value of the pollFreq property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getPollFreq() {
        // An absent poll frequency reads as 3600. A fresh BigInteger is built on every call, so
        // compare results with equals, never ==.
        if (pollFreq == null) {
            return new BigInteger("3600");
        } else {
            return pollFreq;
        }
    }

    /**
     * Sets the value of the pollFreq property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setPollFreq(BigInteger value) {
        this.pollFreq = value;
    }

    /**
     * Gets the value of the x property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getX() {
        // An absent x or y reads as 0, built anew on each call like the other numeric defaults.
        if (x == null) {
            return new BigInteger("0");
        } else {
            return x;
        }
    }

    /**
     * Sets the value of the x property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setX(BigInteger value) {
        this.x = value;
    }

    /**
     * Gets the value of the y property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getY() {
        if (y == null) {
            return new BigInteger("0");
        } else {
            return y;
        }
    }

    /**
     * Sets the value of the y property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setY(BigInteger value) {
        this.y = value;
    }

    /**
     * Gets the value of the rowCount property.
     *
     * @return possible object is
     * {@link Double }
     */
    public double getRowCount() {
        // Returns primitive double, unlike PhysicalLevelT, whose getter returns Double. An absent
        // count reads as 0.0, the same as an explicit zero.
        if (rowCount == null) {
            return 0.0D;
        } else {
            return rowCount;
        }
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
     * Gets the value of the lastUpdated property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLastUpdated() {
        // Kept as raw text; nothing here parses or checks its format, so any string round-trips
        // unchanged.
        return lastUpdated;
    }

    /**
     * Sets the value of the lastUpdated property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setLastUpdated(String value) {
        this.lastUpdated = value;
    }

    /**
     * Gets the value of the uri property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUri() {
        return uri;
    }

    /**
     * Sets the value of the uri property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setUri(String value) {
        this.uri = value;
    }

    /**
     * Gets the value of the xslPath property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getXslPath() {
        return xslPath;
    }

    /**
     * Sets the value of the xslPath property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setXslPath(String value) {
        this.xslPath = value;
    }

    /**
     * Gets the value of the maxConn property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getMaxConn() {
        // An absent maxConn reads as 10; the field itself stays null.
        if (maxConn == null) {
            return new BigInteger("10");
        } else {
            return maxConn;
        }
    }

    /**
     * Sets the value of the maxConn property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setMaxConn(BigInteger value) {
        this.maxConn = value;
    }

    /**
     * Gets the value of the xmlRefreshInterval property.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getXmlRefreshInterval() {
        // No default, unlike pollFreq and maxConn: the getter returns null when the attribute is
        // absent.
        return xmlRefreshInterval;
    }

    /**
     * Sets the value of the xmlRefreshInterval property.
     *
     * @param value allowed object is
     * {@link BigInteger }
     */
    public void setXmlRefreshInterval(BigInteger value) {
        this.xmlRefreshInterval = value;
    }

    /**
     * Gets the value of the scriptPath property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getScriptPath() {
        return scriptPath;
    }

    /**
     * Sets the value of the scriptPath property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setScriptPath(String value) {
        this.scriptPath = value;
    }

    /**
     * Gets the value of the hints property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHints() {
        return hints;
    }

    /**
     * Sets the value of the hints property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setHints(String value) {
        this.hints = value;
    }

    /**
     * Gets the value of the isExtGatewayInProcess property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isIsExtGatewayInProcess() {
        // The one boolean getter here that returns Boolean with no default. It yields null when
        // absent, so unboxing the result directly throws NullPointerException.
        return isExtGatewayInProcess;
    }

    /**
     * Sets the value of the isExtGatewayInProcess property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsExtGatewayInProcess(Boolean value) {
        this.isExtGatewayInProcess = value;
    }

    /**
     * Gets the value of the extGatewayDelimiter property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getExtGatewayDelimiter() {
        return extGatewayDelimiter;
    }

    /**
     * Sets the value of the extGatewayDelimiter property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setExtGatewayDelimiter(String value) {
        this.extGatewayDelimiter = value;
    }

    /**
     * Gets the value of the isSysGen property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsSysGen() {
        if (isSysGen == null) {
            return false;
        } else {
            return isSysGen;
        }
    }

    /**
     * Sets the value of the isSysGen property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsSysGen(Boolean value) {
        this.isSysGen = value;
    }

    /**
     * Gets the value of the isDDLAggr property.
     *
     * @return possible object is
     * {@link Boolean }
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
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsDDLAggr(Boolean value) {
        this.isDDLAggr = value;
    }

    /**
     * Gets the value of the isDeployedView property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsDeployedView() {
        if (isDeployedView == null) {
            return false;
        } else {
            return isDeployedView;
        }
    }

    /**
     * Sets the value of the isDeployedView property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsDeployedView(Boolean value) {
        this.isDeployedView = value;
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
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}RefPhysicalTable"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalTable"
    })
    public static class SourceTable {

        // A single reference to another physical table; SourceTable itself is optional in the
        // enclosing type.
        @XmlElement(name = "RefPhysicalTable", required = true)
        protected RefT refPhysicalTable;

        /**
         * Gets the value of the refPhysicalTable property.
         *
         * @return possible object is
         * {@link RefT }
         */
        public RefT getRefPhysicalTable() {
            return refPhysicalTable;
        }

        /**
         * Sets the value of the refPhysicalTable property.
         *
         * @param value allowed object is
         * {@link RefT }
         */
        public void setRefPhysicalTable(RefT value) {
            this.refPhysicalTable = value;
        }

    }

}
