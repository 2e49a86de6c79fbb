/*
 * Edits a duration as whole days plus a time of day, using a day-count spinner and an HH:mm:ss
 * time spinner side by side. The day count is stored as day-of-month minus one. Both setValue
 * forms build a Date whose day-of-month is the count plus one, and getValue reverses this.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pac1.Bean.Log;

public class SpinnerX extends JPanel implements ChangeListener {
	JSpinner spinnerForTime;
	JSpinner spinnerForDay;
	String className = "SpinnerX";
	
	public static final int MAX_HOURS = 24;
	
	public SpinnerX() {
		Date initDate = new Date(2009, 0, 1, 0, 0, 0);

        SpinnerDateModel timeSpinnerModel = new SpinnerDateModel(initDate, null, null, Calendar.HOUR_OF_DAY );
		spinnerForTime = new JSpinner( timeSpinnerModel );
        JSpinner.DateEditor timeEditor = new JSpinner.DateEditor( spinnerForTime, "HH:mm:ss" );
        spinnerForTime.setEditor(timeEditor);
		
		
		SpinnerNumberModel spinnerModel = new SpinnerNumberModel( 0, 0, 10000, 1);
		spinnerForDay = new JSpinner( spinnerModel );
		((JSpinner.DefaultEditor)spinnerForDay.getEditor()).getTextField().setEditable(true);
		
		setLayout(new BorderLayout(5, 5));
		spinnerForDay.setPreferredSize(new Dimension(45,20));
		add(spinnerForDay, BorderLayout.WEST);
		add(new JLabel( "days and" ));
		add(spinnerForTime, BorderLayout.EAST);
	}
	

	public SpinnerX(int days, int hours, int minutes) {
		this();
	}

	
	protected void setValue(Date dateToSet) {
		// Only the day of month is used, so a Date on the 3rd shows 2 days.
		setValue(dateToSet.getDate(), dateToSet.getHours(), dateToSet.getMinutes(), dateToSet.getSeconds()); 
	}

	protected void setValue(String dateToSet) {
		try {
			// At least three colon-separated parts are needed. A missing part or a non-number is
			// caught below and only logged, so both spinners stay unchanged. For example,
			// "30:15:00" gives date 2 and hours 6, so the day spinner shows 1.
			String[] hhmmss = dateToSet.split(":");
			setValue(1, Integer.parseInt( hhmmss[0]), Integer.parseInt( hhmmss[1]), Integer.parseInt( hhmmss[2]));
		} catch (Exception ex) {
			Log.stackTraceLog(className, "setValue", "", "", "Exception in setValue ", ex);
		}
	}

	@SuppressWarnings("deprecation")
	private void setValue(int date, int hours, int minutes, int seconds) {
		Log.debugLog(className, "setValue", "", "", "Method Called. " + 
				"date = " + date 
				+ ", hours = " + hours
				+ ", minutes = " + minutes
				+ ", seconds = " + seconds);
		// Starts from the current date and time. Only the day, hours, minutes and seconds are
		// overwritten, so the year and month come from now.
		Date newTimeValue = new Date();
		
		// Whole days in the hours are added to the passed day: 50 hours on date 1 gives date 3
		// and hours 2, shown as 2 days. Exactly 24 gives 1 day and hour 0.
		if( hours >= MAX_HOURS ) {
			date = date + hours / MAX_HOURS;
			hours = hours % MAX_HOURS;
		}
		Log.debugLog(className, "setValue", "", "", "date = " + date + ", hours = " + hours);
		newTimeValue.setDate(date);
		newTimeValue.setHours(hours);
		newTimeValue.setMinutes(minutes);
		newTimeValue.setSeconds(seconds);
		
		spinnerForTime.setValue(newTimeValue);
		spinnerForDay.setValue( new Integer(date - 1));

	}
	
	public Date getValue() {
		java.util.Date myspinnerDate = (java.util.Date) spinnerForTime.getValue();
		// A day count of 2 becomes day-of-month 3, which matches the minus one in setValue.
		myspinnerDate.setDate( (Integer)spinnerForDay.getValue() + 1);
	    return (myspinnerDate);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
	}
	
    
    @Override
    public void setEnabled(boolean b) {
        // JPanel does not pass its enabled state to child components, so each spinner is set
        // directly.
        super.setEnabled(b);
        spinnerForDay.setEnabled(b);
        spinnerForTime.setEnabled(b);
    }



	
}
