/*
 * Stand-in for the maker's report utilities (not available): the string helpers the applet calls.
 */
package pac1.Bean;

import java.util.ArrayList;
import java.util.Vector;

public class rptUtilsBean
{
  /** Splits s at every delim (taken literally); empty fields are kept. */
  public static String[] split(String s, String delim)
  {
    ArrayList<String> fields = new ArrayList<String>();
    int start = 0, at;
    while ((at = s.indexOf(delim, start)) >= 0)
    {
      fields.add(s.substring(start, at));
      start = at + delim.length();
    }
    fields.add(s.substring(start));
    return fields.toArray(new String[0]);
  }

  /** Replaces every occurrence of from (taken literally) by to. */
  public static String replace(String s, String from, String to)
  {
    return s.replace(from, to);
  }

  /** The fields of each line (one line a Vector element), split at colDelim. */
  public static String[][] getRecFlds(Vector lines, String lineDelim, String unused, String colDelim)
  {
    if (lines == null)
      return null;
    String[][] recs = new String[lines.size()][];
    for (int i = 0; i < recs.length; i++)
      recs[i] = split(lines.get(i).toString(), colDelim);
    return recs;
  }

  /** "HH:MM:SS" to milliseconds; a missing hour or minute field counts as 0. */
  public static long convStrToMilliSec(String time)
  {
    String[] parts = split(time.trim(), ":");
    long msec = 0;
    for (String part : parts)
      msec = msec * 60 + Long.parseLong(part.trim());
    return msec * 1000;
  }
}
