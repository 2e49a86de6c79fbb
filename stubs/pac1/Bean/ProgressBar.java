/*
 * Stand-in for the maker's progress window (not available): a small undecorated window that shows
 * the message set by setLabelMsg, with an indeterminate bar.
 */
package pac1.Bean;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

public class ProgressBar extends JWindow
{
  private JLabel label;

  public ProgressBar(Frame owner, int max, String msg)
  {
    super(owner);
    label = new JLabel(msg);
    label.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    JProgressBar bar = new JProgressBar();
    bar.setIndeterminate(max < 0);
    if (max >= 0)
      bar.setMaximum(max);
    getContentPane().add(label, BorderLayout.CENTER);
    getContentPane().add(bar, BorderLayout.SOUTH);
    setSize(360, 70);
    setLocationRelativeTo(null);
  }

  public void setLabelMsg(String msg)
  {
    label.setText(msg);
  }
}
