/*
 * Captures the component so that running it raises the BillingServiceDisconnected event, whose
 * name differs from this class name, with no arguments.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class ServiceDisconnectedEvent implements Runnable {
  private InAppBilling billing;
  
  public ServiceDisconnectedEvent(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void run() {
      EventDispatcher.dispatchEvent(billing, "BillingServiceDisconnected");
  }
}
