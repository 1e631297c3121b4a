// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

public interface OnResumeListener {
  void onResume();
}
