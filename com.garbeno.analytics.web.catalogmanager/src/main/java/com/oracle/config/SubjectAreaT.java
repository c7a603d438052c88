package com.oracle.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SubjectArea_t complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SubjectArea_t">
 *   &lt;complexContent>
 *     &lt;extension base="{}MappingT">
 *       &lt;sequence>
 *         &lt;element name="Report" type="{}ReportObject_t" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubjectArea_t", propOrder = {
    "report"
})
public class SubjectAreaT
    extends MappingT
{

    // Reports collected from all Mapping tables that share this subject area's source and target
    // pair.
    @XmlElement(name = "Report", required = true)
    protected List<ReportObjectT> report;

    /**
     * Gets the value of the report property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the report property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReport().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReportObjectT }
     * 
     * 
     */
    public List<ReportObjectT> getReport() {
        // The list is created on first access and never returned as null. Adding through it
        // updates this object.
        if (report == null) {
            report = new ArrayList<ReportObjectT>();
        }
        return this.report;
    }

}
