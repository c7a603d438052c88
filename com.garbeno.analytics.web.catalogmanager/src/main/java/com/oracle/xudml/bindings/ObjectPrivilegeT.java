/*
 * Binds objectPrivilege_t, an ObjectT with a required privilege type attribute and an optional
 * Objects wrapper. The wrapper's RefObject entries list the referenced objects.
 */
package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "objectPrivilege_t", propOrder = {
    "objects"
})
public class ObjectPrivilegeT
    extends ObjectT
{
  @XmlElement(name = "Objects")
  protected Objects objects;
  // Marked required in the binding, but the setter accepts null and nothing here checks it.
  @XmlAttribute(required = true)
  protected PrivilegeTypesT type;

  public Objects getObjects()
  {
    return objects;
  }

  public void setObjects(Objects value)
  {
    this.objects = value;
  }

  public PrivilegeTypesT getType()
  {
    return type;
  }

  public void setType(PrivilegeTypesT value)
  {
    this.type = value;
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "refObject"
  })
  public static class Objects
  {
    @XmlElement(name = "RefObject")
    protected List<RefT> refObject;

    // Creates the list on first use and returns the live list, so getRefObject().add(ref) is how
    // references are appended.
    public List<RefT> getRefObject()
    {
      if (this.refObject == null) {
        this.refObject = new ArrayList();
      }
      return this.refObject;
    }
  }
}
