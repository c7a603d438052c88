/*
 * Runs JDOM XPath queries on SOAP elements, binding the SOAP v2 namespace URI to a prefix on each
 * newly compiled expression. One query returns the first match, the other the full match list; a
 * JDOMException from compiling or evaluating yields null instead.
 */
package com.garbeno.analytics.web.catalogmanager.util;

import java.util.List;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.xpath.XPath;

public class XmlUtil
{
	public static Namespace getSOAPNamespace()
	{
		return Namespace.getNamespace("", "com.garbeno.analytics.web/soap/v2");
	}
	
	public static Element selectSingleNode(Element tElement, String sPath)
	{
		try
		{
			XPath xp = org.jdom.xpath.XPath.newInstance(sPath); 
			// paths address the SOAP namespace through the "buggy" prefix
			xp.addNamespace("buggy", "com.garbeno.analytics.web/soap/v2");
			// The first match is cast to Element, so the path must select an element; no match
			// returns null.
			return (Element)xp.selectSingleNode(tElement);
		}
		catch(JDOMException exc)
		{
			return null;
		}
	}
	
	public static List selectNodes(Element tElement, String sPath)
	{
		try
		{
			XPath xp = org.jdom.xpath.XPath.newInstance(sPath); 
			xp.addNamespace("buggy", "com.garbeno.analytics.web/soap/v2");
			// The raw list holds whatever node types the path selects.
			return xp.selectNodes(tElement);
		}
		catch(JDOMException exc)
		{
			return null;
		}
	}
	
}
