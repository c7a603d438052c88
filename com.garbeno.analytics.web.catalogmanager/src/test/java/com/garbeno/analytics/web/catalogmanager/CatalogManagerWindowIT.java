package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the launcher's window under a virtual display (xvfb-run, package xvfb) on a catalog named on the command line.
 */
public class CatalogManagerWindowIT {
    @Rule
    public TemporaryFolder m_tTmp = new TemporaryFolder();

    @Test
    public void theWindowOpensTheCatalogGivenWithF() throws Exception {
        File tXvfbRun = new File("/usr/bin/xvfb-run");
        // Skips the test, rather than failing it, where xvfb-run is not installed.
        Assume.assumeTrue("needs xvfb-run", tXvfbRun.canExecute());
        File tDir = m_tTmp.getRoot();
        File tCatalog = new File(tDir, "webcat"); // none there yet: the login creates it, the window then warns
        File tLog = new File(tDir, "log");
        // -a lets xvfb-run pick a free display number. -data keeps the workspace inside the
        // temporary folder.
        ProcessBuilder tBuilder = new ProcessBuilder(tXvfbRun.getPath(), "-a", new File("../catalogmanager").getAbsolutePath(),
                "-data", new File(tDir, "workspace").getPath(), "-f", tCatalog.getPath());
        tBuilder.redirectErrorStream(true).redirectOutput(tLog);
        Process tProcess = tBuilder.start();
        try {
            long nEnd = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2);
            // Waits until root.atr appears, the process ends, or two minutes pass.
            while (!new File(tCatalog, "root.atr").exists() && tProcess.isAlive() && System.currentTimeMillis() < nEnd)
                Thread.sleep(200);
            Thread.sleep(5000); // a window that cannot take the catalog ends the workbench by now
            String sOutput = new String(Files.readAllBytes(tLog.toPath()), StandardCharsets.UTF_8);

            assertTrue("no catalog opened: " + sOutput, new File(tCatalog, "root.atr").exists());
            assertTrue("the window ended: " + sOutput, tProcess.isAlive());
            // Any exception printed fails the test, even if the window stayed open.
            assertFalse(sOutput, sOutput.contains("Exception"));
        } finally {
            // xvfb-run starts the X server and the launcher as child processes. Destroying only
            // xvfb-run could leave them running.
            tProcess.descendants().forEach(ProcessHandle::destroy);
            tProcess.destroy();
            tProcess.waitFor(30, TimeUnit.SECONDS);
        }
    }
}
