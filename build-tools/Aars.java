// Unzips the AARs that Maven copied, puts their classes on the class path (merged into the
// classes directory, as an APK would merge them) and, for the app, links the app's resources with
// every AAR's res/ through Debian's aapt 1 into R.java and an .ap_ that Robolectric loads.
// Usage: java build-tools/Aars.java main <target dir>   or   java build-tools/Aars.java test <target dir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Aars {
    /**
     * Any first argument but "main" runs test mode, which only unpacks and merges classes. With
     * "main" and target t, AARs come from t/aar-files, unpack into t/aar and merge into t/classes;
     * test mode uses t/aar-test-files, t/aar-test and t/test-classes.
     */
    public static void main(String[] args) throws Exception {
        boolean main = args[0].equals("main");
        Path target = Paths.get(args[1]);
        Path files = target.resolve(main ? "aar-files" : "aar-test-files");
        Path unpacked = target.resolve(main ? "aar" : "aar-test");
        Path classes = target.resolve(main ? "classes" : "test-classes");
        List<Path> aars;
        try (Stream<Path> s = Files.list(files)) {
            // Sorted so each run has the same order: a later AAR's class file overwrites an
            // earlier one with the same entry name, and the res directories reach aapt in this
            // order.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        for (Path aar : aars) {
            // Strips only a final ".aar", so foo-1.0.aar unpacks into aar/foo-1.0.
            Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // A null skip equals no entry name, so the whole AAR is unpacked.
            unzip(aar, dir, null);
            // Each jar's manifest is left out so the jars' manifests do not overwrite one another
            // in the classes directory.
            if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes, "META-INF/MANIFEST.MF");
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(jar, classes, "META-INF/MANIFEST.MF");
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            Path rtxt = dir.resolve("R.txt");
            // Only an AAR with a nonempty R.txt adds a package, taken from the first package
            // attribute of its AndroidManifest.xml, which must then exist or the read throws; each
            // package is kept once.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        if (!main) return;
        // The AAR XML under the unpack directory is rewritten in place before aapt reads it.
        AarResFixups.main(new String[] {unpacked.toString()});
        // Packages android-platform-extra into its own APK, which the app link below takes as a
        // second -I include after the framework resources.
        Path extra = target.resolve("android-platform-extra.apk");
        run("aapt", "package", "-f", "-x", "-M", "android-platform-extra/AndroidManifest.xml",
                "-S", "android-platform-extra/res", "-F", extra.toString());
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-I", extra.toString(), "-S", "src/main/res"));
        // The app's own res comes first, then each AAR's res in sorted order.
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        // R.java is also generated for each collected package, joined with ':'.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages), "-J", r.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        run(cmd.toArray(new String[0]));
    }

    /**
     * Extracts every entry except the one named exactly skip under to, creating parent directories
     * and replacing existing files.
     */
    static void unzip(Path zip, Path to, String skip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.getName().equals(skip)) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void run(String... cmd) throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so the child cannot stall on
        // a full pipe; a nonzero exit throws with the command line and its output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + "\n" + out);
    }
}

// aapt-1 fix-ups of the AAR res/ trees: <id name=x/> as <item type="id">, no format= on android:
// attrs inside declare-styleable, "@id/x" as "@+id/x", aapt2-only <macro>s expanded and removed,
// and percent dimens as fraction items.
class AarResFixups {
    public static void main(String[] args) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            // Keeps .xml files under a res directory, matching "/res/" with forward slashes.
            files = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        // Matches a macro whose body has no tags, together with the whitespace after it, which is
        // removed with it.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        // First pass over all files: macros share one map, and a later file's macro replaces an
        // earlier one of the same name.
        for (Path p : files) {
            Matcher m = macro.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        Pattern styleable = Pattern.compile("(<declare-styleable.*?</declare-styleable>)", Pattern.DOTALL);
        for (Path p : files) {
            String text = read(p), out = text;
            // The parent directory decides: values or values-v21 get the values edits, others such
            // as layout get the @id rewrite.
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            out = macro.matcher(out).replaceAll("");
            // Up to five rounds resolve macros that name other macros, e.g. @macro/a to @macro/b
            // to @dimen/x takes two; an unknown name keeps its reference text.
            for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
                Matcher m = macroRef.matcher(out);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                out = sb.toString();
            }
            if (values) {
                out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                out = out.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // For example <dimen name="w">50%</dimen> becomes a fraction dimen item holding
                // 50%.
                out = out.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Non-greedy with DOTALL, so each declare-styleable block is edited on its own;
                // format is dropped from android: attrs whether it comes after or before the name.
                Matcher m = styleable.matcher(out);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String block = m.group(1).replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                    m.appendReplacement(sb, Matcher.quoteReplacement(block));
                }
                m.appendTail(sb);
                out = sb.toString();
            } else {
                out = out.replace("\"@id/", "\"@+id/");
            }
            if (!out.equals(text)) Files.write(p, out.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }
}
