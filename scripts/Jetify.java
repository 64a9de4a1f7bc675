/*
 * Scans each .aar in the folders named on the command line and rewrites only those whose
 * classes.jar refers to android/support classes it does not define itself, using the Jetifier
 * processor with its default mapping. main builds one processor for the whole run. For each
 * archive it first asks usesSupportLibrary. On a yes, it transforms the archive into a sibling
 * .jetified file, which then replaces the original. usesSupportLibrary finds class names by
 * running a regex over each class file's raw bytes, which readAll collects.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Run as a single-file program (java -cp <jetifier-processor and its deps> Jetify.java DIR...):
 * rewrites, in place, every AAR in the given folders whose classes still use the pre-AndroidX
 * support library (android.support.*), the way the Android Gradle plugin's Jetifier does.
 * AARs that only define android.support.* classes themselves (androidx.core does) are left alone.
 */
public class Jetify {
    /**
     * Matches slash-separated internal class names as they appear in class-file bytes; the match
     * stops at ';' or '.', so the descriptor Landroid/support/v4/app/Fragment; yields
     * android/support/v4/app/Fragment.
     */
    private static final Pattern SUPPORT = Pattern.compile("android/support/[A-Za-z0-9_/$]+");

    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversed, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        for (String dir : args) {
            // listFiles returns null when dir is not a readable directory, and such arguments are
            // skipped.
            File[] files = new File(dir).listFiles((d, n) -> n.endsWith(".aar"));
            if (files == null) continue;
            for (File aar : files) {
                if (!usesSupportLibrary(aar)) continue;
                // The transform writes to a separate file; the move below replaces the AAR only
                // after transform2 returns, so an exception from transform2 leaves the original in
                // place.
                File out = new File(aar.getPath() + ".jetified");
                Set<FileMapping> mapping = new HashSet<>();
                mapping.add(new FileMapping(aar, out));
                processor.transform2(mapping, false, false);
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("jetified " + aar);
            }
        }
    }

    private static boolean usesSupportLibrary(File aar) throws IOException {
        Set<String> defined = new HashSet<>();
        Set<String> used = new HashSet<>();
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry classes = zip.getEntry("classes.jar");
            // An AAR with no classes.jar has no code to rewrite.
            if (classes == null) return false;
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(classes))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (!e.getName().endsWith(".class")) continue;
                    // Drops the 6-character .class suffix, so
                    // android/support/v4/app/Fragment.class is stored in the same form that
                    // SUPPORT matches.
                    defined.add(e.getName().substring(0, e.getName().length() - 6));
                    // ISO-8859-1 maps every byte to exactly one char, so any class file decodes
                    // without error and the ASCII names in it reach the regex unchanged.
                    Matcher m = SUPPORT.matcher(new String(readAll(in), StandardCharsets.ISO_8859_1));
                    while (m.find()) used.add(m.group());
                }
            }
        }
        // Names that this jar both uses and defines are removed, so a jar that refers only to its
        // own android.support classes yields false.
        used.removeAll(defined);
        return !used.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read on a ZipInputStream stops at the end of the current entry, so each call to readAll
        // collects one class file.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
