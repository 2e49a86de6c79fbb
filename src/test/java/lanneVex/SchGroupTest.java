/*
 * Drives the group toolbar and its dialogs in a running applet. It checks the result in the
 * Properties a save would build from schScheduleData, without writing any file. The helpers find a
 * dialog's fields by type, its combo boxes by the items they list and its check boxes by label,
 * and they change them through SchTestUi.later. The last test covers both modes of
 * SchAddGeneratorGUI: the scenario's Add Generator(s) dialog and the per-group dialog opened by
 * the group dialog's ... button.
 */
package lanneVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/** Groups: add, edit, remove, and the generators of the scenario and of a group. */
public class SchGroupTest
{
  @After
  public void close() throws Exception
  {
    SchTestUi.closeAll();
  }

  static Properties saved(SchMain applet)
  {
    // Builds the same Properties that the save path hands to the server, so SGRP and SCHEDULE can
    // be read without saving.
    return new SchUtility().createPropertiesFromObj(applet.schScheduleData);
  }

  static void select(JTable table, int row) throws Exception
  {
    SchTestUi.later(() -> table.setRowSelectionInterval(row, row));
  }

  static void setText(JDialog dialog, String text) throws Exception
  {
    // Takes the text field that find returns for a null label; the tests use it for the group
    // name.
    JTextField field = SchTestUi.find(dialog, JTextField.class, null);
    SchTestUi.later(() -> field.setText(text));
  }

  /** Selects the item in the dialog's combo box that lists it. */
  static void choose(JDialog dialog, String item) throws Exception
  {
    for (JComboBox combo : SchTestUi.findAll(dialog, JComboBox.class))
      if (((DefaultComboBoxModel) combo.getModel()).getIndexOf(item) >= 0)
      {
        SchTestUi.later(() -> combo.setSelectedItem(item));
        return;
      }
    throw new AssertionError("no combo box lists " + item);
  }

  static void check(JDialog dialog, String box, boolean selected) throws Exception
  {
    JCheckBox check = SchTestUi.find(dialog, JCheckBox.class, box);
    // Unlike setSelected, doClick fires the box's ActionListener, which the use-all box of
    // SchAddGeneratorGUI needs to lock or unlock the others. Clicking only on a mismatch keeps a
    // box that is already right from flipping.
    if (check.isSelected() != selected)
      SchTestUi.later(check::doClick);
  }

  @Test
  public void addGroupChecksItsFields() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/SimpleScenario");
    SchTestUi.click(applet.getContentPane(), "Add Group");
    JDialog dialog = SchTestUi.dialog("Add Group");

    // The dialog checks its fields in this order: name missing, name taken, script missing, bad
    // URL. Each refusal leaves the dialog open for the next try.
    SchTestUi.click(dialog, "OK");
    SchTestUi.answer("Enter group name.", "OK");
    setText(dialog, "G1");
    SchTestUi.click(dialog, "OK");
    SchTestUi.answer("Group name - 'G1' already exist.", "OK");
    setText(dialog, "G3");
    SchTestUi.click(dialog, "OK");
    SchTestUi.answer("Please select script.", "OK");
    SchTestUi.click(dialog, "URL");
    // In URL mode, the second combo box takes the URL text.
    SchTestUi.later(() -> SchTestUi.findAll(dialog, JComboBox.class).get(1).setSelectedItem("not a url"));
    SchTestUi.click(dialog, "OK");
    SchTestUi.answer("Please enter valid URL", "OK");
    SchTestUi.click(dialog, "Script");
    choose(dialog, "script3");
    JSpinner quantity = SchTestUi.find(dialog, JSpinner.class, null);
    SchTestUi.later(() -> quantity.setValue(15));
    SchTestUi.click(dialog, "OK");
    SchTestUi.sync();

