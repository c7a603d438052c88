package com.oracle.xudml.bindings;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				  List of aliases
 * 			
 * 
 * <p>Java class for aliases_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="aliases_t">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Alias" type="alias_t" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aliases_t", propOrder = {
    "alias"
})
public class AliasesT {

    @XmlElement(name = "Alias")
    protected List<AliasT> alias;

    /**
     * Gets the value of the alias property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * creating it on first access.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AliasT }
     * 
     * 
     */
    public List<AliasT> getAlias() {
        // The list is created on first read, so callers never see null. There is no setter, so
        // entries are added to the returned list. An empty list writes no Alias elements.
        if (alias == null) {
            alias = new ArrayList<AliasT>();
        }
        return this.alias;
    }

}
