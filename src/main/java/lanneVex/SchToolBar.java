/*
 * Builds a non-floating toolbar holding a single Save button and routes that button's clicks to
 * SchUtility actions on the shared schedule data. makeNavigationButton registers this object as
 * the listener and stores the description as the action command, which actionPerformed then
 * matches to pick the handler.
 */
package lanneVex;

import com.cavisson.netstorm.gui.java.client.common.ClientUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

import pac1.Bean.Log;

public class SchToolBar implements ActionListener
{
	private String className = "SchToolBar";
	private JButton btnSave;
	private JButton btnStart;
	private JButton btnClose;
	private SchUtility util = new SchUtility();
	private SchScheduleData scheduleData;
	
	public SchToolBar(SchScheduleData scheduleData)
	{
		this.scheduleData = scheduleData;
	}
	
	public JToolBar createToolBar() 
	{
		Log.debugLog(className, "createToolBar", "", "", "Method Called");
		JToolBar toolBar = new JToolBar();
	    
	    // Designing JToolBar
	    toolBar.setFloatable(false);
	    toolBar.setRollover(true);
	    btnSave = makeNavigationButton("save.png", "Save", "Save scenario", true);
	    toolBar.add(btnSave);
	    
	    return toolBar;
	}
	
	/**
	 * The desc argument becomes the action command, so it must match one of the strings tested in
	 * actionPerformed.
	 */
	protected JButton makeNavigationButton(String imagePath,
										   String desc,
										   String toolTipText,
										   boolean status) 
    {
    	ImageIcon imgIcon = ClientUtils.getImgIconFromJar(imagePath);
    	//Create and initialize the button.
    	JButton button = new JButton();
    	button.setActionCommand(desc);
    	button.setToolTipText(toolTipText);
    	button.addActionListener(this);
    	button.setIcon(imgIcon);
    	button.setEnabled(status);
    	return button;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// A fresh SchUtility serves each click; "Save" reaches eventSaveScenario, and an unknown
		// command does nothing.
		String cmd = e.getActionCommand();
		SchUtility schUtilObj = new SchUtility();
		if (cmd.equals("Start"))
		{
			schUtilObj.eventStart(scheduleData);
		}
		
		if (cmd.equals("Save"))
		{
			schUtilObj.eventSaveScenario(scheduleData);
		}
		
		else if (cmd.equals("Close"))
		{
			schUtilObj.eventClose(scheduleData);
		}
	}
}
