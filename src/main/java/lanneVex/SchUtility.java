/*
 * Backs a load-test schedule editor whose model is a list of user groups, each owning an ordered
 * list of phases (start, ramp up, stabilization, duration, ramp down), plus one scenario-wide
 * phase list used when the schedule is not per group. Edit handlers change the shared
 * SchScheduleData in place. They then redistribute users across groups through updateNumUserAndPct
 * and balanceUsersInPctMode, and redraw the group table, schedule table, chart and phase-name map
 * so row indexes and names stay aligned. createPropertiesFromObj turns the model into keyword
 * records such as SCHEDULE_BY, SGRP and SCHEDULE. Saving, or applying changes to a running test,
 * compares those records with the last saved Properties and sends them through ServletReport on a
 * background thread. Validation helpers either pop up Swing dialogs or append text to a
 * StringBuffer, and validateWholeScenario decides on that text.
 */
package lanneVex;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import pac1.Bean.Log;
import pacServletClient.ServletReport;
import java.util.Date;
import java.util.regex.Pattern;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import javax.swing.JSpinner;
import pac1.Bean.rptUtilsBean;
import java.awt.BasicStroke;
import java.awt.Color;
import java.util.HashMap;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.data.xy.XYDataset;
import pac1.Bean.TestRunData;
import com.cavisson.netstorm.gui.java.client.common.ClientUtils;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.table.AbstractTableModel;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import pac1.Bean.FileBean;


public class SchUtility {

	/**
	 * Tag passed as the first argument of every Log call in this class.
	 */
	private String className = "SchUtility";

	/**
	 * Millisecond base for the time constants: ONE_MINUTE is 60000 and ONE_HOUR is 3600000.
	 * getStrToWriteForRampUpFCU compares a ramp-up interval against ONE_SECOND and ONE_HOUR to
	 * pick the S or H unit.
	 */
	public static final int ONE_SECOND = 1000;

	public static final int ONE_MINUTE = 60 * ONE_SECOND;

	public static final int ONE_HOUR = 60 * ONE_MINUTE;

	/**
	 * Percentage that a full set of groups should add up to. validatePercentage and
	 * isValidPercentage compare totals against it, and the user/percentage conversions divide by
	 * it.
	 */
	public static final double HUNDRED_PCT = 100.00;

	/**
	 * Removes the current group, or only flags it disabled when isForDisable is set, then
	 * rebalances users and redraws the tables, chart and phase-name map. rowIndex must be the
	 * current group's row: the removal helpers drop the data entry at rowIndex but remove the name
	 * by the open group's name. Returns false, after logging, when any step throws.
	 */
	public boolean removeGroup(SchScheduleData schObj, String requestedGroupName,

	int rowIndex, boolean isForDisable) {

		Log.debugLog(className, "removeGroup", "", "",

		"Method Called. groupName = " + requestedGroupName + ", isForDisable = " + isForDisable + ", rowIndex = " + rowIndex);

		try {

			SchGroupData currentGroupObj = schObj.getCurGroupData();

			// Remove path: with isForRemove set, the number, percentage and auto helpers take the
			// group out of both the data list and the name list, and the -1 value is not stored in
			// any group. The disable path below keeps the group in both lists and only clears its
			// enabled flag, so addOrEditGroup with isCBS can turn it back on.
			if (!isForDisable) {

				updateNumUserAndPct(schObj, -1, rowIndex, false, true);
			} else
				currentGroupObj.isEnabled = false;

			// Returns at once unless the schedule is in percentage mode or scenario-based auto
			// mode with fixed concurrent users; otherwise it tops up counts lost to rounding among
			// the groups still listed.
			balanceUsersInPctMode(schObj);

			// -1 means no enabled group is left, either because the list is empty or because every
			// remaining group is disabled; that triggers the full reset below.
			int rowToSelect = getRowOfFirstEnabledGroup(schObj);

			Log.debugLog(className, "removeGroup", "", "", "rowToSelect = " + rowToSelect);

			// With no enabled group, the groups (disabled ones included), the scenario phases, the
			// names and the phase-name map are all cleared.
			if (rowToSelect == -1) {

				schObj.getListOfGroupData().clear();

				schObj.getScenarioData().getListOfPhases().clear();

				schObj.getListOfGroupNames().clear();

				schObj.getMapOfPhaseNames().clear();

				// A single-style schedule falls back to the scenario-wide schedule with the group
				// radio button disabled. A mixed-style schedule cannot be scenario based
				// (validateWholeScenario rejects that), so its schedule panel is blanked and the
				// users label set to 0 instead.
				if (!schObj.getIsMixedSType()) {

					setScheduleByScenario(schObj, false);
				} else {

					// New Group

					schObj.setUsersToLabel(0, SchScheduleData.FCU_MODE);

					JTable scheduleTable = schObj.getTableSchedule();

					schObj.getPanelForSchedule().setTitle("Group Schedule for: '<New Group>'");

					((DefaultTableModel) scheduleTable.getModel()).getDataVector().clear();

					scheduleTable.removeAll();

					scheduleTable.repaint();

					scheduleTable.revalidate();
				}
			}

			// Delete and edit are switched off after every removal, whichever branch ran above.
			schObj.getBtnToDelGroup().setEnabled(false);

			schObj.getBtnToEditGroup().setEnabled(false);

			// Rebuilds the group table from what remains, which also renumbers each group's row
			// index, before the chart and phase names are refreshed from the same list.
			resetGroupTable(schObj);

			updateGraph(schObj);

			updatePhaseNames(schObj);

			// The first row is reselected only when rows remain, since setSelectedRow throws on an
			// empty table.
			if (schObj.getTableGroupName().getRowCount() > 0) {

				setSelectedRow(schObj, schObj.getTableGroupName(), 0, SchScheduleData.TABLE_GROUP);
			}

			return true;
		} catch (Exception ex) {

			Log.stackTraceLog(className, "removeGroup", "", "", "Exception in removeGroup()", ex);

			return false;
		}
	}

	/**
	 * Sends to a running test only the keyword values that changed since the last saved
	 * Properties. For a key present in both sets, the new and old values are split on '|', and
	 * each new token not among the old tokens is queued as 'key token'. Nothing is sent when the
	 * rebuilt Properties equal the saved ones, or when createPropertiesFromObj fails and returns
	 * null.
	 */
	public void applyAtRunTime(SchScheduleData schObj) {

		Log.debugLog(className, "applyAtRunTime", "", "", "Method Start");

		Properties propNew = createPropertiesFromObj(schObj);

		Properties propOld = schObj.getProperty();

		ArrayList<String> listForApplyTime = new ArrayList<String>();

		if (propNew != null && !propNew.equals(propOld)) {

			Enumeration<Object> enumKeys = propNew.keys();

			while (enumKeys.hasMoreElements()) {

				String key = enumKeys.nextElement().toString();

				String valNew = propNew.get(key).toString();

				String valOld = null;

				if (propOld.get(key) != null)
					valOld = propOld.get(key).toString();

				// A key missing from the old Properties is skipped, so a keyword present for the
				// first time is not applied through this path.
				if (valOld == null)
					continue;

				StringTokenizer stValNew = new StringTokenizer(valNew, "|");

				StringTokenizer stValOld = new StringTokenizer(valOld, "|");

				ArrayList<String> listValOld = new ArrayList<String>();

				// Tokens are trimmed before they are compared. Example: old 'g1 ramp 10|g1 dur 60'
				// and new 'g1 ramp 10|g1 dur 90' queue one entry, the key followed by 'g1 dur 90'.
				while (stValOld.hasMoreTokens())
					listValOld.add(stValOld.nextToken().trim());

				while (stValNew.hasMoreTokens()) {



					String val = stValNew.nextToken().trim();

					// A new token is skipped when it equals one of the old value's tokens. Only the
					// remaining tokens are sent, each as "key token".
					if (listValOld.contains(val))
						continue;

					String strKeyVal = key + " " + val;

					Log.debugLog(className, "applyAtRunTime", "", "", "applying changes Keyword = " + strKeyVal);

					listForApplyTime.add(strKeyVal);
				}
			}

			// An empty change list returns without contacting the test.
			if (listForApplyTime.size() > 0) {

				final String[] arrForApplyTimeKeyword = new String[listForApplyTime.size()];

				for (int i = 0; i < arrForApplyTimeKeyword.length; i++)

					arrForApplyTimeKeyword[i] = listForApplyTime.get(i).toString();

				// The test run id is the text between the first and the last '/' of the scenario
				// name, so 'a/17/b' gives '17'. The name needs two separate '/' characters for
				// this substring to succeed.
				schObj.setTestRun(schObj.getScenName().substring(
						schObj.getScenName().indexOf("/") + 1, schObj.getScenName().lastIndexOf("/")));

				// Values are copied into final locals so the anonymous Runnable can read them on
				// its own thread.
				final String userName = schObj.getUserName();

				final String trNum = schObj.getTestRun();

				final String scenName = schObj.getScenName();

				final SchScheduleData scheduleDataObj = schObj;

				final SchReadScenario fileOperation = new SchReadScenario(schObj);

				// The servlet call runs on a new thread so the caller returns at once. The
				// progress bar is hidden, relabelled and shown again around the call.
				Runnable r = new Runnable() {

					public void run() {

						SchMain.progressBar.setVisible(false);

						SchMain.progressBar.setLabelMsg("Applying run time changes. Please wait...");

						SchMain.progressBar.setVisible(true);

						ServletReport servletReport = new ServletReport();

						StringBuffer outputStrBuff = new StringBuffer();

						Object[] objright = servletReport.applyRunTimeChanges(SchMain.urlCodeBase
								, "../NetstormServlet", arrForApplyTimeKeyword, userName, trNum, scenName
								, true, "", "", "", outputStrBuff);

						SchMain.progressBar.setVisible(false);

						// The returned array is read by position: index 2 holds the Properties now
						// in effect and may be null, and index 1 holds a message for the user.
						final Properties prop = (Properties) objright[2];

						if (prop != null) {
							// The schedule and its components are replaced on the event thread.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {

							scheduleDataObj.setProperty(prop);

							fileOperation.setPhasesToGroups();

							updateFullGUI(scheduleDataObj);
								}
							});
						}

						// A message of one character or less is not shown; anything longer is
						// displayed as information whatever the outcome.
						if (objright[1].toString().length() > 1)
							JOptionPane.showMessageDialog(null, objright[1].toString(),

								"Apply Scenario Schedule Designer", JOptionPane.INFORMATION_MESSAGE);
					}
				};

				Thread t = new Thread(r);

