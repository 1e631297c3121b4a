// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

/** Hands a component's event to the screen that the component was created on. */
public final class EventDispatcher {
  private EventDispatcher() {
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
  }
}
