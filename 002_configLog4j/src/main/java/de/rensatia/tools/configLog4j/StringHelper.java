/*
 * Classifies dotted names by a naming rule: a name whose last segment starts with an uppercase
 * letter is a class, and any other name is a package. The containment tests build on each other.
 * The ancestor tests check the prefix and the dot that follows it, and the direct-membership tests
 * also require the text before the last dot to equal the parent.
 */
package de.rensatia.tools.configLog4j;

public class StringHelper {

  public StringHelper()
  {
  }

  /**
   * Both branches keep the text after the last dot, so "a.b.Foo" gives "Foo" and a name without
   * dots is returned whole.
   */
  public static String strippedName(String fullname) {

  	StringBuffer sb = new StringBuffer();

  	if (isClass(fullname)) {
  		sb.append(fullname.substring(fullname.lastIndexOf('.') +1 , fullname.length()));
  	}
  	else sb.append(fullname.substring(fullname.lastIndexOf('.') +1 , fullname.length()));

  	return sb.toString();
  }

  public static boolean isClass(String fullname) {

  	// With no dot, lastIndexOf gives -1 and the first character is tested; an empty name or one
  	// ending in a dot makes charAt throw.
  	if (Character.isUpperCase(fullname.charAt(fullname.lastIndexOf('.') +1))) {
  		return true;
  	}

  		return false;
  }

  public static boolean isClassOfThisOrSubPackage(String possibleClassName, String possiblePackageName)
  {
    // The dot test stops "a.bc.X" from counting as inside "a.b"; the length test makes sure that
    // index exists. "a.b.X" in "a.b": 4 < 5 and charAt(3) is '.'.
    if (   isPackage(possiblePackageName)
        && isClass(possibleClassName)
        && possibleClassName.startsWith(possiblePackageName)
        && possiblePackageName.length()+1 < possibleClassName.length()
        && possibleClassName.charAt(possiblePackageName.length()+0) =='.' )
    {
        return true;
    }

    return false;
  }

  /**
   * is possibleChildPackage a child-package of (directly or in some parent-line) possibleParentPackage ?
   */
  public static boolean isPackageOfThisOrSubPackage(String possibleChildPackage, String possibleParentPackage)
  {
    if (   isPackage(possibleChildPackage)
        && isPackage(possibleParentPackage)
        && possibleChildPackage.startsWith(possibleParentPackage)
        && possibleParentPackage.length()+1 < possibleChildPackage.length()
        && possibleChildPackage.charAt(possibleParentPackage.length()+0) =='.' )
    {
        return true;
    }

    return false;
  }

  public static boolean isClassOfPackage(String fullclassname, String fullpackagename)
  {
  	try {
      if (isClassOfThisOrSubPackage(fullclassname,fullpackagename)
      && fullclassname.substring(0,fullclassname.lastIndexOf('.')).equals(fullpackagename)) {
        return true;
      }
  	}catch(Exception e){
        e.printStackTrace(System.err);
        System.err.println(e.toString()+ "fullclassname: "+ fullclassname +
                           "   fullpackagename: "+ fullpackagename);
    }

  	return false;
  }

  public static boolean isPackageOfPackage(String possibleChildPackage, String possibleParentPackage)
  {
  	// For "a.b.c" and "a.b", the prefix passes and "a.b" equals the text before the last dot, so
  	// the result is true; "a.b.c.d" fails that last comparison.
  	if (   isPackageOfThisOrSubPackage(possibleChildPackage,possibleParentPackage)
  	    && possibleChildPackage.indexOf('.') != -1
  	    && possibleChildPackage.substring(0,possibleChildPackage.lastIndexOf('.')).equals(possibleParentPackage) )
  	{
  		return true;
  	}

  	return false;
  }

  public static boolean isPackage(String fullname) {
    return !isClass(fullname);
  }

}
