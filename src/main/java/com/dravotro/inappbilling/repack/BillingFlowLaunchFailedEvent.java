/*
 * Captures the component and a numeric code so that running it raises the BillingFlowLaunchFailed
 * event, with the code as its single argument.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class BillingFlowLaunchFailedEvent implements Runnable {
  private InAppBilling billing;
  private int code;
  
  public BillingFlowLaunchFailedEvent(InAppBilling billing, int code) {
    this.billing = billing;
    this.code = code;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "BillingFlowLaunchFailed", code);
  }
}
