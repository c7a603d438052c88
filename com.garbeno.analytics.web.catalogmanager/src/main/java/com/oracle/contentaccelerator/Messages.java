/*
 * Holds localized strings as public static fields that NLS fills from the messages properties
 * bundle when the class loads. Each field is matched to a bundle key of the same name, and widgets
 * elsewhere read the fields directly, e.g. Messages.SelectReportFilter labels the object chooser
 * in CriteriaPage.
 */
package com.oracle.contentaccelerator;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * Bundle base name; NLS looks for messages.properties in this package, plus its locale
	 * variants.
	 */
	private static final String BUNDLE_NAME = "com.oracle.contentaccelerator.messages"; //$NON-NLS-1$

	public static String SelectSubjArea;
	public static String SelectReportFilter;
	public static String UnuedSourceCols;
	public static String ColsUsedinTargReport;
	public static String ClonAppFram;
	public static String ClonAppWiz;
//Page1
	public static String WizardPage1Name;
	public static String CAFLogoInResFolder;

//Page2
	public static String WizardPage2Name;
	public static String InvalidEntry;
	public static String NullPrevent;
	public static String SourceRPDInvalidPath;
	public static String TargetRPDInvalidPath;
	
//Page3
	public static String WizardPage3Name;
	public static String ValidationFailed;
	public static String WebCatValidationFailed;
	public static String WebCatValidFailMsg;
	public static String ValidationError;
	
//Page4
	public static String WizardPage4Name;
	
//Page5
	public static String WizardPage5Name;
//LogDisplay
	public static String strLogDisplayPage;
	
	public static String EnterDetails;	 
	public static String SourceRPD;
	public static String TargetRPD;
	public static String WebCat;
	public static String BaseWebURL;
	public static String User;
	public static String Password;
	public static String WebCatAuthenticatefailure;
	
	public static String PresCols;
	public static String folderopen;
	public static String prestab;
	public static String prescol;
	public static String DimLevels;
	public static String logdim;
	public static String MappedVals;
	public static String loglevel;
	public static String isoftype;
	
	public static String OverrideLabel;
	public static String ResetDefault;
	public static String Override;
	public static String SourceReportName;
	public static String TargetLocation;
	public static String BaseClonedRepLocation;

	/**
	 * Runs once, on first use of the class, before any field is read; a field without a matching
	 * key gets an NLS missing-message text instead of staying null.
	 */
	static
	{
			// initialize resource bundle
			NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages()
	{
	}
	
	/**
	 * Declared after the static block but still filled by it, since initializeMessages sets all
	 * public static String fields by reflection and these have no initializers to overwrite that.
	 */
	public static String SOURCE_RPD_PATH;
	public static String SOURCE_RPD_USER;
	public static String TARGET_RPD_PATH;
	public static String TARGET_RPD_USER;
	public static String LOG_FOLDER;
	public static String TARGET_WEBCAT_HOSTNAME_PORT;
	public static String TARGET_WEBCAT_USER;
	public static String WEBCAT_FOLDER;
}
