/*
 * Shows the schedule's scenario groups as an editable Swing table with a toolbar, and keeps the
 * table in step with the shared SchScheduleData. createScenarioGrpPanel is the entry point: it
 * builds the combo boxes, builds the table with columns chosen from the mixed, cluster and
 * controller flags, registers the table with schScheduleData, and adds the toolbar. Editing is
 * gated by isMouseClicked: mouseClicked sets it on a double-click, isCellEditable requires it, and
 * tableChanged validates the edit through SchUtility, then applies it or restores the old value
 * and clears the flag. Row selection sets the current group in schScheduleData, toolbar buttons
 * route through actionPerformed, and resetGroupTableForGenerator rebuilds the columns and rows
 * from the group list.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pac1.Bean.Log;
import pac1.Bean.NSColor;
import pac1.Bean.rptUtilsBean;

/**
 * Serves as the table's mouse listener and as the action listener for every toolbar button it
 * creates, so both double-clicks and button presses land in this one object.
 */
public class SchScenGroup extends MouseAdapter implements ActionListener {
  /**
   * Class tag passed to every Log call in this class and its inner model.
   */
  private String className = "SchScenGroup";
  private JPanel scenGroupPanel;
  private JTable dataTable;
  /**
   * Created in createTable; besides holding the cells, it listens to its own changes and to the
   * table's selection.
   */
  private MyTableModel tableModel;
  private String sType;
  /**
   * Filled in iniCombo from schScheduleData's lists; comboStype is only built in mixed mode and
   * stays null otherwise.
   */
  private JComboBox comboGpName, comboUsrProfile, comboType, comboSessionName, comboStype;
  private HashMap mapGroupName = new HashMap();
  private SchScheduleData schScheduleData;
  /**
   * Read once in the constructor, so a later change to the mixed flag in schScheduleData does not
   * change the default row or the combo set built here.
   */
  private boolean isSType;
  /**
   * Set as a side effect of createColumn; getData and addEmptyRow size their arrays from it, so
   * createColumn must run before either.
   */
  private int colNum;
  private SchUtility schUtility = new SchUtility();
  /**
   * Static, so it holds the Save button of whichever toolbar was built last.
   */
  public static JButton btnSave;
  private JButton btnStart, btnAdd, btnDel, btnEdit, btnClear, btnApply, btnGenerator;
  /**
   * Edit gate: true only between a double-click on an editable column and the end of the resulting
   * edit, and checked by isCellEditable and by every edit branch of tableChanged.
   */
  private boolean isMouseClicked = false;

  public SchScenGroup(SchScheduleData schScheduleData) {
    this.schScheduleData = schScheduleData;
    this.isSType = schScheduleData.getIsMixedSType();
  }

  /**
   * Returns a grid of one row per group and colNum columns with every cell null; the rows get
   * their values later through the model.
   */
  private Object[][] getData() {
    new SchUtility();
    return new Object[schScheduleData.getListOfGroupData().size()][colNum];
  }

  private void addEmptyRow() {
    Object[] emptyRow = new Object[colNum];
    // Column 0 is the hidden enable flag; false here makes the renderer draw the row grey and
    // blocks editing in isCellEditable.
    emptyRow[0] = new Boolean(false);

    for(int i = 1; i < emptyRow.length; i++) {
      emptyRow[i] = "";
    }

    tableModel.addRow(emptyRow);
  }

  /**
   * Appends an enabled row of placeholder prompts, then a fresh empty row, so an empty trailing
   * row stays last in the table.
   */
  private void addDefaultRow() {
    Object[] defaultRow = null;

    // creating default row
    if(isSType) {
      // Mixed-mode row: nine cells, the extra one being the scenario type prompt in position 2.
      defaultRow = new Object[9];
      defaultRow[0] = new Boolean(true);
      defaultRow[1] = "<Enter Group Name>";
      defaultRow[2] = "<Enter scenario type>";
      defaultRow[3] = "--Select user profile--";
      defaultRow[4] = "Script";
      defaultRow[5] = "--Select session--";
      defaultRow[6] = "<Enter number/percentage>";
      defaultRow[7] = "<Enter cluster ID>";
      defaultRow[8] = "<Enter controller ID>";
    } else {
      defaultRow = new Object[7];
      defaultRow[0] = new Boolean(true);
      defaultRow[1] = "<Enter Group Name>";
      defaultRow[2] = "--Select user profile--";
      defaultRow[3] = "Script";
      defaultRow[4] = "--Select session--";
      defaultRow[5] = "<Enter number/percentage>";
      defaultRow[6] = "<Enter cluster ID>";
      defaultRow[7] = "<Enter controller ID>";
    }

    // remove last empty Row
    tableModel.removeRow(tableModel.getRowCount() - 1);
    tableModel.addRow(defaultRow);

    addEmptyRow();
  }

