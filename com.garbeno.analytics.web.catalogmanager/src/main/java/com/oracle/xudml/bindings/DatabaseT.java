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
 * <p>Java class for database_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.DatabaseT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="database_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}object_t">
 *       &lt;sequence>
 *         &lt;element name="Features" type="{}database_t.Features"/>
 *         &lt;element name="PersistConnPool" type="{}database_t.PersistConnPool" minOccurs="0"/>
 *         &lt;element name="DisplayFolders" type="{}database_t.DisplayFolders" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dbFlag" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "database_t", propOrder = {
    "features",
    "persistConnPool",
    "displayFolders"
})
public class DatabaseT
    extends ObjectT
{

    // Access is by field, so JAXB reads and writes these fields directly, and the getters and
    // setters below take no part in binding. propOrder above lists these field names, not the
    // element names. Renaming a field without editing propOrder makes the JAXB context fail to
    // build. Features is marked required, but nothing enforces that without schema validation. A
    // document lacking it unmarshals with this field null, and a null field is simply omitted on
    // output.
    @XmlElement(name = "Features", required = true)
    protected Features features;
    @XmlElement(name = "PersistConnPool")
    protected PersistConnPool persistConnPool;
    @XmlElement(name = "DisplayFolders")
    protected DisplayFolders displayFolders;
    // With no name given, the attribute takes the field name, so renaming type or dbFlag changes
    // the XML that is read and written.
    @XmlAttribute
    protected String type;
    // BigInteger holds any xs:integer without overflow. Null means the attribute is absent, and no
    // default is applied.
    @XmlAttribute
    protected BigInteger dbFlag;

    /**
     * Gets the value of the features property.
     * 
     * @return
     *     possible object is
     *     {@link Features }
     *     
     */
    public Features getFeatures() {
        return features;
    }

    /**
     * Sets the value of the features property.
     * 
     * @param value
     *     allowed object is
     *     {@link Features }
     *     
     */
    public void setFeatures(Features value) {
        this.features = value;
    }

    /**
     * Gets the value of the persistConnPool property.
     * 
     * @return
     *     possible object is
     *     {@link PersistConnPool }
     *     
     */
    public PersistConnPool getPersistConnPool() {
        return persistConnPool;
    }

    /**
     * Sets the value of the persistConnPool property.
     * 
     * @param value
     *     allowed object is
     *     {@link PersistConnPool }
     *     
     */
    public void setPersistConnPool(PersistConnPool value) {
        this.persistConnPool = value;
    }

    /**
     * Gets the value of the displayFolders property.
     * 
     * @return
     *     possible object is
     *     {@link DisplayFolders }
     *     
     */
    public DisplayFolders getDisplayFolders() {
        return displayFolders;
    }

    /**
     * Sets the value of the displayFolders property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisplayFolders }
     *     
     */
    public void setDisplayFolders(DisplayFolders value) {
        this.displayFolders = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the dbFlag property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDbFlag() {
        return dbFlag;
    }

    /**
     * Sets the value of the dbFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDbFlag(BigInteger value) {
        this.dbFlag = value;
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
     *         &lt;element name="RefPhysicalDisplayFolder" type="{}ref_t" maxOccurs="unbounded"/>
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
        "refPhysicalDisplayFolder"
    })
    public static class DisplayFolders {

        // The schema expects at least one entry, since minOccurs defaults to 1. An empty list
        // still marshals as a bare DisplayFolders element, which a validating reader would reject.
        // A database with no folders therefore has to leave displayFolders null.
        @XmlElement(name = "RefPhysicalDisplayFolder", required = true)
        protected List<RefT> refPhysicalDisplayFolder;

        /**
         * Gets the value of the refPhysicalDisplayFolder property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refPhysicalDisplayFolder property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefPhysicalDisplayFolder().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefPhysicalDisplayFolder() {
            // The list is created on first access, so this never returns null. Calling it on an
            // object with no entries attaches an empty list, which marshals the same as a null
            // one: no child elements.
            if (refPhysicalDisplayFolder == null) {
                refPhysicalDisplayFolder = new ArrayList<RefT>();
            }
            return this.refPhysicalDisplayFolder;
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
     *         &lt;element name="Feature" type="{}database_t.Features.Feature" maxOccurs="unbounded" minOccurs="0"/>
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
        "feature"
    })
    public static class Features {

        // Unlike DisplayFolders, zero Feature entries is valid. An empty Features element
        // therefore satisfies the required Features child of the database.
        @XmlElement(name = "Feature")
        protected List<Feature> feature;

        /**
         * Gets the value of the feature property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the feature property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFeature().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Feature }
         * 
         * 
         */
        public List<Feature> getFeature() {
            // The list is created lazily, so callers may add to the result directly. It is the
            // stored list, not a copy.
            if (feature == null) {
                feature = new ArrayList<Feature>();
            }
            return this.feature;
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
         *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Feature {

            /**
             * Both attributes are optional with no default. Null is omitted on output, while an
             * empty string is written as an empty attribute, and the two read back differently.
             */
            @XmlAttribute
            protected String name;
            @XmlAttribute
            protected String value;

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setValue(String value) {
                this.value = value;
            }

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
     *         &lt;element name="RefConnectionPool" type="{}ref_t"/>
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
    public static class PersistConnPool {

        // PersistConnPool is optional on the database, but when present it carries exactly one
        // reference. A null here still writes the wrapper element with no child.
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

}
