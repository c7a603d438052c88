/*
 * Turns a binary repository file into a JAXB object graph by running an external generator under
 * SAROOTDIR and unmarshalling the XML it writes, and can marshal a graph back to XML and rebuild
 * the repository file from it. getRepository must run first; every other public method reads the
 * returned Repository's declared object lists or a map built from them. Most methods build HashMap
 * indexes of tables, columns, levels, dimensions, measure definitions and aggregation rules, keyed
 * by trimmed name, id or a dotted, quoted qualified name, and a later duplicate key replaces an
 * earlier one. Some lookups take those maps as input: getDimensionLevelsMap feeds
 * getLevelsForDimension, and getDerivedLogColumnsMap feeds getDerivedCalcsForMeasure. The final
 * string helpers take apart qualified names of the form "A"."B"."C".
 */
package com.oracle.repository;

import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.AggrRuleT;
import com.oracle.xudml.bindings.ColumnMappingT;
import com.oracle.xudml.bindings.DimensionT;
import com.oracle.xudml.bindings.LogicalColumnT;
import com.oracle.xudml.bindings.LogicalLevelT;
import com.oracle.xudml.bindings.LogicalTableT;
import com.oracle.xudml.bindings.MeasureDefnT;
import com.oracle.xudml.bindings.ObjectListT;
import com.oracle.xudml.bindings.ObjectT;
import com.oracle.xudml.bindings.PhysicalColumnT;
import com.oracle.xudml.bindings.PhysicalTableT;
import com.oracle.xudml.bindings.PresentationColumnT;
import com.oracle.xudml.bindings.PresentationTableT;
import com.oracle.xudml.bindings.RefT;
import com.oracle.xudml.bindings.Repository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Holds only static methods and no state; the private constructor below stops it from being
 * instantiated.
 */
public class RepositoryHelper_old {
	
	private RepositoryHelper_old() {		
	}
	
	/**
	 * The file name must contain ".rpd", because the XML path is the text before its first ".rpd"
	 * plus ".xml", so C:\m\sales.rpd is read back as C:\m\sales.xml; without it, substring(0, -1)
	 * throws StringIndexOutOfBoundsException. SAROOTDIR must be set, since a null value makes the
	 * StringBuffer constructor throw NullPointerException.
	 */
	public static Repository getRepository(String strRpdFilename, 
			String strUsername, 
			String strPassword) throws
			IOException, JAXBException, InterruptedException 
	{
		
		// The context is built from the bindings package, so the unmarshalled root must be one of
		// its generated types.
		JAXBContext templateContext = JAXBContext.newInstance("com.oracle.xudml.bindings");
		
		String strSAROOTDIR = System.getenv("SAROOTDIR");
		int iIndex = strRpdFilename.indexOf(".rpd");
		StringBuffer sbOutputFilename = new StringBuffer(strRpdFilename.substring(0, iIndex));
		sbOutputFilename.append(".xml");
		StringBuffer sbCmdString = new StringBuffer(strSAROOTDIR);
		sbCmdString.append("\\bin\\nQXUDMLGen.exe");
		sbCmdString.append(" -U ");
		sbCmdString.append(strUsername);
		sbCmdString.append(" -P ");
		sbCmdString.append(strPassword);
		sbCmdString.append(" -R ");
		sbCmdString.append(strRpdFilename);
		sbCmdString.append(" -O ");
		sbCmdString.append(sbOutputFilename.toString());
		// Runtime.exec(String) splits the command on whitespace, so the root directory,
		// credentials and paths must not contain spaces or they become separate arguments.
		Process p = Runtime.getRuntime().exec(sbCmdString.toString());
		// Blocks until the generator exits so it has finished writing before the file is read.
		p.waitFor();
		File file = new File(sbOutputFilename.toString());
		// poll a bounded number of times for the generated XML file
		int iRetries = 0;
		while(!file.exists() && iRetries < 50)
			iRetries++;
		Unmarshaller unmarshaller = templateContext.createUnmarshaller();
		// The cast assumes the XML root binds to Repository; any other root throws
		// ClassCastException.
		Repository repository = (Repository)unmarshaller.unmarshal(new File(sbOutputFilename.toString()));
		
		return repository;
		
	}
	
