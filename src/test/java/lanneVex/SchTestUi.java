/*
 * Helpers that drive Swing as a user would. click() and later() queue work on the event thread and
 * then sync, while dialog() and answer() poll Window.getWindows from the test thread, so a modal
 * dialog opened by a click can be found and dismissed. Component search walks the tree depth-first
 * by type, matching text, tool tip or action command. trapExit/releaseExit and keepPrinted/printed
 * must be used in pairs, because they swap the JVM-wide security manager and System.out.
 */
package lanneVex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import host.AppletContainer;

/**
 * Drives the program's windows as a user does: clicks go to the event thread without waiting, and
 * the dialogs they open are found and answered from the test thread, so no test waits on one.
 */
class SchTestUi
{
  /** Exit statuses asked for while exits are trapped. */
  static List<Integer> exits = new ArrayList<Integer>();

  private static PrintStream stdout;
  private static ByteArrayOutputStream printed;

  /** Opens the applet in the applet container, on the test server's data. */
  static SchMain open(SchTestServer server, String... params) throws Exception
  {
    SchMain applet = AppletContainer.open(params, server.codeBase);
    sync();
    return applet;
  }

  static void closeAll() throws Exception
  {
    // Runs queued events first, so any window they open is disposed as well.
    sync();
    for (Window window : Window.getWindows())
      window.dispose();
  }

  /** Waits until the event thread has handled what is queued. */
  static void sync() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** Runs the action on the event thread, as a click does, without waiting for it to end. */
  static void later(Runnable action) throws Exception
  {
    SwingUtilities.invokeLater(action);
    // The empty invokeAndWait runs after the action has started; if the action opens a modal
    // dialog, that dialog's own event loop still runs it, so this returns while the dialog is up.
    sync();
  }

  static void click(Container container, String text) throws Exception
  {
    AbstractButton button = find(container, AbstractButton.class, text);
    later(button::doClick);
  }

  /** Double-clicks the component, as the mouse does. */
  static void doubleClick(Component component, int x, int y) throws Exception
  {
    // The event has a click count of 2 at (x, y) in the component's coordinates and is dispatched
    // directly, with no press or release before it.
    later(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 2, false, MouseEvent.BUTTON1)));
  }

  /** The component of that type whose text, tool tip or action command is text (any, for null). */
  static <T extends Component> T find(Container container, Class<T> type, String text)
  {
    for (Component c : container.getComponents())
    {
      // Only showing components match, and the first match in depth-first order wins; when text is
      // given, a component of the type must be a JComponent for the tool tip check.
      if (type.isInstance(c) && c.isShowing() && (text == null || text.equals(textOf(c)) || text.equals(((javax.swing.JComponent) c).getToolTipText())
          || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getActionCommand()))))
        return type.cast(c);
      if (c instanceof Container)
      {
        T found = find((Container) c, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** Every showing component of that type, in order. */
  static <T extends Component> List<T> findAll(Container container, Class<T> type)
  {
    List<T> all = new ArrayList<T>();
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c) && c.isShowing())
        all.add(type.cast(c));
      if (c instanceof Container)
        all.addAll(findAll((Container) c, type));
    }
    return all;
  }

  private static String textOf(Component c)
  {
    if (c instanceof AbstractButton)
      return ((AbstractButton) c).getText();
    if (c instanceof JLabel)
      return ((JLabel) c).getText();
    if (c instanceof JTextComponent)
      return ((JTextComponent) c).getText();
    return null;
  }

  /** All the texts shown in the container. */
  static String texts(Container container)
  {
    StringBuilder all = new StringBuilder();
    for (Component c : container.getComponents())
    {
      if (textOf(c) != null)
        all.append(textOf(c)).append('\n');
      if (c instanceof Container)
        all.append(texts((Container) c));
    }
    return all.toString();
  }

  /** Waits for the showing dialog whose title or text holds text. */
  static JDialog dialog(String text) throws Exception
  {
    // Polls every 50 ms for 200 tries, about 10 s, and then fails; String.valueOf keeps a dialog
    // with no title from throwing.
    for (int tries = 0; tries < 200; tries++)
    {
      for (Window window : Window.getWindows())
        if (window instanceof JDialog && window.isShowing() && (String.valueOf(((JDialog) window).getTitle()).contains(text) || texts(window).contains(text)))
          return (JDialog) window;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog showing '" + text + "'");
  }

  /** Answers the dialog that shows text with its button, and waits for it to close. */
  static void answer(String text, String button) throws Exception
  {
    JDialog dialog = dialog(text);
    click(dialog, button);
    // Waits up to about 10 s for the dialog to close, so the next step sees the state its button
    // produced; it does not fail if the dialog stays open.
    for (int tries = 0; tries < 200 && dialog.isShowing(); tries++)
      Thread.sleep(50);
  }

  /** From now on System.exit only records its status and throws a SecurityException. */
  static void trapExit()
  {
    exits.clear();
    // checkPermission allows everything, so only exits are affected; the SecurityException unwinds
    // the thread that called System.exit.
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(Permission perm)
      {
      }

      public void checkExit(int status)
      {
        exits.add(status);
        throw new SecurityException("exit " + status);
      }
    });
  }

  static void releaseExit()
  {
    System.setSecurityManager(null);
  }

  /** Waits until the program asked to exit. */
  static int exitStatus() throws Exception
  {
    for (int tries = 0; tries < 200 && exits.isEmpty(); tries++)
      Thread.sleep(50);
    // If no exit is recorded within about 10 s, exits.get(0) throws IndexOutOfBoundsException.
    return exits.get(0);
  }

  /** Keeps what is printed on standard output from now on. */
  static void keepPrinted()
  {
    // Autoflush sends each println to the buffer at once; printed() puts back the stream saved
    // here.
    stdout = System.out;
    printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
  }

  static String printed()
  {
    System.setOut(stdout);
    return printed.toString();
  }
}
