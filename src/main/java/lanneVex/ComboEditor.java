/*
 * Edits table cells through editable combo boxes that complete as the user types. The editor picks
 * one of the supplied combos by column, using a column layout that depends on isSType. The first
 * time a combo is used, it gets a MyComboUI and listeners, and it is then returned as the editor
 * component. Each caret move makes caretUpdate select the first matching item in the popup list.
 * That item, or one picked with the mouse, becomes newValue, which the table reads through
 * getCellEditorValue once Enter stops editing.
 */
package lanneVex;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.EventObject;
import java.util.HashMap;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.table.TableCellEditor;

class ComboEditor extends AbstractCellEditor implements TableCellEditor,
     CaretListener {


 private JComboBox combo;
 private JTextField tf;
 private MyComboUI comboUi = new MyComboUI();
 /**
  * Holds the value handed back to the table; both the combo's action listener and each caret move
  * set it.
  */
 Object newValue;
 private JComboBox comboGpName;
 private JComboBox comboStype;
 private JComboBox comboUsrProfile;
 private JComboBox comboType;
 private JComboBox comboSessionName;
 private int k;
 private HashMap ht;
 private boolean isSType;

 public ComboEditor(JComboBox comboGpName, JComboBox comboStype,
                    JComboBox comboUsrProfile, JComboBox comboType, JComboBox comboSessionName, HashMap ht, boolean isStype) {
   super();

   this.comboGpName = comboGpName;
   this.comboStype = comboStype;
   this.comboUsrProfile = comboUsrProfile;
   this.comboType = comboType;
   this.comboSessionName = comboSessionName;

   this.ht=ht;
   this.isSType = isStype;
 }

 // Appends a running counter to group names that were already used
 private Object getUniqGroupName(String StrGroupName) {

             if (ht.size()==0) {

                  ht.put(StrGroupName, "1");
             }

             else if(ht.containsKey(StrGroupName))
             {
                 int result = Integer.parseInt(ht.get(StrGroupName).toString());
                 result = result+1;
                 ht.put(StrGroupName, result+"");
                 StrGroupName+="_"+result;
             }
             else {
                  ht.put(StrGroupName, "1");
             }

   return StrGroupName;
 }

 @Override
 public boolean isCellEditable(EventObject eo) {
  return true;
 }

 public boolean shouldSelectCell(EventObject anEvent) {
         return true;
     }

 public Object getCellEditorValue() {
  return newValue;
 }

 @Override
 public Component getTableCellEditorComponent(JTable table , Object value, boolean isSelected, int row, int column) {
  k = column;

        // With isSType there is an extra column 2 for comboStype, so the user profile, type and
        // session columns each sit one place further right.
        if(isSType) {
            if(column == 1)
            {
                 combo = comboGpName;
            }


            else if (column == 2) {
                 combo = comboStype;
            }

            else if (column == 3) {
                combo = comboUsrProfile;
            }

            else if (column == 4) {
                combo = comboType;
            }

            else if (column == 5) {

                // The session column depends on the type in the column to its left. For "URL" it
                // gets a fresh one-item combo holding a prompt, and being new, that combo is given
                // its UI and listeners on every edit.
                if (table.getValueAt(row, column - 1).toString().equals("URL")) {
                    combo = new JComboBox(new Object[]{"<Enter URL value>"});
                }

                else {
                    combo = comboSessionName;
                }
            }
        }
        else {

            if (column == 1) {
                combo = comboGpName;
            }


            else if (column == 2) {
                combo = comboUsrProfile;
            }

            else if (column == 3) {
                combo = comboType;
            }

            else if (column == 4) {

                if (table.getValueAt(row, column - 1).toString().equals("URL")) {
                    combo = new JComboBox(new Object[]{"<Enter URL value>"});
                }

                else {
                    combo = comboSessionName;
                }
            }
        }

  combo.setEditable(true);
  // Each combo gets its own MyComboUI, so that caretUpdate can reach its popup list through
  // getList, and its listeners, once, on its first edit.
  boolean isNewCombo = !(combo.getUI() instanceof MyComboUI);
  if (isNewCombo)
  combo.setUI(new MyComboUI());
  comboUi = (MyComboUI) combo.getUI();
  tf = (JTextField) combo.getEditor().getEditorComponent();
  if (isNewCombo) {
  tf.addCaretListener(this);
        tf.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent ae) {
                // Enter moves focus out and closes the popup before fireEditingStopped, after
                // which the table stores getCellEditorValue into the cell.
                if (ae.getKeyCode() == KeyEvent.VK_ENTER) {

                   tf.transferFocus();
                   combo.hidePopup();

                   fireEditingStopped();

                }
            }
        });

        combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                newValue = combo.getSelectedItem();
            }
        });
  }
        return combo;
 }

 public void caretUpdate(CaretEvent ce) {



  // The popup opens only while the text field is on screen and focused, so a caret move in a
  // hidden or unfocused editor does not open it.
  if (!combo.isPopupVisible() && tf.isShowing() && tf.hasFocus()) {
   combo.showPopup();
  }

  // select the first item that starts with the typed text
  JTextField tt = (JTextField) ce.getSource();
  // Matching is a case-insensitive prefix test. With items "Alpha" and "Beta", typing "be" selects
  // index 1, and empty text matches the first item.
  String item = tt.getText().toLowerCase();
  int index = -1;
  for (int i = 0; i < combo.getItemCount(); i++) {

   String str = ((String) combo.getItemAt(i))
         .toLowerCase();
   if (str.startsWith(item)) {


    index = i;
                  break;
   }
  }

  if (index != -1) {

        comboUi.getList().setSelectedIndex(index);

  }

  else {
   comboUi.getList().clearSelection();

  }
        // When nothing matches, the cleared list yields null, so newValue stays null until an item
        // is chosen.
        newValue = comboUi.getList().getSelectedValue();
 }


}
