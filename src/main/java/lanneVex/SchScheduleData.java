/*
 * Holds the shared state of a scenario's schedule editor: the Swing controls, the group, script
 * and user-profile lists, the open group and phase, and the scheduling, distribution and
 * scenario-type mode flags. Widgets and data arrive through setters and are read back through
 * getters, so one instance acts as the hub that the tab's panels share. Running totals of users
 * and sessions are kept according to sType and written into the total label by setUsersToLabel.
 * The constructor installs a logging phase map and a group list whose remove unlinks run-after
 * links. setEnableDisableCtrl needs every button and radio button it touches to have been set
 * first.
 */
package lanneVex;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionListener;

import org.jfree.chart.JFreeChart;

import pac1.Bean.Log;

public class SchScheduleData 
{
	/**
	 * Class name passed as the first argument of every Log.debugLog call here, including the calls
	 * inside the anonymous collections built by the constructor.
	 */
	private String className = "SchScheduleData";
	
	private Container mainFrame; //frame of Schedule Tab
	private Container MainFrameContainer;//frame of scenario
	private JFreeChart chart;
	private PanelX panelForSchedule;
	private ArrayList listOfGroupNames = new ArrayList();
	private ArrayList listOfScripts = new ArrayList();
	private ArrayList listOfGroupData; // holds all the groups data
	private ArrayList listOfGroupRowData;
	private ArrayList listOfUserProfile = new ArrayList(); // holds all the user profile name
	private HashMap mapOfPhaseNames; // initialized in the constructor
	private Vector vecScripts;
	private Vector vecUserProfile;
	private String projSubProjName;
	private JTable tableGroupName;
	private JTable tableSchedule;
	private JLabel lableForTotalUsers;
	
	public static final int SCH_BY_SCENARIO = 0; //Scheduling Mode Scenario
	public static final int SCH_BY_GROUP = 1; //Scheduling Mode Group
	public static final int PCT_MODE = 0; //Distribution Mode Percentage
	public static final int NUM_MODE = 1; //Distribution Mode Number 
	public static final int AUTO_MODE = 2;//Distribution Mode Automatic
	public static final int ADVANCE_TYPE = 1; // Advance Type Mode
	public static final int SIMPLE_TYPE = 0; //Simple Type Mode 
	public static final int FCU_MODE = 0;
	public static final int FSR_MODE = 1;
	public static final int MIXED_MODE = 2; // Fsr + FCU
	public static final int FCU_DEFAULT_VALUE = 0;
	public static final int FSR_DEFAULT_VALUE = 120; 
	public static final int TABLE_GROUP = 0;
	public static final int TABLE_SCHEDULE = 1;
	
	private SchGroupData scenarioData; //current scenario
	private String curOpenGpName; // name of group whose panel is open
	private SchGroupData curGroupData; // groupData of group whose phase panel open
	private SchPhaseData curPhaseData; // phaseData of phase which is selected
	/**
	 * Both indexes start at -1 and keep that value until setCurPhaseIndex or setCurGroupIndex
	 * stores a position.
	 */
	private int curPhaseIndex = -1; 
	private int curGroupIndex = -1;
	//MyRadioButton objects-------------------------------------//
	private JRadioButton radioBtnScenario;	//Scheduling Mode Scenario, Scheduling by Scenario
	private JRadioButton radioBtnGroup;     //Scheduling Mode Group , Scheduling by Group (one by one)
	private JRadioButton radioBtnSimple;
	private JRadioButton radioBtnAdvance; 
	private JRadioButton radioBtnPct;
	private JRadioButton radioBtnNumber;
	private JRadioButton radioBtnAuto;
	//MyButton objects-------------------------------------//
	private JButton btnToAddPhase;
	private JButton btnToDeletePhase;
	private JButton btnToMoveUpPhase;
	private JButton btnToMoveDownPhase;
	private JButton btnToEditPhase;
	private JButton btnToEditGroup; 
	private JButton btnToDelGroup;
	private JButton btnToAddGroup;
	private JButton btnToAddGenerator;
	//-----------------------------------------------------//
	private ListSelectionListener listSelectionListenerForSchedule;
	private boolean isCluster; //if cluster present than isCluster is true
	private boolean isController; // if controller present than isController is true
	private int distributionMode; // PCT_MODE, NUM_MODE, AUTO_MODE
	private int scenType; // it include Simple and Advance Settings
	private int scheduleBy; 
	private int sType; // FCU_MODE, FSR_MODE, MIXED_MODE
	/**
	 * Running totals changed by addUserToCumUsers and removeUserFromCumUsers; sType decides which
	 * one a change lands in, with FCU_MODE going to cumNumUser and every other value going to
	 * cumNumSess.
	 */
	private double cumNumUser;
	private double cumNumSess;
	private String scenName;
	private Properties property;
	
