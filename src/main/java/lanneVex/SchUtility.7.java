package lanneVex;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import pac1.Bean.Log;

import pacServletClient.ServletReport;

public class SchUtility{
    private String className = "SchUtility";

    public String[] getRampDownLabelToGUIForFSR(SchScheduleData sd, double numUser,
              int rampUp_Mode,double userRate, Date rampDownTimeRate, Date rampDownInTime,
              int typeFSR, String phaseName, SchGroupData groupData, SchPhaseData
              tmpP){

      Log.debugLog(className,"getRampDownLabelToGUIForFSR", "", "", "Method Called. numUser = " +
            numUser + ", rampDownMode = " + rampUp_Mode + ", userRate = " + userRate
            + ", rampDownType = " + typeFSR);
      String radDownLabelToFSR = null;

      String strNumUser = numUser+"";
      // The raw count is stored before -1 is shown as "All", so the phase keeps -1 for all users.
      tmpP.setRampDownNumUser(numUser);
      if(numUser == -1) strNumUser = "All";

      try{

        // Mode 0 stops users at once and mode 1 spreads the stop over a duration. Any other mode
        // leaves the label null in the returned array.
        if(rampUp_Mode == 0){
          radDownLabelToFSR = "Stop "+strNumUser+" Sessions simultaneously";
        }else if(rampUp_Mode == 1){
          // The fractional part of userRate is dropped.
          setRampDownDataForFSR(sd, groupData, tmpP, rampDownInTime, (int)userRate, typeFSR, rampUp_Mode);

          String HH = getTwoDigitFmt(rampDownInTime.getHours());
          String MM = getTwoDigitFmt(rampDownInTime.getMinutes());
          String SS = getTwoDigitFmt(rampDownInTime.getSeconds());

          String tempLabel;

          // typeFSR 0 uses default steps, 1 treats userRate as seconds per step, and any other
          // value treats it as a number of steps.
          if (typeFSR==0)
              tempLabel = "default steps";
          else if (typeFSR==1)
              tempLabel =  "steps of "+userRate+" seconds";
          else
              tempLabel =  "using "+userRate+" steps";

          // Days past the first are folded into hours. For example, day 2 at 03:15:00 shows as
          // "27:15:00".
          String strTime = getTimeInStringFromDate(rampDownInTime);
          radDownLabelToFSR = "Stop  "+strNumUser+" In "+strTime +" (HH:MM:SS) duration using "+tempLabel;
        }

      }catch(Exception e){
        Log.stackTraceLog(className,"getRampDownLabelToGUIForFSR", "", "", "Exception in getRampDownLabelToGUIForFSR() rampDownMode = " + rampUp_Mode +
            " ", e);
        // On failure the mode, type and group setters below are skipped. Only the user count set
        // above has been applied.
        return null;
      }

      tmpP.setRampDownMode(rampUp_Mode);
      tmpP.setRampDownFSRModeForTime(typeFSR);
      tmpP.setRampDownNumSecOrStepsFSR((int)userRate);
      tmpP.setPhaseType(4); // 4 = ramp down phase type
      tmpP.setGroupData(groupData);

      String tobeWrite[] = new String[3];
      tobeWrite[0] = "Ramp Down";
      tobeWrite[1] = phaseName;
      tobeWrite[2] = radDownLabelToFSR;

      sd.getMapOfPhaseNames().put(phaseName, groupData.getGPName());
      tmpP.setPhaseName(phaseName);

      return tobeWrite;

    }

    public String[] getRampDownLabelToGUI(SchScheduleData sd, int curPhaseIndex){
      Object obj = null;
      SchGroupData groupData = null;
      if( sd.getScheduleBy() == 0 ){
        groupData = sd.getScenarioData();
      }else{
        groupData = sd.getCurGroupData();
      }

      // Returns a two-element array of empty strings when there are no phases. Otherwise
      // curPhaseIndex must be a valid index.
      if(groupData.getListOfPhases().size() == 0){
        return new String[]{"",""};
      }
      SchPhaseData tmpP = (SchPhaseData)groupData.getListOfPhases().get(curPhaseIndex);
      sd.setCurPhaseData( tmpP);

      int rampUp_Mode = tmpP.getRampDownMode();
      double userRate = tmpP.getRampDownVuserRate();
      if(groupData.getSType() == 1){ //SType = 1 for FSR mode
        // In FSR mode the value passed on is the seconds-or-steps count rather than the user rate.
        userRate = tmpP.getRampDownNumSecOrStepsFSR();
      }
      Date rampDownTimeRate = tmpP.getRampDownTimeRate();
      Date rampDownInTime = tmpP.getRampDownInTime();
      double numVuser = groupData.getNumVuser();
      int rflag = tmpP.getRampDownType();
      return getRampDownLabelToGUI(sd,tmpP.getRampDownNumUser(), rampUp_Mode, userRate,
        rampDownTimeRate, rampDownInTime, numVuser, rflag, tmpP.getPhaseName(), groupData, tmpP);
    }

