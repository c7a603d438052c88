/*
 * Action that opens a content wizard for the selected items. It is enabled only when every
 * selected node is a non-folder with one of two accepted signatures. Each run prepares an
 * exception log under a directory taken from an environment variable and shuts the log handler
 * down whatever the outcome.
 */
package com.garbeno.analytics.web.catalogmanager.actions;

import com.oracle.contentaccelerator.CAFWizard;
import com.oracle.contentaccelerator.CAFWizardDialog;
import com.oracle.logger.LogHandler;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import java.io.File;

public class CloneAction extends CMAction 
{
    public CloneAction( String sText )
    {
        super( sText );
        setId( "com.garbeno.analytics.web.catalogmanager.actions.cloneaction" );
        setToolTipText(Messages.CloneToolTip);
        setImageDescriptor(CatalogmanagerPlugin.getDefault().getImageRegistry().getDescriptor("res/dashprompt.ico"));
    }

    public boolean isEnabled()
    {
        // Starts from the base rule of a connected, non-root selection, then turns the flag off if
        // any selected node fails the type test.
        boolean bEnabled = super.isEnabled();
        if(bEnabled)
        {
            CMNode [] tNode = getSelectedNodes(false);
            for(int iterate=0;iterate<tNode.length;iterate++)
	        {
 		    CMNode IndividualNode = tNode[iterate];
		    if(IndividualNode.isFolder() || !(("queryitem1".equals(IndividualNode.getSig()))||("dashboardpageitem1".equals(IndividualNode.getSig()))))
		        bEnabled=false;
	        }
        }
        
        return(bEnabled);
    }
    
    public void doRun()
    {
	try{

        if(isEnabled())
        {
		// Builds the log directory path with Windows-style separators and creates it, with any
		// parent folders, before the log file there is initialized.
		String  strExcLog = System.getenv("SAROOTDIR");
		strExcLog=strExcLog+"\\web\\catalogmanager\\log";
		
		File folder = new File(strExcLog);
		folder.mkdirs();
		
		strExcLog=strExcLog+"\\CAF_Exception.log";
		
		LogHandler.initializeExcLog(strExcLog);
		
		CAFWizard contentAccWizard = new CAFWizard(CMAction.getSelectedNodes(m_bAllowEmptyTable));
		contentAccWizard.setHelpAvailable(false);
		contentAccWizard.setNeedsProgressMonitor(false);
		CAFWizardDialog contentAccWizDialog= new CAFWizardDialog(getShell() , contentAccWizard);
		contentAccWizDialog.create();
		contentAccWizDialog.open();
		
        }
	}catch(Throwable throwable){
		LogHandler.logStackTrace(throwable.getStackTrace());
	}finally{
		LogHandler.shutdown();	
	}
    }	    
}
