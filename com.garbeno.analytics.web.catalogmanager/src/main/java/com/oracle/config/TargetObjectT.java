package com.oracle.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TargetObject_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TargetObject_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}RepositoryT">
 *       &lt;sequence>
 *         &lt;element name="TemplateRpd" type="{}TemplateObject_t" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetObject_t", propOrder = {
    "templateRpd"
})
public class TargetObjectT
    extends RepositoryT
{

    // Each TargetRpd holds its template repositories. generateConfigXML adds exactly one.
    @XmlElement(name = "TemplateRpd", required = true)
    protected List<TemplateObjectT> templateRpd;

    /**
     * Gets the value of the templateRpd property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the templateRpd property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTemplateRpd().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TemplateObjectT }
     * 
     * 
     */
    public List<TemplateObjectT> getTemplateRpd() {
        // Created lazily, never returned as null. The list is live, so adding through it updates
        // this object.
        if (templateRpd == null) {
            templateRpd = new ArrayList<TemplateObjectT>();
        }
        return this.templateRpd;
    }

}
