/*
 * Pulls the table and column names out of a column formula. The first call to getTable or
 * getColumn runs parseFormula once. That single character scan skips single-quoted literals,
 * collects double-quoted or bare names, and treats a dot after the first name as the split between
 * table and column. Each finished pair is recorded through addThem. The StringBuffers and flags
 * are scanner state shared by parseFormula and addThem, and the results are comma-joined lists in
 * formula order.
 */
package com.garbeno.analytics.web.catalogmanager.util;

import java.util.Iterator;
import java.util.Vector;

public class ColumnFormulaUtil  {
	String m_sFormula;
	/**
	 * Index 0 collects table names and index 1 collects column names, in the order they are found.
	 */
	Vector[] m_tSet = new Vector[] {new Vector(), new Vector()};
	String m_sTable;
	String m_sColumn;
	StringBuffer sTable = new StringBuffer();
	StringBuffer sCurrentString = new StringBuffer();
	/**
	 * True while the part before a dot is being read.
	 */
	boolean bOnTable = true;
	boolean bTableSpace = false;
	boolean bColSpace = false;

	public ColumnFormulaUtil(String sFormula) {
		// "&quot;" entities are stripped so that quoted names appear with plain double quotes.
		m_sFormula = sFormula.replace("&quot;", "");
	}
	
	/**
	 * A delimiter ends a bare name. On the table side it discards the pending text, so in
	 * SUM("T"."C") the bare SUM is dropped and only T and C are kept.
	 */
	private boolean isDelimiter(char c) {
		if ((c == ' ') || (c == '(') || (c == ')') || (c == '|') || (c == ',') || (c == '<') || (c == '>') || (c == '=') ||
			(c == '+') || (c == '/') || (c == '-') || (c == '*')) {
			return true;
		}
		return false;
	}
	
	/**
	 * A digit cannot start a bare name, so numeric constants such as 100 are skipped entirely.
	 */
	private boolean isDigit(char c) {
		if ((c == '0') || (c == '1') || (c == '2') || (c == '3') || (c == '4') || 
			(c == '5') || (c == '6') || (c == '7') || (c == '8') || (c == '9')) {
			return true;
		}
		return false;
	}
	
	private String addQuotes(String sString, boolean bHasSpace) {
		if (bHasSpace) {
		StringBuffer sTemp = new StringBuffer();
			sTemp.append('"');
			sTemp.append(sString);
			sTemp.append('"');
			return sTemp.toString();
		}
		return sString;
	}
	
	/**
	 * Records the pair and then resets the scanner to expect a new table name.
	 */
	private void addThem() {
		if (sTable.length() > 0) {
			m_tSet[0].add(addQuotes(sTable.toString(), bTableSpace));
		}
		if (sCurrentString.length() > 0) {
			m_tSet[1].add(addQuotes(sCurrentString.toString(), bColSpace));
		}
		sTable.delete(0, sTable.length());
		sCurrentString.delete(0, sCurrentString.length());
		bTableSpace = false;
		bColSpace = false;
		bOnTable = true;
	}
	
	private void parseFormula() {
		boolean bInLiteral = false;
		boolean bInQuote = false;
		for (int i = 0; i < m_sFormula.length(); i++) {
			if (bInLiteral) {
				if (m_sFormula.charAt(i) == '\'') {
					// A doubled '' is an escaped quote inside the literal.
					if (((i + 1) < m_sFormula.length()) && (m_sFormula.charAt(i + 1) == '\'')) {
						i++; // skip over doubled quote
					} else {
						bInLiteral = false;
					}
				}
			} else if (m_sFormula.charAt(i) == '\'') {
				bInLiteral = true;
			} else if (bInQuote) {
				if (m_sFormula.charAt(i) == '"') {
					if (((i + 1) < m_sFormula.length()) && (m_sFormula.charAt(i + 1) == '"')) {
						i++; // skip over doubled quote
					} else {
						bInQuote = false;
						// A closing quote on the column side completes the pair at once.
						if (! bOnTable) {
							addThem();
						}
					}
				} else {
					if (m_sFormula.charAt(i) == ' ') {
						if (bOnTable) {
							bTableSpace = true;
						} else {
							bColSpace = true;
						}
					}
					sCurrentString.append(m_sFormula.charAt(i));
				}
			} else if (m_sFormula.charAt(i) == '"') {
				bInQuote = true;
				// An opening quote discards any bare text gathered before it.
				sCurrentString.delete(0, sCurrentString.length());
				if (bOnTable) {
					bTableSpace = false;
				} else {
					bColSpace = false;
				}
			} else if ((m_sFormula.charAt(i) == '.') && bOnTable) {
				sTable.append(sCurrentString);
				sCurrentString.delete(0, sCurrentString.length());
				bOnTable = false;
			} else if (isDelimiter(m_sFormula.charAt(i))) {
				if (bOnTable) {
					sCurrentString.delete(0, sCurrentString.length());
				} else {
					addThem();
				}
			} else if ((sCurrentString.length() != 0) || (! isDigit(m_sFormula.charAt(i)))) {
				sCurrentString.append(m_sFormula.charAt(i));
			}
		}
		if (bInLiteral || bInQuote) {
			int tmp = 0;
		}
		// Flushes a bare pair still pending at the end, so T.C gives table T and column C.
		if ((! bOnTable) && (! sCurrentString.equals(""))) {
			addThem();
		}
		// "A"."x" + "B"."y" yields table "A,B" and column "x,y". Repeated tables are kept, so
		// "A"."x" + "A"."y" gives "A,A".
		for (int idx = 0; idx < 2; idx++) {
			sCurrentString.delete(0, sCurrentString.length());
			Iterator iter = m_tSet[idx].iterator();
			for (int i = 0; i < m_tSet[idx].size(); i++) {
				if (i > 0) {
					sCurrentString.append(',');
				}
				sCurrentString.append((String) iter.next());
			}
			if (idx == 0) {
				m_sTable = sCurrentString.toString();
			} else {
				m_sColumn = sCurrentString.toString();
			}
		}
	}
	
	/**
	 * The parse sets both fields to non-null strings (empty if nothing was found), so it runs at
	 * most once per instance.
	 */
	public String getTable() {
		if (m_sTable == null) {
			parseFormula();
		}
		return m_sTable;
	}
	
	public String getColumn() {
		if (m_sColumn == null) {
			parseFormula();
		}
		return m_sColumn;
	}

}
