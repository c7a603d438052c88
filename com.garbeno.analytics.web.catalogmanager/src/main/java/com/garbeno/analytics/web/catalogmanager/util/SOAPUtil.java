package com.garbeno.analytics.web.catalogmanager.util;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.jdom.Element;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Overloads add a child element holding one text node to SOAP, JDOM and W3C DOM parents, and
 * return the new child so callers can nest further.
 */
public class SOAPUtil
{
	static SOAPElement addChild(SOAPBodyElement tBodyElement, String sNewElement, String sNewText) throws SOAPException
	{
		SOAPElement tNew = tBodyElement.addChildElement(sNewElement);
		tNew.addTextNode(sNewText);
		return tNew;
	}
	
	static SOAPElement addChild(SOAPElement tParent, String sNewElement, String sNewText) throws SOAPException
	{
		SOAPElement tNew = tParent.addChildElement(sNewElement);
		tNew.addTextNode(sNewText);
		return tNew;
	}
	
	static Element addChild(Element tParent, String sNewElement, String sNewText)
	{
		Element tNew = new Element(sNewElement);
		tParent.addContent(tNew);
		tNew.setText(sNewText);
		return tNew;
	}
	
	/**
	 * The child is appended to the document itself, so it becomes the document element; a DOM
	 * document takes only one, so call this once per document.
	 */
	static org.w3c.dom.Element addChild(Document tParent, String sNewElement, String sNewText)
	{
		org.w3c.dom.Element tNew = tParent.createElement(sNewElement);
		tNew.appendChild(tParent.createTextNode(sNewText));
		tParent.appendChild(tNew);
		return tNew;
	}
	
	/** 
	 * Returns the first child element of the body of the passed-in soap message.
	 * 
	 * @param tMessage
	 * @return
	 * @throws SOAPException
	 */
	static SOAPBodyElement getBodyElement(SOAPMessage tMessage) throws SOAPException
	{
		// Only the first child element of the body is returned; any further body elements are
		// ignored.
		return (SOAPBodyElement)tMessage.getSOAPBody().getChildElements().next();
	}
	
	
	/**
	 * Returns the last child of the body node of a soap message, or null if it has none.
	 * 
	 * @param tBody
	 * @return
	 */
	static Node getSOAPBodyRootNode(SOAPBody tBody)
	{
		if( tBody.getLastChild() != null )
		{
			return tBody.getLastChild();
		}
		
		return null;
	}
	
	
	/**
	 * A response counts as empty when the body's last child has no child nodes, so a trailing text
	 * node that has no children also reads as empty.
	 */
	static boolean isEmptyResponse(SOAPBody tBody)
	{
		Node tRoot = getSOAPBodyRootNode(tBody);
		return !tRoot.hasChildNodes();
	}
	
	
	/**
	 * The root line is not indented; each child gets "space" pairs of spaces, so with space 1
	 * children print two spaces in and grandchildren four.
	 */
	static void simplePrintNode(Node tNode, int space)
	{
		System.out.println(tNode.toString());
		
		NodeList tChildNodes = tNode.getChildNodes();
		
		for( int i = 0; i < tChildNodes.getLength(); i++ )
		{
			Node tChild = tChildNodes.item(i);
			for( int y = 0; y < space; y++ )
			{
				System.out.print("  ");
			}
			simplePrintNode(tChild, space + 1);
		}		
	}
	
	static void printSOAPBody(SOAPBody tBody)
	{
		Node tRoot = getSOAPBodyRootNode(tBody);
		
		simplePrintNode(tRoot, 1);
	}
}
