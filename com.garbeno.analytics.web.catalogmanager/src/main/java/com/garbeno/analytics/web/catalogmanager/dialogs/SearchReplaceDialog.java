/*
 * Shows a modal dialog that collects either one search and replace pair or the path of a file of
 * replacements, and uses that choice to set up a CatalogReplaceHandler. The handler is passed to a
 * CatalogWalker, which walks the catalog node given at construction inside a background Job. Input
 * is checked on the UI thread in okPressed. The walk starts only after the dialog has closed, and
 * the view controller is held read-only for the walk unless it was read-only already.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogReplaceHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;

import java.io.File;
import java.util.Hashtable;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SearchReplaceDialog extends Dialog
{
	/**
	 * Root node for the walk. The Job reads it after the dialog has closed, so it must stay valid
	 * beyond the dialog's lifetime.
	 */
	private CMNode m_tNode;	
	private Button m_tOptionRadioOne;
	private Button m_tOptionRadioFile;
	private Text	m_tOldText;
	private Text	m_tNewText;
	private Text	m_tInputPath;
	
	public SearchReplaceDialog(Shell parent, CMNode tNode)
	{
		super(parent);
		// With blocking on, open() does not return until the dialog is closed.
		this.setBlockOnOpen(true);
		
		m_tNode = tNode; 
	}
	
	protected void configureShell(Shell newShell) 
	{
        super.configureShell(newShell);
        newShell.setText(Messages.SearchReplace);
    }
	
	/**
	 * Lays out three rows on a three-column grid: radio, label and search text; then an empty
	 * cell, label and replace text; then radio, label and a nested path-and-browse composite.
	 * Neither radio is selected here, so okPressed takes the single-pair branch unless the file
	 * radio has been chosen.
	 */
	protected Control createDialogArea(Composite parent) 
	{
		Composite area = new Composite(parent, SWT.NONE);

		GridLayout tLayout = new GridLayout();
		tLayout.numColumns = 3;
		area.setLayout(tLayout);
		
		m_tOptionRadioOne = new Button(area, SWT.RADIO);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		m_tOptionRadioOne.setLayoutData(data);
		
		Label label = new Label(area, SWT.NONE);
		label.setText(Messages.SearchGeneral + ":");
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		
		m_tOldText = new Text(area, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 250;
		m_tOldText.setLayoutData(data);
		
		// This empty label fills the radio column so the replace label lines up under the search
		// label.
		label = new Label(area, SWT.NONE);
		label.setText("");
		
		label = new Label(area, SWT.NONE);
		label.setText(Messages.ReplaceWith + ":");
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		
		m_tNewText = new Text(area, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 250;		
		m_tNewText.setLayoutData(data);
		
		// A blank label spanning all three columns separates the single-pair rows from the file
		// row.
		label = new Label(area, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.horizontalSpan = 3;
		label.setLayoutData(data);
		
		m_tOptionRadioFile = new Button(area, SWT.RADIO);
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		m_tOptionRadioFile.setLayoutData(data);
		
		label = new Label(area, SWT.NONE);
		label.setText(Messages.ImportFromFile + ":");
		label.setLayoutData(data);
		
		// The nested two-column composite puts the path text and the Browse button together in the
		// grid's third cell.
		Composite inputArea = new Composite(area, SWT.NONE);

		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		inputArea.setLayout(tLayout);
		
		m_tInputPath = new Text(inputArea, SWT.SINGLE | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 250;		
		m_tInputPath.setLayoutData(data);
		
		Button button = new Button(inputArea, SWT.PUSH);
		button.setText(Messages.Browse);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(data);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				onBrowse();
			}
		});
		
		return area;
	}
	
	/**
	 * A cancelled FileDialog returns null and leaves every field unchanged. Picking a file also
	 * switches the dialog to file mode.
	 */
	private void onBrowse()
	{
		FileDialog tDir = new FileDialog(getShell());
		String sInputPath = tDir.open();
		
		if (sInputPath == null) {
			return;
		}
		
		m_tInputPath.setText(sInputPath);
		// Calling setSelection on one radio does not clear its sibling, so both radios are set
		// explicitly.
		m_tOptionRadioFile.setSelection(true);
		m_tOptionRadioOne.setSelection(false);
	}
	
	/**
	 * Each early return skips close(), so the dialog stays open for correction. An empty search
	 * text in single-pair mode returns without any message.
	 */
	protected void okPressed() 
	{	
		CatalogReplaceHandler tReplace = new CatalogReplaceHandler();
		boolean bInput = m_tOptionRadioFile.getSelection();
		String sInput = m_tInputPath.getText();
		
		if (bInput) {

			File path = new File(sInput);
			
			// Relative paths are rejected with the same path error as missing ones.
			if (!path.isAbsolute()) {
				CatalogManager.openError(Messages.Error, Messages.PathNotFound);
				return;
			}			
			
			if (!path.exists()) {
				CatalogManager.openError(Messages.Error, Messages.PathNotFound);
				return;
			}
			
			// A false result from setComplex is reported with the same path error.
			if (!tReplace.setComplex(sInput)) {
				CatalogManager.openError(Messages.Error, Messages.PathNotFound);
				return;
			}
		} else {
			if (m_tOldText.getText().equals("")) {
				return;
			}
			
			// A one-entry table maps the search text to its replacement. An empty replacement is
			// allowed.
			Hashtable vInput = new Hashtable();
			vInput.put(m_tOldText.getText(), m_tNewText.getText());
			tReplace.setSimple(vInput);
		}
		
		Job job = new Job(Messages.SearchReplace) {
			protected IStatus run(IProgressMonitor monitor) {
				// The prior read-only state is recorded so the finally block undoes only what this
				// job set. If the view was already read-only, it stays read-only.
				boolean bReadOnly = CMViewController.getInstance().isReadOnly();
				try {
					if (!bReadOnly) {
						CMViewController.getInstance().setReadOnly(true);
					}
				
					// The walk runs off the UI thread and reports progress through the Job's
					// monitor.
					CatalogWalker tWalker = new CatalogWalker(tReplace, monitor);
					tWalker.walk(m_tNode);
					return Status.OK_STATUS;
				}
				finally {
					if (!bReadOnly) {
						CMViewController.getInstance().setReadOnly(false);
					}
				}
			}
		};
		
		// setUser(true) marks the Job as user-initiated.
		job.setUser(true);
		job.schedule();
		
		// close() runs right after scheduling and does not wait for the walk to finish.
		close();
	}	
}
