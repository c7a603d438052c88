/*
 * Holds one flat collection of objects in an objectList_t element, with one list per child element
 * kind, from Database through LogicalTable and PresentationTable to ColumnMapping. JAXB reads and
 * fills the lists directly through field access. propOrder fixes the sequence in which the kinds
 * are written, so all entries of one kind come out grouped together. Every field starts null. Each
 * getter creates an empty ArrayList on first use, stores it and returns that same live list
 * afterwards, so callers read and add entries through the getter and no setters exist.
 */
package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * When marshalling, every Database element comes first and every ColumnMapping element last.
 * Reordering these names changes the XML produced, and a name with no matching field makes JAXB
 * reject the class when it builds its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "objectList_t", propOrder = {
    "database",
    "physicalTable",
    "physicalColumn",
    "physicalKey",
    "connectionPool",
    "variable",
    "physicalCatalog",
    "physicalDisplayFolder",
    "schema",
    "cubeTable",
    "cubeColumn",
    "physicalForeignKey",
    "complexJoin",
    "physicalDimension",
    "physicalHierarchy",
    "physicalLevel",
    "initBlock",
    "analyticWorkspace",
    "awDimension",
    "awHierarchy",
    "awColumn",
    "awCube",
    "awLevel",
    "businessModel",
    "logicalTable",
    "dimension",
    "logicalColumn",
    "logicalLevel",
    "logicalSourceFolder",
    "logicalTableSource",
    "logicalKey",
    "logicalForeignKey",
    "logicalDisplayFolder",
    "measureDefn",
    "aggrRule",
    "overrideAggrRule",
    "logicalComplexJoin",
    "role",
    "presentationCatalog",
    "presentationTable",
    "presentationColumn",
    "presentationHierarchy",
    "presentationLevel",
    "catalogLink",
    "targetLevel",
    "listCatalog",
    "segCatalog",
    "qualifiedListItem",
    "qualifyingKey",
    "samplingTable",
    "privilegePackage",
    "typePrivilege",
    "objectPrivilege",
    "queryPrivilege",
    "user",
    "group",
    "dbSignOn",
    "project",
    "queryObject",
    "ldapServer",
    "customAuthenticator",
    "fmwSecurity",
    "columnMapping"
})
public class ObjectListT
{
  // Each field stays null until its getter runs or JAXB assigns a list while reading XML; nothing
  // else in this class writes them.
  @XmlElement(name = "Database")
  protected List<DatabaseT> database;
  @XmlElement(name = "PhysicalTable")
  protected List<PhysicalTableT> physicalTable;
  @XmlElement(name = "PhysicalColumn")
  protected List<PhysicalColumnT> physicalColumn;
  @XmlElement(name = "PhysicalKey")
  protected List<PhysicalKeyT> physicalKey;
  @XmlElement(name = "ConnectionPool")
  protected List<ConnectionPoolT> connectionPool;
  @XmlElement(name = "Variable")
  protected List<VariableT> variable;
  @XmlElement(name = "PhysicalCatalog")
  protected List<PhysicalCatalogT> physicalCatalog;
  @XmlElement(name = "PhysicalDisplayFolder")
  protected List<PhysicalDispFolderT> physicalDisplayFolder;
  @XmlElement(name = "Schema")
  protected List<SchemaT> schema;
  @XmlElement(name = "CubeTable")
  protected List<CubeTableT> cubeTable;
  @XmlElement(name = "CubeColumn")
  protected List<CubeColumnT> cubeColumn;
  @XmlElement(name = "PhysicalForeignKey")
  protected List<PhysicalForeignKeyT> physicalForeignKey;
  @XmlElement(name = "ComplexJoin")
  protected List<ComplexJoinT> complexJoin;
  @XmlElement(name = "PhysicalDimension")
  protected List<PhysicalDimensionT> physicalDimension;
  @XmlElement(name = "PhysicalHierarchy")
  protected List<PhysicalHierarchyT> physicalHierarchy;
  @XmlElement(name = "PhysicalLevel")
  protected List<PhysicalLevelT> physicalLevel;
  @XmlElement(name = "InitBlock")
  protected List<InitBlockT> initBlock;
  @XmlElement(name = "AnalyticWorkspace")
  protected List<AwT> analyticWorkspace;
  @XmlElement(name = "AWDimension")
  protected List<AwDimensionT> awDimension;
  @XmlElement(name = "AWHierarchy")
  protected List<AwHierarchyT> awHierarchy;
  @XmlElement(name = "AWColumn")
  protected List<AwColumnT> awColumn;
  @XmlElement(name = "AWCube")
  protected List<AwCubeT> awCube;
  @XmlElement(name = "AWLevel")
  protected List<AwLevelT> awLevel;
  @XmlElement(name = "BusinessModel")
  protected List<BusinessModelT> businessModel;
  @XmlElement(name = "LogicalTable")
  protected List<LogicalTableT> logicalTable;
  @XmlElement(name = "Dimension")
  protected List<DimensionT> dimension;
  @XmlElement(name = "LogicalColumn")
  protected List<LogicalColumnT> logicalColumn;
  @XmlElement(name = "LogicalLevel")
  protected List<LogicalLevelT> logicalLevel;
  @XmlElement(name = "LogicalSourceFolder")
  protected List<ObjectT> logicalSourceFolder;
  @XmlElement(name = "LogicalTableSource")
  protected List<LogicalTableSourceT> logicalTableSource;
  @XmlElement(name = "LogicalKey")
  protected List<LogicalKeyT> logicalKey;
  @XmlElement(name = "LogicalForeignKey")
  protected List<LogicalForeignKeyT> logicalForeignKey;
  @XmlElement(name = "LogicalDisplayFolder")
  protected List<LogicalDisplayFolderT> logicalDisplayFolder;
  @XmlElement(name = "MeasureDefn")
  protected List<MeasureDefnT> measureDefn;
  @XmlElement(name = "AggrRule")
  protected List<AggrRuleT> aggrRule;
  @XmlElement(name = "OverrideAggrRule")
  protected List<OverrideAggrRuleT> overrideAggrRule;
  @XmlElement(name = "LogicalComplexJoin")
  protected List<LogicalComplexJoinT> logicalComplexJoin;
  @XmlElement(name = "Role")
  protected List<RoleT> role;
  @XmlElement(name = "PresentationCatalog")
  protected List<PresentationCatalogT> presentationCatalog;
  @XmlElement(name = "PresentationTable")
  protected List<PresentationTableT> presentationTable;
  @XmlElement(name = "PresentationColumn")
  protected List<PresentationColumnT> presentationColumn;
  @XmlElement(name = "PresentationHierarchy")
  protected List<PresentationHierarchyT> presentationHierarchy;
  @XmlElement(name = "PresentationLevel")
  protected List<PresentationLevelT> presentationLevel;
  @XmlElement(name = "CatalogLink")
  protected List<CatalogLinkT> catalogLink;
  @XmlElement(name = "TargetLevel")
  protected List<TargetLevelT> targetLevel;
  @XmlElement(name = "ListCatalog")
  protected List<ListCatalogT> listCatalog;
  @XmlElement(name = "SegCatalog")
  protected List<SegCatalogT> segCatalog;
  @XmlElement(name = "QualifiedListItem")
  protected List<QualifiedListItemT> qualifiedListItem;
  @XmlElement(name = "QualifyingKey")
  protected List<QualifyingKeyT> qualifyingKey;
  @XmlElement(name = "SamplingTable")
  protected List<SamplingTableT> samplingTable;
  @XmlElement(name = "PrivilegePackage")
  protected List<PrivilegePackageT> privilegePackage;
  @XmlElement(name = "TypePrivilege")
  protected List<TypePrivilegeT> typePrivilege;
  @XmlElement(name = "ObjectPrivilege")
  protected List<ObjectPrivilegeT> objectPrivilege;
  @XmlElement(name = "QueryPrivilege")
  protected List<QueryPrivilegeT> queryPrivilege;
  @XmlElement(name = "User")
  protected List<UserT> user;
  @XmlElement(name = "Group")
  protected List<GroupT> group;
  @XmlElement(name = "DBSignOn")
  protected List<DbSignOnT> dbSignOn;
  @XmlElement(name = "Project")
  protected List<ProjectT> project;
  @XmlElement(name = "QueryObject")
  protected List<QueryObjectT> queryObject;
  @XmlElement(name = "LDAPServer")
  protected List<LdapServerT> ldapServer;
  @XmlElement(name = "CustomAuthenticator")
  protected List<CustomAuthenticatorT> customAuthenticator;
  @XmlElement(name = "FMWSecurity")
  protected List<FmwSecurityT> fmwSecurity;
  @XmlElement(name = "ColumnMapping")
  protected List<ColumnMappingT> columnMapping;

