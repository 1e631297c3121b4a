/*
 * Wraps the list of products to query. Builder.setProductList stores the list, and build passes it
 * unchanged to the private constructor; without the setter the list is null.
 */
package com.dravotro.inappbilling.repack;

import java.util.List;

public final class QueryProductDetailsParams {
  final List<QueryProduct> productList;

  private QueryProductDetailsParams(List<QueryProduct> productList) {
    this.productList = productList;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<QueryProduct> productList;

    public Builder setProductList(List<QueryProduct> productList) {
      this.productList = productList;
      return this;
    }

    public QueryProductDetailsParams build() {
      return new QueryProductDetailsParams(productList);
    }
  }
}
