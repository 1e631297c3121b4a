// Stand-in for App Inventor's common component types (not served by any registry).
package com.google.appinventor.components.common;

/** A designer drop-down: each constant stands for the value that the blocks see. */
public interface OptionList<T> {
  T toUnderlyingValue();
}
