/*
 * Reports a purchase query to the component: code 0 passes the purchases on as a YailList, and any
 * other code reports an error with the result's message and code.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.util.YailList;
import com.dravotro.inappbilling.InAppBilling;

import java.util.List;

public final class PurchaseQueryCallback implements BillingCallback {
  private InAppBilling billing;
  
  public PurchaseQueryCallback(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void onQueryPurchasesResult(BillingResult result, List purchases) {
    if (result.code == 0) {
      // YailList.makeList converts the plain Java list before it is handed on.
      billing.QueryPurchaseResponse(YailList.makeList(purchases));
    } else {
      billing.ErrorOccurred(result.message, result.code);
    }
  }
}
