package de.rensatia.tools.configLog4j;

import java.io.File;
import java.util.TreeSet;

/**
 * get the package paths of the sourcecode of a given directory
 */
public class DirRecursor {
  public static void main(String[] args) {
    DirRecursor dr = new DirRecursor();
    System.out.println(dr.getPaths(new File("D:/tmp/gebos")));
  }

  public DirRecursor() {
  }

  /**
   * Returns the dotted names of the root, every subdirectory and every .java file below it, sorted
   * and without duplicates.
   */
  public TreeSet getPaths(File root) {

    TreeSet tree = new TreeSet();

    // Length of the parent path plus one for the separator; for "D:/tmp/gebos" this is 7, so later
    // substrings start at "gebos", and for a root named without a parent, such as "gebos", it is 0.
    int lastSeppOfRootPath = root.getPath().lastIndexOf(File.separatorChar) + 1;
    getPathsRec(root, root, lastSeppOfRootPath, tree);

    return tree;
  }

  private void getPathsRec(File root, File dir, int lastSeppOfRootPath,
      TreeSet tree) {

    // Adds only the last name of the root, so the root's own package is always in the set.
    tree.add( (root.getPath().substring(root.getPath().lastIndexOf(
        File.separatorChar) + 1, root.getPath().length())).replace(
        File.separatorChar, '.'));

    // list() gives null for a directory that cannot be read; its contents are skipped.
    String[] files = dir.list();
    if (files == null) {
      return;
    }
    for (int i = 0; i < files.length; i++) {
      File file = new File(dir, files[i]);
      if (file.isDirectory()) {
        getPathsRec(root, file, lastSeppOfRootPath, tree);
        tree.add( (file.getPath().substring(lastSeppOfRootPath)).replace(
            File.separatorChar, '.'));
      }
      else if (files[i].endsWith(".java")) {
        // Called before the class name is added, so subclasses can act on each source file.
        postTreatFile(file);
        // The extension is cut at the last dot, so "a/B.java" becomes "a.B".
        tree.add( (file.getPath().substring(0,file.getPath().lastIndexOf('.'))).substring(
            lastSeppOfRootPath).replace(File.separatorChar, '.'));
      }
    }
  }

  protected void postTreatFile(File file) {
  }
}
