/*
 * Draws a schedule as a JFreeChart time-series chart inside a Swing panel, plotting user or
 * session counts against time of day. createScheduleGraphPanel builds the chart and its
 * ChartPanel. addGroupSeriesToDataSet then turns one group's phases into its own
 * TimeSeriesCollection, with one series per non-start phase that builds, and sets it at a dataset
 * index on the plot. Each phase builder starts from the last point of the previous series in that
 * collection, so phases must be processed in list order, and it writes start and end points back
 * into the phase data. setDataSetAndAxis styles each dataset, and a click on a point thickens its
 * series and remembers its key for later restyling.
 */
package lanneVex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Random;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.chart.event.ChartChangeEvent;
import org.jfree.chart.event.ChartChangeListener;
import org.jfree.chart.event.ChartProgressEvent;
import org.jfree.chart.event.ChartProgressListener;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

import pac1.Bean.Log;
import pac1.Bean.NSColor;

/**
 * Of the listener methods, only mouseClicked and mousePressed have bodies; the chart change,
 * progress, motion, enter, exit and release handlers do nothing.
 */
public class SchGraph extends JPanel implements ChartChangeListener, ChartProgressListener, MouseListener, MouseMotionListener {
	
	private String className = "SchGraph";

	JFreeChart chart = null;
	ChartPanel chartPanel = null;
	private ChartRenderingInfo info; 
	/**
	 * addGroupSeriesToDataSet appends every non-null group here. The phase builders read the last
	 * entry through getLastGroupData, so the group being built must be the most recently added
	 * one.
	 */
	ArrayList listGroupData = new ArrayList();
	public LinkedHashMap mapGroupData = new LinkedHashMap();

	/**
	 * Key of the series last clicked in mouseClicked; setDataSetAndAxis draws any series with this
	 * key at stroke width 2 instead of 1.
	 */
	private String selectedSeriesName = "";

	private double scaleX = 1.0;
	private double scaleY = 1.0;
	
	private TimeSeriesCollection dataSet;
	
	private SchScheduleData schScheduleData;
	
	private SchUtility schUtility = new SchUtility();

	/**
	 * Group names used as legend entries when scheduling by group; entry i takes colour
	 * NSColor.lineColor(i).
	 */
	private ArrayList listOfGpNameInSorted;
	
	public SchGraph(String title, SchScheduleData schScheduleData, ArrayList listOfGpNameInSorted) {
		this.schScheduleData = schScheduleData;
		this.listOfGpNameInSorted = listOfGpNameInSorted;
	}

	
	private XYDataset createDataset() {
		Log.debugLog(className, "createDataset", "", "", "Method Called");
		TimeSeriesCollection dataset = new TimeSeriesCollection();
        // X values are treated as points in time, not as the span of each Millisecond period.
        dataset.setDomainIsPointsInTime(true);
		return dataset;
	}

	
	private int getLastIndexOfSeries(XYDataset dataSet){
		
		// Returns -1 for an empty collection.
		return dataSet.getSeriesCount()-1;
	}
	
	public XYDataset addGroupSeriesToDataSet(SchGroupData schGroupData, JFreeChart chart, int index){
		
		Log.debugLog(className, "addGroupSeriesToDataSet", "", "", "Method Called");
		
		// Each group gets a fresh collection, so the series indexes stored on its phases count
		// from 0 within that group.
		XYDataset dataSet = createDataset();
		// With no group, only the styling and legend for this index are reapplied, with -1 passed
		// for both marker and axis.
		if( schGroupData == null ){
			if(chart != null){
				setDataSetAndAxis(index, chart, -1,-1);
			}	
			return null;
		}else{
			listGroupData.add(schGroupData);		
		}
		
		ArrayList listOfPhases = schGroupData.getListOfPhases();
		SchUtility schUtility = new SchUtility();
		schGroupData.setChart(chart);
		
		
		//Setting initial users
		double initialValue = -1;
		// Scenario schedules start from the cumulative value for the group's SType, and other
		// schedules from the group's own user count. In advance scenarios each ramp-up phase
		// replaces this value with its own count.
		if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO){
			initialValue = schScheduleData.getCumValue(schGroupData.getSType());
		}else{
			initialValue = schGroupData.getNumVuser();
		}
		
