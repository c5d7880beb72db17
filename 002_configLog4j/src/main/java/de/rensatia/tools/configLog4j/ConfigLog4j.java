/*
 * Lets the user assign logging levels to categories in a tree and write a log4j configuration from
 * the result. main reads a properties file named on the command line. It merges the paths found
 * under the source directories into a sorted set, builds a CategoryTree from them and opens the
 * frame. The "generate" button writes the header file, one section per level formatted as XML or
 * properties, and the trailer file to the chosen output, then exits. Tree models can be saved as
 * serialized ".l4j" files in the config directory and reloaded from the load menu. All state the
 * frame reads lives in static fields that main fills before constructing the frame, so that order
 * must be kept.
 */
package de.rensatia.tools.configLog4j;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.TreeModel;

/**
 * Single application window; the static fields hold settings and the tree shared by the nested
 * actions, and the instance fields hold the Swing widgets laid out in jbInit.
 */
public class ConfigLog4j extends JFrame
{
    /**
     * Shown in every window title through setFrameTitle.
     */
    private static final String VERSION = "v1.0.0";
    /**
     * Lower bounds that the resize listener in jbInit pushes the frame back up to; the initial
     * size of 600x400 set there already meets both.
     */
    private static final int MINIMAL_FRAME_WIDTH = 600;
    private static final int MINIMAL_FRAME_HEIGHT = 300;
    
    // global colors
    private static final Color BORDER_COLOR = Color.black;
    
    // Property keys
    private static final String KEY_CONFIG_DIR                 = "dir.config";
    /**
     * Split on both ';' and ' ', so "src; lib/src" gives the two roots "src" and "lib/src", and a
     * path containing a space would be split as well.
     */
    private static final String KEY_SOURCE_PATH                = "file.sourcepath";
    /**
     * Optional; split the same way as the source path, and left null when the key is missing or
     * blank.
     */
    private static final String KEY_APPENDERS                  = "category.appender-ref";
    /**
     * Optional; kept as the trimmed text, or null when missing or blank, and handed unchanged to
     * every constructCat call.
     */
    private static final String KEY_ADDITIVITY                 = "category.additivity";
    /**
     * Default output file; it fills the text field and is where the browse dialog starts.
     */
    private static final String KEY_LOG4J_CONFIG_FILE          = "file.log4jconfiguration";
    private static final String KEY_HEADER_INPUT_FILE          = "file.headerinputfile";
    private static final String KEY_TRAILER_INPUT_FILE         = "file.trailerinputfile";
    private static final String KEY_HELP_PATH                  = "help.path";
    /**
     * Accepted values are "XML" and "PROPERTIES", compared ignoring case; the choice picks the
     * builder in main.
     */
    private static final String KEY_CONFIG_FILE_FORMAT         = "log4j.configfileformat";
    /**
     * Stored without the dot; save appends "." plus this, while both file filters only test the
     * bare suffix.
     */
    private static final String LOG4J_CONFIG_FILE_EXTENSION    = "l4j"; 
    
    // global variables
    private static String         propertyFileName  = null;
    /**
     * Set in main to an XmlStringBuilder or PropertyStringBuilder; generate uses it for every
     * comment and category line.
     */
    private static StringBuilder  stringBuilder     = null;
    /**
     * The one instance created by main; go shows this field rather than this, so go relies on it
     * being set.
     */
    private static ConfigLog4j    frame;
    /**
     * Built in main around the tree before the frame exists; jbInit puts a border on it and places
     * it in the scroll pane, so it must be set before the constructor runs.
     */
    private static JPanel         treePanel;
    private static String         configFileFormat         = null;
    private static String[]       sourcePath;
    /**
     * Null unless the appender key had a non-blank value; passed as-is to constructCat.
     */
    private static String[]       appenderRefs      = null;
    private static String         additivity        = null;
    private static String         htmlHelpPath;
    /**
     * Scanned for ".l4j" files to build the load menu, and also the starting folder of the save
     * dialog.
     */
    private static File           configDir;
    private static File           configFile; 
    private static File           headerInputFile;
    private static File           trailerInputFile;
    /**
     * Filled once in main with the file's lines, each followed by "\n", so the output always uses
     * "\n" whatever the input line endings were.
     */
    private static StringBuffer   header            = new StringBuffer();
    private static StringBuffer   trailer           = new StringBuffer();
    /**
     * Shared by LoadAction, MyAction and generate; LoadAction swaps its model, save serializes it,
     * and generate reads its per-level category sets.
     */
    private static CategoryTree   myTree            = null;
    
