/*
 * Static helpers that read, rewrite and store catalog XML documents (report requests, dashboard
 * prompts, dashboard pages and layouts) while cloning them from a source repository onto a target
 * repository. Parsing helpers load an XML string into a DOM tree and pull out subject areas,
 * formula column references, SQL filter expressions, navigation paths and referenced object paths;
 * removal helpers delete nodes and serialize the tree back to text. The clone and
 * isModificationRequired methods turn a presentation-column mapping into logical, folder and
 * dependency maps, may create columns in the target repository, and then rewrite the XML by string
 * replacement. Each save method logs in through the WSClient, writes one catalog object and logs
 * off, so each save runs in its own session.
 */
package com.oracle.templates;

import com.oracle.bi.services.client.WSClient;
import com.garbeno.analytics.web.soap.CatalogObject;
import com.garbeno.analytics.web.soap.ErrorInfo;
import com.garbeno.analytics.web.soap.ItemInfo;
import com.garbeno.analytics.web.soap.ItemInfoType;
import com.garbeno.analytics.web.soap.NameValuePair;
import com.oracle.catalog.dashboardlayout.Dashboard;
import com.oracle.catalog.dashboardlayout.ObjectFactory;
import com.oracle.catalog.dashboardpage.Caption;
import com.oracle.catalog.dashboardpage.DashboardPage;
import com.oracle.config.MappingT;
import com.oracle.config.ReportObjectT;
import com.oracle.contentaccelerator.CAFNamespacePrefixMapperImpl;
import com.oracle.contentaccelerator.CAFWizard;
import com.oracle.exception.GenericException;
import com.oracle.exception.InvalidMappingException;
import com.oracle.logger.LogHandler;
import com.oracle.repository.GenericRepository;
import com.oracle.repository.RepositoryHelper;
import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.LogicalColumnT;
import com.oracle.xudml.bindings.LogicalTableSourceT;
import com.oracle.xudml.bindings.LogicalTableT;
import com.oracle.xudml.bindings.PhysicalColumnT;
import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.ConnectionManager;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPCatalogObjectsFactory;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.rpc.ServiceException;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Every member is static and no fields exist, so calls share no state; the only ordering comes
 * from methods feeding each other's results, as the clone methods do with the parsing helpers and
 * the save helpers.
 */
public class TemplateHelper
{
		/**
		 * Private so that the helper is never instantiated.
		 */
		private TemplateHelper()
		{
				
		}
		
		/**
		 * Parses the XML and reads the subjectArea attribute of the first criteria element when
		 * the signature is queryitem1, or of the first prompt element when it is
		 * globalfilteritem1, then passes the value through StringUtil.addDoubleQuotes. The clone
		 * methods compare this result with the prefix of mapping keys and build the subjectArea
		 * attribute text from it, so its quoting shapes both steps.
		 */
		public static String getSubjectArea(String strReportXML, String strObjectSignature) throws IOException, XMLParseException, SAXException
		{
				// Each parsing method repeats the same steps: wrap the string in a reader, wrap
				// that in a SAX InputSource, parse with a newly created DOMParser and take the
				// resulting document; no parser is shared between calls.
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
				
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);
				XMLDocument document = domParser.getDocument();
				String strSubjectArea = "";
				
				// Comparing from the literal side keeps a null signature from throwing; null or
				// any unknown signature skips both branches and the empty string is what reaches
				// addDoubleQuotes.
				if("queryitem1".equals(strObjectSignature))
				{
				  NodeList criterias = document.getElementsByTagName("criteria");
				  // Only the first criteria element counts. If the document has none, item(0) is
				  // null and the chained call throws NullPointerException, as it also does when
				  // that element lacks a subjectArea attribute, so callers must pass a report that
				  // has one.
				  strSubjectArea = criterias.item(0).getAttributes().getNamedItem("subjectArea").getNodeValue();	
				}
				else if("globalfilteritem1".equals(strObjectSignature))
				{
				  NodeList prompts = document.getElementsByTagName("prompt");
				  // Same lookup on the first prompt element, the element the prompt helpers read;
				  // saveDashboardPrompt writes objects with this same globalfilteritem1 signature.
				  strSubjectArea = prompts.item(0).getAttributes().getNamedItem("subjectArea").getNodeValue();
				}
				
