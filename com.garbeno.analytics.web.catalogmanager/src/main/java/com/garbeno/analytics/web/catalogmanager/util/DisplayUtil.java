package com.garbeno.analytics.web.catalogmanager.util;

import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;

/**
 * DisplayUtil is a util class for run-time activity involving the UI.
 *
 */
public class DisplayUtil {

	/**
	 * Shows the waiting cursor, an hourglass on windows.
	 * @param shell the shell that used to get Display that is used to create a Cursor
	 * 		  otherwise will default to CatalogmanagerPlugin.getShell() 
	 */
	public static void showWaitCursor(Shell shell){
		// Does nothing before the UI is initialized, or when neither the argument nor the plugin
		// supplies a shell.
		if(CatalogManager.bUIInitialized){
			if(shell == null){
				shell = CatalogmanagerPlugin.getShell();
			}
			if(shell == null){
				return;
			}
			// A new Cursor is created on every call.
			Cursor tWait = new Cursor(
						shell.getDisplay(), SWT.CURSOR_WAIT); 
			shell.setCursor(tWait);
		}
	}
	
	/**
	 * Shows the arrow cursor, the normal cursor on windows.
	 * @param shell the shell that used to get Display that is used to create a Cursor
	 * 		  otherwise will default to CatalogmanagerPlugin.getShell() 
	 */
	public static void showNormalCursor(Shell shell){
		// Same guards as showWaitCursor.
		if(CatalogManager.bUIInitialized){
			if(shell == null){
				shell = CatalogmanagerPlugin.getShell();
			}
			if(shell == null){
				return;
			}
			Cursor tWait = new Cursor(
						shell.getDisplay(), SWT.CURSOR_ARROW); 
			shell.setCursor(tWait);
		}
	}
}
