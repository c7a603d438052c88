package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both endpoints are required elements, and From is written before To.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "catalogLink_t", propOrder = {"from", "to"})
public class CatalogLinkT
    extends ObjectT {

    // Null until it is set or unmarshalled, so check it before reaching the column reference
    // inside it.
    @XmlElement(name = "From", required = true)
    protected CatalogLinkT.From from;
    @XmlElement(name = "To", required = true)
    protected CatalogLinkT.To to;

    /**
     * Gets the value of the from property.
     *
     * @return possible object is
     *         {@link CatalogLinkT.From }
     *
     */
    public CatalogLinkT.From getFrom() {
        return from;
    }

    /**
     * Sets the value of the from property.
     *
     * @param value allowed object is
     *              {@link CatalogLinkT.From }
     *
     */
    public void setFrom(CatalogLinkT.From value) {
        this.from = value;
    }

    /**
     * Gets the value of the to property.
     *
     * @return possible object is
     *         {@link CatalogLinkT.To }
     *
     */
    public CatalogLinkT.To getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     *
     * @param value allowed object is
     *              {@link CatalogLinkT.To }
     *
     */
    public void setTo(CatalogLinkT.To value) {
        this.to = value;
    }


    // From and To are separate anonymous types with the same shape. One cannot be assigned where
    // the other is expected, even though both hold a single RefPresentationColumn.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"refPresentationColumn"})
    public static class From {

        // One reference per endpoint, held as a single value rather than a list.
        @XmlElement(name = "RefPresentationColumn", required = true)
        protected RefT refPresentationColumn;

        /**
         * Gets the value of the refPresentationColumn property.
         *
         * @return possible object is
         *         {@link RefT }
         *
         */
        public RefT getRefPresentationColumn() {
            return refPresentationColumn;
        }

        /**
         * Sets the value of the refPresentationColumn property.
         *
         * @param value allowed object is
         *              {@link RefT }
         *
         */
        public void setRefPresentationColumn(RefT value) {
            this.refPresentationColumn = value;
        }

    }


    // Same shape as From. It is kept as its own type so that the To element maps to a separate
    // anonymous schema type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"refPresentationColumn"})
    public static class To {

        @XmlElement(name = "RefPresentationColumn", required = true)
        protected RefT refPresentationColumn;

        /**
         * Gets the value of the refPresentationColumn property.
         *
         * @return possible object is
         *         {@link RefT }
         *
         */
        public RefT getRefPresentationColumn() {
            return refPresentationColumn;
        }

        /**
         * Sets the value of the refPresentationColumn property.
         *
         * @param value allowed object is
         *              {@link RefT }
         *
         */
        public void setRefPresentationColumn(RefT value) {
            this.refPresentationColumn = value;
        }

    }

}
