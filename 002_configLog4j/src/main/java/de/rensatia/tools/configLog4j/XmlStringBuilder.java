/*
 * Renders category settings and banner comments as fragments of a Log4j XML configuration.
 */
package de.rensatia.tools.configLog4j;

public class XmlStringBuilder implements StringBuilder
{

	public XmlStringBuilder() {
	}

	/**
	 * For cat "a.b", prio "DEBUG", additivity "false" and refs {"A"}, this gives a category
	 * element with name and additivity attributes, a priority child and one appender-ref per
	 * entry; a null additivity or array leaves those parts out.
	 */
	public String constructCat(String cat, String prio, String additivity, String[] appenderRefs) {

		StringBuffer middle = new StringBuffer();

		middle.append("<category \n");
		middle.append("               name=\""+ cat +"\"");
		if (additivity != null)
		{
			middle.append("\n               additivity=\""+ additivity +"\"");
		}
		middle.append(">\n");

		middle.append("  <priority value=\""+ prio +"\" />\n");
		if (appenderRefs != null)
		{
			for(int i=0; i< appenderRefs.length; i++)
			{
				middle.append("  <appender-ref ref=\""+ appenderRefs[i] +"\" />\n");
			}
		}
		middle.append("</category>\n\n");

		return middle.toString();
	}

	public String constructComment(String anything) {

		StringBuffer middle = new StringBuffer();
		middle.append("<!-- ***************************************** -->\n");
		middle.append("<!-- * "+ anything +" -->\n");
		middle.append("<!-- ***************************************** -->\n");

		return middle.toString();
	}

}
