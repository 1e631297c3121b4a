/*
 * Holds the product type for a purchase history query, set directly.
 */
package com.dravotro.inappbilling.repack;

public final class QueryPurchaseHistoryParamsBuilder {
  public String productType;

  public QueryPurchaseHistoryParamsBuilder(byte b) {
  }
}
