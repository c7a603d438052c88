/*
 * Offers static helpers that show a question dialog and return the index of the chosen button.
 * openConfirmAllDialog offers Yes, Yes to All, No and Cancel, and openConfirmDialog omits Yes to
 * All. Both build a plain MessageDialog with button 0 as the default.
 */
package com.garbeno.analytics.web.catalogmanager.dialogs;

import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

public class ConfirmAllDialog extends MessageDialog {

    /**
     * These values match the button order of openConfirmAllDialog only. In openConfirmDialog, No
     * is index 1 and Cancel is index 2.
     */
    public static int YES = 0;
    public static int YES_TO_ALL = 1;
    public static int NO = 2;
    public static int CANCEL = 3;

    public ConfirmAllDialog(
        Shell parentShell,
        String dialogTitle,
        Image dialogTitleImage,
        String dialogMessage,
        int dialogImageType,
        String[] dialogButtonLabels,
        int defaultIndex) {
        super(
            parentShell,
            dialogTitle,
            dialogTitleImage,
            dialogMessage,
            dialogImageType,
            dialogButtonLabels,
            defaultIndex);
    }

    /**
     * Selecting "Yes to All" returns 1, which callers compare against YES_TO_ALL.
     */
    public static int openConfirmAllDialog(Shell parentShell, String dialogTitle, String dialogMessage) {
        MessageDialog tDialog =
            new MessageDialog(
                parentShell,
                dialogTitle,
                IconAndMessageDialog.getDefaultImage(),
                dialogMessage,
                MessageDialog.QUESTION,
                new String[] { 
                	Messages.Yes, 
                	Messages.YesToAll, 
                	Messages.No,
                	Messages.Cancel 
                },
                0);
        return tDialog.open();
    }

    /**
     * With three buttons, the results are 0 for Yes, 1 for No and 2 for Cancel, so callers should
     * compare against these indices rather than the NO and CANCEL constants.
     */
    public static int openConfirmDialog(Shell parentShell, String dialogTitle, String dialogMessage) {
        MessageDialog tDialog =
            new MessageDialog(
                parentShell,
                dialogTitle,
                IconAndMessageDialog.getDefaultImage(),
                dialogMessage,
                MessageDialog.QUESTION,
                new String[] { 
                	Messages.Yes, 
                	Messages.No,
                	Messages.Cancel 
                },
                0);
        return tDialog.open();
    }
}
