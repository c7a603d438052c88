/*
 * Asks for a catalog location, connection mode and credentials, then connects through the plugin's
 * connection manager and remembers the location in a recent list kept per mode. Choosing Online or
 * Offline in the type combo toggles the credential and Browse controls, relabels the path field
 * and reloads the path combo from that mode's preference key. On OK the path is checked and
 * offline paths are validated as files. After a successful connect the read-only flag is applied,
 * then updateUI sets the window title and moves the path to the front of the stored list.
 * m_bOnline and m_vWebcats carry the state shared between these steps.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.ConnectionManager;
import com.garbeno.analytics.web.catalogmanager.actions.OpenCatalogAction;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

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
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class OpenCatalogDialog 
	extends Dialog 
{

	/**
	 * Index 0 is Online and is selected by default, matching m_bOnline starting true; the strings
	 * are read once when this class initializes.
	 */
	private static final String	connectionTypes[]	= {Messages.Online, Messages.Offline};
	/**
	 * Preference keys, one per mode, each holding up to five recent paths separated by newlines,
	 * most recent first.
	 */
	private static final String ksOnline			= "onlinewebcats";
	private static final String ksOffline			= "offlinewebcats";
	
	private Combo				m_tConnectionDropDown;
	private Combo				m_tCatalogPathDropDown;
	private Text				m_tUserText;
	private Text				m_tPasswdText;
	private Label				m_tPasswdLabel;
	private Label				m_tUserLabel;
	private Button				m_tBrowse;
	private Button				m_tReadOnly;
	private Label				m_tPathLabel;
	private boolean				m_bOnline;
	/**
	 * Mirrors the path combo's items in the same order; loadCatalogs fills both, and updateUI
	 * reorders this list before saving it.
	 */
	private Vector				m_vWebcats = new Vector();
	
	/**
	 * Creates a dialog
	 * @param parent
	 */
	public OpenCatalogDialog(Shell parent) 
	{
		super(parent);
		setBlockOnOpen(true);
		m_bOnline = true;
	}
	
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.OpenCatalog);
	}	
	
	protected Control createDialogArea(Composite parent) 
	{
		// create the composite to hold the widgets
		Composite area = new Composite(parent, SWT.NONE);
        GridLayout		tLayout = new GridLayout();
        tLayout.numColumns = 3;
        area.setLayout(tLayout);

		// connection type
		Label connectionLabel = new Label(area, SWT.NONE);
		connectionLabel.setText(Messages.Type + ":");
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		connectionLabel.setLayoutData(data);

		m_tConnectionDropDown = new Combo(area, SWT.DROP_DOWN | SWT.READ_ONLY);        
		m_tConnectionDropDown.setItems(connectionTypes);
		m_tConnectionDropDown.select(0);
 		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
 		data.widthHint = 100;
 		data.horizontalSpan = 2;
		m_tConnectionDropDown.setLayoutData(data);        		
		m_tConnectionDropDown.addSelectionListener(new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
			    if (m_tConnectionDropDown.getItem(
			    		m_tConnectionDropDown.getSelectionIndex()).equals(Messages.Online))
			    {
			  		m_tUserText.setEnabled(true);
			  		m_tPasswdText.setEnabled(true);
			    	m_tUserLabel.setEnabled(true);
			    	m_tPasswdLabel.setEnabled(true);
			    	m_tBrowse.setEnabled(false);
			    	m_bOnline = true;
			    	m_tPathLabel.setText(Messages.URL + ":");
			    	// Both branches reload only after m_bOnline is updated, so getPrefName picks
			    	// the key of the newly chosen mode.
			    	loadCatalogs();
			     }
			     else
			     {
			  		m_tUserText.setEnabled(false);
			  		m_tPasswdText.setEnabled(false);
			    	m_tUserLabel.setEnabled(false);
			    	m_tPasswdLabel.setEnabled(false);
			    	m_tBrowse.setEnabled(true);
			    	m_bOnline = false;
			    	m_tPathLabel.setText(Messages.Path + ":");
			    	loadCatalogs();
			     }			    
			}
		});


        // top path
		m_tPathLabel = new Label(area, SWT.NONE);
		m_tPathLabel.setText(Messages.URL + ":");
 		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_tPathLabel.setLayoutData(data);
		
		m_tCatalogPathDropDown = new Combo(area, SWT.DROP_DOWN);
		// Must follow the combo's creation; with m_bOnline still true from the constructor, this
		// loads the online list first.
		loadCatalogs();
 		data = new GridData(GridData.FILL_HORIZONTAL);
 		data.widthHint = 200;
		m_tCatalogPathDropDown.setLayoutData(data);
		
		// browse button
        m_tBrowse = new Button(area, SWT.PUSH);
        m_tBrowse.setText(Messages.Browse);
        data = new GridData(GridData.HORIZONTAL_ALIGN_END);
        m_tBrowse.setLayoutData(data);
        // Disabled at first because the dialog starts in online mode, where the path field holds a
        // URL rather than a directory.
        m_tBrowse.setEnabled(false);
        m_tBrowse.addSelectionListener(new SelectionAdapter() 
        {
		   public void widgetSelected(SelectionEvent e) 
		   {
		   	  onBrowse();
		   }
        });

        // user
		m_tUserLabel = new Label(area, SWT.NONE);
		m_tUserLabel.setText(Messages.User + ":");
 		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_tUserLabel.setLayoutData(data);
		
		m_tUserText = new Text(area, SWT.BORDER | SWT.SINGLE);
		// Prefilled user name; it is only sent when the online type is selected.
		m_tUserText.setText("Administrator");
 		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
 		data.widthHint = 150;
 		data.horizontalSpan = 2;
 		m_tUserText.setLayoutData(data);

        // password
		m_tPasswdLabel = new Label(area, SWT.NONE);
		m_tPasswdLabel.setText(Messages.Password + ":");
 		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		m_tPasswdLabel.setLayoutData(data);
		
		m_tPasswdText = new Text(area, SWT.BORDER | SWT.SINGLE | SWT.PASSWORD);
 		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
 		data.widthHint = 150;
 		data.horizontalSpan = 2;
 		m_tPasswdText.setLayoutData(data);

 		
 		// read only mode
		m_tReadOnly = new Button(area, SWT.CHECK);				
		m_tReadOnly.setText(Messages.ReadOnly);
 		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
 		data.horizontalSpan = 2;
 		m_tReadOnly.setLayoutData(data);
		return area;
	}	
	
    /**
     * When the user hits browse. prompt with the directory
     */
    private void onBrowse()
    {
    	DirectoryDialog tDir = new DirectoryDialog(getShell());
    	String sOutputPath = tDir.open();
    	if (sOutputPath == null)
    		return;
    	m_tCatalogPathDropDown.setText(sOutputPath);
    }

    /**
     * OK pressed
     */
    protected void okPressed()
    {
        boolean bReadOnly = m_tReadOnly.getSelection();
        
        // Trimmed only for the empty check and the connect call; updateUI later reads the
        // untrimmed combo value for the title and the recent list.
        String sOrig = getPathValue().trim();
        if (sOrig.length() == 0)
        {
            CatalogManager.openError(Messages.Error, Messages.PleaseSpecifyURL);
            return;
        }
        
        if (getPrefName().equals(ksOffline))
        {
            // Offline paths must first pass the file check, given the read-only choice; a non-zero
            // error code becomes the message and the dialog stays open.
            int nErr = OpenCatalogAction.getFilePath(sOrig, true, bReadOnly);
            if (nErr != 0)
            {
                CatalogManager.openError(Messages.Error, OpenCatalogAction.strFromErr(nErr));
                return;
            }
        }

        try
        {
        	// getReadOnly() is true exactly when Online is selected, so this passes the chosen
        	// mode.
        	ConnectionManager tCM = CatalogmanagerPlugin.setOnline(getReadOnly());
            DisplayUtil.showWaitCursor(getShell());
	        // If connect returns false the dialog simply stays open; exceptions are shown in the
	        // error box below, and the finally block always restores the cursor.
	        if (tCM.connect(sOrig, getUserValue(), getPasswordValue()))
	        {
	        	// set catalog to read only first because title bar will be updated in updateUI()
	            CMViewController.getInstance().setReadOnly(bReadOnly);
	            updateUI();
	            close();
	        }

        }
        catch (Exception e)
        {
            CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
        }
        finally 
        {
        	DisplayUtil.showNormalCursor(getShell());
        }

    }
    
	/**
	 * Preference key holding the recent catalogs for the current mode
	 */
	private String getPrefName()
	{
	    String sFile = ksOnline;
	    if (!m_bOnline) sFile = ksOffline;
	    return sFile;
	}
	
	/**
	 * Load the catalog paths
	 */
	private void loadCatalogs()
	{
	    // Clears both lists together so they stay index-aligned, then reads at most five entries.
	    // StringTokenizer skips empty lines, and an unset key yields an empty list.
	    String sPref = getPrefName();
		
	    m_vWebcats.clear();
	    m_tCatalogPathDropDown.removeAll();
	    
	    String str = CatalogmanagerPlugin.getDefault().getPreferenceStore().getString(sPref);
	    StringTokenizer sTokenizer = new StringTokenizer(str, "\n", false);
	    for (int i = 0; sTokenizer.hasMoreTokens() && i < 5; i++)
	    {
	        String sCat = sTokenizer.nextToken();
	        m_vWebcats.add(sCat);
			
	        // add item
		    m_tCatalogPathDropDown.add(sCat);
	    }
	    m_tCatalogPathDropDown.select(0);
	}
	
	/**
	 * Update the UI
	 */
	private void updateUI()
	{
		String sTitle = getPathValue();
	    if (CMViewController.getInstance().isReadOnly()) 
	    {
	        // For example, opening a path read-only gives a title made of the path followed by the
	        // bracketed ReadOnly text.
	        sTitle += " [" + Messages.ReadOnly + "]";
	    }
        CMViewController.setTitle(sTitle);

        String sPref = getPrefName();
        // check to see if its already in the list before adding
        int nNew = m_vWebcats.indexOf(getPathValue());
        // Moves the path to the front without duplicates: with [A, B, C], opening B removes it and
        // reinserts it to give [B, A, C], while a new path D gives [D, A, B, C].
        if (nNew >= 0)
        {
        	// remove it
            m_vWebcats.remove(nNew);
        }
        m_vWebcats.insertElementAt(getPathValue(), 0);
        
        // limit to 5
        String sValue = "";
        Iterator i = m_vWebcats.iterator();        
        // Writes at most five entries, each followed by a newline, so a sixth, oldest entry is
        // dropped from the stored list; the vector keeps it until the next loadCatalogs.
        for (int x = 0; i.hasNext() && x < 5; x++)
        {
            String str = (String)i.next();
            
            if (str != "")
            {
            	sValue += str;
            	sValue += "\n";
            }
        }
        
        // update the preferences
        CatalogmanagerPlugin.getDefault().getPreferenceStore().setValue(sPref, sValue);
        // Saves the store so the list lasts past a restart.
        CatalogmanagerPlugin.getDefault().savePluginPreferences();
	}
	

	/**
     * Get the path from the combo box as it could be an edited value in the list or a typed value
     */
    public String getPathValue()
    {
    	// get the selection code
    	int x = m_tCatalogPathDropDown.getSelectionIndex();
    	// A selected item above index 0 is read from the list; index 0, no selection or typed text
    	// all fall back to the combo's text.
    	if (x > 0) return m_tCatalogPathDropDown.getItem(x);
    	
    	// otherwise use the typed text
    	return m_tCatalogPathDropDown.getText();
    }
    
    /**
     * Get the user name
     */
    private String getUserValue()
    {
        if (getReadOnly())
        {
            // Credentials are only passed when Online is selected; offline connects receive empty
            // strings.
            return m_tUserText.getText();
        }
        return "";
    }
    
	/**
	 * Get the password
	 */
    private String getPasswordValue()
    {
        if (getReadOnly())
        {
            return m_tPasswdText.getText();
        }
        return "";
    }
	/**
	 * True when the online connection type is selected
	 */
    private boolean getReadOnly()
    {
        // The read-only type combo starts with item 0 selected and cannot be cleared by typing, so
        // the index here is never -1.
        return m_tConnectionDropDown.getItem(
                m_tConnectionDropDown.getSelectionIndex()).equals(Messages.Online);
    }
    
}
