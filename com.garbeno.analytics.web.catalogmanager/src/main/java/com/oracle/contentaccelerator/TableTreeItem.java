/*
 * Tree item that also stores a data type and a qualified name, both public fields with plain
 * getters and setters; the constructors just pass through to TreeItem.
 */
package com.oracle.contentaccelerator;

import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class TableTreeItem extends TreeItem
{
	/**
	 * Public, so it can be set directly or through the setter; the getter returns null until one
	 * of them is used.
	 */
	public String strDatatype;
	public String strQualifiedName;
	public TableTreeItem(Tree parent, int style, int index) 
	{
		super(parent, style, index);
	}
	
	public TableTreeItem(Tree parent, int style) 
	{
		super(parent, style);
	}
	public TableTreeItem(TreeItem parentItem, int style) 
	{
		super(parentItem, style);
	}
	
	public TableTreeItem(TreeItem parentItem, int style, int index) 
	{
		super(parentItem, style, index);
	}

	public String getDatatype() 
	{
		return strDatatype;
	}

	public void setDatatype(String strDatatype) 
	{
		this.strDatatype = strDatatype;
	}
	
	public String getQualifiedName() 
	{
		return strQualifiedName;
	}

	public void setQualifiedName(String strQualifiedName) 
	{
		this.strQualifiedName = strQualifiedName;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass() 
	{
		// do nothing
	}

}
