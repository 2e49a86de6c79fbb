/*
 * Runs the applet end to end against a SchTestServer that keeps scenario files on disk. Each test
 * opens SchMain through SchTestUi with host parameters and drives its tables, buttons and menus.
 * It answers the dialogs the applet raises by their message text, then checks the scenario file,
 * the printed output or the trapped exit status. The static helpers are shared with the other test
 * classes of the package. Exits are trapped around the whole class and windows are closed after
 * each test, so the tests do not depend on their order.
 */
package lanneVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.jfree.chart.JFreeChart;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The applet as its host starts it: open, save, start, exit, settings pages, close, read-only modes. */
public class SchAppletTest
{
  @BeforeClass
  public static void trapExit()
  {
    // From here on, the applet's System.exit throws SecurityException instead of stopping the test
    // JVM, as destroy and open below rely on.
    SchTestUi.trapExit();
  }

  @AfterClass
  public static void releaseExit()
  {
    SchTestUi.releaseExit();
  }

  @After
  public void close() throws Exception
  {
    SchTestUi.closeAll();
  }

  /** The graph's legend: one entry a group, or the scenario. */
  static List<String> legend(JFreeChart chart)
  {
    List<String> labels = new ArrayList<String>();
    // Labels follow the plot's legend order, which need not match the group table's row order.
    for (int i = 0; i < chart.getXYPlot().getLegendItems().getItemCount(); i++)
      labels.add(chart.getXYPlot().getLegendItems().get(i).getLabel());
    return labels;
  }

  /** Selects the row, double-clicks the cell and types the value into its editor. */
  static void editCell(JTable table, int row, int col, String value) throws Exception
  {
    Rectangle cell = table.getCellRect(row, col, true);
    SchTestUi.later(() -> table.setRowSelectionInterval(row, row));
    // The click point is 2 pixels inside the cell's rectangle, so it falls within the cell rather
    // than on a grid line.
    SchTestUi.doubleClick(table, cell.x + 2, cell.y + 2);
    // Text is set and committed in one task, after the double-click has opened the editor.
    // stopCellEditing runs the table's own checks, which may refuse the value and show a message.
    SchTestUi.later(() -> {
      ((JTextComponent) table.getEditorComponent()).setText(value);
      table.getCellEditor().stopCellEditing();
    });
  }

  /** Types a value the cell refuses, answers the message and leaves the cell as it was. */
  static void refusedCell(JTable table, int row, int col, String value, String message) throws Exception
  {
    editCell(table, row, col, value);
    SchTestUi.answer(message, "OK");
    // After a refusal the editor is still open, so cancelling it throws away the typed text.
    SchTestUi.later(() -> table.getCellEditor().cancelCellEditing());
  }

  /** The host's destroy(); its System.exit is trapped. */
  static void destroy(SchMain applet)
  {
    try
    {
      applet.destroy();
    }
    catch (SecurityException exit)
    {
    }
  }

  static String scenario(SchTestServer server, String name) throws Exception
  {
    // Reads the file as it is on disk at the moment of the call, so each call sees the latest
    // save.
    return new String(Files.readAllBytes(server.scenarioFile(name).toPath()));
  }

