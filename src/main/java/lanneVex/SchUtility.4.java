package lanneVex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.data.xy.XYDataset;
import pac1.Bean.Log;
import pac1.Bean.TestRunData;

/**
 * Helpers that keep schedule data consistent: user counts and percentages per group, phase name
 * lookup, group ordering, the schedule graph and its moving time line.
 */
public class SchUtility{

	private String className = "SchUtility";
	/**
	 * Method is used to add or remove value from cumValue
	 * @param schScheduleData
	 * @param value - value to be add or subtract in cumValue
	 * @param index - index of group on which action is performed
	 * @param isEdit - flag to specify edit or add(in case false)
	 * @param isForRemove - used to pass flag that this method will be used for remove intentionally 
	 * @return boolean true when success and false when failure in method
	 * */
	public boolean updateNumUserAndPct(SchScheduleData schScheduleData, double value, int index, boolean isEdit, boolean isForRemove) 
	{
		String funNm = "updateNumUserAndPct";
		Log.debugLog(className,funNm,"","","Method Called value = "+value+", index = "+index+", isEdit = "+isEdit+", isForRemove = "+isForRemove);
		try
		{
			// An index outside the group list throws here. The exception is caught below and the
			// method returns false.
			SchGroupData groupData = (SchGroupData) schScheduleData.getListOfGroupData().get(index);
			if(schScheduleData.getScenType() == 0) // Simple Type
			{
				Log.debugLog(className,funNm,"","","Simple Type");
				if(schScheduleData.getScheduleBy() == 0) // Scenario Based
				{
					Log.debugLog(className,funNm,"","","Simple Scenario Based");
					if(schScheduleData.getDistributionMode() == 1) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Simple Scenario Based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
						schScheduleData.setUsersToLabel(schScheduleData.getScenarioData().getNumVuser(), schScheduleData.getSType());
					}
					else // Percentage Mode
					{
						Log.debugLog(className,funNm,"","","Simple Scenario Based percentage mode");
						double cumValue = schScheduleData.getCumValue(schScheduleData.getSType());
						setUsersInPctMode(schScheduleData,cumValue,value,index,isForRemove);
						// The label shows cumValue as read before setUsersInPctMode runs.
						schScheduleData.setUsersToLabel(cumValue, schScheduleData.getSType());
					}
				}
				else // Group Based
				{
					Log.debugLog(className,funNm,"","","Simple Group Based");
					if(schScheduleData.getDistributionMode() == 1) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Simple Group Based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
						// The fraction is truncated for the label: a value of 12.7 shows as 12.
						schScheduleData.setUsersToLabel(new Double(value+"").longValue(), groupData.getSType());
					}
					else // Percentage Mode
					{
						Log.debugLog(className,funNm,"","","Simple Group Based percentage mode");
						double cumValue = schScheduleData.getCumValue(schScheduleData.getSType());
						setUsersInPctMode(schScheduleData,cumValue,value,index,isForRemove);
						schScheduleData.setUsersToLabel(cumValue, groupData.getSType());
					}
				}
			}
			else // Advance Type
			{
				Log.debugLog(className,funNm,"","","Advance Type");
				if(schScheduleData.getScheduleBy() == 0) // Scenario Based
				{
					double cumValue = schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType());
					Log.debugLog(className,funNm,"","","Advance scenario based");
					if(schScheduleData.getDistributionMode() == 1) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Advance scenario based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
					}
					else if(schScheduleData.getDistributionMode() == 2) // Auto Mode
					{
						Log.debugLog(className,funNm,"","","Advance scenario based auto mode");
						setUsersInAutoMode(schScheduleData,index,isEdit,isForRemove);
					}
					else
					{
						Log.debugLog(className,funNm,"","","Advance scenario based percentage mode.");
						setUsersInPctMode(schScheduleData,cumValue,value,index,isForRemove);
					}
					// Re-reads the cumulative value so the label reflects the update just made.
					schScheduleData.setUsersToLabel(schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType()), schScheduleData.getScenarioData().getSType());
				}
				else // group based
				{
					Log.debugLog(className,funNm,"","","Advance group based");
					if(schScheduleData.getDistributionMode() == 1) // Number Mode
					{
						Log.debugLog(className,funNm,"","","Advance group based number mode");
						setUsersInNumberMode(schScheduleData,value,index,isEdit,isForRemove);
						schScheduleData.setUsersToLabel(groupData.getNumVuser(),groupData.getSType());
					}
					else if(schScheduleData.getDistributionMode() == 2) // Auto Mode
					{
						Log.debugLog(className,funNm,"","","Advance group based auto mode");
						setUsersInAutoMode(schScheduleData,index,isEdit,isForRemove);
						schScheduleData.setUsersToLabel(groupData.getNumVuser(),groupData.getSType());
					}
				}
			}
			
			// In scenario-based schedules the phases belong to the scenario data, not to the group
			// at index.
			if(schScheduleData.getScheduleBy() == 0)
			{
				groupData = schScheduleData.getScenarioData();
			}

			// For sType 1, ramp-up (phase type 1) and ramp-down (phase type 4) phases are
			// recomputed after the user count changes. Other phase types are left as they are.
			if(groupData.getSType() == 1) // FSR
			{
				ArrayList temp =  groupData.getListOfPhases();
				for(int i=0;i<temp.size();i++)
				{
					SchPhaseData sPDataToProc = (SchPhaseData)temp.get(i);
					int phaseType = sPDataToProc.getPhaseType();
					if(phaseType == 1) // ramp up
					{
						setRampUpDataForFSR(schScheduleData, groupData, sPDataToProc, sPDataToProc.getRampUpInTime(), sPDataToProc.getRampUpNumSecOrStepsFSR(), sPDataToProc.getRampUpType(), sPDataToProc.getRampUpMode());
					}
					else if(phaseType == 4) // ramp down
					{
						setRampDownDataForFSR(schScheduleData, groupData, sPDataToProc, sPDataToProc.getRampDownInTime(), sPDataToProc.getRampDownNumSecOrStepsFSR(), sPDataToProc.getRampDownType(), sPDataToProc.getRampDownMode());
					}
				}
			}
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className,funNm,"","","Exception in updateNumUserAndPct",e);
			return false;
		}
		return true;
	}

	/**
	 * Method update all phase names.
	 * @param schScheduleData
	 * */
	public void updatePhaseNames(SchScheduleData schScheduleData) 
	{
		String funNm = "updatePhaseNames";
		Log.debugLog(className,funNm,"","","Method Called");
		HashMap mapOfPhaseNames = schScheduleData.getMapOfPhaseNames();
		// The map is rebuilt from scratch on each call. With duplicate phase names, a later group
		// overwrites the earlier entry.
		mapOfPhaseNames.clear();
		if(schScheduleData.getScheduleBy() == 0) // Scenario Based
		{
			for(int i =0;i<schScheduleData.getScenarioData().getListOfPhases().size();i++)
			{
				mapOfPhaseNames.put(((SchPhaseData)schScheduleData.getScenarioData().getListOfPhases().get(i)).getPhaseName(),"Scenario schedule");
			}
		}
		else // Group Based
		{
			for(int i=0; i<schScheduleData.getListOfGroupData().size();i++)
			{
				SchGroupData tempGroupData = (SchGroupData)schScheduleData.getListOfGroupData().get(i);
				for(int j=0;j<tempGroupData.getListOfPhases().size();j++)
				{
					SchPhaseData tempPhaseData = (SchPhaseData)tempGroupData.getListOfPhases().get(j);
					// Each phase is pointed back at its owning group and takes that group's name.
					tempPhaseData.setGroupData(tempGroupData);
					tempPhaseData.setGPName(tempGroupData.getGPName());
					mapOfPhaseNames.put(tempPhaseData.getPhaseName(), tempGroupData.getGPName());
				}
			}
		}
	}
	
	/**
	 * Method is used to change schedule style of a group; its phases are reset to a default start phase
	 * @param schScheduleData
	 * @param sGDData
	 * @param styleMode
	 */
	private void convertGrpSType(SchScheduleData schScheduleData, SchGroupData sGDData,int styleMode) {
		// All existing phases of the group are discarded and replaced by one default start phase.
		ArrayList temp = sGDData.getListOfPhases();
		temp.clear();
		SchPhaseData sPData = createDefaultStartPhase(sGDData, schScheduleData);
		temp.add(sPData);
		if(!schScheduleData.getIsHWMDependent())
		{ 
		}
	}
	
	/**
	 * Updates the GUI
	 * @param schScheduleData
	 */
	public void updateFullGUI(SchScheduleData schScheduleData) 
	{
		String funNm = "updateFullGUI";
		Log.debugLog(className,funNm,"","","Method Called");
		HashMap mapOfPhaseNames = schScheduleData.getMapOfPhaseNames();
		mapOfPhaseNames.clear();
		// Users for every group are recomputed first, then percentages are balanced. Only after
		// that are the graph and tables redrawn from the updated values.
		for(int i=0; i< schScheduleData.getListOfGroupData().size();i++)
		{
			SchGroupData tempGroupData = (SchGroupData)schScheduleData.getListOfGroupData().get(i);
			double pctOrNumSpawnedUsers = -1.0; 
			if(schScheduleData.getScheduleBy() == 1) // Group Based
			{
				for(int j=0;j<tempGroupData.getListOfPhases().size();j++)
				{
					SchPhaseData tempPhaseData = (SchPhaseData)tempGroupData.getListOfPhases().get(j);
					mapOfPhaseNames.put(tempPhaseData.getPhaseName(), tempPhaseData.getGPName());
				}
			}
			// Percentage mode passes the group's percentage as the value, and other modes pass its
			// user count.
			if(schScheduleData.getDistributionMode() == 0) // Percentage Mode
			{
				pctOrNumSpawnedUsers = tempGroupData.getPctUser();
			}
			else
			{
				pctOrNumSpawnedUsers = tempGroupData.getNumVuser();	
			}
			updateNumUserAndPct(schScheduleData,pctOrNumSpawnedUsers,i,true,false);
		}
		balanceUsersInPctMode(schScheduleData);
		updateGraph(schScheduleData);
		resetGroupTable(schScheduleData);
		if(schScheduleData.getScheduleBy() == 0) // Scenario Based
		{
			schScheduleData.setUsersToLabel(schScheduleData.getCumValue(schScheduleData.getScenarioData().getSType()), schScheduleData.getScenarioData().getSType());
			for(int i =0;i<schScheduleData.getScenarioData().getListOfPhases().size();i++)
			{
				mapOfPhaseNames.put(((SchPhaseData)schScheduleData.getScenarioData().getListOfPhases().get(i)).getPhaseName(),"Scenario schedule");
			}
			updateScheduleTable(schScheduleData,schScheduleData.getScenarioData());
		}
		else // Group Based
		{
			SchGroupData group = null;
			if(schScheduleData.getListOfGroupData().size()>0)
			{
				group = schScheduleData.getCurGroupData();
				// With no selected group, the first row is selected and shown.
				if(group == null)
				{
					setSelectedRow(schScheduleData,schScheduleData.getTableGroupName(),0,0);
					group = (SchGroupData)schScheduleData.getListOfGroupData().get(0);
				}
				schScheduleData.setUsersToLabel(group.getNumVuser(), group.getSType());
				updateScheduleTable(schScheduleData,group);
			}
		}
	}

	/**
	 * Method used to update number of users in group
	 * @param numberOfUsersToUpdate
	 * @param schScheduleData
	 * @param isUpdateAll - used to distribute all available users to all groups taking into consideration pct vuser of the group
	 * @param index index of group for which number of users to be updated
	 */
	public void updateNumberOfUsersInGp(double numberOfUsersToUpdate, SchScheduleData schScheduleData, boolean isUpdateAll, int index)
	{
		String funNm = "updateNumberOfUsersInGp";
		try
		{
			double usersAsPerPct = 0;
			double totalUsers = numberOfUsersToUpdate;
			Log.debugLog(className,funNm,"","","Method Called totalUsers = "+totalUsers+", isUpdateAll = "+isUpdateAll+", index = "+index);
			ArrayList listOfGroupData = schScheduleData.getListOfGroupData();
			// With no groups nothing changes, not even the label.
			if(listOfGroupData.size() <= 0)
			{
				return;
			}
			
			int groupType = schScheduleData.getScenarioData().getSType();
			if(isUpdateAll)
			{
				// Outside percentage mode every group gets an equal share. With 3 groups, xT is
				// 33.33, and it overwrites each group's pctUser.
				double xT = 100.0/listOfGroupData.size();
				for(int i=0; i < listOfGroupData.size() ;i++)
				{
					SchGroupData groupData = (SchGroupData)listOfGroupData.get(i);
					usersAsPerPct = getUsersForPct(totalUsers, groupData.getPctUser());
					if(schScheduleData.getDistributionMode() == 0) // Percentage Mode
					{
						usersAsPerPct = getUsersForPct(totalUsers, groupData.getPctUser());
					}
					else // other modes: equal share for every group
					{
						usersAsPerPct = getUsersForPct(totalUsers, xT);
						groupData.setPctUser(xT);
					}

					groupData.setNumVuser(usersAsPerPct);
					groupData.setRowIndex(i);
				}
				schScheduleData.setCumValue(totalUsers, groupType);
				schScheduleData.getScenarioData().setNumVuser(totalUsers);
			}
			else
			{
				Log.debugLog(className,funNm,"","","Simple Group Based Auto mode");
				SchGroupData groupData = (SchGroupData)listOfGroupData.get(index);
				groupData.setNumVuser(totalUsers);
				groupType = groupData.getSType();
				// The cumulative total must be recomputed after this group's count changes and
				// before percentages are derived from it.
				setCumUsers(schScheduleData);
				double cumValue = schScheduleData.getCumValue(groupData.getSType());
				// A lone group always holds 100 percent. Otherwise every group's percentage is
				// recomputed from the new cumulative total.
				if(listOfGroupData.size() == 1)
				{
					groupData.setPctUser(100);
				}
				else
				{
					for(int i=0;i<listOfGroupData.size();i++)
					{
						SchGroupData tempGroupData = (SchGroupData)listOfGroupData.get(i);
						tempGroupData.setPctUser(getPctOfUsers(cumValue, tempGroupData.getNumVuser()));
					}
				}
			}
			schScheduleData.setUsersToLabel(totalUsers,groupType);
			balanceUsersInPctMode(schScheduleData);
			resetGroupTable(schScheduleData);
		}
		catch(Exception e)
		{
			Log.stackTraceLog(className,funNm,"","","Exception in updateNumberOfUsersInGp",e);
		}
	}
	

	public ArrayList getListOfGpInSortedOrder(ArrayList gpData, ArrayList listOfGpNames)
	{
		String funNm = "getListOfGpInSortedOrder";
		Log.debugLog(className,funNm,"","","Method Called");
		// Sorting works on a copy of gpData, but listOfGpNames is reordered in place and must hold
		// the names in the same order as gpData.
		ArrayList sortedArray = new ArrayList(gpData);
		for(int index=0;index<gpData.size();index++)
		{
			SchGroupData groupData = (SchGroupData)gpData.get(index);
			int rowIndex = groupData.getRowIndex();
			Log.debugLog(className,funNm,"","","Group = "+groupData.getGPName()+" for index = "+rowIndex);
			int startupMode = groupData.getStartUpMode();
			if((startupMode == 2) || (startupMode == 3)) // starts after another group
			{
				SchGroupData groupToAdjustRowIndex = groupData.getRunAfterGroup();
				int runAfterIndex = groupToAdjustRowIndex.getRowIndex();
				Log.debugLog(className,funNm,"","","Group = "+groupData.getGPName()+" for index = "+rowIndex+" , run after group = "+groupToAdjustRowIndex.getGPName()+" for index = "+runAfterIndex);
				if(rowIndex < runAfterIndex)
				{
					// A group that starts after another must not be listed above it, so the two
					// swap places in both lists and exchange row indexes. This relies on rowIndex
					// matching each group's position in both lists and on getRunAfterGroup being
					// set for startup modes 2 and 3.
					Collections.swap(sortedArray, rowIndex, runAfterIndex);
					Collections.swap(listOfGpNames, rowIndex, runAfterIndex);
					groupData.setRowIndex(runAfterIndex);
					groupToAdjustRowIndex.setRowIndex(rowIndex);
				}
			}
			else if((rowIndex != 0))
			{
				ArrayList listProcededGrp = groupData.getListProcededGrp();
				if(listProcededGrp.size()>0)
				{
					sortedArray.add(0, groupData);
					listOfGpNames.add(0,groupData.getGPName());
					// Inserting at 0 shifts every entry down by one, so the group's old entry now
					// sits at rowIndex+1. Both lists are edited the same way to keep them
					// index-aligned.
					sortedArray.remove(rowIndex+1);
					listOfGpNames.remove(rowIndex+1);
					// Only the moved group's rowIndex is updated here. Groups it pushed down keep
					// their previous values.
					groupData.setRowIndex(0);
				}
			}
		}
		return sortedArray;
	}
	
	/**
	 * Updates graph
	 * @param schScheduleData
	 */
	public void updateGraph(SchScheduleData schScheduleData)
	{
		String funNm = "updateGraph";
		Log.debugLog(className,funNm,"","","Method Called");
		// Works on a copy of the group names, leaving the schedule's own list as it is.
		ArrayList listOfGroupToBeDrawn = new ArrayList(schScheduleData.getListOfGroupNames());
		ArrayList listOfData = new ArrayList();
		ArrayList drawnArrayList = new ArrayList();
		String[][] loadProfile = null;
		String loadProfileString = "";
		if(schScheduleData.getListOfGroupData().size() == 0)
		{
		}
		else
		{
			loadProfile = getSchedule2DArray(getScheduleStr(schScheduleData));
			drawnArrayList = getSortedGroupArr(listOfGroupToBeDrawn, schScheduleData, loadProfile);
			if(drawnArrayList.size() != 0)
			{
				for(int i=0;i<drawnArrayList.size();i++)
				{
					listOfData.add(getGroupDataByGroupName(schScheduleData, drawnArrayList.get(i).toString().trim()));
				}
			}
		}
		SchGraph graph = 	new SchGraph("test",schScheduleData,drawnArrayList);
		graph.clearGraph(schScheduleData.getChart());	
		if(schScheduleData.getScheduleBy() == 1) // Group Based
		{
			if(listOfData.size() == 0)
			{
				// With no groups, a null series is still added at index 0.
				graph.addGroupSeriesToDataSet(null,schScheduleData.getChart(),0);
			}
			for(int i=0;i<listOfData.size();i++)
			{
				SchGroupData groupData = (SchGroupData)listOfData.get(i);
				graph.addGroupSeriesToDataSet(groupData,schScheduleData.getChart(),i);
				// Restores each drawn group's rowIndex to its position in the schedule's group
				// list.
				groupData.setRowIndex(schScheduleData.getListOfGroupData().indexOf(groupData));
			}
		}
		else // Scenario Based
		{
			graph.addGroupSeriesToDataSet(schScheduleData.getScenarioData(),schScheduleData.getChart(),0);
		}		
	}

	/**
	 * Animates a red vertical line across the x values of every series, starting from currDateTime
	 * in epoch milliseconds.
	 */
	public void setVerticalBar2(JFreeChart chart, Date currDateTime)
	{
		String funNm = "setVerticalBar";
		Log.debugLog(className,funNm,"","","Method Called. currDateTime = "+ currDateTime);
		double oldDataValue = 				-1.0;
		double dataValue = 					-1.0;
		double prevItemDataValue = 			-1.0;
		int loopCounter = 					50;
		XYLineAnnotation annoLine = 	null;
		int sleepTime;
		
		prevItemDataValue = currDateTime.getTime();
		
		Log.debugLog(className,funNm,"","","prevDataValue = "+prevItemDataValue);
		{
			if (prevItemDataValue != -1.0){
				Log.debugLog(className,funNm,"","","Set vertical line first time.");
				annoLine = new XYLineAnnotation(prevItemDataValue, 0, prevItemDataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
				chart.getXYPlot().addAnnotation(annoLine);
			}

			
			for(int cnt_ds = 0; cnt_ds < chart.getXYPlot().getDatasetCount(); cnt_ds++)
			{
				XYDataset xyDataset = chart.getXYPlot().getDataset(cnt_ds);
				for(int i = 0; i < xyDataset.getSeriesCount(); i++)
				{
					for(int j = 0; j<xyDataset.getItemCount(i)-1; j++)
					{
						Log.debugLog(className,funNm,"","","Current data value = "+xyDataset.getX(i,j));
						dataValue = Double.parseDouble(""+xyDataset.getX(i,j));
						double nextDataValue = Double.parseDouble(""+xyDataset.getX(i,j+1));
						double diffBetweenSamples = nextDataValue - dataValue;
						// Each interval between adjacent samples is drawn in loopCounter steps.
						// For samples 10000 ms apart and 50 steps, sleepTime is 200 ms. The count
						// is reset to 50 just after, because the overlap branch below decrements
						// it.
						sleepTime = (int) (diffBetweenSamples / loopCounter);

						loopCounter = 50;
						if (prevItemDataValue != -1.0)
						{
							Log.debugLog(className,funNm,"","","Current dataValue = "+dataValue+", prevDataValue = "+prevItemDataValue+", nextDataValue = "+nextDataValue);
							Log.debugLog(className,funNm,"","","Current dataValue = "+new Date((long)dataValue)+", prevDataValue = "+new Date((long)prevItemDataValue)+", nextDataValue = "+new Date((long)nextDataValue));
							// The given time falls inside this interval. dataValue steps forward
							// until it reaches that time, spending one step each, so the remaining
							// steps cover only the rest of the interval.
							if((dataValue <= prevItemDataValue) && nextDataValue > prevItemDataValue)
							{
								Log.debugLog(className,funNm,"","","Skipping overlap group data.");
								while(dataValue<prevItemDataValue)
								{
									dataValue = dataValue+sleepTime;
									loopCounter--;
								}
							}
							else if ((dataValue>prevItemDataValue) && (nextDataValue>prevItemDataValue))
							{
								Log.debugLog(className,funNm,"","","second condition");
								// The interval starts after the last drawn position, so the steps
								// are spread over the span from that position to the next sample.
								sleepTime = (int) ((nextDataValue - prevItemDataValue ) / loopCounter);
								diffBetweenSamples = nextDataValue - prevItemDataValue;
							}
							else if ((dataValue<prevItemDataValue) && (nextDataValue<prevItemDataValue))
							{
								// The whole interval lies before the given time, so nothing is
								// drawn for it.
								Log.debugLog(className,funNm,"","","last condition");
								dataValue = nextDataValue;
								continue;
							}
							else
							{
								continue;
							}
							
						}
						Log.debugLog(className,funNm,"","","Difference betwen data samples = "+diffBetweenSamples+", sleepTime = "+sleepTime);
						// This blocks the calling thread for about diffBetweenSamples ms per
						// interval. An interrupt is only logged, and the stepping continues.
						for(int cntLC = 0; cntLC < loopCounter; cntLC++)
						{	
							if (annoLine != null){
								// clearAnnotations removes every annotation on the plot, not only
								// the moving line.
								chart.getXYPlot().clearAnnotations()	;
							}
							annoLine = new XYLineAnnotation(dataValue, 0, dataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
							chart.getXYPlot().addAnnotation(annoLine);
							try
					         {
								Thread.sleep(sleepTime);
					         }
					        catch(InterruptedException ie)
							{
								Log.stackTraceLog(className,funNm,"","",  "Exception - ",ie);
					        }
							dataValue = dataValue+sleepTime;
						}
						
						prevItemDataValue = dataValue;
					}
					
				}
			}
		}
		
		if (annoLine != null){
			chart.getXYPlot().clearAnnotations()	;
		}
		
		annoLine = new XYLineAnnotation(dataValue, 0, dataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
		chart.getXYPlot().addAnnotation(annoLine);		
	}

	/**
	 * Moves a red vertical line from currDateTime toward the latest x value on the chart, one
	 * second of chart time per real second. Each position is recorded as the schedule's current
	 * running date. The calling thread is blocked for the whole move.
	 */
	public void setVerticalBar(JFreeChart chart, Date currDateTime, TestRunData testRunData, SchScheduleData schScheduleData)
	{
		String funNm = "setVerticalBar";
		Log.debugLog(className,funNm,"","","Method Called. currDateTime = "+ currDateTime);
		double oldDataValue = 				-1.0;
		double dataValue = 					-1.0;
		double currDataValue = 				-1.0;
		double prevDataValue = 				-1.0;
		
		prevDataValue = currDateTime.getTime();
		
		int loopCounter = 					0;
		XYLineAnnotation annoLine = 	null;
		int sleepTime = 					1000;
		
		boolean needToDrawVBar = 			true;
		
		// find the latest x value over all series
		double maxTime = -1.0; 
		// x values are read through their string form. maxTime stays -1 when the chart has no
		// items.
		for(int cnt_ds = 0; cnt_ds < chart.getXYPlot().getDatasetCount(); cnt_ds++)
		{
			XYDataset xyDataset = chart.getXYPlot().getDataset(cnt_ds);
			for(int i = 0; i < xyDataset.getSeriesCount(); i++)
			{
				for(int j = 0; j<xyDataset.getItemCount(i); j++)
				{
					dataValue = Double.parseDouble(""+xyDataset.getX(i,j));
					if (maxTime < dataValue)
						maxTime = dataValue;
				}
			}
		}
		
		Log.debugLog(className,funNm,"","","prevDataValue = "+prevDataValue);
		if (prevDataValue != -1.0){
			Log.debugLog(className,funNm,"","","Set vertical line first time.");
			annoLine = new XYLineAnnotation(prevDataValue, 0, prevDataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
			chart.getXYPlot().addAnnotation(annoLine);
		}

		currDataValue = prevDataValue;
		if (maxTime > currDataValue)
		{
			// There is one step per 1000 ms of chart time, truncated. For example, currDateTime
			// 30500 ms before maxTime gives 30 steps.
			loopCounter = (int) ((maxTime - currDataValue) / sleepTime);
		}
		else
		{
			// currDateTime is at or after the last sample, so the line is pinned at maxTime and no
			// steps run.
			schScheduleData.setCurrentRunningDate(new Date((long)maxTime));
			annoLine = new XYLineAnnotation(maxTime, 0, maxTime,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
			chart.getXYPlot().addAnnotation(annoLine);
		}
		
		Log.debugLog(className,funNm,"","","sleepTime = "+sleepTime+", maxDataValue = "+maxTime+", currDataValue = "+currDataValue+", loopCounter = "+loopCounter);
		schScheduleData.setCurrentRunningDate(new Date((long)currDataValue));
		for(int cntLC = 0; cntLC < loopCounter; cntLC++)
		{	
			if (currDataValue > maxTime)
			{
				Log.debugLog(className,funNm,"","","CurDataTime is coming more than maxDataValue curTime = "+ new Date((long)currDataValue)+", maxTime = "+ new Date((long)maxTime));
				schScheduleData.setCurrentRunningDate(new Date((long)maxTime));
				annoLine = new XYLineAnnotation(maxTime, 0, maxTime,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
				chart.getXYPlot().addAnnotation(annoLine);
				break;
			}
			// Stopping on test end or pause returns before the final line at maxTime is drawn. The
			// line stays at the last step reached.
			if(testRunData != null && testRunData.isTestRunIsOver())
			{
				Log.debugLog(className,funNm,"","","Test run is over");
				needToDrawVBar = false;
				break;
			}
			else if(testRunData != null && testRunData.testCtrlData.isPaused())
			{
				Log.debugLog(className,funNm,"","","Test run is paused");
				needToDrawVBar = false;
				break;
			}
			try
	         {
				Thread.sleep(sleepTime);
	         }
	        catch(InterruptedException ie)
			{
				Log.stackTraceLog(className,funNm,"","",  "Exception - ",ie);
	        }
			currDataValue = currDataValue+sleepTime;
			if (annoLine != null)
			{
				chart.getXYPlot().clearAnnotations()	;
			}
			schScheduleData.setCurrentRunningDate(new Date((long)currDataValue));
			annoLine = new XYLineAnnotation(currDataValue, 0, currDataValue,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
			chart.getXYPlot().addAnnotation(annoLine);
		}
		
		if(needToDrawVBar == false)
		{
			return;
		}
		
		if (annoLine != null){
			chart.getXYPlot().clearAnnotations();
		}
		
		annoLine = new XYLineAnnotation(maxTime, 0, maxTime,  chart.getXYPlot().getRangeAxis().getUpperBound() , new BasicStroke(1.0f), Color.red);
		chart.getXYPlot().addAnnotation(annoLine);
	}
}
