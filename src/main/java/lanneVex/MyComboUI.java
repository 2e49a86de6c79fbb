package lanneVex;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Combo box UI that exposes its popup list.
 */
class MyComboUI extends BasicComboBoxUI {
 /**
  * listBox is the popup list. ComboEditor moves its selection while the user types.
  */
 public JList getList() {
  return listBox;
 }
}