  // On the first call the null field gets a new empty ArrayList, and later calls return that
  // instance. For example, getDatabase().add(d) followed by getDatabase().size() yields 1, and d
  // is marshalled. It never returns null, so an absent Database element and an empty list look the
  // same to callers.
  public List<DatabaseT> getDatabase()
  {
    if (this.database == null) {
      this.database = new ArrayList();
    }
    return this.database;
  }

  // Even a read-only call leaves an empty list in the field, but an empty list writes no
  // PhysicalTable elements, so the XML output does not change.
  public List<PhysicalTableT> getPhysicalTable()
  {
    if (this.physicalTable == null) {
      this.physicalTable = new ArrayList();
    }
    return this.physicalTable;
  }

  // Clearing the returned list removes every PhysicalColumn element from the next marshalled
  // output, since JAXB reads the same field.
  public List<PhysicalColumnT> getPhysicalColumn()
  {
    if (this.physicalColumn == null) {
      this.physicalColumn = new ArrayList();
    }
    return this.physicalColumn;
  }

  // The lazy creation is not synchronized. If several threads may make the first call, they need
  // outside coordination, or additions made to one newly created list can be lost.
  public List<PhysicalKeyT> getPhysicalKey()
  {
    if (this.physicalKey == null) {
      this.physicalKey = new ArrayList();
    }
    return this.physicalKey;
  }

