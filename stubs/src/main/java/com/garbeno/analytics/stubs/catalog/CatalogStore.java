// Stand-in for the BI server's web catalog on disk: what the presentation server serves over SOAP and what
// the Catalog Manager's native catalog library (sawjniapi) opens offline. Both stand-ins work on these folders.
package com.garbeno.analytics.stubs.catalog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A web catalog kept in a folder on disk.
 * <p>
 * Layout: {@code root/} mirrors the catalog tree from "/". Every item has a {@code <name>.atr} file (a properties
 * file: type, signature, attributes, times, link target, owner and ACL, item properties); a folder is also a
 * directory {@code <name>/}, an object also a file {@code <name>} holding its XML. Names are percent-encoded on
 * disk. {@code security.properties} holds the accounts (users and groups), passwords, group members and global
 * privilege ACLs. Opening a folder with no catalog in it creates a new one ({@link #isNew()}): "/", "/shared",
 * "/system" and "/users", owned by the group "Administrators" which has full control.
 * <p>
 * Paths are catalog paths ("/shared/Sales/Report", a "/" inside a name escaped as "\/"; names match regardless of
 * case). Operations that create items take the {@code user} who becomes their owner (null: the parent folder's
 * owner); new items get their parent folder's ACL. ACL flags (move, copy, paste): 0 inherit the destination folder's ACL, 1 keep the item's
 * own ACL, 2 a new ACL giving the user full control. Errors are reported as {@link CatalogException}.
 */
public class CatalogStore {
	public static final String ADMINISTRATORS = "Administrators";
	/** Update mode of {@link #updateAcl} and {@link #updatePrivilege}: the given ACL replaces the old one. */
	public static final String REPLACE_ACL = "ReplaceAcl";
	/** Paste overwrite flags: always, only items older than the pasted ones, never, always (no ACL check). */
	public static final int OVERWRITE_ALL = 0, OVERWRITE_OLD = 1, OVERWRITE_NONE = 2, OVERWRITE_FORCE = 3;

	private static final String ATR = ".atr";
	private static final List<String> TIMES = List.of("created", "modified", "accessed");
	private final File folder;
	private final File securityFile;
	private final Properties security = new Properties();
	private final boolean created;

	/** One item on disk: its entry (directory or XML file; absent for a link) and its .atr properties. */
	private static class Node {
		final String path;
		final File entry, atr;
		final Properties p = new Properties();

		Node(String path, File entry, File atr) {
			this.path = path;
			this.entry = entry;
			this.atr = atr;
		}

		String type() {
			return p.getProperty("type");
		}

		boolean isFolder() {
			return Item.FOLDER.equals(type());
		}

		Acl acl() {
			String s = p.getProperty("acl");
			return s == null ? new Acl(null) : Acl.decode(s);
		}

		void setAcl(Acl acl) {
			p.setProperty("acl", acl.encode());
		}

		long time(String key) {
			return Long.parseLong(p.getProperty(key, "0"));
		}
	}

	private interface Visitor {
		void visit(Node n) throws IOException;
	}

	/** Opens the catalog in {@code folder}, creating a new one there if it holds none. */
	public CatalogStore(File folder) throws IOException {
		this.folder = folder;
		securityFile = new File(folder, "security.properties");
		created = !new File(folder, "root" + ATR).isFile();
		if (!created) {
			read(securityFile, security);
			return;
		}
		Account admins = new Account(ADMINISTRATORS, Account.GROUP);
		Node root = rootNode();
		root.entry.mkdirs();
		stamp(root, Item.FOLDER, System.currentTimeMillis());
		root.setAcl(fullControl(admins));
		save(root);
		for (String name : new String[] {"shared", "system", "users"})
			save(create(root, name, Item.FOLDER, null));
		security.setProperty("account." + ADMINISTRATORS, String.valueOf(Account.GROUP));
		saveSecurity();
	}

	/** True when opening the folder created a new catalog (there was none in it). */
	public boolean isNew() {
		return created;
	}

	// ---------------------------------------------------------------- items

	/** The item at {@code path} with its ACL, or null if there is none. */
	public synchronized Item getItem(String path, boolean resolveLinks) throws IOException {
		Node n = find(path, resolveLinks, 0);
		return n == null ? null : toItem(n);
	}

	/**
	 * The items in the folder at {@code path} (a link to a folder is followed) whose caption matches {@code mask}
	 * ("*" and "?" wildcards), whose attributes satisfy (attributes &amp; withAttributesMask) == withAttributes and,
	 * when {@code user} is given, whose permissions for the user satisfy (perm &amp; withPermissionMask) ==
	 * withPermission. With {@code resolveLinks} a link is listed as its target.
	 */
	public synchronized List<Item> getSubItems(String path, String mask, boolean resolveLinks, boolean includeAcl,
			Account user, int withPermission, int withPermissionMask, int withAttributes, int withAttributesMask)
			throws CatalogException, IOException {
		Node f = folder(path);
		StringBuilder regex = new StringBuilder();
		for (char c : (mask == null ? "*" : mask).toCharArray())
			regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		List<Item> items = new ArrayList<Item>();
		for (Node n : children(f)) {
			if (resolveLinks && Item.LINK.equals(n.type()) && (n = find(n.p.getProperty("target"), true, 1)) == null)
				continue;
			Item it = toItem(n);
			if (!it.caption.matches(regex.toString()) || (it.attributes & withAttributesMask) != withAttributes)
				continue;
			if (user != null && (getPermissions(it.acl, user) & withPermissionMask) != withPermission)
				continue;
			if (!includeAcl)
				it.acl = null;
			items.add(it);
		}
		return items;
	}

	/** The XML of the object at {@code path}; marks it accessed. */
	public synchronized String readObject(String path, boolean resolveLinks) throws CatalogException, IOException {
		Node n = need(path, resolveLinks);
		if (!Item.OBJECT.equals(n.type()))
			throw new CatalogException("Not an object: " + path);
		n.p.setProperty("accessed", String.valueOf(System.currentTimeMillis()));
		save(n);
		return new String(Files.readAllBytes(n.entry.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Writes the object at {@code path}: its XML, its signature (null keeps the old one) and its item properties
	 * (null keeps the old ones). An existing object is replaced only with {@code allowOverwrite}.
	 */
	public synchronized void writeObject(String path, String xml, String signature, Map<String, String> properties,
			boolean resolveLinks, boolean allowOverwrite, Account user) throws CatalogException, IOException {
		Node n = find(path, resolveLinks, 0);
		if (n != null && !allowOverwrite)
			throw new CatalogException("Item already exists: " + path);
		if (n != null && !Item.OBJECT.equals(n.type()))
			throw new CatalogException("Not an object: " + path);
		if (n == null)
			n = create(parent(path), name(path), Item.OBJECT, user);
		write(n.entry, xml.getBytes(StandardCharsets.UTF_8));
		if (signature != null)
			n.p.setProperty("signature", signature);
		if (properties != null) {
			n.p.keySet().removeIf(k -> ((String) k).startsWith("prop."));
			for (Map.Entry<String, String> e : properties.entrySet())
				n.p.setProperty("prop." + e.getKey(), e.getValue());
		}
		n.p.setProperty("modified", String.valueOf(System.currentTimeMillis()));
		save(n);
	}

	/**
	 * Creates the folder at {@code path}. With {@code createIfNotExists} an existing folder is no error and
	 * missing parent folders are created too.
	 */
	public synchronized void createFolder(String path, boolean createIfNotExists, Account user)
			throws CatalogException, IOException {
		Node n = find(path, true, 0);
		if (n != null && n.isFolder() && createIfNotExists)
			return;
		if (n != null)
			throw new CatalogException("Item already exists: " + path);
		String parent = parentPath(path);
		if (createIfNotExists && find(parent, true, 0) == null)
			createFolder(parent, true, user);
		save(create(parent(path), name(path), Item.FOLDER, user));
	}

	/** Removes the folder at {@code path}; one that is not empty only when {@code recursive}. */
	public synchronized void removeFolder(String path, boolean recursive) throws CatalogException, IOException {
		Node n = need(path, false);
		if (!n.isFolder())
			throw new CatalogException("Not a folder: " + path);
		if (!recursive && !children(n).isEmpty())
			throw new CatalogException("Folder is not empty: " + path);
		delete(n);
	}

	/** Deletes the object, link or empty folder at {@code path}. */
	public synchronized void deleteItem(String path) throws CatalogException, IOException {
		Node n = need(path, false);
		if (n.isFolder() && !children(n).isEmpty())
			throw new CatalogException("Folder is not empty: " + path);
		delete(n);
	}

	/** Creates a link at {@code path} to {@code targetPath}; an existing item is replaced only with {@code overwrite}. */
	public synchronized void createLink(String path, String targetPath, boolean overwrite, Account user)
			throws CatalogException, IOException {
		Node n = find(path, false, 0);
		if (n != null && !overwrite)
			throw new CatalogException("Item already exists: " + path);
		if (n != null)
			delete(n);
		n = create(parent(path), name(path), Item.LINK, user);
		n.p.setProperty("target", targetPath);
		save(n);
	}

	/** Moves (or renames) the item at {@code src} to the new path {@code dest}; {@code flagACL} as in the class comment. */
	public synchronized void moveItem(String src, String dest, int flagACL, Account user) throws CatalogException, IOException {
		Node n = need(src, false);
		Node to = free(dest, n);
		if (n.entry.exists())
			Files.move(n.entry.toPath(), to.entry.toPath());
		Files.move(n.atr.toPath(), to.atr.toPath());
		applyAcl(load(to), flagACL, user, parent(dest).acl(), -1);
	}

	/** Copies the item at {@code src} (a folder with all it holds) to the new path {@code dest}. */
	public synchronized void copyItem(String src, String dest, int flagACL, Account user) throws CatalogException, IOException {
		Node n = need(src, false);
		Node to = free(dest, n);
		copy(n, to);
		applyAcl(load(to), flagACL, user, parent(dest).acl(), System.currentTimeMillis());
	}

	/**
	 * An archive of the items at {@code paths} (folders with their contents when {@code recursive}), with their
	 * owners and ACLs when {@code permissions} and their times when {@code timestamps}. The archive is one line of
	 * text, for {@link #pasteItem2}.
	 */
	public synchronized String copyItem2(String[] paths, boolean recursive, boolean permissions, boolean timestamps)
			throws CatalogException, IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (String path : paths)
				archive(zip, need(path, false), enc(name(path)), recursive, permissions, timestamps);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	/**
	 * Pastes an archive of {@link #copyItem2} into the folder {@code replacePath}. {@code flagACL} as in the class
	 * comment (1 keeps the archived ACL, or inherits when the archive has none); {@code flagOverwrite} one of the
	 * OVERWRITE_ flags for items that exist already (folders are merged).
	 */
	public synchronized void pasteItem2(String archive, String replacePath, int flagACL, int flagOverwrite, Account user)
			throws CatalogException, IOException {
		Node dest = folder(replacePath);
		Map<String, byte[]> entries = new LinkedHashMap<String, byte[]>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(archive)))) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null;)
				entries.put(e.getName(), zip.readAllBytes());
		} catch (IllegalArgumentException e) {
			throw new CatalogException("Not an archive");
		}
		long now = System.currentTimeMillis();
		for (Map.Entry<String, byte[]> e : entries.entrySet()) {
			if (!e.getKey().endsWith(ATR))
				continue;
			String rel = e.getKey().substring(0, e.getKey().length() - ATR.length());
			Node parent = dest;
			String[] names = rel.split("/");
			for (int i = 0; parent != null && i < names.length - 1; i++)
				parent = child(parent, dec(names[i]));
			if (parent == null || !parent.isFolder())
				continue;
			String name = dec(names[names.length - 1]);
			Node to = node(parent, name);
			to.p.load(new StringReader(new String(e.getValue(), StandardCharsets.UTF_8)));
			Node old = load(node(parent, name));
			if (old != null) {
				boolean replace = flagOverwrite == OVERWRITE_ALL || flagOverwrite == OVERWRITE_FORCE
					|| flagOverwrite == OVERWRITE_OLD && old.time("modified") < to.time("modified");
				if ((old.isFolder() && to.isFolder()) || !replace)
					continue;
				delete(old);
			}
			if (to.isFolder())
				to.entry.mkdir();
			else if (Item.OBJECT.equals(to.type()))
				write(to.entry, entries.getOrDefault(rel, new byte[0]));
			for (String key : TIMES)
				to.p.putIfAbsent(key, String.valueOf(now));
			applyAcl(to, to.p.getProperty("acl") == null && flagACL == 1 ? 0 : flagACL, user, parent.acl(), 0);
		}
	}

	/** Sets the named item properties (a null value removes one) on each path, and below it when {@code recursive}. */
	public synchronized void setItemProperties(String[] paths, String[] names, String[] values, boolean recursive)
			throws CatalogException, IOException {
		update(paths, recursive, n -> {
			for (int i = 0; i < names.length; i++)
				if (values[i] == null)
					n.p.remove("prop." + names[i]);
				else
					n.p.setProperty("prop." + names[i], values[i]);
		});
	}

	/** Turns the attribute bits {@code on} on and {@code off} off on each path, and below it when {@code recursive}. */
	public synchronized void setItemAttributes(String[] paths, int on, int off, boolean recursive)
			throws CatalogException, IOException {
		update(paths, recursive, n -> {
			int attrs = Integer.parseInt(n.p.getProperty("attributes", "0"));
			n.p.setProperty("attributes", String.valueOf((attrs | on) & ~off));
		});
	}

	/** Makes the account {@code name} the owner of each path, and of all below it when {@code recursive}. */
	public synchronized void takeOwnership(String[] paths, String name, boolean recursive) throws CatalogException, IOException {
		Account owner = getAccount(name);
		Account o = owner == null ? new Account(name, Account.USER) : owner;
		update(paths, recursive, n -> {
			Acl acl = n.acl();
			acl.owner = o;
			n.setAcl(acl);
		});
	}

	/**
	 * Updates the ACL of the item at {@code path} (and of all below it when {@code recursive}); {@code mode}
	 * {@link #REPLACE_ACL}: the given tokens replace the old ones, and a given owner the old owner.
	 */
	public synchronized void updateAcl(String path, Acl acl, String mode, boolean recursive) throws CatalogException, IOException {
		checkMode(mode);
		update(new String[] {path}, recursive, n -> n.setAcl(replace(n.acl(), acl)));
	}

	// ---------------------------------------------------------------- accounts

	/** The users and/or groups, by name. */
	public synchronized List<Account> getAccounts(boolean users, boolean groups) {
		List<Account> list = new ArrayList<Account>();
		for (String name : new TreeSet<String>(security.stringPropertyNames())) {
			if (!name.startsWith("account."))
				continue;
			Account a = getAccount(name.substring(8));
			if (a.type == Account.USER ? users : groups)
				list.add(a);
		}
		return list;
	}

	/** The account named {@code name}, or null. */
	public synchronized Account getAccount(String name) {
		String type = security.getProperty("account." + name);
		return type == null ? null : new Account(name, Integer.parseInt(type));
	}

	public synchronized void createAccount(Account account) throws CatalogException, IOException {
		if (getAccount(account.name) != null)
			throw new CatalogException("Account already exists: " + account.name);
		security.setProperty("account." + account.name, String.valueOf(account.type));
		saveSecurity();
	}

	/** Sets the password of the user {@code name}. */
	public synchronized void setPassword(String name, String password) throws CatalogException, IOException {
		needAccount(name);
		security.setProperty("password." + name, password);
		saveSecurity();
	}

	/** True if {@code password} is the password of the user {@code name}. */
	public synchronized boolean checkPassword(String name, String password) {
		return name != null && password != null && password.equals(security.getProperty("password." + name));
	}

	/** Renames an account everywhere: its groups and members, and every owner and ACL of the catalog and privileges. */
	public synchronized void renameAccount(String oldName, String newName) throws CatalogException, IOException {
		Account old = needAccount(oldName);
		if (getAccount(newName) != null)
			throw new CatalogException("Account already exists: " + newName);
		Account now = new Account(newName, old.type);
		for (String key : new String[] {"account.", "password.", "members."}) {
			String v = (String) security.remove(key + oldName);
			if (v != null)
				security.setProperty(key + newName, v);
		}
		replaceAccount(old, now);
	}

	/**
	 * Forgets an account: it leaves its groups and loses its members; with a {@code cleanupLevel} above 0 it is
	 * also taken off every ACL of the catalog and of the privileges.
	 */
	public synchronized void forgetAccount(Account account, int cleanupLevel) throws CatalogException, IOException {
		Account a = needAccount(account.name);
		for (String key : new String[] {"account.", "password.", "members."})
			security.remove(key + a.name);
		if (cleanupLevel > 0)
			replaceAccount(a, null);
		else
			replaceAccount(a, a);
	}

	/** Adds the accounts {@code members} to the group {@code group}. */
	public synchronized void joinGroup(String group, String[] members) throws CatalogException, IOException {
		Set<String> list = members(needGroup(group));
		for (String m : members)
			list.add(needAccount(m).name);
		setMembers(group, list);
	}

	/** Takes the accounts {@code members} out of the group {@code group}. */
	public synchronized void leaveGroup(String group, String[] members) throws CatalogException, IOException {
		Set<String> list = members(needGroup(group));
		list.removeAll(Arrays.asList(members));
		setMembers(group, list);
	}

	/** The groups {@code member} belongs to directly. */
	public synchronized List<Account> getGroups(String member) throws CatalogException {
		needAccount(member);
		List<Account> list = new ArrayList<Account>();
		for (Account g : getAccounts(false, true))
			if (members(g.name).contains(member))
				list.add(g);
		return list;
	}

	/** The direct members of the group {@code group}. */
	public synchronized List<Account> getMembers(String group) throws CatalogException {
		List<Account> list = new ArrayList<Account>();
		for (String m : members(needGroup(group)))
			list.add(getAccount(m));
		return list;
	}

	/** True if {@code member} belongs to {@code group}, directly or through other groups. */
	public synchronized boolean isMember(String group, String member) throws CatalogException {
		needGroup(group);
		needAccount(member);
		return groupsOf(member).contains(group);
	}

	/**
	 * The permissions {@code account} has by {@code acl}: full control for the owner, else the union of the masks
	 * given to the account and to the groups it belongs to (directly or not).
	 */
	public synchronized int getPermissions(Acl acl, Account account) {
		if (acl == null)
			return 0;
		Set<String> names = groupsOf(account.name);
		names.add(account.name);
		if (acl.owner != null && names.contains(acl.owner.name))
			return Acl.FULL;
		int mask = 0;
		for (Acl.Token t : acl.tokens)
			if (names.contains(t.account.name))
				mask |= t.mask;
		return mask;
	}

	/** The ACL of the global privilege {@code name} (empty if never set). */
	public synchronized Acl getPrivilege(String name) {
		String s = security.getProperty("privilege." + name);
		return s == null ? new Acl(null) : Acl.decode(s);
	}

	/** Updates the ACL of the global privilege {@code name}; {@code mode} as for {@link #updateAcl}. */
	public synchronized void updatePrivilege(String name, Acl acl, String mode) throws CatalogException, IOException {
		checkMode(mode);
		security.setProperty("privilege." + name, replace(getPrivilege(name), acl).encode());
		saveSecurity();
	}

	// ---------------------------------------------------------------- paths and nodes

	private static List<String> split(String path) {
		List<String> names = new ArrayList<String>();
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c == '\\' && i + 1 < path.length()) {
				b.append(c).append(path.charAt(++i));
			} else if (c == '/') {
				if (b.length() > 0)
					names.add(b.toString());
				b.setLength(0);
			} else {
				b.append(c);
			}
		}
		if (b.length() > 0)
			names.add(b.toString());
		return names;
	}

	private static String name(String path) throws CatalogException {
		List<String> names = split(path);
		if (names.isEmpty())
			throw new CatalogException("Not allowed on the root folder");
		return names.get(names.size() - 1);
	}

	private static String parentPath(String path) {
		List<String> names = split(path);
		return "/" + String.join("/", names.subList(0, Math.max(0, names.size() - 1)));
	}

	private static String join(String parent, String name) {
		return parent.endsWith("/") ? parent + name : parent + "/" + name;
	}

	/** A name as a file name: letters, digits, blank, '-' and '_' stay, other bytes become %XX (so no '.'). */
	private static String enc(String name) {
		StringBuilder b = new StringBuilder();
		for (byte c : name.getBytes(StandardCharsets.UTF_8)) {
			if (Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '_')
				b.append((char) c);
			else
				b.append('%').append(String.format("%02X", c & 0xff));
		}
		return b.toString();
	}

	private static String dec(String file) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < file.length(); i++) {
			char c = file.charAt(i);
			if (c == '%') {
				b.write(Integer.parseInt(file.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				b.write(c);
			}
		}
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	private Node rootNode() throws IOException {
		Node n = new Node("/", new File(folder, "root"), new File(folder, "root" + ATR));
		return n.atr.isFile() ? load(n) : n;
	}

	private static Node node(Node parent, String name) {
		return new Node(join(parent.path, name), new File(parent.entry, enc(name)), new File(parent.entry, enc(name) + ATR));
	}

	private static Node load(Node n) throws IOException {
		if (!n.atr.isFile())
			return null;
		read(n.atr, n.p);
		return n;
	}

	/** The item {@code name} in {@code parent}; as in the server's catalog, names match regardless of case. */
	private static Node child(Node parent, String name) throws IOException {
		Node n = load(node(parent, name));
		if (n == null)
			for (Node c : children(parent))
				if (dec(c.entry.getName()).equalsIgnoreCase(name))
					return c;
		return n;
	}

	private static List<Node> children(Node folder) throws IOException {
		List<Node> list = new ArrayList<Node>();
		String[] files = folder.entry.list();
		Arrays.sort(files == null ? new String[0] : files);
		for (String f : files)
			if (f.endsWith(ATR))
				list.add(child(folder, dec(f.substring(0, f.length() - ATR.length()))));
		return list;
	}

	/** The node at {@code path} (links inside the path followed, the last one only when {@code resolveLast}), or null. */
	private Node find(String path, boolean resolveLast, int depth) throws IOException {
		if (path == null || depth > 16)
			return null;
		List<String> names = split(path);
		Node n = rootNode();
		for (int i = 0; i < names.size() && n != null; i++) {
			if (!n.isFolder())
				return null;
			n = child(n, names.get(i));
			if (n != null && Item.LINK.equals(n.type()) && (resolveLast || i < names.size() - 1))
				n = find(n.p.getProperty("target"), true, depth + 1);
		}
		return n;
	}

	private Node need(String path, boolean resolveLinks) throws CatalogException, IOException {
		Node n = find(path, resolveLinks, 0);
		if (n == null)
			throw new CatalogException("Path not found: " + path);
		return n;
	}

	private Node folder(String path) throws CatalogException, IOException {
		Node n = need(path, true);
		if (!n.isFolder())
			throw new CatalogException("Not a folder: " + path);
		return n;
	}

	private Node parent(String path) throws CatalogException, IOException {
		name(path);
		return folder(parentPath(path));
	}

	/** The free place {@code dest} for {@code n} to go to. */
	private Node free(String dest, Node n) throws CatalogException, IOException {
		Node to = node(parent(dest), name(dest));
		if (to.atr.exists())
			throw new CatalogException("Item already exists: " + dest);
		if (to.entry.toPath().startsWith(n.entry.toPath()))
			throw new CatalogException("Cannot move or copy a folder into itself: " + dest);
		return to;
	}

	private static void stamp(Node n, String type, long now) {
		n.p.setProperty("type", type);
		for (String key : TIMES)
			n.p.setProperty(key, String.valueOf(now));
	}

	/** A new item in {@code parent} (not saved yet): the parent's ACL, owned by {@code user} or the parent's owner. */
	private static Node create(Node parent, String name, String type, Account user) {
		Node n = node(parent, name);
		stamp(n, type, System.currentTimeMillis());
		if (Item.FOLDER.equals(type))
			n.entry.mkdir();
		Acl acl = parent.acl();
		if (user != null)
			acl.owner = user;
		n.setAcl(acl);
		return n;
	}

	private static void save(Node n) throws IOException {
		write(n.atr, bytes(n.p));
	}

	private static void read(File f, Properties p) throws IOException {
		try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
			p.load(r);
		}
	}

	private static byte[] bytes(Properties p) throws IOException {
		StringWriter w = new StringWriter();
		p.store(w, null);
		return w.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static void write(File f, byte[] bytes) throws IOException {
		try (OutputStream out = new FileOutputStream(f)) {
			out.write(bytes);
		}
	}

	private static void delete(File f) throws IOException {
		File[] files = f.listFiles();
		if (files != null)
			for (File c : files)
				delete(c);
		Files.deleteIfExists(f.toPath());
	}

	private static void delete(Node n) throws CatalogException, IOException {
		if (n.path.equals("/"))
			throw new CatalogException("Not allowed on the root folder");
		delete(n.entry);
		delete(n.atr);
	}

	private static void copy(Node from, Node to) throws IOException {
		Files.copy(from.atr.toPath(), to.atr.toPath());
		if (from.isFolder()) {
			to.entry.mkdir();
			for (Node c : children(from))
				copy(c, node(to, dec(c.entry.getName())));
		} else if (from.entry.exists()) {
			Files.copy(from.entry.toPath(), to.entry.toPath());
		}
	}

	private static void walk(Node n, boolean recursive, Visitor v) throws IOException {
		v.visit(n);
		if (recursive && n.isFolder())
			for (Node c : children(n))
				walk(c, true, v);
	}

	private void update(String[] paths, boolean recursive, Visitor v) throws CatalogException, IOException {
		for (String path : paths)
			walk(need(path, false), recursive, n -> {
				v.visit(n);
				save(n);
			});
	}

	/**
	 * Gives {@code n} the ACL {@code flag} asks for, and all below it unless {@code time} is 0; with {@code time}
	 * above 0 also that time.
	 */
	private static void applyAcl(Node n, int flag, Account user, Acl parentAcl, long time) throws IOException {
		walk(n, time != 0, c -> {
			Acl acl = c.acl();
			if (flag == 0) {
				Acl inherited = parentAcl.copy();
				inherited.owner = acl.owner != null ? acl.owner : user != null ? user : parentAcl.owner;
				c.setAcl(inherited);
			} else if (flag == 2 && user != null) {
				c.setAcl(fullControl(user));
			}
			if (time > 0)
				stamp(c, c.type(), time);
			save(c);
		});
	}

	/** An ACL by which {@code account} owns the item and has full control of it. */
	private static Acl fullControl(Account account) {
		Acl acl = new Acl(account);
		acl.tokens.add(new Acl.Token(account, Acl.FULL));
		return acl;
	}

	private static void archive(ZipOutputStream zip, Node n, String rel, boolean recursive, boolean permissions,
			boolean timestamps) throws IOException {
		Properties p = (Properties) n.p.clone();
		if (!permissions)
			p.remove("acl");
		if (!timestamps)
			p.keySet().removeAll(TIMES);
		zip.putNextEntry(new ZipEntry(rel + ATR));
		zip.write(bytes(p));
		if (Item.OBJECT.equals(n.type())) {
			zip.putNextEntry(new ZipEntry(rel));
			zip.write(Files.readAllBytes(n.entry.toPath()));
		}
		if (recursive && n.isFolder())
			for (Node c : children(n))
				archive(zip, c, rel + "/" + c.entry.getName(), true, permissions, timestamps);
	}

	private static Item toItem(Node n) {
		Item it = new Item();
		it.path = n.path;
		it.type = n.type();
		List<String> names = split(n.path);
		it.caption = names.isEmpty() ? "" : names.get(names.size() - 1).replaceAll("\\\\(.)", "$1");
		it.signature = n.p.getProperty("signature");
		it.targetPath = n.p.getProperty("target");
		it.attributes = Integer.parseInt(n.p.getProperty("attributes", "0"));
		it.created = n.time("created");
		it.modified = n.time("modified");
		it.accessed = n.time("accessed");
		for (String key : new TreeSet<String>(n.p.stringPropertyNames()))
			if (key.startsWith("prop."))
				it.properties.put(key.substring(5), n.p.getProperty(key));
		it.acl = n.acl();
		return it;
	}

	// ---------------------------------------------------------------- security

	private void saveSecurity() throws IOException {
		write(securityFile, bytes(security));
	}

	private Account needAccount(String name) throws CatalogException {
		Account a = getAccount(name);
		if (a == null)
			throw new CatalogException("Unknown account: " + name);
		return a;
	}

	private String needGroup(String name) throws CatalogException {
		if (needAccount(name).type != Account.GROUP)
			throw new CatalogException("Not a group: " + name);
		return name;
	}

	private Set<String> members(String group) {
		Set<String> set = new TreeSet<String>();
		String s = security.getProperty("members." + group);
		if (s != null && !s.isEmpty())
			set.addAll(Arrays.asList(s.split("\n")));
		return set;
	}

	private void setMembers(String group, Set<String> members) throws IOException {
		security.setProperty("members." + group, String.join("\n", members));
		saveSecurity();
	}

	/** The groups {@code member} belongs to, directly or through other groups. */
	private Set<String> groupsOf(String member) {
		Set<String> found = new HashSet<String>();
		List<String> todo = new ArrayList<String>(List.of(member));
		while (!todo.isEmpty()) {
			String m = todo.remove(0);
			for (Account g : getAccounts(false, true))
				if (members(g.name).contains(m) && found.add(g.name))
					todo.add(g.name);
		}
		return found;
	}

	private static void checkMode(String mode) throws CatalogException {
		if (!REPLACE_ACL.equals(mode))
			throw new CatalogException("Unknown ACL update mode: " + mode);
	}

	private static Acl replace(Acl old, Acl acl) {
		Acl now = new Acl(acl.owner != null && !acl.owner.name.isEmpty() ? acl.owner : old.owner);
		now.tokens.addAll(acl.tokens);
		return now;
	}

	/** Puts {@code now} (null: nothing) in place of {@code old} in member lists and every owner and ACL. */
	private void replaceAccount(Account old, Account now) throws IOException {
		for (String key : security.stringPropertyNames()) {
			if (key.startsWith("members.")) {
				Set<String> set = members(key.substring(8));
				if (set.remove(old.name) && now != null && !now.equals(old))
					set.add(now.name);
				security.setProperty(key, String.join("\n", set));
			} else if (key.startsWith("privilege.")) {
				security.setProperty(key, replaceIn(Acl.decode(security.getProperty(key)), old, now).encode());
			}
		}
		saveSecurity();
		if (now != null && now.equals(old))
			return;
		walk(rootNode(), true, n -> {
			n.setAcl(replaceIn(n.acl(), old, now));
			save(n);
		});
	}

	private static Acl replaceIn(Acl acl, Account old, Account now) {
		Acl out = new Acl(old.name.equals(acl.owner == null ? null : acl.owner.name) ? now : acl.owner);
		for (Acl.Token t : acl.tokens)
			if (!t.account.name.equals(old.name))
				out.tokens.add(t);
			else if (now != null)
				out.tokens.add(new Acl.Token(now, t.mask));
		return out;
	}
}
