package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for privilegePackage_t complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "privilegePackage_t", propOrder = {
    "queryPrivileges",
    "refTypePrivilege",
    "filters",
    "objectPrivileges"
})
public class PrivilegePackageT
    extends ObjectT {

    // The child elements are written in propOrder order: QueryPrivileges, RefTypePrivilege,
    // Filters, ObjectPrivileges. Any of them may be absent, and its field is then null.
    @XmlElement(name = "QueryPrivileges")
    protected QueryPrivileges queryPrivileges;
    @XmlElement(name = "RefTypePrivilege")
    protected RefT refTypePrivilege;
    @XmlElement(name = "Filters")
    protected Filters filters;
    @XmlElement(name = "ObjectPrivileges")
    protected ObjectPrivileges objectPrivileges;
    // Each flag below is an optional attribute named after its field, so renaming a field renames
    // the attribute. The getters map an absent attribute to a default. The field itself stays
    // null, so the attribute is not written back out.
    @XmlAttribute
    protected Boolean none;
    @XmlAttribute
    protected Boolean read;
    @XmlAttribute
    protected Boolean write;
    // The attribute name is all lower case, "readwrite". It is not the same string as the
    // "readWrite" value in PrivilegeTypesT.
    @XmlAttribute
    protected Boolean readwrite;
    @XmlAttribute
    protected Boolean delete;
    @XmlAttribute
    protected Boolean grant;
    @XmlAttribute
    protected Boolean all;

    /**
     * Gets the value of the queryPrivileges property.
     *
     * @return
     *     possible object is
     *     {@link QueryPrivileges }
     */
    public QueryPrivileges getQueryPrivileges() {
        return queryPrivileges;
    }

    /**
     * Sets the value of the queryPrivileges property.
     *
     * @param value
     *     allowed object is
     *     {@link QueryPrivileges }
     */
    public void setQueryPrivileges(QueryPrivileges value) {
        this.queryPrivileges = value;
    }

    /**
     * Gets the value of the refTypePrivilege property.
     *
     * @return
     *     possible object is
     *     {@link RefT }
     */
    public RefT getRefTypePrivilege() {
        return refTypePrivilege;
    }

    /**
     * Sets the value of the refTypePrivilege property.
     *
     * @param value
     *     allowed object is
     *     {@link RefT }
     */
    public void setRefTypePrivilege(RefT value) {
        this.refTypePrivilege = value;
    }

    /**
     * Gets the value of the filters property.
     *
     * @return
     *     possible object is
     *     {@link Filters }
     */
    public Filters getFilters() {
        return filters;
    }

    /**
     * Sets the value of the filters property.
     *
     * @param value
     *     allowed object is
     *     {@link Filters }
     */
    public void setFilters(Filters value) {
        this.filters = value;
    }

    /**
     * Gets the value of the objectPrivileges property.
     *
     * @return
     *     possible object is
     *     {@link ObjectPrivileges }
     */
    public ObjectPrivileges getObjectPrivileges() {
        return objectPrivileges;
    }

    /**
     * Sets the value of the objectPrivileges property.
     *
     * @param value
     *     allowed object is
     *     {@link ObjectPrivileges }
     */
    public void setObjectPrivileges(ObjectPrivileges value) {
        this.objectPrivileges = value;
    }

    /**
     * Gets the value of the none property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isNone() {
        // Unlike every other flag here, an absent none attribute reads as true. A package with no
        // flags set therefore reports none, and only an explicit false makes isNone return false.
        if (none == null) {
            return true;
        } else {
            return none;
        }
    }

    /**
     * Sets the value of the none property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setNone(Boolean value) {
        this.none = value;
    }

    /**
     * Gets the value of the read property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isRead() {
        // For read and every remaining flag, a missing attribute means false. Only none defaults
        // to true.
        if (read == null) {
            return false;
        } else {
            return read;
        }
    }

    /**
     * Sets the value of the read property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setRead(Boolean value) {
        this.read = value;
    }

    /**
     * Gets the value of the write property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isWrite() {
        if (write == null) {
            return false;
        } else {
            return write;
        }
    }

    /**
     * Sets the value of the write property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setWrite(Boolean value) {
        this.write = value;
    }

    /**
     * Gets the value of the readwrite property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isReadwrite() {
        if (readwrite == null) {
            return false;
        } else {
            return readwrite;
        }
    }

    /**
     * Sets the value of the readwrite property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setReadwrite(Boolean value) {
        this.readwrite = value;
    }

    /**
     * Gets the value of the delete property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isDelete() {
        if (delete == null) {
            return false;
        } else {
            return delete;
        }
    }

    /**
     * Sets the value of the delete property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setDelete(Boolean value) {
        this.delete = value;
    }

    /**
     * Gets the value of the grant property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isGrant() {
        if (grant == null) {
            return false;
        } else {
            return grant;
        }
    }

    /**
     * Sets the value of the grant property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setGrant(Boolean value) {
        this.grant = value;
    }

    /**
     * Gets the value of the all property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     */
    public boolean isAll() {
        if (all == null) {
            return false;
        } else {
            return all;
        }
    }

    /**
     * Sets the value of the all property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setAll(Boolean value) {
        this.all = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "mapping"
    })
    public static class Filters {

        // Filters may be absent, which makes getFilters null. It may also be present with no
        // Mapping children, which gives a non-null wrapper whose list is empty.
        @XmlElement(name = "Mapping")
        protected List<Mapping> mapping;

        /**
         * Gets the value of the mapping property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the mapping property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getMapping().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Mapping }
         *
         *
         */
        public List<Mapping> getMapping() {
            // The list is created on first access so callers can add to it directly. An empty list
            // writes no Mapping elements but still writes the enclosing Filters element.
            if (mapping == null) {
                mapping = new ArrayList<Mapping>();
            }
            return this.mapping;
        }


        /**
         * <p>Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "refObject",
            "expr"
        })
        public static class Mapping {

            // RefObject and Expr are marked required, but nothing in this class checks them. A
            // Mapping built in code can be marshalled with either left null, and that element is
            // then omitted.
            @XmlElement(name = "RefObject", required = true)
            protected RefT refObject;
            @XmlElement(name = "Expr", required = true)
            protected String expr;
            // Status is a free string, and no set of allowed values is enforced here.
            @XmlAttribute
            protected String status;

            /**
             * Gets the value of the refObject property.
             *
             * @return
             *     possible object is
             *     {@link RefT }
             */
            public RefT getRefObject() {
                return refObject;
            }

            /**
             * Sets the value of the refObject property.
             *
             * @param value
             *     allowed object is
             *     {@link RefT }
             */
            public void setRefObject(RefT value) {
                this.refObject = value;
            }

            /**
             * Gets the value of the expr property.
             *
             * @return
             *     possible object is
             *     {@link String }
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
             */
            public void setExpr(String value) {
                this.expr = value;
            }

            /**
             * Gets the value of the status property.
             *
             * @return
             *     possible object is
             *     {@link String }
             */
            public String getStatus() {
                return status;
            }

            /**
             * Sets the value of the status property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             */
            public void setStatus(String value) {
                this.status = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refObjectPrivilege"
    })
    public static class ObjectPrivileges {

        // References keep the order in which they were read. Duplicates are kept as given.
        @XmlElement(name = "RefObjectPrivilege")
        protected List<RefT> refObjectPrivilege;

        /**
         * Gets the value of the refObjectPrivilege property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refObjectPrivilege property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefObjectPrivilege().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefObjectPrivilege() {
            // The list is created lazily, so this getter never returns null, even when no
            // RefObjectPrivilege element was read.
            if (refObjectPrivilege == null) {
                refObjectPrivilege = new ArrayList<RefT>();
            }
            return this.refObjectPrivilege;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "mapping"
    })
    public static class QueryPrivileges {

        // Mapping is marked required, but the getter still returns an empty list when none were
        // read. Callers cannot rely on at least one entry.
        @XmlElement(name = "Mapping", required = true)
        protected List<Mapping> mapping;

        /**
         * Gets the value of the mapping property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the mapping property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getMapping().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link Mapping }
         *
         *
         */
        public List<Mapping> getMapping() {
            if (mapping == null) {
                mapping = new ArrayList<Mapping>();
            }
            return this.mapping;
        }


        /**
         * <p>Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "refDatabase",
            "refQueryPrivilege"
        })
        public static class Mapping {

            // RefDatabase is optional and null when absent. RefQueryPrivilege is marked required,
            // and on output it always follows RefDatabase.
            @XmlElement(name = "RefDatabase")
            protected RefT refDatabase;
            @XmlElement(name = "RefQueryPrivilege", required = true)
            protected RefT refQueryPrivilege;

            /**
             * Gets the value of the refDatabase property.
             *
             * @return
             *     possible object is
             *     {@link RefT }
             */
            public RefT getRefDatabase() {
                return refDatabase;
            }

            /**
             * Sets the value of the refDatabase property.
             *
             * @param value
             *     allowed object is
             *     {@link RefT }
             */
            public void setRefDatabase(RefT value) {
                this.refDatabase = value;
            }

            /**
             * Gets the value of the refQueryPrivilege property.
             *
             * @return
             *     possible object is
             *     {@link RefT }
             */
            public RefT getRefQueryPrivilege() {
                return refQueryPrivilege;
            }

            /**
             * Sets the value of the refQueryPrivilege property.
             *
             * @param value
             *     allowed object is
             *     {@link RefT }
             */
            public void setRefQueryPrivilege(RefT value) {
                this.refQueryPrivilege = value;
            }

        }

    }

}
