package com.oracle.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * String helpers for qualified names ("Parent"."Name"), formulas and logs.
 */
public class StringUtil
{
    private StringUtil() {
    }

    /**
     * Replaces every occurrence of strFind in strSource by strReplace, literally.
     */
    public static String findAndReplace(String strSource, String strFind, String strReplace) {
        // An empty strFind would match everywhere, so the source comes back unchanged.
        if (strSource == null || strFind == null || strFind.length() == 0) {
            return strSource;
        }
        return strSource.replace(strFind, strReplace);
    }

    /**
     * Replaces every key of mapMapping found in strSource by its value, in one pass: where
     * keys overlap the longest one wins, and replaced text is not looked at again.
     */
    public static String applyMapping(String strSource, HashMap mapMapping) {
        if (strSource == null || mapMapping == null || mapMapping.isEmpty()) {
            return strSource;
        }
        ArrayList<String> alKeys = new ArrayList<String>();
        Iterator iter = mapMapping.keySet().iterator();
        while (iter.hasNext()) {
            String strKey = (String) iter.next();
            // An empty key would match at every position without moving iPos, looping forever.
            // Keys mapped to null are dropped too, so that text stays as it stands.
            if (strKey != null && strKey.length() > 0 && mapMapping.get(strKey) != null) {
                alKeys.add(strKey);
            }
        }
        // Longest key first, so the first key matching at a position is the longest: with "ab" ->
        // X and "a" -> Y, "abc" becomes "Xc".
        Collections.sort(alKeys, new Comparator<String>() {
            public int compare(String str1, String str2) {
                return str2.length() - str1.length();
            }
        });

        StringBuffer sbResult = new StringBuffer();
        int iPos = 0;
        while (iPos < strSource.length()) {
            String strMatch = null;
            for (int iInd = 0; iInd < alKeys.size() && strMatch == null; iInd++) {
                if (strSource.startsWith(alKeys.get(iInd), iPos)) {
                    strMatch = alKeys.get(iInd);
                }
            }
            if (strMatch == null) {
                sbResult.append(strSource.charAt(iPos++));
            } else {
                sbResult.append((String) mapMapping.get(strMatch));
                iPos += strMatch.length();
            }
        }
        return sbResult.toString();
    }

    /**
     * Wraps strName in double quotes, unless it is already quoted ("Paint" and "Paint"."Time" come back
     * unchanged). bForce quotes it even then.
     */
    public static String addDoubleQuotes(String strName, boolean bForce) {
        if (strName == null) {
            return null;
        }
        // Needs at least two chars, so a lone " is wrapped rather than taken as already quoted.
        if (!bForce && strName.length() >= 2 && strName.startsWith("\"") && strName.endsWith("\"")) {
            return strName;
        }
        return "\"" + strName + "\"";
    }

    /**
     * "Parent"."Name" from a parent (itself possibly qualified) and a name, each quoted as by addDoubleQuotes.
     */
    public static String generateQualifiedName(String strParentName, String strName, boolean bForce) {
        return addDoubleQuotes(strParentName, bForce) + "." + addDoubleQuotes(strName, bForce);
    }

    /**
     * AUTO_GEN_12 -> Auto Gen 12: underscores become spaces, each word starts upper case, the rest is lower case.
     */
    public static String toWordCase(String strName) {
        if (strName == null) {
            return null;
        }
        char[] arrChars = strName.replace('_', ' ').toCharArray();
        boolean bWordStart = true;
        for (int iInd = 0; iInd < arrChars.length; iInd++) {
            char ch = arrChars[iInd];
            if (Character.isLetter(ch)) {
                arrChars[iInd] = bWordStart ? Character.toUpperCase(ch) : Character.toLowerCase(ch);
            }
            // A digit does not start a new word: "X2Y" becomes "X2y".
            bWordStart = !Character.isLetterOrDigit(ch);
        }
        return new String(arrChars);
    }

