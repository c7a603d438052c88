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
 * 				  AW cube dimension object extension
 * 			
 * 
 * <p>Java class for awDimension_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="awDimension_t">
 *   &lt;complexContent>
 *     &lt;extension base="object_t">
 *       &lt;sequence>
 *         &lt;element name="AggrConnPool" type="aggrConnPool_t" minOccurs="0"/>
 *         &lt;element name="AWObjects" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="AWObject" type="awObject_t" maxOccurs="unbounded"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="physicalTableTypes_t" default="none" />
 *       &lt;attribute name="isCacheable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="cacheExpiry" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="isCacheEventTable" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="isOverrideCacheProp" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="pollFreq" type="{http://www.w3.org/2001/XMLSchema}integer" default="3600" />
 *       &lt;attribute name="x" type="{http://www.w3.org/2001/XMLSchema}integer" default="0" />
 *       &lt;attribute name="y" type="{http://www.w3.org/2001/XMLSchema}integer" default="0" />
 *       &lt;attribute name="rowCount" type="{http://www.w3.org/2001/XMLSchema}double" default="0" />
 *       &lt;attribute name="lastUpdated" type="{http://www.w3.org/2001/XMLSchema}NMTOKEN" />
 *       &lt;attribute name="hints" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isSysGen" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="isDDLAggr" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="isTimeDim" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="extName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "awDimension_t", propOrder = {
    "aggrConnPool",
    "awObjects"
})
public class AwDimensionT
    extends ObjectT
{

    // Elements are written AggrConnPool then AWObjects, following propOrder.
    @XmlElement(name = "AggrConnPool")
    protected AggrConnPoolT aggrConnPool;
    // The AWObjects wrapper is optional. Null omits the element, which differs from an empty
    // wrapper that is written with no children.
    @XmlElement(name = "AWObjects")
    protected AWObjects awObjects;
    // Null means the type attribute is absent. getType() then reports NONE without storing it.
    @XmlAttribute
    protected PhysicalTableTypesT type;
    @XmlAttribute
    protected Boolean isCacheable;
    @XmlAttribute
    protected BigInteger cacheExpiry;
    @XmlAttribute
    protected Boolean isCacheEventTable;
    // This is named isOverrideCacheProp, not isOverrideCacheProperties as on AwCubeT. The field
    // name is the XML attribute name, so renaming it to match would change which attribute is
    // read.
    @XmlAttribute
    protected Boolean isOverrideCacheProp;
    // Unlike AwCubeT, pollFreq here has a schema default of 3600, which is applied only by
    // getPollFreq.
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
    protected String hints;
    @XmlAttribute
    protected Boolean isSysGen;
    @XmlAttribute
    protected Boolean isDDLAggr;
    @XmlAttribute
    protected Boolean isTimeDim;
    // extName is optional here, though it is required on AwCubeT, so getExtName can return null.
    @XmlAttribute
    protected String extName;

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
     * Gets the value of the awObjects property.
     * 
     * @return
     *     possible object is
     *     {@link AwDimensionT.AWObjects }
     *     
     */
    public AwDimensionT.AWObjects getAWObjects() {
        return awObjects;
    }

    /**
     * Sets the value of the awObjects property.
     * 
     * @param value
     *     allowed object is
     *     {@link AwDimensionT.AWObjects }
     *     
     */
    public void setAWObjects(AwDimensionT.AWObjects value) {
        this.awObjects = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link PhysicalTableTypesT }
     *     
     */
    public PhysicalTableTypesT getType() {
        // A missing type returns PhysicalTableTypesT.NONE, the schema default "none". The field
        // stays null, so marshalling leaves type out.
        if (type == null) {
            return PhysicalTableTypesT.NONE;
        } else {
            return type;
        }
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link PhysicalTableTypesT }
     *     
     */
    public void setType(PhysicalTableTypesT value) {
        this.type = value;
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
        // A missing isCacheable reads as true. The field stays null and the attribute is not
        // written.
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
     * Gets the value of the isOverrideCacheProp property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsOverrideCacheProp() {
        // Absent means false here, whereas the matching cube flag defaults to true.
        if (isOverrideCacheProp == null) {
            return false;
        } else {
            return isOverrideCacheProp;
        }
    }

    /**
     * Sets the value of the isOverrideCacheProp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsOverrideCacheProp(Boolean value) {
        this.isOverrideCacheProp = value;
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
        if (pollFreq == null) {
            // A missing pollFreq reads as 3600, and a new BigInteger is built on each such call.
            // The field stays null, so the attribute is still omitted when written.
            return new BigInteger("3600");
        } else {
            return pollFreq;
        }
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
        // x and y read as zero when absent, and nothing is stored.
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
        // A missing rowCount gives 0.0.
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
     * Gets the value of the isSysGen property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsSysGen() {
        // isSysGen, isDDLAggr and isTimeDim all read as false when missing, leaving their fields
        // null.
        if (isSysGen == null) {
            return false;
        } else {
            return isSysGen;
        }
    }

    /**
     * Sets the value of the isSysGen property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSysGen(Boolean value) {
        this.isSysGen = value;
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
     * Gets the value of the isTimeDim property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsTimeDim() {
        if (isTimeDim == null) {
            return false;
        } else {
            return isTimeDim;
        }
    }

    /**
     * Sets the value of the isTimeDim property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsTimeDim(Boolean value) {
        this.isTimeDim = value;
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
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="AWObject" type="awObject_t" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "awObject"
    })
    public static class AWObjects {

        // The schema requires at least one AWObject, but an empty list is allowed here. An
        // AWObjects wrapper with no children marshals as an empty element.
        @XmlElement(name = "AWObject", required = true)
        protected List<AwObjectT> awObject;

        /**
         * Gets the value of the awObject property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the awObject property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAWObject().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AwObjectT }
         * 
         * 
         */
        public List<AwObjectT> getAWObject() {
            // Lazy creation keeps this from returning null. There is no setter, so entries are
            // added to the returned list.
            if (awObject == null) {
                awObject = new ArrayList<AwObjectT>();
            }
            return this.awObject;
        }

    }

}
