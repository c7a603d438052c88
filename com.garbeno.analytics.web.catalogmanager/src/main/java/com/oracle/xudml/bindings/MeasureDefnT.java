/*
 * Binds measureDefn_t, which adds only an optional isCommutative attribute to ObjectT. Null means
 * the attribute was absent, so check for null before unboxing.
 */
package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "measureDefn_t")
public class MeasureDefnT
    extends ObjectT
{
  @XmlAttribute
  protected Boolean isCommutative;

  public Boolean isIsCommutative()
  {
    return isCommutative;
  }

  public void setIsCommutative(Boolean value)
  {
    this.isCommutative = value;
  }
}
