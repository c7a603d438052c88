/*
 * Modal dialog that reads a whole log file into one label inside a scrolled composite. The label
 * text is the file path followed by the file's bytes, each written as one char. Scroll bar
 * listeners shift the label by the bar position. A read failure goes to ExceptionHandler, and the
 * dialog still opens with an empty label.
 */
package com.oracle.contentaccelerator;

import com.oracle.exception.ExceptionHandler;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.StringWriter;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;

public class  LogDisplayDialog extends Dialog
{
	private String strFilename = null;
	
	public LogDisplayDialog(Shell parent, String strLogFilename)
	{
		super(parent);
		strFilename = strLogFilename;
		// With blocking on, open() returns only after the dialog closes.
		setBlockOnOpen(true);
	}
	/**
	 * Overriding the parent.
	 * Sets the title of the Dialog box.
	 */
  @Override
  protected void configureShell(Shell newShell)
  {
      super.configureShell(newShell);
      newShell.setText("Log Messages");
  } // End of configureShell(Shell)
	
	/**
	 * Overriding the parent.
	 * Shows the contents of the log file in a scrollable label.
	 */
  @Override
  protected Control createDialogArea(Composite parent)
  {
  	final ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
  	scrolledComposite.setAlwaysShowScrollBars(true);

  	GridLayout tLayout = new GridLayout();
  	
  	GridData data = new GridData(GridData.FILL_BOTH);
  	scrolledComposite.setLayoutData(data);
  	scrolledComposite.setLayout(tLayout);
  	final Label label = new Label(scrolledComposite, SWT.NULL);
  	try
  	{
  		BufferedInputStream bsLog = new BufferedInputStream(new FileInputStream(strFilename));
  		StringWriter swLogMsg = new StringWriter();
  		// Each byte is written as one char code with no charset decoding, e.g. byte 0x41 becomes
  		// 'A'.
  		int iChar = bsLog.read();
  		while(iChar != -1)
  		{
  			swLogMsg.write(iChar);
  			iChar = bsLog.read();
  		}
  		bsLog.close();
  		StringBuffer sbContent = new StringBuffer("\n\tFile saved at ");
  		sbContent.append(strFilename);
  		sbContent.append("\n");
  		sbContent.append(swLogMsg.toString());
  		
  		label.setText(sbContent.toString());
  	}
  	catch(Throwable throwable)
  	{
  		ExceptionHandler.handle(throwable);
  	}
		// Runs even after a failed read, so the dialog still appears with an empty label.
		label.setFocus();
  	data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
  	data.horizontalSpan = 2;
  	label.setLayoutData(data);
  	// Sizes the label to its full text so the scrolled composite has the whole extent to scroll
  	// over.
  	label.setSize(label.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
  	ScrollBar hBar = scrolledComposite.getHorizontalBar();
  	hBar.addSelectionListener
  	(
  		new SelectionListener()
  		{
  			public void widgetSelected(SelectionEvent e)
  			{
  				Point location = label.getLocation();
  				// A negative offset moves the content: a bar at 120 places the label at x = -120,
  				// showing the part 120 pixels in.
  				location.x = -hBar.getSelection();
  				label.setLocation(location);
  			}

  			public void widgetDefaultSelected(SelectionEvent e)
  			{
  				Point location = label.getLocation();
  				location.x = -hBar.getSelection();
  				label.setLocation(location);
  			}
  		}
  	);
     
  	ScrollBar vBar = scrolledComposite.getVerticalBar();
  	vBar.addSelectionListener
  	(
  		new SelectionListener()
  		{
  			public void widgetSelected(SelectionEvent e)
  			{
  				Point location = label.getLocation();
  				// Same for the vertical bar, moving the label's y position.
  				location.y = -vBar.getSelection();
  				label.setLocation(location);
  			}

  			public void widgetDefaultSelected(SelectionEvent e)
  			{
  				Point location = label.getLocation();
  				location.y = -vBar.getSelection();
  				label.setLocation(location);
  			}
  		}
  	);

  	scrolledComposite.setContent(label);
  	return scrolledComposite;
  }
}
