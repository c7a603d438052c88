package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *        AW Level object extension
 *         
 * 
 * <p>Java class for awLevel_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="awLevel_t">
 *   &lt;complexContent>
 *     &lt;extension base="object_t">
 *       &lt;sequence>
 *         &lt;element name="Columns" type="awColumnList_t"/>
 *         &lt;element name="LevelKey">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="RefAWColumn" type="ref_t"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="extName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dataType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="scale" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="nullable" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="precision" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "awLevel_t", propOrder = {
    "columns",
    "levelKey"
})
public class AwLevelT
    extends ObjectT
{

    // Unlike on AwHierarchyT and AwCubeT, Columns and LevelKey are both required here and are
    // written in that order. JAXB still leaves them null if they are absent on input.
    @XmlElement(name = "Columns", required = true)
    protected AwColumnListT columns;
    @XmlElement(name = "LevelKey", required = true)
    protected LevelKey levelKey;
    // Attribute names come from the field names, so renaming a field changes the XML it reads and
    // writes.
    @XmlAttribute(required = true)
    protected String extName;
    @XmlAttribute(required = true)
    protected String dataType;
    // scale and precision are unbounded BigInteger values, and nothing checks their sign or range.
    @XmlAttribute(required = true)
    protected BigInteger scale;
    // This is a primitive, so nullable is always written and a missing attribute reads as false.
    @XmlAttribute(required = true)
    protected boolean nullable;
    @XmlAttribute(required = true)
    protected BigInteger precision;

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
     * Gets the value of the levelKey property.
     * 
     * @return
     *     possible object is
     *     {@link AwLevelT.LevelKey }
     *     
     */
    public AwLevelT.LevelKey getLevelKey() {
        return levelKey;
    }

    /**
     * Sets the value of the levelKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link AwLevelT.LevelKey }
     *     
     */
    public void setLevelKey(AwLevelT.LevelKey value) {
        this.levelKey = value;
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
     * Gets the value of the dataType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataType(String value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the scale property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setScale(BigInteger value) {
        this.scale = value;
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
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPrecision() {
        return precision;
    }

    /**
     * Sets the value of the precision property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPrecision(BigInteger value) {
        this.precision = value;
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
     *         &lt;element name="RefAWColumn" type="ref_t"/>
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
        "refAWColumn"
    })
    public static class LevelKey {

        // The schema requires this element, yet a LevelKey without RefAWColumn unmarshals with
        // this null and marshals as an empty LevelKey element.
        @XmlElement(name = "RefAWColumn", required = true)
        protected RefT refAWColumn;

        /**
         * Gets the value of the refAWColumn property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefAWColumn() {
            return refAWColumn;
        }

        /**
         * Sets the value of the refAWColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefAWColumn(RefT value) {
            this.refAWColumn = value;
        }

    }

}
