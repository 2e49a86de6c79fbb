package lanneVex;

import java.util.ArrayList;
import java.util.Date;
import pac1.Bean.Log;

public class SchUtility {

	private String className = "SchUtility";

	/**
	 * Only this default builder registers its phase name in the map. The other default builders
	 * leave that to the label methods.
	 */
	public SchPhaseData createDefaultStartPhase(SchGroupData curGroup, SchScheduleData schData) {
		Log.debugLog(className, "createDefaultStartPhase", "", "", "Method Called.");
		
		SchPhaseData phase = new SchPhaseData();
		// Phase type codes used throughout: 0 start, 1 ramp-up, 2 stabilize, 3 duration, 4
		// ramp-down.
		phase.setPhaseType(0);
		phase.setStartUpMode(0);
		curGroup.setStartUpMode(0);
		String phaseName = createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), 0);
		phase.setPhaseName(phaseName);
		schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
		return phase;
	}

	public SchPhaseData createDefaultRampUpPhase(SchGroupData curGroup, SchScheduleData schData) {
			
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(1);
		// -1.0 means all users, and the label builders show it as "All".
		phase.setRampUpNumUser(-1.0);
		// Groups with SType 0 get mode 1 (users per interval). Other groups get mode 3 (all at
		// once).
		if (curGroup.getSType() == 0)
			phase.setRampUpMode(1);
		else
			phase.setRampUpMode(3);
		phase.setRampUpType(1);
		phase.setRampUpVuserRate(120.0);//by default every 60 sec 120 users are considered for ramp up 
		phase.setIsRampUpDefault(true);
		// A rate of 120 users per 60000 ms is exactly what getRampUpLabelToGUIForFCU treats as the
		// default ramp-up.
		phase.setRampUpTimeRate(getDateObjFromMilliSec(60000L));
		phase.setRampUpInTime(getDateObjFromMilliSec(10000L));//10 sec;		
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), 1));
		return phase;
	}	
	
	public SchPhaseData createDefaultStabilizationPhase(SchGroupData curGroup, SchScheduleData schData) {
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(2);
		phase.setStabilizationTime(getDateObjFromMilliSec(0));
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), 2));

		return phase;
	}

	public SchPhaseData createDefaultRunTimehase(SchGroupData curGroup, SchScheduleData schData) {
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(3);
		// Mode 0 runs indefinitely, so the 10000 ms run time is stored but not shown in the label.
		phase.setRunTimeMode(0);

		phase.setRunTime(getDateObjFromMilliSec(10000L));
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), 3));
		return phase;
	}

	public SchPhaseData createDefaultRampDownPhase(SchGroupData curGroup, SchScheduleData schData) {
		SchPhaseData phase = new SchPhaseData();
		phase.setPhaseType(4);
		phase.setRampDownMode(0);
		phase.setRampDownNumUser(-1.0);
		phase.setPhaseName(createDefaultPhaseName(schData, curGroup, schData.getScheduleBy(), 4));
		return phase;
	}

	/**
	 * Switches every duration phase in session mode (2) to timed mode (1). The session branch of
	 * getRunTimeLabelToGUI stores one minute per session as the run time, so 5 sessions become a
	 * 300000 ms timed run.
	 */
	public void changeDurationToTime(ArrayList phaseData) {
		for (int i = 0; i < phaseData.size(); i++) {
			SchPhaseData curPhaseData = (SchPhaseData) phaseData.get(i);
			if (curPhaseData.getPhaseType() == 3) {
				if (curPhaseData.getRunTimeMode() == 2) {
					curPhaseData.setRunTimeMode(1);
				}
			}
		}
	}

	/**
	 * Sums users over phases from startPhase inclusive to endPhase exclusive. Ramp-up phases add
	 * their count and ramp-down phases subtract theirs. Example: ramp-up 50, ramp-down 20, ramp-up
	 * 10 gives 40. Returns -2 if any step throws, such as for a bad index or an element that isn't
	 * a phase.
	 */
	public double getRemainingNumUser(int startPhase, int endPhase, ArrayList phaseData) {
		Log.debugLog(className, "getRemainingNumUser", "", "", "Method Called. fromIndex = " + startPhase + ", toIndex = " + endPhase);
		double remainingUser = 0;
		try {
			for (int i = startPhase; i < endPhase; i++) {
				SchPhaseData curPhaseData = (SchPhaseData) phaseData.get(i);
				int phaseType = curPhaseData.getPhaseType();
				if (phaseType == 1) {
					remainingUser = remainingUser + curPhaseData.getRampUpNumUser();
				} else if (phaseType == 4) {
					// A ramp-down of -1.0 stops every user, so the running total restarts from
					// zero and later phases count from there.
					if (curPhaseData.getRampDownNumUser() == -1.0) {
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
	 * Applies the start mode to both phase and group and builds the row {"Start", name, label}.
	 * Modes: 0 starts immediately, 1 at a time after scenario begin, 2 when gpData finishes, 3
	 * when gpData finishes plus a delay. Any other mode returns null, but the mode and phase type
	 * set here are already applied by then. Any exception also returns null.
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
			curPhaseData.setPhaseType(0);
			
			if (startUpMode == 1) {
				// The Date hour, minute and second getters read fields in the JVM default time
				// zone.
				String hour = time.getHours() + "";
				hour = getTwoDigitFmt(Integer.parseInt(hour));
				String min = time.getMinutes() + "";
				min = getTwoDigitFmt(Integer.parseInt(min));
				String sec = time.getSeconds() + "";
				sec = getTwoDigitFmt(Integer.parseInt(sec));
				curGroup.setRunAfter(time);
				
				
				label = "Start " + hour + ":" + min + ":" + sec + " (HH:MM:SS) after the scenario begin";
				
			} else if (startUpMode == 2) {

				String parentGPName = gpData.getGPName();
				curGroup.setRunAfterGroup(gpData);

				// The contains check keeps a group from being listed twice under the same parent
				// when the label is rebuilt.
				if (!gpData.getListProcededGrp().contains(curGroup)) {
					gpData.getListProcededGrp().add(curGroup);
				}

				// Mode 2 takes the parent's end point as this group's start reference.
				curGroup.setRunAfter(gpData.getEndX());
				label = "Start when group '" + parentGPName + "' finishes";
			
			} else if (startUpMode == 3) {
				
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
			} else if (startUpMode == 0) {
				label = "Start immediately after scenario begin";
			} else {
				return null;
			}

			// Modes without a parent group detach the group from any previous parent
			if ((startUpMode != 2)
			    && (startUpMode != 3)) {

				if (curGroup.getRunAfterGroup() != null) {
					SchGroupData parentGPData = curGroup.getRunAfterGroup();
					// Both sides of the link are cleared, so the old parent no longer lists this
					// group.
					parentGPData.getListProcededGrp().remove(curGroup);
					curGroup.setRunAfterGroup(null);
				}
			}
			String rowData[] = { "Start", startPhaseName, label };
			// put replaces any earlier entry under the same phase name, so the map keeps the last
			// group that used that name.
			schData.getMapOfPhaseNames().put(startPhaseName, curGroup.getGPName());
			curPhaseData.setPhaseName(startPhaseName);
			return rowData;
			
		} catch (Exception e) {
			Log.stackTraceLog(className, "getStartGpLabelToGUI", "", "", "Exception in changing start phase startUpMode = "+startUpMode, e);
			return null;
		}
	}

	
	/**
	 * When scheduling by scenario (0) the scenario acts as the group, otherwise the current group
	 * does. The selected phase becomes the current phase.
	 */
	public String[] getStartGpLabelToGUI(SchScheduleData schData, int selectedRow) {
		Object obj = null;
		
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == 0)//schedule by scenario 
			curGroup = schData.getScenarioData();
		else
			curGroup = schData.getCurGroupData();
		Log.debugLog(className, "getStartGpLabelToGUI", "", "", "Method Called. curGpName = " + curGroup.getGPName()+", row = "+selectedRow);
		
		// A group with no phases yields a two-element array, not the three-element row built
		// otherwise. selectedRow must index the phase list.
		if (curGroup.getListOfPhases().size() == 0) {
			return new String[] { "", "" };
		}
		SchPhaseData curPhaseData = (SchPhaseData) curGroup.getListOfPhases().get(selectedRow);
		schData.setCurPhaseData(curPhaseData);
		return getStartGpLabelToGUI(schData, curGroup.getRunAfter(), curGroup.getRunAfterGroup(),
									curPhaseData.getStartUpMode(), curPhaseData.getPhaseName(), curGroup, curPhaseData);
	}
	
	/**
	 * Builds the ramp-up row for SType 0 groups. Modes: 3 all at once, 4 a rate per time interval,
	 * 2 spread over a duration, 1 a rate per second, minute or hour. Any other mode leaves the
	 * label null yet still updates the phase and returns the row. On an exception it returns null
	 * before the trailing setters run, leaving the phase partly updated.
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
			rampUpUserStr = getNumberFormatForInt(rampUpUsers, 0);
		try {
			if (rampUpMode == 3) {
				label = "Start " + rampUpUserStr + " Vuser simultaneously";
			} else if (rampUpMode == 4) {
			
				phaseData.setRampUpVuserRate(userRate);
				phaseData.setRampUpTimeRate(userRateTimeRate);
				String timeStr = getTimeInStringFromDate(userRateTimeRate);
				String rate = getNumberFormatForInt(userRate, 0);
				label = "Start " + rampUpUserStr + " Vuser: " + rate + " every "
						+ timeStr + " (HH:MM:SS)";
				
			} else if (rampUpMode == 2) {
			
				phaseData.setRampUpInTime(userRampUpInTime);
				phaseData.setRampUpType(rampUpType);
				
				String timeStr = getTimeInStringFromDate(userRampUpInTime);
				String rateType = "";
				
				// In mode 2, type 1 is linear and anything else random. Mode 1 below treats type 2
				// as random and anything else as linear.
				if (rampUpType == 1)
					rateType = "(Linearly)";
				else
					rateType = "(Randomly)";
				
				label = "Start " + rampUpUserStr + " in " + timeStr + " (HH:MM:SS) duration " + rateType;
			
			} else if (rampUpMode == 1) {
				String intervalType = "";

				int sec = userRateTimeRate.getSeconds();
				int min = userRateTimeRate.getMinutes();
				int hrs = userRateTimeRate.getHours();

				boolean checkTime = isValidTimeRateForDefaultRampUp(userRateTimeRate);
				if(!checkTime){
					Log.errorLog(className, "getRampUpLabelToGUIForFCU", "", "", "isValidTimeRateForDefaultRampUp returning false");
					return null;
				}
		
				// Only an interval of exactly 0 h 1 min 0 s together with a rate of 120 counts as
				// the default.
				boolean isDefault = (sec == 0) && (min == 1) && (hrs == 0);
				
				if (userRate == 120.0 && isDefault) {//we can consider it default ramp up case
					
					phaseData.setIsRampUpDefault(true);
					phaseData.setIsRampUpTypeSet(true);
					intervalType = "per minutes"; //because isDefault is true
					
				} else {
					phaseData.setIsRampUpDefault(false);
					phaseData.setIsRampUpTypeSet(true);
					// Seconds are checked before minutes and hours. If none of them equals 1, the
					// interval text stays empty.
					if (sec == 1) {
						intervalType = "per seconds";
					} else if (min == 1) {
						intervalType = "per minutes";
					} else if (hrs == 1) {
						intervalType = "per hours";
					}
				}
				String userRateStr =  getNumberFormatForInt(userRate, 0);
				phaseData.setRampUpVuserRate(userRate);
				phaseData.setRampUpTimeRate(userRateTimeRate);
				
				if (rampUpType == 2) {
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
		phaseData.setPhaseType(1);
		phaseData.setGroupData(curGroup);
		String[] rowData = { "Ramp UP", phaseName, label };
		schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
		phaseData.setPhaseName(phaseName);
		return rowData;
	}
	
	
	/**
	 * Builds the ramp-up row for groups whose SType isn't 0. Only modes 3 and 4 produce a label,
	 * and other modes return a row with a null label. userRate is truncated to int, so 2.9 is
	 * stored as 2 seconds or steps.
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

		// This is plain double text, so 10 users show as "10.0".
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
				// Type 0 uses default steps, 1 reads userRate as seconds per step, and any other
				// value reads it as a step count.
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
		phaseData.setPhaseType(1);
		phaseData.setGroupData(curGroup);
		String[] rowData = { "Ramp UP", phaseName, label};		
		schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
		phaseData.setPhaseName(phaseName);
		return rowData;
	}
	
	public String[] getRampUpLabelToGUI(SchScheduleData schData, double rampUpUsers,
			int rampUpMode, double userRate, Date userRateTimeRate,
			Date userRampUpInTime, int rampUpType, String phaseName,
			SchGroupData curGroup, SchPhaseData phaseData) {
		
		Log.debugLog(className, "getRampUpLabelToGUI", "", "", "Method Called. rampUpUsers = " + rampUpUsers
				+ ", rampUpMode = " + rampUpMode + ", rampUpType = "
				+ rampUpType);
		
		phaseData.setGroupData(curGroup);
		// SType 0 groups go to the FCU builder, and every other value goes to the FSR builder.
		if (curGroup.getSType() == 0) {

			return getRampUpLabelToGUIForFCU(schData, rampUpUsers, rampUpMode,
					userRate, userRateTimeRate, userRampUpInTime, rampUpType,
					phaseName, curGroup, phaseData);

		} else {
			return getRampUpLabelToGUIForFSR(schData, rampUpUsers, rampUpMode,
					userRate, userRateTimeRate, userRampUpInTime, rampUpType,
					phaseName, curGroup, phaseData);
		}

	}
	
	public String[] getRampUpLabelToGUI(SchScheduleData schData, int selectedRow) {
		Object obj = null;
		
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == 0) {//schedule by scenario  			
			
			curGroup = schData.getScenarioData();
		}
		else{
			curGroup = schData.getCurGroupData();
		}

		if (curGroup.getListOfPhases().size() == 0) {
			return new String[] { "", "" };
		}
		SchPhaseData curPhaseData = (SchPhaseData) curGroup.getListOfPhases().get(selectedRow);
		// SType 1 groups pass the seconds-or-steps value in place of the vuser rate, since that is
		// what the FSR builder reads.
		double userRamUpNumTimeSec = curPhaseData.getRampUpVuserRate();
		if(curGroup.getSType() == 1)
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
				
		Log.debugLog(className, "getStabilizationLabelToGUI", "", "", "Method Called. phaseName = " + phaseName);

		try {
			String label = null;
			phaseData.setPhaseType(2);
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
		Object obj = null;
	
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == 0) {//schedule by scenario  
	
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

		Log.debugLog(className, "getRunTimeLabelToGUI", "", "", "Method Called. runTimeMode = " + runTimeMode + ", numSession = " + sessionCount);

		try {
			String label = null;
			phaseData.setRunTimeMode(runTimeMode);
			phaseData.setPhaseType(3);
			phaseData.setGroupData(curGroup);
			
			// Mode 1 runs for a fixed time, 0 runs indefinitely, and any other value runs a
			// session count.
			if (runTimeMode == 1) {
				phaseData.setRunTime(runTime);
				String timeStr = getTimeInStringFromDate(runTime);
				label = "Run for " + timeStr + " (HH:MM:SS)";
			} else if (runTimeMode == 0) {
				label = "Run Indefinitely";
				phaseData.setRunTime(runTime);
			} else {
				phaseData.setRunForSession(sessionCount);
				// One minute per session, so 5 sessions store a run time of 300000 ms.
				phaseData.setRunTime(getDateObjFromMilliSec(60000 * sessionCount));
				label = "Run for " + sessionCount + " sessions";												
			}

			String[] rowData = { "Duration", phaseName, label };
			schData.getMapOfPhaseNames().put(phaseName, curGroup.getGPName());
			phaseData.setPhaseName(phaseName);
			phaseData.setGroupData(curGroup);
			return rowData;
			
		} catch (Exception e) {
			// Exceptions here return null without logging.
			return null;
		}
	}

	//for duration phase
	public String[] getRunTimeLabelToGUI(SchScheduleData schData, int selectedRow) {
	
		Object obj = null;
		
		SchGroupData curGroup = null;
		if (schData.getScheduleBy() == 0) {//schedule by scenario  
		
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
		
		Log
				.debugLog(className, "getRampDownLabelToGUI", "", "","Method Called. rampDownMode = " + rampDownMode 
						+ ", vuserRate = " + userRate + ", numUser = "
						+ numUser+", rampDownType = "+rampDownType +
						", rampDownUser = "+rampDownUser);
		
		phaseData.setGroupData(curGroup);
		// SType 0 groups use the FCU builder, and all others use the FSR builder, which takes no
		// numUser.
		if (curGroup.getSType() == 0) {
			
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
	
	/**
	 * Builds the ramp-down row for SType 0 groups. Modes: 0 all at once, 1 a rate per interval, 2
	 * spread over a duration. Other modes give a null label.
	 */
	public String[] getRampDownLabelToGUIForFCU(SchScheduleData schData,
			double rampDownUser, int rampDownMode, double userRate,
		    Date userRateTimeRate, Date userRampDownInTime, double numUser,
			int rampDownType,String phaseName,SchGroupData curGroup,SchPhaseData phaseData) {
		Log
				.debugLog(className, "getRampDownLabelToGUI", "", "",
						"Method Called. rampDownMode = " + rampDownMode
								+ ", vuserRate = " + userRate + ", numUser = "
								+ numUser+", rampDownType = "+rampDownType);
		try {
			String label = null;
			String rampDownUserStr = null;
			phaseData.setRampDownMode(rampDownMode);
			phaseData.setPhaseType(4);
			phaseData.setGroupData(curGroup);
			phaseData.setRampDownNumUser(rampDownUser);
			if(rampDownUser == -1.0)
				rampDownUserStr = "All";
			else
				rampDownUserStr = getNumberFormatForInt(rampDownUser, 0);
			
			if (rampDownMode == 0) {
				label = "Stop " + rampDownUserStr + " Vuser simultaneously";
			} else if (rampDownMode == 1) {
				phaseData.setRampDownVuserRate(userRate);
				phaseData.setRampDownTimeRate(userRateTimeRate);
				String timeStr = getTimeInStringFromDate(userRateTimeRate);
				label = "Stop " + rampDownUserStr + " Vuser: "
						+ (long) userRate + " every " + timeStr + " (HH:MM:SS)";
			} else if (rampDownMode == 2) {
				phaseData.setRampDownInTime(userRampDownInTime);
				phaseData.setRampDownType(rampDownType);
				String rateType = "";
				String timeStr = getTimeInStringFromDate(userRampDownInTime);
				// Here type 0 is linear and anything else random, the reverse of ramp-up mode 2.
				if (rampDownType == 0)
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
}