	private String userName;
	private String groupName;
	private String userType;
	private boolean isEditable;
	private Date currentRunningTime = new Date();  // Testruns Start Time
	private int viewMode; // NA, VIEW, RUNTIME
	private JTextArea areaMsg = null;

	public static final int VIEW_MODE_NOT_RUNNING = 0; //mode when mytest is not running
	public static final int VIEW_MODE_RUNNING = 1;//mode when mytest is running
	public static final int VIEW_MODE = 1; // scenario is open for view and not for run
	public static final int RUNTIME_MODE = 2; // scenario is open for run
	/**
	 * Stays "-1" until setTestRun stores a run number.
	 */
	private String testRunNum = "-1"; //testrunnumber
	private String usedUserProfile = "Not Used"; //userprofile used in last run
	private boolean chkUseAllGen;
	private StringBuffer buffer;
	private StringBuffer strBuffer;
	private String FilePath;
	private String ListOfSelectGenerator = new String(); //stores list of selected generators
	private String controllerType = "Internal";
	private String externalControllerInfo = "-";
	private int netCloudMode = 0;
	
	/**
	 * Builds instrumented versions of the phase-name map and the group list. They are ordinary
	 * field values, so a later setMapOfPhaseNames or setListOfGroupData call replaces them, and
	 * the logging and unlinking go with them.
	 */
	public SchScheduleData() 
	{
		
		mapOfPhaseNames = new HashMap()     
		{
			// Reads the old value before storing, so the result matches HashMap.put: the previous
			// mapping, or null when the key was new.
			public Object put(Object key, Object value) 
			{
				Object oldValue = super.get(key);
				super.put(key, value);
				Log.debugLog(className, "put", "", "", "Method Called. Put in hashMap key = " +  key + ", value = " + value);
				return oldValue;
			}
			
			// Logs even when the key is absent, in which case it returns null just as
			// HashMap.remove does.
			public Object remove(Object key) 
			{
				Object oldValue = super.get(key);
				super.remove(key);
				Log.debugLog(className, "remove", "", "", "Method Called. Remove from hashMap key = " +  key);
				return oldValue;
			}
		};
		listOfGroupData = new ArrayList()
		{
			// Casts its argument to SchGroupData, so passing any other type throws
			// ClassCastException before anything is removed. Before the list removal, it takes the
			// group out of the proceeded-group list of the group it runs after, so that group no
			// longer refers to it. Only this overload does the unlinking; remove(int), clear and
			// removeAll go straight to ArrayList.
			public boolean remove(Object obj)
			{
				SchGroupData groupDataToBeRemoved = (SchGroupData)obj;
				Log.debugLog(className, "remove", "", "", "Method Called. Removing group form list of group data = " +  groupDataToBeRemoved.getGPName());
				SchGroupData proceededByGroup = groupDataToBeRemoved.getRunAfterGroup();
				//For Listener Remove
				if(proceededByGroup != null) {
					ArrayList listProceded = proceededByGroup.getListProcededGrp();
					listProceded.remove(groupDataToBeRemoved);
				}
				
				// Returns false when obj was not in the list, although the unlinking above has
				// already been done by then.
				return super.remove(obj);
			}
		};
	}
	
