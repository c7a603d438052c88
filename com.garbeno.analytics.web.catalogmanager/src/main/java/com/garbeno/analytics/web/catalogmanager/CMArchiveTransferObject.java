/*
 * Mutable holder pairing an archive string with a flag telling whether the archived selection
 * includes anything other than folders. The drop adapter reads both to refuse non-folder drops
 * onto critical folders and to unarchive into the target.
 */
package com.garbeno.analytics.web.catalogmanager;

public class CMArchiveTransferObject {
	
	private boolean m_bContainsAtLeastOneNonFolder;
	private String m_sArchive;
	
	public CMArchiveTransferObject(String sArchive, boolean bContainsAtLeastOneNonFolder) {
		m_bContainsAtLeastOneNonFolder = bContainsAtLeastOneNonFolder;
		m_sArchive = sArchive;
	}
	
	public String getArchive() {
		return m_sArchive;
	}
	public void setArchive(String sArchive) {
		m_sArchive = sArchive;
	}
	public boolean containsAtLeastOneNonFolder() {
		return m_bContainsAtLeastOneNonFolder;
	}
	public void setContainsAtLeastOneNonFolder(boolean flag) {
		m_bContainsAtLeastOneNonFolder = flag;
	}
	
	
}
