/*
 * Captures one one-time product's details and, when run, dispatches GotInAppProductDetails on the
 * InAppBilling component. The arguments go out in constructor order: id, name, description,
 * formatted price, currency code, then the details object.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.dravotro.inappbilling.InAppBilling;

public final class GotInAppProductDetailsEvent implements Runnable {
  private InAppBilling billing;
  private String productId;
  private String name;
  private String description;
  private String price;
  private String currency;
  /**
   * Passed on as it is, so event handlers receive the whole details object beside the strings
   * taken from it.
   */
  private Object productDetails;
  
  public GotInAppProductDetailsEvent(InAppBilling billing, String productId, String name,
      String description, String price, String currency, Object productDetails) {
    this.billing = billing;
    this.productId = productId;
    this.name = name;
    this.description = description;
    this.price = price;
    this.currency = currency;
    this.productDetails = productDetails;
  }
  
  @Override
  public final void run() {
    EventDispatcher.dispatchEvent(billing, "GotInAppProductDetails", productId, name, description,
        price, currency, productDetails);
  }
}
