/*
 * Static console helpers: a debug flag checked by the tree code, plain output, a fatal error that
 * prints a stack trace and exits, and an indexed dump of a node tree.
 */
package de.rensatia.tools.configLog4j;

import java.util.Vector;

public class Helper
{

  public static boolean debug = false;

  public static void error(String s) {
    System.err.println("error: "+ s);
    System.err.println("(if line numbers in stack trace don't show, turn off JIT !)");
    try {
      // Throwing and catching at once only captures the current call stack so it can be printed.
      throw new Throwable();
    }
    catch (Throwable th) {
      th.printStackTrace();
    }
    System.exit(-1);
  }

  public static void out(String s) {
    System.out.println(s);
  }

  public static void printNodes(PropagatingNode node)
  {
    Vector v = new Vector();
    printNodesRec(node,v);
    for(int i=0; i< v.size(); i++){
      System.err.println(" "+ i +":  "+v.elementAt(i));
    }
  }

  /**
   * Preorder walk: each node's text is added before its children's, so index 0 is the starting
   * node.
   */
  private static void printNodesRec(PropagatingNode node,Vector v)
  {
    v.add(node.getUserObject().toString());
    int childNum = node.getChildCount();
    for(int i=0; i< childNum; i++){
      PropagatingNode childNode = (PropagatingNode)node.getChildAt(i);
      printNodesRec ( childNode, v);
    }
  }

}
