/*
 * Checks the building blocks under the window's actions. StringHelper's name tests, where
 * CategoryNode.addRec files dotted names, how level states flow down and unite up, DirRecursor's
 * folder walk, and the text the XML and property builders emit. Only the addRec test touches the
 * shared ROOT; the state test builds its own tree. The folder test's second check reads the real
 * src folder, so it needs the module folder as working directory.
 */
package de.rensatia.tools.configLog4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the window's actions rest on. Runs in its own JVM: ROOT is the first node built there. */
class RulesTest {

    /**
     * Being static, it is made when the class loads, before any test runs; only the addRec test
     * adds children to it.
     */
    static final CategoryNode ROOT = new CategoryNode("ROOT");

    @Test
    void stringHelperTellsClassesAndPackages() {
        // Here a name ending in an upper-case segment counts as a class; strippedName keeps the
        // part after the last dot, or the whole name when there is none.
        assertTrue(StringHelper.isClass("a.b.C"));
        assertTrue(StringHelper.isPackage("a.b.c"));
        assertEquals("C", StringHelper.strippedName("a.b.C"));
        assertEquals("a", StringHelper.strippedName("a"));

        // The "Of" checks want the direct parent package, the "ThisOrSub" ones any depth below;
        // both go by whole segments, so "a.bc" is not inside "a.b".
        assertTrue(StringHelper.isClassOfPackage("a.b.C", "a.b"));
        assertFalse(StringHelper.isClassOfPackage("a.b.c.D", "a.b"));
        assertTrue(StringHelper.isClassOfThisOrSubPackage("a.b.c.D", "a.b"));
        assertFalse(StringHelper.isClassOfThisOrSubPackage("a.bc.D", "a.b"));

        assertTrue(StringHelper.isPackageOfPackage("a.b.c", "a.b"));
        assertFalse(StringHelper.isPackageOfPackage("a.b.c.d", "a.b"));
        assertTrue(StringHelper.isPackageOfThisOrSubPackage("a.b.c.d", "a.b"));
        assertFalse(StringHelper.isPackageOfThisOrSubPackage("a.bc", "a.b"));
        // A package equal to the given one is not its own sub-package.
        assertFalse(StringHelper.isPackageOfThisOrSubPackage("a.b", "a.b"));
    }

    @Test
    void addRecPlacesEachNameUnderItsDeepestPackage() {
        // The TreeSet yields sorted order, "a.B" before "a.b", and each package before the names
        // inside it, so every parent exists when its children arrive.
        for (String name : new TreeSet<>(Set.of("a", "a.B", "a.b", "a.b.C", "a.b.c", "a.b.c.D", "a.bc", "x"))) {
            ROOT.addRec(new CategoryNode(name));
        }
        // "a.bc" lands under "a", not under "a.b", because placing goes by whole segments.
        assertEquals("[a, x]", names(ROOT));
        CategoryNode a = (CategoryNode) ROOT.getChildAt(0);
        assertEquals("[a.B, a.b, a.bc]", names(a));
        // Child 1 of "a" is "a.b", and child 1 of that is "a.b.c".
        assertEquals("[a.b.C, a.b.c]", names((CategoryNode) a.getChildAt(1)));
        assertEquals("[a.b.c.D]", names((CategoryNode) a.getChildAt(1).getChildAt(1)));
    }

