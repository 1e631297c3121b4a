package com.dravotro.inappbilling.repack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store lists it, read from its JSON: productId, type ("inapp" or "subs"),
 * name, description, and for a one-time product formattedPrice and priceCurrencyCode, for a
 * subscription the array subscriptionOfferDetails of offers (basePlanId, offerId, offerToken,
 * offerTags, formattedPrice).
 */
public final class ProductDetails {
  public final String originalJson;
  public final String productId;
  public final String productType;
  public final String name;
  public final String description;
  public final String formattedPrice;
  public final String priceCurrencyCode;
  public final List<Offer> offers;

  /** One offer of a subscription's base plan. */
  public static final class Offer {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final List<String> offerTags = new ArrayList<>();
    public final String formattedPrice;

    Offer(JSONObject json) throws JSONException {
      // getString throws JSONException when basePlanId or offerToken is missing, and that fails
      // the whole ProductDetails. optString gives "" for an absent offerId or formattedPrice.
      basePlanId = json.getString("basePlanId");
      offerId = json.optString("offerId");
      offerToken = json.getString("offerToken");
      formattedPrice = json.optString("formattedPrice");
      JSONArray tags = json.optJSONArray("offerTags");
      // A missing offerTags array leaves the list empty.
      for (int i = 0; tags != null && i < tags.length(); i++) {
        offerTags.add(tags.getString(i));
      }
    }
  }

  /**
   * Throws JSONException on malformed JSON or when productId or type is absent. The other
   * top-level fields fall back to "".
   */
  public ProductDetails(String json) throws JSONException {
    originalJson = json;
    JSONObject parsed = new JSONObject(json);
    productId = parsed.getString("productId");
    productType = parsed.getString("type");
    name = parsed.optString("name");
    description = parsed.optString("description");
    formattedPrice = parsed.optString("formattedPrice");
    priceCurrencyCode = parsed.optString("priceCurrencyCode");
    List<Offer> list = new ArrayList<>();
    JSONArray offerArray = parsed.optJSONArray("subscriptionOfferDetails");
    // No subscriptionOfferDetails, as for a one-time product, gives an empty offers list.
    for (int i = 0; offerArray != null && i < offerArray.length(); i++) {
      list.add(new Offer(offerArray.getJSONObject(i)));
    }
    // The offers list is read-only, but each Offer's offerTags list stays mutable.
    offers = Collections.unmodifiableList(list);
  }
}
