/**
 * JAXB binding of a dashboard's layout as the web catalog holds it (sawd:dashboard, the "dashboard layout" item).
 */
@XmlSchema(namespace = "com.garbeno.analytics.web/dashboard/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package com.oracle.catalog.dashboardlayout;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
