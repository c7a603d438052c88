package com.oracle.contentaccelerator;

import static org.junit.Assume.assumeTrue;

import com.garbeno.analytics.stubs.server.PresentationServer;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * What the Clone and Synchronize wizard tests share: a display (an Xvfb started here when there is none),
 * the BI server folder SAROOTDIR (target/saroot, set by the pom: the stand-in tools of stubs/saroot and fresh
 * copies of its settings files), the stand-in presentation server with the Catalog Manager connected to it,
 * small repositories, and the widgets of the wizard pages.
 */
public class WizardFixture {
	public static final String USER = "Administrator", PASSWORD = "admin";

	private static Display display;
	private static Process xvfb;

	final PresentationServer server;
	final File folder;
	// a message box the wizard opens waits for a click that never comes: end the tests rather than hang
	private final Thread watchdog = new Thread(() -> {
		try {
			// The watchdog starts when construction ends. If a test stays inside one wizard for 60
			// s, this ends the JVM. stop() interrupts the sleep so the thread returns without
			// doing anything.
			Thread.sleep(60000);
		} catch (InterruptedException e) {
			return;
		}
		System.err.println("A wizard test has waited on a dialog for a minute: stopping");
		// halt() skips shutdown hooks, so the hook that display() registers would not run. The
		// Xvfb process has to be destroyed here by hand.
		if (xvfb != null)
			xvfb.destroy();
		// halt rather than exit: exit would run hooks and wait on non-daemon threads, which may be
		// blocked in the dialog's event loop.
		Runtime.getRuntime().halt(1);
	});

	public WizardFixture(File folder) throws Exception {
		this.folder = folder;
		display();
		saroot();
		// the plug-in the wizards take their images (res/) from, outside the running workbench
		new CatalogmanagerPlugin() {
			@Override
			protected void initializeImageRegistry(ImageRegistry reg) {
				for (File image : new File("res").listFiles())
					reg.put("res/" + image.getName(), ImageDescriptor.createFromFile(null, image.getAbsolutePath()));
			}
		};
		// url() and hostPort() read the port back from the server, so nothing here relies on a
		// fixed port.
		server = new PresentationServer(0, new File(folder, "webcat"), USER, PASSWORD);
		// A failed logon throws here, so no test runs without a connection.
		if (!CatalogmanagerPlugin.setOnline(true).connect(url(), USER, PASSWORD))
			throw new IllegalStateException("no log on to " + url());
		// Daemon, so a sleeping watchdog never keeps the JVM alive once the tests end.
		watchdog.setDaemon(true);
		watchdog.start();
	}

	String url() {
		return "http://localhost:" + server.getPort() + "/analytics/saw.dll";
	}

	public String hostPort() {
		return "localhost:" + server.getPort();
	}

	public void stop() {
		// Every test has to call this in a finally block. Otherwise the watchdog halts the JVM a
		// minute after construction.
		watchdog.interrupt();
		server.stop();
	}

	/** The display of the test thread; without DISPLAY, an Xvfb of our own (the test is skipped without one). */
	public static synchronized Display display() throws Exception {
		// The display is created once per JVM and shared by every fixture. The method is
		// synchronized so two callers cannot both start an Xvfb.
		if (display != null)
			return display;
		// An Xvfb is started only when DISPLAY is unset and none was started before.
		if (System.getenv("DISPLAY") == null && xvfb == null) {
			try {
				// -displayfd 1 makes Xvfb print the display number it chose on stdout once it
				// accepts clients. Stderr is discarded so an unread pipe can never block it.
				xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			} catch (IOException e) {
				// assumeTrue(false) throws an assumption failure, so JUnit counts the test as
				// skipped, not failed.
				assumeTrue("no display and no Xvfb", false);
			}
			// Blocks until Xvfb prints its number. null means stdout closed with no number, so
			// Xvfb gave no display.
			String number = new BufferedReader(new InputStreamReader(xvfb.getInputStream())).readLine();
			assumeTrue("Xvfb gave no display", number != null);
			Runtime.getRuntime().addShutdownHook(new Thread(xvfb::destroy));
			// GTK reads DISPLAY from the process environment
			C.setenv(bytes("DISPLAY"), bytes(":" + number.trim()), 1);
		}
		display = Display.getDefault();
		return display;
	}

	private static byte[] bytes(String s) {
		// C strings need a terminating NUL, so "DISPLAY" becomes 8 bytes.
		return (s + "\0").getBytes(StandardCharsets.US_ASCII);
	}

