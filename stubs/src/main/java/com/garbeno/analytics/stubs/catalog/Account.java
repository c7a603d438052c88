// Stand-in for the BI server's catalog account (a user or a group known to the web catalog).
package com.garbeno.analytics.stubs.catalog;

/** A catalog account: a name and a type ({@link #USER} or {@link #GROUP}). */
public class Account {
	public static final int USER = 0;
	public static final int GROUP = 1;

	public final String name;
	public final int type;

	public Account(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public boolean equals(Object o) {
		return o instanceof Account && ((Account) o).name.equals(name) && ((Account) o).type == type;
	}

	public int hashCode() {
		return name.hashCode() * 31 + type;
	}

	public String toString() {
		return name + "\t" + type;
	}

	static Account parse(String s) {
		int i = s.lastIndexOf('\t');
		return new Account(s.substring(0, i), Integer.parseInt(s.substring(i + 1)));
	}
}
