package lanneVex;

import static org.junit.Assert.assertEquals;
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
    assertEquals(prop, again.getProperty());
    for (int i = 0; i < 2; i++)
      assertEquals(phases((SchGroupData) data.getListOfGroupData().get(i)), phases((SchGroupData) again.getListOfGroupData().get(i)));
    assertTrue(again.getIsMixedSType());
  }
}
