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
 * Field access is used, so the getter defaults below never reach the output. Only the three
 * elements follow propOrder, after those from ObjectT. The attributes are outside it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "user_t", propOrder = {
    "refPrivilegePackage",
    "groups",
    "dbSignOnList"
})
public class UserT
    extends ObjectT
{

    @XmlElement(name = "RefPrivilegePackage")
    protected RefT refPrivilegePackage;
    // Null leaves out the Groups element entirely. A Groups holding no RefGroup still appears as
    // an empty element, though its schema fragment expects at least one.
    @XmlElement(name = "Groups")
    protected Groups groups;
    // A list of whole DBSignOnList elements. Each entry is written as its own DBSignOnList
    // element, each holding its own Mapping list.
    @XmlElement(name = "DBSignOnList")
    protected List<DBSignOnList> dbSignOnList;
    @XmlAttribute
    protected String fullName;
    // Stored and written back exactly as the string given. Nothing in this class alters it.
    @XmlAttribute
    protected String password;
    // Null when the attribute is absent. Unlike loggingLevel, this getter supplies no default.
    @XmlAttribute
    protected BigInteger periodicity;
    @XmlAttribute
    protected BigInteger loggingLevel;
    @XmlAttribute
    protected String logStatisticsStatus;
    @XmlAttribute
    protected Boolean noExpiry;

    /**
     * Gets the value of the refPrivilegePackage property.
     * 
     * @return
     *     possible object is
     *     {@link RefT }
     *     
     */
    public RefT getRefPrivilegePackage() {
        return refPrivilegePackage;
    }

    /**
     * Sets the value of the refPrivilegePackage property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefT }
     *     
     */
    public void setRefPrivilegePackage(RefT value) {
        this.refPrivilegePackage = value;
    }

    /**
     * Gets the value of the groups property.
     * 
     * @return
     *     possible object is
     *     {@link Groups }
     *     
     */
    public Groups getGroups() {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     * 
     * @param value
     *     allowed object is
     *     {@link Groups }
     *     
     */
    public void setGroups(Groups value) {
        this.groups = value;
    }

    /**
     * Gets the value of the dbSignOnList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dbSignOnList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDBSignOnList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DBSignOnList }
     * 
     * 
     */
    public List<DBSignOnList> getDBSignOnList() {
        // Created on first access, so the getter never returns null and there is no setter. To
        // replace the contents, use clear() and addAll() on the returned list.
        if (dbSignOnList == null) {
            dbSignOnList = new ArrayList<DBSignOnList>();
        }
        return this.dbSignOnList;
    }

    /**
     * Gets the value of the fullName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Sets the value of the fullName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullName(String value) {
        this.fullName = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the periodicity property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPeriodicity() {
        return periodicity;
    }

    /**
     * Sets the value of the periodicity property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPeriodicity(BigInteger value) {
        this.periodicity = value;
    }

    /**
     * Gets the value of the loggingLevel property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getLoggingLevel() {
        if (loggingLevel == null) {
            // A new BigInteger equal to 0 is returned without being stored. The field stays null,
            // so the attribute is still left out when written. Compare the result with equals, not
            // ==.
            return new BigInteger("0");
        } else {
            return loggingLevel;
        }
    }

    /**
     * Sets the value of the loggingLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setLoggingLevel(BigInteger value) {
        this.loggingLevel = value;
    }

    /**
     * Gets the value of the logStatisticsStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogStatisticsStatus() {
        if (logStatisticsStatus == null) {
            // The default is the string "0", not a number. The field stays null, so an unset
            // status reads as "0" here while the written User element has no such attribute.
            return "0";
        } else {
            return logStatisticsStatus;
        }
    }

    /**
     * Sets the value of the logStatisticsStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogStatisticsStatus(String value) {
        this.logStatisticsStatus = value;
    }

    /**
     * Gets the value of the noExpiry property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isNoExpiry() {
        if (noExpiry == null) {
            // Unlike the other Boolean getters in these bindings, an absent attribute reads as
            // true. setNoExpiry(null) therefore brings back true, not false.
            return true;
        } else {
            return noExpiry;
        }
    }

    /**
     * Sets the value of the noExpiry property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNoExpiry(Boolean value) {
        this.noExpiry = value;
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
     *         &lt;element name="Mapping" maxOccurs="unbounded">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element ref="{}RefDBSignOn"/>
     *                   &lt;element ref="{}RefDatabase"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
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
        "mapping"
    })
    public static class DBSignOnList {

        @XmlElement(name = "Mapping")
        protected List<Mapping> mapping;

        /**
         * Gets the value of the mapping property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the mapping property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMapping().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Mapping }
         * 
         * 
         */
        public List<Mapping> getMapping() {
            // Created on first access, so the getter never returns null. An entry whose list stays
            // empty is still written as an empty DBSignOnList element, because the outer list
            // holds the object.
            if (mapping == null) {
                mapping = new ArrayList<Mapping>();
            }
            return this.mapping;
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
         *         &lt;element ref="{}RefDBSignOn"/>
         *         &lt;element ref="{}RefDatabase"/>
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
            "refDBSignOn",
            "refDatabase"
        })
        public static class Mapping {

            // Both references are required by the schema fragment, in this order. The setters
            // still accept null, and a null one is simply left out on output.
            @XmlElement(name = "RefDBSignOn", required = true)
            protected RefT refDBSignOn;
            @XmlElement(name = "RefDatabase", required = true)
            protected RefT refDatabase;

            /**
             * Gets the value of the refDBSignOn property.
             * 
             * @return
             *     possible object is
             *     {@link RefT }
             *     
             */
            public RefT getRefDBSignOn() {
                return refDBSignOn;
            }

            /**
             * Sets the value of the refDBSignOn property.
             * 
             * @param value
             *     allowed object is
             *     {@link RefT }
             *     
             */
            public void setRefDBSignOn(RefT value) {
                this.refDBSignOn = value;
            }

            /**
             * Gets the value of the refDatabase property.
             * 
             * @return
             *     possible object is
             *     {@link RefT }
             *     
             */
            public RefT getRefDatabase() {
                return refDatabase;
            }

            /**
             * Sets the value of the refDatabase property.
             * 
             * @param value
             *     allowed object is
             *     {@link RefT }
             *     
             */
            public void setRefDatabase(RefT value) {
                this.refDatabase = value;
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
     *         &lt;element ref="{}RefGroup" maxOccurs="unbounded"/>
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
        "refGroup"
    })
    public static class Groups {

        @XmlElement(name = "RefGroup")
        protected List<RefT> refGroup;

        /**
         * Gets the value of the refGroup property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refGroup property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefGroup().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefGroup() {
            // Created on first access. An empty list and a null field both write no RefGroup
            // elements.
            if (refGroup == null) {
                refGroup = new ArrayList<RefT>();
            }
            return this.refGroup;
        }

    }

}
