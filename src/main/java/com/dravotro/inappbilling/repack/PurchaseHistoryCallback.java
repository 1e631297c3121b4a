/*
 * Reports a purchase-history query to the component: code 0 passes the purchases on as a YailList,
 * and any other code reports an error.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.util.YailList;
import com.dravotro.inappbilling.InAppBilling;

import java.util.List;

public final class PurchaseHistoryCallback implements BillingCallback {
  private InAppBilling billing;
  
  public PurchaseHistoryCallback(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void onQueryHistoryResult(BillingResult result, List purchases) {
    if (result.code == 0) {
      // The plain Java list is converted with YailList.makeList before being handed on.
      billing.QueryPurchaseHistoryResponse(YailList.makeList(purchases));
    } else {
      // Only the result's message and code are passed on in this branch; the purchases list is
      // dropped.
      billing.ErrorOccurred(result.message, result.code);
    }
  }
}
