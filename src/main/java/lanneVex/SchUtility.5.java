package lanneVex;

import com.cavisson.netstorm.gui.java.client.common.ClientUtils;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import pac1.Bean.Log;
import pac1.Bean.rptUtilsBean;

/**
 * Holds no state besides the log name. Every method works on the schedule objects passed in and
 * changes them in place.
 */
public class SchUtility {
	private String className = "SchUtility";
	//will balance user when in % mode
	public void balanceUsersInPctMode(SchScheduleData scheduleData){
		Log.debugLog(className,"balanceUsersInPctMode","","","Method Called.");
		double cumUsers = 0, totalUsers = 0, left = 0, currentUsers;
		int i, max_id = -1;
		double max = -1;
		double max_temp = -1;

		// Only percentage distribution in FCU (SType 0) schedules is balanced. Number mode, and
		// mode 2 scheduled by group, return untouched.
		if (scheduleData.getDistributionMode() == 1 || (scheduleData.getDistributionMode() == 2 && scheduleData.getScheduleBy() == 1)) {
		  Log.debugLog(className,"balanceUsersInPctMode","","","This is num mode so no need to move further.");
		  return;
		}
		if (scheduleData.getSType() != 0) {
			Log.debugLog(className,"balanceUsersInPctMode","","","This is not FCU mode no need to move further.");
			return;
		}

		ArrayList listOfGroupData = scheduleData.getListOfGroupData();
		SchGroupData tempData;

		cumUsers = scheduleData.getCumValue(scheduleData.getSType()); 
		totalUsers = getTotalNumUsersOfGrps(listOfGroupData);

		double pctOfTotalUsers = getTotelPctOfGrps(listOfGroupData);

		// For scenType 1 the target is the scenario phases' high-water mark instead of the stored
		// cumulative value. A -1 or 0 from that walk stops the balancing.
		if (scheduleData.getScenType() == 1) {
		  cumUsers = getNumUsersForGpAsHWM(scheduleData.getScenarioData().getListOfPhases());
		  if (cumUsers <= 0) {
		    Log.debugLog(className,"balanceUsersInPctMode","","","CumUsers is cominng less than zero");
		    return;
		  }
		}
		Log.debugLog(className,"balanceUsersInPctMode","","","cumUsers = " + cumUsers + ", totalUsers = " + totalUsers);
		// Balancing only runs when the percentages add up to more than 99. An exact match between
		// totalUsers and cumUsers also leaves the groups as they are.
		if (pctOfTotalUsers == 100 || pctOfTotalUsers > 99) {
		  Log.debugLog(className,"balanceUsersInPctMode","","","Percentage is 100, checking users");
		  if (totalUsers == cumUsers) {
		  	return;
		  }
		}else{
		  return;
		}
		
		// When left is negative or fractional it never reaches zero. The loop still adds one user
		// and then stops at the left < 0 check.
		left = cumUsers - totalUsers;
		ArrayList indexInUsed = new ArrayList();
		Log.debugLog(className,"balanceUsersInPctMode","","","left = " + left);
		// Each pass gives one extra user to the group that has not had one yet and whose exact
		// share cumUsers*pct/100 has the largest fractional part. Example: with cumUsers 10 and
		// three groups at 33.33% each holding 3 users, left is 1. All the fractions are about
		// 0.33, and the strict > keeps the lowest index, so group 0 gets the 4th user.
		while(left != 0){
			// finding which unused index has the max fractional part
			for(i =0; i<listOfGroupData.size(); i++){
			  currentUsers = ((cumUsers)*((SchGroupData)listOfGroupData.get(i)).getPctUser())/100;
			  // indexInUsed holds indexes as strings, so lookups must also use i+"".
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
		// Walks the phases in order, adding each ramp-up's users and subtracting each ramp-down's,
		// and returns the peak running total. Example: up 10, down 4, up 5 gives 10, 6, 11, so 11.
		// A ramp-down of -1 drops everyone, or returns -1 if nobody is running. Any negative
		// running total also returns -1. Each phase's row index is reset to its list position.
		SchPhaseData phaseData;
		Log.debugLog(className,"getNumUsersForGpAsHWM","","","Method Called. list size = "+allPhases.size());
		int i = 0, phaseType;
		double users = 0, hwmUsers =0;
		for(i = 0; i<allPhases.size(); i++){
			phaseData = (SchPhaseData)allPhases.get(i);
			phaseType = phaseData.getPhaseType();
			phaseData.setRowIndex(i);
			if(phaseType == 1){
				users += phaseData.getRampUpNumUser();
				if(users > hwmUsers){
					hwmUsers = users;
				}
				Log.debugLog(className,"getNumUsersForGpAsHWM","","","hwmUsers = "+hwmUsers+", users = "+users);
			}else if(phaseType == 4){
			  if(phaseData.getRampDownNumUser() == -1) {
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
	 * Same running total but without the -1 checks, and it returns the final value rather than the
	 * peak. Up 10 then down 4 gives 6.
	 */
	public double getActiveUsers(SchGroupData groupData) {
		SchPhaseData phaseData;
    double users = 0;
    ArrayList allPhases = groupData.getListOfPhases();
    int i, phaseType;
    
    for(i = 0; i<allPhases.size(); i++){
      phaseData = (SchPhaseData)allPhases.get(i);
      phaseType = phaseData.getPhaseType();
      if(phaseType == 1){
        users += phaseData.getRampUpNumUser();
      } else if(phaseType == 4){
        if(phaseData.getRampDownNumUser() == -1) {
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
	    scheduleData.setCurPhaseIndex(-1);
	    // The selection listener is detached while rows are rebuilt, so the row changes do not
	    // reach it. It is reattached before row 0 is selected, so that selection does.
	    tableModel.getDataVector().removeAllElements();
	    //to remove listener 
	    curTable.getSelectionModel().removeListSelectionListener(scheduleData.getListSelectionListenerForSchedule());
	    
	    for (int i = 0; i < tempList.size(); i++) {
	      phaseData = (SchPhaseData) tempList.get(i);
	      phaseData.setRowIndex(i);
	      phaseData.setGroupData(gpData);
	      phaseData.setGPName(gpData.getGPName());
	      if (phaseData.getPhaseType() == 0)
	        tableModel.addRow(getStartGpLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == 1)
	        tableModel.addRow(getRampUpLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == 2)
	        tableModel.addRow(getStabilizationLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == 3)
	        tableModel.addRow(getRunTimeLabelToGUI(scheduleData, i));
	      else if (phaseData.getPhaseType() == 4)
	        tableModel.addRow(getRampDownLabelToGUI(scheduleData, i));
	    }
	    // put back listener
	    curTable.getSelectionModel().addListSelectionListener(scheduleData.getListSelectionListenerForSchedule());
      setSelectedRow(scheduleData, curTable, 0, 1);
	
	    // phaseData is the last phase of the list here. A closing Duration phase with run time
	    // mode 0 disables adding further phases.
	    if (phaseData.getPhaseType() == 3 && phaseData.getRunTimeMode() == 0) {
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
      // Relies on the group's row index matching its position in both the name list and the group
      // list. An unknown old name makes the lookup return null, which ends in the catch below and
      // returns false.
      int oldGpIndex = getGroupDataByGroupName(schData, oldName).getRowIndex();
	    if (oldGpIndex == -1) {
	      Log.errorLog(className,"renameGroup","","","Old name not found in the list");
	      return false;
	    }
      gpNameList.set(oldGpIndex, newName);
	    SchGroupData grpData = (SchGroupData) gpList.get(oldGpIndex);
	    grpData.setGPName(newName);

	    // The panel title, phase names and schedule table are only refreshed when scheduling by
	    // group (1).
	    if (schData.getScheduleBy() == 1){
	      schData.getPanelForSchedule().setTitle("Group Schedule for: '" + newName + "'");
	      for (int j = 0; j < grpData.getListOfPhases().size(); j++) {
	        SchPhaseData tempData = (SchPhaseData) grpData.getListOfPhases().get(j);
	        // Phase names embed the group name, so the old name within them is replaced by the new
	        // one.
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
	  ArrayList list = schData.getListOfGroupData();
	  Log.debugLog(className,"getGroupDataByGroupName","","","Method Called. gpName = "+gpName+", size of list = " + list.size());
	  for (int i = 0; i < list.size(); i++) {
	    SchGroupData tempData = (SchGroupData) list.get(i);
	    Log.debugLog(className,"getGroupDataByGroupName","","","tempData.getGPName() = "+tempData.getGPName());
	    // Both names are compared with surrounding whitespace trimmed. The first match wins, and
	    // null comes back when none matches.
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
	  Log.debugLog(className,"createDefaultPhaseName","","","Method Called. phaseType = "+phaseType);
    String gpName = "", phaseName; 
    
    if(phaseType == 0) {
      phaseName = "Start";
    } else if(phaseType == 1) {
      phaseName = "RampUp";      
    } else if (phaseType == 2) {
      phaseName = "Stabilize";      
    } else if (phaseType == 3) {
      phaseName = "Duration";      
    } else {
      phaseName = "RampDown";      
    }
	  // data is checked only after the base name is chosen, and a null group yields an empty name.
	  if(data == null) 
	    return "";
	  // Group-level default names get the group name as a prefix, e.g. "G1RampUp" plus the count.
	  // The "Scenario Schedule" entry keeps the bare name.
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
	 * Retries with the counter i put in place of the final character, starting at 0, until the
	 * name is not a key of hmap. hmap is only read.
	 */
	private String createPhaseNameIfExist(HashMap hmap, String curName, int i){
	  if(hmap.containsKey(curName)){
	   String tempStr = rptUtilsBean.replace(curName, curName.charAt(curName.length()-1)+"", i+"");
	   i++;
	   return createPhaseNameIfExist(hmap, tempStr, i);
	  }
	  return curName;
	}
	
	/*
	 * This method is used to create defalut grouopData and return to the calling method
	 */
	public SchGroupData createDefaultGpData(SchScheduleData schData,  String gpName, SchGroupData gpData, int scenType){
		
		Log.debugLog(className,"createDefaultGpData","","","Method Called.gpName = "+gpName+", scenType = "+scenType);
		// have to set group data 
		
		gpData.setGPName(gpName);
		gpData.getListOfPhases().clear();
		// This empties the phase name map for every group, not only this one. The start phase's
		// name is never put back into it.
		schData.getMapOfPhaseNames().clear();
		
		// creating start phase
		SchPhaseData phaseData = createDefaultStartPhase(gpData, schData);
		// A simple schedule (scenType 0) gets its phases in the order start, ramp up, stabilize,
		// duration, ramp down. The high-water-mark walk depends on this order.
		ArrayList list = new ArrayList();
		list.add(phaseData);
		
		// in case of simplescheducle we have to create default schedule for this group
		if (scenType == 0) {
			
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
		
		// When the schedule has no groups yet, the new group ends up with no phases at all, not
		// even the start phase.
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
	  double users = 0, temp = 0;
	  SchGroupData gpData;
	  
	  ArrayList grpList = schData.getListOfGroupData();
    for (int i = 0; i < grpList.size(); i++) {
      gpData = (SchGroupData) grpList.get(i);
      gpData.setRowIndex(i);
      // A group whose phases go negative is stored with -1 users and adds -1 to the sum.
      temp = getNumUsersForGpAsHWM(gpData.getListOfPhases());
      Log.debugLog(className,"setNumUsersAsPerHWM","","","Setting users = "+temp+", for group index = "+i);
      gpData.setNumVuser(temp);
      users += temp;
    }
    temp = getNumUsersForGpAsHWM(schData.getScenarioData().getListOfPhases());
    schData.getScenarioData().setNumVuser(temp);
    
    // When scheduling by scenario (0), the cumulative value is the scenario's own high-water mark;
    // otherwise it is the sum over groups. Example: groups at 10 and 20 with a scenario peak of 25
    // give 25 by scenario and 30 by group.
    if (schData.getScheduleBy() == 0) {
      users = temp;
    }
    
    schData.setCumValue(users, schData.getScenarioData().getSType());
	}
	
  public void setCumUsers(SchScheduleData tempSchData) {
    Log.debugLog(className,"setCumUsers","","","Method Called.");
    double cumUsers = 0;

    //if mix is flags dont make their users
    if(tempSchData.getIsMixedSType()) {
      // Mixed schedule types leave the cumulative value, scenario users and label unchanged.
      return;
    }
    // Any other SType writes 0 as the cumulative value, the scenario users and the label.
    if(tempSchData.getSType() == 0 || tempSchData.getSType() == 1) {
      if(tempSchData.getScenType() == 0) {
        if(tempSchData.getDistributionMode() == 1) {
          cumUsers = getTotalNumUsersOfGrps(tempSchData.getListOfGroupData());          
        } else if(tempSchData.getDistributionMode() == 0) {
          cumUsers = tempSchData.getCumValue(tempSchData.getSType());          
        }
      } else {
        if(tempSchData.getDistributionMode() == 1) {
          cumUsers = getTotalNumUsersOfGrps(tempSchData.getListOfGroupData());          
        } else if(tempSchData.getDistributionMode() == 0) {
          cumUsers = getNumUsersForGpAsHWM(tempSchData.getScenarioData().getListOfPhases());
        } else if(tempSchData.getScheduleBy() == 0){ 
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
		Log.debugLog(className,"setSelectedRow","","","Method Called. row = "+row+", tableType = "+tableType);
		// The current index is reset to -1 before selecting. setRowSelectionInterval throws
		// IllegalArgumentException when row is outside the table's rows, as with row 0 on an empty
		// table.
		if(tableType == 0){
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
	  long secs = getTimeInMilliSecFromDate(secondsValue);
	  Log.debugLog(className,"setRampUpDataForFSR", "", "", "Method Called. givenNum = "+givenNum+", modeType = "+modeType+", secondsValue = "+secs);
	  // Ramp-up mode 3 returns before anything on the phase is set.
	  if(rampUpMode == 3){
	    return;
	  }	
		
	  phaseData.setRampUpInTime(secondsValue);
	  phaseData.setRampUpNumSecOrStepsFSR(givenNum);
	  phaseData.setRampUpType(modeType);
	  
	  // -1 users stands for the full load. That is the schedule's cumulative value when scheduling
	  // by scenario, otherwise the group's user count.
	  double numUsers = phaseData.getRampUpNumUser();
	  if(numUsers == -1) {
	    //If scheduled by scenario then get total users otherwise by group's hwm users
	     if(scheduleData.getScheduleBy() == 0) {
	       numUsers = scheduleData.getCumValue(gpData.getSType());
	     } else {
	      numUsers = gpData.getNumVuser();
	     }
	  }
	  //Variable to hold no of user a stap, to get time rate OR no of step to get time rate OR no of user to get time rate
    double tempNum = -1; 
    double rampUpUserRate = -1;
    Date outInDate = null;
	  // secs holds milliseconds here. Auto mode uses 2 steps from 1 to 179 s and 3 steps above 179
	  // up to 239 s. Anything else, including under 1 s, gets 4 steps.
	  if(modeType == 0) {
      // up to 179 secs there are 2 steps, up to 239 secs 3 steps, otherwise 4 steps
      if(secs >= 1000 && secs <= 179000) { 
        tempNum = 2;
      } else if(secs > 179000 && secs <= 239000) {
        tempNum = 3;
      } else {
        tempNum = 4;
      }   

      // Users are rounded up to a multiple of the step count so each step adds a whole number. The
      // rounding stays local and does not change the phase's user count. Example: 100 users over
      // 200 s use 3 steps, become 102 users, and add 34 per step every 66666 ms.
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        numUsers += tempNum - numUsers%tempNum;
      }  
      
      rampUpUserRate = numUsers/tempNum;  
      outInDate = getDateObjFromMilliSec(secs/(long)tempNum);
    } else if(modeType == 1) {
      //no of sec to increase
      outInDate = getDateObjFromMilliSec(givenNum*1000);
      //number of steps for the given interval
      tempNum = secs/(1000*givenNum);
      //If rampUpNumSecOrSteps i.e. tempNum is less than numUsers 
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        // In seconds mode the step count comes from whole-number division, so 120 s at 50 s per
        // step gives 2 steps. A givenNum of 0 throws ArithmeticException in that division above.
        numUsers += tempNum - numUsers%tempNum;
      }   
      
      rampUpUserRate = numUsers/tempNum;  
     
    } else if(modeType == 2) {
      tempNum = givenNum;
      if( tempNum < numUsers && numUsers % tempNum != 0 ) {
        numUsers += tempNum - numUsers%tempNum;
      }   
      
      rampUpUserRate = numUsers/tempNum;
      
      // The interval per step is in whole milliseconds. Example: 60 s over 4 steps gives 15000 ms,
      // and 10 users become 12 at 3 per step.
      outInDate = getDateObjFromMilliSec((long)(secs/givenNum));
    } 
	  
    Log.debugLog(className,"setRampUpDataForFSR","","","rampUpUserRate = "+rampUpUserRate);
	  phaseData.setRampUpTimeRate(outInDate);
	  phaseData.setRampUpVuserRate(rampUpUserRate);
	}
	
	public void setRampDownDataForFSR(SchScheduleData scheduleData, SchGroupData gpData, SchPhaseData phaseData,Date secondsValue,int givenNum, int modeType, int rampDownMode){
	  long secs = getTimeInMilliSecFromDate(secondsValue);
	  Log.debugLog(className,"setRampDownDataForFSR", "", "", "Method Called. givenNum = "+givenNum+", modeType = "+modeType+", secondsValue = "+secs);
	  // Ramp-down mode 0 returns before any field is set. The rest mirrors the ramp-up calculation
	  // with the same step and rounding rules.
	  if(rampDownMode == 0) {
	    return;
	  }
	  
	  phaseData.setRampDownInTime(secondsValue);
	  phaseData.setRampDownNumSecOrStepsFSR(givenNum);
	  phaseData.setRampDownType(modeType);
	  

    double numUsers = phaseData.getRampDownNumUser();

    if(numUsers == -1) {
      //If scheduled by scenario then get total users otherwise by group's hwm users
       if(scheduleData.getScheduleBy() == 0) {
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
      outInDate = getDateObjFromMilliSec(givenNum*1000); //set interval in ramp down time rate as well
      //number of steps for the given interval
      tempNum = secs/(1000*givenNum);
    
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
      outInDate = getDateObjFromMilliSec((long)(secs/givenNum));
    } 
    
    phaseData.setRampDownTimeRate(outInDate);
    Log.debugLog(className,"setRampDownDataForFSR","","","rampDownUserRate = "+rampDownUserRate);
    phaseData.setRampDownVuserRate(rampDownUserRate);
	}
	

}
