/*
 * Captures the component so that running it raises the BillingFlowLaunchSuccess event, which
 * carries no arguments at all.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class BillingFlowLaunchSuccessEvent implements Runnable {
  private InAppBilling billing;
  
  public BillingFlowLaunchSuccessEvent(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "BillingFlowLaunchSuccess");
  }
}
