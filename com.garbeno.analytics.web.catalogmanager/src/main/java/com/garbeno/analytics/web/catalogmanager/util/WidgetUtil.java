/*
 * Builds SWT labels, text fields and buttons in one call each: every factory constructs the widget
 * on the given parent with the given style bits, sets its text and layout data, then returns it so
 * the caller can keep configuring it.
 */
package com.garbeno.analytics.web.catalogmanager.util;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WidgetUtil
{
	public static Label createLabel(Composite tComp, int nStyle, String sText, Object tLayoutData)
	{
		// Constructing with tComp as parent already adds the widget to that composite, so no
		// separate add step is needed.
		Label label = new Label(tComp, nStyle);
		label.setText(sText);
		label.setLayoutData(tLayoutData);
		return label;
	}

	public static Text createText(Composite tComp, int nStyle, String sText, Object tLayoutData)
	{
		Text text = new Text(tComp, nStyle);
		text.setText(sText);
		text.setLayoutData(tLayoutData);
		return text;
	}
	
	public static Button createButton(Composite tComp, int nStyle, String sText, Object tLayoutData)
	{
		Button button = new Button(tComp, nStyle);
		button.setText(sText);
		button.setLayoutData(tLayoutData);
		return button;
	}

}
