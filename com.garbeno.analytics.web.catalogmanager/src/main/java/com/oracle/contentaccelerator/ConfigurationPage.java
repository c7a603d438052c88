/*
 * Wizard page that gathers the locations and credentials of a source RPD, a target RPD and a
 * target web catalog, and stores them in the configuration it shares with the owning CAFWizard.
 * createControl builds the form and fills it from that configuration. Each field edit asks the
 * wizard container to refresh its buttons, which brings JFace back to canFlipToNextPage. There the
 * text is copied into the configuration and the required fields are checked. onFinish then checks
 * the files, tests a login to the web catalog and opens both repositories, handing them to the
 * wizard. The RPD checks apply only when the wizard reports request references; the web catalog is
 * always checked.
 */
package com.oracle.contentaccelerator;

import com.oracle.bi.services.client.WSClient;
import com.oracle.exception.ExceptionHandler;
import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;
import com.oracle.repository.GenericRepository;
import com.oracle.util.FileUtil;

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
 * This wizard page collects all the details from the user like the target webcatalog URL, source RPD, Target RPD information
 *
 */
public class ConfigurationPage extends WizardPage implements ICAFWizardPage {

	/**
	 * Taken from the wizard in createControl. setDefaults reads it, setConfig writes the form into
	 * it, and onFinish passes it back to the wizard. It is null until createControl runs.
	 */
	private ConfigurationInfo config;

	/**
	 * Path inputs. The two RPD paths can be typed or chosen with the Browse buttons; the web
	 * catalog one holds a URL.
	 */
	private Text textWebcatURLPath;
	private Text textSourceRPDPath;
	private Text textTargetRPDPath;

	/**
	 * User name inputs. Together with the paths, these are the fields canFlipToNextPage requires.
	 */
	private Text textWebcatURLUser;
	private Text textSourceRPDUser;
	private Text textTargetRPDUser;

	/**
	 * Password inputs created with SWT.PASSWORD. setDefaults never prefills them and
	 * canFlipToNextPage does not require them.
	 */
	private Text textWebcatURLPass;
	private Text textSourceRPDPass;
	private Text textTargetRPDPass;
	
	/**
	 * Set to true only at the end of createControl. Until then setConfig does nothing, so modify
	 * events fired while the form is being filled cannot write half-filled text into config.
	 */
	private boolean bControlCreationDone = false;

	/**
	 * Reused for each Browse button, so after createControl it refers to the last one created, the
	 * target RPD button. Each button keeps its own listener either way.
	 */
	private Button button;

	
	/**
	 * Starts incomplete; in the shown code only a successful onFinish marks the page complete.
	 */
	public ConfigurationPage(String pageName) {
		super(pageName);
		setPageComplete(false);
	}
	
	/**
	 * Copies the form into config, then requires the web catalog URL and user name to be
	 * non-blank. When the wizard has request references, both RPD paths and user names are
	 * required as well. A value of three spaces has length 3 but trimmed length 0, so it fails.
	 * Passwords are not checked. The container consults this from updateButtons, so the modify
	 * listeners keep the Next button current as the user types.
	 */
	public boolean canFlipToNextPage() {
		setConfig();
		boolean bCanFlip = true;
		// The RPD fields are on the form in every case, but they only count here when there are
		// request references.
		if(getCAFWizard().hasRequestRefs())
		{
			bCanFlip = bCanFlip && config.getSourceRpdPath().length() > 0 
						&& config.getSourceRpdPath().trim().length() > 0;
			
			bCanFlip = bCanFlip && config.getSourceRpdUsername().length() > 0 
							&& config.getSourceRpdUsername().trim().length() > 0;
			
			bCanFlip = bCanFlip && config.getTargetRpdPath().length() > 0 
							&& config.getTargetRpdPath().trim().length() > 0;
			
			bCanFlip = bCanFlip && config.getTargetRpdUsername().length() > 0 
							&& config.getTargetRpdUsername().trim().length() > 0;
		}
		
		bCanFlip = bCanFlip && config.getTargetWebcat().length() > 0 && 
							config.getTargetWebcat().trim().length() > 0;
		
		bCanFlip = bCanFlip && config.getTargetWebcatUsername().length() > 0 && 
									config.getTargetWebcatUsername().trim().length() > 0;

		return bCanFlip;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// config is null before this line, so canFlipToNextPage relies on this method having run
		// first.
		config = getCAFWizard().getConfig();
		Composite area = new Composite(parent, SWT.SINGLE | SWT.BORDER);
		
		GridLayout tLayout = new GridLayout();
		// Two columns at the top level: the heading takes one cell, while the separator and the
		// selection area span both.
		tLayout.numColumns=2;
		area.setLayout(tLayout);

		Label label = new Label(area, SWT.NONE);
		label.setText(Messages.EnterDetails);
		GridData data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);

