/*
 * Stand-in for the DOMParser of Oracle's XML parser (oracle.xml.parser.v2), which can't be had here.
 * Parses with xerces, namespace-aware, into an XMLDocument (see there for how it finds elements).
 */
package oracle.xml.parser.v2;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
	private final org.apache.xerces.parsers.DOMParser parser = new org.apache.xerces.parsers.DOMParser();

	public DOMParser()
	{
		try
		{
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
			parser.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
		}
		catch (SAXException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void parse(InputSource source) throws XMLParseException, SAXException, IOException
	{
		try
		{
			parser.parse(source);
		}
		catch (SAXParseException e)
		{
			throw new XMLParseException(e);
		}
	}

	public XMLDocument getDocument()
	{
		return (XMLDocument) parser.getDocument();
	}
}
