/*
 * Forwards an in-app message result to the component's InAppMessageResponse with its code and
 * message, whatever the code is.
 */
package com.dravotro.inappbilling.repack;

import com.dravotro.inappbilling.InAppBilling;

public final class InAppMessageCallback implements BillingCallback {
  private InAppBilling billing;
  
  public InAppMessageCallback(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void onInAppMessageResult(InAppMessageResult result) {
    // No branch on the code here, so a nonzero code is still reported through this call, not
    // ErrorOccurred.
    billing.InAppMessageResponse(result.code, result.message);
  }
}
