/*
 * Reports the outcome of consuming the purchase whose token is given at construction: code 0 calls
 * ConsumeSuccessful, any other code calls ConsumeFailed with the message.
 */
package com.dravotro.inappbilling.repack;

import com.dravotro.inappbilling.InAppBilling;

public final class ConsumeCallback implements BillingCallback {
  private InAppBilling billing;
  private String token;
  
  public ConsumeCallback(InAppBilling billing, String token) {
    this.billing = billing;
    this.token = token;
  }
  
  @Override
  public final void onResult(BillingResult result) {
    if (result.code == 0) {
      billing.ConsumeSuccessful(token);
    } else {
      billing.ConsumeFailed(token, result.message);
    }
  }
}
