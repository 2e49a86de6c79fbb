/*
 * Loads a saved scenario's schedule from the server into a shared SchScheduleData object and
 * checks it while reading. getPropertyFromServer fetches the scenario Properties. In the
 * not-running view mode it also fetches the user profiles and script names, then calls
 * loadPropertyToObj. That method runs the keyword readers in a fixed order, because later readers
 * use values that earlier ones stored: stype before schedule-by, both before distribution mode,
 * groups before phases. It then parses the SCHEDULE records into per-group or scenario-wide phase
 * lists through the per-phase setters. Problems collect in errMsg; any content makes the load fail
 * through the message area, otherwise the Properties are rebuilt from the parsed objects.
 */
package lanneVex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JOptionPane;

import pac1.Bean.FileBean;
import pac1.Bean.Log;
import pac1.Bean.rptUtilsBean;

import pacServletClient.ServletReport;

/**
 * One instance serves one load: errMsg and the selected-generator list are fields that are
 * appended to and never cleared, so a second load on the same instance would still see what the
 * first one left.
 */
public class SchReadScenario
{
	/**
	 * Tag passed as the class argument to every log call in this class.
	 */
	private String className = "SchReadScenario";
	/**
	 * Helper used for cumulative-user updates, phase validation, time parsing, group lookup by
	 * name and schedule sorting.
	 */
	private SchUtility util = new SchUtility();
	
	/**
	 * Data object shared with the caller; every reader here writes its results into it and reads
	 * earlier results back from it.
	 */
	private SchScheduleData schScheduleData = null;
	/**
	 * Keyword reader over the scenario Properties. Each getKeywordRecordFields call returns rows
	 * of records and columns of fields, and the null checks below treat a null result as the
	 * keyword being absent.
	 */
	private FileBean fileBean = new FileBean("test_dummy");
	/**
	 * Collects every validation message from all readers and setters; loadPropertyToObj treats any
	 * non-blank content as a failed load.
	 */
	private StringBuffer errMsg = new StringBuffer();
	
	/**
	 * Names from the NS_GENERATOR records, filled by setControllerId; a repeated call appends the
	 * same names again.
	 */
	private ArrayList<String> listofSelectedGenerator = new ArrayList<String>();
	/**
	 * Generator listing from the server, joined into lines. It is also handed to setBuffer in
	 * branches that built no new listing, where it is null unless an earlier call filled it.
	 */
	private StringBuffer buffer;
	
	/**
	 * Header line of the generator listing plus only the lines of the selected generators, built
	 * in setControllerId.
	 */
	private StringBuffer EditGeneratorData;

	/**
	 * Keeps a reference to the caller's object, so all parsed results land directly in it.
	 */
	public SchReadScenario(SchScheduleData globalObj)
	{
		this.schScheduleData = globalObj;
	}
	
	/**
	 * Returns false after an error dialog when the scenario cannot be read, or in the not-running
	 * view mode when profiles or scripts cannot be fetched. The result of loadPropertyToObj is
	 * ignored, so parse problems still return true and are reported only through the message area.
	 */
	public boolean getPropertyFromServer()
	{
		Log.debugLog(className, "getPropertyFromServer", "", "", "Method Start");
		
		StringBuffer errbuff = new StringBuffer();
		ServletReport objPS = new ServletReport();

		// The read is requested as editable only when the view mode equals VIEW_MODE; the mode
		// itself is also passed to the servlet.
		boolean isEditableFlag = false;
		
		if(schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE)
			isEditableFlag = true;
		
		// On failure the servlet call fills errbuff, whose text becomes the dialog message below.
		Properties scenProperties  = (Properties)objPS.readScenario(SchMain.urlCodeBase, "../NetstormServlet", schScheduleData.getScenName(), isEditableFlag, schScheduleData.getViewMode(), schScheduleData.getUserName(), errbuff);

		if(scenProperties == null)
		{
			JOptionPane.showMessageDialog(null, errbuff.toString(), "Error in reading scenario", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Stored first because getUserProfile and every keyword reader take their data from
		// schScheduleData.getProperty().
		schScheduleData.setProperty(scenProperties);
		
		// Getting the proj and subproj name from the scenario name
		String projSubProjName = schScheduleData.getScenName().substring(0, schScheduleData.getScenName().lastIndexOf("/"));
		// The project part is everything before the last '/', so 'proj/sub/scen' gives 'proj/sub'.
		// A name without '/' makes lastIndexOf return -1 and substring throw, which this method
		// does not catch.
		schScheduleData.setProjSubProjName(projSubProjName);

		// User profiles and scripts are only fetched from the server in view mode 0
		if (schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE_NOT_RUNNING)
		{
			// If not able to get the user profiles then return 
			Vector vecUserProfiles = getUserProfile();
			// getUserProfile returns null only when reading the profile keyword threw.
			if (vecUserProfiles == null)
			{
				Log.errorLog("SchMain", "main", "", "", "Error in getting user profile = " + projSubProjName);
				JOptionPane.showMessageDialog(null, "Error in getting user profile for " + projSubProjName, "Error in reading scenario", JOptionPane.ERROR_MESSAGE);
				
				SchMain.progressBar.setVisible(false); // Before launching main window hiding the progress bar
				
				return false;
			}

			// setGroups later uses this list to reject script groups whose script is not in the
			// project; that check also applies only in this view mode.
			Vector vecScriptsFromServer = getScriptsNames(projSubProjName);
			if (vecScriptsFromServer == null)
			{
				JOptionPane.showMessageDialog(null, "Error in getting scripts for '" + projSubProjName + "'", "Error in reading scenario", JOptionPane.ERROR_MESSAGE);
				Log.errorLog("SchMain", "main", "", "", "Error in getting scripts for '" + projSubProjName + "'");
				return false;
			}
			
			// Both vectors are stored only after both fetches succeed, so a failure leaves the
			// data object's earlier vectors untouched.
			schScheduleData.setVecScripts(vecScriptsFromServer);
			schScheduleData.setVecUserProfile(vecUserProfiles);
		}
		
		loadPropertyToObj(); // If can't get any detail inside, no need to return false, simply pass default data
		
		return true;
	}
	
	/**
	 * Returns a vector of profile fields, or null when the read fails, which makes
	 * getPropertyFromServer abort the load.
	 */
	private Vector getUserProfile()
	{
		Vector vect = null;
		vect=new Vector();
		
		try
		{  
			// Takes field 0 of every record of the listed keywords. A null result makes
			// Arrays.asList throw, and the catch turns that into the null return.
			String[] upal=new FileBean("test_dummy").getKeywordRecordOneField(schScheduleData.getProperty(),"UPLOCATION|UPACCESS|UPBROWSER|UPAL","","","0");
			
			vect.addAll(Arrays.asList(upal));
			return vect;
		}
		catch (Exception nfe)	
		{
			Log.stackTraceLog(className, "getUserProfile", "", "", "Exception in getUserProfile()", nfe);
			return null;
		}
	}	// getUserProfile()
	
	/**
	 * Runs the server's script-listing command for the project, skips row 0 and keeps the third
	 * '|'-separated field of each later row as a script name. Any row with fewer than three fields
	 * throws, and the catch returns null.
	 */
	private Vector getScriptsNames(String projSubProj)
	{
		Vector vecData = new Vector();
		
		Vector vecScripts = new Vector();
		try
		{
			ServletReport objScript = new ServletReport();
			
			StringBuffer errbuff = new StringBuffer();
			String cmdName = "nsu_show_scripts";	// To get scripts names
			String cmdArgs = "-p " + projSubProj;
			
			vecData = objScript.runCmd(SchMain.urlCodeBase, "../NetstormServlet", cmdName, cmdArgs, "", 0, schScheduleData.getUserName(), null, errbuff);

			// A false result ends the method with null before any row is read.
			if(!SchUtility.chkErrorAndShowAlert(vecData, errbuff))
				return null;

			// Example: rows 'header', 'a|b|s1', 'a|b|s2' give [s1, s2].
			for(int i = 1; i < vecData.size(); i++)
				vecScripts.add(rptUtilsBean.split(vecData.get(i).toString(), "|")[2]);

			return vecScripts;
		}
		catch(Exception ex)
		{
			return null;
		}
	}
	
	/**
	 * Returns true only when every step ran and errMsg is still blank. An exception from any step
	 * lands in the final catch and returns false without writing to the message area.
	 */
	public boolean loadPropertyToObj()
	{
		Log.debugLog(className, "loadPropertyToObj", "", "", "Method Start");
		
		try
		{
			{
				// setSType runs before setScheduleBy, which forces group scheduling in mixed mode.
				// setDistributionMode needs both the scenario type and stype. setClusterId runs
				// after setSType, so it overrides the cluster flag that setSType sets for mixed
				// mode.
				setScheduleType();
				setSType();
				setScheduleBy();
				setDistributionMode();
				setClusterId();
				setControllerId();
				setRunningControllerType();
	
				// Groups must exist before phases, since setPhasesToGroups resolves each SCHEDULE
				// record's group by name.
				setGroups();
				
				if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) // Simple type schedule, need to call to set the cum users for scenario.
					util.setCumUsers(schScheduleData); 
				
				// First phase pass; the same records are parsed again further down after user
				// counts may have changed.
				setPhasesToGroups();
				
				if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) // if schedule by group
				{
					for(int i = 0; i < schScheduleData.getListOfGroupData().size(); i++)
					{
						SchGroupData group = (SchGroupData)schScheduleData.getListOfGroupData().get(i);
	
						// In auto distribution mode the number of users of a group is its high water mark
						if( schScheduleData.getDistributionMode() == SchScheduleData.AUTO_MODE)
							group.setNumVuser(util.getNumUsersForGpAsHWM(group.getListOfPhases()));
						
						// Validation appends to errMsg rather than throwing. The count passed is
						// the high water mark in auto mode and the SGRP quantity otherwise.
						util.isValidListForPhases(group.getListOfPhases() , schScheduleData, group, true, group.getNumVuser(), errMsg);  // Will alert error
						
						// Both row indices passed are this group's own. On a cycle in the
						// run-after links, the group is set to start immediately and is unlinked
						// from its predecessor in both directions. This needs at least one phase
						// and a non-null run-after group; otherwise the exception ends the whole
						// load through the outer catch.
						if(util.isCyclicDependent(group.getRowIndex(), group.getRowIndex(), schScheduleData.getListOfGroupData(), errMsg)) // remove dependency
						{
							SchPhaseData phase = (SchPhaseData)group.getListOfPhases().get(0);
							phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
							group.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
							group.getRunAfterGroup().getListProcededGrp().remove(group);
							group.setRunAfter(null);
							group.setRunAfterGroup(null);
						}
					}
					
					// Cumulative users are refreshed only after the loop, because the loop may
					// have changed group counts in auto mode.
					if(schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE)
						util.setCumUsers(schScheduleData); // In case of group, need to call to refresh the cum users for scenario.
				}
				else
				{
					// Scenario-based scheduling validates the single scenario data object; with no
					// groups at all nothing here runs.
					if( schScheduleData.getListOfGroupData().size() > 0)
					{
						if(schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE)
							util.setCumUsers(schScheduleData); // In case of group, need to call to refresh the cum users for scenario.
						
						// Fixed name for the scenario-wide pseudo group that holds the phases in
						// scenario mode.
						schScheduleData.getScenarioData().setGPName("Scenario Schedule");
						// The cumulative value for the scenario's stype is the total the scenario
						// phases are validated against.
						double numValue = schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType());
						
						util.isValidListForPhases(schScheduleData.getScenarioData().getListOfPhases() , schScheduleData, schScheduleData.getScenarioData(), true, numValue, errMsg);  // Will alert error
						
						// Read again after validation, so the scenario's user count reflects the
						// cumulative value the data object holds once the validator has run.
						numValue = schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType());
						schScheduleData.getScenarioData().setNumVuser(numValue);
					}
				}
	
				// Second pass: the phase lists are cleared and rebuilt, so FSR ramp rates, which
				// are computed from the group's user count, use the counts set above.
				setPhasesToGroups();
					
				if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE && schScheduleData.getListOfGroupData().size() > 0)
					util.validatePercentage(schScheduleData.getListOfGroupData(), errMsg);
				