  static void menu(SchMain applet, String item) throws Exception
  {
    for (int m = 0; m < applet.getJMenuBar().getMenuCount(); m++)
      for (java.awt.Component c : applet.getJMenuBar().getMenu(m).getMenuComponents())
        if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item))
          SchTestUi.later(((JMenuItem) c)::doClick);
  }

  @Test
  public void startShowsScenarioWithMenuAndToolBar() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/GroupAdvanced");
    SchScheduleData data = applet.schScheduleData;

    assertEquals(3, data.getTableGroupName().getRowCount());
    assertEquals("G3", data.getTableGroupName().getValueAt(2, 1));
    assertEquals("G1Start", data.getTableSchedule().getValueAt(0, 1));
    assertEquals(4, data.getTableSchedule().getRowCount());
    // The legend lists G3 before G2, although the table has G2 in its second row.
    assertEquals("[G1, G3, G2]", legend(data.getChart()).toString());
    assertEquals("", data.getAreaMsg().getText());
    assertEquals("File", applet.getJMenuBar().getMenu(0).getText());
    assertEquals("Edit", applet.getJMenuBar().getMenu(1).getText());
    assertNotNull(SchTestUi.find(applet.getContentPane(), AbstractButton.class, "Save scenario"));
  }

  @Test
  public void readErrorsGoToMessageArea() throws Exception
  {
    SchTestServer server = new SchTestServer();
    // The copy differs from SimpleScenario in one script name only, so the single read error is
    // the missing script.
    Files.write(server.scenarioFile("Bad").toPath(), scenario(server, "SimpleScenario").replace("script2", "noSuchScript").getBytes());
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/Bad");

    assertTrue(applet.schScheduleData.getAreaMsg().getText().contains("Script - 'noSuchScript' not found in 'proj/sub' for group - 'G2'"));
  }

  @Test
  public void serverCommandErrorIsShownReadably() throws Exception
  {
    SchTestServer server = new SchTestServer();
    File otherProject = new File(server.root, "scenarios/other/sub");
    otherProject.mkdirs();
    Files.copy(server.scenarioFile("SimpleScenario").toPath(), new File(otherProject, "NoScripts.conf").toPath());
    // Clearing the recorded exits first makes exitStatus report this test's exit only.
    SchTestUi.exits.clear();
    // Opening runs on its own thread because it stops at the error dialogs, which this thread has
    // to answer.
    new Thread(() -> SchAppletTest.open(server, "scenarioName=other/sub/NoScripts")).start();

    javax.swing.JDialog error = SchTestUi.dialog("Project/sub project 'other/sub' not found.");
    // The first message comes in a dialog of 650 by 300 pixels, which the test closes directly
    // rather than through a button.
    assertEquals(new java.awt.Dimension(650, 300), error.getSize());
    SchTestUi.later(error::dispose);
    SchTestUi.answer("Error in getting scripts for 'other/sub'", "OK");
    assertEquals(-1, SchTestUi.exitStatus());
  }

  static void open(SchTestServer server, String... params)
  {
    try
    {
      SchTestUi.open(server, params);
    }
    catch (Exception exit)
    {
    }
  }

  @Test
  public void saveValidatesThenServerSaves() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/GroupAdvanced");
    JTable groups = applet.schScheduleData.getTableGroupName();

    // More users than G1's ramp-ups start: the check asks first, and No keeps the file.
    editCell(groups, 0, 5, "60");
    SchTestUi.click(applet.getContentPane(), "Save scenario");
    SchTestUi.answer("total Ramp Up virtual users cannot be less than", "OK");
    SchTestUi.answer("Still want to save scenario ?", "No");
    // The file still holds G1's 50 users from before the edit.
    assertTrue(scenario(server, "GroupAdvanced").contains("SGRP G1 NA NA Internet 0 script1 50"));

    editCell(groups, 0, 5, "50");
    editCell(groups, 1, 1, "Second");
    // With 50 users the check passes, so Save goes straight to the success message.
    menu(applet, "Save");
    SchTestUi.answer("saved successfully", "OK");
    assertTrue(scenario(server, "GroupAdvanced").contains("SGRP Second NA NA Internet 0 script2 30"));
    // Renaming G2 rewrites both its SGRP line and its SCHEDULE line, which still names G1 as the
    // group it starts after.
    assertTrue(scenario(server, "GroupAdvanced").contains("SCHEDULE Second SecondStart START AFTER GROUP G1"));
  }

  @Test
  public void startSavesThenHostOpensStartPage() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/SimpleScenario");
    editCell(applet.schScheduleData.getTableGroupName(), 1, 5, "15");

    SchTestUi.keepPrinted();
    menu(applet, "Start");
    // Start saves the scenario first. The loop waits up to 100 × 50 ms = 5 s for the new value to
    // reach the file, and the extra 500 ms gives the host page request time to be printed.
    for (int tries = 0; tries < 100 && !scenario(server, "SimpleScenario").contains("script2 15"); tries++)
      Thread.sleep(50);
    Thread.sleep(500);
    String printed = SchTestUi.printed();

    assertTrue(scenario(server, "SimpleScenario").contains("SGRP G2 NA NA Internet 0 script2 15"));
    assertTrue(printed, printed.contains("schRedirect.jsp?strOprName=startTest&sesLoginName=netstorm"));
  }

  @Test
  public void exitAsksToSaveChanges() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/SimpleScenario");
    editCell(applet.schScheduleData.getTableGroupName(), 0, 5, "25");

    SchTestUi.exits.clear();
    menu(applet, "Exit");
    // Yes saves before exiting, so exit status 0 comes after the success message.
    SchTestUi.answer("Do you want to save the changes ?", "Yes");
    SchTestUi.answer("saved successfully", "OK");

    assertEquals(0, SchTestUi.exitStatus());
    assertTrue(scenario(server, "SimpleScenario").contains("SGRP G1 NA NA Internet 0 script1 25"));
  }

  @Test
  public void settingsMenuOpensSettingsPage() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/SimpleScenario");
    editCell(applet.schScheduleData.getTableGroupName(), 0, 5, "25");

    SchTestUi.exits.clear();
    SchTestUi.keepPrinted();
    menu(applet, "User Profile Settings");
    // No leaves for the settings page without saving, so the file keeps G1's 20 users.
    SchTestUi.answer("Do you want to save the changes ?", "No");
    SchTestUi.exitStatus();
    String printed = SchTestUi.printed();

    assertTrue(printed, printed.contains("schRedirect.jsp?strOprName=UserProfile&"));
    assertTrue(printed.contains("strOperName=editScen&strOperValue=proj/sub/SimpleScenario"));
    assertTrue(scenario(server, "SimpleScenario").contains("script1 20"));
  }

  @Test
  public void closeSavesEditedScenarioOnly() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/SimpleScenario");
    editCell(applet.schScheduleData.getTableGroupName(), 0, 5, "25");
    SchTestUi.exits.clear();
    // destroy saves an edited scenario without asking, then exits with 0.
    destroy(applet);
    assertEquals(0, SchTestUi.exitStatus());
    assertTrue(scenario(server, "SimpleScenario").contains("SGRP G1 NA NA Internet 0 script1 25"));

    // A scenario the user may not change is not saved.
    applet = SchTestUi.open(server, "scenarioName=proj/sub/GroupAdvanced", "isEditable=false");
    // The edit is made in the table, yet the file must be exactly what it was before closing.
    editCell(applet.schScheduleData.getTableGroupName(), 0, 5, "60");
    String before = scenario(server, "GroupAdvanced");
    destroy(applet);
    assertEquals(before, scenario(server, "GroupAdvanced"));
  }

  @Test
  public void viewModesOneAndTwoAreReadOnly() throws Exception
  {
    SchTestServer server = new SchTestServer();
    for (String viewMode : new String[] {"1", "2"})
    {
      SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/GroupAdvanced", "viewMode=" + viewMode);
      JTable groups = applet.schScheduleData.getTableGroupName();

      assertNull(SchTestUi.find(applet.getContentPane(), AbstractButton.class, "Add Group"));
      assertNull(SchTestUi.find(applet.getContentPane(), AbstractButton.class, "Remove Group"));
      Rectangle cell = groups.getCellRect(0, 5, true);
      SchTestUi.doubleClick(groups, cell.x + 2, cell.y + 2);
      assertFalse(groups.isEditing());
      SchTestUi.later(() -> groups.dispatchEvent(new KeyEvent(groups, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
      assertFalse(SchTestUi.find(applet.getContentPane(), AbstractButton.class, "Advance").isEnabled());
      assertNull(SchTestUi.find(applet.getContentPane(), AbstractButton.class, "Save scenario"));
      for (java.awt.Component item : applet.getJMenuBar().getMenu(0).getMenuComponents())
        if (item instanceof JMenuItem)
          assertEquals(((JMenuItem) item).getText(), ((JMenuItem) item).getText().equals("Exit"), item.isEnabled());
      // Closing inside the loop keeps the second mode's lookups from finding the first applet.
      SchTestUi.closeAll();
    }

    // Another view mode fetches no code base, and its parameters are still read.
    SchMain.urlCodeBase = null;
    SchMain other = new SchMain();
    // The applet here gets a stub, and initParam is called directly instead of going through
    // SchTestUi.open.
    other.setStub(new host.AppletContainer(new String[] {"viewMode=3"}, server.codeBase));
    other.initParam();
    assertEquals(3, other.schScheduleData.getViewMode());
  }
}
