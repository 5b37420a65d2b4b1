// The Android part of the Maven build (a JDK single-file program, run by exec-maven-plugin before compiling):
// unpacks the AARs, merges the manifests, compiles and links the resources with Debian's aapt2 against the
// framework-res.apk given, keeps the numbers of the committed R.java (stable ids) and compiles the libraries'
// R classes. Usage: java build/AndroidResources.java <basedir> <framework-res.apk> <aar paths, ':'-separated>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every step is a static method called from main in a fixed order, and all of them share the
 * static fields below. main sets those fields first, so the helpers rely on main having run up to
 * that point.
 */
public class AndroidResources {
    /**
     * The app's package name. It fills in a missing manifest package and replaces ${applicationId}
     * in library manifests. It also locates the committed R.java, prefixes the names matched in
     * the emitted ids, and marks the one package that gets no generated R class.
     */
    static final String APP = "daily.notes.notepad.todolist";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * base is the project directory, and out holds every intermediate file under target/android.
     * classes is the compiler output directory, where library jars are unpacked and R classes
     * compiled.
     */
    static Path base, out, classes;
    static String framework;
    /**
     * Attribute names the framework declares, without the android: prefix. They are filled before
     * any AAR is unpacked, because rewriteResources and clean drop every android: attribute not in
     * this set. An empty set would strip all of them.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        framework = args[1];
        out = base.resolve("target/android");
        classes = base.resolve("target/classes");
        Files.createDirectories(out);
        Files.createDirectories(classes);
        // quiet is true so the long dump is not echoed. A line such as "resource 0x...
        // attr/textColor" adds textColor.
        for (String line : run(true, "aapt2", "dump", "resources", framework).split("\n")) {
            Matcher m = Pattern.compile("resource 0x\\S+ attr/(\\S+)").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        List<Aar> aars = new ArrayList<>();
        // A missing third argument gives one empty string, which fails the .aar test, so the list
        // of AARs stays empty. Entries that don't end in .aar are ignored.
        for (String p : (args.length > 2 ? args[2] : "").split(File.pathSeparator))
            if (p.endsWith(".aar")) aars.add(unpack(Paths.get(p)));

        // Merged first, because every link below needs the manifest path.
        Path manifest = mergeManifests(aars);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--manifest", manifest.toString(), "-I", framework,
                "--auto-add-overlay", "--min-sdk-version", "21"));
        // AARs are added in reverse order. With aapt2's overlay semantics the last conflicting -R
        // wins, so the first-listed AAR beats later ones, and the app's own res, added after all
        // of them, beats every AAR.
        for (int i = aars.size() - 1; i >= 0; i--)
            if (aars.get(i).flata != null) link.addAll(List.of("-R", aars.get(i).flata.toString()));
        // stubs/res goes before src/main/res, so the app's resources override the stubs. A missing
        // directory is skipped. For example, src/main/res compiles to out/src_main_res.flata.
        for (String dir : List.of("stubs/res", "src/main/res")) {
            Path res = base.resolve(dir);
            if (!Files.isDirectory(res)) continue;
            Path flata = out.resolve(dir.replace('/', '_') + ".flata");
            run(false, "aapt2", "compile", "--dir", res.toString(), "-o", flata.toString());
            link.addAll(List.of("-R", flata.toString()));
        }
        // First link: the real names of the resources (style/Theme.Notepad where R.java says Theme_Notepad).
        Path names = out.resolve("names.txt"), stable = out.resolve("stable-ids.txt");
        // A copy, so the first link's -o and --emit-ids never reach the final link.
        List<String> first = new ArrayList<>(link);
        // first.ap_ is not used afterwards. Only names.txt, each resource name with the id aapt2
        // picked, is read.
        first.addAll(List.of("-o", out.resolve("first.ap_").toString(), "--emit-ids", names.toString()));
        run(false, first.toArray(new String[0]));
        writeStableIds(names, stable);
        // --stable-ids makes aapt2 reuse the pinned numbers, and R.txt lists every final symbol
        // for libraryRClasses. This call must follow writeStableIds.
        link.addAll(List.of("-o", out.resolve("resources.ap_").toString(), "--output-text-symbols",
                out.resolve("R.txt").toString(), "--stable-ids", stable.toString()));
        run(false, link.toArray(new String[0]));
        libraryRClasses(aars);
    }

    /**
     * One library. flata stays null when the archive has no res/ folder, and pkg stays null when
     * there is no manifest or it has no package attribute.
     */
    static class Aar {
        String name, pkg;
        Path dir, flata, rTxt, manifest;
    }

