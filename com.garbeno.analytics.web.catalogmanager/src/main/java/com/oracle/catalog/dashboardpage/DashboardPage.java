/*
 * JAXB binding of a dashboard page as a four-level tree: the page holds columns, a column holds
 * sections, a section holds report views, and a view holds an optional caption and a list of
 * report references. Every list is created on its first get and returned live, so code builds the
 * tree by adding to those lists; no list has a setter. Attributes are plain strings, set only
 * through setters and without getters. Elements take the dashboard namespace from package-info,
 * except the caption, which uses the report namespace.
 */
package com.oracle.catalog.dashboardpage;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * sawd:dashboardPage: columns of sections of report views, each view referring to a request of the catalog.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dashboardColumn"
})
@XmlRootElement(name = "dashboardPage")
public class DashboardPage {

    // Unannotated, so it is bound as repeated dashboardColumn child elements, in list order.
    protected List<DashboardPage.DashboardColumn> dashboardColumn;
    @XmlAttribute
    protected String isEmpty;
    @XmlAttribute
    protected String personalSelections;
    @XmlAttribute
    protected String xmlVersion;

    // Returns the same list on every call after the first; an empty list marshals to no column
    // elements.
    public List<DashboardPage.DashboardColumn> getDashboardColumn() {
        if (dashboardColumn == null) {
            dashboardColumn = new ArrayList<DashboardPage.DashboardColumn>();
        }
        return this.dashboardColumn;
    }

    public void setIsEmpty(String value) {
        this.isEmpty = value;
    }

    public void setPersonalSelections(String value) {
        this.personalSelections = value;
    }

    public void setXmlVersion(String value) {
        this.xmlVersion = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dashboardSection"
    })
    public static class DashboardColumn {

        // Bound as repeated dashboardSection children of the column element.
        protected List<DashboardPage.DashboardColumn.DashboardSection> dashboardSection;
        @XmlAttribute
        protected String name;

        // Lazily created like the page's column list.
        public List<DashboardPage.DashboardColumn.DashboardSection> getDashboardSection() {
            if (dashboardSection == null) {
                dashboardSection = new ArrayList<DashboardPage.DashboardColumn.DashboardSection>();
            }
            return this.dashboardSection;
        }

        public void setName(String value) {
            this.name = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "reportView"
        })
        public static class DashboardSection {

            // Bound as repeated reportView children of the section element.
            protected List<DashboardPage.DashboardColumn.DashboardSection.ReportView> reportView;
            @XmlAttribute
            protected String name;

            public List<DashboardPage.DashboardColumn.DashboardSection.ReportView> getReportView() {
                if (reportView == null) {
                    reportView = new ArrayList<DashboardPage.DashboardColumn.DashboardSection.ReportView>();
                }
                return this.reportView;
            }

            public void setName(String value) {
                this.name = value;
            }

            // The propOrder puts the caption ahead of the report references in the marshalled XML.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "caption",
                "reportRef"
            })
            public static class ReportView {

                // Points at Caption in the report namespace; a null caption produces no element.
                @XmlElement(namespace = "com.garbeno.analytics.web/report/v1")
                protected Caption caption;
                // Unannotated, so the list is bound as reportRef elements in the dashboard
                // namespace.
                protected List<DashboardPage.DashboardColumn.DashboardSection.ReportView.ReportRef> reportRef;
                @XmlAttribute
                protected String display;
                @XmlAttribute
                protected String showView;
                @XmlAttribute
                protected String links;
                @XmlAttribute
                protected String name;

                public void setCaption(Caption value) {
                    this.caption = value;
                }

                // Same lazy, live list as the other getters.
                public List<DashboardPage.DashboardColumn.DashboardSection.ReportView.ReportRef> getReportRef() {
                    if (reportRef == null) {
                        reportRef = new ArrayList<DashboardPage.DashboardColumn.DashboardSection.ReportView.ReportRef>();
                    }
                    return this.reportRef;
                }

                public void setDisplay(String value) {
                    this.display = value;
                }

                public void setShowView(String value) {
                    this.showView = value;
                }

                public void setLinks(String value) {
                    this.links = value;
                }

                public void setName(String value) {
                    this.name = value;
                }

                // Attributes only: type and path name the catalog item the view shows.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class ReportRef {

                    @XmlAttribute
                    protected String type;
                    @XmlAttribute
                    protected String path;

                    public void setType(String value) {
                        this.type = value;
                    }

                    public void setPath(String value) {
                        this.path = value;
                    }

                }

            }

        }

    }

}
