// Stand-in for the BI server's access control list of a catalog item or a global privilege.
package com.garbeno.analytics.stubs.catalog;

import java.util.ArrayList;
import java.util.List;

/** An access control list: an owner and the permission mask granted to each account. */
public class Acl {
	/** Full control, as the Catalog Manager's permission dialogs know it. */
	public static final int FULL = 65535;

	/** One account's permission mask. */
	public static class Token {
		public final Account account;
		public final int mask;

		public Token(Account account, int mask) {
			this.account = account;
			this.mask = mask;
		}
	}

	/** The owner, or null. */
	public Account owner;
	public final List<Token> tokens = new ArrayList<Token>();

	public Acl(Account owner) {
		this.owner = owner;
	}

	public Acl copy() {
		Acl t = new Acl(owner);
		t.tokens.addAll(tokens);
		return t;
	}

	/** One line per account: the owner first ("name TAB type", empty if none), then "name TAB type TAB mask". */
	String encode() {
		StringBuilder b = new StringBuilder(owner == null ? "" : owner.toString());
		for (Token t : tokens)
			b.append('\n').append(t.account).append('\t').append(t.mask);
		return b.toString();
	}

	static Acl decode(String s) {
		String[] lines = s.split("\n", -1);
		Acl acl = new Acl(lines[0].isEmpty() ? null : Account.parse(lines[0]));
		for (int i = 1; i < lines.length; i++) {
			int j = lines[i].lastIndexOf('\t');
			acl.tokens.add(new Token(Account.parse(lines[i].substring(0, j)), Integer.parseInt(lines[i].substring(j + 1))));
		}
		return acl;
	}
}