		// Holds the position in listOfPhases of the last indefinite run-time phase, or -1 if there
		// is none. setDataSetAndAxis puts the arrow shape on series hasMarker-1.
		int hasMarker = -1;
		for(int i = 0; i < listOfPhases.size(); i ++){
			
			SchPhaseData schPhaseData = (SchPhaseData)listOfPhases.get(i);
			schPhaseData.setChart(chart);
			int phaseType =  schPhaseData.getPhaseType();
			TimeSeries timeSeries = null;			
			if( phaseType == SchPhaseData.PHASE_START){
				//Do not do any thing. 
			}else if( phaseType == SchPhaseData.PHASE_RAMP_UP){
				if(schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE){
					initialValue = schPhaseData.getRampUpNumUser();
				}
				timeSeries = getTimeSeriesForRampUp(dataSet, initialValue, schPhaseData.getRampUpMode(), schPhaseData.getRampUpVuserRate(), schUtility.getTimeInMilliSecFromDate(schPhaseData.getRampUpTimeRate()), schPhaseData.getRampUpInTime(), schPhaseData.getRampUpType(), schGroupData.getStartUpMode(), schGroupData.getRunAfter(), schGroupData.getRunAfterGroup());
			}else if(phaseType == SchPhaseData.PHASE_STABILIZATION){
				// Stabilization reuses the run-time builder; isRunTime false only changes the
				// series name suffix.
				timeSeries = getTimeSeriesForRunTime(dataSet, schPhaseData.getCurNumUser(), schUtility.getTimeInMilliSecFromDate(schPhaseData.getStabilizationTime()), 1, false, schGroupData.getStartUpMode(), schGroupData.getRunAfter(), schGroupData.getRunAfterGroup());
			}else if( phaseType == SchPhaseData.PHASE_RUN_TIME){
				timeSeries = getTimeSeriesForRunTime(dataSet, schPhaseData.getCurNumUser(), schUtility.getTimeInMilliSecFromDate(schPhaseData.getRunTime()), schPhaseData.getRunTimeMode(), true, schGroupData.getStartUpMode(), schGroupData.getRunAfter(), schGroupData.getRunAfterGroup());	
				if(schPhaseData.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY){
					hasMarker = i;
				}
			}else if( phaseType == SchPhaseData.PHASE_RAMP_DOWN){
				timeSeries = getTimeSerieseForRampDown(dataSet, schPhaseData.getRampDownMode(), schPhaseData.getRampDownVuserRate(), schUtility.getTimeInMilliSecFromDate(schPhaseData.getRampDownTimeRate()), schPhaseData.getRampDownNumUser(), schPhaseData.getRampDownInTime());
			}
			
			// A builder that failed gives a null series, which is left out.
			if(phaseType != SchPhaseData.PHASE_START && timeSeries != null){
				((TimeSeriesCollection)dataSet).addSeries(timeSeries);
				// Each phase keeps its series and that series' index in this collection, read from
				// the series count just after the add.
				schPhaseData.setTimeSeries(timeSeries);
				schPhaseData.setSeriesIndex(getLastIndexOfSeries(dataSet));
			}	
		}			
	
