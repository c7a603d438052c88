/*
 * Wizard page that collects an original and a modified RPD path, each with a user name and
 * password, plus an optional catalog backup path, and then synchronizes the selected catalog
 * objects. createControl builds the widgets and calls setDefaults to fill them from the wizard's
 * ConfigurationInfo. From then on, every modify or selection listener recomputes canFinish and
 * refreshes the wizard buttons. onFinish copies the fields back into that shared config and opens
 * both repositories. It then gets the changed columns, can back up the selected objects into the
 * backup path, and rewrites each selected object's XML by replacing changed entities. It logs to a
 * timestamped file, and any failure along the way is shown in an error message box.
 */
package com.oracle.synchronizer;

import com.oracle.contentaccelerator.ConfigurationInfo;
import com.oracle.exception.ExceptionHandler;
import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;
import com.oracle.repository.GenericRepository;
import com.oracle.repository.RepositoryHelper;
import com.oracle.templates.TemplateHelper;
import com.oracle.util.FileUtil;
import com.oracle.util.StringUtil;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.ConnectionManager;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;

/**
 * The config field is shared state: setDefaults fills it from the wizard, setConfig overwrites it
 * from the fields, and onFinish reads it.
 */
public class ConfigurationPage extends WizardPage {
	
	// Attribute for Configuration
	private ConfigurationInfo config;
	private Text textOriginalRPDPath;
	private Text textModifiedRPDPath;
	private Text textOriginalRPDUser;
	private Text textModifiedRPDUser;
	private Text textOriginalRPDPass;
	private Text textModifiedRPDPass;
	/**
	 * Flipped by the check box listener instead of read from the button, so it matches the box
	 * only because both start unchecked and every selection event toggles it.
	 */
	private boolean bPerformBackup = false;
	/**
	 * Catalog signature treated as a report in onFinish; only objects with this signature or
	 * "globalfilteritem1" get their XML rewritten.
	 */
	private String strReportSignature = "queryitem1";
	/**
	 * Backup folder path in the catalog; filled from the config's webcat folder and enabled only
	 * while backup is checked.
	 */
	private Text textTargetPath;

	/***************************************************************************************************
	 * 
	 * ConfigurationPage
	 * 
	 * ConfigurationPage constructor.
	 * 
	 * @param pageName
	 *            - wizard page name
	 ***************************************************************************************************/
	public ConfigurationPage(String pageName) {
		super(pageName);
		// Starts incomplete so Finish stays disabled until a listener calls canFinish on filled
		// fields.
		setPageComplete(false);
		return;
	}

	/***************************************************************************************************
	 * 
	 * canFlipToNextPage
	 * 
	 * Returns whether the user can flip to the next wizard page from the current one.
	 * 
	 * @return - always false, this is the last page.
	 ***************************************************************************************************/
	public boolean canFlipToNextPage() {
		// Keeps Next disabled, so Finish is the only way forward.
		return false;
	}

	/***************************************************************************************************
	 * 
	 * canFinish
	 * 
	 * Checks whether both RPD paths and user names are entered, and the backup path when a backup
	 * is requested.
	 * 
	 * @return boolean to determine whether the wizard can finish or not.
	 ***************************************************************************************************/
	public boolean canFinish() {
		// Each required field needs at least one non-whitespace character; a field of only spaces
		// fails the trim test. Passwords are never checked, so they may be empty.
		boolean bCanFinish = true;
	
		String strValue = textOriginalRPDPath.getText();
		bCanFinish = bCanFinish && strValue.length() > 0 && strValue.trim().length() > 0;

		strValue = textOriginalRPDUser.getText();
		bCanFinish = bCanFinish && strValue.length() > 0 && strValue.trim().length() > 0;

		strValue = textModifiedRPDPath.getText();
		bCanFinish = bCanFinish && strValue.length() > 0 && strValue.trim().length() > 0;

		strValue = textModifiedRPDUser.getText();
		bCanFinish = bCanFinish && strValue.length() > 0 && strValue.trim().length() > 0;
		
		// The backup path matters only when backup is requested. For example, if both paths and
		// users are filled, backup is checked and the path is "  ", the result is false. It is
		// also false if the field has not been created yet.
		if (bPerformBackup) {
			if (textTargetPath != null) {
				strValue = textTargetPath.getText();
				if (bCanFinish && strValue.length() > 0 && strValue.trim().length() > 0) {
					bCanFinish = true;
				} else {
					bCanFinish = false;
				}
			} else {
				bCanFinish = false;
			}
		}

		return bCanFinish;
	}

