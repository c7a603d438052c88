package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds only a list of Composite elements and does not extend ObjectT.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compositeInfo_t", propOrder = {"composite"})
public class CompositeInfoT {

    // Marked required, but nothing here checks it, so the list may be empty.
    @XmlElement(name = "Composite", required = true)
    protected List<Composite> composite;

    /**
     * Gets the value of the composite property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the composite property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComposite().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CompositeInfoT.Composite }
     *
     */
    public List<Composite> getComposite() {
        // Created on first access because field binding leaves it null when no Composite element
        // was read. Callers always get a live list.
        if (composite == null) {
            composite = new ArrayList<Composite>();
        }
        return this.composite;
    }


    // Anonymous type used only inside compositeInfo_t.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"dimension"})
    public static class Composite {

        // this dimension name
        @XmlElement(name = "Dimension", required = true)
        protected List<String> dimension;
        // Optional attribute, null when absent. Nothing here checks for duplicate names across
        // composites.
        @XmlAttribute
        protected String name;

        /**
         * Gets the value of the dimension property.
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dimension property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDimension().add(newItem);
         * </pre>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         */
        public List<String> getDimension() {
            // Same lazy creation as above. The order of entries is the order in which Dimension
            // elements are written.
            if (dimension == null) {
                dimension = new ArrayList<String>();
            }
            return this.dimension;
        }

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

    }

}
