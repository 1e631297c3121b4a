// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen. The app's screen classes extend it, create their components on it and handle their
 * events by overriding {@link #dispatchEvent}.
 */
public class Form extends Activity implements ComponentContainer {
  private final List<OnResumeListener> onResumeListeners = new ArrayList<>();
  private final List<OnStopListener> onStopListeners = new ArrayList<>();

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }

  public void registerForOnResume(OnResumeListener listener) {
    onResumeListeners.add(listener);
  }

  public void registerForOnStop(OnStopListener listener) {
    onStopListeners.add(listener);
  }

  @Override
  protected void onResume() {
    super.onResume();
    for (OnResumeListener listener : new ArrayList<>(onResumeListeners)) {
      listener.onResume();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    for (OnStopListener listener : new ArrayList<>(onStopListeners)) {
      listener.onStop();
    }
  }

  /** Handles one event of one of this screen's components; false when the screen has no handler. */
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    return false;
  }
}
