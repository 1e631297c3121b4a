/*
 * Wraps a billing client in an App Inventor non-visible component. Block-facing methods build
 * parameter objects, call the client, and hand it callback objects that hold this component. The
 * event methods post matching event objects to the UI thread through the activity. Initialize must
 * run first because it creates the billingClient field; a client call made before it meets a null
 * field, and most methods catch that and report it through ErrorOccurred. Two helpers hash the
 * app's signing certificates with SHA-256 and format the hashes as colon-separated hex.
 */
package com.dravotro.inappbilling;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.util.JsonUtil;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;
import com.dravotro.inappbilling.repack.Purchase;
import com.dravotro.inappbilling.repack.PurchaseHistoryRecord;
import com.dravotro.inappbilling.repack.QueryProductDetailsParams;
import com.dravotro.inappbilling.repack.QueryProduct;
import com.dravotro.inappbilling.repack.QueryProductBuilder;
import com.dravotro.inappbilling.repack.QueryPurchaseHistoryParams;
import com.dravotro.inappbilling.repack.QueryPurchaseHistoryParamsBuilder;
import com.dravotro.inappbilling.repack.QueryPurchasesParams;
import com.dravotro.inappbilling.repack.QueryPurchasesParamsBuilder;
import com.dravotro.inappbilling.repack.AcknowledgePurchaseParams;
import com.dravotro.inappbilling.repack.AcknowledgePurchaseParamsBuilder;
import com.dravotro.inappbilling.repack.BillingCallback;
import com.dravotro.inappbilling.repack.BillingClient;
import com.dravotro.inappbilling.repack.GotInAppProductDetailsEvent;
import com.dravotro.inappbilling.repack.SubscriptionDetailsCallback;
import com.dravotro.inappbilling.repack.GotSubscriptionDetailsEvent;
import com.dravotro.inappbilling.repack.GotPurchaseDetailsEvent;
import com.dravotro.inappbilling.repack.ConsumeCallback;
import com.dravotro.inappbilling.repack.ConsumeSuccessEvent;
import com.dravotro.inappbilling.repack.AcknowledgeCallback;
import com.dravotro.inappbilling.repack.AcknowledgeSuccessEvent;
import com.dravotro.inappbilling.repack.PurchaseSuccessEvent;
import com.dravotro.inappbilling.repack.PurchaseQueryCallback;
import com.dravotro.inappbilling.repack.PurchaseHistoryCallback;
import com.dravotro.inappbilling.repack.QueryPurchaseResponseEvent;
import com.dravotro.inappbilling.repack.QueryPurchaseHistoryEvent;
import com.dravotro.inappbilling.repack.BillingFlowLaunchSuccessEvent;
import com.dravotro.inappbilling.repack.BillingFlowLaunchFailedEvent;
import com.dravotro.inappbilling.repack.InAppMessageCallback;
import com.dravotro.inappbilling.repack.InAppMessageResponseEvent;
import com.dravotro.inappbilling.repack.UserCancelledEvent;
import com.dravotro.inappbilling.repack.PaymentFailedEvent;
import com.dravotro.inappbilling.repack.ConsumeFailedEvent;
import com.dravotro.inappbilling.repack.AcknowledgeFailedEvent;
import com.dravotro.inappbilling.repack.SetUpFinishedEvent;
import com.dravotro.inappbilling.repack.ServiceDisconnectedEvent;
import com.dravotro.inappbilling.repack.ErrorOccurredEvent;
import com.dravotro.inappbilling.repack.PurchaseUpdateCallback;
import com.dravotro.inappbilling.repack.ConnectionStateCallback;
import com.dravotro.inappbilling.repack.InAppProductDetailsCallback;
import com.dravotro.inappbilling.repack.BillingClientBuilder;
import com.dravotro.inappbilling.repack.BillingFlowParams;
import com.dravotro.inappbilling.repack.ProductDetailsParams;
import com.dravotro.inappbilling.repack.ProductDetailsParamsBuilder;
import com.dravotro.inappbilling.repack.ConsumeParams;
import com.dravotro.inappbilling.repack.ConsumeParamsBuilder;
import com.dravotro.inappbilling.repack.InAppMessageParams;
import com.dravotro.inappbilling.repack.InAppMessageParamsBuilder;
import com.dravotro.inappbilling.repack.PendingPurchasesParams;
import com.dravotro.inappbilling.repack.PendingPurchasesParamsBuilder;
import com.dravotro.inappbilling.repack.ProductDetails;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppBilling extends AndroidNonvisibleComponent implements Component {

    private final Activity activity;
    /**
     * Null until Initialize succeeds. Every client call reads this field: EndConnection and
     * ShowInAppMessages test it for null, and the other methods rely on their catch blocks.
     */
    private BillingClient billingClient;
    /**
     * Created once per component and given to the builder in Initialize as the listener. Every
     * client this component builds therefore shares the same callback instance.
     */
    private final BillingCallback updateListener = new PurchaseUpdateCallback(this);

    public InAppBilling(final ComponentContainer container) {
        super(container.$form());
        // Kept as an Activity because the event methods need runOnUiThread, and the signature and
        // installer checks need its package manager and package name.
        activity = container.$context();
        Log.i("InAppBilling", "Initialized");
    }

    /**
     * Copies the token through the builder into a params object and starts the acknowledge call. A
     * null token is rejected before the client is touched. That rejection, or any other exception,
     * becomes ErrorOccurred with code 404. The callback receives the token, which matches the
     * token argument that AcknowledgeSuccessful and AcknowledgeFailed carry.
     */
    public void Acknowledge(final String purchaseToken) {
        try {
            AcknowledgePurchaseParamsBuilder paramsBuilder = new AcknowledgePurchaseParamsBuilder((byte) 0);
            paramsBuilder.purchaseToken = purchaseToken;

            if (paramsBuilder.purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            AcknowledgePurchaseParams params = new AcknowledgePurchaseParams((byte) 0);
            params.purchaseToken = paramsBuilder.purchaseToken;

            billingClient.acknowledgePurchase(params, new AcknowledgeCallback(this, purchaseToken));

        } catch (Exception ex) {
            Log.e("InAppBilling","Acknowledge: ",ex);
            ErrorOccurred(ex.getMessage(),404);
        }
    }

    public void AcknowledgeFailed(String purchaseToken,String response) {
        // Like every event method in this class, this wraps its arguments in an event object and
        // runs it on the UI thread through the activity, so it can be raised from any thread.
        activity.runOnUiThread(new AcknowledgeFailedEvent(this,purchaseToken,response));
    }

    public void AcknowledgeSuccessful(String purchaseToken) {
        activity.runOnUiThread(new AcknowledgeSuccessEvent(this,purchaseToken));
    }

    public void BillingClientSetUpFinished() {
        activity.runOnUiThread(new SetUpFinishedEvent(this));
    }

    public void BillingFlowLaunchFailed(int errorCode) {
        activity.runOnUiThread(new BillingFlowLaunchFailedEvent(this,errorCode));
    }

    public void BillingFlowLaunchSuccess() {
        activity.runOnUiThread(new BillingFlowLaunchSuccessEvent(this));
    }

    public void BillingServiceDisconnected() {
        activity.runOnUiThread(new ServiceDisconnectedEvent(this));
    }

    /**
     * Follows the same steps as Acknowledge: a null token is rejected, the params are built, the
     * consume call starts, and errors are reported with code 404. ConsumeCallback is given the
     * token that ConsumeSuccessful and ConsumeFailed pass on.
     */
    public void Consume(final String purchaseToken) {
        try {
            ConsumeParamsBuilder paramsBuilder = new ConsumeParamsBuilder((byte) 0);
            paramsBuilder.purchaseToken = purchaseToken;

            if (paramsBuilder.purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            ConsumeParams params = new ConsumeParams((byte) 0);
            params.purchaseToken = paramsBuilder.purchaseToken;

            billingClient.consumeAsync(params, new ConsumeCallback(this, purchaseToken));
        } catch (Exception ex) {
            Log.e("InAppBilling","Consume: ",ex);
            ErrorOccurred(ex.getMessage(),404);
        }
    }

    public void ConsumeFailed(String purchaseToken,String response) {
        activity.runOnUiThread(new ConsumeFailedEvent(this,purchaseToken,response));
    }

    public void ConsumeSuccessful(String purchaseToken) {
        activity.runOnUiThread(new ConsumeSuccessEvent(this,purchaseToken));
    }

    public void EndConnection() {
        // Does nothing when Initialize never produced a client, so this method can be called at
        // any time without raising an error event.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Shared error path for the catch blocks. Most of them pass 404 or 401, and IsPurchased passes
     * 0. The message comes from the exception and can be null.
     */
    public void ErrorOccurred(final String message, final int errorCode){
        activity.runOnUiThread(new ErrorOccurredEvent(this,message,errorCode));
    }

    /**
     * Returns only the first hash from getApplicationSignature. If that list is empty, get(0)
     * throws, the stack trace is printed, and the result is an empty string.
     */
    public String GetApkSignature() {
        try {
            List<String> s = getApplicationSignature(activity.getPackageName());
            return s.get(0);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a one-product query whose type is "inapp", taken from InAppPurchase. The method
     * returns nothing, so any details must come through InAppProductDetailsCallback, which holds
     * this component. Failures are reported with code 404.
     */
    public void GetInAppProductDetails(String productId) {
        try {
            List<QueryProduct> productList = new ArrayList<>();
            QueryProductBuilder productBuilder = QueryProduct.newBuilder();
            productBuilder.productId = productId;
            productBuilder.productType = InAppPurchase();
            productList.add(productBuilder.build());

            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

            billingClient.queryProductDetailsAsync(params,new InAppProductDetailsCallback(this));

        } catch (Exception ex) {
            Log.e("InAppBilling","QueryProductDetails: ",ex);
            ErrorOccurred(ex.getMessage(),404);
        }
    }

    /**
     * Reads fields from the purchase's parsed JSON and raises GotPurchaseDetails exactly once. An
     * argument that is not a Purchase fails the cast and is reported as error 404.
     */
    public void GetPurchaseDetails(Object purchaseObj) {
        try {
            Purchase purchase = (Purchase) purchaseObj;

            int purchaseState;

            // A raw purchaseState of 4 is reported as 2. Every other value is reported as 1,
            // including a missing key, which defaults to 1. For example, a raw 0 also becomes 1.
            if (purchase.parsedJson.optInt("purchaseState",1) == 4) {
                purchaseState = 2;
            } else {
                purchaseState = 1;
            }

            String purchaseToken = purchase.getPurchaseToken();
            String data = purchase.originalJson;
            String signature = purchase.signature;
            String orderId = purchase.parsedJson.optString("orderId");
            // optString returns an empty string for a missing key, so an absent or empty orderId
            // is passed on as null.
            if (TextUtils.isEmpty(orderId)) {
                orderId = null;
            }

            List<String> productIds = new ArrayList<>();
            // A productIds array takes precedence over a single productId, and with neither key
            // the list stays empty. A productIds value that is not an array makes optJSONArray
            // return null, which also leaves the list empty.
            if (purchase.parsedJson.has("productIds")) {
                JSONArray productIdsJsonArray = purchase.parsedJson.optJSONArray("productIds");
                if (productIdsJsonArray != null) {
                    for (int productIndex = 0; productIndex < productIdsJsonArray.length(); productIndex++) {
                        productIds.add(productIdsJsonArray.optString(productIndex));
                    }
                }
            }
            else {
                if (purchase.parsedJson.has("productId")) {
                    productIds.add(purchase.parsedJson.optString("productId"));
                }
            }

            // A missing purchaseTime reads as 0 and a missing quantity reads as 1.
            final long purchaseTime = purchase.parsedJson.optLong("purchaseTime");
            final int quantity = purchase.parsedJson.optInt("quantity",1);

            GotPurchaseDetails(purchaseState,purchaseToken,data,signature,orderId, YailList.makeList(productIds),purchaseTime,quantity);

        } catch (Exception ex) {
            Log.e("InAppBilling","GetPurchaseDetails: ",ex);
            ErrorOccurred(ex.getMessage(),404);
        }
    }

    /**
     * Unlike GetPurchaseDetails, this getter and the next one have no catch block. A wrong
     * argument type or malformed JSON reaches the caller as an exception.
     */
    public YailDictionary GetPurchaseJSON(Object purchaseObj) throws JSONException {
        Purchase purchase = (Purchase) purchaseObj;
        return YailDictionary.makeDictionary(JsonUtil.getDictionaryFromJsonObject(new JSONObject(purchase.originalJson)));
    }

    public YailDictionary GetPurchaseRecordJSON(Object purchaseRecordObj) throws JSONException {
        PurchaseHistoryRecord purchaseRecord = (PurchaseHistoryRecord) purchaseRecordObj;
        return YailDictionary.makeDictionary(JsonUtil.getDictionaryFromJsonObject(new JSONObject(purchaseRecord.originalJson)));
    }

    /**
     * Works the same as GetInAppProductDetails, except the type is "subs" from InAppSubscription
     * and the callback is a SubscriptionDetailsCallback.
     */
    public void GetSubscriptionDetails(String productId) {
        try {
            List<QueryProduct> productList = new ArrayList<>();
            QueryProductBuilder productBuilder = QueryProduct.newBuilder();
            productBuilder.productId = productId;
            productBuilder.productType = InAppSubscription();
            productList.add(productBuilder.build());

            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

            billingClient.queryProductDetailsAsync(params, new SubscriptionDetailsCallback(this));

        } catch (Exception ex) {
            Log.e("InAppBilling", "QueryProductDetails: ", ex);
            ErrorOccurred(ex.getMessage(), 404);
        }
    }

    public void GotInAppProductDetails(String productId, String Name, String Description, String Price, String currency, Object productDetailsObject) {
        activity.runOnUiThread(new GotInAppProductDetailsEvent(this,productId,Name,Description,Price,currency,productDetailsObject));
    }

    public void GotPurchaseDetails(int PurchaseState, String PurchaseToken, String Data, String Signature, String orderId, YailList skus, long PurchaseTime, int Quantity) {
        activity.runOnUiThread(new GotPurchaseDetailsEvent(this,PurchaseState,PurchaseToken,Data,Signature,orderId,skus,PurchaseTime,Quantity));
    }

    public void GotSubscriptionDetails(String productId, String Name, String Description, String Price, List<String> basePlanIdList, List<String> offerIdList, List<String> offerTokenList, List<YailList> tagList, Object productDetailsObject) {
        activity.runOnUiThread(new GotSubscriptionDetailsEvent(this,productId,Name,Description,Price,basePlanIdList,offerIdList,offerTokenList,tagList,productDetailsObject));
    }

    public void InAppMessageResponse(int responseCode, String debugMessage) {
        activity.runOnUiThread(new InAppMessageResponseEvent(this,responseCode,debugMessage));
    }

    /**
     * These two type strings feed the product queries and are the values to pass to QueryPurchases
     * and QueryPurchasesHistory.
     */
    public String InAppPurchase() {
        return "inapp";
    }

    public String InAppSubscription() {
        return "subs";
    }

    /**
     * Each call builds a fresh client and overwrites billingClient, so EndConnection only reaches
     * the client currently stored. The builder gets pending-purchase params and the shared
     * updateListener. Any failure is reported as 404 and leaves the field as it was.
     */
    public void Initialize() {
        try {
            BillingClientBuilder builder = new BillingClientBuilder(activity);

            PendingPurchasesParamsBuilder pendingPurchasesParams = new PendingPurchasesParamsBuilder((byte) 0);
            pendingPurchasesParams.oneTimeProductsEnabled = true;
            if (!pendingPurchasesParams.oneTimeProductsEnabled) {
                throw new IllegalArgumentException(
                        "Pending purchases for one-time products must be supported.");
            }

            builder.pendingPurchasesParams = new PendingPurchasesParams((byte) 0);
            builder.listener = updateListener;
            billingClient = builder.build();

        } catch (Exception ex) {
            Log.e("InAppBilling","Initialize: ",ex);
            ErrorOccurred(ex.getMessage(),404);
        }
    }

    /**
     * A purchase whose JSON lacks the acknowledged key counts as acknowledged, because optBoolean
     * defaults to true here.
     */
    public boolean IsAcknowledged(Object purchaseObj) {
        Purchase purchase = (Purchase) purchaseObj;
        return purchase.parsedJson.optBoolean("acknowledged", true);
    }

    public boolean IsInstalledFromPlayStore() {
        List<String> validInstallerPackages = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        // The installer name is null when no installer is recorded, and that case returns false.
        // Only the two listed package names return true.
        String installerPackageName = packageManager.getInstallerPackageName(packageName);
        if (installerPackageName != null && validInstallerPackages.contains(installerPackageName)) {
            return true;
        }
        return false;
    }

    /**
     * Scans the list in order and returns true at the first purchase whose JSON productId equals
     * the argument exactly. An empty list gives false. Only the productId key is read, never
     * productIds. An element without that key, or one that is not a Purchase, raises ErrorOccurred
     * with code 0 and ends the scan with false.
     */
    public boolean IsPurchased(String productId, YailList purchaseHistory) {
        try {
            Object[] purchaseHistoryList = purchaseHistory.toArray();
            for (Object obj : purchaseHistoryList) {
                Purchase purchase = (Purchase) obj;
                JSONObject jsonObject = new JSONObject(purchase.originalJson);
                String eachProductId = jsonObject.getString("productId");
                if (eachProductId.equals(productId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorOccurred(e.getMessage(), 0);
            Log.e("InAppBilling", "IsPurchased: ", e);
        }
        return false;
    }

    public void PaymentFailed(int errorCode, String debugMessage) {
        activity.runOnUiThread(new PaymentFailedEvent(this,errorCode,debugMessage));
    }

    /**
     * Wraps the one product in flow params and launches the billing flow, then branches on the
     * returned code. A code of 0 raises BillingFlowLaunchSuccess, and any other value raises
     * BillingFlowLaunchFailed with that code. Exceptions, such as an argument that is not a
     * ProductDetails, are reported with code 401.
     */
    public void Purchase(Object productDetailsObj) {
        try {
            List<ProductDetailsParams> productList = new ArrayList<>();
            productList.add(ProductDetailsParams.newBuilder()
                    .setProductDetails((ProductDetails) productDetailsObj)
                    .build());

            BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();

            int responseCode = billingClient.launchBillingFlow(activity, params).code;
            if (responseCode == 0) {
                BillingFlowLaunchSuccess();
            } else {
                BillingFlowLaunchFailed(responseCode);
            }

        } catch (Exception ex) {
            Log.e("InAppBilling","LaunchBillingFlow: ",ex);
            ErrorOccurred(ex.getMessage(),401);
        }
    }

    public void PurchaseSuccessful(Object purchasesObj,String purchaseUpdateResponse) {
        activity.runOnUiThread(new PurchaseSuccessEvent(this,purchasesObj,purchaseUpdateResponse));
    }

    public void QueryPurchaseHistoryResponse(YailList data) {
        activity.runOnUiThread(new QueryPurchaseHistoryEvent(this,data));
    }

    public void QueryPurchaseResponse(YailList data) {
        activity.runOnUiThread(new QueryPurchaseResponseEvent(this,data));
    }

    /**
     * Rejects a null type, then starts the purchase query with a PurchaseQueryCallback. The type
     * string is not otherwise checked, so values other than "inapp" or "subs" reach the client
     * unchanged.
     */
    public void QueryPurchases(String productType) {
        try {
            QueryPurchasesParamsBuilder paramsBuilder = new QueryPurchasesParamsBuilder((byte) 0);
            paramsBuilder.productType = productType;

            if (paramsBuilder.productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }

            QueryPurchasesParams params = new QueryPurchasesParams(paramsBuilder);

            billingClient.queryPurchasesAsync(params, new PurchaseQueryCallback(this));
        } catch (Exception ex) {
            Log.e("InAppBilling","QueryPurchases: ",ex);
            ErrorOccurred(ex.getMessage(),401);
        }
    }

    /**
     * Follows the same steps as QueryPurchases but for purchase history. It logs under the same
     * "QueryPurchases" message and reports failures with code 401.
     */
    public void QueryPurchasesHistory(String productType) {
        try {
            QueryPurchaseHistoryParamsBuilder paramsBuilder = new QueryPurchaseHistoryParamsBuilder((byte) 0);
            paramsBuilder.productType = productType;

            if (paramsBuilder.productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }

            QueryPurchaseHistoryParams params = new QueryPurchaseHistoryParams(paramsBuilder);
            billingClient.queryPurchaseHistoryAsync(params, new PurchaseHistoryCallback(this));
        } catch (Exception ex) {
            Log.e("InAppBilling","QueryPurchases: ",ex);
            ErrorOccurred(ex.getMessage(),401);
        }
    }

    /**
     * Requests in-app messages for the single category id 2 and skips silently when no client
     * exists. This method has no catch block, so exceptions from the client propagate to the
     * caller.
     */
    public void ShowInAppMessages() {
        if (billingClient != null) {
            InAppMessageParamsBuilder inAppMessageParamsBuilder = new InAppMessageParamsBuilder();
            inAppMessageParamsBuilder.categoryIds.add(2);

            InAppMessageParams inAppMessageParams = new InAppMessageParams(inAppMessageParamsBuilder.categoryIds);

            billingClient.showInAppMessages(activity,inAppMessageParams,new InAppMessageCallback(this));
        }
    }

    /**
     * Gives the client a new ConnectionStateCallback that holds this component. If Initialize has
     * not run, the null client throws and the catch reports code 401.
     */
    public void StartConnection() {
        try {
            ConnectionStateCallback billingClientStateListener = new ConnectionStateCallback(this);
            billingClient.startConnection(billingClientStateListener);
        } catch (Exception ex) {
            Log.e("InAppBilling","StartConnection: ",ex);
            ErrorOccurred(ex.getMessage(),401);
        }
    }

    /**
     * Works like Purchase but attaches one offer token. TextUtils.isEmpty rejects a null or empty
     * token before the flow launches, and the rejection is reported with code 401.
     */
    public void Subscribe(Object productDetailsObj,String offerToken) {
        try {
            List<ProductDetailsParams> productList = new ArrayList<>();
            ProductDetailsParamsBuilder productParamsBuilder = ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) productDetailsObj);

            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }

            productParamsBuilder.offerToken = offerToken;
            productList.add(productParamsBuilder.build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build();

            int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).code;
            if (responseCode == 0) {
                BillingFlowLaunchSuccess();
            } else {
                BillingFlowLaunchFailed(responseCode);
            }

        } catch (Exception e) {
            Log.e("InAppBilling","Subscribe: ",e);
            ErrorOccurred(e.getMessage(),401);
        }
    }

    public void UserCancelled() {
        activity.runOnUiThread(new UserCancelledEvent(this));
    }

    /**
     * Writes two upper-case hex digits per byte, with a colon between bytes, so n bytes need 3n-1
     * chars. A 32-byte SHA-256 digest becomes 95 chars, and the bytes 0xAB, 0x05 give "AB:05".
     */
    public String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 3 - 1];
        int pos = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so the shift and the
            // mask each index 0 to 15 in hexArray.
            int v = bytes[i] & 0xFF;
            hexChars[pos++] = hexArray[v >>> 4];
            hexChars[pos++] = hexArray[v & 0x0F];
            // No colon follows the last byte, which is why the array is one char shorter than 3n.
            if (i < bytes.length - 1) hexChars[pos++] = ':';
        }
        return new String(hexChars);
    }

    /**
     * Returns one colon-separated SHA-256 hex string per certificate and picks the platform API by
     * SDK level. Any exception, such as an unknown package name, discards partial results and
     * returns an empty list.
     */
    public List<String> getApplicationSignature(String packageName) {
        List<String> signatures = new ArrayList<>();
        try {
            // Android 9 (P) and above expose the signing certificates through SigningInfo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = packageInfo.signingInfo;

                if (signingInfo.hasMultipleSigners()) {
                    // Multiple signers: hash every certificate that signed the APK contents
                    for (Signature signature : signingInfo.getApkContentsSigners()) {
                        // A new digest is created for each certificate, so each entry in the list
                        // hashes exactly one certificate's bytes.
                        MessageDigest md = MessageDigest.getInstance("SHA256");
                        md.update(signature.toByteArray());
                        signatures.add(bytesToHex(md.digest()));
                    }
                } else {
                    // Single signer: hash every certificate in the signing history
                    for (Signature signature : signingInfo.getSigningCertificateHistory())  {
                        MessageDigest md = MessageDigest.getInstance("SHA256");
                        md.update(signature.toByteArray());
                        signatures.add(bytesToHex(md.digest()));
                    }
                }
            } else {
                // This code handles using the app with Android (8) Oreo and below.
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                for (Signature signature : packageInfo.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA256");
                    md.update(signature.toByteArray());
                    signatures.add(bytesToHex(md.digest()));
                }
            }

        } catch (Exception ex) {
            return new ArrayList<>();
        }
        return signatures;
    }

}
