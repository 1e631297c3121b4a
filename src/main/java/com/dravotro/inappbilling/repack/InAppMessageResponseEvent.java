/*
 * Captures the component, a numeric code and a message so that running it raises the
 * InAppMessageResponse event with code first and message second.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class InAppMessageResponseEvent implements Runnable {
  private InAppBilling billing;
  private int code;
  private String message;
  
  public InAppMessageResponseEvent(InAppBilling billing, int code, String message) {
    this.billing = billing;
    this.code = code;
    this.message = message;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "InAppMessageResponse", code, message);
  }
}
