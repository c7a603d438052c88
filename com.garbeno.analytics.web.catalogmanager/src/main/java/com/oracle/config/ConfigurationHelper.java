/*
 * Reads configuration values and mapping rows through an ODBC data source and writes them out as
 * an XML Configuration document with JAXB. generateConfigXML drives the work: it fetches single
 * values for the template and target instances and repositories through returnsingleobject, then
 * has getMappings walk the numbered Mapping tables, turning each table into one report grouped
 * under a subject area. addSubjectArea and getMapping build the bound objects, all taken from the
 * shared static ObjectFactory. The finished tree is one target repository holding one template
 * repository whose subject areas carry the reports, marshalled to the named file.
 */
package com.oracle.config;

import com.oracle.util.StringUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import sun.jdbc.odbc.JdbcOdbcDriver;

public class ConfigurationHelper {
	
	/**
	 * Private constructor keeps the class static-only.
	 */
	private ConfigurationHelper(){} 
	
	/**
	 * One factory serves every static method; it has no fields, so sharing it carries no state
	 * between calls.
	 */
	private static ObjectFactory objFactory = new ObjectFactory();

	/**
	 * Each InstanceT and repository takes columns 2, 3 and 4 of the Configuration row whose first
	 * column matches its type name, as value or path, then username, then password. A missing row
	 * yields empty strings, not nulls. The output file is created anew at the given name.
	 */
	public static void generateConfigXML(String strDataSourceName, String strXMLFilename) throws JAXBException, SQLException, FileNotFoundException {
		// The context is built from the package name, so JAXB resolves the bound classes through
		// the ObjectFactory in com.oracle.config.
		JAXBContext jaxbContext = JAXBContext.newInstance("com.oracle.config");
		Marshaller marshaller = jaxbContext.createMarshaller();
		// Adds indentation only; the XML content is unchanged.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		// Load the JDBC-ODBC Bridge Driver.
		DriverManager.registerDriver(new JdbcOdbcDriver());
		Connection conn = DriverManager.getConnection("jdbc:odbc:"
				+ strDataSourceName);
		InstanceT sourceInstance = objFactory.createInstanceT();
		sourceInstance.setValue(returnsingleobject(conn, "TemplateInstance", 2));
		sourceInstance.setUsername(returnsingleobject(conn,
				"TemplateInstance", 3));
		sourceInstance
				.setPassword(returnsingleobject(conn, "TemplateInstance", 4));

		InstanceT targetInstance = objFactory.createInstanceT();
		targetInstance.setValue(returnsingleobject(conn, "TargetInstance", 2));
		targetInstance
				.setUsername(returnsingleobject(conn, "TargetInstance", 3));
		targetInstance
				.setPassword(returnsingleobject(conn, "TargetInstance", 4));

		
		Configuration config = objFactory.createConfiguration();
		// getTargetRpd returns the live list, so adding target to it further down is what places
		// the target inside config.
		List listTarget = config.getTargetRpd();
		TargetObjectT target = objFactory.createTargetObjectT();
		// Same live-list pattern: the template repository is nested inside the target by adding it
		// to this list.
		List listTemplate = target.getTemplateRpd();
		target.setPath(returnsingleobject(conn, "TargetRpd", 2));
		target.setUsername(returnsingleobject(conn, "TargetRpd", 3));
		target.setPassword(returnsingleobject(conn, "TargetRpd", 4) != null ? ConfigurationHelper.returnsingleobject(conn, "TargetRpd", 4) : "");

		TemplateObjectT templateRpd = objFactory.createTemplateObjectT();
		// getMappings fills this live list, so its subject areas land directly inside templateRpd.
		List listSubjectArea = templateRpd.getSubjectArea();
		templateRpd.setPath(returnsingleobject(conn, "TemplateRpd", 2));
		templateRpd.setUsername(returnsingleobject(conn, "TemplateRpd", 3));
		templateRpd.setPassword(returnsingleobject(conn, "TemplateRpd", 4) != null ? ConfigurationHelper.returnsingleobject(conn, "TemplateRpd", 4)  : "");

		// Passes the data source name rather than conn; getMappings registers the driver again and
		// opens its own connection.
		getMappings(listSubjectArea, strDataSourceName);
		listTemplate.add(templateRpd);
		listTarget.add(target);
		
		config.setTemplateInstance(sourceInstance);
		config.setTargetInstance(targetInstance);
		// Marshalling reads the tree as it stands at this call, so every child must already be
		// attached.
		marshaller.marshal(config, new FileOutputStream(strXMLFilename));
	}

