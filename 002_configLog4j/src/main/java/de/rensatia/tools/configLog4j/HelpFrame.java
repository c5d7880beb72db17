/*
 * A Swing window that loads an HTML file into a read-only editor pane inside a scroll pane. If the
 * page can't be opened, the pane shows an error line naming the path instead.
 */
package de.rensatia.tools.configLog4j;

import java.io.File;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Window that shows the html help page.
 */
public class HelpFrame extends JFrame
{
    public HelpFrame(final String htmlHelpPath)
    {
        super("configLog4j help");
        final JEditorPane helpPane = new JEditorPane();
        helpPane.setEditable(false);
        try
        {
            helpPane.setPage(new File(htmlHelpPath).toURI().toURL());
        }
        catch (Exception e)
        {
            helpPane.setText("couldn't read help page " + htmlHelpPath);
        }
        getContentPane().add(new JScrollPane(helpPane));
    }
}
