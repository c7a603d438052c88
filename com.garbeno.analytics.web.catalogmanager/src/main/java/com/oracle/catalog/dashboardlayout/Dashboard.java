/*
 * JAXB binding of a dashboard layout. The root dashboard element holds a list of page references,
 * each carrying hidden, type and path attributes, and the dashboard itself carries style,
 * visibleFormat, hidden and xmlVersion attributes. Field access makes JAXB read and write the
 * fields directly. The attributes have setters only, so code fills the object and marshals it,
 * reaching the page list through its getter.
 */
package com.oracle.catalog.dashboardlayout;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * sawd:dashboard: the pages of a dashboard, each a sawd:dashboardPageRef.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dashboardPageRef"
})
@XmlRootElement(name = "dashboard")
public class Dashboard {

    // Unannotated, so it is bound as repeated dashboardPageRef child elements in the package's
    // qualified namespace, in list order.
    protected List<Dashboard.DashboardPageRef> dashboardPageRef;
    @XmlAttribute
    protected String style;
    @XmlAttribute
    protected String visibleFormat;
    @XmlAttribute
    protected String hidden;
    @XmlAttribute
    protected String xmlVersion;

    // Creates the list on the first call and returns the same live list afterwards; adding to it
    // is the only way to give the dashboard pages.
    public List<Dashboard.DashboardPageRef> getDashboardPageRef() {
        if (dashboardPageRef == null) {
            dashboardPageRef = new ArrayList<Dashboard.DashboardPageRef>();
        }
        return this.dashboardPageRef;
    }

    public void setStyle(String value) {
        this.style = value;
    }

    public void setVisibleFormat(String value) {
        this.visibleFormat = value;
    }

    public void setHidden(String value) {
        this.hidden = value;
    }

    public void setXmlVersion(String value) {
        this.xmlVersion = value;
    }

    // Attributes only, so each page reference is an empty element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DashboardPageRef {

        @XmlAttribute
        protected String hidden;
        @XmlAttribute
        protected String type;
        @XmlAttribute
        protected String path;

        public void setHidden(String value) {
            this.hidden = value;
        }

        public void setType(String value) {
            this.type = value;
        }

        public void setPath(String value) {
            this.path = value;
        }

    }

}
