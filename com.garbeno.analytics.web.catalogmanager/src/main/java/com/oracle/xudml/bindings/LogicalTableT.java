/*
 * Binds the logicalTable_t XML element to Java through JAXB field access. On top of what ObjectT
 * contributes, it adds three optional child elements and four attributes. The children are a
 * single level-column reference, a wrapper holding a list of column references and a wrapper
 * holding a list of table-source references. Unmarshalling fills the fields directly. Marshalling
 * writes the children in propOrder order.
 */
package com.oracle.xudml.bindings;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the annotated fields, not these accessors, so logic
 * added to a setter is bypassed during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logicalTable_t", propOrder = {
    "levelColumn",
    "columns",
    "tableSources"
})
public class LogicalTableT
    extends ObjectT
{
  @XmlElement(name = "LevelColumn")
  protected LevelColumn levelColumn;
  @XmlElement(name = "Columns")
  protected Columns columns;
  @XmlElement(name = "TableSources")
  protected TableSources tableSources;
  // These are Boolean wrappers, so null means the attribute was absent, and unboxing a null from
  // isIsBridgeTable or isIsLookupTable throws NullPointerException.
  @XmlAttribute
  protected Boolean isBridgeTable;
  @XmlAttribute
  protected Boolean isLookupTable;
  // Unbounded integers written as attributes named x and y; a null value leaves the attribute out.
  @XmlAttribute
  protected BigInteger x;
  @XmlAttribute
  protected BigInteger y;

  public LevelColumn getLevelColumn()
  {
    return levelColumn;
  }

  public void setLevelColumn(LevelColumn value)
  {
    this.levelColumn = value;
  }

  public Columns getColumns()
  {
    return columns;
  }

  public void setColumns(Columns value)
  {
    this.columns = value;
  }

  public TableSources getTableSources()
  {
    return tableSources;
  }

  public void setTableSources(TableSources value)
  {
    this.tableSources = value;
  }

  public Boolean isIsBridgeTable()
  {
    return isBridgeTable;
  }

  public void setIsBridgeTable(Boolean value)
  {
    this.isBridgeTable = value;
  }

  public Boolean isIsLookupTable()
  {
    return isLookupTable;
  }

  public void setIsLookupTable(Boolean value)
  {
    this.isLookupTable = value;
  }

  public BigInteger getX()
  {
    return x;
  }

  public void setX(BigInteger value)
  {
    this.x = value;
  }

  public BigInteger getY()
  {
    return y;
  }

  public void setY(BigInteger value)
  {
    this.y = value;
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "refLogicalColumn"
  })
  public static class Columns
  {
    @XmlElement(name = "RefLogicalColumn", required = true)
    protected List<RefT> refLogicalColumn;

    // Creates the list on the first call and then returns that same instance, so callers add RefT
    // entries by changing it; there is no setter.
    public List<RefT> getRefLogicalColumn()
    {
      if (this.refLogicalColumn == null) {
        this.refLogicalColumn = new ArrayList();
      }
      return this.refLogicalColumn;
    }
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "refLogicalColumn"
  })
  public static class LevelColumn
  {
    @XmlElement(name = "RefLogicalColumn", required = true)
    protected RefT refLogicalColumn;

    public RefT getRefLogicalColumn()
    {
      return refLogicalColumn;
    }

    public void setRefLogicalColumn(RefT value)
    {
      this.refLogicalColumn = value;
    }
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "refLogicalTableSource"
  })
  public static class TableSources
  {
    @XmlElement(name = "RefLogicalTableSource", required = true)
    protected List<RefT> refLogicalTableSource;

    // The list is created on demand like the one in Columns, and the list returned here is the one
    // marshalling reads.
    public List<RefT> getRefLogicalTableSource()
    {
      if (this.refLogicalTableSource == null) {
        this.refLogicalTableSource = new ArrayList();
      }
      return this.refLogicalTableSource;
    }
  }
}
