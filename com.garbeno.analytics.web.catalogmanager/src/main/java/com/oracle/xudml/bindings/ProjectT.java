package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for project_t complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "project_t", propOrder = {
    "catalogs",
    "factTables",
    "groups",
    "users",
    "variables",
    "initBlocks",
    "listCatalogs"
})
public class ProjectT
    extends ObjectT {

    // Each child element is a wrapper holding a list of references. A wrapper is null when its
    // element is absent. On output the wrappers appear in propOrder order: Catalogs, FactTables,
    // Groups, Users, Variables, InitBlocks, ListCatalogs.
    @XmlElement(name = "Catalogs")
    protected Catalogs catalogs;
    @XmlElement(name = "FactTables")
    protected FactTables factTables;
    @XmlElement(name = "Groups")
    protected Groups groups;
    @XmlElement(name = "Users")
    protected Users users;
    @XmlElement(name = "Variables")
    protected Variables variables;
    @XmlElement(name = "InitBlocks")
    protected InitBlocks initBlocks;
    @XmlElement(name = "ListCatalogs")
    protected ListCatalogs listCatalogs;

    /**
     * Gets the value of the catalogs property.
     *
     * @return
     *     possible object is
     *     {@link Catalogs }
     */
    public Catalogs getCatalogs() {
        return catalogs;
    }

    /**
     * Sets the value of the catalogs property.
     *
     * @param value
     *     allowed object is
     *     {@link Catalogs }
     */
    public void setCatalogs(Catalogs value) {
        // Setting a wrapper replaces the whole list it holds; nothing is merged. Setting null
        // drops the Catalogs element entirely.
        this.catalogs = value;
    }

    /**
     * Gets the value of the factTables property.
     *
     * @return
     *     possible object is
     *     {@link FactTables }
     */
    public FactTables getFactTables() {
        return factTables;
    }

    /**
     * Sets the value of the factTables property.
     *
     * @param value
     *     allowed object is
     *     {@link FactTables }
     */
    public void setFactTables(FactTables value) {
        this.factTables = value;
    }

    /**
     * Gets the value of the groups property.
     *
     * @return
     *     possible object is
     *     {@link Groups }
     */
    public Groups getGroups() {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     *
     * @param value
     *     allowed object is
     *     {@link Groups }
     */
    public void setGroups(Groups value) {
        this.groups = value;
    }

    /**
     * Gets the value of the users property.
     *
     * @return
     *     possible object is
     *     {@link Users }
     */
    public Users getUsers() {
        return users;
    }

    /**
     * Sets the value of the users property.
     *
     * @param value
     *     allowed object is
     *     {@link Users }
     */
    public void setUsers(Users value) {
        this.users = value;
    }

    /**
     * Gets the value of the variables property.
     *
     * @return
     *     possible object is
     *     {@link Variables }
     */
    public Variables getVariables() {
        return variables;
    }

    /**
     * Sets the value of the variables property.
     *
     * @param value
     *     allowed object is
     *     {@link Variables }
     */
    public void setVariables(Variables value) {
        this.variables = value;
    }

    /**
     * Gets the value of the initBlocks property.
     *
     * @return
     *     possible object is
     *     {@link InitBlocks }
     */
    public InitBlocks getInitBlocks() {
        return initBlocks;
    }

    /**
     * Sets the value of the initBlocks property.
     *
     * @param value
     *     allowed object is
     *     {@link InitBlocks }
     */
    public void setInitBlocks(InitBlocks value) {
        this.initBlocks = value;
    }

    /**
     * Gets the value of the listCatalogs property.
     *
     * @return
     *     possible object is
     *     {@link ListCatalogs }
     */
    public ListCatalogs getListCatalogs() {
        return listCatalogs;
    }

    /**
     * Sets the value of the listCatalogs property.
     *
     * @param value
     *     allowed object is
     *     {@link ListCatalogs }
     */
    public void setListCatalogs(ListCatalogs value) {
        this.listCatalogs = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPresentationCatalog"
    })
    public static class Catalogs {

        // RefPresentationCatalog references keep their document order. Duplicates are not removed.
        @XmlElement(name = "RefPresentationCatalog")
        protected List<RefT> refPresentationCatalog;

        /**
         * Gets the value of the refPresentationCatalog property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refPresentationCatalog property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefPresentationCatalog().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefPresentationCatalog() {
            // Lazy creation means an empty Catalogs element and a freshly built wrapper look the
            // same to callers. Both marshal as an empty Catalogs element.
            if (refPresentationCatalog == null) {
                refPresentationCatalog = new ArrayList<RefT>();
            }
            return this.refPresentationCatalog;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refLogicalTable"
    })
    public static class FactTables {

        // Fact tables are listed as RefLogicalTable references, in the order read.
        @XmlElement(name = "RefLogicalTable")
        protected List<RefT> refLogicalTable;

        /**
         * Gets the value of the refLogicalTable property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refLogicalTable property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefLogicalTable().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefLogicalTable() {
            // This getter never returns null. Adding to the returned list changes what is
            // marshalled.
            if (refLogicalTable == null) {
                refLogicalTable = new ArrayList<RefT>();
            }
            return this.refLogicalTable;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refGroup"
    })
    public static class Groups {

        // Group references keep their order and any duplicates.
        @XmlElement(name = "RefGroup")
        protected List<RefT> refGroup;

        /**
         * Gets the value of the refGroup property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refGroup property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefGroup().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefGroup() {
            // The list is created lazily, so an absent RefGroup sequence reads as an empty list
            // rather than null.
            if (refGroup == null) {
                refGroup = new ArrayList<RefT>();
            }
            return this.refGroup;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refInitBlock"
    })
    public static class InitBlocks {

        // Init block references keep their document order.
        @XmlElement(name = "RefInitBlock")
        protected List<RefT> refInitBlock;

        /**
         * Gets the value of the refInitBlock property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refInitBlock property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefInitBlock().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefInitBlock() {
            // The list is created on first access. An empty list writes an empty InitBlocks
            // element, as long as the wrapper itself is set.
            if (refInitBlock == null) {
                refInitBlock = new ArrayList<RefT>();
            }
            return this.refInitBlock;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refListCatalog"
    })
    public static class ListCatalogs {

        // RefListCatalog references keep their document order and duplicates.
        @XmlElement(name = "RefListCatalog")
        protected List<RefT> refListCatalog;

        /**
         * Gets the value of the refListCatalog property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refListCatalog property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefListCatalog().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefListCatalog() {
            // This getter never returns null. The returned list is the one that is marshalled.
            if (refListCatalog == null) {
                refListCatalog = new ArrayList<RefT>();
            }
            return this.refListCatalog;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refUser"
    })
    public static class Users {

        // User references are kept in the order read.
        @XmlElement(name = "RefUser")
        protected List<RefT> refUser;

        /**
         * Gets the value of the refUser property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refUser property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefUser().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefUser() {
            // The list is created lazily, so an absent RefUser sequence reads as an empty list.
            if (refUser == null) {
                refUser = new ArrayList<RefT>();
            }
            return this.refUser;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refVariable"
    })
    public static class Variables {

        // Variable references keep their document order.
        @XmlElement(name = "RefVariable")
        protected List<RefT> refVariable;

        /**
         * Gets the value of the refVariable property.
         *
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the refVariable property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRefVariable().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list
         * {@link RefT }
         *
         *
         */
        public List<RefT> getRefVariable() {
            // This getter never returns null. Changes to the returned list are written on the next
            // marshal.
            if (refVariable == null) {
                refVariable = new ArrayList<RefT>();
            }
            return this.refVariable;
        }

    }

}
