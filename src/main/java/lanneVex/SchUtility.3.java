package lanneVex;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import pac1.Bean.Log;
import pac1.Bean.rptUtilsBean;

/**
 * Helper methods for the scheduler screens. They validate input with error dialogs, add, edit or
 * re-enable groups, and share users among groups by number, percentage or auto mode. ScheduleBy 0
 * is scenario based and 1 is group based.
 */
public class SchUtility
{
	private String className = "SchUtility";
	
	public boolean isValidDate(Date date)
	{
		int hour, min, sec;
		try
		{
			// Only the time-of-day fields are checked and the date part is ignored. A null date
			// throws, is caught and logged, and returns false without a dialog.
			hour = date.getHours();
			min = date.getMinutes();
			sec = date.getSeconds();
			if(hour == 0 && min == 0 && sec == 0)
			{
				JOptionPane.showMessageDialog(null,"Duration can not be zero.", "ERROR", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		catch (Exception e)
		{
			Log.stackTraceLog(className,"isValidDate","","","Exception in isValidDate()",e);
			return false;
		}
		return true; 
	}
	
	public boolean isValidNumber(double d,String name)
	{
		// This is an exact zero test, so negative values and tiny fractions pass.
		if(d == 0)
		{
			JOptionPane.showMessageDialog(null, name +" can not be zero." ,"ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}		
		return true;
	}
	
	public boolean isValidStepUsers(double numStepUsers,SchScheduleData schSchData,SchGroupData schGpData)
	{
		Log.debugLog(className,"isValidStepUsers","","","Method Called. numStepUsers = "+numStepUsers);
		//scenario based schedule: check against generators used by all groups
		if(schSchData.getScheduleBy() == 0)
		{
			//collect generators assigned to groups; if any group uses ALL then take all selected generators
			ArrayList listOfGenerator=new ArrayList();
			SchGroupData groupData;
			// An ALL group replaces everything collected so far with all selected generators and
			// stops the scan. NA groups are skipped. Other ids are added without duplicates, and
			// the comma-separated pieces are compared as they are, with no trimming.
			for (int i=0;i < schSchData.getListOfGroupNames().size(); i++)
			{
				groupData=getGroupDataByGroupName(schSchData,schSchData.getListOfGroupNames().get(i).toString().trim());
				if(groupData == null)
				{
					Log.errorLog(className,"isValidStepUsers","","","No Group data for the Group name = "+schSchData.getListOfGroupNames().get(i).toString());
					// A missing group fails the check with only a log entry and no dialog.
					return false;
				}
				String idForController = groupData.getIdForController();
				if(idForController.trim().equals("ALL"))
				{
					listOfGenerator.clear();
					//adding all used generator to the listofGenerator
					if(schSchData.getListOfSelectGenerator().contains("|"))
					{
						String arrSelectedGen[]= schSchData.getListOfSelectGenerator().split("\\|");
						for(int j=0;j<arrSelectedGen.length;j++)
						{
							listOfGenerator.add(arrSelectedGen[j]);
						}
					}
					else
					{
						listOfGenerator.add(schSchData.getListOfSelectGenerator());
					}
					break;
				}
				else if (idForController.trim().equals("NA"))
				{
					continue;
				}
				if(idForController.contains(","))
				{
					String arrIdFromController[] = idForController.split(",");
					for(int j=0;j < arrIdFromController.length;j++)
					{
						if(listOfGenerator.contains(arrIdFromController[j]) == false)
						{
							listOfGenerator.add(arrIdFromController[j]);
						}
					}
				}
				else
				{
					if(listOfGenerator.contains(idForController) == false)
					{
						listOfGenerator.add(idForController);
					}
				}
			}
			// If every group is NA the list stays empty and no check is made.
			if(listOfGenerator.size() != 0)
			{
				// For example, three distinct generators with numStepUsers 2 are rejected, and 3
				// or more are accepted.
				if((numStepUsers < listOfGenerator.size()))
				{
					JOptionPane.showMessageDialog(null,"Number of " + schGpData.getStrToShow() + " should be greater than or equal to number of used Generator(s) in the scenario Group(s)." ,"ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		//Check for only current open group
		else 
		{
			String idForController = schGpData.getIdForController().trim();
		    // A single id that is neither comma-separated nor ALL is not checked here.
		    if(idForController.equals("") == false)
			{
				if(idForController.contains(","))
				{
					String arrIdFromController[] = idForController.split(",");
					if(numStepUsers < arrIdFromController.length)
					{
						JOptionPane.showMessageDialog(null,"Number of " + schGpData.getStrToShow() + " should be greater than or equal to number of used Generator(s) for Group "+ schSchData.getCurOpenGpName(),"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
				//If All generator is selected then check for load 
				else if(idForController.equals("ALL"))
				{					
					// A list with no "|" splits into one element, so ALL with one generator needs
					// at least 1.
					String arrSelectedGen[] = schSchData.getListOfSelectGenerator().split("\\|");
					if(numStepUsers < arrSelectedGen.length)
					{
						JOptionPane.showMessageDialog(null,"Number of " + schGpData.getStrToShow() + " should be greater than or equal to number of used Generator(s) for Group "+ schSchData.getCurOpenGpName(),"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;						
					}
				}
			}
		}
		return true;		
	}
	
	/*****************************************************************************************
	Purpose		: To convert Object array to string array
	Parameter	: Object[] - object array
	Return 		: String[] - string array 
	******************************************************************************************/
	public String[] getObjArrToStrArr(Object[] objArray)
	{
		//converting obj array to string array
		int len = objArray.length;
		// toArray into a String[] throws ArrayStoreException if any element is not a String.
		// Elements are never converted with toString.
		ArrayList list = new ArrayList(Arrays.asList(objArray));
        String[] temp = (String[])list.toArray(new String[len]);  
        return temp;
	}
	
	public void setScheduleByScenario(SchScheduleData schSchData,boolean isEnabled)
	{
		Log.debugLog(className,"setScheduleByScenario","","","Method Called. enableGrpButton = "+isEnabled);
		if(schSchData.getRadioBtnScenario().isSelected() == false)
		{
			schSchData.getRadioBtnScenario().setSelected(true);
		}
		schSchData.setScheduleBy(0);
		schSchData.getPanelForSchedule().setTitle("Global Schedule");
		SchGroupData schedulerData = schSchData.getScenarioData();
		Log.debugLog(className,"setScheduleByScenario","","","Phase list size of scenario data = "+schedulerData.getListOfPhases().size());
		// Default scenario phases are rebuilt only when the scenario has none and at least one
		// group exists.
		if(schedulerData.getListOfPhases().size() == 0 && schSchData.getListOfGroupData().size() > 0)
		{
			schSchData.setScenarioData(createDefaultGpData(schSchData,"Scenario Schedule",schedulerData,schSchData.getScenType()));
		}
		// With no groups there is nothing to schedule, so the phases are cleared and the phase and
		// group buttons are disabled.
		if(schSchData.getListOfGroupData().size() == 0)
		{
			schedulerData.getListOfPhases().clear();
			schSchData.getBtnToAddPhase().setEnabled(false);
			schSchData.getBtnToDeletePhase().setEnabled(false);
			schSchData.getBtnToMoveDownPhase().setEnabled(false);
			schSchData.getBtnToMoveUpPhase().setEnabled(false);
			schSchData.getBtnToEditPhase().setEnabled(false);
			schSchData.getBtnToDelGroup().setEnabled(false);
			schSchData.getBtnToEditGroup().setEnabled(false);
		}
		if(schSchData.getRadioBtnGroup().isSelected() == true)
		{
			schSchData.getRadioBtnGroup().setSelected(false);
		}
		schSchData.getRadioBtnGroup().setEnabled(isEnabled);

		// Cumulative users must be current before auto mode spreads them or the scenario numVuser
		// is taken from them.
		setCumUsers(schSchData);
		// unless in auto mode, set schedulerData.numUser = CumUsers(Current scheduleType)
		if(schSchData.getDistributionMode() == 2)
		{
			setUsersInAutoMode(schSchData,0,false,false);
			// The group table is reset before row 0 is selected so the selection lands on the
			// refreshed rows.
			resetGroupTable(schSchData);
			if(schSchData.getTableGroupName().getRowCount() > 0)
				setSelectedRow(schSchData,schSchData.getTableGroupName(),0,0);
		}
		else
		{
			schedulerData.setNumVuser(schSchData.getCumValue(schedulerData.getSType())); //setting CumUsers as numUsers to schedulerData
		}
		updatePhaseNames(schSchData);
		updateScheduleTable(schSchData, schSchData.getScenarioData());
	}
	
	
	public void setScheduleByGroup(SchScheduleData schSchData)
	{
		SchGroupData scheduleData;
		SchGroupData schedulerData;
		for(int i=0; i < schSchData.getListOfGroupData().size(); i++)
		{
			scheduleData =(SchGroupData) schSchData.getListOfGroupData().get(i);
			// A group with one phase or fewer gets default phases before group mode shows it.
			if(scheduleData.getListOfPhases().size() <= 1)
			{
				createDefaultGpData(schSchData,scheduleData.getGPName(),scheduleData,schSchData.getScenType());
			}
		}		
		//Total CumUsers is counted in setCumUSers() for group mode
		setCumUsers(schSchData);
		// This is set after the totals are computed and before setUsersInAutoMode runs, which
		// branches on it.
		schSchData.setScheduleBy(1);
		// This stays null when there are no groups, and updateScheduleTable then receives null.
		schedulerData = null;
		if(schSchData.getListOfGroupData().size() > 0)
		{
			schedulerData = (SchGroupData) schSchData.getListOfGroupData().get(0);
			schSchData.setCurOpenGpName(schedulerData.getGPName());
			schSchData.getPanelForSchedule().setTitle("Group Schedule for: '"+ schSchData.getCurOpenGpName() +"'");
			// The label reads getCurGroupData(), which this method does not change.
			schSchData.setUsersToLabel(schSchData.getCurGroupData().getNumVuser(), schSchData.getCurGroupData().getSType());
		}
		if(schSchData.getDistributionMode() == 2)
		{
			// The auto-mode total is the sum of each group's high-water mark. For example, peaks
			// of 50 and 30 store 80 as the cumulative value.
			double totalUsers = 0;
			for(int i=0; i < schSchData.getListOfGroupData().size(); i++)
			{
				scheduleData  = (SchGroupData) schSchData.getListOfGroupData().get(i);
				double numUsers = getNumUsersForGpAsHWM(scheduleData.getListOfPhases());
				totalUsers = totalUsers + numUsers ;
			}
			schSchData.setCumValue(totalUsers,schSchData.getSType()); // set total users of all groups

			setUsersInAutoMode(schSchData, 0,false,false);
		}
		if(schSchData.getTableGroupName().getRowCount() > 0)
		{
			setSelectedRow(schSchData,schSchData.getTableGroupName(),0,0);
		}
		updateScheduleTable(schSchData, schedulerData);
		// When scenType is 1, or sType is 2, the pct radio is cleared, and number is selected only
		// when the distribution mode is 0.
		if(schSchData.getScenType() == 1)
		{
			if(schSchData.getDistributionMode() == 0)
			{
				schSchData.getRadioBtnNumber().setSelected(true);
			}
			schSchData.getRadioBtnPct().setSelected(false);
		}
		else
		{
			/*** change phase durations of scenario data to time ***/
			changeDurationToTime(schSchData.getScenarioData().getListOfPhases());
		}	
		
		if(schSchData.getSType() == 2)
		{
			if(schSchData.getDistributionMode() == 0)		
			{
				schSchData.getRadioBtnNumber().setSelected(true);
			}
			schSchData.getRadioBtnPct().setSelected(false);
		}
		resetGroupTable(schSchData);
		updatePhaseNames(schSchData);
	}	
	
	
	public boolean addOrEditGroup(SchScheduleData schSchData,String gpName,String idForController,int schedulerType,String userProfile,int type,String script ,String url,double numUser,int id,int rowIndexForCBS,boolean isCBS,boolean isEdit)
	{
	    // A null tempSchData makes an edit act on the current group.
	    return addOrEditGroup(schSchData,gpName,idForController,schedulerType,userProfile,type,script ,url,numUser,id,rowIndexForCBS,isCBS,isEdit,null);
	}
	
	/**
	 * There are three paths: isCBS true only re-enables the group at rowIndexForCBS, isEdit false
	 * appends a new group, and otherwise the stored group is edited.
	 */
	public boolean addOrEditGroup(SchScheduleData schSchData,String gpName,String idForController,int schedulerType,String userProfile,int type,String script ,String url,double numUser,int id,int rowIndexForCBS,boolean isCBS,boolean isEdit,SchGroupData tempSchData)
	{
		Log.debugLog(className,"addOrEditGroup","","","Method Called. groupName = "+gpName+", idForController =  "+idForController+", userProfile = "+userProfile+", type = "+type+", script = "+script+", url = "+url+", numQuantity = "+numUser+", id = "+id+", scenarioType = "+schedulerType+", rowIndex = "+rowIndexForCBS+", isForEnable = "+isCBS+", isEdit = "+isEdit);
		try
		{
			SchPhaseData schPhaseData;
			SchGroupData scenarioData = null;
			//if this is the first group added and schedule is scenario based then set scenario data from it
			boolean isCurGdFirst = false;
			SchGroupData scheduleData ;
			if(isCBS == false)
			{
				if(isEdit == false)
				{
					//first set schedulerType as group type
					SchGroupData schedulerData = new SchGroupData();
					schedulerData.setSType(schedulerType);
					
					//adding new group. got data of default added group when added to first group
					if(schSchData.getListOfGroupData().size() == 0)
					{
						// The first group sits in the list while its defaults are built. It is
						// removed again before the final add so it is not listed twice.
						schSchData.getListOfGroupData().add(schedulerData);
						schedulerData = createDefaultGpData(schSchData,gpName,schedulerData,schSchData.getScenType());
						isCurGdFirst = true;
					}
					else
						schedulerData = createDefaultGpData(schSchData,gpName,schedulerData,schSchData.getScenType());

					// After the add above, only isCurGdFirst can make this true.
					if(schSchData.getListOfGroupData().size() == 0 || isCurGdFirst)
					{
						//adding first group in which set params of first group to main scenario group of Phase based
						if(schSchData.getScheduleBy() == 0)
						{
							SchGroupData scenarioSchedulerData = new SchGroupData();
							scenarioSchedulerData.setSType(schedulerType);
							Log.debugLog(className, "addOrEditGroup", "", "", "List is empty setting current added group to scenrio data");
							scenarioData = createDefaultGpData(schSchData,"Scenario Schedule",scenarioSchedulerData,schSchData.getScenType());
							schSchData.setScenarioData(scenarioData);
						}
					}
					//changing name of first phase name to gpName with "Start"
					if(schSchData.getScheduleBy() == 0)
					{
						schPhaseData=(SchPhaseData) schedulerData.getListOfPhases().get(0);
						// For example, group "Login" gives "LoginStart", with no separator.
						schPhaseData.setPhaseName(gpName+"Start");
					}
					if(isCurGdFirst)
						schSchData.getListOfGroupData().remove(0);
					// The new group's row is the list size before the append, so it always goes
					// last.
					rowIndexForCBS = schSchData.getListOfGroupData().size();
					schSchData.getListOfGroupData().add(schedulerData);
					schSchData.getListOfGroupNames().add(gpName);
					schSchData.setCurGroupData(schedulerData);
					scheduleData = schedulerData;
				}
				else	//in case when Edit group is called
				{
					if(tempSchData == null)
					{
						scheduleData = schSchData.getCurGroupData();
						rowIndexForCBS =schSchData.getCurGroupData().getRowIndex();
					}
					else
					{
						scheduleData = tempSchData;
						rowIndexForCBS =scheduleData.getRowIndex();
					}
					Log.debugLog(className,"addOrEditGroup","","","In Edit Mode Group name = "+scheduleData.getGPName()+", rowIndex = "+scheduleData.getRowIndex()+", Num User = "+scheduleData.getNumVuser()+", Percentage = "+scheduleData.getPctUser()); 
					// The stored row index must be within the list or this throws and the method
					// returns false.
					schSchData.getListOfGroupData().set(rowIndexForCBS,scheduleData);
					schSchData.getListOfGroupNames().set(rowIndexForCBS, gpName);
					//When Group is renamed replace group name in all its phase names
					String prevGroupName = scheduleData.getGPName();
					if(prevGroupName.equals(gpName) == false)
					{
						for(int i=0;i < scheduleData.getListOfPhases().size(); i++)
						{
							schPhaseData = (SchPhaseData) scheduleData.getListOfPhases().get(i);
							schPhaseData.setPhaseName(rptUtilsBean.replace(schPhaseData.getPhaseName(), prevGroupName, gpName));
						}
						updatePhaseNames(schSchData);
					}
					// A group whose schedule type changed in a mixed-type scenario gets its phases
					// rebuilt. When HWM dependent, its users start at 0.
					if(schSchData.getIsMixedSType() && scheduleData.getSType() != schedulerType)
					{
						/***When previous scheduleType of This Group is different than that of current scheduleType
						 * so as check for change users/pct to the newStype***/
						scheduleData.setSType(schedulerType);
						scheduleData = createDefaultGpData(schSchData,gpName,scheduleData,schSchData.getScenType());
						if(schSchData.getIsHWMDependent())
							numUser = 0;//set 0 user for now and call updateNumUser
					}
				}
				scheduleData.setGPName(gpName);
				scheduleData.setIdForController(idForController);
				scheduleData.setSType(schedulerType);
				scheduleData.setUserProfile(userProfile);
				scheduleData.setType(type);
				scheduleData.setScript(script);
				scheduleData.setUrl(url);
				scheduleData.setId(id);
				scheduleData.setRowIndex(rowIndexForCBS);	
				//set as enabled when group added for first time in list
				scheduleData.isEnabled = true;
			}
			else
			{
				//only enable the group at the given row
				scheduleData = (SchGroupData)schSchData.getListOfGroupData().get(rowIndexForCBS);
				scheduleData.isEnabled = true;
			}
			schSchData.getRadioBtnGroup().setEnabled(true);
			//enabling button compulsary
			schSchData.getBtnToDelGroup().setEnabled(true);
			schSchData.getBtnToEditGroup().setEnabled(true);
			//updating Num/ pct User for current Group
			updateNumUserAndPct(schSchData,numUser,rowIndexForCBS,isEdit,false);
			
			//balance group users in percentage mode
			balanceUsersInPctMode(schSchData);
			// With a single group, the table shows the scenario data in scenario mode or the group
			// itself in group mode. Otherwise only the graph is redrawn.
			if(schSchData.getListOfGroupData().size() == 1)
			{
				//set table with this gd/scenario data for first group added
				if(schSchData.getScheduleBy() == 0)
				{
					updateScheduleTable(schSchData, schSchData.getScenarioData());
				}
				else
				{
					updateScheduleTable(schSchData, scheduleData);
				}
			}
			else
			{
				updateGraph(schSchData);		 
			}
			Log.debugLog(className,"addOrEditGroup","","","Group name = "+scheduleData.getGPName()+", rowIndex = "+scheduleData.getRowIndex()+", Num User = "+scheduleData.getNumVuser()+", Percentage = "+scheduleData.getPctUser());			
			resetGroupTable(schSchData);			
			setSelectedRow(schSchData,schSchData.getTableGroupName(),rowIndexForCBS,0);			
		}
		
		catch(Exception e)
		{
			// Any exception returns false, and changes made before it stay in place.
			Log.stackTraceLog(className,"addOrEditGroup","","","Exception in addOrEditGroup()",e);
			return false;	
		}
		
		return true;
	}
	
	public String getNumberFormatForPct(double value)
	{
		// This rounds the exact binary value half-even to two places and always shows two
		// decimals. For example, 50 becomes "50.00" and 0.125 becomes "0.12".
		BigDecimal bd = new BigDecimal(value);
		bd =bd.setScale(2,BigDecimal.ROUND_HALF_EVEN);
		String str = bd.toString();
		return (str);
	}
	
	public String getNumberFormatForInt(double value, int schType)
	{
		Log.debugLog(className,"getNumberFormatForInt","","","Method Called. value = "+value+", sType = "+schType);
		NumberFormat formatter = null;
		// Type 0 uses the US format with grouping and up to three fraction digits, so 1234.5 gives
		// "1,234.5". Other types always show two decimals, giving "1,234.50".
		if(schType == 0)
		{
			formatter = NumberFormat.getInstance(Locale.US);
		}
		else
		{
			formatter = new DecimalFormat ("#,###,##0.00");
		}
		try
		{
			String num = formatter.format(value);
			return (num);
		}
		catch(Exception e)
		{
			return (value+"");
		}
	}
	
	public double getPctOfUsers(double curCumUsers,double numUsers)
	{
		// The guard returns 0 instead of dividing by zero. For example, cum 200 with 50 users
		// gives 25.0.
		if(curCumUsers == 0)
			return 0;
		double tmpCumUsers = new Double(curCumUsers+"");
		double tmpNumUsers = new Double(numUsers+"");
		double output = (tmpNumUsers*100/tmpCumUsers);
		return (output);	
	}
	
	//return number of users for given percentage
	public double getUsersForPct(double curCumUsers, double pct)
	{
		// The result is not rounded, so fractional users can occur. For example, 200 at 25% gives
		// 50.0.
		if(curCumUsers == 0)
			return 0;
		double output = (curCumUsers*pct/100);
		return (output);
	}
	
	public int getIntValueFromSpinner(JSpinner spinner)
	{
		Object value=spinner.getValue();
		int integerValue=-1;
		// A Long is narrowed to int. Any value that is neither Long nor Integer throws
		// ClassCastException, so -1 is never returned.
		if(value instanceof Long)
		{
			integerValue=(int)(((Long)(value)).longValue());
		}
		else
		{
			integerValue=((Integer)(value)).intValue();
		}
		return (integerValue);
	}

	public void setGPDataAsPerScenType(SchScheduleData schSchData)
	{
		Log.debugLog(className,"setGPDataAsPerScenType","","","Method Called.");
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		SchGroupData gData;
		for(int i=0; i < listOfGroupData.size(); i++)
		{
			gData = listOfGroupData.get(i);
			createDefaultGpData(schSchData,gData.getGPName(),gData,schSchData.getScenType());
		}
		// The scenario data is rebuilt only when groups exist. Otherwise its phases are emptied.
		if(listOfGroupData.size() > 0)
			createDefaultGpData(schSchData,schSchData.getScenarioData().getGPName(),schSchData.getScenarioData(),schSchData.getScenType());
		else
			schSchData.getScenarioData().getListOfPhases().clear();
	}
	
	/** This Method return rowIndex of 1st enabled group&return -1 when no group Enable in table else gpRowIndex
	*/
	public int getRowOfFirstEnabledGroup(SchScheduleData schSchData)
	{
		try
		{
			int gpRowIndex = -1;
			ArrayList<SchGroupData> list = schSchData.getListOfGroupData();
			for(int gpIndex = 0; gpIndex < list.size(); gpIndex++)
			{
				if(list.get(gpIndex).isEnabled)
				{
					gpRowIndex = gpIndex;
					break;
				}
			}
			// The result is -1 when no group is enabled or the list is empty.
			return (gpRowIndex);
		}
		catch (Exception e)
		{
			Log.stackTraceLog(className,"getRowOfFirstEnabledGroup","","","Exception in getRowOfFirstEnabledGroup()",e);
			return (-1);
		}
	}
	
	private void setUsersInNumberMode(SchScheduleData schSchData,double numUsers,int rowIndex,boolean isEdit,boolean isCBS)
	{
		Log.debugLog(className,"setUsersInNumberMode","","","Method Called. value = "+numUsers+", index = "+rowIndex+", isForRemove = "+isCBS+", isEdit = "+isEdit);
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		if(listOfGroupData.size() == 0)
			return;
		// rowIndex must be valid whenever the list is non-empty.
		SchGroupData schGpData = listOfGroupData.get(rowIndex);
		double cumUsers = -1;
		if(isCBS)
		{
			Log.debugLog(className,"setUsersInNumberMode","","","Called for remove group, removing users from cumUsers = "+schGpData.getNumVuser());
			//removing current group user from cumUsers
			schSchData.removeUserFromCumUsers(schGpData.getNumVuser());
			listOfGroupData.remove(schGpData);
			schSchData.getListOfGroupNames().remove(schSchData.getCurOpenGpName());
		}
		else if(isEdit)
		{
			//removing current group user from cumUsers
			schSchData.removeUserFromCumUsers(schGpData.getNumVuser());
		}
		
		if(isCBS == false)
		{
			//adding current group user to cumUsers
			schSchData.addUserToCumUsers(new Double(numUsers+""));
		}
		
		if(isCBS == false)
		{
			schGpData.setNumVuser(new Double(numUsers+""));
		}
		
		// A lone remaining group always holds 100%.
		if(listOfGroupData.size() == 1)
		{
			Log.debugLog(className,"setUsersInNumberMode","","","Group data list size is one");
			schGpData = listOfGroupData.get(0);
			schGpData.setPctUser(100);
			schGpData.setRowIndex(0);
		}
		else
		{
			// Each percentage is relative to the cumulative value of that group's own sType. Row
			// indexes are renumbered to match list positions after a removal.
			for(int r=0; r < listOfGroupData.size(); r++)
			{
				schGpData = listOfGroupData.get(r);
				cumUsers = schSchData.getCumValue(schGpData.getSType());
				schGpData.setPctUser(getPctOfUsers(cumUsers, schGpData.getNumVuser()));
				schGpData.setRowIndex(r);
			}
		}
		
		/** this is phase based so set curCumUsers in phase based in to its numUsers**/
		if(schSchData.getScheduleBy() == 0)
		{
			// In scenario mode the scenario's numVuser follows the cumulative total.
			cumUsers = schSchData.getCumValue(schSchData.getScenarioData().getSType());
			schSchData.getScenarioData().setNumVuser(cumUsers);
		}
		Log.debugLog(className,"setUsersInNumberMode","","","Current cumUsers = "+cumUsers+", current NumUsers in Group '"+schGpData.getGPName()+"' = "+schGpData.getNumVuser());
	}
	
	
	private void setUsersInPctMode(SchScheduleData schSchData,double usersExcludingCurG,double numPct,int rowIndex,boolean isCBS)
	{
		Log.debugLog(className,"setUsersInPctMode","","","Method Called. totalUsers = "+usersExcludingCurG+", pct = "+numPct+", index = "+rowIndex);
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		if(listOfGroupData.size() == 0)
			return ;
		SchGroupData schGpData = listOfGroupData.get(rowIndex);
		// Removal here leaves the cumulative users untouched, unlike number and auto mode.
		if(isCBS)
		{
			Log.debugLog(className,"setUsersInPctMode","","","Called for remove group");
			listOfGroupData.remove(schGpData);
			schSchData.getListOfGroupNames().remove(schSchData.getCurOpenGpName());
		}
		else
		{
			schGpData.setPctUser(numPct);
			// For example, 300 users at 20% give 60.
			schGpData.setNumVuser(getUsersForPct(usersExcludingCurG, numPct));
		}
	}

	private void setUsersInAutoMode(SchScheduleData schSchData,int rowIndex,boolean isEdit,boolean isCBS)
	{
		Log.debugLog(className,"setUsersInAutoMode","","","Method Called.  index = "+rowIndex+", isEdit = "+isEdit+", isForRemove = "+isCBS);
		ArrayList<SchGroupData> listOfGroupData = schSchData.getListOfGroupData();
		if(listOfGroupData.size() == 0)
			return;
		SchGroupData schGpData = listOfGroupData.get(rowIndex);
		if(isCBS)
		{
			Log.debugLog(className,"setUsersInAutoMode","","","Called To remove Group");
			if(schSchData.getScheduleBy() == 1)
				schSchData.removeUserFromCumUsers(schGpData.getNumVuser());
			listOfGroupData.remove(schGpData);
			schSchData.getListOfGroupNames().remove(schSchData.getCurOpenGpName());
		}	
		double pct = 0;
		int totalGroups = listOfGroupData.size();
		if(schSchData.getScheduleBy() == 0)
		{
			Log.debugLog(className,"setUsersInAutoMode","","","Scenario Based schedule");
			// Scenario mode splits the users equally. For example, 3 groups get 33.33…% each, with
			// users equal to cum × pct / 100. If no group is left, no row is updated.
			pct =(double)100 / (double)totalGroups;
			Log.debugLog(className,"setUsersInAutoMode","","","pctForGroup = "+pct);
			for(int i=0; i < totalGroups; i++)
			{
				schGpData = listOfGroupData.get(i);
				schGpData.setNumVuser(getUsersForPct(schSchData.getCumValue(schGpData.getSType()), pct));
				schGpData.setPctUser(pct);
				schGpData.setRowIndex(i);
			}	
		}
		else
		{
			Log.debugLog(className,"setUsersInAutoMode","","","Group Based schedule");
			if(isCBS == false && isEdit == false)
				schGpData.setNumVuser(0);
			for(int i=0; i < totalGroups; i++)
			{
				schGpData = listOfGroupData.get(i);
				// Group mode takes each group's users from its phase high-water mark, and its
				// percentage from the cumulative value of its sType.
				double numUsers = getNumUsersForGpAsHWM(schGpData.getListOfPhases());
				schGpData.setNumVuser(numUsers);
				schGpData.setPctUser(getPctOfUsers(schSchData.getCumValue(schGpData.getSType()), numUsers)); 
				schGpData.setRowIndex(i);
			}
		}
	}
}
