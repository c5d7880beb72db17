/*
 * Drives the configLog4j window end to end as a user would. main runs on a daemon thread against
 * settings in a temp folder that holds a small source tree. Tests find components by type and
 * text, post clicks and popup choices, and poll until the expected state or window appears. Every
 * Swing access goes through onEdt, and every wait goes through await, which gives up after
 * WAIT_MS. Cases that need a fresh process, an exit code or System.exit run in a child JVM through
 * java, with StartDriver or GenerateDriver as main class, and get back its exit code and merged
 * output.
 */
package de.rensatia.tools.configLog4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * What the window does, driven through its own components as a user drives them (needs a
 * display, e.g. xvfb-run). Runs in its own JVM: main builds the one tree of the JVM.
 */
class ConfigLog4jTest {

    /**
     * The working directory is the module folder, so its parent is the repository root that sample
     * paths and child JVMs use.
     */
    static final Path REPO = Path.of("").toAbsolutePath().getParent();
    static final Path SAMPLE = REPO.resolve("002_configLog4j/sample");
    /**
     * The bound for each await, and the generate driver's wait before its own forced exit.
     */
    static final long WAIT_MS = 20000;

    /**
     * Static, so the one window built in startWithSettings and all the tests share this folder.
     */
    @TempDir
    static Path tmp;
    static ConfigLog4j frame;
    static final Properties props = new Properties();
    static CategoryTree tree;

    @BeforeAll
    static void startWithSettings() throws Exception {
        // These four files make up the package tree that the tests walk: app with Main, app.core
        // with Engine and Gear, and app.util with Tool.
        for (String java : new String[] {"app/Main.java", "app/core/Engine.java", "app/core/Gear.java", "app/util/Tool.java"}) {
            Files.createDirectories(tmp.resolve(java).getParent());
            Files.writeString(tmp.resolve(java), "class X {}");
        }
        // save writes the .l4j files into this folder, and the tests expect the load menu to list
        // them from here.
        Files.createDirectories(tmp.resolve("config"));
        props.setProperty("log4j.configfileformat", "XML");
        props.setProperty("file.sourcepath", tmp.resolve("app").toString());
        props.setProperty("dir.config", tmp.resolve("config").toString());
        props.setProperty("file.log4jconfiguration", tmp.resolve("log4j.xml").toString());
        props.setProperty("file.headerinputfile", SAMPLE.resolve("header.xml").toString());
        props.setProperty("file.trailerinputfile", SAMPLE.resolve("trailer.xml").toString());
        props.setProperty("help.path", SAMPLE.resolve("help.html").toString());
        start(store(props, "settings.properties").toString());
    }

