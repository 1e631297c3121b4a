// Stand-in for App Inventor's common component types (not served by any registry).
package com.google.appinventor.components.common;

public enum ComponentCategory {
  EXTENSION
}
