// Stand-in for the app store's billing client (the billing service is not rebuilt here; see
// BillingClient).
package com.dravotro.inappbilling.repack;

import android.app.Activity;

public final class BillingClientBuilder {
  public PendingPurchasesParams pendingPurchasesParams;
  /** Receives the purchase updates of every billing flow. */
  public BillingCallback listener;

  /** The activity would bind the store's service; the stand-in has none to bind. */
  public BillingClientBuilder(Activity activity) {
  }

  public BillingClient build() {
    return new BillingClient(listener);
  }
}