	/**
	 * Creates and returns a new, empty JFrame on every call; neither mainFrame nor
	 * MainFrameContainer is read here.
	 */
	public JFrame getMainFrame() 
	{
		return new JFrame();
	}
	/**
	 * Lazily creates an empty SchGroupData on the first call so callers get a non-null scenario;
	 * after setScenarioData(null), the next call creates a fresh one.
	 */
	public SchGroupData getScenarioData() 
	{
		if (scenarioData == null) {
			scenarioData = new SchGroupData();
		}
		return scenarioData;
	}
	public ListSelectionListener getListSelectionListenerForSchedule() 
	{
		return listSelectionListenerForSchedule;
	}
	public PanelX getPanelForSchedule() 
	{
		return panelForSchedule;
	}
	//MyRadioButton Getter methods-------------------------------------//
	public JRadioButton getRadioBtnScenario() 
	{
		return radioBtnScenario;
	}
	public JRadioButton getRadioBtnGroup() 
	{
		return radioBtnGroup;
	}
	public JRadioButton getRadioBtnSimple() 
	{
		return radioBtnSimple;
	}
	public JRadioButton getRadioBtnAdvance() 
	{
		return radioBtnAdvance;
	}
	public JRadioButton getRadioBtnPct() 
	{
		return radioBtnPct;
	}
	public JRadioButton getRadioBtnNumber() 
	{
		return radioBtnNumber;
	}
	public JRadioButton getRadioBtnAuto() 
	{
		return radioBtnAuto;
	}
	//-----------------------------------------------------------------//
	//MyButton Getter methods--------------------------------------------
	public JButton getBtnToAddPhase() 
	{
		return btnToAddPhase;
	}
	public JButton getBtnToDeletePhase() 
	{
		return btnToDeletePhase;
	}
	public JButton getBtnToMoveUpPhase() 
	{
		return btnToMoveUpPhase;
	}
	public JButton getBtnToMoveDownPhase() 
	{
		return btnToMoveDownPhase;
	}
	public JButton getBtnToEditPhase() 
	{
		return btnToEditPhase;
	}
	public JButton getBtnToDelGroup() 
	{
		return btnToDelGroup;
	}
	public JButton getBtnToAddGroup() 
	{
		return btnToAddGroup;
	}
	public JButton getBtnToAddGenerator() 
	{
		return btnToAddGenerator;
	}
	public JButton getBtnToEditGroup() 
	{
		return btnToEditGroup;
	}
	//---------------------------------------------------------------------
	public JFreeChart getChart() 
	{
		return chart;
	}
	public ArrayList getListOfGroupNames() 
	{
		return listOfGroupNames;
	}
	public HashMap getMapOfPhaseNames() 
	{
		return mapOfPhaseNames;
	}
	public ArrayList getListOfScripts() 
	{
		return listOfScripts;
	}
	//create group, add Generator click button, list of generators string
	public String getListOfSelectGenerator() 
	{
		return ListOfSelectGenerator;
	}
	public ArrayList getListOfGroupData() 
	{
		return listOfGroupData;
	}
	public ArrayList getListOfGroupRowData() 
	{
		return listOfGroupRowData;
	}
	public ArrayList getListOfUserProfile() 
	{
		return listOfUserProfile;
	}
	public Vector getVecScripts() 
	{
		return vecScripts;
	}
	public Vector getVecUserProfile() 
	{
		return vecUserProfile;
	}
	
	public String getProjSubProjName() 
	{
		return projSubProjName;
	}
	
	public JTable getTableGroupName() 
	{
		return tableGroupName;
	}
	
	public JTable getTableSchedule() 
	{
		return tableSchedule;
	}
	
	public int getScheduleBy()
	{
		return scheduleBy;
	}
	
	public String getCurOpenGpName() 
	{
		return curOpenGpName;
	}
	
	/**
	 * Reports no current group whenever the group list is empty, even if curGroupData still holds
	 * a group set earlier.
	 */
	public SchGroupData getCurGroupData() 
	{
		if (listOfGroupData.size() > 0) 
		{
			return curGroupData;
		}
		else
		{
			return null;
		}
	}
	
