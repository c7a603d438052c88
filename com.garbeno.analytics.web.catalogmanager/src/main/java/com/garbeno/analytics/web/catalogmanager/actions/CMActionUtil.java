/*
 * Flattens a selection into a list of nodes. Folders are walked recursively, and each plain object
 * has its full XML loaded from the connection before it is added.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;

import java.util.Vector;

public class CMActionUtil
{
    public static void getReadDeepSelectedNodes(CMNode tNode, Vector vNodes)
    {
		// Links are added as they are, and their content is never read.
		if(tNode.getCatalogType().equals("Link")) {
            vNodes.add(tNode);
			return;
        }
		else if(tNode.getCatalogType().equals("Folder"))
		{
			// folders are added and then walked recursively
			vNodes.add(tNode);
			// A null child array ends the walk for this folder only.
			Object[] aChildren = tNode.getChildren(false, false);
			if(aChildren == null)
				return;
			for(int i = 0; i < aChildren.length; i++)
				getReadDeepSelectedNodes((CMNode) aChildren[i], vNodes);
			return;
		}

		// Any other type is read from the catalog. On a read error a dialog is shown and the node
		// is left out of the list, while a null result still adds the node without XML.
		try
		{
			CatalogObject tObj = CatalogmanagerPlugin.getConnection().readObject(tNode.getCatalogPath());

            if (tObj != null)
            {
                tNode.setFullXml(tObj);
            }
            else
            {
                System.err.println( "why is obj null for:" + tNode.getCatalogPath());
            }

            vNodes.add(tNode);
		}
		catch(CMException e)
		{
			CatalogManager.openError(Messages.Error, e);
		}
    }
}
