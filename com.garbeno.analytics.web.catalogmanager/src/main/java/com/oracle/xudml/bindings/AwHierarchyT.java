package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				  AW Hierarchy object extension. 
 * 			
 * 
 * <p>Java class for awHierarchy_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="awHierarchy_t">
 *   &lt;complexContent>
 *     &lt;extension base="object_t">
 *       &lt;sequence>
 *         &lt;element name="Levels" type="awLevelList_t" minOccurs="0"/>
 *         &lt;element name="Columns" type="awColumnList_t" minOccurs="0"/>
 *         &lt;element name="MemberKey" minOccurs="0">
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
 *       &lt;attribute name="type" type="awHierarchyType_t" />
 *       &lt;attribute name="isDefault" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="extName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dataType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="scale" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="precision" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="nullable" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "awHierarchy_t", propOrder = {
    "levels",
    "columns",
    "memberKey"
})
public class AwHierarchyT
    extends ObjectT
{

    // Elements are written Levels, Columns, MemberKey, following propOrder. Each may be null and
    // is then left out.
    @XmlElement(name = "Levels")
    protected AwLevelListT levels;
    @XmlElement(name = "Columns")
    protected AwColumnListT columns;
    @XmlElement(name = "MemberKey")
    protected MemberKey memberKey;
    // The schema gives no default, so getType returns null when the attribute is missing.
    @XmlAttribute
    protected AwHierarchyTypeT type;
    @XmlAttribute
    protected Boolean isDefault;
    @XmlAttribute(required = true)
    protected String extName;
    @XmlAttribute(required = true)
    protected String dataType;
    // Here scale is xs:boolean in the schema and a primitive boolean field, while AwColumnT and
    // AwLevelT hold scale as a BigInteger. Values cannot be copied between them directly.
    @XmlAttribute(required = true)
    protected boolean scale;
    // precision is a boxed BigInteger, so unlike scale and nullable it stays null when missing.
    @XmlAttribute(required = true)
    protected BigInteger precision;
    // Primitive fields are always written. A missing nullable or scale attribute reads as false
    // and cannot be told apart from an explicit false.
    @XmlAttribute(required = true)
    protected boolean nullable;

    /**
     * Gets the value of the levels property.
     * 
     * @return
     *     possible object is
     *     {@link AwLevelListT }
     *     
     */
    public AwLevelListT getLevels() {
        return levels;
    }

    /**
     * Sets the value of the levels property.
     * 
     * @param value
     *     allowed object is
     *     {@link AwLevelListT }
     *     
     */
    public void setLevels(AwLevelListT value) {
        this.levels = value;
    }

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
     * Gets the value of the memberKey property.
     * 
     * @return
     *     possible object is
     *     {@link AwHierarchyT.MemberKey }
     *     
     */
    public AwHierarchyT.MemberKey getMemberKey() {
        return memberKey;
    }

    /**
     * Sets the value of the memberKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link AwHierarchyT.MemberKey }
     *     
     */
    public void setMemberKey(AwHierarchyT.MemberKey value) {
        this.memberKey = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link AwHierarchyTypeT }
     *     
     */
    public AwHierarchyTypeT getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link AwHierarchyTypeT }
     *     
     */
    public void setType(AwHierarchyTypeT value) {
        this.type = value;
    }

    /**
     * Gets the value of the isDefault property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsDefault() {
        // A missing isDefault reads as false without setting the field.
        if (isDefault == null) {
            return false;
        } else {
            return isDefault;
        }
    }

    /**
     * Sets the value of the isDefault property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDefault(Boolean value) {
        this.isDefault = value;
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
     */
    public boolean isScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     * 
     */
    public void setScale(boolean value) {
        this.scale = value;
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
    public static class MemberKey {

        // The schema requires this element, yet a MemberKey without RefAWColumn unmarshals with
        // this left null.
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
