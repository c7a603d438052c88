/*
 * Holds the page's UI strings as static fields that NLS fills from the messages bundle once, when
 * the class loads; each field name is matched to a bundle key.
 */
package com.oracle.synchronizer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * Base name of the properties bundle that NLS loads.
	 */
	private static final String BUNDLE_NAME = "com.oracle.synchronizer.messages"; //$NON-NLS-1$
	
	public static String WIZARD_TITLE;

	public static String ORIGINAL_RPD;
	public static String USERNAME;
	public static String PASSWORD;
	public static String MODIFIED_RPD;
	public static String ORIGINAL_RPD_PATH;
	public static String ORIGINAL_RPD_USERNAME;
	public static String MODIFIED_RPD_PATH;
	public static String MODIFIED_RPD_USERNAME;
	
	public static String LOG_FOLDER;
	public static String BACKUP_FOLDER;
	public static String ENTER_DETAILS;
	
	/**
	 * Private so the class is only used through its static fields.
	 */
	private Messages() {
		// Do not instantiate
	}

	/*************************************************************************************************** 
	*
	* initializeMessages 
	*
	* Loads the UI strings from the messages bundle into the fields above.
	*
	***************************************************************************************************/
	
	static {
		// Runs once at class load and assigns each public static String from the bundle entry with
		// the same name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
