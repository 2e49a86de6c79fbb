/*
 * Stand-in for the client of the scenario server (the server runs load tests on other machines and
 * is not rebuilt here). It does the server's file work for real, on a data folder resolved from the
 * code base and the servlet path: the folder one level above the code base. That folder holds
 *   scenarios/<proj>/<subproj>/<name>.conf  one keyword record a line, "#" lines skipped
 *   scripts/<proj>/<subproj>/<script>/      one folder a script
 *   generators.dat                          the generator table that nc_admin -o show prints
 *   controller.dat                          optional: "<controller type> <external controller info>"
 */
package pacServletClient;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

import pac1.Bean.FileBean;
import pac1.Bean.rptUtilsBean;

public class ServletReport
{
  private FileBean fileBean = new FileBean("server");

  private File getRoot(URL codeBase, String servletPath) throws Exception
  {
    return new File(new URL(codeBase, servletPath).toURI()).getParentFile();
  }

  private File getScenarioFile(URL codeBase, String servletPath, String scenName) throws Exception
  {
    return new File(getRoot(codeBase, servletPath), "scenarios/" + scenName + ".conf");
  }

  /** The scenario's keyword records, or null with the reason in errBuff. */
  public Object readScenario(URL codeBase, String servletPath, String scenName, boolean isEditable, int viewMode, String user, StringBuffer errBuff)
  {
    try
    {
      File file = getScenarioFile(codeBase, servletPath, scenName);
      if (!file.isFile())
      {
        errBuff.append("Scenario '" + scenName + "' not found.");
        return null;
      }
      Properties prop = new Properties();
      for (String line : Files.readAllLines(file.toPath()))
      {
        line = line.trim();
        if (line.length() == 0 || line.startsWith("#"))
          continue;
        String[] keyRec = line.split("\\s+", 2);
        fileBean.addKeywordRecordToBottom(prop, keyRec[0], keyRec.length > 1 ? keyRec[1] : "");
      }
      return prop;
    }
    catch (Exception e)
    {
      errBuff.append("Error in reading scenario '" + scenName + "': " + e);
      return null;
    }
  }

  /** Writes the records back as keyword lines, keywords in name order. */
  public Boolean saveScenario(URL codeBase, String servletPath, Properties prop, String scenName, String user, boolean isAutoSave, StringBuffer errBuff)
  {
    try (PrintWriter out = new PrintWriter(getScenarioFile(codeBase, servletPath, scenName)))
    {
      for (String keyword : new TreeSet<String>(prop.stringPropertyNames()))
        for (String record : rptUtilsBean.split(prop.getProperty(keyword), "|"))
          out.println(keyword + " " + record.trim());
      if (out.checkError())
        throw new Exception("write failed");
      return Boolean.TRUE;
    }
    catch (Exception e)
    {
      errBuff.append("Error in saving scenario '" + scenName + "': " + e);
      return null;
    }
  }

  /** Output lines of a server command; a failure gives its message, then a last line "ERROR". */
  public Vector runCmd(URL codeBase, String servletPath, String cmd, String args, String arg5, int arg6, String user, Object arg8, StringBuffer errBuff)
  {
    Vector lines = new Vector();
    try
    {
      File root = getRoot(codeBase, servletPath);
      String[] argv = args.trim().split("\\s+");
      if (cmd.equals("nsu_show_scripts") && argv.length == 2 && argv[0].equals("-p"))
      {
        File dir = new File(root, "scripts/" + argv[1]);
        String[] scripts = dir.list();
        if (scripts == null)
          return error(lines, "Project/sub project '" + argv[1] + "' not found.");
        Arrays.sort(scripts);
        lines.add("Project|SubProject|ScriptName");
        String[] projSub = argv[1].split("/");
        for (String script : scripts)
          if (new File(dir, script).isDirectory())
            lines.add(projSub[0] + "|" + projSub[1] + "|" + script);
      }
      else if (cmd.equals("nc_admin") && args.trim().equals("-o show"))
        lines.addAll(Files.readAllLines(new File(root, "generators.dat").toPath()));
      else
        return error(lines, "Unknown command '" + cmd + " " + args + "'.");
    }
    catch (Exception e)
    {
      return error(lines, cmd + " failed: " + e);
    }
    return lines;
  }

  private Vector error(Vector lines, String msg)
  {
    lines.clear();
    lines.add(msg);
    lines.add("ERROR");
    return lines;
  }

  /** [controller type, external controller info] from controller.dat, or null when there is none. */
  public ArrayList getControllerTypeAndExternalControllerInfo(URL codeBase, String servletPath, StringBuffer errBuff)
  {
    try
    {
      File file = new File(getRoot(codeBase, servletPath), "controller.dat");
      if (!file.isFile())
        return null;
      return new ArrayList(Arrays.asList(new String(Files.readAllBytes(file.toPath())).trim().split("\\s+", 2)));
    }
    catch (Exception e)
    {
      errBuff.append(e.toString());
      return null;
    }
  }

  /**
   * Plays the running test taking run-time changes: each "KEYWORD record" line goes into the
   * stored scenario, which is saved. SCHEDULE records are added at the bottom (readers merge them
   * with FileBean.mergeRTCChangesInScheduleKeyword); an SGRP record replaces the record of its
   * group; any other keyword takes the new record as its value. Returns {status, message, the
   * updated properties (null on failure)}.
   */
  public Object[] applyRunTimeChanges(URL codeBase, String servletPath, String[] keywordLines, String user, String testRun, String scenName, boolean arg7, String arg8, String arg9, String arg10, StringBuffer outBuff)
  {
    StringBuffer errBuff = new StringBuffer();
    Properties prop = (Properties) readScenario(codeBase, servletPath, scenName, false, 2, user, errBuff);
    if (prop == null)
      return new Object[] {Boolean.FALSE, errBuff.toString(), null};
    StringBuffer msg = new StringBuffer("Run time changes applied to test run " + testRun + ":\n");
    for (String line : keywordLines)
    {
      String[] keyRec = line.trim().split("\\s+", 2);
      String record = keyRec.length > 1 ? keyRec[1] : "";
      String[] records = rptUtilsBean.split(prop.getProperty(keyRec[0], ""), "|");
      int at = -1;
      for (int i = 0; keyRec[0].equals("SGRP") && i < records.length; i++)
        if (records[i].trim().split("\\s+")[0].equals(record.split("\\s+")[0]))
          at = i;
      if (at >= 0)
      {
        records[at] = record;
        prop.setProperty("SGRP", String.join("|", records));
      }
      else if (keyRec[0].equals("SGRP") || keyRec[0].equals("SCHEDULE"))
        fileBean.addKeywordRecordToBottom(prop, keyRec[0], record);
      else
        prop.setProperty(keyRec[0], record);
      msg.append(line).append("\n");
    }
    if (saveScenario(codeBase, servletPath, prop, scenName, user, false, errBuff) == null)
      return new Object[] {Boolean.FALSE, errBuff.toString(), null};
    outBuff.append(msg);
    return new Object[] {Boolean.TRUE, msg.toString(), prop};
  }
}
