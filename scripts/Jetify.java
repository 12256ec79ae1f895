import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * What Android's Jetifier does for one old library: rewrites the support-library classes that the
 * view pager indicator (com.viewpagerindicator) was built against to their AndroidX names, in
 * place, so it takes the androidx ViewPager that the app hands it. Usage: Jetify DIR.
 */
public class Jetify {
  /**
   * Only these five names are rewritten; any other support-library reference stays as it is. Inner
   * classes use the $ form found in class files.
   */
  private static final SimpleRemapper REMAPPER = new SimpleRemapper(Map.of(
      "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
      "android/support/v4/view/ViewPager$OnPageChangeListener",
      "androidx/viewpager/widget/ViewPager$OnPageChangeListener",
      "android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter",
      "android/support/v4/view/MotionEventCompat", "androidx/core/view/MotionEventCompat",
      "android/support/v4/view/ViewConfigurationCompat", "androidx/core/view/ViewConfigurationCompat"));

  public static void main(String[] args) throws IOException {
    List<Path> classes;
    // The paths are collected before any file is written, so rewriting does not disturb the lazy
    // walk, and the stream is closed.
    try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
      classes = files.filter(p -> p.toString().endsWith(".class")).toList();
    }
    for (Path file : classes) {
      // Flags 0 copy the existing frames and stack sizes, which a pure rename leaves valid, so no
      // referenced class has to be loaded.
      ClassWriter writer = new ClassWriter(0);
      new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, REMAPPER), 0);
      // A second run changes nothing, since none of the old names are left.
      Files.write(file, writer.toByteArray());
    }
  }
}
