package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder order: RefBusinessModel, DefaultFactCol, Aliases, Tables. Only
 * RefBusinessModel is declared required. All attributes are optional, and their boolean getters
 * default to false without writing anything back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "presentationCatalog_t", propOrder = {
    "refBusinessModel",
    "defaultFactCol",
    "aliases",
    "tables"
})
public class PresentationCatalogT
    extends ObjectT
{

    // Required in the schema, but nothing here rejects null. A catalog with no business model
    // reference marshals without that element.
    @XmlElement(name = "RefBusinessModel", required = true)
    protected RefT refBusinessModel;
    @XmlElement(name = "DefaultFactCol")
    protected DefaultFactCol defaultFactCol;
    @XmlElement(name = "Aliases")
    protected AliasesT aliases;
    // Null when absent. The list inside Tables is created on read, but this wrapper is not, so
    // check getTables() for null before reaching the list.
    @XmlElement(name = "Tables")
    protected Tables tables;
    // Absent reads as false; the field keeps null, so output still omits the attribute.
    // isIsAutoAggr follows the same rule.
    @XmlAttribute
    protected Boolean isExportKeys;
    @XmlAttribute
    protected Boolean isAutoAggr;
    // The has-flags and their values are read independently. isHasDispName is false when the flag
    // is absent even if dispName holds text, and nothing here keeps the two consistent.
    @XmlAttribute
    protected Boolean hasDispName;
    @XmlAttribute
    protected String dispName;
    @XmlAttribute
    protected Boolean hasDispDescription;
    @XmlAttribute
    protected String dispDescription;

    /**
     * Gets the value of the refBusinessModel property.
     *
     * @return possible object is
     * {@link RefT }
     */
    public RefT getRefBusinessModel() {
        return refBusinessModel;
    }

    /**
     * Sets the value of the refBusinessModel property.
     *
     * @param value allowed object is
     * {@link RefT }
     */
    public void setRefBusinessModel(RefT value) {
        this.refBusinessModel = value;
    }

    /**
     * Gets the value of the defaultFactCol property.
     *
     * @return possible object is
     * {@link PresentationCatalogT.DefaultFactCol }
     */
    public DefaultFactCol getDefaultFactCol() {
        return defaultFactCol;
    }

    /**
     * Sets the value of the defaultFactCol property.
     *
     * @param value allowed object is
     * {@link PresentationCatalogT.DefaultFactCol }
     */
    public void setDefaultFactCol(DefaultFactCol value) {
        this.defaultFactCol = value;
    }

    /**
     * Gets the value of the aliases property.
     *
     * @return possible object is
     * {@link AliasesT }
     */
    public AliasesT getAliases() {
        return aliases;
    }

    /**
     * Sets the value of the aliases property.
     *
     * @param value allowed object is
     * {@link AliasesT }
     */
    public void setAliases(AliasesT value) {
        this.aliases = value;
    }

    /**
     * Gets the value of the tables property.
     *
     * @return possible object is
     * {@link PresentationCatalogT.Tables }
     */
    public Tables getTables() {
        return tables;
    }

    /**
     * Sets the value of the tables property.
     *
     * @param value allowed object is
     * {@link PresentationCatalogT.Tables }
     */
    public void setTables(Tables value) {
        this.tables = value;
    }

    /**
     * Gets the value of the isExportKeys property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsExportKeys() {
        if (isExportKeys == null) {
            return false;
        } else {
            return isExportKeys;
        }
    }

    /**
     * Sets the value of the isExportKeys property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsExportKeys(Boolean value) {
        this.isExportKeys = value;
    }

    /**
     * Gets the value of the isAutoAggr property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isIsAutoAggr() {
        if (isAutoAggr == null) {
            return false;
        } else {
            return isAutoAggr;
        }
    }

    /**
     * Sets the value of the isAutoAggr property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setIsAutoAggr(Boolean value) {
        this.isAutoAggr = value;
    }

    /**
     * Gets the value of the hasDispName property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isHasDispName() {
        if (hasDispName == null) {
            return false;
        } else {
            return hasDispName;
        }
    }

    /**
     * Sets the value of the hasDispName property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setHasDispName(Boolean value) {
        this.hasDispName = value;
    }

    /**
     * Gets the value of the dispName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDispName() {
        return dispName;
    }

    /**
     * Sets the value of the dispName property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setDispName(String value) {
        this.dispName = value;
    }

    /**
     * Gets the value of the hasDispDescription property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isHasDispDescription() {
        if (hasDispDescription == null) {
            return false;
        } else {
            return hasDispDescription;
        }
    }

    /**
     * Sets the value of the hasDispDescription property.
     *
     * @param value allowed object is
     * {@link Boolean }
     */
    public void setHasDispDescription(Boolean value) {
        this.hasDispDescription = value;
    }

    /**
     * Gets the value of the dispDescription property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDispDescription() {
        return dispDescription;
    }

    /**
     * Sets the value of the dispDescription property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setDispDescription(String value) {
        this.dispDescription = value;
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
     *         &lt;element ref="{}RefLogicalColumn"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalColumn"
    })
    public static class DefaultFactCol {

        // One logical column reference. DefaultFactCol itself is optional, so getDefaultFactCol()
        // may be null.
        @XmlElement(name = "RefLogicalColumn", required = true)
        protected RefT refLogicalColumn;

        /**
         * Gets the value of the refLogicalColumn property.
         *
         * @return possible object is
         * {@link RefT }
         */
        public RefT getRefLogicalColumn() {
            return refLogicalColumn;
        }

        /**
         * Sets the value of the refLogicalColumn property.
         *
         * @param value allowed object is
         * {@link RefT }
         */
        public void setRefLogicalColumn(RefT value) {
            this.refLogicalColumn = value;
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
     *         &lt;element ref="{}RefPresentationTable" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPresentationTable"
    })
    public static class Tables {

        @XmlElement(name = "RefPresentationTable", required = true)
        protected List<RefT> refPresentationTable;

        /**
         * Gets the value of the refPresentationTable property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refPresentationTable property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefPresentationTable().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         */
        public List<RefT> getRefPresentationTable() {
            // The list is created on first read and is never null through this getter; it is live,
            // so changes to it are marshalled. An empty list writes Tables with no children,
            // although the schema expects at least one.
            if (refPresentationTable == null) {
                refPresentationTable = new ArrayList<RefT>();
            }
            return this.refPresentationTable;
        }

    }

}
