// Stand-in for App Inventor's component runtime (the host program; not served by any registry).
package com.google.appinventor.components.runtime;

/** Base of the components that have no view on their screen. */
public abstract class AndroidNonvisibleComponent implements Component {
  protected final Form form;

  protected AndroidNonvisibleComponent(Form form) {
    this.form = form;
  }
}
