/*
 * Holds the product type for a purchases query, set directly.
 */
package com.dravotro.inappbilling.repack;

public final class QueryPurchasesParamsBuilder {
  public String productType;

  public QueryPurchasesParamsBuilder(byte b) {
  }
}
