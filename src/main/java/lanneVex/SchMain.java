/*
 * Swing applet for viewing and editing a scenario's group schedule; all its settings live in one
 * shared SchScheduleData. init reads the applet parameters into that object, sets white UI
 * defaults and builds the layout. start reads the scenario from the server, rebuilds the
 * components against the loaded data and fills them through SchUtility. The layout is three nested
 * split panes: the scenario group panel sits above a horizontal split, which holds the schedule
 * panels on the left and the graph on the right. paint puts the dividers back at fixed percentages
 * of the content pane on every repaint. destroy saves an editable scenario when its properties
 * changed and then ends the JVM. openGraphPanel is a second path: it takes parameter values as an
 * array and returns only a chart panel for the given schedule data.
 */
package lanneVex;

import com.cavisson.netstorm.gui.java.client.common.ClientUtils;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelListener;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.title.TextTitle;

import pac1.Bean.Config;
import pac1.Bean.Log;
import pac1.Bean.NSColor;
import pac1.Bean.ProgressBar;

public class SchMain extends JApplet
{
  private String className = "SchMain";

  // Panels
  private JPanel groupPanel;
  private JPanel sceSchedulePanel;
  private JPanel grpSchedulePanel;

  /**
   * Static and set in initParam(); the help button's action uses it to open the help page.
   */
  public static AppletContext ac;

  private String userType;

  private String userGroupName;

  private String viewMode;
  public Container mainFrame;

  private JSplitPane splitPaneUpperVer;
  private JSplitPane splitPaneMiddleVer;
  private JSplitPane splitPaneMiddleHor;

  public SchScheduleData schScheduleData = new SchScheduleData();
  /**
   * Set by the one-argument constructor or by initParam() in view modes 0 to 2. The help and logo
   * URLs are built relative to it.
   */
  public static URL urlCodeBase;

  /**
   * Static, so each new SchMain replaces the shared bar. The static block clears it on class load,
   * so the bar is null until the first constructor runs.
   */
  public static ProgressBar progressBar = null;

  static
  {
    Config.logFilePrefix = "";
    progressBar = null;
  }

  public SchMain()
  {
    progressBar = new ProgressBar(null, -1, "");
  }

  public SchMain(URL urlcodeBase)
  {
    progressBar = new ProgressBar(null, -1, "");
    urlCodeBase = urlcodeBase;
  }

  public void initParam()
  {
    // argvField and defaultValue are parallel arrays, and the branches below pick the setter by
    // position. A new parameter must be added at the same index in both arrays, and reordering
    // either array sends values to the wrong setters.
    String argvField[] = {"debugFlag", "viewMode", "isEditable", "scenarioName", "currentTime", "userName", "groupName", "userType", "usedProfile"};
    String defaultValue[] = {"on", "0", "true", "QATeam/TestRec/Test", "00:00:00", "netstorm", "netstorm", "Engineers", "Not Used"};
    SchUtility utilityObj = new SchUtility();

    for (int index = 0; index < argvField.length; index++)
    {
      String valueParam = getParameter(argvField[index]);
      // A missing applet parameter takes its default, for example an absent viewMode becomes "0".
      if (valueParam == null)
        valueParam = defaultValue[index];
      // Every value, defaulted or not, is also stored in Config under its parameter name before it
      // is parsed.
      Config.addConfigParam(argvField[index], valueParam);

      if (index == 1)
      {
        // Integer.parseInt throws NumberFormatException on a value that is not a number, which
        // stops the rest of initParam.
        schScheduleData.setViewMode(Integer.parseInt(valueParam));
        // The code base is fetched only for view modes 0, 1 and 2. The host check at the end
        // skips a urlCodeBase that is still null.
        if (schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE_NOT_RUNNING || schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE || schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE)
        {
          try
          {
            urlCodeBase = getCodeBase();
            Log.debugLog(className, "ScriptRecorder", "", "", "URL Code Base is " + urlCodeBase.toString());
          }
          catch (Exception exp)
          {
            System.out.println("Exception in getting urlCodeBase" + exp);
          }
        }
      }
      else if (index == 2)
      {
        // Boolean's string constructor gives true only for "true" in any letter case; any other
        // text, such as "yes", makes the scenario read-only.
        schScheduleData.setIsEditable(new Boolean(valueParam).booleanValue());
      }
      else if (index == 3)
        schScheduleData.setScenName(valueParam);
      else if (index == 4)
        schScheduleData.setCurrentRunningDate(utilityObj.getDateObjFormString(valueParam));
      else if (index == 5)
        schScheduleData.setUserName(valueParam);
      else if (index == 6)
        schScheduleData.setGroupName(valueParam);
      else if (index == 7)
        schScheduleData.setUserType(valueParam);
      else if (index == 8)
      {
        schScheduleData.setUsedUserProfile(valueParam);
      }
      Log.debugLog(className, "initParam", "", "", "Parameter - " + argvField[index] + " = " + valueParam);
    }

    // Read after the loop; a null context is logged but kept, and later help clicks then fail
    // inside their own try block.
    ac = getAppletContext();
    if (ac == null)
    {
      Log.errorLog(className, "initParam", "", "", "getAppletContext() failed");
    }

    //Future: Need to check method to get host name.
    if (urlCodeBase != null && urlCodeBase.getHost().length() == 0)
    {
      String host = "127.0.0.1";
    }
  }