				// cloneRequest and cloneObject later test this value's first character for a
				// double quote and strip or escape quotes accordingly when building the
				// subjectArea search text.
				return(StringUtil.addDoubleQuotes(strSubjectArea,false));
		}
		
		/**
		 * Collects the column references named inside the formula attribute of every column
		 * element, skipping columns whose display name is listed in alIgnoreColumns. Keys equal
		 * values, so the HashMap acts as a set of distinct names. With bFullyQualifiedName each
		 * reference is prefixed with the subject area of the first criteria element; without it
		 * the raw references returned by StringUtil.getReportDependencies are kept.
		 */
		public static HashMap getPresentationColumns(String strReportXML, ArrayList alIgnoreColumns, boolean bFullyQualifiedName) throws XMLParseException, SAXException, IOException
		{
				ArrayList alColumns = new ArrayList();
				// The ignore list is copied into a map so each column is checked by hash lookup; a
				// null or empty list leaves the map empty and nothing is ignored.
				HashMap mapIgnoreColumns = new HashMap();
				
				// Setup the Ignore columns HashMap for easy lookup
				if(alIgnoreColumns != null && !alIgnoreColumns.isEmpty())
				{
					Iterator iter = alIgnoreColumns.iterator();
					
					while(iter.hasNext())
					{
						String strReportColumn = (String)iter.next();
						// Duplicate names in the ignore list collapse onto one key, which is
						// harmless because only presence is tested.
						mapIgnoreColumns.put(strReportColumn, strReportColumn);
					}
				}
				
				HashMap mapColumns = new HashMap();
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
				
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);
			
				XMLDocument document = domParser.getDocument();
			
				// getElementsByTagName searches the whole document at any depth, so column
				// elements outside the criteria section are included as well.
				NodeList criterias = document.getElementsByTagName("criteria");
				NodeList columns = document.getElementsByTagName("column");
		
				// The subject area is read even when bFullyQualifiedName is false, so a report
				// without a criteria element carrying subjectArea throws NullPointerException here
				// regardless of the flag.
				String strSubjectArea = criterias.item(0).getAttributes().getNamedItem("subjectArea").getNodeValue();
			
				
				// Construct a Map of columns which have formula expressions
				for(int iInd = 0;iInd < columns.getLength();iInd++)
				{
						// Columns without a formula attribute are skipped before getDisplayName is
						// called, because that method reads the attribute unconditionally. The
						// ignore test that follows compares the display name (Table.Column from
						// captions, or the raw formula), not the individual references found
						// inside the formula.
						Node column = columns.item(iInd);
				
						// Check that the column has an attribute called formula
						if(column == null || column.getAttributes().getNamedItem("formula") == null)
							  continue;
				
						// Get the display name (Table.Column) from Node column
						String strReportColumn = getDisplayName(column);
				
						// Check whether this table.column has to be ignored or not
						if(mapIgnoreColumns.containsKey(strReportColumn))
							  continue;
						
						// Get The report formula 
						String strFormula = column.getAttributes().getNamedItem("formula").getNodeValue();
		
						// get the column dependencies
					    alColumns = StringUtil.getReportDependencies(strFormula);
					
						// One formula can reference several columns; each reference returned for
						// it becomes its own entry, so a formula combining two columns contributes
						// two keys.
						Iterator iterColumns = alColumns.iterator();
						while (iterColumns.hasNext())
						{	
							  String strColumn = (String)iterColumns.next();
							  
							  // If bFullyQualifiedName is true then the fully qualified
							  // name of the column is returned, for example
							  // "Subject Area".."Table Name.Column Name" for
							  // Table Name.Column Name
							  if(bFullyQualifiedName)
							  {
							  	  strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false) + ".." + StringUtil.addDoubleQuotes(strColumn,false);
							  }
							  // A reference met in several formulas collapses to one key, so the
							  // result holds distinct names only and its iteration order follows
							  // hashing, not the document.
							  mapColumns.put(strColumn,strColumn);
						}
				  
				}
				Iterator iterColumns = mapColumns.keySet().iterator();
		        while (iterColumns.hasNext())
				{	
			      String strColumn = (String)iterColumns.next();	
				}
		        return(mapColumns);
		}

		/**
		 * Returns the display name of every column element that has a formula attribute, as a map
		 * whose keys equal its values. Unlike getPresentationColumns, the formula text is not
		 * parsed for references, so the keys are Table.Column captions or whole formulas.
		 */
		public static HashMap getReportDependencies(String strReportXML) throws XMLParseException, SAXException, IOException
		{
				HashMap mapColumns = new HashMap();
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
				
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);
			
				XMLDocument document = domParser.getDocument();
			
				// Only column elements anywhere in the document are considered; their formulas
				// serve solely to decide inclusion and, through getDisplayName, as the fallback
				// key.
				NodeList columns = document.getElementsByTagName("column");
			
				// Construct a Map of columns which have formula expressions
				for(int iInd = 0;iInd < columns.getLength();iInd++)
				{
						Node column = columns.item(iInd);
						
						// Check that the column has an attribute called formula
						if(column == null || column.getAttributes().getNamedItem("formula") == null)
							  continue;
						
						// Get the display name (Table.Column) from Node column
						String strReportColumn = getDisplayName(column);
						
						// Add the column in map
						mapColumns.put(strReportColumn, strReportColumn);	
				}
		        // Two columns with identical captions produce the same key, so the map can hold
		        // fewer entries than there are formula columns.
		        return(mapColumns);
		}

		/**
		 * Builds the identifier used for ignore and removal matching: the text of the table
		 * caption and of the column caption joined by a dot when both exist, otherwise the formula
		 * attribute. Precondition: the node carries a formula attribute, since it is read before
		 * anything else.
		 */
		private static String getDisplayName(Node column)
		{
			String strReportColumn = null;
			
			// Read up front because it is the fallback result whenever either caption is missing.
			String strFormula = column.getAttributes().getNamedItem("formula").getNodeValue();
		
			String strTableName = null;
			String strColumnName = null;
		    
			// Get the List of Children for this Node column
			NodeList listChildren = column.getChildNodes();
		
			// Loop through all children and find saw:columnHeading
			// and saw:tableHeading
			// These values contain the formated value of the Table
			// name and Column name 
			for(int iInnerInd = 0;iInnerInd < listChildren.getLength();iInnerInd++)
			{
				// getNodeName includes the prefix, and matching is case-insensitive on the whole
				// name, so the document must use the saw prefix for these headings to be
				// recognised.
				Node childNode = listChildren.item(iInnerInd);
			
				// extract saw:columnHeading
				if(childNode.getNodeName().compareToIgnoreCase("saw:columnHeading") == 0)
				{
					// Get the list of children of saw:columnHeading
						NodeList listFormatNodes = childNode.getChildNodes();
						// Only direct children are examined at each level, so the expected nesting
						// is columnHeading, then caption, then text; a text element placed deeper
						// is not found.
						for(int iFormatInd = 0;iFormatInd < listFormatNodes.getLength();iFormatInd++)
						{
							Node formatNode = listFormatNodes.item(iFormatInd);
					
							// Extract column heading i.e. saw:caption
							if(formatNode.getNodeName().compareToIgnoreCase("saw:caption") == 0)
							{
							   // Traverse to extract saw:text node and get its value
							   NodeList listCaptionChildNodes = formatNode.getChildNodes();
							   for(int iChildInd = 0;iChildInd < listCaptionChildNodes.getLength();iChildInd++)
							   {
							   	   Node captionChildNode = listCaptionChildNodes.item(iChildInd);
								   
								   if(captionChildNode != null && captionChildNode.getNodeName().compareToIgnoreCase("saw:text") == 0){
									   
										// The text is taken from the last child of saw:text, which
										// is its text node; when several saw:caption children
										// exist, a later one overwrites the name found in an
										// earlier one.
										strColumnName = captionChildNode.getLastChild().getNodeValue();
										// break leaves only the loop over the caption's children;
										// the loop over the heading's other children keeps going.
										break;
							   	   }
							   }
							}
						}
				}
				else if(childNode.getNodeName().compareToIgnoreCase("saw:tableHeading") == 0)
				{
					// Get the list of children of saw:tableHeading
					NodeList listFormatNodes = childNode.getChildNodes();
					
					// Mirrors the column-heading branch exactly, filling strTableName instead of
					// strColumnName.
					for(int iFormatInd = 0;iFormatInd < listFormatNodes.getLength();iFormatInd++)
					{
						Node formatNode = listFormatNodes.item(iFormatInd);
					
						// Extract table heading i.e. saw:caption
						if(formatNode.getNodeName().compareToIgnoreCase("saw:caption") == 0)
						{
						   // Traverse to extract saw:text node and get its value
							NodeList listCaptionChildNodes = formatNode.getChildNodes();
							for(int iChildInd = 0;iChildInd < listCaptionChildNodes.getLength();iChildInd++)
						    {
							   Node captionChildNode = listCaptionChildNodes.item(iChildInd);
								   
							   if(captionChildNode != null && captionChildNode.getNodeName().compareToIgnoreCase("saw:text") == 0)
							   {
									  // As with the column caption, the last child of saw:text
									  // supplies the value and a later caption overrides an
									  // earlier one.
									  strTableName = captionChildNode.getLastChild().getNodeValue();
									  break;
							    }
						    }
						}
					}
				}
			}
			
			// saw:tableHeading and saw:columnHeading are present
			// Use the display name to give column=Table.Column as identifier
			if(strTableName != null && strColumnName != null)
				strReportColumn = strTableName + "." + strColumnName;
			else
			    strReportColumn = strFormula;
			 
			// Example: table caption Sales and column caption Revenue give Sales.Revenue; if
			// either caption is missing, the whole formula attribute is returned, so callers must
			// hold keys in whichever form applies to each column.
			return(strReportColumn);
		}
		

		
		/**
		 * Deletes every column element that has a formula and whose display name is a key of
		 * mapColumns, then serializes the remaining tree to a new string. Only keys are consulted;
		 * map values play no part in the match.
		 */
		public static String removeReportColumns(String strReportXML, HashMap mapColumns) throws XMLParseException, SAXException, IOException
		{
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
			
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);

				XMLDocument document = domParser.getDocument();
			
				// The list is live, so indexes shift as nodes are removed; columns without a
				// formula and names absent from mapColumns stay in place.
				NodeList columns = document.getElementsByTagName("column");
				
				// Loop backwards through each column, since removing a column shrinks the node list
				for(int iInd = columns.getLength() - 1;iInd >= 0;iInd--)
				{
					// Get the Node column
						Node column = columns.item(iInd);
					// Check that column contains an attribute called formula
						if(column == null || column.getAttributes().getNamedItem("formula") == null)
						 	  continue;
						
						// Matching goes through getDisplayName, so mapColumns must hold the same
						// Table.Column or raw-formula keys that getReportDependencies produces for
						// the same report.
						String strReportColumn = getDisplayName(column);

						// If the column is not required then remove the column
						if(mapColumns.containsKey(strReportColumn)){
							  // A node cannot detach itself, so removal goes through its parent;
							  // anything nested inside the removed column leaves the tree with it.
							  column.getParentNode().removeChild(column);
						}
				}

				// Convert the document to string
				OutputFormat format  = new OutputFormat( document );
		        // The edited DOM is written back to text using an output format derived from the
		        // document itself; the caller's input string is unchanged and a new string is
		        // returned.
		        StringWriter stringOut = new StringWriter();
		        XMLSerializer serializer = new XMLSerializer( stringOut, format );
		        // Serializing the document element writes the root and everything below it, which
		        // is the whole edited report body.
		        serializer.serialize( document.getDocumentElement() );
		        return stringOut.toString();
		}

		/**
		 * Finds each formula column whose formula references strQPresentationColumn and records
		 * that column's display name. Matching qualifies every reference as subject area, two
		 * dots, then the quoted reference, and needs an exact, case-sensitive equality with
		 * strQPresentationColumn, which must therefore be spelled in that same qualified form.
		 */
		public static HashMap getReportDependenciesBasedOn(String strReportXML, String strQPresentationColumn) throws XMLParseException, SAXException, IOException
		{
				ArrayList alColumns = new ArrayList();
				HashMap mapColumns = new HashMap();
			
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
			
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);
			
				XMLDocument document = domParser.getDocument();
			
				NodeList criterias = document.getElementsByTagName("criteria");
				NodeList columns = document.getElementsByTagName("column");
		
				// Like getPresentationColumns, this needs a criteria element with subjectArea and
				// throws NullPointerException without one.
				String strSubjectArea = criterias.item(0).getAttributes().getNamedItem("subjectArea").getNodeValue();
			
				// Construct a Map of columns which have formula expressions
				for(int iInd = 0;iInd < columns.getLength();iInd++)
				{
						Node column = columns.item(iInd);
						
						// Check that column contains an attribute called formula
						if(column == null || column.getAttributes().getNamedItem("formula") == null)
							  continue;
						
						// The formula is read after the attribute check above, so it is never
						// fetched from a column lacking it.
						String strFormula = column.getAttributes().getNamedItem("formula").getNodeValue();
					
						// get the formula for the requested Presentation Column
					    alColumns = StringUtil.getReportDependencies(strFormula);
						// bFound is reset per column so only that column's own references decide
						// whether it is recorded.
						boolean bFound = false;
						Iterator iterColumns = alColumns.iterator();
						while (iterColumns.hasNext())
						{	
							  String strColumn = (String)iterColumns.next();
							  // Builds the same qualified form that getPresentationColumns returns
							  // when asked for fully qualified names, so names from that method
							  // can be passed in here directly.
							  strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false) + ".." + StringUtil.addDoubleQuotes(strColumn,false);
							  // compareTo is case-sensitive, unlike the caption matching; the loop
							  // also runs through all references rather than stopping at the first
							  // hit, which does not change the result.
							  if(strQPresentationColumn.compareTo(strColumn) == 0){
							  	bFound = true;
							  }
						}
						if(bFound)
						{
					    	 String strTableName = null;
					         String strColumnName = null;
										
							// Get the decendents of the node Nodecolumn
							NodeList listChildren = column.getChildNodes();
									
							// Loop through the decendents of the column and find
							// saw:columnHeading and saw:tableHeading
							for(int iInnerInd = 0;iInnerInd < listChildren.getLength();iInnerInd++)
							{
									// Caption lookup here differs from getDisplayName: it does not
									// search for saw:text by name but walks to fixed positions
									// below saw:caption.
									Node childNode = listChildren.item(iInnerInd);
									      
									// Get the column heading
									if(childNode.getNodeName().compareToIgnoreCase("saw:columnHeading") == 0)
									{
									     	NodeList listFormatNodes = childNode.getChildNodes();
									    	for(int iFormatInd = 0;iFormatInd < listFormatNodes.getLength();iFormatInd++)
									    	{
									       		Node formatNode = listFormatNodes.item(iFormatInd);
									        
									       		// Get the column name
									      	 	if(formatNode.getNodeName().compareToIgnoreCase("saw:caption") == 0)
									      	 	{
									      		 	// Takes the caption's last child, then that child's
									      		 	// last child, which is the text node when saw:text
									      		 	// is the caption's final child; a later caption
									      		 	// overrides an earlier one.
									      		 	strColumnName = formatNode.getLastChild().getLastChild().getNodeValue();
									      	   	}
									       	}
									   }
							       	   // get the table name
								       else if(childNode.getNodeName().compareToIgnoreCase("saw:tableHeading") == 0)
									   {
											NodeList listFormatNodes = childNode.getChildNodes();
													
											for(int iFormatInd = 0;iFormatInd < listFormatNodes.getLength();iFormatInd++)
											{
												 Node formatNode = listFormatNodes.item(iFormatInd);
															
												 // Get the table name
												 if(formatNode.getNodeName().compareToIgnoreCase("saw:caption") == 0){
													 // Same fixed-position lookup as for the column
													 // caption, filling the table name.
													 strTableName = formatNode.getLastChild().getLastChild().getNodeValue();
												 }
											}
								      }
							}
									
							if(strTableName != null && strColumnName != null) {
									 // The key is Table.Column from the captions, the same form
									 // getDisplayName builds, so the result can be fed to
									 // removeReportColumns.
									 mapColumns.put(strTableName + "." + strColumnName, strTableName + "." + strColumnName);
							}
									      
							else{ 
									  // Without both captions the whole formula is the key,
									  // matching getDisplayName's fallback.
									  mapColumns.put(strFormula, strFormula);
							}
						}
					  }
		              return(mapColumns);
		}
		

		/**
		 * Collects column references from every expr element whose xsi:type is sawx:sqlExpression,
		 * optionally qualified with a subject area. The subject area comes from filter elements
		 * rather than criteria. Any Throwable, including parse failures, is printed and swallowed,
		 * so the caller receives whatever was gathered before the failure, possibly an empty map.
		 */
		public static HashMap getColumnsWithFilter(String strReportXML, boolean bFullyQualifiedName)
		{
			HashMap mapColumns = new HashMap();
			
			try
			{
				ArrayList alColumns = new ArrayList();
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
				
				InputSource isrcReportXML = new InputSource(srReportXML);
				
				DOMParser domParser = new DOMParser();
			
				domParser.parse(isrcReportXML);
				XMLDocument document = domParser.getDocument();
			    
				// Extract the Subject Area from the filters
		         String strSubjectArea = null;
		         NodeList filters = document.getElementsByTagName("filter");
		         // Each filter carrying subjectArea overwrites the previous value, so the last
		         // such filter in document order decides the subject area.
		         for(int iInd = 0;iInd < filters.getLength();iInd++)
				 {
			          Node filter = filters.item(iInd);
			          
			          if(filter == null || filter.getAttributes().getNamedItem("subjectArea") == null)
			            continue;
			          // If no filter has the attribute, strSubjectArea stays null and is passed as
			          // null to addDoubleQuotes below when qualified names are requested.
			          strSubjectArea = filter.getAttributes().getNamedItem("subjectArea").getNodeValue();
				 }
		         
				// Every expr element is read regardless of where it sits; the xsi:type test below
				// narrows them to SQL expressions.
				NodeList columns = document.getElementsByTagName("expr");
		         
		        for(int iInd = 0;iInd < columns.getLength();iInd++)
				{
					Node column = columns.item(iInd);
					// The attribute is looked up by the literal name xsi:type, so the document
					// must use the xsi prefix for these elements to be considered.
					if(column == null || column.getAttributes().getNamedItem("xsi:type") == null)
							continue;
					String strType = column.getAttributes().getNamedItem("xsi:type").getNodeValue();
							
					// Exact, case-sensitive match on the type value including its sawx prefix.
					if(strType.compareTo("sawx:sqlExpression") == 0)
					{
						 // The expression is the value of the element's first child, its text
						 // node; an expr with no children would throw here and end the whole
						 // method through the catch below.
						 String strColumnName = column.getFirstChild().getNodeValue();
						 // get the column dependencies
						 alColumns = StringUtil.getReportDependencies(strColumnName);
						 Iterator iterColumns = alColumns.iterator();
						
						 while (iterColumns.hasNext())
						 {
							  String strColumn = (String)iterColumns.next();
							  // Handle fully qualified names
						      if(bFullyQualifiedName)
						      {
						  	    // Produces the same subject-area, two dots, quoted-column form
						  	    // used by getPresentationColumns, so both maps can be merged by
						  	    // key as cloneRequest does.
						  	    strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false) + ".." + StringUtil.addDoubleQuotes(strColumn,false);
						      }
							  mapColumns.put(strColumn,strColumn);
						 }
					}
				}
			}
			catch(Throwable th)
			{
				// The stack trace goes to standard error and execution continues to the return, so
				// a broken document looks like one with no filter columns.
				th.printStackTrace();
			}
			return(mapColumns);
		}

		/**
		 * Returns the distinct path attributes of navTarget elements found anywhere in the
		 * document, skipping targets without a path.
		 */
		public static ArrayList getNavigationPaths(String strReportXML) throws XMLParseException, SAXException, IOException
		{
				HashMap mapPaths = new HashMap();
				ArrayList alPaths = new ArrayList();
				
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
				
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);
			
				XMLDocument document = domParser.getDocument();

				NodeList navTargets = document.getElementsByTagName("navTarget");

				for(int iInd = 0;iInd < navTargets.getLength();iInd++)
				{
						if (navTargets.item(iInd) == null || navTargets.item(iInd).getAttributes().getNamedItem("path") == null){
								continue;
						}
						String strPath = navTargets.item(iInd).getAttributes().getNamedItem("path").getNodeValue();
						// Using the path as both key and value removes duplicates before the list
						// is built.
						mapPaths.put(strPath,strPath);
				}
				
				// The list is filled from a HashMap key set, so its order follows hashing and not
				// document order; callers should not rely on position.
				Iterator iterColumns = mapPaths.keySet().iterator();
		
		        while (iterColumns.hasNext())
				{
			      String strPath = (String)iterColumns.next();
			      alPaths.add(strPath);
				}
		        return(alPaths);
		}
		

		
		/**
		 * Opens a session with the given credentials, reads one catalog object by path and ends
		 * the session. The third login argument is true here, whereas every save method in this
		 * class passes false. An exception from login or readObject propagates before logoff is
		 * called.
		 */
		public static String getReportXML(String strReportPath, String strUsername, String strPassword, WSClient wsClient) throws ServiceException, RemoteException, Exception, GenericException
		{
				wsClient.login(strUsername,strPassword,true);
				String strReportXML = wsClient.readObject(strReportPath);
				wsClient.logoff();
				return(strReportXML);
		}

		/**
		 * Writes a report object with signature queryitem1 at strReportPath after making sure its
		 * parent folder exists. Precondition: the path contains a slash, since the folder is the
		 * text before the last one; for /shared/Sales/Copy the folder is /shared/Sales, while a
		 * path without a slash throws StringIndexOutOfBoundsException.
		 */
		public static void saveReport(String strReportPath,String strObjectDesc, String strUsername, String strPassword, String strReportXML, WSClient wsClient) throws ServiceException, RemoteException, Exception, GenericException
		{
				wsClient.login(strUsername,strPassword,false);
			
				// Set Ancestor folder for the report and create this folder if it doesn't exist
				String strFolder = strReportPath.substring(0,strReportPath.lastIndexOf("/"));
				// Folder creation runs before the write so the object has a parent to land in; the
				// second argument is passed through to WSClient as given.
				wsClient.createFolder(strFolder,true);
				
				//Desc part
				LogHandler.logInfo("Creating Request : " + strReportPath);
				//Creating the ItemInfo structure to pass description to ItemInfo function before writing the object
				ItemInfo itemInfo = new ItemInfo();
				// The path is set on the item info as well as being passed to writeObject below.
				itemInfo.setPath(strReportPath);
				
				//Setting Object-signature
				itemInfo.setSignature("queryitem1");
				
				//Setting ItemInfo Type
				itemInfo.setType(ItemInfoType.fromString("Object"));
				
				//Setting ItemInfo Description
				NameValuePair[] values = new NameValuePair[1];
				NameValuePair desc = new NameValuePair();
				// The pattern yields month/day/year, a spaced colon, then 24-hour time;
				// SimpleDateFormat formats in the JVM default time zone.
				SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy : HH:mm:ss");
				// The caller's description comes first, followed by a newline and the clone
				// timestamp line, so the original description survives in the copy.
				desc.setValue(strObjectDesc + "\nResult of Cloning process on " + dateFormat.format(new Date()));
				values[0] = desc;
				// The name is set after the pair was stored in the array; the array holds the same
				// object, so the name still reaches itemInfo.
				desc.setName("Desc");
				
				//Storing properties of iteminfo
				itemInfo.setItemProperties(values);
				
				//Creating the CatalogObject holding the XML and the ItemInfo
				CatalogObject catalogObject = new CatalogObject(strReportXML,itemInfo,new ErrorInfo());
				
				//Finally Writing Object
				wsClient.writeObject(strReportPath,catalogObject);
				// Reached only if writeObject returns normally; an exception propagates without
				// logoff being called.
				wsClient.logoff();
		}
		

		
		/**
		 * Removes every filter element in the document, at any depth, and returns the
		 * re-serialized XML; the input string itself is not modified.
		 */
		public static String removeFilters(String strReportXML) throws IOException, XMLParseException, SAXException
		{
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
			
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);
			
				XMLDocument document = domParser.getDocument();
			
				// The live list covers nested filters too; walking it from the end keeps the
				// remaining indexes valid as nodes are removed.
				NodeList filters = document.getElementsByTagName("filter");
			
				// Loop backwards, since removing a filter shrinks the node list
				for(int iInd = filters.getLength() - 1;iInd >= 0;iInd--)
				{
						Node filter = filters.item(iInd);
						if(filter == null)
						  	continue;
						
						// Remove the filter
						filter.getParentNode().removeChild(filter);
				}

				// Serialization matches removeReportColumns: the document's own output format,
				// writing from the root element down.
				OutputFormat format  = new OutputFormat( document );
		        StringWriter stringOut = new StringWriter();
		        XMLSerializer serializer = new XMLSerializer( stringOut, format );
		        serializer.serialize( document.getDocumentElement() );
		        return stringOut.toString();
		}





		/**
		 * Validates a ReportObjectT's column and level mappings against the source and target
		 * repositories and builds one map from source names to target names, adding parent-name
		 * pairs for columns and every navigation path pair. Invalid names are collected into one
		 * InvalidMappingException thrown at the end, after all entries were checked, so the caller
		 * sees every bad name at once. bIgnoreParent drops the leading quoted part of each name;
		 * bUTF8 escapes quotes as &quot;.
		 */
		public static HashMap getEntityMapping(ReportObjectT reportMapping,GenericRepository sourceRepository,GenericRepository targetRepository,boolean bIgnoreParent,boolean bUTF8)  throws InvalidMappingException, XMLParseException, SAXException, IOException
		{
				HashMap mapEntityMapping = new HashMap();
				// The exception is created up front and filled as problems are found; it is thrown
				// only when at least one entry failed.
				InvalidMappingException exception = new InvalidMappingException();
				boolean bInvalidMappingExists = false;
			
				// Get Column Mappings and add them to HashMap
				ArrayList alColumnMapping = (ArrayList)reportMapping.getColumnMapping();
				// Column mappings are checked against the presentation layers of each repository,
				// level mappings further down against the logical layers.
				Iterator iterColumns = alColumnMapping.iterator();
				
				while (iterColumns.hasNext())
				{
					MappingT columnMapping = (MappingT)iterColumns.next();
					String strSource = columnMapping.getSource();
					// Source and target are checked independently, so one mapping can add two
					// entries to the exception.
					String strTarget = columnMapping.getTarget();
					
					// Check if strSource is correct.If strSource is null or does not exists in 
					// source repository then add it to exception object
					if(strSource == null || strSource.compareTo("") == 0 || !sourceRepository.getPresentationLayer().isColumnExists(strSource)){
						// The flag is never cleared, so once any entry fails no later column or
						// level pair is added to the map, while checking of the remaining entries
						// continues to fill the exception.
						bInvalidMappingExists = true;
						// A null or empty name is recorded as it is, tagged with the role it had
						// in the mapping.
						exception.addMapping(strSource,InvalidMappingException.MAPPING_TYPE.SOURCE_COLUMN);
					}
					
					// Check if strTarget is correct.If strTarget is null or does not exists in 
					// target repository then add it to exception object
					if(strTarget == null || strTarget.compareTo("") == 0 || !targetRepository.getPresentationLayer().isColumnExists(strTarget)){
						bInvalidMappingExists = true;
						exception.addMapping(strTarget,InvalidMappingException.MAPPING_TYPE.TARGET_COLUMN);
					}
					 
					// Add it to hash map only if there is no invalid mapping so far
					if(!bInvalidMappingExists)
					{
						// In UTF8 format quotes should be entered as &quot;
						if(bUTF8) 
						{
							// Start from the full names so the quote escaping below also applies
							// when bIgnoreParent is false.
							String strNewSource = strSource;
						  	String strNewTarget = strTarget; 
						  	
						  	if(bIgnoreParent) { 
						  		
							  	// The cut starts two characters past the first quote-dot-quote
							  	// sequence. Example: "Sales"."Revenue" has that sequence at index
							  	// 6, so the substring starts at index 8 and yields "Revenue"; for
							  	// a three-part name only the first part is removed. Without the
							  	// sequence, indexOf gives -1 and only the first character is
							  	// dropped.
							  	strNewSource = strSource.substring(strSource.indexOf("\".\"") + 2);
							  	strNewTarget = strTarget.substring(strTarget.indexOf("\".\"") + 2);
							  	
						  	}
							  	
						  	// Quotes are replaced after trimming, so the trimming search above
						  	// still sees plain double quotes.
						  	strNewSource = StringUtil.findAndReplace(strNewSource, "\"", "&quot;");
							strNewTarget = StringUtil.findAndReplace(strNewTarget, "\"", "&quot;");
							mapEntityMapping.put(strNewSource, strNewTarget);
						}
						else 
						{
							if(bIgnoreParent)
							{
								
								 // Same trimming as the UTF8 branch, with quotes left unescaped.
								 mapEntityMapping.put(strSource.substring(strSource.indexOf("\".\"") + 2),
										 				strTarget.substring(strTarget.indexOf("\".\"") + 2));
						  		
						  		
						  	}
							else {
								
								mapEntityMapping.put(strSource,strTarget);
							}
						  		
						}
						 
					    // The parent pair comes from the original full names, not the trimmed or
					    // escaped variants, so it is always added in plain quoted form; columns
					    // sharing a parent rewrite the same key.
					    strSource = RepositoryHelper.getParentNameFromQName(strSource);
					    strTarget = RepositoryHelper.getParentNameFromQName(strTarget);
					    mapEntityMapping.put(strSource,strTarget);
					}
					
				}
				
				// Get Level Mappings and add them to HashMap
				ArrayList alLevelMapping = (ArrayList)reportMapping.getLevelMapping();
				Iterator iterLevels = alLevelMapping.iterator();
				
				while (iterLevels.hasNext())
				{
				  // Level mappings go through the same validation and the same UTF8 and
				  // bIgnoreParent variants as columns, but no parent pair is stored for them.
				  MappingT levelMapping = (MappingT)iterLevels.next();
				  String strSource = levelMapping.getSource();
				  String strTarget = levelMapping.getTarget();
				 
				  // Levels must exist as dimension levels in each repository's logical layer;
				  // failures are tagged SOURCE_LEVEL or TARGET_LEVEL.
				  if(strSource == null || strSource.compareTo("") == 0 || !sourceRepository.getLogicalLayer().isDimLevelExists(strSource)){
					  bInvalidMappingExists = true;
					  exception.addMapping(strSource,InvalidMappingException.MAPPING_TYPE.SOURCE_LEVEL);
				  }
				  if(strTarget == null || strTarget.compareTo("") == 0 || !targetRepository.getLogicalLayer().isDimLevelExists(strTarget)){
					  bInvalidMappingExists = true;
					  exception.addMapping(strTarget,InvalidMappingException.MAPPING_TYPE.TARGET_LEVEL);
				  }
				  
				  // Because the flag is shared with the column loop, a single invalid column
				  // mapping also stops every level pair from being added.
				  if(!bInvalidMappingExists)
				  {
					  if(bUTF8) 
						{
							String strNewSource = strSource;
						  	String strNewTarget = strTarget; 
						  	
						  	if(bIgnoreParent) { 
						  		
							  	strNewSource = strSource.substring(strSource.indexOf("\".\"") + 2);
							  	strNewTarget = strTarget.substring(strTarget.indexOf("\".\"") + 2);
							  	
							  
						  	}
							  	
						  	strNewSource = StringUtil.findAndReplace(strNewSource, "\"", "&quot;");
							strNewTarget = StringUtil.findAndReplace(strNewTarget, "\"", "&quot;");
							mapEntityMapping.put(strNewSource, strNewTarget);
						}
						else 
						{
							if(bIgnoreParent)
							{
								
								 mapEntityMapping.put(strSource.substring(strSource.indexOf("\".\"") + 2),
										 				strTarget.substring(strTarget.indexOf("\".\"") + 2));
						  		
						  	}
							else {
								
								mapEntityMapping.put(strSource,strTarget);
							}
						  		
						}
					  
					  strSource = RepositoryHelper.getParentNameFromQName(strSource);
					  strTarget = RepositoryHelper.getParentNameFromQName(strTarget);
				  }
				  
				}
				
				// Get Navigation Path Mappings and add them to HashMap
				ArrayList alPathMapping = (ArrayList)reportMapping.getNavPathMapping();
				Iterator iterPaths = alPathMapping.iterator();
				
				while (iterPaths.hasNext())
				{
					MappingT pathMapping = (MappingT)iterPaths.next();
					// Navigation path pairs are added without validation, nulls included, and do
					// not affect the exception.
					mapEntityMapping.put(pathMapping.getSource(),pathMapping.getTarget());
				}
				
				// If invalid entities exist then bInvalidMappingExists is true
				// and hence throw exception object
				if(bInvalidMappingExists)
					throw exception;
				
				// The map is returned only when every column and level entry was valid; otherwise
				// the collected exception is thrown and the map is discarded.
				return(mapEntityMapping);
				
		}

		
		/**
		 * Expands each mapping of fully qualified presentation names into several spellings of the
		 * same pair: without subject area, in StringUtil.toReportFormat form, with quotes escaped
		 * as &quot;, and with only the table or only the column quoted. Every spelling maps to the
		 * matching spelling of the target, so a plain text replacement over report XML catches
		 * each form a name may take.
		 */
		public static HashMap generateReportFormat(HashMap mapColumnsMap)
		{
			HashMap mapReportEntityMapping = new HashMap();
			//Adding Fully qualified names of the presentation columns mapping
	           Iterator iterMapping = mapColumnsMap.keySet().iterator();
	      
			// Keys and values are cast to String, so every entry of mapColumnsMap must be a String
			// pair.
			while (iterMapping.hasNext())
			{
			    
				String strSourceName = (String)iterMapping.next();
			    String strTargetName = (String)mapColumnsMap.get(strSourceName);
			   
			    // Drops the subject area: for "SA".."T"."C" the first double dot is at index 4, so
			    // the substring from index 6 is "T"."C". A name without a double dot loses only
			    // its first character.
			    String strNewSource = strSourceName.substring(strSourceName.indexOf("..") + 2);
			    String strNewTarget = strTargetName.substring(strTargetName.indexOf("..") + 2);
			    mapReportEntityMapping.put(strNewSource,strNewTarget);
			    
			    // Adds the pair in whatever form StringUtil.toReportFormat gives for the full
			    // names.
			    strNewSource = StringUtil.toReportFormat(strSourceName);
			    strNewTarget = StringUtil.toReportFormat(strTargetName);
			    
			    mapReportEntityMapping.put(strNewSource,strNewTarget);
			    
			    //Without Subject Area
			    strNewSource = strSourceName.substring(strSourceName.indexOf("\".") + 3);
			    // Finds the first quote-dot pair and skips three characters; for "SA".."T"."C"
			    // that pair is at index 3, giving "T"."C", which is then stored with its quotes
			    // escaped as &quot;T&quot;.&quot;C&quot;.
			    strNewSource = StringUtil.findAndReplace(strNewSource, "\"", "&quot;");
			    
			    strNewTarget = strTargetName.substring(strTargetName.indexOf("\".") + 3);
			    strNewTarget = StringUtil.findAndReplace(strNewTarget, "\"", "&quot;");
			    
			    mapReportEntityMapping.put(strNewSource,strNewTarget);
			    String strTempSrc = "";
			    String strTemp1   = "";
			    String strTemp2   = "";
			    
			    // The report-format names are recomputed because strNewSource and strNewTarget
			    // were overwritten by the escaped forms just above.
			    strNewSource = StringUtil.toReportFormat(strSourceName);
			    strNewTarget = StringUtil.toReportFormat(strTargetName);
			   
			    // Splits the report-format source at its first dot: for Time.Year, strTemp1 is
			    // Time and strTemp2 is Year. The report-format name must contain a dot, or
			    // substring(0, -1) throws.
			    strTemp1 = strNewSource.substring(0,strNewSource.indexOf(".")) ;
			    strTemp2 = strNewSource.substring(strNewSource.indexOf(".") + 1);
			     
			    
			    // A table part without spaces can appear with or without quotes, so the variant
			    // with only the table part quoted is mapped as well, both plain and
			    // &quot;-escaped.
			    if(strTemp1.indexOf(" ") == -1) {
			    	
			    	strTempSrc = StringUtil.addDoubleQuotes(strTemp1,false) + "." + strTemp2;
			    	mapReportEntityMapping.put(strTempSrc,strNewTarget);
			    	//To handle &quot;
			    	strNewTarget = StringUtil.findAndReplace(strNewTarget, "\"", "&quot;");
			    	// Both sides are escaped so the &quot; source spelling maps to an escaped
			    	// target spelling.
			    	strTempSrc = StringUtil.findAndReplace(strTempSrc, "\"", "&quot;");
			    	mapReportEntityMapping.put(strTempSrc,strNewTarget);
			    }
			    
			    if(strTemp2.indexOf(" ") == -1) {
			    	
			    	// strNewTarget is rebuilt because the previous branch may have escaped its
			    	// quotes.
			    	strNewTarget = StringUtil.toReportFormat(strTargetName);
			    	// Mirror of the table case: only the column part is quoted, again stored plain
			    	// and escaped.
			    	strTempSrc   = strTemp1 + "." + StringUtil.addDoubleQuotes(strTemp2,false);
			    	mapReportEntityMapping.put(strTempSrc,strNewTarget);
			    	//To handle &quot;
			    	strNewTarget = StringUtil.findAndReplace(strNewTarget, "\"", "&quot;");
			    	strTempSrc = StringUtil.findAndReplace(strTempSrc, "\"", "&quot;");
			    	mapReportEntityMapping.put(strTempSrc,strNewTarget);
			    }
			}
			
			return mapReportEntityMapping;
		    }

		/**
		 * Turns logical-column pairs from mapDependencyMap into presentation-column pairs for the
		 * two subject areas, keeping a pair only when both ends resolve to existing presentation
		 * columns, and then expands the result through generateReportFormat. The output is the
		 * replacement table the clone methods apply to the XML.
		 */
		private static HashMap generateReportEntityMapping(String strSourceSubjectArea, GenericRepository sourceRepository,String strTargetSubjectArea,GenericRepository targetRepository, 
				HashMap mapSourceLogicalToPresentation, HashMap mapTargetLogicalToPresentation, HashMap mapDependencyMap) throws GenericException
		{
			HashMap mapReportEntityMapping = new HashMap();
			
			// Pairs that are not logical columns on both sides, such as the model, folder and
			// level pairs merged into mapDependencyMap, fail the existence test and are left out.
			Iterator iterMapping = mapDependencyMap.keySet().iterator();
			while (iterMapping.hasNext())
			{
			  String strSource = (String)iterMapping.next();
			  String strTarget = (String)mapDependencyMap.get(strSource);
			  
			  // Check if strSource is a valid logical column in source repository
			  // Check if strTarget is a valid logical column in target repository
			  if(sourceRepository.getLogicalLayer().isColumnExists(strSource) && targetRepository.getLogicalLayer().isColumnExists(strTarget))
			  {
				  // Get the Presentation column mapped to strSource 
				  String strSourceName = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSubjectArea, strSource);
				  
				  
				  // The repository lookup comes first; the entity-mapping record is used only when
				  // the lookup returns null or an empty name.
				  if((strSourceName==null || strSourceName.isEmpty()) && (mapSourceLogicalToPresentation.containsKey(strSource))) {
                      
					   strSourceName = (String) mapSourceLogicalToPresentation.get(strSource);
					  
				  }
				  
				  // Get the Presentation column mapped to strTarget
				  String strTargetName = targetRepository.getPresentationLayer().getMappedToColumn(strTargetSubjectArea,strTarget);
				  
				  
				  // Same fallback for the target, using the logical names gathered from the target
				  // side of the entity mapping.
				  if((strTargetName==null || strTargetName.isEmpty()) && (mapTargetLogicalToPresentation.containsKey(strTarget))) {
                      
					  strTargetName = (String) mapTargetLogicalToPresentation.get(strTarget);
					  
				  }
				  
				  
				  // Check if strSourceName is a valid presentation column in source repository
				  // Check if strTargetName is a valid presentation column in target repository
				  if(sourceRepository.getPresentationLayer().isColumnExists(strSourceName) && targetRepository.getPresentationLayer().isColumnExists(strTargetName))
				  {
					  // This is the mapping required for presentation column formula
					  mapReportEntityMapping.put(strSourceName,strTargetName);
				  }
			  }
			  
			}
			
			// Generate the XML strings for the different forms of representation
			mapReportEntityMapping = generateReportFormat(mapReportEntityMapping);
			// generateReportFormat replaces the map, so the caller receives the expanded set of
			// spellings, not the plain presentation pairs.
			return(mapReportEntityMapping);
		}
		
		

		/**
		 * Logs a datatype warning for each logical column pair in mapDependencyMap that exists on
		 * both sides and that isDatatypeMismatch flags. It only writes log lines and changes no
		 * map or repository.
		 */
		private static void displayDatatypeWarnings(GenericRepository sourceRepository, GenericRepository targetRepository,
				HashMap mapSourceLogicalToPresentation, HashMap mapTargetLogicalToPresentation,
				HashMap mapDependencyMap)  throws GenericException
		{
			  
	          
	          Iterator iterMapping = mapDependencyMap.keySet().iterator();
			  
			  while (iterMapping.hasNext())
			  {
			   
			    String strSource = (String)iterMapping.next();
			    // The name two levels above the logical column is used as the subject-area
			    // argument for the presentation lookup below.
			    String strSourceSA = RepositoryHelper.getParentNameFromQName(RepositoryHelper.getParentNameFromQName(strSource));
			    String strTarget = (String)mapDependencyMap.get(strSource);
			    String strTargetSA = RepositoryHelper.getParentNameFromQName(RepositoryHelper.getParentNameFromQName(strTarget));
			    
			    // Check if the datatype of the source and target are the same or not
			    if(sourceRepository.getLogicalLayer().isColumnExists(strSource) && targetRepository.getLogicalLayer().isColumnExists(strTarget))
			    {
			  	  // Pairs that are not logical columns on both sides, such as folder or level
			  	  // entries, are skipped by the check above before any comparison.
			  	  boolean bIsDatatypeMismatch = isDatatypeMismatch(sourceRepository, strSource, targetRepository, strTarget);
			  	  
			  	  
			  	  // If the datatype do not match then show a warning 
			  	  if(bIsDatatypeMismatch) 
			  	  {
			  		String strSourceName = "";
			  		
			  		// Precedence is the reverse of generateReportEntityMapping: the entity-mapping
			  		// record wins here, and the repository lookup is the fallback.
			  		if(mapSourceLogicalToPresentation.containsKey(strSource)){
			
						  	strSourceName = (String) mapSourceLogicalToPresentation.get(strSource);
					   }
			  		else {
			  			 
			  			   strSourceName = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSA,strSource);
			 	     }
			  		
			  		String strTargetName = "";
			  		
			  		if(mapTargetLogicalToPresentation.containsKey(strTarget)){

						  	strTargetName = (String) mapTargetLogicalToPresentation.get(strTarget);
			  		}
					else {
			  			 
			  			   strTargetName = targetRepository.getPresentationLayer().getMappedToColumn(strTargetSA,strTarget);
			 	     }
			  		
			  		// Datatypes are fetched again for the message; they are the same strings
			  		// isDatatypeMismatch compared.
			  		String strSourceDatatype = sourceRepository.getLogicalDatatype(strSource);
			  		String strTargetDatatype = targetRepository.getLogicalDatatype(strTarget);
			  		LogHandler.logInfo("*** Warning : The datatype of columns " + strSourceName + " and " + strTargetName + " do not match!!!");
			  		LogHandler.logInfo(strSourceName + " is " + strSourceDatatype);
			  		LogHandler.logInfo(strTargetName + " is " + strTargetDatatype);
			  	  }
			    }
			  }
		}

		/**
		 * 
		 * <p>
		 * This function checks for datatype compatability between two logical columns one from source and other from
		 * target repository and returns true if the datatypes do not match otherwise false.
		 * Derived columns are never reported as a mismatch.
		 * @param sourceRepository       the source repository
		 * @param strQSourceLogicalColumn logical column in source repository
		 * @param targetRepository       target repository
		 * @param strQTargetLogicalColumn logical column in target repository
		 * @return                      true if the datatypes do not match otherwise false
		 */
		public static boolean isDatatypeMismatch(GenericRepository sourceRepository,
												 String strQSourceLogicalColumn, 
												 GenericRepository targetRepository,
												 String strQTargetLogicalColumn)
		{
			
			// Get the datatype of source repository logical column
			String strSourceDatatype = sourceRepository.getLogicalDatatype(strQSourceLogicalColumn);
			
			// Get the datatype of target logical column
			String strTargetDatatype = targetRepository.getLogicalDatatype(strQTargetLogicalColumn);
			
			boolean bMatches = true;
			
			boolean bIsDerivedColumn = sourceRepository.getLogicalLayer().isDerivedColumn(strQSourceLogicalColumn);
			
			bIsDerivedColumn = bIsDerivedColumn || targetRepository.getLogicalLayer().isDerivedColumn(strQTargetLogicalColumn);
			
			// Compare the datatypes of source and target columns
			if(!bIsDerivedColumn)
			{
				// The comparison is delegated to the source repository's compareDatatype with both
				// datatype strings; nothing from the target repository is consulted for it.
				if(!sourceRepository.compareDatatype(strSourceDatatype,strTargetDatatype))  
					bMatches = false;
			}
			
			return(!bMatches);
		}


		
		/**
		 * Clones a report onto the target subject area. It generates target columns for formula
		 * mappings, derives logical, folder and dependency maps from the entity mapping, lists
		 * source dependencies the mapping does not cover, creates duplicate target columns where
		 * fact level mappings differ, then rewrites the report XML by text replacement of names
		 * and of the subjectArea attribute, strips ignored columns and saves the result. Returns
		 * whether the target repository was changed.
		 */
		public static boolean cloneRequest(CAFWizard cafWizard,String strTargetReportName, 
								String strReportXML,
								String strObjectDesc,
								HashMap<String, String> mapEntityMapping, 
								HashMap mapFormulaMapping,
								HashMap mapIgnoreReportCols, 
								HashMap mapIgnorePresentationCols, 
								WSClient wsClient, 
								String strUsername, 
								String strPassword)throws JAXBException, IOException, InterruptedException, XMLParseException, SAXException, 
														  ServiceException, Exception, InvalidMappingException, GenericException
		{
			boolean bTargetModified = false;
			// Both repositories come from the wizard; the target one is modified in place by the
			// column-creation steps below.
			GenericRepository sourceRepository = cafWizard.getSourceRep();
			GenericRepository targetRepository = cafWizard.getTargetRep();
			
			String strSourceSubjectArea = getSubjectArea(strReportXML,"queryitem1");
			// The business model behind the source subject area; mapping keys starting with either
			// name are accepted below. The subject area must exist in the source, or the chained
			// call throws NullPointerException.
			String strSourceBusinessModel = sourceRepository.getPresentationLayer().getCatalogByName(strSourceSubjectArea).getRefBusinessModel().getQualifiedName();
			String strTargetSubjectArea = cafWizard.getCatalogName();
			cafWizard.getBusinessModel();		
			// These map each logical column back to the presentation column it came from in the
			// entity mapping; generateReportEntityMapping and displayDatatypeWarnings fall back on
			// them.
			HashMap<String, String> mapSourceLogicalToPresentation = new HashMap();
			HashMap<String, String> mapTargetLogicalToPresentation = new HashMap();
			
			HashMap<String,String> mapOriginalMapping = new HashMap();
			// A copy, so entries added below never reach the caller's mapEntityMapping.
			mapOriginalMapping.putAll(mapEntityMapping);
			
			// mapLogicalEntityMapping holds logical-to-logical pairs; mapFolderMapping holds
			// model, presentation folder and logical table pairs that are later merged into
			// mapDependencyMap.
			HashMap<String,String> mapLogicalEntityMapping = new HashMap();
			HashMap<String,String> mapFolderMapping = new HashMap();
			
			//Adding mapping between the physical columns in FormulaMapping
			Iterator iterMapping = mapFormulaMapping.keySet().iterator();
			while (iterMapping.hasNext())
			{
			   String strSource = (String)iterMapping.next();
			   // For formula-mapped keys the value held in the entity mapping is a formula, not a
			   // column name, so each such key must also be present in mapEntityMapping.
			   String strFormula = (String)mapOriginalMapping.get(strSource);
			   String strSourceLogicalName = sourceRepository.getPresentationLayer().getLogicalColumnName(strSource);
			   
			   // The formula's references are rewritten against the target subject area before
			   // being handed to generateTargetColumn.
			   strFormula = getQualifiedLogicalFormula(targetRepository,strTargetSubjectArea,strFormula);
			   
			   // The call stands left of the OR so it runs for every formula even after an earlier
			   // one already set bTargetModified.
			   bTargetModified = RepositoryHelper.generateTargetColumn(strSourceSubjectArea,sourceRepository,
					   strTargetSubjectArea,targetRepository,strSourceLogicalName,strFormula,mapOriginalMapping) || bTargetModified;
			   
			     
			}//End of loop iterating over FormulaMapping
			
			iterMapping = mapOriginalMapping.keySet().iterator();
			while (iterMapping.hasNext())
			{
			  String strSource = (String)iterMapping.next();
			  // The text before the first dot is the subject area or model part of the key.
			  // Example: for "Sales".."Time"."Year" it is "Sales". A key with no dot throws
			  // StringIndexOutOfBoundsException.
			  String strSAreaOrBModel = strSource.substring(0,strSource.indexOf("."));
			  String strTarget = (String)mapOriginalMapping.get(strSource);
			  
		      // Keys belonging to any other subject area or model are skipped entirely and
		      // contribute no mapping.
		      if(strSourceSubjectArea.equals(strSAreaOrBModel) || strSourceBusinessModel.equals(strSAreaOrBModel)){
		    	  
				  // Formula-mapped keys were handled above; presentation columns are translated to
				  // logical names on both sides.
				  if(!mapFormulaMapping.containsKey(strSource) && sourceRepository.getPresentationLayer().isColumnExists(strSource)) {
				  	String strSourceLogicalName = sourceRepository.getPresentationLayer().getLogicalColumnName(strSource);
				  	String strTargetLogicalName = targetRepository.getPresentationLayer().getLogicalColumnName(strTarget);
				  	mapSourceLogicalToPresentation.put(strSourceLogicalName,strSource);
				  	mapTargetLogicalToPresentation.put(strTargetLogicalName,strTarget);
				  	mapLogicalEntityMapping.put(strSourceLogicalName,strTargetLogicalName);
				  	
				  	//The following mappings are to create alias table in target
				  	mapFolderMapping.put(RepositoryHelper.getModelNameFromQName(strSourceLogicalName),RepositoryHelper.getModelNameFromQName(strTargetLogicalName));
				  	
				  	// Beyond the column pair, the model pair, the presentation folder pair and the
				  	// logical table pair are recorded so target folders and tables can be matched.
				  	strSource = RepositoryHelper.getParentNameFromQName(strSource);
					strTarget = RepositoryHelper.getParentNameFromQName(strTarget);
					mapFolderMapping.put(strSource,strTarget);
					
					strSourceLogicalName = RepositoryHelper.getParentNameFromQName(strSourceLogicalName);
					strTargetLogicalName = RepositoryHelper.getParentNameFromQName(strTargetLogicalName);
					mapFolderMapping.put(strSourceLogicalName,strTargetLogicalName);
				  }
				  else{
					  
					  // Keys that are formula mappings or not presentation columns, such as level
					  // names, are taken as already logical and copied unchanged.
					  mapLogicalEntityMapping.put(strSource,strTarget);
				  }	    	  	
		      }
		      
			}
			
			  // mapDependencies gathers every logical object the report needs; mapDependencyMap
			  // collects source-to-target pairs that drive column creation and the final XML
			  // rewrite; the two info maps record whether a dependency was reached from a filter
			  // column, a criteria column or both.
			  HashMap<String,String> mapDependencies = new HashMap();
			  HashMap<String,String> mapDependencyMap = new HashMap();
			  HashMap<String,String> mapFilterInfoMap = new HashMap();
			  HashMap<String,String> mapCriteriaColumnMap = new HashMap();
			  // Columns come from criteria formulas and from SQL filter expressions, both
			  // qualified as subject area, two dots, column; a name found in both collapses to one
			  // key but stays in both source maps.
			  HashMap mapCriteriaCols = getPresentationColumns(strReportXML,null,true);
			  HashMap mapFilterCols = getColumnsWithFilter(strReportXML,true);
			  HashMap<String,String> mapPresentationCols = new HashMap();
			  mapPresentationCols.putAll(mapCriteriaCols);
			  mapPresentationCols.putAll(mapFilterCols);
			  
			  // Remove the presentation columns to be ignored
			  Iterator iterColumn = mapIgnorePresentationCols.keySet().iterator();
			  while(iterColumn.hasNext())
			  {
				  String strColumn = (String)iterColumn.next();
				  if(mapPresentationCols.containsKey(strColumn)) {
					  mapPresentationCols.remove(strColumn);
				  }
			  }
			  
			  Iterator iterPresentationCols = mapPresentationCols.keySet().iterator();
			  while (iterPresentationCols.hasNext())
			  {
			    String strPresentationColumn = (String)iterPresentationCols.next();
			    // The later passes treat each returned dependency as either a logical column or a
			    // dimension level and handle the two kinds separately.
			    String strLogColumn = sourceRepository.getPresentationLayer().getLogicalColumnName(strPresentationColumn);
			      
			    HashMap mapLogicalDependencies = new HashMap();
			    mapLogicalDependencies.putAll(sourceRepository.getLogicalLayer().getDependencies(strLogColumn,true));
				  
			    Iterator iterDependency = mapLogicalDependencies.keySet().iterator();
			    while (iterDependency.hasNext())
			    {
					      String strDependency = (String)iterDependency.next();
					      
					      // Exclude dimension levels unless the column belongs to a fact folder
					      if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency) && !sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strLogColumn)))
					    	  continue;
					      
					      // Dependencies are unioned across all report columns, so one shared by
					      // several columns is handled once.
					      mapDependencies.put(strDependency, strDependency);
					      
					      // A dependency reached from both a filter column and a criteria column
					      // lands in both info maps, which makes it count as a criteria dependency
					      // below.
					      if(mapFilterCols.containsKey(strPresentationColumn))
					      {
					    	   mapFilterInfoMap.put(strPresentationColumn, strPresentationColumn);
					    	   mapFilterInfoMap.put(strDependency, strDependency);
					      }
					      
					      if(mapCriteriaCols.containsKey(strPresentationColumn))
					      {
					    	  mapCriteriaColumnMap.put(strPresentationColumn, strPresentationColumn);
					    	  mapCriteriaColumnMap.put(strDependency, strDependency);
					      }
						      
				}//End of Inner While
			  }//End of outer While
			  
			  
			  

			    // A newline is appended only with an entry, so the check on a newline at the end
			    // logs the message only when at least one dependency is missing.
			    StringBuffer sbErrorMsg = new StringBuffer();
			    sbErrorMsg.append("************* Missing Dependencies ****************");
			    
			    //Stores the dependencies that are used only in filters
			    ArrayList alMissingFilterDependencies = new ArrayList();
			    Iterator iterDependency = mapDependencies.keySet().iterator();
			    while (iterDependency.hasNext())
			    {
			      String strDependency = (String)iterDependency.next();
			      
			       // Consider Only Columns from Dependencies 
			      if(sourceRepository.getLogicalLayer().isColumnExists(strDependency) && !sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
			      {
			    	  // Only mapped, non-derived logical columns reach this branch; unmapped ones
			    	  // are reported below.
			    	  if(mapLogicalEntityMapping.containsKey(strDependency)) 
			    	  {
			    		  String strSourceColumnName = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSubjectArea,strDependency);
			    		  String strTargetColumnName = targetRepository.getPresentationLayer().getMappedToColumn(strTargetSubjectArea,(String)mapLogicalEntityMapping.get(strDependency));
			    		  // Adds the presentation-name pair to mapOriginalMapping, which later
			    		  // supplies the partner name in the aggregation warning, and the logical
			    		  // pair to mapDependencyMap.
			    		  mapOriginalMapping.put(strSourceColumnName,strTargetColumnName);
			    		  mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
			    	  }//End of IF
			    		  
			    	  else 
			    	  {
						   String strPresentationColumn = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSubjectArea,strDependency);
						   // An unmapped dependency reached only through filter columns is set
						   // aside; every other unmapped one is written into the error message.
						   // Example: a logical column used solely in a filter's SQL expression
						   // goes to alMissingFilterDependencies, not to the log.
						   if(!mapCriteriaColumnMap.containsKey(strDependency) && mapFilterInfoMap.containsKey(strDependency))
						   {
						    	alMissingFilterDependencies.add(strPresentationColumn);
						   }
						    else {
						    	    sbErrorMsg.append("\nPresentation Column : ");
									sbErrorMsg.append(strPresentationColumn);
						        } 
			    	  }
					      
			      }//End of IF
			      
			      
			    }//End of Outer While
				
			    // Second pass over the same dependencies, now for dimension levels, which the
			    // previous pass skipped because they are not logical columns.
			    iterDependency = mapDependencies.keySet().iterator();
			    while (iterDependency.hasNext())
			    {
			    	String strDependency = (String)iterDependency.next();
                    if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency))
                    {
                    	
                    	 // Mapped levels join mapDependencyMap so compareLevelMapping and the
                    	 // level translation below can find their targets.
                    	 if(mapLogicalEntityMapping.containsKey(strDependency))
                           mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
                    	 
                        else 
				           {
				        	 if(!mapCriteriaColumnMap.containsKey(strDependency) && mapFilterInfoMap.containsKey(strDependency))
					            {
					            	alMissingFilterDependencies.add(strDependency);
					             }
					        else {
					        	    sbErrorMsg.append("\n-> Logical Level : ");
									sbErrorMsg.append(strDependency);
					             }
				        	     
				            }
                    	
				    }//End of IF
			    }//End of while iterdependency
			  
			  // With no dependencies the flag is cleared, even if the formula loop set it; the
			  // report is still rewritten and saved below.
			  if(mapDependencies.isEmpty())
			  {
				  LogHandler.logInfo("*** Report  does not have any columns");
				  bTargetModified = false;
			  }
			
			  // putAll lets a folder or model pair replace an earlier entry that has the same key.
			  mapDependencyMap.putAll(mapFolderMapping);
			    
			  if(!mapIgnorePresentationCols.isEmpty())
			  {
				  iterPresentationCols = mapIgnorePresentationCols.keySet().iterator();
				  while(iterPresentationCols.hasNext())
				  {
					 String strQPresentationColumn  = (String)iterPresentationCols.next();
					 mapPresentationCols.remove(strQPresentationColumn); 
				  }
			  }
			  
			  iterPresentationCols = mapPresentationCols.keySet().iterator();
			  while (iterPresentationCols.hasNext())
			  {
			    String strQPresentationColumn = (String)iterPresentationCols.next();
			    String strDependency = null; 
			    
			    if (sourceRepository.getPresentationLayer().isColumnExists(strQPresentationColumn))
			      strDependency = sourceRepository.getPresentationLayer().getLogicalColumnName(strQPresentationColumn);
			 
			    // A presentation column unknown in the source leaves strDependency null; the
			    // column is processed only when isColumnExists accepts the resulting name.
			    if (sourceRepository.getLogicalLayer().isColumnExists(strDependency)){
			        
			      //To Handle derived columns
				  if (sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
				  {
					  //Generate the dependency targets recursively
					  boolean bReturnValue = RepositoryHelper.generateDependencyTargets(strSourceSubjectArea,strTargetSubjectArea,
	    		   			   sourceRepository,targetRepository,strDependency,mapDependencyMap);
					  // Derived columns are handed to generateDependencyTargets with
					  // mapDependencyMap and skip the aggregation and level checks below.
					  bTargetModified = (bTargetModified || bReturnValue);
					  continue;
				  }
				  
				  // Fetched for every non-derived column, though only fact columns with a mapping
				  // compare it.
				  HashMap mapTemplateColAggr = sourceRepository.getLogicalLayer().getAggrRulesForColumn(strDependency);
				  
				  //Handle Level Mapping for fact columns and their duplicates
				  if (sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strDependency)) && mapLogicalEntityMapping.containsKey(strDependency))
				  {
				    // Only fact-table columns with a direct logical mapping reach here; non-fact
				    // or unmapped columns keep whatever mapDependencyMap already holds.
				    String strMappedColumn = (String)mapLogicalEntityMapping.get(strDependency);
				    
				    HashMap mapTargetColAggr = targetRepository.getLogicalLayer().getAggrRulesForColumn(strMappedColumn);
				    //Aggregation Rule Mapping
				    boolean bMatchingAggr = RepositoryHelper.compareAggregation(mapTemplateColAggr, mapTargetColAggr,mapLogicalEntityMapping);
				    // Differing aggregation rules only produce a log line; processing continues
				    // with the level check.
				    if(!bMatchingAggr)
				      LogHandler.logInfo("*** Warning : " + strQPresentationColumn + " and " + (String)mapOriginalMapping.get(strQPresentationColumn) + " have different aggregation rules !!!");
				    
				    // When levels differ, a duplicate of the mapped target column is created with
				    // levels translated from the source, instead of reusing the mapped column.
				    boolean bMatchingLevelMapping = RepositoryHelper.compareLevelMapping(sourceRepository,strDependency,targetRepository,strMappedColumn,mapDependencyMap);
				    if (!bMatchingLevelMapping)
				    {
				      // Each source level is translated through mapDependencyMap; a level with no
				      // entry adds null to the list.
				      ArrayList alTargetLevels = new ArrayList();
				      ArrayList alSrcLevels = sourceRepository.getLogicalLayer().getLevelsForCol(strDependency);
				      Iterator iterLevels = alSrcLevels.iterator();
				      while (iterLevels.hasNext()) {
				        String strQLevelName = (String)iterLevels.next();
				        alTargetLevels.add((String)mapDependencyMap.get(strQLevelName));
				      }
				      
				      //Create duplicate of the mapped column
				      String strTableName = RepositoryHelper.getParentNameFromQName(strMappedColumn);
				      LogicalTableT table = targetRepository.getLogicalLayer().getTableByQName(strTableName);
				      ArrayList alTableSources = targetRepository.getLogicalLayer().getTableSourceForTable(strTableName);
				      // The duplicate reuses the first physical column the mapped target column is
				      // bound to, so that column needs at least one physical mapping.
				      String strPhysicalColumn = (String)targetRepository.getLogicalLayer().getMappedColumns(strMappedColumn).get(0);
				      PhysicalColumnT physicalColumnT = targetRepository.getPhysicalLayer().getColumnByQName(strPhysicalColumn);
				      LogicalColumnT newColumn = null;
				      String strQColumnName = null;
				      // The name comes from the target repository's generated-column sequence and
				      // is passed through StringUtil.toWordCase.
				      String strColumnName = "AUTO_GEN_" + targetRepository.getGeneratedColumnSeq();
				      strColumnName = StringUtil.toWordCase(strColumnName);
				      //Get TableSource
				      Iterator iterTableSource = alTableSources.iterator();
				      // createColumn is called once per logical table source of the target table,
				      // and newColumn keeps the result of the last call.
				      while(iterTableSource.hasNext())
				      {
				    	LogicalTableSourceT tabSrc = (LogicalTableSourceT)iterTableSource.next();
				        //Create Logical Column
				        newColumn = targetRepository.getLogicalLayer().createColumn(physicalColumnT, strColumnName, table, tabSrc);
				      }
				      strQColumnName = RepositoryHelper.getQualifiedName(newColumn);
				      
				      // Redirects this source logical column to the duplicate, so
				      // generateReportEntityMapping later maps the report column to it instead of
				      // the originally mapped column.
				      mapDependencyMap.put(strDependency, strQColumnName);
				      LogHandler.logInfo("# Creating Logical Column : " + strQColumnName + " mapped to " + RepositoryHelper.getQualifiedName(physicalColumnT));
				      
				      LogHandler.logInfo("Copying Aggregation Rule(s) from " + strMappedColumn);
				      //Apply Aggregation Rules
				      targetRepository.getLogicalLayer().copyAggrRulesForColumn(strMappedColumn, strQColumnName);
				      LogHandler.logInfo("Mapping to Level(s)...");
				      LogHandler.logInfo(StringUtil.toString(alTargetLevels));
				     
				      //Apply Level Mapping
				      targetRepository.getLogicalLayer().applyLevelMapping(strQColumnName, alTargetLevels);
				      
				      String strTargetFolder = null;
				      //Create Presentation Column
				      String strParentFolder = RepositoryHelper.getParentNameFromQName(strQPresentationColumn);
				      // If the source presentation folder already maps to a target folder, the new
				      // presentation column goes there; otherwise a folder named Auto Gen Folder
				      // is created under the target counterpart of the dependency's model name and
				      // its returned name is used.
				      strTargetFolder = "Auto Gen Folder";
				      
				      if (!mapDependencyMap.containsKey(strParentFolder)){
				        strTargetFolder = targetRepository.getPresentationLayer().createTable(strTargetSubjectArea , (String)mapDependencyMap.get(RepositoryHelper.getModelNameFromQName(strDependency)), strTargetFolder, "This folder contains columns generated by the Template Utility");
				      }else{
				    		strTargetFolder = (String)mapDependencyMap.get(strParentFolder);
				      }
				      // The presentation column takes the description of the mapped target logical
				      // column and links to the new logical column by qualified name and id.
				      strQColumnName = targetRepository.getPresentationLayer().createColumn(strColumnName, targetRepository.getLogicalLayer().getColumnByQName(strMappedColumn).getDescription(), strQColumnName, newColumn.getId(), strTargetFolder);
				      LogHandler.logInfo("# Creating Presentation Column : " + strQColumnName + " for " + strQPresentationColumn);
				      bTargetModified = true;
				    }}}}
			  
     // Runs after all column creation, so pairs redirected to duplicates are compared against the
     // duplicate's datatype.
     displayDatatypeWarnings(sourceRepository, targetRepository, mapSourceLogicalToPresentation, mapTargetLogicalToPresentation, mapDependencyMap);
     
     
     HashMap mapReportEntityMapping = new HashMap();
     // The replacement table covers every spelling generateReportFormat produces for each
     // presentation pair.
     mapReportEntityMapping.putAll(generateReportEntityMapping(strSourceSubjectArea, sourceRepository,
    			strTargetSubjectArea, targetRepository, mapSourceLogicalToPresentation, 
    					mapTargetLogicalToPresentation, mapDependencyMap));
     
     StringBuffer sbSourceSA = new StringBuffer();
	  sbSourceSA.append("subjectArea=\"");
	  
      // When the subject area has no space and starts with a quote, its outer quotes are stripped;
      // otherwise it is escaped whole. Example: "Sales" gives subjectArea="Sales", while "Sales
      // Data" gives subjectArea="&quot;Sales Data&quot;". An empty name would throw at charAt(0).
      if(strSourceSubjectArea.indexOf(" ") == -1 && strSourceSubjectArea.charAt(0) == '"'){ 
    	  
    	  sbSourceSA.append(StringUtil.findAndReplace(strSourceSubjectArea.substring(1,strSourceSubjectArea.length()-1),"\"","&quot;"));
      }
      else { 
    	   sbSourceSA.append(StringUtil.findAndReplace(strSourceSubjectArea,"\"","&quot;"));
         }
      sbSourceSA.append("\"");
      
      StringBuffer sbTargetSA = new StringBuffer();
      sbTargetSA.append("subjectArea=\"");
       
      // Same rule for the target, built with startsWith instead of charAt.
      if(strTargetSubjectArea.indexOf(" ") == -1 && strTargetSubjectArea.startsWith("\"")){ 
    	  
    	  sbTargetSA.append(StringUtil.findAndReplace(strTargetSubjectArea.substring(1,strTargetSubjectArea.length()-1),"\"","&quot;"));
      }
        else { 
        	 sbTargetSA.append(StringUtil.findAndReplace(strTargetSubjectArea,"\"","&quot;"));
             }
      
      sbTargetSA.append("\"");
      
      // Column names are replaced first; the subjectArea attribute is then swapped by a literal
      // replacement of the whole attribute text built above.
      String strTargetReportXML = StringUtil.applyMapping(strReportXML,mapReportEntityMapping);
      
      strTargetReportXML = StringUtil.findAndReplace(strTargetReportXML,sbSourceSA.toString(),sbTargetSA.toString());
      
      // Removal matches display names, so mapIgnoreReportCols holds Table.Column captions or raw
      // formulas, the keys getReportDependencies yields.
      if(!mapIgnoreReportCols.isEmpty())
    	  strTargetReportXML = removeReportColumns(strTargetReportXML,mapIgnoreReportCols);
      
      // Ampersands in the target name are escaped to &amp; before it becomes the write path.
      strTargetReportName = StringUtil.findAndReplace(strTargetReportName,"&","&amp;");
      if(sbErrorMsg.indexOf("\n") != -1)
    	  LogHandler.logInfo(sbErrorMsg.toString());
      // The report is saved even when missing dependencies were logged; the error message does not
      // stop the clone.
      saveReport(strTargetReportName,strObjectDesc,strUsername,strPassword, strTargetReportXML,wsClient);
		return(bTargetModified);
	}
		
		
		/**
		 * Like getPresentationColumns, but restricted to column elements whose display name equals
		 * CriteriaColumn ignoring case, returning only their formula references, optionally
		 * qualified with the subject area.
		 */
		public static HashMap getPresentationColumnsBasedOn(String strReportXML, String CriteriaColumn, boolean bFullyQualifiedName) throws XMLParseException, SAXException, IOException
		{
				ArrayList alColumns = new ArrayList();
				HashMap mapColumns = new HashMap();
				StringReader srReportXML = new StringReader(strReportXML);
				srReportXML.reset();
				
				InputSource isrcReportXML = new InputSource(srReportXML);
				DOMParser domParser = new DOMParser();
				domParser.parse(isrcReportXML);
			
				XMLDocument document = domParser.getDocument();
			
				NodeList criterias = document.getElementsByTagName("criteria");
				NodeList columns = document.getElementsByTagName("column");
		
				String strSubjectArea = criterias.item(0).getAttributes().getNamedItem("subjectArea").getNodeValue();
			
				
				// Construct a Map of columns which have formula expressions
				for(int iInd = 0;iInd < columns.getLength();iInd++)
				{
						Node column = columns.item(iInd);
						
						// Check that column contains an attribute called formula
						if(column == null || column.getAttributes().getNamedItem("formula") == null)
							  continue;
						
						// Get the display name (Table.Column) from Node column
						String strReportColumn = getDisplayName(column);
						
					
						
						// Comparison is case-insensitive and CriteriaColumn must not be null; a
						// display name that falls back to the raw formula is compared as well.
						if(CriteriaColumn.compareToIgnoreCase(strReportColumn) == 0)
						{	
						  String strFormula = column.getAttributes().getNamedItem("formula").getNodeValue();
						  
						  // get the column dependencies
						  alColumns = StringUtil.getReportDependencies(strFormula);
						 
						  Iterator iterColumns = alColumns.iterator();
						  while (iterColumns.hasNext())
						  {	
							  String strColumn = (String)iterColumns.next();
							  
							  // If bFullyQualifiedName is true then the fully qualified
							  // name of the column is returned, for example
							  // "Subject Area".."Table Name.Column Name" for
							  // Table Name.Column Name
							  if(bFullyQualifiedName)
							  {
							  	  // Produces the same subject-area, two dots, quoted-column form
							  	  // as getPresentationColumns.
							  	  strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false) + ".." + StringUtil.addDoubleQuotes(strColumn,false);
							  }
							  mapColumns.put(strColumn,strColumn);
						   }
						  }
						  
				  
				}
				Iterator iterColumns = mapColumns.keySet().iterator();
		        while (iterColumns.hasNext())
				{	
			      String strColumn = (String)iterColumns.next();	
				}
		        return(mapColumns);
		}
		
		
		/**
		 * Writes a dashboard page object with signature dashboardpageitem1 through
		 * writeDashboardPage. Unlike saveReport, it does not create the parent folder, so
		 * createDashboard creates it before saving pages.
		 */
		public static void saveDashboardPage(String strDashboardPagePath,String strDashboardPageXML,WSClient wsClient,String strUsername,String strPassword) throws ServiceException, RemoteException, 
										   Exception, GenericException
		{
			
			wsClient.login(strUsername,strPassword,false);
			//Desc part
			LogHandler.logInfo("Creating Dashboard Page : " + strDashboardPagePath);
			//Creating the ItemInfo structure to pass description to ItemInfo function before writing the object
			ItemInfo itemInfo = new ItemInfo();
			itemInfo.setPath(strDashboardPagePath);
						
			//Setting Object-signature
			itemInfo.setSignature("dashboardpageitem1");
						
			//Setting ItemInfo Type
			itemInfo.setType(ItemInfoType.fromString("Object"));
						
			//Setting ItemInfo Description
			NameValuePair[] values = new NameValuePair[1];
			NameValuePair desc = new NameValuePair();
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy : HH:mm:ss");
			// The description holds only the timestamp line, still led by a newline since no
			// caller text precedes it.
			desc.setValue("\nResult of Cloning process on " + dateFormat.format(new Date()));
			values[0] = desc;
			desc.setName("Desc");
						
			//Storing properties of iteminfo
			itemInfo.setItemProperties(values);
						
			//Creating the CatalogObject holding the XML and the ItemInfo
			CatalogObject catalogObject = new CatalogObject(strDashboardPageXML,itemInfo,new ErrorInfo());
						
			//Finally Writing Object
			wsClient.writeDashboardPage(strDashboardPagePath, catalogObject);
			// Like the other save methods, logoff is reached only when the write returns normally.
			wsClient.logoff();		
		}
		
		/**
		 * Writes the dashboard layout object with signature dashboarditem1 through writeDashboard,
		 * with the same timestamp-only description as the page writer.
		 */
		public static void saveDashboardLayout(String strDashboardLayoutPath,String strDashboardLayoutXML, WSClient wsClient,String strUsername,String strPassword)
		                                                  throws ServiceException, RemoteException, Exception, GenericException
		{
			wsClient.login(strUsername,strPassword,false);
			//Desc Part
			LogHandler.logInfo("Creating Dashboard Layout : " + strDashboardLayoutPath);
			ItemInfo itemInfo = new ItemInfo();
			itemInfo.setPath(strDashboardLayoutPath);
				
			//Setting Object signature
			itemInfo.setSignature("dashboarditem1");
			
			//Setting ItemInfo Type
			itemInfo.setType(ItemInfoType.fromString("Object"));
			
			//Setting Description
			NameValuePair[] values = new NameValuePair[1];
			NameValuePair desc = new NameValuePair();
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy : HH:mm:ss");
			desc.setValue("\nResult of Cloning process on " + dateFormat.format(new Date()));
			values[0] = desc;
			desc.setName("Desc");
			
			//Storing properties of item
			itemInfo.setItemProperties(values);
			
			//Creating the CatalogObject holding the XML and the ItemInfo
			CatalogObject catalogObject = new CatalogObject(strDashboardLayoutXML,itemInfo,new ErrorInfo());
			
			//Finally Write the Object
			wsClient.writeDashboard(strDashboardLayoutPath, catalogObject);
			// Each call opens and closes its own session, so createDashboard logs in once per page
			// and once more for the layout.
			wsClient.logoff();
		}
		
		/**
		 * Builds a dashboard page through JAXB with one dashboard column per request path, each
		 * holding one section with one embedded report view, marshals it and saves it at
		 * strDashboardPath followed by a slash and strPageName.
		 */
		public static void createDashboardPage(String strPageName,ArrayList alRequests,String strDashboardPath,WSClient wsClient,String strUsername,String strPassword) throws ServiceException, Exception, GenericException
		{
	         // Create A Page Layout with requests passed here          
	         // Create a Section For this page          
	         // Add the Requests to Dashboard page 

			    ObjectFactory dashboardLayoutObjFactory = new ObjectFactory();
			    Dashboard dLayout = dashboardLayoutObjFactory.createDashboard();
				
				dLayout.setStyle("");
				dLayout.setVisibleFormat("html, xml, plainText");
				dLayout.setHidden("false");
				dLayout.setXmlVersion("200610260");
				
				dLayout.getDashboardPageRef();
				//Create a Dashboard Page
				JAXBContext templateContext = JAXBContext.newInstance("com.oracle.catalog.dashboardpage");
				
				// The marshaller comes from the dashboard page package context, so only objects
				// from that package can be marshalled with it.
				Marshaller dPageMarshaller  = templateContext.createMarshaller() ;
				dPageMarshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, (Boolean)true );
				// This property name belongs to the JAXB reference implementation and makes
				// marshalled elements use the prefixes supplied by CAFNamespacePrefixMapperImpl.
				dPageMarshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", new CAFNamespacePrefixMapperImpl());
				
				com.oracle.catalog.dashboardpage.ObjectFactory dashboardpageObjFactory = new com.oracle.catalog.dashboardpage.ObjectFactory();
				DashboardPage dashboardPage = dashboardpageObjFactory.createDashboardPage();
				
				// Page attributes are fixed literals, written the same for every generated page.
				dashboardPage.setIsEmpty("false");
				dashboardPage.setPersonalSelections("true");
				dashboardPage.setXmlVersion("200705140");
				
				// Post-increment below numbers columns from one: two requests give Column.1 and
				// Column.2.
				int iInd = 1;
				List dPageColList = dashboardPage.getDashboardColumn();
				Iterator iterRequest = alRequests.iterator();
			    while(iterRequest.hasNext())
			    {
			       DashboardPage.DashboardColumn dashboardColumn = dashboardpageObjFactory.createDashboardPageDashboardColumn();
				   dashboardColumn.setName("Column." + iInd++);
				   
				   
				   List dPageSecList = dashboardColumn.getDashboardSection();
					
				   //Creating Section1
				   DashboardPage.DashboardColumn.DashboardSection dSec =	dashboardpageObjFactory.createDashboardPageDashboardColumnDashboardSection();                      
				   
				   // Every column holds a single section named Section 1, since each column is
				   // built fresh.
				   dSec.setName("Section 1");
					
				   //Get ReportView for Section 1                                  
				   List dRepViewList = dSec.getReportView();
					
				   //Create ReportView for section 1
					DashboardPage.DashboardColumn.DashboardSection.ReportView reportView = dashboardpageObjFactory.createDashboardPageDashboardColumnDashboardSectionReportView();
					// The view embeds the referenced request in the page.
					reportView.setDisplay("embed");
					// Every report view is named and captioned with the page name, not with its
					// request, so all views on a page share one caption.
					reportView.setName(strPageName);
						
					reportView.setLinks("");
					reportView.setShowView("");
						
				   //Setting the Captions in the requests
					Caption dPageRepCaption = new Caption();
					dPageRepCaption.setText(strPageName);
					reportView.setCaption(dPageRepCaption);
					
					List dRepRefList = reportView.getReportRef();
					//Create ReportRef
					DashboardPage.DashboardColumn.DashboardSection.ReportView.ReportRef dRepRef = dashboardpageObjFactory.createDashboardPageDashboardColumnDashboardSectionReportViewReportRef();
					dRepRef.setType("catalog");
					// next() is called exactly once per loop pass, so each column holds exactly
					// one request, in list order.
					dRepRef.setPath((String)iterRequest.next());
					dRepRefList.add(dRepRef);
					
					//Add ReportRef -> ReportView
					dRepViewList.add(reportView);
					//Add ReportView -> Section
					dPageSecList.add(dSec);
					//Add Section -> Dashboard Column
					dPageColList.add(dashboardColumn);
			    }
			    
			    
			   // Page path is the folder plus slash plus page name; createDashboard passes its
			   // _portal folder here.
			   StringBuffer sbDashboardPagePath = new StringBuffer(); 
			   sbDashboardPagePath.append(strDashboardPath);
			   sbDashboardPagePath.append("/");
			   sbDashboardPagePath.append(strPageName);
			   
			  
				StringWriter swDashboardPage = new StringWriter();
				dPageMarshaller.marshal(dashboardPage,swDashboardPage);
				// The page is saved in its own session.
				saveDashboardPage(sbDashboardPagePath.toString(),swDashboardPage.toString(),wsClient,strUsername,strPassword);
		}
		
		/**
		 * Creates the folder strDashboardPath/_portal/strDashboardName, saves one page per key of
		 * mapPageRequestMapping, then writes a layout that references each page by name. When
		 * bCreatePageLayout is true each value is a list of request paths for createDashboardPage;
		 * otherwise each value is ready page XML saved as is. Example: path /shared/Sales with
		 * name Main puts pages under /shared/Sales/_portal/Main.
		 */
		public static void createDashboard(HashMap mapPageRequestMapping,String strDashboardName,String strDashboardPath,
				                           WSClient wsClient,String strUsername,String strPassword,boolean bCreatePageLayout) throws ServiceException, Exception, GenericException
		{
			// A separate context for the layout package, distinct from the page context built in
			// createDashboardPage.
			JAXBContext dLayoutContext = JAXBContext.newInstance("com.oracle.catalog.dashboardlayout");
			Marshaller dLayoutMarshaller  = dLayoutContext.createMarshaller() ;
			dLayoutMarshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, (Boolean)true );
			dLayoutMarshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", 	new CAFNamespacePrefixMapperImpl());
			
			ObjectFactory dashboardLayoutObjFactory = new ObjectFactory();
			
			StringBuffer sbDashboardPath = new StringBuffer();
			sbDashboardPath.append(strDashboardPath + "/_portal/");
			sbDashboardPath.append(strDashboardName);
			// A short session just to create the folder before any page or layout is written into
			// it.
			wsClient.login(strUsername,strPassword,false);
			wsClient.createFolder(sbDashboardPath.toString(), true);
			wsClient.logoff();
			
			Dashboard dLayout = dashboardLayoutObjFactory.createDashboard();
			
			dLayout.setStyle("");
			dLayout.setVisibleFormat("html, xml, plainText");
			dLayout.setHidden("false");
			dLayout.setXmlVersion("200610260");
			
			List dLayoutPageList = dLayout.getDashboardPageRef();
			
			// Keys come from a HashMap, so page order in the layout follows hashing rather than
			// the order pages were added.
			Iterator iterPage = mapPageRequestMapping.keySet().iterator();
			while (iterPage.hasNext())
			{
			  String strPageName = (String)iterPage.next();
			 
			  if(bCreatePageLayout)
			  {
			       // The value must be an ArrayList of request paths in this mode, or the cast
			       // fails.
			       ArrayList alRequests = (ArrayList)mapPageRequestMapping.get(strPageName);
			       createDashboardPage(strPageName,alRequests,sbDashboardPath.toString(),wsClient,strUsername,strPassword);
			 
			  }
			  else
			  {
				   StringBuffer sbDashboardPagePath = new StringBuffer();
				   sbDashboardPagePath.append(sbDashboardPath.toString());
				   sbDashboardPagePath.append("/");
				   sbDashboardPagePath.append(strPageName);
				   
				   // In this mode the value must be a String holding the page XML, stored without
				   // change.
				   saveDashboardPage(sbDashboardPagePath.toString(),(String)mapPageRequestMapping.get(strPageName),wsClient,strUsername,strPassword);
			  }
			  
			  Dashboard.DashboardPageRef dPageRef   = dashboardLayoutObjFactory.createDashboardDashboardPageRef();               
	          dPageRef.setHidden("false");
	          dPageRef.setType("catalog");
	          // The reference holds the bare page name, not the full catalog path used when saving
	          // the page.
	          dPageRef.setPath(strPageName);
	          dLayoutPageList.add(dPageRef);
			  
			}
			StringWriter swDashboard = new StringWriter();
			dLayoutMarshaller.marshal(dLayout,swDashboard);
			StringBuffer sbDashboardName = new StringBuffer();
			sbDashboardName.append(sbDashboardPath.toString());
			// The layout is stored inside the dashboard folder under the fixed name dashboard
			// layout.
			sbDashboardName.append("/dashboard layout");
			saveDashboardLayout(sbDashboardName.toString(), swDashboard.toString(), wsClient, strUsername, strPassword);
		}
		
		/**
		 * Writes a dashboard prompt with signature globalfilteritem1 through writeDashboardPrompt,
		 * the signature getSubjectArea uses to read prompt elements.
		 */
		public static void saveDashboardPrompt(String strDashboardPromptPath,String strPromptXML,WSClient wsClient,String strUsername,String strPassword) throws ServiceException, RemoteException, 
		   Exception, GenericException
        {
			wsClient.login(strUsername,strPassword,false);

			//Desc part
			LogHandler.logInfo("Creating Dashboard Prompt : " + strDashboardPromptPath);
						
			//Creating the ItemInfo structure to pass description to ItemInfo function before writing the object
			ItemInfo itemInfo = new ItemInfo();
			itemInfo.setPath(strDashboardPromptPath);
									
			//Setting Object-signature
			itemInfo.setSignature("globalfilteritem1");
									
			//Setting ItemInfo Type
			itemInfo.setType(ItemInfoType.fromString("Object"));
									
			//Setting ItemInfo Description
			NameValuePair[] values = new NameValuePair[1];
			NameValuePair desc = new NameValuePair();
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy : HH:mm:ss");
			desc.setValue("\nResult of Cloning process on " + dateFormat.format(new Date()));
			values[0] = desc;
			desc.setName("Desc");
									
			//Storing properties of iteminfo
			itemInfo.setItemProperties(values);
						
			//Creating the CatalogObject holding the XML and the ItemInfo
			CatalogObject catalogObject = new CatalogObject(strPromptXML,itemInfo,new ErrorInfo());
										
			//Finally Writing Object
			wsClient.writeDashboardPrompt(strDashboardPromptPath, catalogObject);
			wsClient.logoff();
        }
		
		
		/**
		 * Recursively lists the path of every item under strPath that is not a folder, using the
		 * catalog manager connection. Folders are descended into, so the recursion depth equals
		 * the folder depth, and a null result from getSubItems yields an empty list for that
		 * level.
		 */
		public static ArrayList getObjects(String strPath) throws CMException{
			
			ArrayList alObjects = new ArrayList();
			// The connection is fetched on every call, including each recursive one.
			ConnectionManager connMgr = CatalogmanagerPlugin.getConnection();
			// Get Options
			SOAPCatalogObjectsFactory objFactory = new SOAPCatalogObjectsFactory();
			GetSubItemsParams options = objFactory.createGetSubItemsParams();
			//Set Options for Get Sub Items
			options.setIncludeACL(false);
			// ACL, permission and attribute data are all switched off so only types and paths come
			// back.
			options.setWithPermission(0);
			options.setWithPermissionMask(0);
			options.setWithAttributes(0);
			options.setWithAttributesMask(0);
			// The wildcard mask asks for every child name of the folder.
			com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo[] itemInfoArr =  connMgr.getSubItems(strPath, "*", true, options);
			if(itemInfoArr != null){
				for(int iInd = 0;iInd < itemInfoArr.length;iInd++){
					com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo itemInfo = itemInfoArr[iInd];
					String itemInfoType =  itemInfo.getType();
					String strObjectPath = itemInfo.getPath();
					// Type matching ignores case; anything other than Folder, whatever its type,
					// is treated as a leaf and added.
					if(itemInfoType.compareToIgnoreCase("Folder") == 0){
						alObjects.addAll(getObjects(strObjectPath));
					}
					else{
						alObjects.add(strObjectPath);
					}
				}
				
			}
			return(alObjects);
		}
		
		/**
		 * Returns path attributes of reportRef elements in document order without duplicates;
		 * LinkedHashMap keeps the first-seen order and key equals value.
		 */
		public static LinkedHashMap getRequestReferences(String strDashboardPageXML) throws XMLParseException, SAXException, IOException, GenericException
		{
			      
			      LinkedHashMap mapPaths = new LinkedHashMap();
			
				  StringReader srDashboardXML = new StringReader(strDashboardPageXML);
				  srDashboardXML.reset();
			      
			      InputSource isrcReportXML = new InputSource(srDashboardXML);
			      DOMParser domParser = new DOMParser();
			      domParser.parse(isrcReportXML);
			      
			      XMLDocument document = domParser.getDocument();
			      
			      // Elements are found at any depth; those without a path attribute are skipped.
			      NodeList reportRefs = document.getElementsByTagName("reportRef");
			      
			      for(int iInd = 0;iInd < reportRefs.getLength();iInd++)
			      {
			         if (reportRefs.item(iInd) == null || reportRefs.item(iInd).getAttributes().getNamedItem("path") == null){
			             continue;
			         }
			         String strReportPath = reportRefs.item(iInd).getAttributes().getNamedItem("path").getNodeValue();
			         mapPaths.put(strReportPath,strReportPath);
			      }
			       return(mapPaths);
		}
		
