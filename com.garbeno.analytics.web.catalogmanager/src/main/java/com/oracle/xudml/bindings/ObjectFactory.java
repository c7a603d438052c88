/*
 * Gives JAXB a factory for every bound type of the repository XML model, plus element declarations
 * for the elements that need one. Each no-argument create method returns a fresh instance of one
 * bound class or static nested class. JAXB can call these while unmarshalling, and callers can use
 * them to build a tree by hand. The create methods that take a value wrap it in a JAXBElement
 * under a fixed QName, either with global scope or scoped to a containing join or table-list
 * class. The class keeps no mutable state and its only fields are immutable QName constants, so
 * call order does not matter and one instance can serve any number of callers.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ColumnMapping_QNAME = new QName("", "ColumnMapping");
    private final static QName _LogicalTableSourceTLinkJoinsJoinRefAWDimension_QNAME = new QName("", "RefAWDimension");
    private final static QName _LogicalTableSourceTLinkJoinsJoinRefPhysicalTable_QNAME = new QName("", "RefPhysicalTable");
    private final static QName _LogicalTableSourceTLinkJoinsJoinRefPhysicalForeignKey_QNAME = new QName("", "RefPhysicalForeignKey");
    /**
     * The only QName in this group whose element carries a dedicated nested type rather than RefT.
     * It pairs with the DrivingTable factory that takes a value.
     */
    private final static QName _LogicalTableSourceTLinkJoinsJoinDrivingTable_QNAME = new QName("", "DrivingTable");
    private final static QName _LogicalTableSourceTLinkJoinsJoinRefCubeTable_QNAME = new QName("", "RefCubeTable");
    private final static QName _LogicalTableSourceTLinkJoinsJoinRefComplexJoin_QNAME = new QName("", "RefComplexJoin");
    private final static QName _LogicalTableSourceTLinkJoinsJoinRefAWCube_QNAME = new QName("", "RefAWCube");

    /**
     * Each no-argument factory from here on calls the public no-argument constructor and returns a
     * new, empty object every time, with nothing cached or preset. A caller that needs a populated
     * instance sets its fields afterwards. Types written as Outer.Inner are static nested classes,
     * since they are constructed here without an enclosing instance.
     */
    public ListCatalogT.QualifyingKeys createListCatalogTQualifyingKeys() {
        return new ListCatalogT.QualifyingKeys();
    }

    public ExprT createExprT() {
        return new ExprT();
    }

    public LogicalForeignKeyT.Columns createLogicalForeignKeyTColumns() {
        return new LogicalForeignKeyT.Columns();
    }

    public PhysicalDispFolderT createPhysicalDispFolderT() {
        return new PhysicalDispFolderT();
    }

    public PresentationLevelT createPresentationLevelT() {
        return new PresentationLevelT();
    }

    public DimensionT.DefaultRootLevel createDimensionTDefaultRootLevel() {
        return new DimensionT.DefaultRootLevel();
    }

    public ListCatalogT createListCatalogT() {
        return new ListCatalogT();
    }

    public PresentationTableT createPresentationTableT() {
        return new PresentationTableT();
    }

    public QualifiedListItemT.CacheCatalog createQualifiedListItemTCacheCatalog() {
        return new QualifiedListItemT.CacheCatalog();
    }

    public ObjectPrivilegeT createObjectPrivilegeT() {
        return new ObjectPrivilegeT();
    }

    public ComplexJoinT createComplexJoinT() {
        return new ComplexJoinT();
    }

    public CustomAuthenticatorT createCustomAuthenticatorT() {
        return new CustomAuthenticatorT();
    }

    /**
     * Mapping sits two levels down, inside DBSignOnList inside UserT. The method name concatenates
     * all three names so it cannot clash with the factories for the other Mapping classes, such as
     * those under PrivilegePackageT.QueryPrivileges and PrivilegePackageT.Filters.
     */
    public UserT.DBSignOnList.Mapping createUserTDBSignOnListMapping() {
        return new UserT.DBSignOnList.Mapping();
    }

    /**
     * The factories for a container and its items are independent: this one neither creates nor
     * attaches a QueryPrivileges, and createPrivilegePackageTQueryPrivileges does not add any
     * Mapping. Linking them is left to the caller.
     */
    public PrivilegePackageT.QueryPrivileges.Mapping createPrivilegePackageTQueryPrivilegesMapping() {
        return new PrivilegePackageT.QueryPrivileges.Mapping();
    }

    public RefObjectListT createRefObjectListT() {
        return new RefObjectListT();
    }

    public InitBlockT.Predecessors createInitBlockTPredecessors() {
        return new InitBlockT.Predecessors();
    }

    public PresentationCatalogT.Tables createPresentationCatalogTTables() {
        return new PresentationCatalogT.Tables();
    }

    /**
     * TargetLevelT.NodeColumn and QualifiedListItemT.NodeColumn are different classes that share a
     * simple name. Pick the factory by the owner prefix in its name, not by the trailing word.
     */
    public TargetLevelT.NodeColumn createTargetLevelTNodeColumn() {
        return new TargetLevelT.NodeColumn();
    }

    public ConnectionPoolT createConnectionPoolT() {
        return new ConnectionPoolT();
    }

    public TargetLevelT.SamplingTables createTargetLevelTSamplingTables() {
        return new TargetLevelT.SamplingTables();
    }

    public PrivilegePackageT.Filters createPrivilegePackageTFilters() {
        return new PrivilegePackageT.Filters();
    }

    public RoleT createRoleT() {
        return new RoleT();
    }

    public PhysicalDispFolderT.Tables createPhysicalDispFolderTTables() {
        return new PhysicalDispFolderT.Tables();
    }

    public QueryObjectT createQueryObjectT() {
        return new QueryObjectT();
    }

    public AwLevelT createAwLevelT() {
        return new AwLevelT();
    }

    public ColumnMappingT.LogicalColumn createColumnMappingTLogicalColumn() {
        return new ColumnMappingT.LogicalColumn();
    }

    public LdapServerT createLdapServerT() {
        return new LdapServerT();
    }

    public Repository createRepository() {
        return new Repository();
    }

    public PhysicalDimensionT.AlternateHierarchyNames createPhysicalDimensionTAlternateHierarchyNames() {
        return new PhysicalDimensionT.AlternateHierarchyNames();
    }

    public TargetLevelT.PrimaryQLI createTargetLevelTPrimaryQLI() {
        return new TargetLevelT.PrimaryQLI();
    }

    public AwDimensionT.AWObjects createAwDimensionTAWObjects() {
        return new AwDimensionT.AWObjects();
    }

    public DimensionT.RootLevels createDimensionTRootLevels() {
        return new DimensionT.RootLevels();
    }

    public CatalogLinkT.To createCatalogLinkTTo() {
        return new CatalogLinkT.To();
    }

    public LogicalColumnT createLogicalColumnT() {
        return new LogicalColumnT();
    }

    public UserT.Groups createUserTGroups() {
        return new UserT.Groups();
    }

    /**
     * Repository.DELETE is used as it stands. Like the other nested types it is a static member of
     * its owner, and this returns an empty instance of it.
     */
    public Repository.DELETE createRepositoryDELETE() {
        return new Repository.DELETE();
    }

    public DatabaseT createDatabaseT() {
        return new DatabaseT();
    }

    public LogicalTableSourceT.ClosureTable createLogicalTableSourceTClosureTable() {
        return new LogicalTableSourceT.ClosureTable();
    }

    public LogicalColumnT.DescriptorID createLogicalColumnTDescriptorID() {
        return new LogicalColumnT.DescriptorID();
    }

    public QualifiedListItemT.NodeColumn createQualifiedListItemTNodeColumn() {
        return new QualifiedListItemT.NodeColumn();
    }

    public PhysicalLevelT.LevelKey createPhysicalLevelTLevelKey() {
        return new PhysicalLevelT.LevelKey();
    }

    public PhysicalForeignKeyT createPhysicalForeignKeyT() {
        return new PhysicalForeignKeyT();
    }

    public LogicalLevelT.Columns createLogicalLevelTColumns() {
        return new LogicalLevelT.Columns();
    }

    public LogicalTableT createLogicalTableT() {
        return new LogicalTableT();
    }

    public DbMapT.Item createDbMapTItem() {
        return new DbMapT.Item();
    }

    public OverrideAggrRuleT createOverrideAggrRuleT() {
        return new OverrideAggrRuleT();
    }

    public CompositeInfoT createCompositeInfoT() {
        return new CompositeInfoT();
    }

    public ObjectPrivilegeT.Objects createObjectPrivilegeTObjects() {
        return new ObjectPrivilegeT.Objects();
    }

    /**
     * Seven ConnectionPoolT nested types have factories in this class, spread through the list
     * rather than grouped: PostConnectString, PreDisconnectString, RelationalDataFolder,
     * SQLBypassDB, BeforeQueryString, AfterQueryString and RelationalConnPool. Search by the owner
     * prefix when adding or renaming one.
     */
    public ConnectionPoolT.PostConnectString createConnectionPoolTPostConnectString() {
        return new ConnectionPoolT.PostConnectString();
    }

    public QualifyingKeyT createQualifyingKeyT() {
        return new QualifyingKeyT();
    }

    public LogicalTableT.TableSources createLogicalTableTTableSources() {
        return new LogicalTableT.TableSources();
    }

    public AwColumnT createAwColumnT() {
        return new AwColumnT();
    }

    public TypePrivilegeT createTypePrivilegeT() {
        return new TypePrivilegeT();
    }

    public FmwSecurityT createFmwSecurityT() {
        return new FmwSecurityT();
    }

    public DatabaseT.PersistConnPool createDatabaseTPersistConnPool() {
        return new DatabaseT.PersistConnPool();
    }

    public PresentationSchemaT createPresentationSchemaT() {
        return new PresentationSchemaT();
    }

    public LogicalComplexJoinT.DrivingTable createLogicalComplexJoinTDrivingTable() {
        return new LogicalComplexJoinT.DrivingTable();
    }

    public DimensionT createDimensionT() {
        return new DimensionT();
    }

    public CubeTableT createCubeTableT() {
        return new CubeTableT();
    }

    public LogicalDisplayFolderT createLogicalDisplayFolderT() {
        return new LogicalDisplayFolderT();
    }

    /**
     * Container for the Mapping objects made by createPrivilegePackageTQueryPrivilegesMapping.
     * Each comes back empty, so the two calls can happen in either order.
     */
    public PrivilegePackageT.QueryPrivileges createPrivilegePackageTQueryPrivileges() {
        return new PrivilegePackageT.QueryPrivileges();
    }

    public QualifiedListItemT.CacheConnPool createQualifiedListItemTCacheConnPool() {
        return new QualifiedListItemT.CacheConnPool();
    }

    public AccessT createAccessT() {
        return new AccessT();
    }

    public PhysicalColumnT.PicklistColumns createPhysicalColumnTPicklistColumns() {
        return new PhysicalColumnT.PicklistColumns();
    }

    public TargetLevelT.TargetColumn createTargetLevelTTargetColumn() {
        return new TargetLevelT.TargetColumn();
    }

    public LogicalComplexJoinT createLogicalComplexJoinT() {
        return new LogicalComplexJoinT();
    }

    public PhysicalColumnT createPhysicalColumnT() {
        return new PhysicalColumnT();
    }

    public PhysicalForeignKeyT.CounterPartKey createPhysicalForeignKeyTCounterPartKey() {
        return new PhysicalForeignKeyT.CounterPartKey();
    }

    public PhysicalLevelT.Columns createPhysicalLevelTColumns() {
        return new PhysicalLevelT.Columns();
    }

    public PhysicalDimensionT.Hierarchies createPhysicalDimensionTHierarchies() {
        return new PhysicalDimensionT.Hierarchies();
    }

    public DatabaseT.Features createDatabaseTFeatures() {
        return new DatabaseT.Features();
    }

    public LogicalLevelT.PreferredDrillDown createLogicalLevelTPreferredDrillDown() {
        return new LogicalLevelT.PreferredDrillDown();
    }

    public PhysicalDimensionT createPhysicalDimensionT() {
        return new PhysicalDimensionT();
    }

    public SamplingTableT createSamplingTableT() {
        return new SamplingTableT();
    }

    /**
     * Link heads the nested chain Link, Link.Joins, Link.Joins.Join, with Link.StartNode and
     * Join.DrivingTable beside it. Every level has its own factory here because each is a separate
     * static class.
     */
    public LogicalTableSourceT.Link createLogicalTableSourceTLink() {
        return new LogicalTableSourceT.Link();
    }

    public PresentationHierarchyT createPresentationHierarchyT() {
        return new PresentationHierarchyT();
    }

    public PhysicalTableT createPhysicalTableT() {
        return new PhysicalTableT();
    }

    public PresentationCatalogT.DefaultFactCol createPresentationCatalogTDefaultFactCol() {
        return new PresentationCatalogT.DefaultFactCol();
    }

    public ConnectionPoolT.PreDisconnectString createConnectionPoolTPreDisconnectString() {
        return new ConnectionPoolT.PreDisconnectString();
    }

    public AwDimensionT createAwDimensionT() {
        return new AwDimensionT();
    }

    public CatalogLinkT createCatalogLinkT() {
        return new CatalogLinkT();
    }

    public BusinessModelT createBusinessModelT() {
        return new BusinessModelT();
    }

    public ProjectT createProjectT() {
        return new ProjectT();
    }

    public AwObjectT createAwObjectT() {
        return new AwObjectT();
    }

    public PhysicalTableT.SourceTable createPhysicalTableTSourceTable() {
        return new PhysicalTableT.SourceTable();
    }

    public DatabaseT.DisplayFolders createDatabaseTDisplayFolders() {
        return new DatabaseT.DisplayFolders();
    }

    public LogicalForeignKeyT.DrivingTable createLogicalForeignKeyTDrivingTable() {
        return new LogicalForeignKeyT.DrivingTable();
    }

    public TargetLevelT.PrimaryPresCatalog createTargetLevelTPrimaryPresCatalog() {
        return new TargetLevelT.PrimaryPresCatalog();
    }

    public ProjectT.Users createProjectTUsers() {
        return new ProjectT.Users();
    }

    public ConnectionPoolT.RelationalDataFolder createConnectionPoolTRelationalDataFolder() {
        return new ConnectionPoolT.RelationalDataFolder();
    }

    public PhysicalHierarchyT.MemberKey createPhysicalHierarchyTMemberKey() {
        return new PhysicalHierarchyT.MemberKey();
    }

    public PresentationLevelListT createPresentationLevelListT() {
        return new PresentationLevelListT();
    }

    public PrivilegePackageT.ObjectPrivileges createPrivilegePackageTObjectPrivileges() {
        return new PrivilegePackageT.ObjectPrivileges();
    }

    public ConnectionPoolT.SQLBypassDB createConnectionPoolTSQLBypassDB() {
        return new ConnectionPoolT.SQLBypassDB();
    }

    public QualifiedListItemT.PhysicalTable createQualifiedListItemTPhysicalTable() {
        return new QualifiedListItemT.PhysicalTable();
    }

    /**
     * CompositeInfoT and its nested Composite have separate factories. Creating the outer object
     * does not create a Composite inside it.
     */
    public CompositeInfoT.Composite createCompositeInfoTComposite() {
        return new CompositeInfoT.Composite();
    }

    public RefWithDefaultT createRefWithDefaultT() {
        return new RefWithDefaultT();
    }

    public ProjectT.Groups createProjectTGroups() {
        return new ProjectT.Groups();
    }

    public BusinessModelT.Tables createBusinessModelTTables() {
        return new BusinessModelT.Tables();
    }

    public RefT createRefT() {
        return new RefT();
    }

    public ProjectT.Variables createProjectTVariables() {
        return new ProjectT.Variables();
    }

    public ProjectT.FactTables createProjectTFactTables() {
        return new ProjectT.FactTables();
    }

    public LogicalLevelT.ParentKey createLogicalLevelTParentKey() {
        return new LogicalLevelT.ParentKey();
    }

    public GroupT createGroupT() {
        return new GroupT();
    }

    public PhysicalHierarchyT createPhysicalHierarchyT() {
        return new PhysicalHierarchyT();
    }

    public SegCatalogT.QualifyingKeys createSegCatalogTQualifyingKeys() {
        return new SegCatalogT.QualifyingKeys();
    }

    public QueryPrivilegeT createQueryPrivilegeT() {
        return new QueryPrivilegeT();
    }

    /**
     * The owning type for the ClosureTable and Link nested classes created elsewhere in this list.
     * Like them, it comes back with every field at its default.
     */
    public LogicalTableSourceT createLogicalTableSourceT() {
        return new LogicalTableSourceT();
    }

    public GroupT.Users createGroupTUsers() {
        return new GroupT.Users();
    }

    public PresentationColumnListT createPresentationColumnListT() {
        return new PresentationColumnListT();
    }

    public PhysicalHierarchyT.Columns createPhysicalHierarchyTColumns() {
        return new PhysicalHierarchyT.Columns();
    }

    public AccessT.Type createAccessTType() {
        return new AccessT.Type();
    }

    /**
     * No-argument overload of the DrivingTable factory: it returns a bare Join.DrivingTable. The
     * overload that takes a value further down wraps such an object in a JAXBElement scoped to
     * Join. Java picks between them by argument count, so the two calls have different return
     * types.
     */
    public LogicalTableSourceT.Link.Joins.Join.DrivingTable createLogicalTableSourceTLinkJoinsJoinDrivingTable() {
        return new LogicalTableSourceT.Link.Joins.Join.DrivingTable();
    }

    public AggrConnPoolT createAggrConnPoolT() {
        return new AggrConnPoolT();
    }

    public PhysicalKeyT createPhysicalKeyT() {
        return new PhysicalKeyT();
    }

    public ObjectListT createObjectListT() {
        return new ObjectListT();
    }

    public LogicalLevelT.ParentLevels createLogicalLevelTParentLevels() {
        return new LogicalLevelT.ParentLevels();
    }

    public TargetLevelT.ConnectionPool createTargetLevelTConnectionPool() {
        return new TargetLevelT.ConnectionPool();
    }

    public PresentationCatalogT createPresentationCatalogT() {
        return new PresentationCatalogT();
    }

    public LogicalForeignKeyT.CounterPartKey createLogicalForeignKeyTCounterPartKey() {
        return new LogicalForeignKeyT.CounterPartKey();
    }

    public ConnectionPoolT.BeforeQueryString createConnectionPoolTBeforeQueryString() {
        return new ConnectionPoolT.BeforeQueryString();
    }

    public DbSignOnT createDbSignOnT() {
        return new DbSignOnT();
    }

    public PhysicalHierarchyT.ParentKey createPhysicalHierarchyTParentKey() {
        return new PhysicalHierarchyT.ParentKey();
    }

    public PhysicalColumnT.SourceColumn createPhysicalColumnTSourceColumn() {
        return new PhysicalColumnT.SourceColumn();
    }

    public SchemaT createSchemaT() {
        return new SchemaT();
    }

    public LogicalLevelT createLogicalLevelT() {
        return new LogicalLevelT();
    }

    public AwLevelListT createAwLevelListT() {
        return new AwLevelListT();
    }

    public DbMapT createDbMapT() {
        return new DbMapT();
    }

    public UserT.DBSignOnList createUserTDBSignOnList() {
        return new UserT.DBSignOnList();
    }

    public TargetLevelT.PhysicalTable createTargetLevelTPhysicalTable() {
        return new TargetLevelT.PhysicalTable();
    }

    public AggrRuleT.BasedOnDimension createAggrRuleTBasedOnDimension() {
        return new AggrRuleT.BasedOnDimension();
    }

    /**
     * ProjectT has seven nested types with factories in this class: Users, Groups, Variables,
     * FactTables, Catalogs, InitBlocks and ListCatalogs. Each is made empty and independent of any
     * ProjectT instance.
     */
    public ProjectT.Catalogs createProjectTCatalogs() {
        return new ProjectT.Catalogs();
    }

    public LogicalTableT.Columns createLogicalTableTColumns() {
        return new LogicalTableT.Columns();
    }

    public AwColumnListT createAwColumnListT() {
        return new AwColumnListT();
    }

    public LogicalDisplayFolderT.Dimensions createLogicalDisplayFolderTDimensions() {
        return new LogicalDisplayFolderT.Dimensions();
    }

    public BusinessModelT.DisplayFolders createBusinessModelTDisplayFolders() {
        return new BusinessModelT.DisplayFolders();
    }

    public QueryPrivilegeT.ExecTimeTable createQueryPrivilegeTExecTimeTable() {
        return new QueryPrivilegeT.ExecTimeTable();
    }

    public InitBlockT.LDAPServers createInitBlockTLDAPServers() {
        return new InitBlockT.LDAPServers();
    }

    public AwHierarchyT createAwHierarchyT() {
        return new AwHierarchyT();
    }

    public CatalogLinkT.From createCatalogLinkTFrom() {
        return new CatalogLinkT.From();
    }

    public QualifiedListItemT.TargetColumn createQualifiedListItemTTargetColumn() {
        return new QualifiedListItemT.TargetColumn();
    }

    public LogicalKeyT.Columns createLogicalKeyTColumns() {
        return new LogicalKeyT.Columns();
    }

    public AliasT createAliasT() {
        return new AliasT();
    }

    public CubeColumnT createCubeColumnT() {
        return new CubeColumnT();
    }

    /**
     * InitBlockT's nested Predecessors, LDAPServers and Variables have their own factories. This
     * call creates none of them.
     */
    public InitBlockT createInitBlockT() {
        return new InitBlockT();
    }

    public PhysicalLevelT createPhysicalLevelT() {
        return new PhysicalLevelT();
    }

    public PrivilegePackageT createPrivilegePackageT() {
        return new PrivilegePackageT();
    }

    public TargetLevelT.PresentationCatalog createTargetLevelTPresentationCatalog() {
        return new TargetLevelT.PresentationCatalog();
    }

    public ProjectT.InitBlocks createProjectTInitBlocks() {
        return new ProjectT.InitBlocks();
    }

    public InitBlockT.Variables createInitBlockTVariables() {
        return new InitBlockT.Variables();
    }

    public LogicalTableSourceT.Link.StartNode createLogicalTableSourceTLinkStartNode() {
        return new LogicalTableSourceT.Link.StartNode();
    }

    public ProjectT.ListCatalogs createProjectTListCatalogs() {
        return new ProjectT.ListCatalogs();
    }

    public TargetLevelT createTargetLevelT() {
        return new TargetLevelT();
    }

    /**
     * Item is three levels down, inside ExecTimeTable inside QueryPrivilegeT. It is unrelated to
     * DbMapT.Item, which has its own factory.
     */
    public QueryPrivilegeT.ExecTimeTable.Item createQueryPrivilegeTExecTimeTableItem() {
        return new QueryPrivilegeT.ExecTimeTable.Item();
    }

    public GroupT.ChildGroups createGroupTChildGroups() {
        return new GroupT.ChildGroups();
    }

    public PresentationColumnT createPresentationColumnT() {
        return new PresentationColumnT();
    }

    public AwHierarchyT.MemberKey createAwHierarchyTMemberKey() {
        return new AwHierarchyT.MemberKey();
    }

    public ColumnMappingT createColumnMappingT() {
        return new ColumnMappingT();
    }

    public AwLevelT.LevelKey createAwLevelTLevelKey() {
        return new AwLevelT.LevelKey();
    }

    public LogicalForeignKeyT createLogicalForeignKeyT() {
        return new LogicalForeignKeyT();
    }

    public AwT createAwT() {
        return new AwT();
    }

    public LogicalComplexJoinT.Roles createLogicalComplexJoinTRoles() {
        return new LogicalComplexJoinT.Roles();
    }

    public LogicalDisplayFolderT.Tables createLogicalDisplayFolderTTables() {
        return new LogicalDisplayFolderT.Tables();
    }

    public UserT createUserT() {
        return new UserT();
    }

    public LogicalTableSourceT.Link.Joins.Join createLogicalTableSourceTLinkJoinsJoin() {
        return new LogicalTableSourceT.Link.Joins.Join();
    }

    public ConnectionPoolT.AfterQueryString createConnectionPoolTAfterQueryString() {
        return new ConnectionPoolT.AfterQueryString();
    }

    public ConnectionPoolT.RelationalConnPool createConnectionPoolTRelationalConnPool() {
        return new ConnectionPoolT.RelationalConnPool();
    }

    public LogicalKeyT createLogicalKeyT() {
        return new LogicalKeyT();
    }

    public ObjectT createObjectT() {
        return new ObjectT();
    }

    public LogicalColumnT.CustomSortOrder createLogicalColumnTCustomSortOrder() {
        return new LogicalColumnT.CustomSortOrder();
    }

    public PhysicalDimensionT.UserAttributes createPhysicalDimensionTUserAttributes() {
        return new PhysicalDimensionT.UserAttributes();
    }

    public LogicalTableT.LevelColumn createLogicalTableTLevelColumn() {
        return new LogicalTableT.LevelColumn();
    }

    public QualifiedListItemT createQualifiedListItemT() {
        return new QualifiedListItemT();
    }

    public PhysicalCatalogT createPhysicalCatalogT() {
        return new PhysicalCatalogT();
    }

    public LogicalTableSourceT.Link.Joins createLogicalTableSourceTLinkJoins() {
        return new LogicalTableSourceT.Link.Joins();
    }

    public SegCatalogT createSegCatalogT() {
        return new SegCatalogT();
    }

    public DynamicNameT createDynamicNameT() {
        return new DynamicNameT();
    }

    /**
     * Feature is nested inside DatabaseT.Features. Each call yields one new Feature, and adding it
     * to a Features object is up to the caller.
     */
    public DatabaseT.Features.Feature createDatabaseTFeaturesFeature() {
        return new DatabaseT.Features.Feature();
    }

    public AliasesT createAliasesT() {
        return new AliasesT();
    }

    public ComplexJoinT.Tables createComplexJoinTTables() {
        return new ComplexJoinT.Tables();
    }

    public PrivilegePackageT.Filters.Mapping createPrivilegePackageTFiltersMapping() {
        return new PrivilegePackageT.Filters.Mapping();
    }

    public PhysicalColumnListT createPhysicalColumnListT() {
        return new PhysicalColumnListT();
    }

    public AwCubeT createAwCubeT() {
        return new AwCubeT();
    }

    public VariableT createVariableT() {
        return new VariableT();
    }

    public MeasureDefnT createMeasureDefnT() {
        return new MeasureDefnT();
    }

    public AggrRuleT createAggrRuleT() {
        return new AggrRuleT();
    }

    /**
     * The one declaration here with no scope. Passing null as the scope makes JAXBElement record
     * its global scope, so this mapping is not tied to an enclosing class the way the Join and
     * ComplexJoinT.Tables ones are. The value is stored as given; a null value yields an element
     * whose isNil() reports true.
     */
    @XmlElementDecl(namespace = "", name = "ColumnMapping")
    public JAXBElement<ColumnMappingT> createColumnMapping(ColumnMappingT value) {
        return new JAXBElement<ColumnMappingT>(_ColumnMapping_QNAME, ColumnMappingT.class, null, value);
    }

    /**
     * Scoped declaration: both the annotation and the JAXBElement name Join as the scope, so this
     * mapping covers RefAWDimension only inside a Join. Six of the seven Join-scoped elements
     * declare RefT. For example, a Join holding a RefAWDimension and a RefPhysicalTable gives two
     * JAXBElement<RefT> values that differ only in QName, so getName(), not the value's class,
     * tells them apart.
     */
    @XmlElementDecl(namespace = "", name = "RefAWDimension", scope = LogicalTableSourceT.Link.Joins.Join.class)
    public JAXBElement<RefT> createLogicalTableSourceTLinkJoinsJoinRefAWDimension(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefAWDimension_QNAME, RefT.class, LogicalTableSourceT.Link.Joins.Join.class, value);
    }

    /**
     * Same pattern as RefAWDimension with a different QName. The annotation name and the QName
     * constant must name the same element.
     */
    @XmlElementDecl(namespace = "", name = "RefPhysicalTable", scope = LogicalTableSourceT.Link.Joins.Join.class)
    public JAXBElement<RefT> createLogicalTableSourceTLinkJoinsJoinRefPhysicalTable(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefPhysicalTable_QNAME, RefT.class, LogicalTableSourceT.Link.Joins.Join.class, value);
    }

    /**
     * Like RefComplexJoin below, RefPhysicalForeignKey is declared here only for the Join scope.
     * ComplexJoinT.Tables has no declaration for it in this class.
     */
    @XmlElementDecl(namespace = "", name = "RefPhysicalForeignKey", scope = LogicalTableSourceT.Link.Joins.Join.class)
    public JAXBElement<RefT> createLogicalTableSourceTLinkJoinsJoinRefPhysicalForeignKey(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefPhysicalForeignKey_QNAME, RefT.class, LogicalTableSourceT.Link.Joins.Join.class, value);
    }

    /**
     * The only scoped element whose declared type is not RefT. Join.DrivingTable.class is passed
     * as the JAXBElement's declared type, and the generic parameter forces the value to be a
     * Join.DrivingTable, such as one from the no-argument overload above.
     */
    @XmlElementDecl(namespace = "", name = "DrivingTable", scope = LogicalTableSourceT.Link.Joins.Join.class)
    public JAXBElement<LogicalTableSourceT.Link.Joins.Join.DrivingTable> createLogicalTableSourceTLinkJoinsJoinDrivingTable(LogicalTableSourceT.Link.Joins.Join.DrivingTable value) {
        return new JAXBElement<LogicalTableSourceT.Link.Joins.Join.DrivingTable>(_LogicalTableSourceTLinkJoinsJoinDrivingTable_QNAME, LogicalTableSourceT.Link.Joins.Join.DrivingTable.class, LogicalTableSourceT.Link.Joins.Join.class, value);
    }

    /**
     * RefCubeTable is declared in both scopes. This Join version and the ComplexJoinT.Tables
     * version further down share one QName constant.
     */
    @XmlElementDecl(namespace = "", name = "RefCubeTable", scope = LogicalTableSourceT.Link.Joins.Join.class)
    public JAXBElement<RefT> createLogicalTableSourceTLinkJoinsJoinRefCubeTable(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefCubeTable_QNAME, RefT.class, LogicalTableSourceT.Link.Joins.Join.class, value);
    }

    /**
     * Join-only declaration; no ComplexJoinT.Tables counterpart exists in this class.
     */
    @XmlElementDecl(namespace = "", name = "RefComplexJoin", scope = LogicalTableSourceT.Link.Joins.Join.class)
    public JAXBElement<RefT> createLogicalTableSourceTLinkJoinsJoinRefComplexJoin(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefComplexJoin_QNAME, RefT.class, LogicalTableSourceT.Link.Joins.Join.class, value);
    }

    /**
     * Last Join-scoped declaration. All seven of them pass Join.class as both the annotation scope
     * and the JAXBElement scope.
     */
    @XmlElementDecl(namespace = "", name = "RefAWCube", scope = LogicalTableSourceT.Link.Joins.Join.class)
    public JAXBElement<RefT> createLogicalTableSourceTLinkJoinsJoinRefAWCube(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefAWCube_QNAME, RefT.class, LogicalTableSourceT.Link.Joins.Join.class, value);
    }

    /**
     * Same local name and QName constant as the Join version, but scoped to ComplexJoinT.Tables,
     * so the two mappings are kept apart by the enclosing element. The method names differ only in
     * the owner prefix, which matters when searching for callers.
     */
    @XmlElementDecl(namespace = "", name = "RefAWDimension", scope = ComplexJoinT.Tables.class)
    public JAXBElement<RefT> createComplexJoinTTablesRefAWDimension(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefAWDimension_QNAME, RefT.class, ComplexJoinT.Tables.class, value);
    }

    /**
     * Reuses the Join-named RefPhysicalTable QName. A different constant would be needed only if
     * this scope were ever given a different element name.
     */
    @XmlElementDecl(namespace = "", name = "RefPhysicalTable", scope = ComplexJoinT.Tables.class)
    public JAXBElement<RefT> createComplexJoinTTablesRefPhysicalTable(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefPhysicalTable_QNAME, RefT.class, ComplexJoinT.Tables.class, value);
    }

    /**
     * Scoped to ComplexJoinT.Tables. The declared type is RefT, as in the Join version.
     */
    @XmlElementDecl(namespace = "", name = "RefCubeTable", scope = ComplexJoinT.Tables.class)
    public JAXBElement<RefT> createComplexJoinTTablesRefCubeTable(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefCubeTable_QNAME, RefT.class, ComplexJoinT.Tables.class, value);
    }

    /**
     * Last of the four ComplexJoinT.Tables declarations, which cover RefAWDimension,
     * RefPhysicalTable, RefCubeTable and RefAWCube. Relative to the Join scope they leave out
     * RefPhysicalForeignKey, RefComplexJoin and DrivingTable.
     */
    @XmlElementDecl(namespace = "", name = "RefAWCube", scope = ComplexJoinT.Tables.class)
    public JAXBElement<RefT> createComplexJoinTTablesRefAWCube(RefT value) {
        return new JAXBElement<RefT>(_LogicalTableSourceTLinkJoinsJoinRefAWCube_QNAME, RefT.class, ComplexJoinT.Tables.class, value);
    }

}
