/*
 * Stand-in for the XMLParseException of Oracle's XML parser (oracle.xml.parser.v2), which can't be had here:
 * the error DOMParser.parse throws for XML that is not well-formed.
 */
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

public class XMLParseException extends SAXParseException
{
	private static final long serialVersionUID = 1L;

	public XMLParseException(SAXParseException cause)
	{
		super(cause.getMessage(), cause.getPublicId(), cause.getSystemId(), cause.getLineNumber(), cause.getColumnNumber(), cause);
	}
}
