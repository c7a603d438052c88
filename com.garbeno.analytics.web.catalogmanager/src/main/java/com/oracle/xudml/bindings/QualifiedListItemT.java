package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for qualifiedListItem_t complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "qualifiedListItem_t", propOrder = {
    "cacheCatalog",
    "cacheConnPool",
    "targetColumn",
    "nodeColumn",
    "physicalTable",
    "deleteSQL"
})
public class QualifiedListItemT
    extends ObjectT {

    // Each optional wrapper below holds one reference marked required. A null wrapper omits its
    // element. A wrapper whose reference is null still writes its own element, with no child
    // inside.
    @XmlElement(name = "CacheCatalog")
    protected CacheCatalog cacheCatalog;
    @XmlElement(name = "CacheConnPool")
    protected CacheConnPool cacheConnPool;
    // TargetColumn and NodeColumn both wrap a RefPresentationColumn element. Only the wrapper type
    // tells the two slots apart, so copying one into the other changes meaning without any error.
    @XmlElement(name = "TargetColumn")
    protected TargetColumn targetColumn;
    @XmlElement(name = "NodeColumn")
    protected NodeColumn nodeColumn;
    @XmlElement(name = "PhysicalTable")
    protected PhysicalTable physicalTable;
    // DeleteSQL is child element text, kept exactly as read. It is not parsed or checked here.
    @XmlElement(name = "DeleteSQL")
    protected String deleteSQL;
    // cacheTable is an attribute named after its field, so it sits on the item's own tag rather
    // than in a child element.
    @XmlAttribute
    protected String cacheTable;

    /**
     * Gets the value of the cacheCatalog property.
     *
     * @return
     *     possible object is
     *     {@link CacheCatalog }
     */
    public CacheCatalog getCacheCatalog() {
        return cacheCatalog;
    }

    /**
     * Sets the value of the cacheCatalog property.
     *
     * @param value
     *     allowed object is
     *     {@link CacheCatalog }
     */
    public void setCacheCatalog(CacheCatalog value) {
        // Setting null removes the CacheCatalog element from the output. The reference it held is
        // not kept anywhere else.
        this.cacheCatalog = value;
    }

    /**
     * Gets the value of the cacheConnPool property.
     *
     * @return
     *     possible object is
     *     {@link CacheConnPool }
     */
    public CacheConnPool getCacheConnPool() {
        return cacheConnPool;
    }

    /**
     * Sets the value of the cacheConnPool property.
     *
     * @param value
     *     allowed object is
     *     {@link CacheConnPool }
     */
    public void setCacheConnPool(CacheConnPool value) {
        this.cacheConnPool = value;
    }

    /**
     * Gets the value of the targetColumn property.
     *
     * @return
     *     possible object is
     *     {@link TargetColumn }
     */
    public TargetColumn getTargetColumn() {
        return targetColumn;
    }

    /**
     * Sets the value of the targetColumn property.
     *
     * @param value
     *     allowed object is
     *     {@link TargetColumn }
     */
    public void setTargetColumn(TargetColumn value) {
        this.targetColumn = value;
    }

    /**
     * Gets the value of the nodeColumn property.
     *
     * @return
     *     possible object is
     *     {@link NodeColumn }
     */
    public NodeColumn getNodeColumn() {
        return nodeColumn;
    }

    /**
     * Sets the value of the nodeColumn property.
     *
     * @param value
     *     allowed object is
     *     {@link NodeColumn }
     */
    public void setNodeColumn(NodeColumn value) {
        this.nodeColumn = value;
    }

    /**
     * Gets the value of the physicalTable property.
     *
     * @return
     *     possible object is
     *     {@link PhysicalTable }
     */
    public PhysicalTable getPhysicalTable() {
        return physicalTable;
    }

    /**
     * Sets the value of the physicalTable property.
     *
     * @param value
     *     allowed object is
     *     {@link PhysicalTable }
     */
    public void setPhysicalTable(PhysicalTable value) {
        this.physicalTable = value;
    }

    /**
     * Gets the value of the deleteSQL property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getDeleteSQL() {
        return deleteSQL;
    }

    /**
     * Sets the value of the deleteSQL property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setDeleteSQL(String value) {
        this.deleteSQL = value;
    }

    /**
     * Gets the value of the cacheTable property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getCacheTable() {
        return cacheTable;
    }

    /**
     * Sets the value of the cacheTable property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setCacheTable(String value) {
        this.cacheTable = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPresentationCatalog"
    })
    public static class CacheCatalog {

        // This reference is marked required, but this class never checks it. A null here is
        // omitted on output.
        @XmlElement(name = "RefPresentationCatalog", required = true)
        protected RefT refPresentationCatalog;

        /**
         * Gets the value of the refPresentationCatalog property.
         *
         * @return
         *     possible object is
         *     {@link RefT }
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
         */
        public void setRefPresentationCatalog(RefT value) {
            this.refPresentationCatalog = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refConnectionPool"
    })
    public static class CacheConnPool {

        // This wrapper holds the single connection pool reference. A null reference writes an
        // empty CacheConnPool element.
        @XmlElement(name = "RefConnectionPool", required = true)
        protected RefT refConnectionPool;

        /**
         * Gets the value of the refConnectionPool property.
         *
         * @return
         *     possible object is
         *     {@link RefT }
         */
        public RefT getRefConnectionPool() {
            return refConnectionPool;
        }

        /**
         * Sets the value of the refConnectionPool property.
         *
         * @param value
         *     allowed object is
         *     {@link RefT }
         */
        public void setRefConnectionPool(RefT value) {
            this.refConnectionPool = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPresentationColumn"
    })
    public static class NodeColumn {

        // This wrapper has the same shape as TargetColumn. The enclosing field, not this class,
        // decides which role the column plays.
        @XmlElement(name = "RefPresentationColumn", required = true)
        protected RefT refPresentationColumn;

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


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPhysicalTable"
    })
    public static class PhysicalTable {

        // This wrapper holds exactly one physical table reference. A null reference leaves
        // PhysicalTable empty on output.
        @XmlElement(name = "RefPhysicalTable", required = true)
        protected RefT refPhysicalTable;

        /**
         * Gets the value of the refPhysicalTable property.
         *
         * @return
         *     possible object is
         *     {@link RefT }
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
         */
        public void setRefPhysicalTable(RefT value) {
            this.refPhysicalTable = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "refPresentationColumn"
    })
    public static class TargetColumn {

        // This wrapper has the same shape as NodeColumn. Both bind the same element name inside
        // different wrappers.
        @XmlElement(name = "RefPresentationColumn", required = true)
        protected RefT refPresentationColumn;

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

}
