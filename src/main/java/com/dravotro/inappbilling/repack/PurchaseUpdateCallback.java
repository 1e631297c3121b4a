/*
 * Routes purchase updates to InAppBilling: code 0 with a list reports each purchase with its
 * token, code 1 reports UserCancelled, and anything else reports PaymentFailed.
 */
package com.dravotro.inappbilling.repack;

import com.dravotro.inappbilling.InAppBilling;

import java.util.List;

public final class PurchaseUpdateCallback implements BillingCallback {
  private InAppBilling billing;
  
  public PurchaseUpdateCallback(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    // Code 0 with a null list falls through to PaymentFailed, which then receives code 0.
    if (result.code == 0 && purchases != null) {
      for (Purchase purchase : purchases) {
        billing.PurchaseSuccessful(purchase, purchase.getPurchaseToken());
      }
    } else if (result.code == 1) {
      billing.UserCancelled();
    } else {
      billing.PaymentFailed(result.code, result.message);
    }
  }
}
