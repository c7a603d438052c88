package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Does not extend ObjectT, so a mapping inherits no shared attributes. Elements are written as
 * source reference, logical column, then expression.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "columnMapping_t", propOrder = {"refLogicalTableSource", "logicalColumn", "expr"})
public class ColumnMappingT {

    @XmlElement(name = "RefLogicalTableSource", required = true)
    protected RefT refLogicalTableSource;
    // Nested type with its own Expr, separate from the mapping-level expr below. The two are read
    // and written independently.
    @XmlElement(name = "LogicalColumn", required = true)
    protected LogicalColumn logicalColumn;
    // Optional; null when absent.
    @XmlElement(name = "Expr")
    protected String expr;

    /**
     * Gets the value of the refLogicalTableSource property.
     *
     * @return possible object is
     *         {@link RefT }
     *
     */
    public RefT getRefLogicalTableSource() {
        return refLogicalTableSource;
    }

    /**
     * Sets the value of the refLogicalTableSource property.
     *
     * @param value allowed object is
     *              {@link RefT }
     *
     */
    public void setRefLogicalTableSource(RefT value) {
        this.refLogicalTableSource = value;
    }

    /**
     * Gets the value of the logicalColumn property.
     *
     * @return possible object is
     *         {@link LogicalColumn }
     *
     */
    public LogicalColumn getLogicalColumn() {
        return logicalColumn;
    }

    /**
     * Sets the value of the logicalColumn property.
     *
     * @param value allowed object is
     *              {@link LogicalColumn }
     *
     */
    public void setLogicalColumn(LogicalColumn value) {
        this.logicalColumn = value;
    }


    public String getExpr() {
        return expr;
    }

    public void setExpr(String value) {
        this.expr = value;
    }


    // Anonymous type used only for the LogicalColumn element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"expr"})
    public static class LogicalColumn {

        @XmlElement(name = "Expr")
        protected String expr;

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

    }

}
