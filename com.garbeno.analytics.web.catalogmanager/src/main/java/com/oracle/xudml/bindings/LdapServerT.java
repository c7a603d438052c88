package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ldapServer_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.LdapServerT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ldapServer_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}object_t">
 *       &lt;attribute name="hostName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="port" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="baseDN" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="bindDN" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="userNameAttrType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="domainID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;attribute name="password" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="timeout" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="cacheExpiry" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="entities" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isADSI" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="useSSL" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *       &lt;attribute name="keyFile" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="cacheEntries" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ldapServer_t")
public class LdapServerT
    extends ObjectT
{

    /**
     * All attributes are optional. Because access is by field, each is read and written under its
     * field name, so renaming a field renames the XML attribute.
     */
    @XmlAttribute
    protected String hostName;
    /**
     * The port is an unbounded BigInteger, and nothing here restricts its range. intValue()
     * silently keeps only the low 32 bits of a larger value, whereas intValueExact() throws.
     */
    @XmlAttribute
    protected BigInteger port;
    @XmlAttribute
    protected String baseDN;
    @XmlAttribute
    protected String bindDN;
    @XmlAttribute
    protected String userNameAttrType;
    // the domainID may be blank
    @XmlAttribute
    protected String domainID;
    @XmlAttribute
    protected String password;
    @XmlAttribute
    protected BigInteger timeout;
    /**
     * Unlike FmwSecurityT, cacheExpiry and cacheEntries here have no default, so their getters
     * return null when the attribute is absent.
     */
    @XmlAttribute
    protected BigInteger cacheExpiry;
    @XmlAttribute
    protected String entities;
    /**
     * isADSI and useSSL are the only attributes in this type with a default, false, which their
     * getters apply. Every other getter can return null.
     */
    @XmlAttribute
    protected Boolean isADSI;
    @XmlAttribute
    protected Boolean useSSL;
    @XmlAttribute
    protected String keyFile;
    /**
     * version is an unbounded BigInteger with no default. Null means absent.
     */
    @XmlAttribute
    protected BigInteger version;
    @XmlAttribute
    protected BigInteger cacheEntries;

    /**
     * Gets the value of the hostName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Sets the value of the hostName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHostName(String value) {
        this.hostName = value;
    }

    /**
     * Gets the value of the port property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPort(BigInteger value) {
        this.port = value;
    }

    /**
     * Gets the value of the baseDN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseDN() {
        return baseDN;
    }

    /**
     * Sets the value of the baseDN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseDN(String value) {
        this.baseDN = value;
    }

    /**
     * Gets the value of the bindDN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBindDN() {
        return bindDN;
    }

    /**
     * Sets the value of the bindDN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBindDN(String value) {
        this.bindDN = value;
    }

    /**
     * Gets the value of the userNameAttrType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserNameAttrType() {
        return userNameAttrType;
    }

    /**
     * Sets the value of the userNameAttrType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserNameAttrType(String value) {
        this.userNameAttrType = value;
    }

    /**
     * Gets the value of the domainID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDomainID() {
        // This returns null when the attribute is absent and an empty string when it is present
        // but blank. Callers have to handle both cases.
        return domainID;
    }

    /**
     * Sets the value of the domainID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDomainID(String value) {
        this.domainID = value;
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
     * Gets the value of the timeout property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTimeout() {
        return timeout;
    }

    /**
     * Sets the value of the timeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTimeout(BigInteger value) {
        this.timeout = value;
    }

    /**
     * Gets the value of the cacheExpiry property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCacheExpiry() {
        return cacheExpiry;
    }

    /**
     * Sets the value of the cacheExpiry property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCacheExpiry(BigInteger value) {
        this.cacheExpiry = value;
    }

    /**
     * Gets the value of the entities property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntities() {
        return entities;
    }

    /**
     * Sets the value of the entities property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntities(String value) {
        this.entities = value;
    }

    /**
     * Gets the value of the isADSI property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsADSI() {
        // The getter returns primitive boolean, with null mapped to false first, so it never
        // throws on an absent attribute.
        if (isADSI == null) {
            return false;
        } else {
            return isADSI;
        }
    }

    /**
     * Sets the value of the isADSI property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsADSI(Boolean value) {
        this.isADSI = value;
    }

    /**
     * Gets the value of the useSSL property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isUseSSL() {
        // An absent useSSL reads as false, and so does an explicit false. Only the field
        // distinguishes them.
        if (useSSL == null) {
            return false;
        } else {
            return useSSL;
        }
    }

    /**
     * Sets the value of the useSSL property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUseSSL(Boolean value) {
        this.useSSL = value;
    }

    /**
     * Gets the value of the keyFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeyFile() {
        return keyFile;
    }

    /**
     * Sets the value of the keyFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeyFile(String value) {
        this.keyFile = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setVersion(BigInteger value) {
        this.version = value;
    }

    /**
     * Gets the value of the cacheEntries property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCacheEntries() {
        return cacheEntries;
    }

    /**
     * Sets the value of the cacheEntries property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCacheEntries(BigInteger value) {
        this.cacheEntries = value;
    }

}