	public SchPhaseData getCurPhaseData() 
	{
		return curPhaseData;
	}
	
	public int getCurPhaseIndex() 
	{
		return curPhaseIndex;
	}

	public int getCurGroupIndex() 
	{
		return curGroupIndex;
	}

	/**
	 * True only for MIXED_MODE; that mode switches setUsersToLabel to summed labels and makes
	 * setEnableDisableCtrl lock the scenario and percentage buttons.
	 */
	public boolean getIsMixedSType() 
	{
		if (sType == MIXED_MODE) 
		{
			return true;
		}
		return false;
	}
	
	//This function returns the cumulative users of the groups
	
	public double getCumNumUser() 
	{
		Log.debugLog(className, "getCumNumUser", "", "", "Returning CumUsers = " + cumNumUser);
		return cumNumUser;
	}
	
	public double getCumSession() 
	{
		return cumNumSess;
	}
	
	/**
	 * Any type other than FCU_MODE returns the session total, so FSR_MODE and MIXED_MODE both read
	 * cumNumSess; both log lines use the word CumUsers.
	 */
	public double getCumValue(int type)
	{
		Log.debugLog(className, "getCumValue", "", "", "Method Called. sType = " + type);
		if ( type == FCU_MODE) {
			Log.debugLog(className, "getCumValue", "", "", "Returning CumUsers = " + cumNumUser + ", sType = " + type);
			return cumNumUser;
		}else {
			Log.debugLog(className, "getCumValue", "", "", "Returning CumUsers = " + cumNumSess + ", sType = " + type);
			return cumNumSess;
		}
	}
	
	/**
	 * Routes by the stored sType, not by a parameter: with sType MIXED_MODE, adding 10 raises
	 * cumNumSess by 10 and leaves cumNumUser unchanged. No bound is enforced.
	 */
	public void addUserToCumUsers( double users)
	{
		if( sType == FCU_MODE)
			cumNumUser += users;
		else
			cumNumSess += users;
	}
	
	/**
	 * Uses the same routing as addUserToCumUsers; nothing stops the selected total from going
	 * below zero.
	 */
	public void removeUserFromCumUsers( double users){
		if( sType == FCU_MODE)
			cumNumUser -= users;
		else
			cumNumSess -= users;
	}
	
	public int getSType() 
	{
		return sType;
	}

	public boolean getIsCluster() 
	{
		return isCluster;
	}

	public boolean getIsController() 
	{
		return isController;
	}

	public int getDistributionMode() 
	{
		return distributionMode;
	}

	/**
	 * True for auto distribution. Otherwise true only when scheduling by scenario, with the
	 * advance type and percentage distribution all set together.
	 */
	public boolean getIsHWMDependent() 
	{
		if (distributionMode == AUTO_MODE) 
		{
			return true;
		}
		else if (scheduleBy == SCH_BY_SCENARIO && scenType == ADVANCE_TYPE && distributionMode == PCT_MODE) 
		{
			return true;
		}
		return false;
	}

	public int getScenType() 
	{
		return scenType;
	}

	public Properties getProperty() 
	{
		return property;
	}
	
	public String getScenName() 
	{
		return scenName;
	}
	
	public int getViewMode() 
	{
		return viewMode;
	}
	
	public String getUserName() 
	{
		return userName;
	}
	
	public String getGroupName() 
	{
		return groupName;
	}

	public String getUserType() 
	{
		return userType;
	}
	
	public boolean getIsEditable() 
	{
		return isEditable;
	}
	
	public Date getCurrentRunningTime() 
	{
		return currentRunningTime;
	}
	
	public JTextArea getAreaMsg() 
	{
		return areaMsg;
	}
	
	public boolean getchkUseAllGen()
	{
		
		return chkUseAllGen;
	}
	
	public StringBuffer getBuffer()
	{
		return buffer;
		
	}
	
	public String getFilePath()
	{
		return FilePath;
		
	}
	
	public String getControllerType(){
		
		return controllerType;
	}
	
	public String getExtControllerInfo(){
		
		return externalControllerInfo;
	}
	
	
	public int getNetCloudMode(){
		
		return netCloudMode;
	}

	

