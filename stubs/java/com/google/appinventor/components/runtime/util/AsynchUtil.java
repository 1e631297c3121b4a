// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime.util;

/** Runs a component's slow work off the UI thread. */
public final class AsynchUtil {
  private AsynchUtil() {
  }

  public static void runAsynchronously(Runnable call) {
    new Thread(call).start();
  }
}
