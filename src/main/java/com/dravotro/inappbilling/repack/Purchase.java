package com.dravotro.inappbilling.repack;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reports it: its JSON and the store's signature of that JSON. */
public final class Purchase {
  public final String originalJson;
  public final String signature;
  public final JSONObject parsedJson;

  /**
   * Parses here, so malformed JSON fails at construction rather than on first read.
   */
  public Purchase(String originalJson, String signature) throws JSONException {
    this.originalJson = originalJson;
    this.signature = signature;
    this.parsedJson = new JSONObject(originalJson);
  }

  /**
   * Returns "" when the JSON has no purchaseToken.
   */
  public String getPurchaseToken() {
    return parsedJson.optString("purchaseToken");
  }
}