	/***************************************************************************************************
	 * 
	 * createControl
	 * 
	 * create the content of ConfigurationPage
	 * 
	 * @param parent
	 *            - The SWT parent
	 * 
	 ***************************************************************************************************/

	public void createControl(Composite parent) {		
		// Two-column root grid; the inner composites span both columns.
		Composite area = new Composite(parent, SWT.SINGLE | SWT.BORDER);
		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 2;
		area.setLayout(tLayout);
		Label label = null;
		GridData data = null;
		/**
		 * 
		 * Creation of Header text 
		 * 
		 **/
		label = new Label(area, SWT.NONE);
		label.setText(Messages.ENTER_DETAILS);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		
		label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 2;
		// A preferred width of 400 keeps the separator visible across the page.
		data.widthHint = 400;
		label.setLayoutData(data);
	
		/**
		 * 
		 * Creation of Composite holding the original and modified RPD details
		 * 
		 **/
		Composite selectionComp = new Composite(area, SWT.NONE);
		tLayout = new GridLayout();
		// Four-column grid; each child composite spans all four so it takes a full row.
		tLayout.numColumns = 4;
		selectionComp.setLayout(tLayout);
		data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 2;
		selectionComp.setLayoutData(data);
		
		// ORIGINAL RPD SECTION
		label = new Label(selectionComp, SWT.NONE);
		label.setText(Messages.ORIGINAL_RPD);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);
		
		Composite PathComp = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		PathComp.setLayout(tLayout);
		data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		PathComp.setLayoutData(data);
		