	/**
	 * Returns column iColumnIndex of the first row whose first column equals strConfigType
	 * ignoring case, trimmed, or "" when no row matches or the cell is null. Each call runs a
	 * fresh full-table query, so generateConfigXML queries once per value it reads.
	 */
	public static String returnsingleobject(Connection conn,
			String strConfigType, int iColumnIndex) throws SQLException {
		Statement stmnt = conn.createStatement();
		// Any type other than the four listed below is looked up in the Mapping table.
		String strTableName = "Mapping";

		if (strConfigType.compareToIgnoreCase("TemplateInstance") == 0
				|| strConfigType.compareToIgnoreCase("TemplateRpd") == 0
				|| strConfigType.compareToIgnoreCase("TargetInstance") == 0
				|| strConfigType.compareToIgnoreCase("TargetRpd") == 0) {
			strTableName = "Configuration";
		}
		// The table name goes inside square brackets with a trailing dollar sign, e.g.
		// [Configuration$].
		String query = "select * from [" + strTableName + "$];";
		String strValue = "";
		ResultSet resultSet = stmnt.executeQuery(query);
		while (resultSet.next()) {
			String strType = resultSet.getString(1);
			// Rows with a null first column never match.
			if (strType != null && strType.compareToIgnoreCase(strConfigType) == 0) {
				strValue = resultSet.getString(iColumnIndex);
				strValue = strValue == null ? "" : strValue.trim();
				// Stops at the first match, so later rows of the same type are ignored.
				break;
			}
		}
		resultSet.close();
		return strValue;
	}

