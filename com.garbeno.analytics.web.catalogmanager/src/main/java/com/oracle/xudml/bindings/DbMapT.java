package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * 
 * 				  Values of an object that depend on the database type, one item per database
 * 			
 * 
 * <p>Java class for dbMap_t complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dbMap_t", propOrder = {
    "item"
})
public class DbMapT {

    // Stays null until getItem is called. Callers add to the returned list, since there is no
    // setter.
    @XmlElement(name = "Item")
    protected List<DbMapT.Item> item;

    /**
     * Gets the value of the item property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * creating it on first access.
     * 
     */
    public List<DbMapT.Item> getItem() {
        if (item == null) {
            item = new ArrayList<DbMapT.Item>();
        }
        return this.item;
    }


    /**
     * <p>Java class for anonymous complex type: the value for one database.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Item {

        // The element's text holds the value; name is the database it applies to.
        @XmlValue
        protected String value;
        @XmlAttribute(required = true)
        protected String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

    }

}
