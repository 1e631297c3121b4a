// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** What a component is created in: its screen, and the Activity it runs on. */
public interface ComponentContainer {
  Form $form();

  Activity $context();
}
