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
 * 
 * 				   AW cube object extension
 * 			
 * 
 * <p>Java class for awCube_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="awCube_t">
 *   &lt;complexContent>
 *     &lt;extension base="object_t">
 *       &lt;sequence>
 *         &lt;element name="Columns" type="awColumnList_t" minOccurs="0"/>
 *         &lt;element name="AggrConnPool" type="aggrConnPool_t" minOccurs="0"/>
 *         &lt;element name="CompositeInfo" type="compositeInfo_t" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="extName" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *             &lt;minLength value="1"/>
 *             &lt;maxLength value="511"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="isCacheable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="cacheExpiry" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="isCacheEventTable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="pollFreq" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="x" type="{http://www.w3.org/2001/XMLSchema}integer" default="0" />
 *       &lt;attribute name="y" type="{http://www.w3.org/2001/XMLSchema}integer" default="0" />
 *       &lt;attribute name="rowCount" type="{http://www.w3.org/2001/XMLSchema}double" default="0" />
 *       &lt;attribute name="lastUpdated" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
 *       &lt;attribute name="hints" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isExtGatewayInProcess" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="isOverrideCacheProperties" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="isDDLAggr" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="isPartitioned" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="densityStatus" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
 *       &lt;attribute name="materializationStatus" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "awCube_t", propOrder = {
    "columns",
    "aggrConnPool",
    "compositeInfo"
})
public class AwCubeT
    extends ObjectT
{

    // The three elements are written in propOrder: Columns, then AggrConnPool, then each
    // CompositeInfo entry. A null element is left out.
    @XmlElement(name = "Columns")
    protected AwColumnListT columns;
    @XmlElement(name = "AggrConnPool")
    protected AggrConnPoolT aggrConnPool;
    @XmlElement(name = "CompositeInfo")
    protected List<CompositeInfoT> compositeInfo;
    // The schema limits extName to an NMTOKEN of 1 to 511 characters. setExtName does not check
    // this, so only schema validation would reject an empty or longer value.
    @XmlAttribute(required = true)
    protected String extName;
    @XmlAttribute
    protected Boolean isCacheable;
    // cacheExpiry and pollFreq have no default here. Their getters return null when the attribute
    // is missing, unlike x, y and rowCount.
    @XmlAttribute
    protected BigInteger cacheExpiry;
    @XmlAttribute
    protected Boolean isCacheEventTable;
    @XmlAttribute
    protected BigInteger pollFreq;
    @XmlAttribute
    protected BigInteger x;
    @XmlAttribute
    protected BigInteger y;
    // This is kept as a boxed Double so that a missing rowCount is not written as an explicit 0
    // when marshalling.
    @XmlAttribute
    protected Double rowCount;
    @XmlAttribute
    protected String lastUpdated;
    @XmlAttribute
    protected String hints;
    // The schema gives no default, so this stays a three-state Boolean and its getter can return
    // null.
    @XmlAttribute
    protected Boolean isExtGatewayInProcess;
    @XmlAttribute
    protected Boolean isOverrideCacheProperties;
    @XmlAttribute
    protected Boolean isDDLAggr;
    @XmlAttribute
    protected Boolean isPartitioned;
    @XmlAttribute
    protected String densityStatus;
    @XmlAttribute
    protected String materializationStatus;

    /**
     * Gets the value of the columns property.
     * 
     * @return
     *     possible object is
     *     {@link AwColumnListT }
     *     
     */
    public AwColumnListT getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     * 
     * @param value
     *     allowed object is
     *     {@link AwColumnListT }
     *     
     */
    public void setColumns(AwColumnListT value) {
        this.columns = value;
    }

    /**
     * Gets the value of the aggrConnPool property.
     * 
     * @return
     *     possible object is
     *     {@link AggrConnPoolT }
     *     
     */
    public AggrConnPoolT getAggrConnPool() {
        return aggrConnPool;
    }

    /**
     * Sets the value of the aggrConnPool property.
     * 
     * @param value
     *     allowed object is
     *     {@link AggrConnPoolT }
     *     
     */
    public void setAggrConnPool(AggrConnPoolT value) {
        this.aggrConnPool = value;
    }

    /**
     * Gets the value of the compositeInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the compositeInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompositeInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CompositeInfoT }
     * 
     * 
     */
    public List<CompositeInfoT> getCompositeInfo() {
        // The list is created on first read. There is no setter, so CompositeInfo entries are
        // added through this list. An empty list writes no CompositeInfo elements.
        if (compositeInfo == null) {
            compositeInfo = new ArrayList<CompositeInfoT>();
        }
        return this.compositeInfo;
    }

    /**
     * Gets the value of the extName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtName() {
        return extName;
    }

    /**
     * Sets the value of the extName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtName(String value) {
        this.extName = value;
    }

    /**
     * Gets the value of the isCacheable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsCacheable() {
        // A missing isCacheable reads as true, the schema default. The field stays null, so output
        // still omits the attribute.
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
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsCacheable(Boolean value) {
        this.isCacheable = value;
    }

    /**
     * Gets the value of the cacheExpiry property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCacheExpiry() {
        return cacheExpiry;
    }

    /**
     * Sets the value of the cacheExpiry property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCacheExpiry(BigInteger value) {
        this.cacheExpiry = value;
    }

    /**
     * Gets the value of the isCacheEventTable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsCacheEventTable() {
        // A missing isCacheEventTable reads as false without setting the field.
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
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsCacheEventTable(Boolean value) {
        this.isCacheEventTable = value;
    }

    /**
     * Gets the value of the pollFreq property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPollFreq() {
        return pollFreq;
    }

    /**
     * Sets the value of the pollFreq property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPollFreq(BigInteger value) {
        this.pollFreq = value;
    }

    /**
     * Gets the value of the x property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getX() {
        // A missing x gives a fresh zero on each call without storing it, so marshalling still
        // omits the attribute. For example, with x unset, getX() returns 0 and the written element
        // has no x.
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
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setX(BigInteger value) {
        this.x = value;
    }

    /**
     * Gets the value of the y property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getY() {
        // As with x, this returns zero when absent and leaves the field null.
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
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setY(BigInteger value) {
        this.y = value;
    }

    /**
     * Gets the value of the rowCount property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public double getRowCount() {
        // A missing rowCount returns 0.0. A present value is unboxed.
        if (rowCount == null) {
            return  0;
        } else {
            return rowCount;
        }
    }

    /**
     * Sets the value of the rowCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setRowCount(Double value) {
        this.rowCount = value;
    }

    /**
     * Gets the value of the lastUpdated property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Sets the value of the lastUpdated property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastUpdated(String value) {
        this.lastUpdated = value;
    }

    /**
     * Gets the value of the hints property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHints() {
        return hints;
    }

    /**
     * Sets the value of the hints property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHints(String value) {
        this.hints = value;
    }

    /**
     * Gets the value of the isExtGatewayInProcess property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsExtGatewayInProcess() {
        // This returns the raw Boolean, which is null when the attribute is absent. Callers must
        // check before unboxing.
        return isExtGatewayInProcess;
    }

    /**
     * Sets the value of the isExtGatewayInProcess property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsExtGatewayInProcess(Boolean value) {
        this.isExtGatewayInProcess = value;
    }

    /**
     * Gets the value of the isOverrideCacheProperties property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsOverrideCacheProperties() {
        // This defaults to true when absent, matching the schema default for
        // isOverrideCacheProperties. The similar flag on AwDimensionT defaults to false instead.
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
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsOverrideCacheProperties(Boolean value) {
        this.isOverrideCacheProperties = value;
    }

    /**
     * Gets the value of the isDDLAggr property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsDDLAggr() {
        // A missing isDDLAggr reads as false, and the field stays null.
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
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDDLAggr(Boolean value) {
        this.isDDLAggr = value;
    }

    /**
     * Gets the value of the isPartitioned property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsPartitioned() {
        // A missing isPartitioned reads as false, and the field stays null.
        if (isPartitioned == null) {
            return false;
        } else {
            return isPartitioned;
        }
    }

    /**
     * Sets the value of the isPartitioned property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsPartitioned(Boolean value) {
        this.isPartitioned = value;
    }

    /**
     * Gets the value of the densityStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDensityStatus() {
        // "unknown" is returned for a missing densityStatus even though the schema lists no
        // default. The field stays null, so no densityStatus attribute is written.
        if (densityStatus == null) {
            return "unknown";
        } else {
            return densityStatus;
        }
    }

    /**
     * Sets the value of the densityStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDensityStatus(String value) {
        this.densityStatus = value;
    }

    /**
     * Gets the value of the materializationStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaterializationStatus() {
        // The same rule as densityStatus applies: reads give "unknown", and nothing is written
        // while the field is null.
        if (materializationStatus == null) {
            return "unknown";
        } else {
            return materializationStatus;
        }
    }

    /**
     * Sets the value of the materializationStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaterializationStatus(String value) {
        this.materializationStatus = value;
    }

}
