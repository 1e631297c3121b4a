// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The Clock component's calendar helpers. Month is 0-based, as in Calendar. */
public final class Dates {
  private Dates() {
  }

  public static Calendar Now() {
    return Calendar.getInstance();
  }

  /** Adds quantity units of the Calendar field to the instant, in place. */
  public static void DateAdd(Calendar instant, int field, int quantity) {
    instant.add(field, quantity);
  }

  public static String FormatDateTime(Calendar instant, String pattern) {
    SimpleDateFormat format = new SimpleDateFormat(pattern);
    format.setTimeZone(instant.getTimeZone());
    return format.format(instant.getTime());
  }

  public static int Year(Calendar instant) {
    return instant.get(Calendar.YEAR);
  }

  public static int Month(Calendar instant) {
    return instant.get(Calendar.MONTH);
  }

  public static int Day(Calendar instant) {
    return instant.get(Calendar.DAY_OF_MONTH);
  }

  public static int Hour(Calendar instant) {
    return instant.get(Calendar.HOUR_OF_DAY);
  }

  public static int Minute(Calendar instant) {
    return instant.get(Calendar.MINUTE);
  }
}
