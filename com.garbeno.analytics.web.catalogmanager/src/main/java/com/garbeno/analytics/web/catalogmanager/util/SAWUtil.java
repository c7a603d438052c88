package com.garbeno.analytics.web.catalogmanager.util;

import java.util.StringTokenizer;

/**
 * A static class containing various pieces of code that are used at various
 * places in the CatalogManager code
 */
public class SAWUtil {
	/**
	 * Takes a path and strips off the parent, returning the name of 
	 * the item located at the end of that path
	 * @param sPath The path from which the item name should be extracted
	 * @return The name of the item at the end of the path
	 */
	public static String getItemName(String sPath) {
		// A "/" preceded by a backslash is escaped and belongs to the name. The loop walks back to
		// the last unescaped slash, e.g. "/shared/a\/b" gives "a\/b".
		if (sPath == null) {
			return null;
		}
		int i = sPath.lastIndexOf("/"); //$NON-NLS-1$
		// A path without a slash is its own name, and a one-character path such as "/" is returned
		// unchanged.
		if ((i == -1) || (sPath.length() == 1)) {
			return sPath;
		}
		while ((i > 0) && sPath.charAt(i - 1) == '\\') {
			i = sPath.lastIndexOf("/", i - 1); //$NON-NLS-1$
		}
		return sPath.substring(i + 1, sPath.length());
	}

	/**
	 * Takes a path and strips off the parent, returning the caption of
	 * the item located at the end of that path
	 * @param sPath The path from which the caption should be extracted
	 * @return The caption of the item at the end of the path
	 */
	public static String getCaption(String sPath) {
		return itemNameToCaption(getItemName(sPath));
	}
	
	/**
	 * Convert an item's caption to the item's name and replace any illegal 
	 * characters with escaped characters
	 * @param sCaption The caption of the item
	 * @return The fixed up item name
	 */
	public static String captionToItemName(String sCaption) {
		if (sCaption == null) {
			return null;
		}
		String sItemName = ""; //$NON-NLS-1$
		// Delimiters are returned as tokens, so each special character can be preceded by a
		// backslash, e.g. "a/b?" becomes "a\/b\?".
		StringTokenizer tTokenizer = new StringTokenizer(sCaption, "\\?*/", true); //$NON-NLS-1$
		while (tTokenizer.hasMoreTokens()) {
			String sToken = tTokenizer.nextToken();
			if ((sToken.length() == 1) && ("\\?*/".indexOf(sToken) != -1)) { //$NON-NLS-1$
				sItemName = sItemName + "\\"; //$NON-NLS-1$
			}
			sItemName = sItemName + sToken;
		}
		return sItemName;
	}

	/**
	 * Convert an item's name to its caption, by removing all escape characters
	 * @param sItemName The name of the item
	 * @return The caption of the item
	 */
	public static String itemNameToCaption(String sItemName) {
		if (sItemName == null) {
			return null;
		}
		// Each backslash is dropped and the character after it kept, e.g. "a\/b" becomes "a/b".
		// Names without a backslash are returned as-is.
		String sCaption = ""; //$NON-NLS-1$
		int i = 0;
		for (int j = 0; j < sItemName.length();) {
			j = sItemName.indexOf('\\', j);
			if (j != -1) {
				if (j == i) {
					j++;
				}
				sCaption = sCaption + sItemName.substring(i, j);
				i = j + 1;
				j++;
			} else {
				if (i == 0) {
					return sItemName;
				}
				sCaption = sCaption + sItemName.substring(i);
				break;
			}
		}
		return sCaption;
	}

	/**
	 * Takes a path and strips off the item name at the end, returning the path of
	 * the parent item
	 * @param sPath The path from which the parent's path should be extracted
	 * @return The path of the parent
	 */
	public static String getParentPath(String sPath) {
		if (sPath == null) {
			return null;
		}
		int i = sPath.lastIndexOf("/"); //$NON-NLS-1$
		// "/" and paths without a slash have no parent and give null.
		if ((i == -1) || (sPath.length() == 1)) {
			return null;
		}
		// Escaped slashes are skipped as in getItemName, e.g. "/shared/a\/b" gives "/shared". A
		// top-level path such as "/shared" gives "".
		while ((i > 0) && sPath.charAt(i - 1) == '\\') {
			i = sPath.lastIndexOf("/", i - 1); //$NON-NLS-1$
		}
		return sPath.substring(0, i);
	}
	
	/**
	 * Returns true if the path sPath is a descendent of the (non-inclusive)
	 * path sPath2
	 * @param sPath The path that may be the descendent
	 * @param sPath2 The purported parent path
	 * @return True if sPath is a descendent, non-inclusive, of sPath2
	 */
	public static boolean pathIsDescendantOf(String sPath, String sPath2) {
		String sParentPath = getParentPath(sPath);
		if (sParentPath == null) {
			return false;
		}
		// Comparison ignores case, and sPath2 must be non-null. Recursion climbs one level per
		// call, so "/shared/a/b" is a descendant of "/Shared", but a path is never its own
		// descendant.
		if (sParentPath.toLowerCase().equals(sPath2.toLowerCase())) {
			return true;
		}
		return pathIsDescendantOf(sParentPath, sPath2);
	}

	/**
	 * Append an item name to a given parent's path to produce the new path
	 * This will take care of whether the parent path ends or doesn't end with
	 * a "/" and add one if necessary
	 * @param sParent The path of the parent
	 * @param sItemName The item name to append
	 * @return The combined path, or sParent if sItemName is null
	 */
	public static String appendItemNameToPath(String sParent, String sItemName) {
		if (sItemName == null) {
			return sParent;
		}
		// sParent must be non-null. Only the join adds a "/", never the item name.
		if (sParent.endsWith("/")) { //$NON-NLS-1$
			return sParent + sItemName;
		} else {
			return sParent + "/" + sItemName; //$NON-NLS-1$
		}
	}
}
