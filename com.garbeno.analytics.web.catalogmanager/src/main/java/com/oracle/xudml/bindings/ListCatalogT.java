package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for listCatalog_t complex type.
 * 
 *  The fully qualified name of this type is com.oracle.xudml.bindings.ListCatalogT.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="listCatalog_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}object_t">
 *       &lt;sequence>
 *         &lt;element name="RefPresentationCatalog" type="{}ref_t"/>
 *         &lt;element name="QualifyingKeys" type="{}listCatalog_t.QualifyingKeys" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listCatalog_t", propOrder = {
    "refPresentationCatalog",
    "qualifyingKeys"
})
public class ListCatalogT
    extends ObjectT
{

    // The catalog reference is required and comes first in the sequence. A null field is omitted
    // on output rather than rejected, unless a schema is set for validation.
    @XmlElement(name = "RefPresentationCatalog", required = true)
    protected RefT refPresentationCatalog;
    // The keys are optional. An absent QualifyingKeys element and one with no children both mean
    // that no keys apply.
    @XmlElement(name = "QualifyingKeys")
    protected QualifyingKeys qualifyingKeys;

    /**
     * Gets the value of the refPresentationCatalog property.
     * 
     * @return
     *     possible object is
     *     {@link RefT }
     *     
     */
    public RefT getRefPresentationCatalog() {
        return refPresentationCatalog;
    }

    /**
     * Sets the value of the refPresentationCatalog property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefT }
     *     
     */
    public void setRefPresentationCatalog(RefT value) {
        this.refPresentationCatalog = value;
    }

    /**
     * Gets the value of the qualifyingKeys property.
     * 
     * @return
     *     possible object is
     *     {@link QualifyingKeys }
     *     
     */
    public QualifyingKeys getQualifyingKeys() {
        return qualifyingKeys;
    }

    /**
     * Sets the value of the qualifyingKeys property.
     * 
     * @param value
     *     allowed object is
     *     {@link QualifyingKeys }
     *     
     */
    public void setQualifyingKeys(QualifyingKeys value) {
        this.qualifyingKeys = value;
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
     *         &lt;element name="RefQualifyingKey" type="{}ref_t" maxOccurs="unbounded" minOccurs="0"/>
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
        "refQualifyingKey"
    })
    public static class QualifyingKeys {

        // Zero RefQualifyingKey entries is valid, so an empty wrapper passes the schema.
        @XmlElement(name = "RefQualifyingKey")
        protected List<RefT> refQualifyingKey;

        /**
         * Gets the value of the refQualifyingKey property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refQualifyingKey property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRefQualifyingKey().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RefT }
         * 
         * 
         */
        public List<RefT> getRefQualifyingKey() {
            // The list is created on first access and never returns null. Changes go straight into
            // the object that is marshalled.
            if (refQualifyingKey == null) {
                refQualifyingKey = new ArrayList<RefT>();
            }
            return this.refQualifyingKey;
        }

    }

}