	/**
	 * Reads tables Mapping1, Mapping2 and so on until a query throws, making one ReportObjectT per
	 * table. In a table, each row's first column names its kind: rows either set the current
	 * subject area, business model and report names, or add column, level, formula,
	 * navigation-path and ignored-column entries. Reports whose subject-area source and target
	 * match are gathered under one SubjectAreaT, and subject areas are appended to listSubjectArea
	 * in order of first appearance.
	 */
	private static void getMappings(List listSubjectArea, String strDataSourceName) throws JAXBException, SQLException {
		// Load the JDBC-ODBC Bridge Driver.
		DriverManager.registerDriver(new JdbcOdbcDriver());
		Connection conn = DriverManager.getConnection("jdbc:odbc:"+ strDataSourceName);
		// The post-increment inside the query string makes the first table Mapping1 and advances
		// the index for the next pass.
		int iIndex = 1;
		// Map Subject Area
		HashMap mapSubjectArea = new HashMap();
		boolean bTableExists = true;
		ArrayList alSubjectArea = new ArrayList();				
		// The only exit is a failing query; e.g. after three tables, the lookup of Mapping4 throws
		// and the loop ends.
		while (bTableExists) {
			String query = "select * from [Mapping" + iIndex++ + "$];";
			Statement statement = conn.createStatement();
			// These locals are declared inside the loop, so each table starts with null names,
			// false flags and empty lists; nothing carries over.
			String strKey = null;
			String strSourceSubjectArea = null;
			String strTargetSubjectArea = null;
			String strSourceBusinessModel = null;
			String strTargetBusinessModel = null;
			String strSourceReport = null;
			String strTargetReport = null;
			String strSourceColumn = null;
			String strTargetColumn = null;
			String strSourceLevel = null;
			String strTargetLevel = null;
			String strSourcePath = null;
			String strTargetPath = null;
			String strSource = null;
			String strTarget = null;

			boolean bIgnoreFilter = false;
			boolean bIgnoreMissingColumns = false;
			// Map Columns
			ArrayList alColumns = new ArrayList();
			ArrayList alIgnoreColumns = new ArrayList();
			// Map Formula
			ArrayList alFormula = new ArrayList();
			// Map Level
			ArrayList alLevels = new ArrayList();
			// Map Navigation Path
			ArrayList alPaths = new ArrayList();
			ResultSet resultSet = null;
			try {
				resultSet = statement.executeQuery(query);
			} catch (SQLException e) {
				bTableExists = false;
				// continue re-tests the loop condition, now false, so the loop ends without
				// touching this table.
				continue;
			}
			while (resultSet.next()) {
				ResultSetMetaData metadata = resultSet.getMetaData();
				String strType = resultSet.getString(1);
				// Rows with a null or empty type are skipped entirely.
				if (strType != null && strType.compareTo("") != 0) {
					strType = strType.trim();
					// A text cell sets the flag only when, trimmed, it reads TRUE in any case; a
					// column of any other type leaves the flag unchanged.
					if (strType.compareToIgnoreCase("IgnoreFilter") == 0) {
						if (metadata.getColumnType(2) == 16) { // Yes/No Column
							bIgnoreFilter = resultSet.getBoolean(2);
						} else if (metadata.getColumnType(2) == 12) { // Text Column
							strSource = resultSet.getString(2);
							strSource = strSource == null ? "" : strSource.trim();
							bIgnoreFilter = strSource.compareToIgnoreCase("TRUE") == 0;
						}
						// Keeps flag rows out of the source/target handling below.
						continue;
					} else if (strType.compareToIgnoreCase("IgnoreMissingColumns") == 0) {						
						if (metadata.getColumnType(2) == 16) { // Yes/No Column
							bIgnoreMissingColumns = resultSet.getBoolean(2);
						} else if (metadata.getColumnType(2) == 12) { // Text Column
							strSource = resultSet.getString(2);
							strSource = strSource == null ? "" : strSource.trim();
							bIgnoreMissingColumns = strSource.compareToIgnoreCase("TRUE") == 0;
						}
						continue;
					} 

					strSource = resultSet.getString(2);
					strSource = strSource == null ? "" : strSource.trim();
					strTarget = resultSet.getString(3);
					strTarget = strTarget == null ? "" : strTarget.trim();
	
					// Rows need both a non-empty source and target, except IgnoreColumn rows; e.g.
					// a Column row with an empty target is dropped.
					if ((strSource.compareTo("") != 0 && strTarget.compareTo("") != 0)
							|| strType.compareToIgnoreCase("IgnoreColumn") == 0) {

						// Report, SubjectArea and BusinessModel rows only overwrite the current
						// names, so the last such row of a kind in a table wins.
						if (strType.compareToIgnoreCase("Report") == 0) {
							strSourceReport = strSource;
							strTargetReport = strTarget;
						} else if (strType.compareToIgnoreCase("SubjectArea") == 0) {
							strSourceSubjectArea = strSource;
							strTargetSubjectArea = strTarget;
						} else if (strType.compareToIgnoreCase("BusinessModel") == 0) {
							strSourceBusinessModel = strSource;
							strTargetBusinessModel = strTarget;
						} else if (strType.compareToIgnoreCase("Column") == 0) {
							strSourceColumn = strSource;
							strTargetColumn = strTarget;
							// Uses the subject-area names from an earlier SubjectArea row in this
							// table; if that row comes later or is absent, null is passed. The
							// result is the quoted subject area, two dots, then the quoted column.
							strSourceColumn = StringUtil.addDoubleQuotes(strSourceSubjectArea, false) + "..";
							strSourceColumn += StringUtil.addDoubleQuotes(strSource, false);
							strTargetColumn = StringUtil.addDoubleQuotes(strTargetSubjectArea, false) + "..";
							strTargetColumn += StringUtil.addDoubleQuotes(strTarget, false);
							alColumns.add(getMapping(strSourceColumn, strTargetColumn));
						} else if (strType.compareToIgnoreCase("Level") == 0) {
							strSourceLevel = strSource;
							strTargetLevel = strTarget;
							// Levels are qualified with the business model from an earlier
							// BusinessModel row, so that row must come first too.
							strSourceLevel = StringUtil.generateQualifiedName(strSourceBusinessModel, strSourceLevel, false);
							strTargetLevel = StringUtil.generateQualifiedName(strTargetBusinessModel, strTargetLevel, false);
							alLevels.add(getMapping(strSourceLevel, strTargetLevel));

						} else if (strType.compareToIgnoreCase("Formula") == 0) {
							// Only the source is qualified; the formula target is stored as read.
							strSourceColumn = StringUtil.addDoubleQuotes(strSourceSubjectArea, false) + "..";
							strSourceColumn += StringUtil.addDoubleQuotes(strSource, false);
							alFormula.add(getMapping(strSourceColumn, strTarget));

						} else if (strType.compareToIgnoreCase("NavPath") == 0) {
							strSourcePath = strSource;
							strTargetPath = strTarget;
							alPaths.add(getMapping(strSourcePath, strTargetPath));
						} else if (strType.compareToIgnoreCase("IgnoreColumn") == 0) {
							// Only the source value is kept.
							alIgnoreColumns.add(strSource);
						}
					}
				}
			}
			resultSet.close();
			// Add Subject Area
			SubjectAreaT subjectArea = addSubjectArea(strSourceSubjectArea, strTargetSubjectArea, mapSubjectArea);

			// The key concatenates source and target subject-area names, matching the key
			// addSubjectArea uses.
			strKey = strSourceSubjectArea + strTargetSubjectArea;
			// One key is recorded per table, so repeats occur; the final loop handles them.
			alSubjectArea.add(strKey); 
			
			// Create Report
			ReportObjectT report = objFactory.createReportObjectT();
			report.setSource(strSourceReport);
			report.setTarget(strTargetReport);
			report.setIgnoreFilter(bIgnoreFilter);
			report.setIgnoreMissingColumns(bIgnoreMissingColumns);
			// A business-model mapping is always set; without a BusinessModel row both sides are
			// null.
			report.setBusinessModel(getMapping(strSourceBusinessModel,
					strTargetBusinessModel));
			report.getColumnMapping().addAll(alColumns);
			report.getIgnoreColumn().addAll(alIgnoreColumns);
			report.getLevelMapping().addAll(alLevels);
			report.getFormulaMapping().addAll(alFormula);
			report.getNavPathMapping().addAll(alPaths);

			subjectArea.getReport().add(report);

			mapSubjectArea.put(strKey, subjectArea);

		}
		// Add to list
		Iterator iter  = alSubjectArea.iterator();
		// Walks keys in table order; removing each key after its first use adds every subject area
		// once. For tables keyed A, B, A the list gets A with two reports, then B.
		while(iter.hasNext()) {
			String strKey = (String)iter.next();
			if (mapSubjectArea.containsKey(strKey)) {
				listSubjectArea.add(mapSubjectArea.get(strKey));
				mapSubjectArea.remove(strKey);
			}
		}
	}

	/**
	 * Returns the SubjectAreaT stored under source plus target, creating and storing one on first
	 * use, so later tables with the same pair reuse it.
	 */
	private static SubjectAreaT addSubjectArea(String strSourceSubjectArea,
			String strTargetSubjectArea, HashMap mapSubjectArea) throws JAXBException {
		SubjectAreaT subjectArea = null;
		String strKey = strSourceSubjectArea + strTargetSubjectArea;
		if (!mapSubjectArea.containsKey(strKey)) {
			subjectArea = objFactory.createSubjectAreaT();
			subjectArea.setSource(strSourceSubjectArea);
			subjectArea.setTarget(strTargetSubjectArea);
			mapSubjectArea.put(strKey, subjectArea);
		} else {
			subjectArea = (SubjectAreaT) mapSubjectArea.get(strKey);
		}
		return subjectArea;
	}

	/**
	 * Builds one MappingT pair from the two strings as given; either may be null.
	 */
	private static MappingT getMapping(String strSourceColumn,
			String strTargetColumn) throws JAXBException {
		MappingT mapping = objFactory.createMappingT();
		mapping.setSource(strSourceColumn);
		mapping.setTarget(strTargetColumn);
		return mapping;

	}
}
