/*
 * Shows category names as a tree whose nodes carry log levels, and lets the user change a level
 * from a right-click popup. The mouse listener records the clicked node, actionPerformed applies
 * the chosen level, pushes it down to descendants and rebuilds the ancestors' sets. The
 * get*Categories methods then read the result back as sorted sets of leaf names per level.
 */
package de.rensatia.tools.configLog4j;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.TreeSet;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

public class CategoryTree extends PropagatingTree implements ActionListener {

    public CategoryTree(TreeSet inputObjects) {
        super(inputObjects);
        addMouseListener(new PTMouseListener(this));
    }

    protected PropagatingNode createNode(Object obj) {
        return new CategoryNode(obj);
    }

    /**
     * Written by the mouse listener when the popup opens and read by actionPerformed; it holds
     * whichever node was last right-clicked.
     */
    CategoryNode popupChosenNode = null;

    /**
     * The menu item's text is its action command, matched here without regard to case.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase("ERROR")) {
            popupChosenNode.setError();
        } else if (e.getActionCommand().equalsIgnoreCase("WARN")) {
            popupChosenNode.setWarn();
        } else if (e.getActionCommand().equalsIgnoreCase("INFO")) {
            popupChosenNode.setInfo();
        } else if (e.getActionCommand().equalsIgnoreCase("DEBUG")) {
            popupChosenNode.setDebug();
        }

        // Leaves have nothing below them, so only inner nodes propagate.
        if (!(popupChosenNode.isLeaf())) {
            popupChosenNode.propagateStateRec();
        }

        // Ancestors are rebuilt from the parent upward, so they reflect the node's new level
        // together with its siblings' levels.
        CategoryNode dad = (CategoryNode) (popupChosenNode.getParent());
        if (!dad.isRoot()) {
            dad.checkYourselfRec();
        }

        repaint();
    }

    /**
     * Shows the log level popup menu on a right click on a tree row.
     */
    private static class PTMouseListener extends MouseAdapter {
        final CategoryTree categoryTree;

        private PTMouseListener(CategoryTree categoryTree) {
            this.categoryTree = categoryTree;
        }

        public void mousePressed(MouseEvent e) {
            int selRow = categoryTree.tree.getRowForLocation(e.getX(), e.getY());
            TreePath selPath = categoryTree.tree.getPathForLocation(e.getX(), e.getY());
            // A row of -1 means the press was not on any tree row, so no popup appears.
            if (selRow != -1) {
                if (e.getClickCount() == 1) {
                    // Only a single right-button press opens the menu; a double click does
                    // nothing.
                    if (((e.getModifiers() & InputEvent.BUTTON3_MASK) == InputEvent.BUTTON3_MASK)) {
                        JPopupMenu pop = new JPopupMenu();
                        JMenuItem menuItem = new JMenuItem("ERROR");
                        menuItem.addActionListener(categoryTree);
                        pop.add(menuItem);
                        menuItem = new JMenuItem("WARN");
                        menuItem.addActionListener(categoryTree);
                        pop.add(menuItem);
                        menuItem = new JMenuItem("INFO");
                        menuItem.addActionListener(categoryTree);
                        pop.add(menuItem);
                        menuItem = new JMenuItem("DEBUG");
                        menuItem.addActionListener(categoryTree);
                        pop.add(menuItem);
                        pop.show(categoryTree, e.getX(), e.getY());
                        // The menu is rebuilt on each press, with each item wired back to this
                        // tree.
                        categoryTree.popupChosenNode = (CategoryNode) (selPath.getLastPathComponent());
                    }
                    e.getComponent().repaint();
                } else if (e.getClickCount() == 2) {
                }
            }
        }

    }

    /**
     * Returns the names of leaf categories whose level set contains ERROR, sorted and without
     * duplicates.
     */
    public TreeSet getErrorCategories() {
        TreeSet resultSet = new TreeSet();
        recursiveAddToResultSet((PropagatingNode) (this.getModel().getRoot()), resultSet, ConfigLog4jConfiguration.ERROR);
        return resultSet;
    }

    public TreeSet getWarnCategories() {
        TreeSet resultSet = new TreeSet();
        recursiveAddToResultSet((PropagatingNode) (this.getModel().getRoot()), resultSet, ConfigLog4jConfiguration.WARN);
        return resultSet;
    }

    public TreeSet getInfoCategories() {
        TreeSet resultSet = new TreeSet();
        recursiveAddToResultSet((PropagatingNode) (this.getModel().getRoot()), resultSet, ConfigLog4jConfiguration.INFO);
        return resultSet;
    }

    public TreeSet getDebugCategories() {
        TreeSet resultSet = new TreeSet();
        recursiveAddToResultSet((PropagatingNode) (this.getModel().getRoot()), resultSet, ConfigLog4jConfiguration.DEBUG);
        return resultSet;
    }

    /**
     * Walks the whole tree but collects only leaves, so an inner node's aggregated levels never
     * add its own name.
     */
    private void recursiveAddToResultSet(PropagatingNode node, TreeSet ts, Integer stateItem) {
        if (node.isLeaf()) {
            if (node.getState().contains(stateItem)) {
                ts.add(node.getUserObject().toString());
            }
        } else {
            int childNum = node.getChildCount();
            for (int i = 0; i < childNum; i++) {
                CategoryNode childNode = (CategoryNode) (node.getChildAt(i));
                recursiveAddToResultSet(childNode, ts, stateItem);
            }
        }
    }

}
