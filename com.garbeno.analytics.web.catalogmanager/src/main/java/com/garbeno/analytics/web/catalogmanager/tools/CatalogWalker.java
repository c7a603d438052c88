package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>CatalogWalker is a class to be used in conjuction with a CMNodeHandler to traverse
 * a catalog node tree and perform certain operations on each node type.</p>
 * 
 * <p>The CMNodeHandler must be set to an object that extends CMNodeHandler and walk()
 * will connect to the catalog service and walk it looking for instances of CMNodeHandler's
 * handling methods.</p>
 * 
 * <p>This class optionally takes an IProgressMonitor (for showing feedback to a user)</p>
 * 
 * */

public class CatalogWalker {
	
	private CMNodeHandler m_tHandler;
	private boolean m_bSkipSystem = true;		// we skip system by default
	/**
	 * May be null, in which case cancellation is never checked.
	 */
	private IProgressMonitor m_tMonitor;
	
	/**
	 * Ctor
	 * @param tHandler the CMNodeHandler to use
	 * @param monitor progress monitor
	 */
	public CatalogWalker(CMNodeHandler tHandler, IProgressMonitor monitor) {
		m_tHandler = tHandler;
		m_tMonitor = monitor;
	}
	
	/**
	 * Set a CMNodeHandler object
	 * @param tHandler the CMNodeHandler
	 */
	public void setHandler(CMNodeHandler tHandler) {
		m_tHandler = tHandler;
	}
	
	/**
	 * Return a CMNodeHandler objec
	 * @return CMNodeHandler
	 */
	public CMNodeHandler getHandler() {
		return m_tHandler;
	}
	
	/**
	 * Call this to have the walker walk /system
	 */
	public void dontSkipSystem() {
		m_bSkipSystem = false;
	}
	
	/**
	 * Walk /users and /shared
	 *
	 */
	public void walk() {
		// Each root is walked separately, so a CMException on /users is logged and /shared is
		// still walked.
		walk("/users");
		walk("/shared");
	}

	/**
	 * Walk a specified path
	 * @param sPath catalog path to walk
	 */
	public void walk(String sPath) {
		walk(sPath, null);
	}
	
	public void walk(String sPath, Shell shell) {
		try {
			// Paths starting with /system are skipped unless dontSkipSystem() was called; walkNode
			// repeats this test for every node.
			if(m_bSkipSystem && sPath.startsWith("/system")) {
				return;
			}

			if(m_tMonitor != null) {
				if(m_tMonitor.isCanceled()) {
					return;
				}
			}
			
			ItemInfo tInfo = CatalogmanagerPlugin.getConnection().getItemInfo(sPath, false);
			// The root node is built with a null parent.
			CMNode tRoot = new CMNode(tInfo, null);
			walk(tRoot, shell);
		} catch (CMException e) {
			CatalogmanagerPlugin.getDefault().logError(e);
		}
	}
	
	public void walk(CMNode tNode) {
		walk(tNode, null);
	}
	
	public void walk(CMNode tRoot, Shell shell) {
		if(m_tMonitor != null && m_tMonitor.isCanceled()) {
			return;
		}
		
		// A CMException from the walk is logged, not rethrown, and then handleEnd is not called.
		try {
			m_tHandler.setNode(tRoot);
			m_tHandler.setShell(shell);
			m_tHandler.handleStart();
			walkNode(tRoot);
			m_tHandler.handleEnd();
		} catch (CMException e) {
			CatalogmanagerPlugin.getDefault().logError(e);
		}
	}
	
	/**
	 * Walk each node, if a folder then a recursive call else call the handler for the node.
	 * @param tNode starting node
	 */
	private void walkNode(CMNode tNode) throws CMException {
		if(m_bSkipSystem && tNode.getCatalogPath().startsWith("/system")) {
			return;
		}

		if(m_tMonitor != null) {
			if(m_tMonitor.isCanceled()) {
				return;
			}
		}
		
		// Links are tested before folders, so a link is passed only to handleLink and is never
		// descended into.
		if(tNode.isLink()) {
			// During each handler call getNode() returns the node being handled; the previous node
			// is restored afterwards.
			CMNode tPrev = m_tHandler.getNode();
			m_tHandler.setNode(tNode);
			m_tHandler.handleLink();
			m_tHandler.setNode(tPrev);
		}
		else if(tNode.isFolder()) {
			CMNode tPrev = m_tHandler.getNode();
			m_tHandler.setNode(tNode);
			m_tHandler.handleFolder();
			Object[] aChildren = tNode.getChildren(false, false);
			
			if(aChildren != null) {
				for(int i = 0; i < aChildren.length; i++) {
					if(m_tMonitor != null) {
						if(m_tMonitor.isCanceled()) {
							return;
						}
					}

					walkNode((CMNode)aChildren[i]);
				}
			}
			
			// handleFolderEnd runs after every child is walked, and also when getChildren returns
			// null.
			m_tHandler.handleFolderEnd();
			m_tHandler.setNode(tPrev);
		}
		else {
			CMNode tPrev = m_tHandler.getNode();
			m_tHandler.setNode(tNode);
			m_tHandler.handleObject();
			m_tHandler.setNode(tPrev);
		}
	}
}
