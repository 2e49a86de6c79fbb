/*
 * Stand-in for the browser's applet container (none exists for this JDK). It hands the applet its
 * parameters (name=value arguments), a file: code base in the sample server data
 * (stubs/server/applet/; the serverData system property names another data folder), and a context whose showDocument
 * prints the page the browser would open. It calls init() and start() on the event thread, and on
 * window close stop() and destroy().
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import lanneVex.SchMain;

public class AppletContainer implements AppletStub, AppletContext
{
  private Map<String, String> params = new HashMap<String, String>();
  private URL codeBase;
  private Applet applet;

  public AppletContainer(String[] args, URL codeBase)
  {
    for (String arg : args)
      params.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    this.codeBase = codeBase;
  }

  public static void main(String[] args) throws Exception
  {
    open(args, serverCodeBase());
  }

  /** The code base in the server data: stubs/server/applet/, or applet/ in the serverData folder. */
  static URL serverCodeBase() throws Exception
  {
    return new URL(new File(System.getProperty("serverData", "stubs/server")).getAbsoluteFile().toURI().toURL(), "applet/");
  }

  /** Shows the applet in a frame and starts it, as a browser does with a page's applet. */
  public static SchMain open(String[] args, URL codeBase) throws Exception
  {
    final SchMain applet = new SchMain();
    AppletContainer container = new AppletContainer(args, codeBase);
    container.applet = applet;
    applet.setStub(container);

    JFrame frame = new JFrame("Scenario Schedule Designer");
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        applet.stop();
        applet.destroy();
      }
    });
    frame.getContentPane().add(applet);
    frame.setSize(1200, 800);
    frame.setVisible(true);

    // Built and filled on the event thread, so no chart is changed while it paints
    SwingUtilities.invokeAndWait(() -> { applet.init(); applet.start(); frame.validate(); });
    return applet;
  }

  // AppletStub
  public boolean isActive() { return true; }
  /**
   * This returns the code base; in a browser, the document base is the URL of the page that holds
   * the applet.
   */
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return params.get(name); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  // AppletContext: the browser's part
  public void showDocument(URL url, String target)
  {
    System.out.println("showDocument: " + url + " target=" + target);
  }

  public void showDocument(URL url) { showDocument(url, "_self"); }
  public void showStatus(String status) { System.out.println("status: " + status); }
  /**
   * This always gives null, where a browser's context loads and returns the clip.
   */
  public AudioClip getAudioClip(URL url) { return null; }
  public Image getImage(URL url) { return java.awt.Toolkit.getDefaultToolkit().getImage(url); }
  public Applet getApplet(String name) { return applet; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singletonList(applet)); }
  /**
   * Streams are dropped here, whereas a browser's context keeps them by key for getStream.
   */
  public void setStream(String key, InputStream stream) { }
  /**
   * This always gives null, because setStream stores nothing.
   */
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.<String>emptyList().iterator(); }
}
