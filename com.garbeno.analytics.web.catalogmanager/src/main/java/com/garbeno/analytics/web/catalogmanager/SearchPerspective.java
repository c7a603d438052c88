package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class SearchPerspective implements IPerspectiveFactory {

	public void createInitialLayout(IPageLayout layout) {
		// The editor area is hidden below but is still the anchor both standalone views are placed
		// against. The progress placeholder is anchored by the table view's id.
		String editorArea = layout.getEditorArea();
		
		// hide the editor
		layout.setEditorAreaVisible(false);
		
		// add the catalog search view
		layout.addStandaloneView("com.garbeno.analytics.web.catalogmanager.catalogsearchview",false, IPageLayout.LEFT, 0.25f, editorArea);
		
		// add the catalog table view
		layout.addStandaloneView("com.garbeno.analytics.web.catalogmanager.catalogtableview", false, IPageLayout.RIGHT, 0.75f, editorArea);
		
		// add the progress view
		layout.addPlaceholder("org.eclipse.ui.views.ProgressView", IPageLayout.BOTTOM, 0.90f, "com.garbeno.analytics.web.catalogmanager.catalogtableview");
	}

}
