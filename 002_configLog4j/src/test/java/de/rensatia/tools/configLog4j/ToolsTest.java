/*
 * Runs the two command line helpers. KillSourceContent.main, given a folder, empties the .java
 * files below it at any depth and leaves other files as they are. The names from
 * Randomappstrukturecreator.go are checked for shape and then fed to a CategoryTree, which must
 * hold each of them and nothing more.
 */
package de.rensatia.tools.configLog4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The command line helpers. Runs in its own JVM: it builds a tree. */
class ToolsTest {

    @Test
    void killSourceContentEmptiesJavaFilesOnly(@TempDir Path tmp) throws Exception {
        Path app = Files.createDirectories(tmp.resolve("app/sub"));
        Files.writeString(tmp.resolve("app/A.java"), "class A {}");
        Files.writeString(app.resolve("B.java"), "class B {}");
        Files.writeString(app.resolve("notes.txt"), "keep me");

        KillSourceContent.main(new String[] {tmp.resolve("app").toString()});

        assertEquals(0, Files.size(tmp.resolve("app/A.java")));
        assertEquals(0, Files.size(app.resolve("B.java")));
        assertEquals("keep me", Files.readString(app.resolve("notes.txt")));
    }

    @Test
    void randomStructureIsAcceptedByCategoryTree() {
        TreeSet names = new Randomappstrukturecreator().go();

        int classes = 0;
        for (Object o : names) {
            String name = (String) o;
            assertTrue(name.startsWith("gebos.rwg.something"), name);
            String[] parts = name.split("\\.");
            for (int i = 0; i < parts.length; i++) {
                // Only the last segment can be a class part, and only when it starts upper case;
                // after that capital, every part must be lower-case letters.
                boolean isClassPart = i == parts.length - 1 && Character.isUpperCase(parts[i].charAt(0));
                assertTrue(parts[i].substring(isClassPart ? 1 : 0).matches("[a-z]*"), name);
                classes += isClassPart ? 1 : 0;
            }
        }
        // The count of class names must lie strictly between zero and the set's size, so at least
        // one package name appears too.
        assertTrue(classes > 0 && classes < names.size());

        CategoryTree tree = new CategoryTree(names);
        TreeSet inTree = new TreeSet();
        for (Enumeration e = tree.getRoot().breadthFirstEnumeration(); e.hasMoreElements();) {
            inTree.add(((PropagatingNode) e.nextElement()).getUserObject());
        }
        // The walk includes the root node; dropping "ROOT" leaves only what the given names
        // produced.
        inTree.remove("ROOT");
        assertEquals(names, inTree);
    }
}
