/*
 * Exercises InAppBilling against the repackaged BillingClient, whose product list each test fixes
 * through setProducts and whose purchase flow ends cancelled unless completeNextPurchase is called
 * first. Blocks answer asynchronously, so each check calls a block, waits with screen.awaitEvent
 * for the event it raises, and reads that event's string or its arguments through screen.arg.
 * Initialize followed by StartConnection must come before most blocks succeed; one test records
 * the error code each block reports without them.
 */
package com.dravotro.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.dravotro.inappbilling.repack.BillingClient;
import com.dravotro.inappbilling.repack.Purchase;
import com.dravotro.inappbilling.repack.PurchaseHistoryRecord;
import com.example.extensions.Screen1;
import com.google.appinventor.components.runtime.util.YailList;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** InAppBilling on the billing client stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class InAppBillingTest {
  /**
   * An in-app product with a single price; productId, name, description, price and currency come
   * back as the first five arguments of GotInAppProductDetails.
   */
  static final String COINS = "{\"productId\":\"coins\",\"type\":\"inapp\",\"name\":\"Coins\","
      + "\"description\":\"100 coins\",\"formattedPrice\":\"€0.99\",\"priceCurrencyCode\":\"EUR\"}";
  /**
   * A subscription with one offer; its base plan, offer id, token and tags come back as lists with
   * one entry per offer.
   */
  static final String PRO = "{\"productId\":\"pro\",\"type\":\"subs\",\"name\":\"Pro\","
      + "\"description\":\"All features\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"monthly\","
      + "\"offerId\":\"trial\",\"offerToken\":\"pro-trial\",\"offerTags\":[\"intro\"],"
      + "\"formattedPrice\":\"€1.99\"}]}";

  private Screen1 screen;
  private InAppBilling billing;

  @Before
  public void connect() throws Exception {
    // The static product list is set again before each screen is built, so every test starts with
    // exactly these two products.
    BillingClient.setProducts(COINS, PRO);
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    billing = screen.billing;
  }

  private void initializeAndConnect() throws Exception {
    billing.Initialize();
    billing.StartConnection();
    // StartConnection answers asynchronously; waiting for its event makes later blocks run on a
    // connected client.
    assertEquals("InAppBilling.BillingClientSetUpFinished[]", screen.awaitEvent());
  }

  /**
   * Returns the details object that Purchase and Subscribe take: argument 5 of the in-app event,
   * after the five text fields, or argument 8 of the subscription event, after four text fields
   * and four offer lists.
   */
  private Object details(String productId, boolean subscription) throws Exception {
    if (subscription) {
      billing.GetSubscriptionDetails(productId);
    } else {
      billing.GetInAppProductDetails(productId);
    }
    screen.awaitEvent();
    return screen.arg(subscription ? 8 : 5);
  }

  @Test
  public void connectingAndDisconnecting() throws Exception {
    initializeAndConnect();
    // After EndConnection a details request reports ErrorOccurred with code -1 instead of details.
    billing.EndConnection();
    billing.GetInAppProductDetails("coins");
    assertEquals("InAppBilling.ErrorOccurred[Service connection is disconnected., -1]",
        screen.awaitEvent());
  }

  @Test
  public void productDetails() throws Exception {
    initializeAndConnect();
    billing.GetInAppProductDetails("coins");
    String event = screen.awaitEvent();
    assertTrue(event, event.startsWith(
        "InAppBilling.GotInAppProductDetails[coins, Coins, 100 coins, €0.99, EUR, "));
    billing.GetSubscriptionDetails("pro");
    event = screen.awaitEvent();
    // [[intro]] is a list of tag lists, one per offer, while the other offer fields are flat
    // lists.
    assertTrue(event, event.startsWith("InAppBilling.GotSubscriptionDetails[pro, Pro, All features,"
        + " €1.99, [monthly], [trial], [pro-trial], [[intro]], "));
  }

  @Test
  public void aPurchaseFlowEndsCancelled() throws Exception {
    initializeAndConnect();
    billing.Purchase(details("coins", false));
    // A launched flow raises two events in order: the launch succeeds, then the client reports the
    // user cancelling.
    assertEquals("InAppBilling.BillingFlowLaunchSuccess[]", screen.awaitEvent());
    assertEquals("InAppBilling.UserCancelled[]", screen.awaitEvent());

    Object pro = details("pro", true);
    billing.Subscribe(pro, "pro-trial");
    assertEquals("InAppBilling.BillingFlowLaunchSuccess[]", screen.awaitEvent());
    assertEquals("InAppBilling.UserCancelled[]", screen.awaitEvent());
    // An empty offer token gives ErrorOccurred with code 401 and no launch event.
    billing.Subscribe(pro, "");
    assertEquals("InAppBilling.ErrorOccurred[offerToken can not be empty, 401]", screen.awaitEvent());
  }

  @Test
  public void nothingIsOwnedUnpaid() throws Exception {
    initializeAndConnect();
    billing.QueryPurchases(billing.InAppPurchase());
    assertEquals("InAppBilling.QueryPurchaseResponse[[]]", screen.awaitEvent());
    billing.QueryPurchasesHistory(billing.InAppPurchase());
    assertEquals("InAppBilling.QueryPurchaseHistoryResponse[[]]", screen.awaitEvent());
    // With no purchases, IsPurchased is false even for a product that exists.
    assertFalse(billing.IsPurchased("coins", YailList.makeList(List.of())));

    billing.Consume("token-1");
    assertEquals("InAppBilling.ConsumeFailed[token-1, Item is not owned by the user.]",
        screen.awaitEvent());
    // Acknowledge reports failure through ErrorOccurred with code 8, whereas Consume has its own
    // ConsumeFailed event.
    billing.Acknowledge("token-1");
    assertEquals("InAppBilling.ErrorOccurred[Item is not owned by the user., 8]", screen.awaitEvent());
  }

  @Test
  public void aPurchaseThatATestCompletesIsOwnedUntilConsumed() throws Exception {
    initializeAndConnect();
    // Makes the next purchase flow complete with a purchase instead of a cancel.
    BillingClient.completeNextPurchase();
    billing.Purchase(details("coins", false));
    assertEquals("InAppBilling.BillingFlowLaunchSuccess[]", screen.awaitEvent());
    assertTrue(screen.awaitEvent().startsWith("InAppBilling.PurchaseSuccessful["));
    // PurchaseSuccessful carries the Purchase object and its token; a fresh purchase is not yet
    // acknowledged.
    Purchase purchase = (Purchase) screen.arg(0);
    String token = (String) screen.arg(1);
    assertEquals(purchase.getPurchaseToken(), token);
    assertFalse(billing.IsAcknowledged(purchase));

    billing.QueryPurchases(billing.InAppPurchase());
    screen.awaitEvent();
    YailList owned = (YailList) screen.arg(0);
    assertEquals(1, owned.size());
    // IsPurchased matches the product id against the queried list, so a product not bought is
    // false even when the list is not empty.
    assertTrue(billing.IsPurchased("coins", owned));
    assertFalse(billing.IsPurchased("gems", owned));
    billing.Acknowledge(token);
    assertEquals("InAppBilling.AcknowledgeSuccessful[" + token + "]", screen.awaitEvent());
    billing.Consume(token);
    assertEquals("InAppBilling.ConsumeSuccessful[" + token + "]", screen.awaitEvent());
    // A consumed purchase is no longer owned, so a second Consume of the same token fails.
    billing.Consume(token);
    assertTrue(screen.awaitEvent().startsWith("InAppBilling.ConsumeFailed[" + token));

    // The history still lists the purchase after it was consumed, and its record converts to a map
    // with the productId.
    billing.QueryPurchasesHistory(billing.InAppPurchase());
    screen.awaitEvent();
    PurchaseHistoryRecord record = (PurchaseHistoryRecord) ((YailList) screen.arg(0)).get(0);
    assertEquals("coins", billing.GetPurchaseRecordJSON(record).get("productId"));
  }

  @Test
  public void callsBeforeInitializeReportTheirCode() throws Exception {
    // Before Initialize each block reports an error whose code ends the event string, 401 or 404
    // depending on the block.
    billing.StartConnection();
    assertTrue(screen.awaitEvent().endsWith(", 401]"));
    billing.GetInAppProductDetails("coins");
    assertTrue(screen.awaitEvent().endsWith(", 404]"));
    billing.Consume("token");
    assertTrue(screen.awaitEvent().endsWith(", 404]"));
    billing.QueryPurchases(billing.InAppSubscription());
    assertTrue(screen.awaitEvent().endsWith(", 401]"));
    // ShowInAppMessages raises no event here, nor does Initialize, which the final count of five
    // confirms: four errors before them and one after.
    billing.ShowInAppMessages();
    billing.Initialize();
    // Initialize alone does not connect, so Purchase still ends in an error with code 401.
    billing.Purchase("not a product");
    assertTrue(screen.awaitEvent().endsWith(", 401]"));
    assertEquals(5, screen.events.size());
  }

  @Test
  public void readingAPurchase() throws Exception {
    billing.Initialize();
    // Built directly from purchase JSON and a signature string, with no billing flow involved.
    Purchase bought = new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"coins\",\"gems\"],"
        + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"t1\","
        + "\"quantity\":2,\"acknowledged\":true}", "c2ln");
    billing.GetPurchaseDetails(bought);
    // The event lists purchase state, token, original JSON, signature, order id, product ids,
    // purchase time and quantity; purchaseState 0 in the JSON is reported as state 1.
    assertEquals("InAppBilling.GotPurchaseDetails[1, t1, " + bought.originalJson
        + ", c2ln, GPA.1, [coins, gems], 1700000000000, 2]", screen.awaitEvent());
    Map<?, ?> json = billing.GetPurchaseJSON(bought);
    assertEquals(Arrays.asList("coins", "gems"), json.get("productIds"));
    assertTrue(billing.IsAcknowledged(bought));

    // Most fields are missing here: purchaseState 4 is reported as 2, a missing orderId as null,
    // purchaseTime as 0 and quantity as 1, and a single productId becomes a one-item list.
    Purchase pending = new Purchase(
        "{\"productId\":\"coins\",\"purchaseState\":4,\"purchaseToken\":\"t2\"}", "");
    billing.GetPurchaseDetails(pending);
    screen.awaitEvent();
    assertEquals(2, screen.arg(0));
    assertNull("no orderId", screen.arg(4));
    assertEquals(YailList.makeList(List.of("coins")), screen.arg(5));
    assertEquals(0L, screen.arg(6));
    assertEquals(1, screen.arg(7));
  }

  @Test
  public void installerAndSignature() throws Exception {
    PackageManager packages = screen.getPackageManager();
    String app = screen.getPackageName();
    // Only the installer package com.android.vending counts; no installer, or any other installer,
    // gives false.
    assertFalse(billing.IsInstalledFromPlayStore());
    packages.setInstallerPackageName(app, "com.android.vending");
    assertTrue(billing.IsInstalledFromPlayStore());
    packages.setInstallerPackageName(app, "com.example.store");
    assertFalse(billing.IsInstalledFromPlayStore());

    // Without signing info on the package the signature is an empty string.
    assertEquals("", billing.GetApkSignature());
    byte[] certificate = {1, 2, 3, (byte) 0xFF};
    SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
    shadowOf(signing).setSignatures(new Signature[] {new Signature(certificate)});
    PackageInfo info = shadowOf(packages).getInternalMutablePackageInfo(app);
    info.signingInfo = signing;
    String fingerprint = billing.GetApkSignature();
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate);
    // A SHA-256 digest is 32 bytes written as upper-case hex pairs joined by colons: 32 × 2 + 31 =
    // 95 characters.
    assertEquals(95, fingerprint.length());
    assertEquals(String.format("%02X:%02X", digest[0], digest[1]), fingerprint.substring(0, 5));
    assertTrue(fingerprint.endsWith(String.format(":%02X", digest[31])));
  }

  @Test
  public void inAppMessagesNeedNoAction() throws Exception {
    initializeAndConnect();
    billing.ShowInAppMessages();
    // Once connected, ShowInAppMessages reports response code 0 and an empty second argument.
    assertEquals("InAppBilling.InAppMessageResponse[0, ]", screen.awaitEvent());
  }
}
