/*
 * Acts as the plug-in activator and holds static state shared by the views: the instance, the
 * active ConnectionManager and the CatalogObjectsFactory that goes with it. setOnline picks a
 * SOAP-backed pair when online and an offline/standard pair otherwise; getConnection and
 * getCOFactory return null until it runs. Views check isConnected before loading. A
 * PropertyChangeSupport broadcasts "selection" and "action" events to listeners. showSearch and
 * showExplore switch perspectives and update CMViewController; showExplore then loads the path of
 * the tree's single selected node.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObjectsFactory;
import com.garbeno.analytics.web.catalogmanager.catalog.java.StandardCatalogObjectsFactory;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPCatalogObjectsFactory;

import java.beans.PropertyChangeSupport;
import java.net.URL;
import java.util.Enumeration;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class CatalogmanagerPlugin extends AbstractUIPlugin {
	private static final String EXPLORERPERSPECTIVE_ID = "com.garbeno.analytics.web.catalogmanager.explorerperspective";
	private static final String SEARCHPERSPECTIVE_ID = "com.garbeno.analytics.web.catalogmanager.searchperspective";

	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	//The shared instance.
	private static CatalogmanagerPlugin plugin;
	
	private static ConnectionManager connection;	
	private static CatalogObjectsFactory factory;
	
	String sCatalog;
	String sOutputPath;
	String sType;
	String sPath;
	/**
	 * The constructor.
	 */
	public CatalogmanagerPlugin() 
	{
		super();
		// Set here and cleared in stop, so getDefault returns null before construction and after
		// the plug-in stops.
		plugin = this;
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception 
	{
		super.start(context);
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception 
	{
		super.stop(context);
		plugin = null;
	}

	/**
	 * Returns the shared instance.
	 */
	public static CatalogmanagerPlugin getDefault() 
	{
		return plugin;
	}
	
	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin("com.garbeno.analytics.web.catalogmanager", path);
	}
	
	/**
	 * Registers each entry under the bundle's res folder, keyed by the entry path exactly as
	 * getEntryPaths returns it.
	 */
	protected void initializeImageRegistry(ImageRegistry reg)
	{
		Bundle bundle = getBundle();
		Enumeration enumeration = bundle.getEntryPaths("res");
		
		while(enumeration.hasMoreElements())
		{
			String entry = (String) enumeration.nextElement();
			URL url = this.getBundle().getEntry(entry);
			this.getImageRegistry().put(entry,ImageDescriptor.createFromURL(url));
		}
	}
	
	/**
	 * Replaces the connection and the factory together so both match the chosen mode, and returns
	 * the new manager.
	 */
	public static ConnectionManager setOnline(boolean bOnline)
	{
		if (bOnline)
		{
			connection = new SOAPConnectionManager();
			factory = new SOAPCatalogObjectsFactory();
		}
		else 
		{
			connection = new OfflineConnectionManager();
			factory = new StandardCatalogObjectsFactory();
		}	
		return connection;
	}
	
	public static ConnectionManager getConnection()
	{
		return connection;
	}
	
	public static CatalogObjectsFactory getCOFactory()
	{
		return factory;
	}
	
	/**
	 * Replaces only the connection and leaves the factory set by setOnline in place.
	 */
	public static void setConnection( ConnectionManager connection )
	{
		CatalogmanagerPlugin.connection = connection;
	}
	
	public static boolean isConnected()
	{
		// False when no manager has been set yet.
		return (connection != null && connection.isConnected());
	}
	
	public static Shell getShell()
	{
		Shell shell = null;
		IWorkbenchWindow active = 
			PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
		
		if (active != null)
		{
			shell = active.getShell();
		}
		else
		{
			return null;
		}	
		return shell;
	}	
	
	public PropertyChangeSupport getPropertyChangeSupport() {
		return propertyChangeSupport;
	}
	
	public static void updateToolbar()
	{
		// Fires with both values null so listeners are always notified; this requires the plug-in
		// instance to be set.
		getDefault().getPropertyChangeSupport().firePropertyChange("action", null, null);	
	}
	
	public static void showSearch()
	{
		try
		{
			PlatformUI.getWorkbench().showPerspective(SEARCHPERSPECTIVE_ID, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			// The search flag changes only after showPerspective returns; if anything throws,
			// nothing is reported and the flag stays as it was.
			CMViewController.getInstance().setInSearch(true);
		} 
		catch (Exception e) 
		{}
	}
	
	public static void showExplore()
	{
		try
		{
			PlatformUI.getWorkbench().showPerspective(EXPLORERPERSPECTIVE_ID, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			CMViewController.getInstance().setInSearch(false);
			
			CatalogTreeView tTreeView = (CatalogTreeView)CMViewController.getView(CatalogTreeView.ID);
			// A null result (not exactly one real node selected) leaves the explorer without
			// loading a path.
			CMNode[] tNodes = tTreeView.getSelectedNodes(false);
			if (tNodes == null)
				return;
			CMViewController.loadPath(tNodes[0].getCatalogPath());
		} 
		catch (Exception e) 
		{}
	}
	
	public void logError(Exception e) 
	{
	    // Logs at ERROR severity under the bundle's symbolic name, with the exception's localized
	    // message.
	    IStatus status = new Status(IStatus.ERROR, 
	            getDefault().getBundle().getSymbolicName(), 
	            IStatus.ERROR, e.getLocalizedMessage(), e);
	    this.getLog().log(status);
	}
}
