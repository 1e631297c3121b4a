// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** A dictionary as the blocks see it, keeping its keys in insertion order. */
public class YailDictionary extends LinkedHashMap<Object, Object> {
  public YailDictionary() {
  }

  public YailDictionary(Map<?, ?> entries) {
    super(entries);
  }

  public static YailDictionary makeDictionary(Map<?, ?> entries) {
    return new YailDictionary(entries);
  }
}