/**
 * Same extraction as getRequestReferences for dashboardPageRef elements, so it reads a dashboard
 * layout rather than a page.
 */
public static LinkedHashMap getDashboardReferences(String strDashboardPageXML) throws XMLParseException, SAXException, IOException, GenericException
		{
			      
			      LinkedHashMap mapPaths = new LinkedHashMap();
			
				  StringReader srDashboardXML = new StringReader(strDashboardPageXML);
				  srDashboardXML.reset();
			      
			      InputSource isrcReportXML = new InputSource(srDashboardXML);
			      DOMParser domParser = new DOMParser();
			      domParser.parse(isrcReportXML);
			      
			      XMLDocument document = domParser.getDocument();
			      
			      NodeList dashboardPageRef = document.getElementsByTagName("dashboardPageRef");
			      
			      for(int iInd = 0;iInd < dashboardPageRef.getLength();iInd++)
			      {
			         if (dashboardPageRef.item(iInd) == null || dashboardPageRef.item(iInd).getAttributes().getNamedItem("path") == null){
			             continue;
			         }
			         String strReportPath = dashboardPageRef.item(iInd).getAttributes().getNamedItem("path").getNodeValue();
			         mapPaths.put(strReportPath,strReportPath);
			      }
			       return(mapPaths);
		}

