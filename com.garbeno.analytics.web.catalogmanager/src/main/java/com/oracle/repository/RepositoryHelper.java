package com.oracle.repository;

import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;
import com.oracle.util.FileUtil;
import com.oracle.util.StringUtil;
import com.oracle.xudml.bindings.LogicalColumnT;
import com.oracle.xudml.bindings.LogicalTableT;
import com.oracle.xudml.bindings.ObjectT;
import com.oracle.xudml.bindings.PhysicalTableT;
import com.oracle.xudml.bindings.PresentationColumnT;
import com.oracle.xudml.bindings.PresentationTableT;
import com.oracle.xudml.bindings.Repository;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class RepositoryHelper {

  public enum AGGR_TYPES{AGGR_AVG, AGGR_COUNT, AGGR_COUNT_DISTINCT, AGGR_MAX, AGGR_MIN, AGGR_SUM};
  
  private RepositoryHelper() {
    
  }

  /**
   * Helper method to get the Repository for an RPD
   * @param strRpdFilename
   * @param strUsername
   * @param strPassword
   * @return
   * @throws Throwable
   */

  public static Repository getRepository(String strRpdFilename, String strUsername, String strPassword) throws Throwable {
    Repository repository = null;

    try {
      if (!FileUtil.isFileExists(strRpdFilename)) {
        GenericException exception = new GenericException();
        exception.setErrorMsg("The file " + strRpdFilename + " does not exist!!!");
        throw exception;
      }

      // convert rpd into XML
      JAXBContext templateContext = JAXBContext.newInstance("com.oracle.xudml.bindings");

      String strSAROOTDIR = System.getenv("SAROOTDIR");

      int iIndex = strRpdFilename.indexOf(".rpd");
      StringBuffer sbOutputFilename = new StringBuffer(strRpdFilename.substring(0, iIndex));
      sbOutputFilename.append(".xml");

      StringBuffer sbCmdString = new StringBuffer(strSAROOTDIR);
      sbCmdString.append("/server/bin/nQXUDMLGen.exe");
      String[] cmdArray = {
          sbCmdString.toString(),
          "-U", strUsername,
          "-P", strPassword,
          "-R", strRpdFilename,
          "-O", sbOutputFilename.toString() };

      // Create a Process object.
      Process p = new ProcessBuilder(cmdArray).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();

      BufferedInputStream errStream = new BufferedInputStream(p.getErrorStream());
      StringWriter swErrorMsg = new StringWriter();
      int iErrByte = errStream.read();
      while (iErrByte != -1) {
        swErrorMsg.append((char) iErrByte);
        iErrByte = errStream.read();
      }
      errStream.close();

      p.waitFor();
      if (swErrorMsg.toString().length() > 0) {
        GenericException exc = new GenericException();
        exc.setErrorMsg(swErrorMsg.toString());
        throw exc;
      }

      Unmarshaller unmarshaller = templateContext.createUnmarshaller();
      repository = (Repository) unmarshaller.unmarshal(new File(sbOutputFilename.toString()));

    } catch (GenericException genExc) {
      throw genExc;
    } catch (Throwable throwable) {
      LogHandler.logStackTrace(throwable.getStackTrace());
      throw throwable;
    }
    return repository;
  }

  /**
   * Method to create a Repository object using an XUDML file
   * @param strXUDMLFilename
   * @return
   * @throws IOException
   * @throws JAXBException
   * @throws InterruptedException
   */

  public static Repository getRepository(String strXUDMLFilename) throws IOException, JAXBException, InterruptedException {

    // Get the XUDML
    JAXBContext templateContext = JAXBContext.newInstance("com.oracle.xudml.bindings");
    Unmarshaller unmarshaller = templateContext.createUnmarshaller();
    Repository repository = (Repository) unmarshaller.unmarshal(new File(strXUDMLFilename));

    return repository;
  }

  /**
   * Method to save changes back to RPD with binding objects
   * @param repository
   * @param strRpdFilename
   * @throws JAXBException
   * @throws IOException
   * @throws InterruptedException
   */

  public static void saveRepositoryToDisk(Repository repository, String strRpdFilename) throws JAXBException, IOException, InterruptedException {
    // save changes into xml
    String strXMLFilename = strRpdFilename;
    int iIndex = strXMLFilename.indexOf(".rpd");
    strXMLFilename = strXMLFilename.substring(0, iIndex) + ".xml";
    LogHandler.logInfo("Saving repository to file " + strRpdFilename + "\n");

    JAXBContext templateContext = JAXBContext.newInstance("com.oracle.xudml.bindings");

    FileOutputStream xmlFile = new FileOutputStream(strXMLFilename);
    Marshaller marshaller = templateContext.createMarshaller();
    marshaller.marshal(repository, xmlFile);
    xmlFile.close();

    String strSAROOTDIR = System.getenv("SAROOTDIR");

    StringBuffer sbCmdString = new StringBuffer(strSAROOTDIR);
    sbCmdString.append("/server/bin/nQXUDMLExec.exe");
    StringBuffer sbSchema = new StringBuffer(strSAROOTDIR);
    sbSchema.append("\\server\\bin\\xudml1.xsd");
    String[] cmdArray = {
        sbCmdString.toString(),
        "-U", "Administrator",
        "-I", strXMLFilename,
        "-O", strRpdFilename,
        "-S", sbSchema.toString() };
    // Create a Process object.
    Process p = new ProcessBuilder(cmdArray).redirectErrorStream(true).start();
    String strOutput = new String(p.getInputStream().readAllBytes());
    int iExitCode = p.waitFor();
    if (iExitCode != 0)
      throw new IOException("nQXUDMLExec.exe exited with status " + iExitCode + ": " + strOutput);

  }

  /**
   * This method takes in a binding Repository object and file name to create an XML file 
   * @param repository XUDML Repository
   * @param strXUDMLFilename Filename
   * @throws JAXBException If Marshaling fails
   * @throws IOException If FileOutputStream Fails
   * @throws InterruptedException If Thread interrupted
   */
  
  public static void saveRepositoryAsXML(Repository repository, String strXUDMLFilename) throws JAXBException, IOException, InterruptedException {
    LogHandler.logInfo("Saving repository to file " + strXUDMLFilename + "\n");
    JAXBContext templateContext = JAXBContext.newInstance("com.oracle.xudml.bindings");
    Marshaller marshaller = templateContext.createMarshaller();
    marshaller.marshal(repository, new FileOutputStream(strXUDMLFilename));
  }

  /**
   * This method gets the Qualified name for the ObjectT. Physical tables without a
   * parent name take the parent from their source table.
   * 
   * @param objectT
   * @return qualified name
   */
  public static String getQualifiedName(ObjectT objectT) {
    String strQName = null;
    String strParentName = null;
    if (objectT.getParentName() != null) {
      strParentName = objectT.getParentName();
    }
    if (objectT.getClass().isInstance(new PhysicalTableT())) {
      PhysicalTableT table = (PhysicalTableT) objectT;
      if (table.getParentName() == null) {
        strParentName = RepositoryHelper.getParentNameFromQName(table.getSourceTable().getRefPhysicalTable().getQualifiedName());
      }
    }
  
    if(strParentName!=null)
    {
      strQName = StringUtil.generateQualifiedName(strParentName, objectT.getName(), false);
      if (objectT.getClass().isInstance(new PresentationTableT())) {
        // collapse empty container names in presentation tables
        strQName = StringUtil.findAndReplace(strQName, ".\"\".", "..");
      }
    } else {
      strQName = StringUtil.addDoubleQuotes(objectT.getName(), false);
    }
    return strQName;
  }

  /**
   * Helper method to return the folder name for an element in a Subject Area
   * 
   * @param strQColumnName
   * @param layer
   * @return
   */
  public static String getFolderNameFromQName(String strQColumnName, GenericRepository.Layer layer) {
    String strFolderName = strQColumnName.substring(0, strQColumnName.lastIndexOf("\".\"") + 1);
    strFolderName = strFolderName.substring(strFolderName.lastIndexOf("\".\"") + 3);
    strFolderName = strFolderName.substring(0, strFolderName.length() - 1);
    return strFolderName;
  }

  /**
   * Helper method to get just the folder qualified name from a column
   * @param strQName
   * @return
   */
  
  public static String getParentNameFromQName(String strQName) {
    String strFolderName = "";
    if (strQName != null && strQName != "") {
      strFolderName = strQName.substring(0, strQName.lastIndexOf("\".\"") + 1);
    }
    return strFolderName;
  }

  /**
   * This method gets the entity name from a qualified Name.
   * @param strQName
   * @return
   */
  
  public static String getEntityNameFromQName(String strQName) {
    String strName = "";

    if (strQName != null && strQName != "") {
      // take the part after the last "."
      strName = strQName.substring(strQName.lastIndexOf("\".\"") + 3);
      
      strName = strName.substring(0, strName.length() - 1); // remove last quote

    }
    return strName;
  }

  /**
   * Helper method to get the BM name from a Qualified Column Name
   * @param strQName
   * @return
   */
  public static String getModelNameFromQName(String strQName) {
    String strBMName = "";

    if (strQName != null && strQName != "") {
      strBMName = strQName.substring(1, strQName.indexOf("\".\""));
    }

    return strBMName;
  }

  /**
   * Helper method to get the Modelname 
   * @param objectT
   * @return
   */
  
  public static String getModelName(ObjectT objectT) {
    String strQName = "";
    if (objectT != null) {
      strQName = getQualifiedName(objectT);
    }
    return getModelNameFromQName(strQName);
  }

  /**
   * Helper method to get the Logical table given the Table and BM name
   * @param strBMName
   * @param strTableName
   * @param mapLogicalTables
   * @return
   */
  
  public static LogicalTableT getLogicalTable(String strBMName, String strTableName, HashMap mapLogicalTables) {
    LogicalTableT logicalTableTl = null;

    // Get all tables from BM
    Iterator iter = mapLogicalTables.keySet().iterator();

    // For each table
    while (iter.hasNext()) {
      LogicalTableT tempLogicalTableT = (LogicalTableT) mapLogicalTables.get(iter.next());

      // Check Parent Name to match BM
      if (tempLogicalTableT.getParentName().equalsIgnoreCase("\"" + strBMName + "\"")
          && tempLogicalTableT.getName().equalsIgnoreCase(strTableName)) {
        logicalTableTl = tempLogicalTableT;
        break;
      }
    }

    return logicalTableTl;
  }

  /**
   * Helper method to get the Logical Tables with Qualified name as key
   * @param repository Binding Repository object
   * @return Map Mapping Logical table name vs LogicalTableT object
   */
  
  public static HashMap getLogTablesMapByName(Repository repository) {
    HashMap mapLogTables = new HashMap();

    List listLogTables = repository.getDECLARE().getLogicalTable();
    Iterator iter = listLogTables.iterator();

    while (iter.hasNext()) {
      LogicalTableT logicalTable = (LogicalTableT) iter.next();
      String strQName = StringUtil.generateQualifiedName(logicalTable.getParentName().trim(), logicalTable.getName().trim(), false);
      LogHandler.logInfo(strQName);
      mapLogTables.put(strQName, logicalTable);
    }

    return mapLogTables;
  }

  /**
   * Helper method to generate the Logical and Presentation column
   * in the Target repository mapped to the source column.
   * 
   * @param strSrcSubjectArea Source Subject Area
   * @param sourceRep Source RPD
   * @param strTargetSubjectArea Target Subject Area
   * @param targetRep Target RPD
   * @param strQSrcColumnName Column being looked at
   * @param strTargetFormula Replaced Formula
   * @param mapDependencyMap Map of replaced columns and their mapping
   * @return Whether the target RPD has been modified
   */
  
  public static boolean generateTargetColumn(String strSrcSubjectArea, GenericRepository sourceRep, String strTargetSubjectArea, GenericRepository targetRep, String strQSrcColumnName, String strTargetFormula, HashMap mapDependencyMap) {

    boolean bTargetModified = false; // whether target repository has been modified

    // get BusinessModel
    String strBusinessModel = targetRep.getPresentationLayer().getCatalogByName(strTargetSubjectArea).getRefBusinessModel().getQualifiedName();
    strBusinessModel = StringUtil.addDoubleQuotes(strBusinessModel, false);

    // if the column has already been mapped to a source, don't continue
    if (mapDependencyMap.containsKey(strQSrcColumnName)) {
      return bTargetModified;
    }

    // if source Column not Found, don't continue
    if (!sourceRep.getLogicalLayer().isColumnExists(strQSrcColumnName)) {
      return bTargetModified;
    }

    String strQColumnName = null;// Qualified Logical Column Name
    String strTargetFolder = "Auto Gen Folder"; // That would be a good folder name :-)
    String strQTargetColumn = null;// Qualified Presentation Column Name
    String strName = null; // Name of the target column

    // get column which needs to be replaced
    LogicalColumnT dependencyColumn = sourceRep.getLogicalLayer().getColumnByQName(strQSrcColumnName);

    String strColumnDesc = dependencyColumn.getDescription();
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy : HH:mm:ss");
    strColumnDesc += "\nResult of Cloning process on " + dateFormat.format(new Date());
    // get column levels
    ArrayList alTempLevels = sourceRep.getLogicalLayer().getLevelsForCol(strQSrcColumnName);

    // generate the new levels list
    ArrayList alLevels = new ArrayList();
    Iterator iterLevel = alTempLevels.iterator();
    
    while (iterLevel.hasNext()) {
      String strLevelName = (String) iterLevel.next();
      if (mapDependencyMap.containsKey(strLevelName)) {
        String strTargetLevelName = (String) mapDependencyMap.get(strLevelName);
        alLevels.add(strTargetLevelName);
      }
    }

    String strLogicalColumnId = null;// Logical To presentation column Id
    boolean bColumnFound = false; // If the column exists in the targetRPD
    LogicalColumnT newColumn = null; // The LogicalColumn in the target RPD
    // check if a sibling column of the column exists which maps to the soure column
    // generate common expression.
    bColumnFound = targetRep.getLogicalLayer().isColumnExistsWithFormula(strBusinessModel, strTargetFormula, alLevels);

    // If sibling column found
    if (bColumnFound) {
      newColumn = targetRep.getLogicalLayer().getColumnByFormula(strBusinessModel, strTargetFormula, alLevels);
      strQColumnName = RepositoryHelper.getQualifiedName(newColumn);
      strName = newColumn.getName();
      mapDependencyMap.put(strQSrcColumnName, strQColumnName);
      // if the parent folder is the BM
      if (strBusinessModel.equals(RepositoryHelper.getParentNameFromQName(newColumn.getParentName()))) {
        // get the presentationColumn which maps to the logical column
        strQTargetColumn = targetRep.getPresentationLayer().getMappedToColumn(strTargetSubjectArea, strQColumnName);
      } else {
        bTargetModified = true;
        strQTargetColumn = null;
        strName = "AUTO_GEN_" + targetRep.getGeneratedColumnSeq();
        strName = StringUtil.toWordCase(strName);
      }
    } else { // Sibling column not found
      bTargetModified = true;
      strTargetFolder = "Auto Gen Folder"; // get parent folder for column
      if (mapDependencyMap.containsKey(dependencyColumn.getParentName())) {
        // set the target folder as the newly created folder
        strTargetFolder = (String) mapDependencyMap.get(dependencyColumn.getParentName());
      } else {
        // create a new folder
        strTargetFolder = targetRep.getLogicalLayer().createTable(strBusinessModel, strTargetFolder, "This folder contains columns generated by the Template Utility");
      }
      strName = "AUTO_GEN_" + targetRep.getGeneratedColumnSeq();
      strName = StringUtil.toWordCase(strName);
      
      // Create the new Logical Column
      strQColumnName = targetRep.getLogicalLayer().createDerivedColumn(strName, strColumnDesc, strTargetFormula, strTargetFolder);
      
      // Get the logical Column Id
      strLogicalColumnId = targetRep.getLogicalLayer().getColumnByQName(strQColumnName).getId();

      LogHandler.logInfo("Creating Logical Column : " + strQColumnName + " for " + strQSrcColumnName);
      LogHandler.logInfo("Formula : " + strTargetFormula);

      // get the column levels
      alLevels = sourceRep.getLogicalLayer().getLevelsForCol(strQSrcColumnName);

      Iterator iterLevels = alLevels.iterator();
      // set each level in the target repository
      while (iterLevels.hasNext()) {
        String strLevelName = (String) iterLevels.next();
        if (mapDependencyMap.containsKey(strLevelName)) {
          String strTargetLevelName = (String) mapDependencyMap.get(strLevelName);
          targetRep.getLogicalLayer().setLevelForCol(strQColumnName, strTargetLevelName);
          LogHandler.logInfo("Setting Level to : " + strTargetLevelName);
        }
      }

      // map the name of this column
      mapDependencyMap.put(strQSrcColumnName, strQColumnName);

      // get the presentation column mapped to the new logical column
      strQTargetColumn = targetRep.getPresentationLayer().getMappedToColumn(strTargetSubjectArea, strQColumnName);

    }

    // get the mapping presentation column
    String strQPresentationColumn = sourceRep.getPresentationLayer().getMappedToColumn(strSrcSubjectArea, strQSrcColumnName);

    // if presentation column does not exist in the target RPD
    if (!targetRep.getPresentationLayer().isColumnExists(strQTargetColumn)) {
      bTargetModified = true;
      String strParentFolder = "";
      // get the presentation columns folder
      if (strQPresentationColumn != null) {
        strParentFolder = RepositoryHelper.getParentNameFromQName(strQPresentationColumn);
      }
      strTargetFolder = "Auto Gen Folder";
      // check if an equivalent folder
      if (mapDependencyMap.containsKey(strParentFolder)) {
        strTargetFolder = (String) mapDependencyMap.get(strParentFolder);
      } else {
        // create a new folder if none exists
        strTargetFolder = targetRep.getPresentationLayer().createTable(strTargetSubjectArea, strBusinessModel, strTargetFolder, "This folder contains columns generated by the Template Utility");
      }

      // create a new presentation column based on the column mapping
      strQColumnName = targetRep.getPresentationLayer().createColumn(strName, strColumnDesc, strQColumnName, strLogicalColumnId, strTargetFolder);
      LogHandler.logInfo("Creating Presentation Column : " + strQColumnName + " for " + strQPresentationColumn + "\n");
      mapDependencyMap.put(strQPresentationColumn, strQColumnName);
    } else {
      mapDependencyMap.put(strQPresentationColumn, strQTargetColumn);
    }
    return bTargetModified;
  }

  /**
   * This method recursively checks if a column is a formula
   * and then trickles down the composite formula to find out
   * if the target repository needs to be updated. Then it calls the generateTargetColumn
   * program to create the required objects and map the source and target
   * @param strSrcSubjectArea Source Subject Area
   * @param strTargetSubjectArea Target Subject Area
   * @param sourceRep Source Repository
   * @param targetRep Target Repository
   * @param strQSrcColumnName Source Column
   * @param mapDependencyMap Mapping of the source column to target columns 
   * @return Wheter the target RPD has been modified
   * @throws GenericException If a column was replaced but not in the mapping file.
   */
  
  public static boolean generateDependencyTargets(String strSrcSubjectArea, String strTargetSubjectArea, GenericRepository sourceRep, GenericRepository targetRep, String strQSrcColumnName, HashMap mapDependencyMap) throws GenericException {

    boolean bTargetModified = false; 

    // Get the Business Area
    targetRep.getPresentationLayer().getCatalogByName(strTargetSubjectArea).getRefBusinessModel().getQualifiedName();

    // If the column has already been mapped, exit
    if (mapDependencyMap.containsKey(strQSrcColumnName)) {
      return bTargetModified;
    }

    // If the column is not part of the source rpd, exit
    if (!sourceRep.getLogicalLayer().isColumnExists(strQSrcColumnName)) {
      return bTargetModified;
    }

    // get column expression
    LogicalColumnT column = sourceRep.getLogicalLayer().getColumnByQName(strQSrcColumnName);

    // if the column is a direct mapping to a table column, then exit. No need to continue
    if (column.getExpr() == null) {
      return bTargetModified;
    }

    // If the column expression is the column itself, exit
    if (strQSrcColumnName.compareTo(column.getExpr()) == 0) {
      return bTargetModified;
    }

    String strFormula = column.getExpr(); // The expression for the column

    // Get all the columns in the formula
    ArrayList alColumns = StringUtil.getLogicalDependencies(column.getExpr());

    HashMap mapLogicalDependencies;
    String strColumn;
    // if no columns in list, the column is directly mapped to the source column. Generate if required.
    if (!alColumns.isEmpty()) {
      Iterator iterColumns = alColumns.iterator();
      // For each column
      while (iterColumns.hasNext()) {
        strColumn = (String) iterColumns.next();

        // get all dependencies for the column, recursively
        mapLogicalDependencies = sourceRep.getLogicalLayer().getDependencies(strColumn, true);

        // if the column has no dependencies, create the target column
        if (mapLogicalDependencies.isEmpty()) {
          // if the column is part of the source repository, get the column from the source repository
          if (sourceRep.getLogicalLayer().isColumnExists(strColumn)) {

            LogicalColumnT dependencyColumn = sourceRep.getLogicalLayer().getColumnByQName(strColumn);

            // Exit if the column is not mapped to anything (expression null) or to itself (aggr)
            if (dependencyColumn.getExpr() == null)
              continue;
            if (strColumn.compareTo(dependencyColumn.getExpr()) == 0)
              continue;

            boolean bModified = generateTargetColumn(strSrcSubjectArea, sourceRep, strTargetSubjectArea, targetRep, strColumn, dependencyColumn.getExpr(), mapDependencyMap);

            bTargetModified = bModified || bTargetModified;
          }
          continue;
        }
        // the column has one or more dependencies
        // fetch each dependency and call this method recursively
        Iterator iterDependency = mapLogicalDependencies.keySet().iterator();
        while (iterDependency.hasNext()) {
          // fetch dependency
          String strDependency = (String) iterDependency.next();
          boolean bModified = generateDependencyTargets(strSrcSubjectArea, strTargetSubjectArea, sourceRep, targetRep, strDependency, mapDependencyMap);
          bTargetModified = bModified || bTargetModified;
        }
        // get the dependencies of the passed in column
        boolean bModified = generateDependencyTargets(strSrcSubjectArea, strTargetSubjectArea, sourceRep, targetRep, strColumn, mapDependencyMap);
        bTargetModified = bModified || bTargetModified;

      }
    }

    // replace columns in formula using the hashmap.
    Iterator iterColumns = alColumns.iterator();
    while (iterColumns.hasNext()) {
      strColumn = (String) iterColumns.next();
      if (!mapDependencyMap.containsKey(strColumn)) {
        GenericException exception = new GenericException();
        exception.setErrorMsg("Dependency : " + strColumn + " missing!!!");
        throw exception;
      }
      // replace formula with the column from the corresponding target repository
      strFormula = StringUtil.findAndReplace(strFormula, strColumn, (String) mapDependencyMap.get(strColumn));
    }

    // Now you have a Formula for the current column. Call the generateTargetColumn method to
    // create the required Column in the Logical Layer and Presentation Layer.
    boolean bModified = generateTargetColumn(strSrcSubjectArea, sourceRep, strTargetSubjectArea, targetRep, strQSrcColumnName, strFormula, mapDependencyMap);
    bTargetModified = bModified || bTargetModified;

    return bTargetModified;
  }

  /**
   * Method to compare if the aggregations in the source and target metrics
   * match the template one. If any metric has a different rule then returns false.
   * 
   * @param mapTemplateColAggr Map Template Metrics
   * @param mapTargetColAggr Map Target Metrics
   * @param mapEntityMapping Mapping of the source and target metric 
   * @return if the source and target aggregations match
   */
  
  public static boolean compareAggregation(HashMap mapTemplateColAggr, HashMap mapTargetColAggr, HashMap mapEntityMapping) {

    boolean bMatchingAggr = true;
    String strDimName;
    String strAggrRuleName;

    // get the dimensions' aggregations from the template repository
    Iterator iterSrc = mapTemplateColAggr.keySet().iterator();

    // for each aggregation, stop at the first mismatch
    while (iterSrc.hasNext() && bMatchingAggr) {
      strDimName = (String) iterSrc.next();
      strAggrRuleName = (String) mapTemplateColAggr.get(strDimName);
      if (strDimName.compareTo(strAggrRuleName) == 0) // if the dimension name and rule name match
        bMatchingAggr = mapTargetColAggr.containsKey(strDimName);
      else
        bMatchingAggr = strAggrRuleName.equals(mapTargetColAggr.get(mapEntityMapping.get(strDimName)));// else compare with the target repository values
    }

    return bMatchingAggr;
  }

  /**
   * Method to compare the level mapping between source and target source level
   * @param templateRepository Template Repository
   * @param strSrcLogicalColumn Source Level
   * @param targetRepository Target Source level
   * @param strTargetLogicalColumn Target Source Level
   * @param mapDependencyMap Map between levels in source and target repo
   * @return Whether the level mapping is matching or not
   */
  
  public static boolean compareLevelMapping(GenericRepository templateRepository, String strSrcLogicalColumn, GenericRepository targetRepository, String strTargetLogicalColumn, HashMap mapDependencyMap) {

    boolean bMatchingLevelMapping = true;
    HashMap mapLevels = new HashMap();

    // Get the source levels for the column stored in the template repo
    ArrayList alSrcLevels = templateRepository.getLogicalLayer().getLevelsForCol(strSrcLogicalColumn);
    
    Iterator iterLevels = alSrcLevels.iterator();

    String strQLevelName;

    // Put them in a Map
    while (iterLevels.hasNext()) {
      strQLevelName = (String) iterLevels.next();
      // use the dependency mapping to match the level name
      mapLevels.put(mapDependencyMap.get(strQLevelName), strQLevelName);
    }

    // Get the levels for the target repository object 
    ArrayList alTargetLevels = targetRepository.getLogicalLayer().getLevelsForCol(strTargetLogicalColumn);

    iterLevels = alTargetLevels.iterator();
    // compare the levels now 
    while (iterLevels.hasNext() && bMatchingLevelMapping) {
      strQLevelName = (String) iterLevels.next();
      bMatchingLevelMapping = mapLevels.containsKey(strQLevelName);
    }
    
    // also check that the number of levels are matching
    bMatchingLevelMapping = bMatchingLevelMapping && alTargetLevels.size() == alSrcLevels.size();

    return bMatchingLevelMapping;
  }

  /**
   * This method performs a consistency check on the RPD using the admin tool.
   * 
   * @param strRpdFilename RPD to do the consistency check
   * @param user Unmanaged user needs for admin tool
   * @param pass Unmanaged password needed for admin tool
   * @throws InterruptedException
   * @throws IOException
   * @throws GenericException
   */
  public static void performConsistencyCheck(String strRpdFilename, String user, String pass) throws InterruptedException, IOException, GenericException {

    String strSAROOTDIR = System.getenv("SAROOTDIR");
    
    String path = strRpdFilename.substring(0, Math.max(strRpdFilename.lastIndexOf("/"), strRpdFilename.lastIndexOf("\\")));

    // Create the config file for the consistency check
    BufferedOutputStream bsConfig;
    StringBuffer sbConfigEntry = new StringBuffer();

    sbConfigEntry.append("Open ");
    sbConfigEntry.append(strRpdFilename);
    sbConfigEntry.append(" " + user);
    sbConfigEntry.append(" " + pass);
    sbConfigEntry.append("\nHide"); // Hides the RPD open window
    sbConfigEntry.append("\nConsistencyCheck ");
    sbConfigEntry.append(path);
    sbConfigEntry.append("/ConsistencyCheck.log");
    sbConfigEntry.append("\nExit");

    bsConfig = new BufferedOutputStream(new FileOutputStream(path + "\\Consistency.config"));
    bsConfig.write(sbConfigEntry.toString().getBytes());
    bsConfig.close();

    StringBuffer sbCmdString = new StringBuffer(strSAROOTDIR);
    sbCmdString.append("/server/bin/AdminTool");
    String[] cmdArray = {
        sbCmdString.toString(),
        "/command",
        path + "\\Consistency.config" };

    // Create a Process object.
    Process p = Runtime.getRuntime().exec(cmdArray);

    p.waitFor();

    // Delete the config; the caller copies the consistency report to the log
    try {
      new File(path + "\\Consistency.config").delete();
    } catch (Throwable exc) {
    }

  }

  /**
   * This method gets the modifications made to an RPD. Returns a map between the name and new name of the present columns
   * @param originalRpd Original Repo
   * @param modifiedRpd Modified Repo
   * @return HashMap with original columns as keys and values as the modified one
   */
  
  public static HashMap getModifications(GenericRepository originalRpd, GenericRepository modifiedRpd) {

    // Mapping of the logical column ID to actual name in original rpd
    HashMap mapColumnIds = new HashMap(); 

    // columns before modifications vs the modified one
    HashMap mapChangedColumns = new HashMap(); 

    ArrayList<PresentationColumnT> alTargetColumns = modifiedRpd.getPresentationLayer().getAllColumns();// all columns in modified Rpd
    ArrayList<PresentationColumnT> alSourceColumns = originalRpd.getPresentationLayer().getAllColumns();// All columns in original rpd

    // For every presentation column in the original repo
    Iterator iterColumns = alSourceColumns.iterator();

    while (iterColumns.hasNext()) {
      PresentationColumnT column = (PresentationColumnT) iterColumns.next();
      String strColumnName = RepositoryHelper.getQualifiedName(column); // The qualified name for the column
      String strColumnID = column.getRefLogicalColumn().getId(); // The Logical column ID for this column

      ArrayList<String> alColumns = new ArrayList<String>(); // An empty array which will contain the list of column in that Logical Column ID
      if (mapColumnIds.containsKey(strColumnID)) {
        alColumns = (ArrayList<String>) mapColumnIds.get(strColumnID); // if this id exsists, get the saved array list
      }

      alColumns.add(strColumnName); // add this new column to the group of all columns mapped to this logical column ID
      mapColumnIds.put(strColumnID, alColumns); // add this modifed arraylist to the mapColumnIds hashmap
    }
    // at the end of this loop, we have a map between logical columns and all sattellite presentation columns 

    // for all columns in modified repo
    iterColumns = alTargetColumns.iterator();
    while (iterColumns.hasNext()) {
      PresentationColumnT column = (PresentationColumnT) iterColumns.next();
      String strTargetColumn = RepositoryHelper.getQualifiedName(column); // Get qualified column name
      String strTargetSA = strTargetColumn.substring(0, strTargetColumn.indexOf(".")); // get subject area
      String strColumnID = column.getRefLogicalColumn().getId(); // get the Logical Column Id

      if (mapColumnIds.containsKey(strColumnID)) // if this id exists in the original map
      {
        // Get all columns of the original repository mapped to this logical column ID
        ArrayList<String> alColumns = (ArrayList<String>) mapColumnIds.get(strColumnID);
        HashMap mapChanges = new HashMap();
        boolean bExists = false;
        String strSourceColumn = null;
        
        // check if the column exists in the original repo
        Iterator iterSourceColumn = alColumns.iterator();
        while (iterSourceColumn.hasNext()) {
          strSourceColumn = (String) iterSourceColumn.next();
          String strSourceSA = strSourceColumn.substring(0, strSourceColumn.indexOf("."));
          
          if (strSourceSA.equals(strTargetSA)) {
            if (!strSourceColumn.equals(strTargetColumn)) {
              mapChanges.put(strSourceColumn, strTargetColumn);
            } else {
              bExists = true;
            }
          }
        }
        // if the source column does not exist in the target repo
        if (!bExists) {
          mapChangedColumns.putAll(mapChanges); // then add the combination to the new map
        }
      }
    }
    return mapChangedColumns;
  }
  
  /**
   * A helper method for checking if a target column exists. A modified version of generateTargetColumn
   * which only looks up the required objects in the target repository and maps the source and target
   * @param strSrcSubjectArea Source Subject Area
   * @param sourceRep Source Repository
   * @param strTargetSubjectArea Target Subject Area
   * @param targetRep Target Repository
   * @param strQLogicalSrcColumnName Source Column
   * @param strTargetFormula Replaced Formula
   * @param mapDependencyMap Mapping of the source column to target columns 
   * @return Whether the target column exists
   */
  public static boolean isTargetColumnExists(String strSrcSubjectArea, GenericRepository sourceRep, String strTargetSubjectArea, GenericRepository targetRep, String strQLogicalSrcColumnName,
      String strTargetFormula, HashMap mapDependencyMap) {
    
    boolean bTargetModified = false; // whether target repository would need to be modified

    // get BusinessModel
    String strBusinessModel = targetRep.getPresentationLayer().getCatalogByName(strTargetSubjectArea).getRefBusinessModel().getQualifiedName();
    
    // if the column has already been mapped to a source, don't continue
    if (mapDependencyMap.containsKey(strQLogicalSrcColumnName)) {
      return !bTargetModified;
    }
    
    // if source Column not Found, don't continue
    if (!sourceRep.getLogicalLayer().isColumnExists(strQLogicalSrcColumnName)) {
      return !bTargetModified;
    }
    
    String strQColumnName = null;// Qualified Logical Column Name
    String strTargetFolder = "Auto Gen Folder";
    String strQTargetColumn = null;// Qualified Presentation Column Name
    String strName = null; // Name of the target column
    
    // get column which needs to be replaced
    LogicalColumnT dependencyColumn = sourceRep.getLogicalLayer().getColumnByQName(strQLogicalSrcColumnName);
    dependencyColumn.getDescription();
    
    // get column levels
    ArrayList alTempLevels = sourceRep.getLogicalLayer().getLevelsForCol(strQLogicalSrcColumnName);
    
    // generate the new levels list
    ArrayList alLevels = new ArrayList();
    Iterator iterLevel = alTempLevels.iterator();
    while (iterLevel.hasNext()) {
      String strLevelName = (String) iterLevel.next();
      if (mapDependencyMap.containsKey(strLevelName)) {
        String strTargetLevelName = (String) mapDependencyMap.get(strLevelName);
        alLevels.add(strTargetLevelName);
      }
    }
    
    String strLogicalColumnId = null;// Logical To presentation column Id
    boolean bColumnFound = false; // If the column exists in the targetRPD
    LogicalColumnT newColumn = null; // The LogicalColumn in the target RPD
    // check if a sibling column of the column exists which maps to the soure column
    // generate common expression.
    bColumnFound = targetRep.getLogicalLayer().isColumnExistsWithFormula(strBusinessModel, strTargetFormula, alLevels);
    
    // If sibling column found
    if (bColumnFound) {
      newColumn = targetRep.getLogicalLayer().getColumnByFormula(strBusinessModel, strTargetFormula, alLevels);
      LogHandler.logInfo("Column Found = "+newColumn.getName());
      strQColumnName = RepositoryHelper.getQualifiedName(newColumn);
      strName = newColumn.getName();
      mapDependencyMap.put(strQLogicalSrcColumnName, strQColumnName);
      // if the parent folder is the BM
      if (strBusinessModel.equals(RepositoryHelper.getParentNameFromQName(newColumn.getParentName()))) {
        // get the presentationColumn which maps to the logical column
        strQTargetColumn = targetRep.getPresentationLayer().getMappedToColumn(strTargetSubjectArea, strQColumnName);
      } else {
        bTargetModified = true;
      }
    } else { // Sibling column not found
      bTargetModified = true;
    }
    
    // get the mapping presentation column
    if (!bTargetModified) {
      String strQPresentationColumn = sourceRep.getPresentationLayer().getMappedToColumn(strSrcSubjectArea, strQLogicalSrcColumnName);      
      // if presentation column does not exist in the target RPD
      if (!targetRep.getPresentationLayer().isColumnExists(strQTargetColumn)) {
        bTargetModified = true;
      } else {
        mapDependencyMap.put(strQPresentationColumn, strQTargetColumn);
      }
    }
    return !bTargetModified;
  }

  
  /**
   * This method recursively checks if a column is a formula
   * and then trickles down the composite formula to find out
   * if the target repository contains the required target columns. It calls isTargetColumnExists
   * to look up the required objects and map the source and target
   * @param strSrcSubjectArea Source Subject Area
   * @param strTargetSubjectArea Target Subject Area
   * @param sourceRep Source Repository
   * @param targetRep Target Repository
   * @param strQSrcColumnName Source Column
   * @param mapDependencyMap Mapping of the source column to target columns 
   * @return Whether the target columns exist
   * @throws GenericException
   */
  public static boolean isDependencyTargetExists(String strSrcSubjectArea, String strTargetSubjectArea, GenericRepository sourceRep, GenericRepository targetRep, String strQSrcColumnName, HashMap mapDependencyMap)
      throws GenericException {
    
    boolean bTargetModified = false; // whether target repository would need to be modified
    
    // Get the Business Area
    targetRep.getPresentationLayer().getCatalogByName(strTargetSubjectArea).getRefBusinessModel().getQualifiedName();
    
    // If the column has already been mapped, exit
    if (mapDependencyMap.containsKey(strQSrcColumnName)) {
      return !bTargetModified;
    }
    
    // If the column is not part of the source rpd, exit
    if (!sourceRep.getLogicalLayer().isColumnExists(strQSrcColumnName)) {
      return !bTargetModified;
    }
    
    // get column expression
    LogicalColumnT column = sourceRep.getLogicalLayer().getColumnByQName(strQSrcColumnName);
    // if the column is a direct mapping to a table column, then exit. No need to continue
    if (column.getExpr() == null) {
      return !bTargetModified;
    }
    // If the column expression is the column itself, exit
    if (strQSrcColumnName.compareTo(column.getExpr()) == 0) {
      return !bTargetModified;
    }
    // Get the target business area
    targetRep.getPresentationLayer().getCatalogByName(strTargetSubjectArea).getRefBusinessModel().getQualifiedName();
    String strFormula = column.getExpr(); // The expression for the column
    // Get all the columns in the formula
    ArrayList alColumns = StringUtil.getLogicalDependencies(column.getExpr());
    HashMap mapLogicalDependencies;
    String strColumn;
    // if no columns in list, the column is directly mapped to the source column.
    if (!alColumns.isEmpty()) {
      Iterator iterColumns = alColumns.iterator();
      // For each column
      while (iterColumns.hasNext() && !bTargetModified) {
        strColumn = (String) iterColumns.next();
        // get all dependencies for the column, recursively
        mapLogicalDependencies = sourceRep.getLogicalLayer().getDependencies(strColumn, true);
        // if the column has no dependencies, check the target column
        if (mapLogicalDependencies.isEmpty()) {
          // if the column is part of the source repository, get the column from the source repository
          if (sourceRep.getLogicalLayer().isColumnExists(strColumn)) {
            LogicalColumnT dependencyColumn = sourceRep.getLogicalLayer().getColumnByQName(strColumn);
            // Exit if the column is not mapped to anything (expression null) or to itself (aggr)
            if (dependencyColumn.getExpr() == null)
              continue;
            if (strColumn.compareTo(dependencyColumn.getExpr()) == 0)
              continue;
            boolean bModified = !isTargetColumnExists(strSrcSubjectArea, sourceRep, strTargetSubjectArea, targetRep, strColumn, dependencyColumn.getExpr(), mapDependencyMap);
            bTargetModified = bModified || bTargetModified;
          }
          continue;
        }
        // the column has one or more dependencies
        // fetch each dependency and call this method recursively
        Iterator iterDependency = mapLogicalDependencies.keySet().iterator();
        while (iterDependency.hasNext()) {
          // fetch dependency
          String strDependency = (String) iterDependency.next();
          boolean bModified = !isDependencyTargetExists(strSrcSubjectArea, strTargetSubjectArea, sourceRep, targetRep, strDependency, mapDependencyMap);
          bTargetModified = bModified || bTargetModified;
        }
        // get the dependencies of the passed in column
        boolean bModified = !isDependencyTargetExists(strSrcSubjectArea, strTargetSubjectArea, sourceRep, targetRep, strColumn, mapDependencyMap);
        bTargetModified = bModified || bTargetModified;
      }
    }
    // replace columns in formula using the hashmap.
    Iterator iterColumns = alColumns.iterator();
    while (iterColumns.hasNext()) {
      strColumn = (String) iterColumns.next();
      if (!mapDependencyMap.containsKey(strColumn)) {
        bTargetModified = true;
      } else {
        // replace formula with the corresponding column from target repository
        strFormula = StringUtil.findAndReplace(strFormula, strColumn, (String) mapDependencyMap.get(strColumn));
      }
    }
    // Now you have a Formula for the current column. Call the isTargetColumnExists method to
    // check the required Column in the Logical Layer and Presentation Layer.
    boolean bModified = !isTargetColumnExists(strSrcSubjectArea, sourceRep, strTargetSubjectArea, targetRep, strQSrcColumnName, strFormula, mapDependencyMap);
    bTargetModified = bModified || bTargetModified;
    return !bTargetModified;
  }  
}
