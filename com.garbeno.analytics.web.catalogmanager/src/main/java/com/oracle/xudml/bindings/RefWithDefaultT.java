package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An extension of ref_t used to set
 * the default value as well as the uid, id, and
 * qualifiedName of the RefT type.
 * 
 * <p>Java class for refWithDefault_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refWithDefault_t")
public class RefWithDefaultT
    extends RefT {

    /**
     * Named _default because default is a Java keyword; the XML attribute is still called default.
     */
    @XmlAttribute(name = "default")
    protected Boolean _default;

    /**
     * Gets the value of the default property.
     * (Defaults to false when not set.)
     * 
     * @return
     *     the default flag
     *     
     */
    public boolean isDefault() {
        // An absent attribute reads as false, so absent and an explicit false cannot be told apart
        // through this method.
        if (_default == null) {
            return false;
        } else {
            return _default;
        }
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDefault(Boolean value) {
        // Passing null drops the attribute on output, and isDefault then returns false.
        this._default = value;
    }

}
