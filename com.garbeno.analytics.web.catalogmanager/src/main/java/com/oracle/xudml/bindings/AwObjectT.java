package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the awObject_t type. Field access means JAXB reads and writes the fields directly, so any
 * logic added to these getters or setters never runs during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "awObject_t")
public class AwObjectT {

    /**
     * name and type are marked required, but nothing in this class checks them. The other
     * attributes stay null when they are absent from the XML.
     */
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected String type;
    @XmlAttribute
    protected String dataType;
    /**
     * Boxed Boolean, so null means the attribute was absent, which is not the same as false.
     * Unboxing the result of isNullable() while it is null throws NullPointerException.
     */
    @XmlAttribute
    protected Boolean nullable;
    /**
     * BigInteger has no upper bound, so converting precision or scale to int or long can drop
     * high-order bits for very large values.
     */
    @XmlAttribute
    protected BigInteger precision;
    @XmlAttribute
    protected BigInteger scale;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the dataType property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setDataType(String value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the nullable property.
     *
     * @return possible object is
     *         {@link Boolean }
     *
     */
    public Boolean isNullable() {
        return nullable;
    }

    /**
     * Sets the value of the nullable property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     *
     */
    public void setNullable(Boolean value) {
        this.nullable = value;
    }

    /**
     * Gets the value of the precision property.
     *
     * @return possible object is
     *         {@link BigInteger }
     *
     */
    public BigInteger getPrecision() {
        return precision;
    }

    /**
     * Sets the value of the precision property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     *
     */
    public void setPrecision(BigInteger value) {
        this.precision = value;
    }

    /**
     * Gets the value of the scale property.
     *
     * @return possible object is
     *         {@link BigInteger }
     *
     */
    public BigInteger getScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     *
     */
    public void setScale(BigInteger value) {
        this.scale = value;
    }

}
