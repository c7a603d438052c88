/*
 * Tree item that also carries a qualified name and an object type, read and written through plain
 * accessors; its four constructors pass straight through to TreeItem.
 */
package com.oracle.contentaccelerator;

import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class LogLevTreeItem extends TreeItem
{
	public String strQualifiedName;
	public String strObjectType;
	
	public LogLevTreeItem (Tree parent, int style) 
	{
		super(parent, style);
	}
	
	public LogLevTreeItem (TreeItem parentItem, int style) 
	{
		super(parentItem, style);
	}
	public LogLevTreeItem (Tree parent, int style, int index)  
	{
		super(parent, style, index);
	}
	public LogLevTreeItem (TreeItem parentItem, int style, int index)  
	{
		super(parentItem, style, index);
	}

	public String getObjectType() {
		return strObjectType;
	}

	public String getQualifiedName() {
		return strQualifiedName;
	}

	/**
	 * Left empty so SWT allows this TreeItem subclass; the inherited check would otherwise throw.
	 */
	protected void checkSubclass ()
	{
	}
	public void setQualifiedName(String strQualifiedName) 
	{
		this.strQualifiedName = strQualifiedName;
	}
	
	public void setObjectType(String strObjectType) 
	{
		this.strObjectType = strObjectType;
	}
}