		textOriginalRPDPath = new Text(PathComp, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		textOriginalRPDPath.setLayoutData(data);
		// Runs on every edit, so Finish tracks the field contents as the user types.
		textOriginalRPDPath.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete( canFinish() );
				getWizard().getContainer().updateButtons();
				return;
			}
		});
		
		//Browse Button
		Button button = new Button(PathComp, SWT.PUSH);
		button.setText("Browse");
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(data);
		button.addSelectionListener(new SelectionAdapter() {			
			public void widgetSelected(SelectionEvent event) {
				// "Source" routes the chosen file into the original path field. That setText also
				// fires the modify listener; the explicit recheck covers a cancelled dialog too.
				onBrowse("Source");
				setPageComplete( canFinish() );
				getWizard().getContainer().updateButtons();
				return;

			}
		});
		
		// USERNAME
		Composite UserPass = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns = 4;
		UserPass.setLayout(tLayout);
		data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		UserPass.setLayoutData(data);
		
		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.USERNAME);
		data = new GridData(GridData.BEGINNING);
		label.setLayoutData(data);
		
		textOriginalRPDUser = new Text(UserPass, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		textOriginalRPDUser.setLayoutData(data);
		textOriginalRPDUser.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete( canFinish() );
				getWizard().getContainer().updateButtons();
				return;
			}
		});

		// PASSWORD
		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.PASSWORD);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		
		// Password fields get no listener because canFinish ignores them.
		textOriginalRPDPass = new Text(UserPass, SWT.PASSWORD | SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		textOriginalRPDPass.setLayoutData(data);
		
		//Separator
		label = new Label(selectionComp, SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);
		
		// MODIFIED RPD SECTION
		label = new Label(selectionComp, SWT.NONE);
		label.setText(Messages.MODIFIED_RPD);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);
		
		// PATH		
		PathComp = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		PathComp.setLayout(tLayout);
		data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		PathComp.setLayoutData(data);
		
		textModifiedRPDPath = new Text(PathComp, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		textModifiedRPDPath.setLayoutData(data);
		textModifiedRPDPath.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete( canFinish() );
				getWizard().getContainer().updateButtons();
				return;
			}
		});
		
		button = new Button(PathComp, SWT.PUSH);
		button.setText("Browse");
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(data);
		button.addSelectionListener(new SelectionAdapter() {			
			public void widgetSelected(SelectionEvent event) {
				// "Target" routes the chosen file into the modified path field.
				onBrowse("Target");
				setPageComplete( canFinish() );
				getWizard().getContainer().updateButtons();
				return;

			}
		});
		
		// USERNAME
		UserPass = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns = 4;
		UserPass.setLayout(tLayout);
		data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		UserPass.setLayoutData(data);
		
		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.USERNAME);
		data = new GridData(GridData.BEGINNING);
		label.setLayoutData(data);
		
		textModifiedRPDUser = new Text(UserPass, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		textModifiedRPDUser.setLayoutData(data);
		textModifiedRPDUser.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete( canFinish() );
				getWizard().getContainer().updateButtons();
				return;
			}
		});

		// PASSWORD
		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.PASSWORD);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		
		textModifiedRPDPass = new Text(UserPass, SWT.PASSWORD | SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		textModifiedRPDPass.setLayoutData(data);
		
		//Separator
		label = new Label(selectionComp, SWT.SEPARATOR | SWT.HORIZONTAL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);
		
		Button buttonPerformBackup = new Button(area, SWT.CHECK);
		buttonPerformBackup.setText("Backup Objects");
		buttonPerformBackup.setSelection(false);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan =4;
		buttonPerformBackup.setLayoutData(data);
		buttonPerformBackup.addSelectionListener(new SelectionAdapter() {			

		public void widgetSelected(SelectionEvent event) {
			// The path field's enabled state follows the flag, and the page completion is
			// recomputed because canFinish depends on it.
			bPerformBackup = !bPerformBackup;
			if (bPerformBackup) {
				// textTargetPath is assigned later in createControl, but before any click can
				// arrive, so it is set when this runs.
				textTargetPath.setEnabled(true);
				
			} else {
				textTargetPath.setEnabled(false);
				
			}
			setPageComplete( canFinish() );
			getWizard().getContainer().updateButtons();
			return;

		}
	});
		label = new Label(area, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 1;
		label.setText("Path for backup");
		label.setLayoutData(data);
		
		textTargetPath = new Text(area, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 1;
		textTargetPath.setLayoutData(data);
		// Disabled at start, matching the unchecked backup box.
		textTargetPath.setEnabled(false);
		textTargetPath.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				setPageComplete( canFinish() );
				getWizard().getContainer().updateButtons();
				return;
			}
		});

		// Must run after every Text exists because it writes into each; its setText calls fire the
		// modify listeners, which recompute completion from the loaded values.
		setDefaults();
		setControl(area);
		// Refreshes the buttons once the page has its control, so Finish reflects the defaults.
		getWizard().getContainer().updateButtons();
		
		return;
	}
	
	/***************************************************************************************************
	 * 
	 * onbrowse
	 * 
	 * 	Method invoked on click on browse buton
	 * 
	 * @return void
	 ***************************************************************************************************/

	private void onBrowse(String Type) {
		// Limits the dialog to files with the .rpd extension.
		String[] filter={"*.rpd"};
		FileDialog tOpen = new FileDialog(getShell(),SWT.OPEN);
		tOpen.setFilterExtensions(filter);
		// SWT returns the chosen path, or null when the dialog is cancelled.
		String sOutputPath = tOpen.open();
		// Dialog was cancelled
		if (sOutputPath == null) {
			return;
		}
		// Matched ignoring case; any Type other than Source or Target drops the chosen path.
		if(Type.compareToIgnoreCase("Source")==0) {
			textOriginalRPDPath.setText(sOutputPath);
		} else if (Type.compareToIgnoreCase("Target")==0) {
		textModifiedRPDPath.setText(sOutputPath);
		}
	}
	
	/***************************************************************************************************
	 * 
	 * setDefaults
	 * 
	 * Set the control with default value
	 * 
	 * @return void
	 ***************************************************************************************************/

	private void setDefaults() {

		// Requires the page to belong to a SynchronizeWizard. The same object is kept in the
		// field, so getConfig and onFinish work on what the wizard holds.
		config = getSynchronizeWizard().getConfig();
		
		
		// Passwords are not pre-filled, so they must be typed on every run.
		textTargetPath.setText(config.getWebcatFolder());
		
		textOriginalRPDPath.setText(config.getSourceRpdPath());
		
		textOriginalRPDUser.setText(config.getSourceRpdUsername());
		
		textModifiedRPDPath.setText(config.getTargetRpdPath() );
		
		textModifiedRPDUser.setText(config.getTargetRpdUsername());
		

		return;
	}
	

	/***************************************************************************************************
	 * 
	 * getSynchronizeWizard
	 * 
	 * Retrieve the SynchronizeWizard .
	 * 
	 * @return - A SynchronizeWizard object.
	 ***************************************************************************************************/
	public SynchronizeWizard getSynchronizeWizard() {
		// Throws ClassCastException if the page is added to any other wizard type.
		return (SynchronizeWizard) getWizard();
	}

	/***************************************************************************************************
	 * 
	 * onFinish
	 * 
	 * perform synchronize operation
	 * 
	 * @return void
	 ***************************************************************************************************/
	public void onFinish() {
		// Reset for every catalog object below; true only if at least one entity was replaced in
		// that object.
		boolean bModified = false;
		// Only the catch block below sets the arrow cursor back.
		getShell().setCursor(new Cursor(getShell().getDisplay(),SWT.CURSOR_WAIT));
		// Returns to true only on success, so after a failure Finish stays disabled until a field
		// changes.
		setPageComplete( false );
		
		
		// Copies the fields, including passwords, into config before anything reads it.
		setConfig();
		getSynchronizeWizard().setConfig(config);

		try {
			ConnectionManager connMgr = null;
			connMgr = CatalogmanagerPlugin.getConnection();
			
			GenericException exception = null;

			// Both files are checked before either repository is opened; the thrown
			// GenericException reaches the outer catch, which shows its message.
			if (!FileUtil.isFileExists(config.getSourceRpdPath())) {
				exception = new GenericException();
				exception.setErrorMsg("The file "+config.getSourceRpdPath()+" does not exist!!");
				throw exception;
			}
			if (!FileUtil.isFileExists(config.getTargetRpdPath())) {
				exception = new GenericException();
				exception.setErrorMsg("The file "+config.getTargetRpdPath()+" does not exist!!");
				throw exception;
			}

			GenericRepository originalRpd = null;
			try{
				// Any Throwable while opening is wrapped with a prefix naming which repository
				// failed.
				originalRpd = new GenericRepository(config.getSourceRpdPath(), config.getSourceRpdUsername(), config.getSourceRpdPassword());
			}catch(Throwable throwable){
				exception = new GenericException();
				exception.setErrorMsg("Error occurred while initializing the original rpd : \n"+ExceptionHandler.getMessage(throwable));
				throw exception;
			}
			
			GenericRepository modifiedRpd = null;
			try{
				modifiedRpd = new GenericRepository(config.getTargetRpdPath(), config.getTargetRpdUsername(), config.getTargetRpdPassword());
			}catch(Throwable throwable){
				exception = new GenericException();
				exception.setErrorMsg("Error occurred while initializing the modified rpd : \n"+ExceptionHandler.getMessage(throwable));
				throw exception;
			}
			
			(new File(config.getLogFolder())).mkdirs();
			// The name is Synchronizer_ followed by year, month, day and time to the second, so
			// runs in different seconds get separate logs.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
			StringBuffer sbLogFilePath = new StringBuffer(config.getLogFolder());
			// The backslash is appended directly after the configured log folder.
			sbLogFilePath.append("\\Synchronizer_");
			sbLogFilePath.append(dateFormat.format(new Date()));
			sbLogFilePath.append(".log");
			
			// Must run before any logInfo call; LogHandler.shutdown closes it after a successful
			// run.
			LogHandler.initialize(sbLogFilePath.toString());
			config.setLogFilename(sbLogFilePath.toString());

			getSynchronizeWizard().setConfig(config);
			// Maps each changed source column to its target column; keys are read below as subject
			// area, a dot, then the rest. An empty map skips both backup and synchronization.
			HashMap mapChangedColumns = RepositoryHelper.getModifications(originalRpd, modifiedRpd);
			HashMap mapReportEntities = new HashMap();
			if(!mapChangedColumns.isEmpty()){
				LogHandler.logInfo("MODIFICATIONS DETECTED\n");
				LogHandler.logInfo("\n"+StringUtil.toString(mapChangedColumns)+"\n", true);

				// Read again from the field, not from config, though setConfig stored the same
				// text.
				String strBackupPath = textTargetPath.getText();
				if (bPerformBackup) {
					LogHandler.logInfo("PERFORMING BACKUP at "+textTargetPath.getText()+"\n");
					ArrayList<String> alFolders = new ArrayList<String>();
					
					String strFolder = new String(strBackupPath);
					// Collects the path and each ancestor, deepest first. For "/shared/a/b", slash
					// indexes 9, 7 and 0 give "/shared/a/b", "/shared/a" and "/shared"; the loop
					// stops once "" has no slash. A path without a slash collects nothing.
					int iIndex = strFolder.lastIndexOf("/");
					while (iIndex != -1) {
						alFolders.add(strFolder);
						strFolder = strFolder.substring(0, strFolder.lastIndexOf("/"));
						iIndex = strFolder.lastIndexOf("/");
					}
					// Walks the list backwards so each parent folder is created before its child.
					for(int iInd = alFolders.size()-1; iInd >=0; iInd--) {
						strFolder = alFolders.get(iInd);
						connMgr.createFolder(strFolder, true);
					}
					Iterator iterObjects = getSynchronizeWizard().getObjects().iterator();
					while (iterObjects.hasNext()) {
						CMNode cmNode = (CMNode)iterObjects.next();
						// Any earlier copy under the same caption is removed first, folders
						// recursively and items singly; a failed removal does not stop the backup.
						if (cmNode.getCatalogType().equalsIgnoreCase("Folder")) {
							try {
								connMgr.removeFolder(strBackupPath+"/"+cmNode.getCaption(), true);
							} catch(Throwable throwable){
								
							}
						} else {
							try {
								connMgr.deleteItem(strBackupPath+"/"+cmNode.getCaption());
							} catch(Throwable throwable){
								
							}
						}
					// The copy gets the permission mask of the first access control token in the
					// node's ACL.
					connMgr.copyItem(cmNode.getCatalogPath(), strBackupPath+"/"+cmNode.getCaption(), cmNode.getACL().getAccessControlTokens(0).getPermissionMask());

					}
				}
				
				LogHandler.logInfo("SYNCHRONIZING\n");
				// A folder node expands into the catalog paths of its contained objects; any other
				// node contributes only its own path.
				Iterator iterObjects = getSynchronizeWizard().getObjects().iterator();
				while (iterObjects.hasNext()) {
					CMNode cmNode = (CMNode)iterObjects.next();
					ArrayList alChildren = new ArrayList();
					if (cmNode.getCatalogType().equalsIgnoreCase("Folder")) {
						alChildren = TemplateHelper.getObjects(cmNode.getCatalogPath());
					} else {
						alChildren.add(cmNode.getCatalogPath());
					}
					Iterator iterChildren = alChildren.iterator();
					while (iterChildren.hasNext()) {
						String strCatalogPath = (String)iterChildren.next();
						LogHandler.logInfo("\n" + strCatalogPath,true);
						CatalogObject object = connMgr.readObject(strCatalogPath);
						// The signature decides whether the object is rewritten; the subject area
						// is read from its XML using that signature.
						String strObjectSignature = object.getItemInfo().getSignature();
						String strObjectSubjectArea = TemplateHelper.getSubjectArea(object.getObjectXml(), strObjectSignature);
						bModified = false;
						HashMap mapModifications = new HashMap();
						String strModifiedXML = object.getObjectXml();
						// Only changed columns whose prefix before the first dot equals the
						// object's subject area apply; for example, key "Sales.Revenue" applies
						// only to objects in subject area "Sales".
						if(strReportSignature.equals(strObjectSignature) || "globalfilteritem1".equals(strObjectSignature)){
							HashMap mapChanges = new HashMap();
							Iterator iterEntry = mapChangedColumns.keySet().iterator();
							while(iterEntry.hasNext()){
								String strSourceColumn = (String) iterEntry.next();
								String strSourceSubjectArea = strSourceColumn.substring(0, strSourceColumn.indexOf("."));
								if(strObjectSubjectArea.equals(strSourceSubjectArea)){
									String strTargetColumn = (String) mapChangedColumns.get(strSourceColumn);
									mapChanges.put(strSourceColumn, strTargetColumn);
								}
							}

							// Cleared for each object so entities from the previous object cannot
							// carry over.
							mapReportEntities.clear();
							// Turns the column changes into entity-to-replacement text pairs that
							// are searched for in the XML.
							mapReportEntities.putAll(TemplateHelper.generateReportFormat(mapChanges));
							Set setEntity = mapReportEntities.keySet();
							Iterator iterKeys = setEntity.iterator();
							while(iterKeys.hasNext()){
								String strEntity = (String)iterKeys.next();
								String strMapping = (String)mapReportEntities.get(strEntity);
								// Each entity found is replaced throughout the XML. The logged
								// pair has each &quot; turned back into a double quote.
								if (strModifiedXML.indexOf(strEntity)!=-1){
									bModified = true;
									strModifiedXML = StringUtil.findAndReplace(strModifiedXML, strEntity, strMapping);

									mapModifications.put(StringUtil.findAndReplace(strEntity, "&quot;", "\""), StringUtil.findAndReplace(strMapping, "&quot;", "\""));
								}
							}
							
						}
						// Objects that are not reports or filters always log as not modified.
						if (bModified == false) {
							LogHandler.logInfo("\t[ NOT MODIFIED ]\n",true);
						} else {
							LogHandler.logInfo("\n"+ StringUtil.toString(mapModifications),true);
						}
						// Every object is written back, changed or not, with both flags true.
						object.setCatalogObject(strModifiedXML);
						connMgr.writeObject(object, strCatalogPath, true, true);
					}
				}
			}
			else{
				LogHandler.logInfo("NO MODIFICATIONS DETECTED\n");
			}
			
			// Reached only when every step succeeded.
			setPageComplete( true );
			LogHandler.logInfo("\n\n----------------------------------[ SYNCHRONIZATION COMPLETE ]-------------------------------", true);
			LogHandler.shutdown();
			
		}catch(Throwable throwable){
			// The catch block restores the cursor, logs the stack trace and shows
			// ExceptionHandler's message.
			getShell().setCursor(new Cursor(getShell().getDisplay(),SWT.CURSOR_ARROW));
			LogHandler.logStackTrace(throwable.getStackTrace());

			MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_ERROR);
			msgBox.setText("Error");
			msgBox.setMessage(ExceptionHandler.getMessage(throwable));
			msgBox.open();
		}
		
		return;
	}
	
	
	/***************************************************************************************************
	 * 
	 * getConfig
	 * 
	 * Return the configuration entered on the ConfigurationPage.
	 * 
	 * @return ConfigurationInfo.
	 ***************************************************************************************************/
	public ConfigurationInfo getConfig(){
		// Null until setDefaults has run in createControl.
		return config;
	}
	
	/**
	 * Stores all seven field values in config; the backup flag is not stored.
	 */
	private void setConfig() {
	// Save configuration settings
	config.setWebcatFolder( textTargetPath.getText() );
	
	config.setSourceRpdPath( textOriginalRPDPath.getText() );
	
	config.setSourceRpdUsername( textOriginalRPDUser.getText() );
	config.setSourceRpdPassword(textOriginalRPDPass.getText());
	
	config.setTargetRpdPath( textModifiedRPDPath.getText() );
	
	config.setTargetRpdUsername( textModifiedRPDUser.getText() );
	config.setTargetRpdPassword(textModifiedRPDPass.getText() );
	
	return;
	}
}
