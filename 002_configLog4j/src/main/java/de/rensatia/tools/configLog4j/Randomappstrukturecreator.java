/*
 * Generates a random tree of dotted package and class names below one fixed root package and
 * collects them in a sorted set. Because the Random seed is fixed, a run that makes the same calls
 * always yields the same names. All generator state is static and shared by every instance.
 */
package de.rensatia.tools.configLog4j;

import java.util.Iterator;
import java.util.Random;
import java.util.TreeSet;

public class Randomappstrukturecreator {

  static Random rand = new Random(4444);
  public static final int MAX_SECTION_LENGTH = 10;

  public Randomappstrukturecreator() {
  }

  public static void main(String[] args) {
    Randomappstrukturecreator rc = new Randomappstrukturecreator();
    rc.go();
  }

  public TreeSet go() {

    TreeSet t = null;
    String sx = "default string";

    for (int x=0; x<1; x++) {

      // generateNode raises depth before testing it, so starting at 1 the root sits at depth 2 and
      // subpackages nest three levels down before MAX_DEPTH 5 stops them.
      t = generateNode(new TreeSet(), "gebos.rwg.something",1);

      Iterator iter = t.iterator();
      while(iter.hasNext()) { sx = (String)iter.next(); }

      iter = t.iterator();
      while(iter.hasNext()) {
        String s = (String)iter.next();

        if (Character.isUpperCase( s.charAt(s.lastIndexOf('.')+1))) {
        }

      }

    }

    return t;
  }

  public static int count = 0;
  public static int cc = 0;
  public static int MAX_DEPTH = 5;
  public static int MINIMAL_CHILDREN = 2;
  public static int MINIMAL_CLASSES = 2;

  private static final int MAX_CHILD_PACKAGES = 3;
  private static final int MAX_CLASSES = 4;
  static int integer;

  public static TreeSet generateNode(TreeSet t,String packageName, int depth) {

    depth++;
    // A TreeSet drops a repeated random name, so fewer entries than generated can result.
    t.add(packageName);

    if (depth < MAX_DEPTH) {

      // The loop bound is evaluated again on every pass, so randChildPackages is drawn anew each
      // time instead of fixing the child count up front.
      for (int i=0; i< (randChildPackages() +MINIMAL_CHILDREN); i++) {
        cc++;
        t = generateNode(t,packageName +"."+ randomLengthString(MAX_SECTION_LENGTH),depth);
      }

    }

    for (int i=0; i< (randClasses() +MINIMAL_CLASSES); i++) {
      // Class names are one uppercase letter followed by 1 to 9 lowercase letters, which is how
      // StringHelper.isClass tells them apart from packages.
      t.add(packageName +"."+ randomCapitalizedChar() + randomLengthString(MAX_SECTION_LENGTH -1) );
    }

    return t;

  }


  public static int randChildPackages() {

    // nextDouble lies in [0, 1), so scaling by 4 and flooring gives 0 to 3 with equal odds.
    int childPackages = (int) Math.floor(rand.nextDouble() * (MAX_CHILD_PACKAGES +1));
    return childPackages;

  }

  public static int randClasses() {

    return (int)Math.floor(rand.nextDouble() * (MAX_CLASSES +1));

  }

  public static String randomLengthString(int maxLen) {

    // With maxLen 10, the floor gives 0 to 9, and the added 1 makes lengths 1 to 10.
    int stringLength = (int)Math.floor(rand.nextDouble() * maxLen) +1; // min. 1
    return randomString(stringLength);

  }

  public static String randomString(int len) {

    StringBuffer sb = new StringBuffer();
    int i=0;

    while (i++ < len) {
      sb.append(randomSmallChar());
    }

    return sb.toString();

  }

  public static char randomSmallChar() {

    // Offsets 0 to 25 from 97 cover the lowercase ASCII letters a to z.
    integer  = rand.nextInt(26) + 97;
    return (char)integer;

  }

  public static char randomCapitalizedChar() {

    // Offsets 0 to 25 from 65 cover the uppercase ASCII letters A to Z.
    integer  = rand.nextInt(26) + 65;
    return (char)integer;

  }

}