		label = new Label(area, SWT.SEPARATOR | SWT.HORIZONTAL);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 2;
		data.widthHint = 400;
		label.setLayoutData(data);

		Composite selectionComp = new Composite(area, SWT.NONE);
		tLayout = new GridLayout();
		// Four columns inside the selection area. Section titles, path rows and user rows each
		// span all four, so each one sits on its own row.
		tLayout.numColumns=4;
		selectionComp.setLayout(tLayout);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL 
								| GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		selectionComp.setLayoutData(data);

		// source rpd - path
		label = new Label(selectionComp, SWT.NONE);
		label.setText(Messages.SourceRPD);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);
		
		// Path row: a text field that fills the first column and a Browse button aligned to the
		// end of the second.
		Composite PathComp = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns=2;
		PathComp.setLayout(tLayout);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL 
								| GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		PathComp.setLayoutData(data);

		textSourceRPDPath = new Text(PathComp, SWT.SINGLE | SWT.BORDER);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textSourceRPDPath.setLayoutData(data);
		// Each edit makes the container refresh its buttons, which re-runs canFlipToNextPage and
		// so copies the form into config.
		textSourceRPDPath.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();
					}

				});
		
		button = new Button(PathComp, SWT.PUSH);		
		button.setText("Browse");
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(data);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// onBrowse uses this string to pick which text field receives the chosen file.
				onBrowse("Source");
			}
		});
		
		// source rpd - user, password
		Composite UserPass = new Composite(selectionComp, SWT.NONE);
		// User row across the four columns: User label, user text, Password label, password text.
		tLayout = new GridLayout();
		tLayout.numColumns=4;
		UserPass.setLayout(tLayout);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL 
								| GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		UserPass.setLayoutData(data);

		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.User);
		data  = new GridData(GridData.BEGINNING);
		label.setLayoutData(data);

		textSourceRPDUser = new Text(UserPass, SWT.SINGLE | SWT.BORDER);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textSourceRPDUser.setLayoutData(data);
		textSourceRPDUser.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();
					}

				});

		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.Password);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);

		textSourceRPDPass = new Text(UserPass, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textSourceRPDPass.setLayoutData(data);
		textSourceRPDPass.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();						
					}

				});

		label = new Label(selectionComp, SWT.SEPARATOR | SWT.HORIZONTAL);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);

		// target rpd - path
		label = new Label(selectionComp, SWT.NONE);
		label.setText(Messages.TargetRPD);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);

		PathComp = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns=2;
		PathComp.setLayout(tLayout);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL 
										| GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		PathComp.setLayoutData(data);

		textTargetRPDPath = new Text(PathComp, SWT.SINGLE | SWT.BORDER);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textTargetRPDPath.setLayoutData(data);
		textTargetRPDPath.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();
					}

				});
		
		button = new Button(PathComp, SWT.PUSH);		
		button.setText("Browse");
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(data);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onBrowse("Target");
			}
		});


		// target rpd - user, password
		UserPass = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns=4;
		UserPass.setLayout(tLayout);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL 
								| GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		UserPass.setLayoutData(data);

		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.User);
		data  = new GridData(GridData.BEGINNING);
		label.setLayoutData(data);

		textTargetRPDUser = new Text(UserPass, SWT.SINGLE | SWT.BORDER);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textTargetRPDUser.setLayoutData(data);
		textTargetRPDUser.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();
					}

				});

		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.Password);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING );
		label.setLayoutData(data);

		textTargetRPDPass = new Text(UserPass, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textTargetRPDPass.setLayoutData(data);
		textTargetRPDPass.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();
					}

				});

		label = new Label(selectionComp, SWT.SEPARATOR | SWT.HORIZONTAL);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 400;
		label.setLayoutData(data);

		// web catalog - path
		label = new Label(selectionComp, SWT.NONE);
		label.setText(Messages.WebCat);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 4;
		data.widthHint = 250;
		label.setLayoutData(data);

		PathComp = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns=2;
		PathComp.setLayout(tLayout);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL 
										| GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		PathComp.setLayoutData(data);

		textWebcatURLPath = new Text(PathComp, SWT.SINGLE | SWT.BORDER);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textWebcatURLPath.setLayoutData(data);
		// Initial URL text only; setDefaults runs later and replaces it with the configured web
		// catalog value.
		textWebcatURLPath.setText(Messages.BaseWebURL);
		textWebcatURLPath.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();
					}

				});

		// web catalog - user, password
		UserPass = new Composite(selectionComp, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns=4;
		UserPass.setLayout(tLayout);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL 
								| GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		UserPass.setLayoutData(data);

		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.User);
		data  = new GridData(GridData.BEGINNING);
		label.setLayoutData(data);

		textWebcatURLUser = new Text(UserPass, SWT.SINGLE | SWT.BORDER);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		textWebcatURLUser.setLayoutData(data);
		textWebcatURLUser.addModifyListener(new ModifyListener()
				{
					public void modifyText(ModifyEvent e) {
						getWizard().getContainer().updateButtons();
					}

				});

		label = new Label(UserPass, SWT.NONE);
		label.setText(Messages.Password);
		data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING );
		label.setLayoutData(data);

		textWebcatURLPass = new Text(UserPass, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
		data  = new GridData(GridData.FILL_HORIZONTAL);
		// No modify listener is attached to this field, so editing this password does not refresh
		// the buttons; canFlipToNextPage does not look at it either.
		textWebcatURLPass.setLayoutData(data);

		// Closing separator, only shown when source and target RPDs are compared
		if(getCAFWizard().hasRequestRefs())
		{
			label = new Label(selectionComp, SWT.SEPARATOR | SWT.HORIZONTAL);
			data  = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 4;
			data.widthHint = 400;
			label.setLayoutData(data);

		}

		// Filling the fields fires their modify listeners, but bControlCreationDone is still
		// false, so any setConfig reached that way does nothing. Otherwise, setting the source
		// path first could copy the still-empty user field into config before the next line read
		// the stored user name.
		setDefaults();
		setControl(area);

		// From here on, setConfig copies the form into config.
		bControlCreationDone = true;

		// Re-evaluates the buttons now that the fields hold their defaults.
		this.getWizard().getContainer().updateButtons();
	}
	
	/**
	 * Opens a file dialog filtered to *.rpd and writes the chosen path into the field named by
	 * Type, compared case-insensitively. The Browse buttons pass "Source" or "Target"; "WebCat" is
	 * also accepted. Any other value leaves every field unchanged. Setting the text fires that
	 * field's modify listener, which refreshes the buttons.
	 */
	private void onBrowse(String Type) {
		String filter[] = {"*.rpd"};
		FileDialog tOpen = new FileDialog(this.getShell(), SWT.OPEN);
		tOpen.setFilterExtensions(filter);
		String sOutputPath = tOpen.open();
		// Dialog was cancelled
		if(sOutputPath == null)
			return;
		if(Type.compareToIgnoreCase("Source") == 0)
			textSourceRPDPath.setText(sOutputPath);
		else if(Type.compareToIgnoreCase("Target") == 0)
			textTargetRPDPath.setText(sOutputPath);
		else if(Type.compareToIgnoreCase("WebCat") == 0)
			textWebcatURLPath.setText(sOutputPath);
		
	}

	/**
	 * Prefills paths and user names from config. Passwords stay empty, so the user types them each
	 * time the form is built.
	 */
	private void setDefaults()
	{
		textSourceRPDPath.setText(config.getSourceRpdPath());
		textSourceRPDUser.setText(config.getSourceRpdUsername());

		textTargetRPDPath.setText(config.getTargetRpdPath());
		textTargetRPDUser.setText(config.getTargetRpdUsername());

		textWebcatURLPath.setText(config.getTargetWebcat());
		textWebcatURLUser.setText(config.getTargetWebcatUsername());
	}

	/**
	 * This page only works inside a CAFWizard; with any other wizard the cast throws
	 * ClassCastException.
	 */
	public CAFWizard getCAFWizard() {
		return (CAFWizard) getWizard();
	}

	/**
	 * Called when user clicks on finish button.
	 */
	public void onFinish()
	{
		// Shows a wait cursor during the file checks, login and repository loading; the catch
		// block below restores the arrow.
		getShell().setCursor(new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT));

		// Copies the latest form values and hands the configuration to the wizard before any check
		// runs, even if a later check fails.
		setConfig();
		getCAFWizard().setConfig(config);
			
		try{
			// Checks run in this order, and the first failure stops the rest: source exists,
			// target exists, target writable, web catalog login, then the source and target
			// repositories are opened. Each failure becomes a GenericException whose message is
			// shown in the error box.
			if(getCAFWizard().hasRequestRefs()) {
				// If we reach this point, we have source and target RPDs to compare
				// Check that the source RPD exists
				if(!FileUtil.isFileExists(config.getSourceRpdPath()))
				{
					GenericException exception = new GenericException();
					exception.setErrorMsg("The file " + config.getSourceRpdPath() + " does not exist!!");
					throw exception;
				}
				
				// Check that the target RPD exists
				if(!FileUtil.isFileExists(config.getTargetRpdPath()))
				{
					GenericException exception = new GenericException();
					exception.setErrorMsg("The file " + config.getTargetRpdPath() + " does not exist!!");
					throw exception;
				}
					
	
				// Both files exist at this point; the target must also pass the write check, and
				// the message tells the user to close it.
				if(!FileUtil.canWriteToFile(config.getTargetRpdPath()))
				{
					GenericException exception = new GenericException();
					exception.setErrorMsg("Please close the file " + config.getTargetRpdPath() + " to proceed.");
					throw exception;
				}
			}
			// ..................... Initialising the WS Client ..................................
			// Check if log in to the Webcat is possible

				try
				{
					// The client is created only to test the login and is not kept. Any Throwable
					// from it is rewrapped with a "Target Webcat : " prefix.
					WSClient wsClient = new WSClient();	
					wsClient.setSourceInstance(config.getTargetWebcat());	
					wsClient.login(config.getTargetWebcatUsername(), config.getTargetWebcatPassword(), true);
				}
				catch (Throwable tException)
				{
					GenericException exception = new GenericException();
					exception.setErrorMsg("Target Webcat : " + ExceptionHandler.getMessage(tException));
					throw exception;
				}
			// ....................................................................................
			if(getCAFWizard().hasRequestRefs()){
				// Open the source RPD and check if it is ok
				// .......................... Init The Source RPD ......................................
			
					try{
						// Uses the entered path, user name and password. On success the repository
						// goes to the wizard before the target is tried, so a later target failure
						// leaves the source repository already set.
						GenericRepository sourceRpd = new GenericRepository(config.getSourceRpdPath(),
												   config.getSourceRpdUsername(),
												   config.getSourceRpdPassword());
						getCAFWizard().setSourceRep(sourceRpd);
					}
					catch (Throwable tException){
						GenericException exception = new GenericException();
						exception.setErrorMsg("Error occurred while initializing the source rpd : \n" + ExceptionHandler.getMessage(tException));			
						throw exception;
					}
				// ......................................................................................
			
				// .......................... Init The Target RPD .......................................
					try{
						// Reached only after the source repository was opened; on failure the
						// message names the target rpd.
						GenericRepository targetRpd = new GenericRepository(config.getTargetRpdPath(), 
												   config.getTargetRpdUsername(), 
												   config.getTargetRpdPassword());
						getCAFWizard().setTargetRep(targetRpd);
					}
					catch (Throwable tException){
						GenericException exception = new GenericException();
						exception.setErrorMsg("Error occurred while initializing the target rpd : \n" + ExceptionHandler.getMessage(tException));			
						throw exception;
					}
				// ......................................................................................
			}


				// If we reach this point, page is complete
				this.setPageComplete(true);	
		}
		catch (Throwable tException)
		{
			// Every failure ends here, including the GenericExceptions raised above. The arrow
			// cursor is restored, the stack trace is logged and the message is shown.
			// setPageComplete(true) is not reached in this call.
			getShell().setCursor(new Cursor(getShell().getDisplay(), SWT.CURSOR_ARROW));
			LogHandler.logStackTrace(tException.getStackTrace());
			// prompt user for error
			MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_ERROR);
			msgBox.setText("Error");
			msgBox.setMessage(ExceptionHandler.getMessage(tException));
			msgBox.open();
		}
	}

	/**
	 * Returns the configuration as last written by setConfig; null before createControl.
	 */
	public ConfigurationInfo getConfig()
	{
		return config;
	}

	/**
	 * Copies all nine fields into config, using an empty string for any text field that is null.
	 * It does nothing until createControl has finished.
	 */
	private void setConfig()
	{
		if(this.bControlCreationDone)
		{
			config.setSourceRpdPath(textSourceRPDPath != null? textSourceRPDPath.getText() : "");
			config.setSourceRpdUsername(textSourceRPDUser != null? textSourceRPDUser.getText() : "");
			config.setSourceRpdPassword(textSourceRPDPass != null? textSourceRPDPass.getText() : "");
	
			config.setTargetRpdPath(textTargetRPDPath != null? textTargetRPDPath.getText() : "");
			config.setTargetRpdUsername(textTargetRPDUser != null? textTargetRPDUser.getText() : "");
			config.setTargetRpdPassword(textTargetRPDPass != null? textTargetRPDPass.getText() : "");
	
			config.setTargetWebcat(textWebcatURLPath != null? textWebcatURLPath.getText() : "");
			config.setTargetWebcatUsername(textWebcatURLUser != null? textWebcatURLUser.getText() : "");
			config.setTargetWebcatPassword(textWebcatURLPass != null? textWebcatURLPass.getText() : "");
		}
	}
	

}