	public StringBuffer getBufferToEdit()
	{
		return strBuffer;
		
	}
	
	
	public String getUsedUserProfile()	
	{
		return usedUserProfile;
	}
	
	
	public void setUsedUserProfile(String usedUserProfile)	
	{
		this.usedUserProfile = usedUserProfile;
	}
	
	public void setBufferToEdit(StringBuffer strBuffer)
	{
		this.strBuffer = strBuffer;
	
		
	}
	
	public void setBuffer(StringBuffer buffer)
	{
		this.buffer = buffer;
	
		
	}
	
	public void setFilePath(String filepath)
	{
		this.FilePath = filepath;
	
		
	}
	
	
	public void setControllerType(String ctrType){
		
		this.controllerType = ctrType;
	}
	
	public void setExtControllerInfo(String extCtrInfo){
		
		this.externalControllerInfo = extCtrInfo;
	}
	
	public void setNetCloudMode( int netCloudMode){
		this.netCloudMode = netCloudMode;
	}
	
	public void setchkUseAllGen(boolean chksel)
	{
		this.chkUseAllGen=chksel;
	}

		
	//Setter Methods
	public void setMainFrameContainer(Container mainFrameContainer) 
	{
		this.MainFrameContainer = mainFrameContainer;
	}
	
	public void setMainFrame(Container mainFrame) 
	{
		this.mainFrame = mainFrame;
	}
	
	public void setScenarioData(SchGroupData scenarioData) 
	{
		this.scenarioData = scenarioData;
	}
	
	public void setListSelectionListenerForSchedule(ListSelectionListener listSelectionListenerForSchedule) 
	{
		this.listSelectionListenerForSchedule = listSelectionListenerForSchedule;
	}
	
	//MyRadioButton Setter methods-------------------------------------//
	public void setRadioBtnScenario(JRadioButton radioBtnScenario) 
	{
		this.radioBtnScenario = radioBtnScenario;
	}

	public void setRadioBtnGroup(JRadioButton radioBtnGroup) 
	{
		this.radioBtnGroup = radioBtnGroup;
	}
	
	public void setRadioSimple(JRadioButton radioBtnSimple) 
	{
		this.radioBtnSimple = radioBtnSimple;
	}
	
	public void setRadioBtnAdvance(JRadioButton radioBtnAdvance) 
	{
		this.radioBtnAdvance = radioBtnAdvance;
	}
	
	public void setRadioBtnPct(JRadioButton radioBtnPct) 
	{
		this.radioBtnPct = radioBtnPct;
	}
	
	public void setRadioBtnNumber(JRadioButton radioBtnNumber) 
	{
		this.radioBtnNumber = radioBtnNumber;
	}
	
	public void setRadioBtnAuto(JRadioButton radioBtnAuto) 
	{
		this.radioBtnAuto = radioBtnAuto;
	}
	//-----------------------------------------------------------------//
	//-----------------------------------------------------------------//
	//MyButton Setter methods-------------------------------------------
	public void setBtnToAddPhase(JButton btnToAddPhase) 
	{
		this.btnToAddPhase = btnToAddPhase;
	}
	
	public void setBtnToDeletePhase(JButton btnToDeletePhase) 
	{
		this.btnToDeletePhase = btnToDeletePhase;
	}

	public void setBtnToMoveUpPhase(JButton btnToMoveUpPhase) 
	{
		this.btnToMoveUpPhase = btnToMoveUpPhase;
	}

	public void setBtnToMoveDownPhase(JButton btnToMoveDownPhase) 
	{
		this.btnToMoveDownPhase = btnToMoveDownPhase;
	}
	
	public void setBtnToEditPhase(JButton btnToEditPhase) 
	{
		this.btnToEditPhase = btnToEditPhase;
	}
	
	public void setBtnToDelGroup(JButton btnToDelGroup) 
	{
		this.btnToDelGroup = btnToDelGroup;
	}
	
	public void setBtnToEditGroup(JButton btnToEditGroup) {
		this.btnToEditGroup = btnToEditGroup;
	}

