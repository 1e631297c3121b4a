// Stand-in for the Itoo X extension (background execution of a screen's procedures; not served by
// any registry).
package xyz.kumaraswamy.itoox;

import com.google.appinventor.components.runtime.Form;

public class InstanceForm {
  /** The screen that Itoo X runs in the background, without a window. */
  public static class FormX extends Form {
  }
}
