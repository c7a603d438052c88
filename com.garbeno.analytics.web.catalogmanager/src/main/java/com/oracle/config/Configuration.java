package com.oracle.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TemplateInstance" type="{}InstanceT"/>
 *         &lt;element name="TargetInstance" type="{}InstanceT"/>
 *         &lt;element name="TargetRpd" type="{}TargetObject_t" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "templateInstance",
    "targetInstance",
    "targetRpd"
})
@XmlRootElement(name = "Configuration")
public class Configuration {

    // Both instance elements are marked required in the schema. generateConfigXML always sets them
    // before marshalling, so the written file carries both.
    @XmlElement(name = "TemplateInstance", required = true)
    protected InstanceT templateInstance;
    @XmlElement(name = "TargetInstance", required = true)
    protected InstanceT targetInstance;
    // Written after the two instances, in propOrder order. It may repeat, but generateConfigXML
    // adds exactly one entry.
    @XmlElement(name = "TargetRpd", required = true)
    protected List<TargetObjectT> targetRpd;

    /**
     * Gets the value of the templateInstance property.
     * 
     * @return
     *     possible object is
     *     {@link InstanceT }
     *     
     */
    public InstanceT getTemplateInstance() {
        return templateInstance;
    }

    /**
     * Sets the value of the templateInstance property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstanceT }
     *     
     */
    public void setTemplateInstance(InstanceT value) {
        this.templateInstance = value;
    }

    /**
     * Gets the value of the targetInstance property.
     * 
     * @return
     *     possible object is
     *     {@link InstanceT }
     *     
     */
    public InstanceT getTargetInstance() {
        return targetInstance;
    }

    /**
     * Sets the value of the targetInstance property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstanceT }
     *     
     */
    public void setTargetInstance(InstanceT value) {
        this.targetInstance = value;
    }

    /**
     * Gets the value of the targetRpd property.
     * 
     * @return
     *     the live list of
     *     {@link TargetObjectT }
     *     
     */
    public List<TargetObjectT> getTargetRpd() {
        // The list is created on first access, so this never returns null. Callers add to it
        // directly because there is no setter.
        if(targetRpd == null) {
            targetRpd = new ArrayList<TargetObjectT>();
        }
        return targetRpd;
    }

}
