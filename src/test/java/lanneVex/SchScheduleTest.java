/*
 * Drives the schedule part of the designer through its visible controls and checks both the tables
 * and the keywords saved for the scenario. Helpers read the saved SCHEDULE property, list phase
 * names from the schedule table, find radio buttons and set time spinners on the event thread. The
 * tests cover schedule-type and schedule-by switches with their confirm dialogs, and adding,
 * moving, deleting and editing phases. They also cover refused ramp-down values that must leave
 * the saved phase as it was, a session ramp-down in time, sharing a new user total among groups,
 * and the graph's axis and series highlighting.
 */
package lanneVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.plot.XYPlot;
import org.junit.After;
import org.junit.Test;

/** Schedule options, phases, the total of users and the graph. */
public class SchScheduleTest
{
  @After
  public void close() throws Exception
  {
    SchTestUi.closeAll();
  }

  /**
   * Reads the SCHEDULE keyword from the properties that SchGroupTest.saved gives for the applet;
   * the assertions match its phase lines, which are joined by '|'.
   */
  static String schedule(SchMain applet)
  {
    return SchGroupTest.saved(applet).getProperty("SCHEDULE");
  }

  static List<String> phaseNames(SchMain applet)
  {
    // Column 1 of the schedule table holds the phase name, so the list follows the table's row
    // order, which the move assertions rely on.
    JTable phases = applet.schScheduleData.getTableSchedule();
    List<String> names = new ArrayList<String>();
    for (int row = 0; row < phases.getRowCount(); row++)
      names.add(phases.getValueAt(row, 1).toString());
    return names;
  }

  static JRadioButton radio(SchMain applet, String text)
  {
    return SchTestUi.find(applet.getContentPane(), JRadioButton.class, text);
  }

  /** Sets a time spinner to HH:MM:SS. */
  static void setTime(JSpinner spinner, String time) throws Exception
  {
    // The value is the Date that SchUtility parses from HH:MM:SS, set on the event thread; an
    // unparseable string gives null (see SchUtilityTest).
    SchTestUi.later(() -> spinner.setValue(new SchUtility().getDateObjFormString(time)));
  }

  @Test
  public void scheduleOptionsAskAndRedraw() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/GroupAdvanced");
    SchScheduleData data = applet.schScheduleData;

    // Answering No must cancel the switch entirely: the type stays 1 and the Advance radio is
    // selected again, even though Simple was clicked.
    SchTestUi.click(applet.getContentPane(), "Simple");
    SchTestUi.answer("Changing 'Schedule type' option will remove all schedule.", "No");
    assertEquals(1, data.getScenType());
    assertTrue(radio(applet, "Advance").isSelected());

    SchTestUi.click(applet.getContentPane(), "Simple");
    // With Yes the schedule is rebuilt as a simple one: type 0, the five simple phases for G1 in
    // the table, and G2's phases rebuilt in the saved schedule.
    SchTestUi.answer("Changing 'Schedule type' option will remove all schedule.", "Yes");
    assertEquals(0, data.getScenType());
    assertEquals("[G1Start, G1RampUp, G1Stabilize, G1Duration, G1RampDown]", phaseNames(applet).toString());
    assertTrue(schedule(applet).contains("G2 G2RampUp RAMP_UP ALL RATE 120 M LINEARLY"));

    // Scheduling by scenario (0) replaces the per-group series with a single "Scenario Schedule"
    // series and writes ALL-prefixed lines.
    SchTestUi.click(applet.getContentPane(), "Scenario");
    assertEquals(0, data.getScheduleBy());
    assertEquals("[Scenario Schedule]", SchAppletTest.legend(data.getChart()).toString());
    assertTrue(schedule(applet).startsWith("ALL Start START IMMEDIATELY"));

    // By percentage saves PROF_PCT_MODE as PCT and writes each group's share, 50.00 for G1, into
    // its SGRP line.
    SchTestUi.click(applet.getContentPane(), "By percentage");
    assertEquals("PCT", SchGroupTest.saved(applet).getProperty("PROF_PCT_MODE"));
    assertTrue(SchGroupTest.saved(applet).getProperty("SGRP").contains("G1 NA NA Internet 0 script1 50.00"));

