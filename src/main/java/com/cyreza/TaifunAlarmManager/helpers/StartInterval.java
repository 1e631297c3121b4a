/*
 * Maps each interval constant to an upper-case string for the OptionList interface and back. A
 * lookup map, filled once when the class initializes, serves the reverse direction.
 */
package com.cyreza.TaifunAlarmManager.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines possible starting interval values.
 */
public enum StartInterval implements OptionList {
  Once("ONCE"),
  Week("WEEK"),
  Month("MONTH"),
  Year("YEAR");


  private String value;

  private static final Map byValue = new HashMap();

  static {
    for (StartInterval item : StartInterval.values()) {
      byValue.put(item.toUnderlyingValue(), item);
    }
  }

  private StartInterval(String v) {
    value = v;
  }

  /**
   * A string that matches no key, including null, finds nothing in the HashMap, so the result is
   * null rather than an exception.
   */
  public static StartInterval fromUnderlyingValue(String v) {
    return (StartInterval) byValue.get(v);
  }

  public final String toUnderlyingValue() {
    return value;
  }
}
