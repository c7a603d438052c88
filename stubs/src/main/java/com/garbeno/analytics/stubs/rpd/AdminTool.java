/*
 * Stand-in for the BI server's Administration Tool run in batch mode (AdminTool /command <file>), which can't be
 * had here; started by the script stubs/saroot/server/bin/AdminTool. A stand-in repository ("rpd") is the
 * repository XML itself. The command file holds the lines RepositoryHelper.performConsistencyCheck writes:
 *   Open <repository> <user> <password>
 *   Hide
 *   ConsistencyCheck <log file>
 *   Exit
 * The consistency check reads the repository and writes to the log file every reference (Ref... element of a
 * declared object) that names no declared object of that kind, then the count of errors.
 */
package com.garbeno.analytics.stubs.rpd;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdminTool
{
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");

    public static void main(String[] args) throws Exception
    {
        if (args.length != 2 || !"/command".equalsIgnoreCase(args[0])) {
            System.err.println("usage: AdminTool /command <command file>");
            System.exit(2);
        }
        List<String> lines = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
        String repository = null;
        for (String line : lines) {
            if (line.startsWith("Open ")) {
                // Open <repository> <user> <password>: the password may be empty, the path may hold spaces
                String rest = line.substring(5);
                rest = rest.substring(0, rest.lastIndexOf(' '));
                repository = rest.substring(0, rest.lastIndexOf(' '));
            } else if (line.startsWith("ConsistencyCheck ")) {
                consistencyCheck(repository, line.substring("ConsistencyCheck ".length()));
            } else if (line.equals("Exit")) {
                return;
            } else if (!line.equals("Hide") && !line.isEmpty()) {
                System.err.println("AdminTool: unknown command " + line);
            }
        }
    }

    static void consistencyCheck(String repository, String logFile) throws IOException
    {
        try (PrintWriter log = new PrintWriter(Files.newBufferedWriter(Paths.get(logFile), StandardCharsets.UTF_8))) {
            log.println("Consistency check of " + repository);
            if (repository == null || !new File(repository).isFile()) {
                log.println("ERROR  The repository " + repository + " can't be opened.");
                return;
            }
            Document document;
            try {
                document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(repository));
            } catch (Exception e) {
                log.println("ERROR  The repository can't be read: " + e.getMessage());
                return;
            }
            NodeList declare = document.getElementsByTagName("DECLARE");
            Set<String> declared = new HashSet<String>();
            List<Element> objects = new ArrayList<Element>();
            for (int i = 0; i < declare.getLength(); i++) {
                for (Node child = declare.item(i).getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element) {
                        Element object = (Element) child;
                        objects.add(object);
                        if (object.hasAttribute("name")) {
                            declared.add(object.getTagName() + ":" + key(qualifiedName(object)));
                        }
                    }
                }
            }
            int errors = 0;
            for (Element object : objects) {
                NodeList descendants = object.getElementsByTagName("*");
                for (int i = 0; i < descendants.getLength(); i++) {
                    Element ref = (Element) descendants.item(i);
                    String kind = ref.getTagName();
                    if (!kind.startsWith("Ref") || !ref.hasAttribute("qualifiedName")) {
                        continue;
                    }
                    String target = ref.getAttribute("qualifiedName");
                    if (!declared.contains(kind.substring(3) + ":" + key(target))) {
                        errors++;
                        log.println("ERROR  " + object.getTagName() + " " + qualifiedName(object) + ": " + kind.substring(3)
                            + " " + target + " does not exist.");
                    }
                }
            }
            log.println("Consistency check completed: " + errors + " error(s).");
        }
    }

    /** The qualified name of a declared object: its parent's qualified name, a dot and its quoted name. */
    private static String qualifiedName(Element object)
    {
        String name = "\"" + object.getAttribute("name") + "\"";
        return object.hasAttribute("parentName") ? object.getAttribute("parentName") + "." + name : name;
    }

    /** A qualified name reduced to its non-empty quoted parts: "SA".."Table"."Column" and "SA"."Table"."Column" agree. */
    private static String key(String qualifiedName)
    {
        StringBuilder key = new StringBuilder();
        Matcher matcher = QUOTED.matcher(qualifiedName);
        while (matcher.find()) {
            if (!matcher.group(1).isEmpty()) {
                key.append('\u0000').append(matcher.group(1));
            }
        }
        return key.toString();
    }
}
