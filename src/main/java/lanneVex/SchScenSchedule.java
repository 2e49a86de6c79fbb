/*
 * Builds a Swing panel with three radio-button sets: schedule type (simple/advance), schedule by
 * (scenario/group) and distribution (percentage/numbers/auto). It also reacts to changes in those
 * buttons. createSchedulePanel creates the buttons and hands each one to the shared
 * SchScheduleData so other code can reach them. It sets each button's starting selection and
 * enabled state from that data. itemStateChanged dispatches on the button's action command,
 * updates the data through SchUtility, and then re-applies the enable rules. createSchedulePanel
 * must run before any event is handled, because the radio fields are null until it does.
 */
package lanneVex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import pac1.Bean.Log;

public class SchScenSchedule implements ItemListener {
	/**
	 * Used as the class tag in every Log.debugLog call.
	 */
	private String className = "SchScenSchedule";
	private JRadioButton radioScen;
	private JRadioButton radioGrp;
	private JRadioButton radioSimple;
	private JRadioButton radioAdvance;
	private JRadioButton radioPct;
	private JRadioButton radioNumber;
	private JRadioButton radioAuto;
	PanelX panelX;
	/**
	 * Shared schedule model: it holds the current scenario type, schedule-by choice, distribution
	 * mode and view mode, and the buttons that the rest of the schedule screen reads and toggles.
	 */
	private SchScheduleData schScheduleData;