  // create column for table
  private String[] createColumn() {
    // Chooses the header set from the mixed flag and the cluster and controller flags; for example
    // non-mixed with cluster on and controller off gives eight names ending in "Cluster ID", so
    // colNum becomes 8.
    String[] colName = null;

    boolean isCluster = schScheduleData.getIsCluster();
    boolean isController = schScheduleData.getIsController();

    // The quantity column is titled "Sessions/Minute" in FSR mode, "Quantity" in mixed mode and
    // "Users" otherwise.
    String colUser = "Users";

    if(schScheduleData.getSType() == SchScheduleData.FSR_MODE) {
      colUser = "Sessions/Minute";
    } else if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE) {
      colUser = "Quantity";
    }

    // creating column
    if(isSType) { // for mixed mode

      if(isCluster && isController) {// for cluster mode and controller
        colName = new String[] {
          "", "Group Name", "Scenario Type", "User Profile", "Type", "Session Name/URL", colUser, "Percentage", "Cluster ID", "Generator(s)"
        };
      } else if(isCluster) {// for cluster mode
        colName = new String[] {
          "", "Group Name", "Scenario Type", "User Profile", "Type", "Session Name/URL", colUser, "Percentage", "Cluster ID"
        };
      }
      // for controller mode
      else if(isController) {
        colName = new String[] {
          "", "Group Name", "Scenario Type", "User Profile", "Type", "Session Name/URL", colUser, "Percentage", "Generator(s)"
        };
      }

      // for non cluster mode
      else {
        colName = new String[] {
          "", "Group Name", "Scenario Type", "User Profile", "Type", "Session Name/URL", colUser, "Percentage"
        };
      }
    }