/**
 * Same extraction again for globalFilterView elements, giving the prompts a dashboard page embeds.
 */
public static LinkedHashMap getPromptReferences(String strDashboardPageXML) throws XMLParseException, SAXException, IOException, GenericException
{
	      
	      LinkedHashMap mapPaths = new LinkedHashMap();

		  StringReader srDashboardXML = new StringReader(strDashboardPageXML);
		  srDashboardXML.reset();
	      
	      InputSource isrcReportXML = new InputSource(srDashboardXML);
	      DOMParser domParser = new DOMParser();
	      domParser.parse(isrcReportXML);
	      
	      XMLDocument document = domParser.getDocument();
	      
	      NodeList promptRefs = document.getElementsByTagName("globalFilterView");
	      
	      for(int iInd = 0;iInd < promptRefs.getLength();iInd++)
	      {
	         if (promptRefs.item(iInd) == null || promptRefs.item(iInd).getAttributes().getNamedItem("path") == null){
	             continue;
	         }
	         String strPromptPath = promptRefs.item(iInd).getAttributes().getNamedItem("path").getNodeValue();
	         mapPaths.put(strPromptPath,strPromptPath);
	      }
	       return(mapPaths);
}

	
		/**
		 * Prompt counterpart of cloneRequest. Columns come from prompt formulas through
		 * getPromptColumns, every presentation-column key of the entity mapping is translated
		 * without a subject-area filter or formula mappings, duplicates are created where fact
		 * level mappings differ, and the rewritten XML is saved with saveDashboardPrompt at
		 * strTargetObjectPath. Returns whether the target repository was changed.
		 */
		public static boolean cloneObject(CAFWizard cafWizard,
				String strObjectSignature,
				String strObjectXML,
				HashMap<String, String> mapEntityMapping, 
				String strTargetObjectPath,
			 	WSClient wsClient, 
				String strUsername, 
				String strPassword)
						throws JAXBException, IOException, InterruptedException, XMLParseException, SAXException, 
				ServiceException, Exception, InvalidMappingException, GenericException
		{
			boolean bTargetModified = false;
			
			// The signature decides whether criteria or prompt elements supply the subject area.
			String strSourceSubjectArea = getSubjectArea(strObjectXML,strObjectSignature);
			String strTargetSubjectArea = cafWizard.getCatalogName();
			cafWizard.getBusinessModel();		
			GenericRepository sourceRepository = cafWizard.getSourceRep();
			GenericRepository targetRepository = cafWizard.getTargetRep();
			
			HashMap<String, String> mapSourceLogicalToPresentation = new HashMap();
			HashMap<String, String> mapTargetLogicalToPresentation = new HashMap();
			HashMap<String, String> mapOriginalMapping = new HashMap();
			// A copy, so pairs added below never reach the caller's map.
			mapOriginalMapping.putAll(mapEntityMapping);
			HashMap<String, String> mapLogicalEntityMapping = new HashMap();
			  
			  HashMap<String, String> mapFolderMapping = new HashMap();
			  
			  //Build the logical and folder mappings from the entity mapping
			  Iterator iterMapping = mapOriginalMapping.keySet().iterator();
			  while (iterMapping.hasNext())
			  {
				String strSource = (String)iterMapping.next();
			    String strTarget = (String)mapOriginalMapping.get(strSource);
			    
			    // Unlike cloneRequest, keys are not filtered by subject area or business model
			    // before translation.
			    if(sourceRepository.getPresentationLayer().isColumnExists(strSource))
			    {
				  String strSourceLogicalName = sourceRepository.getPresentationLayer().getLogicalColumnName(strSource);
				  String strTargetLogicalName = targetRepository.getPresentationLayer().getLogicalColumnName(strTarget);
				  
				  mapSourceLogicalToPresentation.put(strSourceLogicalName,strSource);
				  mapTargetLogicalToPresentation.put(strTargetLogicalName,strTarget);
				  mapLogicalEntityMapping.put(strSourceLogicalName,strTargetLogicalName);
				  
				  //The following mappings are to create alias table in target
				  mapFolderMapping.put(RepositoryHelper.getModelNameFromQName(strSourceLogicalName),RepositoryHelper.getModelNameFromQName(strTargetLogicalName));
				  
				  strSource = RepositoryHelper.getParentNameFromQName(strSource);
				  strTarget = RepositoryHelper.getParentNameFromQName(strTarget);
				  mapFolderMapping.put(strSource,strTarget);
				  
				  strSourceLogicalName = RepositoryHelper.getParentNameFromQName(strSourceLogicalName);
				  strTargetLogicalName = RepositoryHelper.getParentNameFromQName(strTargetLogicalName);
				  mapFolderMapping.put(strSourceLogicalName,strTargetLogicalName);
			    }
				else
					mapLogicalEntityMapping.put(strSource,strTarget);
			  }
			  HashMap<String,String> mapDependencies = new HashMap();
			  HashMap<String,String> mapIgnorePresentationCols = new HashMap();
			  HashMap<String,String> mapDependencyMap = new HashMap();
			  HashMap<String,String> mapFilterInfoMap = new HashMap();
			  HashMap<String,String> mapCriteriaColumnMap = new HashMap();
			  // Prompts have no filter section, so mapFilterInfoMap is never filled here and every
			  // unmapped dependency is written into the error message.
			  HashMap mapCriteriaCols = getPromptColumns(strObjectXML);
			  HashMap<String,String> mapPresentationCols = new HashMap();
			  mapPresentationCols.putAll(mapCriteriaCols);
				
			  Iterator iterPresentationCols = mapPresentationCols.keySet().iterator();
			  while (iterPresentationCols.hasNext())
			  {
			    String strPresentationColumn = (String)iterPresentationCols.next();
			    String strLogColumn = sourceRepository.getPresentationLayer().getLogicalColumnName(strPresentationColumn);
			      
			    HashMap mapLogicalDependencies = new HashMap();
			    mapLogicalDependencies.putAll(sourceRepository.getLogicalLayer().getDependencies(strLogColumn,true));
				  
			    Iterator iterDependency = mapLogicalDependencies.keySet().iterator();
			    while (iterDependency.hasNext())
			    {
					      String strDependency = (String)iterDependency.next();
					      
					      // Exclude dimension levels unless the column belongs to a fact folder
					      if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency) && !sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strLogColumn)))
					    	  continue;
					      
					      mapDependencies.put(strDependency, strDependency);
					      
					      // All prompt columns come from mapCriteriaCols, so every dependency
					      // found is also recorded as a criteria dependency.
					      if(mapCriteriaCols.containsKey(strPresentationColumn))
					      {
					    	  mapCriteriaColumnMap.put(strPresentationColumn, strPresentationColumn);
					    	  mapCriteriaColumnMap.put(strDependency, strDependency);
					      }
						      
				}
			  }
			  
			    StringBuffer sbErrorMsg = new StringBuffer();
			    sbErrorMsg.append("************* Missing Dependencies ****************");
			    
			    //Stores the dependencies that are used only in filters
			    ArrayList alMissingFilterDependencies = new ArrayList();
			    Iterator iterDependency = mapDependencies.keySet().iterator();
			    while (iterDependency.hasNext())
			    {
			      String strDependency = (String)iterDependency.next();
			      
			       // Consider Only Columns from Dependencies 
			      if(sourceRepository.getLogicalLayer().isColumnExists(strDependency) && !sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
			      {
			    	  if(mapLogicalEntityMapping.containsKey(strDependency)) 
			    	  {
			    		  String strSourceColumnName = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSubjectArea,strDependency);
			    		  String strTargetColumnName = targetRepository.getPresentationLayer().getMappedToColumn(strTargetSubjectArea,(String)mapLogicalEntityMapping.get(strDependency));
			    		  mapOriginalMapping.put(strSourceColumnName,strTargetColumnName);
			    		  mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
			    	  }
			    	  else 
			    	  {
			    		  
						   String strPresentationColumn = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSubjectArea,strDependency);
						   // With mapFilterInfoMap empty this test is false, so the else branch
						   // always runs.
						   if(!mapCriteriaColumnMap.containsKey(strDependency) && mapFilterInfoMap.containsKey(strDependency)){
								alMissingFilterDependencies.add(strPresentationColumn);
						   }
						   else
						   {
								sbErrorMsg.append("\nPresentation Column : ");
								sbErrorMsg.append(strPresentationColumn);
						   }
			    	  }
					      
			      }//End of IF
			      
			      
			    }//End of Outer While
				
			  iterDependency = mapDependencies.keySet().iterator();
			  while (iterDependency.hasNext())
			  {
			    String strDependency = (String)iterDependency.next();
			      if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency))
			      {
			    	  if(mapLogicalEntityMapping.containsKey(strDependency))
			    		  mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
			    	  else 
			    	  {
			    		  if(!mapCriteriaColumnMap.containsKey(strDependency) && mapFilterInfoMap.containsKey(strDependency))
			    		  {
			    			  alMissingFilterDependencies.add(strDependency);
			    		  }
			    		  else
			    		  {
								sbErrorMsg.append("\n-> Logical Level : ");
								sbErrorMsg.append(strDependency);
					      }
			    	  }
			      }//End of IF
			    }//End of while iterdependency
			  
			  // Clears the flag when the prompt has no dependencies; the prompt is still rewritten
			  // and saved.
			  if(mapDependencies.isEmpty())
			  {
				  LogHandler.logInfo("*** Report  does not have any columns");
				  bTargetModified = false;
			  
			  }
			  
			
			  // As in cloneRequest, folder and model pairs may replace earlier entries with the
			  // same key.
			  mapDependencyMap.putAll(mapFolderMapping);
			    
			  if(!mapIgnorePresentationCols.isEmpty())
			  {
				  iterPresentationCols = mapIgnorePresentationCols.keySet().iterator();
				  while(iterPresentationCols.hasNext())
				  {
					 String strQPresentationColumn  = (String)iterPresentationCols.next();
					 mapPresentationCols.remove(strQPresentationColumn); 
				  }
			  }
			  
			  iterPresentationCols = mapPresentationCols.keySet().iterator();
			  while (iterPresentationCols.hasNext())
			  {
			    String strQPresentationColumn = (String)iterPresentationCols.next();
			    String strDependency = null; 
			    
			    if (sourceRepository.getPresentationLayer().isColumnExists(strQPresentationColumn))
			      strDependency = sourceRepository.getPresentationLayer().getLogicalColumnName(strQPresentationColumn);
			 
			    if (sourceRepository.getLogicalLayer().isColumnExists(strDependency)){
			        
			      //To Handle derived columns
				  if (sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
				  {
					  //Generate the dependency targets recursively
					  boolean bReturnValue = RepositoryHelper.generateDependencyTargets(strSourceSubjectArea,strTargetSubjectArea,
	    		   			   sourceRepository,targetRepository,strDependency,mapDependencyMap);
					  // Derived columns go to generateDependencyTargets and skip the level
					  // handling below.
					  bTargetModified = (bTargetModified || bReturnValue);
					  continue;
				  }
				  
				  HashMap mapTemplateColAggr = sourceRepository.getLogicalLayer().getAggrRulesForColumn(strDependency);
				  
				  //Handle Level Mapping for fact columns and their duplicates
				  if (sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strDependency)) && mapLogicalEntityMapping.containsKey(strDependency))
				  {
				    String strMappedColumn = (String)mapLogicalEntityMapping.get(strDependency);
				    
				    HashMap mapTargetColAggr = targetRepository.getLogicalLayer().getAggrRulesForColumn(strMappedColumn);
				    //Aggregation Rule Mapping
				    boolean bMatchingAggr = RepositoryHelper.compareAggregation(mapTemplateColAggr, mapTargetColAggr,mapLogicalEntityMapping);
				    if(!bMatchingAggr)
				      LogHandler.logInfo("*** Warning : " + strQPresentationColumn + " and " + (String)mapOriginalMapping.get(strQPresentationColumn) + " have different aggregation rules !!!");
				    
				    // Level handling and duplicate creation match cloneRequest step for step.
				    boolean bMatchingLevelMapping = RepositoryHelper.compareLevelMapping(sourceRepository,strDependency,targetRepository,strMappedColumn,mapDependencyMap);
				    if (!bMatchingLevelMapping)
				    {
				      ArrayList alTargetLevels = new ArrayList();
				      ArrayList alSrcLevels = sourceRepository.getLogicalLayer().getLevelsForCol(strDependency);
				      Iterator iterLevels = alSrcLevels.iterator();
				      while (iterLevels.hasNext()) {
				        String strQLevelName = (String)iterLevels.next();
				        alTargetLevels.add((String)mapDependencyMap.get(strQLevelName));
				      }
				      
				      //Create duplicate of the mapped column
				      String strTableName = RepositoryHelper.getParentNameFromQName(strMappedColumn);
				      LogicalTableT table = targetRepository.getLogicalLayer().getTableByQName(strTableName);
				      ArrayList alTableSources = targetRepository.getLogicalLayer().getTableSourceForTable(strTableName);
				      String strPhysicalColumn = (String)targetRepository.getLogicalLayer().getMappedColumns(strMappedColumn).get(0);
				      PhysicalColumnT physicalColumnT = targetRepository.getPhysicalLayer().getColumnByQName(strPhysicalColumn);
				      LogicalColumnT newColumn = null;
				      String strQColumnName = null;
				      String strColumnName = "AUTO_GEN_" + targetRepository.getGeneratedColumnSeq();
				      strColumnName = StringUtil.toWordCase(strColumnName);
				      //Get TableSource
				      Iterator iterTableSource = alTableSources.iterator();
				      while(iterTableSource.hasNext())
				      {
				    	LogicalTableSourceT tabSrc = (LogicalTableSourceT)iterTableSource.next();
				        //Create Logical Column
				        newColumn = targetRepository.getLogicalLayer().createColumn(physicalColumnT, strColumnName, table, tabSrc);
				      }
				      strQColumnName = RepositoryHelper.getQualifiedName(newColumn);
				      
				      // Redirects this source logical column to the duplicate so the prompt
				      // rewrite points at it.
				      mapDependencyMap.put(strDependency, strQColumnName);
				      LogHandler.logInfo("# Creating Logical Column : " + strQColumnName + " mapped to " + RepositoryHelper.getQualifiedName(physicalColumnT));
				      
				      LogHandler.logInfo("Copying Aggregation Rule(s) from " + strMappedColumn);
				      //Apply Aggregation Rules
				      targetRepository.getLogicalLayer().copyAggrRulesForColumn(strMappedColumn, strQColumnName);
				      LogHandler.logInfo("Mapping to Level(s)...");
				      LogHandler.logInfo(StringUtil.toString(alTargetLevels));
				     
				      //Apply Level Mapping
				      targetRepository.getLogicalLayer().applyLevelMapping(strQColumnName, alTargetLevels);
				      
				      String strTargetFolder = null;
				      //Create Presentation Column
				      String strParentFolder = RepositoryHelper.getParentNameFromQName(strQPresentationColumn);
				      strTargetFolder = "Auto Gen Folder";
				      
				      if (!mapDependencyMap.containsKey(strParentFolder)){
				        strTargetFolder = targetRepository.getPresentationLayer().createTable(strTargetSubjectArea , (String)mapDependencyMap.get(RepositoryHelper.getModelNameFromQName(strDependency)), strTargetFolder, "This folder contains columns generated by the Template Utility");
				      }else{
				    		strTargetFolder = (String)mapDependencyMap.get(strParentFolder);
				      }
				      strQColumnName = targetRepository.getPresentationLayer().createColumn(strColumnName, targetRepository.getLogicalLayer().getColumnByQName(strMappedColumn).getDescription(), strQColumnName, newColumn.getId(), strTargetFolder);
				      LogHandler.logInfo("# Creating Presentation Column : " + strQColumnName + " for " + strQPresentationColumn);
				      bTargetModified = true;
				    }}}}
			  
			  
			   
    // Checks datatypes after creation so redirected pairs compare against the duplicate.
    displayDatatypeWarnings(sourceRepository, targetRepository, mapSourceLogicalToPresentation, mapTargetLogicalToPresentation, mapDependencyMap);
    HashMap mapReportEntityMapping = new HashMap();
    mapReportEntityMapping.putAll(generateReportEntityMapping(strSourceSubjectArea, sourceRepository,
   	   strTargetSubjectArea, targetRepository, mapSourceLogicalToPresentation, mapTargetLogicalToPresentation, mapDependencyMap));
    StringBuffer sbSourceSA = new StringBuffer();
    sbSourceSA.append("subjectArea=\"");
	          
    // Here both the source and target subject areas are tested with charAt(0), so neither may be
    // empty.
    if(strSourceSubjectArea.indexOf(" ") == -1 && strSourceSubjectArea.charAt(0) == '"')
    {
	  sbSourceSA.append(StringUtil.findAndReplace(strSourceSubjectArea.substring(1,strSourceSubjectArea.length()-1),"\"","&quot;"));
	}
	else {
	          sbSourceSA.append(StringUtil.findAndReplace(strSourceSubjectArea,"\"","&quot;"));
	     }
	sbSourceSA.append("\"");
	StringBuffer sbTargetSA = new StringBuffer();
	sbTargetSA.append("subjectArea=\"");
    		  
	if(strTargetSubjectArea.indexOf(" ") == -1 && strTargetSubjectArea.charAt(0) == '"')
    {	          
	   sbTargetSA.append(StringUtil.findAndReplace(strTargetSubjectArea.substring(1,strTargetSubjectArea.length()-1),"\"","&quot;"));
	}
	else {
			sbTargetSA.append(StringUtil.findAndReplace(strTargetSubjectArea,"\"","&quot;"));
	     }
	sbTargetSA.append("\"");
	
	// Names are replaced first, then the subjectArea attribute text.
	String strTargetObjectXML = StringUtil.applyMapping(strObjectXML,mapReportEntityMapping);
	      
	strTargetObjectXML = StringUtil.findAndReplace(strTargetObjectXML,sbSourceSA.toString(),sbTargetSA.toString());
	
	if(sbErrorMsg.indexOf("\n") != -1)
		LogHandler.logInfo(sbErrorMsg.toString());
	// Unlike cloneRequest, the path is used without &amp; escaping and no columns are removed
	// before saving.
	saveDashboardPrompt(strTargetObjectPath,strTargetObjectXML,wsClient,strUsername,strPassword);
	return(bTargetModified);
	
	}
		
		
