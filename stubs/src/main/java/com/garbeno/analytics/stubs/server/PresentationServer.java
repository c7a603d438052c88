// Stand-in for the BI presentation server (saw.dll) as the Catalog Manager reaches it over SOAP: the session,
// web catalog, security and report editing services at http://localhost:<port>/analytics/saw.dll?SoapImpl=<service>,
// and the page of a request that Preview opens in a browser (?PreviewGo), over a web catalog kept in a folder on disk
// (CatalogStore).
package com.garbeno.analytics.stubs.server;

import com.garbeno.analytics.stubs.catalog.Account;
import com.garbeno.analytics.stubs.catalog.Acl;
import com.garbeno.analytics.stubs.catalog.CatalogException;
import com.garbeno.analytics.stubs.catalog.CatalogStore;
import com.garbeno.analytics.stubs.catalog.Item;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Serves the SOAP operations of the Catalog Manager's web-services client (document/literal, the namespace
 * {@link #NS}; a bean is an element per field, an array repeated elements). A session is opened by logging on with
 * a user's password; the admin user given at start belongs to the group "Administrators".
 * <p>
 * Start: {@code java -cp stubs/target/classes com.garbeno.analytics.stubs.server.PresentationServer <port>
 * <catalog folder> [<admin user> [<admin password>]]}.
 */
public class PresentationServer {
	public static final String NS = "com.garbeno.analytics.web/soap/v5";
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private final CatalogStore store;
	private final HttpServer http;
	private final Map<String, Account> sessions = new ConcurrentHashMap<String, Account>();

	/** Serves the catalog in {@code catalog} (a new one if it holds none) on localhost at {@code port} (0: a free port). */
	public PresentationServer(int port, File catalog, String adminUser, String adminPassword) throws IOException {
		store = new CatalogStore(catalog);
		try {
			if (store.getAccount(adminUser) == null)
				store.createAccount(new Account(adminUser, Account.USER));
			store.setPassword(adminUser, adminPassword);
			if (!store.isMember(CatalogStore.ADMINISTRATORS, adminUser))
				store.joinGroup(CatalogStore.ADMINISTRATORS, new String[] {adminUser});
		} catch (CatalogException e) {
			throw new IOException(e.getMessage());
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/analytics/saw.dll", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public CatalogStore getStore() {
		return store;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 2) {
			System.err.println("usage: PresentationServer <port> <catalog folder> [<admin user> [<admin password>]]");
			System.exit(2);
		}
		String user = args.length > 2 ? args[2] : "Administrator";
		PresentationServer server = new PresentationServer(Integer.parseInt(args[0]), new File(args[1]), user,
			args.length > 3 ? args[3] : user);
		System.out.println((server.store.isNew() ? "New catalog created in " : "Catalog ") + args[1] + ", served at http://localhost:"
			+ server.getPort() + "/analytics/saw.dll (admin user " + user + ")");
	}

	private void handle(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getQuery();
		if (ex.getRequestURI().getPath().equals("/analytics/saw.dll") && query != null && query.startsWith("PreviewGo&")) {
			preview(ex, ex.getRequestURI().getRawQuery());
			return;
		}
		String service = query != null && query.startsWith("SoapImpl=") ? query.substring(9) : "";
		if (!ex.getRequestURI().getPath().equals("/analytics/saw.dll")
			|| !List.of("nQSessionService", "webCatalogService", "securityService", "reportService").contains(service)) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"")
			.append(ENV).append("\"><soapenv:Body>");
		int status = 200;
		try {
			Element op = operation(ex.getRequestBody().readAllBytes());
			String name = op.getLocalName();
			Object result = call(service, name, new Args(op));
			out.append("<ns:").append(name).append("Response xmlns:ns=\"").append(NS).append("\">");
			write(out, "ns:" + name + "Result", result);
			out.append("</ns:").append(name).append("Response>");
		} catch (Exception e) {
			status = 500;
			out.append("<soapenv:Fault><faultcode>soapenv:").append(e instanceof CatalogException ? "Client" : "Server")
				.append("</faultcode><faultstring>");
			text(out, e.getMessage() == null ? e.toString() : e.getMessage());
			out.append("</faultstring></soapenv:Fault>");
		}
		send(ex, status, "text/xml", out.append("</soapenv:Body></soapenv:Envelope>"));
	}

	private static void send(HttpExchange ex, int status, String type, StringBuilder text) throws IOException {
		byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	/**
	 * The page the Catalog Manager's Preview opens in a browser, {@code ?PreviewGo&Path=<request>&NQID=<session id>}:
	 * the request's path and SQL.
	 */
	private void preview(HttpExchange ex, String query) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (String p : query.split("&"))
			if (p.indexOf('=') > 0)
				params.put(p.substring(0, p.indexOf('=')), URLDecoder.decode(p.substring(p.indexOf('=') + 1), StandardCharsets.UTF_8));
		StringBuilder page = new StringBuilder("<html><body><h1>");
		int status = 200;
		try {
			if (!sessions.containsKey(String.valueOf(params.get("NQID"))))
				throw new CatalogException("Invalid session id: " + params.get("NQID"));
			text(page, params.get("Path"));
			page.append("</h1><pre>");
			text(page, reportSql(store.readObject(params.get("Path"), true)));
			page.append("</pre>");
		} catch (Exception e) {
			status = 400;
			text(page, "Error: " + e.getMessage());
			page.append("</h1>");
		}
		send(ex, status, "text/html", page.append("</body></html>"));
	}

	private static Element parse(byte[] xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
	}

	private static Element operation(byte[] request) throws Exception {
		Element body = new Args(parse(request)).element("Body");
		Element op = body == null ? null : new Args(body).element(null);
		if (op == null)
			throw new CatalogException("No operation in the request");
		return op;
	}

	private Account user(Args a) throws CatalogException {
		Account user = sessions.get(a.string("sessionID"));
		if (user == null)
			throw new CatalogException("Invalid session id: " + a.string("sessionID"));
		return user;
	}

	private String logon(Args a) {
		if (!store.checkPassword(a.string("name"), a.string("password")))
			return null;
		// The session lasts until logoff: nothing here expires idle sessions, unlike the real
		// server, which times them out.
		String id = UUID.randomUUID().toString();
		sessions.put(id, store.getAccount(a.string("name")));
		return id;
	}

	/** Does the operation {@code op} of {@code service}; its result is written back by {@link #write}. */
	private Object call(String service, String op, Args a) throws Exception {
		if (service.equals("nQSessionService")) {
			switch (op) {
			case "logon":
				return logon(a);
			case "logonex":
				String id = logon(a);
				return map("sessionID", id == null ? "" : id);
			case "logoff":
				sessions.remove(a.string("sessionID"));
				return null;
			case "getCurUser":
				return user(a).name;
			}
		}
		// Only logonex, logon, logoff and getCurUser skip this session check. deleteItem,
		// removeFolder, setItemProperty, takeOwnership, setItemAttributes, updateCatalogItemACL
		// and the account, group and privilege operations receive no account, so any valid session
		// may run them. The real server checks the caller's permissions and privileges first.
		Account user = user(a);
		switch (service + "." + op) {
		case "webCatalogService.deleteItem":
			store.deleteItem(a.string("path"));
			return null;
		case "webCatalogService.removeFolder":
			store.removeFolder(a.string("path"), a.bool("recursive"));
			return null;
		case "webCatalogService.createFolder":
			store.createFolder(a.string("path"), a.bool("createIfNotExists"), user);
			return null;
		case "webCatalogService.createLink":
			store.createLink(a.string("path"), a.string("targetPath"), a.bool("overwriteIfExists"), user);
			return null;
		case "webCatalogService.moveItem":
			store.moveItem(a.string("pathSrc"), a.string("pathDest"), a.integer("flagACL"), user);
			return null;
		case "webCatalogService.copyItem":
			store.copyItem(a.string("pathSrc"), a.string("pathDest"), a.integer("flagACL"), user);
			return null;
		case "webCatalogService.copyItem2":
			return store.copyItem2(a.strings("path"), a.bool("recursive"), a.bool("permissions"), a.bool("timestamps"));
		case "webCatalogService.pasteItem2":
			store.pasteItem2(a.string("archive"), a.string("replacePath"), a.integer("flagACL"), a.integer("flagOverwrite"), user);
			return null;
		case "webCatalogService.getSubItems":
			Args o = a.args("options");
			return store.getSubItems(a.string("path"), a.string("mask"), a.bool("resolveLinks"), o.bool("includeACL"), user,
				o.integer("withPermission"), o.integer("withPermissionMask"), o.integer("withAttributes"),
				o.integer("withAttributesMask"));
		case "webCatalogService.getItemInfo":
			return item(a.string("path"), a.bool("resolveLinks"));
		case "webCatalogService.setItemProperty":
			store.setItemProperties(a.strings("path"), a.strings("name"), a.strings("value"), a.bool("recursive"));
			return null;
		case "webCatalogService.readObject":
			String xml = store.readObject(a.string("path"), a.bool("resolveLinks"));
			return map("catalogObject", xml, "itemInfo", item(a.string("path"), a.bool("resolveLinks")));
		case "webCatalogService.writeObject":
		case "webCatalogService.writeDashboard":
		case "webCatalogService.writeDashboardPage":
		case "webCatalogService.writeDashboardPrompt":
			write(a.args("object"), a.string("path"), a.bool("resolveLinks"), a.bool("allowOverwrite"), user);
			return null;
		case "webCatalogService.writeObjects":
			List<Object> errors = new ArrayList<Object>();
			for (Args obj : a.all("catalogObjects")) {
				String path = obj.args("itemInfo").string("path");
				try {
					write(obj, path, false, a.bool("allowOverwrite"), user);
				} catch (CatalogException e) {
					errors.add(map("code", "Error", "context", path, "message", e.getMessage()));
				}
			}
			return errors;
		case "webCatalogService.updateCatalogItemACL":
			store.updateAcl(a.string("path"), acl(a.args("acl")), a.args("options").string("updateFlag"),
				a.args("options").bool("recursive"));
			return null;
		case "webCatalogService.takeOwnership":
			store.takeOwnership(a.strings("path"), a.string("owner"), a.bool("recursive"));
			return null;
		case "webCatalogService.setItemAttributes":
			store.setItemAttributes(a.strings("path"), a.integer("valueOn"), a.integer("valueOff"), a.bool("recursive"));
			return null;
		case "securityService.getCatalogAccountsDatabase":
			return store.getAccounts(a.args("filter").bool("includeUsers"), a.args("filter").bool("includeGroups"));
		case "securityService.getPermissions":
			return store.getPermissions(acl(a.args("acl")), account(a.args("account")));
		case "securityService.getGlobalPrivilegeACL":
			return store.getPrivilege(a.string("privilegeName"));
		case "securityService.updateGlobalPrivilegeACL":
			store.updatePrivilege(a.string("privilegeName"), acl(a.args("acl")), a.args("options").string("updateFlag"));
			return null;
		case "securityService.renameAccount":
			store.renameAccount(a.string("from"), a.string("to"));
			return null;
		case "securityService.forgetAccount":
			store.forgetAccount(account(a.args("account")), a.integer("cleanupLevel"));
			return null;
		case "securityService.createAccount":
			store.createAccount(account(a.args("account")));
			return null;
		case "securityService.joinGroup":
			store.joinGroup(a.string("group"), a.strings("member"));
			return null;
		case "securityService.leaveGroup":
			store.leaveGroup(a.string("group"), a.strings("member"));
			return null;
		case "securityService.getGroups":
			return store.getGroups(a.string("member"));
		case "securityService.getMembers":
			return store.getMembers(a.string("group"));
		case "securityService.isMember":
			return store.isMember(a.string("group"), a.string("member"));
		case "reportService.generateReportSQL":
			return reportSql(a.args("report").string("reportXml"));
		}
		throw new CatalogException("No operation " + op + " in " + service);
	}

	/** The SQL of a request: its criteria's column formulas selected from its subject area. */
	private static String reportSql(String xml) throws Exception {
		NodeList criteria = parse(xml.getBytes(StandardCharsets.UTF_8)).getElementsByTagNameNS("*", "criteria");
		if (criteria.getLength() == 0)
			throw new CatalogException("The report has no criteria");
		Element c = (Element) criteria.item(0);
		List<String> columns = new ArrayList<String>();
		NodeList list = c.getElementsByTagNameNS("*", "column");
		for (int i = 0; i < list.getLength(); i++)
			if (((Element) list.item(i)).hasAttribute("formula"))
				columns.add(((Element) list.item(i)).getAttribute("formula"));
		// Only the formulas of the columns and the criteria's subject area make up the SQL:
		// filters, sorting and every other part of the criteria are ignored, whereas the real
		// server's generated SQL also carries the request's filters. For example, columns with the
		// formulas "T"."A" and "T"."B" in the subject area S give SELECT "T"."A", "T"."B" FROM S.
		// A request with no column formulas gives "SELECT  FROM S".
		return "SELECT " + String.join(", ", columns) + " FROM " + c.getAttribute("subjectArea");
	}

	private Item item(String path, boolean resolveLinks) throws CatalogException, IOException {
		Item item = store.getItem(path, resolveLinks);
		if (item == null)
			throw new CatalogException("Path not found: " + path);
		return item;
	}

	/** Writes a CatalogObject: its XML, and its item info's signature and item properties. */
	private void write(Args obj, String path, boolean resolveLinks, boolean allowOverwrite, Account user)
		throws CatalogException, IOException {
		Args info = obj.args("itemInfo");
		Map<String, String> props = null;
		if (!info.all("itemProperties").isEmpty()) {
			props = new LinkedHashMap<String, String>();
			for (Args p : info.all("itemProperties"))
				props.put(p.string("name"), p.string("value") == null ? "" : p.string("value"));
		}
		String xml = obj.string("catalogObject");
		store.writeObject(path, xml == null ? "" : xml, info.string("signature"), props, resolveLinks, allowOverwrite, user);
	}

	private static Account account(Args a) {
		return new Account(a.string("name"), a.integer("accountType"));
	}

	private static Acl acl(Args a) {
		Acl acl = new Acl(a.element("owner") == null ? null : account(a.args("owner")));
		for (Args t : a.all("accessControlTokens"))
			acl.tokens.add(new Acl.Token(account(t.args("account")), t.integer("permissionMask")));
		return acl;
	}

	private static Map<String, Object> map(Object... namesAndValues) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2)
			m.put((String) namesAndValues[i], namesAndValues[i + 1]);
		return m;
	}

	/** Writes {@code value} as the element {@code name}: a bean as an element per field, a list as repeated elements. */
	private static void write(StringBuilder out, String name, Object value) {
		if (value == null)
			return;
		if (value instanceof List) {
			for (Object v : (List<?>) value)
				write(out, name, v);
			return;
		}
		if (value instanceof Item) {
			Item it = (Item) value;
			List<Object> pairs = new ArrayList<Object>();
			for (Map.Entry<String, String> e : it.properties.entrySet())
				pairs.add(map("name", e.getKey(), "value", e.getValue()));
			value = map("path", it.path, "type", it.type, "caption", it.caption, "attributes", it.attributes,
				"lastModified", Instant.ofEpochMilli(it.modified), "created", Instant.ofEpochMilli(it.created),
				"accessed", Instant.ofEpochMilli(it.accessed), "signature", it.signature, "targetPath", it.targetPath,
				"itemProperties", pairs, "acl", it.acl);
		} else if (value instanceof Acl) {
			List<Object> tokens = new ArrayList<Object>();
			for (Acl.Token t : ((Acl) value).tokens)
				tokens.add(map("account", t.account, "permissionMask", t.mask));
			value = map("owner", ((Acl) value).owner, "accessControlTokens", tokens);
		} else if (value instanceof Account) {
			value = map("name", ((Account) value).name, "accountType", ((Account) value).type);
		}
		String tag = name.startsWith("ns:") ? name : "ns:" + name;
		out.append('<').append(tag).append('>');
		if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
				write(out, (String) e.getKey(), e.getValue());
		} else {
			text(out, value.toString());
		}
		out.append("</").append(tag).append('>');
	}

	private static void text(StringBuilder out, String s) {
		for (char c : s.toCharArray())
			out.append(c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '\r' ? "&#13;" : String.valueOf(c));
	}

	/** The parameters of an operation, or the fields of a bean: its child elements by local name (nil ones left out). */
	static class Args {
		private final Element e;

		Args(Element e) {
			this.e = e;
		}

		List<Element> elements(String name) {
			List<Element> list = new ArrayList<Element>();
			for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && (name == null || name.equals(n.getLocalName()))
					&& !"true".equals(((Element) n).getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")))
					list.add((Element) n);
			return list;
		}

		/** The first child element named {@code name} (null: any). */
		Element element(String name) {
			List<Element> list = elements(name);
			return list.isEmpty() ? null : list.get(0);
		}

		Args args(String name) {
			return new Args(element(name));
		}

		List<Args> all(String name) {
			List<Args> list = new ArrayList<Args>();
			for (Element c : elements(name))
				list.add(new Args(c));
			return list;
		}

		String string(String name) {
			Element c = element(name);
			return c == null ? null : c.getTextContent();
		}

		String[] strings(String name) {
			List<String> list = new ArrayList<String>();
			for (Element c : elements(name))
				list.add(c.getTextContent());
			return list.toArray(new String[0]);
		}

		boolean bool(String name) {
			return Boolean.parseBoolean(string(name)) || "1".equals(string(name));
		}

		int integer(String name) {
			return string(name) == null ? 0 : Integer.parseInt(string(name).trim());
		}
	}
}
