package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Runs the launcher at the repository root on the runtime the build assembled (hence an IT: after package).
 */
public class CatalogManagerLauncherIT {

    @Test
    public void helpPrintsTheUsageWithoutADisplay() throws Exception {
        ProcessBuilder tBuilder = new ProcessBuilder(new File("../catalogmanager").getAbsolutePath(), "-help");
        tBuilder.environment().remove("DISPLAY");
        File tLog = File.createTempFile("catalogmanager", ".log");
        tLog.deleteOnExit();
        tBuilder.redirectErrorStream(true).redirectOutput(tLog);
        Process tProcess = tBuilder.start();
        boolean bEnded = tProcess.waitFor(2, TimeUnit.MINUTES);
        tProcess.destroyForcibly();
        String sOutput = new String(Files.readAllBytes(tLog.toPath()), StandardCharsets.UTF_8);

        assertTrue("the launcher did not end: " + sOutput, bEnded);
        assertEquals(sOutput, 0, tProcess.exitValue());
        assertTrue(sOutput, sOutput.contains("catalogmanager -f <path of catalog> -cmd [report | replace | export]"));
        assertTrue(sOutput, sOutput.contains("catalogmanager -f <path of catalog> -cmd export -o <output file>"));
    }
}
