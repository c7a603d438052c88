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
 * <p>Java class for initBlock_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.InitBlockT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="initBlock_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}object_t">
 *       &lt;sequence>
 *         &lt;element name="RefConnectionPool" type="{}ref_t" minOccurs="0"/>
 *         &lt;element name="DBMap" type="{}dbMap_t" minOccurs="0"/>
 *         &lt;element name="Predecessors" type="{}initBlock_t.Predecessors" minOccurs="0"/>
 *         &lt;element name="Variables" type="{}initBlock_t.Variables" minOccurs="0"/>
 *         &lt;element name="InitString" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LDAPServers" type="{}initBlock_t.LDAPServers" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="isSessionVar" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="refreshPeriod" type="{http://www.w3.org/2001/XMLSchema}integer" default="0" />
 *       &lt;attribute name="baseTime" type="{http://www.w3.org/2001/XMLSchema}string" default="2001-01-01 00:00:00" />
 *       &lt;attribute name="isRowWiseInit" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="isRowWiseCacheEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="isSuccRequired" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="isEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="isDeferredExecution" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initBlock_t", propOrder = {
    "refConnectionPool",
    "dbMap",
    "predecessors",
    "variables",
    "initString",
    "ldapServers"
})
public class InitBlockT
    extends ObjectT
{

    @XmlElement(name = "RefConnectionPool")
    protected RefT refConnectionPool;
    // The accessors are named getDBMap and setDBMap while the field is dbMap. Binding and
    // propOrder go by the field name, so these accessor names can differ without effect.
    @XmlElement(name = "DBMap")
    protected DbMapT dbMap;
    @XmlElement(name = "Predecessors")
    protected Predecessors predecessors;
    @XmlElement(name = "Variables")
    protected Variables variables;
    @XmlElement(name = "InitString")
    protected String initString;
    // As with dbMap, propOrder and binding use the field name ldapServers, not the LDAPServers
    // accessor names.
    @XmlElement(name = "LDAPServers")
    protected LDAPServers ldapServers;
    // Each attribute below has a schema default that only its getter applies. The flag getters
    // return primitive boolean, so callers never see null, but they cannot tell an absent
    // attribute from one set to its default. Passing null to a setter brings back the default and
    // drops the attribute from the output.
    @XmlAttribute
    protected Boolean isSessionVar;
    @XmlAttribute
    protected BigInteger refreshPeriod;
    // baseTime is held as a string and never parsed here. The default is returned verbatim, and a
    // malformed value passes through unchanged.
    @XmlAttribute
    protected String baseTime;
    @XmlAttribute
    protected Boolean isRowWiseInit;
    // isRowWiseCacheEnabled and isEnabled default to true, and the other flags default to false. A
    // missing isEnabled attribute therefore reads as enabled.
    @XmlAttribute
    protected Boolean isRowWiseCacheEnabled;
    @XmlAttribute
    protected Boolean isSuccRequired;
    @XmlAttribute
    protected Boolean isEnabled;
    @XmlAttribute
    protected Boolean isDeferredExecution;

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

    /**
     * Gets the value of the dbMap property.
     * 
     * @return
     *     possible object is
     *     {@link DbMapT }
     *     
     */
    public DbMapT getDBMap() {
        return dbMap;
    }

    /**
     * Sets the value of the dbMap property.
     * 
     * @param value
     *     allowed object is
     *     {@link DbMapT }
     *     
     */
    public void setDBMap(DbMapT value) {
        this.dbMap = value;
    }

    /**
     * Gets the value of the predecessors property.
     * 
     * @return
     *     possible object is
     *     {@link Predecessors }
     *     
     */
    public Predecessors getPredecessors() {
        return predecessors;
    }

    /**
     * Sets the value of the predecessors property.
     * 
     * @param value
     *     allowed object is
     *     {@link Predecessors }
     *     
     */
    public void setPredecessors(Predecessors value) {
        this.predecessors = value;
    }

    /**
     * Gets the value of the variables property.
     * 
     * @return
     *     possible object is
     *     {@link Variables }
     *     
     */
    public Variables getVariables() {
        return variables;
    }

    /**
     * Sets the value of the variables property.
     * 
     * @param value
     *     allowed object is
     *     {@link Variables }
     *     
     */
    public void setVariables(Variables value) {
        this.variables = value;
    }

    /**
     * Gets the value of the initString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInitString() {
        return initString;
    }

    /**
     * Sets the value of the initString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInitString(String value) {
        this.initString = value;
    }

    /**
     * Gets the value of the ldapServers property.
     * 
     * @return
     *     possible object is
     *     {@link LDAPServers }
     *     
     */
    public LDAPServers getLDAPServers() {
        return ldapServers;
    }

    /**
     * Sets the value of the ldapServers property.
     * 
     * @param value
     *     allowed object is
     *     {@link LDAPServers }
     *     
     */
    public void setLDAPServers(LDAPServers value) {
        this.ldapServers = value;
    }

    /**
     * Gets the value of the isSessionVar property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsSessionVar() {
        // Null is handled before unboxing, so this never throws. An absent attribute reads as
        // false.
        if (isSessionVar == null) {
            return false;
        } else {
            return isSessionVar;
        }
    }

    /**
     * Sets the value of the isSessionVar property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSessionVar(Boolean value) {
        this.isSessionVar = value;
    }

    /**
     * Gets the value of the refreshPeriod property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRefreshPeriod() {
        // A new BigInteger is returned on each unset read, so use equals or compareTo. The field
        // itself stays null.
        if (refreshPeriod == null) {
            return new BigInteger("0");
        } else {
            return refreshPeriod;
        }
    }

    /**
     * Sets the value of the refreshPeriod property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRefreshPeriod(BigInteger value) {
        this.refreshPeriod = value;
    }

    /**
     * Gets the value of the baseTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseTime() {
        // This literal mirrors the default in the schema above. If either changes alone, code
        // reading through this getter and tools reading the schema will disagree.
        if (baseTime == null) {
            return "2001-01-01 00:00:00";
        } else {
            return baseTime;
        }
    }

    /**
     * Sets the value of the baseTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseTime(String value) {
        this.baseTime = value;
    }

    /**
     * Gets the value of the isRowWiseInit property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsRowWiseInit() {
        if (isRowWiseInit == null) {
            return false;
        } else {
            return isRowWiseInit;
        }
    }

    /**
     * Sets the value of the isRowWiseInit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsRowWiseInit(Boolean value) {
        this.isRowWiseInit = value;
    }

    /**
     * Gets the value of the isRowWiseCacheEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsRowWiseCacheEnabled() {
        // This default is true, unlike most flags here, so an absent attribute reads as enabled.
        if (isRowWiseCacheEnabled == null) {
            return true;
        } else {
            return isRowWiseCacheEnabled;
        }
    }

    /**
     * Sets the value of the isRowWiseCacheEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsRowWiseCacheEnabled(Boolean value) {
        this.isRowWiseCacheEnabled = value;
    }

    /**
     * Gets the value of the isSuccRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsSuccRequired() {
        if (isSuccRequired == null) {
            return false;
        } else {
            return isSuccRequired;
        }
    }

    /**
     * Sets the value of the isSuccRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSuccRequired(Boolean value) {
        this.isSuccRequired = value;
    }

    /**
     * Gets the value of the isEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsEnabled() {
        // An absent isEnabled reads as true, so only an explicit false turns the block off through
        // this getter.
        if (isEnabled == null) {
            return true;
        } else {
            return isEnabled;
        }
    }

    /**
     * Sets the value of the isEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsEnabled(Boolean value) {
        this.isEnabled = value;
    }

    /**
     * Gets the value of the isDeferredExecution property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsDeferredExecution() {
        if (isDeferredExecution == null) {
            return false;
        } else {
            return isDeferredExecution;
        }
    }

    /**
     * Sets the value of the isDeferredExecution property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDeferredExecution(Boolean value) {
        this.isDeferredExecution = value;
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
     *         &lt;element name="RefLDAPServer" type="{}ref_t" maxOccurs="unbounded"/>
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
        "refLDAPServer"
    })
    public static class LDAPServers {

        // The schema expects at least one RefLDAPServer. An empty list marshals an LDAPServers
        // element with no children.
        @XmlElement(name = "RefLDAPServer", required = true)
        protected List<RefT> refLDAPServer;

        /**
         * Gets the value of the refLDAPServer property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLDAPServer property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefLDAPServer().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefLDAPServer() {
            // The list is created lazily, so it is never null. The caller edits the stored list.
            if (refLDAPServer == null) {
                refLDAPServer = new ArrayList<RefT>();
            }
            return this.refLDAPServer;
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
     *         &lt;element name="RefInitBlock" type="{}ref_t" maxOccurs="unbounded"/>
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
        "refInitBlock"
    })
    public static class Predecessors {

        // The list keeps the order written in the document. Nothing here checks entries for
        // duplicates or for a block listing itself.
        @XmlElement(name = "RefInitBlock", required = true)
        protected List<RefT> refInitBlock;

        /**
         * Gets the value of the refInitBlock property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refInitBlock property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefInitBlock().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefInitBlock() {
            // This is the same lazy creation. The returned list is the one that is marshalled.
            if (refInitBlock == null) {
                refInitBlock = new ArrayList<RefT>();
            }
            return this.refInitBlock;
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
     *         &lt;element name="RefVariable" type="{}ref_t" maxOccurs="unbounded"/>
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
        "refVariable"
    })
    public static class Variables {

        // At least one RefVariable is expected. An empty list yields a bare Variables element that
        // only validation rejects.
        @XmlElement(name = "RefVariable", required = true)
        protected List<RefT> refVariable;

        /**
         * Gets the value of the refVariable property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refVariable property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefVariable().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefVariable() {
            // The list is created on first access. Additions through the result are written on the
            // next marshal.
            if (refVariable == null) {
                refVariable = new ArrayList<RefT>();
            }
            return this.refVariable;
        }

    }

}
