/*
 * Walks the directory named by the first argument through DirRecursor; for each .java file found,
 * it deletes the file and creates an empty file of the same name in its place.
 */
package de.rensatia.tools.configLog4j;

import java.io.File;

public class KillSourceContent extends DirRecursor {

  public static void main(String[] args) {
    System.err.println("killing.. starting from "+ args[0]);
    KillSourceContent ksc = new KillSourceContent();
    ksc.getPaths(new File(args[0]));
  }

  protected void postTreatFile(File file) {
    System.err.println("KILLING: "+ file.toString());
    try{
      file.delete();
      file.createNewFile();
    }catch (Exception e){
      // The exception text is printed, then the program exits.
      System.err.println(e.toString());
      System.exit( -1);
    }
  }
}