    /**
     * The "Table"."Column" references of an Answers formula, quoted whether or not the formula quotes
     * them (Markets.Region -> "Markets"."Region"), each once, in order.
     */
    public static ArrayList getReportDependencies(String strFormula) {
        return getReferences(strFormula, 2);
    }

    /**
     * The "Business Model"."Table"."Column" references of a repository expression, each once, in order.
     */
    public static ArrayList getLogicalDependencies(String strExpr) {
        return getReferences(strExpr, 3);
    }

    /**
     * The physical columns ("Database"."Catalog"."Schema"."Table"."Column") a column mapping expression
     * reads, in order, as the physical layer names them: an empty part is written as nothing
     * ("Database".."Table"."Column"), whether the expression writes it that way or as "".
     */
    public static ArrayList getPhysicalColumns(String strExpr) {
        ArrayList alColumns = new ArrayList();
        Iterator iter = getNameChains(strExpr).iterator();
        while (iter.hasNext()) {
            ArrayList alNames = (ArrayList) iter.next();
            // Chains of one or two parts are left out.
            if (alNames.size() >= 3) {
                alColumns.add(toQualifiedName(alNames));
            }
        }
        return alColumns;
    }

    /**
     * "Subject Area".."Table"."Column" -> Table.Column, the form Answers writes in a request: a name with a space
     * stays quoted ("Sales Facts".Dollars).
     */
    public static String toReportFormat(String strQName) {
        ArrayList alChains = getNameChains(strQName);
        // With no chain of two or more parts, only the double quotes are removed.
        if (alChains.isEmpty() || ((ArrayList) alChains.get(0)).size() < 2) {
            return findAndReplace(strQName, "\"", "");
        }
        ArrayList alNames = (ArrayList) alChains.get(0);
        // Only the last two parts are kept: "Paint".."Sales Facts"."Dollars" gives "Sales
        // Facts".Dollars.
        return toReportName((String) alNames.get(alNames.size() - 2)) + "."
            + toReportName((String) alNames.get(alNames.size() - 1));
    }

    private static String toReportName(String strName) {
        return strName.indexOf(' ') == -1 ? strName : addDoubleQuotes(strName, false);
    }

    /**
     * The top two levels of a catalog path: /shared/Paint Demo/Brand Analysis -> /shared/Paint Demo.
     */
    public static String getRootFolder(String strPath) {
        // The search starts at 1 to pass the leading slash. A path with fewer than three slashes
        // comes back whole. strPath must not be null.
        int iFirst = strPath.indexOf('/', 1);
        if (iFirst == -1) {
            return strPath;
        }
        int iSecond = strPath.indexOf('/', iFirst + 1);
        return iSecond == -1 ? strPath : strPath.substring(0, iSecond);
    }

    /**
     * One item per line, for the log.
     */
    public static String toString(ArrayList alItems) {
        StringBuffer sbResult = new StringBuffer();
        Iterator iter = alItems.iterator();
        while (iter.hasNext()) {
            sbResult.append(iter.next());
            sbResult.append("\n");
        }
        return sbResult.toString();
    }

