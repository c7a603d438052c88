/*
 * Wizard page that lets the user split each selected catalog object's criteria columns between an
 * excluded (source) list and an included (target) list. populateCriteria first reads each object's
 * XML through TemplateHelper into maps keyed by object caption. createControl then builds the
 * widgets, gives every object a target map copied from its criteria and an empty source map. The
 * move buttons and the object combo edit and redisplay only the maps of the caption in
 * strSelectedObject, while canFlipToNextPage checks the target maps of all objects and onFinish
 * hands every map to the owning CAFWizard.
 */
package com.oracle.contentaccelerator;

import com.oracle.exception.ExceptionHandler;
import com.oracle.exception.GenericException;
import com.oracle.templates.TemplateHelper;
import com.garbeno.analytics.web.catalogmanager.CMNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * @see WizardPage
 */

public class CriteriaPage extends WizardPage implements ICAFWizardPage
{
	/**
	 * Both lists only mirror the maps of the current object; they are cleared and refilled from
	 * mapSourceColumns or mapTargetColumns, so the maps hold the real state.
	 */
	private List listSourceWidget = null;
	private List listTargetWidget = null;
	
	/**
	 * Keyed by object caption; each value maps a criteria column name to the map of presentation
	 * columns based on it. Objects sharing a caption end up as one entry, the last one read.
	 */
	private HashMap mapObjectCriteria = new HashMap();
	/**
	 * Columns with filters, pooled across all objects, minus any name that is also a presentation
	 * column; see populateCriteria.
	 */
	private HashMap mapFilterColumns = new HashMap();
	private HashMap mapPresentationColumns = new HashMap();
	/**
	 * Caption to map of excluded column names, each stored as name to itself.
	 */
	private HashMap mapSourceColumns = new HashMap();
	/**
	 * Caption to map of included columns, seeded from mapObjectCriteria, so columns never moved
	 * keep their presentation-column map as value while columns moved by the buttons are stored
	 * name to name.
	 */
	private HashMap mapTargetColumns = new HashMap();

	/**
	 * Number of criteria objects divided by ten with integer division, used to grow the page and
	 * the lists in createControl.
	 */
	private int SizeFactor;
	boolean bIsMultiSelect = false;
	/**
	 * Caption of the object whose columns are shown; every handler uses it as the key into the
	 * source and target maps.
	 */
	private String strSelectedObject = null;
	private Combo m_tTypeCombo;
	
	/**
	 * Same order as the combo items, so a combo index is also an index into this list.
	 */
	private ArrayList<CMNode> alObjects = new ArrayList<CMNode>();
	
	public CriteriaPage(String pageName, ArrayList<CMNode> alSelectedRequests) 
	{
		super(pageName);
		alObjects.addAll(alSelectedRequests);
		this.bIsMultiSelect = (alObjects.size() > 1);
		// The request list must hold at least one entry, or get(0) throws; the first object is
		// shown until the combo changes it.
		this.strSelectedObject = alObjects.get(0).getCaption();
		// The Next button follows the overridden canFlipToNextPage, not this flag; onFinish sets
		// the flag to true.
		setPageComplete(false);
	}
	
	/**
	 * Next is allowed only when every object has at least one target column.
	 */
	public boolean canFlipToNextPage()
	{
		boolean bCanFlip = true;
		
		Iterator iterColumns = mapTargetColumns.values().iterator();
		// Stops at the first object without target columns, e.g. maps holding 3 and 0 columns give
		// false; with no objects at all the result stays true.
		while(iterColumns.hasNext() && bCanFlip)
		{
			bCanFlip = (((HashMap)iterColumns.next()).size() > 0);
		}
		
		return bCanFlip;
	}

