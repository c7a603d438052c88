package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Stores lists of references to objects.
 * 
 * <p>Java class for refObjectList_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refObjectList_t", propOrder = {
    "refDatabase",
    "refPhysicalTable",
    "refPhysicalColumn",
    "refPhysicalKey",
    "refConnectionPool",
    "refVariable",
    "refPhysicalCatalog",
    "refPhysicalDisplayFolder",
    "refSchema",
    "refCubeTable",
    "refCubeColumn",
    "refPhysicalForeignKey",
    "refComplexJoin",
    "refPhysicalDimension",
    "refPhysicalHierarchy",
    "refPhysicalLevel",
    "refInitBlock",
    "refAnalyticWorkspace",
    "refAWDimension",
    "refAWHierarchy",
    "refAWColumn",
    "refAWCube",
    "refAWLevel",
    "refBusinessModel",
    "refLogicalTable",
    "refDimension",
    "refLogicalColumn",
    "refLogicalLevel",
    "refLogicalSourceFolder",
    "refLogicalTableSource",
    "refLogicalKey",
    "refLogicalForeignKey",
    "refLogicalDisplayFolder",
    "refMeasureDefn",
    "refAggrRule",
    "refOverrideAggrRule",
    "refLogicalComplexJoin",
    "refRole",
    "refPresentationCatalog",
    "refPresentationTable",
    "refPresentationColumn",
    "refPresentationHierarchy",
    "refPresentationLevel",
    "refCatalogLink",
    "refTargetLevel",
    "refListCatalog",
    "refSegCatalog",
    "refQualifiedListItem",
    "refQualifyingKey",
    "refSamplingTable",
    "refPrivilegePackage",
    "refTypePrivilege",
    "refObjectPrivilege",
    "refQueryPrivilege",
    "refUser",
    "refGroup",
    "refDBSignOn",
    "refProject",
    "refQueryObject",
    "refLDAPServer",
    "refCustomAuthenticator",
    "refFMWSecurity"
})
public class RefObjectListT {

