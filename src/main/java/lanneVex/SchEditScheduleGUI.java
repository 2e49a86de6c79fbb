/*
 * Builds and drives a modal Swing dialog that edits one phase of a load schedule, or inserts a new
 * phase after the selected one. The constructor builds all five phase panels at once, picking FCU
 * or FSR layouts for the ramp panels and, when editing, loading the current phase's values.
 * showWindow or showAddWindow then mounts one panel between an upper bar and OK/Cancel buttons.
 * actionPerformed handles every control: radio buttons and check boxes only toggle which inputs
 * are enabled. On OK, Previous or Next, an event method infers the chosen mode from those enabled
 * flags, validates the input, and updates the phase list, schedule table and graph.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JSpinner.DateEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;

import pac1.Bean.Log;

public class SchEditScheduleGUI implements ActionListener {
	/**
	 * Used only as the class tag passed to the Log calls.
	 */
	private String className = "SchEditScheduleGUI";
	private JDialog dialog;
	private JOptionPane optionPane;
	private JPanel panelStartGp; // For group phase
	private JPanel panelRampUp;// For Ramp up phase
	private JPanel panelStabilization; // For stabilization
	private JPanel panelRunTime;// For run time phase
	private JPanel panelRampDown;// For Ramp down phase
	/**
	 * Whichever panel is mounted in the add dialog, so the phase-type combo can remove it before
	 * mounting the next one; showAddWindow starts it at panelRampUp.
	 */
	private JPanel prevPanel; // for the add dialog
	/**
	 * It also decides, in every create method, whether controls are loaded from getCurPhaseData,
	 * and in every event method whether the existing phase object is updated or a new SchPhaseData
	 * is inserted.
	 */
	private boolean isForEdit = false; // true when an existing phase is edited
	/**
	 * When true, a successful save keeps the dialog open, and a failed save returns before any
	 * navigation so the user stays on the phase that failed.
	 */
	private boolean isEventForOkCalled = false; // true when prev / next triggered the save
	/**
	 * Holds the five panels in the order of the *_PANEL constants, so listPanel.get(winType) is
	 * the mounted panel; Previous/Next replace entries with rebuilt panels, and the add combo maps
	 * its index i to entry i+1.
	 */
	private ArrayList listPanel = new ArrayList(); // list holding panels
	/**
	 * Panel indices. showWindow compares a phase's getPhaseType() directly with them and uses it
	 * to index phaseName and listPanel, so they must stay 0 to 4 in this order.
	 */
	public static int START_GROUP_PANEL = 0;
	public static int RAMP_UP_PANEL = 1;
	public static int STABILIZATION_PANEL = 2;
	public static int RUN_TIME_PANEL = 3;
	public static int RAMP_DOWN_PANEL = 4;
	/**
	 * Index of the panel shown while editing; actionPerformed uses it to pick the event method and
	 * to remove the mounted panel on Previous/Next. It stays -1 until showWindow runs.
	 */
	private int winType = -1; // to hold the type of the window
	/**
	 * Table row being edited. Previous/Next step it by one and select that row, and it is compared
	 * with the last phase index to decide whether Next stays enabled.
	 */
	private int winCount = -1; // to hold the serial of the window opened
	/**
	 * Dialog title suffix per panel index, used by setPhaseLabel; for example winType 3 gives the
	 * title "Edit Phase - Duration".
	 */
	private String[] phaseName = { "Start", "Ramp Up", "Stabilization",
			"Duration", "Ramp Down" };
	private JButton btnPrev; // Button to go to the previous schedule edit window
	/**
	 * Both navigation buttons are recreated by createEditUpperPanel on every showWindow call; the
	 * add dialog never builds them.
	 */
	private JButton btnNext;
	/**
	 * Built in the constructor before createStartGpPanel, because that method adds it to the panel
	 * and reads its item count.
	 */
	private JComboBox comboForGp; // combo box to hold the group names

	/**
	 * Both ramp-up builders recreate this field. In simple scenarios it is fixed to "All" and made
	 * read-only, and validateNumber skips all checks for that scenario type.
	 */
	private JTextField txtForRampUp; // the text box at the ramp up window to
										// put the number of users

	private JComboBox boxToAddNewPhase;

	// Start time group----------------------
	private JSpinner spinnerStartGp_1;
	/**
	 * spinnerStartGp_1 holds the offset after the scenario starts; spinnerStartGp_2 holds the
	 * delay after the chosen group finishes. eventForStartGP tells the start modes apart by which
	 * of these, or comboForGp, is enabled.
	 */
	private JSpinner spinnerStartGp_2;
	// Ramp up Panel----------------------
	// Ramp up for first option
	private JSpinner spinnerRampUp_1;
	/**
	 * spinnerRampUp_1 and _2 hold the user count and interval of step mode. spinnerRampUp_3 holds
	 * the in-time duration and is built by both the FCU and FSR panels. spinnerRampUp_4 holds the
	 * rate value that goes with comboBoxRampUp.
	 */
	private JSpinner spinnerRampUp_2;

	// Ramp up for 2nd Option
	private JSpinner spinnerRampUp_3;

	// Ramp up for 3rd option
	private JSpinner spinnerRampUp_4;
	/**
	 * Rate unit: index 0 is per second, 1 per minute and 2 per hour. eventRampUpFCU maps these to
	 * ONE_SECOND, ONE_MINUTE and ONE_HOUR.
	 */
	private JComboBox comboBoxRampUp;
	/**
	 * When checked, the rate is fixed at 120 per minute and the rate spinner and unit combo are
	 * disabled. eventRampUpFCU also treats this box being enabled as the sign that rate mode is
	 * chosen.
	 */
	private JCheckBox checkDefaultRate;

	// stabilization Panel-------------------------
	private JSpinner spinnerStabilize_1;

	// Run time Panel----------------------
	private SpinnerX spinnerRunTime_1;
	/**
	 * spinnerRunTime_1 is a SpinnerX whose getValue returns a Date directly, and eventForRunTime
	 * reads it as days plus HH:MM:SS. The session spinner is disabled in group schedules, advanced
	 * scenarios and FSR mode.
	 */
	private JSpinner spinnerRunTime_2; // spinner for sessions

	// ramp down panel-----------------
	// For 1st option in ramp down
	private JSpinner spinnerRampDown_1;
	/**
	 * spinnerRampDown_1 and _2 hold step mode's user count and interval; spinnerRampDown_3 holds
	 * the in-time duration and is built by both the FCU and FSR ramp-down panels.
	 */
	private JSpinner spinnerRampDown_2;
	// For 2nd option in ramp down
	private JSpinner spinnerRampDown_3;

	/**
	 * Turns "start when group finishes" into mode 3, with the delay taken from spinnerStartGp_2,
	 * instead of mode 2.
	 */
	private JCheckBox checkBoxWithDelay;
	/**
	 * Editable combo of users to stop, either "All" or a typed number. The ramp-down event methods
	 * parse its text and fall back to "All" (-1) when parsing fails.
	 */
	private JComboBox comboForRampDown;

	// ramp up radio buttons
	// first option
	private JRadioButton rBtnRampUp_Rand_1;
	/**
	 * Random/linear choice for FCU in-time ramp-up; the _2 pair below makes the same choice for
	 * rate mode. Random maps to rampUpType 2 and linear to 1.
	 */
	private JRadioButton rBtnRampUp_Liner_1;
	// 2nd Option
	private JRadioButton rBtnRampUp_Rand_2;
	private JRadioButton rBtnRampUp_Liner_2;

	// For FSR data in Ramp up
	private JRadioButton rBtnRampUp_FSR_1;
	/**
	 * Sub-modes of FSR in-time ramp-up: default steps (0), seconds per step from
	 * spinnerRampUp_FSR_1 (1), or a number of steps from spinnerRampUp_FSR_2 (2). eventRampUpFSR
	 * reads the sub-mode from which spinner is enabled.
	 */
	private JRadioButton rBtnRampUp_FSR_2;
	private JRadioButton rBtnRampUp_FSR_3;

	private JSpinner spinnerRampUp_FSR_1;
	private JSpinner spinnerRampUp_FSR_2;

	// For FCU data in Ramp Down
	private JRadioButton rBtnRampDown_Rand;
	/**
	 * eventForRampDownFCU maps random to rampDownType 1 and linear to 0.
	 */
	private JRadioButton rBtnRampDown_Liner;

	// For FSR data in Ramp Down
	private JRadioButton rBtnRampDown_FSR_1;
	/**
	 * Same three FSR sub-modes as ramp-up, read by eventForRampDownFSR from the enabled state of
	 * spinnerRampDown_FSR_1 and _2.
	 */
	private JRadioButton rBtnRampDown_FSR_2;
	private JRadioButton rBtnRampDown_FSR_3;

	private JSpinner spinnerRampDown_FSR_1;
	private JSpinner spinnerRampDown_FSR_2;

	// For edit
	private JTextField txtPhaseName;

	// ---------------
	private SchScheduleData schScheduleData; // schedule data obj
	/**
	 * Shared utility instance used by the builders and event methods; a few methods create a fresh
	 * SchUtility locally instead.
	 */
	private SchUtility schUtility; // SchUtility
	/**
	 * Set once in the constructor to the scenario data, or to the current group's data when
	 * scheduling by group. Its getSType() chooses the FCU or FSR panels, and getStrToShow()
	 * supplies the user-unit text in labels and messages.
	 */
	private SchGroupData gpData; // SchGroup for showing textfield, group label

	/**
	 * Kept as fields so the Previous handler can reset the start panel's selection without
	 * rebuilding the panel.
	 */
	private JRadioButton startWhenGroupRadioButton;
	private JRadioButton startIRadioButton;
	private JRadioButton startRadioButton;

	/**
	 * Creates all phase panels for the scenario or for the current group
	 */
	public SchEditScheduleGUI(SchScheduleData schScheduleData, boolean isForEdit)
	{
		this.schScheduleData = schScheduleData;
		this.isForEdit = isForEdit;
		// Defaults to scenario-level data and is replaced by the current group's data for group
		// schedules. Every panel builder below reads gpData, so this must come first.
		gpData = schScheduleData.getScenarioData();
		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
			gpData = schScheduleData.getCurGroupData();
		}
		// The group combo must exist before createStartGpPanel, which adds it and disables "Start
		// when group" when only the placeholder item remains.
		comboForGp = new JComboBox(getVectorToAddGrpCombo());

		schUtility = new SchUtility();
		// When editing, every builder reads getCurPhaseData, so all five load from the single
		// current phase. Only the panel matching its type is mounted, and Previous/Next rebuild
		// panels when the current phase changes.
		createStartGpPanel();
		createRampUpPanel();
		createStabilizationPanel();
		createRunTimePanel();
		createRampDownPanel();
		// Insertion order must match the *_PANEL constants because panels are looked up by those
		// indices.
		listPanel.add(panelStartGp);
		listPanel.add(panelRampUp);
		listPanel.add(panelStabilization);
		listPanel.add(panelRunTime);
		listPanel.add(panelRampDown);
	}

	/**
	 * Create the vector for adding into the combo box holding the group names
	 * 
	 * @return : the vector
	 */
	private Vector getVectorToAddGrpCombo() {
		// Example: groups G1, G2 and G3, with G2 open and G3 in G2's preceded list, give
		// ["--Select Group--", G1].
		Vector vec = new Vector();
		vec.add("--Select Group--");
		vec.addAll(schScheduleData.getListOfGroupNames());
		// The open group is removed so a group cannot be chosen to start after itself;
		// Vector.remove leaves the list unchanged if the name is absent.
		vec.remove(schScheduleData.getCurOpenGpName());

		// Groups in the current group's getListProcededGrp are dropped as well. eventForStartGP
		// still runs a separate cycle check on whichever group is chosen.
		for (int k = 0; k < schScheduleData.getCurGroupData()
				.getListProcededGrp().size(); k++) {
			vec.remove(((SchGroupData) schScheduleData.getCurGroupData()
					.getListProcededGrp().get(k)).getGPName());
		}
		return vec;
	}

	/**
	 * To show the edit window for the selected phase
	 * 
	 * @param winCount :
	 *            index of the phase being edited
	 */
	public void showWindow(int winCount) {
		this.winCount = winCount;// store the window count for next - previous
									// operation
		if (optionPane == null)// only once we need to add jOption pane and add
								// dialog
		{
			// removeAll strips JOptionPane's default message and buttons so only the panels added
			// below appear. createDialog with a null parent gives a dialog owned by JOptionPane's
			// shared root frame.
			optionPane = new JOptionPane();
			optionPane.removeAll();
			dialog = optionPane.createDialog(null, "");
			// With BorderLayout the phase panel sits in the centre, between the upper bar (north)
			// and the buttons (south); panels added without a constraint go to CENTER.
			optionPane.setLayout(new BorderLayout(5, 5));
		}

		// The phase type is used directly as a panel index. For example, a phase of type 4 mounts
		// panelRampDown and titles the dialog "Edit Phase - Ramp Down".
		int index = schScheduleData.getCurPhaseData().getPhaseType();// phase type of the selected row
		winType = index;
		// createEditUpperPanel recreates txtPhaseName, btnPrev and btnNext, so it must run before
		// the button states are set below.
		optionPane.add(createEditUpperPanel(), BorderLayout.NORTH);
		setPhaseLabel(phaseName[index]);

		// add the specific window
		if (index == START_GROUP_PANEL) {
			optionPane.add(panelStartGp);
		} else if (index == RAMP_UP_PANEL) {
			optionPane.add(panelRampUp);
		} else if (index == STABILIZATION_PANEL) {
			optionPane.add(panelStabilization);
		} else if (index == RUN_TIME_PANEL) {
			optionPane.add(panelRunTime);
		} else if (index == RAMP_DOWN_PANEL) {
			optionPane.add(panelRampDown);
		}
		// totalPhase is the last valid row index. Example: five phases give 4; editing row 4
		// disables Next, editing row 0 disables Previous, and a list with one phase disables both.
		int totalPhase = -1;
		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
			totalPhase = schScheduleData.getScenarioData().getListOfPhases()
					.size() - 1;
		} else {
			totalPhase = schScheduleData.getCurGroupData().getListOfPhases()
					.size() - 1;
		}

		if (totalPhase == winCount) {
			btnNext.setEnabled(false);
			if (winCount == 0) {
				btnPrev.setEnabled(false);
			}
		} else {
			if (winCount == 0) {
				btnPrev.setEnabled(false);
			}
		}
		optionPane.add(createLowerBtnPanel(), BorderLayout.SOUTH);
		// Position and size go to SchUtility.calculateLocation; FSR schedules get a narrower
		// dialog (width 480 instead of 550, x 40 instead of 55).
		int x, y, w, h;
		x = 55;
		y = 35;
		w = 550;
		h = 330;
		if (gpData.getSType() == SchScheduleData.FSR_MODE) {
			x = 40;
			w = 480;
		}

		SchUtility.calculateLocation(dialog, x, y, w, h);
		dialog.setResizable(true);

		//dialog icon
		URL iconUrl = null;
		// A malformed URL is ignored and iconUrl stays null. The owner can be cast to Frame
		// because a dialog from createDialog(null, ...) is owned by the root frame.
		try{
			iconUrl = new URL(SchMain.urlCodeBase + "../images/logo_TitleIcon.png");
		}catch(Exception ex){}
		((Frame)dialog.getOwner()).setIconImage(Toolkit.getDefaultToolkit().getImage(iconUrl));
		
		// Closing the window only disposes the dialog; no phase data is saved.
		dialog.addWindowListener(new WindowAdapter() {// to close the window if
														// close is clicked
					public void windowClosing(WindowEvent e) {
						dialog.dispose();
					}
				});
		// A dialog from createDialog is modal, so this call blocks; OK, Cancel and navigation are
		// handled in actionPerformed while the dialog is open.
		dialog.setVisible(true);
	}

	/**
	 * To show the dialog for adding a new phase after the selected one - starts
	 * with the Ramp up panel, the phase type combo switches the panel
	 */
	public void showAddWindow() {
		// Same single JOptionPane/dialog setup as showWindow, titled for adding.
		if (optionPane == null) {
			optionPane = new JOptionPane();
			optionPane.removeAll();
			dialog = optionPane.createDialog(null, "Add after phase");
			optionPane.setLayout(new BorderLayout(5, 5));
		}
		// The add dialog always opens on the Ramp Up panel, which matches index 0 of the
		// phase-type combo built in createAddUpperPanel.
		optionPane.add(createAddUpperPanel(), BorderLayout.NORTH);
		optionPane.add(panelRampUp);
		optionPane.add(createLowerBtnPanel(), BorderLayout.SOUTH);
		// The default name is requested for combo index 0 plus one, the same index+1 convention
		// used when the combo selection changes.
		txtPhaseName.setText(schUtility.createDefaultPhaseName(schScheduleData,
				gpData, schScheduleData.getScheduleBy(),
				1));
		int x, y, w, h;
		x = 55;
		y = 35;
		w = 550;
		h = 330;
		if (gpData.getSType() == SchScheduleData.FSR_MODE) {
			x = 40;
			w = 480;
		}

		SchUtility.calculateLocation(dialog, x, y, w, h);
		dialog.setResizable(true);
		
		dialog.addWindowListener(new WindowAdapter() {// to close the window if
														// close is clicked
					public void windowClosing(WindowEvent e) {
						dialog.dispose();
					}
				});
		// Recording the mounted panel lets the first phase-type change remove panelRampUp before
		// mounting the new one.
		prevPanel = panelRampUp;
		dialog.setVisible(true);
	}

	/**
	 * To create the panel for the Start Group phase
	 */
	private void createStartGpPanel() {
		JPanel panel = null;
		JPanel panelForGroup = null;
		JPanel panelUpoer = null;// holds the delay option below the group
									// selection
		panelStartGp = new JPanel();
		// Sets minimum heights for the first two rows only; later rows are sized by their content.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.rowHeights = new int[] { 0, 7 };
		panelStartGp.setLayout(gridBagLayout);
		{
			// The default choice is "start immediately" (mode 0); its command Rf_f disables every
			// other start control in actionPerformed.
			startIRadioButton = new JRadioButton();
			startIRadioButton.setActionCommand("Rf_f");
			startIRadioButton.addActionListener(this);
			startIRadioButton.setSelected(true);
			startIRadioButton.setText("Start immediately after scenario begins");
		}
		GridBagConstraints gbc_startIRadioButton = new GridBagConstraints();
		gbc_startIRadioButton.insets = new Insets(0, 0, 10, 0);
		gbc_startIRadioButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_startIRadioButton.gridy = 0;
		gbc_startIRadioButton.gridx = 0;
		gbc_startIRadioButton.anchor = GridBagConstraints.WEST;
		panelStartGp.add(startIRadioButton, gbc_startIRadioButton);
		{
			panel = new JPanel();
			panel.setLayout(new GridBagLayout());
		}
		{
			startRadioButton = new JRadioButton();
			startRadioButton.setActionCommand("Rf_s");
			startRadioButton.addActionListener(this);
			startRadioButton.setText("Start");
		}
		GridBagConstraints gbc_startRadioButton = new GridBagConstraints();
		gbc_startRadioButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_startRadioButton.anchor = GridBagConstraints.WEST;
		gbc_startRadioButton.gridy = 0;
		gbc_startRadioButton.gridx = 0;
		panel.add(startRadioButton, gbc_startRadioButton);
		{
			// The editor shows only HH:mm:ss and the hour, minute and second fields are zero, so
			// the spinner starts at 00:00:00; the date part is never shown.
			Date startDate = new Date(2009, 0, 0, 0, 0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate,
					null, null, Calendar.HOUR_OF_DAY);
			spinnerStartGp_1 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(
					spinnerStartGp_1, "HH:mm:ss");
			spinnerStartGp_1.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerGp_1 = new GridBagConstraints();
		gbc_spinnerGp_1.insets = new Insets(0, 5, 0, 0);
		gbc_spinnerGp_1.anchor = GridBagConstraints.WEST;
		gbc_spinnerGp_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_spinnerGp_1.gridy = 0;
		gbc_spinnerGp_1.gridx = 1;
		panel.add(spinnerStartGp_1, gbc_spinnerGp_1);
		GridBagConstraints gbc_lblHhmm = new GridBagConstraints();
		gbc_lblHhmm.insets = new Insets(0, 5, 0, 0);
		gbc_lblHhmm.anchor = GridBagConstraints.WEST;
		gbc_lblHhmm.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblHhmm.gridy = 0;
		gbc_lblHhmm.gridx = 2;
		panel.add(new JLabel("(HH:MM:SS) after scenario begins"),
				gbc_lblHhmm);
		GridBagConstraints gbc_panel_4 = new GridBagConstraints();
		gbc_panel_4.insets = new Insets(0, 0, 10, 30);
		gbc_panel_4.gridy = 1;
		gbc_panel_4.gridx = 0;
		gbc_panel_4.anchor = GridBagConstraints.WEST;
		panelStartGp.add(panel, gbc_panel_4);
		{
			panelForGroup = new JPanel();
			panelForGroup.setLayout(new GridBagLayout());
			{
				startWhenGroupRadioButton = new JRadioButton();
				startWhenGroupRadioButton.setActionCommand("Rf_t");
				startWhenGroupRadioButton.addActionListener(this);
				startWhenGroupRadioButton.setText("Start when group");
			}
			GridBagConstraints gbc_startWhenGroupRadioButton = new GridBagConstraints();
			gbc_startWhenGroupRadioButton.fill = GridBagConstraints.HORIZONTAL;
			gbc_startWhenGroupRadioButton.anchor = GridBagConstraints.WEST;
			gbc_startWhenGroupRadioButton.gridy = 0;
			gbc_startWhenGroupRadioButton.gridx = 0;
			panelForGroup.add(startWhenGroupRadioButton,
					gbc_startWhenGroupRadioButton);
			{
				// One ButtonGroup for the three start choices keeps exactly one of them selected.
				ButtonGroup group = new ButtonGroup();
				group.add(startIRadioButton);
				group.add(startRadioButton);
				group.add(startWhenGroupRadioButton);
			}
			GridBagConstraints gbc_comboForGp = new GridBagConstraints();
			gbc_comboForGp.insets = new Insets(0, 5, 0, 0);
			gbc_comboForGp.fill = GridBagConstraints.HORIZONTAL;
			gbc_comboForGp.anchor = GridBagConstraints.WEST;
			gbc_comboForGp.gridy = 0;
			gbc_comboForGp.gridx = 1;
			panelForGroup.add(comboForGp, gbc_comboForGp);
			// A single item means only the placeholder is left, so no group can precede this one
			// and the option is disabled.
			if (comboForGp.getItemCount() == 1) {
				startWhenGroupRadioButton.setEnabled(false);
			}
			GridBagConstraints gbc_lblFinished = new GridBagConstraints();
			gbc_lblFinished.insets = new Insets(0, 5, 0, 0);
			gbc_lblFinished.fill = GridBagConstraints.HORIZONTAL;
			gbc_lblFinished.anchor = GridBagConstraints.WEST;
			gbc_lblFinished.gridy = 0;
			gbc_lblFinished.gridx = 2;
			panelForGroup.add(new JLabel("finishes"), gbc_lblFinished);
		}
		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.insets = new Insets(0, 0, 0, 0);
		gbc_panel_5.anchor = GridBagConstraints.WEST;
		gbc_panel_5.gridy = 2;
		gbc_panel_5.gridx = 0;
		panelStartGp.add(panelForGroup, gbc_panel_5);
		{
			panelUpoer = new JPanel();
			panelUpoer.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panelUpoer = new GridBagConstraints();
		gbc_panelUpoer.anchor = GridBagConstraints.WEST;
		gbc_panelUpoer.insets = new Insets(5, 25, 0, 0);
		gbc_panelUpoer.gridy = 3;
		gbc_panelUpoer.gridx = 0;
		panelStartGp.add(panelUpoer, gbc_panelUpoer);
		{
			checkBoxWithDelay = new JCheckBox();
			checkBoxWithDelay.addActionListener(this);
			checkBoxWithDelay.setActionCommand("check");
			checkBoxWithDelay.setText("With delay of");
		}
		{

			GridBagConstraints gbc_checkBoxWithDelay = new GridBagConstraints();
			gbc_checkBoxWithDelay.insets = new Insets(0, 0, 0, 5);
			gbc_checkBoxWithDelay.gridy = 0;
			gbc_checkBoxWithDelay.gridx = 0;
			gbc_checkBoxWithDelay.anchor = GridBagConstraints.WEST;
			gbc_checkBoxWithDelay.fill = GridBagConstraints.HORIZONTAL;
			panelUpoer.add(checkBoxWithDelay, gbc_checkBoxWithDelay);
			{
				Date startDate = new Date(2009, 0, 0, 0, 0);
				SpinnerDateModel model_1 = new SpinnerDateModel(startDate,
						null, null, Calendar.HOUR_OF_DAY);
				spinnerStartGp_2 = new JSpinner(model_1);
				DateEditor timeEditor = new JSpinner.DateEditor(
						spinnerStartGp_2, "HH:mm:ss");
				spinnerStartGp_2.setEditor(timeEditor);

			}
			GridBagConstraints gbc_spinnerGp_2 = new GridBagConstraints();
			gbc_spinnerGp_2.insets = new Insets(0, 0, 0, 150);
			gbc_spinnerGp_2.gridy = 0;
			gbc_spinnerGp_2.gridx = 1;
			gbc_spinnerGp_2.anchor = GridBagConstraints.WEST;
			gbc_spinnerGp_2.fill = GridBagConstraints.HORIZONTAL;
			panelUpoer.add(spinnerStartGp_2, gbc_spinnerGp_2);
		}

		// These defaults match mode 0. eventForStartGP later infers the mode from these enabled
		// flags, so each mode must leave only its own inputs enabled.
		spinnerStartGp_1.setEnabled(false);
		spinnerStartGp_2.setEnabled(false);
		checkBoxWithDelay.setEnabled(false);
		comboForGp.setEnabled(false);

		if (isForEdit)// if it is for edit set the properties wise
		{
			SchPhaseData pData = schScheduleData.getCurPhaseData(); // Get the
																	// phase
																	// data for
																	// the
																	// selected
																	// row
			// if the group is here as first group it has no group for running
			// after it
			if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
				startWhenGroupRadioButton.setEnabled(false);
			}
			// Start modes: 0 immediately, 1 after a fixed offset (getRunAfter), 2 when a group
			// finishes, and 3 when a group finishes plus a delay (also getRunAfter). These are the
			// mode numbers eventForStartGP passes to getStartGpLabelToGUI.
			int start = pData.getStartUpMode();
			if (start == 0) // put the mode selected check
							// box for each
			{
				startIRadioButton.setSelected(true);
				spinnerStartGp_1.setEnabled(false);
				comboForGp.setEnabled(false);
				checkBoxWithDelay.setEnabled(false);
				spinnerStartGp_2.setEnabled(false);
			}
			else if (start == 1) {
				startRadioButton.setSelected(true);
				spinnerStartGp_1.setValue(gpData.getRunAfter());
				spinnerStartGp_1.setEnabled(true);
				comboForGp.setEnabled(false);
				checkBoxWithDelay.setEnabled(false);
				spinnerStartGp_2.setEnabled(false);
			}
			else if (start == 2) {
				// Mode 2 leaves the delay box enabled but unchecked, so the user can tick it and
				// switch to mode 3.
				startWhenGroupRadioButton.setSelected(true);
				comboForGp.setSelectedItem(gpData.getRunAfterGroup()
						.getGPName());
				comboForGp.setEnabled(true);
				spinnerStartGp_1.setEnabled(false);
				checkBoxWithDelay.setEnabled(false);
				spinnerStartGp_2.setEnabled(false);
				checkBoxWithDelay.setEnabled(true);
			}
			else if (start == 3) {
				startWhenGroupRadioButton.setSelected(true);
				spinnerStartGp_1.setEnabled(false);
				comboForGp.setSelectedItem(gpData.getRunAfterGroup()
						.getGPName());
				checkBoxWithDelay.setSelected(true);
				checkBoxWithDelay.setEnabled(true);
				spinnerStartGp_2.setValue(gpData.getRunAfter());
				spinnerStartGp_2.setEnabled(true);
				comboForGp.setEnabled(true);
			}
		}
	}

	/**
	 * To create the panel for the Ramp up phase
	 */
	private void createRampUpPanel() {
		// Picks the FCU or FSR layout from the schedule type. Both set panelRampUp and
		// txtForRampUp, but each creates only its own other controls, so code that touches
		// FCU-only or FSR-only fields must check getSType first.
		if (gpData.getSType() == SchScheduleData.FCU_MODE) {
			createRampUpPanelForFCU();
		}
		else {
			createRampUPPanelForFSR();
		}
	}

	/**
	 * To create the panel for the Ramp up phase (FCU)
	 */
	private void createRampUpPanelForFCU() {
		JPanel panel = null;
		JPanel panel_2 = null;
		JPanel panel_3 = null;
		JPanel panel_4 = null;
		JPanel panel_5 = null;
		JPanel panel_6 = null;

		// FCU ramp-up panel rows: user count, Simultaneously, step mode, In with random/linear,
		// and rate with random/linear.
		panelRampUp = new JPanel();
		panelRampUp.setLayout(new GridBagLayout());
		{
			panel = new JPanel();
			panel.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.anchor = GridBagConstraints.WEST;
		gbc_panel_2.insets = new Insets(0, 0, 10, 0);
		gbc_panel_2.gridy = 0;
		gbc_panel_2.gridx = 0;
		panelRampUp.add(panel, gbc_panel_2);
		GridBagConstraints gbc_lblStrat = new GridBagConstraints();
		gbc_lblStrat.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblStrat.anchor = GridBagConstraints.WEST;
		gbc_lblStrat.gridy = 0;
		gbc_lblStrat.gridx = 0;
		panel.add(new JLabel("Start"), gbc_lblStrat);
		{
			txtForRampUp = new JTextField();
		}
		GridBagConstraints gbc_txtForRampUp = new GridBagConstraints();
		gbc_txtForRampUp.insets = new Insets(0, 5, 0, 0);
		gbc_txtForRampUp.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtForRampUp.anchor = GridBagConstraints.WEST;
		gbc_txtForRampUp.gridy = 0;
		gbc_txtForRampUp.gridx = 1;
		gbc_txtForRampUp.ipadx = 80;
		panel.add(txtForRampUp, gbc_txtForRampUp);
		GridBagConstraints gbc_lblGroup = new GridBagConstraints();
		gbc_lblGroup.insets = new Insets(0, 5, 0, 115);
		gbc_lblGroup.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblGroup.anchor = GridBagConstraints.WEST;
		gbc_lblGroup.gridy = 0;
		gbc_lblGroup.gridx = 2;
		panel.add(new JLabel(gpData.getStrToShow()), gbc_lblGroup);
		{
			panel_2 = new JPanel();
			panel_2.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.anchor = GridBagConstraints.WEST;
		gbc_panel_3.insets = new Insets(0, 0, 10, 0);
		gbc_panel_3.gridy = 1;
		gbc_panel_3.gridx = 0;
		panelRampUp.add(panel_2, gbc_panel_3);
		// Simultaneously is selected by default, which is why every mode input is disabled at the
		// end of this method.
		JRadioButton rBtnRampUp_Simu = new JRadioButton();
		rBtnRampUp_Simu.setActionCommand("Rs_f");
		rBtnRampUp_Simu.addActionListener(this);
		rBtnRampUp_Simu.setText("Simultaneously");
		GridBagConstraints gbc_rBtnRampUp_Simu = new GridBagConstraints();
		gbc_rBtnRampUp_Simu.fill = GridBagConstraints.HORIZONTAL;
		gbc_rBtnRampUp_Simu.insets = new Insets(0, 0, 0, 0);
		gbc_rBtnRampUp_Simu.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_Simu.gridy = 0;
		gbc_rBtnRampUp_Simu.gridx = 0;
		rBtnRampUp_Simu.setSelected(true);
		panel_2.add(rBtnRampUp_Simu, gbc_rBtnRampUp_Simu);

		{
			panel_3 = new JPanel();
			panel_3.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_4 = new GridBagConstraints();
		gbc_panel_4.anchor = GridBagConstraints.WEST;
		gbc_panel_4.gridy = 2;
		gbc_panel_4.gridx = 0;
		panelRampUp.add(panel_3, gbc_panel_4);
		// This radio has no label; it selects step mode, which reads "N users every HH:MM:SS" from
		// the two spinners beside it.
		JRadioButton rBtnRampUp_values = new JRadioButton();
		rBtnRampUp_values.setText("");
		rBtnRampUp_values.setActionCommand("Rs_s");
		rBtnRampUp_values.addActionListener(this);
		GridBagConstraints gbc_rBtnRampUp_values = new GridBagConstraints();
		gbc_rBtnRampUp_values.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_values.fill = GridBagConstraints.HORIZONTAL;
		gbc_rBtnRampUp_values.gridx = 0;
		gbc_rBtnRampUp_values.gridy = 0;
		gbc_rBtnRampUp_values.insets = new Insets(0, 0, 0, 0);
		panel_3.add(rBtnRampUp_values, gbc_rBtnRampUp_values);
		// one group for the four ramp up modes
		ButtonGroup group = new ButtonGroup();
		group.add(rBtnRampUp_Simu);
		group.add(rBtnRampUp_values);
		{
			// Step size ranges from 0 to 10000 users in steps of 1; the editor text field is
			// editable so values can also be typed.
			SpinnerNumberModel spinnerRampUpFirst_Vuser = new SpinnerNumberModel(
					0, 0, 10000, 1);
			spinnerRampUp_1 = new JSpinner(spinnerRampUpFirst_Vuser);
			((JSpinner.DefaultEditor) spinnerRampUp_1.getEditor())
					.getTextField().setEditable(true);
		}
		GridBagConstraints gbc_spinnerRampUp_1 = new GridBagConstraints();
		gbc_spinnerRampUp_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_spinnerRampUp_1.anchor = GridBagConstraints.WEST;
		gbc_spinnerRampUp_1.gridy = 0;
		gbc_spinnerRampUp_1.gridx = 1;
		panel_3.add(spinnerRampUp_1, gbc_spinnerRampUp_1);
		GridBagConstraints gbc_lblGroupEvery = new GridBagConstraints();
		gbc_lblGroupEvery.insets = new Insets(0, 5, 0, 0);
		gbc_lblGroupEvery.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblGroupEvery.anchor = GridBagConstraints.WEST;
		gbc_lblGroupEvery.gridy = 0;
		gbc_lblGroupEvery.gridx = 2;
		panel_3.add(new JLabel(gpData.getStrToShow() + " every"),
				gbc_lblGroupEvery);
		{
			Date startDate = new Date(2009, 0, 0, 0, 0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate, null,
					null, Calendar.HOUR_OF_DAY);
			spinnerRampUp_2 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(spinnerRampUp_2,
					"HH:mm:ss");
			spinnerRampUp_2.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerRampUp_2 = new GridBagConstraints();
		gbc_spinnerRampUp_2.insets = new Insets(0, 5, 0, 0);
		gbc_spinnerRampUp_2.fill = GridBagConstraints.HORIZONTAL;
		gbc_spinnerRampUp_2.anchor = GridBagConstraints.WEST;
		gbc_spinnerRampUp_2.gridy = 0;
		gbc_spinnerRampUp_2.gridx = 3;
		panel_3.add(spinnerRampUp_2, gbc_spinnerRampUp_2);
		GridBagConstraints gbc_lblRamupTime = new GridBagConstraints();
		gbc_lblRamupTime.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblRamupTime.anchor = GridBagConstraints.WEST;
		gbc_lblRamupTime.insets = new Insets(0, 5, 0, 0);
		gbc_lblRamupTime.gridy = 0;
		gbc_lblRamupTime.gridx = 4;
		panel_3.add(new JLabel("(HH:MM:SS)"), gbc_lblRamupTime);
		{
			panel_4 = new JPanel();
			GridBagLayout gbl_panel_4 = new GridBagLayout();
			gbl_panel_4.columnWidths = new int[] { 0, 0, 7 };
			panel_4.setLayout(gbl_panel_4);
		}
		GridBagConstraints gbc_panel_4_1 = new GridBagConstraints();
		gbc_panel_4_1.anchor = GridBagConstraints.WEST;
		gbc_panel_4_1.gridy = 3;
		gbc_panel_4_1.gridx = 0;
		gbc_panel_4_1.insets = new Insets(10, 0, 0, 120);
		panelRampUp.add(panel_4, gbc_panel_4_1);
		{
			Date startDate = new Date(2009, 0, 0, 0, 0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate, null,
					null, Calendar.HOUR_OF_DAY);
			spinnerRampUp_3 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(spinnerRampUp_3,
					"HH:mm:ss");
			spinnerRampUp_3.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerRampUp_3 = new GridBagConstraints();
		gbc_spinnerRampUp_3.fill = GridBagConstraints.HORIZONTAL;
		gbc_spinnerRampUp_3.anchor = GridBagConstraints.WEST;
		gbc_spinnerRampUp_3.gridx = 1;
		gbc_spinnerRampUp_3.gridy = 0;
		gbc_spinnerRampUp_3.insets = new Insets(0, 0, 0, 0);
		panel_4.add(spinnerRampUp_3, gbc_spinnerRampUp_3);
		// Joins the same ButtonGroup as the step and Simultaneously radios, so only one ramp-up
		// mode can be selected.
		JRadioButton rBtnRampUp_In = new JRadioButton();
		group.add(rBtnRampUp_In);
		rBtnRampUp_In.setText("In");
		rBtnRampUp_In.addActionListener(this);
		rBtnRampUp_In.setActionCommand("Rs_t");
		GridBagConstraints gbc_rBtnRampUp_In = new GridBagConstraints();
		gbc_rBtnRampUp_In.fill = GridBagConstraints.HORIZONTAL;
		gbc_rBtnRampUp_In.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_In.gridx = 0;
		gbc_rBtnRampUp_In.gridy = 0;
		gbc_rBtnRampUp_In.insets = new Insets(0, 0, 0, 0);
		panel_4.add(rBtnRampUp_In, gbc_rBtnRampUp_In);

		GridBagConstraints gbc_label_1 = new GridBagConstraints();
		gbc_label_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_label_1.anchor = GridBagConstraints.WEST;
		gbc_label_1.insets = new Insets(0, 5, 0, 0);
		gbc_label_1.gridy = 0;
		gbc_label_1.gridx = 2;
		panel_4.add(new JLabel("(HH:MM:SS)"), gbc_label_1);

		{
			panel_5 = new JPanel();
			panel_5.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.anchor = GridBagConstraints.WEST;
		gbc_panel_5.gridy = 4;
		gbc_panel_5.gridx = 0;
		gbc_panel_5.insets = new Insets(5, 20, 10, 0);
		panelRampUp.add(panel_5, gbc_panel_5);
		{
			// Random is preselected for in-time mode and stays disabled until "In" is chosen.
			rBtnRampUp_Rand_1 = new JRadioButton();
			rBtnRampUp_Rand_1.setSelected(true);
			rBtnRampUp_Rand_1.setActionCommand("Rs_t_f");
			rBtnRampUp_Rand_1.addActionListener(this);
			rBtnRampUp_Rand_1.setText("Randomly ");
		}

		panel_5.add(rBtnRampUp_Rand_1, new GridBagConstraints());
		{
			rBtnRampUp_Liner_1 = new JRadioButton();
			rBtnRampUp_Liner_1.addActionListener(this);
			rBtnRampUp_Liner_1.setActionCommand("Rs_t_s");
			rBtnRampUp_Liner_1.setText("Linearly");
		}
		GridBagConstraints gbc_rBtnRampUp_Liner = new GridBagConstraints();
		gbc_rBtnRampUp_Liner.insets = new Insets(0, 5, 0, 100);
		gbc_rBtnRampUp_Liner.fill = GridBagConstraints.HORIZONTAL;
		gbc_rBtnRampUp_Liner.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_Liner.gridy = 0;
		gbc_rBtnRampUp_Liner.gridx = 1;
		// A separate group, so the random/linear choice does not clear the main mode radio.
		ButtonGroup group1 = new ButtonGroup();
		group1.add(rBtnRampUp_Liner_1);
		group1.add(rBtnRampUp_Rand_1);
		panel_5.add(rBtnRampUp_Liner_1, gbc_rBtnRampUp_Liner);

		{
			panel_6 = new JPanel();
			panel_6.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_6 = new GridBagConstraints();
		gbc_panel_6.fill = GridBagConstraints.HORIZONTAL;
		gbc_panel_6.anchor = GridBagConstraints.WEST;
		gbc_panel_6.gridy = 5;
		gbc_panel_6.gridx = 0;
		panelRampUp.add(panel_6, gbc_panel_6);
		// Selecting rate mode sends Rs_fo, which resets the rate inputs to the 120-per-minute
		// default.
		JRadioButton rBtnRampUp_rate = new JRadioButton();
		rBtnRampUp_rate.setActionCommand("Rs_fo");
		rBtnRampUp_rate.setText("At rampup rate of");
		rBtnRampUp_rate.addActionListener(this);
		panel_6.add(rBtnRampUp_rate, new GridBagConstraints());
		group.add(rBtnRampUp_rate);
		{
			// The rate spinner allows 0 to 4,000,000 and starts at 120, the default rate.
			SpinnerNumberModel spinnerRampUp_FCUFOVuser = new SpinnerNumberModel(
					0, 0, 4000000, 1);
			spinnerRampUp_4 = new JSpinner(spinnerRampUp_FCUFOVuser);
			((JSpinner.DefaultEditor) spinnerRampUp_4.getEditor())
					.getTextField().setEditable(true);
			spinnerRampUp_4.setValue(new Integer(120));
		}
		GridBagConstraints gbc_rampUp_FCUfOVuser = new GridBagConstraints();
		gbc_rampUp_FCUfOVuser.insets = new Insets(0, 5, 0, 0);
		gbc_rampUp_FCUfOVuser.anchor = GridBagConstraints.WEST;
		gbc_rampUp_FCUfOVuser.gridy = 0;
		gbc_rampUp_FCUfOVuser.gridx = 1;
		panel_6.add(spinnerRampUp_4, gbc_rampUp_FCUfOVuser);
		GridBagConstraints gbc_lblGroup_1 = new GridBagConstraints();
		gbc_lblGroup_1.insets = new Insets(0, 5, 0, 0);
		gbc_lblGroup_1.anchor = GridBagConstraints.WEST;
		gbc_lblGroup_1.gridy = 0;
		gbc_lblGroup_1.gridx = 2;
		panel_6.add(new JLabel(gpData.getStrToShow()), gbc_lblGroup_1);
		{
			comboBoxRampUp = new JComboBox(new String[] { "per second",
					"per minute", "per hour" });
		}
		GridBagConstraints gbc_comboBoxRampUp = new GridBagConstraints();
		gbc_comboBoxRampUp.insets = new Insets(0, 5, 0, 0);
		gbc_comboBoxRampUp.anchor = GridBagConstraints.WEST;
		gbc_comboBoxRampUp.gridy = 0;
		gbc_comboBoxRampUp.gridx = 3;
		panel_6.add(comboBoxRampUp, gbc_comboBoxRampUp);
		{
			checkDefaultRate = new JCheckBox();
			checkDefaultRate.setText("Default Rate");
			checkDefaultRate.setActionCommand("Check_RampUp");
			checkDefaultRate.addActionListener(this);
		}
		GridBagConstraints gbc_checkDefaultRate = new GridBagConstraints();
		gbc_checkDefaultRate.insets = new Insets(0, 5, 0, 0);
		gbc_checkDefaultRate.anchor = GridBagConstraints.WEST;
		gbc_checkDefaultRate.gridy = 0;
		gbc_checkDefaultRate.gridx = 4;
		panel_6.add(checkDefaultRate, gbc_checkDefaultRate);
		{
			// panel_6 is reused for a new row that holds the random/linear choice for rate mode.
			panel_6 = new JPanel();
			panel_6.setLayout(new GridBagLayout());
		}

		gbc_panel_6 = new GridBagConstraints();
		gbc_panel_6.anchor = GridBagConstraints.WEST;
		gbc_panel_6.gridy = 7;
		gbc_panel_6.gridx = 0;
		gbc_panel_6.insets = new Insets(5, 20, 10, 0);
		panelRampUp.add(panel_6, gbc_panel_6);
		{
			rBtnRampUp_Rand_2 = new JRadioButton();
			rBtnRampUp_Rand_2.setSelected(true);
			rBtnRampUp_Rand_2.setActionCommand("Rs_fo_f");
			rBtnRampUp_Rand_2.addActionListener(this);
			rBtnRampUp_Rand_2.setText("Randomly ");
			rBtnRampUp_Rand_2.setEnabled(false);
		}

		panel_6.add(rBtnRampUp_Rand_2, new GridBagConstraints());
		{
			rBtnRampUp_Liner_2 = new JRadioButton();
			rBtnRampUp_Liner_2.addActionListener(this);
			rBtnRampUp_Liner_2.setActionCommand("Rs_fo_s");
			rBtnRampUp_Liner_2.setText("Linearly");
			rBtnRampUp_Liner_2.setEnabled(false);
		}
		gbc_rBtnRampUp_Liner = new GridBagConstraints();
		gbc_rBtnRampUp_Liner.insets = new Insets(0, 5, 0, 100);
		gbc_rBtnRampUp_Liner.fill = GridBagConstraints.HORIZONTAL;
		gbc_rBtnRampUp_Liner.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_Liner.gridy = 0;
		gbc_rBtnRampUp_Liner.gridx = 1;
		ButtonGroup group2 = new ButtonGroup();
		group2.add(rBtnRampUp_Liner_2);
		group2.add(rBtnRampUp_Rand_2);
		panel_6.add(rBtnRampUp_Liner_2, gbc_rBtnRampUp_Liner);

		// These defaults match Simultaneously: all mode inputs are disabled and Default Rate is
		// pre-checked. The enabled flags are what eventRampUpFCU reads to tell the modes apart.
		spinnerRampUp_1.setEnabled(false);
		spinnerRampUp_2.setEnabled(false);
		spinnerRampUp_3.setEnabled(false);
		rBtnRampUp_Liner_1.setEnabled(false);
		rBtnRampUp_Rand_1.setEnabled(false);
		comboBoxRampUp.setEnabled(false);
		spinnerRampUp_4.setEnabled(false);
		checkDefaultRate.setEnabled(false);
		checkDefaultRate.setSelected(true);
		rBtnRampUp_Liner_2.setEnabled(false);
		rBtnRampUp_Rand_2.setEnabled(false);
		if (isForEdit)// enable / disable the properties according to the
						// selected options
		{
			// FCU ramp-up modes stored in phase data are 3 simultaneously, 4 step, 2 in time and 1
			// at rate, the same type numbers eventRampUpFCU writes back.
			SchPhaseData pData = schScheduleData.getCurPhaseData();
			int startMode = pData.getRampUpMode();
			// The user count is shown as a whole number; for example 25.0 becomes "25".
			txtForRampUp.setText((long) pData.getRampUpNumUser() + "");
			if (startMode == 3) {// simultaneously
				rBtnRampUp_Simu.setSelected(true);
				spinnerRampUp_1.setEnabled(false);
				spinnerRampUp_2.setEnabled(false);
				spinnerRampUp_3.setEnabled(false);
				rBtnRampUp_Liner_1.setEnabled(false);
				rBtnRampUp_Rand_1.setEnabled(false);
				comboBoxRampUp.setEnabled(false);
				spinnerRampUp_4.setEnabled(false);
				checkDefaultRate.setEnabled(false);
				checkDefaultRate.setSelected(true);
			}
			else if (startMode == 4) {// step
				rBtnRampUp_values.setSelected(true);
				spinnerRampUp_1.setValue(new Integer((int) pData
						.getRampUpVuserRate()));
				spinnerRampUp_2.setValue(pData.getRampUpTimeRate());
				spinnerRampUp_1.setEnabled(true);
				spinnerRampUp_2.setEnabled(true);
				spinnerRampUp_3.setEnabled(false);
				rBtnRampUp_Liner_1.setEnabled(false);
				rBtnRampUp_Rand_1.setEnabled(false);
				comboBoxRampUp.setEnabled(false);
				spinnerRampUp_4.setEnabled(false);
				checkDefaultRate.setEnabled(false);
				checkDefaultRate.setSelected(true);
			}
			else if (startMode == 2) {// in time
				rBtnRampUp_In.setSelected(true);
				spinnerRampUp_3.setValue(pData.getRampUpInTime());
				// The random/linear radios follow getRampUpType, comparing it with
				// RAMP_UP_LINEARLY and RAMP_UP_RANDOMLY.
				rBtnRampUp_Liner_1.setSelected(pData.getRampUpType() == SchPhaseData.RAMP_UP_LINEARLY);
				rBtnRampUp_Rand_1.setSelected(pData.getRampUpType() == SchPhaseData.RAMP_UP_RANDOMLY);
				spinnerRampUp_3.setEnabled(true);
				rBtnRampUp_Liner_1.setEnabled(true);
				rBtnRampUp_Rand_1.setEnabled(true);
				spinnerRampUp_1.setEnabled(false);
				spinnerRampUp_2.setEnabled(false);
				comboBoxRampUp.setEnabled(false);
				spinnerRampUp_4.setEnabled(false);
				checkDefaultRate.setEnabled(false);
				checkDefaultRate.setSelected(true);
			}
			else if (startMode == 1) {// at rampup rate
				rBtnRampUp_rate.setSelected(true);
				rBtnRampUp_Liner_2.setSelected(pData.getRampUpType() == SchPhaseData.RAMP_UP_LINEARLY);
				rBtnRampUp_Liner_2.setEnabled(true);
				rBtnRampUp_Rand_2.setEnabled(true);

				if (pData.getIsRampUpDefault())// if the default is chosen then
												// disable - default set to 120
				{
					comboBoxRampUp.setSelectedIndex(1);
					comboBoxRampUp.setEnabled(false);
					spinnerRampUp_4.setValue(new Integer(120));
					spinnerRampUp_4.setEnabled(false);
					checkDefaultRate.setSelected(true);
					spinnerRampUp_4.setEnabled(false);
					comboBoxRampUp.setEnabled(false);
				}
				else {
					checkDefaultRate.setSelected(false);
					// The stored interval encodes the unit: one second selects "per second" (0),
					// one minute "per minute" (1) and one hour "per hour" (2). If none matches,
					// rate stays -1 and setSelectedIndex(-1) clears the selection.
					Date rampUP = pData.getRampUpTimeRate();
					int rate = -1;
					if (rampUP.getSeconds() == 1)
						rate = 0;
					else if (rampUP.getMinutes() == 1)
						rate = 1;
					else if (rampUP.getHours() == 1)
						rate = 2;
					comboBoxRampUp.setSelectedIndex(rate);
					comboBoxRampUp.setEnabled(true);
					spinnerRampUp_4.setValue(new Integer((int) pData
							.getRampUpVuserRate()));
					spinnerRampUp_4.setEnabled(true);
				}
				spinnerRampUp_3.setEnabled(false);
				rBtnRampUp_Liner_1.setEnabled(false);
				rBtnRampUp_Rand_1.setEnabled(false);
				spinnerRampUp_1.setEnabled(false);
				spinnerRampUp_2.setEnabled(false);
				// eventRampUpFCU takes an enabled Default Rate as the sign of rate mode, so the
				// box must stay enabled here.
				checkDefaultRate.setEnabled(true);
			}
		}
		// Simple scenarios always ramp all users. This runs after the edit loading, so it
		// overrides any stored count.
		if (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
			txtForRampUp.setText("All");
			txtForRampUp.setEditable(false);
		}
	}

	/**
	 * To create the panel for the Ramp up phase (FSR)
	 */
	private void createRampUPPanelForFSR() {
		JPanel panel = null;
		JPanel panel_2 = null;
		JPanel panel_3 = null;
		JPanel panel_4 = null;
		JPanel panel_5 = null;
		panelRampUp = new JPanel();
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 0, 7, 7 };
		panelRampUp.setLayout(gridBagLayout);
		{
			panel = new JPanel();
			panel.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.anchor = GridBagConstraints.WEST;
		gbc_panel_2.insets = new Insets(0, 0, 10, 0);
		gbc_panel_2.gridy = 0;
		gbc_panel_2.gridx = 0;
		panelRampUp.add(panel, gbc_panel_2);
		GridBagConstraints gbc_lblStrat = new GridBagConstraints();
		gbc_lblStrat.anchor = GridBagConstraints.WEST;
		gbc_lblStrat.gridy = 0;
		gbc_lblStrat.gridx = 0;
		panel.add(new JLabel("Start"), gbc_lblStrat);
		{
			txtForRampUp = new JTextField();
		}
		GridBagConstraints gbc_txtForRampUp = new GridBagConstraints();
		gbc_txtForRampUp.insets = new Insets(0, 5, 0, 0);
		gbc_txtForRampUp.anchor = GridBagConstraints.WEST;
		gbc_txtForRampUp.gridy = 0;
		gbc_txtForRampUp.gridx = 1;
		gbc_txtForRampUp.ipadx = 80;
		panel.add(txtForRampUp, gbc_txtForRampUp);
		GridBagConstraints gbc_lblGroup = new GridBagConstraints();
		gbc_lblGroup.insets = new Insets(0, 5, 0, 0);
		gbc_lblGroup.anchor = GridBagConstraints.WEST;
		gbc_lblGroup.gridy = 0;
		gbc_lblGroup.gridx = 2;
		panel.add(new JLabel(gpData.getStrToShow()), gbc_lblGroup);
		{
			panel_2 = new JPanel(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.anchor = GridBagConstraints.WEST;
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.gridy = 1;
		gbc_panel_3.gridx = 0;
		panelRampUp.add(panel_2, gbc_panel_3);
		// Simultaneously is the default FSR choice, which is why all in-time controls start
		// disabled.
		JRadioButton rBtnRampUp_Simu = new JRadioButton();
		rBtnRampUp_Simu.addActionListener(this);
		rBtnRampUp_Simu.setActionCommand("Rs_f");
		rBtnRampUp_Simu.setText("Simultaneously");
		// add button for simultaneously
		GridBagConstraints gbc_rBtnRampUp_Simu = new GridBagConstraints();
		gbc_rBtnRampUp_Simu.insets = new Insets(0, 0, 0, 0);
		gbc_rBtnRampUp_Simu.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_Simu.gridy = 0;
		gbc_rBtnRampUp_Simu.gridx = 0;
		rBtnRampUp_Simu.setSelected(true);
		panel_2.add(rBtnRampUp_Simu, gbc_rBtnRampUp_Simu);

		// panel for in second option
		{
			panel_3 = new JPanel();
			GridBagLayout gbl_panel_3 = new GridBagLayout();
			gbl_panel_3.columnWidths = new int[] { 0, 0, 7 };
			panel_3.setLayout(gbl_panel_3);
		}
		GridBagConstraints gbc_panel_4 = new GridBagConstraints();
		gbc_panel_4.anchor = GridBagConstraints.WEST;
		gbc_panel_4.gridy = 2;
		gbc_panel_4.gridx = 0;
		gbc_panel_4.insets = new Insets(5, 0, 0, 0);
		panelRampUp.add(panel_3, gbc_panel_4);
		// The "In" radio sends Rs_t, which in FSR mode enables the three step sub-modes and
		// selects default steps.
		JRadioButton radioButtonIn = new JRadioButton();
		radioButtonIn.addActionListener(this);
		{
			ButtonGroup group = new ButtonGroup();
			group.add(rBtnRampUp_Simu);
			group.add(radioButtonIn);
		}
		radioButtonIn.setText("In");
		radioButtonIn.setActionCommand("Rs_t");
		GridBagConstraints gbc_radioButtonIn = new GridBagConstraints();
		gbc_radioButtonIn.anchor = GridBagConstraints.WEST;
		gbc_radioButtonIn.gridx = 0;
		gbc_radioButtonIn.gridy = 0;
		gbc_radioButtonIn.insets = new Insets(0, 0, 0, 0);
		panel_3.add(radioButtonIn, gbc_radioButtonIn);

		{
			Date startDate = new Date(2009, 0, 0, 0, 0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate, null,
					null, Calendar.HOUR_OF_DAY);
			spinnerRampUp_3 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(spinnerRampUp_3,
					"HH:mm:ss");
			spinnerRampUp_3.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerTime = new GridBagConstraints();
		gbc_spinnerTime.anchor = GridBagConstraints.WEST;
		gbc_spinnerTime.gridx = 1;
		gbc_spinnerTime.gridy = 0;
		gbc_spinnerTime.insets = new Insets(0, 0, 0, 0);
		panel_3.add(spinnerRampUp_3, gbc_spinnerTime);
		GridBagConstraints gbc_lblRamupTime = new GridBagConstraints();
		gbc_lblRamupTime.anchor = GridBagConstraints.WEST;
		gbc_lblRamupTime.insets = new Insets(0, 5, 0, 0);
		gbc_lblRamupTime.gridy = 0;
		gbc_lblRamupTime.gridx = 2;
		panel_3.add(new JLabel("(HH:MM:SS)"), gbc_lblRamupTime);

		{
			panel_4 = new JPanel();
			panel_4.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.anchor = GridBagConstraints.WEST;
		gbc_panel_5.gridy = 3;
		gbc_panel_5.gridx = 0;
		gbc_panel_5.insets = new Insets(5, 0, 0, 0);
		panelRampUp.add(panel_4, gbc_panel_5);
		{
			// Default steps is preselected, so choosing "In" leaves both step spinners disabled
			// until another sub-mode is picked.
			rBtnRampUp_FSR_1 = new JRadioButton();
			rBtnRampUp_FSR_1.addActionListener(this);
			rBtnRampUp_FSR_1.setSelected(true);
			rBtnRampUp_FSR_1.setActionCommand("Rs_s_s_f");
			rBtnRampUp_FSR_1.setText("Default Steps");
		}
		GridBagConstraints gbc_rBtnRampUp_FSR_1 = new GridBagConstraints();
		
		gbc_rBtnRampUp_FSR_1.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_FSR_1.gridy = 4;
		gbc_rBtnRampUp_FSR_1.gridx = 0;
		gbc_rBtnRampUp_FSR_1.insets = new Insets(5, 10, 0, 0);
		panel_4.add(rBtnRampUp_FSR_1, gbc_rBtnRampUp_FSR_1);

		{
			panel_5 = new JPanel(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_5_Step = new GridBagConstraints();
		gbc_panel_5_Step.anchor = GridBagConstraints.WEST;
		gbc_panel_5_Step.gridy = 5;
		gbc_panel_5_Step.gridx = 0;
		gbc_panel_5_Step.insets = new Insets(5, 0, 0, 0);
		panelRampUp.add(panel_5, gbc_panel_5_Step);
		{
			rBtnRampUp_FSR_2 = new JRadioButton();
			rBtnRampUp_FSR_2.addActionListener(this);
			rBtnRampUp_FSR_2.setActionCommand("Rs_s_s_s");
			rBtnRampUp_FSR_2.setText("Steps of");
		}
		GridBagConstraints gbc_rBtnRampUp_FSR_2 = new GridBagConstraints();
		gbc_rBtnRampUp_FSR_2.insets = new Insets(0, 10, 0, 0);
		gbc_rBtnRampUp_FSR_2.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_FSR_2.gridy = 0;
		gbc_rBtnRampUp_FSR_2.gridx = 1;
		panel_5.add(rBtnRampUp_FSR_2, gbc_rBtnRampUp_FSR_2);
		{
			SpinnerNumberModel spinnerRampUp_FSR_1_model = new SpinnerNumberModel(
					0, 0, 10000, 1);
			spinnerRampUp_FSR_1 = new JSpinner(spinnerRampUp_FSR_1_model);
			((JSpinner.DefaultEditor) spinnerRampUp_FSR_1.getEditor())
					.getTextField().setEditable(true);
		}
		// The same constraints object is changed and reused for the next cells; each add copies
		// the constraints, so later changes do not affect components already added.
		gbc_rBtnRampUp_FSR_2.insets = new Insets(0, 5, 0, 0);
		gbc_rBtnRampUp_FSR_2.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_FSR_2.gridy = 0;
		gbc_rBtnRampUp_FSR_2.gridx = 2;
		panel_5.add(spinnerRampUp_FSR_1, gbc_rBtnRampUp_FSR_2);
		
		gbc_rBtnRampUp_FSR_2.insets = new Insets(0, 0, 0, 0);
		gbc_rBtnRampUp_FSR_2.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_FSR_2.gridy = 0;
		gbc_rBtnRampUp_FSR_2.gridx = 3;		
		panel_5.add(new JLabel("  seconds"), gbc_rBtnRampUp_FSR_2);

		JPanel panel_6_step = new JPanel();
		panel_6_step.setLayout(new GridBagLayout());
		GridBagConstraints gbc_panel_6_step = new GridBagConstraints();
		gbc_panel_6_step.anchor = GridBagConstraints.WEST;
		gbc_panel_6_step.gridy = 6;
		gbc_panel_6_step.gridx = 0;
		gbc_panel_6_step.insets = new Insets(5, 0, 0, 0);
		panelRampUp.add(panel_6_step, gbc_panel_6_step);
		{
			rBtnRampUp_FSR_3 = new JRadioButton();
			rBtnRampUp_FSR_3.addActionListener(this);
			rBtnRampUp_FSR_3.setActionCommand("Rs_s_s_t");
		}
		GridBagConstraints gbc_rBtnRampUp_fsr_3 = new GridBagConstraints();
		gbc_rBtnRampUp_fsr_3.insets = new Insets(0, 10, 0, 0);
		gbc_rBtnRampUp_fsr_3.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_fsr_3.gridy = 0;
		gbc_rBtnRampUp_fsr_3.gridx = 0;
		panel_6_step.add(rBtnRampUp_FSR_3, gbc_rBtnRampUp_fsr_3);
		{
			SpinnerNumberModel spinnerRampUp_FSR_2_Model = new SpinnerNumberModel(
					0, 0, 10000, 1);
			spinnerRampUp_FSR_2 = new JSpinner(spinnerRampUp_FSR_2_Model);
			((JSpinner.DefaultEditor) spinnerRampUp_FSR_2.getEditor())
					.getTextField().setEditable(true);
			spinnerRampUp_FSR_2.setValue(new Integer(0));
		}
		gbc_rBtnRampUp_fsr_3.insets = new Insets(0, 5, 0, 0);
		gbc_rBtnRampUp_fsr_3.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_fsr_3.gridy = 0;
		gbc_rBtnRampUp_fsr_3.gridx = 1;
		panel_6_step.add(spinnerRampUp_FSR_2, gbc_rBtnRampUp_fsr_3);

		gbc_rBtnRampUp_fsr_3.insets = new Insets(0, 5, 0, 0);
		gbc_rBtnRampUp_fsr_3.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampUp_fsr_3.gridy = 0;
		gbc_rBtnRampUp_fsr_3.gridx = 2;			
		panel_6_step.add(new JLabel("steps"), gbc_rBtnRampUp_fsr_3);
		{
			ButtonGroup group = new ButtonGroup();
			group.add(rBtnRampUp_FSR_1);
			group.add(rBtnRampUp_FSR_2);
			group.add(rBtnRampUp_FSR_3);
		}
		// All FSR in-time controls start disabled to match Simultaneously; eventRampUpFSR treats a
		// disabled spinnerRampUp_3 as simultaneously.
		rBtnRampUp_FSR_1.setEnabled(false);
		rBtnRampUp_FSR_2.setEnabled(false);
		rBtnRampUp_FSR_3.setEnabled(false);
		spinnerRampUp_FSR_1.setEnabled(false);
		spinnerRampUp_FSR_2.setEnabled(false);
		spinnerRampUp_3.setEnabled(false);
		
		if (isForEdit)// enable / disable the properties according to the
						// selected options
		{
			SchPhaseData rampUpPhase = schScheduleData.getCurPhaseData();
			// FSR mode numbers differ from FCU: here 3 is simultaneously and 4 is in time.
			// getRampUpFSRModeForTime picks default steps (0), seconds per step (1) or number of
			// steps (2), and one stored value fills whichever spinner applies.
			int mode = rampUpPhase.getRampUpMode();
			int timeInMode = rampUpPhase.getRampUpFSRModeForTime();
			// The count is shown as stored, so 12.5 stays "12.5"; validateNumber parses FSR counts
			// as doubles.
			txtForRampUp.setText(rampUpPhase.getRampUpNumUser() + "");
			if (mode == 3) {// simultaneously
				rBtnRampUp_Simu.setSelected(true);
				rBtnRampUp_FSR_1.setEnabled(false);
				rBtnRampUp_FSR_2.setEnabled(false);
				rBtnRampUp_FSR_3.setEnabled(false);
				spinnerRampUp_FSR_1.setEnabled(false);
				spinnerRampUp_FSR_2.setEnabled(false);
				spinnerRampUp_3.setEnabled(false);
			}
			else if (mode == 4) {// in time
				radioButtonIn.setSelected(true);
				rBtnRampUp_FSR_1.setEnabled(true);
				rBtnRampUp_FSR_2.setEnabled(true);
				rBtnRampUp_FSR_3.setEnabled(true);
				spinnerRampUp_3.setEnabled(true);
				spinnerRampUp_3.setValue(rampUpPhase.getRampUpInTime());
				if (timeInMode == 0) {// default steps
					spinnerRampUp_FSR_1.setEnabled(false);
					spinnerRampUp_FSR_2.setEnabled(false);
					rBtnRampUp_FSR_1.setSelected(true);
				}
				else if (timeInMode == 1) {// steps of seconds
					spinnerRampUp_FSR_1.setEnabled(true);
					spinnerRampUp_FSR_2.setEnabled(false);
					spinnerRampUp_FSR_1.setValue(new Integer(rampUpPhase
							.getRampUpNumSecOrStepsFSR()));
					rBtnRampUp_FSR_2.setSelected(true);
				}
				else if (timeInMode == 2) {// number of steps
					spinnerRampUp_FSR_2.setEnabled(true);
					spinnerRampUp_FSR_1.setEnabled(false);
					spinnerRampUp_FSR_2.setValue(new Integer(rampUpPhase
							.getRampUpNumSecOrStepsFSR()));
					rBtnRampUp_FSR_3.setSelected(true);
				}
			}
		}
		// As in FCU, simple scenarios force "All" after the edit loading.
		if (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
			txtForRampUp.setText("All");
			txtForRampUp.setEditable(false);
		}
	}

	/**
	 * To create the panel for the Run time (Duration) phase
	 */
	private void createRunTimePanel() {
		JPanel panel = null;
		JPanel panel_2 = null;
		JPanel panel_3 = null;
		panelRunTime = new JPanel();
		panelRunTime.setLayout(new GridBagLayout());
		{
			panel = new JPanel(new GridBagLayout());
		}
		JRadioButton rBtnRunTime_run_for = new JRadioButton();
		rBtnRunTime_run_for.setActionCommand("Rt_f");
		rBtnRunTime_run_for.addActionListener(this);
		rBtnRunTime_run_for.setText("Run for");
		GridBagConstraints gbc_rBtnRunTime_run_for = new GridBagConstraints();
		gbc_rBtnRunTime_run_for.gridy = 0;
		gbc_rBtnRunTime_run_for.gridx = 0;
		gbc_rBtnRunTime_run_for.anchor = GridBagConstraints.WEST;
		panel.add(rBtnRunTime_run_for, gbc_rBtnRunTime_run_for);
		{
			// Holds the run duration; eventForRunTime reads its Date value as day count plus time
			// of day.
			spinnerRunTime_1 = new SpinnerX();
		}
		GridBagConstraints gbc_spinnerTimeRun = new GridBagConstraints();
		gbc_spinnerTimeRun.insets = new Insets(0, 5, 0, 0);
		gbc_spinnerTimeRun.anchor = GridBagConstraints.WEST;
		gbc_spinnerTimeRun.gridy = 0;
		gbc_spinnerTimeRun.gridx = 1;
		panel.add(spinnerRunTime_1, gbc_spinnerTimeRun);
		{
			GridBagConstraints gbc_lblHhmmss = new GridBagConstraints();
			gbc_lblHhmmss.insets = new Insets(0, 5, 0, 0);
			gbc_lblHhmmss.anchor = GridBagConstraints.WEST;
			gbc_lblHhmmss.gridy = 0;
			gbc_lblHhmmss.gridx = 2;
			panel.add(new JLabel("(HH:MM:SS)"), gbc_lblHhmmss);
		}
		JRadioButton rBtnRunTime_indefinite = null;
		JRadioButton rBtnRunTime_forSession = null;
		{
			GridBagConstraints gbc_panel_1 = new GridBagConstraints();
			gbc_panel_1.anchor = GridBagConstraints.WEST;
			gbc_panel_1.gridy = 0;
			gbc_panel_1.gridx = 0;
			panelRunTime.add(panel, gbc_panel_1);
			{
				panel_2 = new JPanel(new GridBagLayout());
			}
			// Indefinite is the default, so both spinners start disabled.
			rBtnRunTime_indefinite = new JRadioButton("Run indefinite (default)");
			rBtnRunTime_indefinite.setActionCommand("Rt_s");
			rBtnRunTime_indefinite.setSelected(true);
			rBtnRunTime_indefinite.addActionListener(this);
			// Reuses the run-for constraints (column 0, row 0, west) in this new panel; the add
			// copies them.
			panel_2.add(rBtnRunTime_indefinite, gbc_rBtnRunTime_run_for);
			{
				GridBagConstraints panel_2_Constr = new GridBagConstraints();
				panel_2_Constr.gridy = 1;
				panel_2_Constr.gridx = 0;
				panel_2_Constr.anchor = GridBagConstraints.WEST;
				panel_2_Constr.insets = new Insets(10, 0, 0, 0);
				panelRunTime.add(panel_2, panel_2_Constr);
			}
			{

				panel_3 = new JPanel(new GridBagLayout());
			}

			rBtnRunTime_forSession = new JRadioButton("Run for session");
			rBtnRunTime_forSession.setActionCommand("Rt_t");
			rBtnRunTime_forSession.addActionListener(this);

			{
				GridBagConstraints rBtnRunTime_forSesstion_constr = new GridBagConstraints();
				rBtnRunTime_forSesstion_constr.gridy = 0;
				rBtnRunTime_forSesstion_constr.gridx = 0;
				rBtnRunTime_forSesstion_constr.insets = new Insets(0, 0, 0, 0);
				rBtnRunTime_forSesstion_constr.anchor = GridBagConstraints.WEST;

				panel_3.add(rBtnRunTime_forSession, rBtnRunTime_forSesstion_constr);
			}
			{
				// Session count ranges from 0 to 400000; eventForRunTime further requires it to be
				// at least getCumValue for the schedule type.
				SpinnerNumberModel spinnerSession = new SpinnerNumberModel(0, 0,
						400000, 1);
				spinnerRunTime_2 = new JSpinner(spinnerSession);
				((JSpinner.DefaultEditor) spinnerRunTime_2.getEditor())
						.getTextField().setEditable(true);
			}
			{
				GridBagConstraints gbc_spinnerSession = new GridBagConstraints();
				gbc_spinnerSession.gridy = 0;
				gbc_spinnerSession.gridx = 1;
				gbc_spinnerSession.insets = new Insets(0, 0, 0, 0);
				gbc_spinnerSession.anchor = GridBagConstraints.WEST;
				panel_3.add(spinnerRunTime_2, gbc_spinnerSession);
			}
			{
				GridBagConstraints gbc_panel_3 = new GridBagConstraints();

				gbc_panel_3.gridy = 2;
				gbc_panel_3.gridx = 0;
				gbc_panel_3.ipadx = 0;
				gbc_panel_3.insets = new Insets(10, 0, 0, 0);
				gbc_panel_3.anchor = GridBagConstraints.WEST;
				panelRunTime.add(panel_3, gbc_panel_3);
			}
		}

		// One ButtonGroup covers all three run-time choices across the three row panels.
		ButtonGroup group = new ButtonGroup();
		group.add(rBtnRunTime_run_for);
		group.add(rBtnRunTime_indefinite);
		group.add(rBtnRunTime_forSession);

		// These defaults match indefinite; eventForRunTime treats both spinners disabled as
		// indefinite.
		spinnerRunTime_2.setEnabled(false);
		spinnerRunTime_1.setEnabled(false);
		if (isForEdit) // enable / disable the properties according to the
						// selected options
		{
			SchPhaseData schPhaseData = schScheduleData.getCurPhaseData();
			// Run-time modes: 1 runs for a duration and 0 runs indefinitely; any other value is
			// shown as session mode, which eventForRunTime writes as 2.
			int mode = schPhaseData.getRunTimeMode();
			if (mode == 1) // run for the given time
			{
				rBtnRunTime_run_for.setSelected(true);
				spinnerRunTime_2.setEnabled(false);
				spinnerRunTime_1.setEnabled(true);
				spinnerRunTime_1.setValue(schPhaseData.getRunTime());
			}
			else if (mode == 0) {// indefinite
				rBtnRunTime_indefinite.setSelected(true);
				spinnerRunTime_2.setEnabled(false);
				spinnerRunTime_1.setEnabled(false);
			}
			else
			// for session
			{
				rBtnRunTime_forSession.setSelected(true);
				spinnerRunTime_2.setEnabled(true);
				spinnerRunTime_1.setEnabled(false);
				spinnerRunTime_2.setValue(new Integer(schPhaseData
						.getRunForSession()));
			}
		}
		// disable the session option for group schedules and the other scenario / type modes
		if (schScheduleData.getScheduleBy()== SchScheduleData.SCH_BY_GROUP|| schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE || gpData.getSType()==SchScheduleData.FSR_MODE) 
		{
			// This runs after the edit loading, so in these cases the session option is disabled
			// even for a phase stored in session mode.
			rBtnRunTime_forSession.setEnabled(false);
			spinnerRunTime_2.setEnabled(false);
		}
	}

	/**
	 * To create the panel for the Stabilization phase
	 */
	private void createStabilizationPanel() {
		JPanel panel = null;
		panelStabilization = new JPanel();
		GridBagLayout gridBagLayout = new GridBagLayout();
		panelStabilization.setLayout(gridBagLayout);
		{
			panel = new JPanel(new GridBagLayout());
		}

		GridBagConstraints gbc_lblStabilization = new GridBagConstraints();
		gbc_lblStabilization.gridy = 0;
		gbc_lblStabilization.gridx = 0;
		panel.add(new JLabel("Stabilize for"), gbc_lblStabilization);
		{
			// Date(0) is the epoch in the local time zone, which need not be midnight; clearing
			// the hour, minute and second makes the spinner start at 00:00:00.
			Date startDate = new Date(0);
			startDate.setHours(0);
			startDate.setMinutes(0);
			startDate.setSeconds(0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate, null,
					null, Calendar.HOUR_OF_DAY);
			spinnerStabilize_1 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(spinnerStabilize_1,
					"HH:mm:ss");
			spinnerStabilize_1.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerStabilizationFor_1 = new GridBagConstraints();
		gbc_spinnerStabilizationFor_1.insets = new Insets(0, 5, 0, 0);
		gbc_spinnerStabilizationFor_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_spinnerStabilizationFor_1.anchor = GridBagConstraints.WEST;
		gbc_spinnerStabilizationFor_1.gridy = 0;
		gbc_spinnerStabilizationFor_1.gridx = 1;
		panel.add(spinnerStabilize_1, gbc_spinnerStabilizationFor_1);

		GridBagConstraints gbc_lblHhmmss = new GridBagConstraints();
		gbc_lblHhmmss.insets = new Insets(0, 5, 0, 0);
		gbc_lblHhmmss.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblHhmmss.anchor = GridBagConstraints.WEST;
		gbc_lblHhmmss.gridy = 0;
		gbc_lblHhmmss.gridx = 2;
		panel.add(new JLabel("(HH:MM:SS)"), gbc_lblHhmmss);

		{
			GridBagConstraints gbc_panel = new GridBagConstraints();

			gbc_panel.gridy = 0;
			gbc_panel.gridx = 0;
			panelStabilization.add(panel, gbc_panel);

			if (isForEdit)// for edit initialise the spinner
			{
				SchPhaseData pData = schScheduleData.getCurPhaseData();
				// Only the stabilization time is loaded; this panel has no mode controls.
				spinnerStabilize_1.setValue(pData.getStabilizationTime());
			}
		}
	}

	/**
	 * To create the panel for the Ramp Down phase
	 */
	private void createRampDownPanel() {
		// Same FCU/FSR split as ramp-up. Each layout creates only its own controls, so handlers
		// check getSType before touching them.
		if (gpData.getSType() == SchScheduleData.FCU_MODE) {
			createRampDownPanelForFCU();
		}
		else {
			createRampDownPanelForFSR();
		}
	}

	/**
	 * To create the panel for the Ramp Down phase (FCU)
	 */
	private void createRampDownPanelForFCU() {
		JPanel panel = null;
		JPanel panel_2 = null;
		JPanel panel_3 = null;
		JPanel panel_4 = null;
		panelRampDown = new JPanel();
		panelRampDown.setLayout(new GridBagLayout());
		{
			panel = new JPanel();
			panel.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.insets = new Insets(0, 0, 10, 0);
		gbc_panel_2.anchor = GridBagConstraints.WEST;
		gbc_panel_2.gridy = 0;
		gbc_panel_2.gridx = 0;
		panelRampDown.add(panel, gbc_panel_2);

		GridBagConstraints gbc_lblstartForRampDown = new GridBagConstraints();
		gbc_lblstartForRampDown.anchor = GridBagConstraints.WEST;
		gbc_lblstartForRampDown.gridy = 0;
		gbc_lblstartForRampDown.gridx = 0;
		panel.add(new JLabel("Stop"), gbc_lblstartForRampDown);
		{
			// Starts with only "All"; when editing, a specific stored count is added as a second
			// item. Because the combo is editable, any typed text is accepted here and validated
			// on OK.
			comboForRampDown = new JComboBox(new String[] { "All" });
			comboForRampDown.setEditable(true);
		}
		GridBagConstraints gbc_comboForUserRampDown = new GridBagConstraints();
		gbc_comboForUserRampDown.insets = new Insets(0, 5, 0, 0);
		gbc_comboForUserRampDown.gridy = 0;
		gbc_comboForUserRampDown.gridx = 1;
		panel.add(comboForRampDown, gbc_comboForUserRampDown);
		GridBagConstraints gbc_lblGrp = new GridBagConstraints();
		gbc_lblGrp.insets = new Insets(0, 5, 0, 130);
		gbc_lblGrp.anchor = GridBagConstraints.WEST;
		gbc_lblGrp.gridy = 0;
		gbc_lblGrp.gridx = 2;
		panel.add(new JLabel(gpData.getStrToShow()), gbc_lblGrp);

		{
			panel_2 = new JPanel();
			panel_2.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.insets = new Insets(0, 0, 10, 0);
		gbc_panel_3.anchor = GridBagConstraints.WEST;
		gbc_panel_3.gridy = 1;
		gbc_panel_3.gridx = 0;
		panelRampDown.add(panel_2, gbc_panel_3);
		JRadioButton rBtnRampDown_Simu = new JRadioButton();
		rBtnRampDown_Simu.setActionCommand("Rfo_f");
		rBtnRampDown_Simu.setSelected(true);
		rBtnRampDown_Simu.addActionListener(this);
		rBtnRampDown_Simu.setText("Simultaneously");
		GridBagConstraints gbc_rBtnRampDown_Simu = new GridBagConstraints();
		gbc_rBtnRampDown_Simu.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampDown_Simu.gridy = 0;
		gbc_rBtnRampDown_Simu.gridx = 0;
		panel_2.add(rBtnRampDown_Simu, gbc_rBtnRampDown_Simu);
		{
			panel_3 = new JPanel();
			panel_3.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_4 = new GridBagConstraints();
		gbc_panel_4.anchor = GridBagConstraints.WEST;
		gbc_panel_4.gridy = 2;
		gbc_panel_4.gridx = 0;
		panelRampDown.add(panel_3, gbc_panel_4);
		// An unlabelled radio for step mode ("N users every HH:MM:SS").
		JRadioButton rBtnRampDown_step = new JRadioButton();
		rBtnRampDown_step.setActionCommand("Rfo_s");
		rBtnRampDown_step.addActionListener(this);
		rBtnRampDown_step.setText("");
		GridBagConstraints gbc_step = new GridBagConstraints();
		gbc_step.anchor = GridBagConstraints.WEST;
		gbc_step.gridx = 0;
		gbc_step.gridy = 0;
		gbc_step.insets = new Insets(0, 0, 0, 0);
		panel_3.add(rBtnRampDown_step, gbc_step);
		// one group for the three ramp down modes
		ButtonGroup group = new ButtonGroup();
		group.add(rBtnRampDown_Simu);
		group.add(rBtnRampDown_step);
		{
			// Ramp-down step size ranges from 0 to 10000 users in steps of 1.
			SpinnerNumberModel spinnerRampDownFirst_Vuser = new SpinnerNumberModel(
					0, 0, 10000, 1);
			spinnerRampDown_1 = new JSpinner(spinnerRampDownFirst_Vuser);
			((JSpinner.DefaultEditor) spinnerRampDown_1.getEditor())
					.getTextField().setEditable(true);
		}
		GridBagConstraints gbc_spinnerRampDown_1 = new GridBagConstraints();
		gbc_spinnerRampDown_1.anchor = GridBagConstraints.WEST;
		gbc_spinnerRampDown_1.gridy = 0;
		gbc_spinnerRampDown_1.gridx = 1;
		panel_3.add(spinnerRampDown_1, gbc_spinnerRampDown_1);
		GridBagConstraints gbc_lblGrply = new GridBagConstraints();
		gbc_lblGrply.anchor = GridBagConstraints.WEST;
		gbc_lblGrply.insets = new Insets(0, 5, 0, 5);
		gbc_lblGrply.gridy = 0;
		gbc_lblGrply.gridx = 2;
		panel_3.add(new JLabel(gpData.getStrToShow() + " every"), gbc_lblGrply);
		{
			Date startDate = new Date(2009, 0, 0, 0, 0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate, null,
					null, Calendar.HOUR_OF_DAY);
			spinnerRampDown_2 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(spinnerRampDown_2,
					"HH:mm:ss");
			spinnerRampDown_2.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerRampDown_2 = new GridBagConstraints();
		gbc_spinnerRampDown_2.insets = new Insets(0, 0, 0, 5);
		gbc_spinnerRampDown_2.anchor = GridBagConstraints.WEST;
		gbc_spinnerRampDown_2.gridy = 0;
		gbc_spinnerRampDown_2.gridx = 3;
		panel_3.add(spinnerRampDown_2, gbc_spinnerRampDown_2);
		GridBagConstraints gbc_label = new GridBagConstraints();
		gbc_label.anchor = GridBagConstraints.WEST;
		gbc_label.gridy = 0;
		gbc_label.gridx = 4;
		panel_3.add(new JLabel("(HH:MM:SS)"), gbc_label);
		{
			panel_4 = new JPanel();
			GridBagLayout gbl_panel_4 = new GridBagLayout();
			gbl_panel_4.columnWidths = new int[] { 0, 0, 7 };
			panel_4.setLayout(gbl_panel_4);
		}
		GridBagConstraints gbc_panel_4_1 = new GridBagConstraints();
		gbc_panel_4_1.anchor = GridBagConstraints.WEST;
		gbc_panel_4_1.gridy = 3;
		gbc_panel_4_1.gridx = 0;
		gbc_panel_4_1.insets = new Insets(10, 0, 0, 120);
		panelRampDown.add(panel_4, gbc_panel_4_1);
		{
			Date startDate = new Date(2009, 0, 0, 0, 0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate, null,
					null, Calendar.HOUR_OF_DAY);
			spinnerRampDown_3 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(spinnerRampDown_3,
					"HH:mm:ss");
			spinnerRampDown_3.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerRampDown_3 = new GridBagConstraints();
		gbc_spinnerRampDown_3.anchor = GridBagConstraints.WEST;
		gbc_spinnerRampDown_3.gridx = 1;
		gbc_spinnerRampDown_3.gridy = 0;
		gbc_spinnerRampDown_3.insets = new Insets(0, 0, 0, 0);
		panel_4.add(spinnerRampDown_3, gbc_spinnerRampDown_3);
		JRadioButton rBtnRampDown_In = new JRadioButton();
		group.add(rBtnRampDown_In);
		rBtnRampDown_In.setText("In");
		rBtnRampDown_In.addActionListener(this);
		rBtnRampDown_In.setActionCommand("Rfo_t");

		GridBagConstraints gbc_rBtnRampDown_In = new GridBagConstraints();
		gbc_rBtnRampDown_In.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampDown_In.gridx = 0;
		gbc_rBtnRampDown_In.gridy = 0;
		gbc_rBtnRampDown_In.insets = new Insets(0, 0, 0, 0);
		panel_4.add(rBtnRampDown_In, gbc_rBtnRampDown_In);
		GridBagConstraints gbc_lblTime = new GridBagConstraints();
		gbc_lblTime.anchor = GridBagConstraints.WEST;
		gbc_lblTime.insets = new Insets(0, 5, 0, 0);
		gbc_lblTime.gridy = 0;
		gbc_lblTime.gridx = 2;
		panel_4.add(new JLabel("(HH:MM:SS)"), gbc_lblTime);
		{
			// panel_4 is reused for a new row that holds the random/linear choice for in-time
			// ramp-down.
			panel_4 = new JPanel();
			panel_4.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.gridy = 4;
		gbc_panel_5.gridx = 0;
		gbc_panel_5.insets = new Insets(5, 0, 0, 0);
		panelRampDown.add(panel_4, gbc_panel_5);
		{
			rBtnRampDown_Rand = new JRadioButton();
			rBtnRampDown_Rand.setSelected(true);
			rBtnRampDown_Rand.setActionCommand("Rfo_t_f");
			rBtnRampDown_Rand.addActionListener(this);
			rBtnRampDown_Rand.setText("Randomly ");
		}
		GridBagConstraints gbc_panelRandomlyForRampDown_In = new GridBagConstraints();
		panel_4.add(rBtnRampDown_Rand, gbc_panelRandomlyForRampDown_In);

		{
			rBtnRampDown_Liner = new JRadioButton();
			rBtnRampDown_Liner.addActionListener(this);
			rBtnRampDown_Liner.setActionCommand("Rfo_t_s");
			rBtnRampDown_Liner.setText("Linearly");
		}
		GridBagConstraints gbc_rBtnRampDown_Liner = new GridBagConstraints();
		gbc_rBtnRampDown_Liner.insets = new Insets(0, 5, 0, 100);
		gbc_rBtnRampDown_Liner.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampDown_Liner.gridy = 0;
		gbc_rBtnRampDown_Liner.gridx = 1;
		panel_4.add(rBtnRampDown_Liner, gbc_rBtnRampDown_Liner);
		ButtonGroup group1 = new ButtonGroup();
		group1.add(rBtnRampDown_Liner);
		group1.add(rBtnRampDown_Rand);
		// All mode inputs start disabled to match Simultaneously; eventForRampDownFCU reads the
		// enabled flags to pick the mode.
		spinnerRampDown_1.setEnabled(false);
		spinnerRampDown_2.setEnabled(false);
		spinnerRampDown_3.setEnabled(false);
		rBtnRampDown_Liner.setEnabled(false);
		rBtnRampDown_Rand.setEnabled(false);

		if (isForEdit)// enable disable the properties according to the set
						// properties
		{
			SchPhaseData schRampDownPhase = schScheduleData.getCurPhaseData();
			// FCU ramp-down modes: 0 simultaneously, 1 step and 2 in time, matching startMode in
			// eventForRampDownFCU.
			int startMode = schRampDownPhase.getRampDownMode();
			// RAMP_DOWN_ALL_USER marks "All"; any other count is added to the combo and selected.
			if (schRampDownPhase.getRampDownNumUser() != SchPhaseData.RAMP_DOWN_ALL_USER)// not all
			{
				comboForRampDown.addItem(schRampDownPhase.getRampDownNumUser()
						+ "");
				comboForRampDown.setSelectedItem((long) schRampDownPhase
						.getRampDownNumUser()
						+ "");
			}
			if (startMode == 0) {// simultaneously
				spinnerRampDown_1.setEnabled(false);
				spinnerRampDown_2.setEnabled(false);
				spinnerRampDown_3.setEnabled(false);
				rBtnRampDown_Liner.setEnabled(false);
				rBtnRampDown_Rand.setEnabled(false);
				rBtnRampDown_Simu.setSelected(true);
			}
			else if (startMode == 1) {// step
				spinnerRampDown_1.setEnabled(true);
				spinnerRampDown_2.setEnabled(true);
				spinnerRampDown_3.setEnabled(false);
				rBtnRampDown_Liner.setEnabled(false);
				rBtnRampDown_Rand.setEnabled(false);
				spinnerRampDown_1.setValue(new Integer((int) schRampDownPhase
						.getRampDownVuserRate()));
				spinnerRampDown_2.setValue(schRampDownPhase
						.getRampDownTimeRate());
				rBtnRampDown_step.setSelected(true);
			}
			else if (startMode == 2) {// in time
				spinnerRampDown_3.setEnabled(true);
				rBtnRampDown_Liner.setEnabled(true);
				rBtnRampDown_Rand.setEnabled(true);
				spinnerRampDown_1.setEnabled(false);
				spinnerRampDown_2.setEnabled(false);
				spinnerRampDown_3.setValue(schRampDownPhase.getRampDownInTime());
				// Linear is chosen only for RAMP_DOWN_ALL_LINEARLY; any other type shows Random.
				if (schRampDownPhase.getRampDownType() == SchPhaseData.RAMP_DOWN_ALL_LINEARLY) {// linear
					rBtnRampDown_Liner.setSelected(true);
				}
				else {
					rBtnRampDown_Rand.setSelected(true);
				}
				rBtnRampDown_In.setSelected(true);
			}
		}
		// Simple scenarios always stop all users, and this overrides the edit loading.
		if (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
			comboForRampDown.setSelectedItem("All");
			comboForRampDown.setEditable(false);
		}
	}

	/**
	 * To create the panel for the Ramp Down phase (FSR)
	 */
	private void createRampDownPanelForFSR() {
		JPanel panel = null;
		JPanel panel_2 = null;
		JPanel panel_3 = null;
		JPanel panel_4 = null;
		JPanel panel_5 = null;
		// The FSR ramp-down layout mirrors the FSR ramp-up panel: Simultaneously, or In with three
		// step sub-modes.
		panelRampDown = new JPanel();
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 0, 7, 7 };
		panelRampDown.setLayout(gridBagLayout);
		{
			panel = new JPanel();
			panel.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.anchor = GridBagConstraints.WEST;
		gbc_panel_2.insets = new Insets(0, 0, 10, 0);
		gbc_panel_2.gridy = 0;
		gbc_panel_2.gridx = 0;
		panelRampDown.add(panel, gbc_panel_2);
		GridBagConstraints gbc_lblStartRampDwn = new GridBagConstraints();
		gbc_lblStartRampDwn.anchor = GridBagConstraints.WEST;
		gbc_lblStartRampDwn.gridy = 0;
		gbc_lblStartRampDwn.gridx = 0;
		panel.add(new JLabel("Stop"), gbc_lblStartRampDwn);
		{
			// Same editable "All" combo as the FCU layout; eventForRampDownFSR parses it as a
			// double.
			comboForRampDown = new JComboBox(new String[] { "All" });
			comboForRampDown.setEditable(true);
		}
		GridBagConstraints gbc_comboForUserRampDown = new GridBagConstraints();
		gbc_comboForUserRampDown.insets = new Insets(0, 5, 0, 0);
		gbc_comboForUserRampDown.anchor = GridBagConstraints.WEST;
		gbc_comboForUserRampDown.gridy = 0;
		gbc_comboForUserRampDown.gridx = 1;
		panel.add(comboForRampDown, gbc_comboForUserRampDown);
		GridBagConstraints gbc_lblGp = new GridBagConstraints();
		gbc_lblGp.insets = new Insets(0, 5, 0, 0);
		gbc_lblGp.anchor = GridBagConstraints.WEST;
		gbc_lblGp.gridy = 0;
		gbc_lblGp.gridx = 2;
		panel.add(new JLabel(gpData.getStrToShow()), gbc_lblGp);

		{
			panel_2 = new JPanel(new GridBagLayout());
		}
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.anchor = GridBagConstraints.WEST;
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.gridy = 1;
		gbc_panel_3.gridx = 0;
		panelRampDown.add(panel_2, gbc_panel_3);
		JRadioButton rBtnRampDown_Simu = new JRadioButton();
		rBtnRampDown_Simu.addActionListener(this);
		rBtnRampDown_Simu.setActionCommand("Rfo_f");
		rBtnRampDown_Simu.setText("Simultaneously");
		GridBagConstraints gbc_rBtnRampDown_Simu = new GridBagConstraints();
		gbc_rBtnRampDown_Simu.anchor = GridBagConstraints.WEST;
		gbc_rBtnRampDown_Simu.insets = new Insets(0, 0, 0, 0);
		gbc_rBtnRampDown_Simu.gridy = 0;
		gbc_rBtnRampDown_Simu.gridx = 0;
		rBtnRampDown_Simu.setSelected(true);
		panel_2.add(rBtnRampDown_Simu, gbc_rBtnRampDown_Simu);

		{
			panel_3 = new JPanel();
			GridBagLayout gbl_panel_3 = new GridBagLayout();
			gbl_panel_3.columnWidths = new int[] { 0, 0, 7 };
			panel_3.setLayout(gbl_panel_3);
		}
		GridBagConstraints gbc_panel_4 = new GridBagConstraints();
		gbc_panel_4.anchor = GridBagConstraints.WEST;
		gbc_panel_4.gridy = 2;
		gbc_panel_4.gridx = 0;
		gbc_panel_4.insets = new Insets(5, 0, 0, 0);
		panelRampDown.add(panel_3, gbc_panel_4);
		JRadioButton radioButtonIn = new JRadioButton();
		radioButtonIn.addActionListener(this);
		{
			ButtonGroup group = new ButtonGroup();
			group.add(rBtnRampDown_Simu);
			group.add(radioButtonIn);
		}
		radioButtonIn.setText("In");
		radioButtonIn.setActionCommand("Rfo_t");
		GridBagConstraints gbc_radioButtonIn = new GridBagConstraints();
		gbc_radioButtonIn.anchor = GridBagConstraints.WEST;
		gbc_radioButtonIn.gridx = 0;
		gbc_radioButtonIn.gridy = 0;
		gbc_radioButtonIn.insets = new Insets(0, 0, 0, 0);
		panel_3.add(radioButtonIn, gbc_radioButtonIn);
		{
			Date startDate = new Date(2009, 0, 0, 0, 0);
			SpinnerDateModel model_1 = new SpinnerDateModel(startDate, null,
					null, Calendar.HOUR_OF_DAY);
			spinnerRampDown_3 = new JSpinner(model_1);
			DateEditor timeEditor = new JSpinner.DateEditor(spinnerRampDown_3,
					"HH:mm:ss");
			spinnerRampDown_3.setEditor(timeEditor);
		}
		GridBagConstraints gbc_spinnerTime = new GridBagConstraints();
		gbc_spinnerTime.anchor = GridBagConstraints.WEST;
		gbc_spinnerTime.gridx = 1;
		gbc_spinnerTime.gridy = 0;
		gbc_spinnerTime.insets = new Insets(0, 0, 0, 0);
		panel_3.add(spinnerRampDown_3, gbc_spinnerTime);

		GridBagConstraints gbc_lblTimeRampDown = new GridBagConstraints();
		gbc_lblTimeRampDown.anchor = GridBagConstraints.WEST;
		gbc_lblTimeRampDown.insets = new Insets(0, 5, 0, 0);
		gbc_lblTimeRampDown.gridy = 0;
		gbc_lblTimeRampDown.gridx = 2;
		panel_3.add(new JLabel("(HH:MM:SS)"), gbc_lblTimeRampDown);
		{
			panel_4 = new JPanel();
			panel_4.setLayout(new GridBagLayout());
		}
		GridBagConstraints gbc_on = new GridBagConstraints();
		gbc_on.anchor = GridBagConstraints.WEST;
		gbc_on.gridy = 3;
		gbc_on.gridx = 0;
		gbc_on.insets = new Insets(5, 0, 0, 0);
		panelRampDown.add(panel_4, gbc_on);
		{
			rBtnRampDown_FSR_1 = new JRadioButton();
			rBtnRampDown_FSR_1.addActionListener(this);
			rBtnRampDown_FSR_1.setSelected(true);
			rBtnRampDown_FSR_1.setActionCommand("Rs_fo_s_f");
			rBtnRampDown_FSR_1.setText("Default Steps");
		}
		GridBagConstraints gbcRampDown_FSR_1 = new GridBagConstraints();
		gbcRampDown_FSR_1.anchor = GridBagConstraints.WEST;
		gbcRampDown_FSR_1.gridy = 4;
		gbcRampDown_FSR_1.gridx = 0;
		gbcRampDown_FSR_1.insets = new Insets(5, 10, 0, 0);
		panel_4.add(rBtnRampDown_FSR_1, gbcRampDown_FSR_1);
		{
			panel_5 = new JPanel(new GridBagLayout());
		}
		GridBagConstraints gbcStep = new GridBagConstraints();
		gbcStep.anchor = GridBagConstraints.WEST;
		gbcStep.gridy = 5;
		gbcStep.gridx = 0;
		gbcStep.insets = new Insets(5, 0, 0, 0);
		panelRampDown.add(panel_5, gbcStep);
		{
			rBtnRampDown_FSR_2 = new JRadioButton();
			rBtnRampDown_FSR_2.addActionListener(this);
			rBtnRampDown_FSR_2.setActionCommand("Rs_fo_s_s");
			rBtnRampDown_FSR_2.setText("Steps of");
		}
		GridBagConstraints gbcRampDown_FSR_step = new GridBagConstraints();
		gbcRampDown_FSR_step.insets = new Insets(0, 10, 0, 0);
		gbcRampDown_FSR_step.anchor = GridBagConstraints.WEST;
		gbcRampDown_FSR_step.gridy = 0;
		gbcRampDown_FSR_step.gridx = 1;
		panel_5.add(rBtnRampDown_FSR_2, gbcRampDown_FSR_step);

		{
			SpinnerNumberModel spinnerRampDown_FSR_1_Model = new SpinnerNumberModel(
					0, 0, 10000, 1);
			spinnerRampDown_FSR_1 = new JSpinner(spinnerRampDown_FSR_1_Model);
			((JSpinner.DefaultEditor) spinnerRampDown_FSR_1.getEditor())
					.getTextField().setEditable(true);
		}
		gbcRampDown_FSR_step.insets = new Insets(0, 5, 0, 0);
		gbcRampDown_FSR_step.anchor = GridBagConstraints.WEST;
		gbcRampDown_FSR_step.gridy = 0;
		gbcRampDown_FSR_step.gridx = 2;
		panel_5.add(spinnerRampDown_FSR_1, gbcRampDown_FSR_step);

		gbcRampDown_FSR_step.insets = new Insets(0, 0, 0, 0);
		gbcRampDown_FSR_step.anchor = GridBagConstraints.WEST;
		gbcRampDown_FSR_step.gridy = 0;
		gbcRampDown_FSR_step.gridx = 3;		
		panel_5.add(new JLabel("  seconds"), gbcRampDown_FSR_step);

		JPanel panel_6_step = new JPanel();
		panel_6_step.setLayout(new GridBagLayout());
		GridBagConstraints gbc_panel_6_step = new GridBagConstraints();
		gbc_panel_6_step.anchor = GridBagConstraints.WEST;
		gbc_panel_6_step.gridy = 6;
		gbc_panel_6_step.gridx = 0;
		gbc_panel_6_step.insets = new Insets(5, 0, 0, 0);
		panelRampDown.add(panel_6_step, gbc_panel_6_step);
		{
			rBtnRampDown_FSR_3 = new JRadioButton();
			rBtnRampDown_FSR_3.addActionListener(this);
			rBtnRampDown_FSR_3.setActionCommand("Rs_fo_s_t");
		}

		GridBagConstraints gbcRampDown_FSR_3 = new GridBagConstraints();
		gbcRampDown_FSR_3.insets = new Insets(0, 10, 0, 0);
		gbcRampDown_FSR_3.anchor = GridBagConstraints.WEST;
		gbcRampDown_FSR_3.gridy = 0;
		gbcRampDown_FSR_3.gridx = 0;
		panel_6_step.add(rBtnRampDown_FSR_3, gbcRampDown_FSR_3);

		{
			SpinnerNumberModel spinnerRampDown_FSR_2_model = new SpinnerNumberModel(
					0, 0, 10000, 1);
			spinnerRampDown_FSR_2 = new JSpinner(spinnerRampDown_FSR_2_model);
			((JSpinner.DefaultEditor) spinnerRampDown_FSR_2.getEditor())
					.getTextField().setEditable(true);
			spinnerRampDown_FSR_2.setValue(new Integer(0));
		}

		gbcRampDown_FSR_3.insets = new Insets(0, 5, 0, 0);
		gbcRampDown_FSR_3.anchor = GridBagConstraints.WEST;
		gbcRampDown_FSR_3.gridy = 0;
		gbcRampDown_FSR_3.gridx = 1;
		panel_6_step.add(spinnerRampDown_FSR_2, gbcRampDown_FSR_3);

		gbcRampDown_FSR_3.insets = new Insets(0, 5, 0, 0);
		gbcRampDown_FSR_3.anchor = GridBagConstraints.WEST;
		gbcRampDown_FSR_3.gridy = 0;
		gbcRampDown_FSR_3.gridx = 2;		
		panel_6_step.add(new JLabel("steps"), gbcRampDown_FSR_3);
		{
			ButtonGroup group = new ButtonGroup();
			group.add(rBtnRampDown_FSR_1);
			group.add(rBtnRampDown_FSR_2);
			group.add(rBtnRampDown_FSR_3);
		}
		rBtnRampDown_FSR_1.setEnabled(false);
		rBtnRampDown_FSR_2.setEnabled(false);
		rBtnRampDown_FSR_3.setEnabled(false);
		spinnerRampDown_FSR_1.setEnabled(false);
		spinnerRampDown_FSR_2.setEnabled(false);
		spinnerRampDown_3.setEnabled(false);

		if (isForEdit)// enable / disable the properties according to the
						// selected options
		{
			SchPhaseData rampDownPhase = schScheduleData.getCurPhaseData();
			// FSR ramp-down modes are 0 simultaneously and 1 in time, with the same three step
			// sub-modes as FSR ramp-up.
			int mode = rampDownPhase.getRampDownMode();
			int timeInMode = rampDownPhase.getRampDownFSRModeForTime();
			if (rampDownPhase.getRampDownNumUser() != SchPhaseData.RAMP_DOWN_ALL_USER)// not all
			{
				comboForRampDown
						.addItem(rampDownPhase.getRampDownNumUser() + "");
				comboForRampDown.setSelectedItem(rampDownPhase
						.getRampDownNumUser()
						+ "");
			}
			if (mode == 0) {// simultaneously
				rBtnRampDown_Simu.setSelected(true);
				rBtnRampDown_FSR_1.setEnabled(false);
				rBtnRampDown_FSR_2.setEnabled(false);
				rBtnRampDown_FSR_3.setEnabled(false);
				spinnerRampDown_FSR_1.setEnabled(false);
				spinnerRampDown_FSR_2.setEnabled(false);
				spinnerRampDown_3.setEnabled(false);
			}
			else if (mode == 1) {// in time
				radioButtonIn.setSelected(true);
				rBtnRampDown_FSR_1.setEnabled(true);
				rBtnRampDown_FSR_2.setEnabled(true);
				rBtnRampDown_FSR_3.setEnabled(true);
				spinnerRampDown_3.setEnabled(true);
				spinnerRampDown_3.setValue(rampDownPhase.getRampDownInTime());
				if (timeInMode == 0) {// default steps
					spinnerRampDown_FSR_1.setEnabled(false);
					spinnerRampDown_FSR_2.setEnabled(false);
					rBtnRampDown_FSR_1.setSelected(true);
				}
				else if (timeInMode == 1) {// steps of seconds
					spinnerRampDown_FSR_1.setEnabled(true);
					spinnerRampDown_FSR_2.setEnabled(false);
					spinnerRampDown_FSR_1.setValue(new Integer(rampDownPhase
							.getRampDownNumSecOrStepsFSR()));
					rBtnRampDown_FSR_2.setSelected(true);
				}
				else if (timeInMode == 2) {// number of steps
					spinnerRampDown_FSR_2.setEnabled(true);
					spinnerRampDown_FSR_1.setEnabled(false);
					spinnerRampDown_FSR_2.setValue(new Integer(rampDownPhase
							.getRampDownNumSecOrStepsFSR()));
					rBtnRampDown_FSR_3.setSelected(true);
				}
			}
		}
		// Simple scenarios force "All" and lock the combo.
		if (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
			comboForRampDown.setSelectedItem("All");
			comboForRampDown.setEditable(false);
		}
	}

	/**
	 * Titles the dialog, for example "Edit Phase - Stabilization"; showWindow and both navigation
	 * handlers call it.
	 */
	private void setPhaseLabel(String str) {
		dialog.setTitle("Edit Phase - " + str);
	}

	/**
	 * To update the number of users when the HWM is dependent - called after the
	 * operation has been done for Edit / add
	 * 
	 * @param newVuser : the new vuser
	 * @param oldVuser : the old vuser
	 * @param operation : the phase type for which updation is done
	 * @return : true if success else false
	 */
	private boolean updateNumUser(double newVuser, double oldVuser,
			int operation) {
		// The three parameters reach only the debug log; the recalculation depends only on gpData
		// and schScheduleData.
		Log
				.debugLog(className, "updateNumUser", "", "",
						"Method Called. newUsers = " + newVuser + ", oldUsers = "
								+ oldVuser + ", phaseType = " + operation);
		try {
			SchUtility util = new SchUtility();
			// Simple scenarios use the group's configured user count. Advanced scenarios use the
			// high-water mark of the phase list, which by now already holds the edited or inserted
			// phase.
			double totalNumUserAsPerHWM = gpData.getNumVuser();
			if (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) {
				totalNumUserAsPerHWM = util.getNumUsersForGpAsHWM(gpData
						.getListOfPhases());
			}
			Log
					.debugLog(className, "updateNumUser", "", "",
							"Data at initial state totalNumUserAsPerHWM = "
									+ totalNumUserAsPerHWM);
			// Only HWM-dependent schedules pass the count on: scenario-wide schedules pass true
			// and row -1, and group schedules pass false and the current group's row index.
			if (schScheduleData.getIsHWMDependent()) {
				if (schScheduleData.getScheduleBy()== SchScheduleData.SCH_BY_SCENARIO) {
					util.updateNumberOfUsersInGp(totalNumUserAsPerHWM,
							schScheduleData, true, -1);
				}
				else {
					util.updateNumberOfUsersInGp(totalNumUserAsPerHWM,
							schScheduleData, false, schScheduleData
									.getCurGroupData().getRowIndex());
				}
			}
			return true;
		}
		catch (Exception ex) {
			// Any exception is logged and reported as false. The event methods return that to
			// actionPerformed, so the dialog stays open.
			Log.stackTraceLog(className, "updateNumUser", "", "",
					"Exception in updateNumUser()", ex);
			return false;
		}
	}

	/**
	 * To create the upper panel of the edit window (phase name, previous / next)
	 */
	private JPanel createEditUpperPanel() {
		// Recreates txtPhaseName, btnPrev and btnNext on every call, so those fields always point
		// at the components of the most recent upper panel.
		JPanel upperPanel = null;
		JPanel panel = null;
		JPanel panel_1 = null;
		JPanel panel_2 = null;
		upperPanel = new JPanel(new BorderLayout());
		{
			panel = new JPanel();
			GridBagLayout gbl_panel = new GridBagLayout();
			gbl_panel.columnWidths = new int[] { 0, 7, 7 };
			panel.setLayout(gbl_panel);
			{
				panel_1 = new JPanel(new GridBagLayout());
			}
			{
				GridBagConstraints gbc_lblPhaseName = new GridBagConstraints();
				gbc_lblPhaseName.insets = new Insets(0, 0, 5, 10);
				gbc_lblPhaseName.gridy = 0;
				gbc_lblPhaseName.gridx = 0;
				gbc_lblPhaseName.weightx = 0.4;
				panel_1.add(new JLabel("Phase Name"), gbc_lblPhaseName);
			}
			txtPhaseName = new JTextField();

			{
				GridBagConstraints gbc_textField = new GridBagConstraints();
				gbc_textField.ipadx = 100;
				gbc_textField.insets = new Insets(0, 0, 5, 0);
				gbc_textField.gridy = 0;
				gbc_textField.gridx = 1;
				gbc_textField.fill = GridBagConstraints.HORIZONTAL;
				gbc_textField.weightx = 0.6;
				panel_1.add(txtPhaseName, gbc_textField);
				// Prefilled with the current phase's name; actionPerformed validates the name only
				// if it is changed.
				txtPhaseName.setText(schScheduleData.getCurPhaseData()
						.getPhaseName());
			}
			// In runtime and view modes the name is shown but cannot be edited.
			if (schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE
					|| schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE) {
				txtPhaseName.setEditable(false);
			}
			{
				panel_2 = new JPanel(new GridBagLayout());
			}
			{
				{
					// Previous and Next both go through the OK save path in actionPerformed before
					// they navigate.
					btnPrev = new JButton();
					btnPrev.addActionListener(this);
					btnPrev.setText("<< Previous");
					btnPrev.setActionCommand("prev");

				}
				GridBagConstraints gbc_btnPrev = new GridBagConstraints();
				gbc_btnPrev.insets = new Insets(0, 0, 5, 10);
				gbc_btnPrev.gridy = 0;
				gbc_btnPrev.gridx = 0;
				gbc_btnPrev.weightx = 0.5;
				panel_2.add(btnPrev, gbc_btnPrev);

				btnNext = new JButton();
				btnNext.setText("Next >>");
				btnNext.setActionCommand("next");
				btnNext.addActionListener(this);
			}
			GridBagConstraints gbc_btnNext = new GridBagConstraints();
			gbc_btnNext.insets = new Insets(0, 0, 5, 0);
			gbc_btnNext.gridy = 0;
			gbc_btnNext.gridx = 1;
			gbc_btnNext.weightx = 0.5;
			panel_2.add(btnNext, gbc_btnNext);
			// One constraints object is used for both halves with only gridx changed; each add
			// copies it.
			GridBagConstraints gbc_panel_3 = new GridBagConstraints();
			gbc_panel_3.insets = new Insets(0, 0, 5, 0);
			gbc_panel_3.gridy = 0;
			gbc_panel_3.gridx = 0;
			gbc_panel_3.weightx = 0.5;
			panel.add(panel_1, gbc_panel_3);

			gbc_panel_3.gridx = 1;
			panel.add(panel_2, gbc_panel_3);

			upperPanel.add(panel);
			upperPanel.add(new JSeparator(JSeparator.HORIZONTAL),
					BorderLayout.SOUTH);
		}
		return upperPanel;
	}

	/**
	 * To create the upper panel of the add window (phase type, phase name)
	 */
	private JPanel createAddUpperPanel() {
		JPanel upperPanel = null;
		JPanel panel_comp = null;
		upperPanel = new JPanel(new BorderLayout());
		{
			panel_comp = new JPanel();
			GridBagLayout gbl_panel_comp = new GridBagLayout();
			gbl_panel_comp.columnWidths = new int[] { 0, 7, 7 };
			panel_comp.setLayout(gbl_panel_comp);
		}
		GridBagConstraints gbc_lblPhaseType_1 = new GridBagConstraints();

		gbc_lblPhaseType_1.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblPhaseType_1.anchor = GridBagConstraints.WEST;

		gbc_lblPhaseType_1.gridx = 0;
		gbc_lblPhaseType_1.gridy = 0;
		gbc_lblPhaseType_1.insets = new Insets(0, 10, 5, 0);

		panel_comp.add(new JLabel("Phase type: "), gbc_lblPhaseType_1);
		gbc_lblPhaseType_1.gridx = 1;
		gbc_lblPhaseType_1.gridy = 0;
		gbc_lblPhaseType_1.insets = new Insets(0, 10, 5, 0);
		{
			// Item order matters: index i maps to listPanel entry i+1 and to the branch in
			// actionPerformed (0 ramp up, 1 stabilize, 2 duration, 3 ramp down).
			boxToAddNewPhase = new JComboBox(new Object[] { "Ramp Up",
					"Stabilize", "Duration", "Ramp Down" });

			SchUtility utility = new SchUtility();
			ArrayList listToKeep = null;
			if (this.schScheduleData.getScheduleBy()==SchScheduleData.SCH_BY_SCENARIO) 
			{
				listToKeep = schScheduleData.getScenarioData()
						.getListOfPhases();
			}
			else 
			{
				listToKeep =  schScheduleData.getCurGroupData()
						.getListOfPhases();
			}
			// Ramp Down is not offered after the first phase or when canAddRampDown reports true
			if ((schScheduleData.getCurPhaseIndex() == 0 || utility
					.canAddRampDown(schScheduleData.getCurPhaseIndex(),
							listToKeep))) 
			{
				// Ramp Down is the last item, so removing index 3 keeps the indices of the other
				// three items and their panel mapping.
				boxToAddNewPhase.removeItemAt(3);
			}
			// The listener is attached after the removal, so building the list fires no phase-type
			// events.
			boxToAddNewPhase.addActionListener(this);
			boxToAddNewPhase.setActionCommand("combo_phase_type");
		}

		panel_comp.add(boxToAddNewPhase, gbc_lblPhaseType_1);

		{
			GridBagConstraints gbc_txtPhaseName_Label = new GridBagConstraints();
			gbc_txtPhaseName_Label.insets = new Insets(0, 10, 5, 10);
			gbc_txtPhaseName_Label.gridx = 2;
			gbc_txtPhaseName_Label.gridy = 0;
			panel_comp.add(new JLabel("Phase Name"), gbc_txtPhaseName_Label);
		}

		{
			// txtPhaseName is a new component here too; showAddWindow fills it with a default name
			// after this panel is built.
			txtPhaseName = new JTextField();

		}
		{

			GridBagConstraints gbc_txtPhaseName = new GridBagConstraints();
			gbc_txtPhaseName.ipadx = 100;
			gbc_txtPhaseName.insets = new Insets(0, 0, 5, 5);
			gbc_txtPhaseName.gridx = 3;
			gbc_txtPhaseName.gridy = 0;
			gbc_txtPhaseName.fill = GridBagConstraints.HORIZONTAL;
			panel_comp.add(txtPhaseName, gbc_txtPhaseName);
		}
		if (schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE
				|| schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE) {
			txtPhaseName.setEditable(false);
		}
		{
			upperPanel.add(panel_comp);
			upperPanel.add(new JSeparator(JSeparator.HORIZONTAL),
					BorderLayout.SOUTH);

		}
		return upperPanel;
	}

	/**
	 * To create the lower button panel (OK / Cancel)
	 */
	private JPanel createLowerBtnPanel() {
		JPanel panel = null;
		JPanel groupButtonPanel_1_panel_1 = null;
		JButton btnOk = null;
		JButton btnCancel = null;

		panel = new JPanel(new BorderLayout(1, 1));
		{
			groupButtonPanel_1_panel_1 = new JPanel();
			panel.add(groupButtonPanel_1_panel_1);
			{
				GridBagLayout gbl_groupButtonPanel_1_panel_2 = new GridBagLayout();
				gbl_groupButtonPanel_1_panel_2.columnWidths = new int[] { 0, 7 };
				groupButtonPanel_1_panel_1
						.setLayout(gbl_groupButtonPanel_1_panel_2);
			}
			{
				// OK and Cancel are handled by actionPerformed through their "ok" and "cancel"
				// commands.
				btnOk = new JButton("OK");
				btnOk.addActionListener(this);
				btnOk.setActionCommand("ok");
			}

			GridBagConstraints gbc_btnOK = new GridBagConstraints();
			gbc_btnOK.ipady = -5;
			gbc_btnOK.fill = GridBagConstraints.BOTH;
			gbc_btnOK.insets = new Insets(0, 0, 0, 10);
			groupButtonPanel_1_panel_1.add(btnOk, gbc_btnOK);

			btnCancel = new JButton("Cancel");

			GridBagConstraints gbc_btnCancel = new GridBagConstraints();
			btnCancel.setActionCommand("cancel");
			gbc_btnCancel.fill = GridBagConstraints.BOTH;
			btnCancel.addActionListener(this);
			gbc_btnCancel.insets = new Insets(0, 0, 0, 10);
			gbc_btnCancel.ipady = -10;
			gbc_btnCancel.gridy = 0;
			gbc_btnCancel.gridx = 1;

			groupButtonPanel_1_panel_1.add(btnCancel, gbc_btnCancel);

			// Blank labels pad the bottom and sides of the button row.
			panel.add(new JLabel(" "), BorderLayout.SOUTH);
			panel.add(new JLabel(" "), BorderLayout.WEST);
			panel.add(new JLabel(" "), BorderLayout.EAST);
		}
		return panel;
	}

	/**
	 * To validate the number of users entered by the user
	 * 
	 * @param number :
	 *            the number to validate
	 * @param phaseType :
	 *            the type of phase
	 * @return : true if success else false
	 */
	private boolean validateNumber(String number, int phaseType)
	{
		try {
			// Simple scenarios skip all checks, because their count field is fixed to "All".
			if (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
				return true;
			}
			SchUtility utility = new SchUtility();
			// An empty field is refused with a message naming the user unit from getStrToShow.
			if (number.equals("")) {
				JOptionPane.showMessageDialog(null, "Must define number of "
						+ gpData.getStrToShow() + ".", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
			double uNum = -1;
			try {
				// "ALL" in any letter case is accepted only outside ramp-up and leaves uNum at -1.
				// FCU counts must parse as int and FSR counts as double; for example "2.5" fails
				// Integer.parseInt in FCU and shows the integer error, but FSR accepts it.
				if (!number.toUpperCase().equals("ALL")) {
					if (gpData.getSType() == SchScheduleData.FCU_MODE) {
						uNum = Integer.parseInt(number);
					} else {
						uNum = Double.parseDouble(number);
					}
					// Zero and negative counts such as "0" or "-3" are refused.
					if (uNum <= 0) {
						JOptionPane
								.showMessageDialog(null, "Number of "
										+ gpData.getStrToShow()
										+ " must be more than zero.", "ERROR",
										JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
				else if (phaseType == SchPhaseData.PHASE_RAMP_UP) {
					JOptionPane
							.showMessageDialog(null, "Invalid number of "
									+ gpData.getStrToShow()
									+ " must be integer. ", "ERROR",
									JOptionPane.ERROR_MESSAGE);
					return false;
				}
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(null, "Invalid number of "
						+ gpData.getStrToShow() + " must be integer.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}

			// for HWM dependent type
			if (phaseType == SchPhaseData.PHASE_RAMP_UP) {// ramp up
				if (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
					return true;
				}
				double hwmUsers = -1;
				SchPhaseData phaseData = schScheduleData.getCurPhaseData();
				// The high-water mark is computed on a copy of the phase list. For an add, a
				// temporary ramp-up phase is inserted after the current row; for an edit, the
				// current phase's count is overwritten in place and restored afterwards.
				double oldVuser = phaseData.getRampUpNumUser();
				ArrayList listOfPhase = new ArrayList(gpData.getListOfPhases());
				// add a temp phase for validation if called for add of ramp up
				// type
				if (!isForEdit) {
					SchPhaseData tempPhase = new SchPhaseData();
					tempPhase.setPhaseType(SchPhaseData.PHASE_RAMP_UP);
					tempPhase.setRampUpNumUser(uNum);
					listOfPhase
							.add(phaseData.getRowIndex() + 1, tempPhase);
				}
				else {
					phaseData.setRampUpNumUser(uNum);// putting temp value
				}
				hwmUsers = utility.getNumUsersForGpAsHWM(listOfPhase);
				Log
						.debugLog(className, "validateNumber", "", "",
								"Before adding the given numbers of users Current hwmUsers = "
										+ hwmUsers);
				Log
						.debugLog(className, "validateNumber", "", "",
								"After adding the given numbers of users Current hwmUsers = "
										+ hwmUsers + ", gpData.getNumVuser() = "
										+ gpData.getNumVuser());
				// A HWM above the group's user total is refused only in number distribution mode
				// of advanced scenarios; a negative HWM is always refused. Each failure restores
				// the old count before returning.
				if ((hwmUsers > gpData.getNumVuser())
						&& schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE
						&& schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) {
					JOptionPane
							.showMessageDialog(
									null,
									"Operation not permitted.\r\nRamped up "
											+ gpData.getStrToShow()
											+ " cannot be more than total "
											+ gpData.getStrToShow()
											+ " of group.", "ERROR",
									JOptionPane.ERROR_MESSAGE);
					phaseData.setRampUpNumUser(oldVuser);
					return false;
				}
				else if (hwmUsers < 0) {
					JOptionPane.showMessageDialog(null,
							"Operation not permitted.\r\nCan not reduce the number of "
									+ gpData.getStrToShow() + ".", "ERROR",
							JOptionPane.ERROR_MESSAGE);
					phaseData.setRampUpNumUser(oldVuser);
					return false;
				}

				// Undoes the temporary overwrite, so only the event method commits the new count.
				if (isForEdit) {
					phaseData.setRampUpNumUser(oldVuser);
				}
			}
			else if (phaseType == SchPhaseData.PHASE_RAMP_DOWN) {// ramp down

				double hwmUsers = -1;
				// Ramp-down uses the same approach: a list copy with a temporary phase when
				// adding, and an in-place overwrite when editing, with "All" stored as
				// RAMP_DOWN_ALL_USER.
				ArrayList listOfPhase = new ArrayList(gpData.getListOfPhases());
				SchPhaseData phaseData = schScheduleData.getCurPhaseData();
				double oldVuser = phaseData.getRampDownNumUser();
				if (!isForEdit) {
					SchPhaseData tempPhase = new SchPhaseData();
					tempPhase.setPhaseType(SchPhaseData.PHASE_RAMP_DOWN);
					if (number.equals("All")) {
						tempPhase.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER);
					}
					else {
						tempPhase.setRampDownNumUser(uNum);
					}
					listOfPhase.add(phaseData.getRowIndex() + 1, tempPhase);
				}
				else {
					// When editing a ramp down, the current phase is changed in place while the
					// HWM is measured, then set back. "All" is stored as -1.
					oldVuser = phaseData.getRampDownNumUser();
					if (number.equals("All")) {
						phaseData.setRampDownNumUser(SchPhaseData.RAMP_DOWN_ALL_USER);
					}
					else {
						phaseData.setRampDownNumUser(uNum);
					}
				}
				String strStartedNumOfUsers = null;
				if (isForEdit) 
				{
					if (oldVuser == -1)
						strStartedNumOfUsers = "ALL";
					else
						strStartedNumOfUsers = oldVuser + "";
				}
				else {
					strStartedNumOfUsers = "All";
				}
				// A result of zero or less is refused with the message that more users would stop
				// than were started, and the old count is restored.
				hwmUsers = utility.getNumUsersForGpAsHWM(listOfPhase);
				if (hwmUsers <= 0) {
					JOptionPane
							.showMessageDialog(
									null,
									"Operation not permitted.\r\nThe number of "
											+ gpData.getStrToShow()
											+ " to stop cannot be greater than started "
											+ gpData.getStrToShow() + ".",
									"ERROR", JOptionPane.ERROR_MESSAGE);
					phaseData.setRampDownNumUser(oldVuser);
					return false;
				}

				if (isForEdit) {
					phaseData.setRampDownNumUser(oldVuser);
				}
			}
			return true;
		} catch (Exception e) {
			// An unexpected exception is logged and the method falls through to return false.
			Log.stackTraceLog(className, "validateNumber", "", "",
					"Exception in validateNumber()", e);
		}
		return false;
	}

	/**
	 * Adds a default Ramp down phase to the given group
	 * 
	 * @param gpData :
	 *            the group data for the selected group
	 */
	private void addRampDownPhaseForSimpleSch(SchGroupData gpData) {
		SchUtility utility = new SchUtility();
		SchPhaseData rampDownPhase = utility.createDefaultRampDownPhase(gpData,
				schScheduleData);
		gpData.getListOfPhases().add(rampDownPhase);
		DefaultTableModel model = (DefaultTableModel) schScheduleData
				.getTableSchedule().getModel();
		model.addRow(utility.getRampDownLabelToGUI(schScheduleData,
				4));
		schUtility.setSelectedRow(schScheduleData, schScheduleData
				.getTableSchedule(), 4, SchScheduleData.TABLE_SCHEDULE);
	}

	/**
	 * Removes the Ramp down phase (row 4) from the given group
	 * 
	 * @param gpData :
	 *            the group data for the selected group
	 */
	private void removeRampDownPhaseForSimpleSch(SchGroupData gpData) {
		gpData.getListOfPhases().remove(4);// remove
		((DefaultTableModel) schScheduleData.getTableSchedule().getModel())
				.removeRow(4);
	}

	/**
	 * Called when OK event of the edit dialog happens - validates and applies the
	 * Start Group phase
	 * 
	 * @return : true if success else false
	 */
	private boolean eventForStartGP() {
		boolean isSuccess = true;
		@SuppressWarnings("unused")
		String arr[] = new String[3];
		// The trimmed name is passed to the label helper along with the chosen start mode.
		String phaseName = txtPhaseName.getText().trim();
		SchPhaseData phaseData = null;
		SchGroupData gpData = null;

		// Both branches read the current phase; the local gpData shadows the field for the rest of
		// this method.
		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
			phaseData = schScheduleData.getCurPhaseData();
			gpData = schScheduleData.getScenarioData();
		}
		else {
			gpData = schScheduleData.getCurGroupData();
			phaseData = schScheduleData.getCurPhaseData();
		}
		String newArray[] = null;
		// The enabled control shows which radio is selected: spinnerStartGp_1 means mode 1,
		// comboForGp means mode 2 or 3, and neither means mode 0.
		if (spinnerStartGp_1.isEnabled())// start after the given time
		{
			Date date = (Date) spinnerStartGp_1.getValue();
			if (!schUtility.isValidDate(date))// invalid date for a valid time
												// range
			{
				return false;
			}
			newArray = schUtility.getStartGpLabelToGUI(schScheduleData, date,
					null, 1, phaseName,
					gpData, phaseData);
		}
		else if (comboForGp.isEnabled())// start when a group finishes
		{
			// The combo's current text is looked up as a group name; if no group matches (null),
			// an error is shown and nothing is saved.
			String gpNameSelected = comboForGp.getSelectedItem().toString();

			SchGroupData groupSelected = schUtility.getGroupDataByGroupName(
					schScheduleData, gpNameSelected);
			if (groupSelected == null) {
				Log
						.errorLog(className, "eventForStartGP", "", "",
								"SchGroupData obj is coming null for the group name = "
										+ gpNameSelected);
				JOptionPane
						.showMessageDialog(null,
								"Error in  setting Start Group phase", "ERROR",
								JOptionPane.ERROR_MESSAGE);
				return false;
			}
			StringBuffer errorMessage = new StringBuffer();
			// check for selected group if its the last phase type is indefinite
			// then can not be included in other group in preceded
			if (groupSelected.getListOfPhases().size() > 0) {
				SchPhaseData groupLastPhase = (SchPhaseData) groupSelected
						.getListOfPhases().get(
								groupSelected.getListOfPhases().size() - 1);
				// if preceded group is indefinite then this can not be set
				// preceded group
				if (groupLastPhase.getPhaseType() == SchPhaseData.PHASE_RUN_TIME
						&& groupLastPhase.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY) {
					Log
							.errorLog(
									className,
									"eventForStartGP",
									"",
									"",
									"Group - '"
											+ groupSelected.getGPName()
											+ "' containing indefinite duration cannot set as preceded group.");
					JOptionPane
							.showMessageDialog(
									null,
									"Group - '"
											+ groupSelected.getGPName()
											+ "' containing indefinite duration cannot set as preceded group.",
									"ERROR", JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
			// Temporarily records this group as waiting on the chosen one so isCyclicDependent
			// sees the proposed link. The link is removed again whether or not a cycle is found.
			groupSelected.getListProcededGrp().add(gpData);
			if (schUtility.isCyclicDependent(gpData.getRowIndex(), gpData
					.getRowIndex(), schScheduleData.getListOfGroupData(),
					errorMessage)) {
				Log.errorLog(className, "eventForStartGP", "", "",
						"Cannot set '" + groupSelected.getGPName()
								+ "' as preceded group.");
				JOptionPane.showMessageDialog(null, errorMessage.toString()
						+ "\r\nCannot set '" + groupSelected.getGPName()
						+ "' as preceded group.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				groupSelected.getListProcededGrp().remove(gpData);
				return false;
			}
			groupSelected.getListProcededGrp().remove(gpData);
			// A ticked delay box means mode 3 with the spinner's delay; otherwise mode 2 starts
			// right after the group finishes.
			if (checkBoxWithDelay.isSelected())// delay after finish a group
			{
				Date date = (Date) this.spinnerStartGp_2.getValue();
				if (!schUtility.isValidDate(date))// invalid date
				{
					return false;
				}
				newArray = schUtility.getStartGpLabelToGUI(schScheduleData,
						date, groupSelected,
						3, phaseName, gpData,
						phaseData);
			}
			else// immediately after finishing a group
			{
				newArray = schUtility.getStartGpLabelToGUI(schScheduleData,
						null, groupSelected,
						2, phaseName, gpData,
						phaseData);
			}
		}
		else// immediately after scenario starts
		{
			newArray = schUtility.getStartGpLabelToGUI(schScheduleData, null,
					null, 0, phaseName, gpData,
					phaseData);
		}
		// if any array is null
		if (newArray == null) {
			Log.errorLog(className, "eventForStartGP", "", "",
					"str is coming null");
			JOptionPane.showMessageDialog(null,
					"Error in  setting Start Group phase", "ERROR",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// The start phase is always table row 0, and columns 0 to 2 take the three strings of the
		// label array.
		JTable table = schScheduleData.getTableSchedule();
		table.setValueAt(newArray[0], 0, 0);
		table.setValueAt(newArray[1], 0, 1);
		table.setValueAt(newArray[2], 0, 2);
		return isSuccess;
	}

	/**
	 * Called when OK event of the edit dialog happens - validates the number and
	 * applies the Ramp up phase according to the type
	 * 
	 * @return : true if success else false
	 */
	private boolean eventForRampUp() {
		// Passes 1 as the phase type, which validateNumber compares with
		// SchPhaseData.PHASE_RAMP_UP to decide whether to run the ramp-up HWM check.
		if (!validateNumber(txtForRampUp.getText(), 1)) {
			return false;
		}
		if (gpData.getSType() == SchScheduleData.FCU_MODE) {
			return eventRampUpFCU();
		}
		return eventRampUpFSR();
	}

	/**
	 * Applies the Ramp up phase for FCU
	 * 
	 * @return : true if success else false
	 */
	private boolean eventRampUpFCU() {
		String phaseName = txtPhaseName.getText();
		int type = -1;
		int rampUpType = -1;
		double vUserRate = -1;
		Date timeRate = null;
		Date rampuInTime = null;
		double numUsers = -1;
		// "All" becomes -1 and is refused in advanced scenarios. Until the local is declared
		// below, gpData here still refers to the field.
		if (txtForRampUp.getText().toUpperCase().trim().equals("ALL")) {
			numUsers = -1;
			if (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) {
				JOptionPane
						.showMessageDialog(null, "Number of "
								+ gpData.getStrToShow()
								+ " must be an integer value.", "ERROR",
								JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		else {
			// Other text has already been checked by validateNumber as an int.
			numUsers = Integer.parseInt(txtForRampUp.getText());
		}
		SchPhaseData phaseData = null;
		SchGroupData gpData = null;
		String newArray[] = null;

		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
			gpData = schScheduleData.getScenarioData();
		}
		else {
			gpData = schScheduleData.getCurGroupData();
		}
		// The mode comes from which input is enabled: step spinner → 4, in-time spinner → 2,
		// enabled Default Rate → 1, otherwise 3 (simultaneously).
		if (spinnerRampUp_1.isEnabled())// users every given time
		{
			vUserRate = schUtility.getIntValueFromSpinner(spinnerRampUp_1);
			if (!schUtility.isValidNumber(vUserRate, "Number of "
					+ gpData.getStrToShow())) {
				return false;
			}
			type = 4;
			timeRate = (Date) spinnerRampUp_2.getValue();
			if (!schUtility.isValidDate(timeRate)) {
				return false;
			}
		}
		else if (spinnerRampUp_3.isEnabled())// for in time goal case
		{
			rampuInTime = (Date) spinnerRampUp_3.getValue();
			if (!schUtility.isValidDate(rampuInTime)) {
				return false;
			}
			// For in-time mode, random maps to 2 and linear to 1.
			if (rBtnRampUp_Rand_1.isSelected()) {
				rampUpType = 2;
			} else {
				rampUpType = 1;
			}
			type = 2;
		}
		else if (checkDefaultRate.isEnabled()) {// at rampup rate
			type = 1;
			if (checkDefaultRate.isSelected())// for default rate case
			{
				// The default rate is 120 users per ONE_MINUTE, with random/linear taken from the
				// rate-mode pair.
				vUserRate = 120;
				if (rBtnRampUp_Rand_2.isSelected()) {
					rampUpType = 2;
				} else {
					rampUpType = 1;
				}
				timeRate = schUtility.getDateObjFromMilliSec(SchUtility.ONE_MINUTE);
			}
			else {
				vUserRate = schUtility
						.getIntValueFromSpinner(this.spinnerRampUp_4);
				if (!schUtility.isValidNumber(vUserRate, "Number of Vuser")) {
					return false;
				}
				// Combo index 0, 1 or 2 picks a one-second, one-minute or one-hour interval; for
				// example 30 "per hour" stores 30 users per ONE_HOUR.
				int selectedIndex = this.comboBoxRampUp.getSelectedIndex();
				if (selectedIndex == 0)// for second
				{
					timeRate = schUtility.getDateObjFromMilliSec(SchUtility.ONE_SECOND);
				}
				if (selectedIndex == 1)// for minute
				{
					timeRate = schUtility.getDateObjFromMilliSec(SchUtility.ONE_MINUTE);
				}
				if (selectedIndex == 2)// for hour
				{
					timeRate = schUtility.getDateObjFromMilliSec(SchUtility.ONE_HOUR);
				}
				if (rBtnRampUp_Rand_2.isSelected()) {
					rampUpType = 2;
				} else {
					rampUpType = 1;
				}
			}

		}
		else {// simultaneously
			type = 3;
		}

		phaseData = null;
		if (isForEdit) {
			phaseData = schScheduleData.getCurPhaseData();
		}
		else {
			phaseData = new SchPhaseData();
		}
		// The previous count is captured before the label helper writes into the phase, and is
		// passed to updateNumUser.
		double oldUserNum = phaseData.getRampUpNumUser();
		newArray = schUtility.getRampUpLabelToGUI(schScheduleData, numUsers,
				type, vUserRate, timeRate, rampuInTime, rampUpType, phaseName,
				gpData, phaseData);
		// if any array is null
		if (newArray == null) {
			JOptionPane.showMessageDialog(null, "Can not set Ramp Up of "
					+ gpData.getStrToShow(), "ERROR",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		JTable table = schScheduleData.getTableSchedule();
		int index = -1;
		// An edit updates columns 1 and 2 of the phase's own row. An add inserts into both the
		// phase list and the table at selected row + 1, so list index and table row stay aligned.
		if (isForEdit) {
			index = phaseData.getRowIndex();
			table.setValueAt(newArray[1], index, 1);
			table.setValueAt(newArray[2], index, 2);
		}
		else {

			index = table.getSelectedRow() + 1;
			DefaultTableModel model = (DefaultTableModel) table.getModel();
			gpData.getListOfPhases().add(index, phaseData);
			model.insertRow(index, newArray);
		}

		boolean isSuccess = true;
		// The user counts are recalculated only for HWM-dependent schedules; a failure there makes
		// the whole save report false.
		if (schScheduleData.getIsHWMDependent()) {
			isSuccess = updateNumUser(numUsers, oldUserNum,
					1);
		}
		return isSuccess;
	}

	/**
	 * Applies the Ramp up phase for FSR
	 * 
	 * @return : true if success else false
	 */
	private boolean eventRampUpFSR() {
		String phaseName = txtPhaseName.getText();
		int type = -1;
		double vUserRate = -1;
		Date timeRate = null;
		Date rampuInTime = null;
		double numUsers = -1;
		SchUtility util = new SchUtility();
		// FSR counts are parsed as double; "All" is refused in advanced scenarios.
		if (txtForRampUp.getText().toUpperCase().trim().equals("ALL")) 
		{
			numUsers = -1;
			if (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) 
			{
				JOptionPane.showMessageDialog(null, "Number of "+ gpData.getStrToShow()+ " must be an integer value.", "ERROR",JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		else {
			numUsers = Double.parseDouble(txtForRampUp.getText());
		}
		SchPhaseData phaseData = null;
		SchGroupData gpData = null;
		String newArray[] = null;
		int time = -1;
		long totalTime = 0;

		// FSR has two modes here: a disabled in-time spinner means simultaneously (3) and an
		// enabled one means in time (4). The in-time value is passed both as timeRate and
		// rampuInTime, and the step sub-mode goes where FCU passes rampUpType.
		if (!spinnerRampUp_3.isEnabled()) // for simul
		{
			type = 3;
		}
		else {// in time
			type = 4;
			timeRate = (Date) spinnerRampUp_3.getValue();
			if (!schUtility.isValidDate(timeRate)) 
			{
				return false;
			}
			rampuInTime = (Date) spinnerRampUp_3.getValue();
			totalTime = util.getTimeInMilliSecFromDate(rampuInTime);
			// The enabled step spinner, if any, picks the sub-mode; if neither is enabled, default
			// steps are used.
			if (spinnerRampUp_FSR_1.isEnabled()
					|| spinnerRampUp_FSR_2.isEnabled()) {
				if (spinnerRampUp_FSR_1.isEnabled())// for time
				{
					time = 1;
					vUserRate = schUtility
							.getIntValueFromSpinner(spinnerRampUp_FSR_1);
					if (vUserRate <= 0) {
						JOptionPane
								.showMessageDialog(
										null,
										"Time in seconds cannot be less than or equal zero.",
										"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}
					// Seconds per step must fit in the ramp window. For example, 30 seconds per
					// step with an in-time of 00:00:20 is refused.
					long totalSecond = (long) (vUserRate * SchUtility.ONE_SECOND);
					if (totalSecond > totalTime) {
						JOptionPane
								.showMessageDialog(
										null,
										"Time in seconds cannot be greater than total time.",
										"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
				else {// for steps
					time = 2;
					vUserRate = schUtility
							.getIntValueFromSpinner(spinnerRampUp_FSR_2);
					if (vUserRate <= 0) {
						JOptionPane
								.showMessageDialog(
										null,
										"Number of steps cannot be less than or equal zero.",
										"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
			}
			else {// default steps
				// Default steps need no extra input, so vUserRate stays -1.
				time = 0;
			}
		}
		phaseData = null;
		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
			gpData = schScheduleData.getScenarioData();
		}
		else {
			gpData = schScheduleData.getCurGroupData();
		}
		if (isForEdit) {
			phaseData = schScheduleData.getCurPhaseData();
		}
		else {
			phaseData = new SchPhaseData();
		}

		double oldUserNum = phaseData.getRampUpNumUser();
		newArray = schUtility.getRampUpLabelToGUI(schScheduleData, numUsers,
				type, vUserRate, timeRate, rampuInTime, time, phaseName,
				gpData, phaseData);
		// if any array is null
		if (newArray == null) {
			JOptionPane.showMessageDialog(null, "Can not set Ramp Up of "
					+ gpData.getStrToShow(), "ERROR",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		JTable table = schScheduleData.getTableSchedule();
		int index = -1;
		if (isForEdit) 
		{
			table.setValueAt(newArray[1], phaseData.getRowIndex(), 1);
			table.setValueAt(newArray[2], phaseData.getRowIndex(), 2);
		}
		else 
		{
			index = table.getSelectedRow() + 1;
			DefaultTableModel model = (DefaultTableModel) table.getModel();
			gpData.getListOfPhases().add(index, phaseData);
			model.insertRow(index, newArray);
		}

		boolean isSuccess = true;
		if (schScheduleData.getIsHWMDependent()) 
		{
			isSuccess = updateNumUser(numUsers, oldUserNum,1);
		}
		return isSuccess;
	}

	/**
	 * Called when OK event of the edit dialog happens - validates and applies the
	 * Duration phase
	 * 
	 * @return : true if success else false
	 */
	private boolean eventForRunTime() {
		int type = -1;
		int days = -1;
		Date runTime = null;

		SchPhaseData phaseData = null;
		SchGroupData gpData = null;
		String newArray[] = null;
		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
			gpData = schScheduleData.getScenarioData();
		}
		else {
			gpData = schScheduleData.getCurGroupData();
		}
		if (spinnerRunTime_1.isEnabled()) 
		{// duration
			// getDate() minus one counts whole days, so a value on day 1 at 00:00:00 is a zero
			// duration and is refused, while day 2 at 00:00:00 means one day.
			Date timeForRunTime = spinnerRunTime_1.getValue();
			int hours = timeForRunTime.getHours();
			int minutes = timeForRunTime.getMinutes();
			int seconds = timeForRunTime.getSeconds();
			int day = timeForRunTime.getDate();
			day--;
			if ((hours == 0 && minutes == 0 && seconds == 0 && day == 0)) {
				JOptionPane.showMessageDialog(null,
						"Duration can not be zero.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
			type = 1;
			runTime = timeForRunTime;
		}
		else if (spinnerRunTime_2.isEnabled()) 
		{// session
			int session = -1;
			// Sessions must pass isValidNumber and also be at least getCumValue for the group's
			// type; for example, if that value is 50, 40 sessions are refused.
			session = schUtility.getIntValueFromSpinner(spinnerRunTime_2);
			if (!schUtility.isValidNumber(session, "Sessions")) {
				return false;
			}
			if (session < schScheduleData.getCumValue(gpData.getSType())) 
			{

				JOptionPane
						.showMessageDialog(
								null,
								"Operation not permitted.\r\nNumber of sessions must be either greater than or equal to number of users.",
								"ERROR", JOptionPane.ERROR_MESSAGE);

				return false;
			}
			type = 2;
			days = session;
		}
		else 
		{// indefinite
			// do not allow indefinite for a group which has phases after this
			// one
			int index = schScheduleData.getCurPhaseIndex();
			// In advanced scenarios, indefinite is allowed only when editing the last table row;
			// in every scenario type it is refused for a group that others wait on.
			if (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) 
			{
				if (schScheduleData.getTableSchedule().getRowCount()-1 != index)
				{
					JOptionPane
							.showMessageDialog(
									null,
									"Operation not permitted.\r\nCannot set "
											+ "duration to indefinite, need to delete phases after this "
											+ "Duration Phase", "ERROR",
									JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
			if (gpData.getListProcededGrp().size() > 0) {

				boolean isOK = false;
				JOptionPane
						.showMessageDialog(
								null,
								"Operation not permitted.\r\nCannot set duration to indefinite."
										+ "\r\nThis group is preceded by some other group.",
								"ERROR", JOptionPane.ERROR_MESSAGE);
				return isOK;
			}
			type = 0;
			// Indefinite is stored as a Date built from INDEFINITE_RUN_TIME_VALUE.
			runTime = new SchUtility().getDateObjFromMilliSec(SchPhaseData.INDEFINITE_RUN_TIME_VALUE);
		}

		phaseData = null;
		if (isForEdit) {
			phaseData = schScheduleData.getCurPhaseData();
		}
		else {
			phaseData = new SchPhaseData();
		}
		String str = txtPhaseName.getText().trim();
		newArray = schUtility.getRunTimeLabelToGUI(schScheduleData, type, days,
				runTime, str, gpData, phaseData);
		// if any array is null
		if (newArray == null) {
			JOptionPane
					.showMessageDialog(null, "Can not set duration", "ERROR",
							JOptionPane.ERROR_MESSAGE);

			return false;
		}

		JTable table = schScheduleData.getTableSchedule();
		int index = -1;
		if (isForEdit) 
		{
			// When editing, a finite duration re-enables the add-phase button in advanced
			// scenarios, and an indefinite one disables it, since an indefinite duration must be
			// the last row.
			if (type != 0) 
			{
				if (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) 
				{
					schScheduleData.getBtnToAddPhase().setEnabled(true);
				}
			}
			else 
			{
				schScheduleData.getBtnToAddPhase().setEnabled(false);
				if (schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) 
				{
				}
			}

			table.setValueAt(newArray[1], phaseData.getRowIndex(), 1);
			table.setValueAt(newArray[2], phaseData.getRowIndex(), 2);
		}
		else 
		{
			index = table.getSelectedRow() + 1;

			DefaultTableModel model = (DefaultTableModel) table.getModel();
			gpData.getListOfPhases().add(index, phaseData);
			model.insertRow(index, newArray);
		}
		return true;
	}

	/**
	 * Called when OK event of the edit dialog happens - applies the Stabilization
	 * phase
	 * 
	 * @return : true if success else false
	 */
	private boolean eventForStabilization() {
		Date stabilizationTime = null;
		// Stabilization has a single input, so it is read without any mode detection.
		stabilizationTime = (Date) spinnerStabilize_1.getValue();
		String str = "";

		SchPhaseData phaseData = null;
		SchGroupData gpData = null;
		String newArray[] = null;

		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
			gpData = schScheduleData.getScenarioData();
		}
		else {
			gpData = schScheduleData.getCurGroupData();
		}
		phaseData = null;
		if (isForEdit) {
			phaseData = schScheduleData.getCurPhaseData();
		}
		else {
			phaseData = new SchPhaseData();
		}
		str = txtPhaseName.getText().trim();
		newArray = schUtility.getStabilizationLabelToGUI(schScheduleData,
				stabilizationTime, str, gpData, phaseData);
		// if any array is null
		if (newArray == null) {
			JOptionPane.showMessageDialog(null, "Can not set Run time",
					"ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		JTable table = schScheduleData.getTableSchedule();
		int index = -1;
		// Rows are updated or inserted exactly as in the other event methods.
		if (isForEdit) {
			table.setValueAt(newArray[1], phaseData.getRowIndex(), 1);
			table.setValueAt(newArray[2], phaseData.getRowIndex(), 2);
		}
		else {
			index = table.getSelectedRow() + 1;

			DefaultTableModel model = (DefaultTableModel) table.getModel();
			gpData.getListOfPhases().add(index, phaseData);
			model.insertRow(index, newArray);
		}
		return true;
	}

	/**
	 * Called when OK event of the edit dialog happens - validates the number and
	 * applies the Ramp down phase according to the type
	 * 
	 * @return : true if success else false
	 */
	private boolean eventForRampDown() {
		Log.debugLog(className, "eventForRampDown", "", "", "Method Celled");
		// The combo text ("All" or a number) is validated with phase type 4, which validateNumber
		// compares with PHASE_RAMP_DOWN.
		if (!validateNumber(comboForRampDown.getSelectedItem() + "",
				4)) {
			return false;
		}
		if (gpData.getSType() == SchScheduleData.FCU_MODE) 
		{
			return eventForRampDownFCU();
		}
		return eventForRampDownFSR();
	}

	/**
	 * Applies the Ramp down phase for FCU
	 * 
	 * @return : true if success else false
	 */
	private boolean eventForRampDownFCU() {
		double vUserRate = -1;
		Date goalTime = null;
		Date inTime = null;
		int rampDownType = -1;
		double numUserToStop = -1;
		try {
			// Text that is not an integer, including "All", resets the combo to "All" and sets the
			// count to -1.
			numUserToStop = Integer.parseInt(comboForRampDown.getSelectedItem()
					+ "");
		} catch (Exception ex) {
			comboForRampDown.setSelectedItem("All");
			numUserToStop = -1;
		}

		double hwmUsers = -1;
		// The value passed to the label helper as hwmUsers is the group's or scenario's configured
		// user count.
		if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
			hwmUsers = schScheduleData.getCurGroupData().getNumVuser();
		}
		else {
			hwmUsers = schScheduleData.getScenarioData().getNumVuser();
		}
		int startMode = 0;// simultaneously
		String newArray[] = null;

		// The enabled spinner picks the mode: step spinner → 1, in-time spinner → 2, otherwise 0
		// (simultaneously).
		if (spinnerRampDown_1.isEnabled()) 
		{// step
			goalTime = (Date) spinnerRampDown_2.getValue();
			startMode = 1;
			vUserRate = schUtility.getIntValueFromSpinner(spinnerRampDown_1);
			if (!schUtility.isValidNumber(vUserRate, "Number of "
					+ this.gpData.getStrToShow())) {
				return false;
			}
			if (!schUtility.isValidDate(goalTime)) {
				return false;
			}
		}
		else if (spinnerRampDown_3.isEnabled()) 
		{// in time
			inTime = (Date) spinnerRampDown_3.getValue();
			startMode = 2;
			if (!schUtility.isValidDate(inTime)) 
			{
				return false;
			}
			// Random maps to 1 and linear to 0.
			if (rBtnRampDown_Rand.isSelected()) 
			{
				rampDownType = 1;
			}
			else {
				rampDownType = 0;
			}
		}
		SchPhaseData phaseData;
		if (isForEdit) 
		{
			phaseData = schScheduleData.getCurPhaseData();
		}
		else {
			phaseData = new SchPhaseData();
		}
		// The previous count is captured before the helper writes into the phase, and is passed to
		// updateNumUser.
		double oldUserNum = phaseData.getRampDownNumUser();
		newArray = schUtility.getRampDownLabelToGUI(schScheduleData,
				numUserToStop, startMode, vUserRate, goalTime, inTime,
				hwmUsers, rampDownType, txtPhaseName.getText(),
				this.gpData, phaseData);
		// if any array is null
		if (newArray == null) {
			JOptionPane.showMessageDialog(null, "Can not set Ramp Down for "
					+ gpData.getStrToShow(), "ERROR",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		JTable table = schScheduleData.getTableSchedule();
		int index = -1;
		if (isForEdit) 
		{
			table.setValueAt(newArray[1], phaseData.getRowIndex(), 1);
			table.setValueAt(newArray[2], phaseData.getRowIndex(), 2);
		}
		else 
		{
			index = table.getSelectedRow() + 1;
			DefaultTableModel model = (DefaultTableModel) table.getModel();
			this.gpData.getListOfPhases().add(index, phaseData);
			model.insertRow(index, newArray);
		}

		boolean isSuccess = true;
		if (schScheduleData.getIsHWMDependent()) 
		{
			isSuccess = updateNumUser(numUserToStop, oldUserNum,
					4);
		}
		return isSuccess;
	}

	/**
	 * Applies the Ramp down phase for FSR
	 * 
	 * @return : true if success else false
	 */
	private boolean eventForRampDownFSR() {
		Log.debugLog(className, "eventForRampDownFSR", "", "", "Method Celled");
		String phaseName = txtPhaseName.getText();
		int type = -1;
		double vUserRate = -1;
		Date timeRate = null;
		Date rampdownInTime = null;
		double numUsers = -1;
		SchUtility utility = new SchUtility();
		double totalTime = 0;

		try {
			// FSR parses as double; non-numeric text such as "All" resets the combo and sets the
			// count to -1.
			numUsers = Double.parseDouble(comboForRampDown.getSelectedItem()
					+ "");

		} catch (Exception ex) {
			comboForRampDown.setSelectedItem("All");
			numUsers = -1;
		}

		SchPhaseData phaseData = null;
		String newArray[] = null;

		int time = -1;
		// As in FSR ramp-up, a disabled in-time spinner means simultaneously (0) and an enabled
		// one means in time (1).
		if (!spinnerRampDown_3.isEnabled()) // for simul
		{
			type = 0;
		}
		else {// in time
			type = 1;
			timeRate = (Date) spinnerRampDown_3.getValue();
			if (!schUtility.isValidDate(timeRate)) {
				return false;
			}
			rampdownInTime = (Date) spinnerRampDown_3.getValue();
			totalTime = utility.getTimeInMilliSecFromDate(rampdownInTime);

			if (spinnerRampDown_FSR_1.isEnabled()
					|| spinnerRampDown_FSR_2.isEnabled()) {
				if (spinnerRampDown_FSR_1.isEnabled())// for time
				{
					time = 1;
					vUserRate = schUtility
							.getIntValueFromSpinner(spinnerRampDown_FSR_1);
					if (vUserRate <= 0) {
						JOptionPane
								.showMessageDialog(
										null,
										"Time in seconds cannot be less than or equal zero.",
										"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}
					// The seconds-per-step check is the same as in eventRampUpFSR: the step length
					// may not exceed the in-time window.
					double totalSecond = vUserRate * SchUtility.ONE_SECOND;
					if ((totalSecond > totalTime)) {
						JOptionPane
								.showMessageDialog(
										null,
										"Time in seconds cannot be greater than total time.",
										"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}

				}
				else {// for steps
					time = 2;
					vUserRate = schUtility
							.getIntValueFromSpinner(spinnerRampDown_FSR_2);
					if (vUserRate <= 0) {
						JOptionPane
								.showMessageDialog(
										null,
										"Number of steps cannot be less than or equal zero.",
										"ERROR", JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
			}
			else {// default steps
				time = 0;
			}
		}
		phaseData = null;
		if (isForEdit) {
			phaseData = schScheduleData.getCurPhaseData();
		}
		else {
			phaseData = new SchPhaseData();
		}

		double oldUserNum = phaseData.getRampDownNumUser();

		// Unlike the FCU path, this always passes the field gpData's user count, and it passes the
		// step sub-mode where FCU passes rampDownType.
		newArray = schUtility.getRampDownLabelToGUI(schScheduleData, numUsers,
				type, vUserRate, timeRate, rampdownInTime, gpData.getNumVuser(),
				time, phaseName, this.gpData, phaseData);

		// if any array is null
		if (newArray == null) {
			JOptionPane.showMessageDialog(null, "Can not set Ramp Down for "
					+ gpData.getStrToShow(), "ERROR",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		JTable table = schScheduleData.getTableSchedule();
		int index = -1;
		if (isForEdit) 
		{
			table.setValueAt(newArray[1], phaseData.getRowIndex(), 1);
			table.setValueAt(newArray[2], phaseData.getRowIndex(), 2);
		}
		else 
		{
			index = table.getSelectedRow() + 1;
			DefaultTableModel model = (DefaultTableModel) table.getModel();
			this.gpData.getListOfPhases().add(index, phaseData);
			model.insertRow(index, newArray);
		}

		boolean isSuccess = true;
		if (schScheduleData.getIsHWMDependent()) 
		{
			isSuccess = updateNumUser(numUsers, oldUserNum,4);
		}
		return isSuccess;
	}

	/**
	 * Single listener for all buttons, radio buttons, check boxes and the phase-type combo,
	 * dispatched first by the source's class and then by the action command.
	 */
	public void actionPerformed(ActionEvent e) {
		String actionStr = e.getActionCommand();
		Object obj = e.getSource();
		SchUtility utility = new SchUtility();
		// When a button is clicked------OK,CANCEL,APPLY,Prev,And Next
		if (obj instanceof JButton) 
		{
			// Previous and Next save the current phase first, like OK, but keep the dialog open.
			if (actionStr.equals("prev") 	|| actionStr.equals("next")) 
			{
				isEventForOkCalled = true;
			}
			else 
			{
				isEventForOkCalled = false;
			}

			if (actionStr.equals("ok") || isEventForOkCalled) 
			{
				boolean isSuccess = false;
				StringBuffer errmsg = new StringBuffer();
				// The name is checked when adding, or when the edited name differs from the stored
				// one, so an unchanged name skips the check.
				if (!isForEdit || !schScheduleData.getCurPhaseData().getPhaseName().equals(txtPhaseName.getText().trim())) 
				{
					if (!utility.isValidPhaseName(schScheduleData, txtPhaseName.getText().trim(), errmsg)) 
					{
						JOptionPane
								.showMessageDialog(null, errmsg.toString(),
										"ERROR", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				if (isForEdit) 
				{
					// Captured before the save because the event method may store a new name in
					// the phase; if the name changed, the old one is removed from
					// getMapOfPhaseNames.
					String prevPhaseName = schScheduleData.getCurPhaseData().getPhaseName();
					if (winType == SchEditScheduleGUI.START_GROUP_PANEL) // grp
																			// selection
					{
						isSuccess = eventForStartGP();
					}
					else if (winType == SchEditScheduleGUI.RAMP_UP_PANEL) // ramp
																			// up
					{
						isSuccess = eventForRampUp();
					}
					else if (winType == SchEditScheduleGUI.STABILIZATION_PANEL) // stabilization
					{
						isSuccess = eventForStabilization();
					}
					else if (winType == SchEditScheduleGUI.RUN_TIME_PANEL) // run
																			// time
					{
						isSuccess = eventForRunTime();
					}
					else if (winType == SchEditScheduleGUI.RAMP_DOWN_PANEL) // ramp
																			// down
					{
						isSuccess = eventForRampDown();
					}
					if (!prevPhaseName.equals(schScheduleData.getCurPhaseData().getPhaseName())) {
						schScheduleData.getMapOfPhaseNames().remove(prevPhaseName);
					}
				}
				else 
				{
					// The add combo index picks the event method: 0 ramp up, 1 stabilization, 2
					// duration, 3 ramp down.
					int index = boxToAddNewPhase.getSelectedIndex();

					if (index == 0) 
					{
						isSuccess = eventForRampUp();
					}
					else if (index == 1) 
					{
						isSuccess = eventForStabilization();
					}
					else if (index == 2) 
					{
						isSuccess = eventForRunTime();
					}
					else if (index == 3) 
					{
						isSuccess = eventForRampDown();
					}
				}
				// On success, OK closes the dialog and selects the edited row, or the inserted row
				// (curPhaseIndex + 1) for an add. Navigation keeps the dialog and selects its
				// target row in the handlers below.
				if (isSuccess) 
				{
					if (!isEventForOkCalled) 
					{
						dialog.dispose();
					}
					int rowSelect = -1;
					if (isForEdit) 
					{
						rowSelect = schScheduleData.getCurPhaseData().getRowIndex();
					}
					else 
					{
						rowSelect = schScheduleData.getCurPhaseIndex() + 1;
						schUtility.updateGraph(schScheduleData);
					}
					if (!isEventForOkCalled) 
					{
						utility.setSelectedRow(schScheduleData, schScheduleData.getTableSchedule(), rowSelect, SchScheduleData.TABLE_SCHEDULE);
					}
				}
				else 
				{
					// A failed save during Previous/Next stops here, so no navigation happens; a
					// failed OK falls through with the dialog still open.
					if (isEventForOkCalled) 
					{
						return;
					}
				}
				// The graph is redrawn after every OK attempt that reaches this point, and after
				// every successful navigation save.
				schUtility.updateGraph(schScheduleData);
			}

			// -----"Prev"-----
			if (actionStr.equals("prev")) 
			{
				// The mounted panel is removed before winType changes, because winType still names
				// it.
				optionPane.remove((JPanel) listPanel.get(winType));
				winCount = winCount - 1;
				JTable table = schScheduleData.getTableSchedule();
				// Selects the previous row, then reads the phase that is now current from
				// schScheduleData to rebuild the panel.
				utility.setSelectedRow(schScheduleData, table, winCount, SchScheduleData.TABLE_SCHEDULE);
				SchPhaseData curPhase = schScheduleData.getCurPhaseData();
				txtPhaseName.setText(curPhase.getPhaseName());
				if (curPhase.getPhaseType() == SchPhaseData.PHASE_START) 
				{
					winType = SchEditScheduleGUI.START_GROUP_PANEL;
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_RAMP_UP) 
				{
					// Ramp-up, stabilization, duration and ramp-down panels are rebuilt so their
					// edit loading reads the newly current phase; the start panel is reused and
					// reset in the block further down.
					winType = SchEditScheduleGUI.RAMP_UP_PANEL;
					createRampUpPanel();
					listPanel.set(1, panelRampUp);
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_STABILIZATION) 
				{
					winType = SchEditScheduleGUI.STABILIZATION_PANEL;
					createStabilizationPanel();
					listPanel.set(winType, panelStabilization);
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) 
				{
					winType = SchEditScheduleGUI.RUN_TIME_PANEL;
					createRunTimePanel();
					listPanel.set(winType, panelRunTime);
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_RAMP_DOWN) 
				{
					winType = SchEditScheduleGUI.RAMP_DOWN_PANEL;
					createRampDownPanel();
					listPanel.set(winType, panelRampDown);
				}
				optionPane.add((JPanel) listPanel.get(winType),BorderLayout.CENTER);
				optionPane.revalidate();
				optionPane.repaint();
				// The start panel is not rebuilt, so its radio buttons and enabled states are
				// reloaded here with the same mode table as createStartGpPanel.
				if (curPhase.getPhaseType() == SchPhaseData.PHASE_START && isForEdit) 
				{
					// if the group is here as first group it has no group for
					// running after it
					if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) 
					{
						startWhenGroupRadioButton.setEnabled(false);
					}
					int start = curPhase.getStartUpMode();
					if (start == 0) 
					{
						startIRadioButton.setSelected(true);
						spinnerStartGp_1.setEnabled(false);
						comboForGp.setEnabled(false);
						checkBoxWithDelay.setEnabled(false);
						spinnerStartGp_2.setEnabled(false);
					}
					else if (start == 1) 
					{
						startRadioButton.setSelected(true);
						spinnerStartGp_1.setValue(gpData.getRunAfter());
						spinnerStartGp_1.setEnabled(true);
						comboForGp.setEnabled(false);
						checkBoxWithDelay.setEnabled(false);
						spinnerStartGp_2.setEnabled(false);
					}
					else if (start == 2) 
					{
						startWhenGroupRadioButton.setSelected(true);
						comboForGp.setSelectedItem(gpData.getRunAfterGroup().getGPName());
						comboForGp.setEnabled(true);
						spinnerStartGp_1.setEnabled(false);
						checkBoxWithDelay.setEnabled(false);
						spinnerStartGp_2.setEnabled(false);
						checkBoxWithDelay.setEnabled(true);
					}
					else if (start == 3) 
					{
						startWhenGroupRadioButton.setSelected(true);
						spinnerStartGp_1.setEnabled(false);
						comboForGp.setSelectedItem(gpData.getRunAfterGroup().getGPName());
						checkBoxWithDelay.setSelected(true);
						checkBoxWithDelay.setEnabled(true);
						spinnerStartGp_2.setValue(gpData.getRunAfter());
						spinnerStartGp_2.setEnabled(true);
						comboForGp.setEnabled(true);
					}
				}
				// Moving back always makes Next possible again; Previous is disabled only at row
				// 0.
				if (winCount == 0) 
				{
					btnPrev.setEnabled(false);
				}
				btnNext.setEnabled(true);
				setPhaseLabel(phaseName[winType]);
			}
			// --------"Next"------------
			if (actionStr.equals("next")) 
			{
				// Mirrors Previous: remove the mounted panel, step winCount forward, select the
				// row and rebuild the panel for the new phase type.
				optionPane.remove((JPanel) listPanel.get(winType));
				winCount = winCount + 1;
				JTable table = schScheduleData.getTableSchedule();
				// Row selection is switched on before the programmatic selection.
				table.setRowSelectionAllowed(true);
				utility.setSelectedRow(schScheduleData, table, winCount, SchScheduleData.TABLE_SCHEDULE);
				SchPhaseData curPhase = schScheduleData.getCurPhaseData();
				txtPhaseName.setText(curPhase.getPhaseName());
				if (curPhase.getPhaseType() == SchPhaseData.PHASE_START) 
				{
					winType = SchEditScheduleGUI.START_GROUP_PANEL;
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_RAMP_UP) 
				{
					winType = SchEditScheduleGUI.RAMP_UP_PANEL;
					createRampUpPanel();
					listPanel.set(winType, panelRampUp);
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_STABILIZATION) 
				{
					winType = SchEditScheduleGUI.STABILIZATION_PANEL;
					createStabilizationPanel();
					listPanel.set(winType, panelStabilization);
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_RUN_TIME) 
				{
					winType = SchEditScheduleGUI.RUN_TIME_PANEL;
					createRunTimePanel();
					listPanel.set(winType, panelRunTime);
				}
				else if (curPhase.getPhaseType() == SchPhaseData.PHASE_RAMP_DOWN) 
				{
					winType = SchEditScheduleGUI.RAMP_DOWN_PANEL;
					createRampDownPanel();
					listPanel.set(winType, panelRampDown);
				}
				optionPane.add((JPanel) listPanel.get(winType),BorderLayout.CENTER);
				optionPane.revalidate(); 
				optionPane.repaint();	
				
				// Next is disabled when the new row is the last phase index; for example, in a
				// four-phase list, reaching row 3 disables it.
				int totalPhase = -1;
				if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) 
				{
					totalPhase = schScheduleData.getScenarioData().getListOfPhases().size() - 1;
				}
				else 
				{
					totalPhase = schScheduleData.getCurGroupData().getListOfPhases().size() - 1;
				}
				if (winCount == totalPhase) 
				{
					btnNext.setEnabled(false);
				}
				btnPrev.setEnabled(true);
				setPhaseLabel(phaseName[winType]);
			}
			// -----"Cancel"-----
			if (actionStr.equals("cancel")) 
			{
				// Cancel discards unsaved input; anything already saved by Previous/Next stays
				// saved.
				dialog.dispose();
			}
			// -----"apply"------
			if (actionStr.equals("apply")) 
			{
				StringBuffer errmsg = new StringBuffer();
				if (!isForEdit || !schScheduleData.getCurPhaseData().getPhaseName().equals(txtPhaseName.getText().trim())) 
				{
					if (!utility.isValidPhaseName(schScheduleData, txtPhaseName.getText().trim(), errmsg)) 
					{
						JOptionPane.showMessageDialog(null, errmsg.toString(),"ERROR", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				if (winType == SchEditScheduleGUI.START_GROUP_PANEL) 
				{
					eventForStartGP();
				}
				else if (winType == SchEditScheduleGUI.RAMP_UP_PANEL) 
				{
					eventForRampUp();
				}
				else if (winType == SchEditScheduleGUI.STABILIZATION_PANEL) 
				{
					eventForStabilization();
				}
				else if (winType == SchEditScheduleGUI.RUN_TIME_PANEL) 
				{
					eventForRunTime();
				}
				else if (winType == SchEditScheduleGUI.RAMP_DOWN_PANEL) 
				{
					eventForRampDown();
				}
			}
		}
		// radio buttons of all phase panels
		if (obj instanceof JRadioButton)
		{
			// Group Selection Part in Start of Group phase
			if (actionStr.equals("Rf_f")) 
			{
				// Immediate start: every start input is disabled, which eventForStartGP reads as
				// mode 0.
				spinnerStartGp_1.setEnabled(false);
				spinnerStartGp_2.setEnabled(false);
				checkBoxWithDelay.setEnabled(false);
				comboForGp.setEnabled(false);
			}
			else if (actionStr.equals("Rf_s")) 
			{
				// Fixed offset: only spinnerStartGp_1 is enabled, so eventForStartGP picks mode 1.
				spinnerStartGp_1.setEnabled(true);
				spinnerStartGp_2.setEnabled(false);
				comboForGp.setEnabled(false);
			}
			else if (actionStr.equals("Rf_t")) 
			{
				// Start after a group: the combo and delay box are enabled; the delay spinner is
				// switched by the "check" handler.
				comboForGp.setEnabled(true);
				spinnerStartGp_1.setEnabled(false);
				checkBoxWithDelay.setEnabled(true);
			}
			// Ramp up actions--Simultaneously, step, in time, rate
			else if (actionStr.equals("Rs_f")) 
			{
				// The FCU/FSR check is needed because each layout creates only its own controls;
				// the other layout's fields are null.
				if (gpData.getSType() == SchScheduleData.FCU_MODE) 
				{
					spinnerRampUp_1.setEnabled(false);
					spinnerRampUp_2.setEnabled(false);
					spinnerRampUp_3.setEnabled(false);
					rBtnRampUp_Liner_1.setEnabled(false);
					rBtnRampUp_Rand_1.setEnabled(false);
					comboBoxRampUp.setEnabled(false);
					spinnerRampUp_4.setEnabled(false);
					checkDefaultRate.setEnabled(false);
					checkDefaultRate.setSelected(true);
					rBtnRampUp_Liner_2.setEnabled(false);
					rBtnRampUp_Rand_2.setEnabled(false);
				}
				else 
				{// for FSR
					rBtnRampUp_FSR_1.setEnabled(false);
					rBtnRampUp_FSR_2.setEnabled(false);
					rBtnRampUp_FSR_3.setEnabled(false);
					spinnerRampUp_FSR_1.setEnabled(false);
					spinnerRampUp_FSR_2.setEnabled(false);
					spinnerRampUp_3.setEnabled(false);
				}
			}
			else if (actionStr.equals("Rs_s")) 
			{
				// Step mode exists only in the FCU layout, so no type check is made here.
				spinnerRampUp_1.setEnabled(true);
				spinnerRampUp_2.setEnabled(true);
				spinnerRampUp_3.setEnabled(false);
				rBtnRampUp_Liner_1.setEnabled(false);
				rBtnRampUp_Rand_1.setEnabled(false);
				comboBoxRampUp.setEnabled(false);
				spinnerRampUp_4.setEnabled(false);
				checkDefaultRate.setEnabled(false);
				checkDefaultRate.setSelected(true);
				rBtnRampUp_Liner_2.setEnabled(false);
				rBtnRampUp_Rand_2.setEnabled(false);
			}
			else if (actionStr.equals("Rs_t"))
			{
				// In FSR mode, choosing "In" also resets the sub-mode to default steps.
				if (gpData.getSType() == SchScheduleData.FCU_MODE) {
					spinnerRampUp_3.setEnabled(true);
					rBtnRampUp_Liner_1.setEnabled(true);
					rBtnRampUp_Rand_1.setEnabled(true);
					spinnerRampUp_1.setEnabled(false);
					spinnerRampUp_2.setEnabled(false);
					comboBoxRampUp.setEnabled(false);
					spinnerRampUp_4.setEnabled(false);
					checkDefaultRate.setEnabled(false);
					checkDefaultRate.setSelected(true);
					rBtnRampUp_Liner_2.setEnabled(false);
					rBtnRampUp_Rand_2.setEnabled(false);
				}
				else {
					// for FSR
					rBtnRampUp_FSR_1.setEnabled(true);
					rBtnRampUp_FSR_2.setEnabled(true);
					rBtnRampUp_FSR_3.setEnabled(true);
					rBtnRampUp_FSR_1.setSelected(true);
					spinnerRampUp_FSR_1.setEnabled(false);
					spinnerRampUp_FSR_2.setEnabled(false);
					spinnerRampUp_3.setEnabled(true);
				}
			}
			else if (actionStr.equals("Rs_fo")) 
			{
				// Choosing rate mode resets it to 120 per minute with Default Rate checked and the
				// random/linear pair enabled.
				spinnerRampUp_3.setEnabled(false);
				rBtnRampUp_Liner_1.setEnabled(false);
				rBtnRampUp_Rand_1.setEnabled(false);
				spinnerRampUp_1.setEnabled(false);
				spinnerRampUp_2.setEnabled(false);
				checkDefaultRate.setEnabled(true);
				checkDefaultRate.setSelected(true);
				comboBoxRampUp.setSelectedIndex(1);
				comboBoxRampUp.setEnabled(false);
				spinnerRampUp_4.setValue(new Integer(120));
				spinnerRampUp_4.setEnabled(false);
				rBtnRampUp_Liner_2.setEnabled(true);
				rBtnRampUp_Rand_2.setEnabled(true);
			}
			// Run time actions
			else if (actionStr.equals("Rt_f")) 
			{
				// The run-time radios only switch the two spinners; eventForRunTime reads which
				// one is enabled.
				spinnerRunTime_2.setEnabled(false);
				spinnerRunTime_1.setEnabled(true);
			}
			else if (actionStr.equals("Rt_s")) 
			{
				spinnerRunTime_1.setEnabled(false);
				spinnerRunTime_2.setEnabled(false);
			}
			else if (actionStr.equals("Rt_t")) 
			{
				spinnerRunTime_1.setEnabled(false);
				spinnerRunTime_2.setEnabled(true);
			}
			// Ramp down actions--Simultaneously, step, in time
			else if (actionStr.equals("Rfo_f")) 
			{
				// Same FCU/FSR split as ramp-up, because each layout creates only its own
				// ramp-down controls.
				if (gpData.getSType() == SchScheduleData.FCU_MODE) 
				{
					spinnerRampDown_1.setEnabled(false);
					spinnerRampDown_2.setEnabled(false);
					spinnerRampDown_3.setEnabled(false);
					rBtnRampDown_Liner.setEnabled(false);
					rBtnRampDown_Rand.setEnabled(false);
				}
				else 
				{
					spinnerRampDown_3.setEnabled(false);
					spinnerRampDown_FSR_1.setEnabled(false);
					spinnerRampDown_FSR_2.setEnabled(false);
					rBtnRampDown_FSR_1.setEnabled(false);
					rBtnRampDown_FSR_2.setEnabled(false);
					rBtnRampDown_FSR_3.setEnabled(false);
				}
			}
			else if (actionStr.equals("Rfo_s")) 
			{
				// Ramp-down step mode, available only in the FCU layout.
				spinnerRampDown_1.setEnabled(true);
				spinnerRampDown_2.setEnabled(true);
				spinnerRampDown_3.setEnabled(false);
				rBtnRampDown_Liner.setEnabled(false);
				rBtnRampDown_Rand.setEnabled(false);
			}
			else if (actionStr.equals("Rfo_t")) 
			{
				// In FSR mode, choosing "In" also resets the sub-mode to default steps with both
				// step spinners disabled.
				if (gpData.getSType() == SchScheduleData.FCU_MODE) 
				{
					spinnerRampDown_3.setEnabled(true);
					rBtnRampDown_Liner.setEnabled(true);
					rBtnRampDown_Rand.setEnabled(true);
					spinnerRampDown_1.setEnabled(false);
					spinnerRampDown_2.setEnabled(false);
				}
				else 
				{
					rBtnRampDown_FSR_1.setEnabled(true);
					rBtnRampDown_FSR_2.setEnabled(true);
					rBtnRampDown_FSR_3.setEnabled(true);
					spinnerRampDown_3.setEnabled(true);
					rBtnRampDown_FSR_1.setSelected(true);
					spinnerRampDown_FSR_1.setEnabled(false);
					spinnerRampDown_FSR_2.setEnabled(false);
				}
			}
			// FSR default steps / seconds per step / number of steps
			else if (actionStr.equals("Rs_s_s_f")) // in ramp up
			{
				// FSR step sub-mode radios enable at most one step spinner, which is how the event
				// methods tell the sub-modes apart.
				spinnerRampUp_FSR_1.setEnabled(false);
				spinnerRampUp_FSR_2.setEnabled(false);
			}
			else if (actionStr.equals("Rs_s_s_s")) 
			{
				spinnerRampUp_FSR_2.setEnabled(false);
				spinnerRampUp_FSR_1.setEnabled(true);
			}
			else if (actionStr.equals("Rs_s_s_t")) 
			{
				spinnerRampUp_FSR_1.setEnabled(false);
				spinnerRampUp_FSR_2.setEnabled(true);
			}
			else if (actionStr.equals("Rs_fo_s_f")) // in ramp down
			{
				spinnerRampDown_FSR_1.setEnabled(false);
				spinnerRampDown_FSR_2.setEnabled(false);
			}
			else if (actionStr.equals("Rs_fo_s_s")) 
			{
				spinnerRampDown_FSR_2.setEnabled(false);
				spinnerRampDown_FSR_1.setEnabled(true);
			}
			else if (actionStr.equals("Rs_fo_s_t")) 
			{
				spinnerRampDown_FSR_1.setEnabled(false);
				spinnerRampDown_FSR_2.setEnabled(true);
			}
		}
		if (obj instanceof JCheckBox) 
		{
			// The delay box only switches the delay spinner; eventForStartGP reads the box's
			// selected state.
			if (actionStr.equals("check")) 
			{
				if (((JCheckBox) obj).isSelected()) 
				{
					spinnerStartGp_2.setEnabled(true);
				}
				else 
				{
					spinnerStartGp_2.setEnabled(false);
				}
			}
			else if (actionStr.equals("Check_RampUp")) 
			{
				// Ticking Default Rate restores 120 per minute and locks both inputs; unticking
				// enables them with their current values.
				if (((JCheckBox) obj).isSelected()) 
				{
					comboBoxRampUp.setSelectedIndex(1);
					comboBoxRampUp.setEnabled(false);
					spinnerRampUp_4.setValue(new Integer(120));
					spinnerRampUp_4.setEnabled(false);
				}
				else 
				{
					spinnerRampUp_4.setEnabled(true);
					comboBoxRampUp.setEnabled(true);
				}
			}
		}
		if (obj instanceof JComboBox) 
		{
			JComboBox combo = (JComboBox) obj;
			if (actionStr.equals("combo_phase_type")) 
			{
				// Swaps the mounted panel: remove prevPanel, then mount listPanel entry index+1;
				// for example "Duration" (index 2) mounts panelRunTime.
				optionPane.remove(prevPanel);
				int index = combo.getSelectedIndex();
				optionPane.add((JPanel) listPanel.get(index + 1),BorderLayout.CENTER);
				optionPane.revalidate();
				optionPane.repaint();
				// The group data is chosen locally, because the field gpData may refer to the
				// other level.
				SchGroupData gpData = schScheduleData.getCurGroupData();
				if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) 
				{
					gpData = schScheduleData.getScenarioData();
				}
				String defaultPhaseName = utility.createDefaultPhaseName(schScheduleData,
						gpData, schScheduleData.getScheduleBy(), combo
										.getSelectedIndex() + 1);
				txtPhaseName.setText(defaultPhaseName);
				// Recorded so the next phase-type change removes this panel.
				prevPanel = (JPanel) listPanel.get(index + 1);
			}
		}
	}
}
