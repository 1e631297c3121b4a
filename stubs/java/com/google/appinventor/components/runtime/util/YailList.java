// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Collection;

/** A list as the blocks see it. */
public class YailList extends ArrayList<Object> {
  public YailList(Collection<?> items) {
    super(items);
  }

  public static YailList makeList(Collection<?> items) {
    return new YailList(items);
  }
}
