/*
 * Tests the run-time side of the schedule designer. An applet opened with viewMode=2 has a phase
 * duration edited and applied, and the test checks the confirm dialog, the stored scenario, the
 * table and the end of the graph. openGraphPanel is called as an outside caller would call it,
 * with a nine-value array, for a scenario with groups and for one without.
 * SchUtility.setVerticalBar is checked to return at once for an ended run, and to move the time
 * line until the run is paused.
 */
package lanneVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JSpinner;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.junit.After;
import org.junit.Test;

import pac1.Bean.TestRunData;

/** Run time: changes applied to the running test, and the graph for an outside caller. */
public class SchRunTimeTest
{
  /**
   * Disposes every window after each test, so a dialog left showing by one test cannot be found by
   * the dialog search of the next.
   */
  @After
  public void close() throws Exception
  {
    SchTestUi.closeAll();
  }

  /**
   * Builds the nine-element argument array that openGraphPanel takes; only index 3 (the scenario)
   * and index 4 (the current time) vary across these tests, and the last four entries are always
   * null.
   */
  static String[] nineValues(String scenario, String currentTime)
  {
    return new String[] {"off", "0", "true", scenario, currentTime, null, null, null, null};
  }

  /** The time of the graph's last point. */
  static double lastTime(JFreeChart chart)
  {
    // Scans every item of every series of every non-null dataset and keeps the largest x value, so
    // the result is the graph's end whichever dataset holds it; a chart with no data gives 0.
    double last = 0;
    for (int d = 0; d < chart.getXYPlot().getDatasetCount(); d++)
      for (int s = 0; chart.getXYPlot().getDataset(d) != null && s < chart.getXYPlot().getDataset(d).getSeriesCount(); s++)
        for (int i = 0; i < chart.getXYPlot().getDataset(d).getItemCount(s); i++)
          last = Math.max(last, chart.getXYPlot().getDataset(d).getXValue(s, i));
    return last;
  }

  @Test
  public void applySendsChangedKeywordsAndLoadsTheAnswer() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/GroupAdvanced", "viewMode=2");
    // Records the graph's end before the edit, so the change made by Apply can be measured.
    double end = lastTime(applet.schScheduleData.getChart());
    SchGroupTest.select(applet.schScheduleData.getTableSchedule(), 2);
    SchTestUi.click(applet.getContentPane(), "Edit phase");
    JDialog dialog = SchTestUi.dialog("Edit Phase - Duration");
    // The second spinner of this dialog is the duration, set to 00:08:00.
    SchScheduleTest.setTime(SchTestUi.findAll(dialog, JSpinner.class).get(1), "00:08:00");
    SchTestUi.click(dialog, "OK");

    SchTestUi.click(applet.getContentPane(), "Apply");
    // The confirmation must show exactly the changed keyword line, so only the edited phase is
    // offered.
    SchTestUi.answer("SCHEDULE G1 G1Dur DURATION TIME 00:08:00", "OK");

    String stored = SchAppletTest.scenario(server, "GroupAdvanced");
    assertTrue(stored.contains("SCHEDULE G1 G1Dur DURATION TIME 00:08:00"));
    assertTrue(stored.contains("SCHEDULE G1 G1Dur DURATION TIME 00:05:00"));
    assertEquals("Run for 00:08:00 (HH:MM:SS)", applet.schScheduleData.getTableSchedule().getValueAt(2, 2));
    // Worked number: 00:08:00 minus the earlier 00:05:00 is 3 minutes, or 180000 ms, which is how
    // far the graph's last point must move.
    assertEquals(3 * 60 * 1000, lastTime(applet.schScheduleData.getChart()) - end, 0);
  }

  @Test
  public void graphPanelForOutsideCaller() throws Exception
  {
    // Built without the applet container, as an outside caller builds it; the SchTestServer
    // constructor has already pointed the static SchMain.urlCodeBase at its copy of the data.
    SchMain main = new SchMain(new SchTestServer().codeBase);
    ChartPanel panel = main.openGraphPanel(nineValues("proj/sub/GroupAdvanced", "00:04:00"), main.schScheduleData);

    assertEquals("Run Time Progress", panel.getChart().getTitle().getText());
    // The legend lists the series in the order the panel adds them, G1, G3, G2, which is not
    // alphabetical.
    assertEquals("[G1, G3, G2]", SchAppletTest.legend(panel.getChart()).toString());

    // A scenario with no group gives a message and no panel.
    SchMain noGroup = new SchMain(new SchTestServer().codeBase);
    // A one-element array lets the lambda hand back its result; it starts as the first panel, so a
    // null after the join proves the call itself returned null.
    ChartPanel[] result = {panel};
    // Runs on its own thread so that, while the message dialog is up, the test thread is free to
    // find and answer it.
    Thread caller = new Thread(() -> result[0] = noGroup.openGraphPanel(nineValues("proj/sub/NoGroup", "00:00:00"), noGroup.schScheduleData));
    caller.start();
    SchTestUi.answer("Invalid scenario, no group found.", "OK");
    // Waits at most 10 s; if the call has not returned by then, result[0] still holds the first
    // panel and the next assertion fails.
    caller.join(10000);
    assertNull(result[0]);
    // The shared static progress bar must not be left visible after the failed call.
    assertFalse(SchMain.progressBar.isVisible());
  }

  @Test
  public void timeLineStopsWhenTestRunIsOverOrPaused() throws Exception
  {
    SchMain main = new SchMain(new SchTestServer().codeBase);
    JFreeChart chart = main.openGraphPanel(nineValues("proj/sub/GroupAdvanced", "00:04:00"), main.schScheduleData).getChart();
    Date start = main.schScheduleData.getCurrentRunningTime();
    TestRunData testRun = new TestRunData();
    // With the run marked over, setVerticalBar is expected to draw the line once and return.
    testRun.setTestRunIsOver(true);

    long began = System.currentTimeMillis();
    // The under-one-second bound is what shows that setVerticalBar did not keep stepping the line.
    new SchUtility().setVerticalBar(chart, start, testRun, main.schScheduleData);
    assertTrue(System.currentTimeMillis() - began < 1000);
    assertEquals(start, main.schScheduleData.getCurrentRunningTime());
    // XYLineAnnotation equality compares the coordinates, the stroke and the paint, so this looks
    // for a red 1.0 line at the start time, running from 0 to the top of the range axis.
    assertTrue(chart.getXYPlot().getAnnotations().contains(new XYLineAnnotation(start.getTime(), 0, start.getTime(),
        chart.getXYPlot().getRangeAxis().getUpperBound(), new BasicStroke(1.0f), Color.red)));

    // A running test moves the line a second a second, until it is paused.
    testRun.setTestRunIsOver(false);
    // Runs on its own thread because, while the run is not over, setVerticalBar keeps going until
    // the run is paused.
    Thread timeLine = new Thread(() -> new SchUtility().setVerticalBar(chart, start, testRun, main.schScheduleData));
    timeLine.start();
    // Sleeping 2.5 s at one step a second gives two steps (2000 ms); the 4000 ms upper bound
    // allows for steps taken before the pause is noticed within the 3 s join.
    Thread.sleep(2500);
    testRun.testCtrlData.setPaused(true);
    timeLine.join(3000);
    long moved = main.schScheduleData.getCurrentRunningTime().getTime() - start.getTime();
    assertTrue(String.valueOf(moved), moved >= 2000 && moved <= 4000);
    // A thread still alive here means the pause was not seen within the join timeout.
    assertTrue(!timeLine.isAlive());
  }
}