		schGroupData.setDataSet((TimeSeriesCollection)dataSet);
		if(chart != null){
			// Replaces whatever dataset was at this index on the plot.
			chart.getXYPlot().setDataset(index, dataSet);
			// Stores the plot's dataset count after the set, which is not necessarily the index
			// passed in.
			schGroupData.setDataSetIndex(chart.getXYPlot().getDatasetCount());
			int axisIndex = 0;
			if(schScheduleData.getIsMixedSType()){// If mix of users and sessions.
				axisIndex = getAxisIndexByGroupSType(schGroupData.getSType());
			}	
			setDataSetAndAxis(index, chart, hasMarker, axisIndex);
		}else{
			// Without a chart the group is recorded at dataset index 0.
			schGroupData.setDataSetIndex(0);
		}	
		return dataSet;	
	}
	
	private int getAxisIndexByGroupSType(int groupSType){
		
		int axisIndex = 0;
		// SType 1 maps to range axis 1, which createChart adds only for mixed schedules; every
		// other value maps to axis 0.
		if(groupSType == 1){
			axisIndex = 1;  
		}
		return axisIndex;
	}
	
	public void clearGraph(JFreeChart chart){
		
		Log.debugLog(className, "clearGraph", "", "", "Method Called.");
		if(chart == null){
			return;
		}	
		XYPlot xyPlot = chart.getXYPlot();
		int dataSetCount = xyPlot.getDatasetCount();		
		Log.debugLog(className, "clearGraph", "", "", "dataSetCount = "+dataSetCount);
		// Series are removed, but each collection stays on the plot at its index with its
		// renderer, so a later setDataset at the same index replaces it.
		for (int i=0; i < dataSetCount; i++) {
			((TimeSeriesCollection)xyPlot.getDataset(i)).removeAllSeries();
		}	
        repaint();
        revalidate();
	}
	
	private TimeSeries getTimeSeriesForRampUp(XYDataset dataSet, double rampUpNumUsers, int rampUpMode, double upNumVuserPerTime, long upTimeRate, Date rampUpInTime, double rampUpType, int startUpMode, Date runAfter, SchGroupData runAfterSchGroupData){
		 
		Log.debugLog(className, "getTimeSeriesForRampUp", "", "", "Method Called. " +
				"rampUpUsers = "+rampUpNumUsers+
				", rampUpMode = "+rampUpMode+
				", upNumVuserPerTime = "+upNumVuserPerTime+
				", upTimeRate = "+upTimeRate+
				", startUpMode = "+startUpMode+
				", runAfter = "+runAfter);
		
		// Start and end points are written to the phase returned by getLastPhaseData, the final
		// entry of the last added group's phase list.
		SchGroupData schGroupData = getLastGroupData();
		SchPhaseData schPhasesData = getLastPhaseData(schGroupData);

		// A random int in the key makes it unlikely that two series of the same group and phase
		// kind share a key.
		Random generator = new Random();
		int randomNumber = generator.nextInt();
		
		org.jfree.data.time.TimeSeries timeseries = new org.jfree.data.time.TimeSeries(schGroupData.getGPName()+" - RampUp"+randomNumber, org.jfree.data.time.Millisecond.class);
		try{
			Date date = null;
			String key = "00:00:00";
			date = schUtility.getDateObjFormString(key);
			int hours = 0;
			int minutes = 0;
			int seconds = 0;
			double value=0.0;
			double rampUp = rampUpNumUsers;
			int milliSeconds = 0;
			
			// -1 when this is the group's first series; the start time then comes from the
			// start-up rule below.
			int seriesIndex = dataSet.getSeriesCount()-1;
			
			if( seriesIndex >=0 ){// then source is Group
				
				int itemIndex = dataSet.getItemCount(seriesIndex)-1;
				String strXVal = dataSet.getX(seriesIndex, itemIndex)+"";
				String strYVal = dataSet.getY(seriesIndex, itemIndex)+"";
				// Continues from the previous series' last point. Its x, in epoch milliseconds, is
				// split into time fields plus a sub-second remainder measured from millisecond 0
				// of that second. Its y becomes the base that rampUpNumUsers is added to. Example:
				// last point 00:05:00.003 at 20 users with rampUpNumUsers 30 gives a start at
				// 00:05:00, milliSeconds 3 and a target of 50.
				date = new Date((long)Double.parseDouble(strXVal));
				seconds = date.getSeconds();
				minutes = date.getMinutes();
				hours = date.getHours();
				Millisecond s = new Millisecond(0, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900);
				milliSeconds =  (int)(date.getTime() - s.getFirstMillisecond());
				
				value=Double.parseDouble(strYVal);
				rampUp = rampUpNumUsers+value;

			}else{// Then source is scenario
				
				// If startUpMode matches none of the three rules, date keeps the parsed 00:00:00
				// time. Only this branch overwrites month and year; the continuing branch keeps
				// the calendar day of the earlier point.
				if(startUpMode == SchPhaseData.START_UP_AFTER_TIME){
					date = runAfter;
				}else if( startUpMode == SchPhaseData.START_UP_AFTER_GROUP){
					date = runAfterSchGroupData.getEndX(); 
				}else if(startUpMode == SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY){
					Date groupStopTime = runAfterSchGroupData.getEndX(); 
					date = schUtility.mergeTwoDateForTime(groupStopTime, runAfter);
				}		
				seconds = date.getSeconds();
				minutes = date.getMinutes();
				hours = date.getHours();
				date.setMonth(0);
				date.setYear(2009);
			}

			// Counts are rounded for long arithmetic. If the per-step rate rounds to 0, the
			// divisions in modes 1 and 4 throw ArithmeticException, and the catch below returns
			// null.
			long rampUpNoOfUser = Math.round(rampUpNumUsers);
			long upNoOfVUser = Math.round(upNumVuserPerTime);

			// Two points 1 ms apart make a vertical step, for example (00:05:00.000, 0) then
			// (00:05:00.001, 50). The gap is needed because addOrUpdate would replace the value at
			// a period that already exists.
			if(rampUpMode == 3){// All users at once
				schPhasesData.setStartX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setStartY(value);
				schPhasesData.setEndX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setEndY(rampUp);	
				timeseries.addOrUpdate(new Millisecond(milliSeconds, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
				timeseries.addOrUpdate(new Millisecond(milliSeconds+1, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), rampUp);
				return timeseries;
				
			}else if(rampUpMode == 4){// Number of users in each time interval
				// Only logged; the loop still runs with the shorter interval.
				if(upTimeRate < SchUtility.ONE_SECOND){
					Log.errorLog(className, "getTimeSeriesForRampUp", "", "", "upTimeRate is coming less than 1000");
				}
				// When one step would exceed the whole ramp, the interval is shrunk in proportion.
				// Example: 60000 ms, 10 users and a rate of 20 give 60000*10/20 = 30000 ms.
				if( rampUpNumUsers < upNumVuserPerTime ){
					upTimeRate = upTimeRate*rampUpNoOfUser/upNoOfVUser;
					Log.debugLog(className, "getTimeSeriesForRampUp", "", "", "upTimeRate is greater than numVuser. upTimeRate = "+upTimeRate);
				}	
				int seconds2 = schUtility.getSecValue(upTimeRate);
				int minutes2 = schUtility.getMinValue(upTimeRate);
				int hours2 = schUtility.getHourValue(upTimeRate);
				// Even steps advance the time, odd steps add users
				for(int i = 0; ; i++){
					// Returns with no points and no end point set when the start is already at or
					// above the target, for example when rampUpNumUsers is 0.
					if(!(value < rampUp)){
						return timeseries;
					}
					if( i != 0 ){
						if( (i%2) == 0 ){
							hours += hours2;
							minutes += minutes2;
							seconds += seconds2;
						}else{
							value += upNumVuserPerTime;
							milliSeconds++;
						}	
						// Clamping lets the last step land exactly on rampUp, so the equality test
						// below can end the loop.
						if(value > rampUp){
							value = rampUp;
						}
					}else{
						schPhasesData.setStartX(date);
						schPhasesData.setStartY(value);
					}	
					// Seconds carry into minutes and minutes into hours; hours are not wrapped.
					if(seconds >= 60){
						int extraMin = seconds/60; // Just to find out how many minutes more.
						minutes += extraMin;
						seconds = seconds%60; // Decimal will get totally neglected.
					}
					if(minutes >= 60){ 
						int extraHrs = minutes/60; // Just to find out how many hours more.
						hours += extraHrs;
						minutes = minutes%60; // Decimal will get totally neglected.
					}
					timeseries.addOrUpdate(new Millisecond(milliSeconds, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
					if(value == rampUp){
						break;
					}	
				}
				// The stored end drops the millisecond offset used in the series points.
				schPhasesData.setEndX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setEndY(value);
			}else if(rampUpMode == 2){// Ramp up within the given time
				schPhasesData.setStartX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setStartY(value);				
				// Draws a straight line from the start to the time mergeTwoDateForTime builds from
				// the start and rampUpInTime.
				Date usingDate = schUtility.mergeTwoDateForTime(date, rampUpInTime);
				schPhasesData.setEndX(usingDate);
				schPhasesData.setEndY(rampUp);	
				timeseries.addOrUpdate(new Millisecond(milliSeconds, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
				timeseries.addOrUpdate(new Millisecond(usingDate), rampUp);
			}else if( rampUpMode == 1){// Ramp up time derived from the user rate
				schPhasesData.setStartX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setStartY(value);
				// Total ramp time is the interval times the number of steps. Example: 50 users at
				// 10 per 30000 ms gives 150000 ms, which is 2 min 30 s after the start.
				long millis = upTimeRate*rampUpNoOfUser/upNoOfVUser;
				Date usingDate = schUtility.getDateObjFromMilliSec(millis);
				Date endDate = schUtility.mergeTwoDateForTime(date, usingDate);
				
				schPhasesData.setEndX(endDate);
				schPhasesData.setEndY(rampUp);
				Log.debugLog(className, "getTimeSeriesForRampUp", "", "", "rampUpUsers = "+rampUpNumUsers+", tillNumUsers = "+rampUp+", value = "+value);
				timeseries.addOrUpdate(new Millisecond(milliSeconds, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
				// A ramp under one second can end in the start's own second. The extra millisecond
				// keeps the end point from replacing the start point.
				if(millis < SchUtility.ONE_SECOND){
					
					timeseries.addOrUpdate(new Millisecond(milliSeconds+1, endDate.getSeconds(), endDate.getMinutes(), endDate.getHours(), endDate.getDate(), endDate.getMonth()+1, endDate.getYear()+1900), rampUp);
				} else{
				
					timeseries.addOrUpdate(new Millisecond(milliSeconds, endDate.getSeconds(), endDate.getMinutes(), endDate.getHours(), endDate.getDate(), endDate.getMonth()+1, endDate.getYear()+1900), rampUp);
				}	
			}else{
				Log.errorLog(className, "getTimeSeriesForRampUp", "", "", "Invalid RampUpMode");
				// An unknown mode yields null, and addGroupSeriesToDataSet then leaves the phase
				// without a series.
				timeseries = null;
			}	
		}catch(Exception err){
			Log.stackTraceLog(className, "getTimeSeriesForRampUp", "", "", "Exception in getTimeSeriesForRampUp()", err);
			timeseries = null;
		}	
		return timeseries;
	}
	
	private TimeSeries getTimeSeriesForRunTime(XYDataset dataSet, double numVuser, long runTime, int runTimeMode, boolean isRunTime, int startUpMode, Date runAfter, SchGroupData runAfterSchGroupData){
		
		Log.debugLog(className, "getTimeSeriesForRunTime", "", "", "Method Called. numVuser = "+numVuser+", runTime = "+runTime+", runTimeMode = "+runTimeMode);
		
		SchGroupData schGroupData = getLastGroupData();
		SchPhaseData schPhasesData = getLastPhaseData(schGroupData);
		
		String s = "- RunTime";
		if(!isRunTime){
			s = "- Stabilize";
		}
		Random generator = new Random();
		int randomNumber = generator.nextInt();
		
		org.jfree.data.time.TimeSeries timeseries = new org.jfree.data.time.TimeSeries(schGroupData.getGPName()+s+randomNumber, org.jfree.data.time.Millisecond.class);
		try{
			int seriesIndex = dataSet.getSeriesCount()-1;
			Date date = null;
			String key = "00:00:00";
			int hours = 0;
			int minutes = 0;
			int seconds = 0;
			double value = 0.0;
			date = schUtility.getDateObjFormString(key);
			// Unlike ramp-up, this also requires the previous series to have at least one item
			// before continuing from it.
			if( seriesIndex >=0 && (dataSet.getItemCount(seriesIndex)-1) > -1){// then source is Group
				
				int itemIndex = dataSet.getItemCount(seriesIndex)-1;
				String strYVal = dataSet.getY(seriesIndex, itemIndex)+"";
				String strXVal = dataSet.getX(seriesIndex, itemIndex)+"";
				date = new Date((long)Double.parseDouble(strXVal));
				value=Double.parseDouble(strYVal);
			}else{
				if(startUpMode == SchPhaseData.START_UP_AFTER_TIME){
					date = runAfter;
				}else if( startUpMode == SchPhaseData.START_UP_AFTER_GROUP){
					date = runAfterSchGroupData.getEndX(); 
				}else if(startUpMode == SchPhaseData.START_UP_AFTER_GROUP_WITH_DELAY){
					Date groupStopTime = runAfterSchGroupData.getEndX(); 
					date = schUtility.mergeTwoDateForTime(groupStopTime, runAfter);
				}	
			}
			seconds = date.getSeconds();
			minutes = date.getMinutes();
			hours = date.getHours();
			// Month and year are overwritten in both branches here.
			date.setMonth(0);
			date.setYear(2009);
			schPhasesData.setStartX(date);
			schPhasesData.setStartY(value);
			// The start point keeps date's milliseconds, while the end point below uses
			// millisecond 0.
			timeseries.addOrUpdate(new Millisecond(date), value);		
			// The Date constructor rolls overflowing fields over, so 00:50:00 plus 20 minutes is
			// stored as 01:10:00.
			schPhasesData.setEndX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours+schUtility.getHourValue(runTime), minutes+schUtility.getMinValue(runTime), seconds+schUtility.getSecValue(runTime)));
			schPhasesData.setEndY(value);
			// The level stays flat: start and end carry the same value.
			timeseries.addOrUpdate(new Millisecond(0, seconds+schUtility.getSecValue(runTime), minutes+schUtility.getMinValue(runTime),hours+schUtility.getHourValue(runTime),date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
			if( runTimeMode == SchPhaseData.RUN_INDEFINITELY ){
				// For indefinite runs, an extra point 2 seconds past the end extends the flat
				// line.
				timeseries.addOrUpdate(new Millisecond(0, seconds+schUtility.getSecValue(runTime)+2, minutes+schUtility.getMinValue(runTime),hours+schUtility.getHourValue(runTime),date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
			}
		}catch(Exception err){
			Log.stackTraceLog(className, "getTimeSeriesForRunTime", "", "", "Exception in getTimeSeriesForRunTime()", err);
			timeseries = null;
		}	
		return timeseries;
	}

	private TimeSeries getTimeSerieseForRampDown(XYDataset dataSet, int rampDownMode, double rampDownVuserRate, long downTimeRate, double rampDownNumUsers, Date rampDownInTime){
		
		Log.debugLog(className, "getTimeSerieseForRampDown", "", "", "Method Called. rampDownNumUsers = "+rampDownNumUsers+", rampDownMode = "+rampDownMode+", rampDownUserRate = "+rampDownVuserRate+", downTimeRate = "+downTimeRate);
		
		SchGroupData schGroupData = getLastGroupData();
		SchPhaseData schPhasesData = getLastPhaseData(schGroupData);
		Random generator = new Random();
		int randomNumber = generator.nextInt();
		
		org.jfree.data.time.TimeSeries timeseries = new org.jfree.data.time.TimeSeries(schGroupData.getGPName()+" - Ramp Down"+randomNumber, org.jfree.data.time.Millisecond.class);
		try{
			// Ramp-down always continues from the last point of the previous series. Without an
			// earlier non-empty series the lookup throws, and the catch returns null.
			int seriesIndex = dataSet.getSeriesCount()-1;
			int itemIndex = dataSet.getItemCount(seriesIndex)-1;
			
			String strXVal = dataSet.getX(seriesIndex, itemIndex)+"";
			String strYVal = dataSet.getY(seriesIndex, itemIndex)+"";
			Date date = new Date((long)Double.parseDouble(strXVal));
			int seconds = date.getSeconds();
			int minutes = date.getMinutes();
			int hours = date.getHours();
			
			date.setMonth(0);
			date.setYear(2009);
			
			Millisecond s = new Millisecond(0, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900);
			int milliSeconds =  (int)(date.getTime() - s.getFirstMillisecond());
			
			double value=Double.parseDouble(strYVal);
			double currentValue = value;
			double rampDown = 0.0;
			// The target is the current level minus rampDownNumUsers, so 50 with 20 gives 30. A
			// value of -1 means a drop to 0.
			if(rampDownNumUsers != -1.0){
				rampDown = currentValue - rampDownNumUsers;
			}
			// Stepping needs an interval of at least one second. Mode 1 with a shorter interval
			// falls through to the straight-line branch that uses rampDownInTime.
			if(rampDownMode == 1 && downTimeRate >= SchUtility.ONE_SECOND){
				int seconds2 = schUtility.getSecValue(downTimeRate);
				int minutes2 = schUtility.getMinValue(downTimeRate);
				int hours2 = schUtility.getHourValue(downTimeRate);
				
				// Even steps advance the time, odd steps remove users
				for(long i = 0; ; i++){
					// Returns with no points when the level is already at or below the target.
					if(!(value > rampDown)){
						return timeseries;
					}
					if( i != 0 ){
						if( (i%2) == 0 ){
							hours += hours2;
							minutes += minutes2;
							seconds += seconds2;
						}else{
							value -= rampDownVuserRate;
							milliSeconds++;
						}
						if(value < rampDown){
							value = rampDown;
						}	
					}else{
						schPhasesData.setStartX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
						schPhasesData.setStartY(value);
					}
					if(seconds >= 60){
						int extraMin = seconds/60; // Just to find out how many minutes more.
						minutes += extraMin;
						seconds = seconds%60; // Decimal will get totally neglected.
					}
					if(minutes >= 60){ 
						int extraHrs = minutes/60; // Just to find out how many hours more.
						hours += extraHrs;
						minutes = minutes%60; // Decimal will get totally neglected.
					}
					timeseries.addOrUpdate(new Millisecond(milliSeconds, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
					if(value <= rampDown){
						break;
					}
				}
				schPhasesData.setEndX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setEndY(value);
			}else if( rampDownMode == 0 ){// All users at once
				schPhasesData.setStartX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setStartY(value);				
				schPhasesData.setEndX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setEndY(rampDown);	
				timeseries.addOrUpdate(new Millisecond(milliSeconds, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), value);
				timeseries.addOrUpdate(new Millisecond(milliSeconds+1, seconds, minutes, hours, date.getDate(), date.getMonth()+1, date.getYear()+1900), rampDown);					
			}else{
				// Any other mode draws a straight line from the current point to the time built
				// from rampDownInTime.
				schPhasesData.setStartX(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds));
				schPhasesData.setStartY(value);
				Date usingDate = schUtility.mergeTwoDateForTime(date, rampDownInTime);
				schPhasesData.setEndX(usingDate);
				schPhasesData.setEndY(rampDown);						
				timeseries.addOrUpdate(new Millisecond(new Date(date.getYear(), date.getMonth(), date.getDate(), hours, minutes, seconds)), value);
				timeseries.addOrUpdate(new Millisecond(usingDate), rampDown);
			}	
		}catch(Exception err){
			Log.stackTraceLog(className, "getTimeSeriesForRunTime", "", "", "Exception in getTimeSeriesForRunTime()", err);
			timeseries = null;
		}	
		return timeseries;
	}

	private SchGroupData getLastGroupData(){
		
		Log.debugLog(className, "getLastGroupData", "", "", "Method Called");
		// Throws IndexOutOfBoundsException while the list is empty. Builders are only reached
		// after addGroupSeriesToDataSet has appended a group.
		return (SchGroupData)listGroupData.get(listGroupData.size()-1);
	}

	private SchPhaseData getLastPhaseData(SchGroupData schGroupData){
		
		Log.debugLog(className, "getLastPhaseData", "", "", "Method Called");
		return (SchPhaseData)schGroupData.getListOfPhases().get( schGroupData.getListOfPhases().size()-1 );		
	}

	private JFreeChart createChart(XYDataset dataset) {
		
		Log.debugLog(className, "createChart", "", "", "Method Called."+" dataSet = "+dataSet);
			
		String y1 = "Virtual Users";
        // FSR_MODE schedules label the main range axis in sessions per minute.
        if(schScheduleData.getSType() == SchScheduleData.FSR_MODE){
        	y1 = "Sessions/Minute";
        }
		
        JFreeChart chart = ChartFactory.createTimeSeriesChart(" ", "Time", y1, dataset, true, true, false);
        chart.setBackgroundPaint(Color.white);
        XYPlot plot = (XYPlot)chart.getPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setDomainGridlinePaint(Color.lightGray);
        plot.setRangeGridlinePaint(Color.lightGray);
        
        // Mixed schedules get a second range axis on the right, used by SType 1 groups, whose
        // range need not include zero.
        if(schScheduleData.getIsMixedSType()){
	        NumberAxis axis2 = new NumberAxis("Sessions/Minute");
	        axis2.setAutoRangeIncludesZero(false);
	        plot.setRangeAxis(1, axis2);
	        plot.setRangeAxisLocation(1, AxisLocation.BOTTOM_OR_RIGHT);
        }	
        
        XYItemRenderer xyitemrenderer = plot.getRenderer();
        if (xyitemrenderer instanceof XYLineAndShapeRenderer) {
            XYLineAndShapeRenderer xylineandshaperenderer = (XYLineAndShapeRenderer)xyitemrenderer;
            // This affects only the default renderer; setDataSetAndAxis later installs a new
            // renderer per dataset index.
            xylineandshaperenderer.setSeriesShapesVisible(0, true);
            xylineandshaperenderer.setSeriesShapesFilled(0, true);
        }
        chart.addChangeListener(this);
        chart.addProgressListener(this);
        chart.setAntiAlias(true);
		return chart;
	}

	private LegendItemCollection getLegendItemCollection(String[] legendItems){
		
		LegendItemCollection lic = new LegendItemCollection();
		Color color = null;
		for(int i = 0; i < legendItems.length; i++){
			
			Log.debugLog(className , "getLegendItemCollection", "", "", "index = "+i+", msg = "+legendItems[i]);			
			// Uses the same colour that setDataSetAndAxis gives every series of dataset index i,
			// so entries match datasets only when the names follow dataset order.
			color =  NSColor.lineColor(i);
			lic.add(new LegendItem(legendItems[i], color));
		}
		return lic;
	}

	public Rectangle2D getScaledDataArea() {
		// info comes from createInitialChart and is null before it runs.
		Insets insets = getInsets();
		Rectangle2D r = info.getPlotInfo().getDataArea();
		// Only the origin is shifted by the panel insets; width and height are taken unchanged.
		double x = r.getX() + insets.left;
		double y = r.getY() + insets.top;
		double width = r.getWidth();
		double height = r.getHeight();
		return new Rectangle2D.Double(x, y, width, height);
	}

	private double xTranslateJava2DToValue(double xJ){
		
		Rectangle2D r = getScaledDataArea();
		ValueAxis a = this.chart.getXYPlot().getDomainAxis();
		// On the DateAxis the result is in epoch milliseconds.
		xJ = a.java2DToValue(xJ, r, RectangleEdge.BOTTOM);
		return xJ;
	}
	
	private double yTranslateJava2DToValue(double yJ){
		
		Rectangle2D r = getScaledDataArea();
		ValueAxis a = chart.getXYPlot().getRangeAxis();
		// Always converts against the primary range axis, even for series mapped to axis 1.
		yJ = a.java2DToValue(yJ, r, RectangleEdge.LEFT);
		return yJ;
	}	
	
	public void setDataSetAndAxis(int index, JFreeChart chart, int hasMarker, int axisIndex){
	
		// A new renderer is built on every call and replaces the dataset's renderer, so all
		// styling is rebuilt from scratch each time.
		XYLineAndShapeRenderer xyLineAndShapeRenderer = new XYLineAndShapeRenderer();
		XYPlot plot = chart.getXYPlot();
		DateAxis dateAxis = (DateAxis)plot.getDomainAxis();
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
	    dateAxis.setDateFormatOverride(sdf1);
	    dateAxis.setAxisLineVisible(false);
	    
	    if(axisIndex == 0){
		    // Users show as whole numbers; FSR_MODE shows two decimals.
		    DecimalFormat decimalFormat = new DecimalFormat("0");
	        String y2 = "Virtual Users";
	        if(schScheduleData.getSType() == SchScheduleData.FSR_MODE){
	        	y2 = "Sessions/Minute";
	        	decimalFormat = new DecimalFormat("0.00");
	        }
	        
	        StandardXYToolTipGenerator toolTipGenerator = new StandardXYToolTipGenerator(
		        "{0} [Time: {1}, "+y2+": {2}]",
		        sdf1, decimalFormat);
		    xyLineAndShapeRenderer.setToolTipGenerator(toolTipGenerator);
	    }else{//Only for Session if mix
		    StandardXYToolTipGenerator toolTipGenerator = new StandardXYToolTipGenerator(
		        "{0} [Time: {1}, Sessions: {2}]",
		        sdf1, new DecimalFormat("0.00"));
		    xyLineAndShapeRenderer.setToolTipGenerator(toolTipGenerator);
	    }	

	    XYDataset tempData = plot.getDataset(index);

		Log.debugLog(className, "setDataSetAndAxis", "", "", "index = "+index+", dataset.getSeriesCount() = "+(tempData != null ? tempData.getSeriesCount() : 0)+", axisIndex = "+axisIndex);
 		if(tempData != null && tempData.getSeriesCount() > 0){
			for(int i = 0; i < tempData.getSeriesCount(); i++){
			
				// All series of one dataset, which is one group, share the colour
				// lineColor(index).
				xyLineAndShapeRenderer.setSeriesPaint(i, NSColor.lineColor(index) );
				
				String s = tempData.getSeriesKey(i).toString();
	            if(selectedSeriesName.equals(s)){
					xyLineAndShapeRenderer.setSeriesStroke(i, new BasicStroke(2f));
	            }else{
					xyLineAndShapeRenderer.setSeriesStroke(i, new BasicStroke(1f));	            	
	            }
				// Arrow shaped marker on the series before the marked run time phase
				if(i == hasMarker-1){
					Polygon polygon = new Polygon();
					polygon.addPoint(-2,6); 
					polygon.addPoint(0,0);
					polygon.addPoint(-2,-6);
					polygon.addPoint(4,0);
					
					xyLineAndShapeRenderer.setSeriesShape(i, polygon);					
				}else{
					xyLineAndShapeRenderer.setSeriesShape(i, new Ellipse2D.Double(-2D, -2D, 4D, 4D));
				}	
	            plot.setRenderer(index, xyLineAndShapeRenderer);
			}
	         // The dataset is mapped to an axis only when it has series.
	         plot.mapDatasetToRangeAxis(index, axisIndex);
		}	
 		plot.getRangeAxis().setAxisLineVisible(false);
 		plot.getRangeAxis().setAutoRangeMinimumSize(1);
 		dateAxis.setVisible(true);
 		// Hides the time axis while dataset 0 has no series.
 		if(plot.getDataset().getSeriesCount() == 0){
 			dateAxis.setVisible(false);
 		}	
  	    SchUtility schUtility = new SchUtility();
  	    // A fixed legend replaces the automatic one: one entry per group name, or a single
  	    // scenario entry.
  	    if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP){
  	    	plot.setFixedLegendItems(getLegendItemCollection(schUtility.getObjArrToStrArr(listOfGpNameInSorted.toArray())));
  	    }else{
  	    	plot.setFixedLegendItems(getLegendItemCollection(new String[]{"Scenario Schedule"}));
  	    }	
	}

	public void chartChanged(ChartChangeEvent chartchangeevent){ }

	public void chartProgress(ChartProgressEvent chartprogressevent) { }

	public void mouseDragged(MouseEvent mouseevent) { }

	public void mouseMoved(MouseEvent mouseevent){ }

	public void mouseClicked(MouseEvent m_evt){ 
		try{
			Insets plotInsets = chartPanel.getInsets();
		    // Removes the panel insets so the point is in the coordinates of the stored rendering
		    // info.
		    double xJ = m_evt.getX() - plotInsets.left;
		    double yJ = m_evt.getY() - plotInsets.top;
		    
		    if(this.info != null){
		        EntityCollection ec = this.info.getEntityCollection();
		        if(ec != null){
		            ChartEntity e = ec.getEntity(xJ, yJ);
			        if(e != null && e instanceof XYItemEntity){ 
		              XYItemEntity series = (XYItemEntity)e;
		              XYDataset dataSet = series.getDataset();
		              int seriesCount = -1;
		              // Resets every series in every dataset to width 1. It also finds the plot
		              // index of the dataset that holds the clicked item, so only that one series
		              // ends up thick.
		              for(int j = 0; j < chart.getXYPlot().getDatasetCount(); j++){  
		            	  XYDataset tempDataSet = chart.getXYPlot().getDataset(j);
		            	  for(int k = 0; k < tempDataSet.getSeriesCount(); k++){
		    					chart.getXYPlot().getRenderer(j).setSeriesStroke(k, new BasicStroke(1f));      		  
		            	  }
		            	  if(tempDataSet.equals(dataSet)){
		            		  seriesCount = j;
		            	  }	  
		              }
                      chart.getXYPlot().getRenderer(seriesCount).setSeriesStroke(series.getSeriesIndex(), new BasicStroke(2f));
		              // Remembering the key lets the next setDataSetAndAxis call keep this series
		              // thick.
		              selectedSeriesName = dataSet.getSeriesKey(series.getSeriesIndex()).toString();
		            }
		        }    
			}
		}catch(Exception err){ }
	}
	
	public void mouseEntered(MouseEvent mouseevent) { }

	public void mouseExited(MouseEvent mouseevent) { }

	public void mousePressed(MouseEvent m_evt){	
	    Insets plotInsets = chartPanel.getInsets();
	    double xJ = m_evt.getX() - plotInsets.left;
	    double yJ = m_evt.getY() - plotInsets.top;
	    this.xTranslateJava2DToValue(xJ);
	    this.yTranslateJava2DToValue(yJ);
	}

	public void mouseReleased(MouseEvent m_evt){ 
	}
	
	public JPanel createScheduleGraphPanel() {
		
		Log.debugLog(className, "createScheduleGraphPanel", "", "", "Method Called.");
		
		// chartPanel only exists after this call, so it must run before the panel is wrapped.
		createInitialChart();
		PanelX scheduleGraphPanelX = new PanelX("Schedule Graph", true);
		return scheduleGraphPanelX.createPanleWithTitleBar(chartPanel);
	}
	
	private void createInitialChart(){
		
		// The chart field is still null here, so addGroupSeriesToDataSet skips plot setup and
		// records dataset index 0. The returned collection becomes the new chart's primary
		// dataset, and the empty SchGroupData joins listGroupData.
		chart = createChart(addGroupSeriesToDataSet( new SchGroupData() ,chart, 0));
	    if( chart == null ){
		    System.out.println("Chart is coming null");
		    chart = createChart(null);			    
	    }
		chartPanel = new ChartPanel(chart){ };
		chartPanel.setMouseZoomable(true);
		chartPanel.addMouseListener(this);
		chartPanel.addMouseMotionListener(this);
		// Keeps the ChartPanel's rendering info object, which the panel fills on painting;
		// getScaledDataArea and mouseClicked read from it.
		this.info = chartPanel.getChartRenderingInfo();
		addMouseListener(this);
		addMouseMotionListener(this);
		// Shares the chart with the schedule data.
		schScheduleData.setChart(chart);
	}	
}