/**
 * Collects column references from the formula attribute of every prompt element, always qualified
 * as subject area, two dots, quoted column. The document is parsed here and again inside
 * getSubjectArea.
 */
public static HashMap getPromptColumns(String strPromptXML) throws XMLParseException, SAXException, IOException
{
	HashMap mapColumns = new HashMap();
	StringReader srReportXML = new StringReader(strPromptXML);
	srReportXML.reset();
	
	InputSource isrcReportXML = new InputSource(srReportXML);
	DOMParser domParser = new DOMParser();
	domParser.parse(isrcReportXML);

	XMLDocument document = domParser.getDocument();

	NodeList prompts = document.getElementsByTagName("prompt");
	// Needs at least one prompt element with subjectArea, or getSubjectArea throws
	// NullPointerException.
	String strSubjectArea  = getSubjectArea(strPromptXML,"globalfilteritem1");
	
	// Construct a Map of columns which have formula expressions
	for(int iInd = 0;iInd < prompts.getLength();iInd++)
	{
		Node prompt = prompts.item(iInd);
		
		// Check that column contains an attribute called formula
		if(prompt == null || prompt.getAttributes().getNamedItem("formula") == null)
			  continue;
		
		// Prompts without a formula were skipped just above, so this read always finds the
		// attribute.
		String strFormula = prompt.getAttributes().getNamedItem("formula").getNodeValue();
		
		ArrayList alColumns = StringUtil.getReportDependencies(strFormula);
		Iterator iterColumns = alColumns.iterator();
		while (iterColumns.hasNext())
		{	
			  String strColumn = (String)iterColumns.next();
			  
			  // Qualify the column with the subject area, for example
			  // "Subject Area".."Table Name.Column Name" for
			  // Table Name.Column Name
			  strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false) + ".." + StringUtil.addDoubleQuotes(strColumn,false);
			  // Duplicates across prompts collapse onto one key.
			  mapColumns.put(strColumn,strColumn);
		}
	  
	}
	return mapColumns;
}

