/*
 * JAXB registry for the dashboard page tree, with one method per nested level from the page down
 * to the report reference. Each returns a new, empty instance whose lists are only created later
 * by their getters.
 */
package com.oracle.catalog.dashboardpage;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public DashboardPage createDashboardPage() {
        return new DashboardPage();
    }

    public DashboardPage.DashboardColumn createDashboardPageDashboardColumn() {
        return new DashboardPage.DashboardColumn();
    }

    public DashboardPage.DashboardColumn.DashboardSection createDashboardPageDashboardColumnDashboardSection() {
        return new DashboardPage.DashboardColumn.DashboardSection();
    }

    public DashboardPage.DashboardColumn.DashboardSection.ReportView createDashboardPageDashboardColumnDashboardSectionReportView() {
        return new DashboardPage.DashboardColumn.DashboardSection.ReportView();
    }

    public DashboardPage.DashboardColumn.DashboardSection.ReportView.ReportRef createDashboardPageDashboardColumnDashboardSectionReportViewReportRef() {
        return new DashboardPage.DashboardColumn.DashboardSection.ReportView.ReportRef();
    }

}
