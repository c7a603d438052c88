package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * Tables is required and is written before the optional join expression.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "complexJoin_t", propOrder = {"tables", "expr"})
public class ComplexJoinT
    extends ObjectT {

    @XmlElement(name = "Tables", required = true)
    protected ComplexJoinT.Tables tables;
    @XmlElement(name = "Expr")
    protected String expr;

    /**
     * Gets the value of the tables property.
     *
     * @return possible object is
     *         {@link ComplexJoinT.Tables }
     *
     */
    public ComplexJoinT.Tables getTables() {
        return tables;
    }

    /**
     * Sets the value of the tables property.
     *
     * @param value allowed object is
     *              {@link ComplexJoinT.Tables }
     *
     */
    public void setTables(ComplexJoinT.Tables value) {
        this.tables = value;
    }

    /**
     * Gets the value of the expr property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getExpr() {
        return expr;
    }

    /**
     * Sets the value of the expr property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setExpr(String value) {
        this.expr = value;
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"content"})
    public static class Tables {

        // Four element names share one list, and every value is a RefT. The element name held by
        // each JAXBElement is what tells which kind of reference an entry is. Document order
        // across the kinds is preserved.
        @XmlElementRefs({
                        @XmlElementRef(name = "RefCubeTable", type = JAXBElement.class),
                        @XmlElementRef(name = "RefPhysicalTable", type = JAXBElement.class),
                        @XmlElementRef(name = "RefAWCube", type = JAXBElement.class),
                        @XmlElementRef(name = "RefAWDimension", type = JAXBElement.class)
        })
        protected List<JAXBElement<RefT>> content;

        /**
         * Gets the value of the content property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the content property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContent().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link JAXBElement }{@code <}{@link RefT }{@code >}
         * {@link JAXBElement }{@code <}{@link RefT }{@code >}
         * {@link JAXBElement }{@code <}{@link RefT }{@code >}
         * {@link JAXBElement }{@code <}{@link RefT }{@code >}
         *
         *
         */
        public List<JAXBElement<RefT>> getContent() {
            // Never returns null. The element name given to a JAXBElement when it is added decides
            // which of the four elements is written.
            if (content == null) {
                content = new ArrayList<JAXBElement<RefT>>();
            }
            return this.content;
        }

    }

}
