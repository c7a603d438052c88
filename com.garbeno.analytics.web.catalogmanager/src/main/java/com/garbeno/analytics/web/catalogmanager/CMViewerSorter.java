package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * CMViewerSorter
 * a Viewer Sorter that can be used in a tableViewer
 */
public class CMViewerSorter extends ViewerSorter {
	
	int			m_nCol = 0;
	boolean 	m_bAsc = true;
	
	/**
	 * Get the current column
	 * 
	 * @return
	 */
	public int getCol() {
		return m_nCol;
	}
	/**
	 * Sets the column to sort by.
	 * 
	 * @param nCol
	 */
	public void setCol(int nCol) {
		//Set the actual column
		m_nCol = nCol;
	}
	/**
	 * Is Sorter ascending
	 * 
	 * @return
	 */
	public boolean isAscending() {
		return m_bAsc;
	}
	/**
	 * Sets Ascending state
	 * 
	 * @param flag
	 */
	public void setAscending(boolean flag) {
		m_bAsc = flag;
	}
	/**
	 * When sorting by name, folders come before other items.
	 * 
	 * @param element
	 * @return
	 */
	public int category(Object element) {
		// Only column 0 uses categories, through super.compare. Because compare flips the sign
		// when descending, folders come first when ascending and last when descending.
		switch(getCol()) {
			case 0: //Name
				if( ((CMNode)element).isFolder() )
					return 0;
				return 1;
			default:
				return 2;
		}
	}
	/**
	 * @see ViewerSorter#compare(Viewer, Object, Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		
		int n=0;
		CMNode t1 = (CMNode)e1;
		CMNode t2 = (CMNode)e2;
		
		// The ±100 is flipped with the direction like every other result, so show-more entries
		// sort last when ascending and first when descending.
		if (t1.isShowMore())
			return (100 *(isAscending() ? 1 : -1));

		if (t2.isShowMore())
			return (-100 * (isAscending() ? 1 : -1));

		// Column 7 compares paths ignoring case; the other columns compare with compareTo. Any
		// unlisted column yields 0, so all rows compare equal.
		switch(getCol()) {
			case 0: //Name
				n = super.compare(viewer, e1, e2);
				break;
			case 1:
				n = ((CMNode)e1).getDisplayType().compareTo(((CMNode)e2).getDisplayType());
				break;
			case 2:
				n = ((CMNode)e1).getOwnerName().compareTo(((CMNode)e2).getOwnerName());
				break;
			case 3:
				n = ((CMNode)e1).getACLForMe().compareTo(((CMNode)e2).getACLForMe());
				break;
			case 4:
				n = ((CMNode)e1).getAttributeString().compareTo(((CMNode)e2).getAttributeString());
				break;	
			case 5:
				n = ((CMNode)e1).getCreated().compareTo(((CMNode)e2).getCreated());
				break;	
			case 6:
				n = ((CMNode)e1).getLastModified().compareTo(((CMNode)e2).getLastModified());
				break;	
			case 7:
				n = ((CMNode)e1).getCatalogPath().compareToIgnoreCase(((CMNode)e2).getCatalogPath());
				break;	
		}
		return n * (isAscending() ? 1 : -1);
	}
}