/**
 * Rewrites each column reference in a formula for the target. When subject area plus two dots plus
 * the token is a target presentation column, the token is replaced by that column's logical name;
 * otherwise by a name built from the target business model and the token. Quote-stripped spellings
 * of the same reference are then replaced too.
 */
public static String getQualifiedLogicalFormula(GenericRepository targetRepository,String strSubjectArea,String strFormula)
{
	String strNewFormula = strFormula;
	// The target subject area must exist in the target repository, or this chain throws
	// NullPointerException.
	String strBusinessModel = targetRepository.getPresentationLayer().getCatalogByName(strSubjectArea).getRefBusinessModel().getQualifiedName();
	ArrayList alTokens = StringUtil.getReportDependencies(strFormula);
	Iterator iterTokens = alTokens.iterator();
	while (iterTokens.hasNext())
	{
      String strToken = (String)iterTokens.next();
      // Unlike getQualifiedAnswersFormula, the token is appended as it is, without
      // addDoubleQuotes.
      String strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false);
	  strColumn = strColumn + ".." + strToken;
	  
      // The business-model-qualified name is the replacement whenever the token is not a target
      // presentation column.
      String strLevel = StringUtil.generateQualifiedName(strBusinessModel, strToken,false);
	  boolean bIsColumn = (boolean)targetRepository.getPresentationLayer().isColumnExists(strColumn);
	  
	  if(bIsColumn)
	  {
	      // strColumn now holds the logical column name, used as the replacement below.
	      strColumn = targetRepository.getPresentationLayer().getLogicalColumnName(strColumn);
	  }
	  
	  // The token must contain a dot; the parts before and after the first dot are treated as
	  // parent and child.
	  String strParent = strToken.substring(0,strToken.indexOf("."));
      String strChild = strToken.substring(strToken.indexOf(".") + 1);
           
      boolean bParentHasSpaces = (strParent.indexOf(" ") != -1);
      boolean bChildHasSpaces  = (strChild.indexOf(" ") != -1);
      
      // Replacements act on the whole formula, so a later token sees text already rewritten for
      // earlier ones.
      if(bIsColumn)
	  		strNewFormula = StringUtil.findAndReplace(strNewFormula, strToken, strColumn);
		else
			strNewFormula = StringUtil.findAndReplace(strNewFormula, strToken, strLevel);
      
      // A parent without spaces may also appear unquoted. Example: for "Time"."Year", both
      // Time.Year and Time."Year" are replaced as well.
      if(!bParentHasSpaces){
      	  StringBuffer sbQualifiedName = new StringBuffer();
	      // subSequence from 1 to length minus 1 strips the first and last character, the
	      // surrounding quotes.
	      sbQualifiedName.append(strParent.subSequence(1, strParent.length() - 1)); 
	      sbQualifiedName.append(".");
	      sbQualifiedName.append(strChild.subSequence(1, strChild.length() - 1));
	      if(bIsColumn)
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strColumn);
			else
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strLevel);
	      
	      sbQualifiedName = new StringBuffer();
	      sbQualifiedName.append(strParent.subSequence(1, strParent.length() - 1)); 
	      sbQualifiedName.append(".");
	      sbQualifiedName.append(strChild);
	      if(bIsColumn)
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strColumn);
			else
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strLevel);
      }
      else if(!bChildHasSpaces){
    	    // Only the child may appear unquoted here: for "Sales Org"."Region" the extra spelling
    	    // is "Sales Org".Region.
    	    StringBuffer sbQualifiedName = new StringBuffer();
		    sbQualifiedName.append(strParent); 
		    sbQualifiedName.append(".");
		    sbQualifiedName.append(strChild.subSequence(1, strChild.length() - 1));
			if(bIsColumn)
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strColumn);
		    else
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strLevel);
	      
      }
      
	  
	}
	return strNewFormula;
}