				// Messages from every earlier step, including both phase passes, decide the result
				// here; a message that is only whitespace counts as none because of trim.
				if(! errMsg.toString().trim().equals(""))
				{
					schScheduleData.getAreaMsg().append(errMsg.toString());
					return false;
				}
	
				// Properties are regenerated from the parsed objects, so corrections made while
				// reading, such as a forced schedule-by or a ramp default, are what the data
				// object keeps.
				schScheduleData.setProperty(new SchUtility().createPropertiesFromObj(schScheduleData));
				// draw time graph once the property is set to object
				try{
					// A failure while drawing the graph is ignored and the load still returns
					// true.
					util.updateGraph(schScheduleData);
				}catch(Exception e){
					
				}
				return true;
			}
		}
		catch (Exception ex) 
		{
			Log.stackTraceLog(className, "loadPropertyToObj", "", "", "Exception in loadPropertyToObj()", ex);
			return false;
		}
	}
	
	/**
	 * Reads SCHEDULE_TYPE field 0 without regard to case: ADVANCED gives ADVANCE_TYPE; SIMPLE, a
	 * missing keyword or any other value gives SIMPLE_TYPE. An exception is only logged, and the
	 * type keeps its previous value.
	 */
	private void setScheduleType()
	{
		Log.debugLog(className, "setScheduleType", "", "", "Method Start");
		String[][] arr = null;
		
		try
		{
			arr = fileBean.getKeywordRecordFields(schScheduleData.getProperty(), "SCHEDULE_TYPE", "", "");
			
			if(arr == null)
			{
				Log.errorLog(className, "setScheduleType", "", "", "SCHEDULE_TYPE keyword not found in the scenario. setting to simple");
				schScheduleData.setScenType(SchScheduleData.SIMPLE_TYPE);
			}
			else
			{
				if(arr[0][0].equalsIgnoreCase("SIMPLE"))
					schScheduleData.setScenType(SchScheduleData.SIMPLE_TYPE);
				else if(arr[0][0].equalsIgnoreCase("ADVANCED"))
					schScheduleData.setScenType(SchScheduleData.ADVANCE_TYPE);
				else
					schScheduleData.setScenType(SchScheduleData.SIMPLE_TYPE);	
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "setScheduleType", "", "", "Exception in setScheduleType()", e);	
		}
	}
	
	/**
	 * A missing keyword defaults to scenario-based, and a SCENARIO value also becomes group
	 * scheduling in mixed mode. A value other than SCENARIO or GROUP leaves the stored setting
	 * unchanged. Depends on setSType having run.
	 */
	private void setScheduleBy()
	{
		Log.debugLog(className, "setScheduleBy", "", "", "Method Start"); // mixed mode is always scheduled by group

		String[][] arr = null;
		
		try
		{
			arr = fileBean.getKeywordRecordFields(schScheduleData.getProperty(), "SCHEDULE_BY", "", "");
			
			if(arr == null)
			{
				Log.errorLog(className, "setScheduleBy", "", "", "SCHEDULE_BY keyword not found");
				schScheduleData.setScheduleBy(SchScheduleData.SCH_BY_SCENARIO);
				
				if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE)
					schScheduleData.setScheduleBy(SchScheduleData.SCH_BY_GROUP);
			}
			else
			{
				if(arr[0][0].equalsIgnoreCase("SCENARIO"))
				{
					// If mixed mode then we cannot do schedule on scenario base, so will force it to set from group  
					if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE)
					{
						Log.errorLog(className, "setScheduleBy", "", "", "Schedule cannot be scenario based in mixed mode, So setting schedule by group");
						schScheduleData.setScheduleBy(SchScheduleData.SCH_BY_GROUP);
					}
					else
						schScheduleData.setScheduleBy(SchScheduleData.SCH_BY_SCENARIO);
				}
				else if(arr[0][0].equalsIgnoreCase("GROUP"))
				{
					schScheduleData.setScheduleBy(SchScheduleData.SCH_BY_GROUP);
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "setScheduleType", "", "", "Exception in setScheduleBy()", e);	
		}
	}
	
	/**
	 * Maps STYPE field 0, after trim, to FSR, FCU or mixed; a missing keyword or any other value
	 * gives FCU. The keyword read is outside the try, so an exception there reaches
	 * loadPropertyToObj's catch. This runs before setScheduleBy, so its final check sees the
	 * schedule-by value held before this load.
	 */
	private void setSType()
	{
		String[][] arr = null;
		arr = fileBean.getKeywordRecordFields(schScheduleData.getProperty(), "STYPE", "", "");
		
		try
		{
			if(arr == null)
			{
				Log.errorLog(className, "setScheduleBy", "", "", "STYPE not found");
				schScheduleData.setSType(SchScheduleData.FCU_MODE);
			}
			else
			{
				String strStype = arr[0][0].trim();
				Log.debugLog(className, "setSType", "", "", "strStype = " + strStype);
				
				if(strStype.equals("FIX_SESSION_RATE")) // fix session rate
				{
					schScheduleData.setSType(SchScheduleData.FSR_MODE);
					schScheduleData.setIsController(schScheduleData.getIsController());
				}
				else if(strStype.equals("FIX_CONCURRENT_USERS")) // fix concurrent user
				{
					schScheduleData.setSType(SchScheduleData.FCU_MODE);
					schScheduleData.setIsController(schScheduleData.getIsController());
				}
				else if (strStype.equals("MIXED_MODE"))
				{
					schScheduleData.setSType(SchScheduleData.MIXED_MODE); // mixed mode
					// Mixed mode sets the cluster flag, but setClusterId, called later in
					// loadPropertyToObj, overwrites it from NVM_DISTRIBUTION.
					schScheduleData.setIsCluster(true);
					schScheduleData.setIsController(schScheduleData.getIsController());
				}
				else
				{
					schScheduleData.setSType(SchScheduleData.FCU_MODE);
				}
			}
			
			// In case of schedule by scenario, we set the stype to scenario data also
			if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
				schScheduleData.getScenarioData().setSType(schScheduleData.getSType());
			
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "setSType", "", "", "Exception in setSType()", e);
		}
	}

	/**
	 * Chooses NUM, PCT or AUTO distribution from PROF_PCT_MODE and, for percentage modes, loads
	 * the cumulative total that the percentages apply to. Example: PCT with FCU stype reads
	 * NUM_USERS, say 200, as the total. An explicit NUM loads no total here.
	 */
	private void setDistributionMode()
	{
		Log.debugLog(className, "setDistributionMode", "", "", "Method Called");
		
		String[][] arr = null;
		arr = fileBean.getKeywordRecordFields(schScheduleData.getProperty(), "PROF_PCT_MODE", "", "");
		
		try
		{
			if(arr == null) // set default mode
			{
				Log.errorLog(className, "setDistributionMode", "", "", "PROF_PCT_MODE not found");
				
				if(schScheduleData.getSType() == SchScheduleData.FSR_MODE) // FSR
				{
					schScheduleData.setDistributionMode(SchScheduleData.PCT_MODE); // percentage mode default for FSR
					setNumSessForFSR_PCT();
				}
				else
				{
					schScheduleData.setDistributionMode(SchScheduleData.NUM_MODE); // Number mode default for FCU
					setNumUsersForFCU_PCT();
				}
			}
			else
			{
				String distributionMode = arr[0][0].trim();
				
				if(distributionMode.equals("NUM"))
				{
					schScheduleData.setDistributionMode(SchScheduleData.NUM_MODE);
				}
				else if (distributionMode.equals("PCT"))
				{
					// The total is read according to stype. Mixed mode records an error, yet the
					// mode is still set to PCT below, which leaves errMsg to fail the load.
					if(schScheduleData.getSType() == SchScheduleData.FSR_MODE)
						setNumSessForFSR_PCT();
					else if(schScheduleData.getSType() == SchScheduleData.FCU_MODE)
						setNumUsersForFCU_PCT();
					else if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE)
					{
						errMsg.append("In mixed mode distribution cannot be percentage.\n");
						Log.errorLog(className, "setDistributionMode", "", "", "In mixed mode distribution cannot be percentage");
					}
					
					schScheduleData.setDistributionMode(SchScheduleData.PCT_MODE);
				}
				else if (distributionMode.equals("NUM_AUTO"))
				{
					// Auto mode is accepted only for advanced scenarios, so setScheduleType must
					// have run first.
					if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE)
					{
						errMsg.append("In simple type scenario distribution cannot be auto mode.\n");
						Log.errorLog(className, "setDistributionMode", "", "", "In simple type scenario distribution cannot be auto mode");
						Log.debugLog(className, "setDistributionMode", "", "", "Setting to number mode");
						
						schScheduleData.setDistributionMode(SchScheduleData.NUM_MODE);
					}
					else
						schScheduleData.setDistributionMode(SchScheduleData.AUTO_MODE);
				}
				else
				{
					// An unknown value records an error and falls back by stype, FCU to NUM and
					// FSR or mixed to PCT, without loading a total.
					errMsg.append("Invalid value with PROF_PCT_MODE keyword.\n");
					Log.errorLog(className, "setDistributionMode", "", "", "Invalid value with PROF_PCT_MODE keyword");

					if(schScheduleData.getSType() == SchScheduleData.FCU_MODE) //FCU
						schScheduleData.setDistributionMode(SchScheduleData.NUM_MODE);
					else if(schScheduleData.getSType() == SchScheduleData.FSR_MODE) // FSR
						schScheduleData.setDistributionMode(SchScheduleData.PCT_MODE);
					else if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE) // Mixed mode
						schScheduleData.setDistributionMode(SchScheduleData.PCT_MODE);
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "setDistributionMode", "", "", "Exception in setDistributionMode()", e);
		}
	}
	
	/**
	 * Cumulative FCU total from NUM_USERS field 0, parsed as an int. A missing keyword gives
	 * FCU_DEFAULT_VALUE, and so does a decimal such as 10.5 or any non-number, which throws into
	 * the catch.
	 */
	private void setNumUsersForFCU_PCT()
	{
		String[][] arr = null;
		arr = fileBean.getKeywordRecordFields( schScheduleData.getProperty(), "NUM_USERS", "", "");
		
		try
		{
			if(arr == null) // set default mode
			{
				schScheduleData.setCumValue(SchScheduleData.FCU_DEFAULT_VALUE, SchScheduleData.FCU_MODE);
			}
			else
			{
				schScheduleData.setCumValue(Integer.parseInt(arr[0][0].trim()), SchScheduleData.FCU_MODE);
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "setNumUsersForFCU_PCT", "", "", "Exception in numUsers()", e);
			Log.debugLog(className, "setNumUsersForFCU_PCT", "", "", "Setting numUsesr to - 5000");
			schScheduleData.setCumValue(SchScheduleData.FCU_DEFAULT_VALUE, SchScheduleData.FCU_MODE);
		}
	}
	
	/**
	 * Cumulative FSR total from TARGET_RATE field 0, parsed as a double so decimals are kept; a
	 * missing keyword or a parse failure gives FSR_DEFAULT_VALUE.
	 */
	private void setNumSessForFSR_PCT()
	{
		String[][] arr = null;
		arr = fileBean.getKeywordRecordFields( schScheduleData.getProperty(), "TARGET_RATE", "", "");
		
		try
		{
			if(arr == null) // set default mode
			{
				schScheduleData.setCumValue(SchScheduleData.FSR_DEFAULT_VALUE, SchScheduleData.FSR_MODE);
			}
			else
			{
				schScheduleData.setCumValue(Double.parseDouble(arr[0][0].trim()), SchScheduleData.FSR_MODE);
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "setNumSessForFSR_PCT", "", "", "Exception in setNumSessForFSR_PCT()", e);
			Log.debugLog(className, "setNumSessForFSR_PCT", "", "", "Setting numSess to - 120");
			
			schScheduleData.setCumValue(SchScheduleData.FSR_DEFAULT_VALUE, SchScheduleData.FSR_MODE);
		}
	}	

	/**
	 * The cluster flag is true only when NVM_DISTRIBUTION field 0 parses to 2; a missing keyword,
	 * any other number or an unparsable value gives false.
	 */
	private void setClusterId()
	{
		String[][] arr = null;
		arr = fileBean.getKeywordRecordFields(schScheduleData.getProperty(), "NVM_DISTRIBUTION", "", "");

		try
		{
			if(arr == null) 
			{
				schScheduleData.setIsCluster(false);
			}
			else
			{
				schScheduleData.setIsCluster((Integer.parseInt(arr[0][0].trim()) == 2));
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className, "setNumSessForFSR_PCT", "", "", "Exception in setNumSessForFSR_PCT()", e);	
			schScheduleData.setIsCluster(false);
		}
	}	

	/**
	 * Reads the generator keywords and asks the server for the generator listing on every call,
	 * whatever those keywords hold. When NS_GENERATOR is present it stores the full listing, a
	 * filtered copy with the header and the selected generators' lines, and the selected names
	 * joined with '|'.
	 */
	private void setControllerId()
	{
		Log.debugLog(className, "setControllerId", "", "", "Method Called");

		String[][] keywordRecordFieldsGen = null;
		String[][] keywordRecordFieldsGenMode = null;
		String[][] keywordRecordFieldsNetCloudMode = null;
		String[][] arrOfGenerator = null;
		
		keywordRecordFieldsGen = fileBean.getKeywordRecordFields( schScheduleData.getProperty(), "NS_GENERATOR", "", "");
		keywordRecordFieldsGenMode = fileBean.getKeywordRecordFields( schScheduleData.getProperty(), "NS_GENERATOR_MODE", "", "");
		keywordRecordFieldsNetCloudMode = fileBean.getKeywordRecordFields( schScheduleData.getProperty(), "NETCLOUD_MODE", "", "");
		
		try
		{
            String cmdName = "";
            cmdName = "nc_admin";
            String cmdArgs = "";
            cmdArgs = "-o show";
            
            StringBuffer errBuffer = new StringBuffer();
            String delimCol = "|";
            String delimLine = "";
            
            ServletReport servletReport = new ServletReport();
            // The command output is split into rows and then into columns on '|'.
            Vector vecGenInfo = servletReport.runCmd(SchMain.urlCodeBase, "../NetstormServlet", cmdName, cmdArgs, "", 0, schScheduleData.getUserName(), null, errBuffer);
            arrOfGenerator = rptUtilsBean.getRecFlds(vecGenInfo, delimLine, "", delimCol);
            
		// The presence of any NS_GENERATOR record is what marks the scenario as using a
		// controller.
		if(keywordRecordFieldsGen != null)
		{

			schScheduleData.setIsController(true);	
				
			// Use-all is true when NS_GENERATOR_MODE is missing or 0 and false for any other
			// number. A non-number throws into the outer catch and skips everything after it.
			if((keywordRecordFieldsGenMode != null) && (Integer.parseInt(keywordRecordFieldsGenMode[0][0].trim())== 0))
			{
				schScheduleData.setchkUseAllGen(true);
			}
			else if(keywordRecordFieldsGenMode == null)
			{
				schScheduleData.setchkUseAllGen(true);
			}
			else
			{
				schScheduleData.setchkUseAllGen(false);
			}

			// NETCLOUD_MODE values 1 and 2 are kept and any other number becomes 0; a missing
			// keyword leaves the stored value alone.
			if(keywordRecordFieldsNetCloudMode != null)
			{
				if(Integer.parseInt(keywordRecordFieldsNetCloudMode[0][0].trim())== 2)
							schScheduleData.setNetCloudMode(2);
				else if(Integer.parseInt(keywordRecordFieldsNetCloudMode[0][0].trim())== 1)
							schScheduleData.setNetCloudMode(1);
				else
							schScheduleData.setNetCloudMode(0);
			}

			// An empty first cell means the server listed no generators; then only the buffer
			// field is passed on and the edit copy is cleared.
			if(arrOfGenerator != null && !arrOfGenerator[0][0].trim().equals("")){
				{
					schScheduleData.setFilePath("");
						try
						{
								this.buffer=new StringBuffer();
								buffer = convert2DArrayToStringBuffer(arrOfGenerator,"|");
								String curValue = "";
								if(buffer != null)
								{
									schScheduleData.setBuffer(buffer);

									if(keywordRecordFieldsGen != null && keywordRecordFieldsGen.length > 0){//That is using some controller
										EditGeneratorData = new StringBuffer();
										// Example: listing lines 'NAME|IP', 'g1|x' and 'g2|y' with
										// g2 selected give edit data 'NAME|IP\ng2|y\n'. A line
										// without '|' makes substring throw, which ends the filter
										// in the inner catch before setBufferToEdit runs.
										String str[] = buffer.toString().split("\n");
										boolean isFirstValue = true;
										try
										{
											// Collect the names of the selected generators
											for(int j=0; j < keywordRecordFieldsGen.length; j++)
											{
												listofSelectedGenerator.add(keywordRecordFieldsGen[j][0]);
											}
											// Keep the first line and the lines of the selected generators
											for(int i=0; i < str.length; i++)
											{
												if(isFirstValue == true)
												{
													EditGeneratorData.append(str[i]);
													EditGeneratorData.append("\n");
													isFirstValue = false;
												}
																
												for(int k=0; k < listofSelectedGenerator.size(); k++ )
												{
													if(str[i].substring(0, str[i].indexOf("|")).equals(listofSelectedGenerator.get(k)))
													{
														
														EditGeneratorData.append(str[i]);
														EditGeneratorData.append("\n");
													}
												}
											}
																
											schScheduleData.setBufferToEdit(EditGeneratorData);

											// Joins the names with '|' and no trailing separator,
											// so g1 and g2 give 'g1|g2'.
											Iterator itr = listofSelectedGenerator.iterator();
											while (itr.hasNext()) {
												
												curValue = curValue + (String)itr.next();

												if(itr.hasNext())
												{
													curValue = curValue + "|" ;
												}
											}
											schScheduleData.setListOfSelectGenerator(curValue);					
										}
										catch (Exception ex)
										{
											Log.stackTraceLog(className, "setControllerId", "", "", "Exception in setControllerId() in Reading Generator File", ex);
											errBuffer.append("Error in reading Generator File.\n");
										}
									}
								}
								else
								{
									schScheduleData.setBufferToEdit(EditGeneratorData);
									schScheduleData.setListOfSelectGenerator(curValue);
								}
						}catch(Exception ex)
						{
							// On failure the full buffer is kept and the edit copy is reset to
							// null.
							Log.stackTraceLog(className, "setControllerId", "", "", "Exception in setControllerId() in setting buffer to AddGeneratorGUI", ex);
							schScheduleData.setBuffer(this.buffer);
							schScheduleData.setBufferToEdit(null);
						}	
					}
				
			} else {
				schScheduleData.setFilePath("");
				schScheduleData.setBuffer(buffer);
				schScheduleData.setBufferToEdit(null);
			}
			
			
			
		}
	
		else
		{
			// Without NS_GENERATOR the controller flag is cleared; the buffer passed is whatever
			// an earlier call left, or null.
			schScheduleData.setIsController(false);
			schScheduleData.setFilePath("");
			schScheduleData.setBuffer(buffer);
			schScheduleData.setBufferToEdit(null);
		}
		
		
		  }
		catch(Exception ex)
		{
			Log.stackTraceLog(className, "setControllerId", "", "", "Exception in setControllerId()", ex); 
		}	
	
	}
    
	// Joins the array into lines, columns separated by delim
	private StringBuffer convert2DArrayToStringBuffer(String[][] arr, String delim){

		StringBuffer strBuff = new StringBuffer();
		for(int i = 0; i < arr.length; i++){
			for(int j = 0; j < arr[i].length; j++){
				
				if(j == (arr[i].length-1))	
					strBuff.append(arr[i][j]).append("\n");
				else
					strBuff.append(arr[i][j]).append(delim);
			
			}
		}

		return strBuff;
	}


	/**
	 * The defaults 'Internal' and '-' stay when the server returns null or an empty list. A
	 * non-empty list must hold at least two entries, type then external info; otherwise get(1)
	 * throws out to loadPropertyToObj's catch.
	 */
	private void setRunningControllerType()
	{
		Log.debugLog(className, "getControllerType", "", "", "Method Start");
		String controllerType = "Internal", extInfo = "-";
		
		ServletReport serReport = new ServletReport();
		StringBuffer errBuff = new StringBuffer();

		ArrayList arr = serReport.getControllerTypeAndExternalControllerInfo(SchMain.urlCodeBase, "../NetstormServlet", errBuff);

		if(arr != null && arr.size() > 0)
		{
			controllerType = arr.get(0).toString();
			extInfo = arr.get(1).toString();
		}
		
		schScheduleData.setExtControllerInfo(extInfo);
		schScheduleData.setControllerType(controllerType);
	}

	/**
	 * Builds one SchGroupData per SGRP record and adds it to the data object's group list and name
	 * list. Records come in two layouts, told apart by field 2. A record with a field error is
	 * skipped, but a bad cluster or controller ID returns at once, so the remaining records are
	 * not read.
	 */
	private void setGroups() 
	{
		Log.debugLog(className, "setGroups", "", "", "Method Called.");

		String[][] arr = null;
		arr = fileBean.getKeywordRecordFields( schScheduleData.getProperty(), "SGRP", "", "");
		
		// With no SGRP records, group scheduling is dropped outside mixed mode and the message
		// stays in errMsg, so the load fails.
		if(arr == null) 
		{
			Log.debugLog(className, "setGroups", "", "", "No Group found");
			
			if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP && schScheduleData.getSType() != SchScheduleData.MIXED_MODE)
			{
				errMsg.append("No group found, so cannot be group based");
				schScheduleData.setScheduleBy(SchScheduleData.SCH_BY_SCENARIO);
			}
			
			return;
		}

		int ind;
		
		try
		{
			// All group data and group names has been saved
			ArrayList listOfGroupData = schScheduleData.getListOfGroupData();
			
			boolean isError =  false;
			
			for(ind = 0; (ind < arr.length); ind++) 
			{
				SchGroupData gp = new SchGroupData();
				boolean avoidMsgForNotPresence = false; // set when field 2 holds the scenario type, i.e. field 1 holds the controller ID

				// Field 2 is read before any length check, so a record with fewer than three
				// fields throws into the catch, which ends reading for all later records.
				if(arr[ind][2].equals("NA") || arr[ind][2].equals("FIX_CONCURRENT_USERS") || arr[ind][2].equals("FIX_SESSION_RATE"))
					avoidMsgForNotPresence = true;
				
				// Layout: 0 name, 1 stype, 2 user profile, 3 type (0 script, 1 URL), 4 script or
				// URL, 5 quantity, 6 cluster ID, 7 controller ID; fields after 7 are ignored.
				if(avoidMsgForNotPresence == false)
				{
					for(int j = 0; j < arr[ind].length; j++)
					{	
						// Checked on every field, but the record length never changes, so a record
						// under five fields fails at field 0.
						if(arr[ind].length < 5)
						{
							errMsg.append("Invalid SGRP keywords. Must specify all fields.\n");
							isError =  true;
							break;
						}

						String value = arr[ind][j].trim();
						
						if(j == 0)
						{
							Log.debugLog(className, "setGroups", "", "", "index = " + ind +", group name = "+value);
							
							// ALL is reserved because setPhasesToGroups treats a SCHEDULE group of
							// ALL as the scenario-wide schedule.
							if(value.toUpperCase().equals("ALL"))
								errMsg.append("Group name cannot be ALL\n");
							else
								gp.setGPName(value);
						}
						else if(j == 1)
						{
							// In mixed mode each group names its own stype. Otherwise the field
							// must be NA, and the group takes the scenario's stype even when a
							// wrong value was given.
							if(schScheduleData.getIsMixedSType())
							{
								if(value.equals("FIX_CONCURRENT_USERS"))
									gp.setSType(SchScheduleData.FCU_MODE);
								else if(value.equals("FIX_SESSION_RATE"))
									gp.setSType(SchScheduleData.FSR_MODE);
								else
								{
									errMsg.append("Invalid scenario type - '" + value + "' for group - '" + gp.getGPName() + "' for mixed mode.\n");
									isError =  true;
									break;
								}
								
							}
							else
							{
								if(! value.equals("NA"))
									errMsg.append("Invalid scenario type - '" + value + "' for non-mixed mode in group - '" + gp.getGPName() + "', must be 'NA'.\n");

								gp.setSType(schScheduleData.getSType());
							}
						}
						else if (j == 2)
						{
							gp.setUserProfile(value);
						}
						else if (j == 3)
						{
							int intValue = 0;
							
							try
							{
								// Type 0 is a script group and 1 a URL group; any other number or
								// a non-number skips the record.
								intValue = Integer.parseInt(value);
								
								if(intValue == 0)
									gp.setType(SchGroupData.SCRIPT_TPYE);
								else if(intValue == 1)
									gp.setType(SchGroupData.URL_TPYE);
								else
								{
									errMsg.append("Invalid type - '" + value + "' for group - '" + gp.getGPName() + "'.\n");
									isError =  true;
									break;
								}
							}
							catch(Exception e)
							{
								errMsg.append("Invalid type - '" + value + "' for group - '" + gp.getGPName() + "'.\n");
								isError =  true;
								break;
							}
						}
						else if (j == 4)
						{
							if(gp.getType() == SchGroupData.SCRIPT_TPYE)
							{
								// Script existence is checked only against the list fetched in
								// getPropertyFromServer, which exists only in this view mode.
								if(schScheduleData.getIsEditable() && schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE_NOT_RUNNING && !schScheduleData.getVecScripts().contains(value))
								{
									errMsg.append("Script - '" + value + "' not found in '" + schScheduleData.getProjSubProjName() + "' for group - '" + gp.getGPName() + "'.\n");
									isError =  true;
									break;
								}
								
								gp.setScript(value);
							}
							else
								gp.setUrl(value);
						}
						else if(j == 5)
						{
							try
							{
								// In PCT mode the quantity becomes the percentage. In NUM mode it
								// becomes the user count, an int for FCU groups and a double
								// otherwise. In AUTO mode it is ignored, since loadPropertyToObj
								// sets the count from the phases.
								if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE)
								{
									gp.setPctUser(Double.parseDouble(value));
								}
								else if(schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE)
								{		
									if(gp.getSType() == SchScheduleData.FCU_MODE) //int
										gp.setNumVuser(Integer.parseInt(value));
									else //double
										gp.setNumVuser(Double.parseDouble(value));
								}
							}
							catch(Exception e)
							{
								errMsg.append("Invalid quantity - '" + value + "' for group - '" + gp.getGPName() + "'.\n");
								isError =  true;
								break;
							}
						}
						else if(j == 6)
						{
							try
							{
								// A bad cluster ID returns from setGroups, so neither this group
								// nor any later record is added.
								gp.setId(Integer.parseInt(value));	
							}
							catch(Exception e)
							{
								errMsg.append("Invalid cluster ID - '" + value + "' for group - '" + gp.getGPName() );
								return;
							}
						}
						else if(j == 7)
						{
							try
							{
								gp.setIdForController(value);

							}
							catch(Exception e)
							{
								errMsg.append("Invalid controller ID - '" + value + "' for group - '" + gp.getGPName() );
								return;
							}
						}
					}
				}// record with the controller ID at field 1, all later fields are shifted by one
				else
				{
					// Shifted layout: 0 name, 1 controller ID, 2 stype, 3 user profile, 4 type, 5
					// script or URL, 6 quantity, 7 cluster ID.
					for(int k = 0; k < arr[ind].length; k++)
					{
						if(arr[ind].length < 5)
						{
							errMsg.append("Invalid SGRP keywords. Must specify all fields.\n");
							isError =  true;
							break;
						}

						String value = arr[ind][k].trim();

						if(k == 0)
						{
							Log.debugLog(className, "setGroups", "", "", "index = " + ind +", group name = "+value);
							
							if(value.toUpperCase().equals("ALL"))
								errMsg.append("Group name cannot be ALL\n");
							else
								gp.setGPName(value);
						}

						if(k == 1)
						{
							String[][] keywordRecordFieldsGenMode = null;
							// Read again for each record. With NS_GENERATOR_MODE 0, every group is
							// assigned to ALL controllers whatever field 1 says, and a non-number
							// there throws into the outer catch.
							keywordRecordFieldsGenMode = fileBean.getKeywordRecordFields( schScheduleData.getProperty(), "NS_GENERATOR_MODE", "", "");
			
							if((keywordRecordFieldsGenMode != null) && (Integer.parseInt(keywordRecordFieldsGenMode[0][0].trim())== 0)){
								gp.setIdForController("ALL");
							}else{
								try
								{
									gp.setIdForController(value);

								}
								catch(Exception e)
								{
									errMsg.append("Invalid controller ID - '" + value + "' for group - '" + gp.getGPName() );
									return;
								}
							}	
						}
						
						if(k == 2)
						{
							if(schScheduleData.getIsMixedSType())
							{
								if(value.equals("FIX_CONCURRENT_USERS"))
									gp.setSType(SchScheduleData.FCU_MODE);
								else if(value.equals("FIX_SESSION_RATE"))
									gp.setSType(SchScheduleData.FSR_MODE);
								else
								{
									errMsg.append("Invalid scenario type - '" + value + "' for group - '" + gp.getGPName() + "' for mixed mode.\n");
									isError =  true;
									break;
								}
								
							}
							else
							{
								if(! value.equals("NA"))
									errMsg.append("Invalid scenario type - '" + value + "' for non-mixed mode in group - '" + gp.getGPName() + "', must be 'NA'.\n");

								gp.setSType(schScheduleData.getSType());
							}
						}
						else if (k == 3)
						{
							gp.setUserProfile(value);
						}
						else if (k == 4)
						{
							int intValue = 0;
							
							try
							{
								intValue = Integer.parseInt(value);
								
								if(intValue == 0)
									gp.setType(SchGroupData.SCRIPT_TPYE);
								else if(intValue == 1)
									gp.setType(SchGroupData.URL_TPYE);
								else
								{
									errMsg.append("Invalid type - '" + value + "' for group - '" + gp.getGPName() + "'.\n");
									isError =  true;
									break;
								}
							}
							catch(Exception e)
							{
								errMsg.append("Invalid type - '" + value + "' for group - '" + gp.getGPName() + "'.\n");
								isError =  true;
								break;
							}
						}
						else if (k == 5)
						{
							if(gp.getType() == SchGroupData.SCRIPT_TPYE)
							{
								if(schScheduleData.getIsEditable() && schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE_NOT_RUNNING && !schScheduleData.getVecScripts().contains(value))
								{
									errMsg.append("Script - '" + value + "' not found in '" + schScheduleData.getProjSubProjName() + "' for group - '" + gp.getGPName() + "'.\n");
									isError =  true;
									break;
								}
								
								gp.setScript(value);
							}
							else
								gp.setUrl(value);
						}
						else if(k == 6)
						{
							try
							{								
								if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE)
								{	
									gp.setPctUser(Double.parseDouble(value));
								}
								else if(schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE)
								{		
									// Unlike the other layout, an FCU quantity here is parsed as a
									// double and truncated, so 10.7 becomes 10 instead of being
									// rejected.
									if(gp.getSType() == SchScheduleData.FCU_MODE) //int
										gp.setNumVuser(Double.valueOf(value).intValue());
									else //double
										gp.setNumVuser(Double.parseDouble(value));
								}
								
							}
							catch(Exception e)
							{
								errMsg.append("Invalid quantity - '" + value + "' for group - '" + gp.getGPName() + "'.\n");
								isError =  true;
								break;
							}
						}
						else if(k == 7)
						{
							try
							{
								gp.setId(Integer.parseInt(value));	
							}
							catch(Exception e)
							{
								errMsg.append("Invalid cluster ID - '" + value + "' for group - '" + gp.getGPName() );
								return;
							}
						}
					}
				}
				
				// The flag is reset so that the next record starts clean.
				if(isError){
					isError =  false;
					continue;
				}
					
				// The row index is the group's position in the list, which the cycle check in
				// loadPropertyToObj uses to identify it.
				gp.setRowIndex(listOfGroupData.size());
				gp.isEnabled = true;
				listOfGroupData.add(gp);
				
				// Also adding group names to grp names list
				schScheduleData.getListOfGroupNames().add(gp.getGPName());
						
				// Selecting a first group from the group list at start so initializing the start data with it.
				schScheduleData.setCurGroupData((SchGroupData)listOfGroupData.get(0));
				// The first group in the list becomes the current one; this runs again for each
				// added record but always picks element 0.
				schScheduleData.setCurOpenGpName(((SchGroupData)listOfGroupData.get(0)).getGPName());
			}
		}
		catch (Exception ex)
		{
			Log.stackTraceLog(className, "setGroups", "", "", "Exception in setGroups()", ex);
			errMsg.append("Error in reading group.\n");
		}
	}

	/**
	 * Parses SCHEDULE records into SchPhaseData objects and appends each accepted one to its
	 * group's phase list, or to the scenario data's list when scheduling by scenario. Target lists
	 * are cleared first, so a second call rebuilds rather than duplicates. Exceptions are only
	 * logged, leaving any phases added so far.
	 */
	public void setPhasesToGroups()
	{
		Log.debugLog(className, "setPhasesToGroups", "", "", "Method Called.");

		int ind; 
       
		try
		{
			String[][] schArr = null;
			int index;
			String strGPName = "";
			SchPhaseData phase = null;

			// In runtime and view modes the SCHEDULE property is replaced by the merged runtime
			// changes before reading. The Properties object is changed in place, and a null merge
			// result becomes an empty schedule.
			if(schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE || schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE)
			{
				Log.debugLog(className, "setPhasesToGroups", "", "", "getting the phase list in the correct order after changes done in schedule keyword in runtime.");
				
				Properties p = schScheduleData.getProperty();
				
				String sch = FileBean.mergeRTCChangesInScheduleKeyword(p);
				
				if(sch == null)
					sch = "";
				
				p.setProperty("SCHEDULE", sch);
				fileBean.makeScenarioBaseSchedule(p);
				schScheduleData.setProperty(p);
			}
		
			schArr = fileBean.getKeywordRecordFields(schScheduleData.getProperty(), "SCHEDULE", "", "");
			
			if(schArr == null)
			{
				Log.debugLog(className, "setPhasesToGroups", "", "", "No Schedule Keyword found");
				return;
			}
			
			// Without any group nothing is parsed, even in scenario mode, and only a log line
			// records it.
			if(schScheduleData.getListOfGroupData().size() > 0)
			{
				if(schArr.length != 0)
				{
					// In scenario mode only the scenario phase list is cleared; the phase-name map
					// is kept.
					if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) // if schedule by scenario
						schScheduleData.getScenarioData().getListOfPhases().clear();
					else // if schedule by group
					{	
						schScheduleData.getMapOfPhaseNames().clear();
						
						for(index = 0; index < schScheduleData.getListOfGroupData().size() ; index++)
							((SchGroupData)schScheduleData.getListOfGroupData().get(index)).getListOfPhases().clear();
					}
				}
				
				if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) // if schedule by group
				{
					// Records are reordered to follow util's sorted group order; groups the sorter
					// left out are appended in their original order.
					ArrayList grpNames = schScheduleData.getListOfGroupNames();
					ArrayList list = util.getSortedGroupArr(grpNames, schScheduleData, schArr);
					
					if(grpNames.size() !=0)
					{
						for(ind = 0; ind < grpNames.size(); ind++)
						{
							if(!list.contains(grpNames.get(ind).toString().trim()))
								list.add(grpNames.get(ind).toString().trim());
						}

						// Rebuild the schedule records in the sorted group order
						for(ind = 0; ind < list.size(); ind++)
						{
							// Each matching record is flattened into space-separated fields ending
							// in '|', such as ' G1 P1 START IMMEDIATELY|', and the whole string is
							// parsed again below. If no record matches a group, the string stays
							// empty, substring gets -1 and throws into the catch, and no phases
							// are added.
							for(int l = 0; l < schArr.length; l++)
							{
								if((schArr[l][0].trim().toString().equals(list.get(ind).toString())))
								{	
									for(int m = 0; m < schArr[l].length ; m++)
										strGPName = strGPName + " " + schArr[l][m];
									
									strGPName = strGPName + "|";
								}
							}
						}
			
						strGPName = strGPName.substring(0,strGPName.lastIndexOf("|"));
						schArr = util.getSchedule2DArray(strGPName);
					}
				}
				
				// Field 0 names the group, field 1 the phase, field 2 the phase type, and fields
				// from 3 on are that type's arguments.
				for(ind = 0; ind < schArr.length; ind++)
				{
					phase = new SchPhaseData();
					SchGroupData group = null;
					int index1;
					
					for(index1 = 0; index1 < schArr[ind].length; index1++)
					{
						Log.debugLog(className, "setPhasesToGroups", "", "", "scheduleArr["+ind+"] index = " + index1 +", length = "+schArr[ind].length);

						String value = schArr[ind][index1].trim();
						
						if(index1 == 0)
						{	
							// If schedule by scenario, 0th index must be All for which we have set the scenario data object 
							if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
							{
								if(! value.toUpperCase().equals("ALL") )
								{
									Log.errorLog(className, "setPhasesToGroups", "", "", "Phase - '" + schArr[ind][1] + "' must have 'ALL' as group name for scenario based schedule.");
									errMsg.append("Phase - '" + schArr[ind][1] + "' must have 'ALL' as group name for scenario based schedule.\n");
								}
								
								group = schScheduleData.getScenarioData();
							}
							else
							{
								if(value.toUpperCase().equals("ALL")) // if not scenario based and have 0th index All
								{
									errMsg.append("Phase - '" + schArr[ind][1] + "' cannot have 'ALL' as group name for group based schedule.\n");
									// A break at fields 0 to 2 leaves index1 below 3 while the
									// record is longer, so the check after the loop drops the
									// phase.
									break;
								}	
								
								phase.setGPName(value);
								
								group = util.getGroupDataByGroupName(schScheduleData, value);
									
								if(group == null)
								{
									Log.errorLog(className, "setPhasesToGroups", "", "", "No group found for the name = "+value);
									errMsg.append("No group found for the name = " + value +".\n");
									break;
								}
							}
								
							phase.setGPName(group.getGPName());
							phase.setGroupData(group);
						}
						else if (index1 == 1)
						{
							// The name check writes its own message to errMsg; the map then
							// records each phase name with its group name.
							if(! util.isValidPhaseName(schScheduleData, value, errMsg))
								break;
								
							phase.setPhaseName(value);
	
							// Adding phase name to map, (key = phase name, value = group name of that phase)   
							schScheduleData.getMapOfPhaseNames().put(value, phase.getGPName());
						}
						else if(index1 == 2)
						{
							if (value.equals("START"))//START Phase
							{	
								phase.setPhaseType(SchPhaseData.PHASE_START);
							}
							else if (value.equals("RAMP_UP"))// RAMP_UP Phase
							{
								phase.setPhaseType(SchPhaseData.PHASE_RAMP_UP);
							}
							else if (value.equals("STABILIZATION"))//STABILIZATION Phase
							{
								phase.setPhaseType(SchPhaseData.PHASE_STABILIZATION);
							}
							else if (value.equals("DURATION"))					
							{
								phase.setPhaseType(SchPhaseData.PHASE_RUN_TIME);
							}
							else if (value.equals("RAMP_DOWN"))//RAMP_DOWN Phase
							{
								phase.setPhaseType(SchPhaseData.PHASE_RAMP_DOWN);
							}
							else
							{
								errMsg.append("Invalid phase - '" + phase.getPhaseName() + "'.\n");
								break;
							}
							
						}	
						else if(index1 == 3)
						{
							// Everything from field 3 on goes to the type's setter, so 'G1 P2
							// RAMP_UP 10 IMMEDIATELY' passes {10, IMMEDIATELY}.
							Object[] strArr = new Object[schArr[ind].length - 3];
							System.arraycopy(schArr[ind], 3, strArr, 0, schArr[ind].length-3);
							
							if(phase.getPhaseType() == SchPhaseData.PHASE_START)//START PHASE
							{
								if(! setStartPhase(group, phase, util.getObjArrToStrArr(strArr)))
								{
									// Setting index1 to 2 before breaking marks a setter failure:
									// any record that reaches field 3 has at least four fields, so
									// the acceptance test below fails.
									index1 = 2;
									break;
								}
							}
							else if(phase.getPhaseType() == SchPhaseData.PHASE_RAMP_UP)//RAMP_UP PHASE
							{
								if(! setRampUP(group, phase, util.getObjArrToStrArr(strArr)))
								{
									index1 = 2;
									break;
								}
							}	
							else if(phase.getPhaseType() == SchPhaseData.PHASE_STABILIZATION)//STABILIZATION PHASE
							{
								if(! setStabilizationPhase(phase, util.getObjArrToStrArr(strArr)))
								{
									index1 = 2;
									break;
								}
							}	
							else if(phase.getPhaseType() == SchPhaseData.PHASE_RUN_TIME)//RUNTIME PHASE
							{
								if(! setRunTime(group, phase, util.getObjArrToStrArr(strArr)))
								{
									index1 = 2;
									break;
								}
							}	
							
							if(phase.getPhaseType() == SchPhaseData.PHASE_RAMP_DOWN)//RAMP_DOWN PHASE
							{
								if(! setRampDown(group, phase, util.getObjArrToStrArr(strArr)))
									index1 = 2;
							}
							break;
						}
					}	
					
					// A phase is accepted when field 3 was handled successfully, leaving index1 at
					// 3 after the final break. It is also accepted when the loop ran off the end
					// without a break, as with a three-field record, whose phase keeps its
					// defaults.
					if((index1 == 3) || (schArr[ind].length == index1))
					{
						Log.debugLog(className, "setPhasesToGroups", "", "", "Adding phase - " + phase.getPhaseName() + " to list");
						// The row index is the phase's position in its group's list.
						phase.setRowIndex(group.getListOfPhases().size());
						group.getListOfPhases().add(phase);
					}
				}
			}
			else
			{
				Log.errorLog(className, "setPhasesToGroups", "", "", "No Schedule Keyword found");
			}
		}
		catch (Exception ex)
		{
			Log.stackTraceLog(className, "setPhasesToGroups", "", "", "Exception in setGroups()", ex);
		}
	}
	
	/**
	 * strArr holds the fields after START. Accepted forms: IMMEDIATELY; AFTER TIME <time>; AFTER
	 * GROUP <group>; and any four-field AFTER form, read as after group strArr[2] with delay
	 * strArr[3]. Only index 0 is examined before returning, so an empty array gives the no-data
	 * error and false.
	 */
	public boolean setStartPhase(SchGroupData grpData, SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setStartPhase", "", "", "Method Called.");
		
		int index;
		
		try
		{
			for(index = 0; index < strArr.length; index++)
			{
				if(index == 0)
				{
					if(strArr[index].equals("IMMEDIATELY"))
					{
						phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
						grpData.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
						return true;
					}
					else if(strArr[index].equals("AFTER"))
					{
						// In the four-field form strArr[1] is not checked.
						if(strArr.length == 4) //for GROUP
						{
							if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
							{   
								errMsg.append("Invalid Start phase - " + phase.getPhaseName() + "'. Cannot start after group in scenario schedule.\n");
								Log.errorLog(className, "setStartPhase", "", "", "Invalid Start phase - " + phase.getPhaseName() + "'. Cannot start after group in scenario schedule");
								Log.debugLog(className, "setStartPhase", "", "", "So setting run IMMEDIATELY");
								
								phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY); 
								grpData.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
								return true;
							}
							
							SchGroupData gDataTemp = util.getGroupDataByGroupName(schScheduleData, strArr[2].trim());
							
							if(gDataTemp != null)
							{
								// If the named group has no phases yet, neither the start mode nor
								// the run-after link is set, and true is still returned.
								if(gDataTemp.getListOfPhases().size() > 0)
								{
									SchPhaseData phaseTemp = (SchPhaseData)gDataTemp.getListOfPhases().get(gDataTemp.getListOfPhases().size()-1);
								
									// A predecessor whose last phase runs indefinitely would never
									// finish, so the dependent group falls back to starting
									// immediately.
									if((phaseTemp.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) && (phaseTemp.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY))
									{
										errMsg.append("Group - '" + strArr[2] + "' cannot set as preceded group, contain duration indefinite.\n");
										Log.errorLog(className, "setStartPhase", "", "", "Group - '" + strArr[2] + "' cannot set as preceded group, contain run time indefinite.");
										Log.debugLog(className, "setStartPhase", "", "", "So setting run IMMEDIATELY");
										
										phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY); 
										grpData.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
										return true;
									}
									
									phase.setStartUpMode(SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY);
									grpData.setStartUpMode(SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY);
									Date d = util.getDateObjFormString(strArr[3]);
									
									if(d == null)
									{
										errMsg.append("Invalid time format given with start phase - '" + strArr[index] + "'.\n");
										return false;
									}
									
									// The delay becomes the group's run-after time, and the
									// predecessor lists this group once among its followers; the
									// cycle handling in loadPropertyToObj removes it from that
									// list.
									grpData.setRunAfter(d);
									grpData.setRunAfterGroup(gDataTemp);
								
									// Adding group to List
									if(!gDataTemp.getListProcededGrp().contains(grpData))
										gDataTemp.getListProcededGrp().add(grpData);
								}	
							}
							else
							{
								errMsg.append("No group found with name - '" + strArr[2] + "' to run after.\n");
								Log.errorLog(className, "setStartPhase", "", "", "No group found with name - '" + strArr[2] + "' to run after.");
								Log.debugLog(className, "setStartPhase", "", "", "So setting run IMMEDIATELY");
								phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY); 
								grpData.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
							}
							return true;
						}//for simple time
						else
						{
							// A one-field AFTER makes strArr[1] throw, and the catch returns
							// false.
							if(strArr[1].trim().equals("TIME"))
							{
								phase.setStartUpMode(SchPhaseData.START_UP_AFTER_TIME);	
								grpData.setStartUpMode(SchPhaseData.START_UP_AFTER_TIME);	
								Date d = util.getDateObjFormString(strArr[2]);
								
								if(d == null)
								{
									errMsg.append("Invalid time format given with start phase - '" + phase.getPhaseName() + "'.\n");
									return false;
								}
								
								grpData.setRunAfter(d);
								return true;
							}
							else // for after group
							{
								if(strArr[1].trim().equals("GROUP"))
								{
									// In scenario mode this form is rejected with false, whereas
									// the four-field form falls back to an immediate start.
									if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO)
									{
										errMsg.append("Invalid Start phase - " + phase.getPhaseName() + "'. Cannot start after group in scenario schedule.\n");
										Log.errorLog(className, "setStartPhase", "", "", "Invalid Start phase - " + phase.getPhaseName() + "'. Cannot start after group in scenario schedule");
									
										return false;
									}
									
									SchGroupData gDataTemp = util.getGroupDataByGroupName(schScheduleData, strArr[2].trim());
									
									if(gDataTemp != null)
									{
										// Here a predecessor with no phases still gets the link,
										// unlike the four-field form.
										if(gDataTemp.getListOfPhases().size() > 0)
										{		
											SchPhaseData phaseTemp = (SchPhaseData)gDataTemp.getListOfPhases().get(gDataTemp.getListOfPhases().size()-1);

											if((phaseTemp.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) && (phaseTemp.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY))
											{
												Log.errorLog(className, "eventForStartGP", "", "", "Group - '" + gDataTemp.getGPName() + "' containing indefinite duration cannot set as preceded group.");
												errMsg.append("Group - '" + gDataTemp.getGPName() + "' containing indefinite duration cannot set as preceded group.\n");
											
												phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
												grpData.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
									
												return true;
											}
										}
										
										phase.setStartUpMode(SchPhaseData.START_UP_AFTER_GROUP);
										grpData.setStartUpMode(SchPhaseData.START_UP_AFTER_GROUP);	
										
										// Getting the gp data for group set for starting after
										grpData.setRunAfterGroup(gDataTemp);
										
										// Adding group to List
										if(!gDataTemp.getListProcededGrp().contains(grpData))
											gDataTemp.getListProcededGrp().add(grpData);
										
										return true;
									}	
									else
									{
										errMsg.append("No group found with name - '" + strArr[2] + "' to run after.\n");
										Log.errorLog(className, "setStartPhase", "", "", "No group found with name - '" + strArr[2] + "' to run after.");
										Log.debugLog(className, "setStartPhase", "", "", "So setting run IMMEDIATELY");
										
										phase.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
										grpData.setStartUpMode(SchPhaseData.START_UP_IMMEDIATELY);
										return true;
									}
								}		
								else
								{
									errMsg.append("Invalid start after mode - '" + strArr[index] + "'.\n");
									return false;
								}	
							}
						}
					}		
					else
					{
						errMsg.append("Invalid start mode - '" + strArr[index] + "'.\n");
						return false;
					}
				}	
			}
			
			errMsg.append("No data found for start phase - '" + phase.getPhaseName() + "'\n");
			
			Log.errorLog(className, "setStartPhase", "", "", "No data found for start phase - '" + phase.getPhaseName() + "'");
			return false;
		}	
		catch(Exception ex)
		{
			errMsg.append("Error in checking phase name.\n");
			Log.stackTraceLog(className, "setStartPhase", "", "", "Exception in setPhasesToGroups()", ex);
			return false;
		}	
	} // end of setStartPhase()

	/**
	 * Dispatches on the group's stype: only FCU goes to the FCU parser, while FSR and any other
	 * value go to the FSR parser. For the scenario-wide schedule the stype comes from setSType.
	 */
	public boolean setRampUP(SchGroupData gData, SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setRampUP", "", "", "Method Called.");
		
		if(gData.getSType() == SchScheduleData.FCU_MODE)
			return setRampUPForFCU(gData, phase, strArr);
		else 
			return setRampUPForFSR(gData, phase, strArr);
	}	
	
	/**
	 * Forms after the count in strArr[0]: IMMEDIATELY; STEP <users per step> <time>; TIME <time>
	 * <distribution>; RATE <users> <H|M|S> <LINEARLY|RANDOMLY>. An unknown mode records an error
	 * but falls back to 120 users per ONE_MINUTE, linearly, and returns true. A lone count field
	 * returns false with mode IMMEDIATELY.
	 */
	public boolean setRampUPForFCU(SchGroupData gData, SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setRampUPForFCU", "", "", "Method Called.");
		
		int index;
		
		try
		{
			for(index = 0; index < strArr.length; index++)
			{
				String value = strArr[index].trim() ;
				Log.debugLog(className, "setRampUP", "", "", "str = " + value + ", index = " + index);
				
				if(index == 0)
				{
					// Number of users to ramp up
					if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE)
					{
						// Simple schedules always ramp all users; a different value is reported
						// and replaced rather than rejected.
						if(!value.equals("ALL"))
						{
							// Show error to user, in log also
							errMsg.append("Invaild num users,it must be all in simple type schedule.\n");
							Log.errorLog(className, "setRampUPForFCU", "", "", "Invaild num users for phase - '" + phase.getPhaseName() + "',it must be all in simple type schedule.");

							Log.debugLog(className, "setRampUPForFCU", "", "", "So setting it to all");
						}	
						
						phase.setRampUpNumUser(SchPhaseData.RAMP_UP_ALL_USER);
					}
					else
					{
						// Advanced schedules need a numeric count. ALL rejects the phase, and a
						// non-integer throws into the catch.
						if(value.equals("ALL"))
						{
							errMsg.append("Invaild num users for phase - '" + phase.getPhaseName() + "', it must not be all in advance type schedule.\n");
							Log.errorLog(className, "setRampUPForFCU", "", "", "Invaild num users for phase - '" + phase.getPhaseName() + "', it must not be all in advance type schedule.\n");
							return false;
						}
						
						phase.setRampUpNumUser(Integer.parseInt(value));
					}
				}
				else if(index == 1)
				{
					if(value.equals("IMMEDIATELY"))
					{
						phase.setRampUpMode(SchPhaseData.RAMP_UP_IMMEDIATELY);
						return true;
					}
					else if(value.equals("STEP"))
					{
						// [num users] [STEP] [users per step] [step time]
						
						if(strArr.length < 4) // User is needed after this.
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}	
						
						//rate
						phase.setRampUpMode(SchPhaseData.RAMP_UP_NUM_USER_IN_TIME);
						phase.setRampUpVuserRate(Integer.parseInt(strArr[2]));
						Date d = util.getDateObjFormString(strArr[3]);
						
						if(d == null)
						{
							errMsg.append("Invalid time format given with ramp up phase - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						
						phase.setRampUpTimeRate(d);
						return true;
					}
					else if (value.equals("TIME"))
					{
						// [num users] [TIME] [time] [LINEARLY or randomly]
						
						if(strArr.length < 4) // User is needed after this.
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						else
						{
							//rate
							phase.setRampUpMode(SchPhaseData.RAMP_UP_ALL_IN_TIME);

							Date d = util.getDateObjFormString(strArr[2]);
							
							if(d == null)
							{
								errMsg.append("Invalid time format given with ramp up phase - '" + phase.getPhaseName() + "'.\n");
								return false;
							}
							
							phase.setRampUpInTime(d);
							
							// Anything other than LINEARLY, a typo included, is taken as random
							// here, unlike the RATE form, which reports it.
							if(strArr[3].equals("LINEARLY"))
								phase.setRampUpType(SchPhaseData.RAMP_UP_LINEARLY);
							else
							    phase.setRampUpType(SchPhaseData.RAMP_UP_RANDOMLY);
							
							phase.setIsRampUpTypeSet(true);
							return true;
						}
					}
					else // Default will be rate
					{
						// [num users] [RATE] [users] [H/M/S] [LINEARLY or RANDOMLY]
						
						if(value.equals("RATE"))
						{	
							if(strArr.length < 5) // User is needed after this.
							{
								errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
								return false;
							}
						}
						
						if(value.equals("RATE")) 
						{
							phase.setRampUpMode(SchPhaseData.RAMP_UP_DEFAULT);
							
							phase.setRampUpVuserRate(Integer.parseInt(strArr[index+1])); 
							
							// The unit letter picks one hour, minute or second as the rate period;
							// any other letter records an error and uses a minute.
							if(strArr[index+2].equals("H"))
							{
								Date d = util.getDateObjFromMilliSec(SchUtility.ONE_HOUR);
								phase.setRampUpTimeRate(d);
							}
							else if(strArr[index+2].equals("M"))
							{
								Date d = util.getDateObjFromMilliSec(SchUtility.ONE_MINUTE);
								phase.setRampUpTimeRate(d);
							}
							else if( strArr[index+2].equals("S"))
							{
								Date d = util.getDateObjFromMilliSec(SchUtility.ONE_SECOND);
								phase.setRampUpTimeRate(d);
							}	
							else
							{
								errMsg.append("Invalid field with ramp up phase - '" + strArr[index+2] + "'.\n");
								Date d = util.getDateObjFromMilliSec(SchUtility.ONE_MINUTE);
								phase.setRampUpTimeRate(d);
							}
							
							if(strArr[index+3].equals("LINEARLY"))
							phase.setRampUpType(SchPhaseData.RAMP_UP_LINEARLY);
							else if(strArr[index+3].equals("RANDOMLY"))
							phase.setRampUpType(SchPhaseData.RAMP_UP_RANDOMLY);
							else{
							errMsg.append("Invalid field with ramp up phase - '" + strArr[index+3] + "'.\n");
							phase.setRampUpType(SchPhaseData.RAMP_UP_LINEARLY);
							}

							phase.setIsRampUpTypeSet(true);
							
							// Marks the phase as default when the rate is 120 and getMinutes() of
							// the period is 1, matching the fallback below.
							if((phase.getRampUpVuserRate() == 120.0) && (phase.getRampUpTimeRate().getMinutes() == 1))
							phase.setIsRampUpDefault(true);
						} 
						else
						{
							errMsg.append("Invalid ramp up mode - '" + value + "'.\n");
							phase.setRampUpMode(SchPhaseData.RAMP_UP_DEFAULT);
							phase.setRampUpVuserRate(Integer.parseInt("120")); 
							Date d = util.getDateObjFromMilliSec(SchUtility.ONE_MINUTE);
							phase.setRampUpTimeRate(d);
							phase.setRampUpType(SchPhaseData.RAMP_UP_LINEARLY);
							phase.setIsRampUpTypeSet(true);
							
							if((phase.getRampUpVuserRate() == 120.0) && (phase.getRampUpTimeRate().getMinutes() == 1))
								phase.setIsRampUpDefault(true);
						}
						return true;
					}
				}	
			}
			
			errMsg.append("No data found for ramp up phase - '" + phase.getPhaseName() + "'\n");
			phase.setRampUpMode(SchPhaseData.RAMP_UP_IMMEDIATELY);
			
			Log.errorLog(className, "setRampUPForFCU", "", "", "No data found for  ramp up phase - '" + phase.getPhaseName() + "'");
			return false;
		}		
		catch(Exception ex)
		{
			Log.stackTraceLog(className, "setRampUPForFCU", "", "", "Exception in setRampUP()", ex);
			errMsg.append("Error in reading ramp up phase - '" + phase.getPhaseName() + "'.\n");
			return false;
		}	
	} //end of setRampUPForFCU()	
	
	/**
	 * The count in strArr[0] is in sessions, parsed as a double in advanced schedules. IMMEDIATELY
	 * sets mode 3. TIME_SESSIONS <time> <sub-mode> [<seconds or steps>] sets mode 4 and computes a
	 * per-step rate from the group's user count. Unknown modes and an empty argument list set mode
	 * 3 and still return true, so the phase is kept.
	 */
	public boolean setRampUPForFSR(SchGroupData gData, SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setRampUPForFSR", "", "", "Method Called.");
		
		int index;
		
		try
		{
			for(index = 0; (index < strArr.length); index++)
			{
				String value = strArr[index].trim() ;
				Log.debugLog(className, "setRampUP", "", "", "str = " + value + ", index = " + index);
				
				if(index == 0)
				{
					if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE)
					{
						if(!value.equals("ALL"))
						{
							// Show error to user, in log also
							errMsg.append("Invaild num session, it must be all in simple type schedule.\n");
							Log.errorLog(className, "setRampUPForFSR", "", "", "Invaild num session for phase - '" + phase.getPhaseName() + "',it must be all in simple type schedule.");

							Log.debugLog(className, "setRampUPForFSR", "", "", "So setting it to all");
						}	
						phase.setRampUpNumUser(SchPhaseData.RAMP_UP_ALL_USER);
					}
					else
					{
						if(value.equals("ALL"))
						{
							errMsg.append("Invaild num session for phase - '" + phase.getPhaseName() + "', it must not be all in advance type schedule.\n");
							Log.errorLog(className, "setRampUPForFSR", "", "", "Invaild num session for phase - '" + phase.getPhaseName() + "', it must not be all in advance type schedule.\n");
							
							return false;
						}
						
						phase.setRampUpNumUser(Double.parseDouble(strArr[index]));
					}
				}
				else if(index == 1)
				{
					if(value.equals("IMMEDIATELY"))
					{
						phase.setRampUpMode(3);
					}
					else if(value.equals("TIME_SESSIONS"))
					{
						// [num sessions] [TIME_SESSIONS] [time] [mode] [no of sec or steps]
						
						if((strArr.length < 4)) // User is needed after this. FOR FSR
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						else
						{
							//rate
							phase.setRampUpMode(4);
							// The sub-mode is parsed before the time is checked; a non-number
							// throws into the catch.
							int rampupMode = Integer.parseInt(strArr[index + 2].trim());
							// Setting the ramp up mode for fsr
							phase.setRampUpFSRModeForTime(rampupMode);

							Date d = util.getDateObjFormString(strArr[index + 1]);
							
							if(d == null)
							{
								errMsg.append("Invalid time format given with ramp up phase - '" + phase.getPhaseName() + "'.\n");
								return false;
							}
							
							// Stays -1 for sub-mode 0, where the step count comes from the time
							// alone.
							int NumSecorStep = -1;
							
							// mode 1: seconds per step, mode 2: number of steps
							if(rampupMode == 1 || rampupMode == 2 ){
								
								if((strArr.length < 5)) // User is needed after this. FOR FSR
								{
									errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
									return false;
								}
								
								NumSecorStep = Integer.parseInt(strArr[index + 3]);

							}	

							phase.setRampUpInTime(d);
							phase.setRampUpNumSecOrStepsFSR(NumSecorStep);
							phase.setRampUpType(rampupMode);
							
							String strTime = strArr[index + 1];
							long time = rptUtilsBean.convStrToMilliSec(strTime);

							double steps, rampUpUserRate = -1;
							// Uses the count stored on the group when this runs, so the second
							// parse in loadPropertyToObj, after counts are set, gives rates from
							// the final counts.
							double numUsers = gData.getNumVuser();
 
							if(rampupMode == 0)
							{
								// Step count from the total time in ms: 1000 to 179000 gives 2,
								// above that up to 239000 gives 3, and anything else, under 1000
								// included, gives 4.
								if (time >= 1000 && time <= 179000 )
								{
									steps = 2;
								}
								else if ( time > 179000 && time <= 239000 )
								{
									steps = 3;
								}
								else
								{
									steps = 4;
								}

								// round the users up to a multiple of the steps
								if(steps < numUsers)
								{	 	
									// Example: 10 users over 4 steps gives 10 % 4 = 2, so the
									// count becomes 12 and the rate 3. With 3 users and 4 steps no
									// rounding happens and the rate is 0.75.
									if(numUsers % steps != 0)
										numUsers = numUsers + (steps - numUsers%steps) ;
								}
								
								rampUpUserRate = numUsers/steps;
							}
							else if (rampupMode == 1)
							{
								// The division is done in long before widening, so 100 s at 30 s
								// per step gives 3 steps, not 3.33, and 30 s at 60 s gives 1. A zero
								// in the seconds field throws here and fails the phase through the
								// catch.
								steps = Math.max(1, time/(SchUtility.ONE_SECOND * NumSecorStep));

								if(steps < numUsers)
								{
									if(numUsers % steps != 0)
										numUsers = numUsers + (steps-numUsers%steps) ;
								}
								
								rampUpUserRate = numUsers/steps;
							}
							else if (rampupMode == 2)
							{
								// Sub-mode 2 takes the step count directly, so 23 users over 5
								// steps rounds up to 25 and gives 5 per step.
								steps = NumSecorStep;
								
								if(steps < numUsers)
								{	
									if(numUsers % steps != 0)
										numUsers = numUsers + (steps-numUsers%steps) ;
								}
								
								rampUpUserRate = numUsers/steps;
							}	
							Log.debugLog(className, "setRampUpDataForFSR", "", "", "rampUpUserRate = " +  rampUpUserRate);

							// A sub-mode other than 0, 1 or 2 leaves the rate at -1.
							phase.setRampUpVuserRate(rampUpUserRate);
						}
					}
					else 
					{	
						errMsg.append("Invalid ramp up mode - '" + value + "'.\n");
						phase.setRampUpMode(3);
					}
					return true;
				}
			}
			
			errMsg.append("No data found for ramp up phase - '" + phase.getPhaseName() + "'\n");
			phase.setRampUpMode(3);
			Log.errorLog(className, "setRampUPForFSR", "", "", "No data found for  ramp up phase - '" + phase.getPhaseName() + "'");
			return true;
		}	
		catch(Exception ex)
		{
			Log.stackTraceLog(className, "setRampUPForFSR", "", "", "Exception in setRampUP()", ex);
			errMsg.append("Error in reading ramp up phase.\n");
			return false;
		
		}	
	}// end of setRampUPForFSR()

	/**
	 * Forms: INDEFINITE; TIME <time>; SESSIONS <count>. The run time is always stored as a Date,
	 * with INDEFINITE_RUN_TIME_VALUE for the indefinite case. An unknown mode or an empty list
	 * returns false.
	 */
	public boolean setRunTime(SchGroupData gData, SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setRunTime", "", "", "Method Called.");

		int index; 
		
		try
		{
			for(index = 0; index < strArr.length; index++)
			{
				String value = strArr[index].trim() ;
				
				if(index == 0)
				{
					if(value.equals("INDEFINITE"))
					{
						//No data to go with
						phase.setRunTimeMode(SchPhaseData.RUN_INDEFINITELY);
						phase.setRunTime(util.getDateObjFromMilliSec(SchPhaseData.INDEFINITE_RUN_TIME_VALUE));
					}	
					else if (value.equals("TIME"))//TIME
					{
						// [TIME] [time]
						
						if(strArr.length < 2) // User is needed after this
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						else
						{
							phase.setRunTimeMode(SchPhaseData.RUN_FOR_TIME);

							Date d = util.getDateObjFormString(strArr[index+1]);
							if(d == null)
							{
								errMsg.append("Invalid time format given with duration phase - '" + phase.getPhaseName() + "'.\n");
								return false;
							}
							
							phase.setRunTime(d);
						}
					}	
					else if(value.equals("SESSIONS"))	//SESSIONS
					{
						// [SESSIONS] [number of sessions]
						if(strArr.length < 2) // User is needed after this
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						else
						{	
							phase.setRunTimeMode(SchPhaseData.RUN_FOR_SESSION);
							// The session count is parsed as an int; a non-integer throws into the
							// catch.
							phase.setRunForSession(Integer.parseInt(strArr[index+1]));

							// duration in sessions is only valid for simple, scenario based FCU schedule
							if(	(schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) || 
									 (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) || 
									 (gData.getSType() == SchScheduleData.FSR_MODE))
							{
								// Outside a simple, scenario-based FCU schedule the phase is
								// switched to timed mode, but the run time below is still derived
								// from the session count.
								errMsg.append("Invalid duration type, duration in session is valid only with Simple Scenario Schedule in Fix Concurrent Users.\n");
								phase.setRunTimeMode(SchPhaseData.RUN_FOR_TIME);
							}

							// SESSIONS 5, for example, gives a run time of 5 times ONE_MINUTE ms
							// in either mode.
							phase.setRunTime(util.getDateObjFromMilliSec(SchUtility.ONE_MINUTE * phase.getRunForSession()));   		
						}
					}
					else
					{
						errMsg.append("Invalid duration mode - '" + value + "'.\n");
						return false;
					}
					return true;
				}
			}
			
			errMsg.append("No data found for duration phase - '" + phase.getPhaseName() + "'.\n");
			Log.errorLog(className, "setPhasesToGroups", "", "", "No data found for duration phase - '" + phase.getPhaseName() + "'");
			return false;
		}	
		catch(Exception ex)
		{
			Log.stackTraceLog(className, "setRunTime", "", "", "Exception in setRunTime()", ex);
			errMsg.append("Error in reading duration phase.\n");
			return false;
		}
   }// end of setRunTime()

	/**
	 * Only TIME <time> is accepted; any other value in field 0 rejects the phase, as does a bad
	 * time.
	 */
	public boolean setStabilizationPhase(SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setStabilizationPhase", "", "", "Method Called.");
		
		int index; 
		try
		{
					
			for(index = 0; index < strArr.length; index++)
			{
				String value = strArr[index].trim() ;
				
				if(index == 0)
				{
					if(value.equals("TIME"))
					{
						// [TIME] [time]
						if(strArr.length < 2) // User is needed after this
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						else
						{
							// A bare 0 is mapped to the all-zero time string instead of going to
							// the time parser.
							if(strArr[1].trim().equals("0"))
							{
								Date d = util.getDateObjFormString("00:00:00");
								phase.setStabilizationTime(d);
							}
							else
							{
								Date d = util.getDateObjFormString(strArr[index+1]);
								if(d == null)
								{
									errMsg.append("Invalid time format given with stabilization phase - '" + phase.getPhaseName() + "'.\n");
									return false;
								}
								
								phase.setStabilizationTime(d);
							}
						}
					}
					else
					{
						errMsg.append("Invalid field with stabilization phase - '" + value + "'.\n");
						return false;
					}
					return true;
				}
			}		
			
			errMsg.append("No data found for run time phase - '" + phase.getPhaseName() + "'\n");
			Log.errorLog(className, "setStabilizationPhase", "", "", "No data found for  run time phase - '" + phase.getPhaseName() + "'");
			return false;
		}		
		catch(Exception ex)
		{
			Log.stackTraceLog(className, "setStabilizationPhase", "", "", "Exception in setStabilization()", ex);
			errMsg.append("Error in reading stabilization phase.\n");
			return false;
		}	
	} // end of setStabilizationPhase()

	/**
	 * Same dispatch as setRampUP: FCU groups go to the FCU parser, all others to the FSR parser,
	 * which also needs the group for its user count.
	 */
	public boolean setRampDown(SchGroupData gData, SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setRampDown", "", "", "Method Called.");
		
		if(gData.getSType() == SchScheduleData.FCU_MODE)	
			return setRampDownForFCU(phase, strArr) ;
		else 
			return setRampDownForFSR(gData, phase, strArr);
		
	}// end of setRampDown()  
	
	/**
	 * Forms after the count: IMMEDIATELY; STEP <users per step> <time>; TIME <time>
	 * <LINEARLY|RANDOMLY>. Unlike ramp up, an advanced schedule may use ALL, and an unknown mode
	 * falls back to immediate and returns true. A lone count field returns false.
	 */
	public boolean setRampDownForFCU(SchPhaseData phase, String[] strArr)
	{
		Log.debugLog(className, "setRampDownForFCU", "", "", "Method Called.");
		
		int index;
		
		try
		{
			for(index = 0; index < strArr.length; index++)
			{
				String value = strArr[index].trim() ;
				
				if(index == 0)
				{
					//The first part
					if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE)
					{
						if(! value.equals("ALL"))
						{
							// Show error to user, in log also
							
							errMsg.append("Invaild num users with phase - '" + phase.getPhaseName() + "' it must be all in simple type schedule.\n");
							
							Log.errorLog(className, "setRampDownForFCU", "", "", "Invaild num users for phase - '" + phase.getPhaseName() + "',it must be all in simple type schedule.");
							Log.debugLog(className, "setRampDownForFCU", "", "", "So setting it to all");
							phase.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER);
						}	
						else
						{
							phase.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER);
						}	
					}
					else
					{
						if(value.equals("ALL"))
						{	
							phase.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER);
						}	
						else
						{
							// A non-integer count throws into the catch and rejects the phase.
							phase.setRampDownNumUser(Integer.parseInt(strArr[0]));
						}
					}
				}
				else if(index == 1)//Another part
				{
					if(value.equals("IMMEDIATELY"))
					{
						phase.setRampDownMode(SchPhaseData.RAMP_DOWN_IMMEDIATELY);
					}	
					else if (value.equals("STEP"))
					{
						// [num users] [STEP] [users per step] [step time]
						
						if(strArr.length < 4) // User is needed after this.
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;	
						}	
						
						//rate
						phase.setRampDownMode(SchPhaseData.RAMP_DOWN_NUM_USER_IN_TIME);
						
						phase.setRampDownVuserRate(Integer.parseInt(strArr[2])); 
						
						Date d = util.getDateObjFormString(strArr[3]);
						
						if(d == null)
						{
							errMsg.append("Invalid time format given with ramp down phase - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						
						phase.setRampDownTimeRate(d);
						
						return true;
					}
					else if (value.equals("TIME"))//TIME
					{
						// [num users] [TIME] [time] [LINEARLY or RANDOMLY]
						if(strArr.length < 4) // User is needed after this.
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						else
						{
							phase.setRampDownMode(SchPhaseData.RAMP_DOWN_ALL_IN_TIME);
						
							Date d = util.getDateObjFormString(strArr[2]);
							
							if(d == null)
							{
								errMsg.append("Invalid time format given with ramp down phase - '" + phase.getPhaseName() + "'.\n");
								return false;
							}
								
							phase.setRampDownInTime(d);
							
							if(strArr[3].equals("LINEARLY"))
							{
								phase.setRampDownType(SchPhaseData.RAMP_DOWN_ALL_LINEARLY);
							}
							else if (strArr[3].equals("RANDOMLY"))
								phase.setRampDownType(SchPhaseData.RAMP_DOWN_ALL_RANDOMLY);
							else
							{
								// An unknown distribution word is reported and treated as linear.
								errMsg.append("Invalid field with ramp down phase - '" + strArr[3] + "'.\n");
								phase.setRampDownType(SchPhaseData.RAMP_DOWN_ALL_LINEARLY);
							}
						}
					}
					else
					{
						errMsg.append("Invalid ramp down mode - '" + value + "'.\n");
						phase.setRampDownMode(SchPhaseData.RAMP_DOWN_IMMEDIATELY);
					}
					return true;
				}	
			}		
			
			errMsg.append("No data found for ramp up phase - '" + phase.getPhaseName() + "'\n");
			Log.errorLog(className, "setRampDownForFCU", "", "", "No data found for  ramp up phase - '" + phase.getPhaseName() + "'");
			return false;
		}	
		catch(Exception ex)
		{
			errMsg.append("Error in reading ramp down phase - " + phase.getPhaseName() + "\n");
			Log.stackTraceLog(className, "setRampDownForFCU", "", "", "Exception in setRampUP()", ex);
			return false;
		}	
	} // end of setRampDownForFCU()
	
	/**
	 * Follows setRampUPForFSR, but IMMEDIATELY sets mode 0 and TIME_SESSIONS mode 1. The per-step
	 * rate is computed the same way and stored with setRampDownVuserRate. An empty argument list
	 * returns false here.
	 */
	public boolean setRampDownForFSR(SchGroupData gData, SchPhaseData phase, String[] strArr)	
	{
		Log.debugLog(className, "setRampDownForFSR", "", "", "Method Called.");
		
		int index;
		
		try
		{
			for(index = 0; index < strArr.length; index++)
			{
				String value = strArr[index].trim() ;
				Log.debugLog(className, "setRampDownForFSR", "", "", "str = " + value + ", index = " + index);
				
				if(index == 0)
				{
					if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE)
					{
						if(! value.equals("ALL"))
						{
							// Show error to user, in log also
							errMsg.append("Invaild num session, it must be all in simple type schedule.\n");
							Log.errorLog(className, "setRampDownForFSR", "", "", "Invaild num session for phase - '" + phase.getPhaseName() + "',it must be all in simple type schedule.");

							Log.debugLog(className, "setRampDownForFSR", "", "", "So setting it to all");
						}	
						phase.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER); 
					}
					else
					{
						// Advanced schedules accept ALL or a decimal session count.
						if(value.equals("ALL"))
							phase.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER);
						else
							phase.setRampDownNumUser(Double.parseDouble(strArr[index]));
					}
				}
				else if(index == 1)//IMMEDIATELY
				{
					if(value.equals("IMMEDIATELY"))
						phase.setRampDownMode(0);
					else if(value.equals("TIME_SESSIONS"))
					{
						// [num sessions] [TIME_SESSIONS] [time] [mode] [sec/steps]
						
						if((strArr.length < 4)) // User is needed after this. For fsr
						{
							errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
							return false;
						}
						else
						{
							//rate
							phase.setRampDownMode(1);
							int rampDownMode = Integer.parseInt(strArr[index + 2].trim());
							phase.setRampDownFSRModeForTime(rampDownMode);

							Date d = util.getDateObjFormString(strArr[index + 1]);
							
							if(d == null)
							{
								errMsg.append("Invalid time format given with ramp down phase - '" + phase.getPhaseName() + "'.\n");
								return false;
							}
							
							int NumSecorStep = -1;
							
							// mode 1: seconds per step, mode 2: number of steps
							if(rampDownMode == 1 || rampDownMode == 2 ){
								
								if((strArr.length < 5)) // User is needed after this. For fsr
								{
									errMsg.append("Must specify all fields in - '" + phase.getPhaseName() + "'.\n");
									return false;
								}
										
								NumSecorStep = Integer.parseInt(strArr[index + 3]);
							}

							phase.setRampDownInTime(d);
							phase.setRampDownNumSecOrStepsFSR(NumSecorStep);
							phase.setRampDownType(rampDownMode);
							
							String strTime = strArr[index + 1];
							long time = rptUtilsBean.convStrToMilliSec(strTime);

							double steps, rampUpUserRate = -1;
							double numUsers =  gData.getNumVuser();

							if(rampDownMode == 0)
							{
								if (time >= 1000 && time <= 179000 )
								{
									steps = 2;
								}
								else if ( time > 179000 && time <= 239000 )
								{
									steps = 3;
								}
								else
								{
									steps = 4;
								}

								// round the users up to a multiple of the steps
								if(steps < numUsers)
								{	 	
									if(numUsers % steps != 0)
										numUsers = numUsers + (steps - numUsers%steps) ;
								}
								
								rampUpUserRate = numUsers/steps;
							}	
							else if (rampDownMode == 1)
							{
								// The division runs in long arithmetic, so the fraction is dropped
								// before steps becomes a double.
								steps = time/(SchUtility.ONE_SECOND*NumSecorStep);
								
								if(steps < numUsers)
								{
									if(numUsers % steps != 0)
										numUsers = numUsers + (steps-numUsers%steps) ;
								}
								
								rampUpUserRate = numUsers/steps;
							}
							else if (rampDownMode == 2)
							{
								steps = NumSecorStep;

								if(steps < numUsers)
                    			{
									if(numUsers % steps != 0)
										numUsers = numUsers + (steps-numUsers%steps) ;
								}

								rampUpUserRate = numUsers/steps;
							}	

							// A sub-mode other than 0, 1 or 2 stores a rate of -1.
							phase.setRampDownVuserRate(rampUpUserRate);
						} 
					}
					else
					{	
						errMsg.append("Invalid ramp down mode - '" + value + "'.\n");
						// An unknown mode falls back to immediate ramp down and still returns
						// true.
						phase.setRampDownMode(0);
					}
	
					return true;
				}
			}	

			errMsg.append("No data found for ramp down phase - '" + phase.getPhaseName() + "'\n");
			Log.errorLog(className, "setRampDownForFSR", "", "", "No data found for  ramp down phase - '" + phase.getPhaseName() + "'");
			
			return false;
		}	
		catch(Exception ex)
		{
			Log.stackTraceLog(className, "setRampDownForFSR", "", "", "Exception in setRampUP()", ex);
			errMsg.append("Error in reading ramp down phase.\n");
			return false;
		}	
	}	// end of setRampDownForFSR()
}
