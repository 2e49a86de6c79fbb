/*
 * Builds and runs a dialog for adding a group to a schedule or editing the current one, then hands
 * the entered values to SchUtility. showWindow sets the edit flag and builds the form through
 * createUpperPanel and createLowerBtnPanel, so the field-based widgets exist only after it has
 * run. Which rows appear, and which number model the quantity spinner uses, depend on flags read
 * from the shared SchScheduleData. Button and radio clicks all arrive in actionPerformed, where OK
 * runs validateGroupData and then the add-or-edit call in eventOk, and radio clicks rebuild the
 * session list or swap the spinner model.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import pac1.Bean.Log;

public class SchAddGroupGUI implements ActionListener {

	/**
	 * Passed as the class label to Log.stackTraceLog when eventOk fails to read the quantity.
	 */
	private String className = "SchAddGroupGUI";
	private SchScheduleData schScheduleData;
	private JButton btnOk, btnCancel;
	private JDialog dialog;
	private boolean isEdit;
	private JSpinner spinnerQuantity;
	private JSpinner spinnerClusterId;
	private JTextField txtGpName;
	/**
	 * Static, so one generator field is shared by every instance of this class; each
	 * createUpperPanel call replaces it.
	 */
	static JTextField txtGnName;
	private JButton btnGenerator;
	private JRadioButton radioFCU;
	private JRadioButton radioFSR;
	private JComboBox comboBoxUserProfile;
	private JRadioButton radioScript;
	private JRadioButton radioURL;
	private JComboBox comboBoxScriptORUrl;
	/**
	 * Base dialog size, grown in createUpperPanel by each optional row that gets added.
	 */
	private int width = 500;
	private int height = 300;
	/**
	 * Set only in edit mode, to the schedule's current group.
	 */
	private SchGroupData gpData;

	public SchAddGroupGUI(SchScheduleData schScheduleData) {
		this.schScheduleData = schScheduleData;
	}

	public void showWindow(boolean editFlag) {
		new JOptionPane();
		// The option pane's own contents are removed so the panels added below are its only
		// children.
		JOptionPane o = new JOptionPane();
		o.removeAll();
		isEdit = editFlag;

		String title = "Add Group";

		// In edit mode the title names the current group, and getCurGroupData must be non-null
		// from here on.
		if (isEdit) {
			title = "Edit Group - " + schScheduleData.getCurGroupData().getGPName();
			gpData = schScheduleData.getCurGroupData();
		}

		// With a null parent the dialog's owner is the option pane's root frame, which is a Frame,
		// so the icon cast below holds.
		dialog = o.createDialog(null, title);
		o.setLayout(new BorderLayout(5, 5));
		o.add(createUpperPanel(), BorderLayout.CENTER);
		o.add(createLowerBtnPanel(), BorderLayout.SOUTH);

		SchUtility.calculateLocation(dialog, 50, 28, -1, -1);

		dialog.setResizable(true);

		URL url = null;
		// A malformed URL is swallowed here, leaving url null for the icon lookup.
		try {
			url = new URL(SchMain.urlCodeBase + "../images/logo_TitleIcon.png");
		} catch (Exception ee) {
		}

		Image img = Toolkit.getDefaultToolkit().getImage(url);
		((Frame) dialog.getOwner()).setIconImage(img);
		// The window close box disposes the dialog in the same way as Cancel.
		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dialog.dispose();
			}
		});

		// Dialogs from createDialog are modal, so this call blocks until the dialog is disposed by
		// OK, Cancel or closing.
		dialog.setVisible(true);
	}

	/**
	 * Lays out the form in a grid with one row each for name, scenario type, user profile, type,
	 * session or URL, quantity, cluster ID and generators. All widgets are built, but the
	 * scenario-type, quantity, cluster and generator rows are added only when the schedule's flags
	 * call for them. In edit mode the fields are then filled from the current group. Unchecked
	 * warnings come from the raw JComboBox and Vector types.
	 */
	@SuppressWarnings("unchecked")
	private JPanel createUpperPanel() {
		JPanel upperPanel = new JPanel();
		GridBagLayout layout = new GridBagLayout();
		// Row 0 has no minimum height and rows 1 to 7 each get a minimum of 7 pixels.
		layout.rowHeights = new int[] { 0, 7, 7, 7, 7, 7, 7, 7 };
		layout.columnWidths = new int[] { 0, 8 };

		upperPanel.setLayout(layout);

		// Group Name
		JLabel lblGroupName = new JLabel();
		lblGroupName.setText("Group Name");
		GridBagConstraints gridBagConstgroupname = new GridBagConstraints();
		gridBagConstgroupname.anchor = GridBagConstraints.WEST;
		gridBagConstgroupname.insets = new Insets(0, 0, 10, 10);
		gridBagConstgroupname.gridy = 0;
		gridBagConstgroupname.gridx = 0;
		upperPanel.add(lblGroupName, gridBagConstgroupname);

		txtGpName = new JTextField();
		gridBagConstgroupname = new GridBagConstraints();
		gridBagConstgroupname.anchor = GridBagConstraints.WEST;
		gridBagConstgroupname.insets = new Insets(0, 0, 10, 0);
		gridBagConstgroupname.ipadx = 150;
		gridBagConstgroupname.gridy = 0;
		gridBagConstgroupname.gridx = 1;
		upperPanel.add(txtGpName, gridBagConstgroupname);

		// Scenario Type

		JLabel lblSType = new JLabel();
		lblSType.setText("Scenario Type");
		GridBagConstraints gridBagConstSType = new GridBagConstraints();
		gridBagConstSType.insets = new Insets(0, 0, 10, 10);
		gridBagConstSType.gridy = 1;
		gridBagConstSType.gridx = 0;
		gridBagConstSType.anchor = GridBagConstraints.WEST;

		// Holds the two scenario-type radios; it is added to the form only when the schedule mixes
		// scenario types.
		JPanel panelLeft = new JPanel();

		panelLeft.setLayout(new java.awt.GridBagLayout());
		GridBagConstraints gridBagConstLeft = new GridBagConstraints();
		gridBagConstLeft.insets = new Insets(0, 0, 10, 0);
		gridBagConstLeft.gridy = 1;
		gridBagConstLeft.gridx = 1;

		// FCU starts selected, and registering this class as listener lets a later click swap the
		// quantity spinner's model.
		radioFCU = new JRadioButton();
		setRadioButtonProperty(radioFCU, "Fix Concurrent Users", "radio_fcu",
				true);
		GridBagConstraints gridBagConstRadioLeft = new GridBagConstraints();
		panelLeft.add(radioFCU, gridBagConstRadioLeft);

		radioFSR = new JRadioButton();
		setRadioButtonProperty(radioFSR, "Fix Session Rate", "radio_fsr", false);
		gridBagConstRadioLeft = new GridBagConstraints();
		panelLeft.add(radioFSR, gridBagConstRadioLeft);

		// Makes the two scenario-type radios mutually exclusive.
		ButtonGroup bg = new ButtonGroup();
		bg.add(radioFSR);
		bg.add(radioFCU);

		// User Profile
		JLabel lblUserProfile = new JLabel();
		lblUserProfile.setText("User Profile");
		gridBagConstgroupname = new GridBagConstraints();
		gridBagConstgroupname.insets = new Insets(0, 0, 10, 0);
		gridBagConstgroupname.anchor = GridBagConstraints.WEST;
		gridBagConstgroupname.gridy = 2;
		gridBagConstgroupname.gridx = 0;
		upperPanel.add(lblUserProfile, gridBagConstgroupname);

		comboBoxUserProfile = new JComboBox(schScheduleData
				.getVecUserProfile());

		if (schScheduleData.getVecUserProfile().contains("Internet")){
		}
		
		// JComboBox only selects an item found in its list when not editable, so if no "Internet"
		// profile exists the first entry stays selected.
		comboBoxUserProfile.setSelectedItem("Internet");

		gridBagConstgroupname = new GridBagConstraints();
		gridBagConstgroupname.insets = new Insets(0, 0, 10, 0);
		gridBagConstgroupname.anchor = GridBagConstraints.WEST;
		gridBagConstgroupname.gridy = 2;
		gridBagConstgroupname.gridx = 1;
		upperPanel.add(comboBoxUserProfile, gridBagConstgroupname);

		// Type
		JLabel lblType = new JLabel();
		lblType.setText("Type");
		GridBagConstraints gridBagConsttype = new GridBagConstraints();
		gridBagConsttype.insets = new Insets(0, 0, 10, 10);
		gridBagConsttype.anchor = GridBagConstraints.WEST;
		gridBagConsttype.gridy = 3;
		gridBagConsttype.gridx = 0;
		upperPanel.add(lblType, gridBagConsttype);

		JPanel panel_3 = new JPanel();
		java.awt.GridBagLayout jPanelLayout = new java.awt.GridBagLayout();
		jPanelLayout.columnWidths = new int[] { 0, 8 };
		panel_3.setLayout(jPanelLayout);

		gridBagConsttype = new GridBagConstraints();
		gridBagConsttype.insets = new Insets(0, 0, 10, 0);
		gridBagConsttype.anchor = GridBagConstraints.WEST;
		gridBagConsttype.gridy = 3;
		gridBagConsttype.gridx = 1;
		upperPanel.add(panel_3, gridBagConsttype);

		radioScript = new JRadioButton();
		setRadioButtonProperty(radioScript, "Script", "script", true);

		GridBagConstraints gridBagConstRadioScript = new GridBagConstraints();
		gridBagConstRadioScript.anchor = GridBagConstraints.WEST;
		gridBagConstRadioScript.gridx = 0;
		gridBagConstRadioScript.gridy = 0;
		gridBagConstRadioScript.insets = new Insets(0, 0, 0, 0);
		panel_3.add(radioScript, gridBagConstRadioScript);

		radioURL = new JRadioButton();
		setRadioButtonProperty(radioURL, "URL", "url", false);

		GridBagConstraints gridBagConstRadioURL = new GridBagConstraints();
		gridBagConstRadioURL.anchor = GridBagConstraints.WEST;
		gridBagConstRadioURL.gridy = 0;
		gridBagConstRadioURL.gridx = 1;
		panel_3.add(radioURL, gridBagConstRadioURL);

		ButtonGroup bgURL = new ButtonGroup();

		bgURL.add(radioScript);
		bgURL.add(radioURL);

		// Session
		JLabel lblScriptURL = new JLabel();
		lblScriptURL.setText("Session/URL");
		GridBagConstraints gridBagConstsession = new GridBagConstraints();
		gridBagConstsession.insets = new Insets(0, 0, 10, 0);
		gridBagConstsession.anchor = GridBagConstraints.WEST;
		gridBagConstsession.gridy = 4;
		gridBagConstsession.gridx = 0;
		upperPanel.add(lblScriptURL, gridBagConstsession);

		// Script
		if (radioURL.isSelected()) {
			comboBoxScriptORUrl = new JComboBox();
			comboBoxScriptORUrl.setEditable(true);
			comboBoxScriptORUrl.addItem("-- Enter URL -- ");
		} else {

			Vector vector = new Vector();
			// The placeholder sits at index 0, which validateGroupData treats as nothing chosen.
			vector.add("-- Select Script --");
			vector.addAll(schScheduleData.getVecScripts());

			comboBoxScriptORUrl = new JComboBox(vector);
		}

		gridBagConstsession = new GridBagConstraints();
		gridBagConstsession.insets = new Insets(0, 0, 10, 0);
		gridBagConstsession.anchor = GridBagConstraints.WEST;
		gridBagConstsession.gridy = 4;
		gridBagConstsession.gridx = 1;
		gridBagConstsession.ipadx = 70;

		// A large grid width lets the combo run across the remaining columns, including the one
		// holding the generator button.
		gridBagConstsession.gridwidth = 100;

		upperPanel.add(comboBoxScriptORUrl, gridBagConstsession);

		// Quantity
		JLabel lblQuantity = new JLabel();
		SchGroupData data = null;
		if (isEdit) {
			data = schScheduleData.getCurGroupData();
		}

		SpinnerNumberModel numUserModel = null;

		// The spinner model decides the value type read back later. NUM mode uses Integers 0 to
		// 4,000,000 for fixed users and Doubles for fixed session rate. PCT mode uses Doubles 0 to
		// 1000 in steps of 1, and any other mode uses steps of 0.01.
		if (schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE) {
			lblQuantity.setText("Quantity");

			numUserModel = new SpinnerNumberModel(0, 0, 4000000, 1);

			// Only when editing a group in a mixed schedule does that group's own type decide.
			// Otherwise, including a new group in a mixed schedule, the schedule-wide type
			// decides.
			if (schScheduleData.getIsMixedSType() && isEdit) {
				if (data.getSType() == SchScheduleData.FSR_MODE) {
					numUserModel = new SpinnerNumberModel(0d, 0d, 4000000d, 1d);
				}

			} else {
				if (schScheduleData.getSType() == SchScheduleData.FSR_MODE) {
					numUserModel = new SpinnerNumberModel(0d, 0d, 4000000d, 1d);
				}

			}

			spinnerQuantity = new JSpinner(numUserModel);

		} else if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) {
			lblQuantity.setText("Percentage Value");
			numUserModel = new SpinnerNumberModel(0d, 0d, 1000d, 1d);
			spinnerQuantity = new JSpinner(numUserModel);
		} else {
			numUserModel = new SpinnerNumberModel(0d, 0d, 1000d, 0.01d);
			spinnerQuantity = new JSpinner(numUserModel);
		}

		GridBagConstraints gridBagConstLblQuan = new GridBagConstraints();
		gridBagConstLblQuan.insets = new Insets(0, 0, 10, 0);
		gridBagConstLblQuan.anchor = GridBagConstraints.WEST;
		gridBagConstLblQuan.gridy = 5;
		gridBagConstLblQuan.gridx = 0;

		((JSpinner.DefaultEditor) spinnerQuantity.getEditor()).getTextField()
				.setEditable(true);

		GridBagConstraints gridBagConstQuan = new GridBagConstraints();
		gridBagConstQuan.insets = new Insets(0, 0, 10, 0);
		gridBagConstQuan.anchor = GridBagConstraints.WEST;
		gridBagConstQuan.gridy = 5;
		gridBagConstQuan.gridx = 1;

		JLabel lblCluster = new JLabel();
		lblCluster.setText("Cluster ID");
		GridBagConstraints gridBagConstclusterId = new GridBagConstraints();
		gridBagConstclusterId.insets = new Insets(0, 0, 10, 0);
		gridBagConstclusterId.anchor = GridBagConstraints.WEST;
		gridBagConstclusterId.gridy = 6;
		gridBagConstclusterId.gridx = 0;

		// Cluster IDs run from 0 to 10000.
		SpinnerNumberModel numModel = new SpinnerNumberModel(0, 0, 10000, 1);
		spinnerClusterId = new JSpinner(numModel);

		((JSpinner.DefaultEditor) spinnerClusterId.getEditor()).getTextField()
				.setEditable(true);

		GridBagConstraints gridBagConstClusterIdField = new GridBagConstraints();
		gridBagConstClusterIdField.insets = new Insets(0, 0, 10, 0);
		gridBagConstClusterIdField.anchor = GridBagConstraints.WEST;
		gridBagConstClusterIdField.gridy = 6;
		gridBagConstClusterIdField.gridx = 1;

		JLabel lblGenerator = new JLabel();
		lblGenerator.setText("Generator(s)");
		GridBagConstraints gridBagConstNameOfScript = new GridBagConstraints();
		gridBagConstNameOfScript.anchor = GridBagConstraints.WEST;
		gridBagConstNameOfScript.gridy = 7;
		gridBagConstNameOfScript.gridx = 0;

		txtGnName = new JTextField();
		
		// Read-only, so it changes only through the "..." button or the preset below.
		txtGnName.setEditable(false);

		// A controller set to use all generators starts with "ALL" in place of a chosen list.
		if (schScheduleData.getIsController() && schScheduleData.getchkUseAllGen()) {
			txtGnName.setText("ALL");
		}
		

		GridBagConstraints gridBagConstNameOfScriptGenerator = new GridBagConstraints();
		gridBagConstNameOfScriptGenerator.anchor = GridBagConstraints.WEST;
		gridBagConstNameOfScriptGenerator.ipadx = 150;
		gridBagConstNameOfScriptGenerator.gridy = 7;
		gridBagConstNameOfScriptGenerator.gridx = 1;

		btnGenerator = new JButton("...");
		btnGenerator.addActionListener(this);
		if (schScheduleData.getIsController() && schScheduleData.getchkUseAllGen()) {
		}

		btnGenerator.setActionCommand("SelectGenerator");

		GridBagConstraints gridBagConstSelectBtn = new GridBagConstraints();
		gridBagConstSelectBtn.anchor = GridBagConstraints.WEST;
		gridBagConstSelectBtn.gridy = 7;
		gridBagConstSelectBtn.gridx = 2;

		// The constraints for every optional row were built above, so adding a row here only
		// depends on the flags.
		if (schScheduleData.getIsMixedSType()) {
			upperPanel.add(panelLeft, gridBagConstLeft);
			upperPanel.add(lblSType, gridBagConstSType);

			width = width + 10;
			height = height + 50;
		}
		
		// A cluster controller gets both the cluster and the generator rows, a plain cluster gets
		// cluster only, and a plain controller gets generators only.
		if (schScheduleData.getIsCluster()&&schScheduleData.getIsController()) {
			upperPanel.add(lblCluster, gridBagConstclusterId);
			upperPanel.add(spinnerClusterId, gridBagConstClusterIdField);
			
			upperPanel.add(lblGenerator, gridBagConstNameOfScript);
			upperPanel.add(txtGnName, gridBagConstNameOfScriptGenerator);
			upperPanel.add(btnGenerator, gridBagConstSelectBtn);
			
			width = width + 20;
			height = height +100;
			
		}else if(schScheduleData.getIsCluster()){
			upperPanel.add(lblCluster, gridBagConstclusterId);
			upperPanel.add(spinnerClusterId, gridBagConstClusterIdField);
			
			width = width + 10;
			height = height +50;
		} else if(schScheduleData.getIsController()){
			upperPanel.add(lblGenerator, gridBagConstNameOfScript);
			upperPanel.add(txtGnName, gridBagConstNameOfScriptGenerator);
			upperPanel.add(btnGenerator, gridBagConstSelectBtn);
			
			width = width + 10;
			height = height +50;
		}

		// AUTO mode hides the quantity row, and eventOk then stores 0.
		if (schScheduleData.getDistributionMode() != SchScheduleData.AUTO_MODE) {
			upperPanel.add(lblQuantity, gridBagConstLblQuan);
			upperPanel.add(spinnerQuantity, gridBagConstQuan);
		}

		// Filling happens after the rows are added, and setSelected on a radio fires no
		// ActionEvent. Because of that, the spinner model chosen above is kept and not swapped by
		// actionPerformed.
		if (isEdit) {
			txtGpName.setText(data.getGPName());

			// Any stored type other than FCU is shown as FSR.
			if (data.getSType() == SchScheduleData.FCU_MODE) {
				radioFCU.setSelected(true);

			} else {
				radioFSR.setSelected(true);
			}

			comboBoxUserProfile.setSelectedItem(data.getUserProfile());

			if (data.getType() == SchGroupData.SCRIPT_TPYE) {
				radioScript.setSelected(true);

				// A script no longer in the schedule's list is appended so it can still be shown
				// as selected.
				if (!schScheduleData.getVecScripts().contains(data.getScript())) {
					comboBoxScriptORUrl.addItem(data.getScript());
				}
				comboBoxScriptORUrl.setSelectedItem(data.getScript());
			} else {
				// The script entries built above stay in the list, and the stored URL is appended
				// after them and selected.
				radioURL.setSelected(true);

				comboBoxScriptORUrl.setEditable(true);
				comboBoxScriptORUrl.addItem(data.getUrl());
				comboBoxScriptORUrl.setSelectedItem(data.getUrl());

			}

			if (schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE) {

				if (data.getSType() == SchScheduleData.FCU_MODE) {
					// FCU groups get an Integer to match the integer model, so the stored count is
					// truncated; for example 12.7 shows as 12.
					spinnerQuantity.setValue(new Integer((int) data
							.getNumVuser()));
				} else {
					spinnerQuantity.setValue(new Double(data.getNumVuser()));
				}
			} else if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) {
				spinnerQuantity.setValue(new Double(data.getPctUser()));
			}

			// The cluster ID and generator text are set even when their rows are hidden.
			spinnerClusterId.setValue(new Integer(data.getId()));

			txtGnName.setText(data.getIdForController());

		}
		return upperPanel;
	}

	/**
	 * Rebuilds the session list as the placeholder at index 0 followed by each schedule script
	 * turned into a String with + "".
	 */
	private void addScriptToCombo() {
		comboBoxScriptORUrl.removeAllItems();
		comboBoxScriptORUrl.addItem("-- Select Script --");

		for (int i = 0; i < schScheduleData.getVecScripts().size(); i++) {
			comboBoxScriptORUrl.addItem(schScheduleData.getVecScripts().get(i)
					+ "");
		}

	}

	/**
	 * Builds the OK and Cancel buttons, whose "ok" and "cancel" commands are routed to
	 * actionPerformed. Blank labels pad the south, west and east edges.
	 */
	private JPanel createLowerBtnPanel() {
		JPanel bpanel = new JPanel(new BorderLayout(1, 1));

		JPanel btnPanel = new JPanel();
		bpanel.add(btnPanel);

		GridBagLayout layout = new GridBagLayout();
		layout.columnWidths = new int[] { 0, 8 };
		btnPanel.setLayout(layout);

		JButton btnOk = new JButton("OK");

		btnOk.addActionListener(this);
		btnOk.setActionCommand("ok");

		GridBagConstraints gridBagConstOK1 = new GridBagConstraints();
		gridBagConstOK1.ipady = -5;
		gridBagConstOK1.fill = GridBagConstraints.BOTH;
		gridBagConstOK1.insets = new Insets(0, 0, 0, 10);
		btnPanel.add(btnOk, gridBagConstOK1);

		JButton btnCancel = new JButton("Cancel");
		GridBagConstraints gridBagConstCancel2 = new GridBagConstraints();
		btnCancel.setActionCommand("cancel");
		gridBagConstCancel2.fill = GridBagConstraints.BOTH;
		btnCancel.addActionListener(this);
		gridBagConstCancel2.insets = new Insets(0, 0, 0, 10);
		gridBagConstCancel2.ipady = -10;
		gridBagConstCancel2.gridy = 0;
		gridBagConstCancel2.gridx = 1;
		btnPanel.add(btnCancel, gridBagConstCancel2);

		bpanel.add(new JLabel(" "), BorderLayout.SOUTH);
		bpanel.add(new JLabel(" "), BorderLayout.WEST);
		bpanel.add(new JLabel(" "), BorderLayout.EAST);
		return bpanel;
	}

	/**
	 * Sets the label, the command string that actionPerformed matches and the initial selection,
	 * and registers this class as listener.
	 */
	private void setRadioButtonProperty(JRadioButton r, String text,
			String actionCmd, boolean select) {
		r.setText(text);
		r.setActionCommand(actionCmd);
		r.setSelected(select);
		r.addActionListener(this);
	}

	/**
	 * Checks the form in a fixed order: name, then script or URL, then quantity. It stops at the
	 * first failure and returns false. The name and percentage checks are delegated to SchUtility,
	 * and the checks made here show their own error dialog.
	 */
	private boolean validateGroupData() {
		SchUtility util = new SchUtility();
		
		
		if (!util.isValidGroupName(txtGpName.getText(), schScheduleData, isEdit)) {
			return false;
		}

		// In URL mode index 0 is a placeholder. Typed text that is not in the list gives index -1,
		// so only the placeholder or an empty entry fails here.
		if (!radioScript.isSelected()) {
			if (comboBoxScriptORUrl.getSelectedIndex() == 0
					|| comboBoxScriptORUrl.getSelectedItem().toString().equals(
							"")) {
				JOptionPane.showMessageDialog(null, "Please enter URL.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}

			// ***********URL Validation****************//
			String URL = comboBoxScriptORUrl.getSelectedItem().toString();

			try {

				Pattern p = Pattern.compile(
						"^"
								+ "http[s]?://"
								+ "[-a-zA-Z0-9_.:]+"
								+ "[-a-zA-Z0-9_:@&?=+,.!/~*'%$]*"
								+ "$"
				);

				Matcher m = p.matcher(URL);
				if (m.matches()) {
				} else {
					JOptionPane
							.showMessageDialog(null, "Please enter valid URL", "ERROR",
									JOptionPane.ERROR_MESSAGE);
					
					return false;
				}
			} catch (Exception exception) {
				
				JOptionPane
						.showMessageDialog(null, "URL is not valid.", "ERROR",
								JOptionPane.ERROR_MESSAGE);
				
				return false;
			}
		} else if (comboBoxScriptORUrl.getSelectedIndex() == 0) {
			JOptionPane.showMessageDialog(null, "Please select script.", "ERROR",
					JOptionPane.ERROR_MESSAGE);
			
			return false;
		}
		// Quantity is not checked in AUTO mode, where no quantity row is shown.
		if((schScheduleData.getDistributionMode() != SchScheduleData.AUTO_MODE)){

		String message="Quantity";
		if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) {
			// The cast holds because the PCT model was built with Doubles.
			double enteredPercentValue = (Double) spinnerQuantity.getValue();
			message = "Percentage";
			if (!util.isValidPercentage(schScheduleData, enteredPercentValue + "", isEdit)) {
				return false;
			}
		} else {
			
			Object gpUser = spinnerQuantity.getValue();

			double gpNumOfUsers;

			// FSR models hold Doubles, and integer models are read through SchUtility.
			if (gpUser instanceof Double) {

				gpNumOfUsers = (Double) gpUser;
			} else {
				gpNumOfUsers = util.getIntValueFromSpinner(spinnerQuantity);
			}

			// The user-count limit is checked only when editing; SchUtility writes the error text
			// into the buffer, which is then shown.
			if (isEdit) {
				StringBuffer noOfVUsers = new StringBuffer();
				if (!util.isValidGroupUsers(gpNumOfUsers,
						schScheduleData.getCurGroupData(), schScheduleData,
						noOfVUsers)) {
					JOptionPane.showMessageDialog(null, noOfVUsers.toString(), "ERROR",
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		
		}
		
		
		return true;
	}

	/**
	 * Takes the table row the group goes to, validates, and reduces the form to plain values:
	 * scenario type and entry type as 0 or 1, the quantity, the cluster ID, and the generator
	 * text. It then returns the result of SchUtility.addOrEditGroup, or false on any failed check.
	 */
	public boolean eventOk(int groupId) {
		SchUtility util = new SchUtility();
		if (!validateGroupData()) {
			return false;
		}

		int sTVal = 0;

		if (schScheduleData.getIsMixedSType()) {
			if (radioFCU.isSelected()) {
				sTVal = 0; // Fix Concurrent Users
			} else {
				sTVal = 1; // Fix Session Rate
			}
		} else {
			// Without mixed types the radios are hidden, so the schedule-wide type is used.
			sTVal = schScheduleData.getSType();
		}
		int cbVal = 0;
		if (radioScript.isSelected()) {
			cbVal = 0; // script
		} else {
			cbVal = 1; // URL
		}

		double quantity = 0;

		if (schScheduleData.getDistributionMode() == SchScheduleData.AUTO_MODE) {
			quantity = 0;
		} else if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) {
			quantity = (Double) spinnerQuantity.getValue();
		} else {
			try {
				// The type read here must match the spinner model. The radio listener swaps the
				// model so they agree, and a failed cast is logged and returns false.
				if (sTVal == 0) {
					quantity = util.getIntValueFromSpinner(spinnerQuantity);
				} else {
					quantity = (Double) spinnerQuantity.getValue();
				}
			} catch (Exception e1) {
				Log.stackTraceLog(className, "eventOk", "","","Exception in eventOk()",e1);
				return false;
			}
		}
		
		int clusterId;
		if (schScheduleData.getIsCluster()) {
			clusterId = (Integer) spinnerClusterId.getValue();
			
		}else{
			// -1 is passed when the schedule is not clustered.
			clusterId = -1 ;
		}
		
		// "NA" is sent for non-controller schedules; a controller must have a non-blank generator
		// list.
		String NameOfGenerator = "NA";
		
		if (schScheduleData.getIsController()) {
	
			NameOfGenerator = txtGnName.getText().trim();

			if (NameOfGenerator.equals("")) {
				JOptionPane.showMessageDialog(null, "Please select one of the " +
						"Available Generator(s) for the Group.", "ERROR",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}

		}
		
		// The same combo text is passed for both the script and the URL argument; cbVal tells
		// which one applies.
		return util.addOrEditGroup(schScheduleData,
				txtGpName.getText().trim(), NameOfGenerator, sTVal,
				comboBoxUserProfile.getSelectedItem().toString(), cbVal,
				comboBoxScriptORUrl.getSelectedItem().toString(),
				comboBoxScriptORUrl.getSelectedItem().toString(), quantity,
				clusterId, groupId, false, isEdit);
	}

	/**
	 * Dispatches first on the source's type and then on its command string. Button commands are
	 * "ok", "SelectGenerator" and any other, which is taken as cancel. Radio commands are "url",
	 * "script", "radio_fcu" and "radio_fsr".
	 */
	public void actionPerformed(ActionEvent ae) {

		String actionCommandIs = ae.getActionCommand();

		Object ob = ae.getSource();

		if (ob instanceof JButton) {

			if (actionCommandIs.equals("ok")) {

				int addGpToTableAt = -1;

				// An edit replaces the selected table row; an add appends after the last row, so
				// with 3 rows the new group goes to index 3.
				if (isEdit) {
					addGpToTableAt = schScheduleData.getTableGroupName()
							.getSelectedRow();
				} else {
					addGpToTableAt = schScheduleData.getTableGroupName()
							.getRowCount();
				}

				// The dialog stays open on failure so the user can correct the form.
				if (eventOk(addGpToTableAt)) {
					dialog.dispose();
				}
			} else if (actionCommandIs.equals("SelectGenerator")) {
				// A null result keeps the current generator text.
				String strGenerators = new SchAddGeneratorGUI(schScheduleData, false).showWindow();
				if (strGenerators != null)
					txtGnName.setText(strGenerators);
			} else {
				
				dialog.dispose();
			}

		} else if (ob instanceof JComboBox) {

		} else if (ob instanceof JRadioButton) {

			// Switching to URL replaces the list with one placeholder and lets the user type.
			if (actionCommandIs.equals("url")) {
				comboBoxScriptORUrl.removeAllItems();
				comboBoxScriptORUrl.addItem("-- Enter URL -- ");
				comboBoxScriptORUrl.setEditable(true);
			} else if (actionCommandIs.equals("script")) {
				// Switching to script rebuilds the script list and turns typing off.
				addScriptToCombo();
				comboBoxScriptORUrl.setEditable(false);
			} else if (actionCommandIs.equals("radio_fcu")) {

				// Swapping scenario type resets the quantity to 0 with the matching Integer or
				// Double model, so any entered value is lost.
				spinnerQuantity.setModel(new SpinnerNumberModel(0, 0, 4000000, 1));
				spinnerQuantity.setValue(new Integer(0));

			} else if (actionCommandIs.equals("radio_fsr")) {
				spinnerQuantity.setModel(new SpinnerNumberModel(0d, 0d, 4000000d, 1d));
				spinnerQuantity.setValue(new Double(0));

			}
		}

	}
}
