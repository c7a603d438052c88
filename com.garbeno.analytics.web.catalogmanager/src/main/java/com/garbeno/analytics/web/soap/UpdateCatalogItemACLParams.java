package com.garbeno.analytics.web.soap;

/** How a catalog item's ACL update is done, and whether below a folder too. */
public class UpdateCatalogItemACLParams extends UpdateACLParams {
	private static final long serialVersionUID = 1L;
	/**
	 * Adds one flag to the inherited ones; it defaults to false.
	 */
	private boolean recursive;

	public boolean isRecursive() { return recursive; }
	public void setRecursive(boolean recursive) { this.recursive = recursive; }
}
