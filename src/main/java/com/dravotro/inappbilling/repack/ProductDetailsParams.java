/*
 * Pairs a product's details with an offer token. Code outside this package builds it through
 * newBuilder, because the constructor is package-private.
 */
package com.dravotro.inappbilling.repack;

/** A product to buy in a billing flow. */
public final class ProductDetailsParams {
  final ProductDetails productDetails;
  final String offerToken;

  ProductDetailsParams(ProductDetails productDetails, String offerToken) {
    this.productDetails = productDetails;
    this.offerToken = offerToken;
  }

  public static ProductDetailsParamsBuilder newBuilder() {
    return new ProductDetailsParamsBuilder();
  }
}