	public void setBtnToAddGroup(JButton btnToAddGroup) 
	{
		this.btnToAddGroup = btnToAddGroup;
	}

	public void setBtnToAddGenerator(JButton btnToAddGenerator) 
	{
		this.btnToAddGenerator = btnToAddGenerator;
	}

	//-----------------------------------------------------------------//
	public void setPanelForSchedule(PanelX panelForSchedule) 
	{
		this.panelForSchedule = panelForSchedule;
	}

	public void setChart(JFreeChart chart) 
	{
		this.chart = chart;
	}

	public void setListOfGroupNames(ArrayList listOfGroupNames) 
	{
		this.listOfGroupNames = listOfGroupNames;
	}

	/**
	 * Replacing the map drops the put and remove logging that the constructor installed, unless
	 * the new map has its own.
	 */
	public void setMapOfPhaseNames(HashMap mapOfPhaseNames) 
	{
		this.mapOfPhaseNames = mapOfPhaseNames;
	}
	
	public void setListOfScripts(ArrayList listOfScripts) 
	{
		this.listOfScripts = listOfScripts;
	}
	
	public void setListOfSelectGenerator(String listOfSelectGenerator)
	{
		this.ListOfSelectGenerator = listOfSelectGenerator;
	}



	/**
	 * Replacing the list drops the run-after unlinking in remove, so groups removed from a plain
	 * list stay in their run-after group's proceeded list.
	 */
	public void setListOfGroupData(ArrayList listOfGroupData) 
	{
		this.listOfGroupData = listOfGroupData;
	}
	
	public void setListOfGroupRowData(ArrayList listOfGroupRowData) 
	{
		this.listOfGroupRowData = listOfGroupRowData;
	}
	
	public void setListOfUserProfile(ArrayList listOfUserProfile) 
	{
		this.listOfUserProfile = listOfUserProfile;
	}
	
	public void setVecScripts(Vector vecScripts) 
	{
		this.vecScripts = vecScripts;
	}
	
	public void setVecUserProfile(Vector vecUserProfile) 
	{
		this.vecUserProfile = vecUserProfile;
	}
	
	public void setProjSubProjName(String projSubProjName) 
	{
		this.projSubProjName = projSubProjName;
	}
	
	public void setTableGroupName(JTable tableGroupName) 
	{
		this.tableGroupName = tableGroupName;
	}
	
	public void setTableSchedule(JTable tableSchedule) 
	{
		this.tableSchedule = tableSchedule;
	}
	
	public void setScheduleBy(int scheduleBy)
	{
		this.scheduleBy = scheduleBy;
	}

	public void setCurOpenGpName(String curOpenGpName) 
	{
		this.curOpenGpName = curOpenGpName;
	}
	
	public void setCurGroupData(SchGroupData curGroupData) 
	{
		this.curGroupData = curGroupData;
	}
	
	public void setCurPhaseData(SchPhaseData curPhaseData) 
	{
		this.curPhaseData = curPhaseData;
	}
	
	public void setCurPhaseIndex(int curPhaseIndex) 
	{
		this.curPhaseIndex = curPhaseIndex;
	}
	
	public void setCurGroupIndex(int curGroupIndex) 
	{
		this.curGroupIndex = curGroupIndex;
	}

	
	public void setSType(int sType) 
	{
		this.sType = sType;
	}

	/**
	 * Takes a long, so any fraction the caller holds is lost before the value reaches the double
	 * field; setCumSessions works the same way.
	 */
	public void setCumNumUser(long cumNumUser) 
	{
		Log.debugLog(className, "setCumNumUser", "", "", "Method Called. cumNumUser = " + cumNumUser);
		this.cumNumUser = cumNumUser;
	}

	public void setCumSessions(long cumNumSess)
	{
        this.cumNumSess = cumNumSess;
	}
	
	/**
	 * Unlike addUserToCumUsers, the target total is chosen by the sType argument rather than the
	 * field, so setUsersToLabel can clear the total that belongs to the current mode.
	 */
	public void setCumValue(double value, int sType)
	{
		if(sType == FCU_MODE)
		{
			this.cumNumUser = value;
		}
		else
		{
			this.cumNumSess = value;
		}
	}