  /**
   * Same mapping as initParam(), but the values come from an array that needs at least nine
   * entries, in argvField order, where a null entry means "use the default". This overload never
   * sets urlCodeBase, and the host check at its end dereferences it, so the one-argument
   * constructor must have supplied a code base first.
   */
  public void initParam(String[] dataValues)
  {
    String argvField[] = {"debugFlag", "viewMode", "isEditable", "scenarioName", "currentTime", "userName", "groupName", "userType", "usedProfile"};
    String defaultValue[] = {"on", "0", "true", "QATeam/TestRec/Test", "00:00:00", "netstorm", "netstorm", "Engineers", "Not Used"};
    SchUtility utilityObj = new SchUtility();

    for (int index = 0; index < argvField.length; index++)
    {
      String valueParam = dataValues[index];
      if (valueParam == null)
        valueParam = defaultValue[index];
      Config.addConfigParam(argvField[index], valueParam);

      if (index == 1)
      {
        schScheduleData.setViewMode(Integer.parseInt(valueParam));
      }
      else if (index == 2)
      {
        schScheduleData.setIsEditable(new Boolean(valueParam).booleanValue());
      }
      else if (index == 3)
        schScheduleData.setScenName(valueParam);
      else if (index == 4)
        schScheduleData.setCurrentRunningDate(utilityObj.getDateObjFormString(valueParam));
      else if (index == 5)
        schScheduleData.setUserName(valueParam);
      else if (index == 6)
        schScheduleData.setGroupName(valueParam);
      else if (index == 7)
        schScheduleData.setUserType(valueParam);
      else if (index == 8)
      {
        schScheduleData.setUsedUserProfile(valueParam);
      }
      Log.debugLog(className, "initParam", "", "", "Parameter - " + argvField[index] + " = " + valueParam);
    }

    //Future: Need to check method to get host name.
    if (urlCodeBase.getHost().length() == 0)
    {
      String host = "127.0.0.1";
    }
  }
  
  /**
   * initParam(data) fills this applet's own schScheduleData, while the read, the user updates and
   * the chart all work on the schSchData argument. Returns null, with the progress bar hidden,
   * when the server read fails or the scenario has no groups.
   */
  public ChartPanel openGraphPanel(String[] data, SchScheduleData schSchData)
  {
    initParam(data);
    progressBar.setLabelMsg("Getting scenario data ...");
    progressBar.setVisible(true);
    
    SchReadScenario schReadScn = new SchReadScenario(schSchData);
    if(schReadScn.getPropertyFromServer())
    {
      //Create Graph
      ArrayList<String> listGroups = new ArrayList();
      // The panel that SchGraph returns is not kept here; the chart is read back later through
      // schSchData.getChart().
      SchGraph schGraph = new SchGraph("test", schSchData, listGroups);
      schGraph.createScheduleGraphPanel();
    }
    else
    {
      Log.errorLog("SchMain", "openGraphPanel","", "","Error in reading file = "+schSchData.getScenName());      
      progressBar.setVisible(false);
      return null;
    }      
    
    SchUtility utilityObj = new SchUtility();
    double val = -1;
    if (schSchData.getListOfGroupData().size() <= 0) {
      progressBar.setVisible(false);
      JOptionPane.showMessageDialog(null, "Invalid scenario, no group found.", "ERROR", JOptionPane.ERROR_MESSAGE);
      return null;
     }
    
    for (int index = 0; index < schSchData.getListOfGroupData().size(); index++)
    {
      SchGroupData schLocalGP = (SchGroupData) schSchData.getListOfGroupData().get(index);
      // The value passed on depends on the distribution mode: the group's percentage in PCT_MODE,
      // otherwise its user count, which is already whole in FCU mode.
      if (schSchData.getDistributionMode() == SchScheduleData.PCT_MODE)
        val = schLocalGP.getPctUser();
      else
        val = schLocalGP.getNumVuser();
      utilityObj.updateNumUserAndPct(schSchData, val, index, true, false);
    }
    // Called once, after every group has been updated, so the graph is redrawn a single time
    // rather than once per group.
    utilityObj.updateGraph(schSchData);    
    
    progressBar.setVisible(false);
    
    schSchData.getChart().setBackgroundPaint(NSColor.rightPanelcolor());
    schSchData.getChart().setTitle(new TextTitle("Run Time Progress"));
    return new ChartPanel(schSchData.getChart()); 
  }