  // ArrayList keeps duplicates, so adding one ConnectionPoolT twice writes two identical
  // ConnectionPool elements.
  public List<ConnectionPoolT> getConnectionPool()
  {
    if (this.connectionPool == null) {
      this.connectionPool = new ArrayList();
    }
    return this.connectionPool;
  }

  // Write order is fixed by propOrder. Variable elements follow all ConnectionPool elements and
  // precede all PhysicalCatalog ones, whatever order callers add the kinds in.
  public List<VariableT> getVariable()
  {
    if (this.variable == null) {
      this.variable = new ArrayList();
    }
    return this.variable;
  }

  // addAll from another ObjectListT's getPhysicalCatalog() copies references only, so both holders
  // then share the same PhysicalCatalogT instances.
  public List<PhysicalCatalogT> getPhysicalCatalog()
  {
    if (this.physicalCatalog == null) {
      this.physicalCatalog = new ArrayList();
    }
    return this.physicalCatalog;
  }

  // Returns PhysicalDispFolderT entries, the type bound to the PhysicalDisplayFolder element.
  public List<PhysicalDispFolderT> getPhysicalDisplayFolder()
  {
    if (this.physicalDisplayFolder == null) {
      this.physicalDisplayFolder = new ArrayList();
    }
    return this.physicalDisplayFolder;
  }

  public List<SchemaT> getSchema()
  {
    if (this.schema == null) {
      this.schema = new ArrayList();
    }
    return this.schema;
  }

  // Entries are read in document order, so the first CubeTable element in the XML ends up at index
  // 0.
  public List<CubeTableT> getCubeTable()
  {
    if (this.cubeTable == null) {
      this.cubeTable = new ArrayList();
    }
    return this.cubeTable;
  }

  public List<CubeColumnT> getCubeColumn()
  {
    if (this.cubeColumn == null) {
      this.cubeColumn = new ArrayList();
    }
    return this.cubeColumn;
  }

