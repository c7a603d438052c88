/*
 * Stand-in for the XMLDocument of Oracle's XML parser (oracle.xml.parser.v2), which can't be had here.
 * A xerces DOM document that, like the one the project's code was written against, finds elements
 * by their local name: getElementsByTagName("criteria") finds <saw:criteria>.
 */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.NodeList;

public class XMLDocument extends DocumentImpl
{
	private static final long serialVersionUID = 1L;

	public XMLDocument()
	{
		super();
	}

	/**
	 * A name without a prefix matches elements of any namespace by local name; a prefixed
	 * name ("saw:criteria") matches the element's qualified name as in any DOM.
	 */
	@Override
	public NodeList getElementsByTagName(String strTagName)
	{
		if (strTagName.indexOf(':') != -1 || "*".equals(strTagName))
			return super.getElementsByTagName(strTagName);
		return getElementsByTagNameNS("*", strTagName);
	}
}