/**
 * Same rewrite as getQualifiedLogicalFormula, but a matching column is replaced by its
 * presentation name, the subject area plus two dots plus the quoted token, rather than by a
 * logical name.
 */
public static String getQualifiedAnswersFormula(GenericRepository targetRepository,String strSubjectArea,String strFormula)
{
	String strNewFormula = strFormula;
	String strBusinessModel = targetRepository.getPresentationLayer().getCatalogByName(strSubjectArea).getRefBusinessModel().getQualifiedName();
	ArrayList alTokens = StringUtil.getReportDependencies(strFormula);
	Iterator iterTokens = alTokens.iterator();
	while (iterTokens.hasNext())
	{
      String strToken = (String)iterTokens.next();
      // The token is quoted through addDoubleQuotes before the presentation-column test.
      String strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false) + "..";
	  strColumn += StringUtil.addDoubleQuotes(strToken,false);
      String strLevel = StringUtil.generateQualifiedName(strBusinessModel, strToken,false);
      String strParent = strToken.substring(0,strToken.indexOf("."));
      String strChild = strToken.substring(strToken.indexOf(".") + 1);
           
      boolean bParentHasSpaces = (strParent.indexOf(" ") != -1);
      boolean bChildHasSpaces  = (strChild.indexOf(" ") != -1);
      
      // The existence test decides which replacement is used for every spelling below.
      boolean bIsColumn = (boolean)targetRepository.getPresentationLayer().isColumnExists(strColumn);
      
      if(bIsColumn)
  		strNewFormula = StringUtil.findAndReplace(strNewFormula, strToken, strColumn);
	  else
		strNewFormula = StringUtil.findAndReplace(strNewFormula, strToken, strLevel);
      
      // Quote-stripped spellings follow the same parent and child rules as in
      // getQualifiedLogicalFormula.
      if(!bParentHasSpaces){
      	  StringBuffer sbQualifiedName = new StringBuffer();
	      sbQualifiedName.append(strParent.subSequence(1, strParent.length() - 1)); 
	      sbQualifiedName.append(".");
	      sbQualifiedName.append(strChild.subSequence(1, strChild.length() - 1));
	      if(bIsColumn)
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strColumn);
			else
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strLevel);
	      
	      sbQualifiedName = new StringBuffer();
	      sbQualifiedName.append(strParent.subSequence(1, strParent.length() - 1)); 
	      sbQualifiedName.append(".");
	      sbQualifiedName.append(strChild);
	      if(bIsColumn)
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strColumn);
			else
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strLevel);
      }
      else if(!bChildHasSpaces){
    	    StringBuffer sbQualifiedName = new StringBuffer();
		    sbQualifiedName.append(strParent); 
		    sbQualifiedName.append(".");
		    sbQualifiedName.append(strChild.subSequence(1, strChild.length() - 1));
			if(bIsColumn)
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strColumn);
		    else
				strNewFormula = StringUtil.findAndReplace(strNewFormula, sbQualifiedName.toString(), strLevel);
	      
      }
	  
	}
	return strNewFormula;
}


/**
 * A formula is valid when every reference is either a presentation column of the target subject
 * area or a dimension level of its business model. Checking stops at the first failure; a formula
 * with no references is valid.
 */
public static boolean validateAnswersFormula(GenericRepository targetRepository,String strSubjectArea,String strFormula)
{
	boolean bFormulaValid = true;
	String strBusinessModel = targetRepository.getPresentationLayer().getCatalogByName(strSubjectArea).getRefBusinessModel().getQualifiedName();
	ArrayList alTokens = StringUtil.getReportDependencies(strFormula);
	Iterator iterTokens = alTokens.iterator();
	// The loop condition ends the scan as soon as bFormulaValid turns false.
	while (iterTokens.hasNext() && bFormulaValid)
	{
      String strToken = (String)iterTokens.next();
      String strColumn = StringUtil.addDoubleQuotes(strSubjectArea,false);
	  strColumn = strColumn + ".." + strToken;
      String strLevel = StringUtil.generateQualifiedName(strBusinessModel, strToken,false);
     
      // Both lookups must fail for the reference to make the formula invalid.
      if(!targetRepository.getPresentationLayer().isColumnExists(strColumn) && !targetRepository.getLogicalLayer().isDimLevelExists(strLevel))
			  bFormulaValid = false;  
	}
	return bFormulaValid;
}






/**
 * Read-only counterpart of cloneRequest for a report: builds the same maps and returns true when a
 * formula's target column, a derived column's dependency targets, or a fact column's level mapping
 * is missing in the target. It calls RepositoryHelper existence checks in place of the generators,
 * creates no columns itself and logs no missing-dependency list.
 */
