/*
 * Builds the final wizard page, which collects the target catalog folder and a new name for each
 * selected object, plus an optional name prefix, dashboard name and consistency-check choice, then
 * runs the clone when Finish is pressed. createControl lays out the widgets from the wizard's
 * object criteria and mode string, and every editable control's listener re-runs canFinish so the
 * Finish button tracks validity as the user types. onFinish reads those controls and the wizard's
 * mappings to build source-to-target names, clones each request through TemplateHelper, and
 * optionally assembles a dashboard. It then saves and checks the modified target repository and
 * writes everything to a timestamped log that is always closed at the end.
 */
package com.oracle.contentaccelerator;

import com.oracle.bi.services.client.WSClient;
import com.oracle.catalog.filter.SAWXmlHandler;
import com.oracle.exception.ExceptionHandler;
import com.oracle.logger.LogHandler;
import com.oracle.repository.RepositoryHelper;
import com.oracle.templates.TemplateHelper;
import com.oracle.util.FileUtil;
import com.oracle.util.StringUtil;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 
 *         This class corresponds to the Target Webcat Object Information page
 *         of the CAF Wizard.
 * 
 */

public class TargetWebcatObjectsPage extends WizardPage implements ICAFWizardPage {

  /**
   * Controls stored in pairs: each even index holds a read-only source name and the following odd
   * index holds the editable target name, so 3 selected objects give 6 entries; it stays null in
   * DASHBOARD_PAGE mode, and onFinish and the shell sizing both test for that null.
   */
  private        Text[]                textTargetObjects;
  /**
   * Wizard configuration captured in createControl; onFinish writes the chosen folder and log file
   * name back into it before cloning.
   */
  private        ConfigurationInfo     config;
  /**
   * Flipped by the consistency-check checkbox, which only exists when the repository needs
   * changes; onFinish reads it to decide whether to run the check.
   */
  private        boolean               bConsistencyChkReqd = false;
  /**
   * Starts true only in DASHBOARD_PAGE mode; afterwards only the checkbox listener in REQUEST mode
   * toggles it, and it drives both the dashboard-name validation and the dashboard step of
   * onFinish.
   */
  private        boolean               bCreateDashboard = false;
  private        Text                  textTargetPath;
  private        Text                  textDashboardName;
  /**
   * Toggled by the "Add Prefix" checkbox; while true, canFinish demands a non-blank prefix and
   * onFinish inserts it before every target name.
   */
  private        boolean               bAddPrefix = false;
  /**
   * Created only when the wizard has request references and the mode is REQUEST or DASHBOARD_PAGE,
   * so it can be null; canFinish guards against that, and it is read only while bAddPrefix is
   * true.
   */
  private        Text                  textPrefix;
  /**
   * Mode string given by the wizard; "REQUEST" and "DASHBOARD_PAGE" are the values this page
   * compares against to change its layout and behaviour.
   */
  private        String                strMode;

  /**
   * Instantiates a newly constructed instance of this class and assigns the
   * given string as the object's unique identifier.
   */

  public TargetWebcatObjectsPage(String pageName, String strMode) {
    super(pageName);

    this.setPageComplete(false);
    this.strMode = strMode;
    // In DASHBOARD_PAGE mode a dashboard is always created, so the flag is fixed on from the start
    // rather than waiting for a checkbox click.
    this.bCreateDashboard = "DASHBOARD_PAGE".equals(strMode);
  }

  /**
   * Disables the Next button on the page.
   */
  @Override
  public boolean canFlipToNextPage() {
    // Returning false keeps Next disabled, because this is the last step and only Finish may
    // proceed.
    return false;
  }

