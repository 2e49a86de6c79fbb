/*
 * Holds the settings and chart bookkeeping for one phase of a load schedule. This covers its type,
 * its group, the chart, dataset and time series it is drawn in, and the start and end points of
 * its segment. It also holds the parameters for start-up, ramp-up, stabilization, run time and
 * ramp-down. It does no computation: each method reads or writes one field, and only
 * setRampUpNumUser also logs. Which fields matter depends on phaseType and on the mode and type
 * fields, which are coded with the int constants declared here.
 */
package lanneVex;

import java.util.Date;

import org.jfree.chart.JFreeChart;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.xy.XYDataset;

import pac1.Bean.Log;

public class SchPhaseData
{
  /**
   * Tag passed to Log.debugLog by setRampUpNumUser.
   */
  private String className = "SchPhaseData";

  //Phase (Step) information
  private int phaseType = -1;
  private String phaseName;

  /**
   * Codes 0 to 4 for phaseType. phaseType starts at -1, so a phase whose type was never set
   * matches none of them.
   */
  public final static int PHASE_START = 0;
  public final static int PHASE_RAMP_UP = 1;
  public final static int PHASE_STABILIZATION = 2;
  public final static int PHASE_RUN_TIME = 3;
  public final static int PHASE_RAMP_DOWN = 4;

  /**
   * The dataset and its index are stored as given, and nothing here checks that they agree.
   */
  private XYDataset dataSet;
  private int dataSetIndex;
  /**
   * Stored as given; this class never reads it itself.
   */
  private int rowIndex;

  /**
   * The segment endpoints pair a Date on the time axis with a double value. All four stay null or
   * 0 until they are set.
   */
  private Date startX;
  private double startY;
  private Date endX;
  private double endY;
  /**
   * Kept alongside seriesIndex as given, with no check that the index refers to this series.
   */
  private TimeSeries timeSeries;
  private int seriesIndex;

  //Group Information
  private String gpName;

  //Graph Information
  private JFreeChart chart;

  //Schedule Information
  private SchGroupData gpData;

  /**
   * Holds a START_UP_* code. If it is never set it stays 0, the value of START_UP_IMMEDIATELY.
   */
  private int startUpMode;
  public final static int START_UP_IMMEDIATELY = 0;
  public final static int START_UP_AFTER_TIME = 1;
  public final static int START_UP_AFTER_GROUP = 2;
  public final static int START_UP_AFTER_GROUP_WITH_DELAY = 3;

  //Ramp up phase information
  private int rampUpMode;
  /**
   * Starts at -1, outside the 1 to 4 range of the RAMP_UP_* type codes that follow, so an unset
   * type matches none of them.
   */
  private int rampUpType = -1;
  public final static int RAMP_UP_DEFAULT = 1;
  public final static int RAMP_UP_ALL_IN_TIME = 2;
  public final static int RAMP_UP_IMMEDIATELY = 3;
  public final static int RAMP_UP_NUM_USER_IN_TIME = 4;

  /**
   * These values, 1 and 2, repeat those of RAMP_UP_DEFAULT and RAMP_UP_ALL_IN_TIME, so a code only
   * has meaning against the field it was stored in.
   */
  public final static int RAMP_UP_LINEARLY = 1;
  public final static int RAMP_UP_RANDOMLY = 2;

  /**
   * rampUpFSRModeForTime starts at 0, the same value as RAMP_UP_FSR_DEFAULT.
   */
  public final static int RAMP_UP_FSR_DEFAULT = 0;
  public final static int RAMP_UP_FSR_IN_SECONDS = 1;
  public final static int RAMP_UP_FSR_IN_STEPS = 2;

  /**
   * These values, 2 to 4, overlap RAMP_UP_FSR_IN_STEPS, which is also 2, so a code only has
   * meaning against the field it was stored in.
   */
  public final static int RAMP_UP_FSR_FIRST_DEFAULT = 2;
  public final static int RAMP_UP_FSR_SECOND_DEFAULT = 3;
  public final static int RAMP_UP_FSR_THIRD_DEFAULT = 4;


