package lanneVex;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.StringTokenizer;

import pac1.Bean.FileBean;
import pac1.Bean.Log;

import pacServletClient.ServletReport;

/**
 * Utility code for the scenario schedule.
 */
public class SchUtility {
	/**
	 * Used as the class tag in every log call.
	 */
	private String className = "SchUtility";

	//this method is autosave scenario
	public void eventAutoSaveScenario(SchScheduleData schSchDataObj, Properties prop) {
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
			// saveScenario reports three outcomes: null for an error, false with the reason in
			// retMsg, and true for success, which returns silently.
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
			if (schScheduleData.getScheduleBy() == 1) //groupBy is selected for scheduleBy 
				scheduleByStr = "GROUP";
			
			//add schedule by keyword and value
			fileBeanObj.addKeywordRecordToBottom(prop, "SCHEDULE_BY", scheduleByStr);
			
			String schTypeStr = "SIMPLE";
			if (schScheduleData.getScenType() == 1) //advanced is selected for schedule type 
				schTypeStr = "ADVANCED";
			
			//add schedule type keyword and value
			fileBeanObj.addKeywordRecordToBottom(prop, "SCHEDULE_TYPE", schTypeStr);
			
			String distModeStr = "NUM";
			// Mode 0 maps to PCT and 2 to NUM_AUTO. Every other value falls back to NUM.
			if (schScheduleData.getDistributionMode() == 0) //percentage mode
				distModeStr = "PCT";
			else if (schScheduleData.getDistributionMode() == 2) //auto mode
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

			String conTypeStr = "Internal";
			String netCloudModeStr = "0";
			String extConInfoStr = "-";
			if (schScheduleData.getIsController()) {
				fileBeanObj.addKeywordRecordToBottom(prop, "CONTROLLER_TYPE", schScheduleData.getControllerType().trim());
				
				String netCloudModeValue = schScheduleData.getNetCloudMode() + "";
				// NETCLOUD_MODE is written only for the Internal controller type, and
				// NETCLOUD_CONTROLLER only when that mode is 2.
				if (schScheduleData.getControllerType().trim().equals("Internal")) {
					fileBeanObj.addKeywordRecordToBottom(prop, "NETCLOUD_MODE", netCloudModeValue);

					String netCloudControllerValue = schScheduleData.getExtControllerInfo();
					if (schScheduleData.getNetCloudMode() == 2) { // netCloud mode is external controller mode
						fileBeanObj.addKeywordRecordToBottom(prop, "NETCLOUD_CONTROLLER", netCloudControllerValue);
					}
				} 
			}
			
			String listOfSelectGeneratorForUpdate="";
			if(schScheduleData.getIsController()) {
				//line sample:  gen0|gen1|............|genN
				String[] strArrAllGen = schScheduleData.getListOfSelectGenerator().split("\\|");
				ArrayList alGen = new ArrayList(Arrays.asList(strArrAllGen));
				for(int i=0; i<alGen.size(); i++){
					fileBeanObj.addKeywordRecordToBottom(prop, "NS_GENERATOR", (String) alGen.get(i));
				}
			}
			
			//for percentage mode when distribution is not HWM dependent
			if(schScheduleData.getDistributionMode() == 0 && (!schScheduleData.getIsHWMDependent())) {
				if(schScheduleData.getSType() == 0) { //for fix concurrent user
					// The cast drops any fraction: 10.7 users is written as 10. TARGET_RATE is
					// written unrounded. Both are written only in percentage mode without HWM
					// dependency.
					fileBeanObj.addKeywordRecordToBottom(prop, "NUM_USERS", (long) schScheduleData.getCumNumUser() + "");    	
				} else if(schScheduleData.getSType() == 1) { //for fix session rate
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
				
				// The per-group type is written only in mix mode. Otherwise the field stays NA.
				if (schScheduleData.getSType() == 2) { //if sType is mix then we have to write sType
					if (schGpData.getSType() == 0) //sType is fixConcurrent user
						mSType = "FIX_CONCURRENT_USERS";
					else
						mSType = "FIX_SESSION_RATE";
				}
				
				String userProfile = schGpData.getUserProfile();//get user profile
				String gpTypeStr = "0"; //for simple group
				if (schGpData.getType() == 1) //means group is cluster
					gpTypeStr = "1";
				
				String script = schGpData.getScript();//get script path
				if (schGpData.getType() == 1)//for cluster
					script = schGpData.getUrl();//we have to use url here
				
				String usersStr = ""; //for scenario dis. mode
				if (schGpData.getSType() == 1) //for fix session rate
					usersStr = getNumberFormatForPct(schGpData.getNumVuser()) + "";
				else //for fix number of users
					usersStr = (long) schGpData.getNumVuser() + "";
				
				// In percentage mode the percentage replaces the user count or session rate set
				// just above.
				if (schScheduleData.getDistributionMode() == 0) { //for percentage mode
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
			if (schScheduleData.getScheduleBy() == 0) { //scenario schedule
				// Scenario scheduling writes one set of phases under the group name ALL, taken
				// from the scenario data rather than from any group.
				SchGroupData mgData = schScheduleData.getScenarioData(); //get the scenario data object
				
				//now, create the schedule lines for all the phases
				
				//get the first completed group name
				String groName = "ALL";
				String aftGroName = "";
				if (mgData.getRunAfterGroup() != null)
					aftGroName = ((SchGroupData)mgData.getRunAfterGroup()).getGPName();  
				
				ArrayList arrListPhaseLoc = mgData.getListOfPhases(); //get the list of scenario phases
				for (int i=0; i<arrListPhaseLoc.size(); i++) {
					String phaseStr = "";

					SchPhaseData phaseData = (SchPhaseData) arrListPhaseLoc.get(i); //get phase data object
					//now check for phase type
					if (phaseData.getPhaseType() == 0) { //start phase
						phaseStr = getStrToWriteForStartPhase(phaseData, groName, aftGroName, mgData.getRunAfter());
					} else if (phaseData.getPhaseType() == 1) { //ramp up
						if (mgData.getSType() == 0) //for scenario fix concurrent user
							phaseStr = getStrToWriteForRampUpFCU(phaseData, groName);
						else //for scenario fix session rate and mix mode
							phaseStr = getStrToWriteForRampUpFSR(phaseData, groName);
					} else if (phaseData.getPhaseType() == 2) { //stabilization
						phaseStr = getStrToWriteForStabilization(phaseData, groName);
					} else if (phaseData.getPhaseType() == 3) { //run time
						phaseStr = getStrToWriteForRunTime(phaseData, groName);
						
					} else if (phaseData.getPhaseType() == 4) { //ramp down
						if (mgData.getSType() == 0) //for scenario fix concurrent user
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
						SchGroupData runAfterGroupData = (SchGroupData)mgData.getRunAfterGroup(); //get the group data
						if(runAfterGroupData!=null){
							afterGroupName = runAfterGroupData.getGPName();//get group name
						}
						
						String phaseStr = ""; //stores phase line to be written in conf
						SchPhaseData phaseData = (SchPhaseData) arrListPhaseLoc.get(j); //get phase data object
						//now check for phase type
						if (phaseData.getPhaseType() == 0) { //start phase
							//You can access RunAfter of group schedule data from mgData
							phaseStr = getStrToWriteForStartPhase(phaseData, groupName, afterGroupName, mgData.getRunAfter());
						} else if (phaseData.getPhaseType() == 1) { //ramp up
							if (mgData.getSType() == 0) //for fix concurrent user
								//You can access RampUpMode, RampUpType etc of group of phase data from phaseData
								phaseStr = getStrToWriteForRampUpFCU(phaseData, groupName);
							else //for fix session rate
								phaseStr = getStrToWriteForRampUpFSR(phaseData, groupName);
						} else if (phaseData.getPhaseType() == 2) { //stabilization
							phaseStr = getStrToWriteForStabilization(phaseData, groupName);
						} else if (phaseData.getPhaseType() == 3) { //run time
							phaseStr = getStrToWriteForRunTime(phaseData, groupName);
							
						} else if (phaseData.getPhaseType() == 4) { //ramp down
							if (mgData.getSType() == 0) //for fix concurrent user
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
			// Any failure while building drops all keywords and returns null, so callers must
			// check for null.
			return null;
		}
	}

	//util method to get the String to write in test_run.conf file for start phase
	private String getStrToWriteForStartPhase(SchPhaseData schPhaseData, String currentGroupName, String afterGroupName, Date runAfter) {
		String startStr = ""; //stores start keywords
		startStr = currentGroupName + " " + schPhaseData.getPhaseName() + " START";
		// A start-up mode outside 0 to 3 leaves the line ending at START.
		if (schPhaseData.getStartUpMode() == 0) { //for immediate mode
			startStr += " IMMEDIATELY";
		} else if (schPhaseData.getStartUpMode() == 1) { //for run after time mode
			startStr += " AFTER TIME " + 
					getTimeInStringFromDate(runAfter);
		} else if (schPhaseData.getStartUpMode() == 2) { //for run after group mode
			startStr += " AFTER GROUP " + afterGroupName;
		} else if (schPhaseData.getStartUpMode() == 3) { //for time after group mode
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
		if (schPhaseData.getRampUpNumUser() != -1) //-1 means all users
			numUser = (long) schPhaseData.getRampUpNumUser() + "";
		
		rampUpFCUStr = currentGroupName + " " + schPhaseData.getPhaseName() + " RAMP_UP " + numUser;
		// For fixed concurrent users the mode numbers are 3 immediate, 1 rate, 4 step and 2 time.
		// Any other value leaves only the user count.
		if (schPhaseData.getRampUpMode() == 3) { //for immediate mode
			rampUpFCUStr += " IMMEDIATELY";
		} else if (schPhaseData.getRampUpMode() == 1) {//for rate mode
			
			String mode = "LINEARLY"; //by default mode is LINEARLY for this mode
			// Ramp-up treats type 2 as random, while ramp-down treats type 1 as random.
			if (schPhaseData.getRampUpType() == 2) //random ramp up type
				mode = "RANDOMLY";
			
			long timeForRate = getTimeInMilliSecFromDate(schPhaseData.getRampUpTimeRate());
			String timeStr = "M"; //by default mode is M for this mode
			// The rate period is given in milliseconds: 1000 becomes S, 3600000 becomes H, any
			// other value becomes M.
			if (timeForRate == 1000)
				timeStr = "S";
			else if (timeForRate == (1000 * 60 * 60))
				timeStr = "H";
			
			rampUpFCUStr += " RATE " + (long)schPhaseData.getRampUpVuserRate() + " " + timeStr + " " + mode;
			
		} else if (schPhaseData.getRampUpMode() == 4) {//for step mode
			//get step time
			rampUpFCUStr += " STEP " + (long)schPhaseData.getRampUpVuserRate() + 
					" " + getTimeInStringFromDate(schPhaseData.getRampUpTimeRate());
			
		} else if (schPhaseData.getRampUpMode() == 2) {//for time mode
			
			String mode = "LINEARLY"; //by default mode is LINEARLY for this mode
			if (schPhaseData.getRampUpType() == 2) //random ramp up type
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
		if (schPhaseDataObj.getRampUpNumUser() != -1)
			numUser = getNumberFormatForPct(schPhaseDataObj.getRampUpNumUser()) + "";
		
		rampUpFSRStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() + " RAMP_UP " + numUser;
		// Here mode 4 means time, whereas for fixed concurrent users it means step. Any other mode
		// leaves only the count.
		if (schPhaseDataObj.getRampUpMode() == 3) { //for immediate mode
			rampUpFSRStr += " IMMEDIATELY";
		} else if (schPhaseDataObj.getRampUpMode() == 4) {//this mode is time
			
			String strTemp = "";
			// Sub-mode 0 is written alone, while 1 and 2 append their seconds-or-steps value. Any
			// other value leaves a trailing space.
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
			// A zero stabilization time is written as 0 rather than as 00:00:00.
			if (uTime.equals("00:00:00"))
				uTime = "0";
			stabStr += " TIME " + uTime;
		return stabStr;
	}

	
	//This method creates run time phase. This is related to both group based and schedule based schedules.
	private String getStrToWriteForRunTime(SchPhaseData schPhaseDataObj, String currentGroupName) {
		String durationStr = ""; //stores duration keywords
		durationStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() + " DURATION";
		
		// A run-time mode outside 0 to 2 leaves the line ending at DURATION.
		if (schPhaseDataObj.getRunTimeMode() == 0) { //for indefinite mode
			durationStr += " INDEFINITE";
		} else if (schPhaseDataObj.getRunTimeMode() == 1) { //for time mode
			durationStr += 
				" TIME " + getTimeInStringFromDate(schPhaseDataObj.getRunTime());
		} else if (schPhaseDataObj.getRunTimeMode() == 2) { //for sessions mode
			durationStr += " SESSIONS " + schPhaseDataObj.getRunForSession();
		} 
		return durationStr;
	}

	//This method creates ramp down phases for fix concurrent users.
	private String getStrToWriteForRampDownFCU(SchPhaseData schPhaseDataObj, String currentGroupName) {
		String rampDownFCUStr = "";
		
		String numUser = "ALL";
		if (schPhaseDataObj.getRampDownNumUser() != -1) //-1 means all users
			numUser = (long) schPhaseDataObj.getRampDownNumUser() + "";
		
		//get mode
		String mode = "LINEARLY"; //by default mode is LINEARLY for this mode 
		if (schPhaseDataObj.getRampDownType() == 1) //random ramp down type
			mode = "RANDOMLY";

		rampDownFCUStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() 
			+ " RAMP_DOWN " + numUser;
		// For fixed concurrent users ramp-down the mode numbers are 0 immediate, 2 time and 1
		// step.
		if (schPhaseDataObj.getRampDownMode() == 0) { //for Immediate mode
			rampDownFCUStr += " IMMEDIATELY";
		} else if (schPhaseDataObj.getRampDownMode() == 2) { //for time mode
			rampDownFCUStr += " TIME " + 
					getTimeInStringFromDate(schPhaseDataObj.getRampDownInTime()) 
					+ " " + mode;
		} else if (schPhaseDataObj.getRampDownMode() == 1) {//for step mode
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
		if (schPhaseDataObj.getRampDownNumUser() != -1)
			numUser = getNumberFormatForPct(schPhaseDataObj.getRampDownNumUser()) + "";  
			
		rampDownFSRStr = currentGroupName + " " + schPhaseDataObj.getPhaseName() + " RAMP_DOWN " + numUser;
		// For fixed session rate ramp-down, mode 1 means time, unlike mode 1 for fixed concurrent
		// users, which means step.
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

		// StringTokenizer skips empty tokens, so "a||b" yields two rows, not three. Inside a row,
		// fields split on whitespace. Example: "G1 P1 START IMMEDIATELY|G1 P2 DURATION INDEFINITE"
		// gives [[G1, P1, START, IMMEDIATELY], [G1, P2, DURATION, INDEFINITE]]. An empty input
		// gives a zero-length array.
		StringTokenizer mainStTok = new StringTokenizer(testRunSchedule, "|");
		String mTempArrOfStrVal[][] = new String[mainStTok.countTokens()][];

		int i = 0, j = 0;
		while (mainStTok.hasMoreTokens()) {
			String str = mainStTok.nextToken(); 
			str=str.trim();
			String tempStr = new String(str);
			StringTokenizer parseTok = new StringTokenizer(str);
			String[] arrOfStrVal = new String[parseTok.countTokens()];//size of every row of the table
			j = 0; 
			while (parseTok.hasMoreTokens()) {
				arrOfStrVal[j] = (String) parseTok.nextToken();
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
					SchGroupData afterGroName = (SchGroupData)mgData.getRunAfterGroup();
					if(afterGroName!=null) aftGroName = ((SchGroupData)mgData.getRunAfterGroup()).getGPName();
										
					String phaseStr = "";
					SchPhaseData phaseData = (SchPhaseData) arrListPhaseLoc.get(j);
					
					//now check for phase type
					if (phaseData.getPhaseType() == 0) { //start phase
						phaseStr = getStrToWriteForStartPhase(phaseData, gName, aftGroName, mgData.getRunAfter());
					} else if (phaseData.getPhaseType() == 1) { //ramp up
						if (mgData.getSType() == 0) //for fix concurrent user
							phaseStr = getStrToWriteForRampUpFCU(phaseData, gName);
						else //for fix session rate
							phaseStr = getStrToWriteForRampUpFSR(phaseData, gName);
					} else if (phaseData.getPhaseType() == 2) { //stabilization
						phaseStr = getStrToWriteForStabilization(phaseData, gName);
					} else if (phaseData.getPhaseType() == 3) { //run time
						phaseStr = getStrToWriteForRunTime(phaseData, gName);
					} else if (phaseData.getPhaseType() == 4) { //ramp down
						if (mgData.getSType() == 0) //for fix concurrent user
							phaseStr = getStrToWriteForRampDownFCU(phaseData, gName);
						else //for fix session rate
							phaseStr = getStrToWriteForRampDownFSR(phaseData, gName);
					}
					// Each phase line ends with "|" and the last one is cut off below, giving the
					// same format getSchedule2DArray parses. A phase of unknown type still adds an
					// empty line. Unlike createPropertiesFromObj, this always builds lines per
					// group and ignores scheduleBy.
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
				// Rows with fewer than three fields throw here, so every schedule row must carry
				// group, phase and keyword. Only "START AFTER GROUP" rows (fields 0 to 5 as group,
				// phase, START, AFTER, GROUP, predecessor) add an entry, mapping the group to the
				// group it waits for. The check does not use j, so repeating it per column only
				// re-puts the same entry. A group that appears twice keeps only its last
				// predecessor.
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
				Map.Entry pairs = (Map.Entry)it.next();
				// The order here follows HashMap iteration order, which is unspecified, so
				// unrelated chains may come out in any relative order. When both names are already
				// placed and the predecessor sits after its successor, it is removed and
				// reinserted ahead of the successor. Removing the later index leaves succ
				// unchanged.
				if(sortList.contains(pairs.getKey()) && sortList.contains(pairs.getValue())){
					int perd=sortList.indexOf(pairs.getValue());
					int succ=sortList.indexOf(pairs.getKey());
					if(perd>succ){
						sortList.remove(perd);
						if(succ!=0)
							sortList.add(succ-1, pairs.getValue());
						else 
							sortList.add(0, pairs.getValue());
					}						
				}
				else if(!sortList.contains(pairs.getKey())&&!sortList.contains(pairs.getValue())){
					// A pair with neither name placed is appended as predecessor then successor,
					// e.g. map {B=A} gives [A, B].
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
						sortList.add(succ-1, pairs.getValue());
					else 
						sortList.add(0, pairs.getValue());
				}
			}
			// One more reordering pass over the same pairs, since insertions in the first pass can
			// push a predecessor behind its successor again. Only this single extra pass is made.
			Iterator<Entry<String, String>> it1=map.entrySet().iterator();
			while(it1.hasNext()){
				Map.Entry pairs = (Map.Entry)it1.next();
				if(sortList.contains(pairs.getKey()) && sortList.contains(pairs.getValue())){
					int perd=sortList.indexOf(pairs.getValue());
					int succ=sortList.indexOf(pairs.getKey());
					if(perd>succ) {
						sortList.remove(perd);
						if(succ!=0)
							sortList.add(succ-1,pairs.getValue());
						else 
							sortList.add(0, pairs.getValue());
					}
				}
				
			}
			
		// Groups with no start-after-group dependency are appended last, trimmed, in the order of
		// alGroupNames. Names already placed are not added twice.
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
