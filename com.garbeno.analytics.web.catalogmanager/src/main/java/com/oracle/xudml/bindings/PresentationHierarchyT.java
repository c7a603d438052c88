package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All three elements are optional and written in propOrder order: Levels, Aliases, DisplayColumns.
 * The wrapper objects are null when absent, even though the lists inside them are created on read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "presentationHierarchy_t", propOrder = {
    "levels",
    "aliases",
    "displayColumns"
})
public class PresentationHierarchyT
    extends ObjectT
{

    // Holds references to presentation levels, not the levels themselves.
    @XmlElement(name = "Levels")
    protected PresentationLevelListT levels;
    @XmlElement(name = "Aliases")
    protected AliasesT aliases;
    @XmlElement(name = "DisplayColumns")
    protected PresentationColumnListT displayColumns;
    @XmlAttribute
    protected Boolean hasDispName;
    @XmlAttribute
    protected String dispName;
    @XmlAttribute
    protected Boolean hasDispDescription;
    @XmlAttribute
    protected String dispDescription;

    /**
     * Gets the value of the levels property.
     *
     * @return possible object is
     * {@link PresentationLevelListT }
     */
    public PresentationLevelListT getLevels() {
        return levels;
    }

    /**
     * Sets the value of the levels property.
     *
     * @param value allowed object is
     * {@link PresentationLevelListT }
     */
    public void setLevels(PresentationLevelListT value) {
        this.levels = value;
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
     * Gets the value of the displayColumns property.
     *
     * @return possible object is
     * {@link PresentationColumnListT }
     */
    public PresentationColumnListT getDisplayColumns() {
        return displayColumns;
    }

    /**
     * Sets the value of the displayColumns property.
     *
     * @param value allowed object is
     * {@link PresentationColumnListT }
     */
    public void setDisplayColumns(PresentationColumnListT value) {
        this.displayColumns = value;
    }

    /**
     * Gets the value of the hasDispName property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isHasDispName() {
        // False when the attribute is absent, whether or not dispName is set; the flag and the
        // value are stored independently.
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

}
