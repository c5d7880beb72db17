package de.rensatia.tools.configLog4j;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * not touchable. either extend, or write/insert an other tree-like object !
 */
public abstract class PropagatingTree extends JTree {

  protected JTree tree = null;

  /**
   * Builds the tree from the set in its iteration order, which for sorted names puts parents
   * before their children.
   */
  public PropagatingTree(TreeSet inputObjects)
  {
      // Must be the first node ever created so it becomes the root.
      PropagatingNode root = createNode("ROOT");
      setBackground(ConfigLog4jConfiguration.COLOR_BACKGROUND);
      tree = this;

      Iterator iter = inputObjects.iterator();
      PropagatingNode pn = null;
      int count=0;
      while (iter.hasNext()) {
        count++;
        Object obj = iter.next();

        // Subclasses decide the node type through createNode.
        pn = createNode(obj);

        root.addRec(pn);
      }
      Helper.out("added "+ count+ " nodes to the tree !");
      toString();

      if (Helper.debug) {
        System.out.println("the nodes:");

        Helper.printNodes(root);
        System.out.println("----------");
      }

      // --- root ---

      setRootVisible(false);

      // --- tree-model ---

      DefaultTreeModel dtm = new DefaultTreeModel(root);

      // No selection model, so rows cannot be selected.
      setSelectionModel(null);
      setModel(dtm);

      setVisibleRowCount(10);
      updateUI();
      validate();
      treeDidChange();

      // Row 13 may not exist in small trees; then the path is null.
      TreePath visible = getPathForRow(13);
      makeVisible(visible);

      setScrollsOnExpand(false);
      setShowsRootHandles(true);

      setCellRenderer(
          new PropagatingRenderer());

      // Registration is needed for the renderer's tool tips to show.
      ToolTipManager.sharedInstance().registerComponent(tree);
  }

  public PropagatingNode getRoot()
  {
    return (PropagatingNode)getModel().getRoot();
  }

  /**
   * create a node for this tree
   * so you can create other-typed (extended) nodes
   * 
   * @param	obj	the user object for the node
   * @return	the new node
   */
  protected abstract PropagatingNode createNode(Object obj);
  
  /**
   * gets all the tree-paths of all the nodes (flattened)
   */
  public TreePath[] getAllNodePaths()
  {
    // First pass only counts the nodes so the array can be sized.
    Enumeration enumeration = ( (PropagatingNode) getModel().getRoot()).breadthFirstEnumeration();
    int i = 0;

    while (enumeration.hasMoreElements()) {
      enumeration.nextElement();
      i++;
    }

    TreePath[] tp = new TreePath[i];
    i = 0;

    // the counting pass used up the enumeration, so start a new one
    enumeration = ( (PropagatingNode) getModel().getRoot()).breadthFirstEnumeration();
    while (enumeration.hasMoreElements()) {
      DefaultMutableTreeNode n = (DefaultMutableTreeNode) enumeration.nextElement();
      // Each entry is the full path from the root, in breadth first order.
      tp[i] = new TreePath(n.getPath());
      i++;
    }

    return tp;
  }

}
