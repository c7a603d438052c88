/*
 * Collects catalog search criteria in a workbench view and runs the search as a background Job.
 * createPartControl builds the search text box, an advanced-options toggle and the Search/Cancel
 * buttons; addAdvanced builds or tears down the optional criteria widgets, and their fields are
 * null whenever they are hidden. startSearch reads whatever widgets exist into a SearchHandler
 * (text pattern, type signatures, field bitmask, date filter), and the job walks the catalog from
 * the table view's current path with a CatalogWalker feeding that handler. Search is disabled and
 * Cancel enabled while a job is scheduled, and cancelSearch stops the job and tells the table
 * view.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.OpenMessageAction;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;
import com.garbeno.analytics.web.catalogmanager.tools.SearchHandler;

import java.text.ParseException;
import java.util.HashSet;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;
import org.jdom.output.XMLOutputter;

/**
 * A part for the Catalog Search View
 * 
 */
public class CatalogSearchView extends ViewPart
{
	/**
	 * View id, also used to register this view with CMViewController once its controls exist.
	 */
	public static final String						ID					= "com.garbeno.analytics.web.catalogmanager.catalogsearchview";

	private Text									m_tSearchText;

	private Text									m_tStartDate;
	private Text									m_tEndDate;
	private Combo									m_tDateType;
	private Button									m_tSearch;
	private Button									m_tCancel;

	private Button									m_tSearchName;
	private Button									m_tSearchDesc;
	private Button									m_tSearchOwner;
	private Button									m_tSearchProp;