    SchTestUi.click(applet.getContentPane(), "Group");
    // Switching back to Group and then Advance must disable By percentage; Auto mode then saves
    // NUM_AUTO.
    SchTestUi.click(applet.getContentPane(), "Advance");
    SchTestUi.answer("Changing 'Schedule type' option will remove all schedule.", "Yes");
    assertFalse(radio(applet, "By percentage").isEnabled());
    SchTestUi.click(applet.getContentPane(), "Auto mode");
    assertEquals("NUM_AUTO", SchGroupTest.saved(applet).getProperty("PROF_PCT_MODE"));
  }

  @Test
  public void phasesAddMoveDeleteAndEdit() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/GroupAdvanced");
    JTable phases = applet.schScheduleData.getTableSchedule();

    // Row 1 is G1RampUp, so the new phase goes after it; the second text field is the users field,
    // and 10 users is refused, which leaves the dialog open for the next attempt.
    SchGroupTest.select(phases, 1);
    SchTestUi.click(applet.getContentPane(), "Add phase after");
    JDialog dialog = SchTestUi.dialog("Add after phase");
    JTextField users = SchTestUi.findAll(dialog, JTextField.class).get(1);
    SchTestUi.later(() -> users.setText("10"));
    SchTestUi.click(dialog, "OK");
    SchTestUi.answer("Ramped up virtual users cannot be more than total virtual users of group.", "OK");
    // In the same dialog, Stabilize with 1:30 succeeds, and the new phase lands before G1Dur both
    // in the table and in the saved line order.
    SchGroupTest.choose(dialog, "Stabilize");
    setTime(SchTestUi.find(dialog, JSpinner.class, null), "00:01:30");
    SchTestUi.click(dialog, "OK");
    assertEquals("[G1Start, G1RampUp, G1Stabilize, G1Dur, G1RampDown]", phaseNames(applet).toString());
    assertTrue(schedule(applet).contains("G1 G1Stabilize STABILIZATION TIME 00:01:30|G1 G1Dur"));

    // The new phase stays selected, so the move buttons act on G1Stabilize: down swaps it with
    // G1Dur, and up swaps it back.
    SchTestUi.click(applet.getContentPane(), "Move phase down");
    assertEquals("[G1Start, G1RampUp, G1Dur, G1Stabilize, G1RampDown]", phaseNames(applet).toString());
    SchTestUi.click(applet.getContentPane(), "Move phase up");
    assertEquals("[G1Start, G1RampUp, G1Stabilize, G1Dur, G1RampDown]", phaseNames(applet).toString());
    SchTestUi.click(applet.getContentPane(), "Delete phase");
    SchTestUi.answer("Are you sure to delete phase - 'G1Stabilize'", "Yes");
    assertEquals("[G1Start, G1RampUp, G1Dur, G1RampDown]", phaseNames(applet).toString());

    // Edit the ramp-up, go on to the next phase and set its duration.
    SchGroupTest.select(phases, 1);
    SchTestUi.click(applet.getContentPane(), "Edit phase");
    dialog = SchTestUi.dialog("Edit Phase - Ramp Up");
    // After "In", the third spinner is the ramp-up time, and the saved line becomes RAMP_UP 50
    // TIME 00:02:00 RANDOMLY.
    SchTestUi.click(dialog, "In");
    setTime(SchTestUi.findAll(dialog, JSpinner.class).get(2), "00:02:00");
    // "Next >>" keeps the dialog open on the following phase, G1Dur, so its title ends in Duration
    // and the one OK saves both phases.
    SchTestUi.click(dialog, "Next >>");
    assertTrue(dialog.getTitle(), dialog.getTitle().endsWith("Duration"));
    setTime(SchTestUi.findAll(dialog, JSpinner.class).get(1), "00:08:00");
    SchTestUi.click(dialog, "OK");
    assertTrue(schedule(applet).contains("G1 G1RampUp RAMP_UP 50 TIME 00:02:00 RANDOMLY|G1 G1Dur DURATION TIME 00:08:00"));
  }

  @Test
  public void refusedRampDownKeepsSelectedPhase() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/GroupAdvanced");
    // Selects G3 (row 2 of the group table), whose phases the schedule table then shows.
    SchGroupTest.select(applet.schScheduleData.getTableGroupName(), 2);
    JTable phases = applet.schScheduleData.getTableSchedule();

    // G3 stops 10 of its 20 users, so 10 still run after this phase.
    SchGroupTest.select(phases, 3);
    SchTestUi.click(applet.getContentPane(), "Edit phase");
    JDialog dialog = SchTestUi.dialog("Edit Phase - Ramp Down");
    JComboBox stop = SchTestUi.find(dialog, JComboBox.class, null);
    SchTestUi.later(() -> stop.setSelectedItem("10"));
    SchTestUi.click(dialog, "OK");
    assertTrue(schedule(applet).contains("G3 G3RampDown RAMP_DOWN 10 STEP 5 00:00:20"));

    // A further ramp-down of 15 added after this one would stop more users than the 10 still
    // running, so OK is refused; Cancel must then leave four rows and the saved line unchanged.
    SchTestUi.click(applet.getContentPane(), "Add phase after");
    dialog = SchTestUi.dialog("Add after phase");
    SchGroupTest.choose(dialog, "Ramp Down");
    JComboBox stopMore = SchTestUi.findAll(dialog, JComboBox.class).get(1);
    SchTestUi.later(() -> stopMore.setSelectedItem("15"));
    SchTestUi.click(dialog, "OK");
    SchTestUi.answer("to stop cannot be greater than started", "OK");
    SchTestUi.click(dialog, "Cancel");

    assertTrue(schedule(applet).contains("G3 G3RampDown RAMP_DOWN 10 STEP 5 00:00:20"));
    assertEquals(4, phases.getRowCount());

    // A count refused by a later check is not kept either.
    SchTestUi.click(applet.getContentPane(), "Edit phase");
    dialog = SchTestUi.dialog("Edit Phase - Ramp Down");
    JComboBox stopFewer = SchTestUi.find(dialog, JComboBox.class, null);
    SchTestUi.later(() -> stopFewer.setSelectedItem("5"));
    setTime(timeSpinner(dialog), "00:00:00");
    SchTestUi.click(dialog, "OK");
    SchTestUi.answer("Duration can not be zero.", "OK");
    SchTestUi.click(dialog, "Cancel");
    assertTrue(schedule(applet).contains("G3 G3RampDown RAMP_DOWN 10 STEP 5 00:00:20"));
  }

  /** The enabled spinner of a time. */
  static JSpinner timeSpinner(JDialog dialog)
  {
    // Only enabled spinners holding a Date count, so number spinners and disabled ones are
    // skipped; with none it returns null.
    for (JSpinner spinner : SchTestUi.findAll(dialog, JSpinner.class))
      if (spinner.isEnabled() && spinner.getValue() instanceof java.util.Date)
        return spinner;
    return null;
  }

  @Test
  public void sessionRampDownInTimeTakesDefaultSteps() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/SessionRate");
    SchGroupTest.select(applet.schScheduleData.getTableSchedule(), 4);
    SchTestUi.click(applet.getContentPane(), "Edit phase");
    JDialog dialog = SchTestUi.dialog("Edit Phase - Ramp Down");
    // The buttons are found by their text, tool tip or action command, Rfo_t and Rs_fo_s_s; going
    // to Rs_fo_s_s and back to Rfo_t must still end with the saved line TIME_SESSIONS 00:01:00 0.
    SchTestUi.click(dialog, "Rfo_t");
    SchTestUi.click(dialog, "Rs_fo_s_s");
    SchTestUi.click(dialog, "Rfo_t");
    setTime(timeSpinner(dialog), "00:01:00");
    SchTestUi.click(dialog, "OK");
    // Lets the work that OK queued on the event thread finish before the saved schedule is read.
    SchTestUi.sync();
    assertTrue(schedule(applet), schedule(applet).endsWith("ALL RampDown RAMP_DOWN ALL TIME_SESSIONS 00:01:00 0"));
  }

  @Test
  public void totalUsersDialogSharesThemOut() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/Percentage");
    // Takes the label whose text starts with "Total:"; if more than one matches, the last one
    // found wins.
    JLabel total = null;
    for (JLabel label : SchTestUi.findAll(applet.getContentPane(), JLabel.class))
      if (label.getText().startsWith("Total:"))
        total = label;

    // A double-click on the total label opens the dialog that sets the number of virtual users.
    SchTestUi.doubleClick(total, 5, 5);
    JDialog dialog = SchTestUi.dialog("Set Number of virtual users");
    JSpinner number = SchTestUi.find(dialog, JSpinner.class, null);
    SchTestUi.later(() -> number.setValue(200));
    SchTestUi.click(dialog, "OK");

    // Worked number: with the new total of 200, the first group gets 120, a 60% share, and the
    // label shows the new total.
    assertEquals("200", SchGroupTest.saved(applet).getProperty("NUM_USERS"));
    assertEquals("120", applet.schScheduleData.getTableGroupName().getValueAt(0, 5));
    assertEquals("Total: 200 Virtual Users", total.getText());
  }

  @Test
  public void graphFollowsChangesAndHighlightsClickedSeries() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/SimpleScenario");
    XYPlot plot = applet.schScheduleData.getChart().getXYPlot();
    // The top of the range axis follows the data: about 30 (±2) as stored, and about 60 (±4) once
    // the second group's users are raised to 40.
    assertEquals(30, plot.getRangeAxis().getUpperBound(), 2);
    SchAppletTest.editCell(applet.schScheduleData.getTableGroupName(), 1, 5, "40");
    SchTestUi.sync();
    assertEquals(60, plot.getRangeAxis().getUpperBound(), 4);

    SchTestUi.closeAll();
    applet = SchTestUi.open(server, "scenarioName=proj/sub/GroupAdvanced");
    plot = applet.schScheduleData.getChart().getXYPlot();
    ChartPanel chartPanel = SchTestUi.find(applet.getContentPane(), ChartPanel.class, null);
    // The point is clicked once two paints in a row put it in the same place.
    XYItemEntity point = null;
    Rectangle area = null;
    // The chart repaints asynchronously, so the entities are read again until a G2 point has the
    // same bounds on two reads in a row, at most 100 tries 50 ms apart; a click made earlier could
    // hit a stale position.
    for (int tries = 0; tries < 100 && (point == null || !point.getArea().getBounds().equals(area)); tries++)
    {
      area = point == null ? null : point.getArea().getBounds();
      point = null;
      SchTestUi.sync();
      for (Object entity : chartPanel.getChartRenderingInfo().getEntityCollection().getEntities())
        if (entity instanceof XYItemEntity && ((XYItemEntity) entity).getDataset().getSeriesKey(((XYItemEntity) entity).getSeriesIndex()).toString().startsWith("G2"))
          point = (XYItemEntity) entity;
      Thread.sleep(50);
    }
    // ChartPanel draws the chart inside its insets, and entity areas do not include them, so the
    // insets are added to the point's centre before the click is dispatched.
    Insets insets = chartPanel.getInsets();
    Rectangle bounds = area;
    SchTestUi.later(() -> chartPanel.dispatchEvent(new java.awt.event.MouseEvent(chartPanel, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0,
        (int) bounds.getCenterX() + insets.left, (int) bounds.getCenterY() + insets.top, 1, false, java.awt.event.MouseEvent.BUTTON1)));

    // The clicked series must now be drawn with a 2-pixel stroke by the renderer of its dataset,
    // found through the plot's indexOf.
    int dataset = plot.indexOf(point.getDataset());
    assertEquals(2f, ((BasicStroke) plot.getRenderer(dataset).getSeriesStroke(point.getSeriesIndex())).getLineWidth(), 0);
  }
}
