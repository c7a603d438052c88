package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the launcher at the repository root on the runtime the build assembled (hence an IT: after package).
 */
public class CatalogManagerLauncherIT {
    @Rule
    public TemporaryFolder m_tTmp = new TemporaryFolder();

    /** Runs ../catalogmanager with the arguments, no display, its output into {@code tLog}; returns it (it must end, 0). */
    static String run(File tLog, String... aArgs) throws Exception {
        List<String> tCmd = new ArrayList<String>();
        // Resolved against the working directory, one level below the launcher.
        tCmd.add(new File("../catalogmanager").getAbsolutePath());
        tCmd.addAll(Arrays.asList(aArgs));
        ProcessBuilder tBuilder = new ProcessBuilder(tCmd);
        // Without DISPLAY the launcher cannot open a window, so -help has to print to the output.
        tBuilder.environment().remove("DISPLAY");
        Process tProcess = tBuilder.redirectErrorStream(true).redirectOutput(tLog).start();
        boolean bEnded = tProcess.waitFor(2, TimeUnit.MINUTES);
        // Kills a launcher still running after the wait; one that ended is unaffected.
        tProcess.destroyForcibly();
        String sOutput = Files.readString(tLog.toPath());
        // Asserted before exitValue, which throws for a process still running.
        assertTrue("the launcher did not end: " + sOutput, bEnded);
        assertEquals(sOutput, 0, tProcess.exitValue());
        return sOutput;
    }

    @Test
    public void helpPrintsTheUsageWithoutADisplay() throws Exception {
        String sOutput = run(m_tTmp.newFile(), "-help");

        assertTrue(sOutput, sOutput.contains("catalogmanager -f <path of catalog> -cmd [report | replace | export]"));
        assertTrue(sOutput, sOutput.contains("catalogmanager -f <path of catalog> -cmd export -o <output file>"));
    }
}