    else {// for non mixed mode
      if(isCluster && isController) { // for cluster mode and controller
        colName = new String[] {
          "", "Group Name", "User Profile", "Type", "Session Name/URL", colUser, "Percentage", "Cluster ID", "Generator(s)"
        };
      } else if(isCluster) {// for cluster mode
        colName = new String[] {
          "", "Group Name", "User Profile", "Type", "Session Name/URL", colUser, "Percentage", "Cluster ID"
        };
      } else if(isController) {// for controller mode
        colName = new String[] {
          "", "Group Name", "User Profile", "Type", "Session Name/URL", colUser, "Percentage", "Generator(s)"
        };
      }

      else {// for non cluster mode
        colName = new String[] {
          "", "Group Name", "User Profile", "Type", "Session Name/URL", colUser, "Percentage"
        };
      }
    }
    colNum = colName.length;
    return colName;
  }

  // create table
  private JTable createTable() {
    // createColumn runs first because getData depends on the colNum it sets.
    String[] colName = createColumn();
    Object[][] data = getData();

    if(data == null) {
      System.out.println("data is coming null");
      Log.errorLog(className, "createTable", "", "", "Data is coming Null");
      return null;
    }
    tableModel = null;
    tableModel = new MyTableModel(data, colName);

    // set table property
    JTable dataTable = setTableProp(new JTable(tableModel) {
      // Paints even and odd rows with different backgrounds, except for selected cells, which keep
      // the selection colours, and sets the table's foreground grey or black from the row's column
      // 0 flag.
      public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
        try {
          // make disable row is grey
          Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
          if(rowIndex % 2 == 0 && !isCellSelected(rowIndex, vColIndex)) {
            c.setBackground(NSColor.ltableEvenrowcolor());
          }
          if(rowIndex % 2 != 0 && !isCellSelected(rowIndex, vColIndex)) {
            c.setBackground(NSColor.ltableOddrowcolor());
          }

          // While the outer dataTable field is still unassigned, during the first paints before
          // createScenarioGrpPanel stores the table, the flag is read from the initial data grid;
          // afterwards it is read from the live table.
          if(SchScenGroup.this.dataTable == null) {
            if(data[rowIndex][0].equals(false)) {
              setForeground(Color.GRAY);
            } else {
              setForeground(Color.black);
            }
            return c;
          }
          if(SchScenGroup.this.dataTable.getRowCount() <= 0) {
            return c;
          }

          Boolean b = (Boolean) SchScenGroup.this.dataTable.getValueAt(rowIndex, 0);
          if(b != null) {
            if(b.equals(false)) {
              setForeground(Color.GRAY);
            } else {
              setForeground(Color.black);
            }
          }
          return c;
        } catch(Exception e) {
          Log.stackTraceLog(className, "prepareRenderer", "", "", "Exception", e);
          return null;
        }
      }
    });

    // Double-clicks go to this class's mouseClicked, which decides whether a cell may enter
    // editing.
    dataTable.addMouseListener(this);
    // The model listens to itself, so tableChanged runs after every setValueAt, including those
    // made inside tableChanged while restoring a rejected value.
    tableModel.addTableModelListener(tableModel);

    // Selection changes go to MyTableModel.valueChanged, which makes the selected row the current
    // group.
    dataTable.getSelectionModel().addListSelectionListener(tableModel);
    // Single selection keeps valueChanged and the delete and edit actions working on exactly one
    // row.
    dataTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

    // Escape drops the pending edit and, outside the view modes, re-enables the controls that were
    // disabled when editing began.
    dataTable.addKeyListener(new KeyAdapter() {
      public void keyReleased(KeyEvent ke) {
        if(ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
          // Clearing the flag makes isCellEditable refuse every cell until the next double-click.
          isMouseClicked = false;
          if(schScheduleData.getViewMode() != SchScheduleData.RUNTIME_MODE && schScheduleData.getViewMode() != SchScheduleData.VIEW_MODE) {
            schScheduleData.setEnableDisableCtrl(true);
          }
        }
      }
    });

    return dataTable;
  }

  // create toolbar for table
  private JToolBar createToolBar() {
    JToolBar toolBar = new JToolBar();
    toolBar = new JToolBar();
    toolBar.setFloatable(false);
    toolBar.setRollover(true);

    // Each button's second argument matches a command string compared in actionPerformed, for
    // example "del" for the remove button.
    SchUtility schUtility = new SchUtility();
    btnStart = schUtility.makeNavigationButton("start.png", "Start", "Start scenario", true, this);
    toolBar.add(btnStart);

    btnSave = schUtility.makeNavigationButton("save.png", "Save", "Save scenario", true, this);
    toolBar.add(btnSave);

    btnAdd = schUtility.makeNavigationButton("add.png", "add", "Add Group", true, this);
    toolBar.add(btnAdd);

    btnEdit = schUtility.makeNavigationButton("edit.png", "edit", "Edit Group", true, this);
    toolBar.add(btnEdit);

    btnDel = schUtility.makeNavigationButton("delete.png", "del", "Remove Group", true, this);
    toolBar.add(btnDel);

    // Controller support
    btnGenerator = schUtility.makeNavigationButton("Generator.png", "generator", "Add Generator(s)", true, this);
    toolBar.add(btnGenerator);

    // set button
    schScheduleData.setBtnToDelGroup(btnDel);
    schScheduleData.setBtnToEditGroup(btnEdit);
    schScheduleData.setBtnToAddGroup(btnAdd);
    schScheduleData.setBtnToAddGenerator(btnGenerator);

    // With no groups there is nothing to delete or edit; valueChanged re-enables both buttons once
    // an enabled row is selected.
    if(schScheduleData.getListOfGroupData().size() == 0) {// disable button if group not created.
      btnDel.setEnabled(false);
      btnEdit.setEnabled(false);
    }

    // Must run after every button exists, since in the view modes it hides all of them.
    disableToolBarBarButton(toolBar, schUtility);

    return toolBar;
  }

  // hide the editing buttons when the schedule is opened in view mode 1 or 2; view mode 2 gets an Apply button
  private void disableToolBarBarButton(JToolBar toolBar, SchUtility schUtility) {
    if(schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE || schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE) {
      // hide() is the older AWT form of setVisible(false); the buttons stay on the toolbar but are
      // not shown.
      btnSave.hide();
      btnStart.hide();
      btnAdd.hide();
      btnGenerator.hide();
      btnDel.hide();
      btnEdit.hide();

      if(schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE) {
        // Its "Apply" command is routed by actionPerformed to applyAtRunTime.
        btnApply = schUtility.makeNavigationButton("start.png", "Apply", "Apply runtime changes", true, this);
        toolBar.add(btnApply);
      }
    }
  }

  // set table property method
  private JTable setTableProp(JTable dataTable) {
    Log.debugLog(className, "setTableProp", "", "", "Start method");
    dataTable.setBackground(NSColor.leftPanelcolor());
    dataTable.setBorder(BorderFactory.createLineBorder(Color.black));
    dataTable.setFont(NSColor.mediumPlainFont());
    dataTable.setGridColor(NSColor.rightPanelcolor());
    dataTable.setSelectionForeground(Color.white);

    dataTable.createScrollPaneForTable(dataTable);

    // Rows are drawn four pixels taller than the look-and-feel default.
    dataTable.setRowHeight(dataTable.getRowHeight() + 4);

    JTableHeader tH = dataTable.getTableHeader();
    tH.setReorderingAllowed(false);

    // One centred renderer, coloured from NSColor, is shared by every header cell.
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);

    centerRenderer.setBackground(NSColor.tableHeaderColor());
    centerRenderer.setForeground(NSColor.tableHeaderFgColor());
    centerRenderer.setFont(NSColor.mediumFont());
    tH.setDefaultRenderer(centerRenderer);
    dataTable.setTableHeader(tH);

    tH.setPreferredSize(new Dimension(100, 16));
    for(int i = 0; i < dataTable.getColumnCount(); i++) {
      TableColumn col = dataTable.getColumnModel().getColumn(i);

      // Each column gets its own ColumnRenderer instance.
      col.setCellRenderer(new ColumnRenderer());

      // first column holds the enable flag and is kept hidden
      if(i == 0) {
        // Zero widths hide column 0 from view while keeping it in the model, so getValueAt(row, 0)
        // still returns the enable flag.
        col.setMaxWidth(0);
        col.setMinWidth(0);
        col.setPreferredWidth(0);
        col.setResizable(false);
      }

      if(isSType) {
      }
    }
    return dataTable;
  }

  // create main panel
  public JPanel createScenarioGrpPanel() {
    // Order matters: combos first, then the table, which sets colNum and the model, then
    // registration with schScheduleData, then the toolbar; a null table makes the whole method
    // return null.
    JPanel pnl = new JPanel(new BorderLayout());
    PanelX pnlX = null;
    // For a scenario named S1 using profile P the title reads "Schedule Settings - S1 (Profile:
    // P)".
    String title = "Schedule Settings - " + schScheduleData.getScenName() + " (Profile: " + schScheduleData.getUsedUserProfile() + ")";
    pnlX = new PanelX(title, true);

    iniCombo();
    dataTable = createTable();
    if(dataTable == null) {
      Log.errorLog(className, "createScenarioGrpPanel", "", "", "Data table is coming Null");
      return null;
    }

    // Registered so that resetGroupTableForGenerator can fetch the table and its model through
    // getTableGroupName.
    schScheduleData.setTableGroupName(dataTable);

    JScrollPane tableScrollPane = new JScrollPane(dataTable);
    tableScrollPane.getViewport().setBackground(Color.WHITE);

    pnl.setSize(new Dimension(200, 300));
    pnl.add(tableScrollPane);
    pnl.add(createToolBar(), BorderLayout.NORTH);

    return pnlX.createPanleWithTitleBar(pnl);
  }

  /**
   * Both the group name and session combos are filled from the script list; the copies into
   * Vectors mean later changes to those lists do not reach the combos.
   */
  private void iniCombo() {
    comboGpName = new JComboBox(new Vector(schScheduleData.getListOfScripts()));
    comboType = new JComboBox(new Object[] {
      "Script", "URL"
    });
    comboSessionName = new JComboBox(new Vector(schScheduleData.getListOfScripts()));
    comboUsrProfile = new JComboBox(new Vector(schScheduleData.getListOfUserProfile()));
    if(isSType) {
      comboStype = new JComboBox(new Object[] {
        "FCU", "FSR"
      });
    }
  }

  // inner class for table MyTableModel
  class MyTableModel extends DefaultTableModel implements TableModelListener, ListSelectionListener {
    private String[] columnName = null;
    private Object[][] data = null;

    public MyTableModel(Object[][] data, String[] colName) {
      super(data, colName);
      this.data = data;

      this.columnName = colName;
    }

    /**
     * Drops only the column name; the cells already in each row vector remain, which is why
     * resetGroupTableForGenerator removes all rows first and clears the data vector afterwards.
     */
    public void removeColumn(int i) {
      columnIdentifiers.remove(i);
    }

    /**
     * The class of a column is taken from the value in row 0, so it needs at least one row with a
     * non-null value in that column.
     */
    public Class getColumnClass(int col) {
      return getValueAt(0, col).getClass();
    }

    /**
     * Refuses editing unless a double-click armed the flag, the row's flag is true, the view is
     * not runtime or view mode, and the column is not the hidden flag column; after that only the
     * group name, the user column in NUM_MODE and the percentage column in PCT_MODE are editable.
     */
    public boolean isCellEditable(int nRow, int nCol) {
      Log.debugLog(className, "isCellEditable", "", "", "Method Called. nRow = " + nRow + ", nCol = " + nCol + ", isMouseClicked = " + isMouseClicked);
      if(!isMouseClicked) {
        return false;
      }

      if((Boolean) getValueAt(nRow, 0) == false) {
        return false;
      }

      if(schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE || schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE) {
        return false;
      }

      if((nCol == 0)) {
        return false;
      }

      // Non-mixed layout puts users at column 5 and percentage at 6; mixed mode adds the scenario
      // type column, giving 6 and 7.
      int usrOffset = 5;
      int pctOffset = 6;

      if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE) {
        usrOffset = 6;
        pctOffset = 7;
      }

      if(nCol == usrOffset) {// when user % is false then it will allowed for editing
        if(schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE) {
          if(isMouseClicked) {
            // An edit is starting, so the other controls are disabled; tableChanged or Escape
            // re-enables them.
            schScheduleData.setEnableDisableCtrl(false);
          } else {
            schScheduleData.setEnableDisableCtrl(true);
          }
          return true;
        }
        return false;
      } else if(nCol == pctOffset) {// when user % is true then it will allowed for editing
        if(schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE) {
          if(isMouseClicked) {
            schScheduleData.setEnableDisableCtrl(false);
          } else {
            schScheduleData.setEnableDisableCtrl(true);
          }
          return true;
        }
        return false;
      }

      else if(nCol == 1) {
        if(isMouseClicked) {
          schScheduleData.setEnableDisableCtrl(false);
        } else {
          schScheduleData.setEnableDisableCtrl(true);
        }
        return true;
      }
      return false;
    }

    /**
     * Applies a single-cell edit to the current group, or rolls the cell back when validation
     * fails.
     */
    public void tableChanged(TableModelEvent tme) {
      int col = tme.getColumn();
      // Row inserts, removals and fireTableDataChanged produce events that span several rows or
      // all columns, so only real single-cell edits get past these checks; this also stops the
      // fireTableDataChanged call at the end from re-entering this method's logic.
      if(tme.getFirstRow() != tme.getLastRow()) // Updating rows only
      {
        return;
      }
      if(col == -1) {
        return;
      }

      int row = tme.getFirstRow();

      int usrOffset = 5;
      int pctOffset = 6;
      if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE) {
        usrOffset = 6;
        pctOffset = 7;
      }

      SchUtility schUtility = new SchUtility();
      // The edit is applied to the current group set by valueChanged, which relies on the edited
      // row being the selected one.
      SchGroupData gpData = schScheduleData.getCurGroupData();

      // Checking the flag re-enables the group; unchecking removes it through removeGroup with the
      // last argument true, then writes false back into the cell.
      if(col == 0) { // group Enable
        if((Boolean) getValueAt(row, 0) == true) {
          schScheduleData.getRadioBtnGroup().setEnabled(true);
          gpData.isEnabled = true;
        } else {
          new SchUtility().removeGroup(schScheduleData, schScheduleData.getCurOpenGpName(), row, true);
          setValueAt(new Boolean(false), row, 0);
        }
      } else if(col == 1 && isMouseClicked) { // group Name has been changed.
        String newGrpName = getValueAt(row, col).toString();

        if(!newGrpName.trim().equals(schScheduleData.getCurOpenGpName())) {// group is renamed

          if(SchScenGroup.this.schUtility.isValidGroupName(newGrpName, schScheduleData, true)) {
            SchScenGroup.this.schUtility.renameGroup(schScheduleData, schScheduleData.getCurOpenGpName(), newGrpName);
          } else { // invalid name
            // The flag is cleared before the old name is written back, so the change event that
            // write raises skips this branch.
            isMouseClicked = false;
            setValueAt(schScheduleData.getCurOpenGpName() + "", row, col);// group name set into the table.
          }

        } else { // Not renamed
          // An unchanged name is still validated and passed to renameGroup, with the old name
          // restored if validation fails.
          if(newGrpName.trim().equals(schScheduleData.getCurOpenGpName())) {
            if(SchScenGroup.this.schUtility.isValidGroupName(newGrpName, schScheduleData, true)) {
              SchScenGroup.this.schUtility.renameGroup(schScheduleData, schScheduleData.getCurOpenGpName(), newGrpName);
            } else { // invalid name
              isMouseClicked = false;
              setValueAt(schScheduleData.getCurOpenGpName() + "", row, col);// group name set into the table.
            }
          }
        }
      } else if(col == usrOffset && isMouseClicked) {// user p column is changed
        String strNewUsrInt = getValueAt(row, col).toString();
        // Thousands separators are stripped, so "1,500" becomes "1500" and is passed as 1500.0 to
        // addOrEditGroup along with the group's other fields unchanged.
        strNewUsrInt = rptUtilsBean.replace(strNewUsrInt, ",", "");
        if(schUtility.isValidQuantity(strNewUsrInt, schScheduleData)) {
          isMouseClicked = false;
          schUtility.addOrEditGroup(schScheduleData, gpData.getGPName(), gpData.getIdForController(), gpData.getSType(), gpData.getUserProfile(), gpData.getType(), gpData.getScript(),
              gpData.getUrl(), Double.parseDouble(strNewUsrInt), gpData.getId(), gpData.getRowIndex(), false, true);
        } else {
          isMouseClicked = false;
          // The rejected text is replaced by the group's stored user count, formatted for its
          // scenario type.
          setValueAt(SchScenGroup.this.schUtility.getNumberFormatForInt(gpData.getNumVuser(), gpData.getSType()), row, col);
        }
      } else if(col == pctOffset && isMouseClicked) { // 'est %' column
        // Accepts one to nine digits, an optional one- or two-digit fraction and an optional
        // trailing percent sign; "12.5%" matches and becomes "12.5", while "12.345%" does not
        // match and reaches isValidPercentage with its sign still on.
        String strNewUsrPct = "^\\d{1,9}(\\.\\d{1,2})?%?$";
        String strDataPct = getValueAt(row, col).toString();
        if(Pattern.compile(strNewUsrPct).matcher(strDataPct).matches()) {
          if(strDataPct.contains("%")) {
            strDataPct = strDataPct.substring(0, strDataPct.indexOf("%")); // Remove % sign.
          }
        }
        if(schUtility.isValidPercentage(schScheduleData, strDataPct, true)) {
          isMouseClicked = false;
          schUtility.addOrEditGroup(schScheduleData, gpData.getGPName(), gpData.getIdForController(), gpData.getSType(), gpData.getUserProfile(), gpData.getType(), gpData.getScript(),
              gpData.getUrl(), Double.parseDouble(strDataPct), gpData.getId(), gpData.getRowIndex(), false, true);
        } else {
          isMouseClicked = false;
          // The rejected text is replaced by the stored percentage formatted with a trailing "%".
          setValueAt(schUtility.getNumberFormatForPct(gpData.getPctUser()) + "%", row, col);
        }
      }
      // The whole table is redrawn; the event this raises spans many rows, so its own call into
      // tableChanged returns early.
      fireTableDataChanged();
      isMouseClicked = false;
      if(schScheduleData.getViewMode() != SchScheduleData.RUNTIME_MODE && schScheduleData.getViewMode() != SchScheduleData.VIEW_MODE) {
        schScheduleData.setEnableDisableCtrl(true);
      }
    }

    /**
     * Makes the selected row the current group and, when scheduling is by group, refreshes the
     * schedule panel for it.
     */
    public void valueChanged(ListSelectionEvent lse) {
      Log.debugLog(className, "valueChanged", "", "", "Method Called for group table");
      ListSelectionModel lsm = (ListSelectionModel) lse.getSource();
      if(lsm.isSelectionEmpty()) {
        return;
      }
      int selectedRow = -1;
      int minIndex = lsm.getMinSelectionIndex();// minimum of selected row
      int maxIndex = lsm.getMaxSelectionIndex();// maximum of select row for multiple select

      // With single selection this finds the one selected index between the minimum and maximum.
      for(int i = minIndex; i <= maxIndex; i++) {
        if(lsm.isSelectedIndex(i)) {
          selectedRow = i;
          break;
        }
      }
      String GPName = tableModel.getValueAt(selectedRow, 1).toString();
      // The current group name is updated before the same-row check, so reselecting the current
      // row still records its name.
      schScheduleData.setCurOpenGpName(GPName);
      if(selectedRow == schScheduleData.getCurGroupIndex()) { // row is already selected
        Log.debugLog(className, "valueChanged", "", "", "row = " + selectedRow + " already selected");
        return;
      }

      // update the group step which currently open.
      schScheduleData.setCurGroupIndex(selectedRow);
      // Unboxing assumes column 0 holds a non-null Boolean.
      boolean b = (Boolean) tableModel.getValueAt(selectedRow, 0);
      if(b) { // Row selected, and it is checked then go in
        SchGroupData gpData = schUtility.getGroupDataByGroupName(schScheduleData, GPName);
        schScheduleData.setCurGroupData(gpData);
        // Keeps the group's stored row index matching the row it is shown in.
        gpData.setRowIndex(selectedRow);

        Log.debugLog(className, "valueChanged", "", "", "Current gpData name = " + gpData.getGPName());
        if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
          // Set the group name to panel for schedule.
          schScheduleData.getPanelForSchedule().setTitle("Group Schedule for: '" + schScheduleData.getCurOpenGpName() + "'");

          schScheduleData.setUsersToLabel(gpData.getNumVuser(), gpData.getSType());

          // update schedule panel.
          schUtility.updateScheduleTable(schScheduleData, gpData);
        }
        btnDel.setEnabled(true);
        btnEdit.setEnabled(true);
      }
    }
  }

  // action listerner for button click motion
  public void actionPerformed(ActionEvent e) {
    String strAction = e.getActionCommand();
    if(e.getSource() instanceof JButton) {
      SchUtility utility = new SchUtility();
      if(strAction.equals("Start")) {
        utility.eventStart(schScheduleData);
      } else if(strAction.equals("Save")) {
        // The Save button is disabled before saving, and nothing in this class re-enables it.
        btnSave.setEnabled(false);
        utility.eventSaveScenario(schScheduleData);
      } else if(strAction.equals("Apply")) {
        utility.applyAtRunTime(schScheduleData);
      } else if(strAction.equals("add")) {// Add button click motion
        new SchAddGroupGUI(schScheduleData).showWindow(false);
      } else if(strAction.equals("generator")) {// generator button click motion
        new SchAddGeneratorGUI(schScheduleData, schUtility, this, true).showWindow();
      } else if(strAction.equals("del")) {// Del button click motion
        int row = dataTable.getSelectedRow();
        // Covers both no selection (-1) and a selection index past the last row.
        if(row == -1 || row > dataTable.getRowCount() - 1)
        {
          JOptionPane.showMessageDialog(null, "Please select group to remove.", "ERROR", JOptionPane.ERROR_MESSAGE);
          return;
        }
        String GPName = (String) dataTable.getValueAt(row, 1);
        Log.debugLog(className, "actionPerformed-del", "", "", "Number of proceded group = " + schScheduleData.getCurGroupData().getListProcededGrp().size());
        // The check uses the current group set by valueChanged; a group that other groups proceed
        // from cannot be removed.
        if(schScheduleData.getCurGroupData().getListProcededGrp().size() > 0) {
          JOptionPane.showMessageDialog(null, "Can not remove '" + GPName + "' group.\r\n" + "This is proceded by another group.", "ERROR", JOptionPane.ERROR_MESSAGE);
          return;
        }

        // check if the remaining users are sufficient when the group is removed
        if(schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO && schScheduleData.getDistributionMode() == SchScheduleData.NUM_MODE
            && schScheduleData.getListOfGroupData().size() > 1) {
          double numUserForOtherGrp = schUtility.getTotalNumUsersOfGrps(schScheduleData.getListOfGroupData()) - schScheduleData.getCurGroupData().getNumVuser();
          double numUsersForHWMProfile = schUtility.getNumUsersForGpAsHWM(schScheduleData.getScenarioData().getListOfPhases());
          if(numUsersForHWMProfile > numUserForOtherGrp) {
            JOptionPane
                .showMessageDialog(
                    null,
                    "Can not remove '" + GPName + "' group.\r\n" + "The " + schScheduleData.getCurGroupData().getStrToShow()
                        + " in schedule definition cannot be greater than total of " + schScheduleData.getCurGroupData().getStrToShow() + ".",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
          }
        }

        int confirm = JOptionPane.showConfirmDialog(null, "Are you sure to remove group - '" + GPName + "'", "Delete group", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if(confirm != JOptionPane.YES_OPTION) {
          // Can not delete, as you have opted no.
          return;
        }
        // remove Group
        utility.removeGroup(schScheduleData, GPName, row, false);
      } else if(strAction.equals("edit")) {// edit button click motion
        if(dataTable.getSelectedRow() == -1) {
          JOptionPane.showMessageDialog(null, "Please select group to edit", "ERROR", JOptionPane.ERROR_MESSAGE);
          return;
        }
        // Opens the group dialog in edit mode for the group already made current by valueChanged.
        new SchAddGroupGUI(schScheduleData).showWindow(true);
      }
    }
  }

  // method calling on mouses double click
  public void mouseClicked(MouseEvent e) {
    isMouseClicked = false;
    if(e.getClickCount() == 2) {
      int col = dataTable.columnAtPoint(e.getPoint());
      int row = dataTable.rowAtPoint(e.getPoint());

      // Position of the "Generator(s)" column: 7 when non-mixed without cluster, 8 for mixed
      // without cluster or non-mixed with cluster, 9 for mixed with cluster, matching the header
      // sets built in createColumn.
      int strIndex = 7;// for edit generator coloumn id
      int usrOffset = 5;
      int pctOffset = 6;
      if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE) {
        usrOffset = 6;
        pctOffset = 7;
      }
      if(schScheduleData.getSType() == SchScheduleData.MIXED_MODE && schScheduleData.getIsCluster()) {
        strIndex = 9;
      }
      if((schScheduleData.getSType() == SchScheduleData.MIXED_MODE && !schScheduleData.getIsCluster())
          || (schScheduleData.getSType() != SchScheduleData.MIXED_MODE && schScheduleData.getIsCluster())) {
        strIndex = 8;
      }

      if(col == 1) {// group name click
        isMouseClicked = true;
      } else if(col == usrOffset) {// group number click
        isMouseClicked = true;
      } else if(col == pctOffset) {// group percentage click
        isMouseClicked = true;
      } else if(col == strIndex) {
        if(dataTable.getSelectedRow() == -1) {
          JOptionPane.showMessageDialog(null, "Please select group to edit", "ERROR", JOptionPane.ERROR_MESSAGE);
          return;
        }
        new SchAddGroupGUI(schScheduleData).showWindow(true);
      }
      // Controls are re-enabled first; if editCellAt below starts an edit, isCellEditable disables
      // them again.
      if(schScheduleData.getViewMode() != SchScheduleData.RUNTIME_MODE && schScheduleData.getViewMode() != SchScheduleData.VIEW_MODE) {
        schScheduleData.setEnableDisableCtrl(true);
      }
      if(isMouseClicked) {
        // editCellAt asks isCellEditable, which is why the flag must already be set here.
        dataTable.editCellAt(row, col);
        try {
          // When the edit was refused there is no editor component, and the resulting exception is
          // swallowed.
          dataTable.getEditorComponent().requestFocus();
        } catch(Exception e3) {
        }
      }
      // With this standard JTable client property, an edit ends when the table loses focus, so its
      // value reaches tableChanged.
      dataTable.putClientProperty("terminateEditOnFocusLost", new Boolean(true));

      Log.debugLog(className, "mouseClicked", "", "", "isMouseClicked = " + isMouseClicked);
    }
  }

  // Controller support
  public void resetGroupTableForGenerator(SchUtility schUtility, SchScheduleData schScheduleData) {
    int i;
    Log.debugLog("SchScenGroup", "resetGroupTableForGenerator", "", "", "Method Called");
    try {
      Object data[][] = null;
      ArrayList listOfGroupData = schScheduleData.getListOfGroupData();
      JTable tableGpName = schScheduleData.getTableGroupName();
      MyTableModel model = (MyTableModel) tableGpName.getModel();
      Boolean isAddColumn = true;

      // Column count for the rebuilt rows: one more than now if controller mode is on and the
      // generator column is missing, for example 8 becomes 9.
      int column = tableGpName.getColumnCount();
      if(schScheduleData.getIsController()) {
        // check controller column avail or not.
        for(int j = 0; j < tableGpName.getColumnCount(); j++) {
          if(tableGpName.getColumnName(j).equals("Generator(s)")) {
            isAddColumn = false;// controller column already added
          }
        }
        if(isAddColumn) {
          column++;// increase column if not added
        }
      }
      ArrayList list = new ArrayList();

      if(schScheduleData.getIsController()) {
        // set controller column at last
        for(int j = 0; j < tableGpName.getColumnCount(); j++) {
          if(tableGpName.getColumnName(j).equals("Generator(s)")) {
          } else {
            list.add(tableGpName.getColumnName(j));
          }
        }
        list.add("Generator(s)");// ,Generator list
      } else {
        for(int j = 0; j < tableGpName.getColumnCount(); j++) {
          if(tableGpName.getColumnName(j).equals("Generator(s)")) {
            // The name was never added to list, so this remove changes nothing; only column drops,
            // for example from 9 to 8.
            list.remove(tableGpName.getColumnName(j));// remove controller column
            column--;
          } else {
            list.add(tableGpName.getColumnName(j));
          }
        }
      }

      // remove all row
      if(model.getRowCount() > 0) {
        for(int count = model.getRowCount() - 1; count >= 0; count--) {
          model.removeRow(count);
        }
      }
      // remove all column
      if(model.getColumnCount() > 0) {
        for(int count = model.getColumnCount() - 1; count >= 0; count--) {
          model.removeColumn(count);
        }
      }

      // create data new
      data = new Object[listOfGroupData.size()][column];

      for(i = 0; i < listOfGroupData.size(); i++) {
        SchGroupData gpData = (SchGroupData) listOfGroupData.get(i);

        data[i][0] = new Boolean(true);
        data[i][1] = gpData.getGPName();

        if(schScheduleData.getIsMixedSType()) { // for mixed mode
          data[i][2] = schUtility.getSTypeStringToShow(gpData.getSType());
          data[i][3] = gpData.getUserProfile();
          data[i][4] = schUtility.getTypeStringToShow(gpData.getType());
          if(gpData.getType() == SchGroupData.SCRIPT_TPYE) {// for script
            data[i][5] = gpData.getScript();
          } else {
            data[i][5] = gpData.getUrl();
          }
          data[i][6] = schUtility.getNumberFormatForInt(gpData.getNumVuser(), gpData.getSType());
          // Mixed mode shows "NA" in the percentage column.
          data[i][7] = "NA";

          if(schScheduleData.getIsCluster() && schScheduleData.getIsController()) {// use when cluster mode is enabled
            data[i][8] = gpData.getId() + "";
            data[i][9] = gpData.getIdForController() + "";
          } else {
            if(schScheduleData.getIsCluster()) {
              data[i][8] = gpData.getId() + "";
            } else {
              if(schScheduleData.getIsController()) {// use when controller mode is enabled
                data[i][8] = gpData.getIdForController() + "";
              }
            }
          }
        } else {// for non mixed mode
          data[i][2] = gpData.getUserProfile();
          data[i][3] = schUtility.getTypeStringToShow(gpData.getType());
          if(gpData.getType() == SchGroupData.SCRIPT_TPYE) {// for script mode
            data[i][4] = gpData.getScript();
          } else {
            data[i][4] = gpData.getUrl();
          }
          data[i][5] = schUtility.getNumberFormatForInt(gpData.getNumVuser(), gpData.getSType());
          data[i][6] = schUtility.getNumberFormatForPct(gpData.getPctUser()) + "%";

          if(schScheduleData.getIsCluster() && schScheduleData.getIsController()) {// for cluster and controller mode
            data[i][7] = gpData.getId() + "";// ,Cluster ID
            data[i][8] = gpData.getIdForController() + "";// ,Controller ID
          } else {
            if(schScheduleData.getIsCluster()) {// for cluster mode
              data[i][7] = gpData.getId() + "";
            } else {
              if(schScheduleData.getIsController()) {// for controller mode
                data[i][7] = gpData.getIdForController() + "";
              }
            }
          }
        }
        // Each group records its new row position so later lookups by row match the rebuilt table.
        gpData.setRowIndex(i);
      }

      tableGpName.removeAll();
      // The selection listener is detached so the rebuild cannot trigger valueChanged on a
      // half-built table; it is attached again at the end.
      tableGpName.getSelectionModel().removeListSelectionListener(model);
      model.getDataVector().clear();// to remove empty row
      tableGpName.repaint();
      tableGpName.revalidate();

      Object[] a = list.toArray(new String[list.size()]);
      String[] strCol = new String[list.size()];
      strCol = (String[]) a;
      for(int j = 0; j < list.size(); j++) {
        // Adding columns one at a time rebuilds the table's column model, which is why renderers
        // and the hidden first column are set again below.
        model.addColumn(strCol[j]);// ,add column name
      }

      for(i = 0; i < data.length; i++) {
        // Rows are added whole, so tableChanged sees only insert events and returns without
        // acting.
        model.addRow(data[i]);// ,add row in table
      }
      // set the column renderer and keep the first column hidden
      for(int j = 0; j < tableGpName.getColumnCount(); j++) {
        TableColumn col = tableGpName.getColumnModel().getColumn(j);
        col.setCellRenderer(new ColumnRenderer());// ,set table column property

        if(j == 0) {
          col.setMaxWidth(0);
          col.setMinWidth(0);
          col.setPreferredWidth(0);
          col.setResizable(false);
        }
        if(isSType) {
        }
      }
      // Resetting the current index to -1 ensures the next selection, even of row 0, is not
      // treated as already selected.
      schScheduleData.setCurGroupIndex(-1);
      tableGpName.getSelectionModel().addListSelectionListener(model);// for selection

    } catch(Exception e) {
      Log.stackTraceLog("SchScenGroup", "resetGroupTableForGenerator", "", "", "Exception", e);
    }
  }
}
