/*
 * Holds the XML binding for overrideAggrRule_t: an ObjectT that adds a reference to a logical
 * table source and an optional expression string, written in that order after the inherited
 * Description.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "overrideAggrRule_t", propOrder = {
    "refLogicalTableSource",
    "expr"
})
public class OverrideAggrRuleT
    extends ObjectT {

    // Marked required in the schema, but it stays null if it is never set or is missing from
    // unvalidated input.
    @XmlElement(name = "RefLogicalTableSource", required = true)
    protected RefT refLogicalTableSource;
    @XmlElement(name = "Expr")
    protected String expr;

    public RefT getRefLogicalTableSource() {
        return refLogicalTableSource;
    }

    public void setRefLogicalTableSource(RefT value) {
        this.refLogicalTableSource = value;
    }

    public String getExpr() {
        return expr;
    }

    public void setExpr(String value) {
        this.expr = value;
    }

}
