/*
 * A tree node that holds a set of state keys and draws its icon from them, while subclasses decide
 * parent-child relations and state propagation. Nodes are placed by calling addRec on the root,
 * which passes each one down to the first child that isChild accepts until a node accepts it
 * through isDirectChild. A node that no child claims hangs on the root itself. The first node
 * constructed in the JVM becomes the root through a static flag. Leaf icons show the most
 * important state as a colored dot, and inner-node icons show one colored bar per state.
 */
package de.rensatia.tools.configLog4j;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.HashSet;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public abstract class PropagatingNode extends DefaultMutableTreeNode
{

  protected HashSet state = new HashSet();
  private boolean iAmRoot = false;
  /**
   * rootExists is only ever set to true, so only the very first PropagatingNode created in the JVM
   * gets iAmRoot.
   */
  private static boolean rootExists = false;

  public PropagatingNode(Object userObject)
  {
    super(userObject);
    if (!rootExists) {
      iAmRoot = true;
      rootExists = true;
    }
    // Every new node starts in the ERROR state until its set is changed.
    state.add(ConfigLog4jConfiguration.ERROR);
  }

  public boolean isInner()
  {
    return ! isLeaf();
  }

  protected abstract void propagateStateRec();

  protected abstract void checkYourselfRec();

  public abstract boolean isDirectChild(PropagatingNode parent, PropagatingNode child);
  public abstract boolean isChild(PropagatingNode parent, PropagatingNode child);

  public void addRec(PropagatingNode newChild)
  {
    boolean foundAPlace = false;

    if (Helper.debug) {
      if (!iAmRoot) Helper.out("adding to NON-ROOT: "+ getUserObject().toString()+"  child: "+ newChild.getUserObject().toString());
      else
        Helper.out("adding to ROOT: "+ getUserObject().toString()+"  child: "+ newChild.getUserObject().toString());
    }

    // The root skips the direct-child test, so it attaches a node itself only when none of its
    // children claims it.
    if (!iAmRoot && isDirectChild(this, newChild)) {
      add(newChild); foundAPlace=true;
      return;
    }
    else {
      // Only the first child whose isChild accepts the node receives it, and placement continues
      // recursively from there.
      for(int i = 0; i< getChildCount(); i++) {
        if (isChild((PropagatingNode)getChildAt(i), newChild)) {
          foundAPlace = true;
          ((PropagatingNode)getChildAt(i)).addRec(newChild);
          break;
        }
      }
    }

    // Below the root, an unplaced node ends the program through Helper.error, so each parent must
    // be added before its descendants.
    if (!foundAPlace) {
      if (iAmRoot) add(newChild);
      else Helper.error("misplaced child:" + newChild.getUserObject().toString());
    }
  }


  // *******************
  //  icons & rendering
  // *******************

  private Icon someIcon = new SomeIcon();

  private static int rectangleHeight = 3;
  private static int rectangleVerticalGap = 1;
  private static int rectangleLeftX = 2;
  private static int rectangleWidth = 10;

  public class SomeIcon implements Icon, Serializable {

    /**
     * The icon is 14 wide, and getIconHeight adds 4 to the 20-pixel height, reporting 24.
     */
    private final Dimension iconSize  = new Dimension (14, 20);
    private int gap;

    public int getIconWidth() {
      return iconSize.width;
    }

    public int getIconHeight() {
      return iconSize.height + 4;
    }

    public void paintIcon(Component c, Graphics g, int xOffset, int yOffset) {

      int width = iconSize.width  - 1;
      int height= iconSize.height - 1;

      if (PropagatingNode.this.isLeaf()) {

        g.setColor(ConfigLog4jConfiguration.COLOR_ICON_BORDER);
        // With width 13 and height 19 the dot's corner is at (6, 9); the 6-pixel state dot drawn
        // later shares that corner over this 8-pixel one.
        g.fillOval(width / 2, height / 2, 8,8);

        // only ONE of those (try to get as important state as possible) !!!
        // the first matching state wins, so the states are checked
        // from MOST important to LEAST important

        if (PropagatingNode.this.state.contains(ConfigLog4jConfiguration.ERROR)) {
          setColorDependingOnState( ConfigLog4jConfiguration.ERROR, g);
        }
        else if (PropagatingNode.this.state.contains(ConfigLog4jConfiguration.WARN)) {
          setColorDependingOnState( ConfigLog4jConfiguration.WARN, g);
        }
        else if (PropagatingNode.this.state.contains(ConfigLog4jConfiguration.INFO)) {
          setColorDependingOnState( ConfigLog4jConfiguration.INFO, g);
        }
        else if (PropagatingNode.this.state.contains(ConfigLog4jConfiguration.DEBUG)) {
          setColorDependingOnState( ConfigLog4jConfiguration.DEBUG, g);
        }

        // If the set holds none of the four keys, the color is still the border color, so this dot
        // blends into the outer one.
        g.fillOval(width / 2, height / 2, 6,6);

      }
      else {

        g.setColor (Color.black);
        // Inner nodes get a black box framed in the border color, with bars at y = 2, 6, 10 and
        // 14, each 3 high and 10 wide from x = 2.
        g.fillRect (1, 1, width, height);

        g.setColor (ConfigLog4jConfiguration.COLOR_ICON_BORDER);
        g.drawLine (0, height, width, height);
        g.drawLine (width, 0, width, height);
        g.drawLine (0, 0, 0, height);
        g.drawLine (0, 0, width, 0);
        int y = 2;

        setColorDependingOnState( ConfigLog4jConfiguration.ERROR, g);
        g.fillRect (rectangleLeftX, y, rectangleWidth, rectangleHeight);

        y += rectangleVerticalGap + rectangleHeight;

        setColorDependingOnState( ConfigLog4jConfiguration.WARN, g);
        g.fillRect (rectangleLeftX, y, rectangleWidth, rectangleHeight);

        y += rectangleVerticalGap + rectangleHeight;

        setColorDependingOnState( ConfigLog4jConfiguration.INFO, g);
        g.fillRect (rectangleLeftX, y, rectangleWidth, rectangleHeight);

        y += rectangleVerticalGap + rectangleHeight;

        setColorDependingOnState( ConfigLog4jConfiguration.DEBUG, g);
        g.fillRect (rectangleLeftX, y, rectangleWidth, rectangleHeight);

        y += rectangleVerticalGap + rectangleHeight;

      }
    } // method

    /**
     * Uses a state's color only when the node's set also holds that key, and the icon background
     * color otherwise; the == tests assume callers pass the shared constants.
     */
    private void setColorDependingOnState(Integer stateItem, Graphics g) {
      if (stateItem == ConfigLog4jConfiguration.ERROR &&
          PropagatingNode.this.state.contains(ConfigLog4jConfiguration.ERROR)) {
        g.setColor(ConfigLog4jConfiguration.COLOR_ERROR);
      }
      else if (stateItem == ConfigLog4jConfiguration.WARN &&
          PropagatingNode.this.state.contains(ConfigLog4jConfiguration.WARN)) {
        g.setColor(ConfigLog4jConfiguration.COLOR_WARN);
      }
      else if (stateItem == ConfigLog4jConfiguration.INFO &&
               PropagatingNode.this.state.contains(ConfigLog4jConfiguration.INFO)) {
        g.setColor(ConfigLog4jConfiguration.COLOR_INFO);
      }
      else if (stateItem == ConfigLog4jConfiguration.DEBUG &&
               PropagatingNode.this.state.contains(ConfigLog4jConfiguration.DEBUG)) {
        g.setColor(ConfigLog4jConfiguration.COLOR_DEBUG);
      }
      else {
        g.setColor(ConfigLog4jConfiguration.COLOR_ICON_BACKGROUND);
      }
    }

  }// inner class

  public Icon getIcon() {
    return someIcon;
  }

  /**
   * Returns the field itself, so changing the set changes what the icon paints.
   */
  public HashSet getState() {
    return state;
  }
}
