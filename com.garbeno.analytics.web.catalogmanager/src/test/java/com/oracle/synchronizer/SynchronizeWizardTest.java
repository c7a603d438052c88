package com.oracle.synchronizer;

import static com.oracle.contentaccelerator.WizardFixture.column;
import static com.oracle.contentaccelerator.WizardFixture.request;
import static com.oracle.contentaccelerator.WizardFixture.widgets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.oracle.contentaccelerator.WizardFixture;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Synchronize wizard as SynchronizeAction opens it on the selected requests, against an original and a
 * modified repository (run through the stand-in repository tools) and a catalog on the stand-in presentation server.
 */
public class SynchronizeWizardTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void rewritesRequestsWithRenamedColumnsAfterABackup() throws Exception {
		WizardFixture fixture = new WizardFixture(folder.getRoot());
		try {
			// The name without a space is unquoted and the one with a space is quoted, as report
			// formulas write them.
			String strRequest = request(column("c1", "Markets.Region") + column("c2", "\"Sales Facts\".\"Dollars\""), "");
			CMNode node = fixture.object("/shared/Paint/Region Sales", "queryitem1", strRequest);
			// the presentation column Region is now Territory, over the same logical column
			WizardFixture.settings("Synchronizer.properties",
				"ORIGINAL_RPD_PATH", fixture.rpd("original", WizardFixture.repository("Paint", WizardFixture.PAINT)),
				"MODIFIED_RPD_PATH", fixture.rpd("modified", WizardFixture.repository("Paint", WizardFixture.PAINT, "Markets.Region=Territory")),
				"LOG_FOLDER", folder.newFolder("log").getPath());

			// as SynchronizeAction.doRun
			SynchronizeWizard wizard = new SynchronizeWizard(new CMNode[] {node});
			wizard.setHelpAvailable(false);
			wizard.setNeedsProgressMonitor(false);
			SynchronizeWizardDialog dialog = new SynchronizeWizardDialog(new Shell(WizardFixture.display()), wizard);
			dialog.create();
			// Without blocking, open() returns and the test drives the page on this thread.
			dialog.setBlockOnOpen(false);
			dialog.open();

			// the repositories come from the settings; a backup is asked for, into the folder the settings keep
			List<Text> texts = widgets(dialog.getCurrentPage().getControl(), Text.class);
			// Depends on the page's field order: the backup folder is its last text field.
			assertEquals("/shared/backup", texts.get(texts.size() - 1).getText());
			Button backup = widgets(dialog.getCurrentPage().getControl(), Button.class).stream()
				.filter(b -> "Backup Objects".equals(b.getText())).findFirst().get();
			backup.setSelection(true);
			// A programmatic setSelection sends no Selection event, so the page is told by hand.
			backup.notifyListeners(SWT.Selection, new Event());
			String strLog = WizardFixture.finish(dialog::finishPressed);

			String strSynchronized = fixture.read("/shared/Paint/Region Sales");
			// The whole document is compared: only c1's formula changes, and c2 on Sales Facts
			// stays as it was.
			assertEquals(strRequest.replace("formula=\"Markets.Region\"", "formula=\"Markets.Territory\""), strSynchronized);
			// The backup holds the request as it was before synchronizing.
			assertEquals(strRequest, fixture.read("/shared/backup/Region Sales"));
			// The whole log is the failure message, so a failing run shows what was done.
			assertTrue(strLog, strLog.contains("\"Paint\"..\"Markets\".\"Region\" = \"Paint\"..\"Markets\".\"Territory\""));
			assertTrue(strLog, strLog.contains("SYNCHRONIZATION COMPLETE"));
		} finally {
			fixture.stop();
		}
	}
}
