/*
 * Runs catalog maintenance tasks from the command line, or starts the workbench UI when no command
 * is given. run first strips a clean-start option from the ini file. processCmdLine then parses
 * the arguments into the static option map and positional list that login, getArg and every run
 * method read, so parsing must come before any of them. Each task method checks its own options,
 * calls login to connect to a local catalog path or an online server, and hands the work to a
 * handler or the connection. The openError methods show dialogs only once the UI has started, so
 * command-line runs report through stderr.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.actions.CopyAction;
import com.garbeno.analytics.web.catalogmanager.actions.OpenCatalogAction;
import com.garbeno.analytics.web.catalogmanager.actions.PasteAction;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.tools.CMReportHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CaptionExportHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogReplaceHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.Vector;

import javax.net.ssl.SSLHandshakeException;

import org.apache.axis.AxisFault;
import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Element;

/**
 * This class controls all command-line utilities.
 */
public class CatalogManager implements IPlatformRunnable {
    /**
     * Parsed options, rebuilt by each processCmdLine call. Flag options are stored under their
     * name without the dash, mapped to "true" (for example "readOnly" or "cleanup"). The catalog
     * path goes under "catalog" and the command under "command". "-distinct" and every other
     * dashed option that takes a value keep the dash, as in "-o" or "-online". The map is static
     * so login and getArg can read it. It stays null until run has parsed arguments, so calling
     * getArg earlier throws NullPointerException.
     */
    private static HashMap m_tArgs;

    /**
     * Tokens that do not start with '-' and were not taken as an option's value, kept in
     * command-line order. runReport uses them as column names, and runJoin and runLeave use them
     * as account names.
     */
    private static Vector m_vArgs;

    /**
     * Set to true only just before the workbench is created. Every openError variant checks it, so
     * in command mode those calls do nothing.
     */
    public static boolean bUIInitialized = false;
    
    /**
     * Set by -help anywhere on the command line. It makes processCmdLine print usage and stop
     * before any command runs.
     */
    private boolean m_bHelp = false;
    /**
     * Set by -experimental. It unlocks the archive, merge and account commands in runCmd and
     * switches usage to the short list of all commands.
     */
    private boolean m_bExperimental = false;

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.IPlatformRunnable#run(java.lang.Object)
     */
    public Object run(Object args) throws Exception {

        // Runs before argument parsing, so the ini edit happens in both UI and command mode. An
        // IOException from it propagates out of run before anything else starts.
        updateConfigFile();

        // processCmdLine returns true when help was printed or a -cmd was given, and the UI starts
        // only otherwise. The command's own success flag is not passed on, so run returns EXIT_OK
        // whether the command worked or not.
        if (!processCmdLine((String[])args)) {

            Display display = PlatformUI.createDisplay();
            try {
                // Set before createAndRunWorkbench so that error dialogs raised during workbench
                // startup are actually shown.
                bUIInitialized = true;
                int returnCode = PlatformUI.createAndRunWorkbench(display,
                        new ApplicationWorkbenchAdvisor());
                // A workbench restart request is mapped to EXIT_RESTART so the platform relaunches
                // the application. Any other return code ends with EXIT_OK.
                if (returnCode == PlatformUI.RETURN_RESTART) {
                    return IPlatformRunnable.EXIT_RESTART;
                }
                return IPlatformRunnable.EXIT_OK;
            } finally {
                // The display is disposed in finally, so it is released even if the workbench
                // throws.
                display.dispose();
            }
        }
        return IPlatformRunnable.EXIT_OK;
    }

    /**
     * Returns the identifier of the catalog selected for editing.
     * 
     * @return identifier of catalog connected to
     */
    public static String login() {
        // Tries two connection modes in a fixed order. "catalog" is checked first; it is set by
        // -f, -production, -pdelaunch, a lone bare argument, or the CUSTOMER header line in
        // runMergein. Only without it is "-online" tried. So when both -f and -online are given,
        // the local catalog wins. Every failure returns null, and each run method turns that null
        // into usage("xxx").
        boolean bReadOnly = m_tArgs.containsKey("readOnly");

        String sCatalog = getArg("catalog");
        if (sCatalog != null) {
            // A nonzero result from getFilePath means the catalog path was rejected. Here login
            // just returns null; usage repeats the same kind of check to print the error text.
            int nErr = OpenCatalogAction.getFilePath(sCatalog, true, bReadOnly);
            if (nErr != 0)
                return null;

            // setOnline(false) picks the offline connection manager, which is then connected to
            // the catalog path with an empty user and password.
            ConnectionManager tCM = CatalogmanagerPlugin.setOnline(false);
            if (!tCM.connect(sCatalog, "", "")) 
                return null;

            return sCatalog;
        }

        sCatalog = getArg("-online");
        if (sCatalog != null) {
            String sUser = getArg("-login");
            // -login is required for online mode, but a missing -pwd is treated as an empty
            // password.
            if (sUser == null) 
                return null;
            
            String sPwd = getArg("-pwd");
            if (sPwd == null) 
                sPwd = "";

            ConnectionManager tCM = CatalogmanagerPlugin.setOnline(true);
            if (!tCM.connect(sCatalog, sUser, sPwd)) 
                return null;

            return sCatalog;
        }

        return null;
    }