    // Access is by field, so JAXB reads and writes these lists directly and never calls the
    // getters. A list nobody touched stays null and produces no elements. Every field must stay
    // named in propOrder on the class; a field left out, or a stale name left behind, makes JAXB
    // context creation fail. Output follows propOrder, not insertion order. For example, all
    // RefDatabase elements are written first, before any RefPhysicalTable element, even if the
    // RefPhysicalTable items were added earlier.
    @XmlElement(name = "RefDatabase")
    protected List<RefT> refDatabase;
    // Written 2nd, after all RefDatabase elements.
    @XmlElement(name = "RefPhysicalTable")
    protected List<RefT> refPhysicalTable;
    // Written 3rd, after all RefPhysicalTable elements.
    @XmlElement(name = "RefPhysicalColumn")
    protected List<RefT> refPhysicalColumn;
    // Written 4th, after all RefPhysicalColumn elements.
    @XmlElement(name = "RefPhysicalKey")
    protected List<RefT> refPhysicalKey;
    // Written 5th, after all RefPhysicalKey elements.
    @XmlElement(name = "RefConnectionPool")
    protected List<RefT> refConnectionPool;
    // Written 6th, after all RefConnectionPool elements.
    @XmlElement(name = "RefVariable")
    protected List<RefT> refVariable;
    // Written 7th, after all RefVariable elements.
    @XmlElement(name = "RefPhysicalCatalog")
    protected List<RefT> refPhysicalCatalog;
    // Written 8th, after all RefPhysicalCatalog elements.
    @XmlElement(name = "RefPhysicalDisplayFolder")
    protected List<RefT> refPhysicalDisplayFolder;
    // Written 9th, after all RefPhysicalDisplayFolder elements.
    @XmlElement(name = "RefSchema")
    protected List<RefT> refSchema;
    // Written 10th, after all RefSchema elements.
    @XmlElement(name = "RefCubeTable")
    protected List<RefT> refCubeTable;
    // Written 11th, after all RefCubeTable elements.
    @XmlElement(name = "RefCubeColumn")
    protected List<RefT> refCubeColumn;
    // Written 12th, after all RefCubeColumn elements.
    @XmlElement(name = "RefPhysicalForeignKey")
    protected List<RefT> refPhysicalForeignKey;
    // Written 13th, after all RefPhysicalForeignKey elements.
    @XmlElement(name = "RefComplexJoin")
    protected List<RefT> refComplexJoin;
    // Written 14th, after all RefComplexJoin elements.
    @XmlElement(name = "RefPhysicalDimension")
    protected List<RefT> refPhysicalDimension;
    // Written 15th, after all RefPhysicalDimension elements.
    @XmlElement(name = "RefPhysicalHierarchy")
    protected List<RefT> refPhysicalHierarchy;
    // Written 16th, after all RefPhysicalHierarchy elements.
    @XmlElement(name = "RefPhysicalLevel")
    protected List<RefT> refPhysicalLevel;
    // Written 17th, after all RefPhysicalLevel elements.
    @XmlElement(name = "RefInitBlock")
    protected List<RefT> refInitBlock;
    // Written 18th, after all RefInitBlock elements.
    @XmlElement(name = "RefAnalyticWorkspace")
    protected List<RefT> refAnalyticWorkspace;
    // Written 19th, after all RefAnalyticWorkspace elements.
    @XmlElement(name = "RefAWDimension")
    protected List<RefT> refAWDimension;
    // Written 20th, after all RefAWDimension elements.
    @XmlElement(name = "RefAWHierarchy")
    protected List<RefT> refAWHierarchy;
    // Written 21st, after all RefAWHierarchy elements.
    @XmlElement(name = "RefAWColumn")
    protected List<RefT> refAWColumn;
    // Written 22nd, after all RefAWColumn elements.
    @XmlElement(name = "RefAWCube")
    protected List<RefT> refAWCube;
    // Written 23rd, after all RefAWCube elements.
    @XmlElement(name = "RefAWLevel")
    protected List<RefT> refAWLevel;
    // Written 24th, after all RefAWLevel elements.
    @XmlElement(name = "RefBusinessModel")
    protected List<RefT> refBusinessModel;
    // Written 25th, after all RefBusinessModel elements.
    @XmlElement(name = "RefLogicalTable")
    protected List<RefT> refLogicalTable;
    // Written 26th, after all RefLogicalTable elements.
    @XmlElement(name = "RefDimension")
    protected List<RefT> refDimension;
    // Written 27th, after all RefDimension elements.
    @XmlElement(name = "RefLogicalColumn")
    protected List<RefT> refLogicalColumn;
    // Written 28th, after all RefLogicalColumn elements.
    @XmlElement(name = "RefLogicalLevel")
    protected List<RefT> refLogicalLevel;
    // Written 29th, after all RefLogicalLevel elements.
    @XmlElement(name = "RefLogicalSourceFolder")
    protected List<RefT> refLogicalSourceFolder;
    // Written 30th, after all RefLogicalSourceFolder elements.
    @XmlElement(name = "RefLogicalTableSource")
    protected List<RefT> refLogicalTableSource;
    // Written 31st, after all RefLogicalTableSource elements.
    @XmlElement(name = "RefLogicalKey")
    protected List<RefT> refLogicalKey;
    // Written 32nd, after all RefLogicalKey elements.
    @XmlElement(name = "RefLogicalForeignKey")
    protected List<RefT> refLogicalForeignKey;
    // Written 33rd, after all RefLogicalForeignKey elements.
    @XmlElement(name = "RefLogicalDisplayFolder")
    protected List<RefT> refLogicalDisplayFolder;
    // Written 34th, after all RefLogicalDisplayFolder elements.
    @XmlElement(name = "RefMeasureDefn")
    protected List<RefT> refMeasureDefn;
    // Written 35th, after all RefMeasureDefn elements.
    @XmlElement(name = "RefAggrRule")
    protected List<RefT> refAggrRule;
    // Written 36th, after all RefAggrRule elements.
    @XmlElement(name = "RefOverrideAggrRule")
    protected List<RefT> refOverrideAggrRule;
    // Written 37th, after all RefOverrideAggrRule elements.
    @XmlElement(name = "RefLogicalComplexJoin")
    protected List<RefT> refLogicalComplexJoin;
    // Written 38th, after all RefLogicalComplexJoin elements.
    @XmlElement(name = "RefRole")
    protected List<RefT> refRole;
    // Written 39th, after all RefRole elements.
    @XmlElement(name = "RefPresentationCatalog")
    protected List<RefT> refPresentationCatalog;
    // Written 40th, after all RefPresentationCatalog elements.
    @XmlElement(name = "RefPresentationTable")
    protected List<RefT> refPresentationTable;
    // Written 41st, after all RefPresentationTable elements.
    @XmlElement(name = "RefPresentationColumn")
    protected List<RefT> refPresentationColumn;
    // Written 42nd, after all RefPresentationColumn elements.
    @XmlElement(name = "RefPresentationHierarchy")
    protected List<RefT> refPresentationHierarchy;
    // Written 43rd, after all RefPresentationHierarchy elements.
    @XmlElement(name = "RefPresentationLevel")
    protected List<RefT> refPresentationLevel;
    // Written 44th, after all RefPresentationLevel elements.
    @XmlElement(name = "RefCatalogLink")
    protected List<RefT> refCatalogLink;
    // Written 45th, after all RefCatalogLink elements.
    @XmlElement(name = "RefTargetLevel")
    protected List<RefT> refTargetLevel;
    // Written 46th, after all RefTargetLevel elements.
    @XmlElement(name = "RefListCatalog")
    protected List<RefT> refListCatalog;
    // Written 47th, after all RefListCatalog elements.
    @XmlElement(name = "RefSegCatalog")
    protected List<RefT> refSegCatalog;
    // Written 48th, after all RefSegCatalog elements.
    @XmlElement(name = "RefQualifiedListItem")
    protected List<RefT> refQualifiedListItem;
    // Written 49th, after all RefQualifiedListItem elements.
    @XmlElement(name = "RefQualifyingKey")
    protected List<RefT> refQualifyingKey;
    // Written 50th, after all RefQualifyingKey elements.
    @XmlElement(name = "RefSamplingTable")
    protected List<RefT> refSamplingTable;
    // Written 51st, after all RefSamplingTable elements.
    @XmlElement(name = "RefPrivilegePackage")
    protected List<RefT> refPrivilegePackage;
    // Written 52nd, after all RefPrivilegePackage elements.
    @XmlElement(name = "RefTypePrivilege")
    protected List<RefT> refTypePrivilege;
    // Written 53rd, after all RefTypePrivilege elements.
    @XmlElement(name = "RefObjectPrivilege")
    protected List<RefT> refObjectPrivilege;
    // Written 54th, after all RefObjectPrivilege elements.
    @XmlElement(name = "RefQueryPrivilege")
    protected List<RefT> refQueryPrivilege;
    // Written 55th, after all RefQueryPrivilege elements.
    @XmlElement(name = "RefUser")
    protected List<RefT> refUser;
    // Written 56th, after all RefUser elements.
    @XmlElement(name = "RefGroup")
    protected List<RefT> refGroup;
    // Written 57th, after all RefGroup elements.
    @XmlElement(name = "RefDBSignOn")
    protected List<RefT> refDBSignOn;
    // Written 58th, after all RefDBSignOn elements.
    @XmlElement(name = "RefProject")
    protected List<RefT> refProject;
    // Written 59th, after all RefProject elements.
    @XmlElement(name = "RefQueryObject")
    protected List<RefT> refQueryObject;
    // Written 60th, after all RefQueryObject elements.
    @XmlElement(name = "RefLDAPServer")
    protected List<RefT> refLDAPServer;
    // Written 61st, after all RefLDAPServer elements.
    @XmlElement(name = "RefCustomAuthenticator")
    protected List<RefT> refCustomAuthenticator;
    // Written last, 62nd, after all RefCustomAuthenticator elements.
    @XmlElement(name = "RefFMWSecurity")
    protected List<RefT> refFMWSecurity;

