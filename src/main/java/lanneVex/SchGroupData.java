/*
 * Holds the settings and chart state of one schedule group: its name, profile, script or URL, user
 * count or percentage, scheduling links, and the ordered list of SchPhaseData phases. The schedule
 * type (sType) changes several results: in SchScheduleData.FCU_MODE the user count is stored and
 * returned as a whole number, the label reads "virtual users" and the number pattern has no
 * decimals. Otherwise counts keep their fraction and are labelled "sessions". The end point of the
 * group's curve is read from the last phase in listOfPhases. Chart, dataset and row index are
 * stored here for the graph and table code to read back.
 */
package lanneVex;

import java.util.ArrayList;
import java.util.Date;

import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYDataset;

import pac1.Bean.Log;

//Description: It holds data related to per Group
public class SchGroupData
{
  private String className = "SchGroupData";

  private JFreeChart chart;

  private ArrayList listProcededGrp = new ArrayList(); //It holds scenario in those group will get execute which ordered before this one

  //holds Group data
  private String gpName;
  private String userProfile;

  private int sType;

  /**
   * Starts at -1, which matches neither SCRIPT_TPYE nor URL_TPYE, so it marks a group whose type
   * has not been set yet.
   */
  private int type = -1;

  public static final int SCRIPT_TPYE = 0;
  public static final int URL_TPYE = 1;

  private String script;
  private String url;

  /**
   * Whole-numbered in FCU mode, either through setNumVuser or through the cast in getNumVuser.
   */
  private double numVuser;
  private double pctUser;

  private int id;
  private String idForController;

  public boolean isEnabled;

  //Needed to support scheduling
  private SchGroupData runAfterGroup = null;
  private Date runAfter = null;

  /**
   * Stored and returned unchanged; nothing in this class reads it.
   */
  private int startUpMode;

  /**
   * Expected to hold only SchPhaseData elements in run order, because the end-point getters cast
   * every element they read and take the last one.
   */
  private ArrayList listOfPhases = new ArrayList(); //SchPhaseData;
  private XYDataset dataSet;      //XYDataSet
  private int dataSetIndex;
  private int rowIndex;

  public JFreeChart getChart()
  {
    return chart;
  }

  public XYDataset getDataSet()
  {
    return dataSet;
  }

  public int getDataSetIndex()
  {
    return dataSetIndex;
  }

  public double getNumVuser()
  {
    Log.debugLog(className, "getNumVuser", "", "", "Returning Num users for group name = " + gpName + ", index = "
                 + rowIndex + ", number of users = " + numVuser);
    // Truncates toward zero in FCU mode even if the stored value has a fraction, for example 12.7
    // comes back as 12.0.
    if (sType == SchScheduleData.FCU_MODE)
      return (long) numVuser;
    else
      return numVuser;
  }

  public double getPctUser()
  {
    return pctUser;
  }

  public String getGPName()
  {
    return gpName;
  }

  public int getStartUpMode()
  {
    return startUpMode;
  }

  public int getSType()
  {
    return sType;
  }

  public String getUserProfile()
  {
    return userProfile;
  }

  public int getType()
  {
    return type;
  }

  public String getScript()
  {
    return script;
  }

  public String getUrl()
  {
    return url;
  }

  public int getId()
  {
    return id;
  }

  public String getIdForController()
  {
    return idForController;
  }

  public SchGroupData getRunAfterGroup()
  {
    return runAfterGroup;
  }

  public Date getRunAfter()
  {
    return runAfter;
  }

  public ArrayList getListOfPhases()
  {
    return listOfPhases;
  }

  public int getRowIndex()
  {
    return rowIndex;
  }

  public ArrayList getListProcededGrp()
  {
    return listProcededGrp;
  }

  //Returns the first ramp up phase (phase type 1) of the group, or null if there is none
  public SchPhaseData getFirstRampUpOfGroup()
  {
    try
    {
      for (int phaseIndex = 0; phaseIndex < listOfPhases.size(); phaseIndex++)
      {
        SchPhaseData srdLocal = (SchPhaseData) listOfPhases.get(phaseIndex);
        if (srdLocal.getPhaseType() == SchPhaseData.PHASE_RAMP_UP)
          return srdLocal;
      }
      return null;
    }
    catch (Exception e)
    {
      // Any exception while scanning, such as a null list or an element that is not a
      // SchPhaseData, is reported as "no ramp up" with null.
      return null;
    }
  }

  public Date getEndX()
  {
    try
    {
      // Needs at least two phases; a group with zero phases or with a single phase gets the fixed
      // fallback Date instead of that phase's end.
      if (listOfPhases.size() > 1)
        return ((SchPhaseData) listOfPhases.get(listOfPhases.size() - 1)).getEndX();
      else
        return new Date(2009, 0, 1, 0, 0, 0);
    }
    catch (Exception e)
    {
      // A null listOfPhases or a bad element gives null, unlike the fallback Date returned for
      // short lists.
      return null;
    }
  }

  public double getEndY()
  {
    try
    {
      // Same rule as getEndX: one phase or none gives 0.
      if (listOfPhases.size() > 1)
        return ((SchPhaseData) listOfPhases.get(listOfPhases.size() - 1)).getEndY();
      else
        return 0;
    }
    catch (Exception e)
    {
      // Failure is reported as -1, which is distinct from the 0 returned for short lists.
      return -1;
    }
  }

  public String getStrToShow()
  {
    if (sType == SchScheduleData.FCU_MODE)
      return "virtual users";
    else
      return "sessions";
  }

  /**
   * Matches getNumVuser: a pattern without decimals for the whole-number FCU counts, and two
   * decimals otherwise.
   */
  public String getStrForNumFormat()
  {
    if (sType == SchScheduleData.FCU_MODE)
      return "##";
    else
      return "#0.00";
  }

  public void setChart(JFreeChart c)
  {
    chart = c;
  }

  public void setDataSet(XYDataset d)
  {
    dataSet = d;
  }

  public void setDataSetIndex(int i)
  {
    dataSetIndex = i;
  }

  public void setNumVuser(double v)
  {
    Log.debugLog(className, "setNumVuser", "", "", "Method Called.for FSR numVuser = " + v + ", gpName = " + gpName + ", index = " + rowIndex);
    // The FCU truncation only happens here if setSType was called before this setter; otherwise
    // the fraction is stored and only removed later when read.
    if (sType == SchScheduleData.FCU_MODE)
      numVuser = (long) v;
    else
      numVuser = v;
  }

  public void setPctUser(double v)
  {
    Log.debugLog(className, "setPctUser", "", "", "Method Called pctUser = " + v + ", gpName = " + gpName + ", index = " + rowIndex);
    pctUser = v;
  }

  public void setStartUpMode(int mod)
  {
    startUpMode = mod;
  }

  public void setGPName(String n)
  {
    gpName = n;
  }

  public void setSType(int n)
  {
    sType = n;
  }

  public void setUserProfile(String up)
  {
    userProfile = up;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public void setScript(String script)
  {
    this.script = script;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public void setIdForController(String v)
  {
    this.idForController = v;
  }

  public void setRunAfterGroup(SchGroupData val)
  {
    runAfterGroup = val;
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show up in this group's phases
   * and end point.
   */
  public void setListOfPhases(ArrayList val)
  {
    listOfPhases = val;
  }

  public void setRunAfter(Date val)
  {
    runAfter = val;
  }

  public void setRowIndex(int ind)
  {
    rowIndex = ind;
  }
}
