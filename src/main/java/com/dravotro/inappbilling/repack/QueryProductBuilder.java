/*
 * Collects a product id and type in public fields, then builds a QueryProduct.
 */
package com.dravotro.inappbilling.repack;

public final class QueryProductBuilder {
  public String productId;
  public String productType;

  public QueryProduct build() {
    return new QueryProduct(productId, productType);
  }
}
