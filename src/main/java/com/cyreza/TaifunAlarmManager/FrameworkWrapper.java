package com.cyreza.TaifunAlarmManager;

import android.content.Context;
import android.util.Log;

import xyz.kumaraswamy.itoox.Framework;

/**
 * Calls a procedure of a screen through Itoo X, when the app has it. Failures are logged, so a
 * missing procedure never breaks the receiver that calls it.
 */
final class FrameworkWrapper {

  private static final String TAG = "TaifunAlarmManager";

  private Framework framework;

  FrameworkWrapper(Context context, String screenName) {
    try {
      framework = new Framework(context, screenName);
    } catch (Throwable e) {
      Log.e(TAG, "Itoo X could not load screen " + screenName, e);
    }
  }

  /**
   * Only ClassNotFoundException is caught, so any other error raised while loading the class still
   * reaches the caller.
   */
  static boolean isItooXPresent() {
    try {
      Class.forName("xyz.kumaraswamy.itoox.Framework");
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /**
   * False both when the constructor failed and when Itoo X reports it could not load the screen.
   */
  boolean success() {
    return framework != null && framework.success();
  }

  /**
   * Any Throwable is only logged, including one from a framework that failed to construct.
   */
  void call(String procedure, Object... args) {
    try {
      framework.call(procedure, args);
    } catch (Throwable e) {
      Log.e(TAG, "Itoo X call " + procedure + " failed", e);
    }
  }

  /**
   * Does nothing when construction failed.
   */
  void close() {
    if (framework != null) {
      framework.close();
    }
  }
}