	public void createControl(Composite parent)
	{
		try
		{
			// Must run before any list is filled, since list population reads mapObjectCriteria.
			populateCriteria();
			// E.g. 25 objects give 2, so the area is 300 + 200 = 500 pixels high and each list 125
			// + 200; from 50 objects on (factor above 4) the extra height is capped at 400.
			SizeFactor = (mapObjectCriteria.size() / 10);
			Composite area = new Composite(parent,SWT.BORDER | SWT.SHADOW_IN);
			area.setSize(450, 300+(SizeFactor > 4 ? 400 : 100*SizeFactor));
			GridLayout tLayout = new GridLayout();
			tLayout.numColumns = 2;
			area.setLayout(tLayout);

			Label label = null;
			GridData data = null;
			// The object chooser appears only when more than one request was given; with one, the
			// page shows that object's columns alone.
			if(bIsMultiSelect)
			{
				label = new Label(area, SWT.NULL);
				label.setText(Messages.SelectReportFilter);
				data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
				label.setLayoutData(data);

				m_tTypeCombo = new Combo(area, SWT.DROP_DOWN | SWT.READ_ONLY);
				String[] strArrObjects = new String[alObjects.size()];
				for(int iInd = 0; iInd < alObjects.size(); iInd++)
				{
					strArrObjects[iInd] = alObjects.get(iInd).getCaption();
				}
				m_tTypeCombo.setItems(strArrObjects);
				m_tTypeCombo.select(0);
				data = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL);
				m_tTypeCombo.setLayoutData(data);
				
				// Add selection listener
				m_tTypeCombo.addSelectionListener
				(
					new SelectionAdapter() 
					{
						public void widgetSelected(SelectionEvent event) 
						{
							// Maps the combo index back to alObjects; the lists are rebuilt with
							// bOnLoad false, so the per-object maps are kept, not reset.
							strSelectedObject = alObjects.get(m_tTypeCombo.getSelectionIndex()).getCaption();
							populateTargetList(false);
							populateSourceList(false);
						}
					}
				);

				label = new Label(area, SWT.HORIZONTAL | SWT.SEPARATOR);
				data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
				data.horizontalSpan = 2;
				data.widthHint = 425;
				label.setLayoutData(data);
			}
			// Create the column selection area
			Composite selectionComp = new Composite(area, SWT.NONE);
			data = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 2;
			selectionComp.setLayoutData(data);

			tLayout = new GridLayout();
			tLayout.numColumns = 4;
			selectionComp.setLayout(tLayout);

			label = new Label(selectionComp, SWT.NULL);
			label.setText(Messages.UnuedSourceCols);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 2;
			data.widthHint = 175;
			label.setLayoutData(data);

			label = new Label(selectionComp, SWT.NULL);
			label.setText(Messages.ColsUsedinTargReport);
			data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			data.horizontalSpan = 2;
			data.widthHint = 175;
			label.setLayoutData(data);
			
			listSourceWidget = new List(selectionComp, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			data = new GridData(GridData.FILL_BOTH);
			data.horizontalSpan = 1;
			data.widthHint = 125;
			data.verticalSpan = 1;
			data.heightHint = 125+(SizeFactor > 4 ? 400 : SizeFactor*100);
			listSourceWidget.setLayoutData(data);
			// Populate the available list
			populateSourceList(true);
			
			Composite buttonComp  = new Composite(selectionComp, SWT.NONE);
			data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
			data.horizontalSpan = 1;
			buttonComp.setLayoutData(data);
			tLayout = new GridLayout();
			tLayout.numColumns = 1;
			buttonComp.setLayout(tLayout);
			
			Button button = new Button(buttonComp, SWT.PUSH);
			button.setText(">");
			data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
			button.setLayoutData(data);
			button.addSelectionListener
			(
				new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent event)
					{
						onAddColumn();
					}
				}
			);
			