	/**
	 * Maps each physical table's trimmed name to the table; the name alone is the key, so
	 * same-named tables under different parents collide and the last one in list order wins.
	 */
	public static HashMap getPhyTablesMapByName(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapPhyTables = new HashMap();
		List listPhyTables = objectList.getPhysicalTable();
		for(Iterator iter = listPhyTables.iterator(); iter.hasNext();) {
			PhysicalTableT physicalTable = 
				(PhysicalTableT)(iter.next());
			mapPhyTables.put(physicalTable.getName().trim(), physicalTable);
		}
		return mapPhyTables;
		
	}
	
	/**
	 * Keys are the ids as returned, not trimmed; a repeated id keeps the last table.
	 */
	public static HashMap getPhyTablesMapById(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapPhyTables = new HashMap();
		List listPhyTables = objectList.getPhysicalTable();
		for(Iterator iter = listPhyTables.iterator(); iter.hasNext();) {
			PhysicalTableT physicalTable = 
				(PhysicalTableT)(iter.next());
			mapPhyTables.put(physicalTable.getId(), physicalTable);
		}
		return mapPhyTables;
		
	}
	
	/**
	 * Indexes every declared physical column by its untrimmed id.
	 */
	public static HashMap getPhyColumnsMapById(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapPhyColumns = new HashMap();
		List listPhyColumns = objectList.getPhysicalColumn();
		
		for(Iterator iter = listPhyColumns.iterator(); iter.hasNext();) {
			
			PhysicalColumnT physicalColumnT = 
				(PhysicalColumnT)(iter.next());
			mapPhyColumns.put(physicalColumnT.getId(), physicalColumnT);
		}
		return mapPhyColumns;

	}
	
	/**
	 * Only the trimmed column name is the key, so same-named columns in different tables overwrite
	 * each other.
	 */
	public static HashMap getPhyColumnsMapByName(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapPhyColumns = new HashMap();
		List listPhyColumns = objectList.getPhysicalColumn();
		
		for(Iterator iter = listPhyColumns.iterator(); iter.hasNext();) {
			
			PhysicalColumnT physicalColumnT = 
				(PhysicalColumnT)(iter.next());
			mapPhyColumns.put(physicalColumnT.getName().trim(), physicalColumnT);
		}
		return mapPhyColumns;

	}
	
	/**
	 * Keyed by trimmed name alone; logical tables sharing a name in different business models
	 * collapse to the last one.
	 */
	public static HashMap getLogTablesMapByName(Repository repository) {
		
		HashMap mapLogTables = new HashMap();
		List listLogTables = repository.getDECLARE().getLogicalTable();
		
		for(Iterator iter = listLogTables.iterator(); iter.hasNext();) {
			
			LogicalTableT logicalTable = 
				(LogicalTableT)(iter.next());
			mapLogTables.put(logicalTable.getName().trim(), logicalTable);
		}
		return mapLogTables;
		
	}
	
	/**
	 * Keyed by trimmed name alone, with the same last-wins rule for duplicates.
	 */
	public static HashMap getPresentationTablesMapByName(Repository repository) {
		
		HashMap mapLogTables = new HashMap();
		List listPresentationTables = repository.getDECLARE().getPresentationTable();
		
		for(Iterator iter = listPresentationTables.iterator(); iter.hasNext();) {
			
			PresentationTableT presentationTableT = 
				(PresentationTableT)(iter.next());
			mapLogTables.put(presentationTableT.getName().trim(), presentationTableT);
		}
		return mapLogTables;
		
	}
	
	public static HashMap getLogTablesMapById(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapLogTables = new HashMap();
		List listLogTables = objectList.getLogicalTable();
		
		for(Iterator iter = listLogTables.iterator(); iter.hasNext();) {
			
			LogicalTableT logicalTable = 
				(LogicalTableT)(iter.next());
			mapLogTables.put(logicalTable.getId(), logicalTable);
		}
		return mapLogTables;
		
	}
	