  // No setter exists; to replace the contents, call clear() and then addAll() on the returned
  // list.
  public List<PhysicalForeignKeyT> getPhysicalForeignKey()
  {
    if (this.physicalForeignKey == null) {
      this.physicalForeignKey = new ArrayList();
    }
    return this.physicalForeignKey;
  }

  public List<ComplexJoinT> getComplexJoin()
  {
    if (this.complexJoin == null) {
      this.complexJoin = new ArrayList();
    }
    return this.complexJoin;
  }

  public List<PhysicalDimensionT> getPhysicalDimension()
  {
    if (this.physicalDimension == null) {
      this.physicalDimension = new ArrayList();
    }
    return this.physicalDimension;
  }

  // get(0) on a list that is still empty throws IndexOutOfBoundsException, so check isEmpty()
  // first.
  public List<PhysicalHierarchyT> getPhysicalHierarchy()
  {
    if (this.physicalHierarchy == null) {
      this.physicalHierarchy = new ArrayList();
    }
    return this.physicalHierarchy;
  }

  public List<PhysicalLevelT> getPhysicalLevel()
  {
    if (this.physicalLevel == null) {
      this.physicalLevel = new ArrayList();
    }
    return this.physicalLevel;
  }

  // Adding to this list while iterating over it makes the ArrayList iterator throw
  // ConcurrentModificationException.
  public List<InitBlockT> getInitBlock()
  {
    if (this.initBlock == null) {
      this.initBlock = new ArrayList();
    }
    return this.initBlock;
  }

  // Returns AwT entries for AnalyticWorkspace elements; the method is named after the element, not
  // after the type.
  public List<AwT> getAnalyticWorkspace()
  {
    if (this.analyticWorkspace == null) {
      this.analyticWorkspace = new ArrayList();
    }
    return this.analyticWorkspace;
  }

  // Accessor names in this AW group keep the element's upper-case prefix, while the backing field
  // uses lower-case aw.
  public List<AwDimensionT> getAWDimension()
  {
    if (this.awDimension == null) {
      this.awDimension = new ArrayList();
    }
    return this.awDimension;
  }

  public List<AwHierarchyT> getAWHierarchy()
  {
    if (this.awHierarchy == null) {
      this.awHierarchy = new ArrayList();
    }
    return this.awHierarchy;
  }

  public List<AwColumnT> getAWColumn()
  {
    if (this.awColumn == null) {
      this.awColumn = new ArrayList();
    }
    return this.awColumn;
  }

  public List<AwCubeT> getAWCube()
  {
    if (this.awCube == null) {
      this.awCube = new ArrayList();
    }
    return this.awCube;
  }

  public List<AwLevelT> getAWLevel()
  {
    if (this.awLevel == null) {
      this.awLevel = new ArrayList();
    }
    return this.awLevel;
  }

  public List<BusinessModelT> getBusinessModel()
  {
    if (this.businessModel == null) {
      this.businessModel = new ArrayList();
    }
    return this.businessModel;
  }

  // Entries are LogicalTableT objects, each with its own lazily created column and table-source
  // reference lists.
  public List<LogicalTableT> getLogicalTable()
  {
    if (this.logicalTable == null) {
      this.logicalTable = new ArrayList();
    }
    return this.logicalTable;
  }

  // Sorting the returned list in place with a Comparator changes the order in which Dimension
  // elements are written.
  public List<DimensionT> getDimension()
  {
    if (this.dimension == null) {
      this.dimension = new ArrayList();
    }
    return this.dimension;
  }

  // LogicalColumnT entries are stored here, separate from the RefT references a LogicalTableT
  // holds in its Columns wrapper.
  public List<LogicalColumnT> getLogicalColumn()
  {
    if (this.logicalColumn == null) {
      this.logicalColumn = new ArrayList();
    }
    return this.logicalColumn;
  }

  public List<LogicalLevelT> getLogicalLevel()
  {
    if (this.logicalLevel == null) {
      this.logicalLevel = new ArrayList();
    }
    return this.logicalLevel;
  }

