/*
 * Tests SchReadScenario on the SchTestServer's scenario files. One test checks the groups, phases
 * and links a read builds. Another checks that saving through ServletReport and reading again
 * gives equal Properties and phase names. The last checks that linking phases again adds no
 * duplicate followers, and that a run-time Apply sends only the changed value.
 */
package lanneVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Properties;

import org.junit.Test;

import pacServletClient.ServletReport;

public class SchReadScenarioTest
{
  private static String phases(SchGroupData group)
  {
    // Phase names in the group's list order, so a comparison also catches a reordering.
    ArrayList<String> names = new ArrayList<String>();
    for (Object phase : group.getListOfPhases())
      names.add(((SchPhaseData) phase).getPhaseName());
    return names.toString();
  }

  @Test
  public void readFillsGroupsAndPhases() throws Exception
  {
    SchScheduleData data = new SchTestServer().read("GroupAdvanced", 0);

    assertEquals("", data.getAreaMsg().getText());
    assertEquals(1, data.getScenType());
    assertEquals(1, data.getScheduleBy());
    assertEquals(3, data.getListOfGroupData().size());
    SchGroupData g1 = (SchGroupData) data.getListOfGroupData().get(0);
    SchGroupData g2 = (SchGroupData) data.getListOfGroupData().get(1);
    assertEquals("G1", g1.getGPName());
    assertEquals(50.0, g1.getNumVuser(), 0);
    assertEquals("[G1Start, G1RampUp, G1Dur, G1RampDown]", phases(g1));
    assertEquals(2, g2.getStartUpMode());
    // assertSame: G2 links to G1's very object, not to an equal copy.
    assertSame(g1, g2.getRunAfterGroup());
  }

  @Test
  public void savedScenarioReadsBackTheSame() throws Exception
  {
    SchTestServer server = new SchTestServer();
    SchScheduleData data = server.read("Mixed", 0);
    Properties prop = new SchUtility().createPropertiesFromObj(data);
    StringBuffer errBuff = new StringBuffer();
    assertEquals(Boolean.TRUE, new ServletReport().saveScenario(server.codeBase, "../NetstormServlet", prop, data.getScenName(), "netstorm", false, errBuff));

    SchScheduleData again = server.read("Mixed", 0);
    // getProperty of the data read again must equal what was saved, key for key.
    assertEquals(prop, again.getProperty());
    for (int i = 0; i < 2; i++)
      assertEquals(phases((SchGroupData) data.getListOfGroupData().get(i)), phases((SchGroupData) again.getListOfGroupData().get(i)));
    assertTrue(again.getIsMixedSType());
  }

  @Test
  public void loadAndApplyRules() throws Exception
  {
    SchTestServer server = new SchTestServer();

    // Each follower is listed once under the group it waits on, however often the schedule is read.
    SchScheduleData data = server.read("GroupAdvanced", 0);
    SchGroupData g1 = (SchGroupData) data.getListOfGroupData().get(0);
    assertEquals(2, g1.getListProcededGrp().size());
    new SchReadScenario(data).setPhasesToGroups();
    assertEquals(2, g1.getListProcededGrp().size());

    // A changed value is sent even when its text lies inside the old one; unchanged ones are not.
    SchMain applet = SchTestUi.open(server, "scenarioName=proj/sub/Percentage", "viewMode=2");
    for (javax.swing.JLabel label : SchTestUi.findAll(applet.getContentPane(), javax.swing.JLabel.class))
      if (label.getText().startsWith("Total:"))
        SchTestUi.doubleClick(label, 5, 5);
    javax.swing.JDialog dialog = SchTestUi.dialog("Set Number of virtual users");
    javax.swing.JSpinner number = SchTestUi.find(dialog, javax.swing.JSpinner.class, null);
    SchTestUi.later(() -> number.setValue(10));
    SchTestUi.click(dialog, "OK");
    SchTestUi.click(applet.getContentPane(), "Apply");
    javax.swing.JDialog answer = SchTestUi.dialog("Run time changes applied");
    // The answer dialog's texts list what Apply sent: the new user count and no group line.
    assertTrue(SchTestUi.texts(answer).contains("NUM_USERS 10"));
    assertFalse(SchTestUi.texts(answer).contains("SGRP"));
    SchTestUi.answer("Run time changes applied", "OK");
    // The newline after 10 makes sure the line holds exactly 10, not a longer number that starts
    // with it.
    assertTrue(new String(java.nio.file.Files.readAllBytes(server.scenarioFile("Percentage").toPath())).contains("NUM_USERS 10\n"));
    SchTestUi.closeAll();
  }
}
