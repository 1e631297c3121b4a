package com.dravotro.inappbilling.repack;

import java.util.List;

/**
 * Every listener the billing client calls back, and the enum validators of its messages. Each
 * implementation overrides the one method it answers; the others do nothing.
 */
public interface BillingCallback {
  /** Outcome of a call that returns no data: connection set-up, acknowledge, consume. */
  default void onResult(BillingResult result) {
  }

  /** The connection to the billing service was lost. */
  default void onDisconnected() {
  }

  /**
   * Product details of a query; the callbacks here read the list only when the code is 0.
   */
  default void onProductDetailsResult(BillingResult result, List<ProductDetails> productDetails) {
  }

  /** Purchases made or changed in a billing flow; null when there are none. */
  default void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
  }

  /**
   * Uses a raw List, so the element type is not checked.
   */
  default void onQueryPurchasesResult(BillingResult result, List purchases) {
  }

  default void onQueryHistoryResult(BillingResult result, List purchases) {
  }

  default void onInAppMessageResult(InAppMessageResult result) {
  }

  /**
   * Default for the enum validators: no code counts as valid unless an implementation overrides
   * this.
   */
  default boolean isValid(int code) {
    return false;
  }
}
