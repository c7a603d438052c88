/*
 * Shows a blocking dialog with a table preview of a report, with one column per requested name and
 * one row per row the report handler yields. The dialog area reads every row from the handler
 * while it is built, and its only button closes the dialog.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.tools.CMReportHandler;

import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ReportPreviewDialog extends Dialog
{
  Table m_tTable;
  CMReportHandler m_tReport;
  /**
   * Column names, used both as table headers and as keys into each row map; their order sets the
   * column order.
   */
  String[] m_aCols;

  public ReportPreviewDialog(Shell parent, 
              CMReportHandler tReport, String[] aCols)
  {
     super(parent);
     m_tReport = tReport;
     m_aCols = aCols;
     setBlockOnOpen(true);
  }

   protected void configureShell(Shell newShell)
   {
     super.configureShell(newShell);     
     newShell.setText("Report Preview");
   }
   
   /**
    * Replaces the default OK and Cancel buttons with a single default OK button whose listener
    * closes the dialog.
    */
   protected void createButtonsForButtonBar(Composite parent) {
         Button okButton = createButton(parent, 0, "OK", true);
         okButton.addSelectionListener( new SelectionAdapter(){
           public void widgetSelected(SelectionEvent e){
            close();
           }
         });
   }      
   
   protected Control createDialogArea(Composite parent){
     Composite area = new Composite(parent, SWT.NONE);
     area.setSize(600, 300);

     GridLayout tLayout = new GridLayout();
     tLayout.numColumns = 2;
     area.setLayout(tLayout);

     m_tTable = new Table(area, SWT.SINGLE
        | SWT.FULL_SELECTION | SWT.BORDER);
     m_tTable.setHeaderVisible(true);

     for (int x=0; x<m_aCols.length; x++){
        String sCol = m_aCols[x];
        TableColumn tColumn1 = new TableColumn(m_tTable, SWT.NONE);
        tColumn1.setText(sCol);
        tColumn1.setWidth(125);
     }

     // Consumes the handler's rows. A key missing from a row gives an empty cell, so with the
     // columns Name and Owner, a row {Name=A} shows A and a blank.
     while ( m_tReport.hasNextRow() ){
        Map mRow = m_tReport.getRow();
        String[] aValues = new String[m_aCols.length];
        for (int x=0; x<m_aCols.length; x++){
           String sCol = m_aCols[x];
           String sValue = "";
           if ( mRow.containsKey(sCol) ){
              // Each value is cast to String, so a value of another type in a row map throws
              // ClassCastException.
              sValue = (String)mRow.get(sCol);
           }
           aValues[x] = sValue;
        }
      TableItem tRow = new TableItem(m_tTable, SWT.NONE);
      tRow.setText(aValues);
     }

     // Data
     GridData data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
     data.heightHint = 300;
     data.widthHint = 550;
     m_tTable.setLayoutData(data);

     return area;
   }
}
