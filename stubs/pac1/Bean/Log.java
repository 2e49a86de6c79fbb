/*
 * Stand-in for the maker's logger (not available). Debug lines are written while the config
 * parameter debugFlag is "on", to <tmpdir>/<Config.logFilePrefix>SchDesigner_debug.log. Errors and
 * stack traces go to that file too, and to standard error.
 */
package pac1.Bean;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

public class Log
{
  public static void debugLog(String className, String method, String arg1, String arg2, String msg)
  {
    if ("on".equals(Config.configParams.getProperty("debugFlag")))
      write("DEBUG", className, method, msg, null);
  }

  public static void errorLog(String className, String method, String arg1, String arg2, String msg)
  {
    System.err.println("ERROR " + className + "." + method + ": " + msg);
    write("ERROR", className, method, msg, null);
  }

  public static void stackTraceLog(String className, String method, String arg1, String arg2, String msg, Throwable e)
  {
    System.err.println("ERROR " + className + "." + method + ": " + msg);
    e.printStackTrace();
    write("ERROR", className, method, msg, e);
  }

  private static synchronized void write(String level, String className, String method, String msg, Throwable e)
  {
    File file = new File(System.getProperty("java.io.tmpdir"), Config.logFilePrefix + "SchDesigner_debug.log");
    try (PrintWriter out = new PrintWriter(new FileWriter(file, true)))
    {
      out.println(new Date() + " " + level + " " + className + "." + method + ": " + msg);
      if (e != null)
        e.printStackTrace(out);
    }
    catch (Exception ex)
    {
      System.err.println("Cannot write log file " + file + ": " + ex);
    }
  }
}
