/*
 * Binds a caption type in the report namespace whose single required child, text, is in that
 * namespace too. DashboardPage's report views hold it as their caption element.
 */
package com.oracle.catalog.dashboardpage;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A caption of the report namespace: saw:caption/saw:text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "caption", namespace = "com.garbeno.analytics.web/report/v1", propOrder = {
    "text"
})
public class Caption {

    @XmlElement(namespace = "com.garbeno.analytics.web/report/v1", required = true)
    protected String text;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

}
