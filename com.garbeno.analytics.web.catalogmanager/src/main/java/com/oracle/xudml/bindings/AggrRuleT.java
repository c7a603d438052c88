package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				  Aggregation rule 
 * 			
 * 
 * <p>Java class for aggrRule_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="aggrRule_t">
 *   &lt;complexContent>
 *     &lt;extension base="object_t">
 *       &lt;sequence>
 *         &lt;element name="Expr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BasedOnDimension" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="RefDimension" type="ref_t"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="isDefault" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aggrRule_t", propOrder = {
    "expr",
    "basedOnDimension"
})
public class AggrRuleT
    extends ObjectT
{

    // propOrder puts expr before basedOnDimension, so Expr is always written first. Renaming
    // either field means changing propOrder too.
    @XmlElement(name = "Expr")
    protected String expr;
    @XmlElement(name = "BasedOnDimension")
    protected AggrRuleT.BasedOnDimension basedOnDimension;
    // With no explicit name, the XML attribute takes the field name, so renaming this field
    // renames the attribute. Null means the attribute is absent.
    @XmlAttribute
    protected Boolean isDefault;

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
     * Gets the value of the basedOnDimension property.
     * 
     * @return
     *     possible object is
     *     {@link AggrRuleT.BasedOnDimension }
     *     
     */
    public AggrRuleT.BasedOnDimension getBasedOnDimension() {
        return basedOnDimension;
    }

    /**
     * Sets the value of the basedOnDimension property.
     * 
     * @param value
     *     allowed object is
     *     {@link AggrRuleT.BasedOnDimension }
     *     
     */
    public void setBasedOnDimension(AggrRuleT.BasedOnDimension value) {
        this.basedOnDimension = value;
    }

    /**
     * Gets the value of the isDefault property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isIsDefault() {
        // A missing attribute reads as false, the schema default. The field stays null, so
        // marshalling still omits isDefault rather than writing false.
        if (isDefault == null) {
            return false;
        } else {
            return isDefault;
        }
    }

    /**
     * Sets the value of the isDefault property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDefault(Boolean value) {
        this.isDefault = value;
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
     *         &lt;element name="RefDimension" type="ref_t"/>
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
        "refDimension"
    })
    public static class BasedOnDimension {

        // The schema requires this element, yet a BasedOnDimension wrapper without RefDimension
        // still unmarshals, with this left null.
        @XmlElement(name = "RefDimension", required = true)
        protected RefT refDimension;

        /**
         * Gets the value of the refDimension property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefDimension() {
            return refDimension;
        }

        /**
         * Sets the value of the refDimension property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefDimension(RefT value) {
            this.refDimension = value;
        }

    }

}
