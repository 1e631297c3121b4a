/*
 * A lite message with a flags word and an integer mode, built only through its default instance or
 * the builder. dynamicMethod hands out every object the base message class asks for.
 */
package com.dravotro.inappbilling.repack;

public final class BillingMode extends LiteMessage {
    /**
     * Declared above the static block, so it is already built when registered; swapping the order
     * would register null.
     */
    static final BillingMode DEFAULT_INSTANCE = new BillingMode();
   private int flags_;
   private int mode_;

   static {
       LiteMessage.registerDefaultInstance(BillingMode.class, DEFAULT_INSTANCE);
   }

   private BillingMode() {
   }

   public static BillingMode getDefaultInstance() {
       return DEFAULT_INSTANCE;
   }

   // Codes: 1 returns the initialized flag, 3 the message info, 4 a new instance,
   // 5 a new builder, 6 the default instance.
   @Override
   protected final Object dynamicMethod(int method) {
       // Shifting by one maps codes 1 to 6 onto indexes 0 to 5. Code 2, and any code below 1 or
       // above 6, falls through to null; code 5 becomes index 4 and a fresh builder.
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
                   return new BillingModeBuilder((byte) 0);
               }
               return new BillingMode();
           }
           Object[] objects = new Object[] {"","",BillingModeValidator.VALIDATOR};
           return newMessageInfo(DEFAULT_INSTANCE, "", objects);
       }
       return (byte) 1;
   }
}
