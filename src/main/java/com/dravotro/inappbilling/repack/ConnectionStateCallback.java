/*
 * Turns connection outcomes into InAppBilling calls: code 0 reports that set-up finished, any
 * other code reports ErrorOccurred, and a lost connection reports the disconnect.
 */
package com.dravotro.inappbilling.repack;

import com.dravotro.inappbilling.InAppBilling;

public final class ConnectionStateCallback implements BillingCallback {
  private InAppBilling billing;
  
  public ConnectionStateCallback(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void onResult(BillingResult result) {
    if (result.code == 0) {
      billing.BillingClientSetUpFinished();
    } else {
      billing.ErrorOccurred(result.message, result.code);
    }
  }

  @Override
  public final void onDisconnected() {
    billing.BillingServiceDisconnected();
  }
}