    // classes.jar and libs/*.jar into target/classes; res/ (without -v30+ folders), R.txt and the manifest kept.
    static Aar unpack(Path aarFile) throws Exception {
        Aar aar = new Aar();
        aar.name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
        aar.dir = out.resolve("aars").resolve(aar.name);
        aar.rTxt = aar.dir.resolve("R.txt");
        aar.manifest = aar.dir.resolve("AndroidManifest.xml");
        // .done is written only after extraction and compilation succeed, so a failed run leaves
        // no marker and the next run redoes the whole archive. While the marker exists the archive
        // is not reread.
        Path done = aar.dir.resolve(".done");
        if (!Files.exists(done)) {
            Files.createDirectories(aar.dir);
            try (ZipFile zip = new ZipFile(aarFile.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Jars are unpacked straight into target/classes, so every library's classes
                    // share one tree. A later archive's class with the same name replaces an
                    // earlier one.
                    if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                        try (InputStream in = zip.getInputStream(e)) { extractJar(in); }
                    } else if (n.startsWith("res/") && !n.matches("res/[^/]*-v([3-9]\\d|\\d{3})(-[^/]*)?/.*")
                            || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        // Reached for res/ files outside folders qualified -v30 or higher. The
                        // pattern wants two digits starting 3–9, or any three digits, so
                        // values-v31/ is dropped and values-v21/ is kept. It is also reached for
                        // R.txt and the manifest.
                        Path t = aar.dir.resolve(n);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // The rewrite must come before aapt2 compile, which reads the files as rewritten.
            Path res = aar.dir.resolve("res");
            if (Files.isDirectory(res)) {
                rewriteResources(res);
                run(false, "aapt2", "compile", "--dir", res.toString(), "-o", aar.dir.resolve("res.flata").toString());
            }
            Files.writeString(done, "");
        }
        // flata and pkg are set on every run, including cached ones, because they are not stored.
        if (Files.exists(aar.dir.resolve("res.flata"))) aar.flata = aar.dir.resolve("res.flata");
        if (Files.exists(aar.manifest)) {
            // A regex rather than a parser: the first package="..." anywhere in the text wins.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.manifest));
            if (m.find()) aar.pkg = m.group(1);
        }
        return aar;
    }

    /**
     * Reads a nested jar entry by entry from the AAR's stream. The caller's try closes that
     * stream.
     */
    static void extractJar(InputStream in) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest, module-info and signature files are skipped. Every jar may carry
            // its own copy, and they would all land on the same path in the shared tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path t = classes.resolve(n);
            Files.createDirectories(t.getParent());
            // Files.copy stops at the end of the current entry, so the loop goes on to the next
            // one.
            Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // What aapt2 2.19 with an API 29 framework rejects: macros, bare apostrophes, newer android: attributes.
    static void rewriteResources(Path res) throws IOException {
        // Two passes. Macro definitions are gathered from every XML file first, because a file can
        // use a macro defined in another file.
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String x = Files.readString(f), y = macro.matcher(x).replaceAll("");
            // At most five rounds, so a macro whose body names another macro is expanded as well.
            // An unknown name such as @macro/foo stays as written.
            for (int i = 0; i < 5 && y.contains("@macro/"); i++)
                y = Pattern.compile("@macro/([\\w.]+)").matcher(y).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            // An unknown android: attr declaration becomes a local string attr: <attr
            // name="android:foo"/> turns into <attr name="android_foo" format="string"/>.
            // quoteReplacement keeps any $ or \ in kept text literal.
            y = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>").matcher(y).replaceAll(r -> frameworkAttrs.contains(r.group(1))
                    ? Matcher.quoteReplacement(r.group()) : "<attr name=\"android_" + r.group(1) + "\" format=\"string\"/>");
            // Style items that set an unknown android: attribute are removed, both self-closing
            // ones and ones with a body. The lazy match stops at the first </item>.
            y = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL).matcher(y)
                    .replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            // Any remaining unknown android:x="..." attribute is deleted together with its leading
            // whitespace.
            y = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(y)
                    .replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            // Apostrophes in a string body that are not already escaped get a backslash, so it's
            // becomes it\'s. A body starting with a double quote is left as it is.
            y = Pattern.compile("(<string [^>]*>)(.*?)(</string>)", Pattern.DOTALL).matcher(y).replaceAll(r -> Matcher.quoteReplacement(
                    r.group(1) + (r.group(2).startsWith("\"") ? r.group(2) : r.group(2).replaceAll("(?<!\\\\)'", "\\\\'")) + r.group(3)));
            // Only changed files are written.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    // The app's manifest plus each AAR's permissions and <application> children (same-named components merged).
    static Path mergeManifests(List<Aar> aars) throws Exception {
        // Parsed namespace-aware, so android: and tools: attributes can be read by namespace URI.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = app.getDocumentElement();
        if (!root.hasAttribute("package")) root.setAttribute("package", APP);
        // The first <application> of the app manifest receives every library component and is the
        // point permissions are inserted before.
        Element application = (Element) root.getElementsByTagName("application").item(0);
        // Keys are the tag plus android:name, such as "activity com.lib.Foo", so an activity and a
        // service with the same name stay apart.
        Map<String, Element> components = new HashMap<>();
        Set<String> permissions = new HashSet<>();
        // Seeded with the app's permissions, so library duplicates of them are skipped.
        for (Element e : children(root)) if (e.getTagName().equals("uses-permission")) permissions.add(e.getAttributeNS(ANDROID_NS, "name"));
        for (Element e : children(application)) components.put(e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name"), e);
        for (Aar aar : aars) {
            if (!Files.exists(aar.manifest)) continue;
            Document lib = f.newDocumentBuilder().parse(aar.manifest.toFile());
            for (Element e : children(lib.getDocumentElement())) {
                // Set.add returns false for a name already seen, so each permission is added once,
                // before <application>.
                if (e.getTagName().equals("uses-permission") && permissions.add(e.getAttributeNS(ANDROID_NS, "name")))
                    root.insertBefore(clean(app, e, aar.pkg), application);
                if (!e.getTagName().equals("application")) continue;
                for (Element c : children(e)) {
                    if (c.getTagName().equals("property") || "remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) continue;
                    // Cleaned before the key is built, so a relative ".Foo" becomes "com.lib.Foo"
                    // and can match an entry the app wrote in full.
                    Element copy = clean(app, c, aar.pkg);
                    String key = copy.getTagName() + " " + copy.getAttributeNS(ANDROID_NS, "name");
                    Element same = components.get(key);
                    // A new component is recorded as well, so later AARs merge into it.
                    if (same == null) { application.appendChild(copy); components.put(key, copy); continue; }
                    // For a component that already exists, only children whose tag plus name is
                    // new are moved in, and the existing attributes stay. An intent-filter has an
                    // empty name, so its key is just "intent-filter" and a second one is not
                    // added.
                    Set<String> have = new HashSet<>();
                    for (Element s : children(same)) have.add(s.getTagName() + s.getAttributeNS(ANDROID_NS, "name"));
                    // children returns a snapshot list, so moving s out of copy does not disturb
                    // the loop.
                    for (Element s : children(copy)) if (have.add(s.getTagName() + s.getAttributeNS(ANDROID_NS, "name"))) same.appendChild(s);
                }
            }
        }
        Path merged = out.resolve("AndroidManifest.xml");
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(app), new StreamResult(merged.toFile()));
        return merged;
    }

    /**
     * importNode is needed before a node from the library document can go into the app document.
     * On the copy and each descendant, tools: attributes and unknown android: attributes are
     * dropped. The rest get ${applicationId} replaced with APP. A leading-dot android:name gets
     * the library package, so .Foo becomes com.lib.Foo, and with no package it stays .Foo.
     */
    static Element clean(Document into, Element e, String pkg) {
        Element c = (Element) into.importNode(e, true);
        for (Element x : descendants(c)) {
            NamedNodeMap attrs = x.getAttributes();
            // The loop runs backwards because removing an attribute shifts the later indices of
            // the live map.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr a = (Attr) attrs.item(i);
                if (TOOLS_NS.equals(a.getNamespaceURI()) || ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) {
                    x.removeAttributeNode(a);
                    continue;
                }
                String v = a.getValue().replace("${applicationId}", APP);
                if (ANDROID_NS.equals(a.getNamespaceURI()) && a.getLocalName().equals("name") && v.startsWith(".") && pkg != null) v = pkg + v;
                a.setValue(v);
            }
        }
        return c;
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    /**
     * Pre-order traversal that includes e itself.
     */
    static List<Element> descendants(Element e) {
        List<Element> l = new ArrayList<>(List.of(e));
        for (Element c : children(e)) l.addAll(descendants(c));
        return l;
    }

    // Pins each resource that a field of the committed R.java names to that field's number.
    static void writeStableIds(Path names, Path stable) throws IOException {
        // A "class X {" line sets the current type. Each later "int name = 0x...;" line records
        // type/name, for example string/app_name. int[] lines don't match, so arrays are never
        // pinned.
        String rJava = Files.readString(base.resolve("src/main/java/" + APP.replace('.', '/') + "/R.java"));
        Map<String, String> ids = new HashMap<>();
        String type = null;
        for (String line : rJava.split("\n")) {
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line), v = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+);").matcher(line);
            if (c.find()) type = c.group(1);
            else if (v.find() && type != null) ids.put(type + "/" + v.group(1), v.group(2));
        }
        StringBuilder sb = new StringBuilder();
        Set<String> used = new HashSet<>();
        // Lines look like "APP:style/Theme.Notepad = ...". Dots become underscores, so the lookup
        // finds R.style.Theme_Notepad. Names with no field get no line, and aapt2 picks their ids
        // freely.
        for (String line : Files.readAllLines(names)) {
            Matcher m = Pattern.compile("^" + Pattern.quote(APP) + ":(\\w+)/(\\S+) = ").matcher(line);
            if (!m.find()) continue;
            String id = ids.get(m.group(1) + "/" + m.group(2).replace('.', '_'));
            // used lets each number pin one resource only: the first name in names.txt that maps
            // to it.
            if (id != null && used.add(id)) sb.append(APP).append(':').append(m.group(1)).append('/').append(m.group(2)).append(" = ").append(id).append('\n');
        }
        Files.writeString(stable, sb.toString());
    }

