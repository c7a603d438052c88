/*
 * Shows a modal preferences dialog for the browser the plug-in uses and for how pasted catalog
 * items handle ACLs and existing items. It also offers static getters so other code can read the
 * saved paste and report-delimiter settings. A static block registers defaults in the plug-in
 * preference store when the class loads. configureShell copies the stored values into instance
 * fields, createDialogArea builds controls that read and update those fields, and okPressed writes
 * the fields, the chosen browser and the browser history back before saving the store and closing.
 * The fields must be loaded before the controls are built, and the JFace create sequence ensures
 * this by calling configureShell before creating the contents.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.tools.BrowserManager;
import com.garbeno.analytics.web.catalogmanager.util.RecentPrefUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class PreferencesDialog extends Dialog
{
   /**
    * The user can only choose from its list or through Browse, since it is read-only; its text
    * becomes the current browser when OK is pressed.
    */
   Combo m_tBrowserPathDropDown;

   /**
    * Preference key for the report column delimiter, whose default is a tab.
    */
   private static final String ksReportDelimiter = "ReportDelimiter";
   public static final String ksReportDelimiterDefault = "\t";
   /**
    * Loaded from the store in configureShell and written back as loaded on OK, since no control in
    * this dialog edits it.
    */
   String m_sReportDelimiter;

   /**
    * Preference keys for the two paste settings; their int values are the knPasteACL and
    * knPasteOverwrite codes below.
    */
   private static final String ksPasteACL = "PasteACL";
   private static final String ksPasteOverwrite = "PasteOverwrite";
   public static final int knPasteACLInherit = 0;		// Default. Container ACL is used.
   public static final int knPasteACLPreserve = 1;    //Use the ACL that was exported
   public static final int knPasteACLCreate = 2;      //Create a new ACL
   public static final int knPasteOverwriteAll = 0;		// Default. Always overwrite
   public static final int knPasteOverwriteOld = 1;	// Overwrite only older version
   public static final int knPasteOverwriteNone = 2; // Never overwrite
   public static final int knPasteOverwriteForce = 3;		// Always overwrite, does not check ACL

   /**
    * Working copies of the paste settings, changed by the radio buttons and stored only when OK is
    * pressed.
    */
   int m_nPasteACL;
   int m_nPasteOverwrite;

   static{
      // Runs once when the class loads and registers defaults, so the getters below return a tab,
      // inherit and overwrite-all when the user has never saved a value.
      CatalogmanagerPlugin.getDefault().getPreferenceStore().setDefault(ksReportDelimiter, ksReportDelimiterDefault);

      //paste
      CatalogmanagerPlugin.getDefault().getPreferenceStore().setDefault(ksPasteACL, knPasteACLInherit);
      CatalogmanagerPlugin.getDefault().getPreferenceStore().setDefault(ksPasteOverwrite, knPasteOverwriteAll);
   }

   /**
    * Reads the saved ACL mode as one of the knPasteACL codes; because of the registered default,
    * an unset key reads as knPasteACLInherit.
    */
   public static int getPrefPasteACL() {
      return CatalogmanagerPlugin.getDefault().getPreferenceStore().getInt(ksPasteACL);
   }

   /**
    * Reads the saved overwrite mode as one of the knPasteOverwrite codes; an unset key reads as
    * knPasteOverwriteAll through the registered default.
    */
   public static int getPrefPasteOverwrite() {
      return CatalogmanagerPlugin.getDefault().getPreferenceStore().getInt(ksPasteOverwrite);
   }

   /**
    * Returns the saved delimiter string, which is a tab unless another value has been stored under
    * the key.
    */
   public static String getPrefReportDelimiter() {
      return CatalogmanagerPlugin.getDefault().getPreferenceStore().getString(ksReportDelimiter);
   }

   /**
    * With blocking open, open() returns only after the dialog closes, so a caller can read the
    * stored preferences right after it.
    */
   public PreferencesDialog(Shell parent){
      super(parent);
      setBlockOnOpen(true);
   }

    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText("Preferences");

        // This still runs before createDialogArea, whose radio buttons are preset from these
        // fields.
        m_sReportDelimiter = getPrefReportDelimiter();

        // Paste
        m_nPasteACL = getPrefPasteACL();
        m_nPasteOverwrite = getPrefPasteOverwrite();
    }

    /**
     * Lays out a three-column grid: the browser row (a combo spanning two columns plus a Browse
     * button), a separator, a label with a three-column radio group for the ACL mode, another for
     * the overwrite mode, and a closing separator.
     */
    protected Control createDialogArea(Composite parent){
        Composite area = new Composite(parent, SWT.NONE);
        area.setSize(300, 270);
        GridLayout tLayout = new GridLayout();
        tLayout.numColumns = 3;
        area.setLayout(tLayout);

        // -------- Browser ----------------

        Label label = new Label(area, SWT.NONE);
        label.setText(Messages.SelectWebBrowser);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        data.horizontalSpan = 3;
        label.setLayoutData(data);

        // Being read-only stops the user from typing a path; new paths come only from the Browse
        // button.
        m_tBrowserPathDropDown = new Combo(area, SWT.DROP_DOWN | SWT.READ_ONLY);
        // Fills the list from the browser history saved under the "browsers" key; okPressed saves
        // it back under the same key.
        RecentPrefUtil.loadRecentHistory(m_tBrowserPathDropDown, "browsers");
        String sBrowser = BrowserManager.getInstance().getCurrentBrowser();
        int index = m_tBrowserPathDropDown.indexOf(sBrowser);
        // A read-only Combo shows only text that matches a list item, so the current browser is
        // added first when the history lacks it; otherwise setText would not show it.
        if ( index < 0 ){
           m_tBrowserPathDropDown.add(sBrowser);
        }
        m_tBrowserPathDropDown.setText(sBrowser);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        data.widthHint = 200;
        m_tBrowserPathDropDown.setLayoutData(data);

        Button button = new Button(area, SWT.PUSH);
        button.setText(Messages.Browse);
        data = new GridData(GridData.HORIZONTAL_ALIGN_END);
        button.setLayoutData(data);
        // Opens the file chooser and puts the picked path into the combo.
        button.addSelectionListener( new SelectionAdapter(){
            public void widgetSelected(SelectionEvent event){
                onBrowse();
            }
        });

      // -------------------------

      label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      data.horizontalSpan = 3;
      data.widthHint = 400;
      label.setLayoutData(data);

      // -------- Paste ACL ----------------

      label = new Label(area, SWT.NONE);
      label.setText(Messages.PasteACL + ":");
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      label.setLayoutData(data);

      Composite composite = new Composite(area, SWT.NONE);
      GridData compData = new GridData(GridData.FILL_BOTH);
      compData.horizontalSpan = 2;
      composite.setLayoutData(compData);
      tLayout = new GridLayout();
      tLayout.numColumns = 3;
      composite.setLayout(tLayout);

      // All three ACL buttons share this adapter, which tells them apart by their label text, so
      // the Messages labels must differ; a label that matches none leaves the field unchanged.
      SelectionAdapter tAttrSelectionAdapter = new SelectionAdapter()
      {
          public void widgetSelected(SelectionEvent event)
          {
             Button source = (Button)event.widget;

             if ( source.getText().equals(Messages.PasteACLInherit) ){
                m_nPasteACL = PreferencesDialog.knPasteACLInherit;
             }
             else if ( source.getText().equals(Messages.PasteACLPreserve) ){
                m_nPasteACL = PreferencesDialog.knPasteACLPreserve;
             }
             else if ( source.getText().equals(Messages.PasteACLCreate) ){
                m_nPasteACL = PreferencesDialog.knPasteACLCreate;
             }
          }
      };

      // Each button starts selected when it matches the stored mode; a stored value outside 0 to 2
      // leaves all three unselected.
      button = new Button(composite, SWT.RADIO);
      button.setText(Messages.PasteACLInherit);
      button.setSelection( m_nPasteACL == knPasteACLInherit );
      button.setEnabled(true);
      compData = new GridData();
      button.setLayoutData(compData);
      button.addSelectionListener(tAttrSelectionAdapter);

      button = new Button(composite, SWT.RADIO);
      button.setText(Messages.PasteACLPreserve);
      button.setSelection( m_nPasteACL == knPasteACLPreserve );
      button.setEnabled(true);
      compData = new GridData();
      button.setLayoutData(compData);
      button.addSelectionListener(tAttrSelectionAdapter);

      button = new Button(composite, SWT.RADIO);
      button.setText(Messages.PasteACLCreate);
      button.setSelection( m_nPasteACL == knPasteACLCreate );
      button.setEnabled(true);
      compData = new GridData();
      button.setLayoutData(compData);
      button.addSelectionListener(tAttrSelectionAdapter);

      // -------- Paste Overwrite ----------------

      label = new Label(area, SWT.NONE);
      label.setText(Messages.PasteOverwrite + ":");
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      label.setLayoutData(data);

      composite = new Composite(area, SWT.NONE);
      compData = new GridData(GridData.FILL_BOTH);
      compData.horizontalSpan = 2;
      composite.setLayoutData(compData);
      tLayout = new GridLayout();
      tLayout.numColumns = 3;
      composite.setLayout(tLayout);

      // Same pattern for the overwrite buttons, reusing the variable for a new adapter; the ACL
      // buttons keep the earlier one.
      tAttrSelectionAdapter = new SelectionAdapter()
      {
          public void widgetSelected(SelectionEvent event)
          {
             Button source = (Button)event.widget;

             if ( source.getText().equals(Messages.PasteOverwriteAll) ){
                m_nPasteOverwrite = PreferencesDialog.knPasteOverwriteAll;
             }
             else if ( source.getText().equals(Messages.PasteOverwriteOld) ){
                m_nPasteOverwrite = PreferencesDialog.knPasteOverwriteOld;
             }
             else if ( source.getText().equals(Messages.PasteOverwriteNone) ){
                m_nPasteOverwrite = PreferencesDialog.knPasteOverwriteNone;
             }
             else if ( source.getText().equals(Messages.PasteOverwriteForce) ){
               m_nPasteOverwrite = PreferencesDialog.knPasteOverwriteForce;
            }
          }
      };

      // Force is laid out first although its code is 3; the stored value comes only from the label
      // match, and with three columns the fourth button wraps to a second row.
      button = new Button(composite, SWT.RADIO);
      button.setText(Messages.PasteOverwriteForce);
      button.setSelection( m_nPasteOverwrite == knPasteOverwriteForce );
      button.setEnabled(true);
      compData = new GridData();
      button.setLayoutData(compData);
      button.addSelectionListener(tAttrSelectionAdapter);

      button = new Button(composite, SWT.RADIO);
      button.setText(Messages.PasteOverwriteAll);
      button.setSelection( m_nPasteOverwrite == knPasteOverwriteAll );
      button.setEnabled(true);
      compData = new GridData();
      button.setLayoutData(compData);
      button.addSelectionListener(tAttrSelectionAdapter);

      button = new Button(composite, SWT.RADIO);
      button.setText(Messages.PasteOverwriteOld);
      button.setSelection( m_nPasteOverwrite == knPasteOverwriteOld );
      button.setEnabled(true);
      compData = new GridData();
      button.setLayoutData(compData);
      button.addSelectionListener(tAttrSelectionAdapter);

      button = new Button(composite, SWT.RADIO);
      button.setText(Messages.PasteOverwriteNone);
      button.setSelection( m_nPasteOverwrite == knPasteOverwriteNone );
      button.setEnabled(true);
      compData = new GridData();
      button.setLayoutData(compData);
      button.addSelectionListener(tAttrSelectionAdapter);

      // -------------------------

      label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
      data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
      data.horizontalSpan = 3;
      data.widthHint = 400;
      label.setLayoutData(data);
      
        return area;
    }

   /**
    * FileDialog.open returns null when the user cancels, which leaves the combo as it was. A
    * picked path that is not yet in the list is added so the read-only combo can show it, and a
    * path already listed is not added twice.
    */
   private void onBrowse()
   {
      FileDialog tBrowserExe = new FileDialog(getShell());
      String sBrowser = tBrowserExe.open();
      if ( sBrowser == null )
         return;

      int index = m_tBrowserPathDropDown.indexOf(sBrowser);
         if ( index < 0 ){
             m_tBrowserPathDropDown.add(sBrowser);
         }
      m_tBrowserPathDropDown.setText(sBrowser);
   }

    /**
     * Applies everything in order: sets and saves the browser, saves the combo list as history,
     * then stores the delimiter and both paste modes and saves the plug-in preferences once. Only
     * this method writes, so a cancelled dialog stores nothing.
     */
    protected void okPressed()
    {
   	 	String sBrowser = m_tBrowserPathDropDown.getText();
   	 	BrowserManager.getInstance().setCurrrentBrowser(sBrowser);
        BrowserManager.getInstance().saveBrowserPref();
   	 	// Saving here keeps any paths added from the current browser or from Browse in the
   	 	// history.
   	 	RecentPrefUtil.saveRecentHistory(m_tBrowserPathDropDown, "browsers");
            
        CatalogmanagerPlugin.getDefault().getPreferenceStore().setValue(ksReportDelimiter, m_sReportDelimiter);
        
        CatalogmanagerPlugin.getDefault().getPreferenceStore().setValue(ksPasteACL, m_nPasteACL);
        CatalogmanagerPlugin.getDefault().getPreferenceStore().setValue(ksPasteOverwrite, m_nPasteOverwrite);
        CatalogmanagerPlugin.getDefault().savePluginPreferences();

        close();
    }   


}