  public void init()
  {
    // Must run before createComponent, because the layout checks the view mode, for example to
    // leave out the toolbar.
    initParam();

    JFrame.setDefaultLookAndFeelDecorated(true);

    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e)
    {
      //do nothing
    }

    // These UI defaults are set before createComponent so that the components created there pick
    // up the white backgrounds.
    UIManager.put("OptionPane.background", Color.WHITE);
    UIManager.put("Panel.background", Color.WHITE);
    UIManager.put("RadioButton.background", Color.WHITE);
    UIManager.put("CheckBox.background", Color.WHITE);
    UIManager.put("ToolBar.background", Color.WHITE);
    UIManager.put("Button.background", Color.WHITE);

    createComponent();
  }

  public void start()
  {
    progressBar.setLabelMsg("Reading scenario - '" + schScheduleData.getScenName() + "'");
    progressBar.setVisible(true);
    // On a failed read the JVM ends with status -1, so the following return is never reached.
    SchReadScenario schReadScen = new SchReadScenario(schScheduleData);
    if(!schReadScen.getPropertyFromServer())
    {
      Log.errorLog("SchMain", "main","", "","Error in reading file = "+schScheduleData.getScenName());      
      progressBar.setVisible(false);
      
      progressBar.setVisible(false);
      
      System.exit(-1);
      return;
    }
      
    //Re Create Dynamic components which needs propery.
    reCreateDynamicComponent();
    SchUtility schUtility = new SchUtility();
    schUtility.updateFullGUI(schScheduleData);  
    // Registers the table model as a listener on itself, which requires that model to implement
    // TableModelListener; otherwise the cast throws ClassCastException.
    schScheduleData.getTableSchedule().getModel().addTableModelListener((TableModelListener) schScheduleData.getTableSchedule().getModel());
    
    progressBar.setVisible(false);
  }

  public void update(Graphics g)
  {
    // Calls paint directly instead of the default update path, so the dividers are reapplied on
    // every refresh.
    paint(g);
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    // The dividers go to 25% of the height for the middle vertical split, 50% of the width for the
    // horizontal split and 30% of the height for the upper split. The horizontal split starts at
    // 40% when created, so it moves to 50% on the first paint.
    setSplitPaneProperity(splitPaneMiddleVer, 25, true);
    setSplitPaneProperity(splitPaneMiddleHor, 50, false);
    setSplitPaneProperity(splitPaneUpperVer, 30, true);
  }

  public void destroy()
  {
    System.out.println("Calling destroy method...");
    try
    {
      // Saving is considered only for editable scenarios. The properties rebuilt from the current
      // data are compared with the ones loaded from the server, and an auto-save runs when they
      // differ or when rebuilding gave null.
      if(schScheduleData.getIsEditable())
      {
        SchUtility schUtility = new SchUtility();
        Properties propNew = schUtility.createPropertiesFromObj(schScheduleData);
        
        if(propNew == null || !propNew.equals(schScheduleData.getProperty()))
        {
          schUtility.eventAutoSaveScenario(schScheduleData, propNew);
        }
      }
    }
    catch(Exception e)
    {
      Log.stackTraceLog(className, "destroy","","","Exception in destroy()", e);
    }
    super.destroy();
    System.out.println("Exiting destroy method...");
    // The JVM exits with 0 in every case, including after a logged save failure.
    System.exit(0);
  }
  
  private JSplitPane createSplitPaneUpperVer()
  {
    SchScenGroup schScenGrp = new SchScenGroup(schScheduleData);
    JPanel panelUpper = schScenGrp.createScenarioGrpPanel();
    // Built top-down: the middle horizontal split, and through it the schedule and graph panels,
    // are created while this constructor call is being evaluated.
    splitPaneUpperVer = new JSplitPane(JSplitPane.VERTICAL_SPLIT, panelUpper, createSplitPaneMiddleHor());
    setSplitPaneProperity(splitPaneUpperVer, 30, true);
    return splitPaneUpperVer;
  }

  private JSplitPane createSplitPaneMiddleVer()
  {
    SchSchedule schSchedule = new SchSchedule(schScheduleData);
    JPanel scheduleRight = schSchedule.createScenarioSchedulePanel();

    // Takes panelX from the SchSchedule built just above, so that object must be created first.
    SchScenSchedule schScenSchedule = new SchScenSchedule(schSchedule.panelX, schScheduleData);
    splitPaneMiddleVer = new JSplitPane(JSplitPane.VERTICAL_SPLIT, schScenSchedule.createSchedulePanel(), scheduleRight);
    setSplitPaneProperity(splitPaneMiddleVer, 25, true);
    return splitPaneMiddleVer;
  }

  private JSplitPane createSplitPaneMiddleHor()
  {
    //create table panel which is left side of split
    JSplitPane localTablePanel = createSplitPaneMiddleVer();

    ArrayList<String> listGroups = new ArrayList();
    SchGraph schGraph = new SchGraph("test", schScheduleData, listGroups);
    JPanel graphPanel = schGraph.createScheduleGraphPanel();

    splitPaneMiddleHor = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, localTablePanel, graphPanel);
    setSplitPaneProperity(splitPaneMiddleHor, 40, false);
    return splitPaneMiddleHor;
  }

  private void setSplitPaneProperity(JSplitPane splitTemp, int percSplit, boolean isVertical)
  {
    // Returns early when the pane does not exist yet, for example when paint runs before
    // createComponent has built the layout.
    if (splitTemp == null)
      return;

    splitTemp.setContinuousLayout(true);
    // A resize weight of 0.99 gives nearly all extra space to the top or left component when the
    // frame grows.
    splitTemp.setResizeWeight(0.99);
    splitTemp.setDividerSize(3);
    splitTemp.setOpaque(true);

    int localWDTH_MAINFRAME = mainFrame.getSize().width;
    int localHGHT_MAINFRAME = mainFrame.getSize().height;
    int valToSplit = -1;
    if (isVertical)
      valToSplit = localHGHT_MAINFRAME;
    else
      valToSplit = localWDTH_MAINFRAME;

    // The divider sits at a percentage of the content pane's height or width, multiplied before
    // dividing: a height of 800 at 30% gives 800 * 30 / 100 = 240 pixels.
    splitTemp.setDividerLocation(valToSplit * percSplit / 100);
  }

  private void reCreateDynamicComponent()
  {
    // Throws away the layout built in init so that every panel is rebuilt from the scenario just
    // read; the repaint then reapplies the divider positions through paint.
    mainFrame.removeAll();
    createComponent();
    update(getGraphics());
  }

  private void createComponent()
  {
    Log.debugLog(className, "createComponent", "", "", "Method Called");

    mainFrame = getContentPane();
    // The content pane is shared through schScheduleData so that the other panel classes can reach
    // it.
    schScheduleData.setMainFrame(mainFrame);
    mainFrame.setLayout(new BorderLayout());
    
    mainFrame.add(createSplitPaneUpperVer());

    setJMenuBar(new SchMenuBar(schScheduleData).createMenu());
    JPanel northPanel = new JPanel(new BorderLayout());
    // The toolbar is left out in RUNTIME_MODE and VIEW_MODE, so only the other modes get editing
    // tools.
    if (schScheduleData.getViewMode() != SchScheduleData.RUNTIME_MODE && schScheduleData.getViewMode() != SchScheduleData.VIEW_MODE)
      northPanel.add(new SchToolBar(schScheduleData).createToolBar());
    UIManager.getLookAndFeelDefaults();
    mainFrame.add(northPanel, BorderLayout.NORTH);

    JPanel southPanel = new JPanel(new BorderLayout());

    //South panel is added for more log message
    JTextArea jTmsg = null;
    // The message area is created once and then reused, so its log text survives the rebuild done
    // in reCreateDynamicComponent.
    if(schScheduleData.getAreaMsg() == null)
    {
      jTmsg = new JTextArea();    
      jTmsg.setEditable(false);
      schScheduleData.setAreaMsg(jTmsg);
    }
    else
    {
      jTmsg = schScheduleData.getAreaMsg();
    }
    
    southPanel.add(new JScrollPane(jTmsg));
    
    //Change height of south panel
    southPanel.setPreferredSize(new Dimension(southPanel.getWidth(), southPanel.getHeight() + 50));

    mainFrame.add(southPanel, BorderLayout.SOUTH);

    try
    {
      new URL(urlCodeBase + "../images/logo_TitleIcon.png");
    }
    catch (Exception exp)
    {
    }

    mainFrame.setVisible(true);
  }

  /**
   * It return main panel
   *
   * @return JPanel
   **/
  private JPanel setImagePanel()
  {
    Log.debugLog(className, "setImagePanel", "", "", "Start method");
    JPanel topPanel = new JPanel(new BorderLayout(5, 0));
    topPanel.setBackground(NSColor.upperPanelcolor());
    topPanel.add(setLogoPanel(), BorderLayout.WEST);
    topPanel.add(createHelpPanel(), BorderLayout.EAST);
    JPanel fillBlankInBetween = new JPanel();
    fillBlankInBetween.setBackground(NSColor.upperPanelcolor());
    topPanel.add(fillBlankInBetween, BorderLayout.CENTER);

    return topPanel;
  }

  private JPanel setLogoPanel()
  {
    Log.debugLog(className, "setLogoPanel", "", "", "Method Start");
    JLabel lbImage = new JLabel();

    ImageIcon imgIcon = null;
    try
    {
      // If loading fails the icon stays null, and the label then shows no image.
      imgIcon = ClientUtils.getImgIconFromJar("logo.png");
    }
    catch (Exception exp)
    {
      Log.stackTraceLog(className, "setLogoPanel", "", "", "URL failed", exp);
    }

    lbImage.setIcon(imgIcon);

    final JPanel panelLogo = new JPanel();
    panelLogo.add(lbImage);
    panelLogo.setBackground(NSColor.upperPanelcolor());
    return panelLogo;
  }

  private JPanel setInfoPanel()
  {
    Log.debugLog(className, "setInfoPanel", "", "", "Method Start");
    final Toolkit tk = Toolkit.getDefaultToolkit();
    final Dimension dim = tk.getScreenSize();
    JLabel lblInfo = new JLabel("Test");
    lblInfo.setFont(NSColor.mediumFont());
    lblInfo.setForeground(Color.white);
    JPanel pinfo = new JPanel(new BorderLayout());
    pinfo.setBackground(NSColor.tableHeaderColor());
    // The bar is as wide as the whole screen and 22 pixels tall.
    pinfo.setPreferredSize(new Dimension(dim.width, 22));

    pinfo.add(lblInfo, BorderLayout.WEST);

    return pinfo;
  }

  private JButton createHelpPanel()
  {
    ImageIcon imgIcon = null;

    try
    {
      imgIcon = ClientUtils.getImgIconFromJar("completeHelp.gif");
    }
    catch (Exception exp)
    {
      Log.stackTraceLog(className, "createHelpPanel", "", "", "URL failed", exp);
    }

    JButton help = new JButton(imgIcon);
    help.setSize(42, 17);
    help.setBorder(new LineBorder(NSColor.upperPanelcolor()));
    help.setBackground(NSColor.upperPanelcolor());
    help.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        URL url;
        try
        {
          // The help page is resolved relative to the code base and opened in a new browser window
          // through the applet context. Any failure, including a null context, is only logged.
          url = new URL(SchMain.urlCodeBase + "../realTimeGraph/client/rtgRedirect.jsp?strOprName=help");
          ac.showDocument(url, "_blank");
        } catch (Exception e) {
          Log.stackTraceLog(className, "createHelpPanel", "", "", "URL or showDocument() failed", e);
        }
      }
    });
    return help;
  }

  private void calculateLocation(JFrame frame, int newWidth, int newHeigth)
  {

    Toolkit tk = Toolkit.getDefaultToolkit();
    Dimension dim = tk.getScreenSize();


    frame.setSize(new Dimension(newWidth, newHeigth));
    // Centres the frame on the screen: on a 1920 by 1080 screen, a 1000 by 600 frame gets x = 460
    // and y = 240.
    int x = (dim.width - newWidth) / 2;
    int y = (dim.height - newHeigth) / 2;
    frame.setLocation(x, y);
  }
}
