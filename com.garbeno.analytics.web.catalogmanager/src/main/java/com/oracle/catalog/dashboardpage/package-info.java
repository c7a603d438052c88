/**
 * JAXB binding of a dashboard page as the web catalog holds it (sawd:dashboardPage).
 */
@XmlSchema(namespace = "com.garbeno.analytics.web/dashboard/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package com.oracle.catalog.dashboardpage;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
