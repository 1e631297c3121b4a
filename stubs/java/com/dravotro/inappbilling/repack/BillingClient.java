// Stand-in for the app store's billing client. The billing service itself is not rebuilt here:
// this one answers unpaid. It connects, lists the products that the host app gives it, and a
// billing flow ends with the user cancelling, so nothing is owned and consume and acknowledge fail
// as not owned. Only a test's own call, completeNextPurchase(), makes the next flow buy.
package com.dravotro.inappbilling.repack;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** Results reach their callbacks on the main thread, after the call has returned. */
public final class BillingClient {
  private static final BillingResult OK = new BillingResult(0, "");
  private static final BillingResult DISCONNECTED =
      new BillingResult(-1, "Service connection is disconnected.");
  private static final BillingResult NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");

  // the store's side, shared by every client of the app: its products and the user's purchases
  private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
  private static final Map<String, Purchase> owned = new LinkedHashMap<>();
  private static final Map<String, String> history = new LinkedHashMap<>();
  private static boolean completeNextPurchase;
  private static int orders;

  private final BillingCallback listener;
  private final Handler main = new Handler(Looper.getMainLooper());
  private boolean connected;

  BillingClient(BillingCallback listener) {
    this.listener = listener;
  }

  /** The host app's products, as ProductDetails JSON; the user starts owning nothing. */
  public static synchronized void setProducts(String... productJson) throws JSONException {
    products.clear();
    owned.clear();
    history.clear();
    completeNextPurchase = false;
    for (String json : productJson) {
      ProductDetails details = new ProductDetails(json);
      products.put(details.productId, details);
    }
  }

  /** For tests only: the next billing flow buys its product instead of being cancelled. */
  public static synchronized void completeNextPurchase() {
    completeNextPurchase = true;
  }

  public void startConnection(BillingCallback stateListener) {
    connected = true;
    main.post(() -> stateListener.onResult(OK));
  }

  public void endConnection() {
    connected = false;
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params, BillingCallback callback) {
    List<ProductDetails> found = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (QueryProduct query : params.productList) {
        ProductDetails details = products.get(query.productId);
        if (details != null && details.productType.equals(query.productType)) {
          found.add(details);
        }
      }
    }
    main.post(() -> callback.onProductDetailsResult(connected ? OK : DISCONNECTED, found));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!connected) {
      return DISCONNECTED;
    }
    ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
    synchronized (BillingClient.class) {
      if (!completeNextPurchase) {
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(1, "User canceled."), null));
        return OK;
      }
      completeNextPurchase = false;
      try {
        String token = UUID.randomUUID().toString();
        JSONObject json = new JSONObject()
            .put("orderId", String.format("GPA.0000-%04d", ++orders))
            .put("packageName", activity.getPackageName())
            .put("productId", details.productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", token)
            .put("quantity", 1)
            .put("acknowledged", false);
        Purchase purchase = new Purchase(json.toString(), "");
        owned.put(token, purchase);
        history.put(details.productId, json.toString());
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(OK, purchases));
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
    }
    return OK;
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, BillingCallback callback) {
    List<Purchase> found = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (Purchase purchase : owned.values()) {
        if (typeOf(purchase.parsedJson.optString("productId")).equals(params.productType)) {
          found.add(purchase);
        }
      }
    }
    main.post(() -> callback.onQueryPurchasesResult(connected ? OK : DISCONNECTED, found));
  }

  public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, BillingCallback callback) {
    List<PurchaseHistoryRecord> found = new ArrayList<>();
    synchronized (BillingClient.class) {
      for (Map.Entry<String, String> latest : history.entrySet()) {
        if (typeOf(latest.getKey()).equals(params.productType)) {
          found.add(new PurchaseHistoryRecord(latest.getValue()));
        }
      }
    }
    main.post(() -> callback.onQueryHistoryResult(connected ? OK : DISCONNECTED, found));
  }

  public void consumeAsync(ConsumeParams params, BillingCallback callback) {
    BillingResult result;
    synchronized (BillingClient.class) {
      result = !connected ? DISCONNECTED : owned.remove(params.purchaseToken) != null ? OK : NOT_OWNED;
    }
    main.post(() -> callback.onResult(result));
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, BillingCallback callback) {
    BillingResult result = connected ? acknowledge(params.purchaseToken) : DISCONNECTED;
    main.post(() -> callback.onResult(result));
  }

  private static synchronized BillingResult acknowledge(String purchaseToken) {
    Purchase purchase = owned.get(purchaseToken);
    if (purchase == null) {
      return NOT_OWNED;
    }
    try {
      owned.put(purchaseToken, new Purchase(
          new JSONObject(purchase.originalJson).put("acknowledged", true).toString(), ""));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return OK;
  }

  /** There is never a message to show: the answer is "no action needed". */
  public void showInAppMessages(Activity activity, InAppMessageParams params, BillingCallback callback) {
    main.post(() -> callback.onInAppMessageResult(new InAppMessageResult(0, "")));
  }

  private static String typeOf(String productId) {
    ProductDetails details = products.get(productId);
    return details == null ? "" : details.productType;
  }
}
