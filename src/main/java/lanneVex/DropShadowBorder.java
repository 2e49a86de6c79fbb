/*
 * Paints a Swing border: a solid line lineWidth pixels thick, with a fading drop shadow shadowSize
 * pixels wide outside it on each chosen side. getBorderInsets reserves the line on every side and
 * the shadow only where its flag is set. paintBorder reuses those insets to place everything, and
 * it draws the shadow rings before the line so the line covers their inner edge.
 */
package lanneVex;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border with a line of lineWidth and a shadow of shadowSize on the chosen sides. The shadow fades
 * out from shadowOpacity; cornerSize rounds the line's corners.
 */
public class DropShadowBorder extends AbstractBorder
{
  private Color lineColor;
  private int lineWidth;
  private int shadowSize;
  private float shadowOpacity;
  private int cornerSize;
  private boolean showTopShadow, showLeftShadow, showBottomShadow, showRightShadow;

  public DropShadowBorder(Color lineColor, int lineWidth, Integer shadowSize, float shadowOpacity, int cornerSize, boolean showTopShadow, boolean showLeftShadow, boolean showBottomShadow, boolean showRightShadow)
  {
    this.lineColor = lineColor;
    this.lineWidth = lineWidth;
    this.shadowSize = shadowSize.intValue();
    this.shadowOpacity = shadowOpacity;
    this.cornerSize = cornerSize;
    this.showTopShadow = showTopShadow;
    this.showLeftShadow = showLeftShadow;
    this.showBottomShadow = showBottomShadow;
    this.showRightShadow = showRightShadow;
  }

  public Insets getBorderInsets(Component c)
  {
    // Example: lineWidth 1, shadowSize 4, with the top and right shadows only, gives top 5, left
    // 1, bottom 1, right 5.
    return new Insets(lineWidth + (showTopShadow ? shadowSize : 0), lineWidth + (showLeftShadow ? shadowSize : 0), lineWidth + (showBottomShadow ? shadowSize : 0), lineWidth + (showRightShadow ? shadowSize : 0));
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    Insets in = getBorderInsets(c);
    // Each shadow ring is one pixel wide and fainter than the one inside it.
    for (int i = 0; i < shadowSize; i++)
    {
      // With shadowSize 0 the loop never runs, so there is no division by zero. A shadowOpacity
      // above 1 pushes alpha past 255, and then new Color throws. Example: opacity 0.5 and size 4
      // give 127 for the inner ring and 31 for the outer one.
      int alpha = (int) (255 * shadowOpacity * (shadowSize - i) / shadowSize);
      g.setColor(new Color(0, 0, 0, alpha));
      int left = x + in.left - lineWidth - (showLeftShadow ? i + 1 : 0);
      int top = y + in.top - lineWidth - (showTopShadow ? i + 1 : 0);
      // On a side without shadow, the ring falls onto the line's outer edge; the -1 matches the
      // line's width - 1. The line drawn afterwards hides it there, unless lineColor is null.
      int right = x + width - in.right + lineWidth + (showRightShadow ? i : -1);
      int bottom = y + height - in.bottom + lineWidth + (showBottomShadow ? i : -1);
      g.drawRoundRect(left, top, right - left, bottom - top, cornerSize, cornerSize);
    }
    if (lineColor != null)
    {
      g.setColor(lineColor);
      for (int i = 0; i < lineWidth; i++)
        g.drawRoundRect(x + in.left - lineWidth + i, y + in.top - lineWidth + i, width - in.left - in.right + 2 * (lineWidth - i) - 1, height - in.top - in.bottom + 2 * (lineWidth - i) - 1, cornerSize, cornerSize);
    }
  }
}
