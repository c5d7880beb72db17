/*
 * Holds the shared colors for the tree background and the state icons, and the four state keys
 * that PropagatingNode keeps in its state sets and paints in those colors.
 */
package de.rensatia.tools.configLog4j;

import java.awt.Color;

public class ConfigLog4jConfiguration
{
  private static int i = 4;

  public static final Color COLOR_NORMAL = Color.black;
  public static final Color COLOR_BACKGROUND = new Color(204, 204, 204);

  public static final Color COLOR_ICON_BACKGROUND = Color.black;
  public static final Color COLOR_ICON_BORDER = Color.darkGray;

  public static Color COLOR_ERROR = Color.red;
  public static Color COLOR_WARN = Color.orange;
  public static Color COLOR_INFO = Color.yellow;
  public static Color COLOR_DEBUG = Color.white;

  /**
   * Static initializers run in textual order, so these get 4, 5, 6 and 7; they are separate
   * Integer objects, and the icon code compares them by identity.
   */
  protected static final Integer ERROR = new Integer(i++);
  protected static final Integer WARN = new Integer(i++);
  protected static final Integer INFO = new Integer(i++);
  protected static final Integer DEBUG = new Integer(i++);

}
