/*
 * Renders table cells with the label that DefaultTableCellRenderer builds, centred, and with the
 * cell's own text as its tooltip, so values too wide for the column can still be read by hovering.
 */
package lanneVex;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class ColumnRenderer extends DefaultTableCellRenderer {
    JCheckBox checkBox = new JCheckBox();
    public ColumnRenderer( ) {
    }
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus , int row, int column) {
        JLabel renderer = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        renderer.setHorizontalAlignment(JLabel.CENTER);
        renderer.setToolTipText(renderer.getText());
        return(renderer);
    }
}
