package com.oracle.xudml.bindings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				  An alias (former name) of a presentation object
 * 			
 * 
 * <p>Java class for alias_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alias_t")
public class AliasT {

    /**
     * Required by the schema: each alias carries a name.
     */
    @XmlAttribute(required = true)
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
