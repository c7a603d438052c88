package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for customAuthenticator_t complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customAuthenticator_t")
public class CustomAuthenticatorT
    extends ObjectT
{

    /**
     * cacheExpiry and path are required attributes, but their getters apply no default. A new
     * instance returns null for both until they are set or unmarshalled.
     */
    @XmlAttribute(required = true)
    protected BigInteger cacheExpiry;
    @XmlAttribute(required = true)
    protected String path;
    @XmlAttribute
    protected String configParam;
    @XmlAttribute
    protected String hiddenParam;
    /**
     * cacheEntries is optional and has no getter default. It reads as null when absent, unlike the
     * zero defaults used for BigInteger attributes in other classes here.
     */
    @XmlAttribute
    protected BigInteger cacheEntries;

    /**
     * Gets the value of the cacheExpiry property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getCacheExpiry() {
        // May return null despite being required, so check before calling BigInteger methods on
        // the result.
        return cacheExpiry;
    }

    /**
     * Sets the value of the cacheExpiry property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setCacheExpiry(BigInteger value) {
        this.cacheExpiry = value;
    }

    /**
     * Gets the value of the path property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPath() {
        // May return null on an instance that was built in code and never had setPath called.
        return path;
    }

    /**
     * Sets the value of the path property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setPath(String value) {
        this.path = value;
    }

    /**
     * Gets the value of the configParam property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConfigParam() {
        return configParam;
    }

    /**
     * Sets the value of the configParam property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setConfigParam(String value) {
        this.configParam = value;
    }

    /**
     * Gets the value of the hiddenParam property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHiddenParam() {
        return hiddenParam;
    }

    /**
     * Sets the value of the hiddenParam property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setHiddenParam(String value) {
        this.hiddenParam = value;
    }

    /**
     * Gets the value of the cacheEntries property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getCacheEntries() {
        // Returns null when the attribute is absent.
        return cacheEntries;
    }

    /**
     * Sets the value of the cacheEntries property.
     *
     * @param value
     *            allowed object is {@link BigInteger }
     *
     */
    public void setCacheEntries(BigInteger value) {
        this.cacheEntries = value;
    }

}
