package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for queryObject_t complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "queryObject_t", propOrder = {
    "queryString"
})
public class QueryObjectT
    extends ObjectT {

    // QueryString is held as raw text and is not parsed or validated here. It is null when the
    // element is absent, and null is omitted on output.
    @XmlElement(name = "QueryString")
    protected String queryString;

    /**
     * Gets the value of the queryString property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getQueryString() {
        return queryString;
    }

    /**
     * Sets the value of the queryString property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setQueryString(String value) {
        this.queryString = value;
    }

}