    /**
     * Find or set catalogs and any passed in commands.
     * @param args  array of arguments
     * @return if true, app will terminate
     */
    private boolean processCmdLine(String[] args) {
        // Both collections are recreated here. Earlier parses leave nothing behind, and nothing
        // reads them before this point.
        m_tArgs = new HashMap();
        m_vArgs = new Vector();

        boolean bCmd = false;
        String sCmd = "";

        // With exactly one argument that does not start with '-', that argument is the catalog
        // path. For example, "catalogmanager C:\cat" sets catalog to "C:\cat" and then opens the
        // UI, because no -cmd was given.
        boolean bOnlyOne = (args.length == 1);
        for (int i=0; i<args.length; i++) {
            String sToken = args[i];

            // The next token is taken as the catalog only when -pdelaunch is second to last. For
            // args ["-pdelaunch","cat"] the length is 2 and i+2 equals 2, so catalog becomes
            // "cat". If more tokens follow, -pdelaunch is ignored and the next token goes through
            // the branches below as usual.
            if (sToken.equals("-pdelaunch")) {
                if (i+2 == args.length)
                    m_tArgs.put("catalog", args[++i]);
            }
            else if (bOnlyOne && sToken.charAt(0) != '-') {
                m_tArgs.put("catalog", sToken);
            }
            else if (sToken.equals("-f") && (i+1 < args.length)) {
                m_tArgs.put("catalog", args[++i]);
            }
            else if (sToken.equals("-production") && (i+1 < args.length)) {
                m_tArgs.put("catalog", args[++i]);
            }
            else if (sToken.equals("-experimental")) {
                m_bExperimental = true;
            }
            else if (sToken.equals("-help")) {
                m_bHelp = true;
            }
            else if (sToken.equals("-readOnly")) {
                m_tArgs.put("readOnly", "true");
            }
            else if (sToken.equals("-excludeDesc")) {
                m_tArgs.put("excludeDesc", "true");
            }
            else if (sToken.equals("-incremental")) {
                m_tArgs.put("incremental", "true");
            }
            else if (sToken.equals("-dontrecurse")) {
                m_tArgs.put("dontrecurse", "true");
            }
            else if (sToken.equals("-noperms")) {
                m_tArgs.put("noperms", "true");
            }
            else if (sToken.equals("-notimestamps")) {
                m_tArgs.put("notimestamps", "true");
            }
            else if (sToken.equals("-cleanup")) {
                m_tArgs.put("cleanup", "true");
            }
            else if (sToken.equals("-distinct")) {
                m_tArgs.put("-distinct", "true");
            }
            else if (sToken.equals("-cmd") && (i+1 < args.length)) {
                m_tArgs.put("command", args[i+1]);
                bCmd = true;
                sCmd = args[i+1];
                i++;
            }
            else if (sToken.charAt(0) != '-') {
                m_vArgs.add(sToken);
            }
            else if (i+1 < args.length) {
                m_tArgs.put(sToken, args[++i]);
            }
        }

        // Help is checked only after the whole loop, so -help wins over -cmd wherever it appears.
        // Returning true keeps the UI from starting.
        if (m_bHelp) {
            usage(null);
            return true;
        }

        // runCmd's boolean result is discarded. processCmdLine reports only whether a command was
        // requested.
        if (bCmd) {
            runCmd(sCmd);
        }

        return bCmd;
    }