	/** SAROOTDIR: server/ is stubs/saroot/server (the stand-in tools), web/catalogmanager holds fresh settings files. */
	public static Path saroot() throws IOException {
		// getenv gives null when SAROOTDIR is unset, and Paths.get then throws.
		Path saroot = Paths.get(System.getenv("SAROOTDIR"));
		// Relative to the working directory, which must be the module folder next to stubs.
		Path shipped = Paths.get("..", "stubs", "saroot").toAbsolutePath().normalize();
		Path settings = saroot.resolve("web/catalogmanager");
		Files.createDirectories(settings.resolve("log"));
		// The link is made on the first call and kept by later calls.
		if (!Files.exists(saroot.resolve("server")))
			Files.createSymbolicLink(saroot.resolve("server"), shipped.resolve("server"));
		// Copied on every call, settings() included, so each call starts again from the shipped
		// files.
		for (String name : new String[] {"ContentAccelerator.properties", "Synchronizer.properties"})
			Files.copy(shipped.resolve("web/catalogmanager").resolve(name), settings.resolve(name), StandardCopyOption.REPLACE_EXISTING);
		return saroot;
	}

	/** Sets keys of a settings file of SAROOTDIR/web/catalogmanager, as a user's earlier run would have left them. */
	public static void settings(String name, String... keysAndValues) throws IOException {
		// This goes through saroot(), so the file is first reset to the shipped copy. Keys set by
		// an earlier settings() call on the same file are lost.
		Path file = saroot().resolve("web/catalogmanager").resolve(name);
		Properties props = new Properties();
		try (InputStream in = Files.newInputStream(file)) {
			props.load(in);
		}
		// Arguments come in key, value pairs. An odd count throws on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2)
			props.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		try (OutputStream out = Files.newOutputStream(file)) {
			// The file is rewritten whole, so its comments and key order are not kept.
			props.store(out, null);
		}
	}

	/** Writes an object to the catalog (its folders made) and gives its node as the Catalog Manager shows it. */
	public CMNode object(String path, String signature, String xml) throws Exception {
		// The path must contain '/'. The parent of "/shared/Paint/Region Sales" is
		// "/shared/Paint".
		server.getStore().createFolder(path.substring(0, path.lastIndexOf('/')), true, null);
		Map<String, String> props = new HashMap<String, String>();
		props.put("Desc", "made by the test");
		server.getStore().writeObject(path, xml, signature, props, true, true, null);
		// Read back through the plug-in's connection, so the node shows what the server stored.
		return new CMNode(CatalogmanagerPlugin.getConnection().getItemInfo(path, true), null);
	}

	public String read(String path) throws Exception {
		return server.getStore().readObject(path, true);
	}

	/** The tables of the repository "Paint" the requests are written for. */
	public static final String[][] PAINT = {
		{"Markets", "MARKETS", "Region=REGION:VARCHAR", "District=DISTRICT:VARCHAR", "Region Label='Region ' || \"Paint\".\"Markets\".\"Region\""},
		{"Sales Facts", "SALES", "Dollars=DOLLARS:DOUBLE"}};

	/** A request of the subject area "Paint". */
	public static String request(String columns, String filter) {
		// columns and filter are inserted as they are; callers pass XML.
		return "<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\" xmlns:sawx=\"com.garbeno.analytics.web/expression/v1\""
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlVersion=\"200705140\"><saw:criteria subjectArea=\"Paint\">"
			+ "<saw:columns>" + columns + "</saw:columns>" + filter + "</saw:criteria></saw:report>";
	}

	public static String column(String id, String formula) {
		// Only the formula is escaped; the id goes in raw.
		return "<saw:column columnID=\"" + id + "\" formula=\"" + esc(formula) + "\"/>";
	}

