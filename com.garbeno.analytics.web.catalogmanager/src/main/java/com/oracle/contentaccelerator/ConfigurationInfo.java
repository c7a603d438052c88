/*
 * Plain holder for the connection and folder settings that CAFWizard loads from and saves to a
 * properties file. Every field starts as an empty string instead of null. A key missing from the
 * file therefore keeps that default, and persistConfiguration's non-null checks pass, writing it
 * back as an empty entry. Passwords and the log file name are neither loaded nor saved by
 * CAFWizard, so they exist only in memory. The log and webcat folders are loaded but not written
 * back.
 */
package com.oracle.contentaccelerator;

public class ConfigurationInfo {

	private String strSourceRpdPath = "";
	private String strSourceRpdUsername = "";
	private String strSourceRpdPassword = "";
	private String strTargetRpdPath = "";
	private String strTargetRpdUsername = "";
	private String strTargetRpdPassword = "";
	private String strTargetWebcatUrl = "";
	private String strTargetWebcatUsername = "";
	private String strTargetWebcatPassword = "";
	/**
	 * CAFWizardDialog.finishPressed passes this name to the log display dialog.
	 */
	private String strLogFilename = "";
	private String strLogFolder = "";
	private String strWebcatFolder = "";

	public String getSourceRpdPassword() {
		return strSourceRpdPassword;
	}
	public void setSourceRpdPassword(String strPassword) {
		this.strSourceRpdPassword = strPassword;
	}
	public String getSourceRpdPath() {
		return strSourceRpdPath;
	}
	public void setSourceRpdPath(String strRpdPath) {
		this.strSourceRpdPath = strRpdPath;
	}
	public String getSourceRpdUsername() {
		return strSourceRpdUsername;
	}
	public void setSourceRpdUsername(String strUsername) {
		this.strSourceRpdUsername = strUsername;
	}
	public String getTargetRpdPassword() {
		return strTargetRpdPassword;
	}
	public void setTargetRpdPassword(String strPassword) {
		this.strTargetRpdPassword = strPassword;
	}
	public String getTargetRpdPath() {
		return strTargetRpdPath;
	}
	public void setTargetRpdPath(String strRpdPath) {
		this.strTargetRpdPath = strRpdPath;
	}
	public String getTargetRpdUsername() {
		return strTargetRpdUsername;
	}
	public void setTargetRpdUsername(String strUsername) {
		this.strTargetRpdUsername = strUsername;
	}
	public String getTargetWebcatPassword() {
		return strTargetWebcatPassword;
	}
	public void setTargetWebcatPassword(String strPassword) {
		this.strTargetWebcatPassword = strPassword;
	}
	public String getTargetWebcat() {
		return strTargetWebcatUrl;
	}
	/**
	 * Stores the host-and-port string kept under the TARGET_WEBCAT_HOSTNAME_PORT property.
	 */
	public void setTargetWebcat(String strHostnamePort) {
		this.strTargetWebcatUrl = strHostnamePort;
	}
	public String getTargetWebcatUsername() {
		return strTargetWebcatUsername;
	}
	public void setTargetWebcatUsername(String strUsername) {
		this.strTargetWebcatUsername = strUsername;
	}
	public String getLogFolder() {
		return strLogFolder;
	}
	public void setLogFolder(String strLogFolder) {
		this.strLogFolder = strLogFolder;
	}
	public String getWebcatFolder() {
		return strWebcatFolder;
	}
	public void setWebcatFolder(String strWebcatFolder) {
		this.strWebcatFolder = strWebcatFolder;
	}
	public String getLogFilename() {
		return strLogFilename;
	}
	public void setLogFilename(String strLogFilename) {
		this.strLogFilename = strLogFilename;
	}

}