	/**
	 * The key is the trimmed parent name, a dot and the trimmed name in double quotes: parent
	 * "BM"."Orders" and name " Amount " give "BM"."Orders"."Amount".
	 */
	public static HashMap getLogColumnsMapByName(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapLogColumns = new HashMap();
		List listLogColumns = objectList.getLogicalColumn();
		
		for(Iterator iter = listLogColumns.iterator(); iter.hasNext();) {
			
			LogicalColumnT logicalColumn = 
				(LogicalColumnT)(iter.next());
			StringBuffer sbName = new StringBuffer(logicalColumn.getParentName().trim());
			sbName.append(".\"");
			sbName.append(logicalColumn.getName().trim());
			sbName.append("\"");
			mapLogColumns.put(sbName.toString(), logicalColumn);
		}
		return mapLogColumns;
		
	}
	
	public static HashMap getLogColumnsMapById(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapLogColumns = new HashMap();
		List listLogColumns = objectList.getLogicalColumn();
		
		for(Iterator iter = listLogColumns.iterator(); iter.hasNext();) {
			
			LogicalColumnT logicalColumn = 
				(LogicalColumnT)(iter.next());
			mapLogColumns.put(logicalColumn.getId(), logicalColumn);
		}
		return mapLogColumns;
		
	}
	
	/**
	 * Unlike getLogColumnsMapByName, no dot is put between parent and quoted name; the joined text
	 * is then passed through StringUtil.findAndReplace with ".." and "." before it is used as the
	 * key.
	 */
	public static HashMap getPresentationColumnsMapByName(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapPresentationColumns = new HashMap();
		List listPresentationColumns = objectList.getPresentationColumn();
		
		for(Iterator iter = listPresentationColumns.iterator(); iter.hasNext();) {
			
			PresentationColumnT presentationColumnT = 
				(PresentationColumnT)(iter.next());
			StringBuffer sbName = new StringBuffer(presentationColumnT.getParentName().trim());
			sbName.append("\"");
			sbName.append(presentationColumnT.getName().trim());
			sbName.append("\"");
			mapPresentationColumns.put(
					StringUtil.findAndReplace(sbName.toString(), "..", "."), presentationColumnT);
		}
		return mapPresentationColumns;
		
	}
	
	public static HashMap getPresentationColumnsMapById(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapPresentationColumns = new HashMap();
		List listPresentationColumns = objectList.getPresentationColumn();
		
		for(Iterator iter = listPresentationColumns.iterator(); iter.hasNext();) {
			
			PresentationColumnT presentationColumnT = 
				(PresentationColumnT)(iter.next());
			mapPresentationColumns.put(presentationColumnT.getId(), presentationColumnT);
		}
		return mapPresentationColumns;
		
	}
	
	/**
	 * Keeps only columns whose isIsDerived flag is true, keyed by id; getDerivedCalcsForMeasure
	 * expects exactly this map, since it casts its keys to String.
	 */
	public static HashMap getDerivedLogColumnsMap(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapDerivedLogColumns = new HashMap();
		List listLogColumns = objectList.getLogicalColumn();
		
		for(Iterator iter = listLogColumns.iterator(); iter.hasNext();) {
			
			LogicalColumnT logicalColumn = 
				(LogicalColumnT)(iter.next());
			if(logicalColumn.isIsDerived())
				mapDerivedLogColumns.put(logicalColumn.getId(), logicalColumn);
			
		}
		
		return mapDerivedLogColumns;
		
	}
	