    /**
     * One "key = value" per line, for the log.
     */
    public static String toString(HashMap mapItems) {
        StringBuffer sbResult = new StringBuffer();
        Iterator iter = mapItems.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            sbResult.append(key);
            sbResult.append(" = ");
            sbResult.append(mapItems.get(key));
            sbResult.append("\n");
        }
        return sbResult.toString();
    }

    // The dotted names of exactly iParts parts in strExpr, quoted, each once
    private static ArrayList getReferences(String strExpr, int iParts) {
        // Drops repeats and keeps first-seen order.
        LinkedHashSet setReferences = new LinkedHashSet();
        Iterator iter = getNameChains(strExpr).iterator();
        while (iter.hasNext()) {
            ArrayList alNames = (ArrayList) iter.next();
            // A chain with an empty part ("A".."B") is left out even when its length matches.
            if (alNames.size() == iParts && !alNames.contains("")) {
                setReferences.add(toQualifiedName(alNames));
            }
        }
        return new ArrayList(setReferences);
    }

    private static String toQualifiedName(ArrayList alNames) {
        StringBuffer sbName = new StringBuffer();
        for (int iInd = 0; iInd < alNames.size(); iInd++) {
            String strName = (String) alNames.get(iInd);
            if (iInd > 0) {
                sbName.append(".");
            }
            // An empty part leaves nothing between its dots, giving "Database".."Table"."Column".
            if (strName.length() > 0) {
                sbName.append(addDoubleQuotes(strName, true));
            }
        }
        return sbName.toString();
    }

    /**
     * Splits an expression into its dotted names: each a list of the parts, unquoted ("A".."B" gives
     * A, "", B). String literals ('...') and numbers are skipped; a name alone is a list of one.
     */
    private static ArrayList getNameChains(String strExpr) {
        ArrayList alChains = new ArrayList();
        int iLen = strExpr == null ? 0 : strExpr.length();
        int iPos = 0;
        while (iPos < iLen) {
            char ch = strExpr.charAt(iPos);
            // Skips a quoted literal. A doubled '' inside it is an escaped quote, not its end, and
            // an unclosed literal runs to the end.
            if (ch == '\'') {
                iPos++;
                while (iPos < iLen) {
                    if (strExpr.charAt(iPos) == '\'' && (iPos + 1 >= iLen || strExpr.charAt(iPos + 1) != '\'')) {
                        iPos++;
                        break;
                    }
                    iPos += strExpr.charAt(iPos) == '\'' ? 2 : 1;
                }
            } else if (ch == '"' || Character.isLetter(ch) || ch == '_') {
                ArrayList alNames = new ArrayList();
                iPos = readName(strExpr, iPos, alNames);
                // Each dot continues the chain. A dot right after a dot adds an empty part without
                // advancing, so the next pass reads the second dot. A dot followed by anything
                // else ends the chain.
                while (iPos < iLen && strExpr.charAt(iPos) == '.') {
                    iPos++;
                    if (iPos < iLen && strExpr.charAt(iPos) == '.') {
                        alNames.add("");
                    } else if (iPos < iLen && (strExpr.charAt(iPos) == '"' || Character.isLetter(strExpr.charAt(iPos)) || strExpr.charAt(iPos) == '_')) {
                        iPos = readName(strExpr, iPos, alNames);
                    } else {
                        break;
                    }
                }
                alChains.add(alNames);
            } else if (Character.isDigit(ch)) {
                // Letters and dots are consumed with the digits, so 1.5E3 or 2x is not read as a
                // name.
                while (iPos < iLen && (Character.isLetterOrDigit(strExpr.charAt(iPos)) || strExpr.charAt(iPos) == '.')) {
                    iPos++;
                }
            } else {
                iPos++;
            }
        }
        return alChains;
    }

    // Reads the quoted or bare name at iPos into alNames; returns the position after it
    private static int readName(String strExpr, int iPos, ArrayList alNames) {
        if (strExpr.charAt(iPos) == '"') {
            int iEnd = strExpr.indexOf('"', iPos + 1);
            // An unclosed quote takes the rest of the expression as the name.
            if (iEnd == -1) {
                alNames.add(strExpr.substring(iPos + 1));
                return strExpr.length();
            }
            alNames.add(strExpr.substring(iPos + 1, iEnd));
            return iEnd + 1;
        }
        int iEnd = iPos;
        // A bare name runs over letters, digits and underscores. A space, dot or operator ends it.
        while (iEnd < strExpr.length() && (Character.isLetterOrDigit(strExpr.charAt(iEnd)) || strExpr.charAt(iEnd) == '_')) {
            iEnd++;
        }
        alNames.add(strExpr.substring(iPos, iEnd));
        return iEnd;
    }
}
