/*
 * Carries the products to buy in one billing flow. Builder stores the list given to
 * setProductDetailsParamsList, and build hands that same list to the private constructor.
 */
package com.dravotro.inappbilling.repack;

import java.util.List;

public final class BillingFlowParams {
  final List<ProductDetailsParams> productDetailsParamsList;

  private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList) {
    this.productDetailsParamsList = productDetailsParamsList;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<ProductDetailsParams> productDetailsParamsList;

    public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
      productDetailsParamsList = list;
      return this;
    }

    /**
     * If setProductDetailsParamsList was never called, the built params hold a null list.
     */
    public BillingFlowParams build() {
      return new BillingFlowParams(productDetailsParamsList);
    }
  }
}
