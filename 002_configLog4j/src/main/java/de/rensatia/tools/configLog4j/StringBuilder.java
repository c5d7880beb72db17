package de.rensatia.tools.configLog4j;

/**
 * Builds the text of the generated log4j configuration in one format.
 */
public interface StringBuilder {

  public String constructCat(String cat, String prio, String additivity, String[] appenderRefs);

  public String constructComment(String anything);

}