  // Typed as the base ObjectT, so LogicalSourceFolder elements read from XML come back as that
  // type.
  public List<ObjectT> getLogicalSourceFolder()
  {
    if (this.logicalSourceFolder == null) {
      this.logicalSourceFolder = new ArrayList();
    }
    return this.logicalSourceFolder;
  }

  // Holds full LogicalTableSourceT entries, whereas LogicalTableT.TableSources keeps only RefT
  // references.
  public List<LogicalTableSourceT> getLogicalTableSource()
  {
    if (this.logicalTableSource == null) {
      this.logicalTableSource = new ArrayList();
    }
    return this.logicalTableSource;
  }

  public List<LogicalKeyT> getLogicalKey()
  {
    if (this.logicalKey == null) {
      this.logicalKey = new ArrayList();
    }
    return this.logicalKey;
  }

  public List<LogicalForeignKeyT> getLogicalForeignKey()
  {
    if (this.logicalForeignKey == null) {
      this.logicalForeignKey = new ArrayList();
    }
    return this.logicalForeignKey;
  }

  public List<LogicalDisplayFolderT> getLogicalDisplayFolder()
  {
    if (this.logicalDisplayFolder == null) {
      this.logicalDisplayFolder = new ArrayList();
    }
    return this.logicalDisplayFolder;
  }

  // Each MeasureDefnT adds only the isCommutative attribute to ObjectT.
  public List<MeasureDefnT> getMeasureDefn()
  {
    if (this.measureDefn == null) {
      this.measureDefn = new ArrayList();
    }
    return this.measureDefn;
  }

  // AggrRule and OverrideAggrRule are separate fields, so an entry added to one never appears in
  // the other.
  public List<AggrRuleT> getAggrRule()
  {
    if (this.aggrRule == null) {
      this.aggrRule = new ArrayList();
    }
    return this.aggrRule;
  }

  public List<OverrideAggrRuleT> getOverrideAggrRule()
  {
    if (this.overrideAggrRule == null) {
      this.overrideAggrRule = new ArrayList();
    }
    return this.overrideAggrRule;
  }

  public List<LogicalComplexJoinT> getLogicalComplexJoin()
  {
    if (this.logicalComplexJoin == null) {
      this.logicalComplexJoin = new ArrayList();
    }
    return this.logicalComplexJoin;
  }

  public List<RoleT> getRole()
  {
    if (this.role == null) {
      this.role = new ArrayList();
    }
    return this.role;
  }

  // PresentationCatalog through PresentationLevel are five consecutive lists, written in that
  // order right after Role.
  public List<PresentationCatalogT> getPresentationCatalog()
  {
    if (this.presentationCatalog == null) {
      this.presentationCatalog = new ArrayList();
    }
    return this.presentationCatalog;
  }

  public List<PresentationTableT> getPresentationTable()
  {
    if (this.presentationTable == null) {
      this.presentationTable = new ArrayList();
    }
    return this.presentationTable;
  }

  public List<PresentationColumnT> getPresentationColumn()
  {
    if (this.presentationColumn == null) {
      this.presentationColumn = new ArrayList();
    }
    return this.presentationColumn;
  }

  public List<PresentationHierarchyT> getPresentationHierarchy()
  {
    if (this.presentationHierarchy == null) {
      this.presentationHierarchy = new ArrayList();
    }
    return this.presentationHierarchy;
  }

  public List<PresentationLevelT> getPresentationLevel()
  {
    if (this.presentationLevel == null) {
      this.presentationLevel = new ArrayList();
    }
    return this.presentationLevel;
  }

  // remove(index) shifts later CatalogLink entries down, so the entry at index 2 moves to index 1.
  public List<CatalogLinkT> getCatalogLink()
  {
    if (this.catalogLink == null) {
      this.catalogLink = new ArrayList();
    }
    return this.catalogLink;
  }

  public List<TargetLevelT> getTargetLevel()
  {
    if (this.targetLevel == null) {
      this.targetLevel = new ArrayList();
    }
    return this.targetLevel;
  }

  // ListCatalog and SegCatalog entries sit in separate lists even though they are written next to
  // each other.
  public List<ListCatalogT> getListCatalog()
  {
    if (this.listCatalog == null) {
      this.listCatalog = new ArrayList();
    }
    return this.listCatalog;
  }

