package lanneVex;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;
import javax.swing.JOptionPane;
import pac1.Bean.Log;

public class SchUtility
{
	private String className = "SchUtility";

	// Phase types: 0 = start, 1 = ramp up, 2 = stabilization, 3 = run time (duration), 4 = ramp down
	public boolean isValidListForPhases(ArrayList listOfPhases, SchScheduleData schdData, SchGroupData gpData, boolean isRevalidate, double numUser, StringBuffer allMessages)
	{
		Log.debugLog(className, "isValidListForPhases", "", "", "Method Called. isRevalidate = " + isRevalidate + ", totalNumUsers = " + numUser + ", list size = " + listOfPhases.size());
		try
		{
			int startPhase = 0, rampUpLoad = 0, runTimeLoad = 0, rampDownLoad = 0, stabilizationLoad=0;
			double numUserForGpForHWM = 0.0;

			boolean isSimpleScenario = schdData.getScenType() == 0 ? true : false;

			String gpName = gpData.getGPName();
			SchPhaseData phaseDataForRampUp = new SchPhaseData();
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

				if(i == 0 && type == 0)
				{
					startPhase = 1;
					phaseDataForStarTime = phaseData;
				}
				else if(type == 0)
				{
					if(startPhase == 1)
					{
						allMessages.append("Invalid Start phase - '" + phaseData.getPhaseName() + "', can only once at first sequence.\n");
						Log.errorLog(className, "isValidListForPhases", "", "", "Invalid start phase - '" + phaseData.getPhaseName() + "', can only once at first sequence.");
						if(isRevalidate)
						{
							Log.errorLog(className, "isValidListForPhases", "", "", "So removing this sequence");
							// Removing at i shifts the next phase into slot i, so i-- makes the
							// loop look at it instead of skipping it. The duplicate-removal
							// branches below follow the same rule.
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
						if(isRevalidate)
						{
							Log.errorLog(className, "isValidListForPhases", "", "", "So moving it to at first index");
							// Moving the start phase: add(0, ...) shifts the current element to i
							// + 1, so remove(i + 1) deletes the old copy. Example: [a, b, S, c] at
							// i = 2 becomes [S, a, b, S, c], then [S, a, b, c]; continue then
							// moves on to c with nothing skipped.
							phaseDataForStarTime = (SchPhaseData) listOfPhases.get(i);
							listOfPhases.add(0, listOfPhases.get(i));
							listOfPhases.remove(i + 1);
						}
						// This is set even when not revalidating, so any later start phase counts
						// as a duplicate and no default start phase is added below.
						startPhase = 1;
						continue;
					}
				}
				else if(type == 1)
				{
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
				else if(type == 2)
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
				else if(type == 3)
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
					if(!isSimpleScenario && schdData.getScheduleBy() == 1 && phaseData.getRunTimeMode() == 2)
					{
						allMessages.append("Invalid Duration phase in - '" + gpName
								+ "', run for session is valid in simple scenario based schedule only.\n");
						if(isRevalidate)
						{
							Log.debugLog(className, "isValidListForPhases", "", "", "Invalid run time phase in group - '" + phaseData.getGPName()
									+ "' only one run time phase can be in the simple schedule.");
							phaseData.setRunTimeMode(1);
						}
					}
					else
					{
						// Run-for-sessions needs at least one session per user. Example: 10 users
						// with 5 sessions fails, and on revalidate the phase is switched to run
						// for time (mode 1).
						if(phaseData.getRunTimeMode() == 2 && phaseData.getRunForSession() < gpData.getNumVuser())
						{
							allMessages
							.append("Invalid Duration phase in - '"
									+ gpName
									+ "', number of sessions must be either greater than or equal to number of users.");
							if(isRevalidate)
							{
								phaseData.setRunTimeMode(1);
							}
						}
					}
					runTimeLoad = 1;
				}
				else if(type == 4)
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

			// A missing start phase is only logged, not added to allMessages. A default is
			// inserted at index 0 only when revalidating, but startPhase becomes 1 either way, so
			// it is always 1 from here on.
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
			// A list holding only the start phase, or nothing, is never a valid schedule, even
			// after the default start phase has been added.
			if(listOfPhases.size() <= 1)
			{
				allMessages.append("Invalid schedule definition.");
				Log.errorLog(className, "isValidListForPhases", "", "", "Invalid schedule definition");
				return false;
			}
			else if(schdData.getScenType() == 1)
			{
				numUserForGpForHWM = getNumUsersForGpAsHWM(listOfPhases);

				String moduleStr = "schedule";
				if(schdData.getScheduleBy() == 1)
				{
					moduleStr = "group - " + gpName;
				}
				Log.debugLog(className, "isValidListForPhases", "", "", "numUser = " + numUserForGpForHWM + ", totalNumUsers = " + numUser);

				if(numUserForGpForHWM <= 0.0)
				{
					allMessages.append("Invalid schedule definition, total " + gpData.getStrToShow() + " must be more than zero in " + moduleStr + ".\n");
					Log.errorLog(className, "isValidListForPhases", "", "",
							"Invalid phases total rampup " + gpData.getStrToShow() + " cannot be less than zero in " + moduleStr);
					if(isRevalidate)
					{
						// When revalidating a schedule with no users, it is reduced to just its
						// start phase and accepted after the cumulative users are reset.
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

				// startPhase is always 1 here, so each default phase is created only when that
				// phase type was never seen and isRevalidate is set.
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

				// The list is rebuilt in a fixed order: start, ramp up, stabilization, run time,
				// ramp down. Phases of any other type are dropped, and a repeated phase type keeps
				// only the last one seen.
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
				String temp = param.substring(0, 1).toUpperCase() + param.substring(1, param.length());
				error.append("Invalid " + param + " name.\r\n" +
						temp + " name is of maximum 48 characters.\r\n" +
						"First character must be Alpha.\r\n" +
						"Other characters are Alpha, Numeric or Underscore");
				return false;
			}
			else if(schdData.getScheduleBy() == 0)
			{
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
		ArrayList listOfPhaseName = new ArrayList();
		ArrayList listOfPhases = schdData.getListOfPhases();
		// Names keep list order, and duplicates are kept.
		for(int i = 0; i < listOfPhases.size(); i++)
		{
			listOfPhaseName.add(((SchPhaseData) listOfPhases.get(i)).getPhaseName());
		}
		return listOfPhaseName;
	}

	/**
	 * Accepts a time where at most one of seconds, minutes and hours is exactly 1 and the rest are
	 * 0. Example: 00:01:00 and 00:00:00 pass; 00:01:01 and 00:02:00 fail. The Date getters use the
	 * local time zone.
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
				// A non-numeric value throws here and ends in the "must be numeric" dialog.
				double percentageValue1 = Double.parseDouble(text1);
				if(percentageValue1 > 100)
				{
					JOptionPane.showMessageDialog(null, "Percentage cannot be more than 100.", "ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
				double totalPercentage1 = getTotelPctOfGrps(scheduleData.getListOfGroupData());
				Log.debugLog(className, "isValidPercentage", "", "", "totalPct = " + totalPercentage1);
				SchGroupData gpData = scheduleData.getCurGroupData();
				if(isEdit)
				{
					// When editing, the group's stored percentage is taken out first so it is not
					// counted twice. Example: total 90 with this group at 30, new value 40: 60 +
					// 40 = 100 is accepted.
					totalPercentage1 = totalPercentage1 - gpData.getPctUser();
					Log.debugLog(className, "isValidPercentage", "", "", "totalPct after edit = " + totalPercentage1 + ", gpData.getPctUser() = "
							+ gpData.getPctUser() + ", Group name  = " + gpData.getGPName());
				}
				if((totalPercentage1 + percentageValue1) > 100)
				{
					JOptionPane.showMessageDialog(null, "Total of users percentage cannot be more than 100.", "ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(null, "Percentage value must be numeric.", "ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	public boolean validateNumUser(int distriModel, double totalQuantity, ArrayList gpList, StringBuffer messages)
	{
		Log.debugLog(className, "validateNumUser", "", "", "Method Called. Virtual User = " + totalQuantity + ", Number of groups = " + gpList.size());
		double vuser_Tot = 0.0;

		try
		{
			for(int i = 0; i < gpList.size(); i++)
			{
				SchGroupData gpMap = (SchGroupData) gpList.get(i);
				vuser_Tot = vuser_Tot + ((SchGroupData) gpMap).getNumVuser();
				// Distribution mode 1 is the percentage mode
				if(distriModel == 1)
				{
					// The user check runs only when the percentage is not negative, so a group
					// gets at most one of the two messages.
					if(gpMap.getPctUser() < 0)
					{
						messages.append("Percentage in group " + gpMap.getGPName() + " cannot be negative.\n");
					}
					else
					{
						if(gpMap.getNumVuser() < 0)
						{
							messages.append("Virtual users in group " + gpMap.getGPName() + " cannot be negative.\n");
						}
					}
				}
			}
			// The result depends only on totalQuantity. The per-group messages above do not change
			// the return value.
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

	public boolean validateQuantityInNumMode(int distriModel, ArrayList gpList, StringBuffer messages)
	{
		Log.debugLog(className, "validateQuantityInNumMode", "", "", "Method Called. List Size = " + gpList.size());
		boolean valid = true;
		int vuser_Tot = 0;
		try
		{
			for(int i = 0; i < gpList.size(); i++)
			{
				SchGroupData gpMap = (SchGroupData) gpList.get(i);
				// Each group's count is cast to int before summing. Example: 0.5 + 0.4 sums to 0
				// and triggers the zero message.
				vuser_Tot = vuser_Tot + (int) ((SchGroupData) gpMap).getNumVuser();
			}
			if(vuser_Tot == 0)
			{
				messages.append("All scenario group(s) cannot have Zero Vusers/Session_rate_per_minute.");
				return false;
			}
			// The loop keeps going after a negative group so that every offending group gets a
			// message.
			for(int i = 0; i < gpList.size(); i++)
			{
				SchGroupData gpMap = (SchGroupData) gpList.get(i);
				if(gpMap.getNumVuser() < 0)
				{
					valid = false;
					messages.append("Quantity cannot be zero for group " + gpMap.getGPName() + ".\n");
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

	public boolean validatePercentage(ArrayList percentList1, StringBuffer messages)
	{
		Log.debugLog(className, "validatePercentage", "", "", "Method Called. List Size = " + percentList1.size());
		double totalPercentage = 0;
		try
		{
			for(int i = 0; i < percentList1.size(); i++)
			{
				SchGroupData gpMap = (SchGroupData) percentList1.get(i);
				totalPercentage = totalPercentage + ((SchGroupData) gpMap).getPctUser();
			}
			Log.debugLog(className, "validatePercentage", "", "", "Total Percentage = " + totalPercentage);
			if(totalPercentage > 100)
			{
				messages.append("Total of Percentage of all groups cannot be more than 100.\n");
				return false;
			}
			else
			{
				// Taken together, the conditions require the total to be exactly 100.0 in double
				// arithmetic. Any other sum fails on the first operand alone.
				if(totalPercentage != 100 || totalPercentage < 99.000000000001)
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
			else if(schdData.getScenType() == 0)
			{
				return true;
			}
			// Past the negative check, every path returns true; the totals computed below are only
			// logged.
			double hwmUsers = -1;
			if(schdData.getScheduleBy() == 0)
			{
				if(schdData.getDistributionMode() == 0)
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
				if(schdData.getDistributionMode() == 1)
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
				if(curGpData.getSType() == 0)
				{
					quantityValue = Long.parseLong(text1);
				}
				else
				{
					quantityValue = Double.parseDouble(text1);
				}

				// Values above 4,000,000 are rejected without any dialog.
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
			if(curGpData.getSType() == 0)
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
                // A copy is made so that dropping the current name on edit leaves the schedule's
                // own list untouched. Keeping the same name while editing therefore passes.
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
}
