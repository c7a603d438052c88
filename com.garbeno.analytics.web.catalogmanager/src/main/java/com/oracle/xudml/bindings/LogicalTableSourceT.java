package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * Column mapping
 * 
 * <p>Java class for logicalTableSource_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalTableSource_t", propOrder = {
    "link",
    "whereClause",
    "groupBy",
    "fragmentContent",
    "closureTable"
})
public class LogicalTableSourceT
    extends ObjectT
{

    // Link has no wrapper element, so each item becomes a Link element directly under this one, in
    // list order. Being a list, it has a live getter and no setter.
    @XmlElement(name = "Link")
    protected List<Link> link;
    // WhereClause, GroupBy and FragmentContent share the type ExprT but are distinct elements.
    // Output order follows propOrder: Link, WhereClause, GroupBy, FragmentContent, ClosureTable.
    @XmlElement(name = "WhereClause")
    protected ExprT whereClause;
    @XmlElement(name = "GroupBy")
    protected ExprT groupBy;
    @XmlElement(name = "FragmentContent")
    protected ExprT fragmentContent;
    @XmlElement(name = "ClosureTable")
    protected ClosureTable closureTable;
    // Five optional flags, named after their fields. Their getters read null as false but keep the
    // null, so an unset flag is left out of the output rather than written as false.
    @XmlAttribute
    protected Boolean isDistinct;
    @XmlAttribute
    protected Boolean isDimOnly;
    @XmlAttribute
    protected Boolean isSysGen;
    @XmlAttribute
    protected Boolean canCombine;
    @XmlAttribute
    protected Boolean isActive;

    /**
     * Gets the value of the link property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the link property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLink().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Link }
     * 
     * 
     */
    public List<Link> getLink() {
        // Created on first call so callers can add links without a null check. An untouched empty
        // list writes no Link elements, the same as null.
        if (link == null) {
            link = new ArrayList<Link>();
        }
        return this.link;
    }

    /**
     * Gets the value of the whereClause property.
     * 
     * @return
     *     possible object is
     *     {@link ExprT }
     *     
     */
    public ExprT getWhereClause() {
        return whereClause;
    }

    /**
     * Sets the value of the whereClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExprT }
     *     
     */
    public void setWhereClause(ExprT value) {
        this.whereClause = value;
    }

    /**
     * Gets the value of the groupBy property.
     * 
     * @return
     *     possible object is
     *     {@link ExprT }
     *     
     */
    public ExprT getGroupBy() {
        return groupBy;
    }

    /**
     * Sets the value of the groupBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExprT }
     *     
     */
    public void setGroupBy(ExprT value) {
        this.groupBy = value;
    }

    /**
     * Gets the value of the fragmentContent property.
     * 
     * @return
     *     possible object is
     *     {@link ExprT }
     *     
     */
    public ExprT getFragmentContent() {
        return fragmentContent;
    }

    /**
     * Sets the value of the fragmentContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExprT }
     *     
     */
    public void setFragmentContent(ExprT value) {
        this.fragmentContent = value;
    }

    /**
     * Gets the value of the closureTable property.
     * 
     * @return
     *     possible object is
     *     {@link ClosureTable }
     *     
     */
    public ClosureTable getClosureTable() {
        return closureTable;
    }

    /**
     * Sets the value of the closureTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClosureTable }
     *     
     */
    public void setClosureTable(ClosureTable value) {
        this.closureTable = value;
    }

    /**
     * Gets the value of the isDistinct property.
     * 
     * @return
     *     the value, or false if unset
     *     
     */
    public boolean isIsDistinct() {
        // An absent isDistinct and an explicit false both read as false here. Only the field tells
        // them apart.
        if (isDistinct == null) {
            return false;
        } else {
            return isDistinct;
        }
    }

    /**
     * Sets the value of the isDistinct property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDistinct(Boolean value) {
        this.isDistinct = value;
    }

    /**
     * Gets the value of the isDimOnly property.
     * 
     * @return
     *     the value, or false if unset
     *     
     */
    public boolean isIsDimOnly() {
        if (isDimOnly == null) {
            return false;
        } else {
            return isDimOnly;
        }
    }

    /**
     * Sets the value of the isDimOnly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDimOnly(Boolean value) {
        this.isDimOnly = value;
    }

    /**
     * Gets the value of the isSysGen property.
     * 
     * @return
     *     the value, or false if unset
     *     
     */
    public boolean isIsSysGen() {
        if (isSysGen == null) {
            return false;
        } else {
            return isSysGen;
        }
    }

    /**
     * Sets the value of the isSysGen property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsSysGen(Boolean value) {
        this.isSysGen = value;
    }

    /**
     * Gets the value of the canCombine property.
     * 
     * @return
     *     the value, or false if unset
     *     
     */
    public boolean isCanCombine() {
        if (canCombine == null) {
            return false;
        } else {
            return canCombine;
        }
    }

    /**
     * Sets the value of the canCombine property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCanCombine(Boolean value) {
        this.canCombine = value;
    }

    /**
     * Gets the value of the isActive property.
     * 
     * @return
     *     the value, or false if unset
     *     
     */
    public boolean isIsActive() {
        // isActive also defaults to false, so a source with no isActive attribute reads as
        // inactive.
        if (isActive == null) {
            return false;
        } else {
            return isActive;
        }
    }

    /**
     * Sets the value of the isActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsActive(Boolean value) {
        this.isActive = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalTable"
    })
    public static class ClosureTable {

        // ClosureTable refers to a physical table, not a logical one. The setter accepts null
        // despite the required flag.
        @XmlElement(name = "RefPhysicalTable", required = true)
        protected RefT refPhysicalTable;

        /**
         * Gets the value of the refPhysicalTable property.
         * 
         * @return
         *     possible object is
         *     {@link RefT }
         *     
         */
        public RefT getRefPhysicalTable() {
            return refPhysicalTable;
        }

        /**
         * Sets the value of the refPhysicalTable property.
         * 
         * @param value
         *     allowed object is
         *     {@link RefT }
         *     
         */
        public void setRefPhysicalTable(RefT value) {
            this.refPhysicalTable = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "startNode",
        "joins"
    })
    public static class Link {

        // Both parts of a link are optional. They are written StartNode first, then Joins.
        @XmlElement(name = "StartNode")
        protected StartNode startNode;
        @XmlElement(name = "Joins")
        protected Joins joins;

        /**
         * Gets the value of the startNode property.
         * 
         * @return
         *     possible object is
         *     {@link StartNode }
         *     
         */
        public StartNode getStartNode() {
            return startNode;
        }

        /**
         * Sets the value of the startNode property.
         * 
         * @param value
         *     allowed object is
         *     {@link StartNode }
         *     
         */
        public void setStartNode(StartNode value) {
            this.startNode = value;
        }

        /**
         * Gets the value of the joins property.
         * 
         * @return
         *     possible object is
         *     {@link Joins }
         *     
         */
        public Joins getJoins() {
            return joins;
        }

        /**
         * Sets the value of the joins property.
         * 
         * @param value
         *     allowed object is
         *     {@link Joins }
         *     
         */
        public void setJoins(Joins value) {
            this.joins = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "join"
        })
        public static class Joins {

            // Items become repeated Join elements inside the Joins wrapper. A Joins object with an
            // empty list still writes an empty Joins element.
            @XmlElement(name = "Join", required = true)
            protected List<Join> join;

            /**
             * Gets the value of the join property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the join property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getJoin().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link Join }
             * 
             * 
             */
            public List<Join> getJoin() {
                // Lazy creation. Each Joins owns its list, and the getter hands back that same
                // instance every time.
                if (join == null) {
                    join = new ArrayList<Join>();
                }
                return this.join;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "content"
            })
            public static class Join {

                // Each entry is a JAXBElement whose name tells which of these seven elements it
                // is. The list keeps document order, so the sequence of references inside a join
                // survives a read and write. JAXB needs an element declaration for each of these
                // names in the registry, or the context cannot be built. The value type is not
                // checked at compile time, so callers test the element name before casting
                // getValue().
                @XmlElementRefs({
                    @XmlElementRef(name = "RefCubeTable", type = JAXBElement.class),
                    @XmlElementRef(name = "RefPhysicalForeignKey", type = JAXBElement.class),
                    @XmlElementRef(name = "RefPhysicalTable", type = JAXBElement.class),
                    @XmlElementRef(name = "RefAWDimension", type = JAXBElement.class),
                    @XmlElementRef(name = "RefAWCube", type = JAXBElement.class),
                    @XmlElementRef(name = "DrivingTable", type = JAXBElement.class),
                    @XmlElementRef(name = "RefComplexJoin", type = JAXBElement.class)
                })
                protected List<JAXBElement<?>> content;
                // Both attributes are optional and read as null when absent; there is no default.
                @XmlAttribute
                protected JoinT type;
                @XmlAttribute
                protected CardinalityT cardinality;

                /**
                 * Gets the rest of the content model. 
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
                 * {@link JAXBElement }
                 * 
                 * 
                 */
                public List<JAXBElement<?>> getContent() {
                    // Created on first call. Entries are written in list order, each under the
                    // name its JAXBElement carries.
                    if (content == null) {
                        content = new ArrayList<JAXBElement<?>>();
                    }
                    return this.content;
                }

                /**
                 * Gets the value of the type property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link JoinT }
                 *     
                 */
                public JoinT getType() {
                    return type;
                }

                /**
                 * Sets the value of the type property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link JoinT }
                 *     
                 */
                public void setType(JoinT value) {
                    this.type = value;
                }

                /**
                 * Gets the value of the cardinality property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link CardinalityT }
                 *     
                 */
                public CardinalityT getCardinality() {
                    return cardinality;
                }

                /**
                 * Sets the value of the cardinality property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link CardinalityT }
                 *     
                 */
                public void setCardinality(CardinalityT value) {
                    this.cardinality = value;
                }


                /**
                 * <p>Java class for anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "refPhysicalTable"
                })
                public static class DrivingTable {

                    // This DrivingTable points to a physical table, unlike the logical-table
                    // DrivingTable classes of the join and foreign-key types.
                    @XmlElement(name = "RefPhysicalTable", required = true)
                    protected RefT refPhysicalTable;

                    /**
                     * Gets the value of the refPhysicalTable property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link RefT }
                     *     
                     */
                    public RefT getRefPhysicalTable() {
                        return refPhysicalTable;
                    }

                    /**
                     * Sets the value of the refPhysicalTable property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link RefT }
                     *     
                     */
                    public void setRefPhysicalTable(RefT value) {
                        this.refPhysicalTable = value;
                    }

                }

            }

        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "refCubeTable",
            "refPhysicalTable",
            "refAWDimension",
            "refAWCube"
        })
        public static class StartNode {

            // The four start references are each optional, and nothing here limits how many are
            // set. Every non-null one is written, in the order RefCubeTable, RefPhysicalTable,
            // RefAWDimension, RefAWCube.
            @XmlElement(name = "RefCubeTable")
            protected RefT refCubeTable;
            @XmlElement(name = "RefPhysicalTable")
            protected RefT refPhysicalTable;
            @XmlElement(name = "RefAWDimension")
            protected RefT refAWDimension;
            @XmlElement(name = "RefAWCube")
            protected RefT refAWCube;

            /**
             * Gets the value of the refCubeTable property.
             * 
             * @return
             *     possible object is
             *     {@link RefT }
             *     
             */
            public RefT getRefCubeTable() {
                return refCubeTable;
            }

            /**
             * Sets the value of the refCubeTable property.
             * 
             * @param value
             *     allowed object is
             *     {@link RefT }
             *     
             */
            public void setRefCubeTable(RefT value) {
                this.refCubeTable = value;
            }

            /**
             * Gets the value of the refPhysicalTable property.
             * 
             * @return
             *     possible object is
             *     {@link RefT }
             *     
             */
            public RefT getRefPhysicalTable() {
                return refPhysicalTable;
            }

            /**
             * Sets the value of the refPhysicalTable property.
             * 
             * @param value
             *     allowed object is
             *     {@link RefT }
             *     
             */
            public void setRefPhysicalTable(RefT value) {
                this.refPhysicalTable = value;
            }

            /**
             * Gets the value of the refAWDimension property.
             * 
             * @return
             *     possible object is
             *     {@link RefT }
             *     
             */
            public RefT getRefAWDimension() {
                return refAWDimension;
            }

            /**
             * Sets the value of the refAWDimension property.
             * 
             * @param value
             *     allowed object is
             *     {@link RefT }
             *     
             */
            public void setRefAWDimension(RefT value) {
                this.refAWDimension = value;
            }

            /**
             * Gets the value of the refAWCube property.
             * 
             * @return
             *     possible object is
             *     {@link RefT }
             *     
             */
            public RefT getRefAWCube() {
                return refAWCube;
            }

            /**
             * Sets the value of the refAWCube property.
             * 
             * @param value
             *     allowed object is
             *     {@link RefT }
             *     
             */
            public void setRefAWCube(RefT value) {
                this.refAWCube = value;
            }

        }

    }

}
