/*
 * Routes the outcome of an acknowledge request back to the billing component: a result code of 0
 * reports success for the token given at construction, and any other code reports an error.
 */
package com.dravotro.inappbilling.repack;

import com.dravotro.inappbilling.InAppBilling;

public final class AcknowledgeCallback implements BillingCallback {
  private InAppBilling billing;
  private String token;
  
  public AcknowledgeCallback(InAppBilling billing, String token) {
    this.billing = billing;
    this.token = token;
  }
  
  @Override
  public final void onResult(BillingResult result) {
    if (result.code == 0) {
      // Only code 0 counts as success, so a code of 1 takes the error branch with the result's
      // message and code.
      billing.AcknowledgeSuccessful(token);
    } else {
      billing.ErrorOccurred(result.message, result.code);
    }
  }
}
