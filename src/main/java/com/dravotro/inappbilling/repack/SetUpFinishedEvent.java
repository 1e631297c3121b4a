/*
 * Captures the component so that running it raises the BillingClientSetUpFinished event, whose
 * name differs from this class name, with no arguments.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class SetUpFinishedEvent implements Runnable {
  private InAppBilling billing;
  
  public SetUpFinishedEvent(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "BillingClientSetUpFinished");
  }
}
