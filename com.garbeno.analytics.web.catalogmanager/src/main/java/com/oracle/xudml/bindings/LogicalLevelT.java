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
 * Logical level
 * 
 * <p>Java class for logicalLevel_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalLevel_t", propOrder = {
    "columns",
    "parentLevels",
    "preferredDrillDown",
    "parentKey"
})
public class LogicalLevelT
    extends ObjectT
{

    // Elements are written in the order Columns, ParentLevels, PreferredDrillDown, ParentKey, as
    // given by propOrder. Every one is optional and reads as null when absent.
    @XmlElement(name = "Columns")
    protected Columns columns;
    @XmlElement(name = "ParentLevels")
    protected ParentLevels parentLevels;
    @XmlElement(name = "PreferredDrillDown")
    protected PreferredDrillDown preferredDrillDown;
    @XmlElement(name = "ParentKey")
    protected ParentKey parentKey;
    // These attributes are named after their fields, so a field rename changes the XML attribute
    // name. Their getters return the raw Boolean, so an absent attribute comes back as null and
    // must be checked before unboxing.
    @XmlAttribute
    protected Boolean isUniqueSourceKey;
    @XmlAttribute
    protected Boolean isGTA;
    @XmlAttribute
    protected Boolean isFDUC;
    // Held as the attribute's string value with no parsing done here.
    @XmlAttribute
    protected String levelConst;
    // BigInteger holds any integer the document carries, without overflow. Null means the
    // attribute is absent, which is not the same as zero.
    @XmlAttribute
    protected BigInteger memberCount;

    /**
     * Gets the value of the columns property.
     * 
     * @return
     *     possible object is
     *     {@link Columns }
     *     
     */
    public Columns getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     * 
     * @param value
     *     allowed object is
     *     {@link Columns }
     *     
     */
    public void setColumns(Columns value) {
        this.columns = value;
    }

    /**
     * Gets the value of the parentLevels property.
     * 
     * @return
     *     possible object is
     *     {@link ParentLevels }
     *     
     */
    public ParentLevels getParentLevels() {
        return parentLevels;
    }

    /**
     * Sets the value of the parentLevels property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParentLevels }
     *     
     */
    public void setParentLevels(ParentLevels value) {
        this.parentLevels = value;
    }

    /**
     * Gets the value of the preferredDrillDown property.
     * 
     * @return
     *     possible object is
     *     {@link PreferredDrillDown }
     *     
     */
    public PreferredDrillDown getPreferredDrillDown() {
        return preferredDrillDown;
    }

    /**
     * Sets the value of the preferredDrillDown property.
     * 
     * @param value
     *     allowed object is
     *     {@link PreferredDrillDown }
     *     
     */
    public void setPreferredDrillDown(PreferredDrillDown value) {
        this.preferredDrillDown = value;
    }

    /**
     * Gets the value of the parentKey property.
     * 
     * @return
     *     possible object is
     *     {@link ParentKey }
     *     
     */
    public ParentKey getParentKey() {
        return parentKey;
    }

    /**
     * Sets the value of the parentKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParentKey }
     *     
     */
    public void setParentKey(ParentKey value) {
        this.parentKey = value;
    }

    /**
     * Gets the value of the isUniqueSourceKey property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsUniqueSourceKey() {
        return isUniqueSourceKey;
    }

    /**
     * Sets the value of the isUniqueSourceKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsUniqueSourceKey(Boolean value) {
        this.isUniqueSourceKey = value;
    }

    /**
     * Gets the value of the isGTA property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsGTA() {
        return isGTA;
    }

    /**
     * Sets the value of the isGTA property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsGTA(Boolean value) {
        this.isGTA = value;
    }

    /**
     * Gets the value of the isFDUC property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsFDUC() {
        return isFDUC;
    }

    /**
     * Sets the value of the isFDUC property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsFDUC(Boolean value) {
        this.isFDUC = value;
    }

    /**
     * Gets the value of the levelConst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLevelConst() {
        return levelConst;
    }

    /**
     * Sets the value of the levelConst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLevelConst(String value) {
        this.levelConst = value;
    }

    /**
     * Gets the value of the memberCount property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMemberCount() {
        return memberCount;
    }

    /**
     * Sets the value of the memberCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMemberCount(BigInteger value) {
        this.memberCount = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalColumn"
    })
    public static class Columns {

        // The order of RefLogicalColumn items is preserved on reading and writing.
        @XmlElement(name = "RefLogicalColumn", required = true)
        protected List<RefT> refLogicalColumn;

        /**
         * Gets the value of the refLogicalColumn property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLogicalColumn property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefLogicalColumn().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefLogicalColumn() {
            // Created on first access. The returned list is stored in the object, so adding to it
            // is how columns are attached.
            if (refLogicalColumn == null) {
                refLogicalColumn = new ArrayList<RefT>();
            }
            return this.refLogicalColumn;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalKey"
    })
    public static class ParentKey {

        // A single key reference, in contrast to ParentLevels, which may list several levels.
        @XmlElement(name = "RefLogicalKey", required = true)
        protected RefT refLogicalKey;

        /**
         * Gets the value of the refLogicalKey property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefLogicalKey() {
            return refLogicalKey;
        }

        /**
         * Sets the value of the refLogicalKey property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefLogicalKey(RefT value) {
            this.refLogicalKey = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalLevel"
    })
    public static class ParentLevels {

        // ParentLevels and PreferredDrillDown have the same shape but are separate classes bound
        // to different elements. An instance of one cannot go to the other's setter, though RefT
        // items can move between their lists.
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
            // Created on first access. A non-null ParentLevels with an empty list still produces
            // an empty ParentLevels element.
            if (refLogicalLevel == null) {
                refLogicalLevel = new ArrayList<RefT>();
            }
            return this.refLogicalLevel;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalLevel"
    })
    public static class PreferredDrillDown {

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
            // Same lazy creation as ParentLevels.getRefLogicalLevel. Each instance owns its own
            // list.
            if (refLogicalLevel == null) {
                refLogicalLevel = new ArrayList<RefT>();
            }
            return this.refLogicalLevel;
        }

    }

}
