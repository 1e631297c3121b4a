package com.dravotro.inappbilling.repack;

/** One product of a details query: its id and type ("inapp" or "subs"). */
public final class QueryProduct {
  final String productId;
  final String productType;

  /**
   * Both values are kept as given; neither is checked against the two types.
   */
  QueryProduct(String productId, String productType) {
    this.productId = productId;
    this.productType = productType;
  }

  public static QueryProductBuilder newBuilder() {
    return new QueryProductBuilder();
  }
}
