/*
 * Backs a wizard that collects synchronization settings on a single configuration page for a set
 * of catalog nodes. The constructor registers the page, copies the given nodes into a list, then
 * fills a ConfigurationInfo from a properties file under the directory named by the SAROOTDIR
 * environment variable. The dialog later reads that ConfigurationInfo and calls
 * persistConfiguration to write the settings back to the same file.
 */
package com.oracle.synchronizer;

import com.oracle.contentaccelerator.ConfigurationInfo;
import com.oracle.contentaccelerator.EclipseImplementedWizard;
import com.garbeno.analytics.web.catalogmanager.CMNode;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.swt.widgets.Composite;

public class SynchronizeWizard extends EclipseImplementedWizard
{

	private ConfigurationInfo config = new ConfigurationInfo();
	private ArrayList<CMNode> alObjects = new ArrayList<CMNode>();
	/**
	 * If SAROOTDIR is unset, System.getenv returns null and string concatenation yields a path
	 * that starts with the literal text null.
	 */
	private String strPreferencesFile = System.getenv("SAROOTDIR")+"/web/catalogmanager/Synchronizer.properties";

	public SynchronizeWizard(CMNode[] cmNodes)
	{
		super();
		addFirstPage(cmNodes);
		setWindowTitle(Messages.WIZARD_TITLE);
		setHelpAvailable(true);
		setForcePreviousAndNextButtons(true);
		for(int iter=0;iter<cmNodes.length;iter++)
		{
			alObjects.add(cmNodes[iter]);
		}
		loadConfiguration();
	}

	@Override
	public void createPageControls(Composite pageContainer)
	{
	}

	/**
	 * Finishing is driven by SynchronizeWizardDialog.finishPressed, which does not call this
	 * method.
	 */
	@Override
	public boolean performFinish()
	{
		return false;
	}

	public void addFirstPage(CMNode[] tNode)
	{
		ConfigurationPage configPage = new ConfigurationPage("ConfigurationPage");
		addPage(configPage);
	}

	public ArrayList<CMNode> getObjects()
	{
		return alObjects;
	}

	/**
	 * Keeps the same list instance, so a list returned earlier by getObjects sees the change;
	 * because clear runs before addAll, passing that same list leaves it empty.
	 */
	public void setObjects(ArrayList<CMNode> alObjects)
	{
		this.alObjects.clear();
		this.alObjects.addAll(alObjects);
	}

	public ConfigurationInfo getConfig()
	{
		return config;
	}

	public void setConfig(ConfigurationInfo config)
	{
		this.config = config;
	}

	private void loadConfiguration()
	{
		try
		{
			Properties props = new Properties();
			props.load(new FileInputStream(strPreferencesFile));
			// Each key is applied only when present, so missing keys leave the matching
			// ConfigurationInfo value as it was; a missing file raises FileNotFoundException,
			// which is an IOException, so nothing is loaded and the trace is printed.
			if(props.getProperty(Messages.ORIGINAL_RPD_PATH)!=null)
			{
				config.setSourceRpdPath(props.getProperty(Messages.ORIGINAL_RPD_PATH));        	
			}
        	if(props.getProperty(Messages.ORIGINAL_RPD_USERNAME)!=null)
			{
				config.setSourceRpdUsername(props.getProperty(Messages.ORIGINAL_RPD_USERNAME));   
			}
			if(props.getProperty(Messages.MODIFIED_RPD_PATH)!=null)
			{
				config.setTargetRpdPath(props.getProperty(Messages.MODIFIED_RPD_PATH));				
			}
			if(props.getProperty(Messages.MODIFIED_RPD_USERNAME)!=null)
			{
				config.setTargetRpdUsername(props.getProperty(Messages.MODIFIED_RPD_USERNAME));			
			}
			if(props.getProperty(Messages.LOG_FOLDER)!=null)
			{
				config.setLogFolder(props.getProperty(Messages.LOG_FOLDER));
			}
			if(props.getProperty(Messages.BACKUP_FOLDER)!=null)
			{
				config.setWebcatFolder(props.getProperty(Messages.BACKUP_FOLDER));
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void persistConfiguration()
	{
		try
		{
			Properties props = new Properties();
			// Stored keys are loaded first so that entries not set below survive the rewrite.
			try
			{
				props.load(new FileInputStream(strPreferencesFile));
			}
			catch(FileNotFoundException e)
			{
				// first run: no stored preferences yet, start from empty
			}
			// Properties rejects null values with NullPointerException, which the IOException
			// handler does not catch, so every getter used here must return a non-null value.
			props.setProperty(Messages.ORIGINAL_RPD_PATH, config.getSourceRpdPath());
			props.setProperty(Messages.MODIFIED_RPD_PATH, config.getTargetRpdPath());
			props.setProperty(Messages.ORIGINAL_RPD_USERNAME, config.getSourceRpdUsername());
			props.setProperty(Messages.MODIFIED_RPD_USERNAME, config.getTargetRpdUsername());
			props.setProperty(Messages.BACKUP_FOLDER, config.getWebcatFolder());
			props.store(new FileOutputStream(strPreferencesFile), "Preferences for Synchronizer\n");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

}
