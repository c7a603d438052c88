/*
 * Supplies prefixes to the JAXB marshaller: the report namespace URI gets saw, the dashboard URI
 * gets sawd, and any other URI keeps the suggested prefix whatever requirePrefix says; two URIs
 * are reported as pre-declared.
 */
package com.oracle.contentaccelerator;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

public class CAFNamespacePrefixMapperImpl extends NamespacePrefixMapper {

    public String getPreferredPrefix(String namespaceUri, String suggestion,
                                       boolean requirePrefix) {
    	String strNewSuggestion = suggestion;
    	if ("com.garbeno.analytics.web/report/v1".equals(namespaceUri)) {
    		strNewSuggestion = "saw";
    	} else if ("com.garbeno.analytics.web/dashboard/v1".equals(namespaceUri)) {
    		strNewSuggestion = "sawd";
    	}
        return strNewSuggestion;
    }

    public String[] getPreDeclaredNamespaceUris() {
        return new String[]{ "urn:abc", "urn:def" };
    }
}
