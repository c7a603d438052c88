package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes Tables before DisplayFolders. Renaming either field without updating propOrder
 * stops the JAXB context from being built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "businessModel_t", propOrder = {"tables", "displayFolders"})
public class BusinessModelT
    extends ObjectT {

    // Both container elements are optional, so either getter here may return null. The list
    // getters inside them never return null.
    @XmlElement(name = "Tables")
    protected Tables tables;
    @XmlElement(name = "DisplayFolders")
    protected DisplayFolders displayFolders;
    // Null when the attribute is absent, which differs from false. isIsClassicStar() and
    // isIsAvailable() return the boxed value unchanged.
    @XmlAttribute
    protected Boolean isClassicStar;
    @XmlAttribute
    protected Boolean isAvailable;

    /**
     * Gets the value of the tables property.
     *
     * @return possible object is
     *         {@link Tables }
     *
     */
    public Tables getTables() {
        return tables;
    }

    /**
     * Sets the value of the tables property.
     *
     * @param value allowed object is
     *              {@link Tables }
     *
     */
    public void setTables(Tables value) {
        this.tables = value;
    }

    /**
     * Gets the value of the displayFolders property.
     *
     * @return possible object is
     *         {@link DisplayFolders }
     *
     */
    public DisplayFolders getDisplayFolders() {
        return displayFolders;
    }

    /**
     * Sets the value of the displayFolders property.
     *
     * @param value allowed object is
     *              {@link DisplayFolders }
     *
     */
    public void setDisplayFolders(DisplayFolders value) {
        this.displayFolders = value;
    }

    /**
     * Gets the value of the isClassicStar property.
     *
     * @return possible object is
     *         {@link Boolean }
     *
     */
    public Boolean isIsClassicStar() {
        return isClassicStar;
    }

    /**
     * Sets the value of the isClassicStar property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     *
     */
    public void setIsClassicStar(Boolean value) {
        this.isClassicStar = value;
    }

    /**
     * Gets the value of the isAvailable property.
     *
     * @return possible object is
     *         {@link Boolean }
     *
     */
    public Boolean isIsAvailable() {
        return isAvailable;
    }

    /**
     * Sets the value of the isAvailable property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     *
     */
    public void setIsAvailable(Boolean value) {
        this.isAvailable = value;
    }


    /**
     * The DisplayFolders of a Business Model
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"refLogicalDisplayFolder"})
    public static class DisplayFolders {

        // Marked required, but nothing here enforces it, so the list can still be empty.
        @XmlElement(name = "RefLogicalDisplayFolder", required = true)
        protected List<RefT> refLogicalDisplayFolder;

        /**
         * Gets the value of the refLogicalDisplayFolder property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLogicalDisplayFolder property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefLogicalDisplayFolder().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefLogicalDisplayFolder() {
            // Field access fills this list directly during unmarshalling. It stays null until JAXB
            // reads an element or this getter runs, so callers always get a live list, which is
            // empty when nothing was read.
            if (refLogicalDisplayFolder == null) {
                refLogicalDisplayFolder = new ArrayList<RefT>();
            }
            return this.refLogicalDisplayFolder;
        }

    }


    // Anonymous type that appears only inside a business model's Tables element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"refLogicalTable"})
    public static class Tables {

        // Not required, unlike the display folder references, so a Tables element with no entries
        // still binds.
        @XmlElement(name = "RefLogicalTable")
        protected List<RefT> refLogicalTable;

        /**
         * Gets the value of the refLogicalTable property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLogicalTable property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefLogicalTable().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefLogicalTable() {
            // Same lazy creation as above. Adding to the returned list changes what gets
            // marshalled.
            if (refLogicalTable == null) {
                refLogicalTable = new ArrayList<RefT>();
            }
            return this.refLogicalTable;
        }

    }

}
