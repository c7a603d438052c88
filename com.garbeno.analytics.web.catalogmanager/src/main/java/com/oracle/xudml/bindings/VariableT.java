package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variable_t", propOrder = {
    "expr"
})
public class VariableT
    extends ObjectT
{

    // Expr is carried as element text. Null means no Expr element is written.
    @XmlElement(name = "Expr")
    protected String expr;
    // Null when the attribute is absent, and the getter supplies no default. Callers must handle
    // null before using it as a number.
    @XmlAttribute
    protected BigInteger securityMask;
    @XmlAttribute
    protected Boolean isSessionVar;

    /**
     * Gets the value of the expr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpr() {
        return expr;
    }

    /**
     * Sets the value of the expr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpr(String value) {
        this.expr = value;
    }

    /**
     * Gets the value of the securityMask property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getSecurityMask() {
        return securityMask;
    }

    /**
     * Sets the value of the securityMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setSecurityMask(BigInteger value) {
        this.securityMask = value;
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
        // An absent isSessionVar reads as false, while the field stays null so the attribute is
        // not written.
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

}
