/*
 * Captures the component, a purchase object and its token so that running it raises the
 * PurchaseSuccessful event with purchase first and token second.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class PurchaseSuccessEvent implements Runnable {
  private InAppBilling billing;
  /**
   * Typed as Object so any purchase value can be passed through unchanged to the event.
   */
  private Object purchase;
  private String token;
  
  public PurchaseSuccessEvent(InAppBilling billing, Object purchase, String token) {
    this.billing = billing;
    this.purchase = purchase;
    this.token = token;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "PurchaseSuccessful", purchase, token);
  }
}
