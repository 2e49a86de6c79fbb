package lanneVex;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import pac1.Bean.Log;

import pacServletClient.ServletReport;

public class SchUtility {

	private String className = "SchUtility";

	public static final int ONE_SECOND = 1000;

	public static final int ONE_MINUTE = 60 * ONE_SECOND;

	/**
	 * 60 * 60 * 1000 = 3,600,000 milliseconds.
	 */
	public static final int ONE_HOUR = 60 * ONE_MINUTE;

	public static final double HUNDRED_PCT = 100.00;

	public boolean removeGroup(SchScheduleData schObj, String requestedGroupName,

	int rowIndex, boolean isForDisable) {

		Log.debugLog(className, "removeGroup", "", "",

		"Method Called. groupName = " + requestedGroupName + ", isForDisable = " + isForDisable + ", rowIndex = " + rowIndex);

		try {

			SchGroupData currentGroupObj = schObj.getCurGroupData();

			// Removing a group takes its users out of the counts. Disabling only marks the group,
			// so it stays in the lists.
			if (!isForDisable) {

				updateNumUserAndPct(schObj, -1, rowIndex, false, true);
			} else
				currentGroupObj.isEnabled = false;

			// This runs after the change so the percentages of the remaining groups are recomputed
			// without the removed or disabled group.
			balanceUsersInPctMode(schObj);

			int rowToSelect = getRowOfFirstEnabledGroup(schObj);

			Log.debugLog(className, "removeGroup", "", "", "rowToSelect = " + rowToSelect);

			// A value of -1 means no enabled group remains, so all group and phase data is
			// cleared.
			if (rowToSelect == -1) {

				schObj.getListOfGroupData().clear();

				schObj.getScenarioData().getListOfPhases().clear();

				schObj.getListOfGroupNames().clear();

				schObj.getMapOfPhaseNames().clear();

				if (!schObj.getIsMixedSType()) {

					setScheduleByScenario(schObj, false);
				} else {

					// New Group

					schObj.setUsersToLabel(0, 0);

					JTable scheduleTable = schObj.getTableSchedule();

					schObj.getPanelForSchedule().setTitle("Group Schedule for: '<New Group>'");

					((DefaultTableModel) scheduleTable.getModel()).getDataVector().clear();

					scheduleTable.removeAll();

					scheduleTable.repaint();

					scheduleTable.revalidate();
				}
			}

			schObj.getBtnToDelGroup().setEnabled(false);

			schObj.getBtnToEditGroup().setEnabled(false);

			resetGroupTable(schObj);

			updateGraph(schObj);

			updatePhaseNames(schObj);

			if (schObj.getTableGroupName().getRowCount() > 0) {

				setSelectedRow(schObj, schObj.getTableGroupName(), 0, 0);
			}

			return true;
		} catch (Exception ex) {

			Log.stackTraceLog(className, "removeGroup", "", "", "Exception in removeGroup()", ex);

			return false;
		}
	}