    /**
     * Lists the direct children's user objects in child order, such as "[a, x]".
     */
    private static String names(CategoryNode node) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++) {
            list.add(((CategoryNode) node.getChildAt(i)).getUserObject());
        }
        return list.toString();
    }

    @Test
    void categoryNodePropagatesDownAndUnitesUpBelowTheRoot() {
        CategoryNode top = new CategoryNode("t");
        CategoryNode mid = new CategoryNode("t.m");
        CategoryNode pkg = new CategoryNode("t.m.p");
        CategoryNode a = new CategoryNode("t.m.p.A");
        CategoryNode b = new CategoryNode("t.m.p.B");
        CategoryNode c = new CategoryNode("t.m.C");
        top.add(mid);
        mid.add(pkg);
        mid.add(c);
        pkg.add(a);
        pkg.add(b);

        pkg.setInfo();
        pkg.propagateStateRec();
        assertEquals(Set.of(ConfigLog4jConfiguration.INFO), a.getState());
        assertEquals(Set.of(ConfigLog4jConfiguration.INFO), b.getState());

        a.setDebug();
        pkg.checkYourselfRec();
        // pkg unites A's DEBUG with B's INFO; mid adds C's ERROR, which C holds as built, since it
        // is never set.
        assertEquals(Set.of(ConfigLog4jConfiguration.INFO, ConfigLog4jConfiguration.DEBUG), pkg.getState());
        assertEquals(Set.of(ConfigLog4jConfiguration.ERROR, ConfigLog4jConfiguration.INFO, ConfigLog4jConfiguration.DEBUG),
                     mid.getState());
        // top has no parent, so it counts as the root and keeps its own state
        assertEquals(Set.of(ConfigLog4jConfiguration.ERROR), top.getState());

        // a mixed node hands down its most important level, to every depth
        mid.propagateStateRec();
        // a falls from DEBUG to ERROR though it sits two levels below mid.
        assertEquals(Set.of(ConfigLog4jConfiguration.ERROR), a.getState());
        assertEquals(Set.of(ConfigLog4jConfiguration.ERROR), c.getState());
    }

    @Test
    void dirRecursorNamesPackagesAndJavaFiles(@TempDir Path tmp) throws Exception {
        Path pkg = Files.createDirectories(tmp.resolve("pkg/sub"));
        Files.writeString(tmp.resolve("pkg/A.java"), "class A {}");
        Files.writeString(pkg.resolve("B.java"), "class B {}");
        Files.writeString(tmp.resolve("pkg/readme.txt"), "text");

        // Names run from the given folder, dots for separators and without ".java"; readme.txt
        // gives none.
        assertEquals("[pkg, pkg.A, pkg.sub, pkg.sub.B]",
                     new DirRecursor().getPaths(new File(tmp.toFile(), "pkg")).toString());
        // a root named without a parent folder, relative to the working directory
        assertTrue(new DirRecursor().getPaths(new File("src"))
                   .containsAll(Set.of("src", "src.main", "src.main.java.de.rensatia.tools.configLog4j.DirRecursor")));
    }

    @Test
    void xmlBuilderWritesCategoryWithOptionalParts() {
        XmlStringBuilder xml = new XmlStringBuilder();
        // The name and the additivity each sit on their own indented line, and every category ends
        // with a blank line.
        assertEquals("<category \n               name=\"a.B\"\n               additivity=\"false\">\n"
                     + "  <priority value=\"warn\" />\n"
                     + "  <appender-ref ref=\"X\" />\n  <appender-ref ref=\"Y\" />\n</category>\n\n",
                     xml.constructCat("a.B", "warn", "false", new String[] {"X", "Y"}));
        // Null additivity and null refs leave out that attribute and the appender-ref lines.
        assertEquals("<category \n               name=\"a.B\">\n  <priority value=\"info\" />\n</category>\n\n",
                     xml.constructCat("a.B", "info", null, null));
        assertEquals("<!-- ***************************************** -->\n<!-- * T -->\n"
                     + "<!-- ***************************************** -->\n", xml.constructComment("T"));
    }

    @Test
    void propertyBuilderWritesCategoryLines() {
        PropertyStringBuilder props = new PropertyStringBuilder();
        // Only name and level are written; the additivity and appender passed in do not appear.
        assertEquals("log4j.category.a.B=debug\n", props.constructCat("a.B", "debug", "false", new String[] {"X"}));
        assertEquals("# ***************************************** \n# * T \n"
                     + "# ***************************************** \n", props.constructComment("T"));
    }
}
