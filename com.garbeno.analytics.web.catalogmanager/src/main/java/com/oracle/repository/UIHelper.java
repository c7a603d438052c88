/*
 * Static helpers that link presentation columns and catalogs of a GenericRepository to an SWT tree
 * of logical levels. Several methods turn a presentation column's qualified name into its logical
 * column name through PresentationLayer and hand that to the logical layer. organize attaches
 * logical levels to a Tree under parent items already present. The private search helpers walk the
 * tree depth first and compare qualified names ignoring case. Every tree item is cast to
 * LogLevTreeItem, so the tree must hold only that kind of item.
 */
package com.oracle.repository;

import com.oracle.contentaccelerator.LogLevTreeItem;
import com.oracle.contentaccelerator.Messages;
import com.oracle.xudml.bindings.LogicalLevelT;
import com.oracle.xudml.bindings.PresentationColumnListT;
import com.oracle.xudml.bindings.PresentationTableT;
import com.oracle.xudml.bindings.RefT;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class UIHelper {

	/**
	 * If the presentation column is unknown, the logical name handed to getDependencies is null.
	 * The second argument is passed as false.
	 */
	public static HashMap getAllDependencies(String prescolname,
			GenericRepository rep) {
		return (rep.getLogicalLayer().getDependencies(
				rep.getPresentationLayer().getLogicalColumnName(prescolname),
				false));

	}

	public static ArrayList getLogicalLevelDependenciesforPresCol(
			String prescolname, GenericRepository rep) {
		return (rep.getLogicalLayer().getLevelsForCol(
				rep.getPresentationLayer().getLogicalColumnName(prescolname)));
	}

	public static ArrayList getAllCatalogNames(GenericRepository rep) {
		PresentationLayer player = rep.getPresentationLayer();

		return player.GetAllCatalogs();
	}

	/**
	 * Unlike getColumnsForTable in PresentationLayer, this reads the table's column list without a
	 * null check, so the table must exist and have a column list.
	 */
	public static ArrayList getPresColumnsbyTable(String table,
			GenericRepository rep) {

		PresentationLayer player = rep.getPresentationLayer();

		PresentationTableT ptable = player.getTableByQName(table);

		PresentationColumnListT prestabcols = ptable.getColumns();

		ArrayList prescollistref = (ArrayList) prestabcols
				.getRefPresentationColumn();

		ArrayList<String> prescollistqualified = new ArrayList<String>();

		Iterator iter = prescollistref.iterator();

		while (iter.hasNext()) {
			String Qualif = ((RefT) iter.next()).getQualifiedName();
			prescollistqualified.add(Qualif);
		}

		return prescollistqualified;
	}

	// Attaches levels whose parents are already in the tree and removes
	// them from the map of logical levels
	public static HashMap organize(Tree LogHierTree, HashMap LogicalLevelsMap) {

		// In one pass, each level is attached under the tree item of a parent found in the tree,
		// unless the level is already in the tree, so a level with several parents appears once. A
		// level is removed only if every parent was found. Levels with no parent list are removed
		// without being attached. The same map, changed in place, is returned; levels left in it
		// have a parent not yet in the tree.
		Iterator iterator = LogicalLevelsMap.values().iterator();

		ArrayList<String> removelist = new ArrayList<String>();

		while (iterator.hasNext()) {
			LogicalLevelT loglev = (LogicalLevelT) iterator.next();

			boolean canremove = true;

			if (loglev.getParentLevels() != null) {

				ArrayList al = (ArrayList) loglev.getParentLevels()
						.getRefLogicalLevel();
				Iterator aliter = al.iterator();

				while (aliter.hasNext()) {
					RefT ref = (RefT) aliter.next();
					String ParentlevQualifiedName = ref.getQualifiedName();

					if (Doesparentexists(LogHierTree, ParentlevQualifiedName)) {

						LogLevTreeItem item = getitemfromtree(LogHierTree,
								ParentlevQualifiedName);

						if (item != null
								&& !Doesparentexists(LogHierTree,
										RepositoryHelper.getQualifiedName(loglev))) 
						{
							addchiletotreeitem(item, loglev.getName(),
									RepositoryHelper.getQualifiedName(loglev)); // adding to tree
						}

						if (item == null) {
							canremove = false;
						}

					} else {
						canremove = false; // dont remove as parent has not been
											// accounted for
					}

				}
			}

			if (canremove) {
				removelist.add(RepositoryHelper.getQualifiedName(loglev));
			}

		}

		// removing the level

		Iterator i = removelist.iterator();
		// Removal waits until the loop ends because removing from the map while iterating its
		// values view would make that iterator throw ConcurrentModificationException.
		while (i.hasNext()) {
			String parlevname = (String) i.next();
			LogicalLevelsMap.remove(parlevname);
		}

		return LogicalLevelsMap;
	}

	/**
	 * Searches every top-level item and its descendants for the qualified name, ignoring case.
	 */
	private static boolean Doesparentexists(Tree Logtree, String LogLevName) {

		TreeItem items[] = Logtree.getItems();

		for (int i = 0; i < items.length; i++) {
			LogLevTreeItem item = (LogLevTreeItem) items[i];
			if (treeitemexists(item, LogLevName)) {
				return true;
			}

		}

		return false;

	}

	private static boolean treeitemexists(LogLevTreeItem item,
			String LogLevName) {
		if (((item.getQualifiedName()).compareToIgnoreCase(LogLevName)) == 0) {
			return true;
		}

		if ((item.getItems()).length != 0) {
			TreeItem items[] = item.getItems();
			for (int k = 0; k < items.length; k++) {
				LogLevTreeItem intitem = (LogLevTreeItem) items[k];
				if (treeitemexists(intitem, LogLevName)) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Finds the top-level subtree holding the name and returns the item with that name itself, not
	 * its parent, or null when the name is absent.
	 */
	private static LogLevTreeItem getitemfromtree(Tree Logtree,
			String LogLevName) {
		TreeItem items[] = Logtree.getItems();

		for (int i = 0; i < items.length; i++) {
			LogLevTreeItem item = (LogLevTreeItem) items[i];
			if (treeitemexists(item, LogLevName)) {
				return getparentitem(item, LogLevName);
			}

		}
		return null;
	}

	/**
	 * Descends into the first child subtree that contains the name until it reaches the item whose
	 * name matches.
	 */
	private static LogLevTreeItem getparentitem(LogLevTreeItem item,
			String LogLevName) {
		if (((item.getQualifiedName()).compareToIgnoreCase(LogLevName)) == 0) {
			return item;
		}

		if ((item.getItems()).length != 0) {
			TreeItem items[] = item.getItems();
			for (int k = 0; k < items.length; k++) {
				LogLevTreeItem intitem = (LogLevTreeItem) items[k];
				if (treeitemexists(intitem, LogLevName)) {
					return getparentitem(intitem, LogLevName);
				}

			}

		}
		return null;
	}

	/**
	 * Builds a child item of type "Level" under the given item, with the level's name as text and
	 * the loglevel icon.
	 */
	private static void addchiletotreeitem(LogLevTreeItem item, String LevName,
			String Qualified) {

		LogLevTreeItem tempitem = new LogLevTreeItem(item, 9);
		tempitem.setText(LevName);
		tempitem.setObjectType("Level");
		tempitem.setQualifiedName(Qualified);
		tempitem.setImage(UIHelper.getIcon(Messages.loglevel));

	}

	/**
	 * Looks up the image by key in the plugin's image registry.
	 */
	public static Image getIcon(String input) {
		return CatalogmanagerPlugin.getDefault().getImageRegistry()
				.get(input);
	}

	public static String getPresentationDatatype(GenericRepository rep,
			String QPresColName) {
		return (rep.getPresentationDatatype(QPresColName));
	}

}
