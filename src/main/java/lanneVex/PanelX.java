/*
 * Builds a bordered panel that wraps given content and can put a gradient title bar above it. The
 * constructor only stores the title and whether to show the bar. createPanleWithTitleBar then
 * assembles the parts, creates the title label and returns this panel itself.
 */
package lanneVex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Panel with an optional gradient title bar.
 */
public class PanelX extends JPanel
{
    JLabel lab;
    boolean isTitle;
    String title;
    public PanelX(String title,boolean isTitle)
    {
        this.title=title;
        this.isTitle=isTitle;
    }

    /**
     * Call this only after createPanleWithTitleBar, which creates lab; the two leading spaces
     * match the label's first text.
     */
    public void setTitle(String title)
    {
        lab.setText("  "+title);
    }
    public PanelX createPanleWithTitleBar(JComponent contentPanel)
    {
         JPanel panel=new JPanel(new BorderLayout());

        panel.add(contentPanel);

        JPanel paneljn=new JPanel(new BorderLayout(20,20))
        {
            protected void paintComponent(Graphics g) {
                {
                    Graphics2D g2d=(Graphics2D)g;
                    Rectangle r=this.getBounds();
                    Color c1=new Color(60,121,200);
                    Color c2=new Color(198,211,247);
                    // The gradient runs from (200,0) to the bottom-right corner, so the left part
                    // of the bar stays solid dark blue and it lightens toward the right.
                    g2d.setPaint(new GradientPaint(200,0,c1,r.width,r.height,c2));
                    g2d.fillRect(0,0,r.width,r.height);
                }
            }

            @Override
            public boolean isOpaque() {
                return true;
            }
        };

        paneljn.setPreferredSize(new Dimension(50,20));
        lab=new JLabel("  "+title);
        lab.setForeground(Color.WHITE);
        paneljn.add(lab,"West");
        paneljn.add(new JLabel(""));

         // The bar and its label are built even without isTitle, so setTitle still works; only
         // adding the bar to the layout is skipped.
         if(isTitle)
             panel.add(paneljn,"North");
        setBorder(new DropShadowBorder(UIManager.getColor("Control"), 0, new Integer(8), 0.5f, 12, false, true, true, true));
        setLayout(new BorderLayout(8,8));
         add(panel);
        return this;
    }
}