				t.start();
			}
		}
	}

	/**
	 * Closes the editor. A read-only schedule, or one whose rebuilt Properties equal the saved
	 * ones, only asks for confirmation. Otherwise the user can cancel, save and then exit, or exit
	 * without saving. Exiting disposes the main frame and ends the JVM with status 0.
	 */
	public void eventClose(SchScheduleData schObj) {

		Log.debugLog(className, "eventClose", "", "", "Method Start");

		if (schObj.getIsEditable()) {
			Properties propNew = createPropertiesFromObj(schObj);

			// A null from createPropertiesFromObj counts as a change, so the save prompt appears;
			// the save then reports that the scenario cannot be saved.
			if (propNew != null && propNew.equals(schObj.getProperty())) {

				if (JOptionPane.showConfirmDialog(schObj.getMainFrame(),

					"Are you sure to exit from Scenario Schedule Designer ?", "Quit Scenario Schedule Designer",

					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {

					schObj.getMainFrame().dispose();
					System.exit(0);
				}
			} else {
				int choice = JOptionPane.showConfirmDialog(schObj.getMainFrame(),

					"   Do you want to save the changes ?   ", "Quit Scheduler",

					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

				// YES hands off to eventSaveScenario with isExit set. That method disposes the
				// frame and exits on its own thread, and only after a successful save, so this
				// method returns without exiting.
				if (choice == JOptionPane.CANCEL_OPTION)

					return;
				else if (choice == JOptionPane.YES_OPTION)

					eventSaveScenario(schObj, false, null, true, propNew, false);
				else {

					schObj.getMainFrame().dispose();

					System.exit(0);
				}
			}
		} else {
			if (JOptionPane.showConfirmDialog(schObj.getMainFrame(),

				"Are you sure to exit from Scenario Schedule Designer ?", "Quit Scenario Schedule Designer",

				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {

				schObj.getMainFrame().dispose();

				System.exit(0);
			}
		}
	}

	/**
	 * Leaves the editor for the scenario page. It builds a redirect URL under the applet's code
	 * base, offers to save unsaved changes, then disposes the frame, opens the URL in a new
	 * browser window and exits. Cancelling the save prompt keeps the editor open.
	 */
	public void eventEditScenaio(SchScheduleData schObj, String appletName) {

		Log.debugLog(className, "eventEditScenaio", "", "", "Method Start");

		URL url = null;

		try {
			// Read-only users are sent with the view operation instead of edit.
			String operName = "editScen";

			if (!schObj.getIsEditable())
				operName = "viewScen";

			// The query string carries the operation, login, group, user type and scenario name.
			// If building the URL throws, the empty catch leaves url null for the calls below.
			url = new URL(SchMain.urlCodeBase + "schRedirect.jsp?strOprName=" + appletName + "&sesLoginName="

					+ schObj.getUserName() + "&sessGroupName=" + schObj.getGroupName() + "&sessUserType="

					+ schObj.getUserType() + "&strOperName=" + operName + "&strOperValue=" + schObj.getScenName());
		} catch (Exception ae) {
		}

		if (schObj.getIsEditable()) {

			Properties propNew = createPropertiesFromObj(schObj);

			// Prompts only when the rebuilt Properties exist and differ from the saved ones. A
			// null rebuild leaves without asking.
			if (propNew != null && !propNew.equals(schObj.getProperty())) {

				int choice = JOptionPane.showConfirmDialog(schObj.getMainFrame(),

					"   Do you want to save the changes ?   ", "Quit Scheduler",

					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

				// YES saves with the URL and isExit set, so the save thread opens the page and
				// exits only after a successful save. NO leaves without saving.
				if (choice == JOptionPane.CANCEL_OPTION)

					return;
				else if (choice == JOptionPane.YES_OPTION)

					eventSaveScenario(schObj, false, url, true, propNew, false);
				else {

					schObj.getMainFrame().dispose();

					SchMain.ac.showDocument(url, "_blank");

					System.exit(0);
				}
			} else {
				schObj.getMainFrame().dispose();

				SchMain.ac.showDocument(url, "_blank");

				System.exit(0);
			}
		} else {
			schObj.getMainFrame().dispose();

			SchMain.ac.showDocument(url, "_blank");

			System.exit(0);
		}
	}

	/**
	 * Starts a test from the editor. It refuses read-only schedules and schedules with no groups.
	 * It then saves through eventSaveScenario with isFromStart and isRun set, passing a startTest
	 * redirect URL that the save thread opens once the save succeeds. isExit is false, so the
	 * editor stays open.
	 */
	public void eventStart(SchScheduleData schObj) {

		Log.debugLog(className, "eventStart", "", "", "Method Called");

		if (!schObj.getIsEditable())
			JOptionPane.showMessageDialog(null, "Not permitted to start test.", "ERROR", JOptionPane.ERROR_MESSAGE);

		else {
			if (schObj.getListOfGroupData().size() < 1) {

				JOptionPane.showMessageDialog(null, "Cannot start scenario, at least one group must be added.",

				"ERROR", JOptionPane.ERROR_MESSAGE);

				return;
			}

			URL url = null;

			String appletName = "startTest";

			try {

				url = new URL(SchMain.urlCodeBase + "schRedirect.jsp?strOprName=" + appletName + "&sesLoginName="

						+ schObj.getUserName() + "&sessGroupName=" + schObj.getGroupName() + "&sessUserType="

						+ schObj.getUserType() + "&strOperName=" + "editScen" + "&strOperValue="

						+ schObj.getScenName());

				// isFromStart hides the progress bar and the success message and turns off forced
				// saving. The server is therefore called only when the Properties changed;
				// unchanged ones count as saved and the URL still opens.
				eventSaveScenario(schObj, true, url, false, createPropertiesFromObj(schObj), true);
			} catch (Exception ae) {

			}
		}
	}

	/**
	 * Removes one phase from the scenario list (scenario-based) or from the current group's list,
	 * keeping the table, list and phase-name map in step. The removal is tried on a copy first and
	 * refused, returning false, when it would break the user counts. When users follow the
	 * high-water mark, the group's users are then reset to the new peak. Returns false on any
	 * exception.
	 */
	public boolean removePhase(SchPhaseData phaseObj, int curPhaseIndex, SchScheduleData schObj) {

		try {

			SchGroupData groupObj = schObj.getCurGroupData();

			// schedule type 0 works on the scenario data instead of a group
			if (schObj.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)

				groupObj = schObj.getScenarioData();

			ArrayList<SchPhaseData> listOfPhases = groupObj.getListOfPhases();

			// The check runs on a copy, so a refused removal leaves the real list untouched.
			ArrayList<SchPhaseData> listDummy = new ArrayList<SchPhaseData>(groupObj.getListOfPhases());

			listDummy.remove(phaseObj);

			DefaultTableModel scheduleTableModel = (DefaultTableModel) schObj.getTableSchedule().getModel();

			int phaseType = phaseObj.getPhaseType();

			double usersInGroup = -1;

			// Peak of running users without this phase; -1 means some ramp down would stop more
			// users than are running. Example: RampUp 10, RampUp 5, RampDown 12. Dropping RampUp 5
			// leaves 10 running before a 12-user ramp down, which gives -1, so that ramp up cannot
			// be removed.
			double numOfUserForHwm = getNumUsersForGpAsHWM(listDummy);

			if (phaseType == SchPhaseData.PHASE_RAMP_UP) {

				if (numOfUserForHwm < 0)

					return false;
			} else {

				// Other phase types are refused only when users are fixed and the remaining peak
				// would exceed the group's count. Example: RampUp 10, RampDown 5, RampUp 5 peaks
				// at 10; without the ramp down it peaks at 15, which is refused for a 10-user
				// group.
				if (!schObj.getIsHWMDependent())

				if (numOfUserForHwm > groupObj.getNumVuser())

				return false;
			}

			// The table row is removed by position, so curPhaseIndex must be the phase's row in
			// the schedule table, matching its place in the list.
			scheduleTableModel.removeRow(curPhaseIndex);

			listOfPhases.remove(phaseObj);

			schObj.getMapOfPhaseNames().remove(phaseObj.getPhaseName());

			// Only ramp phases change the peak, so only they resize users when users follow the
			// peak. A scenario schedule spreads the new total over all groups; a group schedule
			// updates just this group's row.
			if ((phaseType == SchPhaseData.PHASE_RAMP_UP || phaseType == SchPhaseData.PHASE_RAMP_DOWN)

			&& schObj.getIsHWMDependent()) {

				usersInGroup = numOfUserForHwm;

				if (usersInGroup == -1)

					usersInGroup = getNumUsersForGpAsHWM(listOfPhases);

				if (schObj.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)

					updateNumberOfUsersInGp(usersInGroup, schObj, true, -1);
				else

					updateNumberOfUsersInGp(usersInGroup, schObj, false, groupObj.getRowIndex());
			}

			// No phase stays selected after a removal, so every phase button is disabled and the
			// current phase index is cleared below.
			schObj.getBtnToDeletePhase().setEnabled(false);

			schObj.getBtnToEditPhase().setEnabled(false);

			schObj.getBtnToAddPhase().setEnabled(false);

			schObj.getBtnToMoveUpPhase().setEnabled(false);

			schObj.getBtnToMoveDownPhase().setEnabled(false);

			updateGraph(schObj);

			schObj.setCurPhaseIndex(-1);

			return true;
		} catch (Exception ae) {

			Log.stackTraceLog(className, "removePhase", "", "", "Exception in removePhase()", ae);

			return false;
		}
	}

	/**
	 * Swaps the phases at fromIndex and toIndex in the active list (scenario or current group) and
	 * moves the matching table row. It first swaps a copy and refuses the move when the resulting
	 * peak is zero or below, or when the peak exceeds the group's users while users are fixed.
	 * Example: Start, RampUp 10, RampDown All swapped at 1 and 2 puts the ramp down first with
	 * nothing running; the peak comes back as -1 and the move is refused.
	 */
	public boolean movePhase(int fromIndex, int toIndex, SchScheduleData schObj) {

		Log.debugLog(className, "movePhase", "", "", "Method Start. fromIndex = " + fromIndex + ", toIndex = " + toIndex);

		try {

			ArrayList<SchPhaseData> listOfPhases = null;

			if (schObj.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)

				listOfPhases = schObj.getScenarioData().getListOfPhases();
			else

				listOfPhases = schObj.getCurGroupData().getListOfPhases();

			ArrayList<SchPhaseData> listDummy = new ArrayList<SchPhaseData>(listOfPhases);

			Collections.swap(listDummy, fromIndex, toIndex);

			SchGroupData curGroupData = schObj.getCurGroupData();

			if (schObj.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)

				curGroupData = schObj.getScenarioData();

			double numOfUserForHwm = getNumUsersForGpAsHWM(listDummy);

			if (numOfUserForHwm <= 0 || (!schObj.getIsHWMDependent() && numOfUserForHwm > curGroupData.getNumVuser())) {

				Log.errorLog(className, "movePhase", "", "", "Invalid move cannot move from = " + fromIndex

				+ " toIndex = " + toIndex);

				return false;
			}

			JTable scheduleTable = schObj.getTableSchedule();

			DefaultTableModel scheduleTableModel = (DefaultTableModel) scheduleTable.getModel();

			// The target row is selected before the swap. After moveRow below, that row holds the
			// moved phase, so the selection follows it.
			setSelectedRow(schObj, scheduleTable, toIndex, SchScheduleData.TABLE_SCHEDULE);

			SchPhaseData fromObj = listOfPhases.get(fromIndex);

			SchPhaseData toObj = listOfPhases.get(toIndex);

			// The moved phase becomes the current one at its new index, and the two phases trade
			// stored row indexes to match their new places.
			schObj.setCurPhaseData(fromObj);

			schObj.setCurPhaseIndex(toIndex);

			// reset the row number in SchPhaseData

			fromObj.setRowIndex(toIndex);

			toObj.setRowIndex(fromIndex);

			Collections.swap(listOfPhases, fromIndex, toIndex);

			// moveRow shifts a single row from fromIndex to toIndex. For neighbouring indexes, as
			// a one-step move up or down gives, this matches the list swap above.
			scheduleTableModel.moveRow(fromIndex, fromIndex, toIndex);

			// With users tied to the peak, the peak of the new order becomes the user count:
			// spread over all groups for a scenario schedule, or set on this group's row
			// otherwise.
			if (schObj.getIsHWMDependent()) {
				if (schObj.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)

					updateNumberOfUsersInGp(numOfUserForHwm, schObj, true, -1);
				else

					updateNumberOfUsersInGp(numOfUserForHwm, schObj, false, curGroupData.getRowIndex());
			}

			return true;
		} catch (Exception ae) {

			Log.stackTraceLog(className, "movePhase", "", "", "Exception in movePhase()", ae);

			return false;
		}
	}

	/**
	 * Tells whether no users remain running at a point in the list. It sums ramp ups and subtracts
	 * ramp downs from phase 1 through indexForCurrentRampDown inclusive, with phase 0 being the
	 * start phase in a valid list; an All ramp down resets the sum to zero. Returns true when the
	 * net count is zero or below. Example: Start, RampUp 10, RampDown 10 checked at index 2 nets 0
	 * and returns true; checked at index 1 it nets 10 and returns false.
	 */
	public boolean canAddRampDown(int indexForCurrentRampDown, ArrayList<SchPhaseData> listDummy) {

		try {

			Log.debugLog(className, "canAddRampDown", "", "", "Method Called. indexForCurrentRampDown = "

			+ indexForCurrentRampDown);

			double tempCurUser = getRemainingNumUser(1, indexForCurrentRampDown + 1, listDummy);

			Log.debugLog(className, "canAddRampDown", "", "", "tempCurUser = " + tempCurUser);

			if (tempCurUser <= 0)

				return true;
			else

			return false;
		} catch (Exception ae) {

			Log.stackTraceLog(className, "canAddRampDown", "", "", "Exception in canAddRampDown()", ae);

			return false;
		}
	}

	// Phase types: 0 = start, 1 = ramp up, 2 = stabilization, 3 = run time (duration), 4 = ramp down
	public boolean isValidListForPhases(ArrayList listOfPhases, SchScheduleData schdData, SchGroupData gpData, boolean isRevalidate, double numUser, StringBuffer allMessages)
	{
		Log.debugLog(className, "isValidListForPhases", "", "", "Method Called. isRevalidate = " + isRevalidate + ", totalNumUsers = " + numUser + ", list size = " + listOfPhases.size());
		try
		{
			// Each flag becomes 1 once a phase of that type has been seen, so a second one in a
			// simple schedule is recognised as a duplicate.
			int startPhase = 0, rampUpLoad = 0, runTimeLoad = 0, rampDownLoad = 0, stabilizationLoad=0;
			double numUserForGpForHWM = 0.0;

			// Simple schedules allow one phase of each type. Advanced ones accept repeats and are
			// judged by their user peak instead.
			boolean isSimpleScenario = schdData.getScenType() == SchScheduleData.SIMPLE_TYPE;

			String gpName = gpData.getGPName();
			SchPhaseData phaseDataForRampUp = new SchPhaseData();
			// These references keep the phase of each type to reuse when a simple list is rebuilt
			// at the end; types never seen get defaults there.
			SchPhaseData phaseDataForStarTime = null;
			SchPhaseData phaseDataForRunTime = null;
			SchPhaseData phaseDataForRampDown = null;
			SchPhaseData phaseDataForStabilization = null;

			for(int i = 0; i < listOfPhases.size(); i++)
			{
				SchPhaseData phaseData = (SchPhaseData) listOfPhases.get(i);
				int type = phaseData.getPhaseType();
				Log.debugLog(className, "isValidListForPhases", "", "", "type = " + type + ", index = " + i);
				phaseData.setGPName(gpName);

				if(i == 0 && type == SchPhaseData.PHASE_START)
				{
					startPhase = 1;
					phaseDataForStarTime = phaseData;
				}
				else if(type == SchPhaseData.PHASE_START)
				{
					// A start phase after the first is removed when repairing. i is stepped back
					// so the phase that shifted into slot i is examined next.
					if(startPhase == 1)
					{
						allMessages.append("Invalid Start phase - '" + phaseData.getPhaseName() + "', can only once at first sequence.\n");
						Log.errorLog(className, "isValidListForPhases", "", "", "Invalid start phase - '" + phaseData.getPhaseName() + "', can only once at first sequence.");
						if(isRevalidate)
						{
							Log.errorLog(className, "isValidListForPhases", "", "", "So removing this sequence");
							listOfPhases.remove(i);
							i--;
							continue;
						}
					}
					else
					{
						allMessages.append("Invalid start phase - '" + phaseData.getPhaseName() + "', must be at first sequence.\n");
						Log.errorLog(className, "isValidListForPhases", "", "",
								"Invalid start phase - '" + phaseData.getPhaseName() + "', must be at first sequence.");
						// Repair moves the start phase to the front: add(0) shifts it to i+1,
						// which is then removed. Example: RampUp, Start at i=1 becomes Start,
						// RampUp; the RampUp, already checked, now sits at index 1, and the loop
						// moves on to index 2.
						if(isRevalidate)
						{
							Log.errorLog(className, "isValidListForPhases", "", "", "So moving it to at first index");
							phaseDataForStarTime = (SchPhaseData) listOfPhases.get(i);
							listOfPhases.add(0, listOfPhases.get(i));
							listOfPhases.remove(i + 1);
						}
						// startPhase is set even without repair, so a misplaced start is reported
						// once and not again as missing.
						startPhase = 1;
						continue;
					}
				}
				else if(type == SchPhaseData.PHASE_RAMP_UP)
				{
					// In a simple schedule a second ramp up is reported and, when repairing,
					// removed. The reference below is still taken, so the latest ramp up seen is
					// the one the final rebuild puts back. The stabilization, duration and ramp
					// down branches follow the same pattern.
					if(isSimpleScenario)
					{
						if(rampUpLoad == 1)
						{
							allMessages.append("Invalid Ramp Up phase in - '" + gpName + "' only one Ramp Up phase can be in the simple schedule.\n");
							if(isRevalidate)
							{
								Log.debugLog(className, "isValidListForPhases", "", "", "Invalid ramp up phase in - '" + gpName
										+ "' only one ramp up phase can be in the simple schedule.\n");
								Log.debugLog(className, "isValidListForPhases", "", "", "So rampup phase is removed. numUser = " + numUserForGpForHWM);
								listOfPhases.remove(i);
								i--;
							}
						}
						phaseDataForRampUp = phaseData;
					}
					rampUpLoad = 1;
				}
				else if(type == SchPhaseData.PHASE_STABILIZATION)
				{
					if(isSimpleScenario)
					{
						if(stabilizationLoad == 1)
						{
							allMessages.append("Invalid Stabilization phase in - '" + gpName
									+ "' only one stabilization time phase can be in the simple schedule.\n");
							if(isRevalidate)
							{
								Log.debugLog(className, "isValidListForPhases", "", "",
										"Invalid stabilization phase in group - '" + phaseData.getGPName()
										+ "' only one run time phase can be in the simple schedule.");
								Log.debugLog(className, "isValidListForPhases", "", "", "So stabilization phase is removed.");
								listOfPhases.remove(i);
								i--;
							}
						}
						phaseDataForStabilization = phaseData;
					}
					stabilizationLoad = 1;
				}
				else if(type == SchPhaseData.PHASE_RUN_TIME)
				{
					if(isSimpleScenario)
					{
						if(runTimeLoad == 1)
						{
							allMessages.append("Invalid Duration phase in - '" + gpName + "' only one Duration phase can be in the simple schedule.\n");
							if(isRevalidate)
							{
								Log.debugLog(className, "isValidListForPhases", "", "", "Invalid run time phase in group - '" + phaseData.getGPName()
										+ "' only one run time phase can be in the simple schedule.");
								Log.debugLog(className, "isValidListForPhases", "", "", "So runtime phase is removed.");
								listOfPhases.remove(i);
								i--;
							}
						}
						phaseDataForRunTime = phaseData;
					}

					// Run mode 2 = run for sessions, 1 = run for time
					if(!isSimpleScenario && schdData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP && phaseData.getRunTimeMode() == SchPhaseData.RUN_FOR_SESSION)
					{
						// Running for a number of sessions is refused in an advanced group-based
						// schedule; repair switches the phase to run for time.
						allMessages.append("Invalid Duration phase in - '" + gpName
								+ "', run for session is valid in simple scenario based schedule only.\n");
						if(isRevalidate)
						{
							Log.debugLog(className, "isValidListForPhases", "", "", "Invalid run time phase in group - '" + phaseData.getGPName()
									+ "' only one run time phase can be in the simple schedule.");
							phaseData.setRunTimeMode(SchPhaseData.RUN_FOR_TIME);
						}
					}
					else
					{
						// Elsewhere a session count below the group's users is invalid: 40
						// sessions for 50 users fails, while 50 or more passes. Repair again
						// switches the phase to run for time.
						if(phaseData.getRunTimeMode() == SchPhaseData.RUN_FOR_SESSION && phaseData.getRunForSession() < gpData.getNumVuser())
						{
							allMessages
							.append("Invalid Duration phase in - '"
									+ gpName
									+ "', number of sessions must be either greater than or equal to number of users.");
							if(isRevalidate)
							{
								phaseData.setRunTimeMode(SchPhaseData.RUN_FOR_TIME);
							}
						}
					}
					runTimeLoad = 1;
				}
				else if(type == SchPhaseData.PHASE_RAMP_DOWN)
				{
					if(isSimpleScenario)
					{
						if(rampDownLoad == 1)
						{
							allMessages.append("Invalid Ramp Down phase in - '" + gpName + "' only one Ramp Down phase can be in the simple schedule.\n");
							if(isRevalidate)
							{
								Log.debugLog(className, "isValidListForPhases", "", "", "Invalid ramp down phase in - '" + gpName
										+ "' only one ramp down phase can be in the simple schedule.");
								Log.debugLog(className, "isValidListForPhases", "", "", "So rampdown phase is removed. numUser = " + numUserForGpForHWM);
								listOfPhases.remove(i);
								i--;
							}
						}
						phaseDataForRampDown = phaseData;
					}
					rampDownLoad = 1;
				}
			}

			// No start phase found: nothing is added to allMessages, but repair inserts a default
			// start at the front. startPhase is set either way so the default-phase creation below
			// still runs.
			if(startPhase == 0)
			{
				Log.errorLog(className, "isValidListForPhases", "", "", "Start phase not found in the - '" + gpName + ". Adding default one");
				if(isRevalidate)
				{
					Log.errorLog(className, "isValidListForPhases", "", "", "Start phase not found in the - '" + gpName);
					Log.errorLog(className, "isValidListForPhases", "", "", "So adding default start phase");
					phaseDataForStarTime = createDefaultStartPhase(gpData, schdData);
					listOfPhases.add(0, phaseDataForStarTime);
				}
				startPhase = 1;
			}
			// Fewer than two phases cannot form a schedule, even after a default start was just
			// added.
			if(listOfPhases.size() <= 1)
			{
				allMessages.append("Invalid schedule definition.");
				Log.errorLog(className, "isValidListForPhases", "", "", "Invalid schedule definition");
				return false;
			}
			else if(schdData.getScenType() == SchScheduleData.ADVANCE_TYPE)
			{
				// Advanced lists are judged by their peak running users against numUser. Example
				// with numUser 50: RampUp 30, RampUp 20, RampDown All peaks at 50 and passes. A
				// peak of 60 returns false. A peak of 40 adds a message but still returns true.
				numUserForGpForHWM = getNumUsersForGpAsHWM(listOfPhases);

				String moduleStr = "schedule";
				if(schdData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP)
				{
					moduleStr = "group - " + gpName;
				}
				Log.debugLog(className, "isValidListForPhases", "", "", "numUser = " + numUserForGpForHWM + ", totalNumUsers = " + numUser);

				// A peak of zero or below, including -1 from a ramp down larger than the running
				// count, is repaired by cutting the list back to the start phase alone and
				// recomputing the totals.
				if(numUserForGpForHWM <= 0.0)
				{
					allMessages.append("Invalid schedule definition, total " + gpData.getStrToShow() + " must be more than zero in " + moduleStr + ".\n");
					Log.errorLog(className, "isValidListForPhases", "", "",
							"Invalid phases total rampup " + gpData.getStrToShow() + " cannot be less than zero in " + moduleStr);
					if(isRevalidate)
					{
						listOfPhases.clear();
						listOfPhases.add(phaseDataForStarTime);
						setCumUsers(schdData);
						return true;
					}
					return false;
				}
				else if(numUserForGpForHWM > numUser)
				{
					allMessages.append("Invalid schedule definition, total Ramp Up " + gpData.getStrToShow() + " cannot be more than number of "
							+ gpData.getStrToShow() + " in " + moduleStr + ".\n");
					Log.errorLog(className, "isValidListForPhases", "", "",
							"Invalid phases total rampup " + gpData.getStrToShow() + " cannot be more than number of " + gpData.getStrToShow() + " in "
									+ moduleStr);
					return false;
				}
				else if((numUserForGpForHWM < numUser))
				{
					allMessages.append("Invalid schedule definition, total Ramp Up " + gpData.getStrToShow() + " cannot be less than number of "
							+ gpData.getStrToShow() + " in " + moduleStr + ".\n");
					Log.errorLog(className, "isValidListForPhases", "", "",
							"Invalid phases total rampup " + gpData.getStrToShow() + " cannot be less than number of " + gpData.getStrToShow() + " in " + moduleStr);
					Log.debugLog(className, "isValidListForPhases", "", "", "But not removing that phases");
					return true;

				}

				return true;
			}
			else
			{

				// Simple lists: with repair, each phase type not seen gets a freshly created
				// default.
				if(rampUpLoad == 0 && startPhase != 0 && isRevalidate)
				{
					phaseDataForRampUp = createDefaultRampUpPhase(gpData, schdData);
				}
				if(stabilizationLoad == 0 && startPhase != 0 && isRevalidate)
				{
					phaseDataForStabilization = createDefaultStabilizationPhase(gpData, schdData);
				}
				if(runTimeLoad == 0 && startPhase != 0 && isRevalidate)
				{
					phaseDataForRunTime = createDefaultRunTimehase(gpData, schdData);
				}
				if(rampDownLoad == 0 && startPhase != 0 && isRevalidate)
				{
					phaseDataForRampDown = createDefaultRampDownPhase(gpData,schdData);
				}

				// The rebuild keeps only the five references, in the order Start, RampUp,
				// Stabilization, Duration, RampDown; any extra phases already reported are gone
				// after it.
				if(isRevalidate && isSimpleScenario)
				{
					listOfPhases.clear();
					listOfPhases.add(phaseDataForStarTime);
					listOfPhases.add(phaseDataForRampUp);
					listOfPhases.add(phaseDataForStabilization);
					listOfPhases.add(phaseDataForRunTime);
					listOfPhases.add(phaseDataForRampDown);
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "isValidListForPhases", "", "", "Exception in method isValidListForPhases()", e);
			return false;
		}
		return true;
	}

	// To check whether the group is set for Proceed-After before next group
	// name is set as Proceed-After
	public boolean isCyclicDependent(int curGroupRowIndex, int checkingGroupRowIndex, ArrayList listOfGroupData, StringBuffer allMessages)
	{
		Log.debugLog(className, "isCyclicDependent", "", "", "Method Called. indexOfGroup = " + curGroupRowIndex + ", curIndex = " + checkingGroupRowIndex);
		try
		{
			SchGroupData gpData = (SchGroupData) listOfGroupData.get(checkingGroupRowIndex);
			int listSize = gpData.getListProcededGrp().size();

			if(listSize <= 0)
			{
				return false;
			}
			for(int i = 0; i < listSize; i++)
			{
				SchGroupData modifiedData = (SchGroupData) gpData.getListProcededGrp().get(i);
				Log.debugLog(className, "isCyclicDependent", "", "", "curIndex = " + modifiedData.getRowIndex() + ", indexOfGroup = " + curGroupRowIndex);
				if(modifiedData.getRowIndex() == curGroupRowIndex)
				{
					allMessages.append(gpData.getGPName() + " - is cyclic dependent.\n");
					return true;
				}
				if(isCyclicDependent(curGroupRowIndex, modifiedData.getRowIndex(), listOfGroupData, allMessages))
				{
					return true;
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "isCyclicDependent", "", "", "Exception in method isCyclicDependent()", e);
			return true;
		}
		return false;
	}

	/**
	 * Checks a phase name. It must not be empty, must be a letter followed by up to 47 letters,
	 * digits or underscores (48 characters at most), and must not already be used. 'RampUp_2'
	 * passes; '2Ramp' and 'Ramp-Up' fail the pattern. An exception adds a generic message and
	 * returns false.
	 */
	public boolean isValidPhaseName(SchScheduleData schdData, String phaseName1, StringBuffer error)
	{
		try
		{
			Log.debugLog(className, "isValidPhaseName", "", "", "Method Called phaseName = " + phaseName1);
			if(phaseName1.equals(""))
			{
				error.append("Phase name cannot be empty.\n");
				return false;
			}
			else if(!Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]{0,47}$").matcher(phaseName1).matches())
			{
				String param = "phase";
				// Capitalises the word for the message, giving 'Phase name is of maximum 48
				// characters'.
				String temp = param.substring(0, 1).toUpperCase() + param.substring(1, param.length());
				error.append("Invalid " + param + " name.\r\n" +
						temp + " name is of maximum 48 characters.\r\n" +
						"First character must be Alpha.\r\n" +
						"Other characters are Alpha, Numeric or Underscore");
				return false;
			}
			else if(schdData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
			{
				// Scenario-based names are checked against the scenario phase list. Group-based
				// names are checked against the phase-name map, which updatePhaseNames fills with
				// every group's phases, so the message can name the group that owns the clash.
				ArrayList listOfPhaseName = getListOfPhaseNameForGpData(schdData.getScenarioData());
				if(listOfPhaseName.contains(phaseName1))
				{
					error.append("Phase name - '" + phaseName1 + "' already exist in scenario schedule.\n");
					return false;
				}
				return true;
			}
			else
			{
				if(schdData.getMapOfPhaseNames().containsKey(phaseName1))
				{
					error.append("Phase name - '" + phaseName1 + "' already exist in the group - '" + schdData.getMapOfPhaseNames().get(phaseName1) + "'\n");
					return false;
				}
				return true;
			}
		}
		catch(Exception e)
		{
			error.append("Error in checking phase name.\n");
			Log.stackTraceLog(className, "isValidPhaseName", "", "", "Exception in isValidPhaseName()", e);
		}
		return false;
	}

	public ArrayList getListOfPhaseNameForGpData(SchGroupData schdData)
	{
		Log.debugLog(className, "getListOfPhaseNameForGpData", "", "", "Method Called");
		// Names are collected in list order and repeats are kept.
		ArrayList listOfPhaseName = new ArrayList();
		ArrayList listOfPhases = schdData.getListOfPhases();
		for(int i = 0; i < listOfPhases.size(); i++)
		{
			listOfPhaseName.add(((SchPhaseData) listOfPhases.get(i)).getPhaseName());
		}
		return listOfPhaseName;
	}

	/**
	 * Accepts a rate interval whose seconds, minutes and hours fields contain at most one 1, with
	 * every other field zero. 00:01:00 and 00:00:01 pass. 00:01:01 fails with two ones, and
	 * 00:02:00 fails with a field above one. 00:00:00 passes because no field is set, and the day
	 * field is not read.
	 */
	private boolean isValidTimeRateForDefaultRampUp(Date date)
	{
		Log.debugLog(className, "isValidTimeRateForDefaultRampUp", "", "", "Method Called.");
		try
		{
			int arr[] = new int[3];
			arr[0] = date.getSeconds();
			arr[1] = date.getMinutes();
			arr[2] = date.getHours();
			boolean flag = false;
			for(int i = 0; i < 3; i++)
			{
				Log.debugLog(className, "isValidTimeRateForDefaultRampUp", "", "", "i = " + i + ", arr[i] = " + arr[i]);
				if(arr[i] == 1)
				{
					if(flag)
					{
						return false;
					}
					flag = true;
				}
				else if(arr[i] > 0)
				{
					return false;
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "isValidTimeRateForDefaultRampUp", "", "", "Exception in isValidTimeRateForDefaultRampUp()", e);
			return false;
		}
		return true;
	}

	/**
	 * Validates a percentage typed for the current group and shows an error dialog on failure. The
	 * new value plus the existing total must stay at or below 100; when editing, the group's own
	 * old percentage is taken out of the total first. Example: groups at 40 and 50. Editing the 50
	 * group to 55 checks 40 + 55 = 95 and passes; adding a new group at 15 checks 90 + 15 = 105
	 * and fails.
	 */
	public boolean isValidPercentage(SchScheduleData scheduleData, String text1, boolean isEdit)
	{
		Log.debugLog(className, "isValidPercentage", "", "", "Method Called pct = " + text1 + ", isEdit = " + isEdit);
		try
		{
			if(text1.equals(""))
			{
				JOptionPane.showMessageDialog(null, "Percentage cannot be empty.", "ERROR", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			else
			{
				double percentageValue1 = Double.parseDouble(text1);
				if(percentageValue1 > HUNDRED_PCT)
				{
					JOptionPane.showMessageDialog(null, "Percentage cannot be more than 100.", "ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
				double totalPercentage1 = getTotelPctOfGrps(scheduleData.getListOfGroupData());
				Log.debugLog(className, "isValidPercentage", "", "", "totalPct = " + totalPercentage1);
				SchGroupData gpData = scheduleData.getCurGroupData();
				if(isEdit)
				{
					totalPercentage1 = totalPercentage1 - gpData.getPctUser();
					Log.debugLog(className, "isValidPercentage", "", "", "totalPct after edit = " + totalPercentage1 + ", gpData.getPctUser() = "
							+ gpData.getPctUser() + ", Group name  = " + gpData.getGPName());
				}
				if((totalPercentage1 + percentageValue1) > HUNDRED_PCT)
				{
					JOptionPane.showMessageDialog(null, "Total of users percentage cannot be more than 100.", "ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		catch(Exception e)
		{
			// Any exception, including the NumberFormatException from text such as '12a', is
			// reported as a non-numeric value.
			JOptionPane.showMessageDialog(null, "Percentage value must be numeric.", "ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	/**
	 * Appends problems to messages and returns false when totalQuantity is zero or below. When
	 * distriModel is 1 each group is also checked. A negative percentage is reported, and a
	 * negative user count is reported only when the percentage is not negative. These per-group
	 * messages do not change the return value. An exception is logged and returns false.
	 */
	public boolean validateNumUser(int distriModel, double totalQuantity, ArrayList gpList, StringBuffer messages)
	{
		Log.debugLog(className, "validateNumUser", "", "", "Method Called. Virtual User = " + totalQuantity + ", Number of groups = " + gpList.size());
		double vuser_Tot = 0.0;

		try
		{
			for(int i = 0; i < gpList.size(); i++)
			{
				SchGroupData gpData = (SchGroupData) gpList.get(i);
				vuser_Tot = vuser_Tot + gpData.getNumVuser();
				// Distribution mode 1 is the percentage mode
				if(distriModel == 1)
				{
					if(gpData.getPctUser() < 0)
					{
						messages.append("Percentage in group " + gpData.getGPName() + " cannot be negative.\n");
					}
					else
					{
						if(gpData.getNumVuser() < 0)
						{
							messages.append("Virtual users in group " + gpData.getGPName() + " cannot be negative.\n");
						}
					}
				}
			}
			if(totalQuantity <= 0)
			{
				messages.append("All scenario group(s) cannot have Zero Vusers/Session_rate_per_minute.");
				return false;
			}
			else if(totalQuantity < 0)
			{
				messages.append("Total of virtual users in percentage mode should be greater than zero.\n");
				return false;
			}
			return true;
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "validatePercentage", "", "", "Exception in validatePercentage()", e);
		}
		return false;
	}

	/**
	 * Number-mode check: the quantities must not sum to zero, and each group with a negative
	 * quantity adds a message and makes the result false. A group at 0 next to one at 10 passes;
	 * groups at 5 and -5 sum to zero and fail at once.
	 */
	public boolean validateQuantityInNumMode(int distriModel, ArrayList gpList, StringBuffer messages)
	{
		Log.debugLog(className, "validateQuantityInNumMode", "", "", "Method Called. List Size = " + gpList.size());
		boolean valid = true;
		double vuser_Tot = 0;
		try
		{
			for(int i = 0; i < gpList.size(); i++)
			{
				SchGroupData gpData = (SchGroupData) gpList.get(i);
				// Fractions count: session rates of 0.5 and 0.4 sum to 0.9, not zero.
				vuser_Tot = vuser_Tot + gpData.getNumVuser();
			}
			if(vuser_Tot == 0)
			{
				messages.append("All scenario group(s) cannot have Zero Vusers/Session_rate_per_minute.");
				return false;
			}
			for(int i = 0; i < gpList.size(); i++)
			{
				SchGroupData gpData = (SchGroupData) gpList.get(i);
				if(gpData.getNumVuser() < 0)
				{
					valid = false;
					messages.append("Quantity cannot be zero for group " + gpData.getGPName() + ".\n");
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "validateQuantityInNumMode", "", "", "Exception in validateQuantityInNumMode()", e);
			return false;
		}
		return valid;
	}

	/**
	 * The sum of group percentages must not exceed 100 and must reach 100 within the tolerance
	 * below; problems go to messages. Example: 33.33 three times sums to 99.99 and passes, 98.5
	 * fails as too little, and 100.01 fails as too much.
	 */
	public boolean validatePercentage(ArrayList percentList1, StringBuffer messages)
	{
		Log.debugLog(className, "validatePercentage", "", "", "Method Called. List Size = " + percentList1.size());
		double totalPercentage = 0;
		try
		{
			for(int i = 0; i < percentList1.size(); i++)
			{
				SchGroupData gpData = (SchGroupData) percentList1.get(i);
				totalPercentage = totalPercentage + gpData.getPctUser();
			}
			Log.debugLog(className, "validatePercentage", "", "", "Total Percentage = " + totalPercentage);
			if(totalPercentage > HUNDRED_PCT)
			{
				messages.append("Total of Percentage of all groups cannot be more than 100.\n");
				return false;
			}
			else
			{
				// A total just under 100, as double sums of fractions give, is taken as 100.
				if(totalPercentage != HUNDRED_PCT && totalPercentage < 99.000000000001)
				{
					messages.append("Total of Percentage of all groups must be 100.\n");
					return false;
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "validatePercentage", "", "", "Exception in validatePercentage()", e);
			return false;
		}
		return true;
	}

	/**
	 * A negative quantity is rejected with a message. Past that check every path returns true; the
	 * totals worked out in the scenario and group branches do not affect the result. An exception
	 * returns false.
	 */
	public boolean isValidGroupUsers(double quantitiy, SchGroupData curGpData, SchScheduleData schdData, StringBuffer allMessages)
	{
		Log.debugLog(className, "isValidGroupUsers", "", "", "Method Called. quantitiy = " + quantitiy);
		try
		{
			if(quantitiy < 0)
			{
				allMessages.append(curGpData.getStrToShow() + " cannot be negative.\n");
				return false;
			}
			else if(schdData.getScenType() == SchScheduleData.SIMPLE_TYPE)
			{
				return true;
			}
			double hwmUsers = -1;
			if(schdData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
			{
				if(schdData.getDistributionMode() == SchScheduleData.PCT_MODE)
				{
					return true;
				}
				double totalNumUserOfGrps = getTotalNumUsersOfGrps(schdData.getListOfGroupData()) - curGpData.getNumVuser() + quantitiy;

				hwmUsers = getNumUsersForGpAsHWM(schdData.getScenarioData().getListOfPhases());
				Log.debugLog(className, "isValidGroupUsers", "", "", "In scenario schedule quantitiy = " + totalNumUserOfGrps + ", hwmUsers = " + hwmUsers);
				return true;
			}
			else
			{
				Log.debugLog(className, "isValidGroupUsers", "", "", "hwmUsers = " + hwmUsers);
				if(schdData.getDistributionMode() == SchScheduleData.NUM_MODE)
				{
					hwmUsers = getNumUsersForGpAsHWM(curGpData.getListOfPhases());
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "isValidGroupUsers", "", "", "Exception in validatePercentage()", e);
			return false;
		}
		return true;
	}

	/**
	 * Parses the quantity typed for the current group and shows a dialog on bad input. Groups with
	 * fixed concurrent users take whole numbers only, so '2.5' fails there with an 'integer'
	 * message, while other styles accept decimals. A value above 4,000,000 returns false with no
	 * dialog; all other values go through isValidGroupUsers.
	 */
	public boolean isValidQuantity(String text1, SchScheduleData schdData)
	{
		SchGroupData curGpData = schdData.getCurGroupData();
		try
		{
			if(text1.equals(""))
			{
				JOptionPane.showMessageDialog(null, "Quantity cannot be empty.", "ERROR", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			else
			{
				double quantityValue = -1;
				// Type 0 takes whole numbers only
				if(curGpData.getSType() == SchScheduleData.FCU_MODE)
				{
					quantityValue = Long.parseLong(text1);
				}
				else
				{
					quantityValue = Double.parseDouble(text1);
				}

				if(quantityValue > 4E06)
				{
					return false;
				}
				StringBuffer allMessages = new StringBuffer();
				if(!isValidGroupUsers(quantityValue, curGpData, schdData, allMessages))
				{
					JOptionPane.showMessageDialog(null, allMessages.toString(), "ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		catch(Exception e)
		{
			String str = "";
			if(curGpData.getSType() == SchScheduleData.FCU_MODE)
			{
				str = "integer";
			}
			else
			{
				str = "number";
			}
			JOptionPane.showMessageDialog(null, "Quantity value must be " + str + ".", "ERROR", JOptionPane.ERROR_MESSAGE);

			return false;
		}
		return true;
	}

    /**
     * Group name rules: not empty, not 'ALL' in any letter case, a letter followed by up to 31
     * letters, digits, dashes or underscores (32 characters at most), and not already used.
     * 'web-1' passes; '1web' fails.
     */
    public boolean isValidGroupName(String groupName, SchScheduleData scheduleData, boolean isEdit){
        Log.debugLog(className, "isValidGroupName", "", "", "Method Called. gpName = " + groupName);
        try{
            if(groupName.equals("")){
                JOptionPane.showMessageDialog(null, "Enter group name.", "ERROR", JOptionPane.ERROR_MESSAGE);
                return false;
            }else if(groupName.toUpperCase().equals("ALL")){
                JOptionPane.showMessageDialog(null, "Group name cannot be all.", "ERROR", JOptionPane.ERROR_MESSAGE);
                return false;
            }
            else if(!Pattern.compile("^[a-zA-Z][a-zA-Z0-9_-]{0,31}$").matcher(groupName).matches()){
                String param = "group";
                String temp = param.substring(0, 1).toUpperCase() + param.substring(1,param.length());
                JOptionPane.showMessageDialog(null, "Please enter valid " + param + " name.\r\n" + temp +
                    " name is of maximum 32 characters.\r\nFirst character must be Alpha.\r\nOther characters are Alpha, Numeric, Dash or Underscore", "ERROR", JOptionPane.ERROR_MESSAGE);
                return false;
            }else{
                // The duplicate check works on a copy of the name list. On edit the open group's
                // own name is dropped from that copy, so keeping an unchanged name is not a clash.
                ArrayList listOfGroupName = new ArrayList(scheduleData.getListOfGroupNames());
                if(isEdit) {
                    listOfGroupName.remove(scheduleData.getCurOpenGpName());
                }
                
                if(listOfGroupName.contains(groupName)) {
                    JOptionPane.showMessageDialog(null, "Group name - '"+groupName+"' already exist.\r\nPlease enter different valid  group name", "ERROR", JOptionPane.ERROR_MESSAGE);
                    return false;
                }                
            }
        }catch(Exception e){
            Log.stackTraceLog(className, "isValidGroupName", "", "", "Exception in isValidGroupName()", e);
            return false;
        }
        return true;
    }

	/**
	 * Rejects, with a dialog, a duration whose hour, minute and second fields are all zero. An
	 * exception, such as one from a null date, is logged and returns false.
	 */
	public boolean isValidDate(Date date)
	{
		int hour, min, sec;
		try
		{
			hour = date.getHours();
			min = date.getMinutes();
			sec = date.getSeconds();
			if(hour == 0 && min == 0 && sec == 0)
			{
				JOptionPane.showMessageDialog(null,"Duration can not be zero.", "ERROR", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		catch (Exception e)
		{
			Log.stackTraceLog(className,"isValidDate","","","Exception in isValidDate()",e);
			return false;
		}
		return true; 
	}
	
	/**
	 * Zero is rejected with a dialog naming the field; negative values pass.
	 */
	public boolean isValidNumber(double d,String name)
	{
		if(d == 0)
		{
			JOptionPane.showMessageDialog(null, name +" can not be zero." ,"ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}		
		return true;
	}
	
	/**
	 * Requires numStepUsers to be at least the number of generators in use, and shows a dialog
	 * otherwise. Scenario-based: generator ids are gathered without repeats from every group. 'NA'
	 * groups add none, and the first 'ALL' group replaces the set with every selected generator
	 * and ends the scan. Example: groups 'g1,g2' and 'g2,g3' give three generators, so 2 step
	 * users fail and 3 pass. A group name without data returns false with no dialog.
	 */
	public boolean isValidStepUsers(double numStepUsers,SchScheduleData schSchData,SchGroupData schGpData)
	{
		Log.debugLog(className,"isValidStepUsers","","","Method Called. numStepUsers = "+numStepUsers);
		//scenario based schedule: check against generators used by all groups
		if(schSchData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
		{
			//collect generators assigned to groups; if any group uses ALL then take all selected generators
			ArrayList listOfGenerator=new ArrayList();
			SchGroupData groupData;
			for (int i=0;i < schSchData.getListOfGroupNames().size(); i++)
			{
				groupData=getGroupDataByGroupName(schSchData,schSchData.getListOfGroupNames().get(i).toString().trim());
				if(groupData == null)
				{
					Log.errorLog(className,"isValidStepUsers","","","No Group data for the Group name = "+schSchData.getListOfGroupNames().get(i).toString());
					return false;
				}
				String idForController = groupData.getIdForController();
				if(idForController.trim().equals("ALL"))
				{
					listOfGenerator.clear();
					//adding all used generator to the listofGenerator
					if(schSchData.getListOfSelectGenerator().contains("|"))
					{
						String arrSelectedGen[]= schSchData.getListOfSelectGenerator().split("\\|");
						for(int j=0;j<arrSelectedGen.length;j++)
						{
							listOfGenerator.add(arrSelectedGen[j]);
						}
					}
					else
					{
						listOfGenerator.add(schSchData.getListOfSelectGenerator());
					}
					break;
				}
				else if (idForController.trim().equals("NA"))
				{
					continue;
				}
				if(idForController.contains(","))
				{
					String arrIdFromController[] = idForController.split(",");
					for(int j=0;j < arrIdFromController.length;j++)
					{
						if(listOfGenerator.contains(arrIdFromController[j]) == false)
						{
							listOfGenerator.add(arrIdFromController[j]);
						}
					}
				}
				else
				{
					if(listOfGenerator.contains(idForController) == false)
					{
						listOfGenerator.add(idForController);
					}
				}
			}
			if(listOfGenerator.size() != 0)
			{
				if((numStepUsers < listOfGenerator.size()))
				{
					JOptionPane.showMessageDialog(null,"Number of " + schGpData.getStrToShow() + " should be greater than or equal to number of used Generator(s) in the scenario Group(s)." ,"ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		//Check for only current open group
		else 
		{
			// Group-based: only the open group counts. A comma list is counted by its parts and
			// 'ALL' by the '|'-separated selected generators; a single id or an empty value adds
			// no check.
			String idForController = schGpData.getIdForController().trim();
		    if(idForController.equals("") == false)
			{
				if(idForController.contains(","))
				{
					String arrIdFromController[] = idForController.split(",");
					if(numStepUsers < arrIdFromController.length)
					{
						JOptionPane.showMessageDialog(null,"Number of " + schGpData.getStrToShow() + " should be greater than or equal to number of used Generator(s) for Group "+ schSchData.getCurOpenGpName(),"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
				//If All generator is selected then check for load 
				else if(idForController.equals("ALL"))
				{					
					String arrSelectedGen[] = schSchData.getListOfSelectGenerator().split("\\|");
					if(numStepUsers < arrSelectedGen.length)
					{
						JOptionPane.showMessageDialog(null,"Number of " + schGpData.getStrToShow() + " should be greater than or equal to number of used Generator(s) for Group "+ schSchData.getCurOpenGpName(),"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;						
					}
				}
			}
		}
		return true;		
	}
	
	/*****************************************************************************************
	Purpose		: To convert Object array to string array
	Parameter	: Object[] - object array
	Return 		: String[] - string array 
	******************************************************************************************/
	public String[] getObjArrToStrArr(Object[] objArray)
	{
		//converting obj array to string array
		int len = objArray.length;
		// Every element must be a String or null, because toArray into a String[] throws
		// ArrayStoreException otherwise.
		ArrayList list = new ArrayList(Arrays.asList(objArray));
        return (String[])list.toArray(new String[len]);
	}
	
	/**
	 * Switches to one scenario-wide phase list shared by all groups. The scenario data gets
	 * default phases when it has none and groups exist. With no groups its phases are cleared and
	 * the phase buttons and the group delete and edit buttons are disabled. isEnabled sets whether
	 * the group radio button can be chosen afterwards.
	 */
	public void setScheduleByScenario(SchScheduleData schSchData,boolean isEnabled)
	{
		Log.debugLog(className,"setScheduleByScenario","","","Method Called. enableGrpButton = "+isEnabled);
		if(schSchData.getRadioBtnScenario().isSelected() == false)
		{
			schSchData.getRadioBtnScenario().setSelected(true);
		}
		schSchData.setScheduleBy(SchScheduleData.SCH_BY_SCENARIO);
		schSchData.getPanelForSchedule().setTitle("Global Schedule");
		SchGroupData schedulerData = schSchData.getScenarioData();
		Log.debugLog(className,"setScheduleByScenario","","","Phase list size of scenario data = "+schedulerData.getListOfPhases().size());
		if(schedulerData.getListOfPhases().size() == 0 && schSchData.getListOfGroupData().size() > 0)
		{
			// createDefaultGpData refills and returns the same scenario object. It also clears the
			// whole phase-name map, which updatePhaseNames rebuilds at the end.
			schSchData.setScenarioData(createDefaultGpData(schSchData,"Scenario Schedule",schedulerData,schSchData.getScenType()));
		}
		if(schSchData.getListOfGroupData().size() == 0)
		{
			schedulerData.getListOfPhases().clear();
			schSchData.getBtnToAddPhase().setEnabled(false);
			schSchData.getBtnToDeletePhase().setEnabled(false);
			schSchData.getBtnToMoveDownPhase().setEnabled(false);
			schSchData.getBtnToMoveUpPhase().setEnabled(false);
			schSchData.getBtnToEditPhase().setEnabled(false);
			schSchData.getBtnToDelGroup().setEnabled(false);
			schSchData.getBtnToEditGroup().setEnabled(false);
		}
		if(schSchData.getRadioBtnGroup().isSelected() == true)
		{
			schSchData.getRadioBtnGroup().setSelected(false);
		}
		schSchData.getRadioBtnGroup().setEnabled(isEnabled);

		// Totals are recomputed before users are handed out. In auto mode every group then gets an
		// equal share, for example 25% and 50 users each for four groups of a 200-user total, and
		// the first group row is reselected.
		setCumUsers(schSchData);
		// unless in auto mode, set schedulerData.numUser = CumUsers(Current scheduleType)
		if(schSchData.getDistributionMode() == SchScheduleData.AUTO_MODE)
		{
			setUsersInAutoMode(schSchData,0,false,false);
			resetGroupTable(schSchData);
			if(schSchData.getTableGroupName().getRowCount() > 0)
				setSelectedRow(schSchData,schSchData.getTableGroupName(),0,SchScheduleData.TABLE_GROUP);
		}
		else
		{
			schedulerData.setNumVuser(schSchData.getCumValue(schedulerData.getSType())); //setting CumUsers as numUsers to schedulerData
		}
		// Phase names are rebuilt from the scenario list before the schedule table is refilled
		// from it.
		updatePhaseNames(schSchData);
		updateScheduleTable(schSchData, schSchData.getScenarioData());
	}
	
	
	/**
	 * Switches to per-group schedules. Groups with one phase or none get a default phase set
	 * first, and the first group becomes the open one and fills the schedule table. In auto mode
	 * the total becomes the sum of every group's peak, and each group's users then follow its own
	 * peak.
	 */
	public void setScheduleByGroup(SchScheduleData schSchData)
	{
		SchGroupData scheduleData;
		SchGroupData schedulerData;
		for(int i=0; i < schSchData.getListOfGroupData().size(); i++)
		{
			scheduleData =(SchGroupData) schSchData.getListOfGroupData().get(i);
			if(scheduleData.getListOfPhases().size() <= 1)
			{
				createDefaultGpData(schSchData,scheduleData.getGPName(),scheduleData,schSchData.getScenType());
			}
		}		
		//Total CumUsers is counted in setCumUSers() for group mode
		setCumUsers(schSchData);
		schSchData.setScheduleBy(SchScheduleData.SCH_BY_GROUP);
		schedulerData = null;
		// With no groups schedulerData stays null, and updateScheduleTable logs that and returns
		// without touching the table.
		if(schSchData.getListOfGroupData().size() > 0)
		{
			schedulerData = (SchGroupData) schSchData.getListOfGroupData().get(0);
			schSchData.setCurOpenGpName(schedulerData.getGPName());
			schSchData.getPanelForSchedule().setTitle("Group Schedule for: '"+ schSchData.getCurOpenGpName() +"'");
			schSchData.setUsersToLabel(schSchData.getCurGroupData().getNumVuser(), schSchData.getCurGroupData().getSType());
		}
		if(schSchData.getDistributionMode() == SchScheduleData.AUTO_MODE)
		{
			double totalUsers = 0;
			for(int i=0; i < schSchData.getListOfGroupData().size(); i++)
			{
				scheduleData  = (SchGroupData) schSchData.getListOfGroupData().get(i);
				double numUsers = getNumUsersForGpAsHWM(scheduleData.getListOfPhases());
				totalUsers = totalUsers + numUsers ;
			}
			schSchData.setCumValue(totalUsers,schSchData.getSType()); // set total users of all groups

			setUsersInAutoMode(schSchData, 0,false,false);
		}
		if(schSchData.getTableGroupName().getRowCount() > 0)
		{
			setSelectedRow(schSchData,schSchData.getTableGroupName(),0,SchScheduleData.TABLE_GROUP);
		}
		updateScheduleTable(schSchData, schedulerData);
		// Advanced schedules, and mixed-style ones below, leave percentage mode: the number radio
		// is selected if percentage was active, and the percentage radio is cleared.
		if(schSchData.getScenType() == SchScheduleData.ADVANCE_TYPE)
		{
			if(schSchData.getDistributionMode() == SchScheduleData.PCT_MODE)
			{
				schSchData.getRadioBtnNumber().setSelected(true);
			}
			schSchData.getRadioBtnPct().setSelected(false);
		}
		else
		{
			/*** change phase durations of scenario data to time ***/
			changeDurationToTime(schSchData.getScenarioData().getListOfPhases());
		}	
		
		if(schSchData.getSType() == SchScheduleData.MIXED_MODE)
		{
			if(schSchData.getDistributionMode() == SchScheduleData.PCT_MODE)		
			{
				schSchData.getRadioBtnNumber().setSelected(true);
			}
			schSchData.getRadioBtnPct().setSelected(false);
		}
		resetGroupTable(schSchData);
		updatePhaseNames(schSchData);
	}	
	
	
	/**
	 * Same as the full form with no separate group object, so an edit works on the current group.
	 */
	public boolean addOrEditGroup(SchScheduleData schSchData,String gpName,String idForController,int schedulerType,String userProfile,int type,String script ,String url,double numUser,int id,int rowIndexForCBS,boolean isCBS,boolean isEdit)
	{
	    return addOrEditGroup(schSchData,gpName,idForController,schedulerType,userProfile,type,script ,url,numUser,id,rowIndexForCBS,isCBS,isEdit,null);
	}
	
	/**
	 * Adds a group, edits one, or re-enables a disabled one (isCBS), then refreshes users, tables
	 * and chart. rowIndexForCBS is read only on the re-enable path; the add and edit paths work
	 * out the row themselves. numUser is a user count or a percentage depending on the
	 * distribution mode, as updateNumUserAndPct reads it. Returns false after logging if anything
	 * throws.
	 */
	public boolean addOrEditGroup(SchScheduleData schSchData,String gpName,String idForController,int schedulerType,String userProfile,int type,String script ,String url,double numUser,int id,int rowIndexForCBS,boolean isCBS,boolean isEdit,SchGroupData tempSchData)
	{
		Log.debugLog(className,"addOrEditGroup","","","Method Called. groupName = "+gpName+", idForController =  "+idForController+", userProfile = "+userProfile+", type = "+type+", script = "+script+", url = "+url+", numQuantity = "+numUser+", id = "+id+", scenarioType = "+schedulerType+", rowIndex = "+rowIndexForCBS+", isForEnable = "+isCBS+", isEdit = "+isEdit);
		try
		{
			SchPhaseData schPhaseData;
			SchGroupData scenarioData = null;
			//if this is the first group added and schedule is scenario based then set scenario data from it
			boolean isCurGdFirst = false;
			SchGroupData scheduleData ;
			if(isCBS == false)
			{
				if(isEdit == false)
				{
					//first set schedulerType as group type
					SchGroupData schedulerData = new SchGroupData();
					schedulerData.setSType(schedulerType);
					
					//adding new group. got data of default added group when added to first group
					if(schSchData.getListOfGroupData().size() == 0)
					{
						// createDefaultGpData empties the phase list while the schedule has no
						// groups. The first group is therefore placed in the list for that call
						// and taken out again before the real insert below.
						schSchData.getListOfGroupData().add(schedulerData);
						schedulerData = createDefaultGpData(schSchData,gpName,schedulerData,schSchData.getScenType());
						isCurGdFirst = true;
					}
					else
						schedulerData = createDefaultGpData(schSchData,gpName,schedulerData,schSchData.getScenType());

					// The first group added under a scenario schedule also gets fresh
					// scenario-wide data with default phases.
					if(schSchData.getListOfGroupData().size() == 0 || isCurGdFirst)
					{
						//adding first group in which set params of first group to main scenario group of Phase based
						if(schSchData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
						{
							SchGroupData scenarioSchedulerData = new SchGroupData();
							scenarioSchedulerData.setSType(schedulerType);
							Log.debugLog(className, "addOrEditGroup", "", "", "List is empty setting current added group to scenrio data");
							scenarioData = createDefaultGpData(schSchData,"Scenario Schedule",scenarioSchedulerData,schSchData.getScenType());
							schSchData.setScenarioData(scenarioData);
						}
					}
					//changing name of first phase name to gpName with "Start"
					if(schSchData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
					{
						// Under a scenario schedule the new group's own start phase is renamed to
						// the group name plus 'Start', for example 'webStart'.
						schPhaseData=(SchPhaseData) schedulerData.getListOfPhases().get(0);
						schPhaseData.setPhaseName(gpName+"Start");
					}
					if(isCurGdFirst)
						schSchData.getListOfGroupData().remove(0);
					// The new group goes at the end, so its row is the list size before the add.
					rowIndexForCBS = schSchData.getListOfGroupData().size();
					schSchData.getListOfGroupData().add(schedulerData);
					schSchData.getListOfGroupNames().add(gpName);
					schSchData.setCurGroupData(schedulerData);
					scheduleData = schedulerData;
				}
				else	//in case when Edit group is called
				{
					// Edit uses tempSchData when given, otherwise the current group, and writes it
					// back at its own row in both the data list and the name list.
					if(tempSchData == null)
					{
						scheduleData = schSchData.getCurGroupData();
						rowIndexForCBS =schSchData.getCurGroupData().getRowIndex();
					}
					else
					{
						scheduleData = tempSchData;
						rowIndexForCBS =scheduleData.getRowIndex();
					}
					Log.debugLog(className,"addOrEditGroup","","","In Edit Mode Group name = "+scheduleData.getGPName()+", rowIndex = "+scheduleData.getRowIndex()+", Num User = "+scheduleData.getNumVuser()+", Percentage = "+scheduleData.getPctUser()); 
					schSchData.getListOfGroupData().set(rowIndexForCBS,scheduleData);
					schSchData.getListOfGroupNames().set(rowIndexForCBS, gpName);
					//When Group is renamed replace group name in all its phase names
					String prevGroupName = scheduleData.getGPName();
					// The old name is still on the group here because setGPName runs further down.
					// Renaming 'web' to 'api' turns 'webRampUp' into 'apiRampUp'.
					if(prevGroupName.equals(gpName) == false)
					{
						for(int i=0;i < scheduleData.getListOfPhases().size(); i++)
						{
							schPhaseData = (SchPhaseData) scheduleData.getListOfPhases().get(i);
							schPhaseData.setPhaseName(rptUtilsBean.replace(schPhaseData.getPhaseName(), prevGroupName, gpName));
						}
						updatePhaseNames(schSchData);
					}
					// In a mixed-style schedule, switching a group between concurrent users and
					// session rate resets its phases to defaults. When users follow the peak, 0 is
					// then passed to updateNumUserAndPct.
					if(schSchData.getIsMixedSType() && scheduleData.getSType() != schedulerType)
					{
						/***When previous scheduleType of This Group is different than that of current scheduleType
						 * so as check for change users/pct to the newStype***/
						scheduleData.setSType(schedulerType);
						scheduleData = createDefaultGpData(schSchData,gpName,scheduleData,schSchData.getScenType());
						if(schSchData.getIsHWMDependent())
							numUser = 0;//set 0 user for now and call updateNumUser
					}
				}
				scheduleData.setGPName(gpName);
				scheduleData.setIdForController(idForController);
				scheduleData.setSType(schedulerType);
				scheduleData.setUserProfile(userProfile);
				scheduleData.setType(type);
				scheduleData.setScript(script);
				scheduleData.setUrl(url);
				scheduleData.setId(id);
				scheduleData.setRowIndex(rowIndexForCBS);	
				//set as enabled when group added for first time in list
				scheduleData.isEnabled = true;
			}
			else
			{
				//only enable the group at the given row
				scheduleData = (SchGroupData)schSchData.getListOfGroupData().get(rowIndexForCBS);
				scheduleData.isEnabled = true;
			}
			schSchData.getRadioBtnGroup().setEnabled(true);
			//enabling button compulsary
			schSchData.getBtnToDelGroup().setEnabled(true);
			schSchData.getBtnToEditGroup().setEnabled(true);
			//updating Num/ pct User for current Group
			updateNumUserAndPct(schSchData,numUser,rowIndexForCBS,isEdit,false);
			
			//balance group users in percentage mode
			balanceUsersInPctMode(schSchData);
			// The first group fills the schedule table with either the scenario list or the
			// group's own list. Later additions only redraw the chart and leave the open schedule
			// table as it was.
			if(schSchData.getListOfGroupData().size() == 1)
			{
				//set table with this gd/scenario data for first group added
				if(schSchData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
				{
					updateScheduleTable(schSchData, schSchData.getScenarioData());
				}
				else
				{
					updateScheduleTable(schSchData, scheduleData);
				}
			}
			else
			{
				updateGraph(schSchData);		 
			}
			Log.debugLog(className,"addOrEditGroup","","","Group name = "+scheduleData.getGPName()+", rowIndex = "+scheduleData.getRowIndex()+", Num User = "+scheduleData.getNumVuser()+", Percentage = "+scheduleData.getPctUser());			
			// The group table is rebuilt, restamping row indexes, and the affected row is
			// selected.
			resetGroupTable(schSchData);			
			setSelectedRow(schSchData,schSchData.getTableGroupName(),rowIndexForCBS,SchScheduleData.TABLE_GROUP);			
		}
		
		catch(Exception e)
		{
			Log.stackTraceLog(className,"addOrEditGroup","","","Exception in addOrEditGroup()",e);
			return false;	
		}
		
		return true;
	}
	
	/**
	 * Rounds half-even to two decimals on the exact binary value of the double: 12.5 gives
	 * '12.50', and 100.0/3 gives '33.33'.
	 */
	public String getNumberFormatForPct(double value)
	{
		BigDecimal bd = new BigDecimal(value);
		bd =bd.setScale(2,BigDecimal.ROUND_HALF_EVEN);
		return bd.toString();
	}
	
	/**
	 * Concurrent-user counts use US grouping with up to three decimals, so 1234.5 gives '1,234.5'.
	 * Other styles show exactly two decimals, so 1234.5 gives '1,234.50'. If formatting throws,
	 * the plain double text is returned.
	 */
	public String getNumberFormatForInt(double value, int schType)
	{
		Log.debugLog(className,"getNumberFormatForInt","","","Method Called. value = "+value+", sType = "+schType);
		NumberFormat formatter = null;
		if(schType == SchScheduleData.FCU_MODE)
		{
			formatter = NumberFormat.getInstance(Locale.US);
		}
		else
		{
			formatter = new DecimalFormat ("#,###,##0.00");
		}
		try
		{
			return formatter.format(value);
		}
		catch(Exception e)
		{
			return (value+"");
		}
	}
	
	/**
	 * Share of numUsers in curCumUsers as a percentage: 25 of 200 gives 12.5. A zero total gives 0
	 * instead of a division by zero.
	 */
	public double getPctOfUsers(double curCumUsers,double numUsers)
	{
		if(curCumUsers == 0)
			return 0;
		return numUsers*HUNDRED_PCT/curCumUsers;
	}
	
	//return number of users for given percentage
	public double getUsersForPct(double curCumUsers, double pct)
	{
		// Inverse of getPctOfUsers: 12.5% of 200 gives 25, and a zero total gives 0.
		if(curCumUsers == 0)
			return 0;
		return curCumUsers*pct/HUNDRED_PCT;
	}
	
	/**
	 * Spinner values may be Long or Integer. A Long is narrowed to int, and any other type fails
	 * the Integer cast.
	 */
	public int getIntValueFromSpinner(JSpinner spinner)
	{
		Object value=spinner.getValue();
		int integerValue=-1;
		if(value instanceof Long)
		{
			integerValue=(int)(((Long)(value)).longValue());
		}
		else
		{
			integerValue=((Integer)(value)).intValue();
		}
		return (integerValue);
	}

	/**
	 * Resets every group, and the scenario data when groups exist, to the default phases of the
	 * current schedule type; custom phases are discarded. Each createDefaultGpData call clears the
	 * phase-name map, so it has to be rebuilt with updatePhaseNames afterwards.
	 */
	public void setGPDataAsPerScenType(SchScheduleData schSchData)
	{
		Log.debugLog(className,"setGPDataAsPerScenType","","","Method Called.");
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		SchGroupData gData;
		for(int i=0; i < listOfGroupData.size(); i++)
		{
			gData = listOfGroupData.get(i);
			createDefaultGpData(schSchData,gData.getGPName(),gData,schSchData.getScenType());
		}
		if(listOfGroupData.size() > 0)
			createDefaultGpData(schSchData,schSchData.getScenarioData().getGPName(),schSchData.getScenarioData(),schSchData.getScenType());
		else
			schSchData.getScenarioData().getListOfPhases().clear();
	}
	
	/** This Method return rowIndex of 1st enabled group&return -1 when no group Enable in table else gpRowIndex
	*/
	public int getRowOfFirstEnabledGroup(SchScheduleData schSchData)
	{
		try
		{
			int gpRowIndex = -1;
			ArrayList<SchGroupData> list = schSchData.getListOfGroupData();
			for(int gpIndex = 0; gpIndex < list.size(); gpIndex++)
			{
				if(list.get(gpIndex).isEnabled)
				{
					gpRowIndex = gpIndex;
					break;
				}
			}
			return (gpRowIndex);
		}
		catch (Exception e)
		{
			Log.stackTraceLog(className,"getRowOfFirstEnabledGroup","","","Exception in getRowOfFirstEnabledGroup()",e);
			return (-1);
		}
	}
	
	/**
	 * Number-mode bookkeeping. Removing subtracts the group's users from the total and drops it
	 * from both lists. Editing subtracts the old count. Adding or editing then adds numUsers and
	 * stores it on the group. Every group's percentage is recomputed against the total for its
	 * style, and rows are renumbered. Example: total 100 with A at 60 and B at 40; editing B to 90
	 * makes the total 150, A 40% and B 60%.
	 */
	private void setUsersInNumberMode(SchScheduleData schSchData,double numUsers,int rowIndex,boolean isEdit,boolean isCBS)
	{
		Log.debugLog(className,"setUsersInNumberMode","","","Method Called. value = "+numUsers+", index = "+rowIndex+", isForRemove = "+isCBS+", isEdit = "+isEdit);
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		if(listOfGroupData.size() == 0)
			return;
		SchGroupData schGpData = listOfGroupData.get(rowIndex);
		double cumUsers = -1;
		if(isCBS)
		{
			Log.debugLog(className,"setUsersInNumberMode","","","Called for remove group, removing users from cumUsers = "+schGpData.getNumVuser());
			//removing current group user from cumUsers
			schSchData.removeUserFromCumUsers(schGpData.getNumVuser());
			listOfGroupData.remove(schGpData);
			// The name removed is the open group's name, not the name at rowIndex, so rowIndex
			// must be the open group's row.
			schSchData.getListOfGroupNames().remove(schSchData.getCurOpenGpName());
		}
		else if(isEdit)
		{
			//removing current group user from cumUsers
			schSchData.removeUserFromCumUsers(schGpData.getNumVuser());
		}
		
		if(isCBS == false)
		{
			//adding current group user to cumUsers
			schSchData.addUserToCumUsers(new Double(numUsers+""));
		}
		
		if(isCBS == false)
		{
			schGpData.setNumVuser(new Double(numUsers+""));
		}
		
		// A lone group is given 100% directly.
		if(listOfGroupData.size() == 1)
		{
			Log.debugLog(className,"setUsersInNumberMode","","","Group data list size is one");
			schGpData = listOfGroupData.get(0);
			schGpData.setPctUser(HUNDRED_PCT);
			schGpData.setRowIndex(0);
		}
		else
		{
			for(int r=0; r < listOfGroupData.size(); r++)
			{
				schGpData = listOfGroupData.get(r);
				// Each share uses the total for the group's own style, so in a mixed schedule
				// concurrent-user and session-rate groups are measured separately.
				cumUsers = schSchData.getCumValue(schGpData.getSType());
				schGpData.setPctUser(getPctOfUsers(cumUsers, schGpData.getNumVuser()));
				schGpData.setRowIndex(r);
			}
		}
		
		/** this is phase based so set curCumUsers in phase based in to its numUsers**/
		if(schSchData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
		{
			cumUsers = schSchData.getCumValue(schSchData.getScenarioData().getSType());
			schSchData.getScenarioData().setNumVuser(cumUsers);
		}
		Log.debugLog(className,"setUsersInNumberMode","","","Current cumUsers = "+cumUsers+", current NumUsers in Group '"+schGpData.getGPName()+"' = "+schGpData.getNumVuser());
	}
	
	
	/**
	 * Percentage mode: the group keeps numPct, and its users become that share of
	 * usersExcludingCurG, which updateNumUserAndPct passes as the schedule total; 30% of 200 gives
	 * 60. The remove path drops the group from both lists without touching the total.
	 */
	private void setUsersInPctMode(SchScheduleData schSchData,double usersExcludingCurG,double numPct,int rowIndex,boolean isCBS)
	{
		Log.debugLog(className,"setUsersInPctMode","","","Method Called. totalUsers = "+usersExcludingCurG+", pct = "+numPct+", index = "+rowIndex);
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		if(listOfGroupData.size() == 0)
			return ;
		SchGroupData schGpData = listOfGroupData.get(rowIndex);
		if(isCBS)
		{
			Log.debugLog(className,"setUsersInPctMode","","","Called for remove group");
			listOfGroupData.remove(schGpData);
			schSchData.getListOfGroupNames().remove(schSchData.getCurOpenGpName());
		}
		else
		{
			schGpData.setPctUser(numPct);
			schGpData.setNumVuser(getUsersForPct(usersExcludingCurG, numPct));
		}
	}

	/**
	 * Auto mode. Scenario-based: every group gets an equal percentage of the total for its style,
	 * so three groups sharing 90 users get 33.33% and 30 users each. Group-based: each group's
	 * users are its own phase peak, and its percentage is that peak over the total. Removal drops
	 * the group first, taking its users off the total only when group-based.
	 */
	private void setUsersInAutoMode(SchScheduleData schSchData,int rowIndex,boolean isEdit,boolean isCBS)
	{
		Log.debugLog(className,"setUsersInAutoMode","","","Method Called.  index = "+rowIndex+", isEdit = "+isEdit+", isForRemove = "+isCBS);
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		if(listOfGroupData.size() == 0)
			return;
		SchGroupData schGpData = listOfGroupData.get(rowIndex);
		if(isCBS)
		{
			Log.debugLog(className,"setUsersInAutoMode","","","Called To remove Group");
			if(schSchData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP)
				schSchData.removeUserFromCumUsers(schGpData.getNumVuser());
			listOfGroupData.remove(schGpData);
			schSchData.getListOfGroupNames().remove(schSchData.getCurOpenGpName());
		}	
		double pct = 0;
		// totalGroups is read after any removal, so the shares are split among the groups that
		// remain.
		int totalGroups = listOfGroupData.size();
		if(schSchData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
		{
			Log.debugLog(className,"setUsersInAutoMode","","","Scenario Based schedule");
			pct =HUNDRED_PCT / totalGroups;
			Log.debugLog(className,"setUsersInAutoMode","","","pctForGroup = "+pct);
			for(int i=0; i < totalGroups; i++)
			{
				schGpData = listOfGroupData.get(i);
				schGpData.setNumVuser(getUsersForPct(schSchData.getCumValue(schGpData.getSType()), pct));
				schGpData.setPctUser(pct);
				schGpData.setRowIndex(i);
			}	
		}
		else
		{
			Log.debugLog(className,"setUsersInAutoMode","","","Group Based schedule");
			if(isCBS == false && isEdit == false)
				schGpData.setNumVuser(0);
			for(int i=0; i < totalGroups; i++)
			{
				schGpData = listOfGroupData.get(i);
				// Users come from the group's own phase peak, so an auto-mode group's count
				// follows its ramp phases, not a typed number.
				double numUsers = getNumUsersForGpAsHWM(schGpData.getListOfPhases());
				schGpData.setNumVuser(numUsers);
				schGpData.setPctUser(getPctOfUsers(schSchData.getCumValue(schGpData.getSType()), numUsers)); 
				schGpData.setRowIndex(i);
			}
		}
	}

	/**
	 * Method is used to add or remove value from cumValue
	 * @param schScheduleData
	 * @param value - value to be add or subtract in cumValue
	 * @param index - index of group on which action is performed
	 * @param isEdit - flag to specify edit or add(in case false)
	 * @param isForRemove - used to pass flag that this method will be used for remove intentionally 
	 * @return boolean true when success and false when failure in method
	 * */
	public boolean updateNumUserAndPct(SchScheduleData schScheduleData, double value, int index, boolean isEdit, boolean isForRemove) 
	{
		// Dispatches on schedule type, schedule-by and distribution mode to the number, percentage
		// or auto helper, then updates the users label. value is a user count in number mode and a
		// percentage in percentage mode; auto mode ignores it. In simple schedules every mode
		// other than number goes to the percentage helper, and advanced group-based percentage
		// mode calls no helper. Session-rate ramp phases then get their step rates recomputed,
		// because an All ramp reads the current total.
		String funNm = "updateNumUserAndPct";
		Log.debugLog(className,funNm,"","","Method Called value = "+value+", index = "+index+", isEdit = "+isEdit+", isForRemove = "+isForRemove);
		try
		{
			// An index outside the group list throws here, and the method returns false after
			// logging.
			SchGroupData groupData = (SchGroupData) schScheduleData.getListOfGroupData().get(index);
			if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) // Simple Type
			{
				Log.debugLog(className,funNm,"","","Simple Type");
				if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) // Scenario Based
				{
					Log.debugLog(className,funNm,"","","Simple Scenario Based");
					if(schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Simple Scenario Based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
						schScheduleData.setUsersToLabel(schScheduleData.getScenarioData().getNumVuser(), schScheduleData.getSType());
					}
					else // Percentage Mode
					{
						Log.debugLog(className,funNm,"","","Simple Scenario Based percentage mode");
						// Percentage mode measures shares against the schedule's total for its
						// style and shows that total on the label.
						double cumValue = schScheduleData.getCumValue(schScheduleData.getSType());
						setUsersInPctMode(schScheduleData,cumValue,value,index,isForRemove);
						schScheduleData.setUsersToLabel(cumValue, schScheduleData.getSType());
					}
				}
				else // Group Based
				{
					Log.debugLog(className,funNm,"","","Simple Group Based");
					if(schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Simple Group Based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
						schScheduleData.setUsersToLabel(new Double(value+"").longValue(), groupData.getSType());
					}
					else // Percentage Mode
					{
						Log.debugLog(className,funNm,"","","Simple Group Based percentage mode");
						double cumValue = schScheduleData.getCumValue(schScheduleData.getSType());
						setUsersInPctMode(schScheduleData,cumValue,value,index,isForRemove);
						schScheduleData.setUsersToLabel(cumValue, groupData.getSType());
					}
				}
			}
			else // Advance Type
			{
				Log.debugLog(className,funNm,"","","Advance Type");
				if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) // Scenario Based
				{
					double cumValue = schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType());
					Log.debugLog(className,funNm,"","","Advance scenario based");
					if(schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Advance scenario based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
					}
					else if(schScheduleData.getDistributionMode() == SchScheduleData.AUTO_MODE) // Auto Mode
					{
						Log.debugLog(className,funNm,"","","Advance scenario based auto mode");
						setUsersInAutoMode(schScheduleData,index,isEdit,isForRemove);
					}
					else
					{
						Log.debugLog(className,funNm,"","","Advance scenario based percentage mode.");
						setUsersInPctMode(schScheduleData,cumValue,value,index,isForRemove);
					}
					schScheduleData.setUsersToLabel(schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType()), schScheduleData.getScenarioData().getSType());
				}
				else // group based
				{
					Log.debugLog(className,funNm,"","","Advance group based");
					if(schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Advance group based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
						schScheduleData.setUsersToLabel(groupData.getNumVuser(),groupData.getSType());
					}
					else if(schScheduleData.getDistributionMode() == SchScheduleData.AUTO_MODE) // Auto Mode
					{
						Log.debugLog(className,funNm,"","","Advance group based auto mode");
						setUsersInAutoMode(schScheduleData,index,isEdit,isForRemove);
						schScheduleData.setUsersToLabel(groupData.getNumVuser(),groupData.getSType());
					}
				}
			}
			
			// A scenario schedule keeps its ramp phases on the scenario data, so that object gets
			// the session-rate refresh.
			if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
			{
				groupData = schScheduleData.getScenarioData();
			}

			// Each ramp phase is passed back through its setter with its own stored values, which
			// recomputes its user rate and interval.
			if(groupData.getSType() == SchScheduleData.FSR_MODE) // FSR
			{
				ArrayList temp =  groupData.getListOfPhases();
				for(int i=0;i<temp.size();i++)
				{
					SchPhaseData sPDataToProc = (SchPhaseData)temp.get(i);
					int phaseType = sPDataToProc.getPhaseType();
					if(phaseType == SchPhaseData.PHASE_RAMP_UP) // ramp up
					{
						setRampUpDataForFSR(schScheduleData, groupData, sPDataToProc, sPDataToProc.getRampUpInTime(), sPDataToProc.getRampUpNumSecOrStepsFSR(), sPDataToProc.getRampUpType(), sPDataToProc.getRampUpMode());
					}
					else if(phaseType == SchPhaseData.PHASE_RAMP_DOWN) // ramp down
					{
						setRampDownDataForFSR(schScheduleData, groupData, sPDataToProc, sPDataToProc.getRampDownInTime(), sPDataToProc.getRampDownNumSecOrStepsFSR(), sPDataToProc.getRampDownType(), sPDataToProc.getRampDownMode());
					}
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className,funNm,"","","Exception in updateNumUserAndPct",e);
			return false;
		}
		return true;
	}

	/**
	 * Method update all phase names.
	 * @param schScheduleData
	 * */
	public void updatePhaseNames(SchScheduleData schScheduleData) 
	{
		// Rebuilds the phase-name map from scratch. Scenario-based, each scenario phase maps to
		// 'Scenario schedule'. Group-based, each phase maps to its group name and is re-linked to
		// its group. A name used in two groups keeps the later group.
		String funNm = "updatePhaseNames";
		Log.debugLog(className,funNm,"","","Method Called");
		HashMap mapOfPhaseNames = schScheduleData.getMapOfPhaseNames();
		mapOfPhaseNames.clear();
		if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) // Scenario Based
		{
			for(int i =0;i<schScheduleData.getScenarioData().getListOfPhases().size();i++)
			{
				mapOfPhaseNames.put(((SchPhaseData)schScheduleData.getScenarioData().getListOfPhases().get(i)).getPhaseName(),"Scenario schedule");
			}
		}
		else // Group Based
		{
			for(int i=0; i<schScheduleData.getListOfGroupData().size();i++)
			{
				SchGroupData tempGroupData = (SchGroupData)schScheduleData.getListOfGroupData().get(i);
				for(int j=0;j<tempGroupData.getListOfPhases().size();j++)
				{
					SchPhaseData tempPhaseData = (SchPhaseData)tempGroupData.getListOfPhases().get(j);
					tempPhaseData.setGroupData(tempGroupData);
					tempPhaseData.setGPName(tempGroupData.getGPName());
					mapOfPhaseNames.put(tempPhaseData.getPhaseName(), tempGroupData.getGPName());
				}
			}
		}
	}
	
	/**
	 * Method is used to change schedule style of a group; its phases are reset to a default start phase
	 * @param schScheduleData
	 * @param sGDData
	 * @param styleMode
	 */
	private void convertGrpSType(SchScheduleData schScheduleData, SchGroupData sGDData,int styleMode) {
		// Replaces the group's phases with a single default start phase.
		ArrayList temp = sGDData.getListOfPhases();
		temp.clear();
		SchPhaseData sPData = createDefaultStartPhase(sGDData, schScheduleData);
		temp.add(sPData);
		if(!schScheduleData.getIsHWMDependent())
		{ 
		}
	}
	
	/**
	 * Updates the GUI
	 * @param schScheduleData
	 */
	public void updateFullGUI(SchScheduleData schScheduleData) 
	{
		// Recomputes the whole editor from the model, as applyAtRunTime does after the server
		// returns new Properties. Each group goes through updateNumUserAndPct as an edit with its
		// stored percentage (percentage mode) or count, so percentages and totals are rederived
		// from stored values. Users are then rebalanced, and the chart, group table, label,
		// phase-name map and schedule table are redrawn.
		String funNm = "updateFullGUI";
		Log.debugLog(className,funNm,"","","Method Called");
		HashMap mapOfPhaseNames = schScheduleData.getMapOfPhaseNames();
		mapOfPhaseNames.clear();
		for(int i=0; i< schScheduleData.getListOfGroupData().size();i++)
		{
			SchGroupData tempGroupData = (SchGroupData)schScheduleData.getListOfGroupData().get(i);
			double pctOrNumSpawnedUsers = -1.0; 
			if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) // Group Based
			{
				for(int j=0;j<tempGroupData.getListOfPhases().size();j++)
				{
					SchPhaseData tempPhaseData = (SchPhaseData)tempGroupData.getListOfPhases().get(j);
					mapOfPhaseNames.put(tempPhaseData.getPhaseName(), tempPhaseData.getGPName());
				}
			}
			if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) // Percentage Mode
			{
				pctOrNumSpawnedUsers = tempGroupData.getPctUser();
			}
			else
			{
				pctOrNumSpawnedUsers = tempGroupData.getNumVuser();	
			}
			updateNumUserAndPct(schScheduleData,pctOrNumSpawnedUsers,i,true,false);
		}
		balanceUsersInPctMode(schScheduleData);
		updateGraph(schScheduleData);
		resetGroupTable(schScheduleData);
		if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) // Scenario Based
		{
			schScheduleData.setUsersToLabel(schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType()), schScheduleData.getScenarioData().getSType());
			for(int i =0;i<schScheduleData.getScenarioData().getListOfPhases().size();i++)
			{
				mapOfPhaseNames.put(((SchPhaseData)schScheduleData.getScenarioData().getListOfPhases().get(i)).getPhaseName(),"Scenario schedule");
			}
			updateScheduleTable(schScheduleData,schScheduleData.getScenarioData());
		}
		else // Group Based
		{
			SchGroupData group = null;
			if(schScheduleData.getListOfGroupData().size()>0)
			{
				group = schScheduleData.getCurGroupData();
				// Without a current group, the first row is selected and group 0 is shown.
				if(group == null)
				{
					setSelectedRow(schScheduleData,schScheduleData.getTableGroupName(),0,SchScheduleData.TABLE_GROUP);
					group = (SchGroupData)schScheduleData.getListOfGroupData().get(0);
				}
				schScheduleData.setUsersToLabel(group.getNumVuser(), group.getSType());
				updateScheduleTable(schScheduleData,group);
			}
		}
	}

	/**
	 * Method used to update number of users in group
	 * @param numberOfUsersToUpdate
	 * @param schScheduleData
	 * @param isUpdateAll - used to distribute all available users to all groups taking into consideration pct vuser of the group
	 * @param index index of group for which number of users to be updated
	 */
	public void updateNumberOfUsersInGp(double numberOfUsersToUpdate, SchScheduleData schScheduleData, boolean isUpdateAll, int index)
	{
		// Sets user counts after the peak changes. With isUpdateAll the total is spread over all
		// groups: percentage mode keeps each group's percentage, and other modes give every group
		// an equal share, so 90 users over three groups gives 30 each at 33.33%. The total is then
		// stored on the schedule and the scenario data. Otherwise only the group at index gets the
		// new count, totals are recomputed and percentages rederived, so groups of 30 and 70
		// become 30% and 70%.
		String funNm = "updateNumberOfUsersInGp";
		try
		{
			double usersAsPerPct = 0;
			double totalUsers = numberOfUsersToUpdate;
			Log.debugLog(className,funNm,"","","Method Called totalUsers = "+totalUsers+", isUpdateAll = "+isUpdateAll+", index = "+index);
			ArrayList listOfGroupData = schScheduleData.getListOfGroupData();
			// With no groups there is nothing to distribute.
			if(listOfGroupData.size() <= 0)
			{
				return;
			}
			
			int groupType = schScheduleData.getScenarioData().getSType();
			if(isUpdateAll)
			{
				// Equal share for modes other than percentage: 100 divided by the group count, for
				// example 25 for four groups.
				double xT = HUNDRED_PCT/listOfGroupData.size();
				for(int i=0; i < listOfGroupData.size() ;i++)
				{
					SchGroupData groupData = (SchGroupData)listOfGroupData.get(i);
					usersAsPerPct = getUsersForPct(totalUsers, groupData.getPctUser());
					if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) // Percentage Mode
					{
						usersAsPerPct = getUsersForPct(totalUsers, groupData.getPctUser());
					}
					else // other modes: equal share for every group
					{
						usersAsPerPct = getUsersForPct(totalUsers, xT);
						groupData.setPctUser(xT);
					}

					groupData.setNumVuser(usersAsPerPct);
					groupData.setRowIndex(i);
				}
				// The new total is stored under the scenario data's style.
				schScheduleData.setCumValue(totalUsers, groupType);
				schScheduleData.getScenarioData().setNumVuser(totalUsers);
			}
			else
			{
				Log.debugLog(className,funNm,"","","Simple Group Based Auto mode");
				SchGroupData groupData = (SchGroupData)listOfGroupData.get(index);
				groupData.setNumVuser(totalUsers);
				groupType = groupData.getSType();
				// setCumUsers leaves a mixed-style schedule unchanged, so there the stored total,
				// and with it the percentages below, are the values from before this change.
				setCumUsers(schScheduleData);
				double cumValue = schScheduleData.getCumValue(groupData.getSType());
				if(listOfGroupData.size() == 1)
				{
					groupData.setPctUser(HUNDRED_PCT);
				}
				else
				{
					for(int i=0;i<listOfGroupData.size();i++)
					{
						SchGroupData tempGroupData = (SchGroupData)listOfGroupData.get(i);
						tempGroupData.setPctUser(getPctOfUsers(cumValue, tempGroupData.getNumVuser()));
					}
				}
			}
			schScheduleData.setUsersToLabel(totalUsers,groupType);
			balanceUsersInPctMode(schScheduleData);
			resetGroupTable(schScheduleData);
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className,funNm,"","","Exception in updateNumberOfUsersInGp",e);
		}
	}
	

	/**
	 * Returns a copy of the groups reordered so that a group starting after another comes after
	 * it, and changes listOfGpNames and the row indexes in place to match. A follower found before
	 * its parent trades places with it: B at row 0 running after A at row 1 becomes A at 0 and B
	 * at 1. Any other group that has followers and is not at row 0 is moved to the front.
	 */
	public ArrayList getListOfGpInSortedOrder(ArrayList gpData, ArrayList listOfGpNames)
	{
		String funNm = "getListOfGpInSortedOrder";
		Log.debugLog(className,funNm,"","","Method Called");
		ArrayList sortedArray = new ArrayList(gpData);
		for(int index=0;index<gpData.size();index++)
		{
			SchGroupData groupData = (SchGroupData)gpData.get(index);
			int rowIndex = groupData.getRowIndex();
			Log.debugLog(className,funNm,"","","Group = "+groupData.getGPName()+" for index = "+rowIndex);
			int startupMode = groupData.getStartUpMode();
			if((startupMode == 2) || (startupMode == 3)) // starts after another group
			{
				SchGroupData groupToAdjustRowIndex = groupData.getRunAfterGroup();
				int runAfterIndex = groupToAdjustRowIndex.getRowIndex();
				Log.debugLog(className,funNm,"","","Group = "+groupData.getGPName()+" for index = "+rowIndex+" , run after group = "+groupToAdjustRowIndex.getGPName()+" for index = "+runAfterIndex);
				if(rowIndex < runAfterIndex)
				{
					// Both the copy and the name list swap, and the two groups trade row indexes
					// so later iterations see the new rows.
					Collections.swap(sortedArray, rowIndex, runAfterIndex);
					Collections.swap(listOfGpNames, rowIndex, runAfterIndex);
					groupData.setRowIndex(runAfterIndex);
					groupToAdjustRowIndex.setRowIndex(rowIndex);
				}
			}
			else if((rowIndex != 0))
			{
				ArrayList listProcededGrp = groupData.getListProcededGrp();
				if(listProcededGrp.size()>0)
				{
					// Adding at 0 shifts the group's old entry to rowIndex + 1, which is the entry
					// removed next: a group at row 2 goes to 0, and its old copy, now at 3, is
					// dropped.
					sortedArray.add(0, groupData);
					listOfGpNames.add(0,groupData.getGPName());
					sortedArray.remove(rowIndex+1);
					listOfGpNames.remove(rowIndex+1);
					groupData.setRowIndex(0);
				}
			}
		}
		return sortedArray;
	}
	
	/**
	 * Updates graph
	 * @param schScheduleData
	 */
	public void updateGraph(SchScheduleData schScheduleData)
	{
		// Redraws the chart. When groups exist, their schedule records are parsed so that a group
		// starting after another is listed after it. Group-based, each group becomes a series in
		// that order; with no groups, a null series is added at 0. Scenario-based, the scenario
		// data is the only series.
		String funNm = "updateGraph";
		Log.debugLog(className,funNm,"","","Method Called");
		ArrayList listOfGroupToBeDrawn = new ArrayList(schScheduleData.getListOfGroupNames());
		ArrayList listOfData = new ArrayList();
		ArrayList drawnArrayList = new ArrayList();
		String[][] loadProfile = null;
		if(schScheduleData.getListOfGroupData().size() == 0)
		{
		}
		else
		{
			loadProfile = getSchedule2DArray(getScheduleStr(schScheduleData));
			// getSortedGroupArr puts parents before followers, so a group that starts after
			// another is drawn after it.
			drawnArrayList = getSortedGroupArr(listOfGroupToBeDrawn, schScheduleData, loadProfile);
			if(drawnArrayList.size() != 0)
			{
				for(int i=0;i<drawnArrayList.size();i++)
				{
					listOfData.add(getGroupDataByGroupName(schScheduleData, drawnArrayList.get(i).toString().trim()));
				}
			}
		}
		SchGraph graph = 	new SchGraph("test",schScheduleData,drawnArrayList);
		graph.clearGraph(schScheduleData.getChart());	
		if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) // Group Based
		{
			if(listOfData.size() == 0)
			{
				graph.addGroupSeriesToDataSet(null,schScheduleData.getChart(),0);
			}
			for(int i=0;i<listOfData.size();i++)
			{
				SchGroupData groupData = (SchGroupData)listOfData.get(i);
				graph.addGroupSeriesToDataSet(groupData,schScheduleData.getChart(),i);
				// The row index is reset to the group's place in the data list, not its place in
				// the drawing order.
				groupData.setRowIndex(schScheduleData.getListOfGroupData().indexOf(groupData));
			}
		}
		else // Scenario Based
		{
			graph.addGroupSeriesToDataSet(schScheduleData.getScenarioData(),schScheduleData.getChart(),0);
		}		
	}

	/**
	 * Animates a red vertical line across the chart starting at currDateTime. It walks each pair
	 * of neighbouring x values in every series and moves the line in 50 steps with a sleep between
	 * steps. The calling thread is blocked for the whole run. Intervals already behind the line
	 * are skipped, and at the end the line is left at the last x reached.
	 */
	public void setVerticalBar2(JFreeChart chart, Date currDateTime)
	{
		String funNm = "setVerticalBar";
		Log.debugLog(className,funNm,"","","Method Called. currDateTime = "+ currDateTime);
		double dataValue = 					-1.0;
		double prevItemDataValue = 			-1.0;
		int loopCounter = 					50;
		XYLineAnnotation annoLine = 	null;
		int sleepTime;
		
		prevItemDataValue = currDateTime.getTime();
		
		Log.debugLog(className,funNm,"","","prevDataValue = "+prevItemDataValue);
		{
			if (prevItemDataValue != -1.0){
				Log.debugLog(className,funNm,"","","Set vertical line first time.");
				// The first line marks currDateTime before any interval is walked.
				annoLine = new XYLineAnnotation(prevItemDataValue, 0, prevItemDataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
				chart.getXYPlot().addAnnotation(annoLine);
			}

			
			for(int cnt_ds = 0; cnt_ds < chart.getXYPlot().getDatasetCount(); cnt_ds++)
			{
				XYDataset xyDataset = chart.getXYPlot().getDataset(cnt_ds);
				for(int i = 0; i < xyDataset.getSeriesCount(); i++)
				{
					for(int j = 0; j<xyDataset.getItemCount(i)-1; j++)
					{
						Log.debugLog(className,funNm,"","","Current data value = "+xyDataset.getX(i,j));
						dataValue = Double.parseDouble(""+xyDataset.getX(i,j));
						double nextDataValue = Double.parseDouble(""+xyDataset.getX(i,j+1));
						double diffBetweenSamples = nextDataValue - dataValue;
						// Each interval between adjacent samples is drawn in loopCounter steps.
						// For samples 10000 ms apart and 50 steps, sleepTime is 200 ms. The count
						// is reset to 50 first, because the overlap branch below decrements it.
						loopCounter = 50;
						sleepTime = (int) (diffBetweenSamples / loopCounter);

						if (prevItemDataValue != -1.0)
						{
							Log.debugLog(className,funNm,"","","Current dataValue = "+dataValue+", prevDataValue = "+prevItemDataValue+", nextDataValue = "+nextDataValue);
							Log.debugLog(className,funNm,"","","Current dataValue = "+new Date((long)dataValue)+", prevDataValue = "+new Date((long)prevItemDataValue)+", nextDataValue = "+new Date((long)nextDataValue));
							// An interval that straddles the line first advances silently to the
							// line's position. Example: line at 5000 and samples at 0 and 10000
							// give steps of 200; 25 silent steps reach 5000, and the remaining 25
							// steps are drawn out to 10000.
							if((dataValue <= prevItemDataValue) && nextDataValue > prevItemDataValue)
							{
								Log.debugLog(className,funNm,"","","Skipping overlap group data.");
								while(dataValue<prevItemDataValue && loopCounter > 0)
								{
									dataValue = dataValue+sleepTime;
									loopCounter--;
								}
							}
							else if ((dataValue>prevItemDataValue) && (nextDataValue>prevItemDataValue))
							{
								// The interval lies wholly after the line, so the step size is
								// recomputed over the distance from the line to the next sample.
								Log.debugLog(className,funNm,"","","second condition");
								sleepTime = (int) ((nextDataValue - prevItemDataValue ) / loopCounter);
								diffBetweenSamples = nextDataValue - prevItemDataValue;
							}
							else if ((dataValue<prevItemDataValue) && (nextDataValue<prevItemDataValue))
							{
								// Both samples are behind the line, so nothing is drawn for this
								// interval.
								Log.debugLog(className,funNm,"","","last condition");
								dataValue = nextDataValue;
								continue;
							}
							else
							{
								continue;
							}
							
						}
						Log.debugLog(className,funNm,"","","Difference betwen data samples = "+diffBetweenSamples+", sleepTime = "+sleepTime);
						for(int cntLC = 0; cntLC < loopCounter; cntLC++)
						{	
							// Each step clears every annotation on the plot, not only this line,
							// before drawing the new one.
							if (annoLine != null){
								chart.getXYPlot().clearAnnotations()	;
							}
							annoLine = new XYLineAnnotation(dataValue, 0, dataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
							chart.getXYPlot().addAnnotation(annoLine);
							try
					         {
								Thread.sleep(sleepTime);
					         }
					        catch(InterruptedException ie)
							{
								Log.stackTraceLog(className,funNm,"","",  "Exception - ",ie);
					        }
							dataValue = dataValue+sleepTime;
						}
						
						// The line's position becomes the reference for the next interval.
						prevItemDataValue = dataValue;
					}
					
				}
			}
		}
		
		if (annoLine != null){
			chart.getXYPlot().clearAnnotations()	;
		}
		
		annoLine = new XYLineAnnotation(dataValue, 0, dataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
		chart.getXYPlot().addAnnotation(annoLine);		
	}

	/**
	 * Moves a red vertical line from currDateTime toward the latest x value in the chart, one
	 * second at a time. Each step sleeps one second and stores the new position as the schedule's
	 * current running date. It stops early, leaving the line where it was, when the test run is
	 * over or paused; otherwise the line ends at the last x value. The calling thread is blocked
	 * while it runs.
	 */
	public void setVerticalBar(JFreeChart chart, Date currDateTime, TestRunData testRunData, SchScheduleData schScheduleData)
	{
		String funNm = "setVerticalBar";
		Log.debugLog(className,funNm,"","","Method Called. currDateTime = "+ currDateTime);
		double dataValue = 					-1.0;
		double currDataValue = 				-1.0;
		double prevDataValue = 				-1.0;
		
		prevDataValue = currDateTime.getTime();
		
		int loopCounter = 					0;
		XYLineAnnotation annoLine = 	null;
		int sleepTime = 					ONE_SECOND;
		
		boolean needToDrawVBar = 			true;
		
		// find the latest x value over all series
		double maxTime = -1.0; 
		for(int cnt_ds = 0; cnt_ds < chart.getXYPlot().getDatasetCount(); cnt_ds++)
		{
			XYDataset xyDataset = chart.getXYPlot().getDataset(cnt_ds);
			for(int i = 0; i < xyDataset.getSeriesCount(); i++)
			{
				for(int j = 0; j<xyDataset.getItemCount(i); j++)
				{
					dataValue = Double.parseDouble(""+xyDataset.getX(i,j));
					if (maxTime < dataValue)
						maxTime = dataValue;
				}
			}
		}
		
		Log.debugLog(className,funNm,"","","prevDataValue = "+prevDataValue);
		if (prevDataValue != -1.0){
			Log.debugLog(className,funNm,"","","Set vertical line first time.");
			annoLine = new XYLineAnnotation(prevDataValue, 0, prevDataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
			chart.getXYPlot().addAnnotation(annoLine);
		}

		currDataValue = prevDataValue;
		// Already at or past the last x value: the line is drawn there, and the loop below does
		// not run.
		if (maxTime > currDataValue)
		{
			// Whole seconds between the line and the last x value, so a 30.5 s gap gives 30 steps.
			loopCounter = (int) ((maxTime - currDataValue) / sleepTime);
		}
		else
		{
			currDataValue = maxTime;
			schScheduleData.setCurrentRunningDate(new Date((long)maxTime));
			annoLine = new XYLineAnnotation(maxTime, 0, maxTime,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
			chart.getXYPlot().addAnnotation(annoLine);
		}
		
		Log.debugLog(className,funNm,"","","sleepTime = "+sleepTime+", maxDataValue = "+maxTime+", currDataValue = "+currDataValue+", loopCounter = "+loopCounter);
		schScheduleData.setCurrentRunningDate(new Date((long)currDataValue));
		for(int cntLC = 0; cntLC < loopCounter; cntLC++)
		{	
			if (currDataValue > maxTime)
			{
				Log.debugLog(className,funNm,"","","CurDataTime is coming more than maxDataValue curTime = "+ new Date((long)currDataValue)+", maxTime = "+ new Date((long)maxTime));
				schScheduleData.setCurrentRunningDate(new Date((long)maxTime));
				annoLine = new XYLineAnnotation(maxTime, 0, maxTime,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
				chart.getXYPlot().addAnnotation(annoLine);
				break;
			}
			// testRunData may be null, in which case only reaching the end of the data stops the
			// loop.
			if(testRunData != null && testRunData.isTestRunIsOver())
			{
				Log.debugLog(className,funNm,"","","Test run is over");
				needToDrawVBar = false;
				break;
			}
			else if(testRunData != null && testRunData.testCtrlData.isPaused())
			{
				Log.debugLog(className,funNm,"","","Test run is paused");
				needToDrawVBar = false;
				break;
			}
			try
	         {
				Thread.sleep(sleepTime);
	         }
	        catch(InterruptedException ie)
			{
				Log.stackTraceLog(className,funNm,"","",  "Exception - ",ie);
	        }
			currDataValue = currDataValue+sleepTime;
			if (annoLine != null)
			{
				chart.getXYPlot().clearAnnotations()	;
			}
			// The running date is updated together with the line on every step.
			schScheduleData.setCurrentRunningDate(new Date((long)currDataValue));
			annoLine = new XYLineAnnotation(currDataValue, 0, currDataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
			chart.getXYPlot().addAnnotation(annoLine);
		}
		
		if(needToDrawVBar == false)
		{
			return;
		}
		
		if (annoLine != null){
			chart.getXYPlot().clearAnnotations();
		}
		
		annoLine = new XYLineAnnotation(maxTime, 0, maxTime,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
		chart.getXYPlot().addAnnotation(annoLine);
	}

	/*
	* Holds no state besides the log name. Every method works on the schedule objects passed in and
	* changes them in place.
	*/
	//will balance user when in % mode
	public void balanceUsersInPctMode(SchScheduleData scheduleData){
		// Hands out whole users lost to rounding when percentages turn into counts. It applies
		// only to fixed concurrent users in percentage mode or scenario-based auto mode. It also
		// needs the group percentages to sum above 99 and the group counts to differ from the
		// total; for advanced schedules the total is the scenario's peak.
		Log.debugLog(className,"balanceUsersInPctMode","","","Method Called.");
		double cumUsers = 0, totalUsers = 0, left = 0, currentUsers;
		int i, max_id = -1;
		double max = -1;
		double max_temp = -1;

		if (scheduleData.getDistributionMode() == SchScheduleData.NUM_MODE || (scheduleData.getDistributionMode() == SchScheduleData.AUTO_MODE && scheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP)) {
		  Log.debugLog(className,"balanceUsersInPctMode","","","This is num mode so no need to move further.");
		  return;
		}
		if (scheduleData.getSType() != SchScheduleData.FCU_MODE) {
			Log.debugLog(className,"balanceUsersInPctMode","","","This is not FCU mode no need to move further.");
			return;
		}

		ArrayList listOfGroupData = scheduleData.getListOfGroupData();
		SchGroupData tempData;

		cumUsers = scheduleData.getCumValue(scheduleData.getSType()); 
		totalUsers = getTotalNumUsersOfGrps(listOfGroupData);

		double pctOfTotalUsers = getTotelPctOfGrps(listOfGroupData);

		if (scheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) {
		  // Advanced schedules use the scenario phases' peak as the total; a peak of zero or
		  // below, including -1 from an oversized ramp down, stops here.
		  cumUsers = getNumUsersForGpAsHWM(scheduleData.getScenarioData().getListOfPhases());
		  if (cumUsers <= 0) {
		    Log.debugLog(className,"balanceUsersInPctMode","","","CumUsers is cominng less than zero");
		    return;
		  }
		}
		Log.debugLog(className,"balanceUsersInPctMode","","","cumUsers = " + cumUsers + ", totalUsers = " + totalUsers);
		// A percentage total of 99 or below means no rebalancing. Above that, counts are fixed up
		// only when they differ from the total.
		if (pctOfTotalUsers == HUNDRED_PCT || pctOfTotalUsers > 99) {
		  Log.debugLog(className,"balanceUsersInPctMode","","","Percentage is 100, checking users");
		  if (totalUsers == cumUsers) {
		  	return;
		  }
		}else{
		  return;
		}
		
		// A negative left adds no user. A fractional left never reaches zero, so the loop adds one
		// user and then stops at the left < 0 check.
		left = cumUsers - totalUsers;
		ArrayList indexInUsed = new ArrayList();
		Log.debugLog(className,"balanceUsersInPctMode","","","left = " + left);
		// Largest remainder: each round gives one user to the unused group whose exact share has
		// the largest fractional part, and ties go to the lower row because of the strict
		// comparison. Example: total 10, three groups at 33.33% holding 3, 3 and 3. Each share is
		// 3.333, left is 1, and the first group goes to 4.
		while(left > 0){
			// finding which unused index has the max fractional part
			for(i =0; i<listOfGroupData.size(); i++){
			  currentUsers = ((cumUsers)*((SchGroupData)listOfGroupData.get(i)).getPctUser())/HUNDRED_PCT;
			  // indexInUsed holds rows as strings and keeps a group from getting a second extra
			  // user.
			  if(!indexInUsed.contains(i+"")){
			    max_temp = currentUsers - (long)currentUsers;
			    if(max_temp > max){
			      max = max_temp;
			      Log.debugLog(className,"balanceUsersInPctMode","","","Max_id = "+max_id+", i = "+i);
			      max_id = i;
			    }
			  }
			}
			left -= 1;
			tempData = (SchGroupData)listOfGroupData.get(max_id);
			indexInUsed.add(max_id+"");
			Log.debugLog(className,"balanceUsersInPctMode","","","Setting current Users for group - '"+tempData.getGPName()+"' from - (" + tempData.getNumVuser()+") to - (" + (tempData.getNumVuser() + 1)+") , for index = "+max_id+", left = "+left);
			//setting it +1
			tempData.setNumVuser(tempData.getNumVuser() + 1);
			max = -1;
		  max_temp = -1;
			if(left < 0){
			  Log.errorLog(className,"balanceUsersInPctMode","","","Error left is coming negative for group - '"+tempData.getGPName()+"' from - (" + tempData.getNumVuser()+") to - (" + (tempData.getNumVuser() + 1)+") , for index = "+max_id+", left = "+left);
			  break;
			}
		}
		return;
	}
	
	/*
	 returns num of users for the group depending upon type schedule.
	*/
	public double getNumUsersForGpAsHWM(ArrayList allPhases) {
		// Walks the phases in order with a running count: ramp ups add, ramp downs subtract, and
		// an All ramp down resets the count to zero. Returns the highest count reached; +10, +20,
		// -15, +10 runs 10, 30, 15, 25 and returns 30. Returns -1 when a ramp down takes the count
		// below zero. Also stamps each phase's row index with its position.
		SchPhaseData phaseData;
		Log.debugLog(className,"getNumUsersForGpAsHWM","","","Method Called. list size = "+allPhases.size());
		int i = 0, phaseType;
		double users = 0, hwmUsers =0;
		for(i = 0; i<allPhases.size(); i++){
			phaseData = (SchPhaseData)allPhases.get(i);
			phaseType = phaseData.getPhaseType();
			phaseData.setRowIndex(i);
			if(phaseType == SchPhaseData.PHASE_RAMP_UP){
				users += phaseData.getRampUpNumUser();
				if(users > hwmUsers){
					hwmUsers = users;
				}
				Log.debugLog(className,"getNumUsersForGpAsHWM","","","hwmUsers = "+hwmUsers+", users = "+users);
			}else if(phaseType == SchPhaseData.PHASE_RAMP_DOWN){
			  // An All ramp down with nothing running, such as one right after the start, makes
			  // the list invalid.
			  if(phaseData.getRampDownNumUser() == SchPhaseData.RAMP_DOWN_ALL_USER) {
          if (users > 0) {
            users = 0;
          } else {
            return -1;
          }
			  } else {
			    users -= phaseData.getRampDownNumUser();
			  }
			  if (users < 0) {
			    return -1;
			  }
			}
		}
		Log.debugLog(className,"getNumUsersForGpAsHWM","","","returning  users = "+hwmUsers);
		return hwmUsers;
	}

	/**
	 * Running count after the last phase, using the same add, subtract and All-reset rules as the
	 * peak helper but without its -1 checks: +10, +20, -15 gives 15.
	 */
	public double getActiveUsers(SchGroupData groupData) {
		SchPhaseData phaseData;
    double users = 0;
    ArrayList allPhases = groupData.getListOfPhases();
    int i, phaseType;
    
    for(i = 0; i<allPhases.size(); i++){
      phaseData = (SchPhaseData)allPhases.get(i);
      phaseType = phaseData.getPhaseType();
      if(phaseType == SchPhaseData.PHASE_RAMP_UP){
        users += phaseData.getRampUpNumUser();
      } else if(phaseType == SchPhaseData.PHASE_RAMP_DOWN){
        if(phaseData.getRampDownNumUser() == SchPhaseData.RAMP_DOWN_ALL_USER) {
          users = 0;
        } else {
          users -= phaseData.getRampDownNumUser();
        }
      }
    }
    Log.debugLog(className,"getActiveUsers","","","returning  users = "+users);
    return users;
	}
	
	/*
	returns the total percentage of all group
	*/
	public double getTotelPctOfGrps(ArrayList list){
		// Sum of group percentages, counting disabled groups as well.
		Log.debugLog(className,"getTotelPctOfGrps","","","Method Called.");
		SchGroupData grpData;
		double sumPct = 0;
		int i = 0;
		for (i = 0; i<list.size(); i++){
			grpData = (SchGroupData)list.get(i);
			sumPct += grpData.getPctUser();
		}
		return sumPct;
	}
	/*
	 returns the total number of Users of all groups
	*/
	public double getTotalNumUsersOfGrps(ArrayList list){
		// Sum of group user counts, counting disabled groups as well.
		Log.debugLog(className,"getTotalNumUsersOfGrps","","","Method Called. list size = "+list.size());
		SchGroupData grpData;
		double totalUsers = 0;
		int i = 0;
		for (i = 0; i<list.size(); i++){
			grpData = (SchGroupData)list.get(i);
			totalUsers += grpData.getNumVuser();
		}
		return totalUsers;
	}
	/**
     * Method add the navigation button for navigation panel
      * @return JButton
      */
    public  JButton makeNavigationButton(String img_source, String actionCommand, String toolTipText, boolean enable,  ActionListener listener) {
       // The icon is loaded from the client jar by path. The button reports actionCommand to the
       // given listener and starts enabled or disabled as requested.
       ImageIcon imgName = ClientUtils.getImgIconFromJar(img_source);
       //create an image icon
       JButton Nbutton = new JButton();  //create button
       Nbutton.setActionCommand(actionCommand);   //set button name
       Nbutton.setToolTipText(toolTipText);   // set tool tip text for button
       Nbutton.addActionListener(listener);    //add action listener
       Nbutton.setIcon(imgName);     //set image on the button
       Nbutton.setEnabled(enable);   //enable/disable button
       return Nbutton;
    }
    
   
	  /**
	   * Refills the schedule table from gpData's phases, one row per phase. The matching label
	   * helper builds each row's text and also writes values back into the phase and registers its
	   * name. Those helpers look up phase i in the scenario data or the current group, not in
	   * gpData, so gpData must be that same object. A null gpData is logged and ignored; an empty
	   * list clears the table.
	   */
	  public void updateScheduleTable(SchScheduleData scheduleData,SchGroupData gpData) {
      Log.debugLog(className,"updateScheduleTable","","","Method Called. schedule By = "+scheduleData.getScheduleBy());
	    SchPhaseData phaseData = null;
	    JTable curTable = scheduleData.getTableSchedule();
	    ArrayList tempList = new ArrayList();
	    
	    if (gpData == null) {
	      Log.errorLog(className,"updateScheduleTable","","","Null Group data");
	      return;
	    }
	 
	    tempList = gpData.getListOfPhases();
	 
	    DefaultTableModel tableModel = (DefaultTableModel) curTable.getModel();
	 
	    /*update schedule table*/
	    Log.debugLog(className,"updateScheduleTable","","","Phase list size = " + tempList.size());
	
	    //to check at creation the list in empty
	    if (tempList.size()== 0) {
	      Log.debugLog(className,"updateScheduleTable","","","listPhase is empty");
	      tableModel.getDataVector().clear();
	      curTable.removeAll();
	      curTable.repaint();
	      curTable.revalidate();
	      return;
	    }
	    // The current phase index is cleared, and the selection listener is detached while rows
	    // are added so that filling the table does not reach the schedule listener.
	    scheduleData.setCurPhaseIndex(-1);
	    tableModel.getDataVector().removeAllElements();
	    //to remove listener 
	    curTable.getSelectionModel().removeListSelectionListener(scheduleData.getListSelectionListenerForSchedule());
	    
	    for (int i = 0; i < tempList.size(); i++) {
	      phaseData = (SchPhaseData) tempList.get(i);
	      phaseData.setRowIndex(i);
	      phaseData.setGroupData(gpData);
	      phaseData.setGPName(gpData.getGPName());
	      if (phaseData.getPhaseType() == SchPhaseData.PHASE_START)
	        tableModel.addRow(getStartGpLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_UP)
	        tableModel.addRow(getRampUpLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == SchPhaseData.PHASE_STABILIZATION)
	        tableModel.addRow(getStabilizationLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RUN_TIME)
	        tableModel.addRow(getRunTimeLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_DOWN)
	        tableModel.addRow(getRampDownLabelToGUI(scheduleData, i));
	    }
	    // put back listener
	    curTable.getSelectionModel().addListSelectionListener(scheduleData.getListSelectionListenerForSchedule());
      // Row 0 is selected after the listener is back, so this selection does reach the schedule
      // listener.
      setSelectedRow(scheduleData, curTable, 0, SchScheduleData.TABLE_SCHEDULE);
	
	    // phaseData is the last phase here; an indefinite duration in that position disables
	    // adding phases.
	    if (phaseData.getPhaseType() == SchPhaseData.PHASE_RUN_TIME && phaseData.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY) {
	      scheduleData.getBtnToAddPhase().setEnabled(false);
	    }
	    ((AbstractTableModel)curTable.getModel()).fireTableCellUpdated(curTable.getRowCount(), 2);
		return;
	}
	
	/*
	 * Giver oldName and newName of the group 
	 * return true if it is successfully renamed othersise return false
	 */
	public boolean renameGroup(SchScheduleData schData, String oldName, String newName){
    Log.debugLog(className,"renameGroup","","","Method Called. oldName = "+oldName + ", newName = "+newName);
	  
	  try{
	    ArrayList gpNameList = schData.getListOfGroupNames();
	    ArrayList gpList = schData.getListOfGroupData();
      int oldGpIndex = getGroupDataByGroupName(schData, oldName).getRowIndex();
	    if (oldGpIndex == -1) {
	      Log.errorLog(className,"renameGroup","","","Old name not found in the list");
	      return false;
	    }
      gpNameList.set(oldGpIndex, newName);
	    SchGroupData grpData = (SchGroupData) gpList.get(oldGpIndex);
	    grpData.setGPName(newName);

	    if (schData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP){
	      schData.getPanelForSchedule().setTitle("Group Schedule for: '" + newName + "'");
	      for (int j = 0; j < grpData.getListOfPhases().size(); j++) {
	        SchPhaseData tempData = (SchPhaseData) grpData.getListOfPhases().get(j);
	        tempData.setPhaseName(rptUtilsBean.replace(tempData.getPhaseName(), oldName, newName));
	      }
	      updatePhaseNames(schData);
	      updateScheduleTable(schData, grpData);
	    }
      return true;
	  }catch(Exception e){
	    Log.stackTraceLog(className,"renameGroup","","","Exception in rename group name",e);    
	    return false;
	  }
  }
	
	/**
	 * method will return group data by groupname
	 * @param gpName
	 * @return
	 */
	public SchGroupData getGroupDataByGroupName(SchScheduleData schData, String gpName){
	  // Linear search comparing trimmed names; the first match wins, and null means no group has
	  // that name.
	  ArrayList list = schData.getListOfGroupData();
	  Log.debugLog(className,"getGroupDataByGroupName","","","Method Called. gpName = "+gpName+", size of list = " + list.size());
	  for (int i = 0; i < list.size(); i++) {
	    SchGroupData tempData = (SchGroupData) list.get(i);
	    Log.debugLog(className,"getGroupDataByGroupName","","","tempData.getGPName() = "+tempData.getGPName());
	    if (tempData.getGPName().trim().equals(gpName.trim()))
	      return tempData;
	  }
	  Log.errorLog(className,"getGroupDataByGroupName","","","GroupData object not found in the list for group name = " + gpName);
	  return null;
	}
	
	/*
	 *Giver phaseType return default label of the phase
	 */
	public String createDefaultPhaseName(SchScheduleData schData, SchGroupData data, int scenType, int phaseType){
	  // Builds a phase name from the type word. The group name is prefixed unless the data is the
	  // scenario schedule, and the suffix is one more than the number of phases of that type
	  // already in the list, with no suffix when there are none. Example: group 'web' with one
	  // ramp up gives 'webRampUp2'. A name already in the phase-name map is altered by
	  // createPhaseNameIfExist. Any type other than start, ramp up, stabilization or duration is
	  // named RampDown.
	  Log.debugLog(className,"createDefaultPhaseName","","","Method Called. phaseType = "+phaseType);
    String gpName = "", phaseName; 
    
    if(phaseType == SchPhaseData.PHASE_START) {
      phaseName = "Start";
    } else if(phaseType == SchPhaseData.PHASE_RAMP_UP) {
      phaseName = "RampUp";      
    } else if (phaseType == SchPhaseData.PHASE_STABILIZATION) {
      phaseName = "Stabilize";      
    } else if (phaseType == SchPhaseData.PHASE_RUN_TIME) {
      phaseName = "Duration";      
    } else {
      phaseName = "RampDown";      
    }
	  if(data == null) 
	    return "";
	  if(data.getGPName() != null && !data.getGPName().equals("Scenario Schedule")) {
	    gpName = data.getGPName();
	    phaseName = gpName + phaseName;      
	  }	    
    String curPhaseName = phaseName + getPhaseCurrentCount(data.getListOfPhases(), phaseType);
    
	  if(schData.getMapOfPhaseNames().containsKey(curPhaseName)) 
	    return createPhaseNameIfExist(schData.getMapOfPhaseNames(), curPhaseName, 0);
	  
	  return curPhaseName;
	}
	
	/**
	 * Replaces the last character of a taken name with a counter from 0 upward until the name is
	 * free: a taken 'webRampUp2' tries 'webRampUp0', then 'webRampUp1', and so on.
	 */
	private String createPhaseNameIfExist(HashMap hmap, String curName, int i){
	  if(hmap.containsKey(curName)){
	   String tempStr = curName.substring(0, curName.length()-1) + i;
	   i++;
	   return createPhaseNameIfExist(hmap, tempStr, i);
	  }
	  return curName;
	}
	
	/*
	 * This method is used to create defalut grouopData and return to the calling method
	 */
	public SchGroupData createDefaultGpData(SchScheduleData schData,  String gpName, SchGroupData gpData, int scenType){
		
		// Resets gpData to default phases and returns the same object: a start phase, plus ramp
		// up, stabilization, duration and ramp down in a simple schedule. The whole phase-name map
		// is cleared first, then each new default name is put in it so the next default does not
		// clash. If the schedule has no groups yet, the phase list is left empty.
		Log.debugLog(className,"createDefaultGpData","","","Method Called.gpName = "+gpName+", scenType = "+scenType);
		// have to set group data 
		
		gpData.setGPName(gpName);
		gpData.getListOfPhases().clear();
		schData.getMapOfPhaseNames().clear();
		
		// creating start phase
		SchPhaseData phaseData = createDefaultStartPhase(gpData, schData);
		ArrayList list = new ArrayList();
		list.add(phaseData);
		
		// in case of simplescheducle we have to create default schedule for this group
		if (scenType == SchScheduleData.SIMPLE_TYPE) {
			
			Log.debugLog(className,"createDefaultGpData","","","Create Default Scenario for Simple Schedule");
			
			//creating ramp up phase
			SchPhaseData rampPhaseData = createDefaultRampUpPhase(gpData, schData);
			schData.getMapOfPhaseNames().put(rampPhaseData.getPhaseName(), gpData.getGPName());
			
			// creating stabilization phase
			SchPhaseData stabilPhaseData =  createDefaultStabilizationPhase(gpData, schData);
			schData.getMapOfPhaseNames().put(stabilPhaseData.getPhaseName(), gpData.getGPName());
			
			// creating run time phase
			SchPhaseData runDownPhaseData = createDefaultRunTimehase(gpData, schData);
			schData.getMapOfPhaseNames().put(runDownPhaseData.getPhaseName(), gpData.getGPName());
			
			// creating rampdown phase
			SchPhaseData rampDownPhaseData = createDefaultRampDownPhase(gpData, schData);
			schData.getMapOfPhaseNames().put(rampDownPhaseData.getPhaseName(), gpData.getGPName());
			
			//added rampup to list
			list.add(rampPhaseData);
			
			// added stabilization to list
			list.add(stabilPhaseData);
			//added run to list
			list.add(runDownPhaseData);
			//added rampdown to list
			list.add(rampDownPhaseData);
		}
		
		if(schData.getListOfGroupData().size() == 0) {
		  Log.debugLog(className,"createDefaultGpData","","","List size is zero, then clearing the list");
		  list.clear();
		}
		//set the list in phase data
		gpData.setListOfPhases(list);
		
		return gpData;
	}	
	
	/* 
	 * This method will set at every group the number of users as HWM
	 */
	public void setNumUsersInAllGroupAsPerHWM(SchScheduleData schData){
	  // Sets every group's users to its own peak and the scenario data's users to the scenario
	  // peak. The stored total is the sum of group peaks, or the scenario peak for a scenario
	  // schedule; group peaks of 30 and 20 give 50 under group scheduling.
	  double users = 0, temp = 0;
	  SchGroupData gpData;
	  
	  ArrayList grpList = schData.getListOfGroupData();
    for (int i = 0; i < grpList.size(); i++) {
      gpData = (SchGroupData) grpList.get(i);
      gpData.setRowIndex(i);
      temp = getNumUsersForGpAsHWM(gpData.getListOfPhases());
      Log.debugLog(className,"setNumUsersAsPerHWM","","","Setting users = "+temp+", for group index = "+i);
      gpData.setNumVuser(temp);
      users += temp;
    }
    temp = getNumUsersForGpAsHWM(schData.getScenarioData().getListOfPhases());
    schData.getScenarioData().setNumVuser(temp);
    
    if (schData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
      users = temp;
    }
    
    schData.setCumValue(users, schData.getScenarioData().getSType());
	}
	
  public void setCumUsers(SchScheduleData tempSchData) {
    // Recomputes the schedule total and writes it to the total, the scenario data's users and the
    // label; mixed-style schedules are left untouched. Number mode sums group counts. Simple
    // percentage mode keeps the stored total. Advanced percentage mode takes the scenario peak.
    // Advanced auto mode takes the scenario peak when scenario-based and the group sum otherwise.
    Log.debugLog(className,"setCumUsers","","","Method Called.");
    double cumUsers = 0;

    //if mix is flags dont make their users
    if(tempSchData.getIsMixedSType()) {
      return;
    }
    if(tempSchData.getSType() == SchScheduleData.FCU_MODE || tempSchData.getSType() == SchScheduleData.FSR_MODE) {
      if(tempSchData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
        if(tempSchData.getDistributionMode() == SchScheduleData.NUM_MODE) {
          cumUsers = getTotalNumUsersOfGrps(tempSchData.getListOfGroupData());          
        } else if(tempSchData.getDistributionMode() == SchScheduleData.PCT_MODE) {
          cumUsers = tempSchData.getCumValue(tempSchData.getSType());          
        }
      } else {
        if(tempSchData.getDistributionMode() == SchScheduleData.NUM_MODE) {
          cumUsers = getTotalNumUsersOfGrps(tempSchData.getListOfGroupData());          
        } else if(tempSchData.getDistributionMode() == SchScheduleData.PCT_MODE) {
          cumUsers = getNumUsersForGpAsHWM(tempSchData.getScenarioData().getListOfPhases());
        } else if(tempSchData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO){ 
          cumUsers = getNumUsersForGpAsHWM(tempSchData.getScenarioData().getListOfPhases());
        } else {
          cumUsers = getTotalNumUsersOfGrps(tempSchData.getListOfGroupData());
        }
      }
    }
    Log.debugLog(className,"setCumUsers","","","Setting cumUsers = "+cumUsers);
    tempSchData.setCumValue(cumUsers, tempSchData.getScenarioData().getSType());
    tempSchData.getScenarioData().setNumVuser(cumUsers);
    tempSchData.setUsersToLabel(cumUsers, tempSchData.getSType());
  }

	/*
	 * This method will set the selecte row
	 * param tableType can have two values 0 for group table and 1 for schedule table
	 */
	public void setSelectedRow(SchScheduleData schData, JTable table, int row, int tableType){
		// Clears the current group or phase index, then selects a single row. A row outside the
		// table makes setRowSelectionInterval throw IllegalArgumentException.
		Log.debugLog(className,"setSelectedRow","","","Method Called. row = "+row+", tableType = "+tableType);
		if(tableType == SchScheduleData.TABLE_GROUP){
		  schData.setCurGroupIndex(-1); 
		}else{
		  schData.setCurPhaseIndex(-1);
		}
		table.clearSelection();
		table.setRowSelectionInterval(row, row);	
	}

	/**
	 * method will set the time rate and num vUser rate of the ramp up phase at FSR mode
	 * @param scheduleData
	 * @param gpData
	 * @param phaseData
	 * @param secondsValue - total ramp up time
	 * @param givenNum - no of sec of a step OR no of steps, depending upon modeType
	 * @param modeType - 0 auto, 1 secs, 2 steps
	 */
	public void setRampUpDataForFSR(SchScheduleData scheduleData, SchGroupData gpData, SchPhaseData phaseData,Date secondsValue, int givenNum, int modeType, int rampUpMode){
	  // For a session-rate ramp up, stores the inputs and works out how many sessions start per
	  // step and the step interval. Mode 3 returns at once without storing anything. An All ramp
	  // (count -1) uses the schedule total when scenario-based and the group's count otherwise.
	  // When there are more sessions than steps and they do not divide evenly, the count is
	  // rounded up to the next multiple of the steps.
	  long secs = getTimeInMilliSecFromDate(secondsValue);
	  Log.debugLog(className,"setRampUpDataForFSR", "", "", "Method Called. givenNum = "+givenNum+", modeType = "+modeType+", secondsValue = "+secs);
	  if(rampUpMode == 3){
	    return;
	  }	
		
	  phaseData.setRampUpInTime(secondsValue);
	  phaseData.setRampUpNumSecOrStepsFSR(givenNum);
	  phaseData.setRampUpType(modeType);
	  
	  double numUsers = phaseData.getRampUpNumUser();
	  if(numUsers == -1) {
	    //If scheduled by scenario then get total users otherwise by group's hwm users
	     if(scheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
	       numUsers = scheduleData.getCumValue(gpData.getSType());
	     } else {
	      numUsers = gpData.getNumVuser();
	     }
	  }
	  //Variable to hold no of user a stap, to get time rate OR no of step to get time rate OR no of user to get time rate
    double tempNum = -1; 
    double rampUpUserRate = -1;
    Date outInDate = null;
	  // Automatic steps come from the ramp length: 1 to 179 s gives 2 steps, up to 239 s gives 3,
	  // and anything else gives 4. Example: 90 s with 25 sessions gives 2 steps; 25 rounds to 26,
	  // so 13 start per step, one step every 45 s.
	  if(modeType == 0) {
      // up to 179 secs there are 2 steps, up to 239 secs 3 steps, otherwise 4 steps
      if(secs >= 1000 && secs <= 179000) { 
        tempNum = 2;
      } else if(secs > 179000 && secs <= 239000) {
        tempNum = 3;
      } else {
        tempNum = 4;
      }   

      // Rounding applies only when there are more sessions than steps: 1 session over 2 steps
      // stays 1, giving 0.5 per step.
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        numUsers += tempNum - numUsers%tempNum;
      }  
      
      rampUpUserRate = numUsers/tempNum;  
      // The ramp length in milliseconds divided by the step count gives the step interval.
      outInDate = getDateObjFromMilliSec(secs/(long)tempNum);
    } else if(modeType == 1) {
      //no of sec to increase
      outInDate = getDateObjFromMilliSec(givenNum*ONE_SECOND);
      //number of steps for the given interval
      tempNum = Math.max(1, secs/(ONE_SECOND*givenNum));
      //If rampUpNumSecOrSteps i.e. tempNum is less than numUsers 
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        // In seconds mode the step count comes from whole-number division, so 120 s at 50 s per
        // step gives 2 steps, and a step longer than the ramp gives 1. A givenNum of 0 throws
        // ArithmeticException in that division above.
        numUsers += tempNum - numUsers%tempNum;
      }   
      
      rampUpUserRate = numUsers/tempNum;  
     
    } else if(modeType == 2) {
      // Fixed step count: 4 steps over 60 s with 10 sessions rounds the count to 12, so 3 start
      // per step, one step every 15 s.
      tempNum = givenNum;
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        numUsers += tempNum - numUsers%tempNum;
      }   
      
      rampUpUserRate = numUsers/tempNum;
      
      outInDate = getDateObjFromMilliSec(secs/givenNum);
    } 
	  
    Log.debugLog(className,"setRampUpDataForFSR","","","rampUpUserRate = "+rampUpUserRate);
	  phaseData.setRampUpTimeRate(outInDate);
	  phaseData.setRampUpVuserRate(rampUpUserRate);
	}
	
	public void setRampDownDataForFSR(SchScheduleData scheduleData, SchGroupData gpData, SchPhaseData phaseData,Date secondsValue,int givenNum, int modeType, int rampDownMode){
	  // Mirror of the ramp-up calculation for session-rate ramp downs, with mode 0 as the value
	  // that returns without storing anything. Example in automatic mode: 200 s and 10 sessions
	  // gives 3 steps; 10 rounds to 12, so 4 stop per step, and the 66666 ms interval is stored as
	  // 00:01:06.
	  long secs = getTimeInMilliSecFromDate(secondsValue);
	  Log.debugLog(className,"setRampDownDataForFSR", "", "", "Method Called. givenNum = "+givenNum+", modeType = "+modeType+", secondsValue = "+secs);
	  if(rampDownMode == 0) {
	    return;
	  }
	  
	  phaseData.setRampDownInTime(secondsValue);
	  phaseData.setRampDownNumSecOrStepsFSR(givenNum);
	  phaseData.setRampDownType(modeType);
	  

    double numUsers = phaseData.getRampDownNumUser();

    if(numUsers == -1) {
      //If scheduled by scenario then get total users otherwise by group's hwm users
       if(scheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
         numUsers = scheduleData.getCumValue(gpData.getSType());
       } else {
        numUsers = gpData.getNumVuser();
       }
    }
   
    Log.debugLog(className,"setRampDownDataForFSR","","","numUsers = "+numUsers+", secondsValue = "+secs);
    //Variable to hold no of user a stap, to get time rate OR no of step to get time rate OR no of user to get time rate
    double tempNum = -1; 
    double rampDownUserRate = -1;
    Date outInDate = null;
	  
    if(modeType == 0) {
      // up to 179 secs there are 2 steps, up to 239 secs 3 steps, otherwise 4 steps
      if(secs >= 1000 && secs <= 179000) { 
        tempNum = 2;
      } else if(secs > 179000 && secs <= 239000) {
        tempNum = 3;
      } else {
        tempNum = 4;
      }     

      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        numUsers += tempNum - numUsers%tempNum;
      }  
      
      rampDownUserRate = numUsers/tempNum;  
      outInDate = getDateObjFromMilliSec(secs/(long)tempNum);
    } else if(modeType == 1) {
      //no of sec to increase
      outInDate = getDateObjFromMilliSec(givenNum*ONE_SECOND); //set interval in ramp down time rate as well
      //number of steps for the given interval
      tempNum = Math.max(1, secs/(ONE_SECOND*givenNum));
    
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        numUsers += tempNum - numUsers%tempNum;
      }      
      
      rampDownUserRate = numUsers/tempNum;
      
    } else if(modeType == 2) {
      tempNum = givenNum;
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        numUsers += tempNum - numUsers%tempNum;
      }          
      rampDownUserRate = numUsers/tempNum;
      outInDate = getDateObjFromMilliSec(secs/givenNum);
    } 
    
    phaseData.setRampDownTimeRate(outInDate);
    Log.debugLog(className,"setRampDownDataForFSR","","","rampDownUserRate = "+rampDownUserRate);
    phaseData.setRampDownVuserRate(rampDownUserRate);
	}

	/**
	 * The default start is immediate. The mode is set on both the phase and its group, and the
	 * name goes into the phase-name map at once.
	 */
	public SchPhaseData createDefaultStartPhase(SchGroupData curGroup, SchScheduleData schData) {
		Log.debugLog(className, "createDefaultStartPhase", "", "", "Method Called.");
		
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(SchPhaseData.PHASE_START);
		phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
		curGroup.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
		String phaseName = createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), SchPhaseData.PHASE_START);
		phase.setPhaseName(phaseName);
		schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
		return phase;
	}

	/**
	 * Default ramp up for all users. Fixed-concurrent-user groups get the rate mode and others the
	 * immediate mode. Its 120-per-minute rate is the pair that getRampUpLabelToGUIForFCU treats as
	 * the default. The name is not registered here; createDefaultGpData does that.
	 */
	public SchPhaseData createDefaultRampUpPhase(SchGroupData curGroup, SchScheduleData schData) {
			
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(SchPhaseData.PHASE_RAMP_UP);
		phase.setRampUpNumUser(SchPhaseData.RAMP_UP_ALL_USER);
		if (curGroup.getSType() == SchScheduleData.FCU_MODE)
			phase.setRampUpMode(SchPhaseData.RAMP_UP_DEFAULT);
		else
			phase.setRampUpMode(SchPhaseData.RAMP_UP_IMMEDIATELY);
		phase.setRampUpType(SchPhaseData.RAMP_UP_LINEARLY);
		phase.setRampUpVuserRate(120.0);//by default every 60 sec 120 users are considered for ramp up 
		phase.setIsRampUpDefault(true);
		phase.setRampUpTimeRate(getDateObjFromMilliSec(60000L));
		phase.setRampUpInTime(getDateObjFromMilliSec(10000L));//10 sec;		
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), SchPhaseData.PHASE_RAMP_UP));
		return phase;
	}	
	
	/**
	 * Zero-length stabilization, written out as 'TIME 0'.
	 */
	public SchPhaseData createDefaultStabilizationPhase(SchGroupData curGroup, SchScheduleData schData) {
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(SchPhaseData.PHASE_STABILIZATION);
		phase.setStabilizationTime(getDateObjFromMilliSec(0));
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), SchPhaseData.PHASE_STABILIZATION));

		return phase;
	}

	/**
	 * The default duration runs indefinitely, with its run time holding the
	 * INDEFINITE_RUN_TIME_VALUE marker.
	 */
	public SchPhaseData createDefaultRunTimehase(SchGroupData curGroup, SchScheduleData schData) {
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(SchPhaseData.PHASE_RUN_TIME);
		phase.setRunTimeMode(SchPhaseData.RUN_INDEFINITELY);

		phase.setRunTime(getDateObjFromMilliSec(SchPhaseData.INDEFINITE_RUN_TIME_VALUE));
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), SchPhaseData.PHASE_RUN_TIME));
		return phase;
	}

	/**
	 * The default ramp down stops all users at once.
	 */
	public SchPhaseData createDefaultRampDownPhase(SchGroupData curGroup, SchScheduleData schData) {
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(SchPhaseData.PHASE_RAMP_DOWN);
		phase.setRampDownMode(SchPhaseData.RAMP_DOWN_IMMEDIATELY);
		phase.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER);
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), SchPhaseData.PHASE_RAMP_DOWN));
		return phase;
	}

	/**
	 * Switches session-count durations to time mode without touching their stored run time.
	 * getRunTimeLabelToGUI set that time to one minute per session, so a 5-session phase becomes
	 * 00:05:00.
	 */
	public void changeDurationToTime(ArrayList phaseData) {
		for (int i = 0; i < phaseData.size(); i++) {
			SchPhaseData curPhaseData = (SchPhaseData) phaseData.get(i);
			if (curPhaseData.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) {
				if (curPhaseData.getRunTimeMode() == SchPhaseData.RUN_FOR_SESSION) {
					curPhaseData.setRunTimeMode(SchPhaseData.RUN_FOR_TIME);
				}
			}
		}
	}

	/**
	 * Net users over phases from startPhase up to, but not including, endPhase: ramp ups add, ramp
	 * downs subtract, and an All ramp down resets to zero. RampUp 10 then RampDown 4 gives 6. Any
	 * exception, such as an index past the end of the list, returns -2.
	 */
	public double getRemainingNumUser(int startPhase, int endPhase, ArrayList phaseData) {
		Log.debugLog(className, "getRemainingNumUser", "", "", "Method Called. fromIndex = " + startPhase + ", toIndex = " + endPhase);
		double remainingUser = 0;
		try {
			for (int i = startPhase; i < endPhase; i++) {
				SchPhaseData curPhaseData = (SchPhaseData) phaseData.get(i);
				int phaseType = curPhaseData.getPhaseType();
				if (phaseType == SchPhaseData.PHASE_RAMP_UP) {
					remainingUser = remainingUser + curPhaseData.getRampUpNumUser();
				} else if (phaseType == SchPhaseData.PHASE_RAMP_DOWN) {
					if (curPhaseData.getRampDownNumUser() == SchPhaseData.RAMP_DOWN_ALL_USER) {
						remainingUser = 0;
						continue;
					}
					remainingUser = remainingUser - curPhaseData.getRampDownNumUser();
				}
			}

		} catch (Exception e) {
			Log.stackTraceLog(className, "getRemainingNumUser", "", "", "Exception in getRemainingNumUser()", e);
			return -2;
		}
		return remainingUser;
	}

	/**
	 * Applies a start mode to the phase and its group and returns the schedule-table row {'Start',
	 * name, description}. After-time stores the delay as the group's run-after time. After-group
	 * registers the group as a follower of gpData and copies the parent's end as run-after.
	 * After-group-with-delay registers the follower and stores the delay. Immediate and after-time
	 * detach the group from any earlier parent. Example description: 'Start 00:05:00 (HH:MM:SS)
	 * after the scenario begin'.
	 */
	public String[] getStartGpLabelToGUI(SchScheduleData schData, Date time,
			SchGroupData gpData, int startUpMode, String startPhaseName,
			SchGroupData curGroup, SchPhaseData curPhaseData) {

		Log.debugLog(className, "getStartGpLabelToGUI", "", "", "Method Called. startUpMode = " + startUpMode + ", Group Name = " + curGroup.getGPName());

		String label = "";
		try {
			curPhaseData.setStartUpMode(startUpMode);
			curGroup.setStartUpMode(startUpMode);
			curPhaseData.setGroupData(curGroup);
			curPhaseData.setPhaseType(SchPhaseData.PHASE_START);
			// A new parent group takes the group from the old parent's list of followers.
			if ((startUpMode == SchPhaseData.START_UP_AFTER_GROUP || startUpMode == SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY) && curGroup.getRunAfterGroup() != null && curGroup.getRunAfterGroup() != gpData) {
				curGroup.getRunAfterGroup().getListProcededGrp().remove(curGroup);
			}
			
			if (startUpMode == SchPhaseData.START_UP_AFTER_TIME) {
				String hour = time.getHours() + "";
				hour = getTwoDigitFmt(Integer.parseInt(hour));
				String min = time.getMinutes() + "";
				min = getTwoDigitFmt(Integer.parseInt(min));
				String sec = time.getSeconds() + "";
				sec = getTwoDigitFmt(Integer.parseInt(sec));
				// The delay is kept as a Date and written out later through
				// getTimeInStringFromDate.
				curGroup.setRunAfter(time);
				
				
				label = "Start " + hour + ":" + min + ":" + sec + " (HH:MM:SS) after the scenario begin";
				
			} else if (startUpMode == SchPhaseData.START_UP_AFTER_GROUP) {

				String parentGPName = gpData.getGPName();
				curGroup.setRunAfterGroup(gpData);

				// The contains check keeps the follower list free of repeats, because the same
				// start phase is relabelled each time the schedule table is refilled.
				if (!gpData.getListProcededGrp().contains(curGroup)) {
					gpData.getListProcededGrp().add(curGroup);
				}

				// For a plain after-group start the run-after value is the parent's end point, as
				// given by getEndX.
				curGroup.setRunAfter(gpData.getEndX());
				label = "Start when group '" + parentGPName + "' finishes";
			
			} else if (startUpMode == SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY) {
				
				String parentGPName = gpData.getGPName();
				String hour = getTwoDigitFmt(time.getHours());
				String min = getTwoDigitFmt(time.getMinutes());
				String sec = getTwoDigitFmt(time.getSeconds());
				
				if (!gpData.getListProcededGrp().contains(curGroup)) {
					gpData.getListProcededGrp().add(curGroup);
				}
				curGroup.setRunAfterGroup(gpData);
				curGroup.setRunAfter(time);
				label = "Start when group \"" + parentGPName + "\" finishes with" + 
						" delay of " + hour + ":" + min + ":" + sec + " (HH:MM:SS)";			
			} else if (startUpMode == SchPhaseData.START_UP_IMMEDIATELY) {
				label = "Start immediately after scenario begin";
			} else {
				// An unknown mode returns null after the mode was already written into the phase
				// and the group.
				return null;
			}

			// Modes without a parent group detach the group from any previous parent
			if ((startUpMode != SchPhaseData.START_UP_AFTER_GROUP)
			    && (startUpMode != SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY)) {

				if (curGroup.getRunAfterGroup() != null) {
					SchGroupData parentGPData = curGroup.getRunAfterGroup();
					parentGPData.getListProcededGrp().remove(curGroup);
					curGroup.setRunAfterGroup(null);
				}
			}
			String rowData[] = { "Start", startPhaseName, label };
			schData.getMapOfPhaseNames().put(startPhaseName, curGroup.getGPName());
			curPhaseData.setPhaseName(startPhaseName);
			return rowData;
			
		} catch (Exception e) {
			Log.stackTraceLog(className, "getStartGpLabelToGUI", "", "", "Exception in changing start phase startUpMode = "+startUpMode, e);
			return null;
		}
	}

	
	/**
	 * Relabels the start phase at selectedRow of the scenario data or the current group and makes
	 * that phase current. The group's own run-after time and parent are passed back in, so the
	 * existing links are kept. An empty list yields a blank two-cell row.
	 */
	public String[] getStartGpLabelToGUI(SchScheduleData schData, int selectedRow) {
		
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)//schedule by scenario 
			curGroup = schData.getScenarioData();
		else
			curGroup = schData.getCurGroupData();
		Log.debugLog(className, "getStartGpLabelToGUI", "", "", "Method Called. curGpName = " + curGroup.getGPName()+", row = "+selectedRow);
		
		if (curGroup.getListOfPhases().size() == 0) {
			return new String[] { "", "" };
		}
		SchPhaseData curPhaseData = (SchPhaseData) curGroup.getListOfPhases().get(selectedRow);
		schData.setCurPhaseData(curPhaseData);
		return getStartGpLabelToGUI(schData, curGroup.getRunAfter(), curGroup.getRunAfterGroup(),
									curPhaseData.getStartUpMode(), curPhaseData.getPhaseName(), curGroup, curPhaseData);
	}
	
	/**
	 * Builds the row for a fixed-concurrent-user ramp up and stores the chosen mode's values on
	 * the phase; -1 users shows as 'All'. Example: rate mode with 120 users every 00:01:00 is the
	 * default case and reads 'Start All vusers: 120 per minutes (Linearly)'. A rate interval other
	 * than one second, one minute or one hour returns null.
	 */
	public String[] getRampUpLabelToGUIForFCU(SchScheduleData schData, double rampUpUsers,
			int rampUpMode, double userRate, Date userRateTimeRate,
			Date userRampUpInTime, int rampUpType, String phaseName,
			SchGroupData curGroup, SchPhaseData phaseData) {
		Log
				.debugLog(className, "getRampUpLabelToGUIForFCU", "", "", "Method Called. numUser = " + rampUpUsers
						+ ", rampUpMode = " + rampUpMode + ", rampUpType = "
						+ rampUpType);

		String rampUpUserStr = null;
		String label = null;

		if (rampUpUsers == -1.0)
			rampUpUserStr = "All";
		else
			rampUpUserStr = getNumberFormatForInt(rampUpUsers, SchScheduleData.FCU_MODE);
		try {
			if (rampUpMode == SchPhaseData.RAMP_UP_IMMEDIATELY) {
				label = "Start " + rampUpUserStr + " Vuser simultaneously";
			} else if (rampUpMode == SchPhaseData.RAMP_UP_NUM_USER_IN_TIME) {
			
				phaseData.setRampUpVuserRate(userRate);
				phaseData.setRampUpTimeRate(userRateTimeRate);
				String timeStr = getTimeInStringFromDate(userRateTimeRate);
				String rate = getNumberFormatForInt(userRate, SchScheduleData.FCU_MODE);
				label = "Start " + rampUpUserStr + " Vuser: " + rate + " every "
						+ timeStr + " (HH:MM:SS)";
				
			} else if (rampUpMode == SchPhaseData.RAMP_UP_ALL_IN_TIME) {
			
				phaseData.setRampUpInTime(userRampUpInTime);
				phaseData.setRampUpType(rampUpType);
				
				String timeStr = getTimeInStringFromDate(userRampUpInTime);
				String rateType = "";
				
				if (rampUpType == SchPhaseData.RAMP_UP_LINEARLY)
					rateType = "(Linearly)";
				else
					rateType = "(Randomly)";
				
				label = "Start " + rampUpUserStr + " in " + timeStr + " (HH:MM:SS) duration " + rateType;
			
			} else if (rampUpMode == SchPhaseData.RAMP_UP_DEFAULT) {
				String intervalType = "";

				int sec = userRateTimeRate.getSeconds();
				int min = userRateTimeRate.getMinutes();
				int hrs = userRateTimeRate.getHours();

				// The interval is validated before anything is written, so a rejected rate leaves
				// this phase's rate fields as they were.
				boolean checkTime = isValidTimeRateForDefaultRampUp(userRateTimeRate);
				if(!checkTime){
					Log.errorLog(className, "getRampUpLabelToGUIForFCU", "", "", "isValidTimeRateForDefaultRampUp returning false");
					return null;
				}
		
				boolean isDefault = (sec == 0) && (min == 1) && (hrs == 0);
				
				// Any other valid interval takes its unit from whichever field is 1, so 5 users at
				// 00:00:01 reads '5 per seconds'.
				if (userRate == 120.0 && isDefault) {//we can consider it default ramp up case
					
					phaseData.setIsRampUpDefault(true);
					phaseData.setIsRampUpTypeSet(true);
					intervalType = "per minutes"; //because isDefault is true
					
				} else {
					phaseData.setIsRampUpDefault(false);
					phaseData.setIsRampUpTypeSet(true);
					if (sec == 1) {
						intervalType = "per seconds";
					} else if (min == 1) {
						intervalType = "per minutes";
					} else if (hrs == 1) {
						intervalType = "per hours";
					}
				}
				String userRateStr =  getNumberFormatForInt(userRate, SchScheduleData.FCU_MODE);
				phaseData.setRampUpVuserRate(userRate);
				phaseData.setRampUpTimeRate(userRateTimeRate);
				
				if (rampUpType == SchPhaseData.RAMP_UP_RANDOMLY) {
					label = "Start " + rampUpUserStr + " vusers: "
							+ userRateStr + " " + intervalType + " (Randomly)";
				} else {
					label = "Start " + rampUpUserStr + " vusers: "
							+ userRateStr + " " + intervalType + " (Linearly)";
				}
			}
		} catch (Exception e) {
			Log.stackTraceLog(className, "getRampUpLabelToGUIForFCU", "", "", "Exception in getRampUpLabelToGUI() rampUpMode = "
									+ rampUpMode + " ", e);
			return null;
		}
		phaseData.setRampUpNumUser(rampUpUsers);
		phaseData.setRampUpMode(rampUpMode);
		phaseData.setRampUpType(rampUpType);
		phaseData.setPhaseType(SchPhaseData.PHASE_RAMP_UP);
		phaseData.setGroupData(curGroup);
		String[] rowData = { "Ramp UP", phaseName, label };
		schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
		phaseData.setPhaseName(phaseName);
		return rowData;
	}
	
	
	/**
	 * Session-rate ramp-up row. Mode 3 starts all sessions at once. Mode 4 spreads them over
	 * userRampUpInTime through setRampUpDataForFSR, with userRate carrying the step seconds or
	 * step count as an int. The session count is shown as a raw double, such as '12.5', or as
	 * 'All' for -1.
	 */
	public String[] getRampUpLabelToGUIForFSR(SchScheduleData schData, double rampUpUsers,
			int rampUpMode, double userRate, Date userRateTimeRate,
			Date userRampUpInTime, int rampUpType, String phaseName,
			SchGroupData curGroup, SchPhaseData phaseData) {
		Log
				.debugLog(className, "getRampUpLabelToGUIForFSR", "", "", "Method Called." +
						" rampUpUser = " + rampUpUsers
						+ ", rampUpMode = " + rampUpMode +
						", userRate = " + userRate + 
						", rampUpType = "+rampUpType);
		
		String rampUpUserStr = null;
		String label = null;

		rampUpUserStr = rampUpUsers+"";
		phaseData.setRampUpNumUser(rampUpUsers);
		
		if(rampUpUsers == -1.0)
			rampUpUserStr = "All";
		
		try {
			if (rampUpMode == 3) {
				label = "Start "+rampUpUserStr+" Sessions simultaneously";
			} else if (rampUpMode == 4) {
				setRampUpDataForFSR(schData, 
									curGroup, 
									phaseData,
									userRampUpInTime, //ramp up time for the sessions to be started
									(int)userRate,
									rampUpType, 
									rampUpMode);
				
				String rateType = "";
				// Step style 0 is automatic, 1 is fixed seconds per step and 2 is a fixed number
				// of steps, as in setRampUpDataForFSR.
				if(rampUpType == 0)
					rateType = "default steps";
				else if(rampUpType == 1)
					rateType = "steps of " + userRate + " seconds";
				else 
					rateType =  "using " + userRate + " steps";
				String timeStr = getTimeInStringFromDate(userRampUpInTime);	
				label = "Start  "+ rampUpUserStr+ " In " + timeStr +" (HH:MM:SS) duration " + rateType;
			} 
		} catch (Exception e) {
			Log.stackTraceLog(className, "getRampUpLabelToGUIForFSR", "", "", "Exception in getRampUpLabelToGUI() rampUpMode = "+ rampUpMode + " ", e);
			return null;
		}
		
		phaseData.setRampUpMode(rampUpMode);
		phaseData.setRampUpFSRModeForTime(rampUpType);
		phaseData.setRampUpNumSecOrStepsFSR((int)userRate);
		phaseData.setPhaseType(SchPhaseData.PHASE_RAMP_UP);
		phaseData.setGroupData(curGroup);
		String[] rowData = { "Ramp UP", phaseName, label};		
		schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
		phaseData.setPhaseName(phaseName);
		return rowData;
	}
	
	/**
	 * Groups with fixed concurrent users use the FCU builder; any other group style uses the
	 * session-rate builder.
	 */
	public String[] getRampUpLabelToGUI(SchScheduleData schData, double rampUpUsers,
			int rampUpMode, double userRate, Date userRateTimeRate,
			Date userRampUpInTime, int rampUpType, String phaseName,
			SchGroupData curGroup, SchPhaseData phaseData) {
		
		Log.debugLog(className, "getRampUpLabelToGUI", "", "", "Method Called. rampUpUsers = " + rampUpUsers
				+ ", rampUpMode = " + rampUpMode + ", rampUpType = "
				+ rampUpType);
		
		phaseData.setGroupData(curGroup);
		if (curGroup.getSType() == SchScheduleData.FCU_MODE) {

			return getRampUpLabelToGUIForFCU(schData, rampUpUsers, rampUpMode,
					userRate, userRateTimeRate, userRampUpInTime, rampUpType,
					phaseName, curGroup, phaseData);

		} else {
			return getRampUpLabelToGUIForFSR(schData, rampUpUsers, rampUpMode,
					userRate, userRateTimeRate, userRampUpInTime, rampUpType,
					phaseName, curGroup, phaseData);
		}

	}
	
	/**
	 * For session-rate groups, the step seconds or step count stands in for the user rate, as the
	 * session-rate builder expects.
	 */
	public String[] getRampUpLabelToGUI(SchScheduleData schData, int selectedRow) {
		
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {//schedule by scenario  			
			
			curGroup = schData.getScenarioData();
		}
		else{
			curGroup = schData.getCurGroupData();
		}

		if (curGroup.getListOfPhases().size() == 0) {
			return new String[] { "", "" };
		}
		SchPhaseData curPhaseData = (SchPhaseData) curGroup.getListOfPhases().get(selectedRow);
		double userRamUpNumTimeSec = curPhaseData.getRampUpVuserRate();
		if(curGroup.getSType() == SchScheduleData.FSR_MODE)
			userRamUpNumTimeSec = curPhaseData.getRampUpNumSecOrStepsFSR();
		schData.setCurPhaseData(curPhaseData);
		return getRampUpLabelToGUI(schData,
								   curPhaseData.getRampUpNumUser(),
								   curPhaseData.getRampUpMode(),
								   userRamUpNumTimeSec, 
								   curPhaseData.getRampUpTimeRate(),
								   curPhaseData.getRampUpInTime(),
								   curPhaseData.getRampUpType(),
								   curPhaseData.getPhaseName(),
								   curGroup, 
								   curPhaseData);
	}	
	
	//////////////Stabilization phase////////
	
	public String[] getStabilizationLabelToGUI(SchScheduleData schData, Date stabilizationTime,
			String phaseName, SchGroupData curGroup,
			SchPhaseData phaseData) {
				
		// Stabilization row. Its time text reads hours, minutes and seconds without adding days,
		// unlike getTimeInStringFromDate.
		Log.debugLog(className, "getStabilizationLabelToGUI", "", "", "Method Called. phaseName = " + phaseName);

		try {
			String label = null;
			phaseData.setPhaseType(SchPhaseData.PHASE_STABILIZATION);
			phaseData.setGroupData(curGroup);
			
			phaseData.setStabilizationTime(stabilizationTime);
			String timeStr = getTimeInStringFromDateForStabilize(stabilizationTime);
			label = "Stabilize for " + timeStr + " (HH:MM:SS)";
		
			String[] rowData = { "Stabilize", phaseName, label };
			schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
			phaseData.setPhaseName(phaseName);
			phaseData.setGroupData(curGroup);
			return rowData;
			
		} catch (Exception e) {
			Log.stackTraceLog(className, "getStabilizationLabelToGUI", "", "",
					"Exception in getStabilizationLabelToGUI() - ", e);
			return null;
		}
	}
	
	public String[] getStabilizationLabelToGUI(SchScheduleData schData,
			int selectedRow) {
	
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {//schedule by scenario  
	
			curGroup = schData.getScenarioData();  					
		}
		else{
			curGroup = schData.getCurGroupData();
		}
	
		if (curGroup.getListOfPhases().size() == 0) {
			return new String[] { "", "" };
		}
		SchPhaseData curPhaseData = (SchPhaseData) curGroup
				.getListOfPhases().get(selectedRow);
		schData.setCurPhaseData(curPhaseData);
		return getStabilizationLabelToGUI(schData,
										  curPhaseData.getStabilizationTime(),										 
										  curPhaseData.getPhaseName(), 
										  curGroup,
										  curPhaseData);
	}
	
	////////////Run Time Phase//////////////// 
	public String[] getRunTimeLabelToGUI(SchScheduleData schData, int runTimeMode,
			int sessionCount, Date runTime, String phaseName,
			SchGroupData curGroup, SchPhaseData phaseData) {

		// Duration row. Time and indefinite modes keep runTime as given. Any other mode is treated
		// as sessions: it stores the count and sets runTime to one minute per session, so 3
		// sessions gives 00:03:00 and 'Run for 3 sessions'. Exceptions return null without
		// logging.
		Log.debugLog(className, "getRunTimeLabelToGUI", "", "", "Method Called. runTimeMode = " + runTimeMode + ", numSession = " + sessionCount);

		try {
			String label = null;
			phaseData.setRunTimeMode(runTimeMode);
			phaseData.setPhaseType(SchPhaseData.PHASE_RUN_TIME);
			phaseData.setGroupData(curGroup);
			
			if (runTimeMode == SchPhaseData.RUN_FOR_TIME) {
				phaseData.setRunTime(runTime);
				String timeStr = getTimeInStringFromDate(runTime);
				label = "Run for " + timeStr + " (HH:MM:SS)";
			} else if (runTimeMode == SchPhaseData.RUN_INDEFINITELY) {
				label = "Run Indefinitely";
				phaseData.setRunTime(runTime);
			} else {
				phaseData.setRunForSession(sessionCount);
				phaseData.setRunTime(getDateObjFromMilliSec(60000 * sessionCount));
				label = "Run for " + sessionCount + " sessions";												
			}

			String[] rowData = { "Duration", phaseName, label };
			schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
			phaseData.setPhaseName(phaseName);
			phaseData.setGroupData(curGroup);
			return rowData;
			
		} catch (Exception e) {
			return null;
		}
	}

	//for duration phase
	public String[] getRunTimeLabelToGUI(SchScheduleData schData, int selectedRow) {
	
		
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {//schedule by scenario  
		
			curGroup = schData.getScenarioData();  					
		}
		else{
			curGroup = schData.getCurGroupData();
		}
	
		if (curGroup.getListOfPhases().size() == 0) {
			return new String[] { "", "" };
		}
		SchPhaseData curPhaseData = (SchPhaseData) curGroup
				.getListOfPhases().get(selectedRow);
		schData.setCurPhaseData(curPhaseData);
		return getRunTimeLabelToGUI(schData,
				curPhaseData.getRunTimeMode(), 
				curPhaseData.getRunForSession(), 
				curPhaseData.getRunTime(), 
				curPhaseData.getPhaseName(), 
				curGroup, 
				curPhaseData);
	}

	
	
/////////////Ramp Down Phase/////////////
	public String[] getRampDownLabelToGUI(SchScheduleData schData,
			double rampDownUser, int rampDownMode, double userRate,
			Date userRateTimeRate, Date userRampDownInTime, double numUser,
			int rampDownType,String phaseName,SchGroupData curGroup,SchPhaseData phaseData){
		
		// Dispatches on the group's style. numUser, the group's count, reaches only the
		// concurrent-user builder, which uses it for logging.
		Log
				.debugLog(className, "getRampDownLabelToGUI", "", "","Method Called. rampDownMode = " + rampDownMode 
						+ ", vuserRate = " + userRate + ", numUser = "
						+ numUser+", rampDownType = "+rampDownType +
						", rampDownUser = "+rampDownUser);
		
		phaseData.setGroupData(curGroup);
		if (curGroup.getSType() == SchScheduleData.FCU_MODE) {
			
			return getRampDownLabelToGUIForFCU(schData,
											   rampDownUser,
											   rampDownMode,
											   userRate,
							        		   userRateTimeRate,
							        		   userRampDownInTime,
							        		   numUser,
							        		   rampDownType,
											   phaseName,
											   curGroup,
											   phaseData);
		} else 
			return getRampDownLabelToGUIForFSR(schData,
											   rampDownUser,
											   rampDownMode,
											   userRate,
									           userRateTimeRate,
									           userRampDownInTime,									           
									           rampDownType,
											   phaseName,
											   curGroup,
											   phaseData);		
	}
	
	public String[] getRampDownLabelToGUIForFCU(SchScheduleData schData,
			double rampDownUser, int rampDownMode, double userRate,
		    Date userRateTimeRate, Date userRampDownInTime, double numUser,
			int rampDownType,String phaseName,SchGroupData curGroup,SchPhaseData phaseData) {
		Log
				.debugLog(className, "getRampDownLabelToGUI", "", "",
						"Method Called. rampDownMode = " + rampDownMode
								+ ", vuserRate = " + userRate + ", numUser = "
								+ numUser+", rampDownType = "+rampDownType);
		// Concurrent-user ramp-down row, storing the values of the chosen mode on the phase. Step
		// mode shows the rate truncated to a whole number, so 2.7 shows as 2. A mode outside the
		// three leaves the description null. Exceptions return null.
		try {
			String label = null;
			String rampDownUserStr = null;
			phaseData.setRampDownMode(rampDownMode);
			phaseData.setPhaseType(SchPhaseData.PHASE_RAMP_DOWN);
			phaseData.setGroupData(curGroup);
			phaseData.setRampDownNumUser(rampDownUser);
			if(rampDownUser == -1.0)
				rampDownUserStr = "All";
			else
				rampDownUserStr = getNumberFormatForInt(rampDownUser, SchScheduleData.FCU_MODE);
			
			if (rampDownMode == SchPhaseData.RAMP_DOWN_IMMEDIATELY) {
				label = "Stop " + rampDownUserStr + " Vuser simultaneously";
			} else if (rampDownMode == SchPhaseData.RAMP_DOWN_NUM_USER_IN_TIME) {
				phaseData.setRampDownVuserRate(userRate);
				phaseData.setRampDownTimeRate(userRateTimeRate);
				String timeStr = getTimeInStringFromDate(userRateTimeRate);
				label = "Stop " + rampDownUserStr + " Vuser: "
						+ (long) userRate + " every " + timeStr + " (HH:MM:SS)";
			} else if (rampDownMode == SchPhaseData.RAMP_DOWN_ALL_IN_TIME) {
				phaseData.setRampDownInTime(userRampDownInTime);
				phaseData.setRampDownType(rampDownType);
				String rateType = "";
				String timeStr = getTimeInStringFromDate(userRampDownInTime);
				if (rampDownType == SchPhaseData.RAMP_DOWN_ALL_LINEARLY)
					rateType = "(Linearly)";
				else
					rateType = "(Randomly)";
				label = "Stop " + rampDownUserStr + " in " + timeStr
						+ " (HH:MM:SS) duration " + rateType;
			}
			String[] rowData = { "Ramp Down", phaseName, label };
			schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
			phaseData.setPhaseName(phaseName);
			phaseData.setGroupData(curGroup);
			return rowData;
		} catch (Exception e) {
			return null;
		}
	}

    public String[] getRampDownLabelToGUIForFSR(SchScheduleData sd, double numUser,
              int rampDownMode,double userRate, Date rampDownTimeRate, Date rampDownInTime,
              int typeFSR, String phaseName, SchGroupData groupData, SchPhaseData
              tmpP){

      // Session-rate ramp-down row. Mode 0 stops all at once. Mode 1 spreads the stop over
      // rampDownInTime through setRampDownDataForFSR, with userRate carrying the step seconds or
      // count. Example: 'Stop  All In 00:02:00 (HH:MM:SS) duration using default steps'.
      Log.debugLog(className,"getRampDownLabelToGUIForFSR", "", "", "Method Called. numUser = " +
            numUser + ", rampDownMode = " + rampDownMode + ", userRate = " + userRate
            + ", rampDownType = " + typeFSR);
      String radDownLabelToFSR = null;

      String strNumUser = numUser+"";
      tmpP.setRampDownNumUser(numUser);
      if(numUser == -1) strNumUser = "All";

      try{

        if(rampDownMode == 0){
          radDownLabelToFSR = "Stop "+strNumUser+" Sessions simultaneously";
        }else if(rampDownMode == 1){
          setRampDownDataForFSR(sd, groupData, tmpP, rampDownInTime, (int)userRate, typeFSR, rampDownMode);

          String HH = getTwoDigitFmt(rampDownInTime.getHours());
          String MM = getTwoDigitFmt(rampDownInTime.getMinutes());
          String SS = getTwoDigitFmt(rampDownInTime.getSeconds());

          String tempLabel;

          if (typeFSR==0)
              tempLabel = "default steps";
          else if (typeFSR==1)
              tempLabel =  "steps of "+userRate+" seconds";
          else
              tempLabel =  "using "+userRate+" steps";

          String strTime = getTimeInStringFromDate(rampDownInTime);
          radDownLabelToFSR = "Stop  "+strNumUser+" In "+strTime +" (HH:MM:SS) duration using "+tempLabel;
        }

      }catch(Exception e){
        Log.stackTraceLog(className,"getRampDownLabelToGUIForFSR", "", "", "Exception in getRampDownLabelToGUIForFSR() rampDownMode = " + rampDownMode +
            " ", e);
        return null;
      }

      tmpP.setRampDownMode(rampDownMode);
      tmpP.setRampDownFSRModeForTime(typeFSR);
      tmpP.setRampDownNumSecOrStepsFSR((int)userRate);
      tmpP.setPhaseType(SchPhaseData.PHASE_RAMP_DOWN); // 4 = ramp down phase type
      tmpP.setGroupData(groupData);

      String tobeWrite[] = new String[3];
      tobeWrite[0] = "Ramp Down";
      tobeWrite[1] = phaseName;
      tobeWrite[2] = radDownLabelToFSR;

      sd.getMapOfPhaseNames().put(phaseName, groupData.getGPName());
      tmpP.setPhaseName(phaseName);

      return tobeWrite;

    }

    /**
     * Relabels the ramp down at curPhaseIndex of the scenario data or the current group and makes
     * it current. Session-rate groups pass the step seconds or count as the rate.
     */
    public String[] getRampDownLabelToGUI(SchScheduleData sd, int curPhaseIndex){
      SchGroupData groupData = null;
      if( sd.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO ){
        groupData = sd.getScenarioData();
      }else{
        groupData = sd.getCurGroupData();
      }

      if(groupData.getListOfPhases().size() == 0){
        return new String[]{"",""};
      }
      SchPhaseData tmpP = (SchPhaseData)groupData.getListOfPhases().get(curPhaseIndex);
      sd.setCurPhaseData( tmpP);

      int rampDownMode = tmpP.getRampDownMode();
      double userRate = tmpP.getRampDownVuserRate();
      if(groupData.getSType() == SchScheduleData.FSR_MODE){ //SType = 1 for FSR mode
        userRate = tmpP.getRampDownNumSecOrStepsFSR();
      }
      Date rampDownTimeRate = tmpP.getRampDownTimeRate();
      Date rampDownInTime = tmpP.getRampDownInTime();
      double numVuser = groupData.getNumVuser();
      int rflag = tmpP.getRampDownType();
      return getRampDownLabelToGUI(sd,tmpP.getRampDownNumUser(), rampDownMode, userRate,
        rampDownTimeRate, rampDownInTime, numVuser, rflag, tmpP.getPhaseName(), groupData, tmpP);
    }

    /**
     * Returns '' when the list has no phase of this type, and otherwise the count plus one, so two
     * ramp ups give '3'. It also renumbers every phase's row index.
     */
    public String getPhaseCurrentCount(ArrayList listOfPhases,int phase) {
      int count = 1;
      for(int i = 0; i < listOfPhases.size(); i++) {
        SchPhaseData tmpPhaseData = (SchPhaseData)listOfPhases.get(i);
        tmpPhaseData.setRowIndex(i);
        if(tmpPhaseData.getPhaseType() == phase) {
          count++;
        }
      }
      if (count == 1) return "";
      else return count+"";
    }

    /**
     * 5 becomes '05'; 10 and above are unchanged.
     */
    private String getTwoDigitFmt(int param) {
      return param>=10?param+"":"0"+param;
    }

  /**
   * Adds the hour, minute and second fields of two times on startDate's day, carrying seconds and
   * minutes above 60: 00:00:50 plus 00:00:30 gives 00:01:20. A value of exactly 60 is passed to
   * the Date constructor, which rolls it over itself.
   */
  public Date mergeTwoDateForTime(Date startDate,Date endDate ) {
      int sec = startDate.getSeconds()+endDate.getSeconds();
      int min = startDate.getMinutes()+endDate.getMinutes();
      int hh = startDate.getHours()+endDate.getHours();

      if (sec>60) {
         min += sec/60;
         sec = sec%60;
      }
      if (min>60) {
          hh += min/60;
          min = min%60;
      }
      return new Date(startDate.getYear(),startDate.getMonth(),startDate.getDate(),hh,min,sec);
  }

     /**
      * Calculate the seconds of the milliseconds passed in parameter
      * and return the result
      */
  public int getSecValue(long param) {
        // Seconds part of a millisecond span: 125000 ms is 125 seconds, reduced to 5.
        long sec = param/ONE_SECOND;

        if(sec > 60) {
          return (int)sec%60;
        }
        return (int)sec;
    }

     /**
      * Calculate the minute of the milliseconds passed in parameter
      * and return the result
      */
  public int getMinValue(long param) {
        // Minutes part: 125000 ms gives 2 minutes, and 3725000 ms is 62 minutes, reduced to 2.
        long val = param/ONE_SECOND;
        val = val>60?val/=60:0;
        if (val>60) val=val%60;
        return (int)val;
    }

     /**
      * Calculate the hh of the milliseconds passed in parameter
      * and return the result
      */
  public int getHourValue(long param) {
        // Hours part: 3725000 ms is 62 minutes, which gives 1 hour.
        long val = param/ONE_SECOND;
        val = val>60?val/=60:0;
        return val>60?(int)val/60:0;
    }

     /**
      * Convert the milliseconds passed in parameter into
      * hours, minutes and seconds
      * and return the Date object
      */
  public Date getDateObjFromMilliSec(long param) {
        // Packs a millisecond span into the time fields of a Date on day 1 of the first month. The
        // lenient setters roll hours past 23 into later days. Example: 90000000 ms (25 hours)
        // becomes day 2 at 01:00:00, and getTimeInMilliSecFromDate turns that back into 90000000.
        Date tmpObj = new Date();
        tmpObj.setSeconds(getSecValue(param));
        tmpObj.setMinutes(getMinValue(param));
        tmpObj.setDate(1);
        tmpObj.setHours(getHourValue(param));
        tmpObj.setMonth(0);
        tmpObj.setYear(2009);
        return tmpObj;
    }

    /**
     * Convert the string as date
     */
  public Date getDateObjFormString(String strData) {
      // Parses 'HH:MM:SS' into the same day-carrying form, so '49:30:00' becomes day 3 at
      // 01:30:00. Fewer than three fields or non-numeric fields are logged and give null.
      Log.debugLog(className,"getDateObjFormString", "", "", "Method Called. strData = " +
          strData);

     try {
        Date tobeReturned = new Date();
        int dateSeconds = 1;
        String data[] = strData.split(":");
        int hours=Integer.parseInt(data[0]);
        // Hours above 24 are moved into the day field. Exactly 24 is left to setHours, which rolls
        // it into day 2 itself.
        if (hours>24) {
            dateSeconds  += (hours/24);
            hours =  hours%24;
        }
        Log.debugLog(className,"getDateObjFormString", "", "", "hours = " + hours + ", " +
              "minutes = " + Integer.parseInt(data[1]) + ", seconds = " + Integer.parseInt(data[2]) +
              ", date = " + dateSeconds);
        tobeReturned.setDate(dateSeconds);
        tobeReturned.setHours(hours);
        tobeReturned.setMinutes(Integer.parseInt(data[1]));
        tobeReturned.setSeconds(Integer.parseInt(data[2]));
        tobeReturned.setMonth(0);
        tobeReturned.setYear(2009);
        return tobeReturned;
      } catch (Exception ex) {
        Log.stackTraceLog(className,"getDateObjFormString", "", "", "Exception in getDateObjFormString ", ex);
      }
      return null;
    }

    /** return time in milliseconds
     */
    public long getTimeInMilliSecFromDate(Date date){
      // Reads a duration back from a Date, counting each day past the first as 24 hours: day 2 at
      // 01:30:00 gives 91800000. An exception, such as one from a null date, returns -1.
      try {
      Log.debugLog(className,"getTimeInMilliSecFromDate", "", "", "Method Called. date = " +
          date.getDate());
        int dd = date.getDate();
        int hh = date.getHours();
        if(dd > 1){
           dd = dd - 1;
           hh = hh + (dd*24);
        }

        return (date.getMinutes()*60+hh*60*60+date.getSeconds())*1000L;
      } catch(Exception ex){
        return -1;
      }
    }

    /**
     * Same day carry for display: day 2 at 01:30:05 gives '25:30:05'.
     */
    public String getTimeInStringFromDate(Date date){
      int hh = date.getHours();
      int dd = date.getDate();
      Log.debugLog(className,"getTimeInStringFromDate", "", "",
          "Method Called. hours = " + hh +
        ", date = " + dd );

      if(dd > 1){
        dd = dd - 1;
        dd = dd*24;
        hh = hh+dd;
      }
      Log.debugLog(className,"getTimeInStringFromDate", "", "", "hours = " + hh + ", date = " + dd);
      String strHour = getTwoDigitFmt(hh);
      String strMin = getTwoDigitFmt(date.getMinutes());
      String strSec = getTwoDigitFmt(date.getSeconds());
      return strHour +":"+strMin+":"+strSec;
    }

        /**
         * Hours come straight from the Date, with no day carry.
         */
        public String getTimeInStringFromDateForStabilize(Date date){
      int hh = date.getHours();
      Log.debugLog(className,"getTimeInStringFromDateForStabilize", "", "", "Method Called.");
      String strHour = getTwoDigitFmt(hh);
      String strMin = getTwoDigitFmt(date.getMinutes());
      String strSec = getTwoDigitFmt(date.getSeconds());
      return strHour +":"+strMin+":"+strSec;
    }

    /**
     * Checks a server reply. A null reply shows errMsg and returns false. A last element starting
     * with 'ERROR' shows every earlier element, one per line, in a resizable scrolling dialog and
     * returns false. Anything else, including an empty reply, returns true.
     */
    public static boolean chkErrorAndShowAlert(Vector vRetMsg, StringBuffer errMsg){
      if(vRetMsg == null){
        JOptionPane.showMessageDialog(null,errMsg.toString(),"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      if(vRetMsg.size() > 0){
        // Only the last element is tested for the ERROR prefix, and that element is left out of
        // the text shown.
        if(((String)vRetMsg.lastElement()).startsWith("ERROR")){
          StringBuffer errUser = new StringBuffer();
          for(int tmpI = 0; tmpI < vRetMsg.size()-1; tmpI++){

            errUser.append(vRetMsg.elementAt(tmpI).toString() + "\n");
          }

          JOptionPane optionPane = new JOptionPane();
          optionPane.removeAll();
          JDialog dialog = optionPane.createDialog(null, "Error");
          optionPane.setLayout(new BorderLayout());
          dialog.setResizable(true);
          // 650 by 300 pixels: the sizes are minimums, and the height gets 100 more.
          calculateLocation(dialog, 0, 0, 650, 200);
          JTextArea jt = new JTextArea();
          jt.setText(errUser.toString() );

          JScrollPane jscroll = new JScrollPane(jt);
          optionPane.add(jscroll);
          dialog.setVisible(true);
          return false;
        }
      }
      return true;
    }

    /**
     * Rebuilds the group-table rows from the group list and renumbers each group's row index. The
     * table model must also be a ListSelectionListener: it is detached from the selection model
     * while rows are replaced and attached again afterwards, and the current group index is reset
     * to -1.
     */
    public void resetGroupTable(SchScheduleData sd){
      Log.debugLog(className,"resetGroupTable", "", "", "Method Called");
      try{
        SchUtility sch = new SchUtility();
        Object rowdata[][] = null;
        ArrayList listOfGroupData = sd.getListOfGroupData();
        int addCol = 0;

        if(sd.getIsCluster()){
          addCol++;
        }
        if(sd.getIsMixedSType()){
          addCol++;
        }
        if(sd.getIsController()){
          addCol++;
        }
        // 7 base columns plus one per optional column
        rowdata = new Object[listOfGroupData.size()][7 + addCol];

        for(int i = 0; i< listOfGroupData.size() ; i++){
           // add the objects of data in row
           SchGroupData objSchGroupData = (SchGroupData)listOfGroupData.get(i);

           // The first column is a check-box value set true for every row, enabled or not.
           rowdata[i][0] = new Boolean(true);
           rowdata[i][1] = objSchGroupData.getGPName();

           // Mixed style inserts a style column at 2, shifting later columns right and putting
           // 'NA' in column 7 where the percentage would be. Example: a non-mixed table with
           // cluster and controller ids has 9 columns with the ids at 7 and 8; a mixed one has 10
           // with the ids at 8 and 9.
           if(sd.getIsMixedSType()){
             rowdata[i][2] = sch.getSTypeStringToShow(objSchGroupData.getSType());
             rowdata[i][3] = objSchGroupData.getUserProfile();
             rowdata[i][4] = sch.getTypeStringToShow(objSchGroupData.getType());
             if(objSchGroupData.getType() == SchGroupData.SCRIPT_TPYE)
               rowdata[i][5] = objSchGroupData.getScript();
             else
               rowdata[i][5] = objSchGroupData.getUrl();
             rowdata[i][6] = getNumberFormatForInt(objSchGroupData.getNumVuser(),objSchGroupData.getSType());
             rowdata[i][7] = "NA";

           }else{
             rowdata[i][2] = objSchGroupData.getUserProfile();
             rowdata[i][3] = sch.getTypeStringToShow(objSchGroupData.getType());
             if(objSchGroupData.getType() == SchGroupData.SCRIPT_TPYE)
               rowdata[i][4] = objSchGroupData.getScript();
             else
               rowdata[i][4] = objSchGroupData.getUrl();
             rowdata[i][5] = getNumberFormatForInt(objSchGroupData.getNumVuser(),objSchGroupData.getSType());
             rowdata[i][6] = getNumberFormatForPct(objSchGroupData.getPctUser())+"%";
           }
           if(sd.getIsMixedSType()){
            if(sd.getIsCluster() && sd.getIsController()){
             rowdata[i][8] = objSchGroupData.getId()+"";
             rowdata[i][9] = objSchGroupData.getIdForController()+"";
            }else if(sd.getIsCluster()){
              rowdata[i][8] = objSchGroupData.getId()+"";
            }else if(sd.getIsController()){
              rowdata[i][8] = objSchGroupData.getIdForController()+"";
            }
           }else{
             if(sd.getIsCluster() && sd.getIsController()){
              rowdata[i][7] = objSchGroupData.getId()+"";
              rowdata[i][8] = objSchGroupData.getIdForController()+"";
             }else if(sd.getIsCluster()){
               rowdata[i][7] = objSchGroupData.getId()+"";
             }else if(sd.getIsController()){
               rowdata[i][7] = objSchGroupData.getIdForController()+"";
             }
           }

           objSchGroupData.setRowIndex(i);
          }
         JTable table = sd.getTableGroupName();
         DefaultTableModel dm =  (DefaultTableModel)table.getModel();
         ListSelectionModel rowSM = table.getSelectionModel();
         rowSM.removeListSelectionListener((ListSelectionListener)dm);
         dm.getDataVector().clear();
         table.repaint();
         table.revalidate();
         for(int k = 0; k < rowdata.length; k++){
           dm.addRow(rowdata[k]);
         }
         sd.setCurGroupIndex(-1);
         rowSM.addListSelectionListener((ListSelectionListener)dm);

      }catch(Exception ex){
        Log.stackTraceLog(className,"resetGroupTable", "", "", "Exception in resetting group table.", ex);

        return;
      }



    }

    /**
     * Sizes a dialog to width and height percent of the screen, raised to x and y pixels when
     * those are larger (-1 skips that check). It adds 100 to the height and centres the dialog on
     * the size before that padding. Example: a 1920×1080 screen with 0%, 650 and 200 gives a
     * 650×300 dialog at (635, 440).
     */
    public static void calculateLocation(JDialog dialog,int width,int height, int x, int y){
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

      int myFrameWidth = dim.width*width/100;
      int myFrameHeight = dim.height*height/100;

      if(x != -1){
        if(x > myFrameWidth) {
          myFrameWidth = x;
        }
      }

      if(y != -1){
        if(y > myFrameHeight) {
          myFrameHeight = y;
        }
      }



      dialog.setSize(new Dimension(myFrameWidth, myFrameHeight+100));
      dialog.setLocation( (dim.width - myFrameWidth) / 2,
                                      (dim.height - myFrameHeight) / 2);
    }

    /**
     * Any style other than session rate, mixed included, is shown as fixed concurrent users.
     */
    public String getSTypeStringToShow(int sType){
      String sTypeString = "Fix Concurrent Users";
      if(sType == SchScheduleData.FSR_MODE) sTypeString = "Fix Session Rate";
      return sTypeString;
    }

    /**
     * Any type other than URL is shown as Script.
     */
    public String getTypeStringToShow(int type){
      String typeString = "Script";
      if(type == SchGroupData.URL_TPYE) typeString = "URL";
      return typeString;
    }

    /**
     * Shows dialogs and words the prompt as a save.
     */
    public boolean validateWholeScenario(SchScheduleData cluScenData, StringBuffer sbMsg){
      return validateWholeScenario(cluScenData,sbMsg, true);
    }
    /*
     * To validate whole scenario
     */
    public boolean validateWholeScenario(SchScheduleData cluScenData, StringBuffer sbMsg, boolean isPopUp){
      // Same, with isRun false so the prompt says save.
      return validateWholeScenario(cluScenData, sbMsg, isPopUp, false);
    }
    /*
     * To validate whole scenario
    **/
    public boolean validateWholeScenario(SchScheduleData cluScenData, StringBuffer sbMsg, boolean isPopUp, boolean isRun) {
      // Runs the phase and distribution checks that match the schedule type, schedule-by and
      // distribution mode, collecting text in sbMsg. The individual checks' return values are not
      // used; the result rests on whether sbMsg ends up empty. Phases are checked without repair.
      // A schedule with no groups passes at once, and a scenario-based mixed-style schedule fails
      // at once.
      try {
        if (cluScenData.getListOfGroupData().size() < 1) {
          return true;
        }
        if (cluScenData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
          Log.debugLog(className, "validateWholeScenario", "", "", "Simple Type");
          if (cluScenData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
            SchGroupData tmpGroupData = cluScenData.getScenarioData();
            if (cluScenData.getSType() == SchScheduleData.MIXED_MODE) {
              sbMsg.append("Can not be scenario based in mixed mode");
              return false;
            }
            if (cluScenData.getScenarioData().getListOfPhases().size() > 0) {
              isValidListForPhases(tmpGroupData.getListOfPhases(), cluScenData,
                                   tmpGroupData, false, tmpGroupData.getNumVuser(),
                                   sbMsg);
            }
            Log.debugLog(className, "validateWholeScenario", "", "",
                         "Simple Scenario Based");
            if (cluScenData.getDistributionMode() == SchScheduleData.NUM_MODE) {
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Simple Scenario Based number mode.");
              validateQuantityInNumMode(cluScenData.getScheduleBy(),
                                        cluScenData.getListOfGroupData(),
                                        sbMsg);
            } else if (cluScenData.getDistributionMode() ==
                       SchScheduleData.PCT_MODE) {
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Simple Scenario Based percentage mode");
              validatePercentage(cluScenData.getListOfGroupData(), sbMsg);
              validateNumUser(cluScenData.getScheduleBy(),
                              cluScenData.getCumValue(cluScenData.getSType()),
                              cluScenData.getListOfGroupData(), sbMsg);
            }
          } else {
            /*
             * Group Based
             */
            for (int i = 0; i < (cluScenData.getListOfGroupData()).size(); i++) {
              SchGroupData tmpGroupData = (SchGroupData)
                  cluScenData.getListOfGroupData().get(i);
              isValidListForPhases(tmpGroupData.getListOfPhases(), cluScenData,
                               tmpGroupData, false, tmpGroupData.getNumVuser(),
                               sbMsg);
            }
            Log.debugLog(className, "validateWholeScenario", "", "",
                         "Simple Group Based");
            if (cluScenData.getDistributionMode() == SchScheduleData.NUM_MODE) {
              /*
               * GB number mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Simple Group Based number mode");
              validateQuantityInNumMode(cluScenData.getScheduleBy(),
                                        cluScenData.getListOfGroupData(),
                                        sbMsg);
            } else {
              /*
               * GB percentage mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Simple Group Based percentage mode");
              validatePercentage(cluScenData.getListOfGroupData(), sbMsg);
              validateNumUser(cluScenData.getScheduleBy(),
                              cluScenData.getCumValue(cluScenData.getSType()),
                              cluScenData.getListOfGroupData(), sbMsg);
            }
          }
        } else {
          Log.debugLog(className, "validateWholeScenario", "", "",
                       "Advance Type");
          if (cluScenData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
            /*
             * Schedule by scenario
             */
            Log.debugLog(className, "validateWholeScenario", "", "",
                         "Advance scenario based");
            SchGroupData tmpGroupData = cluScenData.getScenarioData();
            if(cluScenData.getListOfGroupData().size()<=0) return true;

            if (cluScenData.getSType() == SchScheduleData.MIXED_MODE) {
              sbMsg.append("Can not be scenario based in mixed mode");
              return false;
            }
            // An advanced list whose peak is below the users returns true from
            // isValidListForPhases but leaves a message, and that message alone makes this method
            // prompt.
            isValidListForPhases(tmpGroupData.getListOfPhases(), cluScenData,
                                 tmpGroupData, false, tmpGroupData.getNumVuser(),
                                 sbMsg);
            if (cluScenData.getDistributionMode() ==
                SchScheduleData.NUM_MODE) {
              /*
               * Advance SB Number mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance scenario based number mode");
            } else if (cluScenData.getDistributionMode() ==
                       SchScheduleData.AUTO_MODE) {
              /*
               * Advance SB auto mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance scenario based auto mode");

            } else {
              /*
               * Advance SB percentage mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance scenario based percentage mode.");
              validatePercentage(cluScenData.getListOfGroupData(), sbMsg);
            }
          } else {
            /*
             * Schedule group based
             */
            Log.debugLog(className, "validateWholeScenario", "", "",
                         "Advance group based");
            for (int i = 0; i < (cluScenData.getListOfGroupData()).size(); i++) {
              SchGroupData tmpGroupData = (SchGroupData)
                  cluScenData.getListOfGroupData().get(i);
                  isValidListForPhases(tmpGroupData.getListOfPhases(), cluScenData,
                                       tmpGroupData, false, tmpGroupData.getNumVuser(),
                                       sbMsg);
            }
            // Advanced group-based schedules in percentage mode get a message, which leads to the
            // prompt below.
            if (cluScenData.getDistributionMode() == SchScheduleData.NUM_MODE) {
              /*
               * Advance GB number mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance group based number mode");
            } else if (cluScenData.getDistributionMode() ==
                       SchScheduleData.AUTO_MODE) {
              /*
               * Advance GB AUTO mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance group based auto mode");

            } else if (cluScenData.getDistributionMode() ==
                       SchScheduleData.PCT_MODE) {
              /*
               * Advance GB percentage mode informing not allowed
               */
              sbMsg.append("Percentage mode in advance type group based scenario is not allowed.\n");
            }
          }
        }
        // Without pop-ups, messages are printed and the result is still true, which lets auto-save
        // go ahead. With pop-ups the user sees the messages and can still save or start; answering
        // No re-enables the save button and returns false.
        if (sbMsg.toString().equals(""))
          return true;
        else {
          if (!isPopUp) {
            System.out.println(sbMsg.toString());
            System.out.println("Still going to save scenario");
            return true;
          }
          JOptionPane.showMessageDialog(null, sbMsg.toString(),
                                        "ERROR",
                                        JOptionPane.ERROR_MESSAGE);
          if (JOptionPane.showConfirmDialog(null,
              "Still want to " + (isRun ? "start" : "save") + " scenario ?",
              "" + (isRun ? "start" : "save") + " scenario",
              JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) ==
              JOptionPane.YES_OPTION)
            return true;
          SchScenGroup.btnSave.setEnabled(true);
          return false;
        }
      } catch (Exception e) {
       // Exceptions return false without logging.
       return false;
      }
    }

    /**
     * Plain save with no start, URL or exit, which makes the save thread send the Properties even
     * when they equal the saved ones.
     */
    public void eventSaveScenario(SchScheduleData schScheduleData){
      Properties p = createPropertiesFromObj(schScheduleData);
      eventSaveScenario(schScheduleData, false, null, false,p,false);
    }

    /**
     * Saves the scenario. Validation runs on the calling thread with pop-ups; Properties p is then
     * sent through ServletReport on a new thread. On success p becomes the saved baseline for
     * later change checks, and the save button is re-enabled. Depending on the flags, the frame is
     * then disposed, urlForJsp opened in a new window and the JVM exited. A null p, null result or
     * false result shows the error text and re-enables the save button without exiting.
     */
    public void eventSaveScenario(final SchScheduleData schScheduleData, final boolean isFromStart,
                                     final URL urlForJsp, final boolean isExit, final Properties p,final boolean isRun){

      Log.debugLog(className,"eventSaveScenario", "", "", "Method Called. isFromStart = " +
              isFromStart + ", urlForJsp = " + urlForJsp + ", " +
              "shouldClose = " + isExit);

      if (!schScheduleData.getIsEditable())
      {
        JOptionPane.showMessageDialog(null,"Not permitted read-only mode.","ERROR",JOptionPane.ERROR_MESSAGE);
        return;
      }
      if(!validateWholeScenario(schScheduleData, new StringBuffer(), true, isRun)) return;

      Runnable runnable = new Runnable(){
        public void run(){
          // Only a plain save forces the servlet call. Start, open-URL and exit saves skip the
          // call when p equals the saved Properties and count that as success.
          boolean isForceSaving = (!isFromStart && (urlForJsp == null)&&!isExit);

          // A save started by a test start shows neither the progress bar nor the success message.
          if(!isFromStart) {
            SchMain.progressBar.setVisible(false);
            SchMain.progressBar.setLabelMsg("Saving scenario - '"+schScheduleData.getScenName()+"'");
            SchMain.progressBar.setVisible(true);
          }

          if(p==null){
            JOptionPane.showMessageDialog(null,"Cannot save scenario",
                "ERROR",JOptionPane.ERROR_MESSAGE);
            SchScenGroup.btnSave.setEnabled(true);
            return;
          }
          ServletReport ed = new ServletReport();
          StringBuffer errMsg = new StringBuffer();
          Boolean bException = null;

          if(p != null && (isForceSaving || !p.equals(schScheduleData.getProperty()))){
            bException = ed.saveScenario(SchMain.urlCodeBase, "../NetstormServlet",
                                       p,schScheduleData.getScenName(),schScheduleData.getUserName(), false,errMsg);
          }else{
            bException = new Boolean("true");
          }
          if(!isFromStart)
            SchMain.progressBar.setVisible(false);

          if(bException == null){
            JOptionPane.showMessageDialog(null, errMsg.toString(),"ERROR",JOptionPane.ERROR_MESSAGE);
            SchScenGroup.btnSave.setEnabled(true);
            return;
          }

          if(!bException.booleanValue()){ //boolean false for error
            JOptionPane.showMessageDialog(null, errMsg.toString(),"Saving scenario",
            JOptionPane.INFORMATION_MESSAGE);
            SchScenGroup.btnSave.setEnabled(true);
            return;
          }
          // Storing p as the saved Properties is what makes later close and edit checks see no
          // changes.
          schScheduleData.setProperty(p);

          if (!isFromStart){//avoiding if called from start scenario
            JOptionPane.showMessageDialog(null, "Scenario - '"+schScheduleData.getScenName()+"' saved successfully",
                                "Saving scenario", JOptionPane.INFORMATION_MESSAGE);
          }

          SchScenGroup.btnSave.setEnabled(true);
          // On exit the frame is disposed, the page opened, and then the JVM ended.
          if (isExit) schScheduleData.getMainFrame().dispose();
          if(urlForJsp != null){
            SchMain.ac.showDocument(urlForJsp,"_blank");
          }
          if (isExit) System.exit(0);
        }
      };

      Thread t = new Thread(runnable);
      t.start();
    }

	/*
	* Utility code for the scenario schedule.
	*/
	//this method is autosave scenario
	public void eventAutoSaveScenario(SchScheduleData schSchDataObj, Properties prop) {
		// Background save with no dialogs: validation fails only on an exception, a null
		// Properties stops the save, and the servlet is told it is an auto-save. Failures are
		// logged and printed. The saved baseline in the schedule is not replaced, so the editor
		// still treats the changes as unsaved.
		Log.debugLog(className, "eventAutoSaveScenario", "", "", "Method Called.");
		
		boolean isAutoSave = true; //this is autosave operation
		StringBuffer retMsg = new StringBuffer(); //this will return result msg
		
		// validate the scenario, if some error is coming then don't save this one
		if (!validateWholeScenario(schSchDataObj, retMsg, false)) {//invalid scenario, should not save it
			return; //return without saving scenario
		}else {
			//cannot save without properties
			if(prop == null) {
				Log.debugLog(className, "eventAutoSaveScenario", "", "", "Cannot save scenario, property is coming null");
				System.out.println("Cannot save scenario");
				return; //we cant save scenario
			}
			
			ServletReport report = new ServletReport();
			Boolean isSaved = null;
			
			//save the scenario with autosave param as true
			isSaved = report.saveScenario(SchMain.urlCodeBase, "../NetstormServlet", prop, schSchDataObj.getScenName(),
					schSchDataObj.getUserName(), isAutoSave, retMsg); 
			// A null from saveScenario is a failure with no reason; false carries the reason in
			// retMsg.
			if (isSaved == null) { //means some error comes while saving scenario
				Log .debugLog(className, "eventAutoSaveScenario", "", "", 
						"Cannot save scenario, get false from saveScenario");
				System.out.println("Cannot save scenario");
				return;
			}else if (!isSaved.booleanValue()) { //means some error comes while saving scenario
				// return after telling the reason
				Log.debugLog(className, "eventAutoSaveScenario", "", "", "Cannot save scenario due to - " + retMsg.toString());
				System.out.println(retMsg.toString());
				return;
			}
		}
	}

	//this method create prop object from schedule obj
	//here we directly add keywords so no need to check the existance of keywords while that is being added
	protected Properties createPropertiesFromObj(SchScheduleData schScheduleData) {
		// Rebuilds the scenario keyword Properties from the model. It copies the saved Properties
		// and deletes every schedule-related keyword, then adds at the bottom SCHEDULE_BY,
		// SCHEDULE_TYPE and PROF_PCT_MODE, the controller and generator records, the totals, one
		// SGRP per group and one SCHEDULE per phase. Returns null after logging if anything
		// throws; eventSaveScenario then reports that it cannot save, and applyAtRunTime sends
		// nothing.
		Log.debugLog(className, "createPropertiesFromObj", "", "", "Method Called.");
		try {
			//create the object for Properties
			Properties prop = new Properties();
			
			//add all the existing keywords from Properties of scenario data
			prop.putAll(schScheduleData.getProperty());
			
			FileBean fileBeanObj = new FileBean("test_dummy"); //we want non-static method, so created this object
			
			//clear out all the existing records
			fileBeanObj.deleteKeywordRecords(prop, "SCHEDULE_TYPE|SCHEDULE_BY|PROF_PCT_MODE|NUM_USERS|TARGET_RATE|SGRP|" +
					"SCHEDULE|NS_GENERATOR_FILE|NS_GENERATOR|NS_GENERATOR_MODE|CONTROLLER_TYPE|NETCLOUD_MODE|NETCLOUD_CONTROLLER", "", "");
			
			String scheduleByStr = "SCENARIO";
			if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) //groupBy is selected for scheduleBy 
				scheduleByStr = "GROUP";
			
			//add schedule by keyword and value
			fileBeanObj.addKeywordRecordToBottom(prop, "SCHEDULE_BY", scheduleByStr);
			
			String schTypeStr = "SIMPLE";
			if (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) //advanced is selected for schedule type 
				schTypeStr = "ADVANCED";
			
			//add schedule type keyword and value
			fileBeanObj.addKeywordRecordToBottom(prop, "SCHEDULE_TYPE", schTypeStr);
			
			String distModeStr = "NUM";
			if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) //percentage mode
				distModeStr = "PCT";
			else if (schScheduleData.getDistributionMode() == SchScheduleData.AUTO_MODE) //auto mode
				distModeStr = "NUM_AUTO";
			
			//save distribution mode in test run params
			fileBeanObj.addKeywordRecordToBottom(prop, "PROF_PCT_MODE", distModeStr);

			String genModeStr = "";
			if (schScheduleData.getIsController()) {
				if (schScheduleData.getchkUseAllGen()) {// all mode is selected
					genModeStr = "0";
				} else if (!schScheduleData.getchkUseAllGen()) {// manual mode is selected
					genModeStr = "1";
				}
				fileBeanObj.addKeywordRecordToBottom(prop, "NS_GENERATOR_MODE", genModeStr);
			}

			if (schScheduleData.getIsController()) {
				fileBeanObj.addKeywordRecordToBottom(prop, "CONTROLLER_TYPE", schScheduleData.getControllerType().trim());
				
				String netCloudModeValue = schScheduleData.getNetCloudMode() + "";
				if (schScheduleData.getControllerType().trim().equals("Internal")) {
					fileBeanObj.addKeywordRecordToBottom(prop, "NETCLOUD_MODE", netCloudModeValue);

					String netCloudControllerValue = schScheduleData.getExtControllerInfo();
					if (schScheduleData.getNetCloudMode() == 2) { // netCloud mode is external controller mode
						fileBeanObj.addKeywordRecordToBottom(prop, "NETCLOUD_CONTROLLER", netCloudControllerValue);
					}
				} 
			}
			
			if(schScheduleData.getIsController()) {
				//line sample:  gen0|gen1|............|genN
				String[] strArrAllGen = schScheduleData.getListOfSelectGenerator().split("\\|");
				ArrayList alGen = new ArrayList(Arrays.asList(strArrAllGen));
				for(int i=0; i<alGen.size(); i++){
					fileBeanObj.addKeywordRecordToBottom(prop, "NS_GENERATOR", (String) alGen.get(i));
				}
			}
			
			//for percentage mode when distribution is not HWM dependent
			if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE && (!schScheduleData.getIsHWMDependent())) {
				if(schScheduleData.getSType() == SchScheduleData.FCU_MODE) { //for fix concurrent user
					fileBeanObj.addKeywordRecordToBottom(prop, "NUM_USERS", (long) schScheduleData.getCumNumUser() + "");    	
				} else if(schScheduleData.getSType() == SchScheduleData.FSR_MODE) { //for fix session rate
					fileBeanObj.addKeywordRecordToBottom(prop, "TARGET_RATE", schScheduleData.getCumSession() + "");    	
				} else { //means mix option
					//for fix Concurrent User
					fileBeanObj.addKeywordRecordToBottom(prop, "NUM_USERS", (long) schScheduleData.getCumNumUser() + "");    	
					//for fix Session rate
					fileBeanObj.addKeywordRecordToBottom(prop, "TARGET_RATE", schScheduleData.getCumSession() + "");    	
				}
			}	
			
			String mSType = "";
			//create SGRP records for each group data
			ArrayList arrListSchGrp = schScheduleData.getListOfGroupData(); //get the list of group data
			for (int i=0; i<arrListSchGrp.size(); i++) {
				SchGroupData schGpData = (SchGroupData) arrListSchGrp.get(i); //get group data object
				String gpName =  schGpData.getGPName();//get group name
				
				mSType = "NA"; //for simple test mode
				
				if (schScheduleData.getSType() == SchScheduleData.MIXED_MODE) { //if sType is mix then we have to write sType
					if (schGpData.getSType() == SchScheduleData.FCU_MODE) //sType is fixConcurrent user
						mSType = "FIX_CONCURRENT_USERS";
					else
						mSType = "FIX_SESSION_RATE";
				}
				
				String userProfile = schGpData.getUserProfile();//get user profile
				String gpTypeStr = "0"; //for simple group
				if (schGpData.getType() == SchGroupData.URL_TPYE) //means group is cluster
					gpTypeStr = "1";
				
				String script = schGpData.getScript();//get script path
				if (schGpData.getType() == SchGroupData.URL_TPYE)//for cluster
					script = schGpData.getUrl();//we have to use url here
				
				String usersStr = ""; //for scenario dis. mode
				if (schGpData.getSType() == SchScheduleData.FSR_MODE) //for fix session rate
					usersStr = getNumberFormatForPct(schGpData.getNumVuser()) + "";
				else //for fix number of users
					usersStr = (long) schGpData.getNumVuser() + "";
				
				if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) { //for percentage mode
					usersStr = getNumberFormatForPct(schGpData.getPctUser()) + "";
				}
				
				String controllerIdStr = "";
				if(schScheduleData.getIsCluster()) //if cluster
					controllerIdStr = schGpData.getId() + "";
				
				String idForController = "NA";
				if(schScheduleData.getIsController())
					idForController = schGpData.getIdForController() + "";
				
				//add sgrp keyword with group records
				fileBeanObj.addKeywordRecordToBottom(prop, "SGRP", gpName + " " + idForController + " " +
						mSType + " " + userProfile + " " + gpTypeStr + " " + script + " " + usersStr + " " + controllerIdStr);
				
			}
			
			//add all the phases for scenario
			//check first for scenario
			if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) { //scenario schedule
				SchGroupData mgData = schScheduleData.getScenarioData(); //get the scenario data object
				
				//now, create the schedule lines for all the phases
				
				//get the first completed group name
				String groName = "ALL";
				String aftGroName = "";
				if (mgData.getRunAfterGroup() != null)
					aftGroName = mgData.getRunAfterGroup().getGPName();  
				
				ArrayList arrListPhaseLoc = mgData.getListOfPhases(); //get the list of scenario phases
				for (int i=0; i<arrListPhaseLoc.size(); i++) {
					String phaseStr = "";

					SchPhaseData phaseData = (SchPhaseData) arrListPhaseLoc.get(i); //get phase data object
					//now check for phase type
					if (phaseData.getPhaseType() == SchPhaseData.PHASE_START) { //start phase
						phaseStr = getStrToWriteForStartPhase(phaseData, groName, aftGroName, mgData.getRunAfter());
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_UP) { //ramp up
						if (mgData.getSType() == SchScheduleData.FCU_MODE) //for scenario fix concurrent user
							phaseStr = getStrToWriteForRampUpFCU(phaseData, groName);
						else //for scenario fix session rate and mix mode
							phaseStr = getStrToWriteForRampUpFSR(phaseData, groName);
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_STABILIZATION) { //stabilization
						phaseStr = getStrToWriteForStabilization(phaseData, groName);
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) { //run time
						phaseStr = getStrToWriteForRunTime(phaseData, groName);
						
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_DOWN) { //ramp down
						if (mgData.getSType() == SchScheduleData.FCU_MODE) //for scenario fix concurrent user
							phaseStr = getStrToWriteForRampDownFCU(phaseData, groName);
						else //for scenario fix session rate and mix mode
							phaseStr = getStrToWriteForRampDownFSR(phaseData, groName);
					}
					
					//add schedule keyword with phase records
					fileBeanObj.addKeywordRecordToBottom(prop, "SCHEDULE", phaseStr);
				}
			} else { //for group schedule
				String groupName = ""; //stores current group name
				for (int i=0; i<schScheduleData.getListOfGroupData().size(); i++) {
					SchGroupData mgData = (SchGroupData) schScheduleData.getListOfGroupData().get(i); //get current group data object
					groupName = mgData.getGPName(); //get grup name
					
					ArrayList arrListPhaseLoc = mgData.getListOfPhases();//get the list of group phases
					for (int j=0; j<arrListPhaseLoc.size(); j++) {
						
						//get group name if we have to run after other group
						String afterGroupName = "";
						SchGroupData runAfterGroupData = mgData.getRunAfterGroup(); //get the group data
						if(runAfterGroupData!=null){
							afterGroupName = runAfterGroupData.getGPName();//get group name
						}
						
						String phaseStr = ""; //stores phase line to be written in conf
						SchPhaseData phaseData = (SchPhaseData) arrListPhaseLoc.get(j); //get phase data object
						//now check for phase type
						if (phaseData.getPhaseType() == SchPhaseData.PHASE_START) { //start phase
							//You can access RunAfter of group schedule data from mgData
							phaseStr = getStrToWriteForStartPhase(phaseData, groupName, afterGroupName, mgData.getRunAfter());
						} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_UP) { //ramp up
							if (mgData.getSType() == SchScheduleData.FCU_MODE) //for fix concurrent user
								//You can access RampUpMode, RampUpType etc of group of phase data from phaseData
								phaseStr = getStrToWriteForRampUpFCU(phaseData, groupName);
							else //for fix session rate
								phaseStr = getStrToWriteForRampUpFSR(phaseData, groupName);
						} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_STABILIZATION) { //stabilization
							phaseStr = getStrToWriteForStabilization(phaseData, groupName);
						} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) { //run time
							phaseStr = getStrToWriteForRunTime(phaseData, groupName);
							
						} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_DOWN) { //ramp down
							if (mgData.getSType() == SchScheduleData.FCU_MODE) //for fix concurrent user
								phaseStr = getStrToWriteForRampDownFCU(phaseData, groupName);
							else //for fix session rate
								phaseStr = getStrToWriteForRampDownFSR(phaseData, groupName);
						}
						
						fileBeanObj.addKeywordRecordToBottom(prop, "SCHEDULE", phaseStr);
					}
				}
			}
			return prop;
		}catch(Exception e){
			Log.stackTraceLog(className, "createPropertiesFromObj", "", "", 
					"Method Called.", e);
			return null;
		}
	}

	//util method to get the String to write in test_run.conf file for start phase
	private String getStrToWriteForStartPhase(SchPhaseData schPhaseData, String currentGroupName, String afterGroupName, Date runAfter) {
		String startStr = ""; //stores start keywords
		startStr = currentGroupName + " " + schPhaseData.getPhaseName() + " START";
		if (schPhaseData.getStartUpMode() == SchPhaseData.START_UP_IMMEDIATELY) { //for immediate mode
			startStr += " IMMEDIATELY";
		} else if (schPhaseData.getStartUpMode() == SchPhaseData.START_UP_AFTER_TIME) { //for run after time mode
			startStr += " AFTER TIME " + 
					getTimeInStringFromDate(runAfter);
		} else if (schPhaseData.getStartUpMode() == SchPhaseData.START_UP_AFTER_GROUP) { //for run after group mode
			startStr += " AFTER GROUP " + afterGroupName;
		} else if (schPhaseData.getStartUpMode() == SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY) { //for time after group mode
			startStr += " AFTER GROUP " + afterGroupName + " " + 
					getTimeInStringFromDate(runAfter); 
		}
		return startStr;
	}
	
	// This method creates ramp up phase for Fixed concurrent user.
	private String getStrToWriteForRampUpFCU(SchPhaseData schPhaseData, String currentGroupName) {
		Log.debugLog(className, "getStrToWriteForRampUpFCU", "", "",
			"Method Called. gpName = " + currentGroupName + 
			", rampUpMode = " + schPhaseData.getRampUpMode());
		
		String rampUpFCUStr = "";
		String numUser = "ALL";
		//prepare string to write ramp up phase
		if (schPhaseData.getRampUpNumUser() != SchPhaseData.RAMP_UP_ALL_USER) //-1 means all users
			numUser = (long) schPhaseData.getRampUpNumUser() + "";
		
		rampUpFCUStr = currentGroupName + " " + schPhaseData.getPhaseName() + " RAMP_UP " + numUser;
		if (schPhaseData.getRampUpMode() == SchPhaseData.RAMP_UP_IMMEDIATELY) { //for immediate mode
			rampUpFCUStr += " IMMEDIATELY";
		} else if (schPhaseData.getRampUpMode() == SchPhaseData.RAMP_UP_DEFAULT) {//for rate mode
			
			String mode = "LINEARLY"; //by default mode is LINEARLY for this mode
			if (schPhaseData.getRampUpType() == SchPhaseData.RAMP_UP_RANDOMLY) //random ramp up type
				mode = "RANDOMLY";
			
			long timeForRate = getTimeInMilliSecFromDate(schPhaseData.getRampUpTimeRate());
			String timeStr = "M"; //by default mode is M for this mode
			if (timeForRate == ONE_SECOND)
				timeStr = "S";
			else if (timeForRate == ONE_HOUR)
				timeStr = "H";
			
			rampUpFCUStr += " RATE " + (long)schPhaseData.getRampUpVuserRate() + " " + timeStr + " " + mode;
			
		} else if (schPhaseData.getRampUpMode() == SchPhaseData.RAMP_UP_NUM_USER_IN_TIME) {//for step mode
			//get step time
			rampUpFCUStr += " STEP " + (long)schPhaseData.getRampUpVuserRate() + 
					" " + getTimeInStringFromDate(schPhaseData.getRampUpTimeRate());
			
		} else if (schPhaseData.getRampUpMode() == SchPhaseData.RAMP_UP_ALL_IN_TIME) {//for time mode
			
			String mode = "LINEARLY"; //by default mode is LINEARLY for this mode
			if (schPhaseData.getRampUpType() == SchPhaseData.RAMP_UP_RANDOMLY) //random ramp up type
				mode = "RANDOMLY";
			
			rampUpFCUStr += " TIME " + getTimeInStringFromDate(schPhaseData.getRampUpInTime()) + " " + mode;
		} 
		
		return rampUpFCUStr;
	}

	//This method creates ramp up phase for Fixed session rate.
	private String getStrToWriteForRampUpFSR(SchPhaseData schPhaseDataObj, String currentGroupName) {
		Log.debugLog(className, "getStrToWriteForRampUpFSR", "", "",
				"Method Called. gpName = " + currentGroupName +
				", rampUpMode = " + schPhaseDataObj.getRampUpMode());
		
		String rampUpFSRStr = "";
		String numUser = "ALL";
		if (schPhaseDataObj.getRampUpNumUser() != SchPhaseData.RAMP_UP_ALL_USER)
			numUser = getNumberFormatForPct(schPhaseDataObj.getRampUpNumUser()) + "";
		
		rampUpFSRStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() + " RAMP_UP " + numUser;
		if (schPhaseDataObj.getRampUpMode() == 3) { //for immediate mode
			rampUpFSRStr += " IMMEDIATELY";
		} else if (schPhaseDataObj.getRampUpMode() == 4) {//this mode is time
			
			String strTemp = "";
			if (schPhaseDataObj.getRampUpFSRModeForTime() == 0) 
				strTemp = "0";
			else if (schPhaseDataObj.getRampUpFSRModeForTime() == 1) 
				strTemp = "1 " + schPhaseDataObj.getRampUpNumSecOrStepsFSR();
			else if (schPhaseDataObj.getRampUpFSRModeForTime() == 2) 
				strTemp = "2 " + schPhaseDataObj.getRampUpNumSecOrStepsFSR();
			
			rampUpFSRStr += " TIME_SESSIONS " + getTimeInStringFromDate(schPhaseDataObj.getRampUpInTime()) + " " + strTemp;
		}
		return rampUpFSRStr;
	}

	//This method creates stablization phase. This is related to both group based and schedule based schedules.
	private String getStrToWriteForStabilization(SchPhaseData schPhaseDataObj, String currentGroupName) {
		String stabStr = "";
			stabStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() + " STABILIZATION"; 
			String uTime = getTimeInStringFromDate(schPhaseDataObj.getStabilizationTime());
			if (uTime.equals("00:00:00"))
				uTime = "0";
			stabStr += " TIME " + uTime;
		return stabStr;
	}

	
	//This method creates run time phase. This is related to both group based and schedule based schedules.
	private String getStrToWriteForRunTime(SchPhaseData schPhaseDataObj, String currentGroupName) {
		String durationStr = ""; //stores duration keywords
		durationStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() + " DURATION";
		
		if (schPhaseDataObj.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY) { //for indefinite mode
			durationStr += " INDEFINITE";
		} else if (schPhaseDataObj.getRunTimeMode() == SchPhaseData.RUN_FOR_TIME) { //for time mode
			durationStr += 
				" TIME " + getTimeInStringFromDate(schPhaseDataObj.getRunTime());
		} else if (schPhaseDataObj.getRunTimeMode() == SchPhaseData.RUN_FOR_SESSION) { //for sessions mode
			durationStr += " SESSIONS " + schPhaseDataObj.getRunForSession();
		} 
		return durationStr;
	}

	//This method creates ramp down phases for fix concurrent users.
	private String getStrToWriteForRampDownFCU(SchPhaseData schPhaseDataObj, String currentGroupName) {
		String rampDownFCUStr = "";
		
		String numUser = "ALL";
		if (schPhaseDataObj.getRampDownNumUser() != SchPhaseData.RAMP_DOWN_ALL_USER) //-1 means all users
			numUser = (long) schPhaseDataObj.getRampDownNumUser() + "";
		
		//get mode
		String mode = "LINEARLY"; //by default mode is LINEARLY for this mode 
		if (schPhaseDataObj.getRampDownType() == SchPhaseData.RAMP_DOWN_ALL_RANDOMLY) //random ramp down type
			mode = "RANDOMLY";

		rampDownFCUStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() 
			+ " RAMP_DOWN " + numUser;
		if (schPhaseDataObj.getRampDownMode() == SchPhaseData.RAMP_DOWN_IMMEDIATELY) { //for Immediate mode
			rampDownFCUStr += " IMMEDIATELY";
		} else if (schPhaseDataObj.getRampDownMode() == SchPhaseData.RAMP_DOWN_ALL_IN_TIME) { //for time mode
			rampDownFCUStr += " TIME " + 
					getTimeInStringFromDate(schPhaseDataObj.getRampDownInTime()) 
					+ " " + mode;
		} else if (schPhaseDataObj.getRampDownMode() == SchPhaseData.RAMP_DOWN_NUM_USER_IN_TIME) {//for step mode
			rampDownFCUStr += " STEP " + (long)schPhaseDataObj.getRampDownVuserRate() 
					+ " " + getTimeInStringFromDate(schPhaseDataObj.getRampDownTimeRate());
		}
		return rampDownFCUStr;
	}

	//This method creates ramp down phases for fix session rate.
	private String getStrToWriteForRampDownFSR(SchPhaseData schPhaseDataObj, String currentGroupName) {
		Log.debugLog(className, "getStrToWriteForRampDownFSR", "", "",
			"Method Called. gpName = " + currentGroupName + ", rampUpMode = " +
			schPhaseDataObj.getRampUpMode());
		
		String rampDownFSRStr = "";
		
		String numUser = "ALL";
		if (schPhaseDataObj.getRampDownNumUser() != SchPhaseData.RAMP_DOWN_ALL_USER)
			numUser = getNumberFormatForPct(schPhaseDataObj.getRampDownNumUser()) + "";  
			
		rampDownFSRStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() + " RAMP_DOWN " + numUser;
		if (schPhaseDataObj.getRampDownMode() == 0) { //for Immediate mode
			rampDownFSRStr += " IMMEDIATELY";
		} else if (schPhaseDataObj.getRampDownMode() == 1) {  //this mode is for time
			
			String strTemp = "";
			if (schPhaseDataObj.getRampDownFSRModeForTime() == 0)
				strTemp = "0";
			else if (schPhaseDataObj.getRampDownFSRModeForTime() == 1)
				strTemp = "1 " + schPhaseDataObj.getRampDownNumSecOrStepsFSR();
			else if (schPhaseDataObj.getRampDownFSRModeForTime() == 2)
				strTemp = "2 " + schPhaseDataObj.getRampDownNumSecOrStepsFSR();
			
			rampDownFSRStr += " TIME_SESSIONS " + getTimeInStringFromDate(schPhaseDataObj.getRampDownInTime()) + " " + strTemp;
		}
		return rampDownFSRStr;
	}

	//it accepts testRunSchedule as '|' separated lines of space separated fields
	public String[][]  getSchedule2DArray(String testRunSchedule) {

		StringTokenizer mainStTok = new StringTokenizer(testRunSchedule, "|");
		String mTempArrOfStrVal[][] = new String[mainStTok.countTokens()][];

		int i = 0, j = 0;
		while (mainStTok.hasMoreTokens()) {
			String str = mainStTok.nextToken(); 
			str=str.trim();
			StringTokenizer parseTok = new StringTokenizer(str);
			String[] arrOfStrVal = new String[parseTok.countTokens()];//size of every row of the table
			j = 0; 
			while (parseTok.hasMoreTokens()) {
				arrOfStrVal[j] = parseTok.nextToken();
				arrOfStrVal[j] = arrOfStrVal[j].trim();
				j++;
			}
			mTempArrOfStrVal[i] = new String[arrOfStrVal.length];
			for (int k = 0; k < arrOfStrVal.length; ++k) {
				mTempArrOfStrVal[i][k] = arrOfStrVal[k];
			}
			i++;
		}
		String mArrOfStrVal[][] = new String[i][];
		for (j = 0; j < i; ++j) {
			mArrOfStrVal[j] = new String[mTempArrOfStrVal[j].length];
			for (int k = 0; k < mTempArrOfStrVal[j].length; ++k)
				mArrOfStrVal[j][k] = mTempArrOfStrVal[j][k];
		}
		return mArrOfStrVal;
	}
	
  
	//this method is responsible to return schedule string from scheduleData object    
    public String getScheduleStr(SchScheduleData schScheduleData) {
		String schStr = ""; //stores schedule str
		//create all phases for all groups
		if (schScheduleData.getListOfGroupData().size() != 0) {
			for (int i=0; i<schScheduleData.getListOfGroupData().size(); i++) {
				SchGroupData mgData = (SchGroupData) schScheduleData.getListOfGroupData().get(i); //get current group data object
				String  gName = mgData.getGPName(); 
				
				ArrayList arrListPhaseLoc = mgData.getListOfPhases(); //phase data of current group
				for (int j=0; j<arrListPhaseLoc.size(); j++) {
					String aftGroName = "";
					SchGroupData afterGroup = mgData.getRunAfterGroup();
					if(afterGroup!=null) aftGroName = mgData.getRunAfterGroup().getGPName();
										
					String phaseStr = "";
					SchPhaseData phaseData = (SchPhaseData) arrListPhaseLoc.get(j);
					
					//now check for phase type
					if (phaseData.getPhaseType() == SchPhaseData.PHASE_START) { //start phase
						phaseStr = getStrToWriteForStartPhase(phaseData, gName, aftGroName, mgData.getRunAfter());
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_UP) { //ramp up
						if (mgData.getSType() == SchScheduleData.FCU_MODE) //for fix concurrent user
							phaseStr = getStrToWriteForRampUpFCU(phaseData, gName);
						else //for fix session rate
							phaseStr = getStrToWriteForRampUpFSR(phaseData, gName);
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_STABILIZATION) { //stabilization
						phaseStr = getStrToWriteForStabilization(phaseData, gName);
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) { //run time
						phaseStr = getStrToWriteForRunTime(phaseData, gName);
					} else if (phaseData.getPhaseType() == SchPhaseData.PHASE_RAMP_DOWN) { //ramp down
						if (mgData.getSType() == SchScheduleData.FCU_MODE) //for fix concurrent user
							phaseStr = getStrToWriteForRampDownFCU(phaseData, gName);
						else //for fix session rate
							phaseStr = getStrToWriteForRampDownFSR(phaseData, gName);
					}
					schStr += phaseStr + "|"; //add phase str to file
				}
			}
		}
		if(!schStr.equals("")) schStr = schStr.substring(0,schStr.lastIndexOf("|"));
		return schStr;
	}
	
 	//This method returns sorted list of sgrp names based on schedule
	public ArrayList getSortedGroupArr(ArrayList alGroupNames, SchScheduleData schScheduleData, String[][] arrOfArrObj) {
		ArrayList arrListRet = new ArrayList(alGroupNames); //stores the list of groups to be displayed in scenario combo		
		ArrayList sortList=new ArrayList();
		Map<String,String> map=new HashMap<String,String>();		
		
		//map each group that starts after another group to that group
		for(int i=0; i<arrOfArrObj.length ;i++) {	
			for(int j=0; j<arrOfArrObj[i].length; j++){
				if((arrOfArrObj[i][2]).equals("START")) {
					if((arrOfArrObj[i][3]).equals("AFTER")) {
						if((arrOfArrObj[i][4]).equals("GROUP")) {
							map.put(arrOfArrObj[i][0].toString().trim(),arrOfArrObj[i][5].toString().trim());
						}						
					}				
				}
			}
		}
			Iterator <Entry<String, String>> it=map.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry pairs = it.next();
				if(sortList.contains(pairs.getKey()) && sortList.contains(pairs.getValue())){
					int perd=sortList.indexOf(pairs.getValue());
					int succ=sortList.indexOf(pairs.getKey());
					if(perd>succ){
						sortList.remove(perd);
						if(succ!=0)
							sortList.add(succ, pairs.getValue());
						else 
							sortList.add(0, pairs.getValue());
					}						
				}
				else if(!sortList.contains(pairs.getKey())&&!sortList.contains(pairs.getValue())){
					sortList.add(pairs.getValue());
					sortList.add(pairs.getKey());
				}
				else if(sortList.contains(pairs.getValue())){//predecessor in list
					int succ=sortList.indexOf(pairs.getValue());
					sortList.add(succ+1, pairs.getKey());					
				}
				else if(sortList.contains(pairs.getKey())){//successor in list
					int succ=sortList.indexOf(pairs.getKey());
					if(succ!=0)
						sortList.add(succ, pairs.getValue());
					else 
						sortList.add(0, pairs.getValue());
				}
			}
			Iterator<Entry<String, String>> it1=map.entrySet().iterator();
			while(it1.hasNext()){
				Map.Entry pairs = it1.next();
				if(sortList.contains(pairs.getKey()) && sortList.contains(pairs.getValue())){
					int perd=sortList.indexOf(pairs.getValue());
					int succ=sortList.indexOf(pairs.getKey());
					if(perd>succ) {
						sortList.remove(perd);
						if(succ!=0)
							sortList.add(succ,pairs.getValue());
						else 
							sortList.add(0, pairs.getValue());
					}
				}
				
			}
			
		if(arrListRet.size() != 0) {
			for (int i=0; i<arrListRet.size(); i++) {
				//check if given group is not present in arraylist then add it to arraylist to return it.
				//only add those which are not present, rest(which are present) are already in other list
				if (!sortList.contains(arrListRet.get(i).toString().trim())) {
					sortList.add(arrListRet.get(i).toString().trim());
				}		
			}
		}
				
		return sortList;
	}
}
