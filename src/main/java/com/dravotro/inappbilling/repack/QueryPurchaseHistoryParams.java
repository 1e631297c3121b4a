/*
 * Copies the product type from its builder once, at construction.
 */
package com.dravotro.inappbilling.repack;

public final class QueryPurchaseHistoryParams {
  final String productType;

  public QueryPurchaseHistoryParams(QueryPurchaseHistoryParamsBuilder builder) {
    productType = builder.productType;
  }
}
