/*
 * Captures the component, an error message and a numeric code so that running it raises the
 * ErrorOccurred event with them.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class ErrorOccurredEvent implements Runnable {
  private InAppBilling billing;
  private String message;
  private int code;
  
  public ErrorOccurredEvent(InAppBilling billing, String message, int code) {
    this.billing = billing;
    this.message = message;
    this.code = code;
  }
  
  @Override
  public final void run() {
    // Message comes before code here, the reverse of PaymentFailed's order.
    EventDispatcher.dispatchEvent(billing, "ErrorOccurred", message, code);
  }
}
