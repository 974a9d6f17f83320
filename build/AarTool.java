// Build helper run by Maven (exec-maven-plugin) with the JDK's single-file source launcher:
//   java build/AarTool.java key=value ...
// It does, for a Maven build without the Android Gradle Plugin:
//  1. unpacks every AAR listed (by maven-dependency-plugin:build-classpath) and puts the classes of its
//     classes.jar and libs/*.jar into a class directory (target/classes or target/test-classes);
//  2. copies the app's and the AARs' res/ folders into a staging folder, rewriting what Debian's aapt
//     (v1, Android 10) cannot read (see normalize*());
//  3. runs aapt package -> resources.ap_ + R.java of the app package + R.txt;
//  4. writes an R.java for each library package from the library's own R.txt, with the app's IDs;
//  5. source selection: copies the source folders (sources=a,b) into one folder (selected=), less the paths
//     listed in build/excluded-sources.txt (excluded=; "path reason" a line), for kotlinc and javac.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    static Map<String, String> opt = new HashMap<>();
    static Set<String> frameworkAttrs = new HashSet<>();
    static int maxApi = 29; // framework-res.apk of Debian's aapt is Android 10
    // aapt v1 has no "navigation" type: res/navigation is staged as this type (default xml). If public.xml pins
    // navigation and xml at different type ids, set navType to a type that neither the app nor a library uses
    // (transition, menu, font...): one aapt type can have only one type id.
    static String navType = "xml";

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(opt.get("work"));
        Path classes = Paths.get(opt.get("classes")), testClasses = Paths.get(opt.get("testClasses"));
        Path gen = Paths.get(opt.get("gen"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = opt.get("framework");
        maxApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        navType = opt.getOrDefault("navType", "xml");
        Files.createDirectories(work);
        if (opt.containsKey("selected")) selectSources();

        // framework attributes known to this framework-res.apk (aapt rejects any other android:xxx)
        for (String l : run(List.of(aapt, "dump", "resources", framework), false).split("\n")) {
            Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(l);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }

        List<Path> mainAars = readList(opt.get("mainAars"));
        List<Path> testAars = readList(opt.get("testAars"));
        testAars.removeAll(mainAars);

        List<Lib> libs = new ArrayList<>();
        for (Path aar : mainAars) libs.add(unpack(aar, work.resolve("aars"), classes));
        removeStaleClasses(libs, work.resolve("aars"), classes);
        for (Path aar : testAars) unpack(aar, work.resolve("aars"), testClasses);

        // --- stage resources -------------------------------------------------------------
        Path stage = work.resolve("res");
        deleteTree(stage);
        List<String> navNames = new ArrayList<>();
        Path appRes = Paths.get(opt.get("res"));
        Path appStage = stage.resolve("0-app");
        if (Files.isDirectory(appRes)) copyRes(appRes, appStage, navNames);
        // --- stage the manifest (AGP-style manifests have no package= and no <uses-sdk>) ---------
        Path manifest = work.resolve("AndroidManifest.xml");
        String appPkg = stageManifest(Paths.get(opt.get("manifest")), manifest);

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework,
                "-F", opt.get("apk"), "-J", work.resolve("r-app").toString(),
                "--output-text-symbols", work.toString()));
        if (opt.containsKey("extraAaptArgs")) cmd.addAll(Arrays.asList(opt.get("extraAaptArgs").trim().split("\\s+")));
        cmd.add("-S"); cmd.add(appStage.toString());
        // public.xml: an id pinned there must be declared in values (an @+id in a layout is not enough:
        // "Public symbol id/x declared here is not defined"); declared in an overlay so that a second
        // declaration next to the app's own <item type="id"> is no "already defined" error
        Path pinnedIds = stage.resolve("00-pinned-ids");
        if (writePinnedIds(appStage, pinnedIds, navNames)) { cmd.add("-S"); cmd.add(pinnedIds.toString()); }
        int n = 1;
        for (Lib lib : libs) {
            if (lib.res == null) continue;
            Path dst = stage.resolve(String.format("%02d-", n++) + lib.name);
            copyRes(lib.res, dst, navNames);
            cmd.add("-S"); cmd.add(dst.toString());
        }
        if (!literalColors.isEmpty()) { // the colours that normalizeXml took out of drawable attributes
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            literalColors.forEach((name, value) -> sb.append("    <color name=\"").append(name).append("\">").append(value).append("</color>\n"));
            Path dst = stage.resolve("00-literal-colors/values");
            Files.createDirectories(dst);
            Files.writeString(dst.resolve("colors.xml"), sb.append("</resources>\n"));
            cmd.add("-S"); cmd.add(dst.getParent().toString());
        }
        Path assets = Paths.get(opt.get("manifest")).getParent().resolve("assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }

        // --- aapt ------------------------------------------------------------------------
        deleteTree(work.resolve("r-app"));
        Files.createDirectories(work.resolve("r-app"));
        Files.createDirectories(Paths.get(opt.get("apk")).getParent());
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, true);

        // --- R classes -------------------------------------------------------------------
        deleteTree(gen);
        Path appR = work.resolve("r-app").resolve(appPkg.replace('.', '/')).resolve("R.java");
        String rSrc = Files.readString(appR);
        Map<String, String> sym = readRTxt(work.resolve("R.txt"));
        if (!navNames.isEmpty()) { // res/navigation was staged as res/<navType>: give R a navigation class too
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String nm : navNames) {
                String v = sym.get("int " + navType + " " + nm);
                nav.append("        public static final int ").append(nm).append("=").append(v).append(";\n");
                sym.put("int navigation " + nm, v);
            }
            nav.append("    }\n");
            int end = rSrc.lastIndexOf('}');
            rSrc = rSrc.substring(0, end) + nav + "}\n";
        }
        Path appOut = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(appOut.getParent());
        Files.writeString(appOut, rSrc);
        // the app's R again for each package in rPackages whose code names an R of its own (app.R, a bare R)
        for (String pkg : opt.getOrDefault("rPackages", "").split(",")) {
            if (pkg.isBlank()) continue;
            Path out = gen.resolve(pkg.trim().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, rSrc.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg.trim() + ";"));
        }

        Set<String> done = new HashSet<>(Set.of(appPkg));
        int libR = 0, missing = 0;
        for (Lib lib : libs) {
            if (lib.rTxt == null || lib.pkg == null || !done.add(lib.pkg)) continue;
            missing += writeLibR(lib, sym, gen);
            libR++;
        }
        Files.writeString(work.resolve("missing-symbols.txt"), missingLog);
        if (!dropped.isEmpty()) System.out.println("[aar-tool] left out (API > " + maxApi + "): " + dropped);
        System.out.printf("[aar-tool] %d AARs (%d test), %d res dirs, R for %s + %d library packages, %d library symbols missing (set to 0), %d ms%n",
                mainAars.size() + testAars.size(), testAars.size(), n, appPkg, libR, missing, System.currentTimeMillis() - t0);
    }

    // ------------------------------------------------------------------------------------
    static class Lib { String name, pkg; Path res, rTxt; }

    static Lib unpack(Path aar, Path aarsDir, Path classDir) throws IOException {
        Lib lib = new Lib();
        lib.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = aarsDir.resolve(lib.name);
        Path stamp = dir.resolve(".unpacked");
        Path classStamp = classDir.resolve("META-INF/aar-tool/" + lib.name);
        boolean fresh = Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0;
        if (!fresh) {
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir, null);
            Files.createDirectories(dir);
            Files.writeString(stamp, aar.toString());
        }
        if (!Files.exists(classStamp) || Files.getLastModifiedTime(classStamp).compareTo(Files.getLastModifiedTime(aar)) < 0) { // classes of the AAR -> class directory
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path j : jars) try (InputStream in = Files.newInputStream(j)) { unzip(in, classDir, lib.name); }
            Files.createDirectories(classStamp.getParent());
            Files.writeString(classStamp, aar.toString());
        }
        Path mf = dir.resolve("AndroidManifest.xml");
        lib.pkg = Files.exists(mf) ? manifestPackage(Files.readString(mf)) : null;
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) { if (s.anyMatch(Files::isRegularFile)) lib.res = res; }
        Path rTxt = dir.resolve("R.txt");
        if (Files.exists(rTxt) && Files.size(rTxt) > 0) lib.rTxt = rTxt;
        return lib;
    }

    /** Deletes from the class directory everything but the AARs' own classes: the app's classes of an earlier build
     *  (a file taken out of the build must not leave its classes behind) and the R classes are compiled anew. */
    static void removeStaleClasses(List<Lib> libs, Path aarsDir, Path classDir) throws IOException {
        Set<Path> keep = new HashSet<>();
        Map<Path, String> services = new LinkedHashMap<>();
        for (Lib lib : libs) {
            Path dir = aarsDir.resolve(lib.name);
            keep.add(classDir.resolve("META-INF/aar-tool/" + lib.name));
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path j : jars) try (ZipFile z = new ZipFile(j.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    Path out = classDir.resolve(e.getName()).normalize();
                    keep.add(out);
                    if (!e.isDirectory() && e.getName().startsWith("META-INF/services/"))
                        services.merge(out, new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), (a, b) -> a + "\n" + b);
                }
            }
        }
        if (!Files.isDirectory(classDir)) return;
        try (Stream<Path> s = Files.walk(classDir)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!keep.contains(f)) Files.delete(f);
        }
        for (Map.Entry<Path, String> e : services.entrySet()) Files.writeString(e.getKey(), e.getValue());
    }

    /** Unzips; with classOwner != null it is a class jar: skip the manifest, merge META-INF/services. */
    static void unzip(InputStream raw, Path to, String classOwner) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(raw))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String name = e.getName();
                if (classOwner != null && (name.equals("META-INF/MANIFEST.MF") || name.startsWith("META-INF/") && name.endsWith(".version"))) continue;
                Path out = to.resolve(name).normalize();
                if (!out.startsWith(to)) throw new IOException("bad zip entry " + name);
                Files.createDirectories(out.getParent());
                byte[] data = zin.readAllBytes();
                if (classOwner != null && name.startsWith("META-INF/services/") && Files.exists(out))
                    Files.write(out, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                else Files.write(out, data);
            }
        }
    }

    // --- resources -----------------------------------------------------------------------
    static List<String> dropped = new ArrayList<>();
    static final Pattern API = Pattern.compile("-v(\\d+)(?:-|$)");

    /** Copies a res/ folder, dropping folders for API levels above the framework's, renaming navigation/ to xml/. */
    static void copyRes(Path from, Path to, List<String> navNames) throws IOException {
        try (Stream<Path> s = Files.walk(from)) { // collect <macro>s first: other folders use them
            for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        try (Stream<Path> dirs = Files.list(from)) {
            for (Path d : dirs.sorted().collect(Collectors.toList())) {
                if (!Files.isDirectory(d)) continue;
                String dn = d.getFileName().toString();
                Matcher m = API.matcher(dn);
                if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { // aapt 10 can't link API 30+ resources
                    dropped.add(from.getParent().getFileName() + "/" + from.getFileName() + "/" + dn);
                    continue;
                }
                String outName = dn;
                if (dn.equals("navigation") || dn.startsWith("navigation-")) {
                    outName = navType + dn.substring("navigation".length());
                }
                Path od = to.resolve(outName);
                Files.createDirectories(od);
                try (Stream<Path> files = Files.list(d)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        String fn = f.getFileName().toString();
                        Path of = od.resolve(fn);
                        if (Files.exists(of)) throw new IOException("clash: " + f + " -> " + of);
                        if (!fn.endsWith(".xml")) { Files.copy(f, of); continue; }
                        if (!outName.equals(dn) && !navNames.contains(fn.substring(0, fn.length() - 4))) navNames.add(fn.substring(0, fn.length() - 4));
                        String s = Files.readString(f);
                        s = dn.startsWith("values") ? normalizeValues(s) : normalizeXml(s);
                        Files.writeString(of, s);
                    }
                }
            }
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static Map<String, String> macros = new HashMap<>();

    /** values/*.xml: AAPT2-only forms -> aapt v1 forms. */
    static String normalizeValues(String s) {
        // <id name="x"/> -> <item type="id" name="x"/>
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // <attr format=".." name="android:x"/> : aapt v1 refuses to redefine a framework attribute's format
        s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        // <attr name="android:lStar"/> (API 31) in a declare-styleable -> a local attr whose R field has the same name
        s = replace(s, Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>"), m -> frameworkAttrs.contains(m.group(1)) ? m.group()
                : "<attr name=\"android_" + m.group(1) + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>");
        // <item name="android:x"> for an attribute newer than the framework: drop
        s = replace(s, Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", Pattern.DOTALL),
                m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        // <dimen>30%</dimen> -> fraction item of type dimen
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // public.xml: <public type="navigation"> -> the staged type; @navigation/ references likewise
        s = s.replaceAll("(<public\\s[^>]*type=\")navigation\"", "$1" + navType + "\"").replace("@navigation/", "@" + navType + "/");
        checkPublic(s);
        // <macro> (AAPT2 only): inline every @macro/x, drop the definitions
        Matcher m = MACRO.matcher(s);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        s = MACRO.matcher(s).replaceAll("");
        return inlineMacros(s);
    }

    static final Pattern LITERAL_DRAWABLE = Pattern.compile("(\\s(?:android|app):(?:background|src|srcCompat|foreground|drawable[A-Za-z]*)=\")(#[0-9A-Fa-f]{3,8})\"");
    static Map<String, String> literalColors = new TreeMap<>();

    /** layout, drawable, color, xml, navigation ...: */
    static String normalizeXml(String s) {
        // a drawable given as a colour literal has no resource id, and Robolectric looks up the name of id 0 for it
        // ("Invalid ID 0x00000000."): it becomes a reference to a colour of that value
        s = replace(s, LITERAL_DRAWABLE, m -> {
            String name = "literal_color_" + m.group(2).substring(1).toLowerCase();
            literalColors.put(name, m.group(2));
            return m.group(1) + "@color/" + name + "\"";
        });
        s = s.replace("\"@id/", "\"@+id/");           // forward references to ids (aapt v1 wants them declared first)
        s = s.replace("\"@navigation/", "\"@" + navType + "/");   // res/navigation is staged as res/<navType>
        s = replace(s, Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\""), m -> frameworkAttrs.contains(m.group(1)) ? m.group() : "");
        return inlineMacros(s);
    }

    static final Pattern PUBLIC = Pattern.compile("<public\\s[^>]*>");
    static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    /** Fails on what aapt v1 would take silently: a package byte other than 0x7f (ignored by aapt) or type byte 0
     *  (aapt then picks the type id itself and keeps only the entry number). */
    static void checkPublic(String s) {
        Matcher m = PUBLIC.matcher(s);
        while (m.find()) {
            String id = attr(m.group(), "id");
            if (id == null) continue;
            long v = Long.decode(id);
            if ((v >>> 24) != 0x7f || ((v >> 16) & 0xff) == 0) throw new IllegalStateException("public.xml: bad id " + m.group());
        }
    }

    /** Writes res/values/ids.xml into dir with an <item type="id"> for every id pinned in the app's public.xml, and a
     *  bare layout or graph for every pinned layout or graph that the app's res/ has no file for yet. */
    static boolean writePinnedIds(Path appStage, Path dir, List<String> navNames) throws IOException {
        Set<String> ids = new TreeSet<>();
        boolean placeholders = false;
        if (Files.isDirectory(appStage))
            try (Stream<Path> s = Files.walk(appStage)) {
                for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = PUBLIC.matcher(Files.readString(f));
                    while (m.find()) {
                        String type = attr(m.group(), "type"), name = attr(m.group(), "name");
                        if ("id".equals(type)) ids.add(name);
                        String root = "layout".equals(type) ? "FrameLayout android:layout_width=\"match_parent\" android:layout_height=\"match_parent\""
                                : navType.equals(type) ? "navigation" : null;
                        if (root == null || Files.exists(appStage.resolve(type).resolve(name + ".xml"))) continue;
                        Files.createDirectories(dir.resolve(type));
                        Files.writeString(dir.resolve(type).resolve(name + ".xml"), "<" + root
                                + " xmlns:android=\"http://schemas.android.com/apk/res/android\" />\n");
                        if (type.equals(navType)) navNames.add(name);
                        placeholders = true;
                    }
                }
            }
        if (ids.isEmpty()) return placeholders;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(dir.resolve("values"));
        Files.writeString(dir.resolve("values/ids.xml"), sb.append("</resources>\n"));
        return true;
    }

    static String inlineMacros(String s) {
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)
            s = replace(s, Pattern.compile("@macro/([A-Za-z0-9_.]+)"), m -> macros.getOrDefault(m.group(1), m.group()));
        return s;
    }

    static String replace(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    // --- R ---------------------------------------------------------------------------------
    static Map<String, String> readRTxt(Path p) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String l : Files.readAllLines(p)) {
            String[] t = l.trim().split("\\s+", 4);
            if (t.length == 4) map.put(t[0] + " " + t[1] + " " + t[2], t[3]);
        }
        return map;
    }

    static StringBuilder missingLog = new StringBuilder();

    static int writeLibR(Lib lib, Map<String, String> app, Path gen) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        int missing = 0;
        for (Map.Entry<String, String> e : readRTxt(lib.rTxt).entrySet()) {
            String[] k = e.getKey().split(" ");
            String v = app.get(e.getKey());
            if (v == null) { missing++; v = k[0].equals("int[]") ? "{ }" : "0"; missingLog.append(lib.pkg).append(' ').append(e.getKey()).append('\n'); }
            byType.computeIfAbsent(k[1], x -> new ArrayList<>()).add("        public static final " + k[0] + " " + k[2] + " = " + v + ";");
        }
        StringBuilder sb = new StringBuilder("/* generated by AarTool from " + lib.name + "/R.txt */\npackage " + lib.pkg + ";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey()).append("() {}\n");
            for (String f : e.getValue()) sb.append(f).append('\n');
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(lib.pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
        return missing;
    }

    /** Copies the manifest: adds package= (from the namespace) and <uses-sdk> when missing, ${applicationId},
     *  and drops android: attributes that this framework-res does not know (aapt v1 would fail on them). */
    static String stageManifest(Path from, Path to) throws IOException {
        String s = Files.readString(from);
        String pkg = opt.get("package");
        Matcher m = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(s.replaceAll("(?s)<!--.*?-->", ""));
        if (m.find()) pkg = m.group(1);
        else if (pkg == null) throw new IllegalStateException("the manifest has no package=: pass package=<namespace>");
        else s = s.replaceFirst("<manifest(\\s)", "<manifest package=\"" + pkg + "\"$1");
        s = s.replace("${applicationId}", pkg);
        String noComments = s.replaceAll("(?s)<!--.*?-->", "");
        if (!noComments.contains("<uses-sdk") && opt.containsKey("minSdk")) {
            Matcher open = Pattern.compile("<manifest\\s[^>]*>").matcher(s);
            open.find();
            int at = open.end();
            s = s.substring(0, at) + "\n    <uses-sdk android:minSdkVersion=\"" + opt.get("minSdk") + "\" android:targetSdkVersion=\""
                    + opt.getOrDefault("targetSdk", opt.get("minSdk")) + "\"/>" + s.substring(at);
        }
        s = replace(s, Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\""), x -> frameworkAttrs.contains(x.group(1)) ? x.group() : "");
        Files.writeString(to, s);
        return pkg;
    }

    // --- source selection --------------------------------------------------------------------
    static void selectSources() throws IOException {
        Path base = Paths.get(opt.get("basedir")), out = Paths.get(opt.get("selected"));
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve(opt.get("excluded"));
        if (Files.exists(list))
            for (String l : Files.readAllLines(list))
                if (!l.isBlank() && !l.startsWith("#")) excluded.add(l.trim().split("\\s+", 2)[0]);
        Set<Path> wanted = new HashSet<>();
        for (String root : opt.get("sources").split(",")) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = base.relativize(f).toString().replace(File.separatorChar, '/');
                    if (excluded.contains(rel) || !(rel.endsWith(".kt") || rel.endsWith(".java"))) continue;
                    Path to = out.resolve(r.relativize(f));
                    wanted.add(to);
                    if (Files.exists(to) && Files.mismatch(f, to) == -1) continue;
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(f)) Files.delete(f);
        }
        System.out.printf("[aar-tool] sources: %d selected, %d excluded (%s)%n", wanted.size(), excluded.size(), opt.get("excluded"));
    }

    // --- misc ------------------------------------------------------------------------------
    static String manifestPackage(String manifest) {
        Matcher m = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package in manifest");
        return m.group(1);
    }

    static List<Path> readList(String file) throws IOException {
        List<Path> l = new ArrayList<>();
        if (file == null || !Files.exists(Paths.get(file))) return l;
        for (String s : Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
            if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static String run(List<String> cmd, boolean echo) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            if (out.contains("First type is not attr!")) System.err.println("[aar-tool] aapt v1: type id 0x01 may hold only attr. "
                    + "Either leave attr unpinned or pinned at 0x01, or pin attr elsewhere AND pin every other type too, so that 0x01 stays empty.");
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
        }
        if (echo && !out.isBlank()) System.out.print(out);
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
