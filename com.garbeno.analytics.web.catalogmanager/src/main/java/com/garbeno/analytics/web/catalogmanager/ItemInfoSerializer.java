/*
 * Turns an ItemInfo into a JDOM element tree and rebuilds an ItemInfo from such a tree.
 * convertToXml writes the scalar fields as child elements in a fixed order, then one
 * itemProperties element per name/value pair, then an acl element holding an owner and one
 * accessControlToken per token. convertToXmlString prints that tree to text. convertFromXml reads
 * the same element names back and creates every object through
 * CatalogmanagerPlugin.getCOFactory(), so both directions must keep element names and nesting in
 * step.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.util.XmlUtil;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Utility class to serialize ItemInfo objects into XML and back.
 * 
 */
public class ItemInfoSerializer
{
	/**
	 * Converts a ItemInfo object to an XML Element.
	 */
	public static Element convertToXml(ItemInfo tInfo)
	{
		// The root is named itemInfo, but convertFromXml only looks at the children, so the root
		// name is not checked when reading.
		Element tII = new Element("itemInfo");
		Element tTmp = null;

		tTmp = new Element("path");
		tTmp.setText(tInfo.getPath());
		tII.addContent(tTmp);

		tTmp = new Element("type");
		// The type goes out through toString and comes back through setType(String), so a round
		// trip relies on toString giving text that setType accepts.
		tTmp.setText(tInfo.getType().toString());
		tII.addContent(tTmp);

		tTmp = new Element("caption");
		tTmp.setText(tInfo.getCaption());
		tII.addContent(tTmp);

		tTmp = new Element("attributes");
		// Written as decimal text; convertFromXml reads it with Integer.parseInt, so edited text
		// that is not an int throws NumberFormatException.
		tTmp.setText(String.valueOf(tInfo.getAttributes()));
		tII.addContent(tTmp);

		tTmp = new Element("lastModified");
		// Each calendar is stored as epoch milliseconds only; its time zone is not written, so the
		// rebuilt GregorianCalendar uses the JVM default zone.
		tTmp.setText(String.valueOf(tInfo.getLastModified().getTimeInMillis()));
		tII.addContent(tTmp);

		tTmp = new Element("created");
		tTmp.setText(String.valueOf(tInfo.getCreated().getTimeInMillis()));
		tII.addContent(tTmp);

		tTmp = new Element("accessed");
		tTmp.setText(String.valueOf(tInfo.getAccessed().getTimeInMillis()));
		tII.addContent(tTmp);

		tTmp = new Element("signature");
		tTmp.setText(tInfo.getSignature());
		tII.addContent(tTmp);

		tTmp = new Element("targetPath");
		tTmp.setText(tInfo.getTargetPath());
		tII.addContent(tTmp);
		
		NameValuePair[] aProps = tInfo.getItemProperties();
		// A null properties array writes no itemProperties elements, and reading such XML back
		// gives a zero-length array rather than null.
		if (aProps != null)
		{
			for (int i = 0; i < aProps.length; i++)
			{
				// Each pair gets its own repeated itemProperties element with no wrapper, and
				// selectNodes later collects them in document order.
				tTmp = new Element("itemProperties");
				
				Element tProps = new Element("name");
				tProps.setText(aProps[i].getName());
				tTmp.addContent(tProps);
				
				tProps = new Element("value");
				tProps.setText(aProps[i].getValue());
				tTmp.addContent(tProps);
		
				tII.addContent(tTmp);
			}
		}

		// Output the ACL information
		ACL tACL = tInfo.getACL();
		Element tACLNode = new Element("acl");
		
		tTmp = new Element("owner");

		Element tOwnerTmp = new Element("name");
		Element tOwnerType = new Element("type");

		// The owner element is always written. With no owner, its name and type children stay
		// empty, and convertFromXml reads the empty type as meaning no owner. The ACL itself must
		// be non-null here.
		if (tACL.getOwner() != null)
		{
			tOwnerTmp.setText(tACL.getOwner().getName());
			tOwnerType.setText(String.valueOf(tACL.getOwner().getAccountType()));
		}
		tTmp.addContent(tOwnerTmp);
		tTmp.addContent(tOwnerType);
		tACLNode.addContent(tTmp);

		AccessControlToken[] aTokens = tACL.getAccessControlTokens();
		if (aTokens != null)
		{
			AccessControlToken tToken;
			for (int i = 0; i < aTokens.length; i++)
			{
				tToken = aTokens[i];

				// The layout written here is the one sketched in convertFromXml: account with name
				// and type, then permMask.
				tTmp = new Element("accessControlToken");
				Element tAccountTmp = new Element("account");
				tOwnerTmp = new Element("name");
				tOwnerTmp.setText(tToken.getAccount().getName());
				tAccountTmp.addContent(tOwnerTmp);
				tOwnerType = new Element("type");
				tOwnerType.setText(String.valueOf(tToken.getAccount().getAccountType()));
				tAccountTmp.addContent(tOwnerType);
				
				Element tPermissionMaskTmp = new Element("permMask");
				tPermissionMaskTmp.setText(String.valueOf(tToken.getPermissionMask()));
				
				tTmp.addContent(tAccountTmp);
				tTmp.addContent(tPermissionMaskTmp);
				
				tACLNode.addContent(tTmp);
			}
		}
		tII.addContent(tACLNode);

		return tII;
	}//convertToXml

