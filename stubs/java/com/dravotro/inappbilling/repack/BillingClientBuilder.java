// Stand-in for the app store's billing client (the billing service is not rebuilt here; see
// BillingClient).
package com.dravotro.inappbilling.repack;

import android.app.Activity;

public final class BillingClientBuilder {
  private final Activity activity;
  public PendingPurchasesParams pendingPurchasesParams;
  /** Receives the purchase updates of every billing flow. */
  public BillingCallback listener;

  public BillingClientBuilder(Activity activity) {
    this.activity = activity;
  }

  public BillingClient build() {
    return new BillingClient(activity, listener);
  }
}