    JPanel configFilePanel = new JPanel();
    BorderLayout contentLayout = new BorderLayout();
    JButton generateButton = new JButton();
    JButton browseButton = new JButton();
    JTextField configFileTextField = new JTextField();
    JLabel configLabel = new JLabel();
    JScrollPane treeScrollPane = new JScrollPane();
    JPanel eastPanel = new JPanel();
    JLabel debugLabel = new JLabel();
    JLabel errorLabel = new JLabel();
    JLabel warnLabel = new JLabel();
    JLabel infoLabel = new JLabel();
    
    JMenuBar menuBar = new JMenuBar();
    JMenu configurationMenu = new JMenu("configuration");
    JMenu treeMenu = new JMenu("tree");
    JMenu showMenu = new JMenu("show");
    JMenu loadMenu = new JMenu("load");
    
    /**
     * Colour swatches for the legend; each is paired with a level label on the same row of
     * legendPanel.
     */
    ColorPanel errorPanel = new ColorPanel(ConfigLog4jConfiguration.COLOR_ERROR);
    ColorPanel warnPanel = new ColorPanel(ConfigLog4jConfiguration.COLOR_WARN);
    ColorPanel infoPanel = new ColorPanel(ConfigLog4jConfiguration.COLOR_INFO);
    ColorPanel debugPanel = new ColorPanel(ConfigLog4jConfiguration.COLOR_DEBUG);
    
