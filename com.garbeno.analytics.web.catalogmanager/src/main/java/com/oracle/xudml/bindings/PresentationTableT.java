package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for presentationTable_t complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "presentationTable_t", propOrder = {
    "aliases",
    "columns"
})
public class PresentationTableT
    extends ObjectT {

    // Child elements are written in propOrder order, and propOrder lists these field names.
    // Renaming a field means updating propOrder too, or building the JAXB context fails.
    @XmlElement(name = "Aliases")
    protected AliasesT aliases;
    @XmlElement(name = "Columns")
    protected PresentationColumnListT columns;
    // Attributes with no explicit name take the field name. Renaming hasDispName, dispName,
    // hasDispDescription or dispDescription changes the XML attribute it reads and writes.
    @XmlAttribute
    protected Boolean hasDispName;
    @XmlAttribute
    protected String dispName;
    @XmlAttribute
    protected Boolean hasDispDescription;
    @XmlAttribute
    protected String dispDescription;

    /**
     * Gets the value of the aliases property.
     *
     * @return
     *     possible object is
     *     {@link AliasesT }
     */
    public AliasesT getAliases() {
        return aliases;
    }

    /**
     * Sets the value of the aliases property.
     *
     * @param value
     *     allowed object is
     *     {@link AliasesT }
     */
    public void setAliases(AliasesT value) {
        this.aliases = value;
    }

    /**
     * Gets the value of the columns property.
     *
     * @return
     *     possible object is
     *     {@link PresentationColumnListT }
     */
    public PresentationColumnListT getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     *
     * @param value
     *     allowed object is
     *     {@link PresentationColumnListT }
     */
    public void setColumns(PresentationColumnListT value) {
        this.columns = value;
    }

    /**
     * Gets the value of the hasDispName property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isHasDispName() {
        // An absent attribute reads as false. Setting null restores that default and leaves the
        // attribute out on output.
        if (hasDispName == null) {
            return false;
        } else {
            return hasDispName;
        }
    }

    /**
     * Sets the value of the hasDispName property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setHasDispName(Boolean value) {
        this.hasDispName = value;
    }

    /**
     * Gets the value of the dispName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getDispName() {
        return dispName;
    }

    /**
     * Sets the value of the dispName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setDispName(String value) {
        this.dispName = value;
    }

    /**
     * Gets the value of the hasDispDescription property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isHasDispDescription() {
        // This uses the same default as isHasDispName: a missing attribute means false.
        if (hasDispDescription == null) {
            return false;
        } else {
            return hasDispDescription;
        }
    }

    /**
     * Sets the value of the hasDispDescription property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setHasDispDescription(Boolean value) {
        this.hasDispDescription = value;
    }

    /**
     * Gets the value of the dispDescription property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getDispDescription() {
        return dispDescription;
    }

    /**
     * Sets the value of the dispDescription property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setDispDescription(String value) {
        this.dispDescription = value;
    }

}
