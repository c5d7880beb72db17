package de.rensatia.tools.configLog4j;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows a node with its own icon and short name; the full name is the tool tip.
 */
public class PropagatingRenderer extends DefaultTreeCellRenderer {

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {

    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
    PropagatingNode node = (PropagatingNode) value;
    String fullname = node.getUserObject().toString();
    setIcon(node.getIcon());
    setText(StringHelper.strippedName(fullname));
    setToolTipText(fullname);
    return this;
  }

}