  public List<SegCatalogT> getSegCatalog()
  {
    if (this.segCatalog == null) {
      this.segCatalog = new ArrayList();
    }
    return this.segCatalog;
  }

  public List<QualifiedListItemT> getQualifiedListItem()
  {
    if (this.qualifiedListItem == null) {
      this.qualifiedListItem = new ArrayList();
    }
    return this.qualifiedListItem;
  }

  public List<QualifyingKeyT> getQualifyingKey()
  {
    if (this.qualifyingKey == null) {
      this.qualifyingKey = new ArrayList();
    }
    return this.qualifyingKey;
  }

  public List<SamplingTableT> getSamplingTable()
  {
    if (this.samplingTable == null) {
      this.samplingTable = new ArrayList();
    }
    return this.samplingTable;
  }

  // PrivilegePackage, TypePrivilege, ObjectPrivilege and QueryPrivilege are written as four
  // consecutive groups in that order.
  public List<PrivilegePackageT> getPrivilegePackage()
  {
    if (this.privilegePackage == null) {
      this.privilegePackage = new ArrayList();
    }
    return this.privilegePackage;
  }

  public List<TypePrivilegeT> getTypePrivilege()
  {
    if (this.typePrivilege == null) {
      this.typePrivilege = new ArrayList();
    }
    return this.typePrivilege;
  }

  // Each ObjectPrivilegeT carries a type attribute marked required and an optional Objects list of
  // references.
  public List<ObjectPrivilegeT> getObjectPrivilege()
  {
    if (this.objectPrivilege == null) {
      this.objectPrivilege = new ArrayList();
    }
    return this.objectPrivilege;
  }

  public List<QueryPrivilegeT> getQueryPrivilege()
  {
    if (this.queryPrivilege == null) {
      this.queryPrivilege = new ArrayList();
    }
    return this.queryPrivilege;
  }

  // The User and Group lists are independent; nothing in this class links a UserT to a GroupT.
  public List<UserT> getUser()
  {
    if (this.user == null) {
      this.user = new ArrayList();
    }
    return this.user;
  }

  public List<GroupT> getGroup()
  {
    if (this.group == null) {
      this.group = new ArrayList();
    }
    return this.group;
  }

  // Named getDBSignOn after the DBSignOn element, while the field is dbSignOn. JAXB uses the
  // field, so renaming this method does not change the XML.
  public List<DbSignOnT> getDBSignOn()
  {
    if (this.dbSignOn == null) {
      this.dbSignOn = new ArrayList();
    }
    return this.dbSignOn;
  }

  public List<ProjectT> getProject()
  {
    if (this.project == null) {
      this.project = new ArrayList();
    }
    return this.project;
  }

  public List<QueryObjectT> getQueryObject()
  {
    if (this.queryObject == null) {
      this.queryObject = new ArrayList();
    }
    return this.queryObject;
  }

  // The field and element spellings differ in case (ldapServer, LDAPServer); the field's
  // annotation decides the XML name.
  public List<LdapServerT> getLDAPServer()
  {
    if (this.ldapServer == null) {
      this.ldapServer = new ArrayList();
    }
    return this.ldapServer;
  }

  // CustomAuthenticator entries are written after LDAPServer entries and before FMWSecurity
  // entries.
  public List<CustomAuthenticatorT> getCustomAuthenticator()
  {
    if (this.customAuthenticator == null) {
      this.customAuthenticator = new ArrayList();
    }
    return this.customAuthenticator;
  }

  public List<FmwSecurityT> getFMWSecurity()
  {
    if (this.fmwSecurity == null) {
      this.fmwSecurity = new ArrayList();
    }
    return this.fmwSecurity;
  }

  // ColumnMapping is the last name in propOrder, so these entries always close the marshalled
  // list.
  public List<ColumnMappingT> getColumnMapping()
  {
    if (this.columnMapping == null) {
      this.columnMapping = new ArrayList();
    }
    return this.columnMapping;
  }
}