	/**
	 * Needs the same ".rpd" suffix and SAROOTDIR as getRepository; the XML is written beside the
	 * repository file with ".xml" in place of ".rpd", then the external tool rebuilds the
	 * repository file from it.
	 */
	public static void saveRepositoryToDisk(Repository repository, String strRpdFilename) 
				throws JAXBException, IOException, InterruptedException {
		
		String strXMLFilename = strRpdFilename;
		int iIndex = strXMLFilename.indexOf(".rpd");
		strXMLFilename = strXMLFilename.substring(0, iIndex) + ".xml";
		System.out.print("\nSaving repository to file " + strRpdFilename + "...");
		
		JAXBContext templateContext = JAXBContext.newInstance("com.oracle.xudml.bindings");
		Marshaller marshaller = templateContext.createMarshaller();
		
		// try-with-resources closes the stream before the tool starts, so the tool reads a
		// complete, flushed XML file.
		try(FileOutputStream fos = new FileOutputStream(strXMLFilename)) {
			marshaller.marshal(repository, fos);
		}
		String strSAROOTDIR = System.getenv("SAROOTDIR");
		StringBuffer sbCmdString = new StringBuffer(strSAROOTDIR);
		sbCmdString.append("\\bin\\nQXUDMLExec.exe -U Administrator");
		sbCmdString.append(" -I ");
		sbCmdString.append(strXMLFilename);
		sbCmdString.append(" -O ");
		sbCmdString.append(strRpdFilename);
		sbCmdString.append(" -S C:\\AppTemplates\\xudml.xsd");
		// As in getRepository, exec splits the command on whitespace, so both paths must be free
		// of spaces.
		Process p = Runtime.getRuntime().exec(sbCmdString.toString());
		int iExitCode = p.waitFor();
		// A nonzero exit status becomes an IOException, so "[DONE]" is printed only after a
		// successful rebuild.
		if(iExitCode != 0)
			throw new IOException("nQXUDMLExec.exe exited with status " + iExitCode);
		System.out.println("[DONE]\n");
		
	}
	
	/**
	 * Chains two passes: numeric physical columns keyed by expression, then logical columns whose
	 * mapping uses one of them; the result maps an untrimmed logical column name to the physical
	 * column id as a String.
	 */
	public static HashMap getMeasuresMap(Repository repository)
				throws JAXBException, IOException{
		
		HashMap mapPhyMeasureCols = getPhysicalMeasureCols(repository);
		HashMap mapLogicalMeasures = getLogicalMeasureCols(repository, mapPhyMeasureCols);
		
		return mapLogicalMeasures;
		
	}
	
	/**
	 * Matching is by exact, case-sensitive text, so a mapping expression must have exactly the
	 * form getPhysicalMeasureCols builds, and a logical column's mapped expression must equal
	 * parent."name" as rebuilt in the second loop.
	 */
	private static HashMap getLogicalMeasureCols(
				Repository repository, HashMap mapPhyMeasureCols) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapLogMeasureCols = new HashMap();
		HashMap mapLogicalMeasures = new HashMap();

		List colMappings = objectList.getColumnMapping();
		for(Iterator iter = colMappings.iterator(); iter.hasNext();) {
			
			ColumnMappingT colMapping = (ColumnMappingT)(iter.next());
			String strMappingExpr = colMapping.getExpr().trim();
			String strLogExpr = colMapping.getLogicalColumn().getExpr().trim();
			
			// Keeps only mappings whose physical side is a numeric measure column, as logical
			// expression to physical expression.
			if(mapPhyMeasureCols.containsKey(strMappingExpr))
				mapLogMeasureCols.put(strLogExpr, strMappingExpr);

		}
		
