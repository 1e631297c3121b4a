/*
 * Reports a query for one-time product details to InAppBilling: on code 0 it calls
 * GotInAppProductDetails once per product, and on any other code it calls ErrorOccurred with the
 * message and code.
 */
package com.dravotro.inappbilling.repack;

import com.dravotro.inappbilling.InAppBilling;

import java.util.List;

public final class InAppProductDetailsCallback implements BillingCallback {
  private InAppBilling billing;
  
  public InAppProductDetailsCallback(InAppBilling billing) {
    this.billing = billing;
  }
  
  @Override
  public final void onProductDetailsResult(BillingResult result, List<ProductDetails> productDetails) {
    if (result.code == 0) {
      // An empty list on code 0 raises neither an event nor an error.
      for (ProductDetails details : productDetails) {
        billing.GotInAppProductDetails(details.productId, details.name, details.description,
            details.formattedPrice, details.priceCurrencyCode, details);
      }
    } else {
      billing.ErrorOccurred(result.message, result.code);
    }
  }
}