    /**
     * Builds the widgets, then fills the load menu; an exception in jbInit is only printed, so
     * construction goes on with a partly built window.
     */
    public ConfigLog4j()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Reads configDir, which main has already set.
        setLoadMenu();
    }
    
    /**
     * Updates the load menu list 
     */
    private void setLoadMenu()
    {
        // Clearing first lets save call this again without duplicating entries.
        loadMenu.removeAll();
        final String[] availableConfigs = getAvailableConfigurations(configDir);
        for (int i = 0; i < availableConfigs.length; i++)
        {
            // The entry text is the absolute path; with no separate command set, it is also the
            // action command that LoadAction opens.
            loadMenu.add(new LoadAction(this, availableConfigs[i]));
        }
    }
    
    /**
     * Startup order matters: the settings, header, trailer, tree and treePanel must all be ready
     * before new ConfigLog4j() runs jbInit.
     */
    public static void main(String[] args)
    {
        // Exactly one argument is accepted; any other count prints the usage and exits with -1.
        switch (args.length)
        {
            case 1:
                propertyFileName = args[0];
                break;
            default:
                System.err.print("usage: java ConfigLog4j <CONFIGURATION_FILE_LOCATION>");
                System.exit(-1);              
        }
        
        // read whole config file
        final Properties myProps = new Properties();
        // Any failure to open or parse the properties file ends the program with -1.
        try (final FileInputStream in = new FileInputStream(new File(propertyFileName)))
        {
            myProps.load(in);
        }
        catch (Exception e)
        {
            System.err.println("error reading property file" + e.toString());
            System.exit(-1);
        }
        // Unlike the appender and additivity keys, this key and the file, directory, help and
        // source keys are read without a presence check.
        configFileFormat = myProps.getProperty(KEY_CONFIG_FILE_FORMAT).trim();
        final StringTokenizer stSource = new StringTokenizer(myProps.getProperty(KEY_SOURCE_PATH).trim(), "; ");
        int numTokens = stSource.countTokens();
        sourcePath = new String[numTokens];
        for (int i = 0; i < numTokens; i++)
        {
            sourcePath[i] = stSource.nextToken();
            // Echoes each root to stderr with its index, e.g. "source tree #0: src".
            System.err.println("source tree #" + i + ": " + sourcePath[i]);
        }
        // equalsIgnoreCase("") is simply an emptiness test on the trimmed value.
        if (myProps.getProperty(KEY_APPENDERS) != null &&
            !myProps.getProperty(KEY_APPENDERS).trim().equalsIgnoreCase(""))
        {
            final StringTokenizer stApp = new StringTokenizer(myProps.getProperty(KEY_APPENDERS).trim(), "; ");
            numTokens = stApp.countTokens();
            appenderRefs = new String[numTokens];
            for (int i = 0; i < numTokens; i++)
            {
                appenderRefs[i] = stApp.nextToken();
                System.err.println("appenderRef #" + i + ": " + appenderRefs[i]);
            }
        }
        if (myProps.getProperty(KEY_ADDITIVITY) != null &&
            !myProps.getProperty(KEY_ADDITIVITY).trim().equalsIgnoreCase(""))
        {
            additivity = myProps.getProperty(KEY_ADDITIVITY).trim();
        }
        // Only wrapped as File objects; they are not checked here, and the header and trailer
        // files are opened just below.
        configDir      = new File(myProps.getProperty(KEY_CONFIG_DIR).trim());
        configFile     = new File(myProps.getProperty(KEY_LOG4J_CONFIG_FILE).trim());
        headerInputFile = new File(myProps.getProperty(KEY_HEADER_INPUT_FILE).trim());
        trailerInputFile= new File(myProps.getProperty(KEY_TRAILER_INPUT_FILE).trim());
        htmlHelpPath = myProps.getProperty(KEY_HELP_PATH).trim();
        System.out.println("config file format:     \"" + configFileFormat + "\"");
        System.out.println("default config file:    \"" + configFile + "\"");
        System.out.println("header input file:      \"" + headerInputFile + "\"");
        System.out.println("trailer input file:     \"" + trailerInputFile + "\"");
        
        // choose the output format builder
        if (configFileFormat.equalsIgnoreCase("XML"))
        {
            stringBuilder = new XmlStringBuilder();
        }
        else if (configFileFormat.equalsIgnoreCase("PROPERTIES"))
        {
            stringBuilder = new PropertyStringBuilder();
        }
        else
        {
            Helper.error("no config file format specified");   
        }
        
        // read header and trailer files
        try
        {
            String st;
            // A missing header or trailer file raises FileNotFoundException, which is an
            // IOException, so the program exits with -1 as it does on other read errors.
            BufferedReader in    = new BufferedReader(new InputStreamReader(new FileInputStream(headerInputFile)));
            while ((st = in.readLine()) != null)
            {
                header.append(st);
                header.append("\n");
            }
            in.close();
            in    = new BufferedReader(new InputStreamReader(new FileInputStream(trailerInputFile)));
            while ((st = in.readLine()) != null)
            {
                trailer.append(st);
                trailer.append("\n");
            }
            in.close();
        }
        catch(EOFException e)
        {
            System.err.println("I/O Exception reading header or trailer file.");
            System.exit(-1);
        }
        catch(IOException e)
        {
            System.err.println("I/O Exception reading header or trailer file.");
            System.exit(-1);
        }
        
        // read source trees
        final TreeSet input = new TreeSet();
        for (int i = 0; i < sourcePath.length; i++)
        {
            // A fresh recursor for each root, so nothing carries over between roots.
            final DirRecursor dr = new DirRecursor();
            input.addAll(dr.getPaths(new File(sourcePath[i])));
        }

        // make the tree
        myTree = new CategoryTree(input);
        
        // create JPanel for tree
        treePanel = new JPanel();
        // jbInit later puts this panel into the scroll pane viewport.
        treePanel.add(myTree, null);
        
        // create main frame and visualize
        frame = new ConfigLog4j();
        frame.go();
        
        // pause the main thread after showing the frame
        try
        {
            // Only delays the end of main by ten seconds; the window goes on after main returns
            // and the program ends through the exit calls in go or generate.
            Thread.sleep(10000);
        }
        catch(Exception e)
        {
            System.err.println("asdfsdf");
        }
    }

    /**
     * show the frame
     */
    public void go()
    {
        // Closing the main window ends the whole program with status 0.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        } // end class
            ); // end addWindowListener()

        frame.setVisible(true);
    }

    /**
     * Created on the first help request and then reused; its close listener only hides it.
     */
    JFrame helpFrame = null;
    GridBagLayout configFileLayout = new GridBagLayout();
    JPanel generatePanel = new JPanel();
    JPanel legendPanel = new JPanel();
    GridBagLayout legendLayout = new GridBagLayout();
    BorderLayout generateLayout = new BorderLayout();
    GridBagLayout eastLayout = new GridBagLayout();
    
    /**
     * One menu entry per saved configuration; choosing it deserializes that file and shows it in
     * the shared tree.
     */
    private static class LoadAction extends AbstractAction
    {
        final ConfigLog4j config;
        LoadAction(final ConfigLog4j config, final String text)
        {
            super(text);
            this.config = config;
        }
        
        /**
         * load generated configuration to tree ...
         */
        public void actionPerformed(ActionEvent e)
        {
            // The action command is the entry text, which setLoadMenu sets to the absolute path.
            File file = new File(e.getActionCommand());
            TreeModel model = null;
            try (final FileInputStream fileIn = new FileInputStream(file);
                 final ObjectInputStream in = new ObjectInputStream(fileIn))
            {
                // The file must hold a serialized TreeModel; on any read or cast failure the error
                // is printed and the tree keeps its current model.
                model = (TreeModel) in.readObject();
            }       
            catch (Exception ioe)
            {
                System.err.println("couldn't read object in");
                ioe.printStackTrace();
                return;
            }
            
            // write the config file name to the title bar
            final String fileName = e.getActionCommand(); 
            // Shows only the part from the last separator on; "/cfg/a.l4j" becomes ".../a.l4j".
            config.setFrameTitle("..." + fileName.substring(fileName.lastIndexOf(System.getProperty("file.separator").charAt(0))));
            // Replaces the displayed model, so level choices made since the last load are replaced
            // by the file's.
            myTree.setModel(model);
        }
    }

    /**
     * used in JFileChooser (save action menu) to fit filter extension
     */
    private class MyFileFilter extends FileFilter
    {
        /**
         * Used only by the save dialog.
         */
        public boolean accept(File f)
        {
            // Matches on the bare suffix without the dot; directories pass so the user can move
            // into them.
            return f.isDirectory() || f.getAbsolutePath().endsWith(LOG4J_CONFIG_FILE_EXTENSION);
        }
        public String getDescription()
        {
            return "Log4j configuration files (*." + LOG4J_CONFIG_FILE_EXTENSION +")";
        }
    }
    
    /**
     * One class serves four menu entries; actionPerformed picks the branch by comparing the action
     * command, which equals the entry text, with the literal names.
     */
    private static class MyAction extends AbstractAction
    {
        final ConfigLog4j config;
        MyAction(final ConfigLog4j config, final String text)
        {
            super(text);
            this.config = config;
        }
    
        /**
         * Handles the help, save, expand all and collapse all menu entries.
         */
        public void actionPerformed(ActionEvent e)
        {
            if (e.getActionCommand().equals("help"))
            {
                System.err.println("help");
                if (config.helpFrame == null)
                {
                    // Built with the help path from the properties file; it is hidden on close
                    // rather than disposed, so the next request shows the same window.
                    config.helpFrame = new HelpFrame(htmlHelpPath);
                    config.helpFrame.addWindowListener(new WindowAdapter()
                    {
                        public void windowClosing(WindowEvent e)
                        {
                            config.helpFrame.setVisible(false);
                        }
                    } // end class
                        ); // end addWindowListener()
                    config.helpFrame.setSize(new Dimension(800, 400));
                }
                config.helpFrame.setVisible(true);
            }
            
            if (e.getActionCommand().equals("save"))
            {
                // Starts in the config directory, the folder setLoadMenu scans, so files saved
                // there appear in the load menu.
                final JFileChooser fc = new JFileChooser(configDir);
                fc.setFileFilter(config.new MyFileFilter());
                fc.setDialogTitle("choose a log4j config file name !");
                final int returnVal = fc.showSaveDialog(config);
 
                File file = null;
               
                if (returnVal == JFileChooser.APPROVE_OPTION)
                {
                    String path = fc.getSelectedFile().getAbsolutePath();
                    // Adds the extension only when missing: "mytree" becomes "mytree.l4j", while
                    // "mytree.l4j" stays as it is.
                    if (!path.endsWith("." + LOG4J_CONFIG_FILE_EXTENSION))
                    {
                        path = path + "." + LOG4J_CONFIG_FILE_EXTENSION;
                    }
                    file = new File(path);
                    
                    try
                    {
                        // Any existing file of that name is removed and recreated before the model
                        // is written to it.
                        file.delete();
                        file.createNewFile();
                        final ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
                        // Serializes the current tree model; this is the format LoadAction reads
                        // back.
                        out.writeObject(myTree.getModel());
                        out.close();
                    }       
                    catch (IOException ioe)
                    {
                        System.err.println("couldn't write object out");
                        ioe.printStackTrace();
                    }
                }
                // Runs even when the dialog was cancelled, so the menu also picks up files added
                // to the directory by other means.
                config.setLoadMenu();
            }
            
            if (e.getActionCommand().equals("expand all"))
            {
                System.err.println("expand all");
                // getRowCount is re-read on every pass, so rows revealed by expanding a node are
                // reached later in the same loop; expanding the root at row 0 turns its children
                // into rows 1..n, which are then expanded too.
                for (int i = 0; i < myTree.getRowCount(); i++)
                {
                    myTree.expandRow(i);
                }
            }
            
            if (e.getActionCommand().equals("collapse all"))
            {
                System.err.println("collapse all");
                // Walks bottom-up so that collapsing a row only hides rows below it and the
                // indices still to visit stay valid.
                for (int i = myTree.getRowCount() - 1; i >= 0; i--)
                {
                    myTree.collapseRow(i);
                }
            }        
        }
    }   // end class
    
    /**
     * FilenameFilter for log4j configuration files
     */
    private class L4JFilenameFilter implements FilenameFilter
    {
        /**
         * Used by getAvailableConfigurations; like MyFileFilter it tests the suffix without the
         * dot.
         */
        public boolean accept(File file, String name)
        {
            return name.endsWith(LOG4J_CONFIG_FILE_EXTENSION);
        }
    }
    
    /**
     * Get available log4j configurations 
     * @param dir The  directory were Log4j are stored
     * @return String[] of log4j configuration files
     */
    private String[] getAvailableConfigurations(final File dir)
    {
        // Only the directory's direct entries are listed; subfolders are not searched.
        final File[] files = dir.listFiles(new L4JFilenameFilter ());
        // listFiles gives null when the directory does not exist yet, as on a first run.
        if (files == null)
        {
            return new String[0];
        }
        final String[] filesStr = new String[files.length];
        for (int i = 0; i < files.length; i++)
        {
            // Absolute paths, so LoadAction can open the file no matter what the working directory
            // is.
            filesStr[i] = files[i].getAbsolutePath();
        }
        return filesStr;
    }
    
    /**
     * write the source configuration to the title bar
     * @param configuration
     */
    private void setFrameTitle(final String configuration)
    {
        // LoadAction passes a shortened file name here; jbInit passes a placeholder.
        setTitle("configLog4j  " + VERSION + "       config based upon: " + configuration);
    }

    /**
     *  component initialization
     */
    private void jbInit() throws Exception
    {
        // Reads configFile and treePanel, so it must only run after main has set them.
        this.getContentPane().setLayout(contentLayout);
        this.setSize(new Dimension(600, 400));
        
        // start with no source config shown on title bar 
        setFrameTitle("<current source>");
        
        menuBar.setBorder(new BevelBorder(BevelBorder.RAISED));
        configLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        configLabel.setIconTextGap(0);
        eastPanel.setPreferredSize(new Dimension(100, 68));
        eastPanel.setToolTipText("");
        debugLabel.setToolTipText("");
        debugLabel.setHorizontalAlignment(SwingConstants.CENTER);
        debugLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        infoLabel.setToolTipText("");
        infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        errorLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        warnLabel.setHorizontalAlignment(SwingConstants.CENTER);
        warnLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        legendPanel.setLayout(legendLayout);
        generatePanel.setLayout(generateLayout);
        generateButton.setAlignmentX(1.0f);
        generateButton.setAlignmentY(1.0f);
        generateButton.setHorizontalTextPosition(SwingConstants.CENTER);
        
        // Menus: configuration holds load and save, tree holds expand and collapse, show holds
        // help.
        configurationMenu.add(loadMenu);
        configurationMenu.add(new MyAction(this, "save"));
        menuBar.add(configurationMenu);
        treeMenu.add(new MyAction(this, "expand all")
                     );
        treeMenu.add(new MyAction(this, "collapse all"));
        menuBar.add(treeMenu);
        showMenu.add(new MyAction(this, "help"));
        menuBar.add(showMenu);
        this.setJMenuBar(menuBar);
        configFilePanel.setMinimumSize(new Dimension(300, 50));
        configFilePanel.setPreferredSize(new Dimension(300, 40));
        configFilePanel.setLayout(configFileLayout);
        generateButton.setText("generate");
        // Both buttons forward to the package-level handlers below.
        generateButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                generateButton_actionPerformed(e);
            }
        });
        browseButton.setText("browse");
        browseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                browseButton_actionPerformed(e);
            }
        });
        configFileTextField.setPreferredSize(new Dimension(200, 21));
        configFileTextField.setToolTipText("");
        // Starts out showing the default output file; generate writes to whatever the field holds
        // when the button is pressed.
        configFileTextField.setText(configFile.toString());
        configLabel.setHorizontalAlignment(SwingConstants.LEFT);
        configLabel.setText("log4j config file:");
        debugLabel.setText("DEBUG");
        errorLabel.setText("ERROR");
        eastPanel.setLayout(eastLayout);
        warnLabel.setText("WARN");
        infoLabel.setText("INFO");
        // Tree in the centre, the output-file row on top, and the legend with the generate button
        // on the right.
        getContentPane().add(treeScrollPane, BorderLayout.CENTER);
        getContentPane().add(configFilePanel, BorderLayout.NORTH);
        // A single grid row of label, text field and browse button; only the field has weightx 1.0
        // and stretches with the window.
        configFilePanel.add(configLabel,
                    new GridBagConstraints(
                        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
        configFilePanel.add(configFileTextField,
                    new GridBagConstraints(
                        1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                        0, 0));
        configFilePanel.add(browseButton,
                    new GridBagConstraints(
                        2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
        getContentPane().add(eastPanel, BorderLayout.EAST);
        // The generate panel sits in row 1 under the legend in row 0, and the legend gets 30 extra
        // pixels of height through ipady.
        eastPanel.add(generatePanel,
                    new GridBagConstraints(
                        0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        generatePanel.add(generateButton, BorderLayout.SOUTH);
        eastPanel.add(legendPanel,
                    new GridBagConstraints(
                        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 30));
        // Labels go in column 1 and swatches in column 0, with rows 0 to 3 for ERROR, WARN, INFO
        // and DEBUG.
        legendPanel.add(errorLabel,
                    new GridBagConstraints(
                        1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        legendPanel.add(warnLabel,
                    new GridBagConstraints(
                        1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        legendPanel.add(infoLabel,
                    new GridBagConstraints(
                        1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        legendPanel.add(debugLabel,
                    new GridBagConstraints(
                        1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        legendPanel.add(errorPanel,
                    new GridBagConstraints(
                        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        legendPanel.add(debugPanel,
                    new GridBagConstraints(
                        0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        legendPanel.add(infoPanel,
                    new GridBagConstraints(
                        0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 6, 0, 6), 0, 0));
        legendPanel.add(warnPanel,
                    new GridBagConstraints(
                        0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // A 10-pixel black frame around the tree inside the scroll pane.
        treePanel.setBorder(BorderFactory.createLineBorder(BORDER_COLOR, 10));
        treeScrollPane.getViewport().add(treePanel, BorderLayout.CENTER);
        // Enforces the minimal size after each resize; a width of 550 is reset to 600 and the
        // height is left unchanged.
        this.addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                if (e.getID() == ComponentEvent.COMPONENT_RESIZED)
                {
                    final Dimension dim = e.getComponent().getSize();
                    if (dim.width < MINIMAL_FRAME_WIDTH)
                    {
                        e.getComponent().setSize(new Dimension(MINIMAL_FRAME_WIDTH, dim.height));
                    }
                    if (dim.height < MINIMAL_FRAME_HEIGHT)
                    {
                        e.getComponent().setSize(new Dimension(dim.width, MINIMAL_FRAME_HEIGHT));
                    }
                }
            }
        }
                                 ); // end addComponentListener()
    }

    /**
     * Writes the header, then one section per level, then the trailer to the file named in the
     * text field, and afterwards the program exits; a file that cannot be written is reported and
     * the program stays.
     */
    void generateButton_actionPerformed(ActionEvent e)
    {
        // The path is whatever text the field holds now, typed or set by browse; it is not checked
        // before writing.
        final File outfile = new File(configFileTextField.getText());
        final StringBuffer middle = new StringBuffer();
        // Sections come in the order ERROR, WARN, INFO, DEBUG, each with its comment heading even
        // when it has no categories, and each category gets the lowercase level name.
        Iterator iter = myTree.getErrorCategories().iterator();
        middle.append(stringBuilder.constructComment("ERROR CATEGORIES:"));
        while (iter.hasNext())
        {
            middle.append(stringBuilder.constructCat(((String) iter.next()), "error", additivity, appenderRefs));
        }
        iter = myTree.getWarnCategories().iterator();
        middle.append(stringBuilder.constructComment("WARN CATEGORIES:"));
        while (iter.hasNext())
        {
            middle.append(stringBuilder.constructCat(((String) iter.next()), "warn", additivity, appenderRefs));
        }
        iter = myTree.getInfoCategories().iterator();
        middle.append(stringBuilder.constructComment("INFO CATEGORIES:"));
        while (iter.hasNext())
        {
            middle.append(stringBuilder.constructCat(((String) iter.next()), "info", additivity, appenderRefs));
        }
        iter = myTree.getDebugCategories().iterator();
        middle.append(stringBuilder.constructComment("DEBUG CATEGORIES:"));
        while (iter.hasNext())
        {
            middle.append(stringBuilder.constructCat(((String) iter.next()), "debug", additivity, appenderRefs));
        }
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outfile))))
        {
            // Header and trailer are written exactly as read in main; only the middle part depends
            // on the tree.
            final String outString = header.toString() + middle + trailer;
            out.write(outString, 0, outString.length());
        }
        catch (Exception e1)
        {
            // Nothing was generated: the user is told why and may choose another file.
            JOptionPane.showMessageDialog(ConfigLog4j.this, "couldn't write config file\n" + e1.toString(),
                                          "configLog4j", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The icon is loaded from the class path only after the file has been written.
        final URL log4jGIF = ClassLoader.getSystemResource("configLog4j.gif");
        final Icon log4jIcon = new ImageIcon(log4jGIF);
        JOptionPane.showMessageDialog(ConfigLog4j.this, "generation of config file was successful\nexiting...",
                                      "configLog4j", JOptionPane.INFORMATION_MESSAGE, log4jIcon);
        // A successful generate ends the program, so unsaved tree edits are not kept unless they
        // were saved first.
        System.exit(0);
    }

    void browseButton_actionPerformed(ActionEvent e)
    {
        // Opens at the default output file's location, whatever the text field currently holds.
        final JFileChooser fc = new JFileChooser(configFile);
        fc.setDialogTitle("choose log4j config file !");
        // A cancelled dialog leaves the text field unchanged.
        final int returnVal = fc.showDialog(ConfigLog4j.this, "Done");
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            final File file = fc.getSelectedFile();
            configFileTextField.setText(file.toString());
        }
    }
}
