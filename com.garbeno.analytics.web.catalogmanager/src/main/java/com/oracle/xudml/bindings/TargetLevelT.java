package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * On output the elements follow propOrder, after those inherited from ObjectT. Every element field
 * below must be listed there, or JAXB refuses the class. The four attributes are not governed by
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "targetLevel_t", propOrder = {
    "primaryQLI",
    "primaryPresCatalog",
    "samplingTables",
    "presentationCatalog",
    "targetColumn",
    "nodeColumn",
    "physicalTable",
    "connectionPool",
    "headerSQL",
    "delHeaderSQL",
    "delDataSQL"
})
public class TargetLevelT
    extends ObjectT
{

    // Each wrapper field below is an optional element. A null field writes nothing, and reading a
    // document without the element leaves it null. Callers must check the wrapper before reaching
    // the RefT inside.
    @XmlElement(name = "PrimaryQLI")
    protected PrimaryQLI primaryQLI;
    @XmlElement(name = "PrimaryPresCatalog")
    protected PrimaryPresCatalog primaryPresCatalog;
    // SamplingTables wraps a list. A non-null wrapper with an empty list still writes an empty
    // SamplingTables element, whereas its schema fragment expects at least one RefSamplingTable.
    // Set the field to null to omit the element.
    @XmlElement(name = "SamplingTables")
    protected SamplingTables samplingTables;
    // PresentationCatalog and PrimaryPresCatalog hold the same RefPresentationCatalog element but
    // are separate types. One cannot be assigned to the other's field; only the outer element name
    // tells them apart in the XML.
    @XmlElement(name = "PresentationCatalog")
    protected PresentationCatalog presentationCatalog;
    // TargetColumn and NodeColumn likewise share one shape, a single RefPresentationColumn, yet
    // are distinct types known by their outer element names.
    @XmlElement(name = "TargetColumn")
    protected TargetColumn targetColumn;
    @XmlElement(name = "NodeColumn")
    protected NodeColumn nodeColumn;
    @XmlElement(name = "PhysicalTable")
    protected PhysicalTable physicalTable;
    @XmlElement(name = "ConnectionPool")
    protected ConnectionPool connectionPool;
    // The three SQL strings are carried as element text, and JAXB escapes markup characters when
    // writing. Null leaves the element out, while an empty string writes an empty element.
    @XmlElement(name = "HeaderSQL")
    protected String headerSQL;
    @XmlElement(name = "DelHeaderSQL")
    protected String delHeaderSQL;
    @XmlElement(name = "DelDataSQL")
    protected String delDataSQL;
    // Each Boolean flag sits next to a string attribute, but nothing in this class ties the two
    // together. Either can be set without the other.
    @XmlAttribute
    protected Boolean hasDispName;
    @XmlAttribute
    protected String dispName;
    @XmlAttribute
    protected Boolean hasDispDescription;
    @XmlAttribute
    protected String dispDescription;

    /**
     * Gets the value of the primaryQLI property.
     * 
     * @return
     *     possible object is
     *     {@link PrimaryQLI }
     *     
     */
    public PrimaryQLI getPrimaryQLI() {
        // Null when no PrimaryQLI element was read or none was set.
        return primaryQLI;
    }

    /**
     * Sets the value of the primaryQLI property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimaryQLI }
     *     
     */
    public void setPrimaryQLI(PrimaryQLI value) {
        this.primaryQLI = value;
    }

    /**
     * Gets the value of the primaryPresCatalog property.
     * 
     * @return
     *     possible object is
     *     {@link PrimaryPresCatalog }
     *     
     */
    public PrimaryPresCatalog getPrimaryPresCatalog() {
        return primaryPresCatalog;
    }

    /**
     * Sets the value of the primaryPresCatalog property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimaryPresCatalog }
     *     
     */
    public void setPrimaryPresCatalog(PrimaryPresCatalog value) {
        this.primaryPresCatalog = value;
    }

    /**
     * Gets the value of the samplingTables property.
     * 
     * @return
     *     possible object is
     *     {@link SamplingTables }
     *     
     */
    public SamplingTables getSamplingTables() {
        // Returns the live wrapper. Adding to its list changes what this object writes.
        return samplingTables;
    }

    /**
     * Sets the value of the samplingTables property.
     * 
     * @param value
     *     allowed object is
     *     {@link SamplingTables }
     *     
     */
    public void setSamplingTables(SamplingTables value) {
        this.samplingTables = value;
    }

    /**
     * Gets the value of the presentationCatalog property.
     * 
     * @return
     *     possible object is
     *     {@link PresentationCatalog }
     *     
     */
    public PresentationCatalog getPresentationCatalog() {
        return presentationCatalog;
    }

    /**
     * Sets the value of the presentationCatalog property.
     * 
     * @param value
     *     allowed object is
     *     {@link PresentationCatalog }
     *     
     */
    public void setPresentationCatalog(PresentationCatalog value) {
        this.presentationCatalog = value;
    }

    /**
     * Gets the value of the targetColumn property.
     * 
     * @return
     *     possible object is
     *     {@link TargetColumn }
     *     
     */
    public TargetColumn getTargetColumn() {
        return targetColumn;
    }

    /**
     * Sets the value of the targetColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link TargetColumn }
     *     
     */
    public void setTargetColumn(TargetColumn value) {
        this.targetColumn = value;
    }

    /**
     * Gets the value of the nodeColumn property.
     * 
     * @return
     *     possible object is
     *     {@link NodeColumn }
     *     
     */
    public NodeColumn getNodeColumn() {
        return nodeColumn;
    }

    /**
     * Sets the value of the nodeColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link NodeColumn }
     *     
     */
    public void setNodeColumn(NodeColumn value) {
        this.nodeColumn = value;
    }

    /**
     * Gets the value of the physicalTable property.
     * 
     * @return
     *     possible object is
     *     {@link PhysicalTable }
     *     
     */
    public PhysicalTable getPhysicalTable() {
        return physicalTable;
    }

    /**
     * Sets the value of the physicalTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link PhysicalTable }
     *     
     */
    public void setPhysicalTable(PhysicalTable value) {
        this.physicalTable = value;
    }

    /**
     * Gets the value of the connectionPool property.
     * 
     * @return
     *     possible object is
     *     {@link ConnectionPool }
     *     
     */
    public ConnectionPool getConnectionPool() {
        return connectionPool;
    }

    /**
     * Sets the value of the connectionPool property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConnectionPool }
     *     
     */
    public void setConnectionPool(ConnectionPool value) {
        this.connectionPool = value;
    }

    /**
     * Gets the value of the headerSQL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHeaderSQL() {
        return headerSQL;
    }

    /**
     * Sets the value of the headerSQL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHeaderSQL(String value) {
        this.headerSQL = value;
    }

    /**
     * Gets the value of the delHeaderSQL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDelHeaderSQL() {
        return delHeaderSQL;
    }

    /**
     * Sets the value of the delHeaderSQL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDelHeaderSQL(String value) {
        this.delHeaderSQL = value;
    }

    /**
     * Gets the value of the delDataSQL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDelDataSQL() {
        return delDataSQL;
    }

    /**
     * Sets the value of the delDataSQL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDelDataSQL(String value) {
        this.delDataSQL = value;
    }

    /**
     * Gets the value of the hasDispName property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isHasDispName() {
        // An absent attribute reads as false here. The field itself stays null, so the attribute
        // is still omitted when written. Passing null to the setter restores that state.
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
     *     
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
     *     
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
     *     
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
     *     
     */
    public boolean isHasDispDescription() {
        // Same rule as isHasDispName: null reports false while the attribute stays absent from
        // output.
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
     *     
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
     *     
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
     *     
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
     *         &lt;element ref="{}RefConnectionPool"/>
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
        "refConnectionPool"
    })
    public static class ConnectionPool {

        // Required by the schema fragment, but nothing here enforces it. A ConnectionPool holding
        // null is written as an empty ConnectionPool element.
        @XmlElement(name = "RefConnectionPool", required = true)
        protected RefT refConnectionPool;

        /**
         * Gets the value of the refConnectionPool property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefConnectionPool() {
            return refConnectionPool;
        }

        /**
         * Sets the value of the refConnectionPool property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefConnectionPool(RefT value) {
            this.refConnectionPool = value;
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
     *         &lt;element ref="{}RefPresentationColumn"/>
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
        "refPresentationColumn"
    })
    public static class NodeColumn {

        // Required but unchecked. A NodeColumn holding null writes an empty NodeColumn element
        // rather than being dropped.
        @XmlElement(name = "RefPresentationColumn", required = true)
        protected RefT refPresentationColumn;

        /**
         * Gets the value of the refPresentationColumn property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefPresentationColumn() {
            return refPresentationColumn;
        }

        /**
         * Sets the value of the refPresentationColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefPresentationColumn(RefT value) {
            this.refPresentationColumn = value;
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
     *         &lt;element ref="{}RefPhysicalTable"/>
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
        "refPhysicalTable"
    })
    public static class PhysicalTable {

        // Required but unchecked. A null reference is omitted inside an otherwise empty
        // PhysicalTable element.
        @XmlElement(name = "RefPhysicalTable", required = true)
        protected RefT refPhysicalTable;

        /**
         * Gets the value of the refPhysicalTable property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefPhysicalTable() {
            return refPhysicalTable;
        }

        /**
         * Sets the value of the refPhysicalTable property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefPhysicalTable(RefT value) {
            this.refPhysicalTable = value;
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
     *         &lt;element ref="{}RefPresentationCatalog"/>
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
        "refPresentationCatalog"
    })
    public static class PresentationCatalog {

        // Required but unchecked. Drop the whole wrapper from the outer object to leave
        // PresentationCatalog out of the output.
        @XmlElement(name = "RefPresentationCatalog", required = true)
        protected RefT refPresentationCatalog;

        /**
         * Gets the value of the refPresentationCatalog property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefPresentationCatalog() {
            return refPresentationCatalog;
        }

        /**
         * Sets the value of the refPresentationCatalog property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefPresentationCatalog(RefT value) {
            this.refPresentationCatalog = value;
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
     *         &lt;element ref="{}RefPresentationCatalog"/>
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
        "refPresentationCatalog"
    })
    public static class PrimaryPresCatalog {

        // Same element as in PresentationCatalog, but written under PrimaryPresCatalog because of
        // the outer field's name.
        @XmlElement(name = "RefPresentationCatalog", required = true)
        protected RefT refPresentationCatalog;

        /**
         * Gets the value of the refPresentationCatalog property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefPresentationCatalog() {
            return refPresentationCatalog;
        }

        /**
         * Sets the value of the refPresentationCatalog property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefPresentationCatalog(RefT value) {
            this.refPresentationCatalog = value;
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
     *         &lt;element ref="{}RefQualifiedListItem"/>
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
        "refQualifiedListItem"
    })
    public static class PrimaryQLI {

        // Required but unchecked. A PrimaryQLI holding null writes an empty PrimaryQLI element.
        @XmlElement(name = "RefQualifiedListItem", required = true)
        protected RefT refQualifiedListItem;

        /**
         * Gets the value of the refQualifiedListItem property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefQualifiedListItem() {
            return refQualifiedListItem;
        }

        /**
         * Sets the value of the refQualifiedListItem property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefQualifiedListItem(RefT value) {
            this.refQualifiedListItem = value;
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
     *         &lt;element ref="{}RefSamplingTable" maxOccurs="unbounded"/>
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
        "refSamplingTable"
    })
    public static class SamplingTables {

        // Filled in document order when read, and written back in list order.
        @XmlElement(name = "RefSamplingTable")
        protected List<RefT> refSamplingTable;

        /**
         * Gets the value of the refSamplingTable property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refSamplingTable property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefSamplingTable().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefSamplingTable() {
            // Created on first access, so the getter never returns null. JAXB reads the field
            // directly, so an empty list and null both write no RefSamplingTable elements.
            if (refSamplingTable == null) {
                refSamplingTable = new ArrayList<RefT>();
            }
            return this.refSamplingTable;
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
     *         &lt;element ref="{}RefPresentationColumn"/>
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
        "refPresentationColumn"
    })
    public static class TargetColumn {

        // Same element as in NodeColumn. The surrounding TargetColumn element is what tells the
        // two apart when read back.
        @XmlElement(name = "RefPresentationColumn", required = true)
        protected RefT refPresentationColumn;

        /**
         * Gets the value of the refPresentationColumn property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefPresentationColumn() {
            return refPresentationColumn;
        }

        /**
         * Sets the value of the refPresentationColumn property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefPresentationColumn(RefT value) {
            this.refPresentationColumn = value;
        }

    }

}
