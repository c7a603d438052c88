/*
 * JAXB registry for the dashboard layout; each method returns a new, empty instance.
 */
package com.oracle.catalog.dashboardlayout;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public Dashboard createDashboard() {
        return new Dashboard();
    }

    public Dashboard.DashboardPageRef createDashboardDashboardPageRef() {
        return new Dashboard.DashboardPageRef();
    }

}