    /**
     * Output proper usage and hints to the installer/customizer
     */
    private boolean usage(String sError) {
        // A null sError prints only the usage text. "xxx" is the marker that run methods pass
        // after login fails. Any other value is echoed as a bad option name. usage always returns
        // false, so callers can write return usage(...) to report failure.
        if (sError != null) {
            if (sError.equals("xxx")) {
                // The message follows login's own order: first a local catalog, then an online
                // URL, then neither.
                String sTmp = getArg("catalog");
                if (sTmp != null)
                    System.err.println("Unable to load catalog " + sTmp);
                else {
                    sTmp = getArg("-online");
                    if (sTmp != null) {
                        System.err.println("Unable to login to " + sTmp);
                        boolean bReadOnly = m_tArgs.containsKey("readOnly");
                        // Repeats the path check on the -online value to get an error code, then
                        // prints its text through strFromErr after the login failure line.
                        int nErr = OpenCatalogAction.getFilePath(sTmp, true, bReadOnly);
                        System.err.println(OpenCatalogAction.strFromErr(nErr));

                    } else
                        System.err.println("Missing or bad option -f <path of catalog>");
                }
            } else
                System.err.println("Missing or bad option \"" + sError + "\".");
        }

        // Without -experimental, the detailed help for report, replace and export is printed. With
        // it, a short list of every command and both connection forms is printed instead.
        if (!m_bExperimental) {
            System.err.println("Overview:");
            System.err.println("catalogmanager -f <path of catalog> -cmd [report | replace | export] { command options } ");
            System.err.println("");
            System.err.println("");
            System.err.println("-cmd report");
            System.err
                    .println("catalogmanager -f <path of catalog> -cmd report -o <output file> [-delimiter <string>] [-distinct] [-p <path>] -type Requests { <fields> } ");
            System.err.println("\t\twhere <fields> must be one or more of");
            System.err
                    .println("\t\t\"Created Time\", \"Last Accessed Time\", \"Last Modified Time\", \"Owner\", ");
            System.err
                    .println("\t\t\"Request Criteria Column\",  \"Request Criteria Formula\", \"Request Criteria Table\", ");
            System.err
                    .println("\t\t\"Request Description\", \"Request Folder\",  \"Request Name\",  \"Request Path\", ");
            System.err
                    .println("\t\t\"Request XML\", \"Request Subject Area\", \"Request SQL\" ");
            System.err
                    .println("Example: catalogmanager -f c:\\oraclebi\\data\\web\\catalog\\paint -cmd report -o c:\\temp\\report.txt -delimiter \"\t\" -type Requests \"Request Criteria Column\" \"Request Criteria Table\" ");
            System.err.println("");
            System.err
                    .println("catalomganager -f <path of catalog> -cmd report -o <output file> [-delimiter <string>] [-distinct] [-p <path>] -type Dashboards { <fields> } ");
            System.err.println("\t\twhere <fields> must be one or more of");
            System.err
                    .println("\t\t\"Dashboard Created Time\", \"Dashboard Last Accessed Time\", \"Dashboard Last Modified Time\", ");
            System.err
                    .println("\t\t\"Dashboard Name\", \"Dashboard Path\", \"Dashboard Description\", ");
            System.err
                    .println("\t\t\"Dashboard Style\", \"Dashboard Page Name\", \"Dashboard Page Path\", \"Dashboard Page Description\", ");
            System.err
                    .println("\t\t\"Dashboard Page Created Time\", \"Dashboard Page Last Accessed Time\", \"Dashboard Page Last Modified Time\", ");
            System.err
                    .println("\t\t\"Dashboard Page Xml\", \"Request Name\", \"Request Path\", \"Request Description\", \"Request SQL\" ");
            System.err
                    .println("Example: catalogmanager -f c:\\oraclebi\\data\\web\\catalog\\paint -cmd report -o c:\\temp\\report.txt -path \"/shared\" -type Dashboards \"Request Name\" \"Request SQL\" ");
            System.err.println("");
            System.err.println("-cmd replace");
            System.err
                    .println("catalogmanager -f <path of catalog> -cmd replace [ -input <input file> | -old <old string> -new <new string> ] [-p <path>]");
            System.err
                    .println("Example: catalogmanager -f c:\\oraclebi\\data\\web\\catalog\\paint -cmd replace -input c:\\temp\\replace.xml");
            System.err
                    .println("Example: catalogmanager -f c:\\oraclebi\\data\\web\\catalog\\paint -cmd replace -old \"Sales\" -new \"Marketing\"");
            System.err.println("");
            System.err.println("-cmd export");
            System.err
                    .println("catalogmanager -f <path of catalog> -cmd export -o <output file> [-excludeDesc] [-incremental] [-p <path>]");
            System.err
                    .println("Example: catalogmanager -f c:\\oraclebi\\data\\web\\catalog\\paint -cmd export -o c:\\temp\\export.txt -incremental");
            System.err.println("");
        } else {
            System.err.println("Usage:");
            System.err.println("catalogmanager <<Connection>>");
            System.err.println("catalogmanager <<Connection>> -cmd report");
            System.err.println("catalogmanager <<Connection>> -cmd replace");
            System.err.println("catalogmanager <<Connection>> -cmd export");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd archive");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd unarchive");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd mergeOut");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd mergeIn");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd renameAccount");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd forgetAccount");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd createAccount");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd joinGroup");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd leaveGroup");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd getGroups");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd getMembers");
            System.err.println("catalogmanager <<Connection>> -expermimental -cmd belongs");
            System.err.println("\twhere <<Connection>> is either");
            System.err.println("\t\t-f <path of catalog>");
            System.err.println("\tOR");
            System.err.println("\t\t-online <url> -login <username> -pwd <password>");
        }

        return false;
    }

    /**
     * Runs a report on the catalog object specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runReport() {

        try {
            // All options are checked before login, so a missing or bad option fails without
            // opening a connection. -o and -type are required; -distinct, -p and -delimiter are
            // optional.
            if (!m_tArgs.containsKey("-o"))
                return usage("-o");

            String sOutputPath = (String)m_tArgs.get("-o");
            // The output path is checked through getFilePath. A nonzero code is turned into
            // readable text for the usage message.
            final int nErr = OpenCatalogAction.getFilePath(sOutputPath, false, false);
            if (nErr != 0)
                return usage("-o : " + OpenCatalogAction.strFromErr(nErr));

            if (!m_tArgs.containsKey("-type"))
                return usage("-type");
            String sType = (String)m_tArgs.get("-type");

            boolean bDistinct = false;
            if (m_tArgs.containsKey("-distinct"))
                bDistinct = ((String)m_tArgs.get("-distinct")).equals("true");

            // When not given, the report covers "/shared" and separates fields with a tab.
            String sPath = "/shared";
            if (m_tArgs.containsKey("-p")) {
                sPath = (String)m_tArgs.get("-p");
            }

            String sDelimiter = "\t";
            if (m_tArgs.containsKey("-delimiter")) {
                sDelimiter = (String)m_tArgs.get("-delimiter");
            }

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            // The item at sPath is fetched from the connection that login just set up and wrapped
            // in a CMNode, which is the start point handed to createReport.
            ItemInfo tII = CatalogmanagerPlugin.getConnection().getItemInfo(sPath, true);
            CMNode tNode = new CMNode(tII, null);

            // Positional arguments become the report columns, in the order they were typed.
            String[] aCols = new String[m_vArgs.size()];
            for (int i=0; i<aCols.length; i++) {
                aCols[i] = (String)m_vArgs.elementAt(i);
            }
            CMReportHandler.createReport(sOutputPath, tNode, sType, bDistinct, sDelimiter, aCols);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs replaces on the catalog object specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runReplace() {

        try {
            CatalogReplaceHandler tReplace = new CatalogReplaceHandler();

            String sPath = "/shared";
            if (m_tArgs.containsKey("-p")) {
                sPath = (String)m_tArgs.get("-p");
            }

            // -old takes priority over -input when both are present. An empty -old is rejected. A
            // missing -new maps the old string to "", so the one-entry table always has a value.
            if (m_tArgs.containsKey("-old")) {
                String sOld = (String)m_tArgs.get("-old");
                if (sOld.length() == 0)
                    return usage("-old");

                String sNew = "";
                if (m_tArgs.containsKey("-new"))
                    sNew = (String)m_tArgs.get("-new");

                Hashtable vInput = new Hashtable();
                vInput.put(sOld, sNew);

                tReplace.setSimple(vInput);

            } else if (m_tArgs.containsKey("-input")) {
                File path = new File((String)m_tArgs.get("-input"));
                // Only the file's existence is checked here. Its contents are read by the
                // handler's setComplex.
                if (!path.exists())
                    return usage("-input");

                tReplace.setComplex(path.toString());

            } else
                return usage("-input");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            // The walker visits the catalog from sPath and passes each item to the configured
            // replace handler.
            CatalogWalker tWalker = new CatalogWalker(tReplace, null);
            tWalker.walk(sPath);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs archive on the catalog object specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runArchive() {

        try {

            // Unlike report and replace, archive has no default path, so -p is required. -o is
            // required and checked through getFilePath.
            if (!m_tArgs.containsKey("-p"))
                return usage("-p");
            String sPath = (String)m_tArgs.get("-p");

            if (!m_tArgs.containsKey("-o"))
                return usage("-o");
            String sOutput = (String)m_tArgs.get("-o");
            final int nErr = OpenCatalogAction.getFilePath(sOutput, false, false);
            if (nErr != 0)
                return usage("-o : " + OpenCatalogAction.strFromErr(nErr));

            // The flags work by absence: each option is on unless -dontrecurse, -noperms or
            // -notimestamps was given.
            boolean bRecursive = !m_tArgs.containsKey("dontrecurse");
            boolean bPermissions = !m_tArgs.containsKey("noperms");
            boolean bTimestamps = !m_tArgs.containsKey("notimestamps");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            // doArchive takes an array of paths, so the single -p value is wrapped in a
            // one-element array.
            String[] aPaths = new String[1];
            aPaths[0] = sPath;

            CopyAction.doArchive(aPaths, sOutput, bRecursive, bPermissions, bTimestamps);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs unarchive on the catalog object specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runUnarchive() {
        try {
            if (!m_tArgs.containsKey("-p"))
                return usage("-p");
            String sPath = (String)m_tArgs.get("-p");

            if (!m_tArgs.containsKey("-input"))
                return usage("-input");
            File path = new File((String)m_tArgs.get("-input"));
            if (!path.exists())
                return usage("-input");

            // -acl maps "preserve" to 1 and "create" to 2. Any other value, or no -acl at all,
            // leaves 0. For example, "-acl Preserve" gives 0, because the comparison is
            // case-sensitive.
            int nPasteACL = 0;
            if (m_tArgs.containsKey("-acl")) {
                String sTmp = (String)m_tArgs.get("-acl");
                if ("preserve".equals(sTmp))
                    nPasteACL = 1;
                else if ("create".equals(sTmp))
                    nPasteACL = 2;
            }

            // -overwrite maps "old" to 1, "none" to 2 and "force" to 3. Any other value, or none,
            // leaves 0.
            int nPasteOverwrite = 0;
            if (m_tArgs.containsKey("-overwrite")) {
                String sTmp = (String)m_tArgs.get("-overwrite");
                if ("old".equals(sTmp))
                    nPasteOverwrite = 1;
                else if ("none".equals(sTmp))
                    nPasteOverwrite = 2;
                else if ("force".equals(sTmp))
                    nPasteOverwrite = 3;
            }

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            // The archive file is the source and sPath is the catalog location it is unpacked
            // into.
            PasteAction.doUnarchive(path.toString(), sPath, nPasteACL, nPasteOverwrite);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Writes the differences between the baseline and latest catalogs to the output file.
     * @return if true, it succeeds
     */
    private boolean runMergeout() {

        try {
            // Unlike the other commands, which default to "/shared", mergeOut defaults to the
            // catalog root "/".
            String sPath = "/";
            if (m_tArgs.containsKey("-p"))
                sPath = (String)m_tArgs.get("-p");

            if (!m_tArgs.containsKey("-o"))
                return usage("-o");
            String sOutput = (String)m_tArgs.get("-o");
            final int nErr = OpenCatalogAction.getFilePath(sOutput, false, false);
            if (nErr != 0)
                return usage("-o : " + OpenCatalogAction.strFromErr(nErr));

            if (!m_tArgs.containsKey("-baseline"))
                return usage("-baseline");
            String sBaseline = (String)m_tArgs.get("-baseline");

            if (!m_tArgs.containsKey("-latest"))
                return usage("-latest");
            String sLatest = (String)m_tArgs.get("-latest");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            // The deltas are computed from the baseline and latest catalogs for sPath, with the
            // flag set to true. They are grouped two ways, by tag and by path, and written below.
            CatalogDeltas tDeltas = new CatalogDeltas(sBaseline, sLatest, true, sPath);
            FileOutputStream fos = new FileOutputStream(sOutput);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");

            BufferedWriter out = new BufferedWriter(osw);
            // The header is four name=value lines in a fixed order: BASELINE, LATEST, CUSTOMER,
            // path. runMergein reads them in that order and takes the text after the first '=', so
            // changing the order or the names here breaks mergeIn. CUSTOMER is the catalog login
            // connected to, and mergeIn reconnects to it.
            out.write("BASELINE=");
            out.write(sBaseline);
            out.newLine();
            out.write("LATEST=");
            out.write(sLatest);
            out.newLine();
            out.write("CUSTOMER=");
            out.write(CatalogmanagerPlugin.getConnection().getCatalogPath());
            out.newLine();
            
            out.write("path=");
            out.write(sPath);
            out.newLine();
            out.newLine();
            // mergeIn treats any line starting with "Diffs" as a section heading; the second
            // heading switches it from tag entries to path entries.
            out.write("Diffs based on SAppID tags...");
            out.newLine();

            // SortedMap iteration writes the entries in key order. Each version list writes itself
            // under its key, with true for the tag section and false for the path section. The
            // blank line after each entry ends it for the reader.
            SortedMap tTagDiffs = tDeltas.getTagDiffs();
            Set tValues = tTagDiffs.entrySet();
            Iterator i = tValues.iterator();
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry)i.next();
                CatalogDeltaVersionList tList = (CatalogDeltaVersionList)entry.getValue();
                String sKey = (String)entry.getKey();
                tList.write(out, sKey, true);
                out.newLine();
            }

            out.newLine();
            out.write("Diffs based on paths...");
            out.newLine();

            SortedMap tPathDiffs = tDeltas.getPathDiffs();
            tValues = tPathDiffs.entrySet();
            i = tValues.iterator();
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry)i.next();
                CatalogDeltaVersionList tList = (CatalogDeltaVersionList)entry.getValue();
                String sKey = (String)entry.getKey();
                tList.write(out, sKey, false);
                out.newLine();
            }
            out.newLine(); // mergeIn reads each entry up to a blank line
            out.close();   

           return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Reads the differences from the input file and merges them into the catalog.
     * @return if true, it succeeds
     */
    private boolean runMergein() {

        try {
            if (!m_tArgs.containsKey("-input"))
                return usage("-input");
            
            // The merge file is required. Only its existence is checked before reading starts.
            File path = new File((String)m_tArgs.get("-input"));
            if (!path.exists())
                return usage("-input");

            // UTF-8 matches the encoding runMergeout writes with.
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));

            String sBaselineCatalog;
            String[] aSplit = null;
            String sLatestCatalog;
            String[] aSplitItem = null;
            String[] aSplitAction = null;

            String sLine = null;
            int nLine = 0;
            sLine = in.readLine();
            nLine++;

            // Each header line is split on '=' and element 1 is kept. For example,
            // "BASELINE=/cat/base" gives "/cat/base". A line without '=' makes aSplit[1] throw,
            // which the outer catch reports.
            aSplit =  sLine.split("=");
            sBaselineCatalog = aSplit[1];

            sLine = in.readLine();
            nLine++;
            aSplit =  sLine.split("=");
            sLatestCatalog = aSplit[1];

            sLine = in.readLine();
            nLine++;
            aSplit =  sLine.split("=");
            // The CUSTOMER value overwrites any -f catalog, so login connects offline to the
            // catalog named in the file.
            m_tArgs.put("catalog", aSplit[1]);

            sLine = in.readLine();
            nLine++;
            aSplit =  sLine.split("=");
            String sPath = aSplit[1];
                
            // Login happens only after the header is read, because the catalog to connect to comes
            // from the file.
            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            CatalogDeltas tDeltas = new CatalogDeltas();
            
            // These reads skip the blank line and the "Diffs based on SAppID tags..." heading that
            // runMergeout writes after the header. The read before the loop discards one more
            // line.
            sLine = in.readLine();
            nLine++;
            sLine = in.readLine();
            nLine++;

            // True while reading the tag section. The first line starting with "Diffs" inside the
            // loop switches to path entries and discards the line after it.
            boolean bDoTag = true;
            sLine = in.readLine();
            nLine++;
            nextAction:
            while (true) {
                sLine = in.readLine();
                nLine++;
                if (sLine == null)
                    break;
                if (sLine.startsWith("Diffs")) {
                    bDoTag = false;
                    sLine = in.readLine();
                    nLine++;
                    continue;
                }
                // The action line holds three tab-separated fields: the tag or path key, the
                // change description, and which catalog the entry comes from ("BASELINE", "LATEST"
                // or "CUSTOMER").
                String sAction = sLine;
                aSplitAction = sAction.split("\t");
                String sTag = aSplitAction[0];
                String sChanged = aSplitAction[1];
                String sCatalog = aSplitAction[2];

                boolean bNotDone = true;
                // The next line starts the baseline record. Continuation lines are appended while
                // bNotDone is true. A second line with the same marker stops appending. The next
                // marker line (LATEST, then CUSTOMER) starts the following record in the same way.
                // If the file ends inside an entry, readLine returns null and startsWith throws.
                String sBaseline = in.readLine();
                nLine++;
                while (true) {
                    sLine = in.readLine();
                    nLine++;
                    if (sLine.startsWith("BASELINE")) {
                        bNotDone = false;
                        continue;
                    }
                    if (sLine.startsWith("LATEST")) {
                        bNotDone = true;
                        String sLatest = sLine;
                        while (true) {
                            sLine = in.readLine();
                            nLine++;
                            if (sLine.startsWith("LATEST")) {
                                bNotDone = false;
                                continue;
                            }
                            if (sLine.startsWith("CUSTOMER")) {
                                bNotDone = true;
                                String sCustomer = sLine;
                                while (true) {
                                    sLine = in.readLine();
                                    nLine++;
                                    if (sLine.startsWith("CUSTOMER")) {
                                        bNotDone = false;
                                        continue;
                                    }
                                    // A blank line ends the entry. Entries marked CUSTOMER are
                                    // skipped. Others are rebuilt from the latest record (catalog
                                    // number 1) or, for BASELINE, from the baseline record (number
                                    // 0).
                                    if (sLine.equals("")) {
                                        if (!sCatalog.equals("CUSTOMER")) {
                                            String sStr = sLatest;
                                            int nCatalogNum = 1;
                                            if (sCatalog.equals("BASELINE")) {
                                                nCatalogNum = 0;
                                                sStr = sBaseline;
                                            }
                                            ItemInfo tInfo = CatalogmanagerPlugin.getCOFactory().createItemInfo(); 

                                            // Record fields are tab-separated and field 0 is
                                            // skipped. In tag mode field 1 is the path; in path
                                            // mode the path is the action key. Next comes the
                                            // type, where "Link" adds a target field, followed by
                                            // four more fields. For example,
                                            // "LATEST\t/shared/a\tLink\t/shared/b\t..." gives path
                                            // /shared/a and target /shared/b, and needs eight
                                            // fields in all.
                                            aSplitItem = sStr.split("\t");
                                            int idx = 1;
                                            if (bDoTag)
                                                tInfo.setPath(aSplitItem[idx++]);
                                            else 
                                                tInfo.setPath(sTag);

                                            String sSig = aSplitItem[idx++];
                                            if ("Link".equals(sSig)) {
                                                tInfo.setType("Link");
                                                String sTarget = aSplitItem[idx++];
                                                tInfo.setTargetPath(sTarget);
                                            } else if ("Folder".equals(sSig)) {
                                                tInfo.setType("Folder");
                                            } else {
                                                tInfo.setType("Object");
                                            }
                                            
                                            String sAttrs = aSplitItem[idx++];
                                            String sProps = aSplitItem[idx++];
                                            String sOwner = aSplitItem[idx++];
                                            String sACL = aSplitItem[idx++];

                                            // Each entry becomes a one-item version list marked as
                                            // changed, with its description. It is filed under the
                                            // same key in the tag or path map, matching the
                                            // section it was read from.
                                            CatalogDeltaVersionList tList = new CatalogDeltaVersionList();
                                            tList.addDeltaItem(tInfo, nCatalogNum, true);
                                            tList.setChangeDesc(sChanged);
                                            tList.setChanged(true);
                                            if (bDoTag)
                                                tDeltas.addTag(sTag, tList);
                                            else 
                                                tDeltas.addPath(sTag, tList);
                                        }
                                        // Jumps straight to the next action line and leaves all
                                        // three nested record loops.
                                        continue nextAction;
                                    }
                                    if (bNotDone)
                                        sCustomer = sCustomer + sLine;
                                }
                            }
                            if (bNotDone)
                                sLatest = sLatest + sLine;
                        }
                    }
                    if (bNotDone)
                        sBaseline = sBaseline + sLine;
                }

            }
                
            // After the last line, the collected deltas are merged into the connected catalog,
            // using the latest catalog name from the header.
            CatalogMerge tMerge = new CatalogMerge(tDeltas, sLatestCatalog, true);
            tMerge.applyMerge(null);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs export on the catalog object specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runExport() {
        try {
            String sPath = "/shared";
            if (m_tArgs.containsKey("-p")) {
                sPath = (String)m_tArgs.get("-p");
            }

            if (!m_tArgs.containsKey("-o"))
                return usage("-o");
            String sOutput = (String)m_tArgs.get("-o");

            // The output path is checked through getFilePath before login. This call passes true
            // as the second argument, while report and archive pass false.
            final int nErr = OpenCatalogAction.getFilePath(sOutput, true, false);
            if (nErr != 0)
                return usage("-o : " + OpenCatalogAction.strFromErr(nErr));

            // Both options are stored as plain flags, so their presence alone turns them on.
            boolean bExcludeDesc = m_tArgs.containsKey("excludeDesc");
            boolean bIncremental = m_tArgs.containsKey("incremental");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            // The export handler is set up with the output file and options first, then the walker
            // feeds it every item under sPath.
            CaptionExportHandler tExport = new CaptionExportHandler();
            tExport.setExcludeDesc(bExcludeDesc);
            tExport.setExportIncremental(bIncremental);
            tExport.setOutputPath(sOutput);
            
            CatalogWalker tWalker = new CatalogWalker(tExport, null);
            tWalker.walk(sPath);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs rename on the account specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runRename() {
        try {

            // Both -old and -new are required here. This differs from replace, where -new may be
            // left out.
            if (!m_tArgs.containsKey("-old"))
                return usage("-old");
            String sOld = (String)m_tArgs.get("-old");

            if (!m_tArgs.containsKey("-new"))
                return usage("-new");
            String sNew = (String)m_tArgs.get("-new");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            CatalogmanagerPlugin.getConnection().renameAccount(sOld, sNew);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs forget on the account specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runForget() {
        try {

            String sName;
            int nType;

            // -username takes priority over -group. Type 0 means a user and 1 means a group, the
            // same codes printAccounts turns back into text.
            if (m_tArgs.containsKey("-username")) {
                nType = 0;
                sName = (String)m_tArgs.get("-username");

            } else if (m_tArgs.containsKey("-group")) {
                nType = 1;
                sName = (String)m_tArgs.get("-group");

            } else
                return usage("-username");

            int nCleanup = 0;
            // The cleanup flag is passed to forgetAccount as 1 when present and 0 otherwise.
            boolean bCleanup = m_tArgs.containsKey("cleanup");
            if (bCleanup)
                nCleanup = 1;

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            Account tAcct = CatalogmanagerPlugin.getCOFactory().createAccount(); 
            tAcct.setAccountType(nType);
            tAcct.setName(sName);
            CatalogmanagerPlugin.getConnection().forgetAccount(tAcct, nCleanup);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs create on the account specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runCreate() {
        try {

            String sName;
            int nType;

            // An account is chosen the same way as in runForget: -username is type 0, -group is
            // type 1, and neither gives a usage error.
            if (m_tArgs.containsKey("-username")) {
                nType = 0;
                sName = (String)m_tArgs.get("-username");

            } else if (m_tArgs.containsKey("-group")) {
                nType = 1;
                sName = (String)m_tArgs.get("-group");

            } else
                return usage("-username");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            Account tAcct = CatalogmanagerPlugin.getCOFactory().createAccount(); 
            tAcct.setAccountType(nType);
            tAcct.setName(sName);
            CatalogmanagerPlugin.getConnection().createAccount(tAcct);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs join on the account specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runJoin() {
        try {

            if (!m_tArgs.containsKey("-group"))
                return usage("-group");
            String sGroup = (String)m_tArgs.get("-group");

            // The positional arguments are the accounts to add to the group, in command-line
            // order.
            String[] aCols = new String[m_vArgs.size()];
            for (int i=0; i<aCols.length; i++) {
                aCols[i] = (String)m_vArgs.elementAt(i);
            }

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            CatalogmanagerPlugin.getConnection().joinGroup(sGroup, aCols);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Runs leave on the account specified by the command-line arguments.
     * @return if true, it succeeds
     */
    private boolean runLeave() {
        try {

            if (!m_tArgs.containsKey("-group"))
                return usage("-group");
            String sGroup = (String)m_tArgs.get("-group");

            // The positional arguments are the accounts to remove from the group, in command-line
            // order.
            String[] aCols = new String[m_vArgs.size()];
            for (int i=0; i<aCols.length; i++) {
                aCols[i] = (String)m_vArgs.elementAt(i);
            }

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            CatalogmanagerPlugin.getConnection().leaveGroup(sGroup, aCols);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Lists user's groups or group's members
     */
    private void printAccounts(Account[] aAccounts) {
        // Prints one "type<TAB>name" line per account to stderr. Type 0 prints "user", 1 prints
        // "group", and any other code prints "invalid". An empty array prints nothing.
        int nLen = aAccounts.length;
        for (int i=0; i<nLen; i++) {
            String sType = "invalid";
            int nType = aAccounts[i].getAccountType();
            if (nType == 0)
                sType = "user";
            else if (nType == 1)
                sType = "group";
            String sName = aAccounts[i].getName();
            System.err.println(sType+ "\t" + sName);
        }
    }

    /**
     * Lists user's groups
     * @return if true, it succeeds
     */
    private boolean runGroups() {
        try {

            // -member is required; the accounts it belongs to are printed through printAccounts.
            if (!m_tArgs.containsKey("-member"))
                return usage("-member");
            String sMember = (String)m_tArgs.get("-member");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            Account[] aAccounts = CatalogmanagerPlugin.getConnection().getGroups(sMember);
            printAccounts(aAccounts);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Lists group's members
     * @return if true, it succeeds
     */
    private boolean runMembers() {
        try {

            // -group is required; its member accounts are printed through printAccounts.
            if (!m_tArgs.containsKey("-group"))
                return usage("-group");
            String sGroup = (String)m_tArgs.get("-group");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            Account[] aAccounts = CatalogmanagerPlugin.getConnection().getMembers(sGroup);
            printAccounts(aAccounts);

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Checks whether member is in group
     * @return if true, it succeeds
     */
    private boolean runBelongs() {
        try {

            if (!m_tArgs.containsKey("-group"))
                return usage("-group");
            String sGroup = (String)m_tArgs.get("-group");

            if (!m_tArgs.containsKey("-member"))
                return usage("-member");
            String sMember = (String)m_tArgs.get("-member");

            String sTitle = login();
            if (sTitle == null)
                return usage("xxx");

            boolean bBelongs = CatalogmanagerPlugin.getConnection().isMember(sGroup, sMember);
            // The answer is printed as "true" or "false" on stderr. The method returns true in
            // both cases, because success means the query ran, not that the account is a member.
            if (bBelongs)
                System.err.println("true");
            else
                System.err.println("false");

            return true;

        } catch (Exception e) {
            System.err.println(e);
        }

        return false;
    }

    /**
     * Run a command-line specified report or task
     */
    private boolean runCmd(String sCmd) {
        // report, replace and export are always available. Every other command needs
        // -experimental; without it, or for an unknown name, usage(sCmd) prints 'Missing or bad
        // option "<cmd>"' and returns false. Names are compared case-sensitively, so "mergeout"
        // does not match "mergeOut".
        if (sCmd.equals("report"))
            return runReport();

        if (sCmd.equals("replace"))
            return runReplace();

        if (sCmd.equals("export"))
            return runExport();
        
        if (!m_bExperimental)
            return usage(sCmd);
        
        if (sCmd.equals("archive"))
            return runArchive();

        if (sCmd.equals("unarchive"))
            return runUnarchive();

        if (sCmd.equals("mergeOut"))
            return runMergeout();

        if (sCmd.equals("mergeIn"))
            return runMergein();

        if (sCmd.equals("renameAccount"))
            return runRename();

        if (sCmd.equals("forgetAccount"))
            return runForget();

        if (sCmd.equals("createAccount"))
            return runCreate();

        if (sCmd.equals("joinGroup"))
            return runJoin();

        if (sCmd.equals("leaveGroup"))
            return runLeave();

        if (sCmd.equals("getGroups"))
            return runGroups();

        if (sCmd.equals("getMembers"))
            return runMembers();

        if (sCmd.equals("belongs"))
            return runBelongs();

        return usage(sCmd);
    }

    /**
     * Returns a specific argument
     * @return value of that argument
     */
    public static String getArg(String sArg) {
        // Returns null when the key is absent. Keys are as processCmdLine stored them, so a caller
        // asks for "catalog" or "-online", not "-f".
        return (String)m_tArgs.get(sArg);
    }

    /**
     * Show error message
     */
    public static void openError(Shell shell, String title, String message) {
        // A null shell is replaced with the plugin's shell before the dialog opens.
        if (bUIInitialized) {
            if (shell == null)
                shell = CatalogmanagerPlugin.getShell();
            MessageDialog.openError(shell, title, message);
        }
    }

    /**
     * Show error message
     */
    public static void openError(String title, String message) {
        if (bUIInitialized) {
            openError(null, title, message);
        }
    }
    
    /**
     * Show error message
     */
    public static void openError(String title, CMException e) {
        // With a shell, the CMException overload is used. Without one, a dialog with a null shell
        // shows only the localized message.
        if (bUIInitialized) {
            Shell shell = CatalogmanagerPlugin.getShell();
            if (shell != null)
                openError(shell, title, e);
            else
                MessageDialog.openError(shell, title, e.getLocalizedMessage());
        }
    }

    /**
     * Show error message
     */
    public static void openError(Shell shell, String title, CMException e) {
        // Exceptions without details fall back to the plain message dialog.
        if (bUIInitialized) {
            if (e.getDetails() == null)
                openError(null, title, e.getLocalizedMessage());
            else
                // this will show the SAW error details appropriately.
                openError(null, title, e.getLocalizedMessage(), e.getDetails());
        }
    }

    public static void openAxisError(Shell shell, String title, AxisFault e) {
        if (bUIInitialized) {            
            // A fault with no cause shows its message alone. Otherwise the cause picks a more
            // specific message in the Throwable overload.
            Throwable cause = e.getCause();
            if (cause == null)
                openError(null, title, e.getLocalizedMessage());
            else
                // this will show the the cause appropriately.
                openError(null, title, e.getLocalizedMessage(), cause);
        }
    }

    public static void openError(Shell shell, String title, String message,
            Throwable cause) {
        
        if (!bUIInitialized)
            return;
        
        // A leading ';' is dropped from the message. The message must not be empty, or charAt(0)
        // throws.
        if (message.charAt(0) == ';')
            message = message.substring(1);  
           
        if (cause instanceof SSLHandshakeException) {
            // The certificate-validation class is looked up by name, so this code still runs on a
            // JVM that lacks it; validationException then stays null and the generic handshake
            // message is used. The match compares exact classes, so a subclass of
            // ValidatorException gets the handshake message too.
            Throwable sslCause = ((SSLHandshakeException)cause).getCause();
            Class validationException = null;
            try {
                validationException = Class.forName("sun.security.validator.ValidatorException");
            } catch (ClassNotFoundException ef) {
                ;
            }

            if (validationException != null && sslCause != null && sslCause.getClass().equals(validationException)) {
                String errorMessage =  Messages.ErrorCertInvalid + "\r\n\r\nDetails: " + message; //$NON-NLS-1$
            	openError(null, title, errorMessage);
            } else {
                String errorMessage =  Messages.ErrorSSLHandshakeFailed + "\r\n\r\nDetails: " + message; //$NON-NLS-1$
            	openError(null, title, errorMessage);
            }
        } else if (cause instanceof ConnectException) {
            // Each known cause type gets its own localized heading, followed by a blank line and
            // "Details:" plus the original message. Any other cause gets the fixed unknown-error
            // text.
            String errorMessage =  Messages.ErrorConnectionFailed + "\r\n\r\nDetails: " + message; //$NON-NLS-1$ 
        	openError(null, title, errorMessage);
        } else if (cause instanceof UnknownHostException) {
            String errorMessage =  Messages.ErrorUnknownHostException + "\r\n\r\nDetails: " + message; //$NON-NLS-1$ 
        	openError(null, title, errorMessage);
        } else {
        	openError(null, title, "Unknown error occured. See details.\r\n\r\nDetails: " + message); //$NON-NLS-1$
        }
    }

    public static void openError(Shell shell, String title, String message,
            Element[] aDetails) {
        if (bUIInitialized) {
            // Shows the message through the three-argument overload with a null shell, which then
            // uses the plugin shell.
            openError(null, title, message);
        }
    }

    /**
     * The ini name is resolved against the working directory through Path. CLEAN_CONFIG is the
     * exact text removed from it.
     */
    private static String INI_FILE = "catalogmanager.ini"; //$NON-NLS-1$
    private static String CLEAN_CONFIG = "-Dosgi.clean=true"; //$NON-NLS-1$
    
    private void updateConfigFile() throws IOException {

        // Copies the ini file to a temp file, removing the clean option along the way, and
        // replaces the original only when something changed. If the ini file is missing, it
        // returns without writing anything.
        File iniFile = new Path(INI_FILE).toFile();
        if (!iniFile.exists())
            return;
        // The temp file is created next to the ini file, so the final rename stays within one
        // directory.
        File fileTmp = File.createTempFile(iniFile.getName(), "tmp", iniFile.getAbsoluteFile().getParentFile()); //$NON-NLS-1$

        BufferedReader br = null;
        BufferedWriter bw = null;
        boolean found = false;

        try {
            br = new BufferedReader(new FileReader(iniFile));
            bw = new BufferedWriter(new FileWriter(fileTmp));
            String line = null;

            while ((line = br.readLine()) != null) {
                // Only the first occurrence on each line is cut out; surrounding text is kept. For
                // example, "-vmargs -Dosgi.clean=true -Xmx512m" becomes "-vmargs  -Xmx512m", with
                // two spaces.
                int pos = line.indexOf(CLEAN_CONFIG);
                if (pos != -1) {
                    line = line.substring(0, pos) + "" + line.substring(pos + CLEAN_CONFIG.length()); //$NON-NLS-1$
                    found = true;
                }
                bw.write(line);
                bw.newLine();
            }
        } finally {
            // Close errors are ignored. If opening the reader failed, br is still null, and the
            // resulting NullPointerException is swallowed here too.
            try {
                br.close();
            } catch (Exception e) {
                ;
            }
            try {
                bw.close();
            } catch (Exception e) {
                ;
            }
        }
        if (found) {
            // The original is deleted before the rename, because File.renameTo may fail when the
            // target already exists. Without a match, the temp copy is deleted and the ini file
            // stays untouched.
            if (iniFile.delete())
                fileTmp.renameTo(iniFile);
        } else
            fileTmp.delete();
    }
}
