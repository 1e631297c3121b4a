/*
 * Captures the component and a list of purchases so that running it raises the
 * QueryPurchaseResponse event with that list as its only argument.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import com.dravotro.inappbilling.InAppBilling;

public final class QueryPurchaseResponseEvent implements Runnable {
  private InAppBilling billing;
  private YailList purchases;
  
  public QueryPurchaseResponseEvent(InAppBilling billing, YailList purchases) {
    this.billing = billing;
    this.purchases = purchases;
  }
  
  @Override
  public final void run() {
    // The list arrives as a YailList, the form PurchaseQueryCallback produces with makeList.
    EventDispatcher.dispatchEvent(billing, "QueryPurchaseResponse", purchases);
  }
}
