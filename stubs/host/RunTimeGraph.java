/*
 * Example of the outside caller of SchMain.openGraphPanel and SchUtility.setVerticalBar (a
 * "Run Time Progress" window that is not part of this program). It opens the scenario's schedule
 * graph from the nine applet values given as name=value arguments, shows it in a frame, and moves
 * the time line over it on another thread. The example plays the test run: it marks it over when
 * the frame closes, and paused or running again from the frame's button.
 */
package host;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.jfree.chart.ChartPanel;

import lanneVex.SchMain;
import lanneVex.SchUtility;
import pac1.Bean.TestRunData;

public class RunTimeGraph
{
  public static void main(String[] args) throws Exception
  {
    URL codeBase = AppletContainer.serverCodeBase();
    String[] names = {"debugFlag", "viewMode", "isEditable", "scenarioName", "currentTime", "userName", "groupName", "userType", "usedProfile"};
    Map<String, String> given = new HashMap<String, String>();
    for (String arg : args)
      given.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    String[] nineValues = new String[names.length];
    for (int i = 0; i < names.length; i++)
      nineValues[i] = given.get(names[i]);

    final SchMain main = new SchMain(codeBase);
    final ChartPanel chartPanel = main.openGraphPanel(nineValues, main.schScheduleData);
    if (chartPanel == null)
      System.exit(1);

    final TestRunData testRunData = new TestRunData();
    final JButton pauseButton = new JButton("Pause");
    pauseButton.addActionListener(e -> {
      testRunData.testCtrlData.setPaused(!testRunData.testCtrlData.isPaused());
      pauseButton.setText(testRunData.testCtrlData.isPaused() ? "Resume" : "Pause");
      if (!testRunData.testCtrlData.isPaused())
        startTimeLine(main, chartPanel, testRunData);
    });

    JFrame frame = new JFrame("Run Time Progress");
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        testRunData.setTestRunIsOver(true);
        System.exit(0);
      }
    });
    frame.getContentPane().add(chartPanel, BorderLayout.CENTER);
    frame.getContentPane().add(pauseButton, BorderLayout.SOUTH);
    frame.setSize(900, 600);
    frame.setVisible(true);

    startTimeLine(main, chartPanel, testRunData);
  }

  // The line starts at the schedule's current running time, which setVerticalBar keeps up to date.
  private static void startTimeLine(final SchMain main, final ChartPanel chartPanel, final TestRunData testRunData)
  {
    new Thread(() -> new SchUtility().setVerticalBar(chartPanel.getChart(), main.schScheduleData.getCurrentRunningTime(), testRunData, main.schScheduleData)).start();
  }
}
