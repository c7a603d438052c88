/*
 * Lets the user choose which of two versions to keep for each conflicting catalog item. The top
 * table lists every tag or path difference whose version list is marked changed and holds both
 * version 1 and version 2; selecting a row fills the lower checkbox table with that item's
 * versions. Checking a version writes 1 or 2 into the version list's keep number at once, so the
 * CatalogDeltas passed in changes while the dialog is open, and OK only closes it. The upgrade
 * flag changes only the labels shown for the two versions.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CatalogDeltaVersionList;
import com.garbeno.analytics.web.catalogmanager.CatalogDeltas;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.util.WidgetUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ResolveUpgradeDialog  extends Dialog
{
  private Table m_tDiffTable;
  private Table m_tCatalogTable;
  /** List of catalog difference objects. */
  private CatalogDeltas m_tDeltas;   
  /**
   * Chooses between the upgrade labels (latest and customer) and the production and development
   * labels in the version table.
   */
  private boolean m_bUpgrade = false;

  public ResolveUpgradeDialog(Shell parent, CatalogDeltas tDeltas,
          boolean bUpgrade)
  {
     super(parent);
     setBlockOnOpen(true);   
     m_tDeltas = tDeltas;
     m_bUpgrade = bUpgrade;
  }
  
   protected void configureShell(Shell newShell)
   {
     super.configureShell(newShell);     
     newShell.setText(Messages.ResolveUpgradeDifferences);
   }   
   
   protected Control createDialogArea(Composite parent){
     Composite area = new Composite(parent, SWT.NONE);
     area.setSize(600, 300);
     GridLayout tLayout = new GridLayout();
     tLayout.numColumns = 1;
     area.setLayout(tLayout);

     GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
     WidgetUtil.createLabel(area, SWT.NONE, Messages.UnresolvedDifferences + ":", data);
     
     // The columns are name, type, change, path and a zero-width ID column; the listener and
     // getSelectedVersionList read path and ID back by index 3 and 4, so this order must stay.
     m_tDiffTable = new Table(area, SWT.SINGLE
             | SWT.FULL_SELECTION | SWT.BORDER);
     m_tDiffTable.setHeaderVisible(true);
     
     TableColumn tColumn1 = new TableColumn(m_tDiffTable, SWT.NONE);
     tColumn1.setText(Messages.Name);
     tColumn1.setWidth(140);
     TableColumn tColumn2 = new TableColumn(m_tDiffTable, SWT.NONE);
     tColumn2.setText(Messages.Type);
     tColumn2.setWidth(50);
     TableColumn tColumn3 = new TableColumn(m_tDiffTable, SWT.NONE);
     tColumn3.setText(Messages.Change);
     tColumn3.setWidth(60);
     TableColumn tColumn4 = new TableColumn(m_tDiffTable, SWT.NONE);
     tColumn4.setText(Messages.Path);
     tColumn4.setWidth(410);
     TableColumn tColumn5 = new TableColumn(m_tDiffTable, SWT.NONE);
     tColumn5.setText(Messages.ID);
     tColumn5.setWidth(0);

     data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
     data.heightHint = 300;
     data.widthHint = 550;
     m_tDiffTable.setLayoutData(data);      
     loadDiffTable();

     // Selecting a difference reloads the version table for it; an empty selection is ignored.
     m_tDiffTable.addSelectionListener( new SelectionListener() {
         public void widgetDefaultSelected(SelectionEvent e) {   
         }
         public void widgetSelected(SelectionEvent e) {   
           TableItem[] aSel = m_tDiffTable.getSelection();
           if (aSel.length == 0)
              return;
           TableItem tSel = aSel[0];
           String sPath = tSel.getText(3);
           String sID = tSel.getText(4);
           loadCatalogTable(sPath, sID);
         }
     });

     // Catalog version table.
     data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
     WidgetUtil.createLabel(area, SWT.NONE, Messages.PickCatalogVersion + ":", data);

     // The check style gives each version row a box; the listener below makes the two boxes behave
     // like radio buttons.
     m_tCatalogTable = new Table(area, SWT.SINGLE | SWT.NO_FOCUS
             | SWT.CHECK | SWT.BORDER);
     m_tCatalogTable.setHeaderVisible(true);

     TableColumn tColumn0 = new TableColumn(m_tCatalogTable, SWT.NONE);
     tColumn0.setText(" ");
     tColumn0.setWidth(18);
     tColumn1 = new TableColumn(m_tCatalogTable, SWT.NONE);
     tColumn1.setText(Messages.Catalog);
     tColumn1.setWidth(110);
     tColumn2 = new TableColumn(m_tCatalogTable, SWT.NONE);
     tColumn2.setText(Messages.Path);
     tColumn2.setWidth(320);
     tColumn3 = new TableColumn(m_tCatalogTable, SWT.NONE);
     tColumn3.setText(Messages.ModifiedTime);
     tColumn3.setWidth(165);

     data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
     data.heightHint = 50;
     data.widthHint = 600;
     m_tCatalogTable.setLayoutData(data);

     // Clicking a row or its box forces that row checked, so a click cannot clear a box. It then
     // clears the other row and records the choice: row 0 keeps version 1 and row 1 keeps version
     // 2, matching the order in which loadCatalogTable adds them when both exist.
     m_tCatalogTable.addSelectionListener( new SelectionListener(){
         public void widgetDefaultSelected(SelectionEvent e){}
         public void widgetSelected(SelectionEvent e){
            TableItem tSelected = (TableItem)e.item; 
            tSelected.setChecked(true);
            if (tSelected == m_tCatalogTable.getItem(0) && 
                            m_tCatalogTable.getItem(0).getChecked()){
                m_tCatalogTable.getItem(1).setChecked(false);
                CatalogDeltaVersionList tList = getSelectedVersionList();
                tList.setDeltaNumToKeep(1);
            }
            if (tSelected == m_tCatalogTable.getItem(1) && 
                            m_tCatalogTable.getItem(1).getChecked()){
                m_tCatalogTable.getItem(0).setChecked(false);
                getSelectedVersionList().setDeltaNumToKeep(2);
            }
         }
     });

     return area;
   }
   
   /**
    * Fills the difference table from the tag diffs first, then the path diffs; each map is sorted,
    * so rows appear in key order within each group. Only changed lists with both versions present
    * are listed, so one-sided changes are not offered for resolution.
    */
   private void loadDiffTable(){
     SortedMap tTagDiffs = m_tDeltas.getTagDiffs();
     Set tValues = tTagDiffs.entrySet();
     Iterator i = tValues.iterator();
     while (i.hasNext()){
         Map.Entry entry = (Map.Entry)i.next();
         CatalogDeltaVersionList  tList = (CatalogDeltaVersionList)entry.getValue();
         if ( tList.getChanged() && tList.getDeltaItem(1) != null && tList.getDeltaItem(2) != null ){
            TableItem tRow = new TableItem(m_tDiffTable, SWT.NONE);
            // For tag diffs the map key goes into the hidden ID column, and the path comes from
            // version 1.
            tRow.setText(new String[]{tList.getDeltaItem(1).getCaption(),
                    tList.getDeltaItem(1).getType(), tList.getChangedDesc(),
                    tList.getDeltaItem(1).getPath(), (String)entry.getKey()});
         }
     }
     // Check Path diffs.
     SortedMap tPathDiffs = m_tDeltas.getPathDiffs();
     tValues = tPathDiffs.entrySet();
     i = tValues.iterator();
     while (i.hasNext()){
         Map.Entry entry = (Map.Entry) i.next();
         CatalogDeltaVersionList  tList = (CatalogDeltaVersionList)entry.getValue();
         // This indicates a conflict from the change.
         if ( tList.getChanged() && tList.getDeltaItem(1) != null && tList.getDeltaItem(2) != null ){
            TableItem tRow = new TableItem(m_tDiffTable, SWT.NONE);
            // Path diffs use the key as the path and pass null for the ID; SWT skips null entries
            // and leaves the ID cell empty, which is how the lookups tell path rows from tag rows.
            tRow.setText(new String[]{tList.getDeltaItem(1).getCaption(),
                    tList.getDeltaItem(1).getType(), tList.getChangedDesc(),
                    (String)entry.getKey(), null});
         }
     }
   }

   /**
    * Looks up the version list for the selected row (the path map when the ID is empty, the tag
    * map otherwise) and rebuilds the version table, checking each row whose number equals the
    * list's keep number.
    */
   private void loadCatalogTable(String sPath, String sID){
   	 CatalogDeltaVersionList tList;     
     if (sID.equals("")){
     	tList = (CatalogDeltaVersionList)
         	(m_tDeltas.getPathDiffs()).get(sPath);
     }
     else{
        tList =(CatalogDeltaVersionList) 
              (m_tDeltas.getTagDiffs()).get(sID);
     }
     ItemInfo tNew = tList.getDeltaItem(1);
     ItemInfo tCust = tList.getDeltaItem(2);
     // Clearing first leaves only the selected item's versions in the table.
     m_tCatalogTable.removeAll();      
     if (tCust != null){
        TableItem tRow = new TableItem(m_tCatalogTable, SWT.CHECK);
        
        String sLabel;
        // With the upgrade flag set, the first row reads latest version and the second customer
        // modified; otherwise they read production and development.
        if (m_bUpgrade)
         sLabel = Messages.LatestVersion;
        else
         sLabel = Messages.ProductionModified;
        tRow.setText(new String[]{null, sLabel, tNew.getPath(), 
        		tNew.getLastModified().getTime().toString()});
        tRow.setChecked(tList.getDeltaNumToKeep() == 1);

     }
     if (tNew != null){
        TableItem tRow = new TableItem(m_tCatalogTable, SWT.CHECK);
        
        String sLabel;
        if (m_bUpgrade)
         sLabel = Messages.CustomerModified;
        else
         sLabel = Messages.DevelopmentModified;
        tRow.setText(new String[]{null, sLabel,
              tCust.getPath(), tCust.getLastModified().getTime().toString()});
        tRow.setChecked(tList.getDeltaNumToKeep() == 2);
     }
   }

   /**
    * Finds the version list for the current difference row the same way loadCatalogTable does. It
    * expects a selected row, which holds whenever the version table has rows, since those rows are
    * loaded only from a selection.
    */
   private CatalogDeltaVersionList getSelectedVersionList(){
     TableItem tRow = (TableItem)(m_tDiffTable.getItem(m_tDiffTable.getSelectionIndex()));
     String sID = tRow.getText(4);
     String sPath = tRow.getText(3);
   	 CatalogDeltaVersionList tList;     
     if (sID.equals("")){
     	tList = (CatalogDeltaVersionList)
         	(m_tDeltas.getPathDiffs()).get(sPath);
     }
     else{
        tList =(CatalogDeltaVersionList) 
              (m_tDeltas.getTagDiffs()).get(sID);
     }
     return tList;
   }


   /**
    * Only closes the dialog, because the choices were already stored in the version lists when
    * rows were checked.
    */
   protected void okPressed(){
      close();
   }
}
