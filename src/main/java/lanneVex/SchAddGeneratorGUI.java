/*
 * Lets the user tick generators in a modal dialog that works in one of two modes, chosen by
 * isForScenario. showWindow fetches the server's generator table once through readGeneratorTable
 * and caches it in schScheduleData. It then builds one check box per name and blocks until the
 * dialog closes. actionPerformed keeps the boxes in step with the use-all box. On OK it either
 * writes the scenario's choice through setScenarioGenerators, which also resets the groups'
 * generator ids and redraws the group table, or leaves the group's text in strSelected for
 * showWindow to return.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pac1.Bean.Log;

import pacServletClient.ServletReport;

/**
 * Modal dialog that chooses generators. For the scenario (group toolbar) it lists the generators
 * the server has and sets the scenario's choice; for a group (group dialog) it lists the
 * scenario's chosen generators and hands the group's choice back from showWindow.
 */
class SchAddGeneratorGUI extends JDialog implements ActionListener
{
  private String className = "SchAddGeneratorGUI";
  private SchScheduleData schScheduleData;
  private SchUtility schUtility;
  private SchScenGroup schScenGroup;
  private boolean isForScenario;

  // Lines of the server's generator table ("name|..."), the header first.
  private String[] genLines;
  private JCheckBox chkUseAllGen;
  private ArrayList<JCheckBox> listOfChkGen = new ArrayList<JCheckBox>();

  // Text handed back to the group dialog; null when cancelled.
  private String strSelected = null;

  public SchAddGeneratorGUI(SchScheduleData schScheduleData, SchUtility schUtility, SchScenGroup schScenGroup, boolean isForScenario)
  {
    // Chains to the two-argument constructor. The scenario mode needs schUtility and schScenGroup,
    // because setScenarioGenerators uses them.
    this(schScheduleData, isForScenario);
    this.schUtility = schUtility;
    this.schScenGroup = schScenGroup;
  }

  public SchAddGeneratorGUI(SchScheduleData schScheduleData, boolean isForScenario)
  {
    this.schScheduleData = schScheduleData;
    this.isForScenario = isForScenario;
  }

  /**
   * Shows the dialog and returns, once it is closed, the group's choice: names joined by "," or
   * ALL. It returns null on Cancel, or when there is no generator table.
   */
  public String showWindow()
  {
    Log.debugLog(className, "showWindow", "", "", "Method Called. isForScenario = " + isForScenario);

    if (schScheduleData.getBuffer() == null && !readGeneratorTable())
      return null;

    // split drops trailing empty strings, so the newline after the last line adds no empty entry.
    // A line without '|' yields the whole line as its name.
    genLines = schScheduleData.getBuffer().toString().split("\n");

    ArrayList<String> listOfGen = new ArrayList<String>();
    for (int i = 1; i < genLines.length; i++)
      listOfGen.add(genLines[i].split("\\|")[0].trim());

    // The current choice: the scenario's selected list, or the group dialog's Generator(s) text.
    String strCurrent = schScheduleData.getIsController() ? schScheduleData.getListOfSelectGenerator().replace('|', ',') : "";
    boolean isAll = schScheduleData.getIsController() && schScheduleData.getchkUseAllGen();
    if (!isForScenario)
    {
      // A group chooses among the scenario's generators only.
      if (!schScheduleData.getchkUseAllGen())
        listOfGen = new ArrayList<String>(Arrays.asList(schScheduleData.getListOfSelectGenerator().split("\\|")));
      strCurrent = SchAddGroupGUI.txtGnName.getText().trim();
      isAll = strCurrent.equals("ALL");
    }
    ArrayList<String> listOfCurrent = new ArrayList<String>(Arrays.asList(strCurrent.split(",")));

    JPanel genPanel = new JPanel(new GridLayout(0, 1));
    for (String genName : listOfGen)
    {
      // While all generators are used, every box is shown ticked and locked.
      JCheckBox chkGen = new JCheckBox(genName, isAll || listOfCurrent.contains(genName));
      chkGen.setEnabled(!isAll);
      listOfChkGen.add(chkGen);
      genPanel.add(chkGen);
    }

    chkUseAllGen = new JCheckBox("Use all generator(s)", isAll);
    chkUseAllGen.setActionCommand("all");
    chkUseAllGen.addActionListener(this);

    JPanel buttonPanel = new JPanel();
    JButton okBtn = new JButton("OK");
    okBtn.setActionCommand("ok");
    okBtn.addActionListener(this);
    buttonPanel.add(okBtn);
    JButton cancelBtn = new JButton("Cancel");
    cancelBtn.setActionCommand("cancel");
    cancelBtn.addActionListener(this);
    buttonPanel.add(cancelBtn);

    getContentPane().setLayout(new BorderLayout(5, 5));
    getContentPane().add(chkUseAllGen, BorderLayout.NORTH);
    getContentPane().add(new JScrollPane(genPanel), BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    setTitle(isForScenario ? "Add Generator(s)" : "Generator(s) for Group");
    setModal(true);

    // Position is set before setVisible(true), which blocks until the modal dialog closes.
    SchUtility.calculateLocation(this, 25, 25, -1, -1);
    setVisible(true);
    return strSelected;
  }

  // Gets the generator table from the server, as SchReadScenario.setControllerId does.
  private boolean readGeneratorTable()
  {
    StringBuffer errBuffer = new StringBuffer();
    // Each element of the returned vector becomes one line of the buffer. When
    // chkErrorAndShowAlert reports a failure, nothing is stored and showWindow returns null before
    // any dialog is built.
    Vector vecGenInfo = new ServletReport().runCmd(SchMain.urlCodeBase, "../NetstormServlet", "nc_admin", "-o show", "", 0, schScheduleData.getUserName(), null, errBuffer);
    if (!SchUtility.chkErrorAndShowAlert(vecGenInfo, errBuffer))
      return false;

    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < vecGenInfo.size(); i++)
      buffer.append(vecGenInfo.get(i).toString()).append("\n");
    schScheduleData.setBuffer(buffer);
    return true;
  }

