package com.oracle.catalog.filter;

import com.oracle.util.StringUtil;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Prepares a request's XML for cloning into another subject area: takes out the parts that
 * can't follow it there. Each method returns the XML unchanged when there is nothing to take out.
 *
 * A request's filter is a saw:filter holding one sawx:expr condition; conditions combine through
 * sawx:expr of xsi:type sawx:logical (op and/or/not) and compare sawx:sqlExpression columns.
 */
public class SAWXmlHandler
{
	/**
	 * getAttributeNS matches by namespace URI, so xsi:type is found whatever prefix the request
	 * uses.
	 */
	private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

	private SAWXmlHandler()
	{
	}

	/**
	 * Drops the references to saved filters (sawx:expr of xsi:type sawx:savedFilter): they are
	 * catalog objects written for the source subject area.
	 */
	public static String removeSavedFilter(String strRequestXML) throws SAXException, IOException, ParserConfigurationException, TransformerException
	{
		Document document = parse(strRequestXML);
		ArrayList alSavedFilters = new ArrayList();
		// The NodeList is live. Matches are collected first and removed afterwards, so removal
		// cannot shift the indexes during the scan.
		NodeList exprs = document.getElementsByTagNameNS("*", "expr");
		for (int iInd = 0; iInd < exprs.getLength(); iInd++)
		{
			if ("savedFilter".equals(getType(exprs.item(iInd))))
				alSavedFilters.add(exprs.item(iInd));
		}
		if (alSavedFilters.isEmpty())
			return strRequestXML;

		Iterator iter = alSavedFilters.iterator();
		while (iter.hasNext())
			removeCondition(getCondition((Element) iter.next()));
		return serialize(document);
	}

	/**
	 * Drops the filter conditions on the given columns (the optional filter columns left unmapped),
	 * given in every textual form a request may write them in ("Markets"."Region", Markets.Region, ...).
	 */
	public static String processFilter(String strRequestXML, HashMap mapFilterColumns) throws SAXException, IOException, ParserConfigurationException, TransformerException
	{
		if (mapFilterColumns == null || mapFilterColumns.isEmpty())
			return strRequestXML;

		HashSet setColumns = new HashSet();
		Iterator iterColumns = mapFilterColumns.keySet().iterator();
		while (iterColumns.hasNext())
			setColumns.add(StringUtil.findAndReplace(((String) iterColumns.next()).trim(), "&quot;", "\""));

		Document document = parse(strRequestXML);
		ArrayList alConditions = new ArrayList();
		// Only expressions inside a filter are looked at. Columns in the criteria or in views are
		// kept.
		NodeList filters = document.getElementsByTagNameNS("*", "filter");
		for (int iFilter = 0; iFilter < filters.getLength(); iFilter++)
		{
			NodeList exprs = ((Element) filters.item(iFilter)).getElementsByTagNameNS("*", "expr");
			for (int iInd = 0; iInd < exprs.getLength(); iInd++)
			{
				Element expr = (Element) exprs.item(iInd);
				if ("sqlExpression".equals(getType(expr)) && isOnColumns(expr.getTextContent().trim(), setColumns))
					alConditions.add(getCondition(expr));
			}
		}
		if (alConditions.isEmpty())
			return strRequestXML;

		Iterator iter = alConditions.iterator();
		while (iter.hasNext())
			removeCondition((Element) iter.next());
		return serialize(document);
	}

