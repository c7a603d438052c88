package com.oracle.contentaccelerator;

import com.oracle.templates.TemplateHelper;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Modal dialog that asks for a single-line formula and closes only when the wizard's target
 * accepts it.
 */
public class FormulaDialog extends Dialog
{
	private Text formulaText;
	private String strFormula = null;
	private CAFWizard cafWizard;
	
	public FormulaDialog(Shell parent, CAFWizard wizard)
	{
		super(parent);
		cafWizard = wizard;
		// Blocking lets the caller read getFormula as soon as open returns.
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
      newShell.setText("Enter Formula");
  } // End of configureShell(Shell)
	
	/**
	 * Overriding the parent.
	 * Creates the text field for entering the formula.
	 */
  @Override
  protected Control createDialogArea(Composite parent)
  {
  	GridData data = null;
		data = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 1;
		data.widthHint = 250;
		data.verticalSpan = 1;
		data.heightHint = 100;
		formulaText = new Text(parent, SWT.SINGLE | SWT.BORDER);
		formulaText.setLayoutData(data);
		return parent;
  }
  
	/**
	 * Override parent.
	 * OK button click. This method will handle the ok button
	 * click action
	 */
  protected void okPressed()
  {
	  // The return code is set before validation. If the formula is invalid, the dialog stays open
	  // and the code stays OK.
	  setReturnCode(OK);
	  setFormula();
	  boolean bValid = TemplateHelper.validateAnswersFormula(cafWizard.getTargetRep(), cafWizard.getCatalogName(), strFormula);
	  if(bValid)
	  {
		  close();
	  }
	  else
	  {
		  MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR);
		  msg.setMessage("Invalid Formula !!!");
		  msg.open();
	  }
  }
  
  
  /**
   * Null until OK is pressed. After that it holds the text from the most recent OK press.
   */
  public String getFormula()
  {
	  return strFormula;
  }
  
  private void setFormula()
  {
	  strFormula = formulaText.getText();
  }
  
  private boolean validateFormula()
  {
	  
	  return false;
  }

}
