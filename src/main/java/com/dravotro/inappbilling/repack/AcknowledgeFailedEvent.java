/*
 * Captures the component, a purchase token and a failure message so that running it raises the
 * AcknowledgeFailed event with those values.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class AcknowledgeFailedEvent implements Runnable {
  private InAppBilling billing;
  private String purchaseToken;
  private String message;
  
  public AcknowledgeFailedEvent(InAppBilling billing, String purchaseToken, String message) {
    this.billing = billing;
    this.purchaseToken = purchaseToken;
    this.message = message;
  }
  
  @Override
  public final void run() {
    // Handlers receive the token first and the message second, in the order passed here.
    EventDispatcher.dispatchEvent(billing, "AcknowledgeFailed", purchaseToken, message);
  }
}