	public SchScenSchedule(PanelX panelX, SchScheduleData schScheduleData ) {
		super();
		this.panelX = panelX;
		this.schScheduleData = schScheduleData;
	}
	public JPanel createSchedulePanel() {

		JPanel panelMain = new JPanel();

		// Only wraps panelMain in a titled frame at the end; the controls themselves are laid out
		// in panelMain.
		PanelX panel = new PanelX("Scenario schedule options", true);

		GridBagLayout gbl_panelMain = new GridBagLayout();
		gbl_panelMain.columnWidths = new int[]{7};
		panelMain.setLayout(gbl_panelMain);

		final JPanel panelScheduleType = new JPanel();
		panelScheduleType.setLayout(new GridBagLayout());
		GridBagConstraints gbc_panelScheduleType = new GridBagConstraints();
		gbc_panelScheduleType.anchor = GridBagConstraints.WEST;
		gbc_panelScheduleType.gridy = 0;
		gbc_panelScheduleType.gridx = 0;
		panelMain.add(panelScheduleType, gbc_panelScheduleType);

		// gridx 1 puts this button right of the "Schedule Type" label, which is added later at
		// gridx 0; GridBagLayout places by grid cell, not by the order components are added.
		radioSimple = new JRadioButton();
		GridBagConstraints gbc_radioSimple = new GridBagConstraints();
		gbc_radioSimple.insets = new Insets(0, 0, 0, 13);
		gbc_radioSimple.gridy = 0;
		gbc_radioSimple.gridx = 1;
		panelScheduleType.add(radioSimple, gbc_radioSimple);

		radioAdvance = new JRadioButton();

		GridBagConstraints gbc_radioAdvance = new GridBagConstraints();
		gbc_radioAdvance.gridx = 2;
		gbc_radioAdvance.gridy = 0;
		panelScheduleType.add(radioAdvance, gbc_radioAdvance);

		final JLabel label = new JLabel();
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.insets = new Insets(0, 0, 0, 10);
		gbc_label.gridy = 0;
		gbc_label.gridx = 0;
		panelScheduleType.add(label, gbc_label);
		label.setText("Schedule Type");

		final JPanel panelScheduleBy = new JPanel();
		panelScheduleBy.setLayout(new GridBagLayout());
		GridBagConstraints gbc_panelScheduleBy = new GridBagConstraints();
		gbc_panelScheduleBy.insets = new Insets(0, 0, 10, 0);
		gbc_panelScheduleBy.anchor = GridBagConstraints.WEST;
		gbc_panelScheduleBy.gridy = 1;
		gbc_panelScheduleBy.gridx = 0;
		panelMain.add(panelScheduleBy, gbc_panelScheduleBy);

		final JLabel label_2 = new JLabel();
		label_2.setText("Schedule By");
		GridBagConstraints gbc_lblScheduleBy = new GridBagConstraints();
		gbc_lblScheduleBy.anchor = GridBagConstraints.WEST;
		gbc_lblScheduleBy.gridx = 0;
		gbc_lblScheduleBy.gridy = 0;
		gbc_lblScheduleBy.insets = new Insets(0, 0, 0, 22);
		panelScheduleBy.add(label_2, gbc_lblScheduleBy);

		radioScen = new JRadioButton();
		schScheduleData.setRadioBtnScenario(radioScen);
		GridBagConstraints gbc_radioScen = new GridBagConstraints();
		gbc_radioScen.gridx = 1;
		gbc_radioScen.gridy = 0;
		gbc_radioScen.insets = new Insets(0, 0, 0, 2);
		panelScheduleBy.add(radioScen, gbc_radioScen);

		radioGrp = new JRadioButton();
		schScheduleData.setRadioBtnGroup(radioGrp);
		GridBagConstraints gbc_radioGrp = new GridBagConstraints();
		gbc_radioGrp.gridx = 2;
		gbc_radioGrp.gridy = 0;
		gbc_radioGrp.insets = new Insets(0, 0, 0, 0);
		panelScheduleBy.add(radioGrp, gbc_radioGrp);

		// The wording follows the service type: users by default, session rate for FSR_MODE, both
		// for MIXED_MODE.
		String distributeText= "Distribute users across groups";
		if(schScheduleData.getSType()==SchScheduleData.FSR_MODE) {
			distributeText = "Distribute session rate across groups";
		}
		else if(schScheduleData.getSType()==SchScheduleData.MIXED_MODE) {
			distributeText = "Distribute users/session rate across groups";
		}
		
		final JLabel lblrd_2 = new JLabel();
		lblrd_2.setText(distributeText);
		GridBagConstraints gbc_lblrd_2 = new GridBagConstraints();
		gbc_lblrd_2.gridy = 2;
		gbc_lblrd_2.gridx = 0;
		gbc_lblrd_2.insets = new Insets(0, 0, 5, 0);
		gbc_lblrd_2.anchor = GridBagConstraints.WEST;
		panelMain.add(lblrd_2, gbc_lblrd_2);

		final JPanel panelRadioDistribution = new JPanel();
		panelRadioDistribution.setLayout(new GridBagLayout());
		GridBagConstraints gbc_panelRadioDistribution = new GridBagConstraints();
		// Rows 3 and 4 hold no components, and GridBagLayout gives empty rows no height, so this
		// panel sits directly under the distribute label.
		gbc_panelRadioDistribution.gridy = 5;
		gbc_panelRadioDistribution.gridx = 0;
		panelMain.add(panelRadioDistribution, gbc_panelRadioDistribution);

		radioPct = new JRadioButton();
		schScheduleData.setRadioBtnPct(radioPct);
		GridBagConstraints gbc_radioPct = new GridBagConstraints();
		gbc_radioPct.gridy = 0;
		gbc_radioPct.gridx = 0;
		panelRadioDistribution.add(radioPct, gbc_radioPct);

		radioNumber = new JRadioButton();
		GridBagConstraints gbc_radioNumber = new GridBagConstraints();
		panelRadioDistribution.add(radioNumber, gbc_radioNumber);

		radioAuto = new JRadioButton();
		GridBagConstraints gbc_radioAuto = new GridBagConstraints();
		panelRadioDistribution.add(radioAuto, gbc_radioAuto);
		// Simple scenarios start with Auto mode unavailable; itemStateChanged turns it on and off
		// as the type changes.
		if(schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
			radioAuto.setEnabled(false); // auto mode is only enabled when the scenario is in advance mode
		}
		// Percentage distribution starts disabled when scheduling by group for a mixed service
		// type.
		if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
			if(schScheduleData.getIsMixedSType()) {
				radioPct.setEnabled(false);
			}
		}
		// It is likewise disabled for an advance scenario scheduled by group, matching the rule
		// itemStateChanged re-applies after every event.
		if(schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) { //Advance Scenario
			if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
				radioPct.setEnabled(false);
			}
		}
		// The groups are formed before setRadioButtonProperty selects anything, so selecting one
		// button of a set clears the others in that set.
		final ButtonGroup buttonGroup_1 = new ButtonGroup();
		buttonGroup_1.add(radioScen);
		buttonGroup_1.add(radioGrp);
		final ButtonGroup buttonGroup_2 = new ButtonGroup();
		buttonGroup_2.add(radioAdvance);
		buttonGroup_2.add(radioSimple);



		final ButtonGroup buttonGroup_3 = new ButtonGroup();
		buttonGroup_3.add(radioPct);
		buttonGroup_3.add(radioNumber);
		buttonGroup_3.add(radioAuto);




		panelMain.setSize( new Dimension(200, 500));

		// Each call sets the label and the action command that itemStateChanged switches on. It
		// preselects the button from the data and attaches the listener last, so this initial
		// selection fires no events.
		setRadioButtonProperty(radioScen, "Scenario", "scen", (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO));
		schScheduleData.setRadioBtnScenario(radioScen);

		setRadioButtonProperty(radioGrp, "Group", "grp", (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP));
		schScheduleData.setRadioBtnGroup(radioGrp);

		setRadioButtonProperty(radioAdvance, "Advance", "advance", (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE));
		schScheduleData.setRadioBtnAdvance(radioAdvance);

		setRadioButtonProperty(radioSimple, "Simple",  "simple", (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE));
		schScheduleData.setRadioSimple(radioSimple);

		setRadioButtonProperty(radioPct, "By percentage",  "pct",(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE));
		schScheduleData.setRadioBtnPct(radioPct);

		setRadioButtonProperty(radioNumber, "By numbers", "num", (schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE));
		schScheduleData.setRadioBtnNumber(radioNumber);

		setRadioButtonProperty(radioAuto, "Auto mode", "auto", (schScheduleData.getDistributionMode() == SchScheduleData.AUTO_MODE));
		schScheduleData.setRadioBtnAuto(radioAuto);

		// With no groups, By Group is disabled unless the service type is mixed.
		if(schScheduleData.getListOfGroupData().size()<=0) {
			if(schScheduleData.getIsMixedSType()) { // Radio Button By Group will always be selectable for mixed service type.
				// Do nothing.
			}
			else {
				radioGrp.setEnabled(false);
			}
		}
		// Listeners are already attached at this point. Selecting radioGrp or radioNumber here
		// fires itemStateChanged, which writes the schedule-by and distribution choices back into
		// the data.
		if(schScheduleData.getIsMixedSType()) { // Mixed
			radioScen.setEnabled(false);
			radioGrp.setSelected(true); // By Group is always the default for mixed service type.
			if(radioPct.isSelected()) {
				radioNumber.setSelected(true);
			}
			radioPct.setEnabled(false);
		}

		return panel.createPanleWithTitleBar(panelMain);
	}

	/**
	 * A false isSelected leaves the button's current state alone rather than deselecting it.
	 */
	private void setRadioButtonProperty(JRadioButton radioButton, String text, String AC, boolean isSelected ) {

		radioButton.setText( text );
		radioButton.setActionCommand( AC );
		if(isSelected) {
			radioButton.setSelected( isSelected );
		}
		// In RUNTIME_MODE or VIEW_MODE every button set up here is read-only, though it still gets
		// the listener.
		if(schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE || schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE){
			radioButton.setEnabled(false); // Disabled in these view modes
		}
		radioButton.addItemListener( this );
	}

	/**
	 * simpleOrAdvance is 0 for simple and 1 for advance, as the callers pass it. Returns false,
	 * with the data unchanged, when the user declines the dialog; returns true after the type
	 * switch is applied.
	 */
	public boolean eventSchedule(int simpleOrAdvance) {

		Log.debugLog(className, "eventSchedule", "", "", "Method Called. simpleOrAdvance = " + simpleOrAdvance);

		int confirmDialog = JOptionPane.showConfirmDialog(null, "Changing 'Schedule type' option will remove all schedule.\r\nContinue ?", "Change schedule type option", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if( confirmDialog !=  JOptionPane.YES_OPTION) {
			return false;
		}

		// The new type must be stored before setGPDataAsPerScenType, which rebuilds group data
		// according to it.
		schScheduleData.setScenType(simpleOrAdvance);

		SchUtility schUtility = new SchUtility();
		schUtility.setGPDataAsPerScenType(schScheduleData);

		if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP){
			SchGroupData curGrpData = schScheduleData.getCurGroupData();
			schUtility.updateScheduleTable(schScheduleData,curGrpData);
			// When scheduling by group, advance mode allows no percentage distribution, and simple
			// mode allows it again.
			if(simpleOrAdvance == 1){
				radioPct.setEnabled(false);
			}else{
				radioPct.setEnabled(true);
			}
		}else{
			SchGroupData scenarioData = schScheduleData.getScenarioData();
			//Convert the phase durations to time before the phase data is cleared
			if(simpleOrAdvance==0){ // simple mode
				// do nothing
			}
			else { // advance mode.
				schUtility.changeDurationToTime( scenarioData.getListOfPhases() );
			}

			// The scenario-level table is refreshed only when at least one group exists.
			if ( schScheduleData.getListOfGroupData().size() > 0 ) {
				schUtility.updateScheduleTable(schScheduleData,scenarioData);
			}

			radioPct.setEnabled(true);
		}
		// Phase names are cleared on every type change; the listener calls updatePhaseNames
		// afterwards to rebuild them.
		schScheduleData.getMapOfPhaseNames().clear();
		// Simple mode disables adding, deleting and moving phases. In advance mode only Add can be
		// enabled, and only when groups exist; Edit is disabled too.
		if ( simpleOrAdvance == 0 ) {
			schScheduleData.getBtnToAddPhase().setEnabled( false );
			schScheduleData.getBtnToDeletePhase().setEnabled( false );
			schScheduleData.getBtnToMoveUpPhase().setEnabled( false );
			schScheduleData.getBtnToMoveDownPhase().setEnabled( false );
		}
		else {
			schScheduleData.getBtnToDeletePhase().setEnabled( false );
			schScheduleData.getBtnToMoveUpPhase().setEnabled( false );
			schScheduleData.getBtnToMoveDownPhase().setEnabled( false );
			if ( schScheduleData.getListOfGroupData().size() > 0 ) {
				schScheduleData.getBtnToAddPhase().setEnabled( true );
			}
			else {
				schScheduleData.getBtnToAddPhase().setEnabled( false );
			}
			schScheduleData.getBtnToEditPhase().setEnabled( false );
		}

		return true;

	}

	@Override
	public void itemStateChanged(ItemEvent arg0) {

		// Every button registered with this listener is a JRadioButton, so the cast holds.
		JRadioButton rb = (JRadioButton) arg0.getSource();
		if ( rb != null)
		{
			SchUtility schUtil = new SchUtility();

			String strAC = rb.getActionCommand();
			Log.debugLog(className, "itemStateChanged", "", "", "Event for - " + strAC);

			if(strAC.equals( "advance" )) {
				if ( rb.isSelected() ) {
					if ( schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE ) {
						// Already in advance mode, nothing to do.
					}
					else {
						// If the user declines, radioSimple is reselected with its listener
						// removed. Otherwise that selection would trigger eventSchedule(0) and a
						// second confirmation dialog.
						if ( !eventSchedule( 1 ) )
						{
							radioSimple.removeItemListener(this);
							radioSimple.setSelected( true );
							radioSimple.addItemListener(this);
						}
						else {

							// Percentage is not allowed for advance scheduling by group, so a
							// percentage selection falls back to numbers.
							if ( schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP ) {
								if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) {
									radioNumber.setSelected( true );
								}
								radioPct.setSelected( false );
							}
							radioAuto.setEnabled(true); // auto mode is only enabled when the scenario is in advance mode
							schUtil.updatePhaseNames(schScheduleData);
						}
					}
				}

			} else if(strAC.equals( "simple" )) {

				if ( rb.isSelected() ) {

					if ( schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE ) {
						// Already in simple mode, nothing to do.
					}
					else {

						// Mirror of the advance case: radioAdvance is restored silently when the
						// user declines.
						if ( !eventSchedule( 0 ) ) {
							radioAdvance.removeItemListener(this);
							radioAdvance.setSelected( true );
							radioAdvance.addItemListener(this);

						}
						else {
							radioAuto.setEnabled(false); // auto mode is only enabled when the scenario is in advance mode
							// Auto is advance-only, so a simple scenario falls back from auto to
							// numbers.
							if(radioAuto.isSelected()) {
								radioNumber.setSelected( true );
							}
							schUtil.updatePhaseNames(schScheduleData);
						}
					}
				}

			} else if(strAC.equals( "grp" )){
				if ( rb.isSelected() ) {
					schUtil.setScheduleByGroup(schScheduleData);
				}
			} else if(strAC.equals( "scen" )){
				if ( rb.isSelected() ) {
					schUtil.setScheduleByScenario(schScheduleData,true);
					// The schedule-by value is recorded only after setScheduleByScenario has run
					// with the true flag.
					schScheduleData.setScheduleBy(SchScheduleData.SCH_BY_SCENARIO);
				}
			} else if(strAC.equals( "pct" )){
				if ( rb.isSelected() ) {
					// The mode is stored first because setCumUsers and updateFullGUI read it to
					// recompute cumulative users and redraw.
					schScheduleData.setDistributionMode(SchScheduleData.PCT_MODE);
					schUtil.setCumUsers(schScheduleData);
					schUtil.updateFullGUI(schScheduleData);
				}
			} else if(strAC.equals( "num" )){
				if ( rb.isSelected() ) {
					schScheduleData.setDistributionMode(SchScheduleData.NUM_MODE);
					schUtil.setCumUsers(schScheduleData);
					schUtil.updateFullGUI(schScheduleData);
				}
			} else if(strAC.equals( "auto" )){
				if ( rb.isSelected() ) {
					SchGroupData curSchGStateData = null;
					boolean isScenario = true;
					int grpRowIndex = -1;
					// Auto mode sets every group's users from the HWM. It then pushes the current
					// row's user count into the table: the scenario row when scheduling by
					// scenario, otherwise the selected group's row (isScenario false).
					schScheduleData.setDistributionMode(SchScheduleData.AUTO_MODE);
					schUtil.setNumUsersInAllGroupAsPerHWM(schScheduleData);
					if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
						curSchGStateData = schScheduleData.getScenarioData();
					}
					else {
						curSchGStateData = schScheduleData.getCurGroupData();
						isScenario = false;
					}
					// With no current data, grpRowIndex stays -1 and no table update is made.
					if ( curSchGStateData != null ) {
						grpRowIndex = curSchGStateData.getRowIndex();
						double newUsers = curSchGStateData.getNumVuser();
						schUtil.updateNumberOfUsersInGp(newUsers, schScheduleData, isScenario, grpRowIndex);
					}
				}
			}

			// Runs after every event: percentage is disabled exactly when both Advance and Group
			// are selected.
			if ( radioAdvance.isSelected() && radioGrp.isSelected() ) {

				radioPct.setEnabled( false );

			} else {

				radioPct.setEnabled( true );
			}
			// For mixed service types, Advance is allowed only when scheduling by group, switching
			// back to Simple otherwise. Percentage is always moved to numbers and disabled.
			if(schScheduleData.getIsMixedSType()){ //Mixed
				if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
					if(radioAdvance.isSelected()) {
						radioSimple.setSelected(true);
					}
					radioAdvance.setEnabled(false);

				}else {					
					radioAdvance.setEnabled(true);
				}
				if(radioPct.isSelected()) {
					radioNumber.setSelected(true);
				}
				radioPct.setEnabled(false);
			}

			// Only percentage mode in a simple scenario highlights the total-users label in blue,
			// with a tooltip built from the scenario data. Any other combination resets it to
			// black with no tooltip.
			if ( (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) && (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE)) {
				this.schScheduleData.getLableForTotalUsers().setForeground(Color.BLUE);
				String stringToSet = "Set number of " + this.schScheduleData.getScenarioData().getStrToShow();	
				this.schScheduleData.getLableForTotalUsers().setToolTipText(stringToSet);
			}
			else {
				this.schScheduleData.getLableForTotalUsers().setForeground(Color.BLACK);
				this.schScheduleData.getLableForTotalUsers().setToolTipText(null);
			}
		}

	}

}