	public void applyAtRunTime(SchScheduleData schObj) {

		Log.debugLog(className, "applyAtRunTime", "", "", "Method Start");

		Properties propNew = createPropertiesFromObj(schObj);

		Properties propOld = schObj.getProperty();

		ArrayList<String> listForApplyTime = new ArrayList<String>();

		// Nothing is applied when the schedule could not be turned into properties or when nothing
		// changed.
		if (propNew != null && !propNew.equals(propOld)) {

			Enumeration<Object> enumKeys = propNew.keys();

			while (enumKeys.hasMoreElements()) {

				String key = enumKeys.nextElement().toString();

				String valNew = propNew.get(key).toString();

				String valOld = null;

				if (propOld.get(key) != null)
					valOld = propOld.get(key).toString();

				// Keys that exist only in the new properties are skipped. Only keys already in the
				// old properties can produce run time changes.
				if (valOld == null)
					continue;

				StringTokenizer stValNew = new StringTokenizer(valNew, "|");

				StringTokenizer stValOld = new StringTokenizer(valOld, "|");

				while (stValNew.hasMoreTokens()) {

					String pct = "";

					String usrCnt = "";

					String val = stValNew.nextToken().trim();

					// A new token is skipped when it appears anywhere inside the whole old value,
					// not just when it equals one old token. Only the remaining tokens are sent,
					// each as "key token".
					if (valOld.indexOf(val) > -1)
						continue;

					String strKeyVal = key + " " + val;

					Log.debugLog(className, "applyAtRunTime", "", "", "applying changes Keyword = " + strKeyVal);

					listForApplyTime.add(strKeyVal);
				}
			}

			if (listForApplyTime.size() > 0) {

				final String[] arrForApplyTimeKeyword = new String[listForApplyTime.size()];

				for (int i = 0; i < arrForApplyTimeKeyword.length; i++)

					arrForApplyTimeKeyword[i] = listForApplyTime.get(i).toString();

				// The test run is the text between the first and last "/" of the scenario name,
				// e.g. "work/1234/scen.conf" gives "1234". The name must hold at least two "/", or
				// substring throws.
				schObj.setTestRun(schObj.getScenName().substring(
						schObj.getScenName().indexOf("/") + 1, schObj.getScenName().lastIndexOf("/")));

				final String userName = schObj.getUserName();

				final String trNum = schObj.getTestRun();

				final String scenName = schObj.getScenName();

				final SchScheduleData scheduleDataObj = schObj;

				final SchReadScenario fileOperation = new SchReadScenario(schObj);

				// The servlet call runs on its own thread so the caller is not blocked while it
				// waits. The progress bar is hidden before the label changes and shown again
				// afterwards.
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

						// Index 2 of the result holds the updated properties and index 1 holds the
						// message. The GUI is rebuilt only when properties come back, and the
						// message is shown only when it is longer than one character.
						Properties prop = (Properties) objright[2];

						if (prop != null) {

							scheduleDataObj.setProperty(prop);

							fileOperation.setPhasesToGroups();

							updateFullGUI(scheduleDataObj);
						}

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

	public void eventClose(SchScheduleData schObj) {

		Log.debugLog(className, "eventClose", "", "", "Method Start");

		if (schObj.getIsEditable()) {
			Properties propNew = createPropertiesFromObj(schObj);

			// Properties that equal the saved ones mean there is nothing to save, so the user only
			// confirms the exit. Choosing No in the other branch exits without saving.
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

	public void eventEditScenaio(SchScheduleData schObj, String appletName) {

		Log.debugLog(className, "eventEditScenaio", "", "", "Method Start");

		URL url = null;

		try {
			String operName = "editScen";

			if (!schObj.getIsEditable())
				operName = "viewScen";

			// The redirect URL is built before the save prompt so the save path can open it
			// afterwards. A scenario that cannot be edited opens in view mode.
			url = new URL(SchMain.urlCodeBase + "schRedirect.jsp?strOprName=" + appletName + "&sesLoginName="

					+ schObj.getUserName() + "&sessGroupName=" + schObj.getGroupName() + "&sessUserType="

					+ schObj.getUserType() + "&strOperName=" + operName + "&strOperValue=" + schObj.getScenName());
		} catch (Exception ae) {
		}

		if (schObj.getIsEditable()) {

			Properties propNew = createPropertiesFromObj(schObj);

			if (propNew != null && !propNew.equals(schObj.getProperty())) {

				int choice = JOptionPane.showConfirmDialog(schObj.getMainFrame(),

					"   Do you want to save the changes ?   ", "Quit Scheduler",

					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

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

	public void eventStart(SchScheduleData schObj) {

		Log.debugLog(className, "eventStart", "", "", "Method Called");

		if (!schObj.getIsEditable())
			JOptionPane.showMessageDialog(null, "Not permitted to start test.", "ERROR", JOptionPane.ERROR_MESSAGE);

		else {
			// A scenario with no groups is refused before anything is saved.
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

				eventSaveScenario(schObj, true, url, false, createPropertiesFromObj(schObj), true);
			} catch (Exception ae) {

			}
		}
	}

	public boolean removePhase(SchPhaseData phaseObj, int curPhaseIndex, SchScheduleData schObj) {

		try {

			SchGroupData groupObj = schObj.getCurGroupData();

			// schedule type 0 works on the scenario data instead of a group
			if (schObj.getScheduleBy() == 0)

				groupObj = schObj.getScenarioData();

			ArrayList<SchPhaseData> listOfPhases = groupObj.getListOfPhases();

			// The removal is checked on a copy first. A rejected removal therefore leaves the
			// table, the list and the name map unchanged.
			ArrayList<SchPhaseData> listDummy = new ArrayList<SchPhaseData>(groupObj.getListOfPhases());

			listDummy.remove(phaseObj);

			DefaultTableModel scheduleTableModel = (DefaultTableModel) schObj.getTableSchedule().getModel();

			int phaseType = phaseObj.getPhaseType();

			double usersInGroup = -1;

			double numOfUserForHwm = getNumUsersForGpAsHWM(listDummy);

			// For phase type 1 the remaining phases must give a non-negative high water mark. For
			// other types, when the schedule does not depend on the high water mark, it must not
			// exceed the group's user count.
			if (phaseType == 1) {

				if (numOfUserForHwm < 0)

					return false;
			} else {

				if (!schObj.getIsHWMDependent())

				if (numOfUserForHwm > groupObj.getNumVuser())

				return false;
			}

			scheduleTableModel.removeRow(curPhaseIndex);

			listOfPhases.remove(phaseObj);

			schObj.getMapOfPhaseNames().remove(phaseObj.getPhaseName());

			if ((phaseType == 1 || phaseType == 4)

			&& schObj.getIsHWMDependent()) {

				usersInGroup = numOfUserForHwm;

				// A value of -1 is recomputed from the real list, which no longer holds the phase.
				if (usersInGroup == -1)

					usersInGroup = getNumUsersForGpAsHWM(listOfPhases);

				if (schObj.getScheduleBy() == 0)

					updateNumberOfUsersInGp(usersInGroup, schObj, true, -1);
				else

					updateNumberOfUsersInGp(usersInGroup, schObj, false, groupObj.getRowIndex());
			}

			schObj.getBtnToDeletePhase().setEnabled(false);

			schObj.getBtnToEditPhase().setEnabled(false);

			schObj.getBtnToAddPhase().setEnabled(false);

			schObj.getBtnToMoveUpPhase().setEnabled(false);

			schObj.getBtnToMoveDownPhase().setEnabled(false);

			updateGraph(schObj);

			// An index of -1 means no phase is selected, which matches the buttons disabled above.
			schObj.setCurPhaseIndex(-1);

			return true;
		} catch (Exception ae) {

			Log.stackTraceLog(className, "removePhase", "", "", "Exception in removePhase()", ae);

			return false;
		}
	}

	public boolean movePhase(int fromIndex, int toIndex, SchScheduleData schObj) {

		Log.debugLog(className, "movePhase", "", "", "Method Start. fromIndex = " + fromIndex + ", toIndex = " + toIndex);

		try {

			ArrayList<SchPhaseData> listOfPhases = null;

			if (schObj.getScheduleBy() == 0)

				listOfPhases = schObj.getScenarioData().getListOfPhases();
			else

				listOfPhases = schObj.getCurGroupData().getListOfPhases();

			// The swap is checked on a copy first. A move that gives a high water mark of zero or
			// less, or one above the user count when not high water mark dependent, is refused
			// with nothing changed.
			ArrayList<SchPhaseData> listDummy = new ArrayList<SchPhaseData>(listOfPhases);

			Collections.swap(listDummy, fromIndex, toIndex);

			SchGroupData curGroupData = schObj.getCurGroupData();

			if (schObj.getScheduleBy() == 0)

				curGroupData = schObj.getScenarioData();

			double numOfUserForHwm = getNumUsersForGpAsHWM(listDummy);

			if (numOfUserForHwm <= 0 || (!schObj.getIsHWMDependent() && numOfUserForHwm > curGroupData.getNumVuser())) {

				Log.errorLog(className, "movePhase", "", "", "Invalid move cannot move from = " + fromIndex

				+ " toIndex = " + toIndex);

				return false;
			}

			JTable scheduleTable = schObj.getTableSchedule();

			DefaultTableModel scheduleTableModel = (DefaultTableModel) scheduleTable.getModel();

			setSelectedRow(schObj, scheduleTable, toIndex, 1);

			SchPhaseData fromObj = listOfPhases.get(fromIndex);

			SchPhaseData toObj = listOfPhases.get(toIndex);

			schObj.setCurPhaseData(fromObj);

			schObj.setCurPhaseIndex(toIndex);

			// reset the row number in SchPhaseData

			fromObj.setRowIndex(toIndex);

			toObj.setRowIndex(fromIndex);

			Collections.swap(listOfPhases, fromIndex, toIndex);

			scheduleTableModel.moveRow(fromIndex, fromIndex, toIndex);

			if (schObj.getIsHWMDependent()) {
				if (schObj.getScheduleBy() == 0)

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

	public boolean canAddRampDown(int indexForCurrentRampDown, ArrayList<SchPhaseData> listDummy) {

		try {

			Log.debugLog(className, "canAddRampDown", "", "", "Method Called. indexForCurrentRampDown = "

			+ indexForCurrentRampDown);

			// The ramp down may be added only if no users remain after its position.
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
}
