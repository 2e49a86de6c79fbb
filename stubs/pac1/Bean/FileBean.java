/*
 * Stand-in for the maker's scenario keyword store (not available). A scenario is kept in a
 * Properties: key = keyword, value = that keyword's records joined by "|"; a record's fields are
 * separated by white space.
 *
 * makeScenarioBaseSchedule: what the maker's version does could not be worked out from its one
 * caller, so it leaves the properties as they are.
 */
package pac1.Bean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Properties;

public class FileBean
{
  public FileBean(String name)
  {
  }

  /** The records of a keyword; none for an absent or empty keyword. */
  private static String[] getRecords(Properties prop, String keyword)
  {
    String value = prop.getProperty(keyword);
    if (value == null || value.trim().length() == 0)
      return new String[0];
    return rptUtilsBean.split(value, "|");
  }

  /** Each record of the keyword split into its fields; null when the keyword has no record. */
  public String[][] getKeywordRecordFields(Properties prop, String keyword, String arg1, String arg2)
  {
    String[] records = getRecords(prop, keyword);
    if (records.length == 0)
      return null;
    String[][] fields = new String[records.length][];
    for (int i = 0; i < records.length; i++)
      fields[i] = records[i].trim().split("\\s+");
    return fields;
  }

  /** The field at index field of every record of the keywords ("A|B|C"), each value once. */
  public String[] getKeywordRecordOneField(Properties prop, String keywords, String arg1, String arg2, String field)
  {
    int index = Integer.parseInt(field);
    LinkedHashSet<String> values = new LinkedHashSet<String>();
    for (String keyword : rptUtilsBean.split(keywords, "|"))
    {
      String[][] fields = getKeywordRecordFields(prop, keyword, arg1, arg2);
      for (int i = 0; fields != null && i < fields.length; i++)
        if (index < fields[i].length)
          values.add(fields[i][index]);
    }
    return values.toArray(new String[0]);
  }

  /** Removes the keywords ("A|B|C") and all their records. */
  public void deleteKeywordRecords(Properties prop, String keywords, String arg1, String arg2)
  {
    for (String keyword : rptUtilsBean.split(keywords, "|"))
      prop.remove(keyword);
  }

  public void addKeywordRecordToBottom(Properties prop, String keyword, String record)
  {
    String value = prop.getProperty(keyword);
    prop.setProperty(keyword, (value == null || value.length() == 0) ? record : value + "|" + record);
  }

  /**
   * Run-time changes add SCHEDULE records at the bottom. This returns the SCHEDULE value in which
   * a later record for the same group and phase name replaces the earlier one, in its place; null
   * when there is no SCHEDULE record.
   */
  public static String mergeRTCChangesInScheduleKeyword(Properties prop)
  {
    String[] records = getRecords(prop, "SCHEDULE");
    if (records.length == 0)
      return null;
    ArrayList<String> keys = new ArrayList<String>();
    ArrayList<String> merged = new ArrayList<String>();
    for (String record : records)
    {
      String[] fields = record.trim().split("\\s+");
      String key = fields[0] + " " + (fields.length > 1 ? fields[1] : "");
      int at = keys.indexOf(key);
      if (at < 0)
      {
        keys.add(key);
        merged.add(record.trim());
      }
      else
        merged.set(at, record.trim());
    }
    return String.join("|", merged);
  }

  public void makeScenarioBaseSchedule(Properties prop)
  {
  }
}
