package com.garbeno.analytics.web.catalogmanager;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * This class defines the view for the right half of the Catalog Manager window
 * the list view of the Catalog manager
 */
public class CatalogListView extends ViewPart 
{
    public static final String ID = "com.garbeno.analytics.web.catalogmanager.cataloglistview";

    /**
     * The viewer in the right half of the Catalog Manager Window.
     */
    private ListViewer viewer;

    public StructuredViewer getViewer() 
    {
        return viewer;
    }
    
    /**
	 * This class gathers the information that is necessary to provide the view 
	 * for the contents of the viewer.
     */
    class ViewContentProvider implements IStructuredContentProvider 
    {
        /**
         * Returns no elements.
         */
        public Object[] getElements(Object parent) 
        {
        		// This always returns an empty array, so the viewer shows nothing whatever its
        		// input.
        		return new Object[0];
        }
        /**
         * no-op method
         */
        public void inputChanged(Viewer v, Object oldInput, Object newInput) 
        {
        }
        /**
         * no-op method
         */
        public void dispose() 
        {
        }
    }

    /**
     * This creates a label provider that associates icons with different resources
     */
    class ViewLabelProvider extends LabelProvider implements ILabelProvider 
    {
    	// Returns the icon of the catalog node
        public Image getImage(Object obj) 
        {
            // Every element is cast to CMNode. Any other element type throws ClassCastException.
            return ((CMNode)obj).getImage(false);
        }
    }
    
    /**
     * Creates a single-line text field in the parent composite. 
     */
    public void createPartControl(Composite parent) 
    {
        // The default GridLayout uses a single column, so the text field is the only cell.
        GridLayout tLayout = new GridLayout();

        parent.setLayout(tLayout);

        Text	  text = new Text(parent, SWT.BORDER | SWT.SINGLE);
        
        // The field is left-aligned and does not fill the width. The height hint of 10 pixels
        // requests a fixed height.
        GridData  data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        
        data.heightHint = 10;
        text.setLayoutData(data);
    }
	
	/**
	 * No-op method
	 */
	public void setFocus() 
    {
	}
}
