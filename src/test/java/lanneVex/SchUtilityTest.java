/*
 * Unit tests of SchUtility on plain data objects, with no window. They cover time strings to Date
 * and to milliseconds and back, including hours above 24 and an unparseable string, and the
 * quantity and percentage checks on fractional group values. They also cover the rate a ramp-up
 * gets when its step is longer than the ramp, and the phase-list validator's messages and repairs
 * for advanced and simple schedules.
 */
package lanneVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** The time and phase-list rules the schedule rests on. */
public class SchUtilityTest
{
  private SchUtility util = new SchUtility();

  @Test
  public void timesConvertBothWays()
  {
    assertEquals("01:02:03", util.getTimeInStringFromDate(util.getDateObjFormString("01:02:03")));
    // Worked number: 50:10:05 is 50 × 3600 + 10 × 60 + 5 = 180605 s, or 180605000 ms; hours above
    // 24 still convert back unchanged.
    assertEquals((50 * 3600 + 10 * 60 + 5) * 1000L, util.getTimeInMilliSecFromDate(util.getDateObjFormString("50:10:05")));
    assertEquals("50:10:05", util.getTimeInStringFromDate(util.getDateObjFormString("50:10:05")));
    assertNull(util.getDateObjFormString("10:xx"));
  }

  private SchGroupData group(double users, double pct)
  {
    SchGroupData group = new SchGroupData();
    group.setSType(1);
    group.setNumVuser(users);
    group.setPctUser(pct);
    return group;
  }

  @Test
  public void fractionalTotalsAndLongSteps()
  {
    // The shares add up to 0.05 + 69.82 + 30.13 = 100.00 and the users to 0.9 against a total of
    // 1; both checks must pass and add no message.
    ArrayList groups = new ArrayList();
    groups.add(group(0.5, 0.05));
    groups.add(group(0.4, 69.82));
    groups.add(group(0, 30.13));
    StringBuffer messages = new StringBuffer();
    assertTrue(util.validateQuantityInNumMode(1, groups, messages));
    assertTrue(util.validatePercentage(groups, messages));
    assertEquals("", messages.toString());

    // A step of 60 s on a 30 s ramp is one step of all 10 sessions.
    SchScheduleData data = new SchScheduleData();
    data.setScheduleBy(1);
    SchPhaseData ramp = phase(1, 10);
    util.setRampUpDataForFSR(data, group(10, 100), ramp, util.getDateObjFormString("00:00:30"), 60, 1, 1);
    assertEquals(10, ramp.getRampUpVuserRate(), 0);
  }

  private SchPhaseData phase(int type, double users)
  {
    SchPhaseData phase = new SchPhaseData();
    phase.setPhaseType(type);
    // The name is made from the type and the user count, e.g. P1_30, P4_-1, P3_0 and P3_1, so the
    // phases used below all have different names.
    phase.setPhaseName("P" + type + "_" + (int) users);
    phase.setRampUpNumUser(users);
    phase.setRampDownNumUser(-1);
    phase.setRampUpMode(3);
    phase.setRunTimeMode(1);
    phase.setRunTime(util.getDateObjFormString("00:01:00"));
    return phase;
  }

  @Test
  public void phaseListRules()
  {
    SchScheduleData data = new SchScheduleData();
    SchGroupData group = new SchGroupData();
    group.setGPName("G1");
    data.setScenType(1);
    data.setScheduleBy(1);

    // Advanced: the ramp-ups must start exactly the group's users.
    ArrayList phases = new ArrayList();
    phases.add(phase(0, 0));
    phases.add(phase(1, 30));
    phases.add(phase(4, -1));
    StringBuffer messages = new StringBuffer();
    // Worked number: 30 ramped-up users against a group of 20 fails; against 40 the list passes,
    // but with the warning that the ramp-ups fall short.
    assertFalse(util.isValidListForPhases(phases, data, group, false, 20, messages));
    assertTrue(messages.toString().contains("total Ramp Up virtual users cannot be more than number of virtual users in group - G1"));
    messages.setLength(0);
    assertTrue(util.isValidListForPhases(phases, data, group, false, 40, messages));
    assertTrue(messages.toString().contains("cannot be less than"));

    // A start phase out of place is moved first when the list is revalidated.
    phases.add(0, phases.remove(0 + 1));
    messages.setLength(0);
    // The line above took the ramp-up (index 1) and put it first, so the start phase is second;
    // with the repair flag set, validation must report this and put the start phase back at index
    // 0.
    util.isValidListForPhases(phases, data, group, true, 30, messages);
    assertTrue(messages.toString().contains("must be at first sequence"));
    assertEquals(0, ((SchPhaseData) phases.get(0)).getPhaseType());

    // Simple: one phase of each kind; a second duration is dropped on revalidation.
    data.setScenType(0);
    phases.add(phase(3, 0));
    phases.add(phase(3, 1));
    messages.setLength(0);
    util.isValidListForPhases(phases, data, group, true, 30, messages);
    assertTrue(messages.toString().contains("only one Duration phase can be in the simple schedule"));
    // The three phases plus two Duration phases give the five entries this size check expects
    // after revalidation.
    assertEquals(5, phases.size());
  }
}
