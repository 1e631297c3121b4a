/*
 * Captures one purchase and, when run, dispatches GotPurchaseDetails on the InAppBilling
 * component. The arguments go out in constructor order: state, token, JSON data, signature, order
 * id, product ids, purchase time and quantity.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import com.dravotro.inappbilling.InAppBilling;

public final class GotPurchaseDetailsEvent implements Runnable {
  private InAppBilling billing;
  private int purchaseState;
  private String purchaseToken;
  private String data;
  private String signature;
  private String orderId;
  /**
   * Already a YailList, so it is dispatched unchanged, unlike the plain list fields of
   * GotSubscriptionDetailsEvent.
   */
  private YailList productIds;
  private long purchaseTime;
  private int quantity;
  
  public GotPurchaseDetailsEvent(InAppBilling billing, int purchaseState, String purchaseToken,
      String data, String signature, String orderId, YailList productIds, long purchaseTime,
      int quantity) {
    this.billing = billing;
    this.purchaseState = purchaseState;
    this.purchaseToken = purchaseToken;
    this.data = data;
    this.signature = signature;
    this.orderId = orderId;
    this.productIds = productIds;
    this.purchaseTime = purchaseTime;
    this.quantity = quantity;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "GotPurchaseDetails", purchaseState, purchaseToken, data,
        signature, orderId, productIds, purchaseTime, quantity);
  }
}
