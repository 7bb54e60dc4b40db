/*
 * Walks each directory named on the command line, collects every .class file beneath it and
 * rewrites each one in place with ASM. Any internal class name that starts with a prefix in MAP is
 * renamed to the paired AndroidX or Material prefix, and other names pass through unchanged. No
 * target starts with a source prefix, so a second run leaves the classes as they are.
 */
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites old support-library references in compiled classes to their AndroidX names, as Gradle's
 * jetifier would: SmartRefreshLayout 2.x is built on the support library. Usage: Jetify DIR...
 */
public class Jetify {
    /**
     * Order matters because map takes the first matching prefix, so the ViewPager and animation
     * entries must stay above the general android/support/v4/view/ entry.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    // For example android/support/v4/view/ViewPager$OnPageChangeListener matches
                    // the ViewPager entry and becomes
                    // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                    if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                }
                return name;
            }
        };
        for (String dir : args) {
            List<Path> classes = new ArrayList<>();
            try (var walk = Files.walk(Paths.get(dir))) {
                walk.filter(p -> p.toString().endsWith(".class")).forEach(classes::add);
            }
            for (Path p : classes) {
                ClassReader reader = new ClassReader(Files.readAllBytes(p));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
