/*
 * A lite message holding a purchase token, product id and response status code, each marked in a
 * flags word when set. The static setters are package-level helpers that write straight into a
 * given instance, and newBuilder starts a builder from the default instance.
 */
package com.dravotro.inappbilling.repack;

public final class PurchaseInfo extends LiteMessage {
   static final PurchaseInfo DEFAULT_INSTANCE = new PurchaseInfo();
   /**
    * Bit 1 marks the token as set, bit 2 the product id and bit 4 the status code; setting all
    * three gives 7.
    */
   int flags_;
   int responseStatusCode_;
   String purchaseToken_ = "";
   String productId_ = "";

   static {
       LiteMessage.registerDefaultInstance(PurchaseInfo.class, DEFAULT_INSTANCE);
   }

   private PurchaseInfo() {
   }

   static void setResponseStatusCode(PurchaseInfo info, int code) {
       // OR keeps bits already set, so setting the code after the token moves flags from 1 to 5.
       info.flags_ |= 4;
       info.responseStatusCode_ = code;
   }

   static void setPurchaseToken(PurchaseInfo info, String purchaseToken) {
       // rejects null
       purchaseToken.getClass();
       info.flags_ |= 1;
       info.purchaseToken_ = purchaseToken;
   }

   static void setProductId(PurchaseInfo info, String productId) {
       // rejects null
       productId.getClass();
       info.flags_ |= 2;
       info.productId_ = productId;
   }

   public static PurchaseInfoBuilder newBuilder() {
       // The cast assumes createBuilder yields what dynamicMethod returns for code 5, which here
       // is a PurchaseInfoBuilder.
       return (PurchaseInfoBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   // Codes: 1 returns the initialized flag, 3 the message info, 4 a new instance,
   // 5 a new builder, 6 the default instance.
   @Override
   protected final Object dynamicMethod(int method) {
       // Codes 1 to 6 map to indexes 0 to 5; code 2 or any code outside that range returns null.
       int index = method - 1;
       if (index != 0) {
           if (index != 2) {
               if (index != 3) {
                   if (index != 4) {
                       if (index != 5) {
                           return null;
                       }
                       return DEFAULT_INSTANCE;
                   }
                   return new PurchaseInfoBuilder((byte) 0);
               }
               return new PurchaseInfo();
           }
           Object[] objects = new Object[] {"", "", "", ""};
           return newMessageInfo(DEFAULT_INSTANCE, "", objects);
       }
       return (byte) 1;
   }
}