		List logColumns = objectList.getLogicalColumn();
		for(Iterator iter = logColumns.iterator(); iter.hasNext();) {
			
			LogicalColumnT logColumn = 
				(LogicalColumnT)(iter.next());

			String strName = logColumn.getName().trim();
			String strParentName = logColumn.getParentName().trim();
			StringBuffer sbLogExpr = new StringBuffer(strParentName);
			sbLogExpr.append(".");
			sbLogExpr.append("\"");
			sbLogExpr.append(strName);
			sbLogExpr.append("\"");
			if(mapLogMeasureCols.containsKey(sbLogExpr.toString())) {

				// Keys use the untrimmed name, so two measure columns with the same name in
				// different tables leave only the later one.
				mapLogicalMeasures.put(logColumn.getName(), 
						mapPhyMeasureCols.get(mapLogMeasureCols.get(sbLogExpr.toString())).toString());
			}
		}
		return mapLogicalMeasures;
		
	}

	/**
	 * Returns the first mapping whose trimmed logical expression equals the argument ignoring
	 * case, or null; the argument itself is not trimmed, so surrounding spaces prevent a match.
	 */
	public static ColumnMappingT getPhysicalMappingForCol(
				Repository repository, String strQLogColName) {
		
		ColumnMappingT columnMappingT = null;
		List listColMappings = repository.getDECLARE().getColumnMapping();
		for(Iterator iter = listColMappings.iterator(); iter.hasNext();) {
			
			ColumnMappingT tempColumnMappingT = (ColumnMappingT)(iter.next());
			if(tempColumnMappingT.getLogicalColumn().getExpr().trim().equalsIgnoreCase(strQLogColName)) {

				columnMappingT = tempColumnMappingT;
				break;
			}
			
		}
		return columnMappingT;
		
	}

	/**
	 * The mapping must not be null. Gathers every mapping whose trimmed physical expression equals
	 * this one's ignoring case and whose untrimmed logical expression contains strBMName as a
	 * case-sensitive substring; the given column's own expression is included when it passes the
	 * filter. The TreeSet sorts the expressions and drops duplicates.
	 */
	public static TreeSet getColsWithSameMapping(
			Repository repository, ColumnMappingT columnMappingT, String strBMName) {
		
		String strPhyExpr = columnMappingT.getExpr().trim();
		
		ArrayList alCols = new ArrayList();
		List listColMappings = repository.getDECLARE().getColumnMapping();
		for(Iterator iter = listColMappings.iterator(); iter.hasNext();) {
			
			ColumnMappingT tempColumnMappingT = (ColumnMappingT)(iter.next());
			String strTempPhyExpr = tempColumnMappingT.getExpr().trim();
			
			if(strTempPhyExpr.equalsIgnoreCase(strPhyExpr) 
					&& tempColumnMappingT.getLogicalColumn().getExpr().indexOf(strBMName) != -1) {
	
				alCols.add(tempColumnMappingT.getLogicalColumn().getExpr().trim());
				
			}
			
		}
		
		return new TreeSet(alCols);
		
	}
	
	/**
	 * Returns the sorted qualified names of all levels whose column list holds a reference equal,
	 * after trimming and ignoring case, to the given column; levels without a column list are
	 * skipped.
	 */
	public static TreeSet getLevelsForCol(Repository repository, String strQLogColName) {
		
		ArrayList alLevels = new ArrayList();
		List listLevels = repository.getDECLARE().getLogicalLevel();
		Iterator iterLevels = listLevels.iterator();
		
		while(iterLevels.hasNext()) {
			
			LogicalLevelT logicalLevelT = (LogicalLevelT)(iterLevels.next());
			if(logicalLevelT.getColumns() != null) {
				
				List listColumns = logicalLevelT.getColumns().getRefLogicalColumn();
				Iterator iterCols = listColumns.iterator();
				while(iterCols.hasNext()) {
	
					RefT refTColumn = (RefT)(iterCols.next());
					if(refTColumn.getQualifiedName().trim().equalsIgnoreCase(strQLogColName)) {
						
						alLevels.add(getQualifiedName(logicalLevelT));
						
					}
				
				}
				
			}
			
		}
		return new TreeSet(alLevels);
		
	}
	
	/**
	 * Only columns whose data type is DOUBLE, FLOAT, INT, SMALLINT or TINYINT, in any case, are
	 * treated as measures; a null data type throws NullPointerException in compareToIgnoreCase.
	 */
	private static HashMap getPhysicalMeasureCols(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapPhyMeasureCols = new HashMap();
		List physicalColumns = objectList.getPhysicalColumn();
		
		for(Iterator iter = physicalColumns.iterator(); iter.hasNext();) {
			
			PhysicalColumnT physicalColumn = 
				(PhysicalColumnT)(iter.next());
			if("DOUBLE".compareToIgnoreCase(physicalColumn.getDataType()) == 0 ||
					"FLOAT".compareToIgnoreCase(physicalColumn.getDataType()) == 0 ||
					"INT".compareToIgnoreCase(physicalColumn.getDataType()) == 0 ||
					"SMALLINT".compareToIgnoreCase(physicalColumn.getDataType()) == 0 ||
					"TINYINT".compareToIgnoreCase(physicalColumn.getDataType()) == 0) {
				
				String strParentName = physicalColumn.getParentName().trim();
				String strExpr = physicalColumn.getParentName().trim(); 
				
				// Puts "" right after the first dot of the first "..": parent "DB".."T" becomes
				// "DB"."".“T" written with straight quotes, and column Amount gives key
				// "DB"."".“T"."Amount" likewise. With no ".." the index is -1, so "" is put in
				// front of the whole parent name instead.
				int iIndex = strParentName.indexOf("..");
				strParentName = strParentName.substring(0, iIndex + 1) + "\"\"" + 
								strParentName.substring(iIndex + 1);
				
				strExpr = strParentName + ".\"" + physicalColumn.getName() + "\"";
				mapPhyMeasureCols.put(strExpr, physicalColumn.getId());
				
			}
		}
		
		return mapPhyMeasureCols;
		
	}

	/**
	 * Keys come from getQualifiedName, which does not trim, so lookups must use the untrimmed
	 * parent and name text.
	 */
	public static HashMap getDimensionsMap(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapDimensions = new HashMap();
		List listDimensions = objectList.getDimension();
		
		for(Iterator iter = listDimensions.iterator(); iter.hasNext();) {
			
			DimensionT dimensionT = (DimensionT)(iter.next());
			mapDimensions.put(getQualifiedName(dimensionT), dimensionT);
			
		}
		
		return mapDimensions;
		
	}

	/**
	 * Keyed by trimmed parent name; if two definitions share a parent, the later one replaces the
	 * earlier.
	 */
	public static HashMap getMeasureDefnMap(Repository repository) {
		
		HashMap mapMeasureDefns = new HashMap();
		List listMeasureDefns = repository.getDECLARE().getMeasureDefn();
		Iterator iterMeasureDefn = listMeasureDefns.iterator();
		while(iterMeasureDefn.hasNext()) {
			
			MeasureDefnT measureDefnT = (MeasureDefnT)(iterMeasureDefn.next());
			mapMeasureDefns.put(measureDefnT.getParentName().trim(), measureDefnT);
			
		}
		return mapMeasureDefns;
		
	}
	
	/**
	 * The key joins trimmed parent and trimmed name with a bare dot and no quotes, unlike the
	 * quoted qualified names built elsewhere.
	 */
	public static HashMap getAggrRulesMapByName(Repository repository) {
		
		HashMap mapAggrRules = new HashMap();
		List listAggrRules = repository.getDECLARE().getAggrRule();
		Iterator iterAggrRules = listAggrRules.iterator();
		while(iterAggrRules.hasNext()) {
			
			AggrRuleT aggrRuleT = (AggrRuleT)(iterAggrRules.next());
			mapAggrRules.put(aggrRuleT.getParentName().trim() + "." + aggrRuleT.getName().trim(), aggrRuleT);
			
		}
		return mapAggrRules;
		
	}
	
	/**
	 * For each measure definition whose trimmed parent equals the column ignoring case, collects
	 * every aggregation rule whose trimmed parent, cut before its last dot, also equals the
	 * column; "BM"."T"."Amt"."D" is cut to "BM"."T"."Amt". A rule parent with no dot makes
	 * substring(0, -1) throw, and a column with several matching definitions gets its rules added
	 * once per definition.
	 */
	public static ArrayList getAggrRulesForCol(Repository repository, String strQLogCol) {
		
		ArrayList alAggrRules = new ArrayList();
		List listMeasureDefns = repository.getDECLARE().getMeasureDefn();
		Iterator iterMeasureDefn = listMeasureDefns.iterator();
		while(iterMeasureDefn.hasNext()) {
			
			MeasureDefnT measureDefnT = (MeasureDefnT)(iterMeasureDefn.next());
			if(measureDefnT.getParentName().trim().equalsIgnoreCase(strQLogCol)) {

				List listAggrRules = repository.getDECLARE().getAggrRule();
				Iterator iterAggrRule = listAggrRules.iterator();
				while(iterAggrRule.hasNext()) {
					
					AggrRuleT aggrRuleT = (AggrRuleT)(iterAggrRule.next());
					String strParentName = aggrRuleT.getParentName().trim();
					strParentName = strParentName.substring(0, strParentName.lastIndexOf("."));
					if(strParentName.equalsIgnoreCase(strQLogCol)) {
						
						alAggrRules.add(aggrRuleT);
						
					}
					
				}
			}
			
		}
		return alAggrRules;
		
	}
	
	/**
	 * Key is parent."name" built from untrimmed text, the same form getQualifiedName produces;
	 * this map is the input getLevelsForDimension expects.
	 */
	public static HashMap getDimensionLevelsMap(Repository repository) {
		
		ObjectListT objectList = repository.getDECLARE();
		HashMap mapDimensionLevels = new HashMap();
		List listDimensionLevels = objectList.getLogicalLevel();
		
		for(Iterator iter = listDimensionLevels.iterator(); iter.hasNext();) {
			
			LogicalLevelT logicalLevelT = (LogicalLevelT)(iter.next());
			StringBuffer sbQName = new StringBuffer(logicalLevelT.getParentName());
			sbQName.append(".\"");
			sbQName.append(logicalLevelT.getName());
			sbQName.append("\"");
			mapDimensionLevels.put(sbQName.toString(), logicalLevelT);
			
		}
		
		return mapDimensionLevels;
		
	}

	/**
	 * Scans every level in the map and keeps those whose parent name equals strDimensionName
	 * ignoring case; grand-total levels (isIsGTA true) are included only when bSkipTotal is false.
	 * Returns the level ids sorted, so they must be mutually comparable.
	 */
	public static TreeSet getLevelsForDimension(
			String strDimensionName, HashMap mapDimensionLevels, boolean bSkipTotal) {
		
		ArrayList alLevels = new ArrayList();
		
		for(Iterator iter = mapDimensionLevels.keySet().iterator(); iter.hasNext();) {
			
			LogicalLevelT logicalLevelT = 
				(LogicalLevelT)(mapDimensionLevels.get(iter.next()));
			if(logicalLevelT.getParentName().equalsIgnoreCase(strDimensionName)) {

				if(!logicalLevelT.isIsGTA())
					alLevels.add(logicalLevelT.getId());
				else {
					
					if(!bSkipTotal)
						alLevels.add(logicalLevelT.getId());
					
				}
			}
			
		}
		
		return new TreeSet(alLevels);
		
	}
	
	/**
	 * Finds every derived column that uses the given column directly or through other derived
	 * columns. Use is detected by case-sensitive substring search of each expression for a
	 * qualified name: if A's expression names the measure and B's names A, the seed pass finds A,
	 * the next pass adds B, and the pass after finds nothing new, giving {A, B}.
	 */
	public static TreeSet getDerivedCalcsForMeasure(
			String strQLogColName, HashMap mapDerivedLogColumns) {
		
		ArrayList alDerivedCols = new ArrayList();
		HashMap mapProcessedCols = new HashMap();
		// Seeding the processed set with the measure itself, and adding each name before it is
		// expanded, means each name is searched for at most once, so expressions that refer to
		// each other in a cycle still end.
		mapProcessedCols.put(strQLogColName, strQLogColName);
		LogicalColumnT logicalColumn;
		
		for(Iterator iterDerivedCols = 
				mapDerivedLogColumns.keySet().iterator(); iterDerivedCols.hasNext();) {
			
			logicalColumn = 
				(LogicalColumnT)(mapDerivedLogColumns.get(iterDerivedCols.next()));
			if(logicalColumn.getExpr().indexOf(strQLogColName) != -1)
				alDerivedCols.add(logicalColumn.getId());
			
		}
		
		boolean bDone = false;
		while(!bDone) {
			
			// A pass that adds any id clears bDone, so the loop runs until a pass adds nothing.
			bDone = true;
			// Iterates a snapshot because alDerivedCols grows inside the loop; walking the list
			// directly would throw ConcurrentModificationException.
			TreeSet tsDerivedCols = new TreeSet(alDerivedCols);
			Iterator iterCols = tsDerivedCols.iterator();
			while(iterCols.hasNext()) {
				
				logicalColumn = 
					(LogicalColumnT)(mapDerivedLogColumns.get((String)(iterCols.next())));
				// The qualified name is built from untrimmed parent and name text and must match
				// how other expressions spell the column.
				String strQName = getQualifiedName(logicalColumn);
				if(!mapProcessedCols.containsKey(strQName)) {
					
					mapProcessedCols.put(strQName, strQName);
					for(Iterator iterDerivedCols = 
							mapDerivedLogColumns.keySet().iterator(); iterDerivedCols.hasNext();) {
						
						logicalColumn = 
							(LogicalColumnT)(mapDerivedLogColumns.get(iterDerivedCols.next()));
						if(logicalColumn.getExpr().indexOf(strQName) != -1) {
							
							alDerivedCols.add(logicalColumn.getId());
							bDone = false;
						}
						
					}
				}
				
			}
			
		}
		
		// The list can hold repeated ids; the TreeSet removes them and sorts the result.
		return new TreeSet(alDerivedCols);
		
	}
	
	/**
	 * Linear scan in HashMap order for a table whose parent is strBMName wrapped in double quotes,
	 * so Sales matches parent "Sales", and whose name equals strTableName, both ignoring case;
	 * returns null when none match.
	 */
	public static LogicalTableT getLogicalTable(
				String strBMName, String strTableName, HashMap mapLogicalTables) {
		
		LogicalTableT logicalTableTl = null;
		for(Iterator iter = mapLogicalTables.keySet().iterator(); iter.hasNext();) {
			
			LogicalTableT tempLogicalTableT = (LogicalTableT)(mapLogicalTables.get(iter.next()));
			if(tempLogicalTableT.getParentName().equalsIgnoreCase("\"" + strBMName + "\"") &&
					tempLogicalTableT.getName().equalsIgnoreCase(strTableName)) {
				
				logicalTableTl = tempLogicalTableT;
				break;
				
			}
		}
		
		return logicalTableTl;
		
	}
	
	/**
	 * Same scan, but the parent must equal "BM"."" for business model BM; returns null when none
	 * match.
	 */
	public static PresentationTableT getPresentationTable(
			String strBMName, String strTableName, HashMap mapPresentationTables) {
	
		PresentationTableT presentationTableT = null;
		for(Iterator iter = mapPresentationTables.keySet().iterator(); iter.hasNext();) {
			
			PresentationTableT tempPresentationTableT = 
				(PresentationTableT)(mapPresentationTables.get(iter.next()));
			if(tempPresentationTableT.getParentName().
					equalsIgnoreCase("\"" + strBMName + "\".\"\"") &&
					tempPresentationTableT.getName().equalsIgnoreCase(strTableName)) {
				
				presentationTableT = tempPresentationTableT;
				break;
				
			}
		}
		
		return presentationTableT;
	
	}
	
	/**
	 * Parent "Sales" and name Orders give "Sales"."Orders"; neither part is trimmed.
	 */
	public static String getQualifiedName(ObjectT objectT) {
		
		StringBuffer sbQName = new StringBuffer(objectT.getParentName());
		sbQName.append(".\"");
		sbQName.append(objectT.getName());
		sbQName.append("\"");
		return sbQName.toString();
		
	}
	
	/**
	 * For "Sales"."Orders"."Amt", cutting one character before the last dot leaves "Sales"."Orders
	 * without its closing quote, then skipping two characters past the first dot gives Orders.
	 * Like the helpers below, it relies on the dots being only separators, not part of a quoted
	 * name.
	 */
	public static String getFolderNameFromQName(String strQName) {
		
		String strFolderName = strQName.substring(0, strQName.lastIndexOf(".") - 1);
		strFolderName = strFolderName.substring(strFolderName.indexOf(".") + 2);
		return strFolderName;
		
	}

	/**
	 * "Sales"."Orders"."Amt" gives "Sales"."Orders"; a name with no dot makes substring(0, -1)
	 * throw.
	 */
	public static String getParentNameFromQName(String strQName) {
		
		String strFolderName = strQName.substring(0, strQName.lastIndexOf("."));
		return strFolderName;
		
	}

	/**
	 * Strips the quotes around the first segment: "Sales"."Orders" gives Sales; the first segment
	 * must be quoted.
	 */
	public static String getBusinessModelNameFromQName(String strQName) {
		
		String strBMName = strQName.substring(1, strQName.indexOf(".") - 1);
		return strBMName;
		
	}

	/**
	 * Skips the last dot and the opening quote, then drops the last character:
	 * "Sales"."Orders"."Amt" gives Amt.
	 */
	public static String getEntityNameFromQName(String strQName) {
		
		String strName = strQName.substring(strQName.lastIndexOf(".") + 2);
		strName = strName.substring(0, strName.length() - 1);
		return strName;
		
	}

}
