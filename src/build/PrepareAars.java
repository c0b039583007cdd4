/*
 * Unpacks each AAR beside itself, merges its compiled classes into one folder, and collects every
 * non-empty res folder and manifest package, which main then appends to an optional aapt command.
 * unzip writes entries under a destination, and delete clears an earlier extraction of the same
 * AAR before it is unpacked again.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build helper, run by Maven with the JDK's source launcher:
 *   java PrepareAars.java AAR_DIR CLASSES_DIR [AAPT AAPT_ARGS...]
 * Unzips each AAR in AAR_DIR, puts its classes.jar and libs/*.jar classes into CLASSES_DIR and,
 * when an aapt command is given, runs it with every AAR's res/ as an overlay and every AAR's
 * package as an extra R package.
 */
public class PrepareAars {
  public static void main(String[] args) throws Exception {
    File aarDir = new File(args[0]);
    File classesDir = new File(args[1]);
    classesDir.mkdirs();
    List<String> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    File[] aars = aarDir.listFiles((d, n) -> n.endsWith(".aar"));
    // listFiles gives null when AAR_DIR is missing or unreadable, so the build then finishes with
    // nothing extracted.
    if (aars == null) aars = new File[0];
    // Sorting by path keeps the -S order and the package list the same on every run.
    Arrays.sort(aars);
    for (File aar : aars) {
      // Drops the four characters of ".aar", so lib-1.0.aar unpacks into AAR_DIR/lib-1.0.
      File out = new File(aarDir, aar.getName().substring(0, aar.getName().length() - 4));
      delete(out.toPath());
      unzip(aar, out);
      File classes = new File(out, "classes.jar");
      // All jars share one directory, so a class in a later jar overwrites a same-named class from
      // an earlier one.
      if (classes.isFile()) unzip(classes, classesDir);
      File[] libs = new File(out, "libs").listFiles((d, n) -> n.endsWith(".jar"));
      if (libs != null) for (File lib : libs) unzip(lib, classesDir);
      File res = new File(out, "res");
      String[] resFiles = res.list();
      if (resFiles != null && resFiles.length > 0) resDirs.add(res.getPath());
      File manifest = new File(out, "AndroidManifest.xml");
      if (manifest.isFile()) {
        String text = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
        // Only the first package attribute counts, e.g. package = "com.x" yields com.x, and a
        // package seen in an earlier AAR is not added twice.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(text);
        if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
      }
    }
    if (args.length < 3) return;
    List<String> cmd = new ArrayList<>();
    for (int i = 2; i < args.length; i++) {
      // An -A flag whose value is not a directory is dropped together with its value. -A, -J and
      // -F each need a value after them.
      if (args[i].equals("-A") && !new File(args[i + 1]).isDirectory()) {
        i++;
        continue;
      }
      // -J and -F stay in the command, and their value is copied on the next pass. Its directory,
      // or the output file's parent, is created first so aapt can write there.
      if (args[i].equals("-J")) new File(args[i + 1]).mkdirs();
      if (args[i].equals("-F")) new File(args[i + 1]).getAbsoluteFile().getParentFile().mkdirs();
      cmd.add(args[i]);
    }
    for (String res : resDirs) {
      cmd.add("-S");
      cmd.add(res);
    }
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      // Packages are joined with colons, e.g. com.a and com.b become com.a:com.b.
      cmd.add(String.join(":", packages));
    }
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("aapt failed with exit code " + rc);
      // Exits with aapt's own code so the calling build fails too.
      System.exit(rc);
    }
  }

  private static void unzip(File zip, File dest) throws IOException {
    try (ZipFile zf = new ZipFile(zip)) {
      Enumeration<? extends ZipEntry> entries = zf.entries();
      Path root = dest.toPath().toAbsolutePath().normalize();
      while (entries.hasMoreElements()) {
        ZipEntry e = entries.nextElement();
        // An entry that normalizes to a path outside dest, such as ../x, is skipped.
        Path target = root.resolve(e.getName()).normalize();
        if (!target.startsWith(root)) continue;
        if (e.isDirectory()) {
          Files.createDirectories(target);
          continue;
        }
        Files.createDirectories(target.getParent());
        try (InputStream in = zf.getInputStream(e)) {
          Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  private static void delete(Path path) throws IOException {
    if (!Files.exists(path)) return;
    try (Stream<Path> walk = Files.walk(path)) {
      // Reverse path order reaches children before their parent, so each directory is already
      // empty when deleted. Failed deletes are ignored.
      walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
    }
  }
}