  /**
   * One int for a count whose unit, seconds or steps, this class does not record.
   */
  private int rampUpNumSecOrNumSteps;
  private int rampUpFSRModeForTime;

  /**
   * Plain flags that default to false; no other setter here changes them.
   */
  private boolean isRampUpDefault;
  private boolean isRampUpTypeSet;

  private double rampUpVuserRate;

  private double rampUpNumUser;
  /**
   * Set to the time of construction, while rampUpInTime stays null until setRampUpInTime runs.
   */
  private Date rampUpTimeRate = new Date();
  private Date rampUpInTime;

  //Steady State phase information
  private Date stabilizationTime = new Date();

  //Run time phase information
  private int runTimeMode;
  /**
   * Starts at 0 and changes only through setCurNumUser.
   */
  private double curNumUser;

  /**
   * runTimeMode starts at 0, the value of RUN_INDEFINITELY.
   */
  public static final int RUN_INDEFINITELY = 0;
  public static final int RUN_FOR_TIME =1;
  public static final int RUN_FOR_SESSION =2;

  public static final long INDEFINITE_RUN_TIME_VALUE = 10000;

  /**
   * Null until setRunTime runs, unlike the Date fields that get new Date() at construction.
   */
  private Date runTime;
  private int runForSession;

  //Ramp Down phase information
  private int rampDownMode;
  /**
   * Starts at -1, outside the 0 to 2 range of the codes declared next.
   */
  private int rampDownType = -1;
  public final static int RAMP_DOWN_IMMEDIATELY = 0;
  public final static int RAMP_DOWN_NUM_USER_IN_TIME = 1;
  public final static int RAMP_DOWN_ALL_IN_TIME = 2;

  public final static int RAMP_DOWN_ALL_LINEARLY = 0;
  public final static int RAMP_DOWN_ALL_RANDOMLY = 1;

  /**
   * Both all-user markers use -1, the same value that rampUpType and rampDownType start with.
   */
  public final static int RAMP_DOWN_ALL_USER = -1;
  public final static int RAMP_UP_ALL_USER = -1;

  public final static int RAMP_DOWN_FSR_DEFAULT = 0;
  public final static int RAMP_DOWN_FSR_IN_SECONDS = 1;
  public final static int RAMP_DOWN_FSR_IN_STEPS = 2;

  public final static int RAMP_DOWN_FSR_FIRST_DEFAULT = 2;
  public final static int RAMP_DOWN_FSR_SECOND_DEFAULT = 3;
  public final static int RAMP_DOWN_FSR_THIRD_DEFAULT = 4;

  private int rampDownNumSecOrNumSteps;
  private int rampDownFSRModeForTime;

  private double rampDownVuserRate;

  private double rampDownNumUser;
  /**
   * rampDownRate and rampDownTime start as the time of construction; rampDownInTime stays null
   * until it is set.
   */
  private Date rampDownRate = new Date();
  private Date rampDownTime = new Date();
  private Date rampDownInTime;


  /*************************Start: Get methods*************************/
  public double getCurNumUser()
  {
    return curNumUser;
  }

  public int getRowIndex()
  {
    return rowIndex;
  }

  public int getPhaseType()
  {
    return phaseType;
  }

  public String getPhaseName()
  {
    return phaseName;
  }

  public JFreeChart getChart()
  {
    return chart;
  }

  public TimeSeries getTimeSeries()
  {
    return timeSeries;
  }

  public XYDataset getDataSet()
  {
    return dataSet;
  }

  public int getDataSetIndex()
  {
    return dataSetIndex;
  }

  public int getSeriesIndex()
  {
    return seriesIndex;
  }

  public Date getStartX()
  {
    return startX;
  }

