package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for qualifyingKey_t complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "qualifyingKey_t", propOrder = {
    "refSegCatalog",
    "refListCatalog",
    "refPresentationColumn"
})
public class QualifyingKeyT
    extends ObjectT {

    // RefSegCatalog and RefListCatalog are optional and read as null when absent. Output order
    // follows propOrder: seg catalog, list catalog, then column.
    @XmlElement(name = "RefSegCatalog")
    protected RefT refSegCatalog;
    @XmlElement(name = "RefListCatalog")
    protected RefT refListCatalog;
    // Only this reference is marked required. Nothing here enforces that, and a null value is
    // simply omitted when marshalled.
    @XmlElement(name = "RefPresentationColumn", required = true)
    protected RefT refPresentationColumn;

    /**
     * Gets the value of the refSegCatalog property.
     *
     * @return
     *     possible object is
     *     {@link RefT }
     */
    public RefT getRefSegCatalog() {
        return refSegCatalog;
    }

    /**
     * Sets the value of the refSegCatalog property.
     *
     * @param value
     *     allowed object is
     *     {@link RefT }
     */
    public void setRefSegCatalog(RefT value) {
        this.refSegCatalog = value;
    }

    /**
     * Gets the value of the refListCatalog property.
     *
     * @return
     *     possible object is
     *     {@link RefT }
     */
    public RefT getRefListCatalog() {
        return refListCatalog;
    }

    /**
     * Sets the value of the refListCatalog property.
     *
     * @param value
     *     allowed object is
     *     {@link RefT }
     */
    public void setRefListCatalog(RefT value) {
        this.refListCatalog = value;
    }

    /**
     * Gets the value of the refPresentationColumn property.
     *
     * @return
     *     possible object is
     *     {@link RefT }
     */
    public RefT getRefPresentationColumn() {
        return refPresentationColumn;
    }

    /**
     * Sets the value of the refPresentationColumn property.
     *
     * @param value
     *     allowed object is
     *     {@link RefT }
     */
    public void setRefPresentationColumn(RefT value) {
        this.refPresentationColumn = value;
    }

}
