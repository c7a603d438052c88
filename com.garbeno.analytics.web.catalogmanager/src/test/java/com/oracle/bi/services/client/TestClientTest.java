package com.oracle.bi.services.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.garbeno.analytics.stubs.server.PresentationServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** TestClient's main against the stand-in presentation server on the port it names, localhost:9704. */
public class TestClientTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainSavesTheDashboardPrompt() throws Exception {
		// TestClient uses a fixed port. The probe closes at once, so the server can bind the port,
		// and the test is skipped if the port is taken.
		try (ServerSocket probe = new ServerSocket(9704, 1, InetAddress.getLoopbackAddress())) {
		} catch (IOException e) {
			assumeTrue("localhost:9704 is taken", false);
		}
		PresentationServer server = new PresentationServer(9704, folder.newFolder("webcat"), "Administrator", "");
		try {
			// the folder TestClient writes into, as on the server it was written for
			server.getStore().createFolder("/shared/sampleuser", true, null);
			// its own process, in a folder of its own: it logs to files named C:\OracleBI\...\CAF.log there
			File dir = folder.newFolder("run");
			// Runs in its own JVM with the same classpath. The working directory is dir, so its
			// relative log path lands there; output is merged into out.txt.
			Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), TestClient.class.getName())
				.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
			// A non-zero exit means main failed.
			assertEquals(0, process.waitFor());

			String strPrompt = server.getStore().readObject("/shared/sampleuser/GF - Year & Finish", true);
			assertTrue(strPrompt, strPrompt.startsWith("<?xml version=\"1.0\" encoding=\"utf-8\"?><sawd:dashboardPage"));
			assertEquals("globalfilteritem1", server.getStore().getItem("/shared/sampleuser/GF - Year & Finish", true).signature);
			// Where the separator is '/', this backslash path is a single file name inside dir.
			String strLog = new String(Files.readAllBytes(new File(dir, "C:\\OracleBI\\web\\catalogmanager\\log\\CAF.log").toPath()));
			assertTrue(strLog, strLog.contains("Creating Dashboard Prompt : /shared/sampleuser/GF - Year & Finish"));
		} finally {
			// Stopped in finally so the fixed port is freed even when an assertion fails.
			server.stop();
		}
	}
}