	/** A repository file (a stand-in "rpd" is the repository XML) in the test's folder. */
	public String rpd(String name, String xml) throws IOException {
		// For example "original" becomes <folder>/original.rpd.
		File file = new File(folder, name + ".rpd");
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	/**
	 * A repository: business model and subject area {@code bm} over the database "{@code bm} DB"; each table is
	 * {"Logical Table", "PHYSICAL TABLE", "Column=PHYSICAL_COLUMN:TYPE" or "Column=expression over other columns", ...}.
	 * The first table is the dimension: it joins each of the others (the facts) as master. Presentation tables and
	 * columns carry the logical names, except where {@code renames} maps a "Table.Column" to another column name.
	 */
	public static String repository(String bm, String[][] tables, String... renames) {
		// Each rename is "Table.Column=Name", split at the first '='. An entry without '=' throws.
		Map<String, String> mapRenames = new HashMap<String, String>();
		for (String rename : renames)
			mapRenames.put(rename.substring(0, rename.indexOf('=')), rename.substring(rename.indexOf('=') + 1));
		String db = bm + " DB";
		StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Repository><DECLARE>");
		x.append("<Database name=\"").append(db).append("\" id=\"3023:1\"/>");
		x.append("<BusinessModel name=\"").append(bm).append("\" id=\"2000:1\"/>");
		StringBuilder presentation = new StringBuilder(), catalogTables = new StringBuilder();
		// One counter feeds every id. Each table takes one id shared by its physical table,
		// logical table and source, then one per column, then one for its presentation table. For
		// PAINT: Markets 101, columns 102 to 104, presentation table 105; Sales Facts 106, Dollars
		// 107, presentation table 108.
		int id = 100;
		for (String[] table : tables) {
			String logical = q(bm) + "." + q(table[0]), physical = q(db) + ".." + q("dbo") + "." + q(table[1]);
			x.append("<PhysicalTable name=\"").append(table[1]).append("\" parentName=\"").append(esc(q(db) + ".." + q("dbo")))
				.append("\" id=\"3001:").append(++id).append("\"/>");
			x.append("<LogicalTable name=\"").append(table[0]).append("\" parentName=\"").append(esc(q(bm))).append("\" id=\"2035:")
				.append(id).append("\"/>");
			x.append("<LogicalTableSource name=\"").append(table[1]).append("\" parentName=\"").append(esc(logical))
				.append("\" id=\"2037:").append(id).append("\"/>");
			String presTable = q(bm) + ".." + q(table[0]);
			catalogTables.append("<RefPresentationTable qualifiedName=\"").append(esc(presTable)).append("\"/>");
			StringBuilder presColumns = new StringBuilder(), presTableColumns = new StringBuilder();
			for (int i = 2; i < table.length; i++) {
				// Split at the first '=', so an expression may contain more.
				String name = table[i].substring(0, table[i].indexOf('=')), source = table[i].substring(table[i].indexOf('=') + 1);
				String column = logical + "." + q(name);
				int columnId = ++id;
				// A double quote marks an expression over logical columns. Such a column gets no
				// physical column and no mapping.
				if (source.contains("\"")) {
					x.append("<LogicalColumn name=\"").append(name).append("\" parentName=\"").append(esc(logical)).append("\" id=\"2006:")
						.append(columnId).append("\" isDerived=\"true\"><Expr>").append(esc(source)).append("</Expr></LogicalColumn>");
				} else {
					// "REGION:VARCHAR" gives REGION and VARCHAR. A source without ':' throws.
					String[] physicalColumn = source.split(":");
					x.append("<PhysicalColumn name=\"").append(physicalColumn[0]).append("\" parentName=\"").append(esc(physical))
						.append("\" id=\"3003:").append(columnId).append("\" dataType=\"").append(physicalColumn[1]).append("\"/>");
					x.append("<LogicalColumn name=\"").append(name).append("\" parentName=\"").append(esc(logical)).append("\" id=\"2006:")
						.append(columnId).append("\"/>");
					x.append("<ColumnMapping><RefLogicalTableSource qualifiedName=\"").append(esc(logical + "." + q(table[1])))
						.append("\"/><LogicalColumn><Expr>").append(esc(column)).append("</Expr></LogicalColumn><Expr>")
						.append(esc(q(db) + "." + q("") + "." + q("dbo") + "." + q(table[1]) + "." + q(physicalColumn[0])))
						.append("</Expr></ColumnMapping>");
				}
				// A rename changes only the presentation name; the logical reference stays. So two
				// repositories built from the same tables differ only in the presentation layer.
				String presName = mapRenames.getOrDefault(table[0] + "." + name, name);
				presTableColumns.append("<RefPresentationColumn qualifiedName=\"").append(esc(presTable + "." + q(presName))).append("\"/>");
				presColumns.append("<PresentationColumn name=\"").append(presName).append("\" parentName=\"").append(esc(presTable))
					.append("\" id=\"4010:").append(columnId).append("\"><RefLogicalColumn qualifiedName=\"").append(esc(column))
					.append("\" id=\"2006:").append(columnId).append("\"/></PresentationColumn>");
			}
			presentation.append("<PresentationTable name=\"").append(table[0]).append("\" parentName=\"").append(esc(q(bm) + "." + q("")))
				.append("\" id=\"4008:").append(++id).append("\"><Columns>").append(presTableColumns).append("</Columns></PresentationTable>")
				.append(presColumns);
		}
		// Table 0 joins every other table. A single table gives no joins. Join ids count from 1,
		// apart from the shared counter.
		for (int i = 1; i < tables.length; i++) {
			x.append("<LogicalComplexJoin name=\"Join ").append(i).append("\" parentName=\"").append(esc(q(bm))).append("\" id=\"2008:")
				.append(i).append("\"><Roles>");
			for (String[] role : new String[][] {tables[0], tables[i]})
				x.append("<Role><RefLogicalTable qualifiedName=\"").append(esc(q(bm) + "." + q(role[0]))).append("\"/></Role>");
			x.append("</Roles></LogicalComplexJoin>");
		}
		x.append("<PresentationCatalog name=\"").append(bm).append("\" id=\"4004:1\"><RefBusinessModel qualifiedName=\"")
			.append(esc(q(bm))).append("\"/><Tables>").append(catalogTables).append("</Tables></PresentationCatalog>");
		// Presentation elements are collected apart so they all come after the presentation
		// catalog.
		return x.append(presentation).append("</DECLARE></Repository>").toString();
	}

	/**
	 * Quotes inside a name are not escaped.
	 */
	private static String q(String name) {
		return "\"" + name + "\"";
	}

	public static String esc(String s) {
		// & is replaced first so the entities added after it are not escaped again.
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	/** The widgets of a kind under a control, in the order the page made them. */
	public static <T extends Control> List<T> widgets(Control control, Class<T> kind) {
		// Pre-order: a parent comes before its children, and children in getChildren() order.
		List<T> found = new ArrayList<T>();
		if (kind.isInstance(control))
			found.add(kind.cast(control));
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				found.addAll(widgets(child, kind));
		return found;
	}

	/** The password fields of a page, in order. */
	public static List<Text> passwords(Control page) {
		List<Text> found = new ArrayList<Text>();
		for (Text text : widgets(page, Text.class))
			if ((text.getStyle() & SWT.PASSWORD) != 0)
				found.add(text);
		return found;
	}

	/** Maps a source entry of a mapping page's list to a target tree item the way the user does: select both, double click the tree. */
	public static void map(org.eclipse.swt.widgets.List list, String source, Tree tree, String target) {
		list.setSelection(new String[] {source});
		// A negative index means no entry matched the source.
		if (list.getSelectionIndex() < 0)
			throw new AssertionError(source + " is not to be mapped; the list holds " + Arrays.asList(list.getItems()));
		TreeItem item = item(tree.getItems(), target);
		if (item == null)
			throw new AssertionError(target + " is not in the tree");
		tree.setSelection(item);
		// The event is empty and carries no position, so only the two selections made above say
		// which items are meant.
		tree.notifyListeners(SWT.MouseDoubleClick, new Event());
	}

	private static TreeItem item(TreeItem[] items, String qualifiedName) {
		for (TreeItem item : items) {
			// Every item must be a TableTreeItem or a LogLevTreeItem; any other item throws a
			// ClassCastException.
			String name = item instanceof TableTreeItem ? ((TableTreeItem) item).getQualifiedName() : ((LogLevTreeItem) item).getQualifiedName();
			if (qualifiedName.equals(name))
				return item;
			// Depth-first; the first match wins.
			TreeItem found = item(item.getItems(), qualifiedName);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Presses Finish; the log dialog it opens is closed once shown, its text returned. */
	public static String finish(Runnable finishPressed) {
		// An array, so the anonymous Runnable can write the result.
		final String[] log = new String[1];
		Runnable closer = new Runnable() {
			public void run() {
				// Timers fire only while an event loop runs, as the modal log dialog's loop does
				// inside finishPressed.
				for (Shell shell : display.getShells()) {
					if ("Log Messages".equals(shell.getText()) && shell.isVisible()) {
						log[0] = widgets(shell, Label.class).stream().map(Label::getText).reduce("", String::concat);
						shell.close();
						return;
					}
				}
				// Polls every 100 ms until the dialog shows.
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, closer);
		finishPressed.run();
		// -1 cancels a poll still pending when no log dialog opened.
		display.timerExec(-1, closer);
		// null when no log dialog was shown.
		return log[0];
	}
}
