/*
 * Lays out the explorer perspective with the editor area hidden: the table view on the right and
 * the tree view on the left, both placed against the editor area, plus a progress-view placeholder
 * below the table view.
 */
package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class ExplorerPerspective implements IPerspectiveFactory 
{
	public void createInitialLayout(IPageLayout layout) 
	{
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(false);
		layout.addView("com.garbeno.analytics.web.catalogmanager.catalogtableview", IPageLayout.RIGHT, 0.30f, editorArea);
		layout.addView(CatalogTreeView.ID, IPageLayout.LEFT, 0.70f, editorArea);
		layout.addPlaceholder("org.eclipse.ui.views.ProgressView", IPageLayout.BOTTOM, 0.9f,"com.garbeno.analytics.web.catalogmanager.catalogtableview");
	}
}