    // Each AAR package's R class with its R.txt symbols at our numbers; com.calldorado.android.R (the stand-in's) gets all.
    static void libraryRClasses(List<Aar> aars) throws Exception {
        List<String> ours = Files.readAllLines(out.resolve("R.txt"));
        Path stamp = out.resolve("R.txt.compiled");
        // Returns early when R.txt equals the copy saved after the last compile and the fixed
        // package's R.class exists. The stamp is written last, so a failed compile is retried on
        // the next run.
        if (Files.exists(stamp) && Files.readAllLines(stamp).equals(ours) && Files.exists(classes.resolve("com/calldorado/android/R.class"))) return;
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : ours) {
            // R.txt lines read "<int|int[]> <type> <name> <value>". The limit of 4 keeps an array
            // value like "{ 0x..., 0x... }" whole. The key is "type name", such as "string
            // app_name".
            String[] p = line.split(" ", 4);
            if (p.length == 4) symbols.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Aar aar : aars) {
            if (aar.pkg == null || !Files.exists(aar.rTxt)) continue;
            // AARs sharing a package share one set. Only symbols present in the app's final R.txt
            // are kept, so library R fields carry the numbers aapt2 actually assigned.
            Set<String> keys = byPackage.computeIfAbsent(aar.pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(aar.rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length == 4 && symbols.containsKey(p[1] + " " + p[2])) keys.add(p[1] + " " + p[2]);
            }
        }
        // Put after the loop, so this package gets every symbol, replacing whatever its AAR
        // listed.
        byPackage.put("com.calldorado.android", new TreeSet<>(symbols.keySet()));
        Path src = out.resolve("rsrc");
        List<File> sources = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            // The app's own package is skipped, because its R class comes from the committed
            // R.java.
            if (e.getValue().isEmpty() || e.getKey().equals(APP)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] p = symbols.get(key).split(" ", 4);
                // "int string app_name 0x..." becomes a static final int. An int[] value is a
                // brace list, used here as an array initializer on a non-final field.
                String decl = p[0].equals("int[]") ? "public static int[] " + p[2] + " = " + p[3] + ";" : "public static final int " + p[2] + " = " + p[3] + ";";
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
            }
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
            // TreeMap and TreeSet keep the nested classes and fields sorted, so the output is the
            // same for the same input.
            types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path file = src.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n").toString());
            sources.add(file.toFile());
        }
        // getSystemJavaCompiler gives null on a runtime without a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            // Compiled into target/classes, beside the unpacked library classes.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "--release", "17", "-nowarn"), null,
                    fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("library R classes did not compile");
        }
        Files.write(stamp, ours);
    }

    /**
     * stderr is merged into stdout and read fully before waitFor, so the process can't stall on a
     * full pipe. On a non-zero exit it prints the output and throws with at most 200 characters of
     * the command. Otherwise it echoes up to 4000 characters unless quiet is set.
     */
    static String run(boolean quiet, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(text);
            throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, 200 > String.join(" ", cmd).length() ? String.join(" ", cmd).length() : 200));
        }
        if (!quiet && !text.isBlank()) System.out.println(text.length() > 4000 ? text.substring(0, 4000) + "…" : text);
        return text;
    }
}