  public double getStartY()
  {
    return startY;
  }

  public Date getEndX()
  {
    return endX;
  }

  public double getEndY()
  {
    return endY;
  }

  public double getRampUpVuserRate()
  {
    return rampUpVuserRate;
  }

  public double getRampUpNumUser()
  {
    return rampUpNumUser;
  }

  /**
   * Returns the stored Date itself, not a copy, so changing it through the result changes this
   * phase. The same holds for every Date getter here.
   */
  public Date getRampUpTimeRate()
  {
    return rampUpTimeRate;
  }

  public Date getRunTime()
  {
    return runTime;
  }

  public Date getStabilizationTime()
  {
    return stabilizationTime;
  }

  public double getRampDownVuserRate()
  {
    return rampDownVuserRate;
  }

  public double getRampDownNumUser()
  {
    return rampDownNumUser;
  }

  /**
   * Reads the field rampDownRate.
   */
  public Date getRampDownTimeRate()
  {
    return rampDownRate;
  }

  public Date getRampDownInTime()
  {
    return rampDownInTime;
  }

  public String getGPName()
  {
    return gpName;
  }

  public SchGroupData getGroupData()
  {
    return gpData;
  }

  public Date getRampUpInTime()
  {
    return rampUpInTime;
  }

  public Date getRampDownTime()
  {
    return rampDownTime;
  }

  public int getRampUpMode()
  {
    return rampUpMode;
  }

  public int getStartUpMode()
  {
    return startUpMode;
  }

  public int getRampDownMode()
  {
    return rampDownMode;
  }

  public int getRampUpType()
  {
    return rampUpType;
  }

  /**
   * Reads the field rampUpNumSecOrNumSteps.
   */
  public int getRampUpNumSecOrStepsFSR()
  {
    return rampUpNumSecOrNumSteps;
  }

  public int getRampUpFSRModeForTime ()
  {
    return rampUpFSRModeForTime;
  }

  public int getRampDownNumSecOrStepsFSR()
  {
    return rampDownNumSecOrNumSteps;
  }

  public int getRampDownFSRModeForTime ()
  {
    return rampDownFSRModeForTime;
  }

  public int getRampDownType()
  {
    return rampDownType;
  }

  public int getRunTimeMode()
  {
    return runTimeMode;
  }

  public int getRunForSession()
  {
    return runForSession;
  }

  public boolean getIsRampUpDefault()
  {
    return isRampUpDefault;
  }

  public boolean getIsRampUpTypeSet()
  {
    return isRampUpTypeSet;
  }
  /*************************End: Get methods*************************/

 /*************************Start: Set methods*************************/
  public void setCurNumUser(double curNumUser)
  {
    this.curNumUser = curNumUser;
  }

  public void setRowIndex(int rowIndex)
  {
    this.rowIndex = rowIndex;
  }

  public void setPhaseType(int phaseType)
  {
    this.phaseType = phaseType;
  }

  public void setPhaseName(String phaseName)
  {
    this.phaseName = phaseName;
  }

  public void setChart(JFreeChart chart)
  {
    this.chart = chart;
  }

  public void setTimeSeries(TimeSeries timeSeries)
  {
    this.timeSeries = timeSeries;
  }

  public void setDataSet(XYDataset dataSet)
  {
    this.dataSet = dataSet;
  }

  public void setDataSetIndex(int dataSetIndex)
  {
    this.dataSetIndex = dataSetIndex;
  }

  public void setSeriesIndex(int seriesIndex)
  {
    this.seriesIndex = seriesIndex;
  }

  /**
   * Stores the caller's Date reference, so later changes to that object show through getStartX.
   */
  public void setStartX(Date startX)
  {
    this.startX = startX;
  }

  public void setStartY(double startY)
  {
    this.startY = startY;
  }

  public void setEndX(Date endX)
  {
    this.endX = endX;
  }

