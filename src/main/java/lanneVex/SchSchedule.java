/*
 * Builds the schedule panel: a read-only table with one row per phase, a toolbar of add, edit,
 * delete, up and down buttons, and a clickable total-users label, all registered with the shared
 * SchScheduleData. The constructor registers this object as a selection listener and picks the
 * wording for messages. createScenarioSchedulePanel then creates the table, toolbar and label; the
 * handlers need it to have run first, because they use dataTable and the buttons. Selecting a row
 * sets which buttons are enabled and stores that row's phase as the current phase. The buttons
 * open SchEditScheduleGUI or pass removals and moves to SchUtility, and a dialog is shown when
 * SchUtility reports the change as invalid.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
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

public class SchSchedule implements ActionListener, MouseListener, MouseMotionListener, ListSelectionListener {

    /**
     * Used as the source tag in every log call of this class.
     */
    private String className = "SchSchedule";
    private JTable dataTable;
    /**
     * Rebuilt on each createTable call; MyTableModel keeps the array it was built from.
     */
    private MyTableModel tableModel;
    /**
     * Stays null until createScenarioSchedulePanel runs; after that it is also handed to
     * schScheduleData.
     */
    public PanelX panelX;
    private SchScheduleData schScheduleData;
    /**
     * The five toolbar buttons are created by createToolBar and are null before then; valueChanged
     * sets their enabled state on each new selection.
     */
    private JButton btnAdd;
    private JButton btnEdit;
    private JButton btnDel;
    private JButton btnUp;
    private JButton btnDown;
    /**
     * Wording for the error dialogs, read once here, so a later change of current group is not
     * reflected in messages.
     */
    private String strToShow;

    /**
     * Registers this object for schedule selection events before anything else, then takes the
     * scenario wording. In group mode it uses the current group's wording instead, or the literal
     * "virtual users" when no group is current.
     */
    public SchSchedule(SchScheduleData schedata) {
        schScheduleData = schedata;
        schScheduleData.setListSelectionListenerForSchedule(this);
        strToShow = schScheduleData.getScenarioData().getStrToShow();
        // schedule by group
        if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
            if (schScheduleData.getCurGroupData() == null) {
                strToShow = "virtual users";
            } else {
                strToShow = schScheduleData.getCurGroupData().getStrToShow();
            }
        }
    }

    /**
     * Returns one row of three null cells per phase. The phases come from the current group when
     * scheduling by group, otherwise from the scenario. If the phase list is null or reading it
     * throws, for example when no group is current, the table gets zero rows.
     */
    private Object[][] getData() {
        // Every call is logged at error level, the only logging this method does.
        Log.errorLog(className, "getData", "", "", "Method Called.");
        int phases = 0;
        ArrayList listofphases;
        Object data[][] = null;
        try {
            if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
                listofphases = schScheduleData.getCurGroupData().getListOfPhases();
            } else {
                listofphases = schScheduleData.getScenarioData().getListOfPhases();
            }
            if (listofphases != null) {
                phases = listofphases.size();
            }
        } catch (Exception e) {
            phases = 0;
        }
        // The result is never null; for example, 4 phases give a 4x3 array whose cells are all
        // null.
        data = new Object[phases][3];
        return data;
    }

    /**
     * Builds the model with three fixed column names and wraps it in a JTable whose
     * prepareRenderer stripes unselected rows. It returns null only if getData returns null.
     */
    private JTable createTable() {
        // initializing the table
        String columnName[] = {"Phase Type", "Phase Name", "Properties"};
        Object[][] data = getData();
        if (data == null) {
            Log.errorLog(className, "createTable", "", "", "Data is coming Null");
            return null;
        }
        tableModel = null;
        tableModel = new MyTableModel(data, columnName);
        JTable table = new JTable(tableModel) {
            @Override
            public Component prepareRenderer(TableCellRenderer tableCellRenderer, int row, int column) {
                try {
                    Component comp = super.prepareRenderer(tableCellRenderer, row, column);
                    // Rows 0, 2, 4 take the even-row color and rows 1, 3, 5 the odd-row color, but
                    // only while unselected, so selected cells keep JTable's selection colors.
                    if (row % 2 == 0 && !isCellSelected(row, column)) {
                        comp.setBackground(NSColor.ltableEvenrowcolor());
                    }
                    if (row % 2 != 0 && !isCellSelected(row, column)) {
                        comp.setBackground(NSColor.ltableOddrowcolor());
                    }
                    return comp;
                } catch (Exception e) {
                    // A rendering failure is logged and null is returned to the caller.
                    Log.stackTraceLog(className, "prepareRenderer", "", "", "Exception", e);
                    return null;
                }
            }
        };
        return (setTableProp(table));
    }

    /**
     * Applies colors and fonts, registers this object for selection, mouse and mouse-motion
     * events, and sets the header and column widths, then returns the same table.
     */
    private JTable setTableProp(JTable table) {
        Log.debugLog(className, "setTableProp", "", "", "Start method");
        table.setBackground(NSColor.leftPanelcolor());
        table.setBorder(BorderFactory.createLineBorder(Color.black));
        table.setFont(NSColor.mediumPlainFont());
        table.setGridColor(NSColor.rightPanelcolor());
        table.setSelectionForeground(Color.white);

        JTable.createScrollPaneForTable(table);
        table.getSelectionModel().addListSelectionListener(this);
        // Each row is 4 pixels taller than the look-and-feel default.
        table.setRowHeight(table.getRowHeight() + 4);
        table.addMouseListener(this);
        table.addMouseMotionListener(this);
        // With single selection, valueChanged and getSelectedRow see at most one selected row.
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // to set header
        JTableHeader header = table.getTableHeader();
        // Columns cannot be dragged, so view column 1 stays the phase name read by the delete
        // action, and column 2 stays the Properties column that tableChanged watches.
        header.setReorderingAllowed(false);
        DefaultTableCellRenderer DefaultTableCellRenderer = new DefaultTableCellRenderer();
        DefaultTableCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        DefaultTableCellRenderer.setBackground(NSColor.tableHeaderColor());
        DefaultTableCellRenderer.setForeground(NSColor.tableHeaderFgColor());
        DefaultTableCellRenderer.setFont(NSColor.mediumFont());
        header.setDefaultRenderer(DefaultTableCellRenderer);
        table.setTableHeader(header);
        header.setPreferredSize(new Dimension(100, 16));
        DefaultTableCellRenderer = null;


        TableColumn column = null;
        // Every column gets a ColumnRenderer. Phase Type is fixed at 80 pixels, Phase Name keeps
        // its default width, and Properties prefers 250 pixels.
        for (int i = 0; i < table.getColumnCount(); i++) {
            column = table.getColumnModel().getColumn(i);
            column.setCellRenderer(new ColumnRenderer());
            if (i == 0) {
                column.setMaxWidth(80);
                column.setMinWidth(80);
            } else if (i == 1) {
                // phase name column keeps its default width
            } else {
                column.setPreferredWidth(250);
            }
        }
        column = null;
        return table;
    }

    /**
     * Table model that keeps references to its initial array and column names. No cell can be
     * edited in place; all changes come from the edit windows and SchUtility.
     */
    class MyTableModel extends DefaultTableModel implements TableModelListener {

        private String columnName[] = null;
        private Object data[][] = null;

        public MyTableModel(Object[][] o, String[] s) {
            super(o, s);
            data = o;
            columnName = s;
        }

        @Override
        public void moveRow(int start, int end, int to) {
            super.moveRow(start, end, to);
            // After the move, it fires a cell-updated event for column 2 with the row index equal
            // to the row count, which is the column tableChanged maps to a graph update.
            fireTableCellUpdated(getRowCount(), 2);
        }

        @Override
        public Class getColumnClass(int c) {
            // Takes the class of the value in row 0, so it needs at least one row and a non-null
            // value in row 0 of column c.
            return getValueAt(0, c).getClass();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        /**
         * Acts only on events that cover a single row and name one column. A change in column 2,
         * Properties, redraws the graph through a new SchUtility; column 0, column 1 and whole-row
         * events (column -1) are ignored.
         */
        public void tableChanged(TableModelEvent e) {
            int column = e.getColumn();
            Log.debugLog(className, "tableChanged", "", "", "Method Called. for Schedule Table. column = " + column);
            SchUtility utility = new SchUtility();
            if (e.getFirstRow() == e.getLastRow()) {
                if (column != -1) {
                    switch (column) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            utility.updateGraph(schScheduleData);
                            break;
                    }
                }
            }
            return;
        }
    }

    /**
     * Cell renderer that pads text with a leading space, left-aligns it and uses the padded text
     * as the tooltip. Boolean values are painted with a checkbox instead.
     */
    class ColumnRenderer extends DefaultTableCellRenderer {

        /**
         * One checkbox instance is reused for every Boolean cell this renderer paints.
         */
        JCheckBox checkBox = new JCheckBox();

        public ColumnRenderer() {
            super();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            JLabel jl = (JLabel) cell;
            // A value of "Ramp Up" shows as " Ramp Up", and the tooltip gets the same padded text.
            // A null cell shows a single space, because the base renderer turns null into empty
            // text.
            jl.setText(" " + jl.getText());
            jl.setHorizontalAlignment(SwingConstants.LEFT);
            jl.setToolTipText(jl.getText());
            if (value instanceof Boolean) {
                checkBox.setSelected(((Boolean) value).booleanValue());
                checkBox.setHorizontalAlignment(SwingConstants.CENTER);
                return checkBox;
            }
            return cell;
        }
    }

    // Overriding virtual methods of MouseListener Interface
    public void mouseClicked(MouseEvent e) {
        if (schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE) {
            return;
        }
        if (e.getClickCount() == 2) {
            if (e.getSource() instanceof JLabel) {
                if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE
                        && schScheduleData.getScenType() != SchScheduleData.ADVANCE_TYPE
                        && schScheduleData.getListOfGroupData().size() != 0) {
                    new SchNumUserWin(schScheduleData);
                }
            } else {
                // rowAtPoint gives -1 when the click lands below the last row, and that value is
                // passed on unchanged.
                int row = dataTable.rowAtPoint(new Point(e.getX(), e.getY()));
                new SchEditScheduleGUI(schScheduleData, true).showWindow(row);
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
    }

    /**
     * Shows the hand cursor over the total label only in percentage mode with the simple scenario
     * type, the same case in which createScenarioSchedulePanel colors the label blue.
     */
    public void mouseMoved(MouseEvent e) {
        Object obj = e.getSource();
        if (obj instanceof JLabel) {
            JLabel label = (JLabel) obj;
            if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE && schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
                label.setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else {
                label.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /**
     * Creates the titled panel, the table, the toolbar and the total label, and registers the
     * table, label and panel with schScheduleData. It returns null without building anything else
     * if the table could not be created.
     */
    public JPanel createScenarioSchedulePanel() {
        panelX = new PanelX("Global Schedule", true);
        dataTable = createTable();
        if (dataTable == null) {
            Log.errorLog(className, "createScenarioSchedulePanel", "", "", "Data table is coming Null");
            return null;
        }
        // Publishes the table so other code working on schScheduleData can update its rows.
        schScheduleData.setTableSchedule(dataTable);
        JScrollPane scrollPane = new JScrollPane(dataTable);
        scrollPane.getViewport().setBackground(Color.WHITE);
        JPanel leftPanel = new JPanel(new BorderLayout());
        leftPanel.setSize(new Dimension(200, 300));
        leftPanel.add(scrollPane);
        JPanel northpanel = new JPanel(new BorderLayout(10, 10));
        northpanel.add(createToolBar(), BorderLayout.WEST);
        // The label starts at a total of 0. It is stored in schScheduleData and read back below,
        // so the panel shows the same label instance that others update.
        JLabel label_ = new JLabel("Total: " + 0 + " VUsers/Sessions");
        schScheduleData.setLableForTotalUsers(label_);
        if (schScheduleData.getDistributionMode() == SchScheduleData.PCT_MODE
                && schScheduleData.getScenType() == SchScheduleData.SIMPLE_TYPE) {
            label_.setForeground(Color.BLUE);
            // The tooltip uses the scenario wording, not strToShow.
            label_.setToolTipText("Set number of " + schScheduleData.getScenarioData().getStrToShow());
        }
        label_.addMouseListener(this);
        label_.addMouseMotionListener(this);

        JPanel northpanelright_ = new JPanel(new BorderLayout(10, 10));
        northpanelright_.add(new JSeparator(SwingConstants.VERTICAL), BorderLayout.WEST);
        northpanelright_.add(schScheduleData.getLableForTotalUsers());

        northpanel.add(northpanelright_, BorderLayout.CENTER);
        leftPanel.add(northpanel, BorderLayout.NORTH);
        panelX.createPanleWithTitleBar(leftPanel);
        // Falls back to "<New Group>" when no group name is open. The title is replaced only in
        // group mode; otherwise it stays "Global Schedule".
        String gpname = "<New Group>";
        if (schScheduleData.getCurOpenGpName() != null) {
            gpname = schScheduleData.getCurOpenGpName();
        }
        if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_GROUP) {
            panelX.setTitle("Group Schedule for: '" + gpname + "'");
        }
        schScheduleData.setPanelForSchedule(panelX);
        return panelX;
    }

    /**
     * Creates the five buttons with action commands add, edit, del, up and dn, which are the
     * strings actionPerformed matches, and publishes each button to schScheduleData.
     */
    private JToolBar createToolBar() {
        JToolBar northToolBar = new JToolBar();
        northToolBar.setFloatable(false);
        northToolBar.setRollover(true);
        SchUtility utility = new SchUtility();
        btnAdd = utility.makeNavigationButton("add.png", "add", "Add phase after", false, this);
        northToolBar.add(btnAdd);
        btnEdit = utility.makeNavigationButton("edit.png", "edit", "Edit phase", false, this);
        northToolBar.add(btnEdit);
        btnDel = utility.makeNavigationButton("delete.png", "del", "Delete phase", false, this);
        northToolBar.add(btnDel);
        btnUp = utility.makeNavigationButton("up.png", "up", "Move phase up", false, this);
        northToolBar.add(btnUp);
        btnDown = utility.makeNavigationButton("down.png", "dn", "Move phase down", false, this);
        northToolBar.add(btnDown);
        schScheduleData.setBtnToAddPhase(btnAdd);
        schScheduleData.setBtnToDeletePhase(btnDel);
        schScheduleData.setBtnToMoveUpPhase(btnUp);
        schScheduleData.setBtnToMoveDownPhase(btnDown);
        schScheduleData.setBtnToEditPhase(btnEdit);
        return northToolBar;
    }

    /**
     * Handles only events from buttons. Add opens the add window. Edit reopens the current phase
     * at the row index that valueChanged stored on it. Delete, up and down act on the selected row
     * through SchUtility.
     */
    public void actionPerformed(ActionEvent ae) {
        String command = ae.getActionCommand();
        if (ae.getSource() instanceof JButton) {
            SchUtility sch_utility = new SchUtility();
            if (command.equals("add")) {
                new SchEditScheduleGUI(schScheduleData, false).showAddWindow();
            } else if (command.equals("edit")) {
                new SchEditScheduleGUI(schScheduleData, true).showWindow(schScheduleData.getCurPhaseData().getRowIndex());
                return;
            } else if (command.equals("del")) {
                // getSelectedRow is -1 when nothing is selected; the delete button is enabled only
                // for a selected row other than row 0, in the advance type.
                int rowtemp = dataTable.getSelectedRow();
                SchPhaseData phase = schScheduleData.getCurPhaseData();
                String name = dataTable.getValueAt(rowtemp, 1) + "";
                int choice = JOptionPane.showConfirmDialog(null, "Are you sure to delete phase - '" + name + "'", "Delete phase", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // 0 is JOptionPane.YES_OPTION; choosing No or closing the dialog keeps the phase.
                if (choice == 0) {
                    boolean flag = sch_utility.removePhase(phase, rowtemp, schScheduleData);
                    // A false result means the removal would leave more users to stop than had
                    // been started, and the phase stays.
                    if (flag == false) {
                        JOptionPane.showMessageDialog(null, "Operation not permitted.\r\n"
                                + "The number of " + strToShow + " to stop cannot be greater than started " + strToShow + ".", "ERROR", JOptionPane.ERROR_MESSAGE);
                    }
                }
                return;
            } else if (command.equals("up")) {
                int rowtemp = dataTable.getSelectedRow();
                // Swaps with the row above; for example, selected row 3 calls movePhase(3, 2). A
                // false result means the new order is invalid, and the error dialog is shown.
                boolean flag = sch_utility.movePhase(rowtemp, rowtemp - 1, schScheduleData);
                if (flag == false) {
                    JOptionPane.showMessageDialog(null, "This move is invalid.\r\n"
                            + "The number of " + strToShow + " to stop cannot be greater than started " + strToShow + ".", "ERROR", JOptionPane.ERROR_MESSAGE);
                }
                return;
            } else if (command.equals("dn")) {
                int rowtemp = dataTable.getSelectedRow();
                boolean flag = sch_utility.movePhase(rowtemp, rowtemp + 1, schScheduleData);
                if (flag == false) {
                    JOptionPane.showMessageDialog(null, "This move is invalid.\r\n"
                            + "The number of " + strToShow + " to stop cannot be greater than started " + strToShow + ".", "ERROR", JOptionPane.ERROR_MESSAGE);
                }
                return;
            }
        }
    }

    /**
     * Takes the selected row. If it is the same as the current phase index, it returns early.
     * Otherwise it sets the button states by scenario type and row position, lets the view mode
     * override them, and stores the row's phase as the current phase.
     */
    public void valueChanged(ListSelectionEvent lse) {
        Log.debugLog(className, "valueChanged", "", "", "Method called. for Schedule Table");
        ListSelectionModel lsm = (ListSelectionModel) lse.getSource();
        if (lsm.isSelectionEmpty()) {
            // no rows are selected
            return;
        }
        int row = -1;
        int mn = lsm.getMinSelectionIndex();
        int mx = lsm.getMaxSelectionIndex();
        // Keeps the highest selected index between min and max; with single selection that is the
        // only selected row.
        for (int i = mn; i <= mx; i++) {
            if (lsm.isSelectedIndex(i)) {
                row = i;
            }
        }
        Log.debugLog(className, "valueChanged", "", "", "row = " + row);
        // Because of this early return, reselecting the current row leaves the buttons and the
        // current phase as they were.
        if (row == schScheduleData.getCurPhaseIndex()) {
            Log.debugLog(className, "valueChanged", "", "", "row = " + row + " already selected");
            return;
        } else {
            schScheduleData.setCurPhaseIndex(row);
        }
        int rowtemp = dataTable.getSelectedRow();
        SchGroupData data;
        if (schScheduleData.getScheduleBy() == SchScheduleData.SCH_BY_SCENARIO) {
            data = schScheduleData.getScenarioData();
        } else {
            data = schScheduleData.getCurGroupData();
        }

        // In the advance type, row 0 can only be added after or edited. For example, with 5 rows,
        // row 4 is the last row and row 3 is the one before it.
        if (schScheduleData.getScenType() == SchScheduleData.ADVANCE_TYPE) {
            ArrayList listofphases = data.getListOfPhases();
            SchPhaseData ph1;
            if (rowtemp == 0) { //for START phase
                Log.debugLog(className, "valueChanged", "", "", "First Row Selected");
                btnAdd.setEnabled(true);
                btnEdit.setEnabled(true);
                btnDel.setEnabled(false);
                btnDown.setEnabled(false);
                btnUp.setEnabled(false);
            } else if (rowtemp == dataTable.getRowCount() - 1) {//for STOP phase
                btnAdd.setEnabled(true);
                btnEdit.setEnabled(true);
                btnDel.setEnabled(true);
                if (rowtemp == 1) {
                    btnUp.setEnabled(false);
                } else {
                    btnUp.setEnabled(true);
                }
                btnDown.setEnabled(false);
                ph1 = (SchPhaseData) listofphases.get(rowtemp);
                if (ph1.getPhaseType() == SchPhaseData.PHASE_RUN_TIME && ph1.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY) {
                    btnAdd.setEnabled(false);
                    btnUp.setEnabled(false);
                }
            } else if (rowtemp != -1) {
                btnAdd.setEnabled(true);
                btnEdit.setEnabled(true);
                btnDel.setEnabled(true);
                btnUp.setEnabled(true);
                btnDown.setEnabled(true);
                if (rowtemp == 1) {
                    btnUp.setEnabled(false);
                }
                if (rowtemp == listofphases.size() - 2) {//for last phase just before STOP
                    ph1 = (SchPhaseData) listofphases.get(rowtemp + 1);
                    if (ph1.getPhaseType() == SchPhaseData.PHASE_RUN_TIME && ph1.getRunTimeMode() == SchPhaseData.RUN_INDEFINITELY) {
                        btnDown.setEnabled(false);
                    }
                } else {
                    btnDown.setEnabled(true);
                }
            } else {
                btnAdd.setEnabled(false);
                btnEdit.setEnabled(false);
                btnDel.setEnabled(false);
                btnUp.setEnabled(false);
                btnDown.setEnabled(false);
            }
        } else {
            btnAdd.setEnabled(false);
            btnEdit.setEnabled(true);
            btnDel.setEnabled(false);
            btnUp.setEnabled(false);
            btnDown.setEnabled(false);
        }
        // Runtime mode leaves only Edit enabled, and view mode disables Edit too, whatever the
        // checks above set.
        if (schScheduleData.getViewMode() == SchScheduleData.RUNTIME_MODE || schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE) {
            btnAdd.setEnabled(false);
            btnEdit.setEnabled(true);
            btnDel.setEnabled(false);
            btnUp.setEnabled(false);
            btnDown.setEnabled(false);
            if (schScheduleData.getViewMode() == SchScheduleData.VIEW_MODE) {
                btnEdit.setEnabled(false);
            }
        }
        // Uses the row taken from the selection model. The row index is stored on the phase so the
        // edit action can reopen the same row; this needs a phase list with an entry at that row.
        SchPhaseData ph = (SchPhaseData) data.getListOfPhases().get(row);
        ph.setRowIndex(row);
        schScheduleData.setCurPhaseData(ph);
    }
}