	private Button									m_tTypeAll;
	private Button									m_tTypeSpecific;
	private List									m_tTypeList;
	/**
	 * Looked up once, when this view object is constructed, by the table view's id; every search
	 * resets it, reports into it and walks from its current path.
	 */
	final CatalogTableView							m_tTableView		= (CatalogTableView) CMViewController
																				.getView("com.garbeno.analytics.web.catalogmanager.catalogtableview");
	/**
	 * The running search job, or null when none has been scheduled or the last one was cancelled.
	 */
	private Job										m_tSearchJob;
	/**
	 * The advanced composite, kept so it can be re-packed after its children change size or are
	 * rebuilt.
	 */
	private Composite								m_tComp;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		/* instantiate the layout we'll use for this search view */
		GridLayout tLayout = new GridLayout();
		parent.setLayout(tLayout);
		/* add a canned text search option */
		Label label = new Label(parent, 1);
		GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		label.setData(data);
		label.setText(Messages.SearchForCriteriaDescription);
		this.m_tSearchText = new Text(parent, SWT.BORDER | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		this.m_tSearchText.setLayoutData(data);
		this.m_tSearchText.addKeyListener(new KeyListener()
		{

			public void keyPressed(KeyEvent e)
			{
				// Enter starts a search only while Search is enabled, so a key press cannot
				// schedule a second job while one is running.
				if (e.keyCode == SWT.CR && CatalogSearchView.this.m_tSearch.isEnabled()) {
					startSearch();
				}

			}

			public void keyReleased(KeyEvent e)
			{
			}
		});
		/* we'll add the show advanced options sub area here */
		final Composite advancedArea = new Composite(parent, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns = 2;

		advancedArea.setLayout(tLayout);
		m_tComp = advancedArea;

		label = new Label(advancedArea, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		label.setLayoutData(data);
		label.setText(Messages.AdvancedSearch);
		final Button tAdvanced = new Button(advancedArea, SWT.ARROW | SWT.RIGHT);
		tAdvanced.setText(Messages.AdvancedSearch);
		/* hidden until the advanced search button is pressed */
		final Composite advancedButtonArea = new Composite(advancedArea, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		data.horizontalSpan = 2;
		advancedButtonArea.setLayoutData(data);
		// Starts hidden and empty; addAdvanced fills it on the first toggle and empties it on the
		// next.
		advancedButtonArea.setVisible(false);

		tLayout = new GridLayout();
		advancedButtonArea.setLayout(tLayout);
		tAdvanced.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				addAdvanced(advancedButtonArea);
			}

		});

		label = new Label(advancedArea, 1);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		label.setLayoutData(data);

		Composite buttonArea = new Composite(advancedArea, SWT.NONE);
		tLayout = new GridLayout();
		tLayout.numColumns = 2;
		buttonArea.setLayout(tLayout);

		this.m_tSearch = new Button(buttonArea, SWT.PUSH);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		this.m_tSearch.setLayoutData(data);
		this.m_tSearch.setText(Messages.Search);
		this.m_tSearch.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				startSearch();
			}
		});
		this.m_tCancel = new Button(buttonArea, SWT.PUSH);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		this.m_tCancel.setLayoutData(data);
		this.m_tCancel.setText(Messages.Cancel);
		this.m_tCancel.setEnabled(false);
		this.m_tCancel.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
				cancelSearch();
			}
		});

		/* register ourselves with the view controller for callbacks */
		CMViewController.register(this, CatalogSearchView.ID);

	}

	/* show all the advanced options, or remove them if they are already shown */
	private void addAdvanced(final Composite area)
	{
		Label label;
		GridData data;
		/* if we have more than two items, they're already loaded */
		if (area.getChildren().length > 2) {
			// Always dispose index 0, because disposing a child shrinks the children array.
			while (area.getChildren().length > 0) {
				area.getChildren()[0].dispose();
			}
			// Nulling the fields lets startSearch and fillSigTable treat the search as a basic one
			// instead of touching disposed widgets.
			this.m_tDateType = null;
			this.m_tStartDate = null;
			this.m_tEndDate = null;
			this.m_tTypeList = null;
			this.m_tSearchName = null;
			this.m_tSearchDesc = null;
			this.m_tSearchProp = null;
			this.m_tSearchOwner = null;
			this.m_tTypeAll = null;
			this.m_tTypeSpecific = null;
			area.setVisible(false);
		}
		else {
			area.setVisible(true);
			/* add a description for the middle section */
			label = new Label(area, SWT.NONE);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			label.setData(data);
			label.setText(Messages.ConstrainSearchTo);
			/* add the checkboxes for narrowing the scope of the search */
			this.m_tSearchName = new Button(area, SWT.CHECK);
			this.m_tSearchName.setText(Messages.Name);
			
			this.m_tSearchDesc = new Button(area, SWT.CHECK);
			this.m_tSearchDesc.setText(Messages.Description);
			this.m_tSearchProp = new Button(area, SWT.CHECK);
			this.m_tSearchProp.setText(Messages.PropertyValues);

			this.m_tSearchOwner = new Button(area, SWT.CHECK);
			this.m_tSearchOwner.setText(Messages.Owner);

			/* add a description for the middle section */
			label = new Label(area, SWT.NONE);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			label.setData(data);
			label.setText(Messages.SearchObjectTypes);
			/* add the radio buttons for search for this type */
			this.m_tTypeAll = new Button(area, SWT.RADIO);
			this.m_tTypeAll.setText(Messages.SearchAllTypes);
			// Starts on all types, so the list below starts disabled and fillSigTable adds no
			// signatures.
			this.m_tTypeAll.setSelection(true);
			this.m_tTypeAll.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					CatalogSearchView.this.m_tTypeList.setEnabled(false);
					// Clears any chosen types so switching back to all types leaves nothing
					// selected in the list.
					CatalogSearchView.this.m_tTypeList.setSelection(-1);
				}
			});
			this.m_tTypeSpecific = new Button(area, SWT.RADIO);
			this.m_tTypeSpecific.setText(Messages.SearchSpecificType);
			this.m_tTypeSpecific.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent event)
				{
					CatalogSearchView.this.m_tTypeList.setEnabled(true);
				}
			});
			this.m_tTypeList = new List(area, SWT.BORDER | SWT.MULTI);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			this.m_tTypeList.setData(data);
			this.m_tTypeList.add(Messages.Folders);
			this.m_tTypeList.add(Messages.Requests);
			this.m_tTypeList.add(Messages.Filters);
			this.m_tTypeList.add(Messages.IBots);
			this.m_tTypeList.add(Messages.DashboardPrompts);
			this.m_tTypeList.add(Messages.DashboardPages);
			/* we don't have to do anything here, just use 
			 * getSelection() later
			 */
			this.m_tTypeList.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent event)
				{
				}
			});
			// Disabled until the specific-type radio is chosen; fillSigTable reads the enabled
			// state to decide whether types apply.
			this.m_tTypeList.setEnabled(false);
			
			/* add the date selection option */
			label = new Label(area, 1);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			label.setText(Messages.FilterByDate);
			label.setData(data);
			this.m_tDateType = new Combo(area, SWT.READ_ONLY | SWT.DROP_DOWN);
			this.m_tDateType.setItems(new String[] {
				Messages.ModifiedDate, Messages.CreatedDate
			});
			// Preselecting the first entry keeps getSelectionIndex from being -1 when startSearch
			// reads the chosen date kind.
			this.m_tDateType.select(0);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			/* add a child composite to hold the 'From' date and 'To' date text fields */

			Composite tComp = new Composite(area, SWT.NONE);
			GridLayout tLayout = new GridLayout();
			tLayout.numColumns = 2;
			tComp.setLayout(tLayout);

			label = new Label(tComp, SWT.NONE);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			label.setText(Messages.FromDate);
			label.setData(data);
			this.m_tStartDate = new Text(tComp, SWT.BORDER);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			this.m_tStartDate.setData(data);

			label = new Label(tComp, SWT.NONE);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			label.setText(Messages.ToDate);
			label.setData(data);
			this.m_tEndDate = new Text(tComp, SWT.BORDER);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
			this.m_tEndDate.setData(data);
		}
		// Re-pack and redraw so the outer composite resizes to the added or removed widgets.
		this.m_tComp.pack();
		this.m_tComp.redraw();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus()
	{
	}

	/* start the search with the criteria currently entered in the view */
	private void startSearch()
	{
		// Type signatures for the chosen object kinds; it stays empty when all types are searched.
		HashSet tSigs = new HashSet();
		try {
			fillSigTable(tSigs);
			Pattern tTextPattern = null;
			// An empty search box leaves the pattern null, and the handler is given no text
			// pattern.
			if (this.m_tSearchText.getText() != null && !this.m_tSearchText.getText().equals("")) {
				// Joins the entered text and its attribute-escaped form with '|', escapes the
				// whole string for attributes again, and compiles it case-insensitively; invalid
				// regex syntax throws PatternSyntaxException, handled below.
				String tRE = new XMLOutputter().escapeAttributeEntities(this.m_tSearchText.getText() + "|"
						+ new XMLOutputter().escapeAttributeEntities(this.m_tSearchText.getText()));
				tTextPattern = Pattern.compile(tRE, Pattern.CASE_INSENSITIVE);
			}
			/* the search handler reports its matches to the table view */
			final SearchHandler tSearch = new SearchHandler(tTextPattern, this.m_tTableView);

			// An empty set is not passed on, so choosing specific types but selecting none
			// searches the same way as all types.
			if (tSigs.size() > 0) {
				tSearch.setSigs(tSigs);
			}
			// Bitmask of fields to match: name 1, description 2, property values 4, owner 8; for
			// example, name and owner checked gives 1 | 8 = 9.
			int nOpt = 0;
			if (this.m_tSearchName != null && this.m_tSearchName.getSelection())
				nOpt |= 1;
			if (this.m_tSearchDesc != null && this.m_tSearchDesc.getSelection())
				nOpt |= 2;
			if (this.m_tSearchProp != null && this.m_tSearchProp.getSelection())
				nOpt |= 4;
			if (this.m_tSearchOwner != null && this.m_tSearchOwner.getSelection())
				nOpt |= 8;

			/* check to see if None was selected */
			if (nOpt != 0) {
				tSearch.setSearchOptions(nOpt);
			}

			// The date kind is only non-null while the advanced area is shown, and the start and
			// end fields exist in that same state; the date strings are passed on as typed.
			if (this.m_tDateType != null) {
				tSearch.setDateFilter(this.m_tDateType.getItem(this.m_tDateType.getSelectionIndex()), this.m_tStartDate
						.getText(), this.m_tEndDate.getText());
			}
			/* run the search */
			this.m_tSearchJob = new Job(Messages.CatalogSearch)
			{
				@Override
				protected IStatus run(IProgressMonitor monitor)
				{
					// Remembers the earlier read-only state so the finally block only clears the
					// flag when this job was the one that set it.
					boolean bReadOnly = CMViewController.getInstance().isReadOnly();
					try {
						if(!bReadOnly)
							CMViewController.getInstance().setReadOnly(true);
						CatalogWalker tWalker = new CatalogWalker(tSearch, monitor);
						tWalker.dontSkipSystem();
						tWalker.setHandler(tSearch);
						// The table is reset on the UI thread, and syncExec waits for it before
						// the walk begins adding results.
						Display.getDefault().syncExec(new Runnable()
						{
							public void run()
							{
								CatalogSearchView.this.m_tTableView.setNewSearch();
							}
						});
						// The walk runs on the job's thread with the job's monitor, starting from
						// the table view's current path.
						tWalker.walk(CatalogSearchView.this.m_tTableView.getCurrentPath());
						return Status.OK_STATUS;
					}					
					finally
					{
						if(!bReadOnly)
							CMViewController.getInstance().setReadOnly(false);
						Display.getDefault().syncExec(new Runnable()
						{
							public void run()
							{
								CatalogSearchView.this.m_tSearch.setEnabled(true);
								CatalogSearchView.this.m_tCancel.setEnabled(false);
							}
						});
						// Clears the job field and notifies the table view once the walk has
						// finished.
						cancelSearch();
					}
				}
			};
			// The buttons are toggled only after scheduling; if an exception is thrown earlier in
			// the try, no job runs and the buttons stay as they were.
			this.m_tSearchJob.schedule();
			this.m_tSearch.setEnabled(false);
			this.m_tCancel.setEnabled(true);
		}
		catch (ParseException e) {
			/* display error dialog */
			OpenMessageAction.syncDisplay(0, null, Messages.ErrorParsingDate, e.getLocalizedMessage());
		}
		catch (PatternSyntaxException e) {
			OpenMessageAction.syncDisplay(0, null, Messages.Error, e.getLocalizedMessage());
		}

	}

	/**
	 * Called by the Cancel button and also from the job's finally block, so it must tolerate an
	 * already finished job; the field is nulled in both cases and the table view is told the
	 * search stopped.
	 */
	public void cancelSearch()
	{
		if (this.m_tSearchJob != null) {
			// Job.cancel only requests cancellation; the walk stops when it observes the monitor.
			this.m_tSearchJob.cancel();
		}
		this.m_tSearchJob = null;
		this.m_tTableView.cancelSearch();
	}

	/* helper to fill the Set<String> with type signatures */
	private void fillSigTable(HashSet tSigs)
	{
		/* if we're searching all objects, we have nothing to do here */
		if (this.m_tTypeList == null || !this.m_tTypeList.isEnabled()) {
			return;
		}
		/* get the selections list and build the matching table of signatures */
		String[] aTypes = this.m_tTypeList.getSelection();
		for (int i = 0; i < aTypes.length; i++) {
			// Each selected display label is mapped to its signature; the set merges duplicate
			// signatures.
			tSigs.add(CMNode.m_tDisplayToSig.get(aTypes[i]));
		}
	}
	
	/**
	 * Lets other code re-layout the advanced composite after its contents change, in the same way
	 * addAdvanced does at its end.
	 */
	public void refreshAdvancedArea()
	{
		this.m_tComp.pack();
		this.m_tComp.redraw();
	}

}
