/*
 * Lets a table header show components: the header value itself is cast to JComponent and drawn, so
 * every header value must be a JComponent.
 */
package lanneVex;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class JComponentTableHeaderRenderer implements TableCellRenderer {
     public Component getTableCellRendererComponent(JTable table, Object value,
                                                    boolean isSelected, boolean hasFocus, int row, int column) {
          return ((JComponent)value);
     }
}