	public void setIsCluster(boolean isCluster) 
	{
		this.isCluster = isCluster;
	}

	public void setIsController(boolean isController) 
	{
		this.isController = isController;
	}

	public void setDistributionMode(int distributionMode) 
	{
		this.distributionMode = distributionMode;
	}

	public void setScenType(int scenType) 
	{
		this.scenType = scenType;
	}

	/**
	 * Rewrites the total label from Users, formatted by SchUtility for the given type, together
	 * with the running totals. In mixed mode it sums the group list instead. Nothing changes when
	 * the label is unset, except in the mixed case with no groups. A scenType other than
	 * SIMPLE_TYPE or ADVANCE_TYPE also leaves the text unchanged.
	 */
	public void setUsersToLabel(double Users, int type) 
	{
		SchUtility schUtilObj	= new SchUtility();	
		String NumbrFrmtVUsrs	= schUtilObj.getNumberFormatForInt(Users, type);
		ArrayList listOfGroupData = getListOfGroupData();
        // With no groups, the shown value becomes "0" and the total for the current sType is reset
        // to 0, whatever Users held.
        if(listOfGroupData.size() == 0)
        {
			NumbrFrmtVUsrs = "0";
			setCumValue(0 , getSType());
        }
		// In the non-mixed case, FCU_MODE text counts Virtual Users and FSR_MODE text counts
		// Sessions; a type matching neither writes nothing.
		if (getIsMixedSType() == false) 
		{
			if (lableForTotalUsers != null)
			{
				if(type == FCU_MODE)
				{
					if(getScenType() == SIMPLE_TYPE || getScenType() == ADVANCE_TYPE)//advance and simple
					{
						// Example: SCH_BY_GROUP, cumNumUser 12.0 and open group g1 give "Total: 12
						// Virtual Users ( g1 : <formatted Users> )", the total cut to a long. Any
						// other scheduleBy shows only the formatted Users.
						if (getScheduleBy() == SCH_BY_GROUP)
						lableForTotalUsers.setText("Total: " + (long)getCumNumUser() + " Virtual Users" + " ( " +getCurOpenGpName()+ " : " + NumbrFrmtVUsrs + " )");
						else
							lableForTotalUsers.setText("Total: " + NumbrFrmtVUsrs + " Virtual Users");
					}
				}
				if(type == FSR_MODE)
				{
					if(getScenType() == SIMPLE_TYPE || getScenType() == ADVANCE_TYPE)//advance and simple
					{
						if (getScheduleBy() == SCH_BY_GROUP)
						{
							// getCumValue(getSType()) reads cumNumSess here, since sType is not
							// FCU_MODE in this branch.
							lableForTotalUsers.setText("Total: " + (long)getCumValue(getSType()) + " Sessions" + " ( " +getCurOpenGpName()+ " : " + NumbrFrmtVUsrs + " )");
						}
						else
							lableForTotalUsers.setText("Total: " + NumbrFrmtVUsrs + " Sessions");
					}
				}	
			}
		}
		else
		{
			// In mixed mode, the grand total is rebuilt from every group's getNumVuser rather than
			// from the running totals, and only SCH_BY_GROUP updates the text.
			if(listOfGroupData.size() > 0)
			{
				double completeSum = 0.0;
				// Example: groups holding 10 and 20 give completeSum 30.0, which is printed as
				// "30.0" because it stays a double.
				for(int i = 0; i < this.listOfGroupData.size(); i++)
				{
					SchGroupData temp = (SchGroupData)this.listOfGroupData.get(i);
					double numVusers = temp.getNumVuser();
					completeSum += numVusers;
				}

				if (lableForTotalUsers != null)
				{
					if(type == FCU_MODE)
					{
						if(getScenType() == SIMPLE_TYPE || getScenType() == ADVANCE_TYPE)//advance and simple
						{
							if (getScheduleBy() == SCH_BY_GROUP)
							{
								lableForTotalUsers.setText("Total: " + completeSum + " VUsers/Sessions" + " ( " +getCurOpenGpName()+ " : " + NumbrFrmtVUsrs + " Virtual Users)");
							}
						}
					}
					if(type == FSR_MODE)
					{
						if(getScenType() == SIMPLE_TYPE || getScenType() == ADVANCE_TYPE)//advance and simple
						{
							if (getScheduleBy() == SCH_BY_GROUP)
							{
								lableForTotalUsers.setText("Total: " + completeSum + " VUsers/Sessions" + " ( " +getCurOpenGpName()+ " : " + NumbrFrmtVUsrs + " Sessions)");
							}
						}
					}
				}
			}
			else
			{
				// With no groups in mixed mode, a fixed zero text is written, and the label is not
				// checked for null first.
				lableForTotalUsers.setText("Total: 0 VUsers/Sessions");
			}
		}
	}


