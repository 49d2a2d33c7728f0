// Build step that Maven runs (maven-antrun-plugin, generate-sources) before javac: Maven puts no AAR
// on a class path, so this unpacks the AARs that maven-dependency-plugin copied to target/aars,
// runs Jetifier over the ones built against the old support library, puts their classes into
// target/classes (test AARs into target/test-classes), links the app's and the libraries' resources
// with Debian's aapt into target/resources.ap_, and writes the test_config.properties that
// Robolectric reads. The library R classes land in target/generated-sources/r; the app keeps its own
// R.java.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LinkAars {
    /**
     * Passed to aapt as -I, so the links into android: resources and attributes in the app's and
     * libraries' XML resolve against the framework package.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * args[0] is the project base directory; every other path is derived from it. Each AAR is
     * unpacked and its classes, res directory and package collected before aapt runs once over all
     * of them.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("resources.ap_");
        Path gen = target.resolve("generated-sources/r");

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Keyed by file name without .aar, so an AAR present in both scopes is unpacked only once,
        // into target/classes, because main is processed before test.
        Set<String> seen = new HashSet<>();
        for (String scope : new String[]{"main", "test"}) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            // list returns the entries sorted, so the order of the -S directories and of class
            // overwrites is stable between builds; a missing scope directory yields nothing.
            for (Path aar : list(target.resolve("aars").resolve(scope))) {
                // For example "foo-1.0.aar" becomes "foo-1.0", which names the unpack directory
                // and the jetified copy.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                if (!seen.add(name)) {
                    continue;
                }
                // Only AARs whose names start with these prefixes are used as they are; every
                // other one is rewritten into target/jetified, and that copy is what gets
                // unpacked.
                if (!name.startsWith("androidx.") && !name.startsWith("com.google.android.material")) {
                    aar = jetify(aar, target.resolve("jetified").resolve(name + ".aar"));
                }
                Path out = target.resolve("aar").resolve(name);
                unzip(aar, out, false);
                // The libs directory may be absent (list then returns an empty list), and the
                // exists check covers an AAR without classes.jar.
                List<Path> jars = new ArrayList<>(List.of(out.resolve("classes.jar")));
                jars.addAll(list(out.resolve("libs")));
                for (Path jar : jars) {
                    if (Files.exists(jar)) {
                        // Later jars overwrite earlier ones entry by entry; META-INF is skipped so
                        // the jars' manifests and metadata stay out of the classes directory.
                        unzip(jar, classes, true);
                    }
                }
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) {
                    fixResources(res);
                    resDirs.add(res.toString());
                }
                Path rtxt = out.resolve("R.txt");
                // A non-empty R.txt means the library declares resources, so its manifest package
                // goes into --extra-packages and aapt writes an R class for it; a manifest without
                // a package attribute, or a package already listed, adds nothing.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                    if (m.find() && !packages.contains(m.group(1))) {
                        packages.add(m.group(1));
                    }
                }
            }
        }

        // -m writes R.java into package directories under -J, and --auto-add-overlay lets a later
        // -S directory add resources the earlier ones lack. aapt gives the leftmost -S the
        // precedence, so the app's own res wins over every library.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString(),
                "--extra-packages", String.join(":", packages), "-J", gen.toString(), "-F", apk.toString()));
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before the comment stripping and the config are written.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The first commit's R.java stands for the app's own package.
        Files.deleteIfExists(gen.resolve("com/telterel/theaterhub/R.java"));
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path r : files.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                // Removes block comments, even ones spanning lines thanks to (?s) and the lazy
                // .*?, then every line that holds only a // comment.
                Files.writeString(r, Files.readString(r).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*//.*\\n", ""));
            }
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The resource APK and merged manifest are the ones just built, and the custom package
        // tells Robolectric which R class belongs to the app.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.telterel.theaterhub\n");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> files = Files.list(dir)) {
            return files.sorted().collect(Collectors.toList());
        }
    }

    static Path jetify(Path in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        // Uses Jetifier's default mapping config and keeps the timestamps of the input entries.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(Set.of(new FileMapping(in.toFile(), out.toFile())), true, false);
        return out;
    }

    static void unzip(Path zip, Path dest, boolean skipMetaInf) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skipMetaInf && e.getName().startsWith("META-INF/"))) {
                    continue;
                }
                // The entry name is resolved under dest, so a jar's package folders become class
                // file paths under the classes directory.
                Path f = dest.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                // An entry already present, say from an earlier jar with the same class, is
                // replaced.
                Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // Three things in the libraries' resources that aapt1 rejects.
    static void fixResources(Path res) throws IOException {
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String s = Files.readString(f);
                String t;
                // Directories named values or values-* get the first two fixes: <id name="x"/>
                // becomes <item type="id" name="x"/>, and a format is dropped from any android:
                // attr, whether it stands before or after the name.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    t = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                            .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                } else {
                    // In layouts and other resource files, each reference "@id/x" becomes
                    // "@+id/x", which declares the id where it is used.
                    t = s.replace("\"@id/", "\"@+id/");
                }
                // Files are rewritten only when a fix changed them.
                if (!t.equals(s)) {
                    Files.writeString(f, t);
                }
            }
        }
    }
}