  public void setEndY(double endY)
  {
    this.endY = endY;
  }

  public void setRampUpVuserRate(double rampUpVuserRate)
  {
    this.rampUpVuserRate = rampUpVuserRate;
  }

  /**
   * Logs the new value together with gpName before storing it. If setGPName has not run yet, the
   * log shows null for the name.
   */
  public void setRampUpNumUser(double rampUpNumUser)
  {
    Log.debugLog(className,"setRampUpNumUser","","","Method Called. rampUpNumUser = "+ rampUpNumUser + ", GpName = " +gpName);
    this.rampUpNumUser = rampUpNumUser;
  }

  public void setRampUpTimeRate(Date rampUpTimeRate)
  {
    this.rampUpTimeRate = rampUpTimeRate;
  }

  public void setRunTime(Date runTime)
  {
    this.runTime = runTime;
  }

  public void setStabilizationTime(Date stabilizationTime)
  {
    this.stabilizationTime = stabilizationTime;
  }

  public void setRampDownVuserRate(double rampDownVuserRate)
  {
    this.rampDownVuserRate = rampDownVuserRate;
  }

  public void setRampDownNumUser(double rampDownNumUser)
  {
    this.rampDownNumUser = rampDownNumUser;
  }

  /**
   * Writes the field rampDownRate, which getRampDownTimeRate returns.
   */
  public void setRampDownTimeRate(Date rampDownRate)
  {
    this.rampDownRate = rampDownRate;
  }

  public void setRampDownInTime(Date rampDownInTime)
  {
    this.rampDownInTime = rampDownInTime;
  }

  public void setGPName(String gpName)
  {
    this.gpName = gpName;
  }

  /**
   * Does not touch gpName; the group name and the group data are set separately, and nothing keeps
   * them in step.
   */
  public void setGroupData(SchGroupData gpData)
  {
    this.gpData = gpData;
  }

  public void setRampUpMode(int rampUpMode)
  {
    this.rampUpMode = rampUpMode;
  }

  public void setRampDownMode(int rampDownMode)
  {
    this.rampDownMode = rampDownMode;
  }

  public void setStartUpMode(int startUpMode)
  {
    this.startUpMode = startUpMode;
  }

  public void setRampUpType(int rampUpType)
  {
    this.rampUpType = rampUpType;
  }

  public void setRampUpNumSecOrStepsFSR(int rampUpNumSecOrNumSteps)
  {
    this.rampUpNumSecOrNumSteps = rampUpNumSecOrNumSteps;
  }

  public void setRampUpFSRModeForTime(int rampUpFSRModeForTime)
  {
    this.rampUpFSRModeForTime = rampUpFSRModeForTime;
  }

  public void setRampDownNumSecOrStepsFSR(int rampDownNumSecOrNumSteps)
  {
    this.rampDownNumSecOrNumSteps = rampDownNumSecOrNumSteps;
  }

  public void setRampDownFSRModeForTime(int rampDownFSRModeForTime)
  {
    this.rampDownFSRModeForTime = rampDownFSRModeForTime;
  }


  public void setRampDownType(int rampDownType)
  {
    this.rampDownType = rampDownType;
  }

  public void setRunTimeMode(int runTimeMode)
  {
    this.runTimeMode = runTimeMode;
  }

  public void setRunForSession(int runForSession)
  {
    this.runForSession = runForSession;
  }

  public void setRampUpInTime(Date rampUpInTime)
  {
    this.rampUpInTime = rampUpInTime;
  }

   /**
    * Sets only the flag; no other field changes with it.
    */
   public void setIsRampUpDefault(boolean isRampUpDefault)
  {
    this.isRampUpDefault = isRampUpDefault;
  }

  public void setIsRampUpTypeSet(boolean isRampUpTypeSet)
  {
    this.isRampUpTypeSet = isRampUpTypeSet;
  }
  /*************************End: Set methods*************************/
}