public static boolean isModificationRequired(CAFWizard cafWizard, 
		  String strReportXML,
		  HashMap<String, String> mappingInfo,
		  HashMap mapFormulaMapping,
		  HashMap mapIgnorePresentationCols)
                    throws JAXBException, IOException, InterruptedException, XMLParseException, SAXException, 
				ServiceException, Exception, GenericException
{
	    boolean bTargetModified = false;
	    HashMap<String, String> mapEntityMapping = new HashMap();
	    // Copied twice; the caller's mappingInfo is never modified.
	    mapEntityMapping.putAll(mappingInfo);
			
		String strSourceSubjectArea = getSubjectArea(strReportXML,"queryitem1");
		String strTargetSubjectArea = cafWizard.getCatalogName();
		cafWizard.getBusinessModel();		
		GenericRepository sourceRepository = cafWizard.getSourceRep();
		GenericRepository targetRepository = cafWizard.getTargetRep();
		
		HashMap<String, String> mapSourceLogicalToPresentation = new HashMap();
		HashMap<String, String> mapTargetLogicalToPresentation = new HashMap();
		
		HashMap<String,String> mapOriginalMapping = new HashMap();
		mapOriginalMapping.putAll(mapEntityMapping);
		HashMap<String,String> mapLogicalEntityMapping = new HashMap();
		HashMap<String,String> mapFolderMapping = new HashMap();
		
		//Adding mapping between the physical columns in FormulaMapping
		Iterator iterMapping = mapFormulaMapping.keySet().iterator();
		// Formula mappings count as a needed change when the target column does not exist yet.
		while (iterMapping.hasNext())
		{
		   String strSource = (String)iterMapping.next();
		   String strFormula = (String)mapOriginalMapping.get(strSource);
		   String strSourceLogicalName = sourceRepository.getPresentationLayer().getLogicalColumnName(strSource);
		   
		   strFormula = getQualifiedLogicalFormula(targetRepository,strTargetSubjectArea,strFormula);
		   
		   // Negated so that a missing target column means modification is required.
		   boolean bReturnValue = !RepositoryHelper.isTargetColumnExists(strSourceSubjectArea,sourceRepository,
				   strTargetSubjectArea,targetRepository,strSourceLogicalName,strFormula,mapOriginalMapping);
		   bTargetModified = (bTargetModified || bReturnValue);
		     
		}
		
		iterMapping = mapOriginalMapping.keySet().iterator();
		while (iterMapping.hasNext())
		{
		  String strSource = (String)iterMapping.next();
		  String strTarget = (String)mapOriginalMapping.get(strSource);
		  
		  // Unlike cloneRequest, keys are not filtered by subject area or business model here.
		  if(!mapFormulaMapping.containsKey(strSource) &&  sourceRepository.getPresentationLayer().isColumnExists(strSource))
		  {
		  	String strSourceLogicalName = sourceRepository.getPresentationLayer().getLogicalColumnName(strSource);
		  	String strTargetLogicalName = targetRepository.getPresentationLayer().getLogicalColumnName(strTarget);
		  	mapSourceLogicalToPresentation.put(strSourceLogicalName,strSource);
		  	mapTargetLogicalToPresentation.put(strTargetLogicalName,strTarget);
		  	mapLogicalEntityMapping.put(strSourceLogicalName,strTargetLogicalName);
		  	
		  	//The following mappings are to create alias table in target
		  	mapFolderMapping.put(RepositoryHelper.getModelNameFromQName(strSourceLogicalName),RepositoryHelper.getModelNameFromQName(strTargetLogicalName));
		  	
		  	strSource = RepositoryHelper.getParentNameFromQName(strSource);
			strTarget = RepositoryHelper.getParentNameFromQName(strTarget);
			mapFolderMapping.put(strSource,strTarget);
			
			strSourceLogicalName = RepositoryHelper.getParentNameFromQName(strSourceLogicalName);
			strTargetLogicalName = RepositoryHelper.getParentNameFromQName(strTargetLogicalName);
			mapFolderMapping.put(strSourceLogicalName,strTargetLogicalName);
		  	
			      		
		  }
		  else{
			  
			  mapLogicalEntityMapping.put(strSource,strTarget);
		  }
			
		}//End of loop iterating over mapOriginalMapping
		
		
		  
		  HashMap<String,String> mapDependencies = new HashMap();
		  HashMap<String,String> mapDependencyMap = new HashMap();
		  HashMap<String,String> mapFilterInfoMap = new HashMap();
		  HashMap<String,String> mapCriteriaColumnMap = new HashMap();
		  // The same criteria and filter column sources as cloneRequest, so both methods examine
		  // the same columns.
		  HashMap mapCriteriaCols = getPresentationColumns(strReportXML,null,true);
		  HashMap mapFilterCols = getColumnsWithFilter(strReportXML,true);
		  HashMap<String,String> mapPresentationCols = new HashMap();
		  mapPresentationCols.putAll(mapCriteriaCols);
		  mapPresentationCols.putAll(mapFilterCols);
		  
		  // Remove the presentation columns to be ignored
		  Iterator iterColumn = mapIgnorePresentationCols.keySet().iterator();
		  while(iterColumn.hasNext())
		  {
			  String strColumn = (String)iterColumn.next();
			  if(mapPresentationCols.containsKey(strColumn)) {
				  mapPresentationCols.remove(strColumn);
			  }
		  }
		  
		  Iterator iterPresentationCols = mapPresentationCols.keySet().iterator();
		  while (iterPresentationCols.hasNext()) //Traverse through all presentation columns
		  {
		    String strPresentationColumn = (String)iterPresentationCols.next();
		    String strLogColumn = sourceRepository.getPresentationLayer().getLogicalColumnName(strPresentationColumn);
		     
		    //Store all dependencies for strLogColumn
		    HashMap mapLogicalDependencies = new HashMap();
		    mapLogicalDependencies.putAll(sourceRepository.getLogicalLayer().getDependencies(strLogColumn,true));
			  
		    Iterator iterDependency = mapLogicalDependencies.keySet().iterator();
		    while (iterDependency.hasNext())
		    {
				      String strDependency = (String)iterDependency.next();
				      
				      // Exclude dimension levels unless the column belongs to a fact folder
				      if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency) && !sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strLogColumn)))
				    	  continue;
				      
				      mapDependencies.put(strDependency, strDependency);
				      
				      if(mapFilterCols.containsKey(strPresentationColumn))
				      {
				    	   mapFilterInfoMap.put(strPresentationColumn, strPresentationColumn);
				    	   mapFilterInfoMap.put(strDependency, strDependency);
				      }
				      
				      if(mapCriteriaCols.containsKey(strPresentationColumn))
				      {
				    	  mapCriteriaColumnMap.put(strPresentationColumn, strPresentationColumn);
				    	  mapCriteriaColumnMap.put(strDependency, strDependency);
				      }
					      
			}
		  }
		  

		    Iterator iterDependency = mapDependencies.keySet().iterator();
		    while (iterDependency.hasNext())
		    {
		      String strDependency = (String)iterDependency.next();
		      
		       // Consider Only Columns from Dependencies 
		      if(sourceRepository.getLogicalLayer().isColumnExists(strDependency) && !sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
		      {
		    	  // Only mapped columns are recorded; unmapped ones are not reported by this
		    	  // method.
		    	  if(mapLogicalEntityMapping.containsKey(strDependency))
				  {
		    		  String strSourceColumnName = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSubjectArea,strDependency);
		    		  String strTargetColumnName = targetRepository.getPresentationLayer().getMappedToColumn(strTargetSubjectArea,(String)mapLogicalEntityMapping.get(strDependency));
		    		  mapOriginalMapping.put(strSourceColumnName,strTargetColumnName);
		    		  mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
				  }
		      }
		    }
			    
			iterDependency = mapDependencies.keySet().iterator();
			while (iterDependency.hasNext())
			{
				String strDependency = (String)iterDependency.next();
				
				if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency))
				{
					if(mapLogicalEntityMapping.containsKey(strDependency))
						mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
				}
			}
			  
		  // Clears the flag when there are no dependencies, matching cloneRequest.
		  if(mapDependencies.isEmpty())
			  bTargetModified = false;
			 
			  mapDependencyMap.putAll(mapFolderMapping);
			    
			  if(!mapIgnorePresentationCols.isEmpty())
			  {
				  iterPresentationCols = mapIgnorePresentationCols.keySet().iterator();
				  while(iterPresentationCols.hasNext())
				  {
					 String strQPresentationColumn  = (String)iterPresentationCols.next();
					 mapPresentationCols.remove(strQPresentationColumn); 
				  }
			  }
			  
			  iterPresentationCols = mapPresentationCols.keySet().iterator();
			  while (iterPresentationCols.hasNext())
			  {
			    String strQPresentationColumn = (String)iterPresentationCols.next();
			    String strDependency = null; 
			    
			    if (sourceRepository.getPresentationLayer().isColumnExists(strQPresentationColumn))
			      strDependency = sourceRepository.getPresentationLayer().getLogicalColumnName(strQPresentationColumn);
			 
			    if (sourceRepository.getLogicalLayer().isColumnExists(strDependency)){
			        
			      //To Handle derived columns
				  if (sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
				  {
					  //Check whether the dependency targets already exist
					  boolean bReturnValue = !RepositoryHelper.isDependencyTargetExists(strSourceSubjectArea,strTargetSubjectArea,
	    		   			   sourceRepository,targetRepository,strDependency,mapDependencyMap);
					  // A derived column needs modification when its dependency targets do not all
					  // exist.
					  bTargetModified = (bTargetModified || bReturnValue);
					  continue;
				  }
				    
				  //Check Level Mapping for fact columns
				  if (sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strDependency)) && mapLogicalEntityMapping.containsKey(strDependency))
				  {
				    String strMappedColumn = (String)mapLogicalEntityMapping.get(strDependency);
				    
				    // A fact column whose level mapping differs would get a duplicate in
				    // cloneRequest, so it counts as a needed change here.
				    boolean bMatchingLevelMapping = RepositoryHelper.compareLevelMapping(sourceRepository,strDependency,targetRepository,strMappedColumn,mapDependencyMap);
				    if (!bMatchingLevelMapping)
				    	bTargetModified = true;
				  }
			  }
			}
// True means cloneRequest would, for at least one column or formula, change the target repository.
return(bTargetModified);
	
}






/**
 * Prompt counterpart of the report check, mirroring cloneObject: columns come from
 * getPromptColumns and every presentation-column key of the mapping is translated. Returns true
 * when a derived column's dependency targets are missing or a fact column's level mapping differs;
 * it creates nothing itself.
 */
public static boolean isModificationRequired(CAFWizard cafWizard, 
		                                     String strObjectSignature,
			                                 String strObjectXML,
			                                 HashMap<String, String> mappingInfo)
                         throws JAXBException, IOException, InterruptedException, XMLParseException, SAXException, 
				                   ServiceException, Exception, InvalidMappingException, GenericException
{
	boolean bTargetModified = false;
	HashMap<String, String> mapEntityMapping = new HashMap();
	mapEntityMapping.putAll(mappingInfo);
	
	String strSourceSubjectArea = getSubjectArea(strObjectXML,strObjectSignature);
	String strTargetSubjectArea = cafWizard.getCatalogName();
	cafWizard.getBusinessModel();		
	GenericRepository sourceRepository = cafWizard.getSourceRep();
	GenericRepository targetRepository = cafWizard.getTargetRep();
	
	
	HashMap<String, String> mapSourceLogicalToPresentation = new HashMap();
	HashMap<String, String> mapTargetLogicalToPresentation = new HashMap();
	
	HashMap<String,String> mapOriginalMapping = new HashMap();
	mapOriginalMapping.putAll(mapEntityMapping);
	
	HashMap<String,String> mapLogicalEntityMapping = new HashMap();
	HashMap<String,String> mapFolderMapping = new HashMap();
	
	
	//Build the logical and folder mappings from the entity mapping
	Iterator iterMapping = mapOriginalMapping.keySet().iterator();
	while (iterMapping.hasNext())
	{
	  String strSource = (String)iterMapping.next();
	  String strTarget = (String)mapOriginalMapping.get(strSource);
	  // As in cloneObject, every presentation-column key is translated regardless of subject area.
	  if(sourceRepository.getPresentationLayer().isColumnExists(strSource))
	   {
		  String strSourceLogicalName = sourceRepository.getPresentationLayer().getLogicalColumnName(strSource);
		  String strTargetLogicalName = targetRepository.getPresentationLayer().getLogicalColumnName(strTarget);
		  mapSourceLogicalToPresentation.put(strSourceLogicalName,strSource);
		  mapTargetLogicalToPresentation.put(strTargetLogicalName,strTarget);
		  mapLogicalEntityMapping.put(strSourceLogicalName,strTargetLogicalName);
		  
		  //The following mappings are to create alias table in target
		  mapFolderMapping.put(RepositoryHelper.getModelNameFromQName(strSourceLogicalName),RepositoryHelper.getModelNameFromQName(strTargetLogicalName));
		  
		  strSource = RepositoryHelper.getParentNameFromQName(strSource);
		  strTarget = RepositoryHelper.getParentNameFromQName(strTarget);
		  mapFolderMapping.put(strSource,strTarget);
		  
		  strSourceLogicalName = RepositoryHelper.getParentNameFromQName(strSourceLogicalName);
		  strTargetLogicalName = RepositoryHelper.getParentNameFromQName(strTargetLogicalName);
		  mapFolderMapping.put(strSourceLogicalName,strTargetLogicalName);
	    }
		else
			mapLogicalEntityMapping.put(strSource,strTarget);
	  
	}//End of loop iterating over mapOriginalMapping		
		  
	  HashMap<String,String> mapDependencies = new HashMap();
	  HashMap<String,String> mapIgnorePresentationCols = new HashMap();
	  HashMap<String,String> mapDependencyMap = new HashMap();
	  HashMap<String,String> mapCriteriaColumnMap = new HashMap();
	  // Prompt columns are the only source, so no ignore list or filter columns apply.
	  HashMap mapCriteriaCols = getPromptColumns(strObjectXML);
	  HashMap<String,String> mapPresentationCols = new HashMap();
	  mapPresentationCols.putAll(mapCriteriaCols);
		
	  Iterator iterPresentationCols = mapPresentationCols.keySet().iterator();
	  while (iterPresentationCols.hasNext())
	  {
	    String strPresentationColumn = (String)iterPresentationCols.next();
	    String strLogColumn = sourceRepository.getPresentationLayer().getLogicalColumnName(strPresentationColumn);
	      
	    HashMap mapLogicalDependencies = new HashMap();
	    mapLogicalDependencies.putAll(sourceRepository.getLogicalLayer().getDependencies(strLogColumn,true));
		  
	    Iterator iterDependency = mapLogicalDependencies.keySet().iterator();
	    while (iterDependency.hasNext())
	    {
			      String strDependency = (String)iterDependency.next();
			      
			      // Exclude dimension levels unless the column belongs to a fact folder
			      if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency) && !sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strLogColumn)))
			    	  continue;
			      
			      mapDependencies.put(strDependency, strDependency);
			      
			      if(mapCriteriaCols.containsKey(strPresentationColumn))
			      {
			    	  mapCriteriaColumnMap.put(strPresentationColumn, strPresentationColumn);
			    	  mapCriteriaColumnMap.put(strDependency, strDependency);
			      }
				      
		}
	  }
	  
	  
	    Iterator iterDependency = mapDependencies.keySet().iterator();
	    while (iterDependency.hasNext())
	    {
	      String strDependency = (String)iterDependency.next();
	      
	       // Consider Only Columns from Dependencies 
	      if(sourceRepository.getLogicalLayer().isColumnExists(strDependency) && !sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
	      {
	    	  if(mapLogicalEntityMapping.containsKey(strDependency))
			  {
	    		  String strSourceColumnName = sourceRepository.getPresentationLayer().getMappedToColumn(strSourceSubjectArea,strDependency);
	    		  String strTargetColumnName = targetRepository.getPresentationLayer().getMappedToColumn(strTargetSubjectArea,(String)mapLogicalEntityMapping.get(strDependency));
	    		  mapOriginalMapping.put(strSourceColumnName,strTargetColumnName);
	    		  mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
			  }
	      }
	    }
		    
		iterDependency = mapDependencies.keySet().iterator();
		while (iterDependency.hasNext())
		{
			String strDependency = (String)iterDependency.next();
			
			if(sourceRepository.getLogicalLayer().isDimLevelExists(strDependency))
			{
				if(mapLogicalEntityMapping.containsKey(strDependency))
					mapDependencyMap.put(strDependency, (String)mapLogicalEntityMapping.get(strDependency));
			}
		}
		  
	  if(mapDependencies.isEmpty())
		  bTargetModified = false;
		 
		  mapDependencyMap.putAll(mapFolderMapping);
		    
		  if(!mapIgnorePresentationCols.isEmpty())
		  {
			  iterPresentationCols = mapIgnorePresentationCols.keySet().iterator();
			  while(iterPresentationCols.hasNext())
			  {
				 String strQPresentationColumn  = (String)iterPresentationCols.next();
				 mapPresentationCols.remove(strQPresentationColumn); 
			  }
		  }
		  
		  iterPresentationCols = mapPresentationCols.keySet().iterator();
		  while (iterPresentationCols.hasNext())
		  {
		    String strQPresentationColumn = (String)iterPresentationCols.next();
		    String strDependency = null; 
		    
		    if (sourceRepository.getPresentationLayer().isColumnExists(strQPresentationColumn))
		      strDependency = sourceRepository.getPresentationLayer().getLogicalColumnName(strQPresentationColumn);
		 
		    if (sourceRepository.getLogicalLayer().isColumnExists(strDependency)){
		        
		      //To Handle derived columns
			  if (sourceRepository.getLogicalLayer().isDerivedColumn(strDependency))
			  {
			      // Negated so a missing dependency target marks the prompt as needing changes.
			      boolean bReturnValue = !RepositoryHelper.isDependencyTargetExists(strSourceSubjectArea,strTargetSubjectArea,
    		   			   sourceRepository,targetRepository,strDependency,mapDependencyMap);
				  bTargetModified = (bTargetModified || bReturnValue);
				  continue;
			  }
			    
			  //Check Level Mapping for fact columns
			  if (sourceRepository.getLogicalLayer().isFactFolder(RepositoryHelper.getParentNameFromQName(strDependency)) && mapLogicalEntityMapping.containsKey(strDependency))
			  {
			    String strMappedColumn = (String)mapLogicalEntityMapping.get(strDependency);
			    
			    // Same level comparison as the report check, deciding whether cloneObject would
			    // create a duplicate.
			    boolean bMatchingLevelMapping = RepositoryHelper.compareLevelMapping(sourceRepository,strDependency,targetRepository,strMappedColumn,mapDependencyMap);
			    if (!bMatchingLevelMapping)
				    	bTargetModified = true;
				  }
		  }
		}
// True means cloneObject would modify the target repository for this prompt.
return(bTargetModified);
	}
}
