/*
 * Shows a modal dialog where the user sets one cumulative amount for the schedule and writes it
 * into the shared SchScheduleData. In FCU mode the amount is a whole number of users; otherwise it
 * is a decimal value. The constructor picks the display wording from scenario or current group
 * data, builds the spinner panel and the OK/Cancel row, positions the dialog and shows it. Because
 * setModal(true) comes before setVisible(true), the constructor does not return until the dialog
 * is disposed. On OK the value is stored and the whole GUI is refreshed; Cancel only closes.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

class SchNumUserWin extends JDialog implements ActionListener
{
  SchScheduleData schScheduleData;
  JSpinner spinnerNumber;
  /**
   * Wording for the amount, used in the title, the label and the error text. It is the scenario's
   * by default and is replaced by the current group's when scheduling is by group.
   */
  String strToShow = null;
  /**
   * Set in createUpperPanel and read in actionPerformed, where its getSType() selects which
   * cumulative slot is read and written.
   */
  SchGroupData gpData;

  public SchNumUserWin(SchScheduleData schScheduleData)
  {
    this.schScheduleData = schScheduleData;
    strToShow = schScheduleData.getScenarioData().getStrToShow();

    if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) //scheduled by group
      strToShow = schScheduleData.getCurGroupData().getStrToShow();

    // Must run after strToShow is chosen, because the title and the label both read it.
    createCompanent();
  }

  private void createCompanent()
  {
    getContentPane().setLayout( new BorderLayout() );
    setModal(true);
    getContentPane().add(createUpperPanel());

    getContentPane().add(createLowerBtnPanel(), BorderLayout.SOUTH);
    setTitle("Set Number of " + strToShow );


    SchUtility.calculateLocation(this, 28, 13, -1, -1);
    setVisible(true);
  }

  private JPanel createLowerBtnPanel()
  {
    JPanel lowerBtnPanel = new JPanel(new BorderLayout(1, 1));

    JPanel buttonPanel = new JPanel();
    lowerBtnPanel.add(buttonPanel);

    GridBagLayout layout = new GridBagLayout();
    layout.columnWidths = new int[] {0, 7};
    buttonPanel.setLayout(layout);

    JButton okBtn = new JButton("OK");
    okBtn.addActionListener(this);
    okBtn.setActionCommand("ok");

    GridBagConstraints c = new GridBagConstraints();
    c.ipady = -5;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(0, 0, 0, 10);
    buttonPanel.add(okBtn,c);

    JButton cancelBtn = new JButton("Cancel");
    GridBagConstraints c1 = new GridBagConstraints();
    cancelBtn.setActionCommand("cancel");
    c1.fill = GridBagConstraints.BOTH;
    cancelBtn.addActionListener(this);
    c1.insets = new Insets(0, 0, 0, 10);
    c1.ipady = -10;
    c1.gridy = 0;
    c1.gridx = 1;
    buttonPanel.add(cancelBtn,c1);

    lowerBtnPanel.add(new JLabel(" "), BorderLayout.SOUTH);
    lowerBtnPanel.add(new JLabel(" "), BorderLayout.WEST);
    lowerBtnPanel.add(new JLabel(" "), BorderLayout.EAST);

    return lowerBtnPanel;
  }

  private JPanel createUpperPanel()
  {
    JLabel label;

    // Starts as the current group and is swapped for the scenario data only under SCH_BY_SCENARIO,
    // so any other schedule-by value keeps the group.
    gpData = schScheduleData.getCurGroupData();

    if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) //scheduled by scenario
      gpData = schScheduleData.getScenarioData();

    JPanel panel = new JPanel();
    GridBagLayout layout = new GridBagLayout();
    layout.rowHeights = new int[] {0, 7, 7, 7, 7, 7, 7};
    layout.columnWidths = new int[] {0, 7};
    panel.setLayout(layout);

    label = new JLabel();
    label.setText("Number Of " + strToShow);
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(10, 0, 0, 10);
    c.gridy = 0;
    c.gridx = 0;
    panel.add(label,c);

    //create number Of users spinner
    SpinnerNumberModel model = null;

    // The model's number type must match the value set below and the type read in actionPerformed.
    // FCU mode uses Integer and every other mode uses Double, both over 0 to 4,000,000 in steps of
    // 1.
    if (schScheduleData.getSType() == SchScheduleData.FCU_MODE) //if stype is vuser
      model = new SpinnerNumberModel(0, 0, 4000000, 1);
    else
      model = new SpinnerNumberModel(0d, 0d, 4E06, 1d);

    spinnerNumber = new JSpinner(model);
    ((JSpinner.DefaultEditor) spinnerNumber.getEditor()).getTextField().setEditable(true);

    // In FCU mode the stored cumulative value is cast to int, dropping any fraction, so 12.7 shows
    // as 12.
    if (schScheduleData.getSType() == SchScheduleData.FCU_MODE) //if stype is vuser
      spinnerNumber.setValue(new Integer((int)schScheduleData.getCumValue(gpData.getSType())));
    else
      spinnerNumber.setValue(new Double(schScheduleData.getCumValue(gpData.getSType())));

    GridBagConstraints c1 = new GridBagConstraints();
    c1.anchor = GridBagConstraints.WEST;
    c1.insets = new Insets(10, 0, 0, 0);
    c1.gridy = 0;
    c1.gridx = 1;
    panel.add(spinnerNumber,c1);

    return panel;
  }

  public void actionPerformed(ActionEvent ae)
  {
    if (ae.getActionCommand().equals("ok"))
    {
      try
      {
        if(spinnerNumber.getValue().equals(""))
        {
          JOptionPane.showMessageDialog(null,"Number of " + strToShow +  " cannot be empty.", "ERROR",JOptionPane.ERROR_MESSAGE);
          return;
        }

        double tempValue = -1;
        SchUtility util = new SchUtility();

        // FCU mode reads through SchUtility.getIntValueFromSpinner. The other branch casts the
        // spinner value to Double, which holds because that model was built with doubles.
        if (schScheduleData.getSType() == SchScheduleData.FCU_MODE)//for vuser
          tempValue = util.getIntValueFromSpinner(spinnerNumber);
        else
          tempValue = ((Double)spinnerNumber.getValue()).doubleValue(); //for data rate

        // The same value goes to the cumulative slot, the label and the scenario's vuser count
        // before updateFullGUI runs, so the refresh sees all three updated.
        schScheduleData.setCumValue(tempValue, gpData.getSType());
        schScheduleData.setUsersToLabel(tempValue, gpData.getSType());
        schScheduleData.getScenarioData().setNumVuser(tempValue);

        SchUtility schUtility = new SchUtility();
        schUtility.updateFullGUI(schScheduleData);
      }
      catch(Exception ex)
      {
        // Any exception in the block lands here, shows this message and returns before dispose,
        // which leaves the dialog open for another try.
        JOptionPane.showMessageDialog(null,"Number of users must be integer." , "ERROR",JOptionPane.ERROR_MESSAGE);
        return;
      }
      this.dispose();
    }
    else
    {
      // Any other command, which here means Cancel, closes the dialog without storing anything.
      this.dispose();
    }
  }
}
