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
 * <p>Java class for group_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.GroupT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="group_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}object_t">
 *       &lt;sequence>
 *         &lt;element name="RefPrivilegePackage" type="{}ref_t" minOccurs="0"/>
 *         &lt;element name="ChildGroups" type="{}group_t.ChildGroups" minOccurs="0"/>
 *         &lt;element name="Users" type="{}group_t.Users" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="logLevel" type="{http://www.w3.org/2001/XMLSchema}integer" default="0" />
 *       &lt;attribute name="logStatisticsStatus" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "group_t", propOrder = {
    "refPrivilegePackage",
    "childGroups",
    "users"
})
public class GroupT
    extends ObjectT
{

    @XmlElement(name = "RefPrivilegePackage")
    protected RefT refPrivilegePackage;
    @XmlElement(name = "ChildGroups")
    protected ChildGroups childGroups;
    @XmlElement(name = "Users")
    protected Users users;
    // getLogLevel reports 0 both for an absent attribute and for an explicit 0. Only the field
    // itself tells the two apart.
    @XmlAttribute
    protected BigInteger logLevel;
    // This is a free-form string with no default or allowed values declared here. Null means
    // absent.
    @XmlAttribute
    protected String logStatisticsStatus;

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
     * Gets the value of the childGroups property.
     * 
     * @return
     *     possible object is
     *     {@link ChildGroups }
     *     
     */
    public ChildGroups getChildGroups() {
        return childGroups;
    }

    /**
     * Sets the value of the childGroups property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChildGroups }
     *     
     */
    public void setChildGroups(ChildGroups value) {
        this.childGroups = value;
    }

    /**
     * Gets the value of the users property.
     * 
     * @return
     *     possible object is
     *     {@link Users }
     *     
     */
    public Users getUsers() {
        return users;
    }

    /**
     * Sets the value of the users property.
     * 
     * @param value
     *     allowed object is
     *     {@link Users }
     *     
     */
    public void setUsers(Users value) {
        this.users = value;
    }

    /**
     * Gets the value of the logLevel property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getLogLevel() {
        // A new BigInteger is returned for each unset read, so use equals or compareTo. The field
        // stays null, and marshalling still omits the attribute.
        if (logLevel == null) {
            return new BigInteger("0");
        } else {
            return logLevel;
        }
    }

    /**
     * Sets the value of the logLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setLogLevel(BigInteger value) {
        this.logLevel = value;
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
        return logStatisticsStatus;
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
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="RefGroup" type="{}ref_t" maxOccurs="unbounded" minOccurs="0"/>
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
    public static class ChildGroups {

        // Zero RefGroup entries is valid, so an empty ChildGroups element passes the schema,
        // unlike wrappers whose list needs an entry.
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
            // The list is created on first access, so this never returns null. Edits apply to the
            // stored list.
            if (refGroup == null) {
                refGroup = new ArrayList<RefT>();
            }
            return this.refGroup;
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
     *         &lt;element name="RefUser" type="{}ref_t" maxOccurs="unbounded" minOccurs="0"/>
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
        "refUser"
    })
    public static class Users {

        // Zero RefUser entries is valid here too. An empty Users element is acceptable to the
        // schema.
        @XmlElement(name = "RefUser")
        protected List<RefT> refUser;

        /**
         * Gets the value of the refUser property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refUser property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefUser().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefUser() {
            // This is the same lazy creation as the other list getters. The result is the live
            // list.
            if (refUser == null) {
                refUser = new ArrayList<RefT>();
            }
            return this.refUser;
        }

    }

}