			button = new Button(buttonComp, SWT.PUSH);
			button.setText(">>");
			data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
			button.setLayoutData(data);
			button.addSelectionListener
			(
				new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent event)
					{
						onAddAllColumns();
					}
				}
			);
			
			button = new Button(buttonComp, SWT.PUSH);
			button.setText("<");
			data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
			button.setLayoutData(data);
			button.addSelectionListener
			(
				new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent event)
					{
						onRemoveColumn();
					}

				}
			);
			
			button = new Button(buttonComp, SWT.PUSH);
			button.setText("<<");
			data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
			button.setLayoutData(data);
			button.addSelectionListener
			(
				new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent event)
					{
						onRemoveAllColumns();
					}

				}
			);
			
			listTargetWidget = new List(selectionComp, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			data = new GridData(GridData.FILL_BOTH);
			data.horizontalSpan = 1;
			data.widthHint = 125;
			data.verticalSpan = 1;
			data.heightHint = 125+(SizeFactor > 4 ? 400 : SizeFactor*100);
			listTargetWidget.setLayoutData(data);
			// With true, this replaces every object's target map with a copy of its criteria, just
			// as the earlier populateSourceList(true) gave every object an empty source map; both
			// must run before any button handler, since the handlers read those maps by caption.
			populateTargetList(true);
			// The source maps are empty at this point, so no column moves; the call still triggers
			// updateButtons, so the wizard reflects canFlipToNextPage for the seeded targets.
			onAddAllColumns();
			
			// Skipped if anything above throws; the throwable then goes to ExceptionHandler and
			// the page gets no control.
			setControl(area);
		}
		catch(Throwable throwable)
		{
			ExceptionHandler.handle(throwable);
		}
	}
	
	private void onAddColumn()
	{
		// Indices are read before the widget changes, so getItem below still resolves the selected
		// names.
		int[] iArrSelectedInd = listSourceWidget.getSelectionIndices();
		boolean bValidAction = (iArrSelectedInd.length > 0);
		if(bValidAction)
		{
			HashMap mapCurrSourceColumns = (HashMap)mapSourceColumns.get(strSelectedObject);
			HashMap mapCurrTargetColumns = (HashMap)mapTargetColumns.get(strSelectedObject);
			
			for(int iInd=0;iInd < iArrSelectedInd.length;iInd++)
			{
				String strColumn = listSourceWidget.getItem(iArrSelectedInd[iInd]);
				// Each name moves from the source map to the target map of the current object and
				// is stored name to name.
				mapCurrTargetColumns.put(strColumn,strColumn);
				mapCurrSourceColumns.remove(strColumn);
				bValidAction = true;
			}
			mapSourceColumns.put(strSelectedObject, mapCurrSourceColumns);
			mapTargetColumns.put(strSelectedObject, mapCurrTargetColumns);
			
			// The moved rows are dropped from the source widget directly, while the target widget
			// is rebuilt from its map; updateButtons then re-runs canFlipToNextPage.
			listSourceWidget.remove(iArrSelectedInd);
			populateTargetList(false);
			getWizard().getContainer().updateButtons();
		}
	}
	
	private void onRemoveColumn()
	{
		int[] iArrSelectedInd = listTargetWidget.getSelectionIndices();
		boolean bValidAction = (iArrSelectedInd.length > 0);
		if(bValidAction)
		{
			HashMap mapCurrSourceColumns = (HashMap)mapSourceColumns.get(strSelectedObject);
			HashMap mapCurrTargetColumns = (HashMap)mapTargetColumns.get(strSelectedObject);
			
			for(int iInd=0;iInd < iArrSelectedInd.length;iInd++)
			{
				String strColumn = listTargetWidget.getItem(iArrSelectedInd[iInd]);
				mapCurrSourceColumns.put(strColumn,strColumn);
				mapCurrTargetColumns.remove(strColumn);
			}
			mapSourceColumns.put(strSelectedObject, mapCurrSourceColumns);
			mapTargetColumns.put(strSelectedObject, mapCurrTargetColumns);
			
			// Mirror of onAddColumn: the selected rows leave the target widget and the source
			// widget is rebuilt from its map.
			listTargetWidget.remove(iArrSelectedInd);
			populateSourceList(false);
			getWizard().getContainer().updateButtons();
		}
	}
	
	private void onAddAllColumns()
	{
		HashMap mapCurrSourceColumns = (HashMap)mapSourceColumns.get(strSelectedObject);
		HashMap mapCurrTargetColumns = (HashMap)mapTargetColumns.get(strSelectedObject);

		// Walks the widget items, which populateSourceList keeps equal to the current source map;
		// the widget is not changed inside the loop, so the indices stay valid.
		for(int iInd = 0; iInd < listSourceWidget.getItems().length; iInd++)
		{
			String strColumn = listSourceWidget.getItem(iInd);
			mapCurrTargetColumns.put(strColumn,strColumn);
			mapCurrSourceColumns.remove(strColumn);
		}
		mapSourceColumns.put(strSelectedObject, mapCurrSourceColumns);
		mapTargetColumns.put(strSelectedObject, mapCurrTargetColumns);
		
		populateTargetList(false);
		populateSourceList(false);
		getWizard().getContainer().updateButtons();
	}
	
	private void onRemoveAllColumns()
	{
		HashMap mapCurrSourceColumns = (HashMap)mapSourceColumns.get(strSelectedObject);
		HashMap mapCurrTargetColumns = (HashMap)mapTargetColumns.get(strSelectedObject);

		// Same pattern in reverse: every target row goes back to the source map before both
		// widgets are rebuilt.
		for(int iInd = 0; iInd < listTargetWidget.getItems().length; iInd++)
		{
			String strColumn = listTargetWidget.getItem(iInd);
			mapCurrTargetColumns.remove(strColumn);
			mapCurrSourceColumns.put(strColumn,strColumn);
		}
		mapSourceColumns.put(strSelectedObject, mapCurrSourceColumns);
		mapTargetColumns.put(strSelectedObject, mapCurrTargetColumns);
		
		populateTargetList(false);
		populateSourceList(false);
		// No target columns are left, so the page is no longer complete
		setPageComplete(false);
		getWizard().getContainer().updateButtons();
	}
	
	private void populateSourceList(boolean bOnLoad)
	{
		// Rows follow HashMap key order, so they are not sorted and their order can change as
		// columns move.
		listSourceWidget.removeAll();
		// Load mode gives every object an empty source map, discarding any earlier one; it has to
		// run once before the current object's map is read below.
		if(bOnLoad)
		{
			Iterator iterObject = mapObjectCriteria.keySet().iterator();
			while(iterObject.hasNext())
			{
				String strObjectName = (String)iterObject.next();
				mapSourceColumns.put(strObjectName, new HashMap());
			}
		}
		
		HashMap mapColumns = (HashMap)mapSourceColumns.get(strSelectedObject);
		Iterator iterCols = mapColumns.keySet().iterator();
		while(iterCols.hasNext())
		{
			listSourceWidget.add((String)iterCols.next());
		}
	}
	
	private void populateTargetList(boolean bOnLoad)
	{
		listTargetWidget.removeAll();
		// Load mode copies each object's criteria map into a new target map, so moves do not alter
		// mapObjectCriteria itself; the nested presentation-column maps are shared, not copied.
		if(bOnLoad)
		{
			Iterator iterObject = mapObjectCriteria.keySet().iterator();
			while(iterObject.hasNext())
			{
				String strObjectName = (String)iterObject.next();
				HashMap mapCriteriaColumns = new HashMap();
				mapCriteriaColumns.putAll((HashMap)mapObjectCriteria.get(strObjectName));
				mapTargetColumns.put(strObjectName, mapCriteriaColumns);
			}
		}

		HashMap mapColumns = (HashMap)mapTargetColumns.get(strSelectedObject);
		Iterator iterCols = mapColumns.keySet().iterator();
		while(iterCols.hasNext())
		{
			listTargetWidget.add((String)iterCols.next());
		}
	}

	private void populateCriteria() throws GenericException
	{
		try
		{
			for(int iInd = 0; iInd < alObjects.size(); iInd++)
			{
				String strObjectName = alObjects.get(iInd).getCaption();
				String strObjectXML = alObjects.get(iInd).getObjectXmlAsString();
				
				HashMap mapCriteriaColumns = new HashMap();
				// The keys of the dependency map are the criteria columns; its values are not used
				// here.
				HashMap mapColumns = TemplateHelper.getReportDependencies(strObjectXML);
				// Filter columns from all objects merge into one map, so a name found in two
				// objects is a single entry.
				mapFilterColumns.putAll(TemplateHelper.getColumnsWithFilter(strObjectXML, true));
				Iterator iterColumn = mapColumns.keySet().iterator();
				while(iterColumn.hasNext())
				{
					String strCriteriaColumn = (String)iterColumn.next();
					HashMap mapPresentationCols = TemplateHelper.getPresentationColumnsBasedOn(strObjectXML,strCriteriaColumn, true);
					mapCriteriaColumns.put(strCriteriaColumn, mapPresentationCols);
					mapPresentationColumns.putAll(mapPresentationCols);
				}
				mapObjectCriteria.put(strObjectName, mapCriteriaColumns);
			}
			
			// Removes from the filter map every column that is also a presentation column, e.g.
			// filters on A and B with presentation column B leave only A.
			Iterator iterColumn = mapPresentationColumns.keySet().iterator();
			while(iterColumn.hasNext())
			{
				String strColumn = (String)iterColumn.next();
				if(mapFilterColumns .containsKey(strColumn))
				{
					mapFilterColumns.remove(strColumn);
				}
			}

			
			
		}
		catch(Throwable throwable)
		{
			// Errors go to ExceptionHandler instead of being rethrown, so createControl continues
			// with whatever maps were filled before the failure.
			ExceptionHandler.handle(throwable);
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.oracle.contentaccelerator.ICAFWizardPage#getCAFWizard()
	 */
	public CAFWizard getCAFWizard()
	{
		// The page must belong to a CAFWizard, or this cast throws ClassCastException.
		return (CAFWizard)getWizard();
	}

	/* (non-Javadoc)
	 * @see com.oracle.contentaccelerator.ICAFWizardPage#onFinish()
	 */
	public void onFinish()
	{
		// Passes the page's own map fields to the wizard, target maps as included and source maps
		// as excluded columns, each keyed by object caption.
		getCAFWizard().setIncludedColumns(mapTargetColumns);
		getCAFWizard().setExcludedColumns(mapSourceColumns);
		getCAFWizard().setObjectCriteria(mapObjectCriteria);
		getCAFWizard().setFilterColumns(mapFilterColumns);
		getCAFWizard().setPresentationColumns(mapPresentationColumns);
		getCAFWizard().setObjects(alObjects);
		setPageComplete(true);
	}
}