  /**
   * Creates the SWT controls for this page.
   */
  @Override
  public void createControl(Composite parent) {
    // gets the configuration held by the CAF Wizard.
    config = getCAFWizard().getConfig();

    // creates a container for all Controls to appear within.
    Composite area = new Composite(parent, SWT.BORDER | SWT.SINGLE);
    GridLayout layout = new GridLayout();
    // Four grid columns; the horizontalSpan values below (1, 2, 3 or 4) place labels, text fields
    // and full-width rows within these columns.
    layout.numColumns = 4;
    GridData data = new GridData(GridData.FILL_BOTH);
    area.setLayoutData(data);
    area.setLayout(layout);
    
    Label pathLabel = new Label(area, SWT.NONE);
    pathLabel.setText("Path for Target Request(s)");
    data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
    data.horizontalSpan = 1;
    pathLabel.setLayoutData(data);
    
    textTargetPath = new Text(area, SWT.BORDER);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 2;
    textTargetPath.setLayoutData(data);

    // The folder text is filled before its listener is attached, so this initial value does not
    // trigger a validity check.
    textTargetPath.setText(config.getWebcatFolder());
    textTargetPath.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(@SuppressWarnings("unused") ModifyEvent e) {
        // Each edit recomputes completeness and refreshes the wizard buttons, so Finish enables or
        // disables immediately; the same two-call pattern is repeated in every listener on this
        // page.
        TargetWebcatObjectsPage.this.setPageComplete(canFinish());
        TargetWebcatObjectsPage.this.getWizard().getContainer().updateButtons();
      }
      
    });
    
    // The per-object name grid is built only outside DASHBOARD_PAGE mode, which leaves
    // textTargetObjects null in that mode.
    if (!"DASHBOARD_PAGE".equals(strMode)) {
      // creates the column header labels for this page.
      Label label = new Label(area, SWT.NONE);
      label.setText(Messages.SourceReportName);
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      data.horizontalSpan = 2;
      label.setLayoutData(data);

      label = new Label(area, SWT.NONE);
      label.setText(Messages.TargetLocation);
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      data.horizontalSpan = 2;
      label.setLayoutData(data);

      // creates two text controls for each object selected for cloning.
      textTargetObjects = new Text[getCAFWizard().getObjectCriteria().size() * 2];
      // Builds every pair of text controls before any text is set, so when the setText calls below
      // fire modify listeners, canFinish finds no null entries.
      for (int iInd = 0; iInd < getCAFWizard().getObjectCriteria().size() * 2; iInd += 2) {
        textTargetObjects[iInd] = new Text(area, SWT.BORDER | SWT.SINGLE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        textTargetObjects[iInd].setLayoutData(data);
        textTargetObjects[iInd].setEditable(false);

        textTargetObjects[iInd + 1] = new Text(area, SWT.BORDER | SWT.SINGLE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        textTargetObjects[iInd + 1].setLayoutData(data);
        textTargetObjects[iInd + 1].addModifyListener(new ModifyListener() {
          @Override
          public void modifyText(@SuppressWarnings("unused") ModifyEvent e) {
            TargetWebcatObjectsPage.this.setPageComplete(canFinish());
            TargetWebcatObjectsPage.this.getWizard().getContainer().updateButtons();
          }
        });
      }

      // adds the previously obtained selected object names into the first
      // text.control of every two text controls from the top down. The second
      // line of text controls allow the user to provide their own names for
      // the cloned objects.
      int iInd = 0;
      // The criteria keys are iterated again here in the same order as above, so pair i receives
      // the i-th object name; both the source and target fields start with the same name, and the
      // user edits only the target.
      HashMap mapObjectCriteria = getCAFWizard().getObjectCriteria();
      Iterator iterObject = mapObjectCriteria.keySet().iterator();
      while (iterObject.hasNext()) {
        String strObjectName = (String) iterObject.next();

        // The target field's listener fires on this setText, re-running canFinish while the grid
        // is filled in.
        textTargetObjects[iInd].setText(strObjectName);
        textTargetObjects[iInd + 1].setText(strObjectName);
        iInd += 2;
      }
    }

    Label label = new Label(area, SWT.NONE);
    data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
    data.horizontalSpan = 4;
    label.setLayoutData(data);
    
    // Prefix controls appear only when the selection references other requests and the mode is
    // REQUEST or DASHBOARD_PAGE; in every other case textPrefix remains null.
    if (getCAFWizard().hasRequestRefs() && ("REQUEST".equals(strMode) || "DASHBOARD_PAGE".equals(strMode))) {
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      data.horizontalSpan = 4;
      final Button buttonAddPrefix = new Button(area, SWT.CHECK);
      buttonAddPrefix.setText("Add Prefix");
      buttonAddPrefix.setLayoutData(data);
      buttonAddPrefix.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(@SuppressWarnings("unused")SelectionEvent event) {
          // The flag and the field's enabled state change together, so the prefix text is editable
          // exactly while it counts toward validation and naming.
          bAddPrefix = !bAddPrefix;
          textPrefix.setEnabled(bAddPrefix);
          TargetWebcatObjectsPage.this.setPageComplete(canFinish());
          TargetWebcatObjectsPage.this.getWizard().getContainer().updateButtons();
        }
      });
      
      label = new Label(area, SWT.NONE);
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      data.horizontalSpan = 1;
      label.setText("Prefix Text for Target Request(s)");
      label.setLayoutData(data);
      
      data = new GridData(GridData.FILL_HORIZONTAL);
      data.horizontalSpan = 2;
      textPrefix = new Text(area, SWT.BORDER);
      textPrefix.setLayoutData(data);
      textPrefix.setEnabled(bAddPrefix);
      textPrefix.addModifyListener(new ModifyListener() {
        @Override
        public void modifyText(@SuppressWarnings("unused") ModifyEvent e) {
          TargetWebcatObjectsPage.this.setPageComplete(canFinish());
          TargetWebcatObjectsPage.this.getWizard().getContainer().updateButtons();
        }

      });
      
      // The prefix starts blank and the checkbox starts unchecked, matching bAddPrefix being false
      // at this point.
      textPrefix.setText("");
      buttonAddPrefix.setSelection(bAddPrefix);
      
      label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      data.horizontalSpan = 3;
      data.widthHint = 400;
      label.setLayoutData(data);
      
    }
    // The checkbox is always shown, but the listener below changes bCreateDashboard only in
    // REQUEST mode; in any other mode a click changes just the checkbox and leaves the flag alone.
    final Button buttonCreateDashboard = new Button(area, SWT.CHECK);
    buttonCreateDashboard.setText("Create Dashboard");
    buttonCreateDashboard.setSelection(false);
    data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
    data.horizontalSpan = 4;
    buttonCreateDashboard.setLayoutData(data);
    buttonCreateDashboard.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(@SuppressWarnings("unused") SelectionEvent event) {
        if ("REQUEST".equals(strMode)) {
          bCreateDashboard = !bCreateDashboard;
          textDashboardName.setEnabled(bCreateDashboard);
        }
        TargetWebcatObjectsPage.this.setPageComplete(canFinish());
        TargetWebcatObjectsPage.this.getWizard().getContainer().updateButtons();
      }
    });
    // In DASHBOARD_PAGE mode the box is forced on and disabled, matching the flag set in the
    // constructor, so the user cannot opt out.
    if ("DASHBOARD_PAGE".equals(strMode)) {
      buttonCreateDashboard.setSelection(true);
      buttonCreateDashboard.setEnabled(false);
    }

    label = new Label(area, SWT.NONE);
    data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
    data.horizontalSpan = 1;
    label.setText("Dashboard Name");
    label.setLayoutData(data);

    textDashboardName = new Text(area, SWT.BORDER);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 2;
    textDashboardName.setLayoutData(data);
    // The name field is enabled according to the current flag, so it starts editable in
    // DASHBOARD_PAGE mode and disabled otherwise until the checkbox is ticked.
    textDashboardName.setEnabled(bCreateDashboard);
    textDashboardName.addModifyListener(new ModifyListener() {
      @Override
      public void modifyText(@SuppressWarnings("unused") ModifyEvent e) {
        TargetWebcatObjectsPage.this.setPageComplete(canFinish());
        TargetWebcatObjectsPage.this.getWizard().getContainer().updateButtons();
      }

    });
    
    textDashboardName.setText("");

    // creates a note label if the selected objects
    // contain references to other objects.
    if (getCAFWizard().hasRequestRefs()) {
      // isRpdModificationReqd asks TemplateHelper about every selected object, and about dashboard
      // references when a dashboard is being built, so building this page can involve catalog
      // reads; the consistency-check option is offered only when some change to the target
      // repository is expected.
      if (isRpdModificationReqd()) {
        label = new Label(area, 1);
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        data.horizontalSpan = 3;
        label.setLayoutData(data);
        label.setText("\nNote: Cloning the selected objects will result " +
                      "in changes on the Target RPD.\n");

        // creates a button control that will allow the user to decide on
        // whether to perform a consistency check on the modified Target
        // Repository.
        Button button = new Button(area, SWT.CHECK);
        button.setText("Perform Consistency Check");
        button.setSelection(bConsistencyChkReqd);
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        data.horizontalSpan = 4;
        button.setLayoutData(data);
        button.addSelectionListener(new SelectionAdapter() {
          @Override
          public void widgetSelected(@SuppressWarnings("unused") SelectionEvent event) {
            // The box starts unchecked (bConsistencyChkReqd is false), so flipping the flag on
            // each click keeps it equal to the checkbox state.
            bConsistencyChkReqd = !bConsistencyChkReqd;
          }
        });
      } else {
        label = new Label(area, 1);
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        data.horizontalSpan = 3;
        label.setLayoutData(data);
        label.setText("\nNote: Cloning the selected objects has no impact on the Target RPD.\n");
      }
    }

    // Grows the shell by 10 pixels per text control, for example 3 objects give 6 controls and a
    // height of 400 + 60 = 460; with no grid the multiplier is 1, giving 410.
    getShell().setSize(600, 400 + ((textTargetObjects != null ? textTargetObjects.length
                                                             : 1) * 10));
    setControl(area);
    getWizard().getContainer().updateButtons();
  }

  /**
   * True only for text that still has characters after trimming, so "" and "   " are both
   * rejected.
   */
  private boolean isValidEntry(String strValue)
  {
	  return ((strValue.length() > 0) && (strValue.trim().length() > 0));
  }
  
  /**
   * Determines if all required information has been provided by the user in
   * order to allow the wizard to complete execution. This enables the
   * Finish button associated with the wizard.
   */
  public boolean canFinish() {
    // Starts true and is cleared by the first failing rule; each later step keeps it false once it
    // has been cleared.
    boolean bCanFinish = true;

    if (!"DASHBOARD_PAGE".equals(strMode)) {
      // Checks only the odd, editable target-name entries and stops at the first blank one; the
      // read-only source names are not checked.
      for (int iInd = 1; (iInd < textTargetObjects.length) && bCanFinish; iInd += 2) {
        bCanFinish =	isValidEntry(textTargetObjects[iInd].getText());
      }
    }

    // The folder control may not exist yet while createControl is still firing listeners, so a
    // null control counts as incomplete rather than throwing.
    bCanFinish = bCanFinish && textTargetPath != null;
    if (bCanFinish) {
      bCanFinish = bCanFinish && isValidEntry(textTargetPath.getText());
    }
    
    // The prefix is required only while the prefix checkbox is on; the null guard covers layouts
    // in which no prefix field was created.
    if (bAddPrefix) {
      bCanFinish = bCanFinish && textPrefix != null;
      if (bCanFinish)
      {
        bCanFinish = bCanFinish && isValidEntry(textPrefix.getText());
      }
    }
    // Same rule for the dashboard name: required only when a dashboard will be created.
    if (bCreateDashboard) {
      bCanFinish = bCanFinish && textDashboardName != null;
      if (bCanFinish) {
        bCanFinish = bCanFinish && isValidEntry(textDashboardName.getText());
      }
    }
    return bCanFinish;
  }

  /**
   * Executes wizard event information. This method is called when the user
   * selects the Finish button within the wizard.
   * 
   */
  @Override
  public void onFinish() {
    try {
      // Shows a busy cursor during the long-running clone; every step below sits inside the outer
      // try so that any failure is logged and handled.
      getShell().setCursor(new Cursor(this.getShell().getDisplay(), SWT.CURSOR_WAIT));
      boolean bTargetRpdModified = false;

      // retrieves the mapping information provided by the user.
      HashMap mapEntityMapping = getCAFWizard().getEntityMapping();

      // obtains the root folder information.
      String strRootFolder = StringUtil.getRootFolder(textTargetPath.getText());
      
      // gets the target rpd path from the configuration.
      String strTargetRpdFilepath = getCAFWizard().getConfig().getTargetRpdPath();
      // Filled only when there are request references; the same buffer is logged later as the
      // backup location.
      StringBuffer sbTempFilepath = new StringBuffer();

      // opens a log file for the transaction.
      (new File(config.getLogFolder())).mkdirs();
      // The log name is the log folder plus "\CAF_", a timestamp in yyyy_MM_dd_HHmmss form and
      // ".log", so each run writes to its own file.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
      StringBuffer sbLogFilePath = new StringBuffer(config.getLogFolder());
      sbLogFilePath.append("\\CAF_");
      sbLogFilePath.append(dateFormat.format(new Date()));
      sbLogFilePath.append(".log");
      LogHandler.initialize(sbLogFilePath.toString());
      // Storing the folder in the config before the naming loops matters, because those loops
      // build target paths from config.getWebcatFolder().
      config.setWebcatFolder(textTargetPath.getText());
      config.setLogFilename(sbLogFilePath.toString());
      getCAFWizard().setConfig(config);
 
      if (getCAFWizard().hasRequestRefs()) {
        // creates a backup of the current target rpd in case something goes
        // wrong in the future.
        sbTempFilepath.append(strTargetRpdFilepath.substring(0, strTargetRpdFilepath.lastIndexOf(".")));
        sbTempFilepath.append("_backup");
        sbTempFilepath.append(strTargetRpdFilepath.substring(strTargetRpdFilepath.lastIndexOf(".")));
        FileUtil.copy(strTargetRpdFilepath, sbTempFilepath.toString());

        // Writes each source = target line of the entity mapping to the log, giving a record of
        // the mapping used for this run.
        Iterator iterMapping = mapEntityMapping.keySet().iterator();
        
        LogHandler.logInfo("MAPPING INFORMATION\n");
        while (iterMapping.hasNext()) {
          String strSource = (String) iterMapping.next();
          LogHandler.logInfo("\n" + strSource, true);
          LogHandler.logInfo(" = ", true);
          LogHandler.logInfo((String) mapEntityMapping.get(strSource), true);
        }
        LogHandler.logInfo("\n", true);
      }

      // A single web-service client pointed at the target instance is shared by every clone and by
      // the dashboard creation below.
      WSClient wsClient = new WSClient();
      wsClient.setTargetInstance(config.getTargetWebcat());
     
      HashMap mapSourceTargetNames = new HashMap();
      // Builds a map from source name to full target path, folder + "/" + optional prefix + target
      // name; for example folder "/shared/Sales", prefix "New_" and name "Revenue" give
      // "/shared/Sales/New_Revenue".
      if (textTargetObjects != null)
      {
        // Starts at 1 and steps by 2 to visit only target fields; iTextInd - 1 is the paired
        // source field, whose text becomes the map key.
        for (int iTextInd = 1; iTextInd < textTargetObjects.length; iTextInd += 2) {
          StringBuffer sbName = new StringBuffer();
          sbName.append(getCAFWizard().getConfig().getWebcatFolder());
          sbName.append("/");
          if (bAddPrefix) {
            sbName.append(textPrefix.getText());
          }
          sbName.append(textTargetObjects[iTextInd].getText());
          mapSourceTargetNames.put(textTargetObjects[iTextInd - 1].getText(),
                                   sbName.toString());
        }
      } else {
        // Without the grid (DASHBOARD_PAGE mode) each object keeps its own name, and only the
        // folder and prefix are applied.
        HashMap mapObjectCriteria = getCAFWizard().getObjectCriteria();
        Iterator iterObject = mapObjectCriteria.keySet().iterator();
        while (iterObject.hasNext()) {
          String strObjectName = (String) iterObject.next();
          StringBuffer sbName = new StringBuffer();
          sbName.append(getCAFWizard().getConfig().getWebcatFolder());
          sbName.append("/");
          if (bAddPrefix) {
            sbName.append(textPrefix.getText());
          }
          sbName.append(strObjectName);
          mapSourceTargetNames.put(strObjectName, sbName.toString());
        } 
      }
      // Each object's caption must equal a source-name key in mapSourceTargetNames; if none
      // matches, get returns null and that null is passed as the target path.
      ArrayList<CMNode> alObjects = getCAFWizard().getObjects();
      for (int iInd = 0; iInd < alObjects.size(); iInd++) {
        String strObjectXml = alObjects.get(iInd).getObjectXmlAsString();
        LogHandler.logInfo("Cloning Request " + alObjects.get(iInd).getCatalogPath());
        // Excluded columns are looked up per object by caption, so each request gets its own set,
        // which may be null when none was recorded.
        HashMap mapExcludedColumns = (HashMap) getCAFWizard().getExcludedColumns().get(alObjects.get(iInd).getCaption());

        // The XML passes through three rewrites in order: drop the saved filter, apply the
        // missing-filter-column report format, then process column selectors; cloneRequest
        // receives only the final result.
        strObjectXml = SAWXmlHandler.removeSavedFilter(strObjectXml);
        strObjectXml = SAWXmlHandler.processFilter(strObjectXml, 
        		                                   TemplateHelper.generateReportFormat(getCAFWizard().getMissingFilterColumns()));
        strObjectXml = SAWXmlHandler.processColumnSelector(strObjectXml);
          
        boolean bReturnValue = TemplateHelper.cloneRequest(getCAFWizard(),
                                                           (String) mapSourceTargetNames.get(alObjects.get(iInd).getCaption()),
                                                           strObjectXml,
                                                           alObjects.get(iInd).getItemPropertyValue("Desc"), 
                                                           mapEntityMapping,
                                                           getCAFWizard().getFormulaMapping(),
                                                           mapExcludedColumns,
                                                           getCAFWizard().getMissingFilterColumns(),
                                                           wsClient,
                                                           config.getTargetWebcatUsername(),
                                                           config.getTargetWebcatPassword());

        // Once any clone reports true, the flag stays true; it later decides whether the
        // repository is saved.
        bTargetRpdModified = bTargetRpdModified || bReturnValue;
      }
      
      // Builds a map keyed by caption: dashboard page nodes map to rewritten page XML, and all
      // other nodes map to a one-element list holding their target path; this map is what
      // createDashboard receives.
      if (bCreateDashboard) {
        HashMap mapPageRequestMapping = new HashMap();
        CMNode[] arrNodes = getCAFWizard().getSelectedObjects();
        for (int iInd=0; iInd<arrNodes.length; iInd++)
        {
          CMNode cmNode = arrNodes[iInd];
          // Nodes whose signature equals "dashboardpageitem1" are handled as pages whose embedded
          // references must be re-pointed.
          if (cmNode.getSig().equals("dashboardpageitem1")) {
            LinkedHashMap mapRequestRefs = TemplateHelper.getRequestReferences(cmNode.getObjectXmlAsString());            
            Iterator iterReferences = mapRequestRefs.keySet().iterator();
            String strPageXML = cmNode.getObjectXmlAsString();
            while (iterReferences.hasNext()) {
              String strPath = (String)iterReferences.next();
              // Only the last path segment is used to look up the cloned name, so
              // "/shared/Old/Revenue" is replaced by whatever target path was built for "Revenue".
              String strObjectName = strPath.substring(strPath.lastIndexOf("/")+1);
              strPageXML = StringUtil.findAndReplace(strPageXML, strPath, (String)mapSourceTargetNames.get(strObjectName)); 
            }

            // Process Prompt XML
            LinkedHashMap mapPromptRefs = TemplateHelper.getPromptReferences(cmNode.getObjectXmlAsString());            
            iterReferences = mapPromptRefs.keySet().iterator();
            while (iterReferences.hasNext()) {
              String strPromptPath = (String)iterReferences.next();
              String strObjectName = strPromptPath.substring(strPromptPath.lastIndexOf("/")+1);
              // Prompts are cloned straight into the chosen folder under their own names, with no
              // prefix, and each clone reads the prompt's current XML from the catalog connection.
              String strTargetObjectName = getCAFWizard().getConfig().getWebcatFolder().concat("/").concat(strObjectName);

              CatalogObject catalogObject = CatalogmanagerPlugin.getConnection().readObject(strPromptPath);
              String strPromptXML = catalogObject.getObjectXml();

              boolean bReturnValue = TemplateHelper.cloneObject(getCAFWizard(),
                                                                "globalfilteritem1",
                                                                strPromptXML,
                                                                mapEntityMapping,
                                                                strTargetObjectName,
                                                                wsClient,
                                                                config.getTargetWebcatUsername(),
                                                                config.getTargetWebcatPassword());

              bTargetRpdModified = bTargetRpdModified || bReturnValue;
              // Both paths are escaped with "&amp;" before replacement so they match the escaped
              // form inside the page XML; for example "/shared/A&B" is searched for as
              // "/shared/A&amp;B".
              strPromptPath = StringUtil.findAndReplace(strPromptPath, "&", "&amp;");
              strTargetObjectName = StringUtil.findAndReplace(strTargetObjectName, "&", "&amp;");
              strPageXML = StringUtil.findAndReplace(strPageXML, strPromptPath, strTargetObjectName); 
            }

            // The page XML stored here already has every request and prompt reference swapped for
            // its target path.
            mapPageRequestMapping.put(cmNode.getCaption(), strPageXML);
          } else {
            // Non-page objects contribute a list holding just their own cloned path.
            ArrayList alRequests = new ArrayList();
            alRequests.add(mapSourceTargetNames.get(cmNode.getCaption()));
            mapPageRequestMapping.put(cmNode.getCaption(), alRequests);
          }
        }
         
        // The final argument is true only in REQUEST mode; the dashboard is created under the root
        // folder derived from the target path.
        TemplateHelper.createDashboard(mapPageRequestMapping,
                                       textDashboardName.getText(),
                                       strRootFolder,
                                       wsClient,
                                       config.getTargetWebcatUsername(),
                                       config.getTargetWebcatPassword(),
                                       "REQUEST".equals(strMode));
      }
      if (getCAFWizard().hasRequestRefs()) {
        // releases the modified target rpd and notifies the user if anything
        // was cloned.
        if (bTargetRpdModified) {
          // The repository is written back to disk only when some clone reported a change, and the
          // backup location is logged first so it can be found afterwards.
          LogHandler.logInfo("\n\nA backup of the target rpd prior to any modification is available at ", true);
          LogHandler.logInfo(sbTempFilepath.toString(), true);
          getCAFWizard().getTargetRep().saveRepositoryToDisk(config.getTargetRpdPath());
        }

        // performs a consistency check on the modified target rpd if
        // specified by the user.
        if (bConsistencyChkReqd) {
          // The check's output is bracketed by banner lines in the log so its messages can be
          // found among the cloning entries.
          LogHandler.logInfo("\n\nCONSISTENCY MESSAGES for " 
                                    + config.getTargetRpdPath() + "\n", true);
          LogHandler.logInfo("\n\n"
                               + "------------------------[ ADMIN TOOL CONSISTENCY ERROR(S) / WARNING(S) ]--------------------" + "\n", true);
          RepositoryHelper.performConsistencyCheck(config.getTargetRpdPath(),
                                                   config.getTargetRpdUsername(), 
                                                   config.getTargetRpdPassword());
          // Reads ConsistencyCheck.log from the target repository's folder, cutting the path after
          // the last "/" or "\"; "C:\rpd\t.rpd" gives "C:\rpd\ConsistencyCheck.log", and a bare
          // file name gives just "ConsistencyCheck.log".
          FileUtil.copyContentsToLog(this.config.getTargetRpdPath().substring(0,
                                                   Math.max(config.getTargetRpdPath().lastIndexOf("/"), config.getTargetRpdPath().lastIndexOf("\\")) + 1) + "ConsistencyCheck.log");
          LogHandler.logInfo("\n"+ "----------------------------------[ END OF CONSISTENCY MESSAGES ]----------------------------" + "\n", true);
        }
      }
      // Marked complete only after every clone and repository step has succeeded; a failure jumps
      // to the catch before reaching this line.
      setPageComplete(true);
      LogHandler.logInfo("\n\n" + "----------------------------------[ CLONING PROCESS COMPLETE ]-------------------------------", true);
      
      // removing temp rpd xml files created for xsl processing.
      try {
        // Deletes the .xml files that sit next to the source and target repositories, built by
        // swapping the text from ".rpd" onward; if either path lacks ".rpd", substring throws and
        // the inner catch ends the cleanup without failing the run.
        int iIndex = config.getSourceRpdPath().indexOf(".rpd");
        StringBuffer sbFilename = new StringBuffer(config.getSourceRpdPath().substring(0,iIndex));
        sbFilename.append(".xml");
        (new File(sbFilename.toString())).delete();
        iIndex = config.getTargetRpdPath().indexOf(".rpd");
        sbFilename = new StringBuffer(config.getTargetRpdPath().substring(0,iIndex));
        sbFilename.append(".xml");
        (new File(sbFilename.toString())).delete();
      } catch (Throwable th) {
        // This should suppress the error.
      }
    } catch (Throwable th) {
        // Any failure in cloning, dashboard creation or repository handling is marked as
        // incomplete in the log before ExceptionHandler processes it.
        LogHandler.logInfo("\n\n" + 
            "----------------------------------[ CLONING PROCESS INCOMPLETE !!! ]-------------------------------" + 
            "\n\n", true);
        ExceptionHandler.handle(th);
    } finally 
    {
      // The log is closed on both success and failure, because LogHandler was opened earlier in
      // this same try block.
      LogHandler.closeLog();
    }
  }

  public boolean isRpdModificationReqd() {
    // Answers whether cloning would change the target repository by asking TemplateHelper about
    // each piece that would be cloned, without cloning anything.
    boolean bModificationReqd = false;
    try
    {
      HashMap mapEntityMapping = getCAFWizard().getEntityMapping();
      ArrayList<CMNode> alObjects = getCAFWizard().getObjects();
      // The loop condition stops at the first object that needs changes, since a single true is
      // enough for the answer.
      for (int iInd = 0; iInd < alObjects.size() && !bModificationReqd; iInd++) {
        String strObjectXml = alObjects.get(iInd).getObjectXmlAsString();
        HashMap mapExcludedColumns = (HashMap) getCAFWizard().getExcludedColumns().get(alObjects.get(iInd).getCaption());

        boolean bReturnValue = TemplateHelper.isModificationRequired(getCAFWizard(),
                                                                     strObjectXml, 
                                                                     mapEntityMapping,   
                                                                     getCAFWizard().getFormulaMapping(),
                                                                     getCAFWizard().getMissingFilterColumns());
        bModificationReqd = bModificationReqd || bReturnValue;
      }
      // With a dashboard, each request and prompt referenced by a page node is also read from the
      // catalog and tested, because onFinish clones those prompts as well.
      if (bCreateDashboard) {
        HashMap mapPageRequestMapping = new HashMap();
        CMNode[] arrNodes = getCAFWizard().getSelectedObjects();
        for (int iInd=0; iInd<arrNodes.length && !bModificationReqd; iInd++)
        {
          CMNode cmNode = arrNodes[iInd];
          // Only page nodes are inspected here; other nodes were already covered by the object
          // loop above.
          if (cmNode.getSig().equals("dashboardpageitem1")) {
            LinkedHashMap mapRequestRefs = TemplateHelper.getRequestReferences(cmNode.getObjectXmlAsString());            
            Iterator iterReferences = mapRequestRefs.keySet().iterator();
            while (iterReferences.hasNext() && !bModificationReqd) {
              String strRequestPath = (String)iterReferences.next();
              // Referenced requests are fetched live from the catalog connection, so a missing or
              // unreadable path throws into the catch below.
              CatalogObject catalogObject = CatalogmanagerPlugin.getConnection().readObject(strRequestPath);
              String strRequestXML = catalogObject.getObjectXml();
              boolean bReturnValue = TemplateHelper.isModificationRequired(getCAFWizard(),
                                                                           strRequestXML, 
                                                                           mapEntityMapping,   
                                                                           getCAFWizard().getFormulaMapping(),
                                                                           getCAFWizard().getMissingFilterColumns());
              bModificationReqd = bModificationReqd || bReturnValue;
            }

            // Process Prompt XML
            LinkedHashMap mapPromptRefs = TemplateHelper.getPromptReferences(cmNode.getObjectXmlAsString());            
            iterReferences = mapPromptRefs.keySet().iterator();
            while (iterReferences.hasNext() && !bModificationReqd) {
              String strPromptPath = (String)iterReferences.next();
              CatalogObject catalogObject = CatalogmanagerPlugin.getConnection().readObject(strPromptPath);
              String strPromptXML = catalogObject.getObjectXml();

              // Prompts use the four-argument overload with the "globalfilteritem1" signature
              // string, the same signature onFinish passes when cloning them.
              boolean bReturnValue = TemplateHelper.isModificationRequired(getCAFWizard(),
            		                                                       "globalfilteritem1",
                                                                           strPromptXML,
                                                                           mapEntityMapping);
              bModificationReqd = bModificationReqd || bReturnValue;
           }
          }
        }
      } 
    } catch (Throwable th) {
      // Errors are only logged, and the result so far is returned, so a failure before any true
      // answer reports false and the page then shows the no-impact note.
      LogHandler.logStackTrace(th.getStackTrace());
    }
    return bModificationReqd;
  }
  /**
   * Returns a reference to the CAF Wizard this page belongs to.
   * 
   */
  public CAFWizard getCAFWizard() {
    // The cast assumes this page is always added to a CAFWizard; every other method reaches the
    // shared configuration and selections through this call.
    return (CAFWizard) getWizard();
  }

}
