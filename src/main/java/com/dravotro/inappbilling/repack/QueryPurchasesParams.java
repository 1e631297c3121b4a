/*
 * Takes its product type from the builder at construction only.
 */
package com.dravotro.inappbilling.repack;

public final class QueryPurchasesParams {
  final String productType;

  public QueryPurchasesParams(QueryPurchasesParamsBuilder builder) {
    productType = builder.productType;
  }
}