    /** Writes the settings to a file of that name in tmp. */
    static File store(Properties settings, String name) throws Exception {
        File file = tmp.resolve(name).toFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            settings.store(out, null);
        }
        return file;
    }

    /** Runs main as a user's start does and waits for its window. */
    static void start(String settings) throws Exception {
        // main runs on its own daemon thread, so the test goes on while main builds the window,
        // and the thread can't keep the JVM alive.
        Thread main = new Thread(() -> ConfigLog4j.main(new String[] {settings}));
        main.setDaemon(true);
        main.start();
        // main returns no handle to its window, so the test polls all frames for a showing
        // ConfigLog4j.
        frame = (ConfigLog4j) await(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof ConfigLog4j && f.isShowing()) {
                    return f;
                }
            }
            return null;
        });
        // main builds the window on its own thread: the tree is read on the event thread once it
        // shows there
        tree = await(() -> findAll(frame, CategoryTree.class, t -> true).stream().findFirst().orElse(null));
    }

    // ---------------------------------------------------------------- window

    @Test
    void startShowsPackageTreeAndLegend() throws Exception {
        onEdt(() -> {
            assertTrue(tree.isShowing());
            assertEquals("app", ((PropagatingNode) tree.getRoot().getChildAt(0)).getUserObject());
            for (String level : new String[] {"ERROR", "WARN", "INFO", "DEBUG"}) {
                assertTrue(find(frame, JLabel.class, l -> level.equals(l.getText())).isShowing(), level);
            }
            // The legend has one color panel for each of the four levels.
            assertEquals(4, findAll(frame, ColorPanel.class, p -> p.isShowing()).size());

            PropagatingNode core = node("app.core");
            // The renderer is called directly for app.core to check the short text, the full-name
            // tooltip and the node's own icon.
            JLabel row = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, core, false, false, false, 0, false);
            assertEquals("core", row.getText());
            assertEquals("app.core", row.getToolTipText());
            assertSame(core.getIcon(), row.getIcon());
            return null;
        });
    }

    @Test
    void rightClickLevelSetsSubtreeAndParentsShowTheMix() throws Exception {
        // app is set to ERROR first and then app.core to WARN: the subtree under app.core takes
        // WARN, Tool keeps ERROR, and app's state is the set of both levels.
        rightClick("app", "ERROR");
        rightClick("app.core", "WARN");
        onEdt(() -> {
            Set<Integer> warn = Set.of(ConfigLog4jConfiguration.WARN);
            assertEquals(warn, node("app.core").getState());
            assertEquals(warn, node("app.core.Engine").getState());
            assertEquals(warn, node("app.core.Gear").getState());
            assertEquals(Set.of(ConfigLog4jConfiguration.ERROR), node("app.util.Tool").getState());
            assertEquals(Set.of(ConfigLog4jConfiguration.ERROR, ConfigLog4jConfiguration.WARN), node("app").getState());
            return null;
        });
    }

    @Test
    void browsePutsChosenFileIntoTextField() throws Exception {
        File chosen = tmp.resolve("chosen.xml").toFile();
        // invokeLater instead of onEdt, because the chooser is modal and a waiting click would
        // block until it closes.
        SwingUtilities.invokeLater(() -> frame.browseButton.doClick());
        JFileChooser chooser = awaitShown(JFileChooser.class, c -> true);
        onEdt(() -> {
            chooser.setSelectedFile(chosen);
            chooser.approveSelection();
            return null;
        });
        // The field changes only after the chooser closes, so the test polls it.
        await(() -> chosen.toString().equals(frame.configFileTextField.getText()) ? true : null);
    }

    @Test
    void saveWritesL4jFileThatTheLoadMenuLists() throws Exception {
        // The name has no extension, and save expects the tool to append .l4j.
        File saved = save("mine");
        assertTrue(saved.length() > 0);
        // menuItem throws if no load entry shows the saved file's absolute path.
        onEdt(() -> menuItem(frame.loadMenu, saved.getAbsolutePath()));
    }

    @Test
    void loadBringsBackSavedLevelsAndNamesFileInTitle() throws Exception {
        rightClick("app", "ERROR");
        rightClick("app.core", "INFO");
        // The saved state is app at ERROR with app.core at INFO; DEBUG is set afterwards, so the
        // load must replace it.
        File saved = save("levels.l4j");
        rightClick("app", "DEBUG");

        click(menuItem(frame.loadMenu, saved.getAbsolutePath()));
        onEdt(() -> {
            assertEquals(Set.of(ConfigLog4jConfiguration.INFO), node("app.core.Gear").getState());
            assertEquals(Set.of(ConfigLog4jConfiguration.ERROR, ConfigLog4jConfiguration.INFO), node("app").getState());
            assertTrue(frame.getTitle().endsWith("levels.l4j"), frame.getTitle());
            // Only the two classes under app.core are reported as INFO categories, not the
            // app.core package node.
            assertEquals("[app.core.Engine, app.core.Gear]", tree.getInfoCategories().toString());
            return null;
        });
    }

    @Test
    void expandAllAndCollapseAll() throws Exception {
        onEdt(() -> {
            menuItem(frame.treeMenu, "expand all").doClick();
            // Seven rows when fully expanded: app, Main, core, Engine, Gear, util and Tool.
            assertEquals(7, tree.getRowCount());
            menuItem(frame.treeMenu, "collapse all").doClick();
            assertEquals(1, tree.getRowCount());
            return null;
        });
    }

    @Test
    void helpShowsHelpPage() throws Exception {
        // The editor pane shows before its page text is in, so the test waits for the pane and
        // then for the text.
        click(menuItem(frame.showMenu, "help"));
        JEditorPane page = awaitShown(JEditorPane.class, p -> SwingUtilities.getWindowAncestor(p) instanceof HelpFrame);
        await(() -> page.getText().contains("expand all") ? true : null);
    }

    @Test
    void wrongArgumentCountPrintsUsageAndExitsMinusOne() throws Exception {
        Run run = java(REPO.toFile(), ConfigLog4j.class.getName(), "one", "two");
        // main exits with -1, which the process reports as exit code 255.
        assertEquals(255, run.exit());
        assertTrue(run.out().contains("usage: java ConfigLog4j <CONFIGURATION_FILE_LOCATION>"), run.out());
    }

    /** Starts with the shipped sample settings from the repository root, sets a level, generates. */
    @Test
    void generateWritesHeaderSectionsTrailerAndExits() throws Exception {
        File out = tmp.resolve("generated.xml").toFile();
        // This runs in a child JVM because generation ends the process. The driver itself exits
        // with 3 after WAIT_MS, so exit 0 shows that the tool ended the JVM on its own.
        Run run = java(REPO.toFile(), GenerateDriver.class.getName(), "002_configLog4j/sample/configLog4j.properties",
                       out.toString());
        assertEquals(0, run.exit(), run.out());
        assertTrue(run.out().contains("dialog: generation of config file was successful"), run.out());

        String text = Files.readString(out.toPath());
        String header = Files.readString(SAMPLE.resolve("header.xml"));
        String trailer = Files.readString(SAMPLE.resolve("trailer.xml"));
        assertTrue(text.startsWith(header) && text.endsWith(trailer));
        // Splitting on the section comment opener gives an empty piece before the first marker and
        // then one piece for each of the four levels.
        String[] sections = text.substring(header.length(), text.length() - trailer.length()).split("<!-- \\* ");
        assertEquals(5, sections.length);
        assertTrue(sections[1].startsWith("ERROR CATEGORIES:") && sections[1].contains("name=\"airline."));
        assertTrue(sections[2].startsWith("WARN CATEGORIES:") && !sections[2].contains("<category"));
        assertTrue(sections[3].startsWith("INFO CATEGORIES:") && !sections[3].contains("<category"));
        assertTrue(sections[4].startsWith("DEBUG CATEGORIES:") && !sections[4].contains("name=\"airline."));
        // The exact text of one category element, spacing and newlines included.
        assertTrue(sections[4].contains("<category \n               name=\"de.rensatia.tools.configLog4j.ConfigLog4j\"\n"
                                        + "               additivity=\"false\">\n  <priority value=\"debug\" />\n"
                                        + "  <appender-ref ref=\"STDOUT\" />\n</category>\n"), sections[4]);
    }

    @Test
    void generateToUnwritableFileSaysSoAndStays() throws Exception {
        onEdt(() -> {
            // The folder of this file doesn't exist, so generate must fail, show an error dialog
            // and leave the window open.
            frame.configFileTextField.setText(tmp.resolve("missing/log4j.xml").toString());
            return null;
        });
        // invokeLater, because the error dialog is modal and would block an onEdt click.
        SwingUtilities.invokeLater(() -> frame.generateButton.doClick());
        JOptionPane dialog = awaitShown(JOptionPane.class, p -> true);
        assertTrue(String.valueOf(dialog.getMessage()).startsWith("couldn't write config file"), String.valueOf(dialog.getMessage()));
        click(find(dialog, JButton.class, b -> true));
        assertTrue(frame.isShowing());
    }

    @Test
    void firstStartWithoutConfigDirListsNoConfigurations() throws Exception {
        Properties first = (Properties) props.clone();
        first.setProperty("dir.config", tmp.resolve("no-config-yet").toString());
        // A child JVM, so that a fresh main starts with the missing config folder; main builds the
        // tree only once per JVM.
        Run run = java(REPO.toFile(), StartDriver.class.getName(), store(first, "first.properties").toString());
        assertEquals(0, run.exit(), run.out());
        assertTrue(run.out().contains("load entries: 0"), run.out());
    }

    /** Child JVM: starts the tool, prints how many entries the load menu has and exits. */
    static class StartDriver {
        public static void main(String[] args) throws Exception {
            start(args[0]);
            // The item count is read on the event thread, like every other Swing access here.
            System.out.println("load entries: " + onEdt(() -> frame.loadMenu.getItemCount()));
            System.exit(0);
        }
    }

    /** Child JVM: starts the tool, sets package "de" to DEBUG, types the output file, presses generate, closes the dialog. */
    static class GenerateDriver {
        public static void main(String[] args) throws Exception {
            start(args[0]);
            onEdt(() -> {
                // Sets the popup's target node and fires the level action directly, without a
                // right-click.
                tree.popupChosenNode = (CategoryNode) node("de");
                tree.actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "DEBUG"));
                frame.configFileTextField.setText(args[1]);
                return null;
            });
            SwingUtilities.invokeLater(() -> frame.generateButton.doClick());
            JOptionPane dialog = awaitShown(JOptionPane.class, p -> true);
            System.out.println("dialog: " + dialog.getMessage());
            click(find(dialog, JButton.class, b -> true));
            // If the tool has not ended the JVM by the end of this wait, exit code 3 marks the
            // failure.
            Thread.sleep(WAIT_MS);
            System.exit(3);
        }
    }

    // ---------------------------------------------------------------- user steps

    /** Right-clicks the row of the named node and picks the level from the popup. */
    static void rightClick(String name, String level) throws Exception {
        onEdt(() -> {
            // The row has to be visible before getPathBounds gives a location; the press lands at
            // the row's center with the popup-trigger flag set.
            TreePath path = new TreePath(node(name).getPath());
            tree.makeVisible(path);
            Rectangle row = tree.getPathBounds(path);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                              InputEvent.BUTTON3_DOWN_MASK, row.x + row.width / 2, row.y + row.height / 2,
                                              1, true, MouseEvent.BUTTON3));
            return null;
        });
        // Only items whose parent is a popup menu match, so menu-bar entries with the same text
        // are skipped.
        JMenuItem item = awaitShown(JMenuItem.class, i -> i.getParent() instanceof JPopupMenu && level.equals(i.getText()));
        click(item);
    }

    /** configuration > save, typing the name into the chooser; returns the file in the config dir. */
    static File save(String name) throws Exception {
        SwingUtilities.invokeLater(() -> menuItem(frame.configurationMenu, "save").doClick());
        JFileChooser chooser = awaitShown(JFileChooser.class, c -> true);
        onEdt(() -> {
            // The file goes into the chooser's current directory, which the test expects to be the
            // config folder.
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), name));
            chooser.approveSelection();
            return null;
        });
        // A name without the .l4j ending is expected to get it appended.
        File saved = tmp.resolve("config").resolve(name.endsWith(".l4j") ? name : name + ".l4j").toFile();
        // Save counts as done once the file has content and the chooser has closed.
        await(() -> saved.length() > 0 && !chooser.isShowing() ? true : null);
        return saved;
    }

    // ---------------------------------------------------------------- helpers

    static PropagatingNode node(String name) {
        // Breadth-first over all nodes, matching the full dotted name that each node keeps as its
        // user object.
        for (Enumeration e = tree.getRoot().breadthFirstEnumeration(); e.hasMoreElements();) {
            PropagatingNode n = (PropagatingNode) e.nextElement();
            if (name.equals(n.getUserObject())) {
                return n;
            }
        }
        throw new AssertionError("no node " + name);
    }

    static JMenuItem menuItem(JMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (text.equals(menu.getItem(i).getText())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no menu entry " + text + " in " + menu.getText());
    }

    static void click(AbstractButton button) throws Exception {
        onEdt(() -> {
            button.doClick();
            return null;
        });
    }

    /**
     * Runs the step with invokeAndWait and rethrows whatever it threw in the calling thread,
     * keeping checked exceptions and errors such as assertion failures apart, so neither arrives
     * wrapped.
     */
    static <T> T onEdt(Callable<T> step) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(step.call());
            } catch (Throwable t) {
                error.set(t);
            }
        });
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        }
        if (error.get() != null) {
            throw (Error) error.get();
        }
        return result.get();
    }

    /** Polls the step on the event thread until it gives a value; bounded. */
    static <T> T await(Callable<T> step) throws Exception {
        // Polls every 50 ms; a null result means the state isn't there yet.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            T value = onEdt(step);
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    static <T extends Component> T awaitShown(Class<T> type, Predicate<T> test) throws Exception {
        return await(() -> {
            // Every window is searched, because dialogs, choosers and the help frame are windows
            // separate from the main frame.
            for (Window w : Window.getWindows()) {
                List<T> found = findAll(w, type, c -> c.isShowing() && test.test(c));
                if (!found.isEmpty()) {
                    return found.get(0);
                }
            }
            return null;
        });
    }

    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        List<T> found = findAll(root, type, test);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found.get(0);
    }

    /**
     * Depth-first through all nested containers; the children of a match are searched too, so
     * nested matches are also returned.
     */
    static <T extends Component> List<T> findAll(Container root, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(findAll((Container) c, type, test));
            }
        }
        return found;
    }

    record Run(int exit, String out) {
    }

    /** Runs a main class in a child JVM from dir; bounded. */
    static Run java(File dir, String... mainAndArgs) throws Exception {
        // The child uses the same java binary and class path as this test JVM.
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                                                   "-cp", System.getProperty("java.class.path")));
        cmd.addAll(List.of(mainAndArgs));
        File log = Files.createTempFile(tmp, "child", ".log").toFile();
        // Output and errors go together into one log file, so no pipe can fill up and stall the
        // child.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(log).start();
        // A child still running after 60 seconds is killed, and its log goes into the failure
        // message.
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new AssertionError("child JVM did not end: " + Files.readString(log.toPath()));
        }
        return new Run(p.exitValue(), Files.readString(log.toPath()));
    }
}