	/**
	 * Convenience method to convert a ItemInfo object to an XML string.
	 */
	public static String convertToXmlString(ItemInfo tInfo)
	{
		// Uses the outputter's default settings, so the string carries no added indentation.
		XMLOutputter tOutputter = new XMLOutputter();
		return tOutputter.outputString(convertToXml(tInfo));
	}//convertToXmlString
	
	/**
	 * Expects an element shaped like the output of convertToXml. Each scalar child and the
	 * acl/owner nodes must be present, and every numeric text must parse, or a
	 * NumberFormatException stops the whole read.
	 */
	public static ItemInfo convertFromXml(Element tInfo)
	{
		ItemInfo tII = CatalogmanagerPlugin.getCOFactory().createItemInfo();
		
		// Pull back the path
		Element tPath = XmlUtil.selectSingleNode(tInfo, "path");
		tII.setPath(tPath.getText());
		
		// Pull back the type
		Element tType = XmlUtil.selectSingleNode(tInfo, "type");
		tII.setType(tType.getText());
		
		// Pull back the caption
		Element tCap = XmlUtil.selectSingleNode(tInfo, "caption");
		tII.setCaption(tCap.getText());
		
		// Pull back the attributes
		Element tAttr = XmlUtil.selectSingleNode(tInfo, "attributes");
		tII.setAttributes(Integer.parseInt(tAttr.getText()));
		
		// Pull back the last modified time
		GregorianCalendar tTime = new GregorianCalendar();
		Element tLMT = XmlUtil.selectSingleNode(tInfo, "lastModified");
		tTime.setTimeInMillis(Long.parseLong(tLMT.getText()));
		tII.setLastModified(tTime);
		
		// Pull back the created time
		tTime = new GregorianCalendar();
		Element tCT = XmlUtil.selectSingleNode(tInfo, "created");
		tTime.setTimeInMillis(Long.parseLong(tCT.getText()));
		tII.setCreated(tTime);
		
		// Pull back the last access time
		tTime = new GregorianCalendar();
		Element tAT = XmlUtil.selectSingleNode(tInfo, "accessed");
		tTime.setTimeInMillis(Long.parseLong(tAT.getText()));
		tII.setAccessed(tTime);
		
		// Pull back the signature
		Element tSig = XmlUtil.selectSingleNode(tInfo, "signature");
		tII.setSignature(tSig.getText());
		
		// Pull back the target path
		Element tTargetPath = XmlUtil.selectSingleNode(tInfo, "targetPath");
		tII.setTargetPath(tTargetPath.getText());
		
		// Pull back the item properties
		List tProps = XmlUtil.selectNodes(tInfo, "itemProperties");
		NameValuePair[] aProps = new NameValuePair[tProps.size()];
		Iterator i = tProps.iterator();
		int x = 0;
		while (i.hasNext())
		{
			Element tProp = (Element) i.next();
			// itemProperties elements with no content are skipped instead of being read for name
			// and value.
			if (tProp.getContentSize() > 0)
			{
				aProps[x++] = CatalogmanagerPlugin.getCOFactory().createNameValuePair(
					XmlUtil.selectSingleNode(tProp, "name").getText(),
					XmlUtil.selectSingleNode(tProp, "value").getText());
			}
		}
		tII.setItemProperties(aProps);
		
		ACL tACL = CatalogmanagerPlugin.getCOFactory().createACL();
		
		Element tACLNode = XmlUtil.selectSingleNode(tInfo, "acl");
		Element tOwnerNode = XmlUtil.selectSingleNode(tACLNode, "owner");
		String sOwnerType = XmlUtil.selectSingleNode(tOwnerNode, "type").getText();
		// An empty type text is how convertToXml marks a missing owner, so the ACL is then left
		// without one.
		if (sOwnerType.length() > 0)
		{
			Account tOwner = CatalogmanagerPlugin.getCOFactory().createAccount();
			tOwner.setName(XmlUtil.selectSingleNode(tOwnerNode, "name").getText());
			tOwner.setAccountType(Integer.parseInt(sOwnerType));
			tACL.setOwner(tOwner);
		}
		
		List vACT = XmlUtil.selectNodes(tACLNode, "accessControlToken");
		// Sized from all accessControlToken elements; tokens with no content are skipped below.
		AccessControlToken[] aACT = new AccessControlToken[vACT.size()];
		i = vACT.iterator();
		x = 0;
		while (i.hasNext())
		{
			Element tACT = (Element) i.next();
			if (tACT.getContentSize() > 0)
			{
				AccessControlToken tToken = CatalogmanagerPlugin.getCOFactory().createACT();
				//<accessControlToken>
				//	<account>
				//		<name></name>
				//		<type></type>
				//	</account>
				//	<permMask></permMask>
				//</accessControlToken>
				Element tAcctNode = XmlUtil.selectSingleNode(tACT, "account");
				Account tAcct = CatalogmanagerPlugin.getCOFactory().createAccount();
				tAcct.setName(XmlUtil.selectSingleNode(tAcctNode, "name").getText());
				tAcct.setAccountType(Integer.parseInt(XmlUtil.selectSingleNode(tAcctNode, "type").getText()));
				tToken.setAccount(tAcct);
				// Both the account type and permMask must be decimal ints, matching the
				// String.valueOf output written by convertToXml.
				tToken.setPermissionMask(Integer.parseInt(XmlUtil.selectSingleNode(tACT, "permMask").getText()));
				aACT[x++] = tToken;
			}
		}
		
		tACL.setAccessControlTokens(aACT);
		
		tII.setACL(tACL);

		return tII;
	}//convertFromXml
}