	public JLabel getLableForTotalUsers() 
	{
		return lableForTotalUsers;
	}

	public void setLableForTotalUsers(JLabel lableForTotalUsers) 
	{
		this.lableForTotalUsers = lableForTotalUsers;
	}


	public void setProperty(Properties property) 
	{
		this.property = property;
	}
	
	public void setScenName (String scenName) 
	{
		this.scenName = scenName;
	}
	
	public void setViewMode (int viewMode) 
	{
		this.viewMode = viewMode;
	}
	
	public void setUserName (String userName) 
	{
		this.userName = userName;
	}
	
	public void setGroupName (String groupName) 
	{
		this.groupName = groupName;
	}
	
	public void setUserType (String userType) 
	{
		this.userType = userType;
	}

	public void setIsEditable(boolean isEditable) 
	{
		this.isEditable = isEditable;
	}
	
	public void setCurrentRunningDate(Date currentRunningTime) 
	{
		this.currentRunningTime = currentRunningTime;
	}
	
	public void setAreaMsg(JTextArea areaMsg) 
	{
		this.areaMsg = areaMsg;
	}

	public void setTestRun(String testRunNum) 
	{
		this.testRunNum = testRunNum;
	}
	
	public String getTestRun() 
	{
		return this.testRunNum;
	}
	//enables or disables the schedule controls
	public void setEnableDisableCtrl(boolean state)
	{
		getBtnToDelGroup().setEnabled(state);
		getBtnToEditGroup().setEnabled(state);
		getBtnToAddGroup().setEnabled(state);
		getBtnToAddGenerator().setEnabled(state);
		getRadioBtnAdvance().setEnabled(state);
		getRadioBtnSimple().setEnabled(state);
		getRadioBtnAuto().setEnabled(state);
		getRadioBtnNumber().setEnabled(state);
		getRadioBtnPct().setEnabled(state);
		getRadioBtnGroup().setEnabled(state);
		getRadioBtnScenario().setEnabled(state);
		if(state == true)
		{
			// Advanced type scheduled by group cannot use percentage distribution; any other
			// combination enables it again.
			if(getRadioBtnAdvance().isSelected() && getRadioBtnGroup().isSelected())
			{
				getRadioBtnPct().setEnabled(false);
			}
			else
			{
				getRadioBtnPct().setEnabled(true);
			}

			// Simple type cannot use automatic distribution, so that choice is cleared as well as
			// disabled.
			if(getRadioBtnSimple().isSelected())
			{
				getRadioBtnAuto().setSelected(false);
				getRadioBtnAuto().setEnabled(false);
			}
			// Runs last so mixed mode wins over the percentage rule above: it switches scenario
			// scheduling to group, switches percentage to number, and disables both replaced
			// buttons.
			if(getIsMixedSType() == true)
			{
				if(getRadioBtnScenario().isSelected())
				getRadioBtnGroup().setSelected(true);
				getRadioBtnScenario().setEnabled(false);
				if(getRadioBtnPct().isSelected())
					getRadioBtnNumber().setSelected(true);
				getRadioBtnPct().setEnabled(false);
			}
		}
	}
}