    /**
     * Gets the value of the refDatabase property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refDatabase property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefDatabase().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefDatabase() {
        // The list is created on the first call, so callers never get null. After that the field
        // holds an empty list, which still marshals to no elements.
        if (refDatabase == null) {
            refDatabase = new ArrayList<RefT>();
        }
        // This is the stored list itself, so adding or removing items here changes what gets
        // marshalled. There is no setter; to replace the contents, use clear() and then addAll().
        return this.refDatabase;
    }

    /**
     * Gets the value of the refPhysicalTable property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalTable property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalTable() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalTable
        // element.
        if (refPhysicalTable == null) {
            refPhysicalTable = new ArrayList<RefT>();
        }
        return this.refPhysicalTable;
    }

    /**
     * Gets the value of the refPhysicalColumn property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalColumn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalColumn() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalColumn
        // element.
        if (refPhysicalColumn == null) {
            refPhysicalColumn = new ArrayList<RefT>();
        }
        return this.refPhysicalColumn;
    }

    /**
     * Gets the value of the refPhysicalKey property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalKey property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalKey() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalKey
        // element.
        if (refPhysicalKey == null) {
            refPhysicalKey = new ArrayList<RefT>();
        }
        return this.refPhysicalKey;
    }

    /**
     * Gets the value of the refConnectionPool property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refConnectionPool property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefConnectionPool().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefConnectionPool() {
        // Created on the first call. Each RefT added here is written as one RefConnectionPool
        // element.
        if (refConnectionPool == null) {
            refConnectionPool = new ArrayList<RefT>();
        }
        return this.refConnectionPool;
    }

    /**
     * Gets the value of the refVariable property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refVariable property.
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
        // Created on the first call. Each RefT added here is written as one RefVariable element.
        if (refVariable == null) {
            refVariable = new ArrayList<RefT>();
        }
        return this.refVariable;
    }

    /**
     * Gets the value of the refPhysicalCatalog property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalCatalog property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalCatalog().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalCatalog() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalCatalog
        // element.
        if (refPhysicalCatalog == null) {
            refPhysicalCatalog = new ArrayList<RefT>();
        }
        return this.refPhysicalCatalog;
    }

    /**
     * Gets the value of the refPhysicalDisplayFolder property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalDisplayFolder property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalDisplayFolder().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalDisplayFolder() {
        // Created on the first call. Each RefT added here is written as one
        // RefPhysicalDisplayFolder element.
        if (refPhysicalDisplayFolder == null) {
            refPhysicalDisplayFolder = new ArrayList<RefT>();
        }
        return this.refPhysicalDisplayFolder;
    }

    /**
     * Gets the value of the refSchema property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refSchema property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefSchema().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefSchema() {
        // Created on the first call. Each RefT added here is written as one RefSchema element.
        if (refSchema == null) {
            refSchema = new ArrayList<RefT>();
        }
        return this.refSchema;
    }

    /**
     * Gets the value of the refCubeTable property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refCubeTable property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefCubeTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefCubeTable() {
        // Created on the first call. Each RefT added here is written as one RefCubeTable element.
        if (refCubeTable == null) {
            refCubeTable = new ArrayList<RefT>();
        }
        return this.refCubeTable;
    }

    /**
     * Gets the value of the refCubeColumn property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refCubeColumn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefCubeColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefCubeColumn() {
        // Created on the first call. Each RefT added here is written as one RefCubeColumn element.
        if (refCubeColumn == null) {
            refCubeColumn = new ArrayList<RefT>();
        }
        return this.refCubeColumn;
    }

    /**
     * Gets the value of the refPhysicalForeignKey property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalForeignKey property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalForeignKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalForeignKey() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalForeignKey
        // element.
        if (refPhysicalForeignKey == null) {
            refPhysicalForeignKey = new ArrayList<RefT>();
        }
        return this.refPhysicalForeignKey;
    }

    /**
     * Gets the value of the refComplexJoin property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refComplexJoin property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefComplexJoin().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefComplexJoin() {
        // Created on the first call. Each RefT added here is written as one RefComplexJoin
        // element.
        if (refComplexJoin == null) {
            refComplexJoin = new ArrayList<RefT>();
        }
        return this.refComplexJoin;
    }

    /**
     * Gets the value of the refPhysicalDimension property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalDimension property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalDimension() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalDimension
        // element.
        if (refPhysicalDimension == null) {
            refPhysicalDimension = new ArrayList<RefT>();
        }
        return this.refPhysicalDimension;
    }

    /**
     * Gets the value of the refPhysicalHierarchy property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalHierarchy property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalHierarchy().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalHierarchy() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalHierarchy
        // element.
        if (refPhysicalHierarchy == null) {
            refPhysicalHierarchy = new ArrayList<RefT>();
        }
        return this.refPhysicalHierarchy;
    }

    /**
     * Gets the value of the refPhysicalLevel property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPhysicalLevel property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPhysicalLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPhysicalLevel() {
        // Created on the first call. Each RefT added here is written as one RefPhysicalLevel
        // element.
        if (refPhysicalLevel == null) {
            refPhysicalLevel = new ArrayList<RefT>();
        }
        return this.refPhysicalLevel;
    }

    /**
     * Gets the value of the refInitBlock property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refInitBlock property.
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
        // Created on the first call. Each RefT added here is written as one RefInitBlock element.
        if (refInitBlock == null) {
            refInitBlock = new ArrayList<RefT>();
        }
        return this.refInitBlock;
    }

    /**
     * Gets the value of the refAnalyticWorkspace property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refAnalyticWorkspace property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefAnalyticWorkspace().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAnalyticWorkspace() {
        // Created on the first call. Each RefT added here is written as one RefAnalyticWorkspace
        // element.
        if (refAnalyticWorkspace == null) {
            refAnalyticWorkspace = new ArrayList<RefT>();
        }
        return this.refAnalyticWorkspace;
    }

    /**
     * Gets the value of the refAWDimension property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refAWDimension property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefAWDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAWDimension() {
        // Created on the first call. Each RefT added here is written as one RefAWDimension
        // element.
        if (refAWDimension == null) {
            refAWDimension = new ArrayList<RefT>();
        }
        return this.refAWDimension;
    }

    /**
     * Gets the value of the refAWHierarchy property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refAWHierarchy property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefAWHierarchy().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAWHierarchy() {
        // Created on the first call. Each RefT added here is written as one RefAWHierarchy
        // element.
        if (refAWHierarchy == null) {
            refAWHierarchy = new ArrayList<RefT>();
        }
        return this.refAWHierarchy;
    }

    /**
     * Gets the value of the refAWColumn property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refAWColumn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefAWColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAWColumn() {
        // Created on the first call. Each RefT added here is written as one RefAWColumn element.
        if (refAWColumn == null) {
            refAWColumn = new ArrayList<RefT>();
        }
        return this.refAWColumn;
    }

    /**
     * Gets the value of the refAWCube property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refAWCube property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefAWCube().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAWCube() {
        // Created on the first call. Each RefT added here is written as one RefAWCube element.
        if (refAWCube == null) {
            refAWCube = new ArrayList<RefT>();
        }
        return this.refAWCube;
    }

    /**
     * Gets the value of the refAWLevel property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refAWLevel property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefAWLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAWLevel() {
        // Created on the first call. Each RefT added here is written as one RefAWLevel element.
        if (refAWLevel == null) {
            refAWLevel = new ArrayList<RefT>();
        }
        return this.refAWLevel;
    }

    /**
     * Gets the value of the refBusinessModel property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refBusinessModel property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefBusinessModel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefBusinessModel() {
        // Created on the first call. Each RefT added here is written as one RefBusinessModel
        // element.
        if (refBusinessModel == null) {
            refBusinessModel = new ArrayList<RefT>();
        }
        return this.refBusinessModel;
    }

    /**
     * Gets the value of the refLogicalTable property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalTable property.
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
        // Created on the first call. Each RefT added here is written as one RefLogicalTable
        // element.
        if (refLogicalTable == null) {
            refLogicalTable = new ArrayList<RefT>();
        }
        return this.refLogicalTable;
    }

    /**
     * Gets the value of the refDimension property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refDimension property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefDimension() {
        // Created on the first call. Each RefT added here is written as one RefDimension element.
        if (refDimension == null) {
            refDimension = new ArrayList<RefT>();
        }
        return this.refDimension;
    }

    /**
     * Gets the value of the refLogicalColumn property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalColumn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalColumn() {
        // Created on the first call. Each RefT added here is written as one RefLogicalColumn
        // element.
        if (refLogicalColumn == null) {
            refLogicalColumn = new ArrayList<RefT>();
        }
        return this.refLogicalColumn;
    }

    /**
     * Gets the value of the refLogicalLevel property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalLevel property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalLevel() {
        // Created on the first call. Each RefT added here is written as one RefLogicalLevel
        // element.
        if (refLogicalLevel == null) {
            refLogicalLevel = new ArrayList<RefT>();
        }
        return this.refLogicalLevel;
    }

    /**
     * Gets the value of the refLogicalSourceFolder property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalSourceFolder property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalSourceFolder().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalSourceFolder() {
        // Created on the first call. Each RefT added here is written as one RefLogicalSourceFolder
        // element.
        if (refLogicalSourceFolder == null) {
            refLogicalSourceFolder = new ArrayList<RefT>();
        }
        return this.refLogicalSourceFolder;
    }

    /**
     * Gets the value of the refLogicalTableSource property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalTableSource property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalTableSource().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalTableSource() {
        // Created on the first call. Each RefT added here is written as one RefLogicalTableSource
        // element.
        if (refLogicalTableSource == null) {
            refLogicalTableSource = new ArrayList<RefT>();
        }
        return this.refLogicalTableSource;
    }

    /**
     * Gets the value of the refLogicalKey property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalKey property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalKey() {
        // Created on the first call. Each RefT added here is written as one RefLogicalKey element.
        if (refLogicalKey == null) {
            refLogicalKey = new ArrayList<RefT>();
        }
        return this.refLogicalKey;
    }

    /**
     * Gets the value of the refLogicalForeignKey property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalForeignKey property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalForeignKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalForeignKey() {
        // Created on the first call. Each RefT added here is written as one RefLogicalForeignKey
        // element.
        if (refLogicalForeignKey == null) {
            refLogicalForeignKey = new ArrayList<RefT>();
        }
        return this.refLogicalForeignKey;
    }

    /**
     * Gets the value of the refLogicalDisplayFolder property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalDisplayFolder property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalDisplayFolder().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalDisplayFolder() {
        // Created on the first call. Each RefT added here is written as one
        // RefLogicalDisplayFolder element.
        if (refLogicalDisplayFolder == null) {
            refLogicalDisplayFolder = new ArrayList<RefT>();
        }
        return this.refLogicalDisplayFolder;
    }

    /**
     * Gets the value of the refMeasureDefn property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refMeasureDefn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefMeasureDefn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefMeasureDefn() {
        // Created on the first call. Each RefT added here is written as one RefMeasureDefn
        // element.
        if (refMeasureDefn == null) {
            refMeasureDefn = new ArrayList<RefT>();
        }
        return this.refMeasureDefn;
    }

    /**
     * Gets the value of the refAggrRule property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refAggrRule property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefAggrRule().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefAggrRule() {
        // Created on the first call. Each RefT added here is written as one RefAggrRule element.
        if (refAggrRule == null) {
            refAggrRule = new ArrayList<RefT>();
        }
        return this.refAggrRule;
    }

    /**
     * Gets the value of the refOverrideAggrRule property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refOverrideAggrRule property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefOverrideAggrRule().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefOverrideAggrRule() {
        // Created on the first call. Each RefT added here is written as one RefOverrideAggrRule
        // element.
        if (refOverrideAggrRule == null) {
            refOverrideAggrRule = new ArrayList<RefT>();
        }
        return this.refOverrideAggrRule;
    }

    /**
     * Gets the value of the refLogicalComplexJoin property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLogicalComplexJoin property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLogicalComplexJoin().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLogicalComplexJoin() {
        // Created on the first call. Each RefT added here is written as one RefLogicalComplexJoin
        // element.
        if (refLogicalComplexJoin == null) {
            refLogicalComplexJoin = new ArrayList<RefT>();
        }
        return this.refLogicalComplexJoin;
    }

    /**
     * Gets the value of the refRole property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refRole property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefRole().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefRole() {
        // Created on the first call. Each RefT added here is written as one RefRole element.
        if (refRole == null) {
            refRole = new ArrayList<RefT>();
        }
        return this.refRole;
    }

    /**
     * Gets the value of the refPresentationCatalog property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPresentationCatalog property.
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
        // Created on the first call. Each RefT added here is written as one RefPresentationCatalog
        // element.
        if (refPresentationCatalog == null) {
            refPresentationCatalog = new ArrayList<RefT>();
        }
        return this.refPresentationCatalog;
    }

    /**
     * Gets the value of the refPresentationTable property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPresentationTable property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPresentationTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPresentationTable() {
        // Created on the first call. Each RefT added here is written as one RefPresentationTable
        // element.
        if (refPresentationTable == null) {
            refPresentationTable = new ArrayList<RefT>();
        }
        return this.refPresentationTable;
    }

    /**
     * Gets the value of the refPresentationColumn property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPresentationColumn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPresentationColumn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPresentationColumn() {
        // Created on the first call. Each RefT added here is written as one RefPresentationColumn
        // element.
        if (refPresentationColumn == null) {
            refPresentationColumn = new ArrayList<RefT>();
        }
        return this.refPresentationColumn;
    }

    /**
     * Gets the value of the refPresentationHierarchy property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPresentationHierarchy property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPresentationHierarchy().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPresentationHierarchy() {
        // Created on the first call. Each RefT added here is written as one
        // RefPresentationHierarchy element.
        if (refPresentationHierarchy == null) {
            refPresentationHierarchy = new ArrayList<RefT>();
        }
        return this.refPresentationHierarchy;
    }

    /**
     * Gets the value of the refPresentationLevel property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPresentationLevel property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPresentationLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPresentationLevel() {
        // Created on the first call. Each RefT added here is written as one RefPresentationLevel
        // element.
        if (refPresentationLevel == null) {
            refPresentationLevel = new ArrayList<RefT>();
        }
        return this.refPresentationLevel;
    }

    /**
     * Gets the value of the refCatalogLink property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refCatalogLink property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefCatalogLink().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefCatalogLink() {
        // Created on the first call. Each RefT added here is written as one RefCatalogLink
        // element.
        if (refCatalogLink == null) {
            refCatalogLink = new ArrayList<RefT>();
        }
        return this.refCatalogLink;
    }

    /**
     * Gets the value of the refTargetLevel property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refTargetLevel property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefTargetLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefTargetLevel() {
        // Created on the first call. Each RefT added here is written as one RefTargetLevel
        // element.
        if (refTargetLevel == null) {
            refTargetLevel = new ArrayList<RefT>();
        }
        return this.refTargetLevel;
    }

    /**
     * Gets the value of the refListCatalog property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refListCatalog property.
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
        // Created on the first call. Each RefT added here is written as one RefListCatalog
        // element.
        if (refListCatalog == null) {
            refListCatalog = new ArrayList<RefT>();
        }
        return this.refListCatalog;
    }

    /**
     * Gets the value of the refSegCatalog property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refSegCatalog property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefSegCatalog().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefSegCatalog() {
        // Created on the first call. Each RefT added here is written as one RefSegCatalog element.
        if (refSegCatalog == null) {
            refSegCatalog = new ArrayList<RefT>();
        }
        return this.refSegCatalog;
    }

    /**
     * Gets the value of the refQualifiedListItem property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refQualifiedListItem property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefQualifiedListItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefQualifiedListItem() {
        // Created on the first call. Each RefT added here is written as one RefQualifiedListItem
        // element.
        if (refQualifiedListItem == null) {
            refQualifiedListItem = new ArrayList<RefT>();
        }
        return this.refQualifiedListItem;
    }

    /**
     * Gets the value of the refQualifyingKey property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refQualifyingKey property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefQualifyingKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefQualifyingKey() {
        // Created on the first call. Each RefT added here is written as one RefQualifyingKey
        // element.
        if (refQualifyingKey == null) {
            refQualifyingKey = new ArrayList<RefT>();
        }
        return this.refQualifyingKey;
    }

    /**
     * Gets the value of the refSamplingTable property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refSamplingTable property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefSamplingTable().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefSamplingTable() {
        // Created on the first call. Each RefT added here is written as one RefSamplingTable
        // element.
        if (refSamplingTable == null) {
            refSamplingTable = new ArrayList<RefT>();
        }
        return this.refSamplingTable;
    }

    /**
     * Gets the value of the refPrivilegePackage property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refPrivilegePackage property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefPrivilegePackage().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefPrivilegePackage() {
        // Created on the first call. Each RefT added here is written as one RefPrivilegePackage
        // element.
        if (refPrivilegePackage == null) {
            refPrivilegePackage = new ArrayList<RefT>();
        }
        return this.refPrivilegePackage;
    }

    /**
     * Gets the value of the refTypePrivilege property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refTypePrivilege property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefTypePrivilege().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefTypePrivilege() {
        // Created on the first call. Each RefT added here is written as one RefTypePrivilege
        // element.
        if (refTypePrivilege == null) {
            refTypePrivilege = new ArrayList<RefT>();
        }
        return this.refTypePrivilege;
    }

    /**
     * Gets the value of the refObjectPrivilege property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refObjectPrivilege property.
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
        // Created on the first call. Each RefT added here is written as one RefObjectPrivilege
        // element.
        if (refObjectPrivilege == null) {
            refObjectPrivilege = new ArrayList<RefT>();
        }
        return this.refObjectPrivilege;
    }

    /**
     * Gets the value of the refQueryPrivilege property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refQueryPrivilege property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefQueryPrivilege().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefQueryPrivilege() {
        // Created on the first call. Each RefT added here is written as one RefQueryPrivilege
        // element.
        if (refQueryPrivilege == null) {
            refQueryPrivilege = new ArrayList<RefT>();
        }
        return this.refQueryPrivilege;
    }

    /**
     * Gets the value of the refUser property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refUser property.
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
        // Created on the first call. Each RefT added here is written as one RefUser element.
        if (refUser == null) {
            refUser = new ArrayList<RefT>();
        }
        return this.refUser;
    }

    /**
     * Gets the value of the refGroup property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refGroup property.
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
        // Created on the first call. Each RefT added here is written as one RefGroup element.
        if (refGroup == null) {
            refGroup = new ArrayList<RefT>();
        }
        return this.refGroup;
    }

    /**
     * Gets the value of the refDBSignOn property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refDBSignOn property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefDBSignOn().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefDBSignOn() {
        // Created on the first call. Each RefT added here is written as one RefDBSignOn element.
        if (refDBSignOn == null) {
            refDBSignOn = new ArrayList<RefT>();
        }
        return this.refDBSignOn;
    }

    /**
     * Gets the value of the refProject property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refProject property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefProject().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefProject() {
        // Created on the first call. Each RefT added here is written as one RefProject element.
        if (refProject == null) {
            refProject = new ArrayList<RefT>();
        }
        return this.refProject;
    }

    /**
     * Gets the value of the refQueryObject property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refQueryObject property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefQueryObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefQueryObject() {
        // Created on the first call. Each RefT added here is written as one RefQueryObject
        // element.
        if (refQueryObject == null) {
            refQueryObject = new ArrayList<RefT>();
        }
        return this.refQueryObject;
    }

    /**
     * Gets the value of the refLDAPServer property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refLDAPServer property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefLDAPServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefLDAPServer() {
        // Created on the first call. Each RefT added here is written as one RefLDAPServer element.
        if (refLDAPServer == null) {
            refLDAPServer = new ArrayList<RefT>();
        }
        return this.refLDAPServer;
    }

    /**
     * Gets the value of the refCustomAuthenticator property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refCustomAuthenticator property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefCustomAuthenticator().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefCustomAuthenticator() {
        // Created on the first call. Each RefT added here is written as one RefCustomAuthenticator
        // element.
        if (refCustomAuthenticator == null) {
            refCustomAuthenticator = new ArrayList<RefT>();
        }
        return this.refCustomAuthenticator;
    }

    /**
     * Gets the value of the refFMWSecurity property.
     * 
     * <p>There is not a <CODE>set</CODE> method for the refFMWSecurity property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRefFMWSecurity().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RefT }
     * 
     * 
     */
    public List<RefT> getRefFMWSecurity() {
        // Created on the first call. Each RefT added here is written as one RefFMWSecurity
        // element.
        if (refFMWSecurity == null) {
            refFMWSecurity = new ArrayList<RefT>();
        }
        return this.refFMWSecurity;
    }

}
