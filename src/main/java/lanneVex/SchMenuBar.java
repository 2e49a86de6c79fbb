/*
 * Builds the File and Edit menus of a schedule window's menu bar and handles every click on them
 * in one listener. Each item is made by createMenuItem, which uses the visible label as the action
 * command. actionPerformed therefore dispatches by comparing label strings and hands the shared
 * SchScheduleData to a SchUtility handler. The item fields are filled only when createMenu runs.
 */
package lanneVex;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import pac1.Bean.Log;
import pac1.Bean.NSColor;

public class SchMenuBar implements ActionListener
{
  /**
   * Tag passed to Log.debugLog so log lines name this class.
   */
  private String className = "SchMenuBar";

  private JMenuItem itemFileSave;
  private JMenuItem itemFileClose;
  private JMenuItem itemFileStart;

  private JMenuItem itemEditGlobalSetting;
  private JMenuItem itemEditEditServer;
  private JMenuItem itemEditUserProfile;
  private JMenuItem itemEditGroupBasedSetting;

  /**
   * One SchUtility instance serves every menu action for the life of this object.
   */
  private SchUtility util = new SchUtility();

  private SchScheduleData schScheduleData;

  public SchMenuBar(SchScheduleData schScheduleData)
  {
    this.schScheduleData = schScheduleData;
  }

  /**
   * Registers this object as the listener and sets the action command to the label text. Renaming
   * a label without changing the matching string in actionPerformed leaves that item doing
   * nothing. Font, accelerator, tooltip and enabled state are applied exactly as passed.
   */
  private JMenuItem createMenuItem(String text, String toolTip, KeyStroke acc, boolean enable, ImageIcon icon, Font font)
  {
    JMenuItem newItem;

    // A null icon selects the text-only constructor.
    if (icon == null)
      newItem = new JMenuItem(text);
    else
      newItem = new JMenuItem(text, icon);

    newItem.addActionListener(this);
    newItem.setActionCommand(text);
    newItem.setFont(font);
    newItem.setAccelerator(acc);
    newItem.setToolTipText(toolTip);
    newItem.setEnabled(enable);

    return newItem;
  }

  /**
   * Returns one top-level JMenu with the given font and keyboard mnemonic; createMenu adds these
   * menus to the real JMenuBar.
   */
  private JMenu createMenuBar(String text, int mnemonic, Font font)
  {
    JMenu menu = new JMenu(text);
    menu.setFont(font);
    menu.setMnemonic(mnemonic);
    return menu;
  }

  private JMenu createFileMenu()
  {
    Font font = NSColor.menuBarFont();
    JMenu menu = createMenuBar("File", KeyEvent.VK_F, font);
    // Save and Start are off in view modes 1 and 2, where the scenario is read-only.
    boolean isEditMode = schScheduleData.getViewMode() != SchScheduleData.RUNTIME_MODE && schScheduleData.getViewMode() != SchScheduleData.VIEW_MODE;

    // Ctrl+S here and Alt+S on Server Settings use the same key and differ only by modifier.
    itemFileSave = createMenuItem("Save", "Save scenario", KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK), isEditMode, null, font);
    menu.add(itemFileSave);

    itemFileStart = createMenuItem("Start", "Start scenario", KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.ALT_MASK), isEditMode, null, font);
    menu.add(itemFileStart);

    menu.addSeparator();

    // The label, and so the action command, is "Exit", which actionPerformed sends to eventClose.
    itemFileClose = createMenuItem("Exit", "Close window", KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.ALT_MASK), true, null, font);
    menu.add(itemFileClose);

    return menu;
  }

  private JMenu createEditMenu()
  {
    Font font = NSColor.menuBarFont();
    JMenu menu = createMenuBar("Edit", KeyEvent.VK_E, font);

    // Global Settings and Group Based Settings share the G key, told apart by Ctrl versus Alt.
    itemEditGlobalSetting = createMenuItem("Global Settings", "Edit Global Settings", KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK), true, null, font);
    menu.add(itemEditGlobalSetting);

    itemEditGroupBasedSetting = createMenuItem("Group Based Settings", "Edit Group Based Settings", KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.ALT_MASK), true, null, font);
    menu.add(itemEditGroupBasedSetting);

    itemEditEditServer = createMenuItem("Server Settings", "Edit Server Settings", KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.ALT_MASK), true, null, font);
    menu.add(itemEditEditServer);

    itemEditUserProfile = createMenuItem("User Profile Settings", "Edit User Profile Settings", KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.ALT_MASK), true, null, font);
    menu.add(itemEditUserProfile);

    return menu;
  }

  /**
   * Each call builds fresh menus and reassigns the item fields, so those fields point at the items
   * of the most recent bar.
   */
  public JMenuBar createMenu()
  {
      Log.debugLog(className, "createMenu", "", "", "Method Called");

    JMenuBar menu = new JMenuBar();
    menu.setBackground(NSColor.leftPanelcolor());
    menu.add(createFileMenu());
    menu.add(createEditMenu());

    return menu;
  }

  /**
   * A command that matches no label falls through and is ignored. Each Edit item passes its own
   * section key to eventEditScenaio; for example, "Server Settings" becomes "EditServer".
   */
  public void actionPerformed(ActionEvent evt)
  {
    String action = evt.getActionCommand();

    if (action.equals("Save"))
      util.eventSaveScenario(schScheduleData);
    else if (action.equals("Exit"))
      util.eventClose(schScheduleData);
    else if (action.equals("Start"))
      util.eventStart(schScheduleData);
    else if (action.equals("Global Settings"))
      util.eventEditScenaio(schScheduleData, "GlobalSetting");
    else if (action.equals("Server Settings"))
      util.eventEditScenaio(schScheduleData, "EditServer");
    else if (action.equals("User Profile Settings"))
      util.eventEditScenaio(schScheduleData, "UserProfile");
    else if (action.equals("Group Based Settings"))
      util.eventEditScenaio(schScheduleData, "GroupBasedSetting");
  }
}