    /**
     * Also renumbers every phase's row index. The count starts at 1, so it returns one more than
     * the number of phases of this type, or "" when there are none. For example, two matching
     * phases give "3".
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
     * Only single-digit values are padded. For example, 7 gives "07" and 123 gives "123".
     */
    private String getTwoDigitFmt(int param) {
      return param>=10?param+"":"0"+param;
    }

  /**
   * Adds the time-of-day fields of both dates and keeps the calendar day of startDate. For
   * example, 10:20:30 plus 00:50:40 gives 70 seconds and then 71 minutes, which becomes 11:11:10.
   * The Date constructor rolls hours of 24 or more into later days.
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
        // For example, 3725000 ms gives 3725 s, which is 5 seconds here, 2 minutes in getMinValue
        // (62 % 60) and 1 hour in getHourValue (62 / 60).
        long sec = param/1000;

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
        long val = param/1000;
        // 60 seconds or less gives 0 minutes.
        val = val>60?val/=60:0;
        if (val>60) val=val%60;
        return (int)val;
    }

     /**
      * Calculate the hh of the milliseconds passed in parameter
      * and return the result
      */
  public int getHourValue(long param) {
        long val = param/1000;
        val = val>60?val/=60:0;
        return val>60?(int)val/60:0;
    }

     /**
      * Convert the milliseconds passed in parameter into
      * hours, minutes and seconds
      * and return the Date object
      */
  public Date getDateObjFromMilliSec(long param) {
        // Day 1 of January stands for zero days. Hours of 24 or more roll into later days, and
        // getTimeInMilliSecFromDate and getTimeInStringFromDate turn those days back into hours.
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
      Log.debugLog(className,"getDateObjFormString", "", "", "Method Called. strData = " +
          strData);

     try {
        Date tobeReturned = new Date();
        int dateSeconds = 1;
        // Expects "HH:MM:SS". Too few parts or non-numeric parts make the method log and return
        // null.
        String data[] = strData.split(":");
        int hours=Integer.parseInt(data[0]);
        // Extra hours are carried into the day of the month, starting from day 1. For example,
        // "50:10:05" becomes day 3 at 02:10:05.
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
      // Returns -1 when the date is null.
      try {
      Log.debugLog(className,"getTimeInMilliSecFromDate", "", "", "Method Called. date = " +
          date.getDate());
        int dd = date.getDate();
        int hh = date.getHours();
        if(dd > 1){
           dd = dd - 1;
           hh = hh + (dd*24);
        }

        // For example, day 2 at 03:15:20 gives hh = 27, so (900 + 97200 + 20) * 1000 = 98120000
        // ms.
        return (date.getMinutes()*60+hh*60*60+date.getSeconds())*1000L;
      } catch(Exception ex){
        return -1;
      }
    }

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
         * Unlike getTimeInStringFromDate, the day is ignored, so only the hour of the day is
         * shown.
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
     * A null vector shows errMsg. Otherwise an error is signalled only when the last element
     * starts with "ERROR", and every element before it is listed. An empty vector passes.
     */
    public static boolean chkErrorAndShowAlert(Vector vRetMsg, StringBuffer errMsg){
      if(vRetMsg == null){
        JOptionPane.showMessageDialog(null,errMsg.toString(),"Error",JOptionPane.ERROR_MESSAGE);
        return false;
      }
      if(vRetMsg.size() > 0){
        if(((String)vRetMsg.lastElement()).startsWith("ERROR")){
          StringBuffer errUser = new StringBuffer();
          for(int tmpI = 0; tmpI < vRetMsg.size()-1; tmpI++){

            errUser.append(vRetMsg.elementAt(tmpI).toString() + "\n");
          }

          JOptionPane optionPane = new JOptionPane();
          // The default message content is removed so the scrollable text area alone fills the
          // pane. The dialog from createDialog is modal, so setVisible blocks until it closes.
          optionPane.removeAll();
          JDialog dialog = optionPane.createDialog(null, "Error");
          optionPane.setLayout(new BorderLayout());
          dialog.setResizable(true);
          calculateLocation(dialog, 650, 300, -1, -1);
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

           // The first column is a checkbox that starts checked.
           rowdata[i][0] = new Boolean(true);
           rowdata[i][1] = objSchGroupData.getGPName();

           // Mixed SType inserts the schedule type at column 2 and shifts the others right, so the
           // percentage column becomes "NA" at 7. Optional id columns then start at 8 instead of
           // 7, with the cluster id before the controller id.
           if(sd.getIsMixedSType()){
             rowdata[i][2] = sch.getSTypeStringToShow(objSchGroupData.getSType());
             rowdata[i][3] = objSchGroupData.getUserProfile();
             rowdata[i][4] = sch.getTypeStringToShow(objSchGroupData.getType());
             if(objSchGroupData.getType() == 0)
               rowdata[i][5] = objSchGroupData.getScript();
             else
               rowdata[i][5] = objSchGroupData.getUrl();
             rowdata[i][6] = getNumberFormatForInt(objSchGroupData.getNumVuser(),objSchGroupData.getSType());
             rowdata[i][7] = "NA";

           }else{
             rowdata[i][2] = objSchGroupData.getUserProfile();
             rowdata[i][3] = sch.getTypeStringToShow(objSchGroupData.getType());
             if(objSchGroupData.getType() == 0)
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

           // Keeps each group's row index equal to its table row.
           objSchGroupData.setRowIndex(i);
          }
         JTable table = sd.getTableGroupName();
         DefaultTableModel dm =  (DefaultTableModel)table.getModel();
         ListSelectionModel rowSM = table.getSelectionModel();
         // The table model is also the selection listener. It is detached while rows are cleared
         // and re-added so the rebuild does not trigger it. A model that is not a
         // ListSelectionListener throws here, and the exception is logged below.
         rowSM.removeListSelectionListener((ListSelectionListener)dm);
         // Clearing the data vector directly fires no table event. The repaint and revalidate
         // update the view before addRow fires events for each new row.
         dm.getDataVector().clear();
         table.repaint();
         table.revalidate();
         for(int k = 0; k < rowdata.length; k++){
           dm.addRow(rowdata[k]);
         }
         // -1 means no group is selected after the rebuild.
         sd.setCurGroupIndex(-1);
         rowSM.addListSelectionListener((ListSelectionListener)dm);

      }catch(Exception ex){
        Log.stackTraceLog(className,"resetGroupTable", "", "", "Exception in resetting group table.", ex);

        return;
      }



    }

    /**
     * width and height are percentages of the screen size. x and y, unless -1, act as minimum
     * pixel sizes. For example, a 1920x1080 screen with 50 and 40 gives 960x432, a size of 960x532
     * (100 pixels are added to the height), and a location of (480, 324).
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

    public String getSTypeStringToShow(int sType){
      String sTypeString = "Fix Concurrent Users";
      if(sType == 1) sTypeString = "Fix Session Rate";
      return sTypeString;
    }

    public String getTypeStringToShow(int type){
      String typeString = "Script";
      if(type == 1) typeString = "URL";
      return typeString;
    }

    public boolean validateWholeScenario(SchScheduleData cluScenData, StringBuffer sbMsg){
      return validateWholeScenario(cluScenData,sbMsg, true);
    }
    /*
     * To validate whole scenario
     */
    public boolean validateWholeScenario(SchScheduleData cluScenData, StringBuffer sbMsg, boolean isPopUp){
      return validateWholeScenario(cluScenData, sbMsg, isPopUp, false);
    }
    /*
     * To validate whole scenario
    **/
    public boolean validateWholeScenario(SchScheduleData cluScenData, StringBuffer sbMsg, boolean isPopUp, boolean isRun) {
      try {
        // A scenario with no groups is valid and nothing else is checked.
        if (cluScenData.getListOfGroupData().size() < 1) {
          return true;
        }
        if (cluScenData.getScenType() == 0) {
          Log.debugLog(className, "validateWholeScenario", "", "", "Simple Type");
          if (cluScenData.getScheduleBy() == 0) {
            SchGroupData tmpGroupData = cluScenData.getScenarioData();
            // SType 2 is the mixed mode, which cannot be scheduled by scenario.
            if (cluScenData.getSType() == 2) {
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
            if (cluScenData.getDistributionMode() == 1) {
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Simple Scenario Based number mode.");
              validateQuantityInNumMode(cluScenData.getScheduleBy(),
                                        cluScenData.getListOfGroupData(),
                                        sbMsg);
            } else if (cluScenData.getDistributionMode() ==
                       0) {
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
            if (cluScenData.getDistributionMode() == 1) {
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
          if (cluScenData.getScheduleBy() == 0) {
            /*
             * Schedule by scenario
             */
            Log.debugLog(className, "validateWholeScenario", "", "",
                         "Advance scenario based");
            SchGroupData tmpGroupData = cluScenData.getScenarioData();
            if(cluScenData.getListOfGroupData().size()<=0) return true;

            if (cluScenData.getSType() == 2) {
              sbMsg.append("Can not be scenario based in mixed mode");
              return false;
            }
            isValidListForPhases(tmpGroupData.getListOfPhases(), cluScenData,
                                 tmpGroupData, false, tmpGroupData.getNumVuser(),
                                 sbMsg);
            // In advanced mode, number mode and auto mode (2) add no quantity checks. Only
            // percentage mode is checked, and for group-based schedules it is rejected outright.
            if (cluScenData.getDistributionMode() ==
                1) {
              /*
               * Advance SB Number mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance scenario based number mode");
            } else if (cluScenData.getDistributionMode() ==
                       2) {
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
            if (cluScenData.getDistributionMode() == 1) {
              /*
               * Advance GB number mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance group based number mode");
            } else if (cluScenData.getDistributionMode() ==
                       2) {
              /*
               * Advance GB AUTO mode
               */
              Log.debugLog(className, "validateWholeScenario", "", "",
                           "Advance group based auto mode");

            } else if (cluScenData.getDistributionMode() ==
                       0) {
              /*
               * Advance GB percentage mode informing not allowed
               */
              sbMsg.append("Percentage mode in advance type group based scenario is not allowed.\n");
            }
          }
        }
        // The result depends only on whether any check appended text to sbMsg. The results of
        // isValidListForPhases and the other validators are not used directly.
        if (sbMsg.toString().equals(""))
          return true;
        else {
          // Without a popup, problems are printed and the scenario still counts as valid.
          if (!isPopUp) {
            System.out.println(sbMsg.toString());
            System.out.println("Still going to save scenario");
            return true;
          }
          JOptionPane.showMessageDialog(null, sbMsg.toString(),
                                        "ERROR",
                                        JOptionPane.ERROR_MESSAGE);
          // Answering yes accepts the scenario despite the listed problems. Answering no
          // re-enables the save button and returns false.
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
       // Any exception makes the scenario invalid without showing a message.
       return false;
      }
    }

    public void eventSaveScenario(SchScheduleData schScheduleData){
      Properties p = createPropertiesFromObj(schScheduleData);
      eventSaveScenario(schScheduleData, false, null, false,p,false);
    }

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
      // Validation runs on the calling thread and may show dialogs before the save thread starts.
      // The properties were already built by the caller.
      if(!validateWholeScenario(schScheduleData, new StringBuffer(), true, isRun)) return;

      // The servlet call runs on its own thread so the caller is not blocked while saving.
      Runnable runnable = new Runnable(){
        public void run(){
          // A plain save (not from start, no page to open, not exiting) always sends the
          // properties, even when they equal the stored snapshot.
          boolean isForceSaving = (!isFromStart && (urlForJsp == null)&&!isExit);

          if(!isFromStart) {
            // Hiding the progress bar before changing its label and showing it again makes the new
            // label appear.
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

          // The servlet is called only for a forced save or when the properties differ from the
          // last saved snapshot. Otherwise the save counts as a success without any request.
          if(p != null && (isForceSaving || !p.equals(schScheduleData.getProperty()))){
            bException = ed.saveScenario(SchMain.urlCodeBase, "../NetstormServlet",
                                       p,schScheduleData.getScenName(),schScheduleData.getUserName(), false,errMsg);
          }else{
            bException = new Boolean("true");
          }
          if(!isFromStart)
            SchMain.progressBar.setVisible(false);

          // A null result means the request itself failed. A false result at 677 means the server
          // reported an error, and its text is shown as an information message.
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
          // Stores the saved properties as the new snapshot, so a later unchanged save from start,
          // exit or page open skips the servlet.
          schScheduleData.setProperty(p);

          if (!isFromStart){//avoiding if called from start scenario
            JOptionPane.showMessageDialog(null, "Scenario - '"+schScheduleData.getScenName()+"' saved successfully",
                                "Saving scenario", JOptionPane.INFORMATION_MESSAGE);
          }

          SchScenGroup.btnSave.setEnabled(true);
          // The frame is disposed and the page opened before System.exit, so the page request is
          // issued before the process ends.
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

}
