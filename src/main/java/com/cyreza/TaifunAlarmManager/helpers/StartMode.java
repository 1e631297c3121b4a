/*
 * Links each start-mode constant to a numeric string, "1" to "3", for the OptionList interface.
 * The static block indexes every constant by that string so that fromUnderlyingValue can reverse
 * the mapping.
 */
package com.cyreza.TaifunAlarmManager.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;
import java.util.Map;

/*
* mögliche Modis zum Starten für die Erweiterung AlarmManager
 */
public enum StartMode implements OptionList {
    OnlyNotification("1"),
    StartAboveLockScreenOrNotification("2"),
    StartAlways("3");


    private String value;

    private static final Map byValue = new HashMap();

    static {
        for (StartMode item : StartMode.values()) {
            byValue.put(item.toUnderlyingValue(), item);
        }
    }

    private StartMode(String v) {
        value = v;
    }

    /**
     * Returns null for any string outside "1", "2" and "3". For example, "4" or "01" both give
     * null.
     */
    public static StartMode fromUnderlyingValue(String v) {
        return (StartMode) byValue.get(v);
    }

    public final String toUnderlyingValue() {
        return value;
    }
}