  public void actionPerformed(ActionEvent ae)
  {
    String strAction = ae.getActionCommand();
    if (strAction.equals("all"))
    {
      for (JCheckBox chkGen : listOfChkGen)
      {
        // Unticking use-all unlocks the boxes but leaves them ticked, so the user unticks them one
        // by one.
        chkGen.setEnabled(!chkUseAllGen.isSelected());
        if (chkUseAllGen.isSelected())
          chkGen.setSelected(true);
      }
      return;
    }
    if (strAction.equals("ok"))
    {
      ArrayList<String> listOfChosen = new ArrayList<String>();
      for (JCheckBox chkGen : listOfChkGen)
        if (chkGen.isSelected())
          listOfChosen.add(chkGen.getText());

      // The use-all handler ticks every box, so with use-all on, listOfChosen holds every name and
      // the scenario stores them all.
      if (isForScenario)
        setScenarioGenerators(listOfChosen);
      else
        strSelected = chkUseAllGen.isSelected() ? "ALL" : String.join(",", listOfChosen);
    }
    // Cancel reaches only this line, so strSelected stays null and the scenario data is untouched.
    this.dispose();
  }

  // Stores the scenario's choice and redraws the group table with or without the Generator(s) column.
  private void setScenarioGenerators(ArrayList<String> listOfChosen)
  {
    Log.debugLog(className, "setScenarioGenerators", "", "", "Method Called. chosen = " + listOfChosen);

    // An empty choice turns the controller off, and bufferToEdit below then stays null.
    schScheduleData.setIsController(listOfChosen.size() > 0);
    schScheduleData.setchkUseAllGen(chkUseAllGen.isSelected());
    schScheduleData.setListOfSelectGenerator(String.join("|", listOfChosen));

    // The edit buffer keeps the table's header and the chosen generators' lines.
    StringBuffer bufferToEdit = null;
    if (listOfChosen.size() > 0)
    {
      // genLines was filled by showWindow, which must have run first on this instance.
      bufferToEdit = new StringBuffer(genLines[0]).append("\n");
      for (int i = 1; i < genLines.length; i++)
        if (listOfChosen.contains(genLines[i].split("\\|")[0].trim()))
          bufferToEdit.append(genLines[i]).append("\n");
    }
    schScheduleData.setBufferToEdit(bufferToEdit);

    for (int i = 0; i < schScheduleData.getListOfGroupData().size(); i++)
    {
      SchGroupData gpData = (SchGroupData) schScheduleData.getListOfGroupData().get(i);
      // Without a controller every group goes back to NA, and with all generators every group gets
      // ALL. Otherwise each group keeps its own id.
      if (!schScheduleData.getIsController())
        gpData.setIdForController("NA");
      else if (schScheduleData.getchkUseAllGen())
        gpData.setIdForController("ALL");
    }

    schScenGroup.resetGroupTableForGenerator(schUtility, schScheduleData);
  }
}