	/**
	 * Drops the column selector views (saw:view of xsi:type saw:columnSelector) and the places the
	 * compound view shows them: their choices are columns of the source subject area that the
	 * mapping of the request's own columns does not cover.
	 */
	public static String processColumnSelector(String strRequestXML) throws SAXException, IOException, ParserConfigurationException, TransformerException
	{
		Document document = parse(strRequestXML);
		ArrayList alSelectors = new ArrayList();
		HashSet setNames = new HashSet();
		NodeList views = document.getElementsByTagNameNS("*", "view");
		for (int iInd = 0; iInd < views.getLength(); iInd++)
		{
			Element view = (Element) views.item(iInd);
			if ("columnSelector".equals(getType(view)))
			{
				alSelectors.add(view);
				setNames.add(view.getAttribute("name"));
			}
		}
		if (alSelectors.isEmpty())
			return strRequestXML;

		// the references to the selectors (viewName="...") in the compound view
		NodeList all = document.getElementsByTagName("*");
		for (int iInd = 0; iInd < all.getLength(); iInd++)
		{
			Element element = (Element) all.item(iInd);
			if (element.hasAttribute("viewName") && setNames.contains(element.getAttribute("viewName")))
				alSelectors.add(element);
		}
		Iterator iter = alSelectors.iterator();
		while (iter.hasNext())
		{
			Node node = (Node) iter.next();
			node.getParentNode().removeChild(node);
		}
		return serialize(document);
	}

	// true when the filter's column expression is (or reads) one of the columns
	private static boolean isOnColumns(String strExpression, HashSet setColumns)
	{
		if (setColumns.contains(strExpression))
			return true;
		Iterator iter = StringUtil.getReportDependencies(strExpression).iterator();
		while (iter.hasNext())
		{
			if (setColumns.contains(iter.next()))
				return true;
		}
		return false;
	}

	// The whole condition an expression belongs to: the ancestor that is an operand of a logical
	// expression or the filter's own condition
	private static Element getCondition(Element expr)
	{
		// For filter/expr[and]/expr[comparison]/expr[sqlExpression], this climbs from the
		// sqlExpression to the comparison and stops at the logical parent.
		Element condition = expr;
		while (condition.getParentNode() instanceof Element)
		{
			Element parent = (Element) condition.getParentNode();
			if ("filter".equals(parent.getLocalName()) || "logical".equals(getType(parent)))
				break;
			condition = parent;
		}
		return condition;
	}

	// Removes a condition; an and/or left with one operand gives way to it, a logical expression left
	// without operands goes as well, and so does a filter left without a condition
	private static void removeCondition(Element condition)
	{
		Node parent = condition.getParentNode();
		// Happens when two matches share one condition, or when a condition was already removed
		// with an enclosing one.
		if (parent == null)
			return; // already gone with an enclosing condition
		parent.removeChild(condition);
		if (!(parent instanceof Element))
			return;
		Element parentElement = (Element) parent;
		ArrayList alOperands = getChildElements(parentElement);
		if ("filter".equals(parentElement.getLocalName()))
		{
			if (alOperands.isEmpty())
				parentElement.getParentNode().removeChild(parentElement);
		}
		else if (alOperands.isEmpty())
		{
			// An emptied logical expression is itself an operand, so its own whole condition is
			// removed in turn, possibly up to the filter.
			removeCondition(getCondition(parentElement));
		}
		else if (alOperands.size() == 1 && !"not".equalsIgnoreCase(parentElement.getAttribute("op")))
		{
			parentElement.getParentNode().replaceChild((Node) alOperands.get(0), parentElement);
		}
	}

	private static ArrayList getChildElements(Element element)
	{
		ArrayList alChildren = new ArrayList();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child instanceof Element)
				alChildren.add(child);
		}
		return alChildren;
	}

	// The local part of an element's xsi:type ("sawx:savedFilter" -> "savedFilter")
	private static String getType(Node node)
	{
		String strType = ((Element) node).getAttributeNS(XSI_NS, "type");
		// Without a prefix, indexOf gives -1 and the whole value is returned. A missing attribute
		// reads as "".
		return strType.substring(strType.indexOf(':') + 1);
	}

	private static Document parse(String strXML) throws SAXException, IOException, ParserConfigurationException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for getLocalName, getAttributeNS and the "*" namespace
		// lookups. Without it, local names come back null.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(strXML)));
	}

	private static String serialize(Document document) throws TransformerException
	{
		StringWriter swXML = new StringWriter();
		// The default transformer copies the tree as it is. The methods return unchanged input
		// before this step, so it only ever writes changed documents.
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(swXML));
		return swXML.toString();
	}
}
