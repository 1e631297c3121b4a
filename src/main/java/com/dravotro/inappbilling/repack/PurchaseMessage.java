/*
 * A lite message with one optional PurchaseInfo field and a payload that holds one of purchase
 * details, a receipt or a BillingMode at a time. The static setters write straight into a given
 * instance and PurchaseMessageBuilder calls them, so payloadCase_ always tells which type payload_
 * holds.
 */
package com.dravotro.inappbilling.repack;

public final class PurchaseMessage extends LiteMessage {
   static final PurchaseMessage DEFAULT_INSTANCE = new PurchaseMessage();
   /**
    * Bit 1 records that purchaseInfo_ has been set.
    */
   int flags_;
   /**
    * 0 means no payload; 2 is purchase details, 3 a receipt and 4 a BillingMode.
    */
   int payloadCase_ = 0;
   Object payload_;
   PurchaseInfo purchaseInfo_;
   private ConnectionOptions connectionOptions_;

   static {
       LiteMessage.registerDefaultInstance(PurchaseMessage.class, DEFAULT_INSTANCE);
   }

   private PurchaseMessage() {
   }

   static void setPurchaseDetails(PurchaseMessage message, PurchaseDetails details) {
       // Each payload setter replaces whatever payload was there, so calling setReceipt after
       // setPurchaseDetails leaves case 3 and only the receipt.
       message.payload_ = details;
       message.payloadCase_ = 2;
   }

   static void setReceipt(PurchaseMessage message, PurchaseReceipt receipt) {
       message.payload_ = receipt;
       message.payloadCase_ = 3;
   }

   static void setPurchaseInfo(PurchaseMessage message, PurchaseInfo info) {
       // rejects null
       info.getClass();
       message.purchaseInfo_ = info;
       message.flags_ |= 1;
   }

   static void setAccountInfo(PurchaseMessage message, BillingMode accountInfo) {
       // Despite the parameter name, the payload stored here is a BillingMode, marked as case 4.
       message.payload_ = accountInfo;
       message.payloadCase_ = 4;
   }

   public static PurchaseMessageBuilder newBuilder() {
       // The cast holds because dynamicMethod's code 5 returns a PurchaseMessageBuilder.
       return (PurchaseMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   // Codes: 1 returns the initialized flag, 3 the message info, 4 a new instance,
   // 5 a new builder, 6 the default instance.
   @Override
   protected final Object dynamicMethod(int method) {
       // Codes 1 to 6 map to indexes 0 to 5; code 4 becomes index 3 and a new empty message, and
       // code 2 or anything outside 1 to 6 returns null.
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
                   return new PurchaseMessageBuilder((byte) 0);
               }
               return new PurchaseMessage();
           }
           Object[] objects = new Object[] {"","","","",PurchaseDetails.class,PurchaseReceipt.class,BillingMode.class, ProductFlags.class,""};
           return newMessageInfo(DEFAULT_INSTANCE, "", objects);
       }
       return (byte) 1;
   }
}
