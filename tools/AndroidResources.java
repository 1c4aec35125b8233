// Build step (run by exec-maven-plugin in generate-sources as a single-file Java program):
//  1. unpacks the classes of every AAR in target/aars.txt into target/classes and its res/ into target/aars/NAME;
//  2. compiles src/main/res plus the AARs' res/ with Debian's aapt v1 into target/aapt/resources.ap_, pinning the ids
//     of the committed R files (com.elvatra.studio.R, androidx.cardview.R) and failing if one differs;
//  3. writes the libraries' R classes to target/generated-sources/aapt and Robolectric's test_config.properties.
// aapt v1 insists that type 0x01 is attr, while the committed R has anim at 0x01 and attr at 0x04: aapt is asked for
// them swapped and ApkTypeSwap swaps the two type ids back in the compiled apk.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class AndroidResources {
    static final String APP_PACKAGE = "com.elvatra.studio";
    /**
     * Paths under src/main/java. Their fields are pinned and checked against the compiled table,
     * and their packages get no generated R.
     */
    static final String[] COMMITTED_R = {"com/elvatra/studio/R.java", "androidx/cardview/R.java"};

    /**
     * The arguments are the project base dir, the build target dir and the framework resource file
     * that aapt gets with -I. AARs are unpacked before the manifest check, so their classes reach
     * target/classes even when resources are not compiled.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath(), target = Path.of(args[1]).toAbsolutePath();
        Path frameworkRes = Path.of(args[2]);
        List<Path> aars = new ArrayList<>();
        // aars.txt holds '|'-separated paths; strip drops a trailing newline, and an empty file
        // yields one blank piece, which is skipped, so no AARs are used.
        for (String s : Files.readString(target.resolve("aars.txt")).strip().split("\\|"))
            if (!s.isBlank()) aars.add(Path.of(s.strip()));
        List<Aar> unpacked = unpackAars(aars, target);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        if (!Files.exists(manifest)) {
            System.out.println("[resources] WARNING: no src/main/AndroidManifest.xml, resources not compiled");
            return;
        }
        compileResources(base, target, frameworkRes, manifest, unpacked);
    }

    // ---------------------------------------------------------------- AARs

    record Aar(String name, Path dir, String pkg, boolean hasRTxt) {
        Path res() { return dir.resolve("res"); }
    }

    static List<Aar> unpackAars(List<Path> aars, Path target) throws Exception {
        Path aarsDir = target.resolve("aars"), classes = target.resolve("classes");
        Path stamp = aarsDir.resolve("stamp.txt");
        String key = aars.toString();
        // The earlier unpack is reused only if the stamp holds the same AAR list and the marker
        // file in target/classes still exists, so wiping classes alone forces a fresh unpack.
        // Stamp and marker are written after every AAR is done, so a run that fails midway leaves
        // no stamp and unpacks again.
        boolean upToDate = Files.exists(stamp) && Files.readString(stamp).equals(key)
                && Files.exists(classes.resolve(".aar-classes"));
        List<Aar> out = new ArrayList<>();
        if (!upToDate) {
            deleteTree(aarsDir);
            Files.createDirectories(classes);
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = aarsDir.resolve(name);
            if (!upToDate) unpackAar(aar, dir, classes);
            // The package and R.txt are read on every run, up-to-date ones included, from the
            // already unpacked directory.
            Path mf = dir.resolve("AndroidManifest.xml");
            String pkg = null;
            if (Files.exists(mf)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
                if (m.find()) pkg = m.group(1);
            }
            Path rtxt = dir.resolve("R.txt");
            out.add(new Aar(name, dir, pkg, Files.exists(rtxt) && Files.size(rtxt) > 0));
        }
        if (!upToDate) {
            Files.writeString(classes.resolve(".aar-classes"), key);
            Files.writeString(stamp, key);
            System.out.println("[resources] unpacked " + aars.size() + " AARs");
        }
        return out;
    }

    static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classes); }
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path dst = dir.resolve(n);
                    Files.createDirectories(dst.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        // Only values XML goes through sanitizeValues; every other kept file is
                        // copied byte for byte.
                        if (n.startsWith("res/values") && n.endsWith(".xml"))
                            Files.writeString(dst, sanitizeValues(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                        else Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void unpackJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directory entries, the jar manifest and signature files are skipped. The stream is
            // not closed here, and Files.copy reads the ZipInputStream only to the end of the
            // current entry.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path dst = classes.resolve(n);
            Files.createDirectories(dst.getParent());
            Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // AAR values are written for aapt2; aapt v1 wants <item type="id"> and no format on android: attrs in styleables.
    static String sanitizeValues(String xml) {
        // A self-closing id element named foo becomes an item element with type="id" and the same
        // name. Id elements that are not self-closing do not match.
        xml = xml.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>");
        // Any attr start tag whose name starts with android: loses its format attribute, wherever
        // the tag sits. quoteReplacement keeps a $ or backslash in the tag from being read as a
        // group reference.
        Matcher m = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]*\"[^>]*>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- resources

    static void compileResources(Path base, Path target, Path frameworkRes, Path manifest, List<Aar> aars) throws Exception {
        Path appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets"), aapt = target.resolve("aapt");
        Path apk = aapt.resolve("resources.ap_"), genSrc = target.resolve("generated-sources/aapt");
        // Only AARs with a res directory are compiled and scanned, but all AARs still count for
        // the library R classes further down.
        List<Aar> withRes = aars.stream().filter(a -> Files.isDirectory(a.res())).collect(Collectors.toList());

        // The rebuild key is the AAR list plus the path, size and mtime of the manifest, this
        // tool's source, the committed R files and every file under app res and assets. The files
        // are sorted so the key does not depend on walk order, and AAR contents enter the key only
        // through the list.
        StringBuilder key = new StringBuilder(aars.toString());
        List<Path> inputs = new ArrayList<>(List.of(manifest, base.resolve("tools/AndroidResources.java")));
        for (String r : COMMITTED_R) inputs.add(base.resolve("src/main/java").resolve(r));
        for (Path dir : List.of(appRes, assets))
            if (Files.isDirectory(dir)) try (Stream<Path> s = Files.walk(dir)) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
        for (Path p : inputs) key.append('\n').append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p).toMillis());
        Path stamp = aapt.resolve("stamp.txt");
        // When the key is unchanged and the apk exists, aapt is skipped, but the test config is
        // still written so it exists on this path too.
        if (Files.exists(stamp) && Files.readString(stamp).contentEquals(key) && Files.exists(apk)) {
            writeTestConfig(base, target, manifest, apk);
            return;
        }
        long t0 = System.currentTimeMillis();
        // aapt/ is rebuilt from scratch. The app res is copied into aapt/res so the generated
        // values files land in the copy rather than in src, and values/ is created even if the app
        // has none.
        deleteTree(aapt);
        Path res = aapt.resolve("res");
        Files.createDirectories(res.resolve("values"));
        if (Files.isDirectory(appRes)) copyTree(appRes, res);

        // which (type, name) exist in app or AAR res; ids the app defines in values
        Map<String, Map<String, String>> defined = new HashMap<>();
        // Filled only from the app's own values, because the AAR scans pass null. These ids are
        // already defined in aapt/res, so they are left out of the generated ids file that is
        // written there too.
        Set<String> appValueIds = new HashSet<>();
        collectDefined(res, defined, appValueIds);
        // Collects every name used as "@id/name" in app or AAR XML. Each one is declared below as
        // an id item, together with every committed id.
        Set<String> idRefs = new TreeSet<>();
        collectIdRefs(res, idRefs);
        for (Aar a : withRes) {
            collectDefined(a.res(), defined, null);
            collectIdRefs(a.res(), idRefs);
        }

        // Both committed R files fill one map from type to field to value. A field present in both
        // keeps the value from the file listed last.
        Map<String, Map<String, Integer>> committed = new TreeMap<>();
        for (String r : COMMITTED_R) parseRInts(Files.readString(base.resolve("src/main/java").resolve(r)), committed);

        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Set<String> idNames = new TreeSet<>(idRefs);
        idNames.addAll(committed.getOrDefault("id", Map.of()).keySet());
        idNames.removeAll(appValueIds);
        for (String id : idNames) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        int pinned = 0, unpinned = 0;
        // Each committed non-styleable field gets a public entry if a resource of that name
        // exists. Ids always have one, since every committed id is either declared above or
        // defined in app values. The id written is the swapped one aapt is asked for, so a
        // committed anim id of 0x7f010005 is written as 0x7f040005.
        for (var t : committed.entrySet()) {
            Map<String, String> names = defined.getOrDefault(t.getKey(), Map.of());
            for (var f : t.getValue().entrySet()) {
                String real = t.getKey().equals("id") ? f.getKey() : names.get(f.getKey());
                // A committed field with no resource of that name is counted and left unpinned
                // instead of failing the build.
                if (real == null) { unpinned++; continue; }
                pinned++;
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), real, ApkTypeSwap.swap(f.getValue())));
            }
        }
        Files.writeString(res.resolve("values/zz_generated_public.xml"), pub.append("</resources>\n"));
        Files.writeString(res.resolve("values/zz_generated_ids.xml"), ids.append("</resources>\n"));

        Path rJava = aapt.resolve("r-java");
        Files.createDirectories(rJava);
        // --auto-add-overlay lets resources that exist only in the AAR res dirs be added. -J
        // receives aapt's R.java files and -F the compiled apk.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "21", "--target-sdk-version", "29", "-M", manifest.toString(), "-I", frameworkRes.toString(),
                "-F", apk.toString(), "-J", rJava.toString(), "-S", res.toString()));
        for (Aar a : withRes) { cmd.add("-S"); cmd.add(a.res().toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Output is merged into one stream and read to its end before waitFor, so a full pipe
        // cannot stall aapt. The log is shown only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.out.println(log);
            throw new IllegalStateException("aapt failed (exit " + p.exitValue() + ")");
        }
        // After this the apk uses the committed numbering again, but the R.java that aapt wrote
        // still has aapt's numbering, hence the swaps below.
        ApkTypeSwap.rewriteApk(apk);

        // the compiled table, read from aapt's R for the app package (ids swapped back)
        String appR = Files.readString(rJava.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java"));
        Map<String, Map<String, Integer>> table = new HashMap<>();
        // Styleable fields are read here too, because the library R classes need their index
        // values.
        parseRInts(appR, table, true);
        // Styleable values are indices into the styleable arrays, not ids, so they are the one
        // type not swapped back.
        table.forEach((t, m) -> { if (!t.equals("styleable")) m.replaceAll((k, v) -> ApkTypeSwap.swap(v)); });
        Map<String, int[]> arrays = new HashMap<>();
        // Reads the int[] fields, that is the styleable arrays, swapping each element back. Empty
        // braces give an empty array, and Integer.decode reads both hex and decimal.
        Matcher am = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};").matcher(appR);
        while (am.find()) {
            String[] parts = am.group(2).strip().isEmpty() ? new String[0] : am.group(2).strip().split("\\s*,\\s*");
            int[] v = new int[parts.length];
            for (int i = 0; i < v.length; i++) v[i] = ApkTypeSwap.swap(Integer.decode(parts[i].strip()));
            arrays.put(am.group(1), v);
        }

        // Every committed field that aapt also compiled must keep its committed value. Fields
        // missing from the compiled table are not checked here.
        List<String> wrong = new ArrayList<>();
        for (var t : committed.entrySet())
            for (var f : t.getValue().entrySet()) {
                Integer got = table.getOrDefault(t.getKey(), Map.of()).get(f.getKey());
                if (got != null && !got.equals(f.getValue()))
                    wrong.add(String.format("%s/%s committed 0x%08x, compiled 0x%08x", t.getKey(), f.getKey(), f.getValue(), got));
            }
        if (!wrong.isEmpty()) {
            wrong.forEach(w -> System.out.println("[resources] ID MISMATCH " + w));
            throw new IllegalStateException(wrong.size() + " committed R id(s) differ from the compiled resource table");
        }

        deleteTree(genSrc);
        // AARs are grouped by package, so several AARs sharing a package get a single R. AARs
        // without a package or an R.txt are left out, and so are the two packages that have a
        // committed R.
        Map<String, List<Aar>> packages = new TreeMap<>();
        for (Aar a : aars)
            if (a.pkg() != null && a.hasRTxt() && !a.pkg().equals("androidx.cardview") && !a.pkg().equals(APP_PACKAGE))
                packages.computeIfAbsent(a.pkg(), k -> new ArrayList<>()).add(a);
        for (var e : packages.entrySet()) writeLibraryR(e.getKey(), e.getValue(), table, arrays, genSrc);
        // The stamp is written only after everything above succeeded, so any failure makes the
        // next build run aapt again.
        Files.writeString(stamp, key);
        writeTestConfig(base, target, manifest, apk);
        System.out.printf("[resources] aapt: %d AAR res dirs, %d committed ids pinned and equal, %d committed names without a resource (not pinned), %d library R classes, %d ms%n",
                withRes.size(), pinned, unpinned, packages.size(), System.currentTimeMillis() - t0);
    }

    /**
     * Values tags whose tag name is also the resource type. Arrays, attr, item and
     * declare-styleable are mapped separately below.
     */
    static final Set<String> VALUE_TAGS = Set.of("string", "color", "dimen", "bool", "integer", "fraction", "style", "plurals", "drawable");

    static void collectDefined(Path res, Map<String, Map<String, String>> defined, Set<String> valueIds) throws Exception {
        if (!Files.isDirectory(res)) return;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path d : dirs) {
                if (!Files.isDirectory(d)) continue;
                // The type is the directory name before its first '-', so drawable-hdpi gives
                // drawable and values-v21 gives values.
                String type = d.getFileName().toString().split("-")[0];
                try (DirectoryStream<Path> files = Files.newDirectoryStream(d)) {
                    for (Path f : files) {
                        String fn = f.getFileName().toString();
                        // A file resource is named by its file name up to the first dot, so
                        // ic_launcher.9.png in drawable-hdpi defines drawable ic_launcher.
                        if (!type.equals("values")) { define(defined, type, fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.'))); continue; }
                        // Files starting with zz_generated_ are skipped, so the generated public
                        // and ids files never count as definitions.
                        if (!fn.endsWith(".xml") || fn.startsWith("zz_generated_")) continue;
                        Element root = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
                        // Only direct children of the resources root are read, and an element
                        // without a name attribute is skipped.
                        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                            if (!(n instanceof Element e)) continue;
                            String tag = e.getTagName(), name = e.getAttribute("name");
                            if (name.isEmpty()) continue;
                            String t = switch (tag) {
                                case "string-array", "integer-array", "array" -> "array";
                                case "attr" -> "attr";
                                // An item element takes its type attribute as the type. An item
                                // without one yields an empty type and is skipped.
                                case "item" -> e.getAttribute("type");
                                // A declare-styleable defines nothing itself. Its own attrs are
                                // defined, but android: attrs are not, since they live in the
                                // framework namespace.
                                case "declare-styleable" -> {
                                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
                                        if (c instanceof Element ce && ce.getTagName().equals("attr") && !ce.getAttribute("name").startsWith("android:"))
                                            define(defined, "attr", ce.getAttribute("name"));
                                    yield null;
                                }
                                default -> VALUE_TAGS.contains(tag) ? tag : null;
                            };
                            if (t == null || t.isEmpty()) continue;
                            define(defined, t, name);
                            if (t.equals("id") && valueIds != null) valueIds.add(name);
                        }
                    }
                }
            }
        }
    }

    static void define(Map<String, Map<String, String>> defined, String type, String name) {
        // The key is the R field form of the name, with dots turned into underscores, and the
        // value is the real name.
        defined.computeIfAbsent(type, k -> new HashMap<>()).put(name.replace('.', '_'), name);
    }

    static final Pattern ID_REF = Pattern.compile("\"@id/([A-Za-z0-9_]+)\"");

    static void collectIdRefs(Path res, Set<String> out) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                Matcher m = ID_REF.matcher(Files.readString(p));
                while (m.find()) out.add(m.group(1));
            }
        }
    }

    // int fields of each R inner class (not the styleable ones), class by class
    static void parseRInts(String src, Map<String, Map<String, Integer>> out) { parseRInts(src, out, false); }

    /**
     * Each class body is taken as the text from the end of its header up to the end of the next
     * class header, which holds no int field. Int fields may be hex or decimal, and int[] fields
     * never match the pattern.
     */
    static void parseRInts(String src, Map<String, Map<String, Integer>> out, boolean withStyleable) {
        Matcher cls = Pattern.compile("public static final class (\\w+)\\s*\\{").matcher(src);
        List<int[]> bounds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cls.find()) { names.add(cls.group(1)); bounds.add(new int[]{cls.end(), 0}); }
        for (int i = 0; i < bounds.size(); i++) {
            // Styleable index fields are skipped unless asked for, so the committed map and the
            // pin and check loops see real ids only.
            if (names.get(i).equals("styleable") && !withStyleable) continue;
            int end = i + 1 < bounds.size() ? bounds.get(i + 1)[0] : src.length();
            Matcher f = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);").matcher(src.substring(bounds.get(i)[0], end));
            Map<String, Integer> m = out.computeIfAbsent(names.get(i), k -> new TreeMap<>());
            while (f.find()) m.put(f.group(1), Integer.decode(f.group(2)));
        }
    }

    // R for one library: the fields its R.txt lists, with the values of the compiled table
    static void writeLibraryR(String pkg, List<Aar> libs, Map<String, Map<String, Integer>> table, Map<String, int[]> arrays, Path genSrc) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        // The LinkedHashSet drops lines repeated across AARs of the same package and keeps their
        // first order.
        Set<String> lines = new LinkedHashSet<>();
        for (Aar a : libs) lines.addAll(Files.readAllLines(a.dir().resolve("R.txt")));
        int missing = 0;
        for (String line : lines) {
            // An R.txt line reads type, class, name and value, as in "int anim abc_fade_in
            // 0x7f010000". The value is ignored in favour of the compiled table, and int[] arrays
            // are looked up by name alone.
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            StringBuilder sb = classes.computeIfAbsent(p[1], k -> new StringBuilder());
            if (p[0].equals("int[]")) {
                int[] v = arrays.get(p[2]);
                if (v == null) { missing++; continue; }
                sb.append("        public static final int[] ").append(p[2]).append(" = {")
                  .append(Arrays.stream(v).mapToObj(x -> String.format("0x%08x", x)).collect(Collectors.joining(", "))).append("};\n");
            } else {
                Integer v = table.getOrDefault(p[1], Map.of()).get(p[2]);
                if (v == null) { missing++; continue; }
                sb.append("        public static final int ").append(p[2]).append(String.format(" = 0x%08x;%n", v));
            }
        }
        // Missing entries produce a warning, not a failure, and the generated R simply lacks those
        // fields.
        if (missing > 0) System.out.println("[resources] WARNING: R of " + pkg + ": " + missing + " R.txt entries not in the compiled table");
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        classes.forEach((k, v) -> out.append("    public static final class ").append(k).append(" {\n").append(v).append("    }\n"));
        Path f = genSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out.append("}\n"));
    }

    /**
     * Runs on both the skipped and the full path. It names the manifest, resource apk, assets dir
     * and package for Robolectric, which reads com/android/tools/test_config.properties from the
     * test classpath.
     */
    static void writeTestConfig(Path base, Path target, Path manifest, Path apk) throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_merged_assets=" + base.resolve("src/main/assets") + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so each parent exists before a
            // file is copied into it.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path dst = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dst);
                else Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Files are deleted in visitFile and each directory in postVisitDirectory, after its
        // contents. A missing dir is a no-op.
        Files.walkFileTree(dir, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
        });
    }

    // ---------------------------------------------------------------- 0x01 <-> 0x04 type swap in the compiled apk

    static class ApkTypeSwap {
        static final int PKG = 0x7f, A = 0x01, B = 0x04;

        /**
         * Only ids of package 0x7f change, and only types 0x01 and 0x04 trade places, so applying
         * swap twice restores the id. For example 0x7f010005 becomes 0x7f040005 and then
         * 0x7f010005 again, while 0x7f020003 and 0x01010000 stay as they are.
         */
        static int swap(int id) {
            if ((id >>> 24) != PKG) return id;
            int t = (id >>> 16) & 0xff;
            return t == A ? (id & 0xff00ffff) | (B << 16) : t == B ? (id & 0xff00ffff) | (A << 16) : id;
        }

        static void rewriteApk(Path apk) throws IOException {
            // Each entry is copied into a sibling .tmp zip. The resource table and any binary XML
            // are first rewritten in place through the ByteBuffer that wraps their bytes, and then
            // the tmp file replaces the apk.
            Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
            try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (ZipEntry e : Collections.list(in.entries())) {
                    byte[] data;
                    try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                    ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                    if (e.getName().equals("resources.arsc")) swapTable(b);
                    else if (data.length > 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) swapXml(b);
                    ZipEntry n = new ZipEntry(e.getName());
                    n.setMethod(e.getMethod());
                    // ZipOutputStream needs the size, compressed size and CRC of a STORED entry
                    // before putNextEntry, whereas DEFLATED entries are measured as they are
                    // written.
                    if (e.getMethod() == ZipEntry.STORED) {
                        CRC32 crc = new CRC32();
                        crc.update(data);
                        n.setSize(data.length);
                        n.setCompressedSize(data.length);
                        n.setCrc(crc.getValue());
                    }
                    out.putNextEntry(n);
                    out.write(data);
                    out.closeEntry();
                }
            }
            Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        }

        static int u16(ByteBuffer b, int at) { return b.getShort(at) & 0xffff; }

        static void swapValue(ByteBuffer b, int at) { // Res_value at 'at': size u16, res0 u8, dataType u8, data u32
            // Only references and attribute references, plain or dynamic (data types 0x01, 0x02,
            // 0x07 and 0x08), carry an id to swap. Strings, colours and numbers are left alone.
            int type = b.get(at + 3) & 0xff;
            if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swap(b.getInt(at + 4)));
        }

        /**
         * Walks the table's top-level chunks from its header size (u16 at offset 2) to its total
         * size (int at offset 4), using each chunk's own size at pos+4. Only the package chunk
         * whose id is 0x7f is rewritten.
         */
        static void swapTable(ByteBuffer b) {
            for (int pos = u16(b, 2), end = b.getInt(4); pos < end; pos += b.getInt(pos + 4))
                if (u16(b, pos) == 0x0200 && b.getInt(pos + 8) == PKG) swapPackage(b, pos);
        }

        static void swapPackage(ByteBuffer b, int start) {
            int size = b.getInt(start + 4);
            int pool = start + b.getInt(start + 268); // typeStrings: type names by index (type id - 1)
            int offsets = pool + u16(b, pool + 2);
            // The type-name pool is indexed by type id - 1, so swapping the offsets at index 0 and
            // index 3 keeps each name with its type after the ids trade places.
            int o1 = b.getInt(offsets + 4 * (A - 1)), o4 = b.getInt(offsets + 4 * (B - 1));
            b.putInt(offsets + 4 * (A - 1), o4);
            b.putInt(offsets + 4 * (B - 1), o1);
            // Inside the package, both type spec and type chunks carry their type id in the byte
            // at pos+8, so both kinds are relabelled.
            for (int pos = start + u16(b, start + 2); pos < start + size; pos += b.getInt(pos + 4)) {
                int type = u16(b, pos);
                if (type != 0x0201 && type != 0x0202) continue;
                int id = b.get(pos + 8) & 0xff;
                if (id == A) b.put(pos + 8, (byte) B);
                else if (id == B) b.put(pos + 8, (byte) A);
                if (type != 0x0201) continue;
                // A type chunk's header is followed by entryCount int offsets into the entries
                // that start at entriesStart. An offset of -1 means the entry has no value in this
                // configuration.
                int hs = u16(b, pos + 2), count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + hs + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, esize = u16(b, e), flags = u16(b, e + 2);
                    // A simple entry has one value right after its esize-byte header. A complex
                    // entry (flag 0x0001), such as a style, has a parent id at e+8, a count at
                    // e+12 and then 12-byte name/value pairs.
                    if ((flags & 0x0001) == 0) { swapValue(b, e + esize); continue; }
                    b.putInt(e + 8, swap(b.getInt(e + 8))); // parent
                    int n = b.getInt(e + 12);
                    for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                        b.putInt(m, swap(b.getInt(m))); // bag key
                        swapValue(b, m + 4);
                    }
                }
            }
        }

        /**
         * Uses the same chunk walk as swapTable, over binary XML. The resource map (0x0180) is a
         * run of attribute ids. A start element (0x0102) holds attributeCount attributes of
         * attributeSize bytes, each with its typed value 12 bytes in. A CDATA chunk (0x0104) has
         * its typed value after a 4-byte string reference.
         */
        static void swapXml(ByteBuffer b) {
            for (int pos = u16(b, 2), end = b.getInt(4); pos < end; pos += b.getInt(pos + 4)) {
                int type = u16(b, pos), hs = u16(b, pos + 2), size = b.getInt(pos + 4);
                if (type == 0x0180) {
                    for (int p = pos + hs; p < pos + size; p += 4) b.putInt(p, swap(b.getInt(p)));
                } else if (type == 0x0102) {
                    int ext = pos + hs, aStart = u16(b, ext + 8), aSize = u16(b, ext + 10), n = u16(b, ext + 12);
                    for (int i = 0; i < n; i++) swapValue(b, ext + aStart + i * aSize + 12);
                } else if (type == 0x0104) {
                    swapValue(b, pos + hs + 4);
                }
            }
        }
    }
}
