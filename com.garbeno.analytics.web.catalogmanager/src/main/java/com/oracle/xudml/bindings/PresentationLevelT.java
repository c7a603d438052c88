package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * RefLogicalLevel, DrillTo and Columns are written in that order; only RefLogicalLevel is declared
 * required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "presentationLevel_t", propOrder = {
    "refLogicalLevel",
    "drillTo",
    "columns"
})
public class PresentationLevelT
    extends ObjectT
{

    @XmlElement(name = "RefLogicalLevel", required = true)
    protected RefT refLogicalLevel;
    // Reuses the level-list wrapper: drill targets are other presentation levels, referenced
    // rather than nested.
    @XmlElement(name = "DrillTo")
    protected PresentationLevelListT drillTo;
    @XmlElement(name = "Columns")
    protected PresentationColumnListT columns;
    @XmlAttribute
    protected Boolean hasDispName;
    // The attribute is named displayName, from the field, not dispName as in the sibling
    // presentation types. Code that reads dispName elsewhere will not find it on a level.
    @XmlAttribute
    protected String displayName;
    @XmlAttribute
    protected Boolean hasDispDescription;
    @XmlAttribute
    protected String dispDescription;

    /**
     * Gets the value of the refLogicalLevel property.
     *
     * @return possible object is
     * {@link RefT }
     */
    public RefT getRefLogicalLevel() {
        return refLogicalLevel;
    }

    /**
     * Sets the value of the refLogicalLevel property.
     *
     * @param value allowed object is
     * {@link RefT }
     */
    public void setRefLogicalLevel(RefT value) {
        this.refLogicalLevel = value;
    }

    /**
     * Gets the value of the drillTo property.
     *
     * @return possible object is
     * {@link PresentationLevelListT }
     */
    public PresentationLevelListT getDrillTo() {
        return drillTo;
    }

    /**
     * Sets the value of the drillTo property.
     *
     * @param value allowed object is
     * {@link PresentationLevelListT }
     */
    public void setDrillTo(PresentationLevelListT value) {
        this.drillTo = value;
    }

    /**
     * Gets the value of the columns property.
     *
     * @return possible object is
     * {@link PresentationColumnListT }
     */
    public PresentationColumnListT getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     *
     * @param value allowed object is
     * {@link PresentationColumnListT }
     */
    public void setColumns(PresentationColumnListT value) {
        this.columns = value;
    }

    /**
     * Gets the value of the hasDispName property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public boolean isHasDispName() {
        // False when absent; the field stays null and nothing is written back.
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
     * Gets the value of the displayName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     *
     * @param value allowed object is
     * {@link String }
     */
    public void setDisplayName(String value) {
        this.displayName = value;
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
