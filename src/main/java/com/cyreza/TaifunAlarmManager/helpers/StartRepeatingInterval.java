/*
 * Gives each repeating interval, from fifteen minutes up to a day, an upper-case string value for
 * the OptionList interface. The constants are indexed by that value when the class initializes,
 * for reverse lookup.
 */
package com.cyreza.TaifunAlarmManager.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines possible repeating interval values.
 */
public enum StartRepeatingInterval implements OptionList {
  FifteenMinutes("FIFTEEN_MINUTES"),
  HalfHour("HALF_HOUR"),
  Hour("HOUR"),
  HalfDay("HALF_DAY"),
  Day("DAY");

  private String value;

  private static final Map byValue = new HashMap();

  static {
    for (StartRepeatingInterval item : StartRepeatingInterval.values()) {
      byValue.put(item.toUnderlyingValue(), item);
    }
  }

  private StartRepeatingInterval(String v) {
    value = v;
  }

  /**
   * Lookup is an exact, case-sensitive match: "DAY" gives Day while "day" gives null.
   */
  public static StartRepeatingInterval fromUnderlyingValue(String v) {
    return (StartRepeatingInterval) byValue.get(v);
  }

  public final String toUnderlyingValue() {
    return value;
  }
}
