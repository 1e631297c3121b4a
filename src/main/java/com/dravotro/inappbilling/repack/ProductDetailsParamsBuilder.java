package com.dravotro.inappbilling.repack;

public final class ProductDetailsParamsBuilder {
  ProductDetails productDetails;
  /** The subscription offer to buy; unused for one-time products. */
  public String offerToken;

  public ProductDetailsParamsBuilder setProductDetails(ProductDetails productDetails) {
    this.productDetails = productDetails;
    return this;
  }

  /**
   * Does not check that setProductDetails was called, so productDetails may be null.
   */
  public ProductDetailsParams build() {
    return new ProductDetailsParams(productDetails, offerToken);
  }
}
