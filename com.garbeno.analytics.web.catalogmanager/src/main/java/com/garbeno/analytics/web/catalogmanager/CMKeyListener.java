/*
 * Key adapter that keeps a structured viewer but overrides no key handlers, so every key event
 * reaches KeyAdapter's empty defaults.
 */
package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.events.KeyAdapter;

public class CMKeyListener extends KeyAdapter {
    StructuredViewer m_tViewer;

	public CMKeyListener(StructuredViewer viewer)
	{
	 m_tViewer = viewer;
	}
}
