/*
 * Holds the XML binding for the object_t schema type. It keeps the Description element plus the
 * identity, parent-link and default-permission attributes that subclasses such as the ones in this
 * package inherit. JAXB reads and writes the fields directly, so the fallback values in the
 * getters never reach the XML and only shape what Java callers see. A null field means the
 * attribute was absent on unmarshal, and it is left out on marshal. Subclasses add their own
 * elements after Description, in the order their propOrder gives.
 */
package com.oracle.xudml.bindings;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB binds through the fields, not the accessors, so logic added to a getter
 * or setter does not change what is marshalled. Only description appears in propOrder because the
 * rest are attributes, which carry no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "object_t", propOrder = {
    "description"
})
@XmlSeeAlso({
    // A JAXB context built from ObjectT alone also knows every class listed here. A class left off
    // this list is unknown to such a context unless it is registered some other way.
    VariableT.class,
    TargetLevelT.class,
    LogicalKeyT.class,
    PresentationLevelT.class,
    PhysicalForeignKeyT.class,
    PhysicalKeyT.class,
    LogicalTableSourceT.class,
    TypePrivilegeT.class,
    DimensionT.class,
    ListCatalogT.class,
    SchemaT.class,
    LogicalComplexJoinT.class,
    CubeTableT.class,
    PhysicalDimensionT.class,
    UserT.class,
    InitBlockT.class,
    PresentationHierarchyT.class,
    DbSignOnT.class,
    AwHierarchyT.class,
    LdapServerT.class,
    SamplingTableT.class,
    ComplexJoinT.class,
    AwColumnT.class,
    LogicalColumnT.class,
    PresentationSchemaT.class,
    AwT.class,
    PresentationCatalogT.class,
    PresentationTableT.class,
    OverrideAggrRuleT.class,
    PhysicalCatalogT.class,
    LogicalLevelT.class,
    LogicalDisplayFolderT.class,
    QueryObjectT.class,
    FmwSecurityT.class,
    CatalogLinkT.class,
    ObjectPrivilegeT.class,
    AggrRuleT.class,
    LogicalForeignKeyT.class,
    QueryPrivilegeT.class,
    PhysicalDispFolderT.class,
    QualifyingKeyT.class,
    SegCatalogT.class,
    ConnectionPoolT.class,
    PhysicalHierarchyT.class,
    AwDimensionT.class,
    CustomAuthenticatorT.class,
    QualifiedListItemT.class,
    BusinessModelT.class,
    GroupT.class,
    PresentationColumnT.class,
    AwCubeT.class,
    MeasureDefnT.class,
    PhysicalTableT.class,
    ProjectT.class,
    CubeColumnT.class,
    PhysicalColumnT.class,
    LogicalTableT.class,
    DatabaseT.class,
    PhysicalLevelT.class,
    AwLevelT.class,
    PrivilegePackageT.class
})
public class ObjectT {

    @XmlElement(name = "Description")
    protected String description;
    // required = true is only a schema constraint: JAXB does not enforce it on unmarshal without
    // schema validation, and the setter accepts null.
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute
    protected String parentName;
    @XmlAttribute
    protected String parentId;
    // parentUid and uid use BigInteger, so integer values of any size survive the round trip; each
    // is null when its attribute is absent.
    @XmlAttribute
    protected BigInteger parentUid;
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected BigInteger uid;
    @XmlAttribute
    protected BigInteger iconIndex;
    // The five permission flags are Boolean rather than boolean, so a missing attribute (null) can
    // be told apart from an explicit false; each getter maps null to its own default.
    @XmlAttribute
    protected Boolean isDefaultReadable;
    @XmlAttribute
    protected Boolean isDefaultReadWriteable;
    @XmlAttribute
    protected Boolean isDefaultDeleteable;
    @XmlAttribute
    protected Boolean isDefaultGrantable;
    @XmlAttribute
    protected Boolean isDefaultAll;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String value) {
        this.parentName = value;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String value) {
        this.parentId = value;
    }

    public BigInteger getParentUid() {
        return parentUid;
    }

    public void setParentUid(BigInteger value) {
        this.parentUid = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public BigInteger getUid() {
        return uid;
    }

    public void setUid(BigInteger value) {
        this.uid = value;
    }

    // Returns a newly built zero when the attribute is absent but leaves the field null, so
    // marshalling still omits it. Compare the result with equals, not ==, because each call builds
    // a fresh BigInteger.
    public BigInteger getIconIndex() {
        if (iconIndex == null) {
            return new BigInteger("0");
        } else {
            return iconIndex;
        }
    }

    public void setIconIndex(BigInteger value) {
        this.iconIndex = value;
    }

    // This is the one flag here that defaults to true. For example, an absent attribute reads as
    // true, and isDefaultReadable="false" reads as false.
    public boolean isIsDefaultReadable() {
        if (isDefaultReadable == null) {
            return true;
        } else {
            return isDefaultReadable;
        }
    }

    // Passing null brings back the getter's default of true and drops the attribute on marshal.
    public void setIsDefaultReadable(Boolean value) {
        this.isDefaultReadable = value;
    }

    // Reads as false when absent; otherwise the stored Boolean is unboxed.
    public boolean isIsDefaultReadWriteable() {
        if (isDefaultReadWriteable == null) {
            return false;
        } else {
            return isDefaultReadWriteable;
        }
    }

    public void setIsDefaultReadWriteable(Boolean value) {
        this.isDefaultReadWriteable = value;
    }

    public boolean isIsDefaultDeleteable() {
        if (isDefaultDeleteable == null) {
            return false;
        } else {
            return isDefaultDeleteable;
        }
    }

    public void setIsDefaultDeleteable(Boolean value) {
        this.isDefaultDeleteable = value;
    }

    public boolean isIsDefaultGrantable() {
        if (isDefaultGrantable == null) {
            return false;
        } else {
            return isDefaultGrantable;
        }
    }

    public void setIsDefaultGrantable(Boolean value) {
        this.isDefaultGrantable = value;
    }

    // Reads only its own field; the value is not derived from the other four flags.
    public boolean isIsDefaultAll() {
        if (isDefaultAll == null) {
            return false;
        } else {
            return isDefaultAll;
        }
    }

    public void setIsDefaultAll(Boolean value) {
        this.isDefaultAll = value;
    }

}
