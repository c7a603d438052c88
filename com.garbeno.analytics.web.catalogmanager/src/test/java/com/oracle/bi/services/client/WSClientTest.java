/*
 * Starts a presentation server on port 0, so it picks a free port, with a password on the
 * Administrator account, and points a WSClient at it. The test checks that a wrong password is
 * refused with a GenericException and the right one logs on. It then creates a folder, writes a
 * report object, reads it back and asks its type. The finally block stops the server and shuts the
 * log down even when an assertion fails.
 */
package com.oracle.bi.services.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garbeno.analytics.stubs.server.PresentationServer;
import com.garbeno.analytics.web.soap.CatalogObject;
import com.garbeno.analytics.web.soap.ErrorInfo;
import com.garbeno.analytics.web.soap.ItemInfo;
import com.garbeno.analytics.web.soap.ItemInfoType;
import com.oracle.exception.GenericException;
import com.oracle.logger.LogHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Clone wizard's web catalog client (services found by Axis's ServiceFactory) against the stand-in server. */
public class WSClientTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void logsOnAndWritesARequest() throws Throwable {
		// The log is opened before any client call and shut in the finally block.
		LogHandler.initialize(folder.newFile("clone.log").getPath());
		PresentationServer server = new PresentationServer(0, folder.newFolder("webcat"), "Administrator", "secret");
		try {
			WSClient client = new WSClient();
			// Only host and port are given; the port comes from the server, since 0 let it choose.
			client.setTargetInstance("localhost:" + server.getPort());
			try {
				client.login("Administrator", "wrong", false);
				fail();
			} catch (GenericException e) {
				assertEquals("Invalid username / password !!!", e.getErrorMsg());
			}
			client.login("Administrator", "secret", false);
			client.createFolder("/shared/Clone/Requests", true);
			ItemInfo info = new ItemInfo();
			info.setPath("/shared/Clone/Requests/Revenue");
			info.setSignature("queryitem1");
			info.setType(ItemInfoType.fromString("Object"));
			client.writeObject(info.getPath(), new CatalogObject("<saw:report></saw:report>", info, new ErrorInfo()));
			assertEquals("<saw:report></saw:report>", client.readObject("/shared/Clone/Requests/Revenue"));
			// The signature queryitem1 is reported as the Request object type.
			assertEquals(WSClient.ObjectType.Request, client.getObjectType("/shared/Clone/Requests/Revenue"));
			client.logoff();
		} finally {
			server.stop();
			LogHandler.shutdown();
		}
	}
}
