/*
 * Captures a subscription's details and, when run, dispatches GotSubscriptionDetails on the
 * InAppBilling component. The four lists are parallel, as SubscriptionDetailsCallback fills them:
 * index i of each belongs to the same offer.
 */
package com.dravotro.inappbilling.repack;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import com.dravotro.inappbilling.InAppBilling;

import java.util.List;

public final class GotSubscriptionDetailsEvent implements Runnable {
  private InAppBilling billing;
  private String productId;
  private String name;
  private String description;
  private String price;
  private List<String> basePlanIds;
  private List<String> offerIds;
  private List<String> offerTokens;
  private List<YailList> tags;
  private Object productDetails;
  
  public GotSubscriptionDetailsEvent(InAppBilling billing, String productId, String name,
      String description, String price, List<String> basePlanIds, List<String> offerIds,
      List<String> offerTokens, List<YailList> tags, Object productDetails) {
    this.billing = billing;
    this.productId = productId;
    this.name = name;
    this.description = description;
    this.price = price;
    this.basePlanIds = basePlanIds;
    this.offerIds = offerIds;
    this.offerTokens = offerTokens;
    this.tags = tags;
    this.productDetails = productDetails;
  }
  
  @Override
  public final void run() {
    // Each Java list becomes a YailList only at dispatch. tags already holds YailLists, so the
    // event receives a list of lists, one per offer.
    EventDispatcher.dispatchEvent(billing, "GotSubscriptionDetails", productId, name, description,
        price, YailList.makeList(basePlanIds), YailList.makeList(offerIds),
        YailList.makeList(offerTokens), YailList.makeList(tags), productDetails);
  }
}
