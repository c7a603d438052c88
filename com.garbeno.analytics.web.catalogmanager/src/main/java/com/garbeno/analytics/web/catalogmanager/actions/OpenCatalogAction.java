/*
 * Offers an action, bound to Ctrl+O, that opens a catalog by showing a dialog and then connecting
 * through the view controller. It is enabled only while no connection exists. It also holds static
 * path helpers. getFilePath checks a typed path and returns one of the PATH_ codes. checkPath
 * tests a path that already exists. hasEvilChars screens the segments of a path that does not
 * exist yet, and strFromErr turns a code into a display message.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.dialogs.OpenCatalogDialog;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;

import java.io.File;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;

/**
 * Open a catalog file.
 */
public class OpenCatalogAction extends CMAction
{
	// Return values for getFilePath()
	public static final int PATH_SUCCESS = 0;
	/**
	 * PATH_EMPTY is listed first but its value is 8, after PATH_NO_SUCH. Any new code needs a
	 * matching case in strFromErr, which returns null for values it does not know.
	 */
	public static final int PATH_EMPTY = 8;
	public static final int PATH_NOT_ABSOLUTE = 1;
	public static final int PATH_INVALID_CHARS = 2;
	public static final int PATH_NOT_DIRECTORY = 3;
	public static final int PATH_NOT_FILE = 4;
	public static final int PATH_NOT_WRITABLE = 5;
	public static final int PATH_NOT_READABLE = 6;
	public static final int PATH_NO_SUCH = 7;

	/**
	 * Create the action.
	 */
	public OpenCatalogAction(String sText)
	{
		super(sText);

		setId("com.garbeno.analytics.web.catalogmanager.actions.open");
		setAccelerator(SWT.CTRL | 'O');
	    setToolTipText(Messages.OpenCatalogToolTip);
		setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/file_open.png")); //$NON-NLS-1$
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#isEnabled()
	 */
	public boolean isEnabled()
	{
		// Opening a catalog is offered only while disconnected.
		if (CatalogmanagerPlugin.isConnected())
			return false;

		return true;
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.actions.CMAction#doRun()
	 */
	public void doRun()
	{
		if (!isEnabled())
			return;

		// A cancelled or closed dialog ends the action without connecting.
		OpenCatalogDialog tDialog = new OpenCatalogDialog(getWindow().getShell());
		if (tDialog.open() != Window.OK)
			return;
		
		try
		{
	        // The wait cursor is set before connect, which runs on this thread. Any exception from
	        // either call reaches the catch block, where the error is shown and the plugin's
	        // connection is disconnected.
	        DisplayUtil.showWaitCursor(null);
			CMViewController.connect();
		}
		catch (Exception e)
		{
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
			CatalogmanagerPlugin.getConnection().disconnect();
		}
	}

	/**
	 * Splits the path text using the separator written twice as a regular expression, and skips
	 * the first piece. Any later piece that starts with '.' or contains one of ? : > < * " \ / |
	 * makes the result true.
	 */
	private static boolean hasEvilChars(File dirPath)
	{
		String result[] = dirPath.toString().split(File.separator.concat(File.separator));
		
		for (int x = 1; x < result.length; x++)
		{
				if (result[x].indexOf('.') == 0)
					return true;

				if (result[x].indexOf('?') != -1 || result[x].indexOf(':') != -1 || result[x].indexOf('>') != -1 || 
					result[x].indexOf('<') != -1 || result[x].indexOf('*') != -1 || result[x].indexOf('\"') != -1 || 
					result[x].indexOf('\\') != -1 || result[x].indexOf('/') != -1 || result[x].indexOf('|') != -1)
					return true;
		}
		
		return false;
	}
	
	public static String strFromErr(int nErr)
	{
		// Any code without a case gives null, so callers that display the result must allow for
		// null.
		switch (nErr)
		{
			case PATH_SUCCESS:	return(Messages.PathSuccess);
			case PATH_NOT_ABSOLUTE: return (Messages.PathNotAbsolute);
			case PATH_INVALID_CHARS: return (Messages.PathInvalidChars);
			case PATH_NOT_DIRECTORY: return (Messages.PathNotDirectory);
			case PATH_NOT_FILE: return (Messages.PathNotFile);
			case PATH_NOT_WRITABLE: return (Messages.PathNotWritable);
			case PATH_NOT_READABLE: return (Messages.PathNotReadable);
			case PATH_NO_SUCH: return (Messages.PathNoSuch);
			case PATH_EMPTY: return (Messages.PathEmpty);
			default:	return (null);
		}
	}

	/**
	 * Runs its tests in a fixed order and reports only the first failure: existence, then
	 * readability when bReadOnly or writability otherwise, then file versus directory. For
	 * example, an unwritable directory requested as a file yields PATH_NOT_WRITABLE, not
	 * PATH_NOT_FILE.
	 */
	private static int checkPath(File path, boolean bDirectory, boolean bReadOnly)
	{
		boolean exists = path.exists();

		if (!exists)
			return (PATH_NO_SUCH);

		if (bReadOnly && !path.canRead())
			return(PATH_NOT_READABLE);

		if (!bReadOnly && !path.canWrite())
			return(PATH_NOT_WRITABLE);
		
		boolean bIsDir = path.isDirectory();
		if (!bDirectory && bIsDir)
			return(PATH_NOT_FILE);

		if (bDirectory && !bIsDir)
			return(PATH_NOT_DIRECTORY);

		return(PATH_SUCCESS);
	}

	
	/**
	 * An existing path gets checkPath's result directly. A missing path is accepted only when its
	 * nearest existing ancestor is a writable directory and its segments pass hasEvilChars. For
	 * example, take /data/new/cat.xml with /data writable and /data/new absent: /data/new gives
	 * PATH_NO_SUCH, /data gives PATH_SUCCESS, and the result is PATH_SUCCESS. A null sOrig throws
	 * NullPointerException at the length call.
	 */
	public static int getFilePath(String sOrig, boolean bDirectory, boolean bReadOnly)
	{
		if (sOrig.length() == 0)
			return (PATH_EMPTY);
		
		File path = new File(sOrig);

		/* If it's not absolute, it's not ok */
		if (!path.isAbsolute())
			return(PATH_NOT_ABSOLUTE);

		/* Check it */
		int nErr = checkPath(path, bDirectory, bReadOnly);

		/* If it's ok or an error, return it. */
		if (nErr == PATH_SUCCESS)
		{
			sOrig = path.toString();
			return(nErr);
		}
		else if (nErr != PATH_NO_SUCH)
			return(nErr);

		/* Check the ancestors until we find one. */
		File parent = path.getParentFile();
		// If getParentFile returns null before any ancestor is found to exist, the loop ends and
		// PATH_NO_SUCH is returned.
		while (parent != null)
		{
			// Ancestors are always checked as writable directories, whatever bDirectory and
			// bReadOnly were.
			nErr = checkPath(parent, true, false);

			// If the parent doesn't exist, check its parent
			if (nErr == PATH_NO_SUCH)
				parent = parent.getParentFile();
			// If the parent directory exists, fail if there are invalid chars, or return success if everything
			// is ok
			else if (nErr == PATH_SUCCESS)
			{				
					if (hasEvilChars(path))
						return(PATH_INVALID_CHARS);
					sOrig = path.toString();
					return(nErr);
			}
			// If the parent existed in some other way than a directory, or we can't write it, fail
			else
				return(nErr);
		}
		
		// All else fails, fail!
		return(PATH_NO_SUCH);
	}
}
