package com.oracle.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReportObject_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReportObject_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}MappingT">
 *       &lt;sequence>
 *         &lt;element name="BusinessModel" type="{}MappingT"/>
 *         &lt;element name="ColumnMapping" type="{}MappingT" maxOccurs="unbounded"/>
 *         &lt;element name="FormulaMapping" type="{}MappingT" maxOccurs="unbounded"/>
 *         &lt;element name="IgnoreColumn" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *         &lt;element name="LevelMapping" type="{}MappingT" maxOccurs="unbounded"/>
 *         &lt;element name="NavPathMapping" type="{}MappingT" maxOccurs="unbounded"/>
 *         &lt;element name="IgnoreFilter" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *         &lt;element name="IgnoreMissingColumns" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportObject_t", propOrder = {
    "businessModel",
    "columnMapping",
    "formulaMapping",
    "ignoreColumn",
    "levelMapping",
    "navPathMapping",
    "ignoreFilter",
    "ignoreMissingColumns"
})
public class ReportObjectT
    extends MappingT
{

    // The element order is fixed by propOrder: BusinessModel first, then the mapping lists, then
    // the two flags. The report's own source and target come from MappingT attributes.
    @XmlElement(name = "BusinessModel", required = true)
    protected MappingT businessModel;
    // Every list field stays null until its getter is called. An empty or null list writes no
    // elements, even though the schema marks them required.
    @XmlElement(name = "ColumnMapping", required = true)
    protected List<MappingT> columnMapping;
    @XmlElement(name = "FormulaMapping", required = true)
    protected List<MappingT> formulaMapping;
    // Holds plain source names, not source and target pairs, unlike the other lists.
    @XmlElement(name = "IgnoreColumn", required = true)
    protected List<String> ignoreColumn;
    @XmlElement(name = "LevelMapping", required = true)
    protected List<MappingT> levelMapping;
    @XmlElement(name = "NavPathMapping", required = true)
    protected List<MappingT> navPathMapping;
    // A primitive boolean is always written, so false appears explicitly rather than relying on
    // the schema default.
    @XmlElement(name = "IgnoreFilter", defaultValue = "false")
    protected boolean ignoreFilter;
    @XmlElement(name = "IgnoreMissingColumns", defaultValue = "false")
    protected boolean ignoreMissingColumns;

    /**
     * Gets the value of the businessModel property.
     * 
     * @return
     *     possible object is
     *     {@link MappingT }
     *     
     */
    public MappingT getBusinessModel() {
        return businessModel;
    }

    /**
     * Sets the value of the businessModel property.
     * 
     * @param value
     *     allowed object is
     *     {@link MappingT }
     *     
     */
    public void setBusinessModel(MappingT value) {
        this.businessModel = value;
    }

    /**
     * Gets the value of the columnMapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the columnMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColumnMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MappingT }
     * 
     * 
     */
    public List<MappingT> getColumnMapping() {
        // The list is created on first access, so this getter never returns null.
        // ConfigurationHelper fills it through addAll.
        if (columnMapping == null) {
            columnMapping = new ArrayList<MappingT>();
        }
        return this.columnMapping;
    }

    /**
     * Gets the value of the formulaMapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the formulaMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFormulaMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MappingT }
     * 
     * 
     */
    public List<MappingT> getFormulaMapping() {
        // Same lazy creation as columnMapping. Formula entries pair a qualified source column with
        // an unqualified target.
        if (formulaMapping == null) {
            formulaMapping = new ArrayList<MappingT>();
        }
        return this.formulaMapping;
    }

    /**
     * Gets the value of the ignoreColumn property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ignoreColumn property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIgnoreColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getIgnoreColumn() {
        // Lazily created, and holds trimmed source names from IgnoreColumn rows.
        if (ignoreColumn == null) {
            ignoreColumn = new ArrayList<String>();
        }
        return this.ignoreColumn;
    }

    /**
     * Gets the value of the levelMapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the levelMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLevelMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MappingT }
     * 
     * 
     */
    public List<MappingT> getLevelMapping() {
        // Lazily created. Entries hold business-model-qualified level names.
        if (levelMapping == null) {
            levelMapping = new ArrayList<MappingT>();
        }
        return this.levelMapping;
    }

    /**
     * Gets the value of the navPathMapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the navPathMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNavPathMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MappingT }
     * 
     * 
     */
    public List<MappingT> getNavPathMapping() {
        // Lazily created. Entries hold navigation paths exactly as read.
        if (navPathMapping == null) {
            navPathMapping = new ArrayList<MappingT>();
        }
        return this.navPathMapping;
    }

    /**
     * Gets the value of the ignoreFilter property.
     * 
     */
    public boolean isIgnoreFilter() {
        return ignoreFilter;
    }

    /**
     * Sets the value of the ignoreFilter property.
     * 
     */
    public void setIgnoreFilter(boolean value) {
        this.ignoreFilter = value;
    }

    /**
     * Gets the value of the IgnoreMissingColumns property.
     * 
     */
    public boolean isIgnoreMissingColumns() {
        return ignoreMissingColumns;
    }

    /**
     * Sets the value of the IgnoreMissingColumns property.
     * 
     */
    public void setIgnoreMissingColumns(boolean value) {
        this.ignoreMissingColumns = value;
    }
}
