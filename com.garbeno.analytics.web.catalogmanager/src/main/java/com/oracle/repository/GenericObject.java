package com.oracle.repository;

import com.oracle.util.StringUtil;

/**
 * 
 * 
 * This class is used store the base informatio like Name, Description of
 * and Object (Physical Table, Column, Folder).
 * 
 * 
 */
public class GenericObject {
	private String strName = null;
	private String strDesc = null;
	private String strModelName = null;

	/**
	 * Leaves name, description and model name null.
	 */
	public GenericObject() {
		
	}
	
	/**
	 * The name is always word-cased through StringUtil, here and in setName. Description and model
	 * name are stored unchanged.
	 */
	public GenericObject(String strName, String strDesc) {
		this.strName = StringUtil.toWordCase(strName);
		this.strDesc = strDesc;
	}
		
	public void setName(String strName) {
		this.strName = StringUtil.toWordCase(strName);
	}
	
	public String getName() {
		return strName;
	}
	
	public void setDescription(String strDesc) {
		this.strDesc = strDesc;
	}
	
	public String getDescription() {
		return strDesc;
	}
	
	public void setModelName(String strModelName) {
		this.strModelName = strModelName;
	}
	
	public String getModelName() {
		return this.strModelName;
	}
}
