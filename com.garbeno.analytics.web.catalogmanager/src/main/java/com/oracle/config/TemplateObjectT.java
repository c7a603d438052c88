package com.oracle.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TemplateObject_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TemplateObject_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}RepositoryT">
 *       &lt;sequence>
 *         &lt;element name="SubjectArea" type="{}SubjectArea_t" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TemplateObject_t", propOrder = {
    "subjectArea"
})
public class TemplateObjectT
    extends RepositoryT
{

    // Subject areas in order of first appearance across the Mapping tables.
    @XmlElement(name = "SubjectArea", required = true)
    protected List<SubjectAreaT> subjectArea;

    /**
     * Gets the value of the subjectArea property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subjectArea property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubjectArea().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SubjectAreaT }
     * 
     * 
     */
    public List<SubjectAreaT> getSubjectArea() {
        // Created lazily, never returned as null. getMappings adds to this list directly.
        if (subjectArea == null) {
            subjectArea = new ArrayList<SubjectAreaT>();
        }
        return this.subjectArea;
    }

}
