/*
 * Renders category settings and banner comments as lines of a Log4j properties file; StringBuilder
 * is a type in this package, not java.lang.StringBuilder.
 */
package de.rensatia.tools.configLog4j;

public class PropertyStringBuilder implements StringBuilder {

  public PropertyStringBuilder() {
  }

  /**
   * For cat "a.b" and prio "DEBUG" this returns "log4j.category.a.b=DEBUG" followed by a newline.
   */
  public String constructCat(String cat, String prio, String additivity, String[] appenderRefs) {

    StringBuffer middle = new StringBuffer();

    middle.append("log4j.category.");
    middle.append(cat);
    middle.append("=");
    middle.append(prio);
    middle.append("\n");

    return middle.toString();

  }


  public String constructComment(String anything) {

    StringBuffer middle = new StringBuffer();
    middle.append("# ***************************************** \n");
    middle.append("# * "+ anything +" \n");
    middle.append("# ***************************************** \n");

    return middle.toString();

  }


}
