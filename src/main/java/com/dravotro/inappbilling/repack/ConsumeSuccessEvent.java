/*
 * When run, raises the ConsumeSuccessful event on the InAppBilling component with the stored
 * token, through App Inventor's EventDispatcher.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class ConsumeSuccessEvent implements Runnable {
  private InAppBilling billing;
  private String token;
  
  public ConsumeSuccessEvent(InAppBilling billing, String token) {
    this.billing = billing;
    this.token = token;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "ConsumeSuccessful", token);
  }
}
