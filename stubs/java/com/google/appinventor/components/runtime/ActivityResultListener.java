// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

import android.content.Intent;

public interface ActivityResultListener {
  void resultReturned(int requestCode, int resultCode, Intent data);
}
