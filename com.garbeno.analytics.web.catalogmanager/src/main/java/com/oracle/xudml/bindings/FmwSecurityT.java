package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fmwSecurity_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.FmwSecurityT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="fmwSecurity_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}object_t">
 *       &lt;attribute name="cacheExpiry" type="{http://www.w3.org/2001/XMLSchema}integer" default="86400" />
 *       &lt;attribute name="url" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="cacheEntries" type="{http://www.w3.org/2001/XMLSchema}integer" default="1000" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fmwSecurity_t")
public class FmwSecurityT
    extends ObjectT
{

    /**
     * The schema default is applied only by the getter. An unset field is still omitted when
     * marshalling, so the written XML never shows the default value.
     */
    @XmlAttribute
    protected BigInteger cacheExpiry;
    /**
     * Declared required, but this is not enforced without a schema. A missing url unmarshals as
     * null, and a null url is left out on output.
     */
    @XmlAttribute(required = true)
    protected String url;
    @XmlAttribute
    protected BigInteger cacheEntries;

    /**
     * Gets the value of the cacheExpiry property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCacheExpiry() {
        // A fresh BigInteger is built on every call while unset, so compare results with equals or
        // compareTo, never ==. Reading the default does not store it in the field.
        if (cacheExpiry == null) {
            return new BigInteger("86400");
        } else {
            return cacheExpiry;
        }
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
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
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
        // The same pattern as cacheExpiry applies, with a default of 1000. An explicit 1000 and an
        // absent attribute read back identically.
        if (cacheEntries == null) {
            return new BigInteger("1000");
        } else {
            return cacheEntries;
        }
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