    assertFalse(dialog.isShowing());
    assertEquals(3, applet.schScheduleData.getTableGroupName().getRowCount());
    assertTrue(saved(applet).getProperty("SGRP").contains("G3 NA NA Internet 0 script3 15"));
    // 45 is SimpleScenario's 20 and 10 users plus the new group's 15.
    assertEquals(45.0, applet.schScheduleData.getScenarioData().getNumVuser(), 0);
  }

  @Test
  public void editGroupByDialogAndCells() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/SimpleScenario");
    JTable groups = applet.schScheduleData.getTableGroupName();
    select(groups, 1);
    SchTestUi.click(applet.getContentPane(), "Edit Group");
    JDialog dialog = SchTestUi.dialog("Edit Group - G2");

    // The spinner's arrows step the value the dialog was opened with.
    JSpinner quantity = SchTestUi.find(dialog, JSpinner.class, null);
    // getNextValue steps up from G2's 10, hence 11.
    SchTestUi.later(() -> quantity.setValue(quantity.getNextValue()));
    assertEquals(11, quantity.getValue());
    setText(dialog, "G2x");
    SchTestUi.click(dialog, "OK");
    SchTestUi.sync();
    assertTrue(saved(applet).getProperty("SGRP").contains("G2x NA NA Internet 0 script2 11"));

    SchAppletTest.refusedCell(groups, 0, 1, "G2x", "Group name - 'G2x' already exist.");
    // Column 5 refuses text that is not a number.
    SchAppletTest.refusedCell(groups, 0, 5, "abc", "must be");
    SchAppletTest.editCell(groups, 0, 5, "30");
    SchAppletTest.editCell(groups, 0, 1, "First");
    assertTrue(saved(applet).getProperty("SGRP").startsWith("First NA NA Internet 0 script1 30"));
    // Column 6 is the group's share of all users: 30 / (30 + 11) = 73.17%.
    assertEquals("73.17%", groups.getValueAt(0, 6));
  }

  @Test
  public void percentageCellSharesTheTotal() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/Percentage");
    JTable groups = applet.schScheduleData.getTableGroupName();
    // Row 0 at 70, together with row 1's current share, would pass 100, so it is refused until row
    // 1 is lowered to 30.
    SchAppletTest.refusedCell(groups, 0, 6, "70", "Total of users percentage cannot be more than 100.");
    SchAppletTest.editCell(groups, 1, 6, "30");
    SchAppletTest.editCell(groups, 0, 6, "70");

    assertTrue(saved(applet).getProperty("SGRP").contains("G1 NA NA Internet 0 script1 70.00"));
    // A share typed into column 6 also shows in column 5 as 70, while the saved line keeps two
    // decimals.
    assertEquals("70", groups.getValueAt(0, 5));
  }

  @Test
  public void removeGroupAsksAndRefuses() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/GroupAdvanced");
    JTable groups = applet.schScheduleData.getTableGroupName();

    select(groups, 0);
    SchTestUi.click(applet.getContentPane(), "Remove Group");
    // G1 cannot be removed while other groups start after it.
    SchTestUi.answer("This is proceded by another group.", "OK");
    select(groups, 2);
    SchTestUi.click(applet.getContentPane(), "Remove Group");
    // No keeps the group, and the repeated click acts on the same selected row.
    SchTestUi.answer("Are you sure to remove group - 'G3'", "No");
    assertEquals(3, groups.getRowCount());
    SchTestUi.click(applet.getContentPane(), "Remove Group");
    SchTestUi.answer("Are you sure to remove group - 'G3'", "Yes");

    assertEquals(2, groups.getRowCount());
    assertFalse(saved(applet).getProperty("SGRP").contains("G3"));
    // Removing a group drops its phases from SCHEDULE too.
    assertFalse(saved(applet).getProperty("SCHEDULE").contains("G3"));
  }

  @Test
  public void newStartGroupTakesOverTheLink() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/GroupAdvanced");
    JTable groups = applet.schScheduleData.getTableGroupName();
    JTable phases = applet.schScheduleData.getTableSchedule();

    // G3 now starts after G2 and G2 at once, so no group starts after G1.
    select(groups, 2);
    select(phases, 0);
    SchTestUi.click(applet.getContentPane(), "Edit phase");
    JDialog dialog = SchTestUi.dialog("Edit Phase - Start");
    choose(dialog, "G2");
    SchTestUi.click(dialog, "OK");
    select(groups, 1);
    select(phases, 0);
    SchTestUi.click(applet.getContentPane(), "Edit phase");
    dialog = SchTestUi.dialog("Edit Phase - Start");
    SchTestUi.click(dialog, "Rf_f");
    SchTestUi.click(dialog, "OK");
    assertTrue(saved(applet).getProperty("SCHEDULE").contains("G3 G3Start START AFTER GROUP G2"));

    select(groups, 0);
    SchTestUi.click(applet.getContentPane(), "Remove Group");
    // With no group starting after G1 any more, removing it only asks, and No keeps it.
    SchTestUi.answer("Are you sure to remove group - 'G1'", "No");
  }

  @Test
  public void generatorsOfScenarioAndGroups() throws Exception
  {
    SchMain applet = SchTestUi.open(new SchTestServer(), "scenarioName=proj/sub/SimpleScenario");
    JTable groups = applet.schScheduleData.getTableGroupName();

    // The scenario uses no generator yet: the dialog asks the server for its table.
    SchTestUi.click(applet.getContentPane(), "Add Generator(s)");
    JDialog dialog = SchTestUi.dialog("Add Generator(s)");
    // gen1 to gen3 come from the server's table. Ticking two of them sets mode 1 and stores their
    // names joined by |.
    check(dialog, "gen1", true);
    check(dialog, "gen3", true);
    SchTestUi.click(dialog, "OK");
    assertEquals("Generator(s)", groups.getColumnName(groups.getColumnCount() - 1));
    assertEquals("gen1|gen3", saved(applet).getProperty("NS_GENERATOR"));
    assertEquals("1", saved(applet).getProperty("NS_GENERATOR_MODE"));

    // A new group needs one of them.
    SchTestUi.click(applet.getContentPane(), "Add Group");
    JDialog addGroup = SchTestUi.dialog("Add Group");
    setText(addGroup, "G3");
    choose(addGroup, "script3");
    SchTestUi.click(addGroup, "OK");
    // Once the scenario has generators, OK refuses a group without one.
    SchTestUi.answer("Please select one of the Available Generator(s) for the Group.", "OK");
    SchTestUi.click(addGroup, "...");
    JDialog forGroup = SchTestUi.dialog("Generator(s) for Group");
    // The group dialog lists only the scenario's gen1 and gen3.
    assertNull(SchTestUi.find(forGroup, JCheckBox.class, "gen2"));
    check(forGroup, "gen3", true);
    SchTestUi.click(forGroup, "OK");
    SchTestUi.click(addGroup, "OK");
    SchTestUi.sync();
    assertTrue(saved(applet).getProperty("SGRP").contains("G3 gen3 NA Internet 0 script3 0"));

    // Cancel leaves the group's field as it was.
    select(groups, 2);
    SchTestUi.click(applet.getContentPane(), "Edit Group");
    JDialog editGroup = SchTestUi.dialog("Edit Group - G3");
    SchTestUi.click(editGroup, "...");
    forGroup = SchTestUi.dialog("Generator(s) for Group");
    check(forGroup, "gen1", true);
    SchTestUi.click(forGroup, "Cancel");
    // Cancel makes showWindow return null, so the field keeps gen3.
    assertEquals("gen3", SchAddGroupGUI.txtGnName.getText());
    SchTestUi.click(editGroup, "...");
    forGroup = SchTestUi.dialog("Generator(s) for Group");
    check(forGroup, "gen1", true);
    SchTestUi.click(forGroup, "OK");
    SchTestUi.click(editGroup, "OK");
    SchTestUi.sync();
    // The names follow the check box order, which follows the scenario's list, so gen1 comes
    // first.
    assertTrue(saved(applet).getProperty("SGRP").contains("G3 gen1,gen3 NA"));

    SchTestUi.click(applet.getContentPane(), "Add Generator(s)");
    dialog = SchTestUi.dialog("Add Generator(s)");
    // Ticking use-all ticks every box, so OK stores all three names, mode 0, and ALL for every
    // group.
    check(dialog, "Use all generator(s)", true);
    SchTestUi.click(dialog, "OK");
    assertEquals("0", saved(applet).getProperty("NS_GENERATOR_MODE"));
    assertEquals("gen1|gen2|gen3", saved(applet).getProperty("NS_GENERATOR"));
    assertTrue(saved(applet).getProperty("SGRP").contains("G1 ALL NA"));

    SchTestUi.click(applet.getContentPane(), "Add Generator(s)");
    dialog = SchTestUi.dialog("Add Generator(s)");
    // Use-all is unticked first because the boxes stay locked while it is ticked. With nothing
    // ticked, the property is gone, the groups go back to NA and the column is removed.
    check(dialog, "Use all generator(s)", false);
    for (String gen : new String[] {"gen1", "gen2", "gen3"})
      check(dialog, gen, false);
    SchTestUi.click(dialog, "OK");
    assertNull(saved(applet).getProperty("NS_GENERATOR"));
    assertTrue(saved(applet).getProperty("SGRP").contains("G1 NA NA"));
    assertFalse(groups.getColumnName(groups.getColumnCount() - 1).equals("Generator(s)"));
  }
}
