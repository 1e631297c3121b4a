/*
 * Reports a subscription details query to InAppBilling. It calls GotSubscriptionDetails once per
 * product, with that product's offers spread into parallel lists, or calls ErrorOccurred when the
 * code isn't 0.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.util.YailList;
import com.dravotro.inappbilling.InAppBilling;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionDetailsCallback implements BillingCallback {
  private InAppBilling billing;
  
  public SubscriptionDetailsCallback(InAppBilling billing) {
    this.billing = billing;
  }
  
  /** The price reported is that of the first offer. */
  @Override
  public final void onProductDetailsResult(BillingResult result, List<ProductDetails> productDetails) {
    if (result.code != 0) {
      billing.ErrorOccurred(result.message, result.code);
      return;
    }
    for (ProductDetails details : productDetails) {
      // The lists are fresh for each product. Index i of every list describes the same offer, in
      // the order of the product's subscriptionOfferDetails.
      List<String> basePlanIds = new ArrayList<>();
      List<String> offerIds = new ArrayList<>();
      List<String> offerTokens = new ArrayList<>();
      List<YailList> tags = new ArrayList<>();
      for (ProductDetails.Offer offer : details.offers) {
        basePlanIds.add(offer.basePlanId);
        offerIds.add(offer.offerId);
        offerTokens.add(offer.offerToken);
        tags.add(YailList.makeList(offer.offerTags));
      }
      // Offers priced [1.99, 9.99] report 1.99. A product with no offers reports an empty price.
      String price = details.offers.isEmpty() ? "" : details.offers.get(0).formattedPrice;
      billing.GotSubscriptionDetails(details.productId, details.name, details.description, price,
          basePlanIds, offerIds, offerTokens, tags, details);
    }
  }
}
