package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dimension_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.DimensionT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="dimension_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}object_t">
 *       &lt;sequence>
 *         &lt;element name="RootLevels" type="{}dimension_t.RootLevels" minOccurs="0"/>
 *         &lt;element name="DefaultRootLevel" type="{}dimension_t.DefaultRootLevel" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="isTimeDim" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="isRagged" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="isSkipped" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="isValueBased" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dimension_t", propOrder = {
    "rootLevels",
    "defaultRootLevel"
})
public class DimensionT
    extends ObjectT
{

    // Both children are optional and independent. Nothing here checks that defaultRootLevel refers
    // to one of the levels listed in rootLevels.
    @XmlElement(name = "RootLevels")
    protected RootLevels rootLevels;
    @XmlElement(name = "DefaultRootLevel")
    protected DefaultRootLevel defaultRootLevel;
    // These four flags have no schema default, so the isIs getters return null for an absent
    // attribute. Unboxing the result into boolean without a null check throws
    // NullPointerException. The attribute names are the field names verbatim.
    @XmlAttribute
    protected Boolean isTimeDim;
    @XmlAttribute
    protected Boolean isRagged;
    @XmlAttribute
    protected Boolean isSkipped;
    @XmlAttribute
    protected Boolean isValueBased;

    /**
     * Gets the value of the rootLevels property.
     * 
     * @return
     *     possible object is
     *     {@link RootLevels }
     *     
     */
    public RootLevels getRootLevels() {
        return rootLevels;
    }

    /**
     * Sets the value of the rootLevels property.
     * 
     * @param value
     *     allowed object is
     *     {@link RootLevels }
     *     
     */
    public void setRootLevels(RootLevels value) {
        this.rootLevels = value;
    }

    /**
     * Gets the value of the defaultRootLevel property.
     * 
     * @return
     *     possible object is
     *     {@link DefaultRootLevel }
     *     
     */
    public DefaultRootLevel getDefaultRootLevel() {
        return defaultRootLevel;
    }

    /**
     * Sets the value of the defaultRootLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link DefaultRootLevel }
     *     
     */
    public void setDefaultRootLevel(DefaultRootLevel value) {
        this.defaultRootLevel = value;
    }

    /**
     * Gets the value of the isTimeDim property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsTimeDim() {
        // The getter name doubles the prefix because the property itself starts with is. The name
        // does not affect binding, since access is by field.
        return isTimeDim;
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
     * Gets the value of the isRagged property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsRagged() {
        return isRagged;
    }

    /**
     * Sets the value of the isRagged property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsRagged(Boolean value) {
        this.isRagged = value;
    }

    /**
     * Gets the value of the isSkipped property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsSkipped() {
        return isSkipped;
    }

    /**
     * Sets the value of the isSkipped property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSkipped(Boolean value) {
        this.isSkipped = value;
    }

    /**
     * Gets the value of the isValueBased property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsValueBased() {
        return isValueBased;
    }

    /**
     * Sets the value of the isValueBased property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsValueBased(Boolean value) {
        this.isValueBased = value;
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
     *         &lt;element name="RefLogicalLevel" type="{}ref_t"/>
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
        "refLogicalLevel"
    })
    public static class DefaultRootLevel {

        // Exactly one level reference is expected. A null field still marshals an empty
        // DefaultRootLevel element rather than failing.
        @XmlElement(name = "RefLogicalLevel", required = true)
        protected RefT refLogicalLevel;

        /**
         * Gets the value of the refLogicalLevel property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefLogicalLevel() {
            return refLogicalLevel;
        }

        /**
         * Sets the value of the refLogicalLevel property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefLogicalLevel(RefT value) {
            this.refLogicalLevel = value;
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
     *         &lt;element name="RefLogicalLevel" type="{}ref_t" maxOccurs="unbounded"/>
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
        "refLogicalLevel"
    })
    public static class RootLevels {

        // The schema expects at least one reference here. An empty list produces a RootLevels
        // element with no children, which only validation would catch.
        @XmlElement(name = "RefLogicalLevel", required = true)
        protected List<RefT> refLogicalLevel;

        /**
         * Gets the value of the refLogicalLevel property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLogicalLevel property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefLogicalLevel().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefLogicalLevel() {
            // The list is created on first access and never returns null. The caller edits the
            // stored list itself.
            if (refLogicalLevel == null) {
                refLogicalLevel = new ArrayList<RefT>();
            }
            return this.refLogicalLevel;
        }

    }

}
