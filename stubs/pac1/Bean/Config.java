/*
 * Stand-in for the maker's configuration class (not available): it keeps the parameters the
 * applet hands in, by name, for Log to read.
 */
package pac1.Bean;

import java.util.Properties;

public class Config
{
  /** Prefix of the log file names. */
  public static String logFilePrefix = "";

  static Properties configParams = new Properties();

  public static void addConfigParam(String name, String value)
  {
    configParams.setProperty(name, value);
  }
}
