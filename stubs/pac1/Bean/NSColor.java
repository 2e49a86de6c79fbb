/*
 * Stand-in for the maker's colour and font table (not available): plain colours and fonts for the
 * panels, tables and menus, and a distinct colour per graph series.
 */
package pac1.Bean;

import java.awt.Color;
import java.awt.Font;

public class NSColor
{
  private static final Color[] LINE_COLORS = {Color.BLUE, new Color(0, 150, 0), Color.MAGENTA, Color.ORANGE,
      new Color(0, 160, 160), new Color(140, 70, 20), Color.DARK_GRAY, new Color(120, 0, 200), Color.PINK, new Color(128, 128, 0)};

  public static Color leftPanelcolor() { return Color.WHITE; }
  public static Color rightPanelcolor() { return new Color(230, 236, 245); }
  public static Color upperPanelcolor() { return new Color(60, 121, 200); }
  public static Color tableHeaderColor() { return new Color(60, 121, 200); }
  public static Color tableHeaderFgColor() { return Color.WHITE; }
  public static Color ltableEvenrowcolor() { return Color.WHITE; }
  public static Color ltableOddrowcolor() { return new Color(235, 241, 250); }

  /** Colour of series i; after the table's end the colours come round again, darker. */
  public static Color lineColor(int i)
  {
    Color color = LINE_COLORS[i % LINE_COLORS.length];
    for (int round = i / LINE_COLORS.length; round > 0; round--)
      color = color.darker();
    return color;
  }

  public static Font mediumFont() { return new Font("Dialog", Font.BOLD, 12); }
  public static Font mediumPlainFont() { return new Font("Dialog", Font.PLAIN, 12); }
  public static Font menuBarFont() { return new Font("Dialog", Font.PLAIN, 12); }
}
