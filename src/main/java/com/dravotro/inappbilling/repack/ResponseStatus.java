/*
 * A lite message with a flags word and an integer status checked by ResponseCodeValidator. It is
 * reached only through its registered default instance or the objects dynamicMethod returns.
 */
package com.dravotro.inappbilling.repack;

public final class ResponseStatus extends LiteMessage {
   /**
    * Built before the static block, so registration gets a real instance.
    */
   static final ResponseStatus DEFAULT_INSTANCE = new ResponseStatus();
   private int flags_;
   private int status_;

   static {
       LiteMessage.registerDefaultInstance(ResponseStatus.class, DEFAULT_INSTANCE);
   }

   private ResponseStatus() {
   }

   // Codes: 1 returns the initialized flag, 3 the message info, 4 a new instance,
   // 5 a new builder, 6 the default instance.
   @Override
   protected final Object dynamicMethod(int method) {
       // Codes 1 to 6 shift to indexes 0 to 5; code 3 becomes index 2 and the message info built
       // with the validator, while code 2 or any out-of-range code returns null.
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
                   return new ResponseStatusBuilder((byte) 0);
               }
               return new ResponseStatus();
           }
           Object[] objects = new Object[] {"", "", ResponseCodeValidator.VALIDATOR};
           return newMessageInfo(DEFAULT_INSTANCE, "", objects);
       }
       return (byte) 1;
   }
}
